/*
 * Creates and fills BalForSubAcctBrData.RealStatePrtfl.Lease.Tp objects, which here carry a single
 * String field, cd. getInstance passes a new Tp through the injected IMapCache. setAtributo then
 * writes cd after checking that the value is a String, and reports success or failure through the
 * injected ICallbackLog. getCampos and getClasseCampo describe that one field to callers. Both
 * collaborators are plain fields with no default, so setLog and setMapCache have to be called
 * before use.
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

public class BalForSubAcctBrDataRealStatePrtflLeaseTpFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.Lease.Tp>
{
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_LEASE_TP = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Lease.Tp";
	
	/**
	 * This is the only field name, and setAtributo, getCamposAux and getClasseCampo all key on it.
	 */
	private static final String CD = "cd";
	
	private static final String CD_CLASSE = "java.lang.String";
	
	/**
	 * The logger category is the Tp class, and it is handed to every callbackLog call.
	 */
	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.Lease.Tp.class);
	
	private ICallbackLog callbackLog;
	
	private IMapCache mapCache;
	
	/**
	 * The reference is empty at first and is filled lazily by getCampos.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	@Override
	public void setAtributo(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// Anything that is not a Tp, including null, skips the switch and is logged as an error.
		if (objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.Lease.Tp)
		{
			BalForSubAcctBrData.RealStatePrtfl.Lease.Tp objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.Lease.Tp) objetoPai;
			switch (campo)
			{
				case CD:
				{
					// A null or non-String valor leaves cd untouched and is logged with the
					// expected type name "String".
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
				// Any name other than cd is logged as unmapped, and nothing is written.
				default:
				{
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
				}
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.RealStatePrtfl.Lease.Tp");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_LEASE_TP;
	}
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.Lease.Tp getInstance(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// The new Tp is only passed in. The caller receives what mapCache.getInstance returns,
		// cast to Tp.
		BalForSubAcctBrData.RealStatePrtfl.Lease.Tp newInstance = new BalForSubAcctBrData.RealStatePrtfl.Lease.Tp();
		return (BalForSubAcctBrData.RealStatePrtfl.Lease.Tp) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}
	
	@Override
	public String[] getCampos()
	{
		// If the weak reference was cleared, a new one-element array is built and cached again
		// with the same contents.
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
		switch (campo)
		{
			case CD:
				return CD_CLASSE;
		}
		// This is reached for any name other than cd, so callers must handle a null class name.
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
		// This is a hard-coded literal and does not follow renames.
		return "BalForSubAcctBrDataRealStatePrtflLeaseTpFactory";
	}
}
