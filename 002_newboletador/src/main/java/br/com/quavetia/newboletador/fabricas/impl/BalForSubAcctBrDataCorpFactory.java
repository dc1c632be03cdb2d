/*
 * Fills a BalForSubAcctBrData.Corp object by setting its riskLv field, but only from a value that
 * is already a Corp.RiskLv instance. setAtributo does not build the nested object; valor must
 * already be one, such as an object from BalForSubAcctBrDataCorpRiskLvFactory.getInstance.
 * getInstance routes a new Corp through mapCache, and getCampos and getClasseCampo expose the
 * single field and its class name. Outcomes go to callbackLog, so setLog and setMapCache must be
 * called before the other methods.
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

public class BalForSubAcctBrDataCorpFactory implements IXmlObjetoFactory<BalForSubAcctBrData.Corp> {
	//br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp
	private static final String BALFORSUBACCTBRDATA_CORP = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp";

	//br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp
	// Atributo: riskLv
	private static final String RISKLV = "riskLv";
	/**
	 * Names a nested class rather than a scalar, so getClasseCampo tells callers that riskLv holds
	 * a structured object.
	 */
	private static final String RISKLV_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv";

	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.Corp.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Begins as a weak reference to null; getCampos creates the array on first use and creates it
	 * again after the collector clears it.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		// A null or foreign parent skips the switch entirely and is logged as an error.
		if (objetoPai instanceof BalForSubAcctBrData.Corp) {

			br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp) objetoPai;
			switch (campo) {

				case RISKLV:
					// A RiskLv belonging to BalForSubAcctBrData.Debe is a different nested class
					// and fails this check, so it is logged as the wrong type and not set. Null
					// fails the check too.
					if (valor instanceof br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv) {
						br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv valorAux = (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv) valor;
						objetoPaiAux.setRiskLv(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.Corp.RiskLv");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				// Any other field name, or a name in different letter case, is logged as unmapped.
				default:
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.Corp");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	public String getNome() {
		return BALFORSUBACCTBRDATA_CORP;
	}

	/**
	 * Each call builds a new Corp, hands it to mapCache with the row context, and casts whatever
	 * comes back.
	 */
	public br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp newInstance = new br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp();
		return (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// Only a null read triggers a rebuild, so the array stays shared while anything still
		// holds it.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}

		return resultado;
	}

	private String[] getCamposAux() {
		return new String[]{RISKLV, };
	}

	/**
	 * Returns null for names other than riskLv; a null campo throws NullPointerException.
	 */
	public String getClasseCampo(String campo) {
		switch (campo) {
			case RISKLV:
				return RISKLV_CLASSE;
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
		return "BalForSubAcctBrDataCorpFactory";
	}
}
