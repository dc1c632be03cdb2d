/*
 * ISIN rule whose successor is an ICNPJRegraTag, the point where the typed chain passes from ISIN
 * rules to CNPJ rules.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface IISINRegraPaisBR extends IISINCNPJRegra {

	void setProximaRegra(ICNPJRegraTag proximaRegra);
}
