/*
 * Fills a BalForSubAcctBrData.CcyOptn object, whose only mapped field is guar, from a named value
 * once that value is confirmed to be a Boolean. getInstance creates the object through mapCache,
 * getCampos and getClasseCampo describe the single field, and setAtributo applies one value per
 * call. Success or rejection is reported to callbackLog instead of being thrown. callbackLog and
 * mapCache start as null, so setLog and setMapCache have to run before setAtributo and
 * getInstance.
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

public class BalForSubAcctBrDataCcyOptnFactory implements IXmlObjetoFactory<BalForSubAcctBrData.CcyOptn> {
	//br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn
	private static final String BALFORSUBACCTBRDATA_CCYOPTN = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn";

	//br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn
	// Atributo: guar
	private static final String GUAR = "guar";
	private static final String GUAR_CLASSE = "java.lang.Boolean";

	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.CcyOptn.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Starts as an empty weak reference; getCampos fills it lazily and fills it again if the
	 * collector has cleared the array.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		// The parent type is checked first; a null or foreign parent is logged as an error and no
		// setter runs.
		if (objetoPai instanceof BalForSubAcctBrData.CcyOptn) {

			br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn) objetoPai;
			switch (campo) {

				case GUAR:
					// A null valor fails instanceof, so guar cannot be set to null this way; the
					// call is logged as a non-Boolean value.
					if (valor instanceof java.lang.Boolean) {
						java.lang.Boolean valorAux = (java.lang.Boolean) valor;
						objetoPaiAux.setGuar(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				// The match is case-sensitive, so any name other than guar, "Guar" for example, is
				// logged as unmapped.
				default:
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.CcyOptn");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	public String getNome() {
		return BALFORSUBACCTBRDATA_CCYOPTN;
	}

	/**
	 * Builds a new CcyOptn on each call and passes it to mapCache with the call context. The
	 * object mapCache returns, which need not be the new one, is cast and handed back.
	 */
	public br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn newInstance = new br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn();
		return (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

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
		return new String[]{GUAR, };
	}

	/**
	 * Returns "java.lang.Boolean" for guar and null for any other name; a null name throws
	 * NullPointerException from the String switch.
	 */
	public String getClasseCampo(String campo) {
		switch (campo) {
			case GUAR:
				return GUAR_CLASSE;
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
		return "BalForSubAcctBrDataCcyOptnFactory";
	}
}
