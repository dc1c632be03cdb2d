/*
 * Sets the single cd field of a BalForSubAcctBrData.HedgTp from a spreadsheet value, logging each
 * result through callbackLog. setAtributo checks the parent's type, the field name and the value's
 * type in that order. getCampos and getClasseCampo describe that one field, and getInstance passes
 * a new HedgTp through mapCache. setLog and setMapCache must be called before the other methods
 * are used.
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

public class BalForSubAcctBrDataHedgTpFactory implements IXmlObjetoFactory<BalForSubAcctBrData.HedgTp>
{

	// Inicio Constantes
	private static final String BALFORSUBACCTBRDATA_HEDGTP = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.HedgTp";

	private static final String CD = "cd";

	private static final String CD_CLASSE = "java.lang.String";
	// FIM Constantes

	// Inicio Atributos
	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.HedgTp.class);

	/**
	 * Every path through setAtributo calls this, so it must be set with setLog first.
	 */
	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	private Reference<String[]> campos = new WeakReference<String[]>(null);
	// FIM Atributos

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{

		// A null or wrong-type parent is logged as an error, not thrown.
		if (objetoPai instanceof BalForSubAcctBrData.HedgTp)
		{

			BalForSubAcctBrData.HedgTp objetoPaiAux = (BalForSubAcctBrData.HedgTp) objetoPai;

			switch (campo)
			{
				case CD:
				{
					// Only a String is accepted; a number or a null goes to the error branch, and
					// nothing is converted.
					if (valor instanceof String)
					{
						String valorAux = (String) valor;
						objetoPaiAux.setCd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				default:
				{
					// Any name other than cd is logged as unmapped, and the parent is left
					// unchanged.
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
			}
		}
		else
		{
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.HedgTp");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_HEDGTP;
	}

	@Override
	public BalForSubAcctBrData.HedgTp getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		BalForSubAcctBrData.HedgTp newInstance = new BalForSubAcctBrData.HedgTp();
		// The object returned by mapCache is cast to HedgTp, so the cache must give back that
		// type.
		return (BalForSubAcctBrData.HedgTp) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos()
	{
		// Builds the one-element array again whenever the weak reference has been cleared, and
		// caches the new array.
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
		return new String[] { CD };
	}

	@Override
	public String getClasseCampo(String campo)
	{
		switch (campo)
		{
			case CD:
			{
				return CD_CLASSE;
			}
			default:
			{
				// Unknown names give null; a null campo throws a NullPointerException from the
				// switch.
				return null;
			}
		}
	}

	@Override
	public ICallbackLog getLog()
	{
		return this.callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog)
	{
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache()
	{
		return this.mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache)
	{
		this.mapCache = mapCache;
	}

	@Override
	public String toString()
	{
		return "BalForSubAcctBrDataHedgTpFactory";
	}
}
