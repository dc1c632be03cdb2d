/*
 * Fills a semt.003 SubAccountIdentification16 object one field at a time from values keyed by
 * field name, and reports every assignment to an ICallbackLog as either OK or an error instead of
 * throwing. A caller can ask getCampos for the field names, getClasseCampo for the class each
 * field expects, and isDentroArray to learn that balForSubAcct is the only list. It then obtains
 * the object through getInstance, which goes via IMapCache, and stores values with setAtributo.
 * indexOf finds an element already in that list. setLog and setMapCache must be called first,
 * because setAtributo and getInstance use those fields without a null check.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification36Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubAccountIdentification16Factory implements IXmlObjetoFactory<SubAccountIdentification16> {
	/**
	 * getNome returns this fully qualified name. The *_CLASSE constants below follow the same
	 * form, so getClasseCampo answers with class names rather than Class objects.
	 */
	private static final String SUBACCOUNTIDENTIFICATION16 = "iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16";
	private static final String ACCTOWNR = "acctOwnr";
	private static final String ACTVTYIND = "actvtyInd";
	private static final String BALFORSUBACCT = "balForSubAcct";
	private static final String SFKPGACCT = "sfkpgAcct";
	private static final String ACCTOWNR_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification36Choice";
	private static final String ACTVTYIND_CLASSE = "java.lang.Boolean";
	private static final String BALFORSUBACCT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13";
	private static final String SFKPGACCT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount14";
	/**
	 * The logger is named after the model class, not the factory, so these messages appear under
	 * SubAccountIdentification16.
	 */
	private static final Logger log = LoggerFactory.getLogger(SubAccountIdentification16.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;

	/**
	 * The reference starts out empty, so the first getCampos call builds the array. Because it is
	 * weak, the garbage collector may drop the array later, and the next call then rebuilds it.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	/**
	 * Each failure is reported through logErro with a BoletadorException and leaves the object
	 * unchanged: a parent of another type, an unknown field name, or a value of the wrong class.
	 * Only a null campo escapes as an exception, a NullPointerException from the string switch.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if(objetoPai instanceof SubAccountIdentification16){
			SubAccountIdentification16 objetoPaiAux = (SubAccountIdentification16) objetoPai;
			switch (campo){
		      case ACCTOWNR:
		      {
		    	  
		    	  if(valor instanceof PartyIdentification36Choice){
		    		  PartyIdentification36Choice valorAux = (PartyIdentification36Choice) valor;
		    		  				
					objetoPaiAux.setAcctOwnr(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"PartyIdentification36Choice");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      case ACTVTYIND:
		      {
		    	  
		    	  // Only an actual Boolean is accepted. A textual "true" goes to the error branch,
		    	  // so any conversion must happen before this call.
		    	  if(valor instanceof Boolean){
		    		  Boolean valorAux = (Boolean) valor;
		    		  
					objetoPaiAux.setActvtyInd(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"Boolean");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      case BALFORSUBACCT:
		      {
		    	  
		    	  if(valor instanceof AggregateBalanceInformation13){
		    		  AggregateBalanceInformation13 valorAux = (AggregateBalanceInformation13) valor;
		    		  				
					// balForSubAcct is a list, so values are appended instead of replacing the
					// previous one. The contains check keeps an element that the list already
					// holds, judged by equals, from being added a second time.
					if(!objetoPaiAux.getBalForSubAcct().contains(valorAux)){
						objetoPaiAux.getBalForSubAcct().add(valorAux);
					}
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"AggregateBalanceInformation13");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      case SFKPGACCT:
		      {
		    	  
		    	  if(valor instanceof SecuritiesAccount14){
		    		  SecuritiesAccount14 valorAux = (SecuritiesAccount14) valor;
		    		  				
					objetoPaiAux.setSfkpgAcct(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"SecuritiesAccount14");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      // As the last case, this needs no break. It catches any name that getCampos does not
		      // list.
		      default: {
				String msg = geraLogCampoNaoMapeado(campo);
				this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		      }
		   }
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "SubAccountIdentification16");
			this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return SUBACCOUNTIDENTIFICATION16;
	}

	/**
	 * The fresh object is only a candidate. mapCache decides which instance is returned for this
	 * row, sheet, parent and field. Its result is cast, so it must be a SubAccountIdentification16
	 * or a ClassCastException follows.
	 */
	@Override
	public SubAccountIdentification16 getInstance(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {
		SubAccountIdentification16 newInstance = new SubAccountIdentification16();
		return (SubAccountIdentification16) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);		
	}

	@Override
	public String[] getCampos() {
		// The weak reference is read once into a local, so a collection that happens between the
		// check and the return cannot turn the result into null.
		String[] resultado = this.campos.get();
		if(resultado==null){
			resultado = getCamposAux();
			this.campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}
	
	private String[] getCamposAux(){
		// This order is the order in which callers see the fields. All callers share the same
		// array while it stays reachable, so changing its contents would affect them all.
		return new String[]{ACCTOWNR,ACTVTYIND,BALFORSUBACCT,SFKPGACCT};	
	}

	@Override
	public String getClasseCampo(String campo) {
		switch(campo){
			case ACCTOWNR:
				return ACCTOWNR_CLASSE;
			case ACTVTYIND:
				return ACTVTYIND_CLASSE;
			case BALFORSUBACCT:
				return BALFORSUBACCT_CLASSE;
			case SFKPGACCT:
				return SFKPGACCT_CLASSE;
			default:
				// A null result marks a name that this factory does not map.
				return null;
		}
	}


	/**
	 * The result is the position of valor in the balForSubAcct list. It is -1 for any other field,
	 * a wrong parent or value type, or a value that is not in the list.
	 */
	@Override
	public int indexOf(Object objetoPai, String campo, Object valor) {
		int result = -1;
		if(objetoPai instanceof SubAccountIdentification16){
			SubAccountIdentification16 objetoPaiAux = (SubAccountIdentification16) objetoPai;
			switch(campo){
				case BALFORSUBACCT:
					if(valor instanceof AggregateBalanceInformation13){
						AggregateBalanceInformation13 valorAux = (AggregateBalanceInformation13) valor;			
						result = objetoPaiAux.getBalForSubAcct().indexOf(valorAux);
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
			// This agrees with setAtributo, where balForSubAcct is the only field that is added to
			// rather than set.
			case BALFORSUBACCT:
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
		return "SubAccountIdentification16Factory";
	}

}
