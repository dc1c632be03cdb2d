package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class Caixa_038 implements Validator_{

    private static final Logger log = LoggerFactory.getLogger(Caixa_038.class);
    /**
     * Reassigned at the start of validate, so each call returns a fresh list.
     */
    private List<String> errors = Lists.newArrayList();

    @Override
    public List<String> validate(ParametrosValidador parametros) {

        log.debug("Início do teste Caixa");
        errors = Lists.newArrayList();
        // Declared outside the loops and not reset per asset, it holds the last Tabela B id read;
        // when the checks run it is "94", since the scan stops on that match.
        String codigoTipoCVM = null;
        boolean verificaCaixa = false;
        // Accepted account-type codes, rebuilt on every call; the messages spell them out as
        // Depósito, Poupança, Numerário, Investimento and Judicial.
        List<String> listaIDCaixa = new ArrayList<String>();
        listaIDCaixa.add("D");
        listaIDCaixa.add("P");
        listaIDCaixa.add("N");
        listaIDCaixa.add("I");
        listaIDCaixa.add("J");

        List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt().getSubAcctDtls();
        // Every sub-account and each of its BalForSubAcct assets is checked independently, and all
        // their errors accumulate in one list.
        for (SubAccountIdentification16 listaDetalheAtivos: subAcctDtlsLst) {

            List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();
            for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
                // Read outside any try, so an asset without FinInstrmId makes validate throw
                // instead of adding an error; the identifier pair is computed for every asset,
                // checked or not.
                List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();
                Identificador identifica = new br.com.quavetia.boletadorvalidador.utils.Identificador();
                SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
                String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

                // Reset per asset, so a code 94 found on one asset does not trigger the checks on
                // the next.
                verificaCaixa = false;

                try {

                    for (OtherIdentification1 listaIdAtivos : othrIdLst) {

                    // A missing Tp throws here, inside the outer try, ending the scan for this
                    // asset; it is then treated as not code 94 and none of the checks run.
                    String tipoAtivo = listaIdAtivos.getTp().getPrtry();

                        try {

                            // Both the scheme text and the value must match exactly; for example,
                            // a Tabela B id of "94 " with a trailing space does not count.
                            if (tipoAtivo != null && tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {

                                codigoTipoCVM = listaIdAtivos.getId();
                                if (codigoTipoCVM != null) {

                                    if (codigoTipoCVM.equals("94")) {
                                        verificaCaixa = true;
                                        break;
                                    }
                                }
                            }

                        } catch (NullPointerException e) {

                        }

                    }

                } catch (NullPointerException e) {

                }

                // Assets without code 94 go straight to the next one; none of the rules below
                // apply to them.
                if (verificaCaixa) {

                    String identificacao = null;

                    // This second scan has no try, so an OthrId without Tp, or an "Instituição
                    // Financeira" entry without Id, propagates out of validate.
                    for (OtherIdentification1 listaIdAtivos : othrIdLst) {

                        String tipoAtivo = listaIdAtivos.getTp().getPrtry();

                        if ("Instituição Financeira".equals(tipoAtivo)) {

                            String idCaixa = listaIdAtivos.getId();
                            // More than 6 characters is an error: "1234567" (7) is reported and
                            // "123456" is accepted. Every matching entry is checked, so several
                            // can be reported.
                            if (idCaixa.length() > 6) {
                                StringBuilder str = new StringBuilder(500);
                                str.append("Identificação Proprietária para ativo de Código CVM ");
                                str.append("igual a ");
                                str.append(codigoTipoCVM);
                                str.append(" não pode ter mais que ");
                                str.append("6 caracteres, foi informado ");
                                str.append(idCaixa);
                                str.append(".");
                                str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                                str.append("<BalForSubAcct><FinInstrmId><OthrId><Id>");
                                errors.add(str.toString());

                            }

                        }
                    }

                    try{

                        // If any link from FinInstrmAttrbts to AltrnClssfctn is missing, the catch
                        // adds the same kind of message with identificacao still null. A present
                        // classification whose Id is null fails the contains test and is reported
                        // by the first branch.
                        identificacao = listaAtivos.getFinInstrmAttrbts().getClssfctnTp().getAltrnClssfctn().getId();
                        // Case-sensitive membership, so "d" or "Deposito" fail.
                        if (!listaIDCaixa.contains(identificacao)) {
                            StringBuilder str = new StringBuilder(500);
                            str.append("Obrigatório informar na seção AlternateClassification, a ");
                            str.append("Identificação do tipo de conta:");
                            str.append("“D” – Depósito; “P” – Poupança; “N” – Numerário; ");
                            str.append("“I” – Investimento ou “J” – Judicial, para tipo de ");
                            str.append("ativo de Código CVM igual a 94. Foi informado ");
                            str.append(identificacao);
                            str.append(". ");
                            str.append("Verificar ativo de código ");
                            str.append(id[1]);
                            str.append(" igual a ");
                            str.append(id[0]);
                            str.append(". <BsnsMsg><SctiesBalAcctgRpt>");
                            str.append("<SubAcctDtls><BalForSubAcct><FinInstrmAttrbts>");
                            str.append("<ClssfctnTp><AltrnClssfctn><Id>"); 
                            errors.add(str.toString());

                        }
                    }catch (NullPointerException e) {
                        StringBuilder str = new StringBuilder(500);
                        str.append("Obrigatório informar na seção AlternateClassification, a ");
                        str.append("Identificação conforme tipo da conta: ");
                        str.append("“D” – Depósito; “P” – Poupança; “N” – Numerário; ");
                        str.append("“I” – Investimento ou “J” – Judicial, para tipo de ");
                        str.append("ativo de Código CVM igual a 94. Foi informado ");
                        str.append(identificacao);
                        str.append(".");
                        str.append("Verificar ativo de código ");
                        str.append(id[1]);
                        str.append(" igual a ");
                        str.append(id[0]);
                        str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                        str.append("<BalForSubAcct><FinInstrmAttrbts>");
                        str.append("<ClssfctnTp><AltrnClssfctn><Id>");
                        errors.add(str.toString());

                    }

                    try{

                        // A null Issr throws on equals and lands in the catch, whose message omits
                        // the value. Any value other than exactly "ANBIMA" is reported with the
                        // value shown.
                        String emissor = listaAtivos.getFinInstrmAttrbts().getClssfctnTp().getAltrnClssfctn().getIssr();
                        if (!emissor.equals("ANBIMA")) {
                            StringBuilder str = new StringBuilder(500);
                            str.append("Obrigatório informar na seção AlternateClassification, o ");
                            str.append("Emissor igual a 'ANBIMA', para tipo de ativo de Código ");
                            str.append("CVM igual a 94, foi informado ");
                            str.append(emissor);
                            str.append(". Verificar ativo de código ");
                            str.append(id[1]);
                            str.append(" igual a ");
                            str.append(id[0]);
                            str.append(". ");
                            str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                            str.append("<BalForSubAcct><FinInstrmAttrbts>");
                            str.append("<ClssfctnTp><AltrnClssfctn><Issr>");
                            errors.add(str.toString());

                        }
                    }catch (NullPointerException e) {
                        StringBuilder str = new StringBuilder(500);
                        str.append("Obrigatório informar na seção AlternateClassification, o ");
                        str.append("Emissor igual a 'ANBIMA', para tipo de ativo de Código ");
                        str.append("CVM igual a 94. ");
                        str.append("Verificar ativo de código ");
                        str.append(id[1]);
                        str.append(" igual a ");
                        str.append(id[0]);
                        str.append(". ");
                        str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                        str.append("<BalForSubAcct><FinInstrmAttrbts>");
                        str.append("<ClssfctnTp><AltrnClssfctn><Issr>");
                        errors.add(str.toString());

                    }

                    try{

                        // Same pattern for the scheme name: a null value or a missing path gives
                        // the catch message, and a different text such as "tipo de conta" gives
                        // the message that shows it.
                        String tipoConta = listaAtivos.getFinInstrmAttrbts().getClssfctnTp().getAltrnClssfctn().getSchmeNm();
                        if (!tipoConta.equals("Tipo de Conta")) {
                            StringBuilder str = new StringBuilder(500);
                            str.append("Para tipo de ativo de Código CVM igual a 94, ");
                            str.append("deve ser informado na seção AlternateClassification, o ");
                            str.append("Nome da Identificação igual a 'Tipo de Conta',");
                            str.append(" foi informado ");
                            str.append(tipoConta);
                            str.append(". ");
                            str.append("Verificar ativo de código ");
                            str.append(id[1]);
                            str.append(" igual a ");
                            str.append(id[0]);
                            str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                            str.append("<BalForSubAcct><FinInstrmAttrbts>");
                            str.append("<ClssfctnTp><AltrnClssfctn><SchmeNm>");
                            errors.add(str.toString());

                        }

                    }catch  (NullPointerException e){

                        StringBuilder str = new StringBuilder(300);
                        str.append("Para tipo de ativo de Código CVM igual a 94, ");
                        str.append("deve ser informado o Nome da Identificação na seção ");
                        str.append("AlternateClassification, com o valor igual a 'Tipo de Conta'. ");
                        str.append("Verificar ativo de código ");
                        str.append(id[1]);
                        str.append(" igual a ");
                        str.append(id[0]);
                        str.append(". ");
                        str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                        str.append("<BalForSubAcct><FinInstrmAttrbts>");
                        str.append("<ClssfctnTp><AltrnClssfctn><SchmeNm>");
                        errors.add(str.toString());

            }

                }
            }
        }
        return errors;
    }
}
