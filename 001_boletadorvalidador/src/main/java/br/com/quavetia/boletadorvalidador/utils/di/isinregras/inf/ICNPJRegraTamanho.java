/*
 * Rule type whose setProximaRegra accepts only an ICNPJRegraNumerico as the next link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface ICNPJRegraTamanho extends IISINCNPJRegra {

	void setProximaRegra(ICNPJRegraNumerico proximaRegra);
}
