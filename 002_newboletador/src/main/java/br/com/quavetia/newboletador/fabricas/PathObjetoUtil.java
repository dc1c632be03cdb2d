/*
 * Builds, for every tab:path key of mapAbaPaths, the PathObjeto that marks which levels are
 * arrays, using the root factory chosen for that tab; the TreeMap keeps the keys sorted.
 */
package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PathObjetoUtil {

	public static Map<String, PathObjeto> getMapAbaPathObjetos(Map<String, IXmlObjetoFactory<?>> fabricas, Map<String, IClasse[]> mapAbaPaths) {
		Map<String, PathObjeto> map = new TreeMap<>();
		List<String> keys = new ArrayList<>(mapAbaPaths.keySet());
		for(String abaPath : keys) {
			String aba = getAba(abaPath);
			String path = getPath(abaPath);
			
			IXmlObjetoFactory<?> factoryPaiRoot = XMLFactoryUtil.getDependenciaRoot(aba, mapAbaPaths, fabricas);
			
			PathObjeto po = PathObjeto.createObjeto(aba, path, factoryPaiRoot, fabricas, mapAbaPaths);
			map.put(abaPath, po);
		}
		return map;
	}
	
	/**
	 * Returns the text between the first colon and any second one, e.g. /aggtdBalInd from
	 * ATIVO:/aggtdBalInd, or null when there is no colon.
	 */
	private static String getPath(String abaPath) {
		String[] partes = abaPath.split(":");
		if (partes.length > 1) {
			return partes[1];
		} else {
			return null;
		}
	}

	private static String getAba(String abaPath) {
		String[] partes = abaPath.split(":");
		if (partes.length > 0) {
			return partes[0];
		} else {
			return null;
		}
	}
}
