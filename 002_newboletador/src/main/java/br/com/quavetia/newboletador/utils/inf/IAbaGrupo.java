/*
 * Tab and group pair with fluent setters and a natural ordering, usable as a sorted or map key.
 */
package br.com.quavetia.newboletador.utils.inf;

public interface IAbaGrupo extends Comparable<IAbaGrupo> {

	String getAba();
	
	void setAba(String aba);

	default IAbaGrupo aba (String aba) {
		setAba(aba);
		return this;
	}
	
	String getGrupo();
	
	void setGrupo(String grupo);

	default IAbaGrupo grupo (String grupo) {
		setGrupo(grupo);
		return this;
	}
	
	/**
	 * Orders by aba and then by grupo. Both must be non-null on each side, or String.compareTo
	 * throws NullPointerException.
	 */
	@Override
	default int compareTo(IAbaGrupo o) {
		int result = this.getAba().compareTo(o.getAba());
		if (result == 0) {
			result = this.getGrupo().compareTo(o.getGrupo());
		}
		return result;
	}
}
