/*
 * Checks that each fund identifier typed as CPF in a semt.003 report's BalForAcct entries contains
 * only digits. validate iterates over every balance and each of its OthrId entries and returns one
 * message per non-numeric CPF; balances or entries with missing pieces are skipped without any
 * message.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class CPF_004 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(CPF_004.class);
    private List<String> errors = Lists.newArrayList();

    @Override
    public List<String> validate(ParametrosValidador parametros) {

        log.debug("Início do teste do CPF");
        // Replaces the list on every call, so results of an earlier call are not mixed into this
        // one.
        errors = Lists.newArrayList();

        AggregateBalanceInformation13 listaFundos;
        List<AggregateBalanceInformation13> balForAcctList = parametros.getDocument().getSctiesBalAcctgRpt().getBalForAcct();
        String tipoIdFundo;
        List<OtherIdentification1> othrId = null;

        for (Iterator<AggregateBalanceInformation13> iterator = balForAcctList.iterator(); iterator.hasNext(); ) {
            listaFundos = iterator.next();

            try {
                othrId = listaFundos.getFinInstrmId().getOthrId();

                for (Iterator<OtherIdentification1> i = othrId.iterator(); i.hasNext(); ) {
                    OtherIdentification1 listIdentification = i.next();
                    String cpfFundoAux = listIdentification.getId();
                    // The Id is trimmed before the digits test, so " 12345678901 " passes. The
                    // type code itself is compared untrimmed and case-sensitively against "CPF".
                    String cpfFundo = org.apache.commons.lang.StringUtils.trimToEmpty(cpfFundoAux);

                    // This inner try skips only an entry without Tp, so the rest of the same
                    // balance is still checked. The outer try skips a whole balance without
                    // FinInstrmId.
                    try{

                        tipoIdFundo = listIdentification.getTp().getCd();

                        if (tipoIdFundo!=null && tipoIdFundo.equals("CPF")
                                && !org.apache.commons.lang.StringUtils.isNumeric(cpfFundo)) {
                            StringBuilder str = new StringBuilder(300);
                            str.append("Campo CPF deve conter apenas números. Foi informado ");
                            str.append(cpfFundo);
                            str.append(". <BsnsMsg><SctiesBalAcctgRpt><BalForAcct><FinInstrmId><OthrId><Tp><Cd>");
                            errors.add(str.toString());
                        }

                    } catch (NullPointerException e) {

                    }

                }

            } catch (NullPointerException e) {

            }

        }
        return errors;
    }
}
