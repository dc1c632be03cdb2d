/*
 * ISIN rule type whose setProximaRegra accepts only an IISINRegraMascara as the next link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface IISINRegraCodigoPais extends IISINCNPJRegra {

	void setProximaRegra(IISINRegraMascara proximaRegra);
}
