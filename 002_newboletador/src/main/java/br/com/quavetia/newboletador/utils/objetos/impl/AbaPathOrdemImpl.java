package br.com.quavetia.newboletador.utils.objetos.impl;

import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;

/**
 * Implementação simples de {@link IAbaPathOrdem}.
 *
 */
public class AbaPathOrdemImpl implements IAbaPathOrdem {

	/** Aba. */
	private String aba;

	/** Path. */
	private String path;

	/** Ordem. */
	private Integer ordem;

	/** Construtor padrão. */
	public AbaPathOrdemImpl() {

		// padrão.
	}

	/** {@inheritDoc} */
	public int compareTo(IAbaPathOrdem o) {

		// Orders by aba, then path, then ordem. Any of the three being null on either side throws
		// NullPointerException, so all must be set before sorting.
		int result = this.getAba().compareTo(o.getAba());
		if (result == 0) {
			result = this.getPath().compareTo(o.getPath());
			// Only reached when aba and path both tie. For example, two entries with the same aba
			// and path and ordem 1 and 2 sort as 1 before 2.
			if (result == 0) {
				result = this.getOrdem().compareTo(o.getOrdem());
			}
		}

		// Returns zero only when all three fields compare equal, so two entries differing only by
		// ordem are still kept apart in sorted sets.
		return result;
	}

	/**
	 * Getter de aba.
	 * 
	 * @return Valor do campo aba.
	 */
	public String getAba() {

		return this.aba;
	}

	/**
	 * Getter de path.
	 * 
	 * @return Valor do campo path.
	 */
	public String getPath() {

		return this.path;
	}

	/**
	 * Getter de ordem.
	 * 
	 * @return Valor do campo ordem.
	 */
	public Integer getOrdem() {

		return this.ordem;
	}

	/**
	 * Setter do campo aba.
	 * 
	 * @param aba
	 *            Novo valor para aba.
	 */
	public void setAba(String aba) {

		this.aba = aba;
	}

	/**
	 * Setter do campo path.
	 * 
	 * @param path
	 *            Novo valor para path.
	 */
	public void setPath(String path) {

		this.path = path;
	}

	/**
	 * Setter do campo ordem.
	 * 
	 * @param ordem
	 *            Novo valor para ordem.
	 */
	public void setOrdem(Integer ordem) {

		this.ordem = ordem;
	}

	/** {@inheritDoc} */
	public IAbaPathOrdem aba(String aba) {

		// The fluent setters return this same instance rather than a copy, so chained calls all
		// mutate one object.
		this.setAba(aba);
		return this;
	}

	/** {@inheritDoc} */
	public IAbaPathOrdem path(String path) {

		this.setPath(path);
		return this;
	}

	/** {@inheritDoc} */
	public IAbaPathOrdem ordem(Integer ordem) {

		this.setOrdem(ordem);
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		
		// Delegates to getPathCompleto, which is not declared in this class, so the text comes
		// from IAbaPathOrdem.
		return this.getPathCompleto();
	}
}
