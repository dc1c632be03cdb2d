/*
 * Rule type whose setProximaRegra accepts only an ICNPJRegraVazioNulo as the next link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface ICNPJRegraTag extends IISINCNPJRegra {

	void setProximaRegra(ICNPJRegraVazioNulo proximaRegra);
}
