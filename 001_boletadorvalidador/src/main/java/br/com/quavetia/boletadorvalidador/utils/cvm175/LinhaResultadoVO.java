/*
 * Describes one result row. classeEnum and indice tag the row, and monetary fields sit beside them
 * with names that mirror ClasseVO's, but here there is a single pl field. Nothing is calculated in
 * this class: values arrive through plain setters or through fluent methods that call the setter
 * and return this, so a row can be built in one chained expression. toString lists only the fields
 * that are set, and the product field appears under its own label.
 */
package br.com.quavetia.boletadorvalidador.utils.cvm175;

import java.math.BigDecimal;

public class LinhaResultadoVO {

    /**
     * Identifies the class this row belongs to. When null, toString omits it.
     */
    private ClasseEnum classeEnum;

    /**
     * Held as a boxed Integer, so the row can leave it unset (null); toString then skips it.
     */
    private Integer indice;

    private BigDecimal totalAtivos;

    private BigDecimal quantidadeCotas;

    private BigDecimal valorCota;

    /**
     * The name is singular, unlike ClasseVO's mulQtdValorCotas. toString prints it under the label
     * qtdValorCota, so logs show that label, not the field name.
     */
    private BigDecimal mulQtdValorCota;

    private BigDecimal patrimonio;

    /**
     * Holds one PL figure, where ClasseVO keeps two (plClasse1 and plClasse2). Nothing here says
     * which of those is stored.
     */
    private BigDecimal pl;

    private BigDecimal cotasEmitir;

    private BigDecimal cotasResgatar;

    private BigDecimal contasPagar;

    private BigDecimal contasReceber;

    public ClasseEnum getClasseEnum() {
        return classeEnum;
    }

    public void setClasseEnum(ClasseEnum classeEnum) {
        this.classeEnum = classeEnum;
    }

    /**
     * Fluent setter: it delegates to setClasseEnum and returns this for chaining. Each fluent
     * method below follows the same pattern.
     */
    public LinhaResultadoVO classeEnum(ClasseEnum classeEnum) {
        this.setClasseEnum(classeEnum);
        return this;
    }

    public Integer getIndice() {
        return indice;
    }

    public void setIndice(Integer indice) {
        this.indice = indice;
    }

    public LinhaResultadoVO indice(Integer indice) {
        this.setIndice(indice);
        return this;
    }

    public BigDecimal getTotalAtivos() {
        return totalAtivos;
    }

    public void setTotalAtivos(BigDecimal totalAtivos) {
        this.totalAtivos = totalAtivos;
    }

    public LinhaResultadoVO totalAtivos(BigDecimal totalAtivos) {
        this.setTotalAtivos(totalAtivos);
        return this;
    }

    public BigDecimal getQuantidadeCotas() {
        return quantidadeCotas;
    }

    public void setQuantidadeCotas(BigDecimal quantidadeCotas) {
        this.quantidadeCotas = quantidadeCotas;
    }

    public LinhaResultadoVO quantidadeCotas(BigDecimal quantidadeCotas) {
        this.setQuantidadeCotas(quantidadeCotas);
        return this;
    }

    public BigDecimal getValorCota() {
        return valorCota;
    }

    public void setValorCota(BigDecimal valorCota) {
        this.valorCota = valorCota;
    }

    public LinhaResultadoVO valorCota(BigDecimal valorCota) {
        this.setValorCota(valorCota);
        return this;
    }

    public BigDecimal getMulQtdValorCota() {
        return mulQtdValorCota;
    }

    public void setMulQtdValorCota(BigDecimal mulQtdValorCota) {
        this.mulQtdValorCota = mulQtdValorCota;
    }

    public LinhaResultadoVO mulQtdValorCota(BigDecimal mulQtdValorCota) {
        this.setMulQtdValorCota(mulQtdValorCota);
        return this;
    }

    public BigDecimal getPatrimonio() {
        return patrimonio;
    }

    public void setPatrimonio(BigDecimal patrimonio) {
        this.patrimonio = patrimonio;
    }

    public LinhaResultadoVO patrimonio(BigDecimal patrimonio) {
        this.setPatrimonio(patrimonio);
        return this;
    }

    public BigDecimal getPl() {
        return pl;
    }

    public void setPl(BigDecimal pl) {
        this.pl = pl;
    }

    public LinhaResultadoVO pl(BigDecimal pl) {
        this.setPl(pl);
        return this;
    }

    public BigDecimal getCotasEmitir() {
        return cotasEmitir;
    }

    public void setCotasEmitir(BigDecimal cotasEmitir) {
        this.cotasEmitir = cotasEmitir;
    }

    public LinhaResultadoVO cotasEmitir(BigDecimal cotasEmitir) {
        this.setCotasEmitir(cotasEmitir);
        return this;
    }

    public BigDecimal getCotasResgatar() {
        return cotasResgatar;
    }

    public void setCotasResgatar(BigDecimal cotasResgatar) {
        this.cotasResgatar = cotasResgatar;
    }

    public LinhaResultadoVO cotasResgatar(BigDecimal cotasResgatar) {
        this.setCotasResgatar(cotasResgatar);
        return this;
    }

    public BigDecimal getContasPagar() {
        return contasPagar;
    }

    public void setContasPagar(BigDecimal contasPagar) {
        this.contasPagar = contasPagar;
    }

    public LinhaResultadoVO contasPagar(BigDecimal contasPagar) {
        this.setContasPagar(contasPagar);
        return this;
    }

    public BigDecimal getContasReceber() {
        return contasReceber;
    }

    public void setContasReceber(BigDecimal contasReceber) {
        this.contasReceber = contasReceber;
    }

    public LinhaResultadoVO contasReceber(BigDecimal contasReceber) {
        this.setContasReceber(contasReceber);
        return this;
    }

    @Override
    public String toString() {
        // Presized to 500 characters, and it grows if a longer text is needed.
        StringBuilder builder = new StringBuilder(500);
        builder.append("LinhaResultadoVO [");
        // Null fields are left out. Each printed field is followed by ", ", except contasReceber,
        // which ends the list.
        if (classeEnum != null) {
            builder.append("classeEnum=");
            builder.append(classeEnum);
            builder.append(", ");
        }
        if (indice != null) {
            builder.append("indice=");
            builder.append(indice);
            builder.append(", ");
        }
        if (totalAtivos != null) {
            builder.append("totalAtivos=");
            builder.append(totalAtivos);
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
        // The label written here is "qtdValorCota", which differs from the field and getter name
        // mulQtdValorCota.
        if (mulQtdValorCota != null) {
            builder.append("qtdValorCota=");
            builder.append(mulQtdValorCota);
            builder.append(", ");
        }
        if (patrimonio != null) {
            builder.append("patrimonio=");
            builder.append(patrimonio);
            builder.append(", ");
        }
        if (pl != null) {
            builder.append("pl=");
            builder.append(pl);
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
        // contasReceber is the last field, so no separator follows it.
        if (contasReceber != null) {
            builder.append("contasReceber=");
            builder.append(contasReceber);
        }
        builder.append("]");
        return builder.toString();
    }

}
