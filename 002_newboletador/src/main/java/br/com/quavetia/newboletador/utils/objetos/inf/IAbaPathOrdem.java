/*
 * Keys a spreadsheet item by tab, path and order, joining them with colons into string keys; it is
 * Comparable so it can key sorted maps.
 */
package br.com.quavetia.newboletador.utils.objetos.inf;

public interface IAbaPathOrdem extends Comparable<IAbaPathOrdem> {
    default String getPathOrdem() {
        return getPath() + ":" + getOrdem();
    }

    default String getAbaOrdem() {
        return getAba() + ":" + getOrdem();
    }

    default String getAbaPath() {
        return getAba() + ":" + getPath();
    }

    /**
     * Tab "A", path "x", order 2 gives "A:x:2"; null parts print "null".
     */
    default String getPathCompleto() {
        return getAba() + ":" + getPath() + ":" + getOrdem();
    }


    String getAba();

    String getPath();

    Integer getOrdem();

    void setAba(String aba);

    void setPath(String path);

    void setOrdem(Integer ordem);

    IAbaPathOrdem aba(String aba);

    IAbaPathOrdem path(String path);

    IAbaPathOrdem ordem(Integer ordem);

}
