/*
 * Rule type in the CNPJ chain that declares no successor setter, so nothing can be linked after
 * it.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface ICNPJRegraEmissor extends IISINCNPJRegra {

}
