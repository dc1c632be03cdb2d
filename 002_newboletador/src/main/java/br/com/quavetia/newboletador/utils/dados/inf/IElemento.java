/*
 * Base for named elements. build returns the same instance, ending a fluent chain.
 */
package br.com.quavetia.newboletador.utils.dados.inf;

public interface IElemento {

	String getNome();
	
	void setNome(String nome);
	
	default IElemento build() {
		return this;
	}
}
