/*
 * Checks the CFI classification code of each asset in a semt.003 securities balance report, for
 * assets whose CVM type code requires one. validate walks every sub-account and every balance
 * entry under it. For each entry it looks through the asset's other identifications for one whose
 * proprietary type is "CVM CDA 3.0 Tabela B", and goes on only when that id is in a fixed list of
 * eight codes. For such an asset it requires a CFI of at least six characters, then checks the
 * first character and, for some codes, the fourth against the rule for that code. Each failure
 * becomes a Portuguese message ending with the XML path of the tag, and the list of messages is
 * returned.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class CodigoCFI_046 implements Validator_ {
    private static final Logger log = LoggerFactory.getLogger(CodigoCFI_046.class);

    /**
     * Replaced by a new list at the start of every validate call and returned as is, so a list
     * handed back by one call is not changed by a later call.
     */
    private List<String> errors = Lists.newArrayList();

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste Código CFI");

        // Reset here so that messages from an earlier call are not returned again.
        errors = Lists.newArrayList();

        // Declared outside both loops, so they keep their values from one asset to the next.
        // codigoTipoCVM is reassigned at every Tabela B identification met, and codCFI only when
        // the classification getter chain below completes.
        String codigoTipoCVM = null;
        String codCFI = null;

        // Only assets whose Tabela B code is one of these eight reach the CFI checks. Each code
        // has its own branch further down, except 39 and 40, which share one.
        List<String> listaCodigosCVM = new ArrayList<>();
        listaCodigosCVM.add("75");
        listaCodigosCVM.add("196");
        listaCodigosCVM.add("193");
        listaCodigosCVM.add("37");
        listaCodigosCVM.add("197");
        listaCodigosCVM.add("39");
        listaCodigosCVM.add("40");
        listaCodigosCVM.add("102");

        // Allowed fourth CFI characters for code 37. S is listed twice, which does not change what
        // contains accepts.
        List<String> listaCaracteres = new ArrayList<>();
        listaCaracteres.add("S");
        listaCaracteres.add("P");
        listaCaracteres.add("R");
        listaCaracteres.add("C");
        listaCaracteres.add("F");
        listaCaracteres.add("V");
        listaCaracteres.add("S");

        List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument()
                .getSctiesBalAcctgRpt()
                .getSubAcctDtls();

        // Sub-accounts and their balance entries are visited in document order, which is also the
        // order in which messages are added.
        for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
            List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos
                    .getBalForSubAcct();

            // Each balance entry is one asset. verificaCFI starts false for every asset and
            // becomes true only when a listed Tabela B id is found.
            for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
                List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId()
                        .getOthrId();
                boolean verificaCFI = false;
                // A null type on any identification makes getPrtry throw NullPointerException.
                // That ends the search for this asset with verificaCFI still false, so later
                // identifications of the same asset are not examined.
                try {
                    for (OtherIdentification1 listaIdAtivos : othrIdLst) {
                        String tipoAtivo = listaIdAtivos.getTp().getPrtry();
                        if (tipoAtivo != null) {
                            // The first listed Tabela B id stops the loop. A Tabela B id that is
                            // not in the list still overwrites codigoTipoCVM, and the search goes
                            // on.
                            if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
                                codigoTipoCVM = listaIdAtivos.getId();
                                // contains compares the id text exactly, so a value such as "075"
                                // or " 75" does not match "75".
                                if (listaCodigosCVM.contains(codigoTipoCVM)) {
                                    verificaCFI = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    // Objeto pode ser null
                }

                // Assets without a listed code get no CFI checks and add no messages.
                if (!verificaCFI) {
                    continue;
                }

                // If the classification value is null, length() throws. A null link earlier in the
                // chain also throws. Both cases go to the catch below, which reports the CFI as
                // required for this CVM code.
                try {
                    codCFI = listaAtivos.getFinInstrmAttrbts()
                            .getClssfctnTp()
                            .getClssfctnFinInstrm();

                    // Only a code that is too short is reported here; a code longer than six
                    // characters passes. For example, CFI "DBT" under code 75 gets this message,
                    // then the fourth-character test below hits an index error and adds a second
                    // length message.
                    if (codCFI.length() < 6) {
                        StringBuilder mensagem = new StringBuilder(500);
                        mensagem.append("O código CFI deve ter seis caracteres. Foi informado o ");
                        mensagem.append("código ");
                        mensagem.append(codCFI);
                        mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct>");
                        mensagem.append("<FinInstrmAttrbts><ClssfctnTp><ClssfctnFinInstrm>");
                        errors.add(mensagem.toString());
                    }
                } catch (NullPointerException e) {
                    // CFI não foi informado para um ativo cuja tag CVM é um dos codigos que necessitam
                    // do CFI
                    StringBuilder mensagem = new StringBuilder(300);
                    // Names the Tabela B code that made the CFI mandatory for this asset.
                    mensagem.append("Obrigatório informar Código CFI para ativo do tipo CVM ");
                    mensagem.append("igual a ");
                    mensagem.append(codigoTipoCVM);
                    mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct>");
                    mensagem.append("<FinInstrmAttrbts><ClssfctnTp><ClssfctnFinInstrm>");
                    errors.add(mensagem.toString());
                }

                // Always true at this point because of the continue above. The branches below are
                // keyed on the single value of codigoTipoCVM, so at most one of them runs for an
                // asset.
                if (verificaCFI) {

                    // An empty CFI makes charAt(0) throw StringIndexOutOfBoundsException outside
                    // the inner tries, so the outer catch swallows it and the code gets only the
                    // length message. A null codCFI is swallowed the same way, after the
                    // required-code message above.
                    try {
                        // Code 75 requires first character D and fourth character T.
                        if (codigoTipoCVM != null && codigoTipoCVM.equals("75")) {
                            // String.valueOf turns the char into a one-letter String for equals.
                            // The comparison is case-sensitive, so a lower-case d fails.
                            if (!"D".equals(String.valueOf(codCFI.charAt(0)))) {
                                StringBuilder mensagem = new StringBuilder(300);
                                mensagem.append("Ativo do tipo CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(" deve ");
                                mensagem.append("ter primeiro caracter do código CFI igual a D. Foi ");
                                mensagem.append("informado ");
                                mensagem.append(codCFI.charAt(0));
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                mensagem.append("<ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                            // The fourth-character test has its own catch. A CFI of one to three
                            // characters therefore reports the length problem again instead of a
                            // wrong letter, and any first-character message already added is kept.
                            try {
                                if (!"T".equals(String.valueOf(codCFI.charAt(3)))) {
                                    StringBuilder mensagem = new StringBuilder(300);
                                    mensagem.append("Ativo do tipo CVM igual a ");
                                    mensagem.append(codigoTipoCVM);
                                    mensagem.append(" deve ");
                                    mensagem.append("ter quarto caracter do código CFI igual a T. Foi ");
                                    mensagem.append("informado ");
                                    mensagem.append(codCFI.charAt(3));
                                    mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                    mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                    mensagem.append("<ClssfctnFinInstrm>");
                                    errors.add(mensagem.toString());
                                }
                            } catch (IndexOutOfBoundsException e) {
                                StringBuilder mensagem = new StringBuilder(300);
                                mensagem.append("Código CFI deve ter seis caracteres, foi informado o código ");
                                mensagem.append(codCFI);
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct><FinInstrmAttrbts>");
                                mensagem.append("<ClssfctnTp><ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                        }

                        // Code 196 requires first character D and fourth character G, with the
                        // same structure as code 75.
                        if (codigoTipoCVM != null && codigoTipoCVM.equals("196")) {
                            if (!"D".equals(String.valueOf(codCFI.charAt(0)))) {
                                StringBuilder mensagem = new StringBuilder(400);
                                mensagem.append("Ativo do tipo CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(" deve ");
                                mensagem.append("ter primeiro caracter do código CFI igual a D. Foi ");
                                mensagem.append("informado ");
                                mensagem.append(codCFI.charAt(0));
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                mensagem.append("<ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                            try {
                                if (!"G".equals(String.valueOf(codCFI.charAt(3)))) {
                                    StringBuilder mensagem = new StringBuilder(300);
                                    mensagem.append("Ativo do tipo CVM igual a ");
                                    mensagem.append(codigoTipoCVM);
                                    mensagem.append(" deve ");
                                    mensagem.append("ter o quarto caracter do código CFI igual a G. Foi ");
                                    mensagem.append("informado ");
                                    mensagem.append(codCFI.charAt(3));
                                    mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                    mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                    mensagem.append("<ClssfctnFinInstrm>");
                                    errors.add(mensagem.toString());
                                }
                            } catch (IndexOutOfBoundsException e) {
                                StringBuilder mensagem = new StringBuilder(300);
                                mensagem.append("Código CFI deve ter seis caracteres, foi informado o código ");
                                mensagem.append(codCFI);
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct><FinInstrmAttrbts>");
                                mensagem.append("<ClssfctnTp><ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                        }
                        // Code 193 requires first character D and fourth character U.
                        if (codigoTipoCVM != null && codigoTipoCVM.equals("193")) {
                            if (!"D".equals(String.valueOf(codCFI.charAt(0)))) {
                                StringBuilder mensagem = new StringBuilder(500);
                                mensagem.append("Ativo do tipo CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(" deve ");
                                mensagem.append("ter primeiro caracter do código CFI igual a D. Foi ");
                                mensagem.append("informado ");
                                mensagem.append(codCFI.charAt(0));
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                mensagem.append("<ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                            try {
                                if (!"U".equals(String.valueOf(codCFI.charAt(3)))) {
                                    StringBuilder mensagem = new StringBuilder(500);
                                    mensagem.append("Ativo do tipo CVM igual a ");
                                    mensagem.append(codigoTipoCVM);
                                    mensagem.append(" deve ");
                                    mensagem.append("ter o quarto caracter do código CFI igual a U. Foi ");
                                    mensagem.append("informado ");
                                    mensagem.append(codCFI.charAt(3));
                                    mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                    mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                    mensagem.append("<ClssfctnFinInstrm>");
                                    errors.add(mensagem.toString());
                                }
                            } catch (IndexOutOfBoundsException e) {
                                StringBuilder mensagem = new StringBuilder(300);
                                mensagem.append("Código CFI deve ter seis caracteres, foi informado o código ");
                                mensagem.append(codCFI);
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct><FinInstrmAttrbts>");
                                mensagem.append("<ClssfctnTp><ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                        }

                        // Code 37 requires first character E and a fourth character from
                        // listaCaracteres. For example, "ESVSFR" passes, while "EXXXXX" gets a
                        // message naming X.
                        if (codigoTipoCVM != null && codigoTipoCVM.equals("37")) {
                            if (!"E".equals(String.valueOf(codCFI.charAt(0)))) {
                                StringBuilder mensagem = new StringBuilder(300);
                                mensagem.append("Ativo do tipo CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(" deve ");
                                mensagem.append("ter primeiro caracter do código CFI igual a E. Foi ");
                                mensagem.append("informado ");
                                mensagem.append(codCFI.charAt(0));
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                mensagem.append("<ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                            try {
                                // The character is turned into a String because the list holds
                                // one-letter Strings.
                                if (!listaCaracteres.contains(String.valueOf(codCFI.charAt(3)))) {
                                    StringBuilder mensagem = new StringBuilder(500);
                                    mensagem.append("Ativo do tipo CVM igual a ");
                                    mensagem.append(codigoTipoCVM);
                                    mensagem.append(" deve");
                                    mensagem.append(" ter o quarto caracter igual a S, P, R, C, F, V ou S. ");
                                    mensagem.append("Foi informado ");
                                    mensagem.append(codCFI.charAt(3));
                                    mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                    mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                    mensagem.append("<ClssfctnFinInstrm>");
                                    errors.add(mensagem.toString());
                                }
                            } catch (IndexOutOfBoundsException e) {
                                StringBuilder mensagem = new StringBuilder(300);
                                mensagem.append("Código CFI deve ter seis caracteres, foi informado o código ");
                                mensagem.append(codCFI);
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct><FinInstrmAttrbts>");
                                mensagem.append("<ClssfctnTp><ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                        }

                        // Code 197 requires first character E and fourth character U.
                        if (codigoTipoCVM != null && codigoTipoCVM.equals("197")) {
                            if (!"E".equals(String.valueOf(codCFI.charAt(0)))) {
                                StringBuilder mensagem = new StringBuilder(400);
                                mensagem.append("Ativo do tipo CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(" deve ");
                                mensagem.append("ter primeiro caracter do código CFI igual a E. Foi ");
                                mensagem.append("informado ");
                                mensagem.append(codCFI.charAt(0));
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                mensagem.append("<ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                            try {
                                if (!"U".equals(String.valueOf(codCFI.charAt(3)))) {
                                    StringBuilder mensagem = new StringBuilder(400);
                                    mensagem.append("Ativo do tipo CVM igual a ");
                                    mensagem.append(codigoTipoCVM);
                                    mensagem.append(" deve ");
                                    mensagem.append("ter o quarto caracter do código CFI igual a U. Foi ");
                                    mensagem.append("informado ");
                                    mensagem.append(codCFI.charAt(3));
                                    mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                    mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                    mensagem.append("<ClssfctnFinInstrm>");
                                    errors.add(mensagem.toString());
                                }
                            } catch (IndexOutOfBoundsException e) {
                                StringBuilder mensagem = new StringBuilder(400);
                                mensagem.append("Código CFI deve ter seis caracteres, foi informado o código ");
                                mensagem.append(codCFI);
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct><FinInstrmAttrbts>");
                                mensagem.append("<ClssfctnTp><ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                        }

                        // Codes 39 and 40 check only the first character, which must be O, so no
                        // fourth-position index error can come from here. codigoTipoCVM is
                        // non-null at this point because it matched the list.
                        if (codigoTipoCVM.equals("39") || codigoTipoCVM.equals("40")) {
                            if (!"O".equals(String.valueOf(codCFI.charAt(0)))) {
                                StringBuilder mensagem = new StringBuilder(400);
                                mensagem.append("Ativo do tipo CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(" deve ");
                                mensagem.append("ter primeiro caracter do código CFI igual a O. Foi ");
                                mensagem.append("informado ");
                                mensagem.append(codCFI.charAt(0));
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                mensagem.append("<ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                        }

                        // Code 102 checks only the first character, which must be F.
                        if (codigoTipoCVM.equals("102")) {
                            if (!"F".equals(String.valueOf(codCFI.charAt(0)))) {
                                StringBuilder mensagem = new StringBuilder(500);
                                mensagem.append("Ativo do tipo CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(" deve ");
                                mensagem.append("ter primeiro caracter do código CFI igual a F. Foi ");
                                mensagem.append("informado ");
                                mensagem.append(codCFI.charAt(0));
                                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                mensagem.append("<BalForSubAcct><FinInstrmAttrbts><ClssfctnTp>");
                                mensagem.append("<ClssfctnFinInstrm>");
                                errors.add(mensagem.toString());
                            }
                        }

                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        // Código CFI pode ser null
                    }
                }
            }

        }

        // Messages come out in asset order. Within one asset, the length or required-code message
        // comes before the character messages.
        return errors;
    }
}
