/*
 * Builds and fills ForeignExchangeTerms14 objects for the semt.003 model from a field name and a
 * value, reporting the outcome of each assignment to an ICallbackLog. getInstance passes a new
 * object to the IMapCache, together with the row, sheet, parent and field, and returns the cache's
 * answer cast to ForeignExchangeTerms14. setAtributo checks the value's runtime type against the
 * setter for qtdCcy, qtgInstn, qtnDt, unitCcy or xchgRate. getCampos and getClasseCampo expose
 * those five names and the class each one expects. setLog and setMapCache need to be called before
 * the other calls, which use those fields without null checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ForeignExchangeTerms14;
import iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification49Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForeignExchangeTerms14Factory implements IXmlObjetoFactory<ForeignExchangeTerms14> {

	private static final String FOREIGNEXCHANGETERMS14 = "iso.std.iso._20022.tech.xsd.semt_003_001.ForeignExchangeTerms14";

	private static final String QTDCCY = "qtdCcy";

	private static final String QTGINSTN = "qtgInstn";

	private static final String QTNDT = "qtnDt";

	private static final String UNITCCY = "unitCcy";

	private static final String XCHGRATE = "xchgRate";

	private static final String QTDCCY_CLASSE = "java.lang.String";

	private static final String QTGINSTN_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification49Choice";

	private static final String QTNDT_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";

	private static final String UNITCCY_CLASSE = "java.lang.String";

	private static final String XCHGRATE_CLASSE = "java.math.BigDecimal";

	/**
	 * The logger is keyed to ForeignExchangeTerms14 and is passed to callbackLog on each report;
	 * it is not written to directly here.
	 */
	private static final Logger log = LoggerFactory.getLogger(ForeignExchangeTerms14.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * Sets one field on the parent after an instanceof check of the value, and throws nothing for
	 * bad input. A parent of another type, a name outside the five known ones, or a value of the
	 * wrong type each leads to a logErro call with a BoletadorException, and the parent keeps its
	 * old value. For example, "xchgRate" with new BigDecimal("5.1234") calls setXchgRate and then
	 * logOK. "qtnDt" with a String is rejected, because only an XMLGregorianCalendar is accepted.
	 * A null value fails every instanceof and is logged as an error, while a null campo makes the
	 * switch throw NullPointerException.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		if (objetoPai instanceof ForeignExchangeTerms14) {
			ForeignExchangeTerms14 objetoPaiAux = (ForeignExchangeTerms14) objetoPai;

			switch (campo) {
			case QTDCCY:
				// Any String is accepted here, including an empty one, because no format is
				// checked before setQtdCcy; the same holds for unitCcy below.
				if (valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setQtdCcy(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case QTGINSTN:
				// The value must already be a built PartyIdentification49Choice object; a plain
				// identifier string is rejected and logged as an error.
				if (valor instanceof PartyIdentification49Choice) {
					PartyIdentification49Choice valorAux = (PartyIdentification49Choice) valor;
					objetoPaiAux.setQtgInstn(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "PartyIdentification49Choice");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case QTNDT:
				if (valor instanceof XMLGregorianCalendar) {
					XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
					objetoPaiAux.setQtnDt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case UNITCCY:
				if (valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setUnitCcy(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case XCHGRATE:
				if (valor instanceof BigDecimal) {
					BigDecimal valorAux = (BigDecimal) valor;
					objetoPaiAux.setXchgRate(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "ForeignExchangeTerms14");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}

	}

	@Override
	public String getNome() {
		return FOREIGNEXCHANGETERMS14;
	}

	@Override
	public ForeignExchangeTerms14 getInstance(Integer linha, String aba, Object objetoPai, String campo,
			Object valor) {
		ForeignExchangeTerms14 newInstance = new ForeignExchangeTerms14();
		return (ForeignExchangeTerms14) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	/**
	 * Weak reference to the field-name array, so the array can be reclaimed and is recreated by
	 * getCampos when needed.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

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
		return new String[] { QTDCCY, QTGINSTN, QTNDT, UNITCCY, XCHGRATE };
	}

	/**
	 * Returns the expected class name for each of the five fields; for example, "qtnDt" gives
	 * javax.xml.datatype.XMLGregorianCalendar. An unknown name gives null instead of an error, and
	 * a null name throws NullPointerException from the switch.
	 */
	@Override
	public String getClasseCampo(String campo) {
		String retorno;

		switch (campo) {
		case QTDCCY:
			retorno = QTDCCY_CLASSE;
			break;
		case QTGINSTN:
			retorno = QTGINSTN_CLASSE;
			break;
		case QTNDT:
			retorno = QTNDT_CLASSE;
			break;
		case UNITCCY:
			retorno = UNITCCY_CLASSE;
			break;
		case XCHGRATE:
			retorno = XCHGRATE_CLASSE;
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
		return ForeignExchangeTerms14Factory.class.getSimpleName();
	}

}
