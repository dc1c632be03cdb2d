/*
 * Fills in the two String fields, cd and regnNb, of a BalForSubAcctBrData.RealStatePrtfl.UseTp one
 * named field at a time, and reports each outcome through an injected ICallbackLog instead of
 * throwing. A caller wires it with setLog and setMapCache first. It then asks getInstance for an
 * object and calls setAtributo for each name that getCampos lists, using getClasseCampo to learn
 * the expected Java type. Errors are wrapped in a BoletadorException and handed to logErro.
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

public class BalForSubAcctBrDataRealStatePrtflUseTpFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.UseTp>
{
	
	/* BalForSubAcctBrData.RealStatePrtfl.UseTp -> cd (java.lang.String), regnNb (java.lang.String)*/
	
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_USETP = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.UseTp";
	
	/**
	 * These constants serve as switch labels in setAtributo and getClasseCampo and as the entries
	 * built by getCamposAux, so a rename must reach all three places.
	 */
	private static final String CD = "cd";
	private static final String REGNNB = "regnNb";
	
	private static final String CD_CLASSE = "java.lang.String";
	private static final String REGNNB_CLASSE = "java.lang.String";
	
    private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.UseTp.class);
    
    /**
     * Set through setLog; every branch of setAtributo calls it, so it must be set before the first
     * call or a NullPointerException follows.
     */
    private ICallbackLog callbackLog;
    
    private IMapCache mapCache;
    
    /**
     * Holds null at first, so the first getCampos call builds the array; the collector may clear
     * it again once no caller keeps the array.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);
 
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {
    	if( objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.UseTp )
    	{
	    	BalForSubAcctBrData.RealStatePrtfl.UseTp objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.UseTp) objetoPai;
	    	// A null campo makes this String switch throw NullPointerException before anything is
	    	// logged.
	    	switch ( campo )
	    	{
				case CD :
				{
					// instanceof is false for null, so a null valor is logged as a type error and
					// never clears the field.
					if( valor instanceof String )
					{
		    			String valorAux	 = (String) valor;
		    			objetoPaiAux.setCd(valorAux);
		    			//log 
		    			callbackLog.logOK(log,linha,aba,objetoPai,campo,valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor,"String");
		    			
						callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
					}
					
					break;
				}
				case REGNNB :
				{
					if( valor instanceof String )
					{
		    			String valorAux	 = (String) valor;
		    			objetoPaiAux.setRegnNb(valorAux);
		    			//log 
		    			callbackLog.logOK(log,linha,aba,objetoPai,campo,valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor,"String");
		    			
						callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
					}
					
					break;
				}
				default :
				{
					// String switch matching is exact, so any other name, including a variant such
					// as "CD", ends here.
					String msg = geraLogCampoNaoMapeado(campo);
					
					callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
				}
	    	}
    	}
    	else
    	{
    		String msg = geraLogCampoDeOutroTipo(objetoPai,"BalForSubAcctBrData.RealStatePrtfl.UseTp");
    		
    		callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
    	}
    }
    
    
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_USETP;
	}
    
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.UseTp getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{ 	
		BalForSubAcctBrData.RealStatePrtfl.UseTp newInstance = new BalForSubAcctBrData.RealStatePrtfl.UseTp();
		
		// The fresh object is only a candidate: mapCache returns what it chooses for this row,
		// sheet, parent and field, and the cast fails at run time if that is not a UseTp.
		return(BalForSubAcctBrData.RealStatePrtfl.UseTp) mapCache.getInstance(linha,aba,objetoPai,campo,valor,newInstance);
	}
    
	
    @Override
    public String[] getCampos()
    {
    	// Callers share the cached array, so changing one of its entries changes what the next
    	// caller sees.
    	String[] resultado = campos.get();
    	if( resultado == null )
    	{
    		resultado = getCamposAux();
    		campos = new WeakReference<String[]>(resultado);
    	}
    	
    	return resultado;
    	
    }
    
    //getter dos campos (sob demanda) para economizar eventuais instancia que nao serão usadas 
    //nesse objeto factory, se for o caso.
    private String[] getCamposAux()
    {
    	String[] namesWS = {CD,REGNNB};
    	
    	return namesWS;
    }
    

	@Override
	public String getClasseCampo(String nomeCampo)
	{
		String valor = null; 
		// An unknown name returns null, while a null nomeCampo throws NullPointerException from
		// the switch.
		switch (nomeCampo)
		{
		case CD: 
			valor = CD_CLASSE;
			break;
		case REGNNB: 
			valor = REGNNB_CLASSE;
			break;
		}
		
		return valor;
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
    public String toString(){
    	return "BalForSubAcctBrDataRealStatePrtflUseTpFactory";
    }
	
}
