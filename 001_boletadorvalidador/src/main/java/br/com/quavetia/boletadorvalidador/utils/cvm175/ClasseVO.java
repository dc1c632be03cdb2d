/*
 * Holds one class's monetary figures as BigDecimal and derives four values from them in place.
 * Fields start null. Inputs are stored through setters or through fluent methods that call the
 * setter and return this. calculaTudo then fills mulQtdValorCotas, patrimonio, plClasse1 and
 * plClasse2 from the current inputs, treating any null input as zero. Setters never refresh the
 * derived fields, so calculaTudo has to run again after any input changes. toString leaves out
 * null fields.
 */
package br.com.quavetia.boletadorvalidador.utils.cvm175;

import java.math.BigDecimal;

public class ClasseVO {

    private BigDecimal totalAtivos;

    private BigDecimal cotasEmitir;

    private BigDecimal cotasResgatar;

    private BigDecimal contasPagar;

    private BigDecimal contasReceber;

    private BigDecimal quantidadeCotas;

    private BigDecimal valorCota;

    /**
     * Holds quantidadeCotas × valorCota once calculaTudo has run; a value put here through the
     * setter is overwritten on the next calculaTudo.
     */
    private BigDecimal mulQtdValorCotas;

    /**
     * Holds totalAtivos − cotasEmitir − cotasResgatar − contasPagar + contasReceber, written by
     * calculaPLClasse1.
     */
    private BigDecimal plClasse1;

    /**
     * Holds the same value as mulQtdValorCotas after calculaTudo, because calculaPLClasse2 copies
     * it across.
     */
    private BigDecimal plClasse2;

    /**
     * Holds totalAtivos − contasPagar + contasReceber, written by calculaPatrimonio.
     */
    private BigDecimal patrimonio;

    public BigDecimal getTotalAtivos() {
        return totalAtivos;
    }

    public void setTotalAtivos(BigDecimal totalAtivos) {
        this.totalAtivos = totalAtivos;
    }

    /**
     * Fluent form of setTotalAtivos: it stores through the setter and returns this, so calls
     * chain, as in new ClasseVO().totalAtivos(a).contasPagar(b). Every other fluent method in this
     * class follows the same pattern.
     */
    public ClasseVO totalAtivos(BigDecimal totalAtivos) {
        this.setTotalAtivos(totalAtivos);
        return this;
    }

    public BigDecimal getCotasEmitir() {
        return cotasEmitir;
    }

    public void setCotasEmitir(BigDecimal cotasEmitir) {
        this.cotasEmitir = cotasEmitir;
    }

    public ClasseVO cotasEmitir(BigDecimal cotasEmitir) {
        this.setCotasEmitir(cotasEmitir);
        return this;
    }

    public BigDecimal getCotasResgatar() {
        return cotasResgatar;
    }

    public void setCotasResgatar(BigDecimal cotasResgatar) {
        this.cotasResgatar = cotasResgatar;
    }

    public ClasseVO cotasResgatar(BigDecimal cotasResgatar) {
        this.setCotasResgatar(cotasResgatar);
        return this;
    }

    public BigDecimal getContasPagar() {
        return contasPagar;
    }

    public void setContasPagar(BigDecimal contasPagar) {
        this.contasPagar = contasPagar;
    }

    public ClasseVO contasPagar(BigDecimal contasPagar) {
        this.setContasPagar(contasPagar);
        return this;
    }

    public BigDecimal getContasReceber() {
        return contasReceber;
    }

    public void setContasReceber(BigDecimal contasReceber) {
        this.contasReceber = contasReceber;
    }

    public ClasseVO contasReceber(BigDecimal contasReceber) {
        this.setContasReceber(contasReceber);
        return this;
    }

    public BigDecimal getQuantidadeCotas() {
        return quantidadeCotas;
    }

    public void setQuantidadeCotas(BigDecimal quantidadeCotas) {
        this.quantidadeCotas = quantidadeCotas;
    }

    public ClasseVO quantidadeCotas(BigDecimal quantidadeCotas) {
        this.setQuantidadeCotas(quantidadeCotas);
        return this;
    }

    public BigDecimal getValorCota() {
        return valorCota;
    }

    public void setValorCota(BigDecimal valorCota) {
        this.valorCota = valorCota;
    }

    public ClasseVO valorCota(BigDecimal valorCota) {
        this.setValorCota(valorCota);
        return this;
    }

    public BigDecimal getMulQtdValorCotas() {
        return mulQtdValorCotas;
    }

    public void setMulQtdValorCotas(BigDecimal mulQtdValorCotas) {
        this.mulQtdValorCotas = mulQtdValorCotas;
    }

    public ClasseVO mulQtdValorCotas(BigDecimal mulQtdValorCotas) {
        this.setMulQtdValorCotas(mulQtdValorCotas);
        return this;
    }

    public BigDecimal getPlClasse1() {
        return plClasse1;
    }

    public void setPlClasse1(BigDecimal plClasse1) {
        this.plClasse1 = plClasse1;
    }

