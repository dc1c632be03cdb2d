/*
 * Fills the orgId element of a head.001.001 Party9Choice while the loader builds the XML tree.
 * getInstance obtains the object through the shared map cache. getCampos and getClasseCampo tell
 * the caller that orgId is the only field and that it expects a PartyIdentification42. setAtributo
 * type-checks the incoming value before calling the setter. Every outcome goes through the
 * injected callback log, so setLog and setMapCache must run before setAtributo or getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.head_001_001.Party9Choice;
import iso.std.iso._20022.tech.xsd.head_001_001.PartyIdentification42;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Party9ChoiceFactory implements IXmlObjetoFactory<Party9Choice> {

	private static final String PARTY9CHOICE = "iso.std.iso._20022.tech.xsd.head_001_001.Party9Choice";
	private static final String ORGID = "orgId";
	private static final String ORGID_CLASSE = "iso.std.iso._20022.tech.xsd.head_001_001.PartyIdentification42";
	/**
	 * The logger is named after the XML class being built rather than this factory, so its
	 * messages appear under that category.
	 */
	private static final Logger log = LoggerFactory.getLogger(Party9Choice.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Holds the field list only weakly, so getCampos rebuilds it whenever the collector has
	 * cleared it.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	/**
	 * Nothing is thrown from here: each error is wrapped in a BoletadorException, handed to
	 * logErro, and the parent is left unchanged. For example, campo "orgId" with a String value
	 * logs a type error naming PartyIdentification42, and a null value takes the same path because
	 * instanceof is false for null.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof Party9Choice) {
			Party9Choice objetoPaiAux = (Party9Choice) objetoPai;
			// Matching is exact and case-sensitive, so "orgid" reaches the default branch, and a
			// null campo makes the String switch throw NullPointerException.
			switch (campo) {
			case ORGID:
				if (valor instanceof PartyIdentification42) {
					PartyIdentification42 valorAux = (PartyIdentification42) valor;

					objetoPaiAux.setOrgId(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);

				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "PartyIdentification42");
					this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
				break;
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;

			}

		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "Party9Choice");
			this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

		}

	}

	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.head_001_001.Party9Choice";
	}

	@Override
	public Party9Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		Party9Choice newInstance = new Party9Choice();
		// Offers a freshly built instance, with its row, sheet and field context, to the map cache
		// and casts whatever comes back. A result of another type would raise ClassCastException
		// here.
		return (Party9Choice) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);

	}

	@Override
	public String[] getCampos() {
		String[] resultado = this.campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			this.campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { ORGID };
	}

	@Override
	public String getClasseCampo(String campo) {
		// Returns the fully qualified class expected for the field, or null for any name not
		// listed in getCamposAux.
		switch (campo) {
		case ORGID:
			return ORGID_CLASSE;
		default:
			return null;
		}
	}

	@Override
	public ICallbackLog getLog() {
		return this.callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return this.mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache) {
		this.mapCache = mapCache;
	}

	@Override
	public String toString() {
		return "Party9ChoiceFactory";
	}

}
