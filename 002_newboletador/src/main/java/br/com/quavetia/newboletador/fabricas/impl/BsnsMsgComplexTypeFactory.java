/*
 * Assembles BsnsMsgComplexType objects from two parts, an application header (appHdr) and a
 * semt.003 Document, for the generic builder behind IXmlObjetoFactory. setAtributo dispatches on
 * the field key, checks the value's type and calls the matching setter. Every outcome is sent to
 * ICallbackLog instead of being thrown, including a wrong parent, a wrong value type and an
 * unknown key. getCampos and getClasseCampo let the builder discover the two keys and the class
 * each one expects, and getInstance routes a new object through IMapCache. Both the log callback
 * and the cache have to be injected before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import com.sistemagalgo.schemaposicaoativos.BsnsMsgComplexType;

import iso.std.iso._20022.tech.xsd.head_001_001.BusinessApplicationHeaderV01;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BsnsMsgComplexTypeFactory implements IXmlObjetoFactory<BsnsMsgComplexType> {

	private static final String BSNSMSGCOMPLEXTYPE = "com.sistemagalgo.schemaposicaoativos.BsnsMsgComplexType";

	private static final String APPHDR = "appHdr";

	private static final String DOCUMENT = "document";

	private static final String APPHDR_CLASSE = "iso.std.iso._20022.tech.xsd.head_001_001.BusinessApplicationHeaderV01";

	private static final String DOCUMENT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Document";

	/**
	 * Uses the message type's class as the logger name, so messages from this factory share that
	 * logger.
	 */
	private static final Logger log = LoggerFactory.getLogger(BsnsMsgComplexType.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * Weakly held list of field keys; once the garbage collector clears it, getCampos builds a new
	 * array.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof BsnsMsgComplexType) {
			BsnsMsgComplexType objetoPaiAux = (BsnsMsgComplexType) objetoPai;
			// Keys are matched exactly and case-sensitively; a null campo throws
			// NullPointerException from the switch.
			switch (campo) {
			case APPHDR:
				if (valor instanceof BusinessApplicationHeaderV01) {
					BusinessApplicationHeaderV01 valorAux = (BusinessApplicationHeaderV01) valor;
					objetoPaiAux.setAppHdr(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "BusinessApplicationHeaderV01");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case DOCUMENT:
				// Document here is the semt_003_001 class imported above; a Document from another
				// schema package fails this check and is logged as a wrong type.
				if (valor instanceof Document) {
					Document valorAux = (Document) valor;
					objetoPaiAux.setDocument(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Document");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		} else {
			// The value is not applied when the parent has the wrong type; only the error callback
			// runs.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BsnsMsgComplexType");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return BSNSMSGCOMPLEXTYPE;
	}

	@Override
	public BsnsMsgComplexType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		BsnsMsgComplexType newInstance = new BsnsMsgComplexType();
		return (BsnsMsgComplexType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
		return new String[] { APPHDR, DOCUMENT };
	}

	@Override
	public String getClasseCampo(String campo) {
		// Returns null for any key not in getCampos; a null key throws NullPointerException from
		// the switch.
		switch (campo) {
		case APPHDR:
			return APPHDR_CLASSE;
		case DOCUMENT:
			return DOCUMENT_CLASSE;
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
		return "BsnsMsgComplexTypeFactory";
	}
}
