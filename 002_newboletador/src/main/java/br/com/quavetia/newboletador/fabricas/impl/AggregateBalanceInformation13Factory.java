/*
 * Fills in the fields of an ISO 20022 semt.003.001 AggregateBalanceInformation13 one at a time,
 * each time given a field name and a value, and reports each result through callbackLog together
 * with the row number and sheet name (linha, aba) it was given. setAtributo checks the parent and
 * the value type, then either calls the matching setter or appends to one of six lists. getCampos,
 * getClasseCampo, isDentroArray and indexOf describe the same sixteen field names, so a caller can
 * find each field's expected class and list status before it sets the field. getInstance hands new
 * objects to the shared IMapCache. setLog and setMapCache must be called first, or the methods
 * that use those fields throw NullPointerException.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Balance1;
import iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts1;
import iso.std.iso._20022.tech.xsd.semt_003_001.DerivativeBasicAttributes1;
import iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrument21;
import iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentAttributes20;
import iso.std.iso._20022.tech.xsd.semt_003_001.ForeignExchangeTerms14;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.QuantityBreakdown4;
import iso.std.iso._20022.tech.xsd.semt_003_001.SafekeepingPlaceFormat3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryData1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AggregateBalanceInformation13Factory implements IXmlObjetoFactory<AggregateBalanceInformation13> {

	// nomes para evitar string literals
	private static final String AGGREGATEBALANCEINFORMATION13 = "iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13";
	/**
	 * These names are the keys used in every switch below and in getCampos, so a field added here
	 * must also be added to each of those switches and to getCamposAux.
	 */
	private static final String ACCTBASECCYAMTS = "acctBaseCcyAmts"; 
    private static final String ADDTLBALBRKDWN = "addtlBalBrkdwn"; 
    private static final String ADDTLDERIVATTRBTS = "addtlDerivAttrbts"; 
    private static final String AGGTBAL = "aggtBal"; 
    private static final String ALTRNRPTGCCYAMTS = "altrnRptgCcyAmts"; 
    private static final String BALBRKDWN = "balBrkdwn"; 
    private static final String FININSTRMATTRBTS = "finInstrmAttrbts"; 
    private static final String FININSTRMID = "finInstrmId"; 
    private static final String FXDTLS = "fxDtls"; 
    private static final String HLDGADDTLDTLS = "hldgAddtlDtls"; 
    private static final String INSTRMCCYAMTS = "instrmCcyAmts"; 
    private static final String INVSTMTFNDSFININSTRMATTRBTS = "invstmtFndsFinInstrmAttrbts"; 
    private static final String PRICDTLS = "pricDtls"; 
    private static final String QTYBRKDWN = "qtyBrkdwn"; 
    private static final String SFKPGPLC = "sfkpgPlc"; 
    private static final String SPLMTRYDATA = "splmtryData"; 

	
	// caminhos das classes
	private static final String ACCTBASECCYAMTS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts1"; 
    /**
     * The fully qualified class that getClasseCampo reports for each field; each one must match
     * the instanceof check for that field in setAtributo. Three fields share BalanceAmounts1, and
     * hldgAddtlDtls is a plain String.
     */
    private static final String ADDTLBALBRKDWN_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6";
    private static final String ADDTLDERIVATTRBTS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.DerivativeBasicAttributes1"; 
    private static final String AGGTBAL_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Balance1"; 
    private static final String ALTRNRPTGCCYAMTS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts1";
    private static final String BALBRKDWN_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6"; 
    private static final String FININSTRMATTRBTS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentAttributes20";
    private static final String FININSTRMID_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14"; 
    private static final String FXDTLS_CLASSE =  "iso.std.iso._20022.tech.xsd.semt_003_001.ForeignExchangeTerms14"; 
    private static final String HLDGADDTLDTLS_CLASSE = "java.lang.String"; 
    private static final String INSTRMCCYAMTS_CLASSE =  "iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts1"; 
    private static final String INVSTMTFNDSFININSTRMATTRBTS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrument21";
    private static final String PRICDTLS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5"; 
    private static final String QTYBRKDWN_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.QuantityBreakdown4";
    private static final String SFKPGPLC_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SafekeepingPlaceFormat3Choice";
    private static final String SPLMTRYDATA_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryData1"; 

	
	/**
	 * The logger is named after the model class, not the factory, so its output appears under the
	 * AggregateBalanceInformation13 category.
	 */
	private static final Logger log = LoggerFactory.getLogger(AggregateBalanceInformation13.class);
	
	/**
	 * Receives every success and error report from setAtributo; it is null until setLog is called.
	 */
	private ICallbackLog callbackLog;

	/**
	 * Used only by getInstance; it is null until setMapCache is called.
	 */
	private IMapCache mapCache;


	/**
	 * A weak cache of the field-name array: it starts empty, and the garbage collector may clear
	 * it, after which getCampos rebuilds it.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);
	
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		
		
		
		// A null or foreign parent fails this test and goes to the error branch at the end, so no
		// cast is tried on it.
		if (objetoPai instanceof AggregateBalanceInformation13) {
			
			AggregateBalanceInformation13 objetoPaiAux = (AggregateBalanceInformation13) objetoPai;
			
			// Switching on a null campo throws NullPointerException, because a Java String switch
			// does not treat null as the default case.
			switch (campo) {
			
			 	case ACCTBASECCYAMTS:
					// A null valor fails every instanceof check, so it is logged as a wrong-type
					// error and cannot be used to clear a field.
					if (valor instanceof BalanceAmounts1) {
						BalanceAmounts1 valorAux = (BalanceAmounts1) valor;
						objetoPaiAux.setAcctBaseCcyAmts(valorAux);
						// Single-valued fields are replaced outright, so a second call for
						// acctBaseCcyAmts overwrites the first value and is still reported as OK.
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						// On a type mismatch the BoletadorException is created only to carry the
						// message into logErro; nothing is thrown, and the parent is left
						// unchanged.
						String msg = geraLogValorCampoOutroTipo(valor, "BalanceAmounts1");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			 	case ADDTLBALBRKDWN:
					if (valor instanceof AdditionalBalanceInformation6) {
						AdditionalBalanceInformation6 valorAux = (AdditionalBalanceInformation6) valor;
						// List fields are appended, not replaced, and a value the list already
						// contains (by equals) is skipped. For example, setting the same item
						// twice leaves one entry, but logOK is still called both times.
						if (!objetoPaiAux.getAddtlBalBrkdwn().contains(valorAux)) objetoPaiAux.getAddtlBalBrkdwn().add(valorAux);
						
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "AdditionalBalanceInformation6");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			 	case ADDTLDERIVATTRBTS:
					if (valor instanceof DerivativeBasicAttributes1) {
						DerivativeBasicAttributes1 valorAux = (DerivativeBasicAttributes1) valor;
						objetoPaiAux.setAddtlDerivAttrbts(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "DerivativeBasicAttributes1");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			 	case AGGTBAL:
					if (valor instanceof Balance1) {
						Balance1 valorAux = (Balance1) valor;
						objetoPaiAux.setAggtBal(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "Balance1");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			 	case ALTRNRPTGCCYAMTS:
					if (valor instanceof BalanceAmounts1) {
						BalanceAmounts1 valorAux = (BalanceAmounts1) valor;
						objetoPaiAux.setAltrnRptgCcyAmts(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "BalanceAmounts1");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			 	case BALBRKDWN:
					if (valor instanceof SubBalanceInformation6) {
						SubBalanceInformation6 valorAux = (SubBalanceInformation6) valor;
						// Same append-unless-present rule as addtlBalBrkdwn. indexOf later reports
						// this item's position in getBalBrkdwn.
						if (!objetoPaiAux.getBalBrkdwn().contains(valorAux)) objetoPaiAux.getBalBrkdwn().add(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "SubBalanceInformation6");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case FININSTRMATTRBTS:
					if (valor instanceof FinancialInstrumentAttributes20) {
						FinancialInstrumentAttributes20 valorAux = (FinancialInstrumentAttributes20) valor;
						objetoPaiAux.setFinInstrmAttrbts(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "FinancialInstrumentAttributes20");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case FININSTRMID:
					if (valor instanceof SecurityIdentification14) {
						SecurityIdentification14 valorAux = (SecurityIdentification14) valor;
						objetoPaiAux.setFinInstrmId(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "SecurityIdentification14");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case FXDTLS:
					if (valor instanceof ForeignExchangeTerms14) {
						ForeignExchangeTerms14 valorAux = (ForeignExchangeTerms14) valor;
						// The generated getter is named getFXDtls, with a capital X, even though
						// the field key is fxDtls.
						if (!objetoPaiAux.getFXDtls().contains(valorAux)) objetoPaiAux.getFXDtls().add(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "ForeignExchangeTerms14");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case HLDGADDTLDTLS:
					// hldgAddtlDtls is the only field that takes a plain String. An Integer or
					// other non-String value gets the error path instead of being converted.
					if (valor instanceof String) {
						String valorAux = (String) valor;
						objetoPaiAux.setHldgAddtlDtls(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case INSTRMCCYAMTS:
					if (valor instanceof BalanceAmounts1) {
						BalanceAmounts1 valorAux = (BalanceAmounts1) valor;
						objetoPaiAux.setInstrmCcyAmts(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "BalanceAmounts1");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case INVSTMTFNDSFININSTRMATTRBTS:
					if (valor instanceof FinancialInstrument21) {
						FinancialInstrument21 valorAux = (FinancialInstrument21) valor;
						objetoPaiAux.setInvstmtFndsFinInstrmAttrbts(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "FinancialInstrument21");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case PRICDTLS:
					if (valor instanceof PriceInformation5) {
						PriceInformation5 valorAux = (PriceInformation5) valor;
						// Price details build up as a list. Three different PriceInformation5
						// values set one after another end up at indexes 0, 1 and 2, in call
						// order.
						if (!objetoPaiAux.getPricDtls().contains(valorAux)) objetoPaiAux.getPricDtls().add(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "PriceInformation5");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case QTYBRKDWN:
					if (valor instanceof QuantityBreakdown4) {
						QuantityBreakdown4 valorAux = (QuantityBreakdown4) valor;
						if (!objetoPaiAux.getQtyBrkdwn().contains(valorAux)) objetoPaiAux.getQtyBrkdwn().add(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "QuantityBreakdown4");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
			   	case SFKPGPLC:
					if (valor instanceof SafekeepingPlaceFormat3Choice) {
						SafekeepingPlaceFormat3Choice valorAux = (SafekeepingPlaceFormat3Choice) valor;
						objetoPaiAux.setSfkpgPlc(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "SafekeepingPlaceFormat3Choice");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
				 
		    	case SPLMTRYDATA:
					if (valor instanceof SupplementaryData1) {
						SupplementaryData1 valorAux = (SupplementaryData1) valor;
						// Supplementary data is the last of the six list fields. isDentroArray and
						// indexOf must list exactly the same six.
						if (!objetoPaiAux.getSplmtryData().contains(valorAux)) objetoPaiAux.getSplmtryData().add(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} 
					else {
						String msg = geraLogValorCampoOutroTipo(valor, "SupplementaryData1");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
				break;
						    	 
				// A name outside the sixteen constants, including a wrong-case spelling such as
				// "AggtBal", is logged as an unmapped field, and the parent stays untouched.
				default:
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
	  			break;			
			}
		}
		else {
			// Reached when objetoPai is null or of another class. The error carries the given
			// campo and valor so the log shows what could not be placed.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "AggregateBalanceInformation13");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		// The name is written out literally instead of being taken from the class, so renaming or
		// moving the model class means updating this string by hand.
		return "iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13";
	}

	@Override
	public AggregateBalanceInformation13 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		
		// A new object is built on every call, even when mapCache ends up returning a different
		// one.
		AggregateBalanceInformation13 newInstance = new AggregateBalanceInformation13();
		// The row, sheet, parent, field and value are passed through with the new object. Whatever
		// mapCache returns is cast, so it must be an AggregateBalanceInformation13, or a
		// ClassCastException follows.
		return (AggregateBalanceInformation13) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);

	}
	
	@Override
	public String[] getCampos() {
		// Reading the referent once into a local keeps the array strongly reachable, so it cannot
		// be cleared between the null check and the return.
		String[] resultado = campos.get();
		if (resultado == null) {
			// Only on the first call, or after the garbage collector cleared the weak reference,
			// is a new array built and cached again.
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		// Callers get the shared cached array, so changing its elements changes what later callers
		// see for as long as it stays reachable.
		return resultado;
	}

	private String[] getCamposAux() {
		// Sixteen names in alphabetical order, ten single-valued and six lists. The order here is
		// the order callers get back, not the order of the switches.
		return new String[]{
			 ACCTBASECCYAMTS, 
			 ADDTLBALBRKDWN, 
			 ADDTLDERIVATTRBTS, 
			 AGGTBAL, 
			 ALTRNRPTGCCYAMTS, 
			 BALBRKDWN, 
			 FININSTRMATTRBTS, 
			 FININSTRMID, 
			 FXDTLS, 
			 HLDGADDTLDTLS, 
			 INSTRMCCYAMTS, 
			 INVSTMTFNDSFININSTRMATTRBTS, 
			 PRICDTLS, 
			 QTYBRKDWN, 
			 SFKPGPLC, 
			 SPLMTRYDATA, 
		};
	}

	@Override
	public String getClasseCampo(String campo){
		// As in setAtributo, a null campo throws NullPointerException here.
		switch (campo) {
			 case ACCTBASECCYAMTS: return ACCTBASECCYAMTS_CLASSE; 
			 case ADDTLBALBRKDWN: return ADDTLBALBRKDWN_CLASSE; 
			 case ADDTLDERIVATTRBTS: return ADDTLDERIVATTRBTS_CLASSE; 
			 case AGGTBAL: return AGGTBAL_CLASSE; 
			 case ALTRNRPTGCCYAMTS: return ALTRNRPTGCCYAMTS_CLASSE; 
			 case BALBRKDWN: return BALBRKDWN_CLASSE; 
			 case FININSTRMATTRBTS: return FININSTRMATTRBTS_CLASSE; 
			 case FININSTRMID: return FININSTRMID_CLASSE; 
			 case FXDTLS: return FXDTLS_CLASSE; 
			 case HLDGADDTLDTLS: return HLDGADDTLDTLS_CLASSE; 
			 // The cases after hldgAddtlDtls are in reverse alphabetical order. This does not
			 // affect the result, because each case returns directly.
			 case SPLMTRYDATA: return SPLMTRYDATA_CLASSE; 
			 case SFKPGPLC: return SFKPGPLC_CLASSE; 
			 case QTYBRKDWN: return QTYBRKDWN_CLASSE; 
			 case PRICDTLS: return PRICDTLS_CLASSE; 
			 case INVSTMTFNDSFININSTRMATTRBTS: return INVSTMTFNDSFININSTRMATTRBTS_CLASSE; 
			 case INSTRMCCYAMTS: return INSTRMCCYAMTS_CLASSE; 
		}
		// Any name outside the sixteen yields null instead of an exception, so callers must check
		// the result before loading a class from it.
		return null;
	}

	@Override
	public int indexOf(Object objetoPai, String campo, Object valor) {

		// -1 follows the List.indexOf convention and is what callers get for a foreign parent, a
		// single-valued field, an unknown name or a value of the wrong type.
		int result = -1;

		if (objetoPai instanceof AggregateBalanceInformation13) {
			
			AggregateBalanceInformation13 objetoPaiAux = (AggregateBalanceInformation13) objetoPai;
			
			// Only the six list fields have cases. A single-valued field such as aggtBal falls to
			// default and keeps -1, even if its value matches what is stored.
			switch (campo) {
				case ADDTLBALBRKDWN:
					if (valor instanceof AdditionalBalanceInformation6) {
						AdditionalBalanceInformation6 valorAux = (AdditionalBalanceInformation6) valor;
						result = objetoPaiAux.getAddtlBalBrkdwn().indexOf(valorAux);
					}
				break;

				case BALBRKDWN:
					if (valor instanceof SubBalanceInformation6) {
						SubBalanceInformation6 valorAux = (SubBalanceInformation6) valor;
						result = objetoPaiAux.getBalBrkdwn().indexOf(valorAux);
					}
				break;

				case FXDTLS:
					if (valor instanceof ForeignExchangeTerms14) {
						ForeignExchangeTerms14 valorAux = (ForeignExchangeTerms14) valor;
						// List.indexOf matches by equals. After a first setAtributo on an empty
						// fxDtls list, asking for the same object gives 0, and asking for one
						// never added gives -1.
						result = objetoPaiAux.getFXDtls().indexOf(valorAux);
					}
				break;

				case PRICDTLS:
					if (valor instanceof PriceInformation5) {
						PriceInformation5 valorAux = (PriceInformation5) valor;
						result = objetoPaiAux.getPricDtls().indexOf(valorAux);
					}
				break;

				case QTYBRKDWN:
					if (valor instanceof QuantityBreakdown4) {
						QuantityBreakdown4 valorAux = (QuantityBreakdown4) valor;
						result = objetoPaiAux.getQtyBrkdwn().indexOf(valorAux);
					}
				break;

		    	case SPLMTRYDATA:
					if (valor instanceof SupplementaryData1) {
						SupplementaryData1 valorAux = (SupplementaryData1) valor;
						// The value's type is checked before the cast, so a SupplementaryData1
						// given under a different list name is not found there.
						result = objetoPaiAux.getSplmtryData().indexOf(valorAux);
					}
				break;
			// Unknown and single-valued names both end up here, so they cannot be told apart by
			// the -1 result alone.
			default:
				break;
			}
		}
		
		return result;
	}
	
	@Override
	public boolean isDentroArray(String campo) {
		// Defaults to false, so every single-valued or unknown name reports that it is not a list
		// without needing its own case.
		boolean result = false;
		// The true cases must be exactly the fields that setAtributo appends to and that indexOf
		// searches; a field listed in one place but not the others would be handled
		// inconsistently.
		switch (campo) {
			case ADDTLBALBRKDWN:
				result = true;
			break;

			case BALBRKDWN:
				result = true;
			break;

			case FXDTLS:
				result = true;
			break;

			case PRICDTLS:
				result = true;
			break;

			case QTYBRKDWN:
				result = true;
			break;

	    	case SPLMTRYDATA:
				result = true;
			break;
		default:
			break;
		}
		
		return result;
	}
	
	@Override
	public ICallbackLog getLog() {
		// Returns the same instance given to setLog, or null if setLog has not been called yet.
		return this.callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog) {
		// Must be set before setAtributo, which calls logOK or logErro on every path.
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return this.mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache) {
		// Must be set before getInstance, which always delegates to this cache.
		this.mapCache = mapCache;
	}

	
	@Override
	public String toString() {
		// A fixed label with no instance state, so every instance of this factory prints the same.
		return "AggregateBalanceInformation13Factory";
	}
}
