/*
 * Holds the BigDecimal figures of one subclass: inputs such as quota value, quota count, quotas to
 * issue and redeem, payables and receivables, plus the values derived from them. Each field has a
 * plain getter and setter, and a fluent variant that returns this so a caller can chain the inputs
 * before calling calculaTudo. calculaTudo fills mulQtdValorCotas, plSubClasse1,
 * patrimonioSubclasse, plSubClasse2 and plSubClasse3, treating every null input as zero, so none
 * of these five fields is null after it runs. Every derived value starts from quota value times
 * quota count and then subtracts or adds the other inputs.
 */
package br.com.quavetia.boletadorvalidador.utils.cvm175;

import java.math.BigDecimal;

public class SubClasseVO {
    private BigDecimal totalAtivos;
    private BigDecimal cotasEmitir;
    private BigDecimal cotasResgatar;
    private BigDecimal contasPagar;
    private BigDecimal contasReceber;
    private BigDecimal valorCota;
    private BigDecimal quantidadeCotas;
    /**
     * Derived value, quota value times quota count; every calculation step overwrites it, so a
     * value set by hand lasts only until calculaTudo runs.
     */
    private BigDecimal mulQtdValorCotas;
    /**
     * Set by calculaPLSubClasse1 to the same value as plSubClasse1.
     */
    private BigDecimal patrimonioSubclasse;
    /**
     * The three PL fields are outputs of calculaTudo, each a different combination of the same
     * product and inputs, so values set on them directly are replaced on the next calculation.
     */
    private BigDecimal plSubClasse1;
    private BigDecimal plSubClasse2;
    private BigDecimal plSubClasse3;

    public BigDecimal getTotalAtivos() {
        return totalAtivos;
    }

    public void setTotalAtivos(BigDecimal totalAtivos) {
        this.totalAtivos = totalAtivos;
    }

    /**
     * Fluent form of setTotalAtivos; this and the other fluent methods delegate to their setter,
     * so any logic added to a setter also applies to chained calls.
     */
    public SubClasseVO totalAtivos(BigDecimal totalAtivos) {
        this.setTotalAtivos(totalAtivos);
        return this;
    }


    public BigDecimal getCotasEmitir() {
        return cotasEmitir;
    }

    public void setCotasEmitir(BigDecimal cotasEmitir) {
        this.cotasEmitir = cotasEmitir;
    }

    public SubClasseVO cotasEmitir(BigDecimal cotasEmitir) {
        this.setCotasEmitir(cotasEmitir);
        return this;
    }


    public BigDecimal getCotasResgatar() {
        return cotasResgatar;
    }

    public void setCotasResgatar(BigDecimal cotasResgatar) {
        this.cotasResgatar = cotasResgatar;
    }

    public SubClasseVO cotasResgatar(BigDecimal cotasResgatar) {
        this.setCotasResgatar(cotasResgatar);
        return this;
    }


    public BigDecimal getContasPagar() {
        return contasPagar;
    }

    public void setContasPagar(BigDecimal contasPagar) {
        this.contasPagar = contasPagar;
    }

    public SubClasseVO contasPagar(BigDecimal contasPagar) {
        this.setContasPagar(contasPagar);
        return this;
    }


    public BigDecimal getContasReceber() {
        return contasReceber;
    }

    public void setContasReceber(BigDecimal contasReceber) {
        this.contasReceber = contasReceber;
    }

    public SubClasseVO contasReceber(BigDecimal contasReceber) {
        this.setContasReceber(contasReceber);
        return this;
    }


    public BigDecimal getValorCota() {
        return valorCota;
    }

    public void setValorCota(BigDecimal valorCota) {
        this.valorCota = valorCota;
    }

    public SubClasseVO valorCota(BigDecimal valorCota) {
        this.setValorCota(valorCota);
        return this;
    }


    public BigDecimal getQuantidadeCotas() {
        return quantidadeCotas;
    }

