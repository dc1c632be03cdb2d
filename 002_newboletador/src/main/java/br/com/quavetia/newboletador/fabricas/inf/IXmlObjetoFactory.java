/*
 * Defines factories that produce a T from an iterator, a worksheet tab, a parent object, a field
 * name and a value, each holding a log callback and a cache through their setters. The default
 * methods build the log-message text and a field-list model. A factory that returns names from
 * getCampos is not an attribute, and its alternatives come from that list. A factory that returns
 * null there counts as an attribute.
 */
package br.com.quavetia.newboletador.fabricas.inf;

import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

public interface IXmlObjetoFactory<T> {
	public String getNome();

	public T getInstance(Integer iterador, String aba, Object objetoPai, String campo,
			Object valor);

	default void setAtributo(Integer iterador, String aba, Object objetoPai, String campo,
			Object valor) {

	};

	public void setLog(ICallbackLog log);

	public ICallbackLog getLog();

	public void setMapCache(IMapCache mapCache);

	public IMapCache getMapCache();

	default String geraLogCampoNaoMapeado(String campo) {
		final String msg;
		{
			StringBuilder sb = new StringBuilder(100);
			sb.append("O atributo ");
			sb.append(campo);
			sb.append(" n\u00e3o est\u00e1 mapeado para ser setado!");
			msg = sb.toString();
		}
		return msg;
	}

	default String geraLogCampoDeOutroTipo(Object objetoPai, String nome) {
		final StringBuilder sb = new StringBuilder(100);
		sb.append("O objetoPai \u00e9 do tipo ");
		if (objetoPai != null) {
			sb.append(objetoPai.getClass().getName());
		} else {
			sb.append("null");
		}
		sb.append(" e n\u00e3o do tipo SecurityIdentification14");
		return sb.toString();
	}

	default String geraLogValorCampoOutroTipo(Object valor, String nomeAlvo) {
		final StringBuilder sb = new StringBuilder(100);
		sb.append("O valor informado ");
		sb.append(valor);
		sb.append(" \u00e9 do tipo ");
		if (valor != null) {
			sb.append(valor.getClass().getName());
		} else {
			sb.append("null");
		}
		sb.append(" e n\u00e3o do tipo ");
		sb.append(nomeAlvo);
		return sb.toString();
	}

	default String[] getAlternativas(String string) {
		return null;
	}

	default String[] getCampos() {
		return null;
	}

	/**
	 * True only while getCampos returns null, so an override of getCampos that returns an array
	 * makes the factory a non-attribute.
	 */
	default boolean isAtributo() {
		return getCampos() == null;
	}

	default String getClasseCampo(String string) {
		return null;
	}

	/**
	 * Returns every name in getCampos except campo, e.g. {"a","b","c"} with "b" gives {"a","c"};
	 * returns null when either is null or fewer than two names exist. The result has one slot
	 * fewer than the list, so a campo that is not in the list throws
	 * ArrayIndexOutOfBoundsException.
	 */
	default String[] getAlternativasAux(String campo) {
		final String[] campos = getCampos();
		if (campos != null && campo != null && campos.length > 1) {
			final String[] result = new String[campos.length - 1];
			int k = 0;
			for (int i = 0; i < campos.length; i++) {
				if (!campo.equals(campos[i])) {
					result[k] = campos[i];
					k++;
				}
			}
			return result;
		}
		return null;
	}

	default boolean isChoice() {
		return false;
	}

	default int indexOf(Object objetoPai, String nomeCampo, Object object) {
		return -1;
	}

	default boolean isDentroArray(String tipo) {
		return false;
	}
}
