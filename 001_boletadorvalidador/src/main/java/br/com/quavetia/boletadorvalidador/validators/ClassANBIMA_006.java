/*
 * Checks that every OtherIdentification of a fund-level balance (BalForAcct) whose proprietary
 * type reads Codigo ANBIMA carries an Id made only of letters and digits. validate walks each
 * balance, resolves the asset's code pair through Identificador for the message, and tests each
 * OthrId in turn. An entry lacking its type block is logged and skipped.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class ClassANBIMA_006 implements Validator_ {
    private static final Logger log = LoggerFactory.getLogger(ClassANBIMA_006.class);
    private List<String>        errors;

    ClassANBIMA_006() {
        errors = Lists.newArrayList();
    }

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste de Classificação ANBIMA");
        errors = Lists.newArrayList();

        List<AggregateBalanceInformation13> balForAcctList = parametros.getDocument().getSctiesBalAcctgRpt()
                .getBalForAcct();
        for (AggregateBalanceInformation13 listaFundos : balForAcctList) {

            List<OtherIdentification1> othrId = listaFundos.getFinInstrmId().getOthrId();
            Identificador identifica = new Identificador();
            SecurityIdentification14 listaIdentificadoresAtivo = listaFundos.getFinInstrmId();
            // Resolved once per balance and reused in the message for each of that balance's
            // OthrId entries.
            String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

            for (OtherIdentification1 listIdentification : othrId) {
                String idClassANBIMAFundo = listIdentification.getId();

                try {
                    String classANBIMAFundoAux = listIdentification.getTp().getPrtry();
                    // trimToEmpty turns a null proprietary type into an empty string, so only a
                    // missing Tp reaches the NullPointerException handler. The comparison ignores
                    // case and surrounding spaces; for example, " codigo anbima " matches.
                    String classANBIMAFundo = StringUtils.trimToEmpty(classANBIMAFundoAux);

                    // isAlphanumeric accepts any Unicode letter or digit and rejects spaces and
                    // punctuation, so ABC123 passes and ABC-123 is reported. An empty Id passes,
                    // and a null Id is reported with the text null.
                    if (classANBIMAFundo.equalsIgnoreCase("Codigo ANBIMA")
                            && !StringUtils.isAlphanumeric(idClassANBIMAFundo)) {
                        StringBuilder str = new StringBuilder(300);
                        str.append("Identificação Código ANBIMA deve ser preenchida apenas ");
                        str.append("com letras e digitos. Foi informado o valor ");
                        str.append(idClassANBIMAFundo);
                        str.append(". Verificar ativo de código ");
                        str.append(id[1]);
                        str.append(" igual a ");
                        str.append(id[0]);
                        str.append(". <BsnsMsg><SctiesBalAcctgRpt><BalForAcct><FinInstrmId><OthrId>");
                        errors.add(str.toString());
                    }
                } catch (NullPointerException e) {
                    log.debug("Fundo {} não tem Classificação ANBIMA.", idClassANBIMAFundo);
                }
            }
        }
        return errors;
    }

    void verificaDigitos() {

    }
}
