/*
 * Fills a head.001.001 PartyIdentification42 from loader input, with ctryOfRes and nm as Strings
 * and id as a nested Party10Choice. The Party10Choice object must already exist before it is
 * passed to setAtributo. getInstance gets the object through the shared map cache, and getCampos
 * and getClasseCampo describe the three fields. setAtributo type-checks and assigns one field per
 * call. Success and failure both go to the injected callback log, so setLog and setMapCache must
 * be set before any of these calls.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.head_001_001.Party10Choice;
import iso.std.iso._20022.tech.xsd.head_001_001.PartyIdentification42;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartyIdentification42Factory implements IXmlObjetoFactory<PartyIdentification42> {

	private static final String PARTYIDENTIFICATION42 = "iso.std.iso._20022.tech.xsd.head_001_001.PartyIdentification42";
	private static final String CTRYOFRES = "ctryOfRes";
	private static final String ID = "id";
	private static final String NM = "nm";
	private static final String CTRYOFRES_CLASSE = "java.lang.String";
	private static final String ID_CLASSE = "iso.std.iso._20022.tech.xsd.head_001_001.Party10Choice";
	private static final String NM_CLASSE = "java.lang.String";
	/**
	 * The logger is named after the built XML class, not this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(PartyIdentification42.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Weakly held field list that getCampos recreates on demand once it has been collected.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	/**
	 * Example: campo "nm" with "Fund A" calls setNm and then logOK. Campo "id" with the String
	 * "123" fails the Party10Choice check, logs a type error and leaves id as it was. Errors are
	 * passed to logErro, never thrown from here.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof PartyIdentification42) {
			PartyIdentification42 objetoPaiAux = (PartyIdentification42) objetoPai;
			// Field names must match exactly, and a null campo throws NullPointerException from
			// the String switch.
			switch (campo) {
			case CTRYOFRES:
				// Any String is accepted, including an empty one, because no length or format
				// check is done here.
				if (valor instanceof String) {
					String valorAux = (String) valor;

					objetoPaiAux.setCtryOfRes(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);

				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
				break;
			case ID:
				if (valor instanceof Party10Choice) {
					Party10Choice valorAux = (Party10Choice) valor;

					objetoPaiAux.setId(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);

				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Party10Choice");
					this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
				break;
			case NM:
				if (valor instanceof String) {
					String valorAux = (String) valor;

					objetoPaiAux.setNm(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);

				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
				break;
			default:
				// Reached for any unlisted name, which is logged as unmapped with the parent
				// unchanged.
				String msg = geraLogCampoNaoMapeado(campo);
				this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;

			}

		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "PartyIdentification42");
			this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

		}

	}

	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.head_001_001.PartyIdentification42";
	}

	@Override
	public PartyIdentification42 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		PartyIdentification42 newInstance = new PartyIdentification42();
		// The returned object is whatever the map cache gives back for this context, cast to
		// PartyIdentification42.
		return (PartyIdentification42) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);

	}

	@Override
	public String[] getCampos() {
		// The names come back in the order given by getCamposAux: ctryOfRes, id, nm. The same
		// array is shared between calls while it stays reachable, so callers should not modify it.
		String[] resultado = this.campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			this.campos = new WeakReference<String[]>(resultado);
		}
		// The local keeps the array strongly reachable until it is returned.
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { CTRYOFRES, ID, NM };
	}

	@Override
	public String getClasseCampo(String campo) {
		// ctryOfRes and nm both map to java.lang.String, so the class name alone does not tell the
		// two fields apart, and unknown names give null.
		switch (campo) {
		case CTRYOFRES:
			return CTRYOFRES_CLASSE;
		case ID:
			return ID_CLASSE;
		case NM:
			return NM_CLASSE;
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
		// setAtributo calls this callback on every path, so it must be non-null before the first
		// value arrives.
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
		return "PartyIdentification42Factory";
	}

}
