/*
 * Fills Statement20 objects field by field from values read at a given row (linha) and tab (aba),
 * and describes those fields to callers. getInstance creates a fresh Statement20 and passes it
 * through the shared IMapCache. setAtributo then takes one field key and an already-built value
 * per call, checks the value's runtime class, calls the matching setter and reports the outcome
 * through ICallbackLog. getCampos and getClasseCampo expose the same eleven keys and the class
 * expected for each, so a caller can build a child value before handing it in. setLog and
 * setMapCache must run first, since both fields start null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.DateAndDateTimeChoice;
import iso.std.iso._20022.tech.xsd.semt_003_001.Frequency4Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.Number3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.Statement20;
import iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.UpdateType2Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Statement20Factory implements IXmlObjetoFactory<Statement20> {

	/**
	 * Fully qualified class name that getNome returns.
	 */
	private static final String STATEMENT20 = "iso.std.iso._20022.tech.xsd.semt_003_001.Statement20";

	/**
	 * Field keys accepted by setAtributo and getClasseCampo and listed by getCampos; a key must
	 * match exactly, case included, or setAtributo reports it as unmapped.
	 */
	private static final String ACTVTYIND = "actvtyInd";
	private static final String AUDTDIND = "audtdInd";
	private static final String FRQCY = "frqcy";
	private static final String QRYREF = "qryRef";
	private static final String RPTNB = "rptNb";
	private static final String STMTBSIS = "stmtBsis";
	private static final String STMTDTTM = "stmtDtTm";
	private static final String STMTID = "stmtId";
	private static final String SUBACCTIND = "subAcctInd";
	private static final String TAXLOTIND = "taxLotInd";
	private static final String UPDTP = "updTp";
	

	/**
	 * Fully qualified class expected for each key, returned by getClasseCampo; Boolean and String
	 * are JDK types, the rest come from the semt_003_001 package.
	 */
	private static final String ACTVTYIND_CLASSE = "java.lang.Boolean";
	private static final String AUDTDIND_CLASSE = "java.lang.Boolean";
	private static final String FRQCY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Frequency4Choice";
	private static final String QRYREF_CLASSE = "java.lang.String";
	private static final String RPTNB_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Number3Choice";
	private static final String STMTBSIS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis3Choice";
	private static final String STMTDTTM_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.DateAndDateTimeChoice";
	private static final String STMTID_CLASSE = "java.lang.String";
	private static final String SUBACCTIND_CLASSE = "java.lang.Boolean";
	private static final String TAXLOTIND_CLASSE = "java.lang.Boolean";
	private static final String UPDTP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.UpdateType2Choice";

	/**
	 * Entries go under the Statement20 category rather than this factory's, and this logger is
	 * passed into every callbackLog call.
	 */
	private static final Logger log = LoggerFactory.getLogger(Statement20.class);

	/**
	 * Null until setLog runs, and setAtributo dereferences it on every path.
	 */
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Holds the key array weakly, so the garbage collector may clear it once no caller keeps it,
	 * and getCampos then rebuilds it; it starts as a reference to null so the first call builds
	 * it.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	/**
	 * Never throws for bad input: a wrong parent type, an unknown key or a value of the wrong
	 * class each becomes a BoletadorException handed to logErro, and the parent is left unchanged.
	 * A null campo does throw NullPointerException, because a switch on a String dereferences it.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		// A null objetoPai fails instanceof and takes the error branch at the end.
		if (objetoPai instanceof Statement20) {
			Statement20 objetoPaiAux = (Statement20) objetoPai;
			switch (campo) {
			case ACTVTYIND:
				// A null valor also fails instanceof, so no field can be cleared to null through
				// this method.
				if (valor instanceof Boolean) {
					Boolean valorAux = (Boolean) valor;
					objetoPaiAux.setActvtyInd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					// The second argument is the expected type's simple name, used in the error
					// message.
					String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case AUDTDIND:
				if (valor instanceof Boolean) {
					Boolean valorAux = (Boolean) valor;
					objetoPaiAux.setAudtdInd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case FRQCY:
				if (valor instanceof Frequency4Choice) {
					Frequency4Choice valorAux = (Frequency4Choice) valor;
					objetoPaiAux.setFrqcy(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Frequency4Choice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case QRYREF:
				if (valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setQryRef(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Example: campo "rptNb" with a Number3Choice sets it and logs OK; the same key with
			// the Integer 3 fails instanceof and logs an error naming Number3Choice.
			case RPTNB:
				if (valor instanceof Number3Choice) {
					Number3Choice valorAux = (Number3Choice) valor;
					objetoPaiAux.setRptNb(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Number3Choice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case STMTBSIS:
				if (valor instanceof StatementBasis3Choice) {
					StatementBasis3Choice valorAux = (StatementBasis3Choice) valor;
					objetoPaiAux.setStmtBsis(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "StatementBasis3Choice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case STMTDTTM:
				if (valor instanceof DateAndDateTimeChoice) {
					DateAndDateTimeChoice valorAux = (DateAndDateTimeChoice) valor;
					objetoPaiAux.setStmtDtTm(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "DateAndDateTimeChoice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case STMTID:
				if (valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setStmtId(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case SUBACCTIND:
				if (valor instanceof Boolean) {
					Boolean valorAux = (Boolean) valor;
					objetoPaiAux.setSubAcctInd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case TAXLOTIND:
				if (valor instanceof Boolean) {
					Boolean valorAux = (Boolean) valor;
					objetoPaiAux.setTaxLotInd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case UPDTP:
				if (valor instanceof UpdateType2Choice) {
					UpdateType2Choice valorAux = (UpdateType2Choice) valor;
					objetoPaiAux.setUpdTp(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "UpdateType2Choice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Keys outside the eleven constants land here, such as "RptNb" with a capital R.
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "Statement20");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return STATEMENT20;
	}

	/**
	 * A new Statement20 is created on every call and handed to mapCache with the row, tab, parent,
	 * field and value; the result is whatever the cache returns, cast to Statement20.
	 */
	@Override
	public Statement20 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		Statement20 newInstance = new Statement20();
		return (Statement20) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	/**
	 * While the cached array is still reachable, every caller gets that same array, so a caller
	 * that changes its entries changes what later callers see.
	 */
	@Override
	public String[] getCampos() {
		String[] resultado = campos.get();
		// Covers both the first call and a cleared reference; the local variable keeps the new
		// array reachable until it is returned, even if the new weak reference is cleared at once.
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}

	/**
	 * This order is the order callers see from getCampos.
	 */
	private String[] getCamposAux() {
		return new String[] { ACTVTYIND, AUDTDIND, FRQCY, QRYREF, RPTNB, STMTBSIS, STMTDTTM, STMTID, SUBACCTIND,
				TAXLOTIND, UPDTP };
	}

	/**
	 * An unknown key returns null; a null key throws NullPointerException from the String switch.
	 */
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
		case ACTVTYIND:
			return ACTVTYIND_CLASSE;
		case AUDTDIND:
			return AUDTDIND_CLASSE;
		case FRQCY:
			return FRQCY_CLASSE;
		case QRYREF:
			return QRYREF_CLASSE;
		case RPTNB:
			return RPTNB_CLASSE;
		case STMTBSIS:
			return STMTBSIS_CLASSE;
		case STMTDTTM:
			return STMTDTTM_CLASSE;
		case STMTID:
			return STMTID_CLASSE;
		case SUBACCTIND:
			return SUBACCTIND_CLASSE;
		case TAXLOTIND:
			return TAXLOTIND_CLASSE;
		case UPDTP:
			return UPDTP_CLASSE;
		default:
			return null;
		}
	}

	@Override
	public ICallbackLog getLog() {
		return callbackLog;
	}

	/**
	 * Must run before setAtributo.
	 */
	@Override
	public void setLog(ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return mapCache;
	}

	/**
	 * Must run before getInstance.
	 */
	@Override
	public void setMapCache(IMapCache mapCache) {
		this.mapCache = mapCache;
	}
	
	@Override
	public String toString() {
		return "Statement20Factory";
	}

}
