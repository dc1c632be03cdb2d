/*
 * Checks, per fund balance, that the collateral total reported under a COLO or COLI breakdown
 * equals the collateral quantity times the fund's cota value, within an absolute margin of 500.
 * The cota value comes from BalanceForAccountUtils. The quantity and the total come from the
 * matching breakdown and its single additional detail. A breakdown with more than one detail gets
 * its own message. After all breakdowns are scanned, one comparison per fund reports missing
 * values or a difference over the margin.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.BalanceForAccountUtils;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType12Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ID da regra: 26
 * Nome: Valor Financeiro Garantia
 */
@ValidatorType
class ValorFinanceiroGarantia_026 implements Validator_ {
    private static final Logger log = LoggerFactory
        .getLogger(ValorFinanceiroGarantia_026.class);
    private List<String> errors = Lists.newArrayList();
    /**
     * A margem de erro considerada nas contas.
     */
    private static final double MARGEM_ERR = 500;
    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste Valor Financeiro Garantia");
        // Reset on each call, so only this document's messages are returned.
        errors = Lists.newArrayList();
        SecuritiesBalanceAccountingReportV04 mensagem = parametros
            .getDocument().getSctiesBalAcctgRpt();
        List<AggregateBalanceInformation13> balForAcctLst = mensagem
            .getBalForAcct();
        for (AggregateBalanceInformation13 balForAcct : balForAcctLst) {
            // Reset for every fund, but within one fund they persist across breakdowns, so with
            // several COLO or COLI entries the last assignment of each wins.
            BigDecimal valorGarantia = null;
            BigDecimal valorTotalGarantia = null;

            BalanceForAccountUtils balForAcctUtils = new BalanceForAccountUtils(
                balForAcct);
            BigDecimal valorCotas = balForAcctUtils.getValorCota();

            List<SubBalanceInformation6> balBrkdwnLst = balForAcct
                .getBalBrkdwn();
            // Records that the fund has collateral at all; funds with no COLO or COLI breakdown
            // are never reported by the final check.
            boolean isValorGarantiaDefined = false;
            for (SubBalanceInformation6 balBrkdwn : balBrkdwnLst) {
                SecuritiesBalanceType12Code subBalTp_cd = balBrkdwn
                    .getSubBalTp().getCd();
                if (SecuritiesBalanceType12Code.COLO.equals(subBalTp_cd)
                    || SecuritiesBalanceType12Code.COLI.equals(subBalTp_cd)) {
                    isValorGarantiaDefined = true;
                    List<AdditionalBalanceInformation6> addtlBalBrkdwnDtlsLst = balBrkdwn
                        .getAddtlBalBrkdwnDtls();
                    try {
                        // Read before the detail-count check, so this quantity is kept even when
                        // the breakdown is then rejected for having several details.
                        valorGarantia = balBrkdwn.getQty().getQty().getUnit();
                        if (addtlBalBrkdwnDtlsLst.size() > 1) {
                            StringBuilder str = new StringBuilder(500);
                            str.append("Para Valor Financeiro Garantia, representado ");
                            str.append("pelo código COLO ou COLI, a tag <addtlBalBrkdwnDtls> ");
                            str.append("deve ser informada apenas uma vez com o Valor ");
                            str.append("Financeiro Total Disponível.");
                            String errMsg = str.toString();
                            log.debug(errMsg);
                            errors.add(errMsg);
                            // Skips reading the total for this breakdown; unless an earlier
                            // breakdown set it, the final check then also reports the missing
                            // total.
                            continue;
                        }
                        // An empty details list throws IndexOutOfBoundsException, which this catch
                        // also handles.
                        valorTotalGarantia = addtlBalBrkdwnDtlsLst.get(0).getQty()
                            .getQty().getFaceAmt();
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        // A missing element on the quantity or detail path leaves the matching
                        // value null, which the final check turns into a message instead of an
                        // exception.
                        log.debug("Não informou o Total Garantia");
                    }
                }
            }
            // Erro quando algum valor da garantia falta ou a diferença passa da margem
            if (isValorGarantiaDefined
                && (valorTotalGarantia == null
                || valorCotas == null
                || valorGarantia == null
                || valorTotalGarantia.subtract(
                    valorCotas.multiply(valorGarantia)).abs()
                    .doubleValue() > MARGEM_ERR)) {
                // Example: a cota of 2.00 and a quantity of 1000 give 2000. A total of 2300
                // differs by 300 and passes, while 2600 differs by 600 and is reported. A null
                // value fails the condition before the subtraction runs, because of short-circuit
                // evaluation.
                StringBuilder str = new StringBuilder(500);
                str.append("Valor Financeiro Total Garantia (%s), ");
                str.append("identificado pelo código COLO ou COLI, ");
                str.append("deve ser igual à Quantidade Informada como Garantia (%s) mutiplicada ");
                str.append("pelo Valor da cota (%s). ");
                str.append("<BsnsMsg><SctiesBalAcctgRpt><BalForAcct><BalBrkdwn><SubBalTp><Cd>");
                // Fills the placeholders in the order total, quantity, cota; a null value prints
                // as the text null.
                String errMsg = String.format(str.toString(),
                    valorTotalGarantia, valorGarantia, valorCotas);
                log.debug(errMsg);
                errors.add(errMsg);
            }
        }
        return errors;
    }
}
