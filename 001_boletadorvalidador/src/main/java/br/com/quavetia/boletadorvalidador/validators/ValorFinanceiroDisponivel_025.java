/*
 * Walks every fund balance in the report and reads a cota value from its price details through
 * getValorCota. confereValorDisponivel holds the rule's comparison: the reported total available
 * amount must equal the available quantity times the cota value, within an absolute margin of
 * MARGEM_ERR. A match produces nothing. A mismatch adds a message listing the three values and the
 * SubBalTp tag path.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ID da regra: 25
 * Nome: Valor Financeiro Disponível
 */
@ValidatorType
class ValorFinanceiroDisponivel_025 implements Validator_{
    private static final Logger log = LoggerFactory.getLogger(ValorFinanceiroDisponivel_025.class);
    private List<String> errors = Lists.newArrayList();
    /**
     * A margem de erro considerada nas contas.
     */
    private static final double MARGEM_ERR = 500;

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste Valor Financeiro Disponível");
        // Reset on each call, so messages from an earlier document are not returned again.
        errors = Lists.newArrayList();
        // Retrieve the document into which we will perform the tests
        SecuritiesBalanceAccountingReportV04 mensagem = parametros
            .getDocument().getSctiesBalAcctgRpt();
        List<AggregateBalanceInformation13> balForAcctLst = mensagem
            .getBalForAcct();
        for (AggregateBalanceInformation13 listaFundo : balForAcctLst) {
            List<PriceInformation5> pricDtlsLst = listaFundo.getPricDtls();

            getValorCota(pricDtlsLst);
        }
        return errors;
    }

    /**
     * Returns the amount of the last price entry, because each iteration overwrites the previous
     * value; an empty list yields null.
     */
    private BigDecimal getValorCota(List<PriceInformation5> secaoPreco) {
        BigDecimal valorCota = null;
        for (PriceInformation5 listaPreco : secaoPreco) {
            valorCota = listaPreco.getVal().getAmt().getValue();
        }
        return valorCota;
    }

    /**
     * Example: a cota of 10.5 and a quantity of 1000 give 10500. A reported total of 10800 differs
     * by 300 and passes, while 11100 differs by 600 and adds a message.
     */
    private void confereValorDisponivel(
        BigDecimal valorFinanceiroTotalDisponivel,
        BigDecimal valorDisponivel, BigDecimal valorCota) {
        BigDecimal total = valorCota.multiply(valorDisponivel);
        // The margin is an absolute amount, not a percentage, and is compared after converting the
        // difference to double.
        if (valorFinanceiroTotalDisponivel.subtract(total).abs()
            .doubleValue() > MARGEM_ERR) {
            StringBuilder str = new StringBuilder(500);
            str.append("Valor Financeiro Total Disponível, identificado pelo código AWAS, ");
            str.append("deve ser igual a Quantidade Informada como Disponível mutiplicada");
            str.append("pelo Valor da cota. Valor Financeiro Total Disponível ");
            str.append("informado igual a ");
            str.append(valorFinanceiroTotalDisponivel);
            str.append(", quantidade ");
            str.append("informada como Disponível igual a ");
            str.append(valorDisponivel);
            str.append(", e ");
            str.append("Valor da Cota igual a ");
            str.append(valorCota);
            str.append(". ");
            str.append("<BsnsMsg><SctiesBalAcctgRpt><BalForAcct><BalBrkdwn><SubBalTp><Cd>");
            errors.add(str.toString());
        }
    }

}
