/*
 * Creates FormOfSecurity2Choice objects and sets either of their two alternatives: cd as a
 * FormOfSecurity1Code or prtry as a GenericIdentification20. Each attempt is reported to an
 * ICallbackLog. getInstance gives a fresh object to the IMapCache and returns the cache's result,
 * and setAtributo then fills it. isChoice marks the type as a choice, and getAlternativas passes
 * the field to getAlternativasAux, which comes from IXmlObjetoFactory. setLog and setMapCache must
 * both be set first, since their fields are used without null checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity1Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormOfSecurity2ChoiceFactory implements IXmlObjetoFactory<FormOfSecurity2Choice> {

	private static final String FORMOFSECURITY2CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity2Choice";

	private static final String CD = "cd";

	private static final String PRTRY = "prtry";

	private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity1Code";

	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";

	private static final Logger log = LoggerFactory.getLogger(FormOfSecurity2Choice.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * Accepts cd only as a FormOfSecurity1Code object, so a String holding a code's text is
	 * rejected and logged as an error. Any other parent type, field name or value type also ends
	 * in logErro with a BoletadorException, and nothing is thrown. For example, "prtry" with a
	 * GenericIdentification20 calls setPrtry and then logOK. A null campo throws
	 * NullPointerException from the switch.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		if (objetoPai instanceof FormOfSecurity2Choice) {
			FormOfSecurity2Choice objetoPaiAux = (FormOfSecurity2Choice) objetoPai;

			switch (campo) {
			case CD:
				if (valor instanceof FormOfSecurity1Code) {
					FormOfSecurity1Code valorAux = (FormOfSecurity1Code) valor;
					objetoPaiAux.setCd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "FormOfSecurity1Code");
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
			String msg = geraLogCampoDeOutroTipo(objetoPai, "FormOfSecurity2Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}

	}

	@Override
	public String getNome() {
		return FORMOFSECURITY2CHOICE;
	}

	@Override
	public FormOfSecurity2Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		FormOfSecurity2Choice newInstance = new FormOfSecurity2Choice();
		return (FormOfSecurity2Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
	 * Weakly held field-name array; when it has been collected, getCampos builds a new one.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	/**
	 * Callers share the returned array while it is cached, so changing it affects every later
	 * caller.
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
	 * Gives the fully qualified class expected for cd or prtry, and null for any other name.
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
		return FormOfSecurity2ChoiceFactory.class.getSimpleName();
	}

}