    public void setQuantidadeCotas(BigDecimal quantidadeCotas) {
        this.quantidadeCotas = quantidadeCotas;
    }

    public SubClasseVO quantidadeCotas(BigDecimal quantidadeCotas) {
        this.setQuantidadeCotas(quantidadeCotas);
        return this;
    }


    public BigDecimal getMulQtdValorCotas() {
        return mulQtdValorCotas;
    }

    public void setMulQtdValorCotas(BigDecimal mulQtdValorCotas) {
        this.mulQtdValorCotas = mulQtdValorCotas;
    }

    public SubClasseVO mulQtdValorCotas(BigDecimal mulQtdValorCotas) {
        this.setMulQtdValorCotas(mulQtdValorCotas);
        return this;
    }


    public BigDecimal getPatrimonioSubclasse() {
        return patrimonioSubclasse;
    }

    public void setPatrimonioSubclasse(BigDecimal patrimonioSubclasse) {
        this.patrimonioSubclasse = patrimonioSubclasse;
    }

    public SubClasseVO patrimonioSubclasse(BigDecimal patrimonioSubclasse) {
        this.setPatrimonioSubclasse(patrimonioSubclasse);
        return this;
    }


    public BigDecimal getPlSubClasse1() {
        return plSubClasse1;
    }

    public void setPlSubClasse1(BigDecimal plSubClasse1) {
        this.plSubClasse1 = plSubClasse1;
    }

    public SubClasseVO plSubClasse1(BigDecimal plSubClasse1) {
        this.setPlSubClasse1(plSubClasse1);
        return this;
    }


    public BigDecimal getPlSubClasse2() {
        return plSubClasse2;
    }

    public void setPlSubClasse2(BigDecimal plSubClasse2) {
        this.plSubClasse2 = plSubClasse2;
    }

    public SubClasseVO plSubClasse2(BigDecimal plSubClasse2) {
        this.setPlSubClasse2(plSubClasse2);
        return this;
    }


    public BigDecimal getPlSubClasse3() {
        return plSubClasse3;
    }

    public void setPlSubClasse3(BigDecimal plSubClasse3) {
        this.plSubClasse3 = plSubClasse3;
    }

    public SubClasseVO plSubClasse3(BigDecimal plSubClasse3) {
        this.setPlSubClasse3(plSubClasse3);
        return this;
    }

    /**
     * Runs the steps in sequence; because each PL step recomputes the product itself, the order
     * does not change the results. Nothing recalculates on set, so inputs changed later need
     * another call to this method.
     */
    public void calculaTudo() {
        calculaMulQtdValorCotas();
        calculaPLSubClasse1();
        calculaPLSubClasse2();
        calculaPLSubClasse3();
    }

    /**
     * Null inputs become zero, so a missing value or count gives a product of 0 instead of an
     * exception. Example: valorCota 1.50 and quantidadeCotas 200 give 300.00, since
     * BigDecimal.multiply adds the scales of its operands.
     */
    private void calculaMulQtdValorCotas() {
        BigDecimal valorCotaAux = valorCota != null ? valorCota : BigDecimal.ZERO;
        BigDecimal quantidadeCotasAux = quantidadeCotas != null ? quantidadeCotas : BigDecimal.ZERO;
        BigDecimal resultado = valorCotaAux.multiply(quantidadeCotasAux);
        this.setMulQtdValorCotas(resultado);
    }


    //   Patrimonio Total SUBCLASSE 1

    private void calculaPLSubClasse1() {
        // Recomputed here so this step does not depend on an earlier call having refreshed the
        // product.
        calculaMulQtdValorCotas();
        this.setPlSubClasse1(mulQtdValorCotas);
        // Both fields receive the same BigDecimal instance; sharing it is harmless because
        // BigDecimal is immutable.
        this.setPatrimonioSubclasse(mulQtdValorCotas);
    }

    //   Patrimonio Total SUBCLASSE 2

