/*
 * Extracts one identifier and its type label from an ISO 20022 semt.003 security identification
 * section and returns them as a value and a label. An ISIN takes priority and is labelled "ISIN";
 * otherwise the other-identification list is scanned. A null section returns null, and if no entry
 * qualifies, both slots are null.
 */
package br.com.quavetia.boletadorvalidador.utils;

import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.Iterator;
import java.util.List;

public class Identificador {

  private static final String ISIN = "ISIN";
  private static final String SISTEMA_QUAVETIA = "SistemaQuavetia";
  private static final String CNPJ = "CNPJ";
  private static final String CODIGO_STI = "Código STI";
  
  public String[] retornaIdentificador(SecurityIdentification14 secaoId) {
	  
	if (secaoId == null) return null;
	  
    String codigoIdentificador = null;	
	String[] id = new String[2];
	    
	String identificador = secaoId.getISIN();
	
	if (identificador == null) {
		List<OtherIdentification1> othrIdLst = secaoId.getOthrId();
		// The first entry that matches either rule wins; SistemaQuavetia proprietary entries are
		// reported as "Código STI".
		for (OtherIdentification1 othrId : othrIdLst) {
			
			if (SISTEMA_QUAVETIA.equals(othrId.getTp().getPrtry())) {
				codigoIdentificador = CODIGO_STI;
				identificador = othrId.getId();
				break;
				
			} else if (CNPJ.equals(othrId.getTp().getCd())) {
				// The label is the entry's own code, which equals "CNPJ" in this branch.
				codigoIdentificador = othrId.getTp().getCd();
				identificador = othrId.getId();
				break;
			}
		}
	} else {
		// The ISIN value is already held in identificador, so only the label is set here.
		codigoIdentificador = ISIN;
	}
	
	id[0] = identificador;
	id[1] = codigoIdentificador;
	
	return id;
}
  
}
