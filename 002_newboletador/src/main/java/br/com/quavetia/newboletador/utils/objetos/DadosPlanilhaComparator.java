/*
 * Comparator for spreadsheet entries. It ranks by tab, then by ordem, then by path depth, then by
 * path text. Tab ranks come from a fixed table built once in the constructor.
 */
package br.com.quavetia.newboletador.utils.objetos;

import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class DadosPlanilhaComparator implements Comparator<IAbaPathOrdem> {

	/**
	 * Maps a tab name to its rank; filled only by getMapAbas.
	 */
	private Map<String, Integer> mapAbas;
	
	public DadosPlanilhaComparator() {
		this.mapAbas = getMapAbas();
	}
	
	@Override
	public int compare(IAbaPathOrdem o1, IAbaPathOrdem o2) {
		// Unknown tabs become Integer.MAX_VALUE, so they sort after every listed tab. Two unknown
		// tabs tie here and fall through to ordem.
		Integer valor1 = getValorAba(o1.getAba());
		Integer valor2 = getValorAba(o2.getAba());
		
		int result = valor1.compareTo(valor2);
				
		// ordena pela ordem
		if (result == 0) {
			// getOrdem must be non-null on both entries, or this throws.
			result = o1.getOrdem().compareTo(o2.getOrdem());
			// ordena pelo path
			if (result == 0) {
				// ordena da classe simples para a composta...
				// por exemplo: cliente antes de cliente.objetos
				String[] subPartes1 = o1.getPath().split("\\.");
				String[] subPartes2 = o2.getPath().split("\\.");
				Integer tamanho1 = subPartes1.length;
				Integer tamanho2 = subPartes2.length;
				// Depth is the number of dot-separated segments. When depths are equal, as with
				// cliente.a and cliente.b, plain string comparison decides, so zero means
				// identical paths.
				result = tamanho1.compareTo(tamanho2);
				if (result == 0){
					result = o1.getPath().compareTo(o2.getPath());
				}
			}
		}
		
		return result;
	}
	
	private Integer getValorAba(String aba) {
		Integer valor = mapAbas.get(aba); 
		if (valor == null) {
			valor = Integer.MAX_VALUE;
		}
		return valor;
	}

	
	/**
	 * Ranks 1 to 20 fix the tab order. Lookups are exact and case-sensitive, so bal instead of BAL
	 * ranks last.
	 */
	private Map<String, Integer> getMapAbas() {
		Map<String, Integer> map = new HashMap<>();
		map.put("BAL", 1);
		map.put("HEADER", 2);
		map.put("CAIXA", 3);
		map.put("TITULOPUBLICO", 4);
		map.put("TITULOPRIVADO", 5);
		map.put("DEBENTURES", 6);
		map.put("COMPROMISSADAS", 7);
		map.put("TERMORF", 8);
		map.put("ACOES", 9);
		map.put("ACOESOPCOES", 10);
		map.put("ACOESTERMOS", 11);
		map.put("ACOESEMPRESTIMO", 12);
		map.put("FUTURO", 13);
		map.put("SWAP", 14);
		map.put("OPCOESDERIVATIVOS", 15);
		map.put("MOEDASOPCAO", 16);
		map.put("MOEDASFORWARD", 17);
		map.put("IMOVEIS", 18);
		map.put("COTAS", 19);
		map.put("COTASEXTERIOR", 20);
		
		return map;
		
	}

}
