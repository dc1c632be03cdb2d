/*
 * Fills PreferenceToIncome2Choice objects, which hold either a code (cd, a
 * PreferenceToIncome1Code) or a proprietary identification (prtry, a GenericIdentification20).
 * setAtributo checks the parent and value types and calls setCd or setPrtry, sending both
 * successes and failures to callbackLog instead of throwing. isChoice returns true and
 * getAlternativas answers for a key, so callers can treat the fields as alternatives; getCampos
 * and getClasseCampo publish the keys and their expected classes. getInstance passes a new, empty
 * object to mapCache and returns what the cache hands back, so setLog and setMapCache must be
 * called first.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome1Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome2Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreferenceToIncome2ChoiceFactory implements IXmlObjetoFactory<PreferenceToIncome2Choice> {

	private static final String PREFERENCETOINCOME2CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome2Choice";

	/**
	 * Keys matched exactly by the switches in setAtributo and getClasseCampo.
	 */
	private static final String CD = "cd";
	private static final String PRTRY = "prtry";

	private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome1Code";
	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";

	private static final Logger log = LoggerFactory.getLogger(PreferenceToIncome2Choice.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * Weak cache of the key array, rebuilt by getCampos after collection.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@SuppressWarnings("incomplete-switch")
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		// A parent of the wrong type, or null, is logged; nothing is set and campo is not read.
		if (objetoPai instanceof PreferenceToIncome2Choice) {
			PreferenceToIncome2Choice objetoPaiAux = (PreferenceToIncome2Choice) objetoPai;

			// Each call sets only the named field and leaves the other alternative as it is, so
			// the caller decides which one gets filled; a null campo throws NullPointerException
			// here.
			switch (campo) {
			case CD:
				// A constant built by PreferenceToIncome1CodeFactory has this type and is
				// accepted; a raw String code does not pass the check and is logged as an error.
				if (valor instanceof PreferenceToIncome1Code) {
					PreferenceToIncome1Code valorAux = (PreferenceToIncome1Code) valor;
					objetoPaiAux.setCd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "PreferenceToIncome1Code");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case PRTRY:
				if (valor instanceof GenericIdentification20) {
					GenericIdentification20 valorAux = (GenericIdentification20) valor;
					objetoPaiAux.setPrtry(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Any key other than cd or prtry is logged as unmapped.
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "PreferenceToIncome2Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return PREFERENCETOINCOME2CHOICE;
	}

	@Override
	public PreferenceToIncome2Choice getInstance(Integer linha, String aba, Object objetoPai, String campo,
			Object valor) {
		PreferenceToIncome2Choice newInstance = new PreferenceToIncome2Choice();
		return (PreferenceToIncome2Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getAlternativas(String campo) {
		// Delegates to getAlternativasAux with the same key; the array returned depends on that
		// method.
		return getAlternativasAux(campo);
	}

	@Override
	public boolean isChoice() {
		return true;
	}

	@Override
	public String[] getCampos() {
		// Returns the shared array while it is reachable; otherwise builds {cd, prtry} anew.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { CD, PRTRY };
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public String getClasseCampo(String campo) {
		// e.g. cd gives the PreferenceToIncome1Code class name, prtry the GenericIdentification20
		// one, and any other key null.
		switch (campo) {
		case CD:
			return CD_CLASSE;
		case PRTRY:
			return PRTRY_CLASSE;
		}
		return null;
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
		return "PreferenceToIncome2ChoiceFactory";
	}
}
