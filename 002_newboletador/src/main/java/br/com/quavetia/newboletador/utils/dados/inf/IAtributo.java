/*
 * Fluent naming for attribute elements: nome sets the name and returns this.
 */
package br.com.quavetia.newboletador.utils.dados.inf;

public interface IAtributo extends IElemento {

	default IAtributo nome(String nome) {
		setNome(nome);
		return this;
	}
}
