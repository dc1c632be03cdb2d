/*
 * Branching rule that can be linked either to an IISINRegraVazioNulo or directly to an
 * ICNPJRegraTag.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

public interface IISINRegraTag extends IISINCNPJRegra {

	void setProximaRegraVazioNulo(IISINRegraVazioNulo proximaRegra);

	void setProximaRegraCNPJTag(ICNPJRegraTag proximaRegra);
}
