package br.com.quavetia.newboletador.utils.commons;

/**
 * Interface de envio de notificação de progresso.
 *
 */
public interface INotificacaoProgresso
{
    /**
     * Notifica o usuário sobre o progresso da realização da operação atual a partir de um percentual
     * expresso por um decimal de 0 a 1.<br>
     * Ao progresso atual corresponde o percentual de 0% a 100%.
     * 
     * @param progresso Um decimal de 0 a 1 que representa o progresso atual.
     */
    void notifica(final double progresso);
}
