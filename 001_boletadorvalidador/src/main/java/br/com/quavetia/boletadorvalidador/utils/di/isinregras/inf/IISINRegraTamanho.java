/*
 * ISIN rule type whose setProximaRegra accepts only an IISINRegraCodigoPais as the next link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface IISINRegraTamanho extends IISINCNPJRegra {

	void setProximaRegra(IISINRegraCodigoPais proximaRegra);
}
