/*
 * Restricts what may follow this CNPJ rule: setProximaRegra accepts only an ICNPJRegraEmissor.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface ICNPJRegraDigitoVerificador extends IISINCNPJRegra {

	void setProximaRegra(ICNPJRegraEmissor proximaRegra);
}
