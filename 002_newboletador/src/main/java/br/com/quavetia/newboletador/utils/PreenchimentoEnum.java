/*
 * Three constants, each holding the Portuguese label returned by getDescricao; NAO_OBRIGATORIO
 * gives "Não obrigatório".
 */
package br.com.quavetia.newboletador.utils;

public enum PreenchimentoEnum {

    DESCONTINUADO("Descontinuado"),
    OBRIGATORIO("Obrigatório"),
    NAO_OBRIGATORIO("Não obrigatório");

    private final String descricao;

    private PreenchimentoEnum(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

}
