/*
 * Builds and fills BalForSubAcctBrData.RealStatePrtfl.Lease objects through the IXmlObjetoFactory
 * contract, with getNome returning the dotted class name that identifies the factory. A caller
 * gets an instance from getInstance, which hands a fresh Lease to the injected IMapCache. It then
 * sets fields one at a time with setAtributo, using getCampos and getClasseCampo to learn which
 * names exist and which class each value must have. Unless campo is null, each setAtributo call
 * reports its outcome once through the injected ICallbackLog, so setLog must run before
 * setAtributo and setMapCache before getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalForSubAcctBrDataRealStatePrtflLeaseFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.Lease>
{
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_LEASE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Lease";
	
	/**
	 * These field names are accepted by setAtributo, listed by getCampos and mapped to classes by
	 * getClasseCampo. All three must stay in step when a field is added.
	 */
	private static final String AMT = "amt";
	private static final String TP = "tp";
	
	/**
	 * These class names, held as strings, are what getClasseCampo reports, and they match the
	 * instanceof checks in setAtributo.
	 */
	private static final String AMT_CLASSE = "java.math.BigDecimal";
	private static final String TP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Lease.Tp";
	
	/**
	 * The logger is named after the Lease class rather than the factory, and is passed to
	 * callbackLog on every call.
	 */
	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.Lease.class);
	
	private ICallbackLog callbackLog;
	
	private IMapCache mapCache;
	
	/**
	 * The reference starts out empty, so the first getCampos call always builds the array. Later
	 * calls reuse it until the garbage collector clears it.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	@Override
	public void setAtributo(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// A null or wrongly typed objetoPai fails this test and is reported through logErro rather
		// than thrown.
		if (objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.Lease)
		{
			BalForSubAcctBrData.RealStatePrtfl.Lease objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.Lease) objetoPai;
			// If the parent is a Lease and campo is null, this switch throws NullPointerException
			// before anything is logged.
			switch (campo)
			{
				case AMT:
				{
					// instanceof is false for null, so a null valor is logged as a type error and
					// amt keeps its previous value.
					if (valor instanceof BigDecimal)
					{
						BigDecimal valorAux = (BigDecimal) valor;
						objetoPaiAux.setAmt(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case TP:
				{
					if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.Lease.Tp)
					{
						BalForSubAcctBrData.RealStatePrtfl.Lease.Tp valorAux = (BalForSubAcctBrData.RealStatePrtfl.Lease.Tp) valor;
						objetoPaiAux.setTp(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl.Lease.Tp");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				// Any name other than amt or tp is reported as unmapped, and nothing is set on the
				// parent.
				default:
				{
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					break;
				}
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.RealStatePrtfl.Lease");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_LEASE;
	}
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.Lease getInstance(final Integer linha, final String aba, final Object objetoPai, final String campo, final Object valor)
	{
		// A new Lease is built on each call, and the result is whatever mapCache.getInstance
		// returns, cast to Lease.
		BalForSubAcctBrData.RealStatePrtfl.Lease newInstance = new BalForSubAcctBrData.RealStatePrtfl.Lease();
		return (BalForSubAcctBrData.RealStatePrtfl.Lease) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}
	
	@Override
	public String[] getCampos()
	{
		// The reference is read once into a local, so a collection between the null check and the
		// return cannot yield null.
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
			AMT,
			TP,
		};
	}
	
	@Override
	public String getClasseCampo(final String campo)
	{
		// Unknown names return null, and a null campo throws from the switch.
		switch (campo)
		{
			case AMT:
				return AMT_CLASSE;
			case TP:
				return TP_CLASSE;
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
		// This is a fixed literal, so it must be edited by hand if the class is renamed.
		return "BalForSubAcctBrDataRealStatePrtflLeaseFactory";
	}
}
