package br.com.quavetia.boletadorvalidador.utils;

/**
 * Um passo do caminho de um elemento no XML: o nome local da tag e a sua posição (a partir de 0)
 * entre as irmãs de mesmo nome. Fica numa Deque com a tag mais interna no topo; XMLPosicoes.buildKey
 * monta com elas a chave "/Tag0/Filha2/...".
 */
public class TagIndice {

    private final String tag;

    /**
     * Zero-based position among siblings of the same name. toString gives e.g. "PricDtls[2]".
     */
    private final Integer indice;

    public TagIndice(String tag, Integer indice) {
        this.tag = tag;
        this.indice = indice;
    }

    public String getTag() {
        return tag;
    }

    public Integer getIndice() {
        return indice;
    }

    @Override
    public String toString() {
        return tag + "[" + indice + "]";
    }
}
