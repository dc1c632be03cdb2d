/*
 * Diagnostic entry point. It loads and validates all tabs, then regroups the data step by step: by
 * tab, by XML path, by complete object, by object and by attribute. Each grouping is logged.
 */
package br.com.quavetia.newboletador.utils.objetos;

import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DadosPlanilhaMain {

	private static final Logger log = LoggerFactory
			.getLogger(DadosPlanilhaMain.class);

	public static void main(String[] args) {
		Map<IAbaPathOrdem, IDadosPlanilha> map = DadosPlanilhaUtil
				.preencheMapTodasAbas();

		// validade runs before any printing, and no result is captured here.
		DadosPlanilhaUtil.validade(map);

		DadosPlanilhaUtil.print(map);

		log.info("Total: " + map.size());

		// mapAbas is the source for both the path array and the per-path map built at the end.
		Map<String, String[]> mapAbas = DadosPlanilhaUtil.agrupaPorAbas(map);

		DadosPlanilhaUtil.printPorAbas(mapAbas);

		// paths feeds two independent branches: objects through objetosCompletos, and attributes
		// directly.
		String[] paths = DadosPlanilhaUtil.agrupaPorPathXML(mapAbas);

		DadosPlanilhaUtil.printPaths(paths);
		
		String[] objetosCompletos = DadosPlanilhaUtil
				.agrupaPorObjetosCompletos(paths);
		
		DadosPlanilhaUtil.printObjetosCompletos(objetosCompletos);

		// Objects are derived from objetosCompletos, not from paths.
		String[] objetos = DadosPlanilhaUtil.agrupaPorObjetos(objetosCompletos);

		DadosPlanilhaUtil.printObjetos(objetos);

		String[] atributos = DadosPlanilhaUtil.agrupaPorAtributos(paths);

		DadosPlanilhaUtil.printAtributos(atributos);

		// This per-path grouping starts again from mapAbas, independent of the array steps above.
		Map<String, String[]> mapPaths = DadosPlanilhaUtil
				.agrupaPorPath(mapAbas);

		DadosPlanilhaUtil.printPorPaths(mapPaths);

	}
}
