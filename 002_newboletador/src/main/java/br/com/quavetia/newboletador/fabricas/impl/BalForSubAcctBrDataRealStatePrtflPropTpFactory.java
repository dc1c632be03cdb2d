/*
 * Maps a field name and value onto BalForSubAcctBrData.RealStatePrtfl.PropTp objects, whose one
 * handled field is cd. getInstance creates a PropTp and routes it through the injected IMapCache.
 * setAtributo type-checks the value and calls setCd. Each success or failure is passed to the
 * injected ICallbackLog with the linha and aba it was given. getCampos, getClasseCampo and getNome
 * expose the field list, the field's class name and the factory's dotted target name.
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

public class BalForSubAcctBrDataRealStatePrtflPropTpFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.PropTp>
{
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_PROPTP = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.PropTp";
	
	/**
	 * This is the only field name this factory accepts, shared by setAtributo, getCamposAux and
	 * getClasseCampo.
	 */
	private static final String CD = "cd";
	
	private static final String CD_CLASSE = "java.lang.String";
	
	/**
	 * The log category is PropTp itself, not the factory class.
	 */
	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.PropTp.class);
	
	private ICallbackLog callbackLog;
	
	private IMapCache mapCache;
	
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	@Override
	public void setAtributo(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// A null objetoPai fails instanceof and lands in the error branch below.
		if (objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.PropTp)
		{
			BalForSubAcctBrData.RealStatePrtfl.PropTp objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.PropTp) objetoPai;
			switch (campo)
			{
				case CD:
				{
					// No conversion happens here: an Integer or BigDecimal valor is rejected and
					// logged as needing "String".
					if (valor instanceof String)
					{
						String valorAux = (String) valor;
						objetoPaiAux.setCd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				// An unknown name is logged as unmapped, and the PropTp is left unchanged.
				default:
				{
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
				}
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.RealStatePrtfl.PropTp");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_PROPTP;
	}
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.PropTp getInstance(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// Each call offers a fresh PropTp to mapCache, and the object it returns, cast to PropTp,
		// is the result.
		BalForSubAcctBrData.RealStatePrtfl.PropTp newInstance = new BalForSubAcctBrData.RealStatePrtfl.PropTp();
		return (BalForSubAcctBrData.RealStatePrtfl.PropTp) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}
	
	@Override
	public String[] getCampos()
	{
		// The local copy guards against the reference being cleared between the null check and the
		// return.
		String[] resultado = campos.get();
		if (resultado == null)
		{
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}
	
	private String[] getCamposAux()
	{
		return new String[] {
			CD,
		};
	}
	
	@Override
	public String getClasseCampo(final String campo)
	{
		// Only cd maps to a class name, and anything else gets null.
		switch (campo)
		{
			case CD:
				return CD_CLASSE;
		}
		return null;
	}
	
	@Override
	public ICallbackLog getLog()
	{
		return callbackLog;
	}
	
	@Override
	public void setLog(final ICallbackLog callbackLog)
	{
		this.callbackLog = callbackLog;
	}
	
	@Override
	public IMapCache getMapCache()
	{
		return mapCache;
	}
	
	@Override
	public void setMapCache(final IMapCache mapCache)
	{
		// This replaces the cache used by later getInstance calls.
		this.mapCache = mapCache;
	}
	
	@Override
	public String toString()
	{
		return "BalForSubAcctBrDataRealStatePrtflPropTpFactory";
	}
}
