/*
 * Fills BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn objects, whose only mapped field is desc, a
 * String. A caller gets an instance from getInstance, which offers a fresh LgObjtRsn to the
 * injected IMapCache and returns what that call yields. The caller then sets desc through
 * setAtributo. Each outcome, written or rejected, goes to the injected ICallbackLog together with
 * linha and aba, so setLog and setMapCache must both be called first. getCampos and getClasseCampo
 * let the caller discover the field and the String class it expects.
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

public class BalForSubAcctBrDataRealStatePrtflLgObjtRsnFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn>
{
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_LGOBJTRSN = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn";
	
	/**
	 * setAtributo's switch, getCamposAux and getClasseCampo all share this key string, so renaming
	 * it changes the accepted input name.
	 */
	private static final String DESC = "desc";
	
	private static final String DESC_CLASSE = "java.lang.String";
	
	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn.class);
	
	private ICallbackLog callbackLog;
	
	private IMapCache mapCache;
	
	/**
	 * The weak reference lets the one-element field array be dropped by the garbage collector and
	 * rebuilt on demand.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	@Override
	public void setAtributo(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// The parent is checked before the field name, so a wrong parent is reported even when
		// campo is unknown or null. A null campo only throws once the parent is an LgObjtRsn.
		if (objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn)
		{
			BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn) objetoPai;
			switch (campo)
			{
				case DESC:
				{
					// Only a String is stored, and an empty string passes this check and is
					// written as is.
					if (valor instanceof String)
					{
						String valorAux = (String) valor;
						objetoPaiAux.setDesc(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				// An unmapped name produces a BoletadorException that is passed to logErro and
				// never thrown from here.
				default:
				{
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
				}
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_LGOBJTRSN;
	}
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn getInstance(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// A new LgObjtRsn is allocated on each call and offered to mapCache.getInstance, whose
		// return value, cast back, is the result.
		BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn newInstance = new BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn();
		return (BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}
	
	@Override
	public String[] getCampos()
	{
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
			DESC,
		};
	}
	
	@Override
	public String getClasseCampo(final String campo)
	{
		// Switching on null throws, and unknown names fall through to the null return.
		switch (campo)
		{
			case DESC:
				return DESC_CLASSE;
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
		this.mapCache = mapCache;
	}
	
	@Override
	public String toString()
	{
		// This literal is used instead of getClass().getSimpleName(), so a rename must update it.
		return "BalForSubAcctBrDataRealStatePrtflLgObjtRsnFactory";
	}
}
