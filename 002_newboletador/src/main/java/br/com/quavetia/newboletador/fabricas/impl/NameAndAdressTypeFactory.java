/*
 * Fills NameAndAdressType objects one named field at a time and describes their shape to callers.
 * setAtributo checks the parent and value types and sends each outcome to the injected callback
 * log. getInstance hands a fresh object to the injected map cache. getCampos and getClasseCampo
 * report the two field keys, adr and nm, and their class names. setLog and setMapCache must be
 * called first, because the other methods use those fields without a null check.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.AddressType;
import br.com.anbima.balanceforsubaccountbrazil.NameAndAdressType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NameAndAdressTypeFactory implements IXmlObjetoFactory<NameAndAdressType>
{
	/**
	 * Fully qualified name returned by getNome; it matches the class that getInstance builds.
	 */
	private final static String NAMEANDADRESSTYPE = "br.com.anbima.balanceforsubaccountbrazil.NameAndAdressType";
	/**
	 * Field keys accepted by setAtributo and listed by getCampos; getClasseCampo maps each key to
	 * the class name declared below it.
	 */
	private final static String ADR = "adr";
	private final static String NM = "nm";
	
	private final static String ADR_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.AddressType";
	private final static String NM_CLASSE = "java.lang.String";
	
	/**
	 * Messages are filed under the target type's logger name, not under this factory's name.
	 */
	private final static Logger log = LoggerFactory.getLogger(NameAndAdressType.class); 
	
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Starts as a weak reference to null, so the first getCampos call builds the array. The
	 * collector may drop it once no caller holds it, and the next call then rebuilds it.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	/**
	 * Each outcome, a success or a mismatch, is passed to callbackLog rather than thrown from
	 * here, so callers learn of a bad value only through the log callback.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		if (objetoPai instanceof NameAndAdressType)
		{
			NameAndAdressType objetoPaiAux = (NameAndAdressType) objetoPai;
			
			// A null campo makes this String switch throw NullPointerException before anything is
			// logged.
			switch (campo) 
			{
				case ADR:
				{
					// A null valor fails this instanceof test and is logged as a wrong-typed
					// value, so adr is never set to null through this path.
					if (valor instanceof AddressType)
					{
						AddressType valorAux = (AddressType) valor;
						objetoPaiAux.setAdr(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "AddressType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));							
					}
					break;
				}			

				case NM:
				{
					if (valor instanceof String)
					{
						String valorAux = (String) valor;
						objetoPaiAux.setNm(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));							
					}
					break;
				}			

				// Any key other than exactly "adr" or "nm", including a case variant such as
				// "Adr", is reported as unmapped.
				default:
				{
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));							
					break;
				}			
			}
		}
		else
		{
			// The parent's type is checked before campo, so a wrong parent is reported even when
			// the key is unknown.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "NameAndAdressType");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,new BoletadorException(msg));
		}
	}	

	@Override
	public String getNome()
	{
		return NAMEANDADRESSTYPE;
	}

	/**
	 * A new object is built on every call and passed to mapCache together with the row, sheet and
	 * field coordinates. The result is whatever mapCache returns, cast back to NameAndAdressType.
	 */
	@Override
	public NameAndAdressType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		NameAndAdressType newInstance = new NameAndAdressType();

		return (NameAndAdressType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	/**
	 * While the array stays reachable, every caller receives the same instance, so a change made
	 * by one caller is seen by the others until the array is rebuilt.
	 */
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
		return new String[]{ADR, NM};
	}

	/**
	 * An unknown key yields null rather than an error, and a null key throws from the switch.
	 */
	@Override
	public String getClasseCampo(String campo)
	{
		switch (campo)
		{
			case ADR:
			{
				return ADR_CLASSE;
			}
			case NM:
			{
				return NM_CLASSE;
			}
			default:
			{
				return null;				
			}
		}
	}

	@Override
	public ICallbackLog getLog()
	{
		return callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog)
	{
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache()
	{
		return mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache)
	{
		this.mapCache = mapCache;
	}
	
	@Override
	public String toString()
	{
		return "NameAndAdressTypeFactory";
	}
}
