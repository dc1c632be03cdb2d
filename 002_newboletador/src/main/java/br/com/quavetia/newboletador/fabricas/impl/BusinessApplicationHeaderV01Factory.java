/*
 * Builds BusinessApplicationHeaderV01 objects field by field for the generic builder behind
 * IXmlObjetoFactory. It supports four keys: two String fields (bizSvc, msgDefIdr) and two
 * Party9Choice fields (fr, to). setAtributo checks the parent type and then the value type for the
 * chosen key, calls the setter and reports to ICallbackLog. Mismatches and unknown keys are
 * reported as errors wrapped in BoletadorException and are never thrown. getCampos and
 * getClasseCampo advertise the keys and their expected classes, and getInstance lets IMapCache
 * decide which header instance is returned. The callback and the cache must be set through setLog
 * and setMapCache before any of this runs.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.head_001_001.BusinessApplicationHeaderV01;
import iso.std.iso._20022.tech.xsd.head_001_001.Party9Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusinessApplicationHeaderV01Factory implements IXmlObjetoFactory<BusinessApplicationHeaderV01> {

	private static final String BUSINESSAPPLICATIONHEADERV01 = "iso.std.iso._20022.tech.xsd.head_001_001.BusinessApplicationHeaderV01";

	/**
	 * Field keys here must match the cases in setAtributo, the array in getCamposAux and the
	 * switch in getClasseCampo, so adding a field means editing all three.
	 */
	private static final String BIZSVC = "bizSvc";

	private static final String FR = "fr";

	private static final String MSGDEFIDR = "msgDefIdr";

	private static final String TO = "to";

	private static final String BIZSVC_CLASSE = "java.lang.String";

	private static final String FR_CLASSE = "iso.std.iso._20022.tech.xsd.head_001_001.Party9Choice";

	private static final String MSGDEFIDR_CLASSE = "java.lang.String";

	private static final String TO_CLASSE = "iso.std.iso._20022.tech.xsd.head_001_001.Party9Choice";

	/**
	 * Logger named for the header class, not for this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(BusinessApplicationHeaderV01.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	private Reference<String[]> campos = new WeakReference<String[]>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof BusinessApplicationHeaderV01) {
			BusinessApplicationHeaderV01 objetoPaiAux = (BusinessApplicationHeaderV01) objetoPai;
			// A null campo makes the String switch throw NullPointerException.
			switch (campo) {
			case BIZSVC:
				// Only a String is accepted; a number or other object for bizSvc is logged as a
				// type error and that field is left unchanged.
				if (valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setBizSvc(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case FR:
				// fr and to share the Party9Choice type, so nothing here checks that they receive
				// different value objects.
				if (valor instanceof Party9Choice) {
					Party9Choice valorAux = (Party9Choice) valor;
					objetoPaiAux.setFr(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Party9Choice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case MSGDEFIDR:
				if (valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setMsgDefIdr(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case TO:
				if (valor instanceof Party9Choice) {
					Party9Choice valorAux = (Party9Choice) valor;
					objetoPaiAux.setTo(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Party9Choice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BusinessApplicationHeaderV01");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return BUSINESSAPPLICATIONHEADERV01;
	}

	@Override
	public BusinessApplicationHeaderV01 getInstance(Integer linha, String aba, Object objetoPai, String campo,
			Object valor) {
		BusinessApplicationHeaderV01 newInstance = new BusinessApplicationHeaderV01();
		// The object returned by the cache, not necessarily newInstance, goes back to the caller,
		// cast to the header type.
		return (BusinessApplicationHeaderV01) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		// This is the order callers of getCampos see: bizSvc, fr, msgDefIdr, to.
		return new String[] { BIZSVC, FR, MSGDEFIDR, TO };
	}

	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
		case BIZSVC:
			return BIZSVC_CLASSE;
		case FR:
			return FR_CLASSE;
		case MSGDEFIDR:
			return MSGDEFIDR_CLASSE;
		case TO:
			return TO_CLASSE;
		default:
			return null;
		}
	}

	@Override
	public ICallbackLog getLog() {
		return callbackLog;
	}

	@Override
	public void setLog(ICallbackLog log) {
		callbackLog = log;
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
		return "BusinessApplicationHeaderV01Factory";
	}
}
