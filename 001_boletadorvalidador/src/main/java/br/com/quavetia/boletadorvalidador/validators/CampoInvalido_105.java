/*
 * Scans a semt.003 securities balance report for assets whose OtherIdentification entries repeat
 * the same identification type. It returns one error message per repeated type per asset. validate
 * walks every sub-account (SubAcctDtls) and every balance inside it, builds the list of type names
 * for that balance's instrument, and collects duplicates in a set. Identificador supplies the code
 * pair quoted in each message. The error list is replaced at the start of each call, so only the
 * latest call's findings are returned.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@QuavetiaValidatorType
class CampoInvalido_105 implements Validator_ {
    private static final Logger log = LoggerFactory.getLogger(CampoInvalido_105.class);
    /**
     * Holds the messages of the current validate call. It is replaced with a new list rather than
     * cleared, so a list returned earlier is left unchanged by later calls.
     */
    private List<String>        errors;

    CampoInvalido_105() {
        errors = Lists.newArrayList();
    }

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste Campo Invalido");
        errors = Lists.newArrayList();
        Identificador identifica = new Identificador();

        List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
                .getSubAcctDtls();

        for (SubAccountIdentification16 subAcctDtls : subAcctDtlsLst) {
            List<AggregateBalanceInformation13> balForSubAcctLst = subAcctDtls.getBalForSubAcct();
            for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctLst) {
                // Itera sobre os ativos

                List<String> listaIds = new ArrayList<String>();
                // Both collections are rebuilt for each balance, so the same type repeated across
                // different assets is not reported. The set keeps each repeated type once however
                // often it recurs; for example, CNPJ given three times yields one entry and one
                // message.
                Set<String> listaRepetidos = new HashSet<String>();
                SecurityIdentification14 finInstrmId = balForSubAcct.getFinInstrmId();
                String[] id = identifica.retornaIdentificador(finInstrmId);

                // Possui Outras Identificações
                List<OtherIdentification1> othrIdLst = finInstrmId.getOthrId();
                for (OtherIdentification1 othrId : othrIdLst) {
                    // The proprietary type name takes precedence, and the standard code is used
                    // only when no proprietary name is given. A Prtry and a Cd with the same text
                    // therefore count as a repeat.
                    String tipoAtivo = othrId.getTp().getPrtry();
                    if (tipoAtivo != null) {
                        if (listaIds.contains(tipoAtivo)) {
                            listaRepetidos.add(tipoAtivo);
                        } else {
                            listaIds.add(tipoAtivo);
                        }
                    } else {
                        tipoAtivo = othrId.getTp().getCd();
                        if (listaIds.contains(tipoAtivo)) {
                            listaRepetidos.add(tipoAtivo);
                        } else {
                            listaIds.add(tipoAtivo);
                        }
                    }

                }

                // HashSet iteration order is unspecified, so when several types repeat, the order
                // of their messages can vary between runs.
                if (!listaRepetidos.isEmpty()) {
                    listaRepetidos.forEach(repetido -> {
                        StringBuilder str = new StringBuilder(500);
                        str.append("Validação do Sistema Quavetia: PA.0072 - Tipo de ");
                        str.append("identificação ");
                        str.append(repetido);
                        str.append(" foi informado ");
                        str.append("mais de uma vez na seção OtherIdentification, cada tipo de ");
                        str.append("identificação pode ser informada no máximo uma vez. ");
                        str.append("Verificar ativo de código ");
                        // The message prints the second entry of the Identificador pair before the
                        // first.
                        str.append(id[1]);
                        str.append(" igual a ");
                        str.append(id[0]);
                        str.append(". ");
                        str.append("<BsnsMsg><SctiesBalAcctgRpt><BalForAcct><FinInstrmId><OthrId>");
                        errors.add(str.toString());
                    });
                }
            }
        }

        return errors;
    }
}
