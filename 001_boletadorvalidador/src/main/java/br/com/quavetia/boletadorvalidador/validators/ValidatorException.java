package br.com.quavetia.boletadorvalidador.validators;

/**
 * Erro que interrompe a validação (configuração ausente, falha inesperada de uma regra ou do
 * importador). É não verificada porque é lançada em inicializadores estáticos e em métodos
 * validate sem cláusula throws; a janela mostra a mensagem ao usuário.
 */
public class ValidatorException extends RuntimeException {

    private static final long serialVersionUID = -3489262379137017285L;

    /**
     * Only the message is kept, with no cause, so the text must hold everything the user needs to
     * see.
     */
    public ValidatorException(String message) {
        super(message);
    }
}
