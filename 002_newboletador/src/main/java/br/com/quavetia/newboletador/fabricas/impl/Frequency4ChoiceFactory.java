/*
 * Creates Frequency4Choice objects and fills one of their alternatives: cd as an
 * EventFrequency4Code or prtry as a GenericIdentification20. Each result is reported to an
 * ICallbackLog. getInstance passes a new object to the IMapCache and returns the cache's result,
 * and setAtributo then assigns fields to it after checking types. getCampos and getClasseCampo
 * describe the two fields, isChoice marks the type as a choice, and getAlternativas delegates to
 * getAlternativasAux from IXmlObjetoFactory. setLog and setMapCache must be called before
 * setAtributo or getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.EventFrequency4Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.Frequency4Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Frequency4ChoiceFactory implements IXmlObjetoFactory<Frequency4Choice> {

	private static final String FREQUENCY4CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.Frequency4Choice";

	private static final String CD = "cd";

	private static final String PRTRY = "prtry";

	private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.EventFrequency4Code";

	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";

	private static final Logger log = LoggerFactory.getLogger(Frequency4Choice.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * A value for cd must already be an EventFrequency4Code; its text is not converted here and is
	 * logged as an error instead. For example, "cd" with an EventFrequency4Code constant calls
	 * setCd and then logOK, while "prtry" with a String calls logErro with the message from
	 * geraLogValorCampoOutroTipo. An unknown field or a parent that is not a Frequency4Choice is
	 * also only logged. A null campo throws NullPointerException from the switch.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		if (objetoPai instanceof Frequency4Choice) {
			Frequency4Choice objetoPaiAux = (Frequency4Choice) objetoPai;

			switch (campo) {
			case CD:
				if (valor instanceof EventFrequency4Code) {
					EventFrequency4Code valorAux = (EventFrequency4Code) valor;
					objetoPaiAux.setCd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "EventFrequency4Code");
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
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "Frequency4Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}

	}

	@Override
	public String getNome() {
		return FREQUENCY4CHOICE;
	}

	@Override
	public Frequency4Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		Frequency4Choice newInstance = new Frequency4Choice();
		return (Frequency4Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getAlternativas(String campo) {
		return getAlternativasAux(campo);
	}

	@Override
	public boolean isChoice() {
		return true;
	}

	/**
	 * Weak cache of the field-name array, rebuilt by getCampos after garbage collection clears it.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	/**
	 * Returns the same array while it is still reachable, so callers must treat it as read-only.
	 */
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
		return new String[] { CD, PRTRY };
	}

	/**
	 * Returns the class name a field's value must have; for example, "cd" gives the
	 * EventFrequency4Code class name, and unknown names give null.
	 */
	@Override
	public String getClasseCampo(String campo) {
		String retorno;

		switch (campo) {
		case CD:
			retorno = CD_CLASSE;
			break;
		case PRTRY:
			retorno = PRTRY_CLASSE;
			break;
		default:
			retorno = null;
		}

		return retorno;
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
		return Frequency4ChoiceFactory.class.getSimpleName();
	}

}
