/*
 * Command-line entry point that loads every spreadsheet tab into one map. It derives the classes
 * for each path, then the subset of classes that get a factory, and logs every stage.
 */
package br.com.quavetia.newboletador.utils.objetos;

import br.com.quavetia.newboletador.fabricas.MapDadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;
import br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DadosFabricaObjetos {

	private static final Logger log = LoggerFactory
			.getLogger(DadosFabricaObjetos.class);

	/**
	 * Step order matters here: mapDados feeds getAbaPathClasses and getPathsByAbaOrdem, and
	 * abaPathObjetos feeds getClassesToFabrica.
	 */
	public static void main(String[] args) {
		Map<IAbaPathOrdem, IDadosPlanilha> mapDados = DadosPlanilhaUtil
				.preencheMapTodasAbas();

		Map<String, List<IClasse>> abaPathObjetos = MapDadosPlanilhaUtil
				.getAbaPathClasses(mapDados);

		DadosPlanilhaUtil.printPathObjetos(abaPathObjetos);

		List<IClasse> classesFabrica = MapDadosPlanilhaUtil.getClassesToFabrica(abaPathObjetos);

		printClassesFabrica(classesFabrica);

		log.info("------------------------------------");
		
		// objetosResolvidos receives no argument from this method, so its result is not built from
		// mapDados here. It runs after the earlier steps.
		Map<IObjetoPaiAtributo, IClasse> classes = MapDadosPlanilhaUtil.objetosResolvidos();

		DadosPlanilhaUtil.printClasses(classes);
		
		Map<String, String> abaOrdemToPath = MapDadosPlanilhaUtil
				.getPathsByAbaOrdem(mapDados);
		DadosPlanilhaUtil.printAbaOrdemToPath(abaOrdemToPath);
	}

	/**
	 * Logs the factory count, then the package-qualified name of each class.
	 */
	private static void printClassesFabrica(List<IClasse> classesFabrica) {
		log.info("Quantidade de fabricas: " + classesFabrica.size());
		for (IClasse classe : classesFabrica) {
			log.info(classe.getNomeCompleto());
		}
	}
	

}
