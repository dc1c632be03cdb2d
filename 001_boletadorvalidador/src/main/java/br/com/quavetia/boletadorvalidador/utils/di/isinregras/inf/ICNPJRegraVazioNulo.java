/*
 * Rule type whose setProximaRegra accepts only an ICNPJRegraTamanho as the next link.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface ICNPJRegraVazioNulo extends IISINCNPJRegra {

	void setProximaRegra(ICNPJRegraTamanho proximaRegra);
}
