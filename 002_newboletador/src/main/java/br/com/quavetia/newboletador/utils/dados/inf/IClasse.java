/*
 * Class element with a package name. getNomeCompleto joins package and name with a dot, for
 * example pacote a.b and nome C give a.b.C.
 */
package br.com.quavetia.newboletador.utils.dados.inf;

import br.com.quavetia.newboletador.fabricas.MapDadosPlanilhaUtil;

public interface IClasse extends IElemento {

	String getPacote();
	void setPacote(String paquete);
	
	default IClasse nome(String nome) {
		setNome(nome);
		return this;
	}

	default IClasse pacote(String pacote) {
		setPacote(pacote);
		return this;
	}

	default String getNomeCompleto() {
		return getPacote() + "." + getNome();
	}
	
	/**
	 * Same as getNomeCompleto, but the name first passes through MapDadosPlanilhaUtil.removeList.
	 */
	default String getNomeCompletoSemList() {
		return getPacote() + "." + MapDadosPlanilhaUtil.removeList(getNome());
	}
}
