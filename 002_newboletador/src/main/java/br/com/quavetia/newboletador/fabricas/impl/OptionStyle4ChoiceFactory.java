/*
 * Fills OptionStyle4Choice objects through two alternatives. cd takes an OptionStyle2Code
 * constant, the kind OptionStyle2CodeFactory.getInstance produces, and prtry takes a
 * GenericIdentification20. setAtributo validates the parent and value types and reports every
 * outcome to the callback log. getInstance routes a new object through the map cache. getCampos
 * and getClasseCampo expose the keys and their class names, and isChoice marks the type as a
 * choice. setLog and setMapCache must be called first, because the working methods use those
 * fields without checking for null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle2Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle4Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OptionStyle4ChoiceFactory implements IXmlObjetoFactory<OptionStyle4Choice>
{
	/**
	 * Fully qualified class name returned by getNome.
	 */
	private final static String OPTIONSTYLE4CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle4Choice";
	private final static String CD = "cd";
	private final static String PRTRY = "prtry";
	
	/**
	 * Class name reported for cd; it matches the enum accepted in setAtributo's cd branch.
	 */
	private final static String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle2Code";
	private final static String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";
	
	/**
	 * Log messages are filed under OptionStyle4Choice's class name.
	 */
	private final static Logger log = LoggerFactory.getLogger(OptionStyle4Choice.class); 
	
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Weak holder for the key array, empty at construction. getCampos refills it whenever it has
	 * been cleared.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		if (objetoPai instanceof OptionStyle4Choice)
		{
			OptionStyle4Choice objetoPaiAux = (OptionStyle4Choice) objetoPai;
			
			// A null campo throws NullPointerException at this String switch instead of being
			// logged.
			switch (campo) 
			{
				case CD:
				{
					// The value must already be an OptionStyle2Code constant. A raw string such as
					// the code's text fails this test and is logged as the wrong type.
					if (valor instanceof OptionStyle2Code)
					{
						OptionStyle2Code valorAux = (OptionStyle2Code) valor;
						objetoPaiAux.setCd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "OptionStyle2Code");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));							
					}
					break;
				}			

				// Setting prtry leaves any earlier cd in place, because neither branch clears the
				// other alternative.
				case PRTRY:
				{
					if (valor instanceof GenericIdentification20)
					{
						GenericIdentification20 valorAux = (GenericIdentification20) valor;
						objetoPaiAux.setPrtry(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));							
					}
					break;
				}			

				// Any other key, including a different letter case, is logged as unmapped and
				// nothing is set.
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
			// A parent that is not an OptionStyle4Choice, including null, is logged here before
			// campo is examined.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "OptionStyle4Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,new BoletadorException(msg));
		}
	}	

	@Override
	public String getNome()
	{
		return OPTIONSTYLE4CHOICE;
	}

	/**
	 * Builds a new OptionStyle4Choice on each call and returns the object that
	 * mapCache.getInstance gives back, cast to this type.
	 */
	@Override
	public OptionStyle4Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		OptionStyle4Choice newInstance = new OptionStyle4Choice();

		return (OptionStyle4Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	/**
	 * Returns true unconditionally, flagging cd and prtry as alternatives.
	 */
	@Override
	public boolean isChoice()
	{
		return true;
	}

	/**
	 * Passes campoRequisitado straight to getAlternativasAux.
	 */
	@Override
	public String[] getAlternativas(String campoRequisitado)
	{
		return getAlternativasAux(campoRequisitado);
	}


	/**
	 * Callers share the returned array while it is reachable, so it should be treated as
	 * read-only.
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
		return new String[]{CD, PRTRY};
	}

	/**
	 * Returns the class name for cd or prtry, and null for any other key.
	 */
	@Override
	public String getClasseCampo(String campo)
	{
		switch (campo)
		{
			case CD:
			{
				return CD_CLASSE;
			}
			case PRTRY:
			{
				return PRTRY_CLASSE;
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
		return "OptionStyle4ChoiceFactory";
	}
}
