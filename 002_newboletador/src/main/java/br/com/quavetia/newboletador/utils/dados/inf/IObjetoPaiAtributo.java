/*
 * Comparable pair of parent-object name and attribute name. getPath joins them with a slash, so
 * cliente and nome give cliente/nome.
 */
package br.com.quavetia.newboletador.utils.dados.inf;

public interface IObjetoPaiAtributo extends Comparable<IObjetoPaiAtributo> {

	String getObjetoPai();
	
	String getAtributo();
	
	void setObjetoPai(String objetoPai);
	
	void setAtributo(String atributo);
	
	default String getPath () {
		return getObjetoPai() + "/" + getAtributo();
	}
}
