/*
 * Builds GenericOrganisationIdentification1 objects from the head.001.001 schema, which hold two
 * String fields and a scheme-name choice object. setLog and setMapCache must run before
 * getInstance or setAtributo, since both fields are dereferenced without checks. A caller gets an
 * object from getInstance and then sets id, issr and schmeNm by key through setAtributo. Each call
 * either applies the value and logs success, or logs an error with a BoletadorException and
 * changes nothing; nothing is thrown unless campo is null. getCampos and getClasseCampo expose the
 * same three keys with their type names.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.head_001_001.GenericOrganisationIdentification1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericOrganisationIdentification1Factory
		implements IXmlObjetoFactory<GenericOrganisationIdentification1> {
	/**
	 * getNome returns this value, which is the fully qualified name of the head.001.001 class
	 * rather than a semt.003.001 one.
	 */
	private final static String GENERICORGANISATIONIDENTIFICATION1 = "iso.std.iso._20022.tech.xsd.head_001_001.GenericOrganisationIdentification1";
	private final static String ID = "id";
	private final static String ISSR = "issr";
	private final static String SCHMENM = "schmeNm";

	private final static String ID_CLASSE = "java.lang.String";
	private final static String ISSR_CLASSE = "java.lang.String";
	/**
	 * schmeNm is typed as an OrganisationIdentificationSchemeName1Choice object, so a plain String
	 * scheme name is rejected, unlike the semt factories, whose schmeNm keys take Strings.
	 */
	private final static String SCHMENM_CLASSE = "iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentificationSchemeName1Choice";

	/**
	 * Log entries are grouped under the model class name, not the factory's.
	 */
	private final static Logger log = LoggerFactory.getLogger(GenericOrganisationIdentification1.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	/**
	 * The key array is built lazily and can be collected once unused, after which getCampos simply
	 * builds it again.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof GenericOrganisationIdentification1) {
			GenericOrganisationIdentification1 objetoPaiAux = (GenericOrganisationIdentification1) objetoPai;
			// Keys must match exactly; a null campo throws NullPointerException before any logging
			// happens.
			switch (campo) {
			case ID:
				// For example, valor "ABC" calls setId("ABC") and logs success, while valor null
				// fails this test and logs an error without touching id.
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
				// The choice object must already be built and filled before it is passed here; a
				// String such as a scheme code fails this test and is logged as an error.
				if (valor instanceof iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentificationSchemeName1Choice) {
					iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentificationSchemeName1Choice valorAux = (iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentificationSchemeName1Choice) valor;
					objetoPaiAux.setSchmeNm(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					// The type label is the simple class name of the expected choice type.
					String msg = geraLogValorCampoOutroTipo(valor, "OrganisationIdentificationSchemeName1Choice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				// Unrecognised keys are logged rather than thrown, so remaining fields can still
				// be processed.
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		} else {
			// Also reached for a null parent, or for an object of a same-named class from another
			// schema package, because instanceof checks the exact imported type.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "GenericOrganisationIdentification1");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return GENERICORGANISATIONIDENTIFICATION1;
	}

	@Override
	public GenericOrganisationIdentification1 getInstance(Integer linha, String aba, Object objetoPai, String campo,
			Object valor) {
		// Each call creates a new candidate object, and the map cache receives it together with
		// the row, tab, parent, field and value.
		GenericOrganisationIdentification1 newInstance = new GenericOrganisationIdentification1();
		// The returned object is whatever the cache supplies for this context, cast to the
		// organisation identification type.
		return (GenericOrganisationIdentification1) mapCache.getInstance(linha, aba, objetoPai, campo, valor,
				newInstance);
	}

	@Override
	public String[] getCampos() {
		// Returns the shared array while it is still reachable, otherwise rebuilds {id, issr,
		// schmeNm} and keeps a weak reference to it.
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
		// Only these three keys map to a type; the names must match the switch cases in
		// setAtributo.
		switch (campo) {
		case ID:
			return ID_CLASSE;
		case ISSR:
			return ISSR_CLASSE;
		case SCHMENM:
			return SCHMENM_CLASSE;
		default:
			// null signals a key that setAtributo would report through its default branch.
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
		return "GenericOrganisationIdentification1Factory";
	}
}