    private void calculaPLSubClasse2() {
        calculaMulQtdValorCotas();
        BigDecimal patrimonioAux = mulQtdValorCotas;
        BigDecimal cotasEmitirAux = cotasEmitir != null ? cotasEmitir : BigDecimal.ZERO;
        BigDecimal cotasResgatarAux = cotasResgatar != null ? cotasResgatar : BigDecimal.ZERO;
        // Product minus quotas to issue minus quotas to redeem, nulls as zero. Example: product
        // 300.00, cotasEmitir 10, cotasResgatar 5 gives 285.00; with both null the result equals
        // the product.
        BigDecimal soma = patrimonioAux.subtract(cotasEmitirAux).subtract(cotasResgatarAux);
        this.setPlSubClasse2(soma);
    }

    //   Patrimonio Total SUBCLASSE 3

    private void calculaPLSubClasse3() {
        calculaMulQtdValorCotas();
        BigDecimal patrimonioAux = mulQtdValorCotas;
        BigDecimal cotasEmitirAux = cotasEmitir != null ? cotasEmitir : BigDecimal.ZERO;
        BigDecimal cotasResgatarAux = cotasResgatar != null ? cotasResgatar : BigDecimal.ZERO;
        BigDecimal contasPagarAux = contasPagar != null ? contasPagar : BigDecimal.ZERO;
        BigDecimal contasReceberAux = contasReceber != null ? contasReceber : BigDecimal.ZERO;
        // Extends the PL 2 formula by also subtracting payables and adding receivables. Example:
        // product 300.00, issue 10, redeem 5, payables 20, receivables 8 gives 273.00.
        BigDecimal soma = patrimonioAux.subtract(cotasEmitirAux).subtract(cotasResgatarAux).subtract(contasPagarAux).add(contasReceberAux);
        this.setPlSubClasse3(soma);
    }

    @Override
    public String toString() {
        // Only non-null fields are printed, each as name=value in declaration order; 500 is only
        // the starting capacity and the builder grows past it.
        StringBuilder builder = new StringBuilder(500);
        builder.append("SubClasseVO [");
        if (totalAtivos != null) {
            builder.append("totalAtivos=");
            builder.append(totalAtivos);
            builder.append(", ");
        }
        if (cotasEmitir != null) {
            builder.append("cotasEmitir=");
            builder.append(cotasEmitir);
            builder.append(", ");
        }
        if (cotasResgatar != null) {
            builder.append("cotasResgatar=");
            builder.append(cotasResgatar);
            builder.append(", ");
        }
        if (contasPagar != null) {
            builder.append("contasPagar=");
            builder.append(contasPagar);
            builder.append(", ");
        }
        if (contasReceber != null) {
            builder.append("contasReceber=");
            builder.append(contasReceber);
            builder.append(", ");
        }
        if (valorCota != null) {
            builder.append("valorCota=");
            builder.append(valorCota);
            builder.append(", ");
        }
        if (quantidadeCotas != null) {
            builder.append("quantidadeCotas=");
            builder.append(quantidadeCotas);
            builder.append(", ");
        }
        if (mulQtdValorCotas != null) {
            builder.append("mulQtdValorCotas=");
            builder.append(mulQtdValorCotas);
            builder.append(", ");
        }
        if (patrimonioSubclasse != null) {
            builder.append("patrimonioSubclasse=");
            builder.append(patrimonioSubclasse);
            builder.append(", ");
        }
        if (plSubClasse1 != null) {
            builder.append("plSubClasse1=");
            builder.append(plSubClasse1);
            builder.append(", ");
        }
        if (plSubClasse2 != null) {
            builder.append("plSubClasse2=");
            builder.append(plSubClasse2);
            builder.append(", ");
        }
        // The last field is appended without a trailing separator.
        if (plSubClasse3 != null) {
            builder.append("plSubClasse3=");
            builder.append(plSubClasse3);
        }
        builder.append("]");
        return builder.toString();
    }
}
