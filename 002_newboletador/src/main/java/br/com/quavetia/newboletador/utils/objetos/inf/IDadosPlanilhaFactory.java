/*
 * Creates IDadosPlanilha items so descriptors can fill maps without naming an implementation.
 */
package br.com.quavetia.newboletador.utils.objetos.inf;

public interface IDadosPlanilhaFactory {

    IDadosPlanilha getInstance();

}
