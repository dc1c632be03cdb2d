/*
 * Populates the five fields of a BalForSubAcctBrData.RealStatePrtfl.ValtInf from named values,
 * checking each value's runtime type and logging success or failure through the injected
 * ICallbackLog. Two of the fields take nested objects, EvaTp and Prtry, of the types produced by
 * the other factories shown here. Those nested objects must be built and handed in as values; no
 * conversion happens here. getInstance lets the IMapCache pick the object, getCampos lists the
 * five names, and getClasseCampo reports the type each name expects. setLog and setMapCache must
 * be called before setAtributo and getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalForSubAcctBrDataRealStatePrtflValtInfFactory implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.ValtInf>
{
	
	/* BalForSubAcctBrData.RealStatePrtfl.ValtInf -> evaTp (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp), 
	   id (java.lang.String), prtry (br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry), 
	   ttlValAmt (java.lang.Double), valDate (javax.xml.datatype.XMLGregorianCalendar)*/
	
	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_VALTINF = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.ValtInf";
	
	/**
	 * Each key appears in three places, the setAtributo switch, the getClasseCampo switch and
	 * getCamposAux, and all three must list the same names.
	 */
	private static final String EVATP = "evaTp";
	private static final String ID = "id";
	private static final String PRTRY = "prtry";
	private static final String TTLVALAMT = "ttlValAmt";
	private static final String VALDATE = "valDate";
	
	/**
	 * Type names given as text for callers; they mirror the instanceof checks in setAtributo, and
	 * changing one without the other makes the two disagree.
	 */
	private static final String EVATP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp";
	private static final String ID_CLASSE = "java.lang.String";
	private static final String PRTRY_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry";
	private static final String TTLVALAMT_CLASSE = "java.lang.Double";	
	private static final String VALDATE_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";
	
	
    private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.RealStatePrtfl.ValtInf.class);
    
    /**
     * Every path in setAtributo calls this, so a factory without setLog fails with
     * NullPointerException on its first field.
     */
    private ICallbackLog callbackLog;
  
    private IMapCache mapCache;
 
    /**
     * Weakly held, so the five-name array can be collected between calls and rebuilt on demand.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);
    
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {
    	// A parent of another type, or null, is rejected as a whole and no field is set.
    	if( objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.ValtInf )
    	{
	    	BalForSubAcctBrData.RealStatePrtfl.ValtInf objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.ValtInf) objetoPai;
	    	switch ( campo )
	    	{
				case EVATP :
				{
					// The nested value must already be an EvaTp object, such as one returned by
					// the EvaTp factory's getInstance; a String code is not turned into one here.
					if( valor instanceof BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp )
					{
		    			BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp valorAux = (BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp) valor;
		    			objetoPaiAux.setEvaTp(valorAux);
		    			//log 
		    			callbackLog.logOK(log,linha,aba,objetoPai,campo,valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor,"BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp");
						
						callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
					}
					
					break;
				}
				case ID :
				{
					if( valor instanceof String )
					{
		    			String valorAux	 = (String) valor;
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
				case PRTRY :
				{
					// As with evaTp, only a ready Prtry object is accepted; null is reported as a
					// wrong type rather than clearing prtry.
					if( valor instanceof BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry )
					{
		    			BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry valorAux = (BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry) valor;
		    			objetoPaiAux.setPrtry(valorAux);
		    			//log 
		    			callbackLog.logOK(log,linha,aba,objetoPai,campo,valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor,"BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry");
		    			
						callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
					}
					
					break;
				}
				case TTLVALAMT :
				{
					// The check is exact on the boxed type: Double 1500.0 is stored, but Integer
					// 1500, Long 1500L or the String "1500" all go to the error branch, as no
					// numeric conversion is attempted.
					if( valor instanceof Double )
					{
		    			Double valorAux	 = (Double) valor;
		    			objetoPaiAux.setTtlValAmt(valorAux);
		    			//log 
		    			callbackLog.logOK(log,linha,aba,objetoPai,campo,valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor,"Double");
		    			
						callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
					}
					
					break;
				}
				case VALDATE:
				{
					// Only an XMLGregorianCalendar is accepted; a java.util.Date or a date string
					// such as "2020-01-31" is logged as an error and valDate is left unchanged.
					if( valor instanceof XMLGregorianCalendar )
					{
		    			XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
		    			objetoPaiAux.setValDate(valorAux);
		    			//log 
		    			callbackLog.logOK(log,linha,aba,objetoPai,campo,valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor,"XMLGregorianCalendar");
		    			
						callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
					}
					
					break;
				}
				default :
				{
					// Any name outside the five keys lands here, and the value is discarded after
					// logging.
					String msg = geraLogCampoNaoMapeado(campo);
					
					callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
				}
	    	}
    	}
    	else
    	{
    		String msg = geraLogCampoDeOutroTipo(objetoPai,"BalForSubAcctBrData.RealStatePrtfl.ValtInf");
    		
    		callbackLog.logErro(log,linha,aba,objetoPai,campo,valor,new BoletadorException(msg));
    	}
    }
    
    
	@Override
	public String getNome()
	{
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_VALTINF;
	}
    
	
	@Override
	public BalForSubAcctBrData.RealStatePrtfl.ValtInf getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{ 	
		BalForSubAcctBrData.RealStatePrtfl.ValtInf newInstance = new BalForSubAcctBrData.RealStatePrtfl.ValtInf();
		
		// mapCache may return a previously stored object for the same context, in which case
		// newInstance is discarded; a returned object of another type makes the cast throw
		// ClassCastException.
		return (BalForSubAcctBrData.RealStatePrtfl.ValtInf) mapCache.getInstance(linha,aba,objetoPai,campo,valor,newInstance);
	}
    
	
    @Override
    public String[] getCampos()
    {
    	// Returns the cached array while it is reachable; callers share it, so edits to its
    	// entries are seen by later callers.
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
    	String[] namesWS = {EVATP,ID,PRTRY,TTLVALAMT,VALDATE};
    	
    	return namesWS;
    }
    

	@Override
	public String getClasseCampo(String nomeCampo)
	{
		String valor = null; 
		// An unknown name yields null, and a null nomeCampo throws NullPointerException.
		switch (nomeCampo)
		{
		case EVATP: 
			valor = EVATP_CLASSE;
			break;
		case ID: 
			valor = ID_CLASSE;
			break;
		case PRTRY: 
			valor = PRTRY_CLASSE;
			break;
		case TTLVALAMT: 
			valor = TTLVALAMT_CLASSE;
			break;
		case VALDATE:
			valor = VALDATE_CLASSE;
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
    	return "BalForSubAcctBrDataRealStatePrtflValtInfFactory";
    }

}
