/*
 * Records the outcome of setting field values: successes are only written to the caller's logger,
 * while each failure is logged and also stored as an ErroValidacao in an internal list that
 * getErros exposes afterwards, so one instance gathers every failure reported to it.
 */
package br.com.quavetia.newboletador.utils.dados.impl;

import br.com.quavetia.newboletador.helper.ErroValidacaoHelper;
import br.com.quavetia.newboletador.utils.commons.ErroValidacao;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;

public class CallbackLog implements ICallbackLog
{
    /** erros */
    private final List<ErroValidacao> erros;

    /**
     * Constructor
     */
    public CallbackLog()
    {
        // The list starts empty and is never replaced; every logErro call adds to this same list.
        erros = new ArrayList<ErroValidacao>();
    }

    /**
     * @see br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog#logOK(org.slf4j.Logger,
     *      java.lang.Integer, java.lang.String, java.lang.Object, java.lang.String, java.lang.Object)
     */
    @Override
    public void logOK(Logger log, Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {

        // Successes leave the error list untouched and are logged at info level only.
        StringBuilder str = new StringBuilder(500);
        str.append("Linha: ");
        str.append(linha);
        str.append(" Aba: ");
        str.append(aba);
        str.append(" ObjetoPai: ");
        str.append(objetoPai);
        str.append(" Campo: ");
        str.append(campo);
        str.append(" Valor: ");
        str.append(valor);
        str.append(" setado com sucesso!");
        log.info(str.toString());
    }

    /**
     * @see br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog#logErro(org.slf4j.Logger,
     *      java.lang.Integer, java.lang.String, java.lang.Object, java.lang.String, java.lang.Object, java.lang.Exception)
     */
    @Override
    public void logErro(Logger log, Integer linha, String aba, Object objetoPai, String campo, Object valor, Exception e)
    {
        StringBuilder str = new StringBuilder(500);
        str.append("Linha: ");
        str.append(linha);
        str.append(" Aba: ");
        str.append(aba);
        str.append(" ObjetoPai: ");
        str.append(objetoPai);
        str.append(" Campo: ");
        str.append(campo);
        str.append(" Valor: ");
        str.append(valor);
        // Both branches record an error; the exception only decides the suffix, whether its
        // message is included, and whether the entry is logged as error with stack trace or as a
        // warning.
        if (e != null)
        {
            str.append(" Erro: ");
            str.append(e.getMessage());
            String mensagem = str.toString();
            // With a null default, an absent valor reaches the helper as null rather than the text
            // "null".
            ErroValidacao erro = ErroValidacaoHelper.setErroValidacao(aba, campo, mensagem, Objects.toString(valor, null));
            erros.add(erro);
            log.error(mensagem, e);
        } else
        {
            str.append(" - Não setado.");
            String mensagem = str.toString();
            ErroValidacao erro = ErroValidacaoHelper.setErroValidacao(aba, campo, mensagem, Objects.toString(valor, null));
            erros.add(erro);
            log.warn(mensagem);
        }
    }

    /**
     * @see br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog#getErros()
     */
    @Override
    public List<ErroValidacao> getErros()
    {
        // Returns the live internal list, not a copy.
        return erros;
    }
}
