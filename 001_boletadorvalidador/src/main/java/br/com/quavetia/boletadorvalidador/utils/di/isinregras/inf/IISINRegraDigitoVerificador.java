/*
 * ISIN rule type whose setProximaRegra accepts only an IISINRegraPaisBR as the next link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface IISINRegraDigitoVerificador extends IISINCNPJRegra {

	void setProximaRegra(IISINRegraPaisBR proximaRegra);
}
