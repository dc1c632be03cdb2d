/*
 * Fills BalForSubAcctBrData.RealStatePrtfl.RatBookVal objects, which have one String field set
 * through setCode. getInstance builds a RatBookVal and returns the result of passing it to the
 * injected IMapCache. setAtributo checks the parent type, then the field name, then the value type
 * before writing, and logs each outcome through the injected ICallbackLog with linha and aba.
 * getCampos and getClasseCampo advertise the single field and its class. setLog and setMapCache
 * have no defaults and must be called before the methods that use them.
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

public class BalForSubAcctBrDataRealStatePrtflRatBookValFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.RatBookVal>
{
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_RATBOOKVAL = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.RatBookVal";
	
	/**
	 * The field name here is code, not cd as in the Tp and PropTp factories, and setCode is the
	 * setter it drives.
	 */
	private static final String CODE = "code";
	
	private static final String CODE_CLASSE = "java.lang.String";
	
	/**
	 * The logger is keyed to RatBookVal rather than to this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.RatBookVal.class);
	
	private ICallbackLog callbackLog;
	
	private IMapCache mapCache;
	
	/**
	 * The reference is empty until the first getCampos call builds and stores the array.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	@Override
	public void setAtributo(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// The else branch below handles both null and non-RatBookVal parents without touching the
		// switch.
		if (objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.RatBookVal)
		{
			BalForSubAcctBrData.RealStatePrtfl.RatBookVal objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.RatBookVal) objetoPai;
			switch (campo)
			{
				case CODE:
				{
					// Non-String values, null included, are logged and not written, and setCode
					// runs only after the cast.
					if (valor instanceof String)
					{
						String valorAux = (String) valor;
						objetoPaiAux.setCode(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				// Any other name is logged as unmapped, and nothing is set.
				default:
				{
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
				}
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.RealStatePrtfl.RatBookVal");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_RATBOOKVAL;
	}
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.RatBookVal getInstance(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// The fresh RatBookVal is passed to mapCache, and whatever comes back, cast to RatBookVal,
		// is returned.
		BalForSubAcctBrData.RealStatePrtfl.RatBookVal newInstance = new BalForSubAcctBrData.RealStatePrtfl.RatBookVal();
		return (BalForSubAcctBrData.RealStatePrtfl.RatBookVal) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}
	
	@Override
	public String[] getCampos()
	{
		// The reference is read once so that a cleared reference between the check and the return
		// cannot produce null.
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
			CODE,
		};
	}
	
	@Override
	public String getClasseCampo(final String campo)
	{
		// Returns the class for code, returns null for other names, and throws when campo is null.
		switch (campo)
		{
			case CODE:
				return CODE_CLASSE;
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
		// setLog must precede setAtributo, which calls callbackLog on every path without a null
		// check.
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
		this.mapCache = mapCache;
	}
	
	@Override
	public String toString()
	{
		return "BalForSubAcctBrDataRealStatePrtflRatBookValFactory";
	}
}
