/*
 * Places one spreadsheet cell into the object tree held by a FabricaContexto. parserCelula
 * resolves the cell's tab and path to a PathObjeto and a per-level class list. It then walks those
 * levels from the stack item at the root position, reusing items stored in the context's
 * path-to-item map and creating missing ones through the factories. That map persists across
 * calls, so a path seen again resets its nearest array level to start a new element. For choice
 * parents, helpers expand every alternative field path and map it to the same item.
 */
package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.fabricas.FabricaContexto.ItemPilha;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjetoMapperParserUtil {

	private static final Logger log = LoggerFactory.getLogger(ObjetoMapperParserUtil.class);

	public static void parserCelula(FabricaContexto contexto,
			Integer linha, String aba, String path,
			Object celula) {

		String abaPath = aba + ":" + path;

		Map<PathObjeto, ItemPilha<?>> mapPathObjetos = contexto
				.getMapPathObjeto();
		Map<String, IXmlObjetoFactory<?>> fabricas = contexto.getFabricas();
		Map<String, IClasse[]> mapAbaPaths = contexto.getMapAbaPaths();
		Map<String, PathObjeto> mapAbaPathObjetos = contexto.getMapAbaPathObjetos();
		List<ItemPilha<?>> pilha = contexto.getPilha();
		int posicaoRaiz = contexto.getPosicaoRaiz();

		ItemPilha<?> itemPai = pilha.get(posicaoRaiz);

		PathObjeto pathObjeto = mapAbaPathObjetos.get(abaPath);

		// A path already stored means this cell starts a new element of its nearest array. For
		// ATIVO:/aggtdBalInd[].subBalTp[].nmrcId.cd, paiArray is aggtdBalInd.subBalTp. The entries
		// below it are removed, then paiArray itself, so the loop reuses aggtdBalInd and creates a
		// fresh subBalTp. Without array levels paiArray is null and nothing is removed.
		if (mapPathObjetos.containsKey(pathObjeto)) {
			PathObjeto paiArray = pathObjeto.getPaiArray();

			List<PathObjeto> subPaths = PathObjeto.findPathObjetosFilhos(
					mapPathObjetos.keySet(), paiArray);
			for (PathObjeto subPath : subPaths) {
				mapPathObjetos.remove(subPath);
			}

			if (paiArray != null) {
				mapPathObjetos.remove(paiArray);
			}
		}


		// Dependências a partir da raiz (exemplo: header/pmtInf)
		IClasse[] dependencias = getDependencias(abaPath, path, mapAbaPaths);

		if (dependencias != null) {
			int i = 0;

			// Para cada nível da dependência url/raiz
			for (IClasse dep : dependencias) {

				PathObjeto subPath = pathObjeto.getSubPathObjeto(i);

				// An item already stored at this prefix becomes the parent unchanged, so cells
				// sharing a prefix fill the same object.
				if (mapPathObjetos.containsKey(subPath)) {
					itemPai = mapPathObjetos.get(subPath);
					i++;
				} else {
					String campo = pathObjeto.getPaths()[i];

					IXmlObjetoFactory<?> factoryPai = itemPai.getFactory();

					Object objetoPai = itemPai.getObjeto();

					// Alternatives come from the parent's factory and are computed before the
					// child exists; the result is empty unless the parent is a choice with
					// alternatives for campo.
					PathObjeto[] alternativasPathObjetos = getAlternativas(contexto, subPath, pathObjeto.getPaths(), i, factoryPai);

					// Procura a classe dependente na lista de fábricas
					IXmlObjetoFactory<?> factory = getFabricaFilho(contexto, fabricas, dep);

					Object objeto = factory.getInstance(linha, aba, objetoPai, campo, celula);

					ItemPilha<Object> itemFilho = new ItemPilha<>(factory, objeto, campo);

					mapPathObjetos.put(subPath, itemFilho);

					// Registering every alternative key to the same item means a later cell
					// reaching any branch of the choice reuses it instead of creating another
					// object.
					if (alternativasPathObjetos != null) {
						for (PathObjeto po : alternativasPathObjetos) {
							mapPathObjetos.put(po, itemFilho);
						}
					}

					// setAtributo runs before indexOf, so the child is already in the parent's
					// field when its position is looked up.
					factoryPai.setAtributo(linha, aba, objetoPai, campo, objeto);

					// Se é uma lista
					int indiceLista = factoryPai.indexOf(objetoPai, campo,
							objeto);
					itemFilho.setIndiceLista(indiceLista);

					// Avança para o próximo nível
					ItemPilha<?> atual = itemFilho;

					itemPai = atual;
					i++;
				}
			}
		} else {
			// Campo sem correspondência com o modelo de destino
			log.info("Path {} não mapeado no modelo do boletador.", path);
		}
	}

	/**
	 * Looks up the factory keyed by getNomeCompletoSemList and sets the context's log callback and
	 * cache on it each time, since the same instance in fabricas is reused across levels and
	 * calls.
	 */
	private static IXmlObjetoFactory<?> getFabricaFilho(FabricaContexto contexto,
			Map<String, IXmlObjetoFactory<?>> fabricas, IClasse dep) {
		IXmlObjetoFactory<?> factory = fabricas.get(dep
				.getNomeCompletoSemList());
		factory.setLog(contexto.getCallbackLog());
		factory.setMapCache(contexto.getMapCache());
		return factory;
	}

	/**
	 * Tries the exact tab:path key first and falls back to __OUTROS__:path; returns null when
	 * neither is mapped, which parserCelula logs as an unmapped path.
	 */
	private static IClasse[] getDependencias(String abaPath, String path,
			Map<String, IClasse[]> mapAbaPaths) {
		IClasse[] dependencias = null;

		if (mapAbaPaths.containsKey(abaPath)) {
			dependencias = mapAbaPaths.get(abaPath);
		} else {
			String abaPathGenerica = "__OUTROS__" + ":"
					+ path;

			// Se não encontrou pela aba e path usar somente o path e __OUTROS__
			// para a aba
			dependencias = mapAbaPaths.get(abaPathGenerica);
		}
		return dependencias;
	}

	private static void print(Map<PathObjeto, ItemPilha<?>> mapPathObjetos) {
		List<PathObjeto> list = new ArrayList<>(mapPathObjetos.keySet());
		log.info("----------------------------------------");
		if (!list.isEmpty()) {
			Collections.sort(list);

			StringBuilder str = new StringBuilder(1000);
			str.append("\n");
			for (PathObjeto po : list) {
				str.append(po).append("\n");
			}
			log.info(str.toString());
		}

		log.info("----------------------------------------");
	}

	/**
	 * Example: partes [a, b, c] at indice 1, with a choice parent offering b and x and no
	 * factories for their classes, gives the strings a.b and a.x. Each string's first segment is
	 * dropped and the rest is appended to the penultimate prefix [a], giving the PathObjetos a.b
	 * and a.x.
	 */
	private static PathObjeto[] getAlternativas(FabricaContexto contexto, PathObjeto subPath, String[] partes, int indice, IXmlObjetoFactory<?> factoryPai) {

		String[] alternativas = getAlternativasAux(contexto, partes, indice, factoryPai);

		if (alternativas != null) {
			PathObjeto[] result = new PathObjeto[alternativas.length];
			PathObjeto subPathPenultimo = subPath.getSubPathObjetoPenultimo();
			int i = 0;
			for (String alternativa : alternativas) {
				PathObjeto pathObjetoAlternativa = PathObjeto.createObjetoAlternativa(subPathPenultimo, alternativa);
				result[i] = pathObjetoAlternativa;
				i++;
			}
			return result;
		} else {
			return new PathObjeto[0];
		}
	}

	private static String[] getAlternativasAux(FabricaContexto contexto,
			String[] partes, int indice, IXmlObjetoFactory<?> factoryPai) {
		String[] alternativas;
		Map<String, IXmlObjetoFactory<?>> fabricas = contexto.getFabricas();
		if (factoryPai.isChoice()) {
			String campo = partes[indice];

			alternativas = factoryPai.getAlternativas(campo);

			if (alternativas != null) {
				List<String[]> paths = new ArrayList<>();
				// Seeds the expansion with only the parent level's name, partes[indice - 1], the
				// segment that createObjetoAlternativa later drops in favour of the penultimate
				// prefix.
				String subPathAux = getSubPath(partes, indice - 1, indice);
				String[] aux = new String[1];
				aux[0] = subPathAux;
				paths.add(aux);
				buildCampos(paths, alternativas, factoryPai, fabricas);
				String[] result = getStrings(paths);
				return result;
			}
		}
		return null;
	}

	/**
	 * Replaces each prefix in paths with one extension per alternative. An alternative whose class
	 * has a factory is first expanded recursively with that factory's fields, leaving one entry
	 * per leaf combination. Looping over a copy allows removing from and adding to paths during
	 * the loop.
	 */
	private static void buildCampos(List<String[]> paths, String[] alternativas, IXmlObjetoFactory<?> factoryBusca, Map<String, IXmlObjetoFactory<?>> fabricas) {
		if (alternativas != null && alternativas.length > 0) {
			List<String[]> listaTemp = new ArrayList<>(paths);

			for (String[] strBuilderAtual: listaTemp) {
				paths.remove(strBuilderAtual);

				for (int j = 0; j < alternativas.length; j++) {
					String alternativa = alternativas[j];
					String[] auxAtual = strBuilderAtual;
					String[] str = Arrays.copyOf(auxAtual, auxAtual.length + 1);
					str[auxAtual.length] = alternativa;
					List<String[]> ramo = new ArrayList<>();
					ramo.add(str);
		
					String classeCampo = factoryBusca.getClasseCampo(alternativa);
					IXmlObjetoFactory<?> factoryCampo = fabricas.get(classeCampo);
		
					if (factoryCampo != null) {
						String[] subcampos = factoryCampo.getCampos();
						buildCampos(ramo, subcampos, factoryCampo, fabricas);
					}
					paths.addAll(ramo);
				}
			}
		}
	}

	private static String getSubPath(String[] partes, int inicio, int tamanho) {
		StringBuilder str = new StringBuilder(500);
		if (inicio < tamanho) {
			String campo = partes[inicio];
			str.append(campo);
		}
		for (int i = inicio + 1; i < tamanho; i++) {
			String campo = partes[i];
			str.append(".").append(campo);
		}
		return str.toString();
	}

	private static String[] getStrings(List<String[]> list) {
		String[] result = new String[list.size()];
		int i = 0;
		for (String[] str : list) {
			result[i] = getStringAux(str);
			i++;
		}
		return result;
	}
	
	/**
	 * Joins the parts with dots; an empty array gives an empty string.
	 */
	private static String getStringAux(String[] list) {
		StringBuilder str = new StringBuilder(500);
		if (list.length > 0) {
			String campo = list[0];
			str.append(campo);
		}
		for (int i = 1; i < list.length; i++) {
			String campo = list[i];
			str.append(".").append(campo);
		}
		return str.toString();
	}

}
