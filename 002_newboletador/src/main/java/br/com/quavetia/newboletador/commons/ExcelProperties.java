package br.com.quavetia.newboletador.commons;

import br.com.quavetia.newboletador.utils.commons.AnbimaProperties;

/**
 * Classe que representa as configuracoes do modulo conversor de arquivo Excel.
 *
 */
public class ExcelProperties extends AnbimaProperties {

	private static final long serialVersionUID = 1L;

	/**
	 * Metodo responsavel por inicializar o objeto de configuracao
	 */
	public ExcelProperties() {
		// Only the password key is loaded from system properties, so any other key read through
		// getValor depends on what the base class already holds.
		loadSystemProperties(Propriedade.SENHA.getChave());
	}

	/**
	 * Metodo responsavel por obter o valor da propriedade passada
	 */
	public String getValor(Propriedade propriedade) {
		// Looks up by the enum's key string, so an added constant needs its key to match the
		// system property name exactly.
		return getValor(propriedade.getChave());
	}

	/**
	 * Enum para demarcar as propriedades as chaves respectivas de cada uma delas
	 */
	public enum Propriedade {

		// @formatter:off
		SENHA("br.com.anbima.arquivo.xls.password");
		// @formatter:on

		private final String chave;

		/**
		 * Each constant holds the system property name as its key.
		 */
		private Propriedade(String chave) {
			this.chave = chave;
		}

		public String getChave() {
			return chave;
		}

	}

}
