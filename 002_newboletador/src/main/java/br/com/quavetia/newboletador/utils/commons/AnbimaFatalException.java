/*
 * An unchecked exception for a fatal configuration error.
 */
package br.com.quavetia.newboletador.utils.commons;

/**
 * Erro fatal de configuração (propriedades ausentes ou ilegíveis).
 */
public class AnbimaFatalException extends RuntimeException
{
    private static final long serialVersionUID = 6170913958742136245L;

    public AnbimaFatalException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying error as the cause so its stack trace is not lost.
     */
    public AnbimaFatalException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
