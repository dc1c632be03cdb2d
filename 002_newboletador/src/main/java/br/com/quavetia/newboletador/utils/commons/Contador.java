package br.com.quavetia.newboletador.utils.commons;

/**
 * Conta os campos lidos da planilha para notificar o progresso da geração do XML.
 */
public class Contador
{
    private final Campos campos = new Campos();

    public Campos getCampos()
    {
        return campos;
    }

    public void addQuantidade()
    {
        campos.valor++;
    }

    /**
     * @return o progresso como decimal de 0 a 1
     */
    public double getValorNormalizado()
    {
        // An empty or inverted range counts as finished, which also avoids dividing by zero.
        if (campos.fim <= campos.inicio)
        {
            return 1;
        }
        // For example, inicio 10, fim 110 and valor 60 give 0.5, and values outside the range are
        // clamped to 0 or 1.
        double valor = (double) (campos.valor - campos.inicio) / (campos.fim - campos.inicio);
        return Math.max(0, Math.min(1, valor));
    }

    /**
     * Intervalo de campos e o valor atual.
     */
    public static class Campos
    {
        private int inicio;

        private int fim;

        private int valor;

        public void setInicio(int inicio)
        {
            this.inicio = inicio;
        }

        public void setFim(int fim)
        {
            this.fim = fim;
        }

        public void setValor(int valor)
        {
            this.valor = valor;
        }
    }
}
