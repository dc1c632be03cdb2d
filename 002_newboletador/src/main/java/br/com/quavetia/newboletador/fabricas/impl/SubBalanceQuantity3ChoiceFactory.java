/*
 * Fills a semt.003 SubBalanceQuantity3Choice object one field at a time from values keyed by field
 * name, and logs each assignment through ICallbackLog instead of throwing. isChoice reports the
 * type as a choice of alternatives. getCampos lists three fields, getClasseCampo gives the class
 * expected for each, and getAlternativas is answered by getAlternativasAux. Instances come from
 * getInstance through IMapCache, and setLog and setMapCache must be called before setAtributo or
 * getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification22;
import iso.std.iso._20022.tech.xsd.semt_003_001.QuantityAndAvailability1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceQuantity3Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubBalanceQuantity3ChoiceFactory implements IXmlObjetoFactory<SubBalanceQuantity3Choice> {
	private static final String SUBBALANCEQUANTITY3CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceQuantity3Choice";
	private static final String PRTRY = "prtry";
	private static final String QTY = "qty";
	private static final String QTYANDAVLBTY = "qtyAndAvlbty";
	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification22";
	private static final String QTY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice";
	private static final String QTYANDAVLBTY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.QuantityAndAvailability1";
	/**
	 * The logger is named after SubBalanceQuantity3Choice itself, not after this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(SubBalanceQuantity3Choice.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;

	/**
	 * The weak reference lets the field-name array be collected. getCampos recreates it on demand.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	/**
	 * Each branch writes only its own field and never clears the others. Which alternative ends up
	 * filled therefore depends on the caller. Wrong parent types, unknown names and wrong value
	 * classes are logged with a BoletadorException instead of being thrown. A null campo still
	 * throws a NullPointerException.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if(objetoPai instanceof SubBalanceQuantity3Choice){
			SubBalanceQuantity3Choice objetoPaiAux = (SubBalanceQuantity3Choice) objetoPai;
			switch (campo){
		      case PRTRY:
		      {
		    	  
		    	  if(valor instanceof GenericIdentification22){
		    		  GenericIdentification22 valorAux = (GenericIdentification22) valor;
		    		  				
					objetoPaiAux.setPrtry(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"GenericIdentification22");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      case QTY:
		      {
		    	  
		    	  // qty here expects FinancialInstrumentQuantity1Choice.
		    	  // SubBalanceInformation6Factory also has a field named qty, but that one expects
		    	  // SubBalanceQuantity3Choice, so the name alone does not fix the type.
		    	  if(valor instanceof FinancialInstrumentQuantity1Choice){
		    		  FinancialInstrumentQuantity1Choice valorAux = (FinancialInstrumentQuantity1Choice) valor;
		    		  				
					objetoPaiAux.setQty(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"FinancialInstrumentQuantity1Choice");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      case QTYANDAVLBTY:
		      {
		    	  
		    	  if(valor instanceof QuantityAndAvailability1){
		    		  QuantityAndAvailability1 valorAux = (QuantityAndAvailability1) valor;
		    		  				
					objetoPaiAux.setQtyAndAvlbty(valorAux);
					
					this.callbackLog.logOK(log,linha,aba,objetoPai,campo, valor);
					
					
		    	  } else {
		    		  String msg = geraLogValorCampoOutroTipo(valor,"QuantityAndAvailability1");
		    		  this.callbackLog.logErro(log,linha,aba,objetoPai,campo, valor,new BoletadorException(msg));
		    	  }
		    	  break;
		      }
		      default: {
				String msg = geraLogCampoNaoMapeado(campo);
				this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		      }
		   }
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "SubBalanceQuantity3Choice");
			this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return SUBBALANCEQUANTITY3CHOICE;
	}

	/**
	 * The candidate object is handed to mapCache, which chooses the instance returned for this
	 * row, sheet, parent and field. The result is cast to SubBalanceQuantity3Choice.
	 */
	@Override
	public SubBalanceQuantity3Choice getInstance(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {
		SubBalanceQuantity3Choice newInstance = new SubBalanceQuantity3Choice();
		return (SubBalanceQuantity3Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);		
	}

	@Override
	public String[] getAlternativas(String campo) {
				return getAlternativasAux(campo);
	}

	/**
	 * Always true. Callers use it to learn that prtry, qty and qtyAndAvlbty are alternatives.
	 */
	@Override
	public boolean isChoice() {
		return true;
	}

	@Override
	public String[] getCampos() {
		// A single read of the reference into a local keeps the result non-null even if the array
		// is collected at that moment.
		String[] resultado = this.campos.get();
		if(resultado==null){
			resultado = getCamposAux();
			this.campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}
	
	private String[] getCamposAux(){
		// This order is the order callers see. The array is shared while it stays reachable.
		return new String[]{PRTRY,QTY,QTYANDAVLBTY};	
	}

	@Override
	public String getClasseCampo(String campo) {
		switch(campo){
			case PRTRY:
				return PRTRY_CLASSE;
			case QTY:
				return QTY_CLASSE;
			case QTYANDAVLBTY:
				return QTYANDAVLBTY_CLASSE;
			default:
				// Names outside the three alternatives give null.
				return null;
		}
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
	/**
	 * Returns a fixed label, not the state of the factory.
	 */
	@Override
	public String toString() {
		return "SubBalanceQuantity3ChoiceFactory";
	}

}
