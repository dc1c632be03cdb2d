/*
 * Extracts an instrument's fund class or subclass id: the trimmed id of its first
 * other-identification typed "Nivel de Fundo". It returns null when the instrument id is null,
 * when no such entry exists, or when that entry's id is null or blank.
 */
package br.com.quavetia.boletadorvalidador.utils;

import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.List;

public class ClasseUtil {
	
	public static final String CLASSE = "CLASSE";
	public static final String SUBCLASSE = "SUBCLASSE";
	public static final String NIVEL_FUNDO = "Nivel de Fundo";
	private static final String VAZIO = "";
	
	public static String getClasseSubclasse(SecurityIdentification14 finInstrmId) {
		if (finInstrmId == null) 
			return null;

		String result = null;
		
		List<OtherIdentification1> othrIdLst = finInstrmId.getOthrId();
		for (OtherIdentification1 othrId : othrIdLst) {
			
			// The loop stops at the first "Nivel de Fundo" entry even when its id is null or
			// blank, and any later entries of that type are ignored.
			if (! NIVEL_FUNDO.equals(othrId.getTp().getPrtry()))
				continue;
			
			if (othrId.getId() != null) {
				String aux = othrId.getId().trim();
				if (! VAZIO.equals(aux))
					result = aux;
			}
			break;
		}
			
		return result;
		
	}

}
