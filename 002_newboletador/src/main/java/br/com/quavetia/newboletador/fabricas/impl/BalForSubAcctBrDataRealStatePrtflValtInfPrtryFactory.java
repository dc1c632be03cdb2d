/*
 * Assigns the three String fields id, issr and schmeNm of a
 * BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry, one named field per setAtributo call, with the
 * result reported through the injected ICallbackLog. getInstance hands a fresh object to the
 * IMapCache, which decides what is returned. getCampos and getClasseCampo let a caller see the
 * settable names and their common type. The only per-instance state is the log, the cache and the
 * weakly held name array.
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

public class BalForSubAcctBrDataRealStatePrtflValtInfPrtryFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry>
{
	
	/* BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry -> id (java.lang.String), issr (java.lang.String), schmeNm (java.lang.String)*/
	
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_VALTINF_PRTRY = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry";
	
	/**
	 * Keys shared by both switches and by getCamposAux; adding a field means extending all three
	 * along with the matching _CLASSE constant.
	 */
	private static final String ID = "id";
	private static final String ISSR = "issr";
	private static final String SCHMENM = "schmeNm";
	
	private static final String ID_CLASSE = "java.lang.String";
	private static final String ISSR_CLASSE = "java.lang.String";
	private static final String SCHMENM_CLASSE = "java.lang.String";
	
    private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry.class);
    
    /**
     * Needed on every setAtributo path, whether it succeeds or fails, so it must be injected
     * first.
     */
    private ICallbackLog callbackLog;
    
    private IMapCache mapCache;
 
    /**
     * Built lazily by getCampos and possibly cleared by the collector, after which it is rebuilt
     * with the same three names.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);
    
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {
    	// Rejects null and other parent types up front, so the casts below cannot fail.
    	if( objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry )
    	{
	    	BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry) objetoPai;
	    	// Throws NullPointerException for a null campo, before the callback log is reached.
	    	switch ( campo )
	    	{
				case ID :
				{
					// A null valor is not a String here, so it is reported as an error and id
					// keeps its old value; an empty string, by contrast, is stored.
					if( valor instanceof String )
					{
		    			String valorAux = (String) valor;
		    			objetoPaiAux.setId(valorAux);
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
				case ISSR :
				{
					if( valor instanceof String )
					{
		    			String valorAux	 = (String) valor;
		    			objetoPaiAux.setIssr(valorAux);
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
				case SCHMENM :
				{
					if( valor instanceof String )
					{
		    			String valorAux	 = (String) valor;
		    			objetoPaiAux.setSchmeNm(valorAux);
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
					// Names are compared exactly, so "Id" or "schmenm" are reported as unmapped
					// and nothing is set.
					String msg = geraLogCampoNaoMapeado(campo);
					
					callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
				}
	    	}
    	}
    	else
    	{
    		String msg = geraLogCampoDeOutroTipo(objetoPai,"BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry");
    		
    		callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
    	}
    }
    
    
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_VALTINF_PRTRY;
	}
    
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{ 	
		BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry newInstance = new BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry();
		
		// The returned object comes from mapCache and may differ from newInstance; the cast throws
		// if the cache returns another type.
		return (BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry) mapCache.getInstance(linha,aba,objetoPai,campo,valor,newInstance);
	}
    
	
    @Override
    public String[] getCampos()
    {
    	// While the earlier array is still reachable it is returned as is, so all callers see the
    	// same array object.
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
    	String[] namesWS = {ID,ISSR,SCHMENM};
    	
    	return namesWS;
    }
    

	@Override
	public String getClasseCampo(String nomeCampo)
	{
		String valor = null; 
		// All three known names map to java.lang.String; any other name returns null.
		switch (nomeCampo)
		{
		case ID: 
			valor = ID_CLASSE;
			break;
		case ISSR: 
			valor = ISSR_CLASSE;
			break;
		case SCHMENM: 
			valor = SCHMENM_CLASSE;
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
    	return "BalForSubAcctBrDataRealStatePrtflValtInfPrtryFactory";
    }

}
