/*
 * Static helpers that build fixed-width text fields and pull identifiers and face amounts out of
 * semt.003 balance entries. getTamanhoMax finds the widest string in a list, and getTexto pads a
 * value with getEspacos to that width. The extraction helpers walk the optional nested getters and
 * return null for a missing identifier and zero for a missing amount.
 */
package br.com.quavetia.boletadorvalidador.utils;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;

import java.math.BigDecimal;
import java.util.List;

public class ValorFinanceiroUtil {
	
	/**
	 * Left-justifies the value in a field of tamanhoMax characters by appending spaces. Null
	 * becomes an empty padded field, and longer values come back whole without truncation: ("ab",
	 * 5) gives "ab   " and ("abcdef", 5) gives "abcdef".
	 */
	public static String getTexto(String valor, int tamanhoMax){
		String parte = valor != null ? valor : "";
		String espacos = ValorFinanceiroUtil.getEspacos(parte, tamanhoMax);
		StringBuilder str = new StringBuilder(100);
		str.append(parte);
		str.append(espacos);
		return str.toString();
	}
	
	/**
	 * Returns the longest string length in the list, for use as the getTexto width; an empty list
	 * gives 0.
	 */
	public static int getTamanhoMax(List<String> subclassesStr) {
		int result = 0;
		
		for (String subclasseStr : subclassesStr) {
			if (subclasseStr.length() > result){
				result = subclasseStr.length();
			}
		}
		
		return result;
	}
	
	
	public static String getEspacos(String campo, int tamanhoMax) {
		int tamanho = campo.length();
		int espacosAux = (tamanhoMax - tamanho);
		// Clamps to zero so a field already wider than tamanhoMax gets no padding instead of a
		// negative count: length 7 with max 5 yields no spaces.
		int espacos = espacosAux < 0 ? 0 : espacosAux;
		StringBuilder str = new StringBuilder(espacos);
		for (int i = 0; i < espacos; i++) {
			str.append(" ");
		}
		return str.toString();
	}

	/**
	 * Prefers the proprietary scheme name of the sub-balance type and falls back to the name of
	 * its code constant. Returns null when the entry, its type, or both alternatives are absent.
	 */
	public static String getIdentificacao(AdditionalBalanceInformation6 addtlBalBrkdwnDtls){
		String result = null;
		if(addtlBalBrkdwnDtls != null && addtlBalBrkdwnDtls.getSubBalTp() != null){
			if (addtlBalBrkdwnDtls.getSubBalTp().getPrtry()!= null && addtlBalBrkdwnDtls.getSubBalTp().getPrtry().getSchmeNm() != null){
				result =  addtlBalBrkdwnDtls.getSubBalTp().getPrtry().getSchmeNm();
			}else if (addtlBalBrkdwnDtls.getSubBalTp().getCd() !=null){
				result =  addtlBalBrkdwnDtls.getSubBalTp().getCd().name();
			}
		}
		
		return result;
	}

	/**
	 * Returns the face amount of the quantity, or zero whenever any link in the chain is missing,
	 * so the result is never null.
	 */
	public static BigDecimal getValor(SubBalanceInformation6 listaPatrimonioFundo) {
		BigDecimal valor;
		if(listaPatrimonioFundo != null && listaPatrimonioFundo.getQty() != null){
			if(listaPatrimonioFundo.getQty().getQty() != null && listaPatrimonioFundo.getQty().getQty().getFaceAmt() != null){
				valor = listaPatrimonioFundo.getQty().getQty().getFaceAmt();
			}else{
				valor = BigDecimal.ZERO;
			}
		}else{
			valor = BigDecimal.ZERO;
		}
		return valor;
	}

	/**
	 * Same zero-defaulting lookup as the other getValor, applied to an additional balance entry.
	 */
	public static BigDecimal getValor(AdditionalBalanceInformation6 listaDetalhes) {
		BigDecimal valor;
		if(listaDetalhes != null && listaDetalhes.getQty() != null){
			if(listaDetalhes.getQty().getQty() != null && listaDetalhes.getQty().getQty().getFaceAmt() != null){
				valor = listaDetalhes.getQty().getQty().getFaceAmt();
			}else{
				valor = BigDecimal.ZERO;
			}
		}else{
			valor = BigDecimal.ZERO;
		}
		return valor;
	}
}
