/*
 * Fills a BalForSubAcctBrData.Corp.RiskLv object, whose only mapped field is cd, and accepts a
 * value only if it is already a String. getInstance creates the object through mapCache, and
 * getCampos and getClasseCampo report the field name and its class. setAtributo applies one value
 * per call and reports the outcome to callbackLog rather than throwing. Both collaborators start
 * as null, so setLog and setMapCache must be called before setAtributo or getInstance.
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

public class BalForSubAcctBrDataCorpRiskLvFactory implements IXmlObjetoFactory<BalForSubAcctBrData.Corp.RiskLv> {
	//br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv
	private static final String BALFORSUBACCTBRDATA_CORP_RISKLV = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv";

	//br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv
	// Atributo: cd
	private static final String CD = "cd";
	/**
	 * getClasseCampo returns this for cd, telling callers that a String is expected.
	 */
	private static final String CD_CLASSE = "java.lang.String";

	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.Corp.RiskLv.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Initially refers to nothing; getCampos builds the array lazily and builds it again after the
	 * collector clears it.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		// The parent must be this exact nested class; a Corp or a Debe.RiskLv parent is logged as
		// the wrong type.
		if (objetoPai instanceof BalForSubAcctBrData.Corp.RiskLv) {

			br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv) objetoPai;
			switch (campo) {

				case CD:
					// Only a String passes. An Integer code such as 3 is logged and rejected, not
					// converted, and null is rejected the same way.
					if (valor instanceof java.lang.String) {
						java.lang.String valorAux = (java.lang.String) valor;
						objetoPaiAux.setCd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				// Names other than cd are logged as unmapped, and the object keeps its previous
				// value.
				default:
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.Corp.RiskLv");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	public String getNome() {
		return BALFORSUBACCTBRDATA_CORP_RISKLV;
	}

	/**
	 * Creates a new RiskLv on each call and returns mapCache's result for it, cast back to RiskLv.
	 */
	public br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv newInstance = new br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv();
		return (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp.RiskLv) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// While the array stays reachable, every caller gets the same instance.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}

		return resultado;
	}

	private String[] getCamposAux() {
		return new String[]{CD, };
	}

	/**
	 * Returns "java.lang.String" for cd and null otherwise; a null campo throws
	 * NullPointerException.
	 */
	public String getClasseCampo(String campo) {
		switch (campo) {
			case CD:
				return CD_CLASSE;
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
		return "BalForSubAcctBrDataCorpRiskLvFactory";
	}
}
