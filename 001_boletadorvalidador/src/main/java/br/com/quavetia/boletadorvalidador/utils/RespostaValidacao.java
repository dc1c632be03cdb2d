package br.com.quavetia.boletadorvalidador.utils;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Resultado de uma validação: os erros e os avisos encontrados. As listas nunca são nulas e são
 * preenchidas no lugar pelo Validator.
 */
public class RespostaValidacao {

    /**
     * Final and created here, so references handed out stay valid and callers add to them
     * directly.
     */
    private final List<String> erros = Lists.newArrayList();

    private final List<String> avisos = Lists.newArrayList();

    public List<String> getErros() {
        return erros;
    }

    public List<String> getAvisos() {
        return avisos;
    }

    @Override
    public String toString() {
        return "RespostaValidacao [erros=" + erros.size() + ", avisos=" + avisos.size() + "]";
    }
}
