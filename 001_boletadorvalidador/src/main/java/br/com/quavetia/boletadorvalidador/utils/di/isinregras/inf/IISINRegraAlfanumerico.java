/*
 * ISIN rule type whose setProximaRegra accepts only an IISINRegraDigitoVerificador as the next
 * link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface IISINRegraAlfanumerico extends IISINCNPJRegra {

	void setProximaRegra(IISINRegraDigitoVerificador proximaRegra);
}
