package br.com.quavetia.boletadorvalidador.utils;

import java.math.BigDecimal;

/**
 * Uma linha de detalhe de valores a pagar/receber (AddtlBalBrkdwnDtls): a identificação e o valor
 * financeiro, obtidos por ValorFinanceiroUtil.getIdentificacao e ValorFinanceiroUtil.getValor.
 */
public class ValorFinanceiroVO {

    private String identificacao;

    private BigDecimal valor;

    public String getIdentificacao() {
        return identificacao;
    }

    public void setIdentificacao(String identificacao) {
        this.identificacao = identificacao;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        // A field that was never set prints as "null", e.g. "null = 10.50".
        return identificacao + " = " + valor;
    }
}
