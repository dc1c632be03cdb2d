package br.com.quavetia.newboletador.utils.commons;

import java.io.Serializable;

/**
 * Um erro encontrado na montagem do XML: a aba (ou arquivo), o campo, a mensagem e o valor
 * informado. O toString gera uma linha do arquivo de erros.
 */
public class ErroValidacao implements Serializable
{
    private static final long serialVersionUID = -3811542204478412233L;

    private String secao;

    private String chave;

    private String mensagem;

    private String valor;

    public String getSecao()
    {
        return secao;
    }

    public void setSecao(String secao)
    {
        this.secao = secao;
    }

    public String getChave()
    {
        return chave;
    }

    public void setChave(String chave)
    {
        this.chave = chave;
    }

    public String getMensagem()
    {
        return mensagem;
    }

    public void setMensagem(String mensagem)
    {
        this.mensagem = mensagem;
    }

    public String getValor()
    {
        return valor;
    }

    public void setValor(String valor)
    {
        this.valor = valor;
    }

    /**
     * Uma linha do arquivo de erros; o campo e o valor so aparecem quando informados.
     */
    @Override
    public String toString()
    {
        // Example line: "ACOES - Campo: unit - <mensagem> - Valor: cem".
        StringBuilder builder = new StringBuilder(300);
        builder.append(secao);
        // A blank chave is left out, while a null secao or mensagem prints as "null".
        if (chave != null && !chave.trim().isEmpty())
        {
            builder.append(" - Campo: ");
            builder.append(chave);
        }
        builder.append(" - ");
        builder.append(mensagem);
        // Unlike chave, an empty valor still prints " - Valor: " with nothing after it.
        if (valor != null)
        {
            builder.append(" - Valor: ");
            builder.append(valor);
        }
        return builder.toString();
    }
}
