/*
 * Fills a semt.003 SubBalanceInformation6 object one field at a time from values keyed by field
 * name, and reports every assignment to an ICallbackLog as OK or as an error instead of throwing.
 * getCampos, getClasseCampo and isDentroArray describe the four fields and their expected classes,
 * and show that addtlBalBrkdwnDtls is the only list. Objects come from getInstance through
 * IMapCache, values go in through setAtributo, and indexOf finds an element already in the list.
 * setLog and setMapCache must be set before use, because both fields are dereferenced without
 * checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceQuantity3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceType5Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubBalanceInformation6Factory implements IXmlObjetoFactory<SubBalanceInformation6> {
	private static final String SUBBALANCEINFORMATION6 = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6";
	private static final String ADDTLBALBRKDWNDTLS = "addtlBalBrkdwnDtls";
	private static final String QTY = "qty";
	private static final String SUBBALADDTLDTLS = "subBalAddtlDtls";
	private static final String SUBBALTP = "subBalTp";
	private static final String ADDTLBALBRKDWNDTLS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6";
	private static final String QTY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceQuantity3Choice";
	private static final String SUBBALADDTLDTLS_CLASSE = "java.lang.String";
	private static final String SUBBALTP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceType5Choice";
	/**
	 * The logger takes its name from the model class, so output is grouped under
	 * SubBalanceInformation6 and not under the factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(SubBalanceInformation6.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;

	/**
	 * Weakly held so the garbage collector can reclaim the field-name array. getCampos rebuilds it
	 * whenever the reference has been cleared.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	/**
	 * Errors are logged rather than thrown, with a BoletadorException attached, for a parent of
	 * another type, an unmapped field, or a value of the wrong class. The parent stays unchanged
	 * in those cases. A null campo still throws a NullPointerException at the switch.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if(objetoPai instanceof SubBalanceInformation6){
			SubBalanceInformation6 objetoPaiAux = (SubBalanceInformation6) objetoPai;
			switch (campo){
		      case ADDTLBALBRKDWNDTLS:
		      {
		    	  
		    	  if(valor instanceof AdditionalBalanceInformation6){
		    		  AdditionalBalanceInformation6 valorAux = (AdditionalBalanceInformation6) valor;
		    		  				
					// addtlBalBrkdwnDtls collects several entries, so a value is appended. If the
					// list already contains an equal element, it is not added again, and the call
					// is still logged as OK.
					if(!objetoPaiAux.getAddtlBalBrkdwnDtls().contains(valorAux)){
						objetoPaiAux.getAddtlBalBrkdwnDtls().add(valorAux);
					}
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"AdditionalBalanceInformation6");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      case QTY:
		      {
		    	  
		    	  if(valor instanceof SubBalanceQuantity3Choice){
		    		  SubBalanceQuantity3Choice valorAux = (SubBalanceQuantity3Choice) valor;
		    		  				
					objetoPaiAux.setQty(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"SubBalanceQuantity3Choice");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      case SUBBALADDTLDTLS:
		      {
		    	  
		    	  // subBalAddtlDtls takes the string exactly as given. No trimming or length check
		    	  // happens here.
		    	  if(valor instanceof String){
		    		  String valorAux = (String) valor;
		    		  				
					objetoPaiAux.setSubBalAddtlDtls(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"String");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      case SUBBALTP:
		      {
		    	  
		    	  if(valor instanceof SubBalanceType5Choice){
		    		  SubBalanceType5Choice valorAux = (SubBalanceType5Choice) valor;
		    		  				
					objetoPaiAux.setSubBalTp(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"SubBalanceType5Choice");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      // Any name other than the four in getCampos ends up here and is logged as not
		      // mapped.
		      default: {
				String msg = geraLogCampoNaoMapeado(campo);
				this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		      }
		   }
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "SubBalanceInformation6");
			this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return SUBBALANCEINFORMATION6;
	}

	/**
	 * mapCache receives the new object along with the row, sheet, parent and field, and returns
	 * the instance to use, which may or may not be this one. The result is cast to
	 * SubBalanceInformation6.
	 */
	@Override
	public SubBalanceInformation6 getInstance(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {
		SubBalanceInformation6 newInstance = new SubBalanceInformation6();
		return (SubBalanceInformation6) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);		
	}

	@Override
	public String[] getCampos() {
		// Reading the reference into a local once means a concurrent clear cannot make the method
		// return null.
		String[] resultado = this.campos.get();
		if(resultado==null){
			resultado = getCamposAux();
			this.campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}
	
	private String[] getCamposAux(){
		// Callers see the fields in this order. The returned array is shared while reachable, so
		// writing into it would change what other callers see.
		return new String[]{ADDTLBALBRKDWNDTLS,QTY,SUBBALADDTLDTLS,SUBBALTP};	
	}

	@Override
	public String getClasseCampo(String campo) {
		switch(campo){
			case ADDTLBALBRKDWNDTLS:
				return ADDTLBALBRKDWNDTLS_CLASSE;
			case QTY:
				return QTY_CLASSE;
			case SUBBALADDTLDTLS:
				return SUBBALADDTLDTLS_CLASSE;
			case SUBBALTP:
				return SUBBALTP_CLASSE;
			default:
				// Unknown names return null instead of throwing.
				return null;
		}
	}


	/**
	 * Only addtlBalBrkdwnDtls is searched, using List.indexOf. Every other field, a mismatched
	 * parent or value type, or an absent value gives -1.
	 */
	@Override
	public int indexOf(Object objetoPai, String campo, Object valor) {
		int result = -1;
		if(objetoPai instanceof SubBalanceInformation6){
			SubBalanceInformation6 objetoPaiAux = (SubBalanceInformation6) objetoPai;
			switch(campo){
				case ADDTLBALBRKDWNDTLS:
					if(valor instanceof AdditionalBalanceInformation6){
						AdditionalBalanceInformation6 valorAux = (AdditionalBalanceInformation6) valor;			
						result = objetoPaiAux.getAddtlBalBrkdwnDtls().indexOf(valorAux);
					}
					break;
				default:
					break;
			}
		}
		return result;
	}	

	@Override
	public boolean isDentroArray(String campo) {
		boolean result = false;
		switch(campo){
			// Matches setAtributo, which appends only for addtlBalBrkdwnDtls and sets the other
			// fields directly.
			case ADDTLBALBRKDWNDTLS:
				result = true;
				break;
			default:
				break;
		}
		return result;
	}

	@Override
	public ICallbackLog getLog() {
		return callbackLog;
	}
	
	@Override
	public void setLog(ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache) {
		this.mapCache = mapCache;
	}
	@Override
	public String toString() {
		return "SubBalanceInformation6Factory";
	}

}
