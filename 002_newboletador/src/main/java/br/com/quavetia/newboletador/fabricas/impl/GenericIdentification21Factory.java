/*
 * Builds GenericIdentification21 objects from the semt.003.001 schema, which hold a String id and
 * a nested GenericIdentification20 under tp. After setLog and setMapCache, callers get an object
 * from getInstance and assign fields by key through setAtributo, with every result reported to
 * callbackLog. The tp value must already be a GenericIdentification20 object, for example one
 * built and filled through GenericIdentification20Factory, before it is set here. getCampos and
 * getClasseCampo expose the two keys and their types, and both must stay in line with the switch
 * in setAtributo.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification21;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericIdentification21Factory implements IXmlObjetoFactory<GenericIdentification21> {
	private final static String GENERICIDENTIFICATION21 = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification21";
	private final static String ID = "id";
	private final static String TP = "tp";

	private final static String ID_CLASSE = "java.lang.String";
	/**
	 * getClasseCampo reports this object type for tp, telling callers that a nested
	 * GenericIdentification20 is needed rather than a String.
	 */
	private final static String TP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";

	private final static Logger log = LoggerFactory.getLogger(GenericIdentification21.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	/**
	 * The weak reference begins empty, so the two-key array is created lazily on first use.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof GenericIdentification21) {
			GenericIdentification21 objetoPaiAux = (GenericIdentification21) objetoPai;
			// A null campo makes this switch throw NullPointerException; any other unmatched key
			// goes to default and is logged.
			switch (campo) {
			case ID:
				if (valor instanceof java.lang.String) {
					java.lang.String valorAux = (java.lang.String) valor;
					objetoPaiAux.setId(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case TP:
				// A String or null given for tp fails this test, is logged as an error, and leaves
				// tp unchanged.
				if (valor instanceof iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20) {
					iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20 valorAux = (iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20) valor;
					objetoPaiAux.setTp(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					// The expected-type label passed here is the simple class name, whereas
					// getClasseCampo returns the fully qualified one.
					String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		} else {
			// Reached when objetoPai is null or of another class, for instance a
			// GenericIdentification20 passed by mistake.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "GenericIdentification21");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return GENERICIDENTIFICATION21;
	}

	@Override
	public GenericIdentification21 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		GenericIdentification21 newInstance = new GenericIdentification21();
		// A new GenericIdentification21 is offered to the cache along with the call context, and
		// the cached result is cast back to this type.
		return (GenericIdentification21) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// While any holder keeps the array alive, each call returns that same instance; otherwise
		// a fresh {id, tp} array is cached.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { ID, TP };
	}

	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
		case ID:
			return ID_CLASSE;
		case TP:
			return TP_CLASSE;
		default:
			// null marks a key this factory does not handle.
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
		return "GenericIdentification21Factory";
	}
}
