/*
 * Fills an AmountAndDirection6 object one field at a time from named values, and checks that each
 * value already has the Java type its setter takes. getInstance creates the object through
 * mapCache. getCampos and getClasseCampo describe the two fields amt and sgn. setAtributo writes
 * one field per call. Every outcome, success or rejection, goes to callbackLog: a
 * BoletadorException is built for each rejection but not thrown here. callbackLog and mapCache
 * start out null, so setLog and setMapCache must be called before setAtributo or getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAndAmount;
import iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmountAndDirection6Factory implements IXmlObjetoFactory<AmountAndDirection6> {
	//iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6
	private static final String AMOUNTANDDIRECTION6 = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";

	//iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6
	// Atributo: amt
	private static final String AMT = "amt";
	private static final String AMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAndAmount";

	// Atributo: sgn
	private static final String SGN = "sgn";
	private static final String SGN_CLASSE = "java.lang.Boolean";

	/**
	 * The logger is keyed to AmountAndDirection6 itself, not to this factory, and is passed into
	 * every callbackLog call.
	 */
	private static final Logger log = LoggerFactory.getLogger(AmountAndDirection6.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Starts as a weak reference to null, so the first getCampos call builds the array, and the
	 * array is rebuilt on demand after the collector clears it.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		// A parent of any other type, null included, skips the switch and is logged as an error,
		// with nothing set.
		if (objetoPai instanceof AmountAndDirection6) {

			iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6 objetoPaiAux = (iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6) objetoPai;
			// A switch on a String throws NullPointerException when campo is null, before anything
			// is logged.
			switch (campo) {

				case AMT:
					// instanceof is false for null, so a null valor cannot clear amt; it takes the
					// error branch, just like a value of the wrong type.
					if (valor instanceof iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAndAmount) {
						iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAndAmount valorAux = (iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAndAmount) valor;
						objetoPaiAux.setAmt(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "ActiveOrHistoricCurrencyAndAmount");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				case SGN:
					// Example: campo "sgn" with Boolean.TRUE calls setSgn(true) and then logOK,
					// while the String "true" fails this check and is logged against the expected
					// type name Boolean.
					if (valor instanceof java.lang.Boolean) {
						java.lang.Boolean valorAux = (java.lang.Boolean) valor;
						objetoPaiAux.setSgn(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				// Any name other than amt or sgn is logged as unmapped, and the parent object is
				// left unchanged.
				default:
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "AmountAndDirection6");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	public String getNome() {
		return AMOUNTANDDIRECTION6;
	}

	/**
	 * Builds a new object on each call and returns whatever mapCache.getInstance gives back for it
	 * and the call context, cast to AmountAndDirection6. If mapCache returned another type, this
	 * cast would throw ClassCastException.
	 */
	public AmountAndDirection6 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		AmountAndDirection6 newInstance = new AmountAndDirection6();
		return (AmountAndDirection6) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	/**
	 * Returns the same array instance for as long as it stays reachable, so all callers share one
	 * array.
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
		return new String[]{AMT, SGN, };
	}

	/**
	 * The keys here match those in getCamposAux; any other name returns null, and a null name
	 * throws NullPointerException.
	 */
	public String getClasseCampo(String campo) {
		switch (campo) {
			case AMT:
				return AMT_CLASSE;
			case SGN:
				return SGN_CLASSE;
			default:
				return null;
		}
	}

	public ICallbackLog getLog() {
		return callbackLog;
	}

	public void setLog(ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}
	public IMapCache getMapCache() {
        return mapCache;
    }

    public void setMapCache(IMapCache mapCache) {
        this.mapCache = mapCache;
    }
    
	public String toString() {
		return "AmountAndDirection6Factory";
	}
}
