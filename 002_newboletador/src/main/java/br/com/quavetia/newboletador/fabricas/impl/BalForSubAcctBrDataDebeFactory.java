/*
 * Fills a BalForSubAcctBrData.Debe object field by field. It holds three Boolean flags, convInd,
 * profSharInd and speInd, and one nested riskLv object. setAtributo picks the setter by field name
 * and calls it only when valor already has that field's type. Any other call is reported to
 * callbackLog with a BoletadorException that is built but not thrown here. getInstance obtains the
 * object through mapCache, while getCampos and getClasseCampo expose the four names and their
 * class names. setLog and setMapCache must be called before setAtributo or getInstance, because
 * both fields start as null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalForSubAcctBrDataDebeFactory implements IXmlObjetoFactory<BalForSubAcctBrData.Debe> {
	//br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe
	private static final String BALFORSUBACCTBRDATA_DEBE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe";

	//br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe
	// Atributo: convInd
	private static final String CONVIND = "convInd";
	private static final String CONVIND_CLASSE = "java.lang.Boolean";

	// Atributo: profSharInd
	private static final String PROFSHARIND = "profSharInd";
	private static final String PROFSHARIND_CLASSE = "java.lang.Boolean";

	// Atributo: riskLv
	private static final String RISKLV = "riskLv";
	/**
	 * This is the Debe nested RiskLv class, a different type from Corp.RiskLv even though the two
	 * names share a suffix.
	 */
	private static final String RISKLV_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe.RiskLv";

	// Atributo: speInd
	private static final String SPEIND = "speInd";
	private static final String SPEIND_CLASSE = "java.lang.Boolean";

	/**
	 * Log lines appear under the Debe class name rather than under this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.Debe.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Holds nothing until the first getCampos call, and is rebuilt whenever the collector has
	 * cleared the array.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		// Any other parent type, null included, is logged as an error before campo is examined.
		if (objetoPai instanceof BalForSubAcctBrData.Debe) {

			br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe) objetoPai;
			// A null campo makes this String switch throw NullPointerException.
			switch (campo) {

				case CONVIND:
					// convInd, profSharInd and speInd follow the same check. Example:
					// Boolean.FALSE sets the flag to false and logs OK, while the String "false"
					// or a null is logged against the type name Boolean.
					if (valor instanceof java.lang.Boolean) {
						java.lang.Boolean valorAux = (java.lang.Boolean) valor;
						objetoPaiAux.setConvInd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				case PROFSHARIND:
					if (valor instanceof java.lang.Boolean) {
						java.lang.Boolean valorAux = (java.lang.Boolean) valor;
						objetoPaiAux.setProfSharInd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				case RISKLV:
					// A Corp.RiskLv, or any other object, fails this check and is logged with the
					// expected type name BalForSubAcctBrData.Debe.RiskLv.
					if (valor instanceof br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe.RiskLv) {
						br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe.RiskLv valorAux = (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe.RiskLv) valor;
						objetoPaiAux.setRiskLv(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.Debe.RiskLv");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				case SPEIND:
					if (valor instanceof java.lang.Boolean) {
						java.lang.Boolean valorAux = (java.lang.Boolean) valor;
						objetoPaiAux.setSpeInd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				// Names must match exactly, so "convind" or "riskLV" is logged as unmapped and the
				// object is left unchanged.
				default:
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.Debe");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	public String getNome() {
		return BALFORSUBACCTBRDATA_DEBE;
	}

	/**
	 * Builds a new Debe on each call, passes it to mapCache with the call context, and casts the
	 * object that comes back.
	 */
	public br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe newInstance = new br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe();
		return (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// Returns the shared array while it is still reachable; a cleared reference leads to a
		// fresh array.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}

		return resultado;
	}

	private String[] getCamposAux() {
		// The four names are listed in alphabetical order. Each one also needs a case in
		// setAtributo and in getClasseCampo, so a new field has to be added in all three places.
		return new String[]{CONVIND, PROFSHARIND, RISKLV, SPEIND, };
	}

	/**
	 * Returns null for any name outside the four known fields; a null name throws
	 * NullPointerException.
	 */
	public String getClasseCampo(String campo) {
		switch (campo) {
			case CONVIND:
				return CONVIND_CLASSE;
			case PROFSHARIND:
				return PROFSHARIND_CLASSE;
			case RISKLV:
				return RISKLV_CLASSE;
			case SPEIND:
				return SPEIND_CLASSE;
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
		return "BalForSubAcctBrDataDebeFactory";
	}
}
