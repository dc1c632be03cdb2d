/*
 * Unwraps the Brazilian balance-for-subaccount data from a semt.003 supplementary data envelope,
 * returning null when the envelope is null or holds no such data; instanceof is false for a null
 * value.
 */
package br.com.quavetia.boletadorvalidador.utils;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;

import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryDataEnvelope1;

public class SupplementaryDataEnvelope1Adapter {
	
	public static BalForSubAcctBrData getData(
			SupplementaryDataEnvelope1 supplyDataEnvelope) {
		
		 if (supplyDataEnvelope != null && 
			      supplyDataEnvelope.getBalForSubAcctBrData() instanceof BalForSubAcctBrData) {
			   BalForSubAcctBrData balData = 
			     supplyDataEnvelope.getBalForSubAcctBrData();
			   return balData;
			  }
		 
		return null;
	}
}
