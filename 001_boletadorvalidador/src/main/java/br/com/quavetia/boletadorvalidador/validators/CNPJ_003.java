/*
 * Checks every CNPJ-bearing party of a semt.003 securities balance report and returns one readable
 * message per broken rule. validate walks through the parties in this order: the account owner,
 * the account servicer, the safekeeping account, each intermediary, each fund identifier under
 * BalForAcct, and each SubAcctDtls owner. For each proprietary id, the private helpers test three
 * things: that the number is all digits, that the issuer is exactly "Receita Federal do Brasil",
 * and that the scheme is exactly "CNPJ". The helpers append to the shared errors list, which
 * validate replaces at its start, so they only make sense inside a validate call. Missing sections
 * are caught as NullPointerException, and each section decides whether the gap becomes an error, a
 * debug log or nothing.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Intermediary21;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount11;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class CNPJ_003 implements Validator_{

    private static final Logger log = LoggerFactory.getLogger(CNPJ_003.class);
    /**
     * Result of the current call; validate assigns a new list each time, so a list returned
     * earlier is left as it was, not cleared.
     */
    private List<String> errors;

    @Override
    public List<String> validate(ParametrosValidador parametros){
        log.debug("Início do teste de CNPJ");
        errors = Lists.newArrayList();
        Document doc = parametros.getDocument();

        try {
            // An absent AcctOwnr or PrtryId throws here before any check, so the catch below
            // reports a single "not informed" error. A present PrtryId with a null Id still goes
            // on and is reported by verificaDigitos as not numeric.
            String cnpjAcctOwnr = doc.getSctiesBalAcctgRpt().getAcctOwnr().getPrtryId().getId();
            verificaDigitos(cnpjAcctOwnr, "Administrador."
                    + "<SctiesBalAcctgRpt><AcctOwnr>");
            String emissorAcctOwnerAux = doc.getSctiesBalAcctgRpt().getAcctOwnr().getPrtryId().getIssr();
            // The owner's issuer and scheme are trimmed before comparison, so surrounding spaces
            // are tolerated here; the servicer's values below are compared as read.
            String emissorAcctOwner = org.apache.commons.lang.StringUtils.trimToEmpty(emissorAcctOwnerAux);
            verificaEmmissorReceitaFederal(emissorAcctOwner, cnpjAcctOwnr, "<SctiesBalAcctgRpt><AcctOwnr>");
            String tipoAcctOwnrAux = doc.getSctiesBalAcctgRpt().getAcctOwnr().getPrtryId().getSchmeNm();
            String tipoAcctOwnr = org.apache.commons.lang.StringUtils.trimToEmpty(tipoAcctOwnrAux);
            verificaTipo(tipoAcctOwnr, cnpjAcctOwnr, "<SctiesBalAcctgRpt><AcctOwnr>");
        } catch (NullPointerException e) {
            errors.add("Nao foi informado CNPJ do Administrador."+"<SctiesBalAcctgRpt><AcctOwnr>");
        }

        try {
            // Same three checks for the servicer; a missing AcctSvcr or PrtryId becomes an error,
            // as for the owner.
            String cnpjAcctSrvc = doc.getSctiesBalAcctgRpt().getAcctSvcr().getPrtryId().getId();
            verificaDigitos(cnpjAcctSrvc,"Gestor. <SctiesBalAcctgRpt><AcctSvcr>");
            String emissorAcctSrvc = doc.getSctiesBalAcctgRpt().getAcctSvcr().getPrtryId().getIssr();
            verificaEmmissorReceitaFederal(emissorAcctSrvc, cnpjAcctSrvc, "<SctiesBalAcctgRpt><AcctSvcr>");
            String tipoAcctSrvc = doc.getSctiesBalAcctgRpt().getAcctSvcr().getPrtryId().getSchmeNm();
            verificaTipo(tipoAcctSrvc,cnpjAcctSrvc,"<SctiesBalAcctgRpt><AcctSvcr>");

        } catch (NullPointerException e) {
            errors.add("Nao foi informado CNPJ do Gestor.<SctiesBalAcctgRpt><AcctSvcr>");
        }

        // Runs after owner and servicer, so the custodian's messages follow theirs in the returned
        // list.
        verificaCNPJCustodiante(doc);

        // These list reads sit outside any try, so a report without SctiesBalAcctgRpt, which the
        // blocks above only record as errors, makes validate throw here.
        List<Intermediary21> IntrmyInf = doc.getSctiesBalAcctgRpt().getIntrmyInf();

        for (Intermediary21 cnpjIntrmyInf: IntrmyInf){
            try {
                // An intermediary without Id or PrtryId is only logged at debug level and adds no
                // error; the other intermediaries are still checked.
                String cnpjOutros = cnpjIntrmyInf.getId().getPrtryId().getId();
                verificaDigitos(cnpjOutros, "Intermediários. <SctiesBalAcctgRpt><IntrmyInf>");
                String emissorOutros = cnpjIntrmyInf.getId().getPrtryId().getIssr();
                verificaEmmissorReceitaFederal(emissorOutros, cnpjOutros, "<SctiesBalAcctgRpt><IntrmyInf>");
                String tipoOutros = cnpjIntrmyInf.getId().getPrtryId().getSchmeNm();
                verificaTipo(tipoOutros,cnpjOutros,"<SctiesBalAcctgRpt><IntrmyInf>");
            } catch (NullPointerException e){
                 log.debug("Não informou CNPJ da Subseção Intermediários. <SctiesBalAcctgRpt><IntrmyInf>");
            }
        }

        List<AggregateBalanceInformation13> balForAcctList = doc.getSctiesBalAcctgRpt().getBalForAcct();

        for (AggregateBalanceInformation13 listaBalFotAcct:balForAcctList
             ) {

            try {

                // The try wraps the whole inner loop, so one OthrId without Tp ends the scan of
                // the remaining identifiers of that balance; a balance without FinInstrmId is
                // skipped silently.
                List<OtherIdentification1> listaCNPJ = listaBalFotAcct.getFinInstrmId().getOthrId();

                for (OtherIdentification1 listaIdFundo: listaCNPJ
                     ) {

                    String tipoIdFundoAux = listaIdFundo.getTp().getCd();
                    String cnpjFundo = listaIdFundo.getId();
                    String tipoIdFundo = org.apache.commons.lang.StringUtils.trimToEmpty(tipoIdFundoAux);

                    // Fund identifiers get only the digits check, and only when the trimmed type
                    // code is exactly "CNPJ"; other types such as "CPF" are not checked here.
                    if (tipoIdFundo != null && tipoIdFundo.equals("CNPJ")) {
                        verificaDigitos(cnpjFundo," Fundo. <BsnsMsg><SctiesBalAcctgRpt><BalForAcct><FinInstrmId>");
                        }
                    }
            }
            catch(NullPointerException e){
                e.getMessage();
            }
        }

        List<SubAccountIdentification16> subAcctDtls = doc.getSctiesBalAcctgRpt().getSubAcctDtls();

        for (SubAccountIdentification16 listaSubAcctDtls:subAcctDtls)
        {
            try {
                // Sub-account owners get all three checks, but an absent AcctOwnr or PrtryId is
                // skipped with no error or log.
                String cnpjAtivo = listaSubAcctDtls.getAcctOwnr().getPrtryId().getId();
                verificaDigitos(cnpjAtivo, "Ativo. <BsnsMsg><SctiesBalAcctgRpt>" + "<SubAcctDtls><AcctOwnr>");
                String emissorIdAtivo = listaSubAcctDtls.getAcctOwnr().getPrtryId().getIssr();
                String tipoIdAtivo = listaSubAcctDtls.getAcctOwnr().getPrtryId().getSchmeNm();
                verificaEmmissorReceitaFederal(emissorIdAtivo, cnpjAtivo, "<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><AcctOwnr>");
                verificaTipo(tipoIdAtivo,cnpjAtivo,"<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><AcctOwnr>");
            }
            catch (NullPointerException e) {

            }
        }
      return errors;
}

    /**
     * The custodian CNPJ comes from SfkpgAcct.Id, while the issuer and scheme come from Tp.Prtry,
     * whose Id (not a SchmeNm) must be "CNPJ". A missing SfkpgAcct, Tp or Prtry is only logged. If
     * Tp is missing, the digits check on the Id has already run.
     */
    private void verificaCNPJCustodiante(Document doc)
    {
        try {
            SecuritiesAccount11 sfkpgAcct = doc.getSctiesBalAcctgRpt().getSfkpgAcct();
            String cnpj = sfkpgAcct.getId();
            verificaDigitos(cnpj, "Custodiante. <SctiesBalAcctgRpt><SfkpgAcct>");

            GenericIdentification13 prtry = sfkpgAcct.getTp().getPrtry();
            String emissor = prtry.getIssr();
            verificaEmmissorReceitaFederal(emissor, cnpj, "<SctiesBalAcctgRpt><SfkpgAcct>");
            String idTipo = prtry.getId();
            verificaTipo(idTipo, cnpj, "<SctiesBalAcctgRpt><SfkpgAcct><Tp>");
        } catch (NullPointerException e) {
            log.debug("Não informou corretamente o CNPJ do Custodiante. <SctiesBalAcctgRpt><SfkpgAcct>");
        }
    }

    /**
     * Uses commons-lang isNumeric, which accepts only digit characters and rejects null. A
     * formatted value such as "12.345.678/0001-90" fails because of its punctuation and produces
     * one error naming the value and the section.
     */
    private void verificaDigitos(String cnpj, String idSecao){
        if (!org.apache.commons.lang.StringUtils.isNumeric(cnpj) ) {
            StringBuilder str = new StringBuilder(300);
            str.append("CNPJ deve conter apenas números. Foi informado : ");
            str.append(cnpj);
            str.append(". ");
            str.append("Verificar CNPJ referente ao ");
            str.append(idSecao);
            errors.add(str.toString());
        }

    }

    /**
     * Null-safe exact, case-sensitive comparison; a null issuer fails and appears as "null" in the
     * message, which also carries the CNPJ so the party can be located.
     */
    private void verificaEmmissorReceitaFederal(String emissorCnpj, String cnpj, String idSecao)
    {

        if(!org.apache.commons.lang.StringUtils.equals("Receita Federal do Brasil", emissorCnpj)){
            StringBuilder str = new StringBuilder(300);
            str.append("Emissor deve ser igual a Receita Federal do Brasil, ");
            str.append("foi informado: ");
            str.append(emissorCnpj);
            str.append(". Referente ao CNPJ igual a ");
            str.append(cnpj);
            str.append(". ");
            str.append(idSecao);
            errors.add(str.toString());
        }

    }

    /**
     * Same exact comparison against "CNPJ"; both a lowercase "cnpj" and a null scheme add an
     * error.
     */
    private void verificaTipo(String tipoCNPJ, String cnpj, String idSecao){

        if(!org.apache.commons.lang.StringUtils.equals("CNPJ", tipoCNPJ) ){
            StringBuilder str = new StringBuilder(500);
            str.append("O campo id proprietário deve ser preenchido com a String 'CNPJ', foi informado: ");
            str.append(tipoCNPJ);
            str.append(". Referente ao CNPJ igual a ");
            str.append(cnpj);
            str.append(". ");
            str.append(idSecao);
            errors.add(str.toString());
        }
    }

}
