/*
 * Fills GenericIdentification20 objects from the semt.003.001 schema with three String fields (id,
 * issr, schmeNm), logging each outcome through an injected callback. A caller sets the log and map
 * cache, gets an object from getInstance, then calls setAtributo once per key with that object as
 * objetoPai. Every failure, whether a wrong parent type, a wrong value type or an unknown key, is
 * reported through callbackLog.logErro rather than thrown. The only exceptions raised here come
 * from a null campo or from using the factory before its collaborators are set. The objects built
 * here are also the value type that GenericIdentification21Factory expects for its tp field.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericIdentification20Factory implements IXmlObjetoFactory<GenericIdentification20> {
	/**
	 * This name is what getNome exposes, and it matches the built class's fully qualified name.
	 */
	private final static String GENERICIDENTIFICATION20 = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";
	private final static String ID = "id";
	private final static String ISSR = "issr";
	private final static String SCHMENM = "schmeNm";

	/**
	 * All three fields are plain Strings, unlike GenericOrganisationIdentification1Factory, where
	 * schmeNm is a choice object.
	 */
	private final static String ID_CLASSE = "java.lang.String";
	private final static String ISSR_CLASSE = "java.lang.String";
	private final static String SCHMENM_CLASSE = "java.lang.String";

	/**
	 * Taking the model class for the logger groups the log output under GenericIdentification20.
	 */
	private final static Logger log = LoggerFactory.getLogger(GenericIdentification20.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	/**
	 * A cleared weak reference means getCampos must rebuild the key array on its first call or
	 * after the array has been collected.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof GenericIdentification20) {
			GenericIdentification20 objetoPaiAux = (GenericIdentification20) objetoPai;
			// The key strings must match the constants exactly; a null key throws
			// NullPointerException from the String switch.
			switch (campo) {
			case ID:
				// Only a real String passes; null or other types such as numbers from a sheet cell
				// are reported, and the field is left unchanged.
				if (valor instanceof java.lang.String) {
					java.lang.String valorAux = (java.lang.String) valor;
					objetoPaiAux.setId(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case ISSR:
				if (valor instanceof java.lang.String) {
					java.lang.String valorAux = (java.lang.String) valor;
					objetoPaiAux.setIssr(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case SCHMENM:
				if (valor instanceof java.lang.String) {
					java.lang.String valorAux = (java.lang.String) valor;
					// schmeNm here takes a String, so callers must not pass a scheme-name choice
					// object as they would for the head.001.001 organisation type.
					objetoPaiAux.setSchmeNm(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Reporting the unknown key lets a batch continue past misnamed columns.
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "GenericIdentification20");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return GENERICIDENTIFICATION20;
	}

	@Override
	public GenericIdentification20 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		GenericIdentification20 newInstance = new GenericIdentification20();
		// The freshly built object is only a candidate; whatever mapCache.getInstance returns for
		// this position is what the caller receives.
		return (GenericIdentification20) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// Returns the cached key array if it still exists, otherwise rebuilds it; either way the
		// contents are id, issr and schmeNm in that order.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { ID, ISSR, SCHMENM };
	}

	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
		case ID:
			return ID_CLASSE;
		case ISSR:
			return ISSR_CLASSE;
		case SCHMENM:
			return SCHMENM_CLASSE;
		default:
			// A null result means the key is not one of the three handled by setAtributo.
			return null;
		}
	}

	@Override
	public ICallbackLog getLog() {
		return callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache) {
		this.mapCache = mapCache;
	}

	@Override
	public String toString() {
		return "GenericIdentification20Factory";
	}
}
