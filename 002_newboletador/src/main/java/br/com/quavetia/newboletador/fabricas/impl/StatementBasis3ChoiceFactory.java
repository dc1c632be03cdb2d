/*
 * Fills StatementBasis3Choice objects, which carry a code (cd) or a proprietary identification
 * (prtry). getInstance creates an empty choice and passes it through IMapCache. setAtributo takes
 * one key and an already-built value, checks its class, calls the matching setter and reports the
 * result through ICallbackLog. getCampos, getClasseCampo and getAlternativas describe the two keys
 * so a caller can build the child value first, and isChoice flags the object as a choice. setLog
 * and setMapCache must run before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis1Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis3Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatementBasis3ChoiceFactory implements IXmlObjetoFactory<StatementBasis3Choice> {

	private static final String STATEMENTBASIS3CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis3Choice";

	/**
	 * cd expects a StatementBasis1Code and prtry a GenericIdentification20, as getClasseCampo
	 * reports.
	 */
	private static final String CD = "cd";
	private static final String PRTRY = "prtry";

	private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis1Code";
	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";

	private static final Logger log = LoggerFactory.getLogger(StatementBasis3Choice.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	private Reference<String[]> campos = new WeakReference<>(null);

	/**
	 * Errors are logged, never thrown: a wrong parent, a wrong value class or an unknown key each
	 * becomes a BoletadorException handed to logErro. A null campo throws NullPointerException
	 * from the String switch. Setting one alternative here does not clear the other.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof StatementBasis3Choice) {
			StatementBasis3Choice objetoPaiAux = (StatementBasis3Choice) objetoPai;
			switch (campo) {
			case CD:
				if (valor instanceof StatementBasis1Code) {
					StatementBasis1Code valorAux = (StatementBasis1Code) valor;
					objetoPaiAux.setCd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "StatementBasis1Code");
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
				break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "StatementBasis3Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return STATEMENTBASIS3CHOICE;
	}

	@Override
	public StatementBasis3Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		// A new empty choice is created on every call; the caller gets whatever mapCache returns,
		// cast to StatementBasis3Choice.
		StatementBasis3Choice newInstance = new StatementBasis3Choice();
		return (StatementBasis3Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
	 * Same weak caching as Statement20Factory: the shared array is rebuilt only after the
	 * reference has been cleared.
	 */
	@Override
	public String[] getCampos() {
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

	/**
	 * An unknown key returns null; a null key throws NullPointerException.
	 */
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
		case CD:
			return CD_CLASSE;
		case PRTRY:
			return PRTRY_CLASSE;
		default:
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
		return "StatementBasis3ChoiceFactory";
	}

}
