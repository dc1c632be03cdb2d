/*
 * Sets the single String field cd on a BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp, with
 * success or failure reported through the injected ICallbackLog rather than thrown. getInstance
 * delegates the choice of object to the IMapCache, getCampos exposes the one settable name, and
 * getClasseCampo maps it to java.lang.String. Both collaborators must be injected through setLog
 * and setMapCache before use. The only state is those two references and the weakly cached name
 * array.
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

public class BalForSubAcctBrDataRealStatePrtflValtInfEvaTpFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp>
{
	
	/* BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp -> cd (java.lang.String)*/
	
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_VALTINF_EVATP = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp";
	
	/**
	 * Used as the switch label in setAtributo and getClasseCampo and as the single entry of
	 * getCamposAux; the three must stay in step.
	 */
	private static final String CD = "cd";
	
	private static final String CD_CLASSE = "java.lang.String";
	
    private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp.class);
    
    private ICallbackLog callbackLog;
  
    private IMapCache mapCache;
 
    /**
     * Empty until getCampos first runs; after a collection the one-element array is simply
     * rebuilt.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);
    
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {
    	// Null or any other type of parent skips the switch and is logged as an error, leaving no
    	// object changed.
    	if( objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp )
    	{
	    	BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp) objetoPai;
	    	switch ( campo )
	    	{
				case CD :
				{
					// Only a String passes; null or, for example, an Integer 5 is reported through
					// logErro and cd keeps its previous value.
					if( valor instanceof String )
					{
		    			String valorAux = (String) valor;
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
				default :
				{
					// Reached for any name other than exactly "cd"; a null campo never gets here
					// because the switch throws first.
					String msg = geraLogCampoNaoMapeado(campo);
					
					callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
				}
	    	}
    	}
    	else
    	{
    		String msg = geraLogCampoDeOutroTipo(objetoPai,"BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp");
    		
    		callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
    	}
    }
    
    
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_VALTINF_EVATP;
	}
    
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{ 	
		BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp newInstance = new BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp();
		
		// The cache may hand back an object other than newInstance, so callers should use the
		// returned value, not assume a new one.
		return (BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp) mapCache.getInstance(linha,aba,objetoPai,campo,valor,newInstance);
	}
    
	
    @Override
    public String[] getCampos()
    {
    	// Reuses the array while it is still reachable, otherwise rebuilds and re-caches it.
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
    	String[] namesWS = {CD};
    	
    	return namesWS;
    }
    

	@Override
	public String getClasseCampo(String nomeCampo)
	{
		String valor = null; 
		// Returns null for anything except "cd".
		switch (nomeCampo)
		{
		case CD: 
			valor = CD_CLASSE;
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
	public String toString()
	{
		return "BalForSubAcctBrDataRealStatePrtflValtInfEvaTpFactory";
	}
    
}
