/*
 * Fills OptionType2Choice objects through two alternatives. cd takes an OptionType1Code constant,
 * such as those OptionType1CodeFactory.getInstance produces, and prtry takes a
 * GenericIdentification20. setAtributo checks the parent and value types and routes success or
 * failure to the callback log. getInstance returns what the map cache gives for a new object.
 * getCampos, getClasseCampo, isChoice and getAlternativas describe the structure. The log and
 * cache setters must run before setAtributo and getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.OptionType1Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.OptionType2Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OptionType2ChoiceFactory implements IXmlObjetoFactory<OptionType2Choice>
{
	/**
	 * Name reported by getNome; it is this factory's fully qualified target class.
	 */
	private final static String OPTIONTYPE2CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.OptionType2Choice";
	private final static String CD = "cd";
	private final static String PRTRY = "prtry";
	
	/**
	 * Class name for the cd key; it is the enum checked by setAtributo's cd branch.
	 */
	private final static String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.OptionType1Code";
	private final static String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";
	
	/**
	 * Logger keyed to OptionType2Choice rather than to this factory.
	 */
	private final static Logger log = LoggerFactory.getLogger(OptionType2Choice.class); 
	
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Holds the key array weakly. It starts as a reference to null, so the first getCampos call
	 * builds it.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	
	/**
	 * Failures are reported through callbackLog.logErro with a new BoletadorException, so none of
	 * these checks throws from this method.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		if (objetoPai instanceof OptionType2Choice)
		{
			OptionType2Choice objetoPaiAux = (OptionType2Choice) objetoPai;
			
			// A null campo throws NullPointerException at this switch, since switching on a String
			// dereferences it.
			switch (campo) 
			{
				case CD:
				{
					// A null or text valor fails this test and is logged as not being an
					// OptionType1Code, so cd is left unchanged.
					if (valor instanceof OptionType1Code)
					{
						OptionType1Code valorAux = (OptionType1Code) valor;
						objetoPaiAux.setCd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "OptionType1Code");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));							
					}
					break;
				}			

				// Neither branch clears the other, so filling prtry after cd leaves both set on
				// the object.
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

				// Keys other than the exact strings "cd" and "prtry" are logged as unmapped.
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
			// A null parent also fails the instanceof test and is logged here.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "OptionType2Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,new BoletadorException(msg));
		}
	}	

	@Override
	public String getNome()
	{
		return OPTIONTYPE2CHOICE;
	}

	/**
	 * A fresh OptionType2Choice is offered to mapCache with its coordinates, and the returned
	 * object, cast back, is the result.
	 */
	@Override
	public OptionType2Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		OptionType2Choice newInstance = new OptionType2Choice();

		return (OptionType2Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	/**
	 * Returns true unconditionally, flagging cd and prtry as alternatives of one choice.
	 */
	@Override
	public boolean isChoice()
	{
		return true;
	}

	/**
	 * Delegates unchanged to getAlternativasAux.
	 */
	@Override
	public String[] getAlternativas(String campoRequisitado)
	{
		return getAlternativasAux(campoRequisitado);
	}


	/**
	 * Rebuilds the two-key array only when the weak reference has been cleared or was never
	 * filled. Otherwise it returns the instance already shared with earlier callers.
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
	 * Returns null for an unknown key, and a null key throws at the switch.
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
		return "OptionType2ChoiceFactory";
	}
}
