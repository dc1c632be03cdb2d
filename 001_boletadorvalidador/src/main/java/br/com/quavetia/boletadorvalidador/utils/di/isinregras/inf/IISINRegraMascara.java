/*
 * Branching ISIN rule with two successor setters, one for an IISINRegraPaisBR and one for an
 * IISINRegraAlfanumerico.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface IISINRegraMascara extends IISINCNPJRegra {

	void setProximaRegraPaisBR(IISINRegraPaisBR proximaRegra);

	void setProximaRegraAlfanumerico(IISINRegraAlfanumerico proximaRegra);
}
