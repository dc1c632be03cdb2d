/*
 * Collects a whole result: total assets, four running sums, the list of per-row LinhaResultadoVO
 * entries and two final values. The class only stores what it is given and performs no arithmetic.
 * The row list is kept by reference, so changes the caller makes to that list after setting it
 * show up here. Setters and chained fluent methods fill the object, and toString nests each row's
 * own text.
 */
package br.com.quavetia.boletadorvalidador.utils.cvm175;

import java.math.BigDecimal;
import java.util.List;

public class ResultadoVO {

    private BigDecimal totalAtivos;

    /**
     * The four somatorio fields are stored exactly as supplied; nothing in this class adds them up
     * from the rows.
     */
    private BigDecimal somatorioCotasEmitir;

    private BigDecimal somatorioCotasResgatar;

    private BigDecimal somatorioContasPagar;

    private BigDecimal somatorioContasReceber;

    /**
     * Null until set. The list itself is stored, not a copy, and getLinhas hands back that same
     * instance.
     */
    private List<LinhaResultadoVO> linhas;

    /**
     * resultado1 and resultado2 are plain stored values; this class neither derives nor checks
     * them.
     */
    private BigDecimal resultado1;

    private BigDecimal resultado2;

    public BigDecimal getTotalAtivos() {
        return totalAtivos;
    }

    public void setTotalAtivos(BigDecimal totalAtivos) {
        this.totalAtivos = totalAtivos;
    }

    /**
     * Fluent setter: it calls setTotalAtivos and returns this. Each fluent method below works the
     * same way, so a result can be assembled in one chain.
     */
    public ResultadoVO totalAtivos(BigDecimal totalAtivos) {
        this.setTotalAtivos(totalAtivos);
        return this;
    }

    public BigDecimal getSomatorioCotasEmitir() {
        return somatorioCotasEmitir;
    }

    public void setSomatorioCotasEmitir(BigDecimal somatorioCotasEmitir) {
        this.somatorioCotasEmitir = somatorioCotasEmitir;
    }

    public ResultadoVO somatorioCotasEmitir(BigDecimal somatorioCotasEmitir) {
        this.setSomatorioCotasEmitir(somatorioCotasEmitir);
        return this;
    }

    public BigDecimal getSomatorioCotasResgatar() {
        return somatorioCotasResgatar;
    }

    public void setSomatorioCotasResgatar(BigDecimal somatorioCotasResgatar) {
        this.somatorioCotasResgatar = somatorioCotasResgatar;
    }

    public ResultadoVO somatorioCotasResgatar(BigDecimal somatorioCotasResgatar) {
        this.setSomatorioCotasResgatar(somatorioCotasResgatar);
        return this;
    }

    public BigDecimal getSomatorioContasPagar() {
        return somatorioContasPagar;
    }

    public void setSomatorioContasPagar(BigDecimal somatorioContasPagar) {
        this.somatorioContasPagar = somatorioContasPagar;
    }

    public ResultadoVO somatorioContasPagar(BigDecimal somatorioContasPagar) {
        this.setSomatorioContasPagar(somatorioContasPagar);
        return this;
    }

    public BigDecimal getSomatorioContasReceber() {
        return somatorioContasReceber;
    }

    public void setSomatorioContasReceber(BigDecimal somatorioContasReceber) {
        this.somatorioContasReceber = somatorioContasReceber;
    }

    public ResultadoVO somatorioContasReceber(BigDecimal somatorioContasReceber) {
        this.setSomatorioContasReceber(somatorioContasReceber);
        return this;
    }

    public List<LinhaResultadoVO> getLinhas() {
        return linhas;
    }

    /**
     * Keeps the caller's reference, so a null argument leaves linhas null and toString then omits
     * it.
     */
    public void setLinhas(List<LinhaResultadoVO> linhas) {
        this.linhas = linhas;
    }

    /**
     * Fluent form of setLinhas, with the same reference semantics.
     */
    public ResultadoVO linhas(List<LinhaResultadoVO> linhas) {
        this.setLinhas(linhas);
        return this;
    }

    public BigDecimal getResultado1() {
        return resultado1;
    }

    public void setResultado1(BigDecimal resultado1) {
        this.resultado1 = resultado1;
    }

    public ResultadoVO resultado1(BigDecimal resultado1) {
        this.setResultado1(resultado1);
        return this;
    }

    public BigDecimal getResultado2() {
        return resultado2;
    }

    public void setResultado2(BigDecimal resultado2) {
        this.resultado2 = resultado2;
    }

    public ResultadoVO resultado2(BigDecimal resultado2) {
        this.setResultado2(resultado2);
        return this;
    }

    @Override
    public String toString() {
        // Presized to 500 characters; with many rows the text exceeds that and the builder grows.
        StringBuilder builder = new StringBuilder(500);
        builder.append("ResultadoVO [");
        if (totalAtivos != null) {
            builder.append("totalAtivos=");
            builder.append(totalAtivos);
            builder.append(", ");
        }
        if (somatorioCotasEmitir != null) {
            builder.append("somatorioCotasEmitir=");
            builder.append(somatorioCotasEmitir);
            builder.append(", ");
        }
        if (somatorioCotasResgatar != null) {
            builder.append("somatorioCotasResgatar=");
            builder.append(somatorioCotasResgatar);
            builder.append(", ");
        }
        if (somatorioContasPagar != null) {
            builder.append("somatorioContasPagar=");
            builder.append(somatorioContasPagar);
            builder.append(", ");
        }
        if (somatorioContasReceber != null) {
            builder.append("somatorioContasReceber=");
            builder.append(somatorioContasReceber);
            builder.append(", ");
        }
        // The list is rendered by its own toString, which for standard lists calls each
        // LinhaResultadoVO.toString inside square brackets.
        if (linhas != null) {
            builder.append("linhas=");
            builder.append(linhas);
            builder.append(", ");
        }
        if (resultado1 != null) {
            builder.append("resultado1=");
            builder.append(resultado1);
            builder.append(", ");
        }
        // resultado2 is the last field, so no separator is appended after it.
        if (resultado2 != null) {
            builder.append("resultado2=");
            builder.append(resultado2);
        }
        builder.append("]");
        return builder.toString();
    }

}
