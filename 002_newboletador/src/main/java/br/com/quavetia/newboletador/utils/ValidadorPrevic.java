/*
 * Three constants, each holding a Portuguese label returned by getDescricao; OPCIONAL gives
 * "Opcional".
 */
package br.com.quavetia.newboletador.utils;

public enum ValidadorPrevic {

    INSPECIONADO("Inspecionado"),
    OBRIGATORIO("Obrigatório"),
    OPCIONAL("Opcional");

    private final String descricao;

    private ValidadorPrevic(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

}
