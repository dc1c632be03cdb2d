/*
 * ISIN rule type whose setProximaRegra accepts only an IISINRegraTamanho as the next link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface IISINRegraVazioNulo extends IISINCNPJRegra {

	void setProximaRegra(IISINRegraTamanho proximaRegra);
}
