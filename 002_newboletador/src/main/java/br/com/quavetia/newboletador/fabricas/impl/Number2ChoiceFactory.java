/*
 * Fills Number2Choice objects, whose two fields are lng, which takes a GenericIdentification1, and
 * shrt, which takes a String. setAtributo checks the parent and value types and sends each result
 * to the callback log. getInstance passes a fresh object through the map cache. getCampos and
 * getClasseCampo describe the fields. isChoice reports true, and getAlternativas forwards the
 * requested field to getAlternativasAux. setLog and setMapCache must run before setAtributo or
 * getInstance, since those methods dereference the injected fields directly.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.Number2Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Number2ChoiceFactory implements IXmlObjetoFactory<Number2Choice>
{
	/**
	 * Name returned by getNome; it is the fully qualified name of the built class.
	 */
	private final static String NUMBER2CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.Number2Choice";
	private final static String LNG = "lng";
	private final static String SHRT = "shrt";
	
	private final static String LNG_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification1";
	private final static String SHRT_CLASSE = "java.lang.String";	
	
	/**
	 * The logger is keyed to Number2Choice itself, so messages appear under that class name.
	 */
	private final static Logger log = LoggerFactory.getLogger(Number2Choice.class); 
	
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Weakly held cache of the field-key array. It begins empty, is filled on first use, and may
	 * be cleared by the collector, after which it is rebuilt.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	/**
	 * Errors are reported through callbackLog.logErro with a BoletadorException rather than
	 * thrown, and successes through logOK with the same coordinates.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		if (objetoPai instanceof Number2Choice)
		{
			Number2Choice objetoPaiAux = (Number2Choice) objetoPai;
			
			// The switch throws NullPointerException when campo is null, because a String switch
			// dereferences its key.
			switch (campo) 
			{
				case LNG:
				{
					// A null valor is not an instance of any type, so it falls to the error branch
					// instead of clearing lng.
					if (valor instanceof GenericIdentification1)
					{
						GenericIdentification1 valorAux = (GenericIdentification1) valor;
						objetoPaiAux.setLng(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification1");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));							
					}
					break;
				}			

				// The shrt branch does not touch lng, so setting one alternative after the other
				// leaves both filled on the object.
				case SHRT:
				{
					if (valor instanceof String)
					{
						String valorAux = (String) valor;
						objetoPaiAux.setShrt(valorAux);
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
					// Reached for any key other than "lng" or "shrt"; the parent is left
					// unchanged.
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));							
					break;
				}			
			}
		}
		else
		{
			String msg = geraLogCampoDeOutroTipo(objetoPai, "Number2Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,new BoletadorException(msg));
		}
	}	

	@Override
	public String getNome()
	{
		return NUMBER2CHOICE;
	}

	/**
	 * The fresh Number2Choice is only a candidate. The object actually returned comes from
	 * mapCache.getInstance and is cast to Number2Choice.
	 */
	@Override
	public Number2Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		Number2Choice newInstance = new Number2Choice();

		return (Number2Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	/**
	 * Returns true unconditionally, flagging lng and shrt as alternatives of a choice type.
	 */
	@Override
	public boolean isChoice()
	{
		return true;
	}

	/**
	 * Forwards the requested field name unchanged to getAlternativasAux.
	 */
	@Override
	public String[] getAlternativas(String campoRequisitado)
	{
		return getAlternativasAux(campoRequisitado);
	}


	/**
	 * Returns the shared cached array when it is still reachable. It builds and caches a new one
	 * when the reference has been cleared or on the first call.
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
		return new String[]{LNG, SHRT};
	}

	/**
	 * Unknown keys return null, and shrt maps to java.lang.String.
	 */
	@Override
	public String getClasseCampo(String campo)
	{
		switch (campo)
		{
			case LNG:
			{
				return LNG_CLASSE;
			}
			case SHRT:
			{
				return SHRT_CLASSE;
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
		return "Number2ChoiceFactory";
	}
}