    public ClasseVO plClasse1(BigDecimal plClasse1) {
        this.setPlClasse1(plClasse1);
        return this;
    }

    public BigDecimal getPlClasse2() {
        return plClasse2;
    }

    public void setPlClasse2(BigDecimal plClasse2) {
        this.plClasse2 = plClasse2;
    }

    public ClasseVO plClasse2(BigDecimal plClasse2) {
        this.setPlClasse2(plClasse2);
        return this;
    }

    public BigDecimal getPatrimonio() {
        return patrimonio;
    }

    public void setPatrimonio(BigDecimal patrimonio) {
        this.patrimonio = patrimonio;
    }

    public ClasseVO patrimonio(BigDecimal patrimonio) {
        this.setPatrimonio(patrimonio);
        return this;
    }

    /**
     * Each derivation reads only input fields, because calculaPLClasse2 recomputes the product
     * itself, so the four results do not depend on this call order. The product is calculated
     * twice per call.
     */
    public void calculaTudo() {
        this.calculaMulQtdValorCotas();
        this.calculaPatrimonio();
        this.calculaPLClasse1();
        this.calculaPLClasse2();
    }

    /**
     * Missing inputs count as zero instead of throwing. For example, totalAtivos 1000, contasPagar
     * 200 and contasReceber 50 give 850. With contasPagar null, the same inputs give 1050.
     */
    private void calculaPatrimonio() {
        BigDecimal totalAtivosAux = (totalAtivos != null) ? totalAtivos : BigDecimal.ZERO;
        BigDecimal contasPagarAux = (contasPagar != null) ? contasPagar : BigDecimal.ZERO;
        BigDecimal contasReceberAux = (contasReceber != null) ? contasReceber : BigDecimal.ZERO;
        // BigDecimal add and subtract are exact and keep the larger scale, so 1000.00 − 200 yields
        // 800.00.
        BigDecimal soma = totalAtivosAux.subtract(contasPagarAux).add(contasReceberAux);
        this.setPatrimonio(soma);
    }

    /**
     * A null quantity or price makes the product zero. BigDecimal multiply adds the scales, so 150
     * × 2.50 gives 375.00.
     */
    private void calculaMulQtdValorCotas() {
        BigDecimal quantidadeCotasAux = (quantidadeCotas != null) ? quantidadeCotas : BigDecimal.ZERO;
        BigDecimal valorCotaAux = (valorCota != null) ? valorCota : BigDecimal.ZERO;
        BigDecimal resultado = quantidadeCotasAux.multiply(valorCotaAux);
        this.setMulQtdValorCotas(resultado);
    }

    /**
     * Same null-as-zero rule as calculaPatrimonio. Example: 1000 − 100 − 50 − 200 + 30 = 680.
     */
    private void calculaPLClasse1() {
        BigDecimal totalAtivosAux = (totalAtivos != null) ? totalAtivos : BigDecimal.ZERO;
        BigDecimal cotasEmitirAux = (cotasEmitir != null) ? cotasEmitir : BigDecimal.ZERO;
        BigDecimal cotasResgatarAux = (cotasResgatar != null) ? cotasResgatar : BigDecimal.ZERO;
        BigDecimal contasPagarAux = (contasPagar != null) ? contasPagar : BigDecimal.ZERO;
        BigDecimal contasReceberAux = (contasReceber != null) ? contasReceber : BigDecimal.ZERO;
        BigDecimal soma = totalAtivosAux.subtract(cotasEmitirAux).subtract(cotasResgatarAux)
                .subtract(contasPagarAux).add(contasReceberAux);
        this.setPlClasse1(soma);
    }

    /**
     * Recomputes the product first, so plClasse2 is correct even when this method runs alone. Both
     * fields then hold the same immutable BigDecimal instance.
     */
    private void calculaPLClasse2() {
        this.calculaMulQtdValorCotas();
        this.setPlClasse2(mulQtdValorCotas);
    }

    @Override
    public String toString() {
        // 500 is only an initial capacity; the builder grows as needed.
        StringBuilder builder = new StringBuilder(500);
        builder.append("ClasseVO [");
        // Each non-null field is written as name=value followed by ", ", and null fields are
        // skipped entirely.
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
        if (quantidadeCotas != null) {
            builder.append("quantidadeCotas=");
            builder.append(quantidadeCotas);
            builder.append(", ");
        }
        if (valorCota != null) {
            builder.append("valorCota=");
            builder.append(valorCota);
            builder.append(", ");
        }
        if (mulQtdValorCotas != null) {
            builder.append("mulQtdValorCotas=");
            builder.append(mulQtdValorCotas);
            builder.append(", ");
        }
        if (plClasse1 != null) {
            builder.append("plClasse1=");
            builder.append(plClasse1);
            builder.append(", ");
        }
        // plClasse2 closes the list, so no separator is appended after it.
        if (plClasse2 != null) {
            builder.append("plClasse2=");
            builder.append(plClasse2);
        }
        builder.append("]");
        return builder.toString();
    }

}
