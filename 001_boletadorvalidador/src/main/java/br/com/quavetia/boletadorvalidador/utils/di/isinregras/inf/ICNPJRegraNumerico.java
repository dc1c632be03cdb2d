/*
 * Rule type whose setProximaRegra accepts only an ICNPJRegraDigitoVerificador as the next link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface ICNPJRegraNumerico extends IISINCNPJRegra {

	void setProximaRegra(ICNPJRegraDigitoVerificador proximaRegra);
}
