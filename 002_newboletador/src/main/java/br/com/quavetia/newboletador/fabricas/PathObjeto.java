package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Representa o Path de um objeto na planilha. <br>
 * Exemplo:<br/>
 * ATIVO:/aggtdBalInd[].subBalTp[].nmrcId.cd<br/>
 * <br/>
 * Onde:<br/>
 * aba: ATIVO<br/>
 * paths: aggtdBalInd, subBalTp, nmrcId, cd<br/>
 * array: true. true. false. false
 *
 */
public class PathObjeto implements Comparable<PathObjeto>{
	
	private final String aba;
	
	/**
	 * Only paths take part in equals, hashCode and compareTo; aba and array are ignored, so the
	 * same path under different tabs is one map key.
	 */
	private final String[] paths;
	
	/**
	 * Has the same length as paths; element i tells whether level i sits inside an array.
	 */
	private final Boolean[] array;

	private PathObjeto(String aba, String[] paths, Boolean[] array) {
		this.aba = aba;
		this.paths = paths;
		this.array = array;
	}

	/**
	 * Retorna um array com partes do path em ordem
	 * 
	 * @return array com partes do path em ordem
	 */
	public String[] getPaths() {
		return paths;
	}

	/**
	 * Retorna o mapa de informações de array.<br/>
	 * Para cada nível do path indica se o objeto fica dentro de um array ou
	 * não.
	 * 
	 * @return o mapa de informações de array.
	 */
	public Boolean[] getArray() {
		return array;
	}

	/**
	 * Retorna o nome da aba da planilha de onde a informacao é originada.
	 * 
	 * @return the aba
	 */
	public String getAba() {
		return aba;
	}

	/**
	 * Retorna o path completo, com as partes separadas por ponto.<br/>
	 * Exemplo:<br/>
	 * aggtdBalInd.subBalTp.nmrcId.cd<br/>
	 * 
	 * @return the path
	 */
	public String getPath() {
		return getSubPath(paths, 0);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(paths);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PathObjeto other = (PathObjeto) obj;
		return Arrays.equals(paths, other.paths);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(200);
		builder.append(aba).append(":/").append(getPathComArray());
		return builder.toString();
	}

	public String getPathComArray() {
		StringBuilder builder = new StringBuilder(200);
		if (paths.length  > 0) {
			builder.append(paths[0]);
			if (Boolean.TRUE.equals(array[0])) {
				builder.append("[]");
			}
		}
		for(int i = 1; i < paths.length; i++) {
			builder.append(".").append(paths[i]);
			if (Boolean.TRUE.equals(array[i])) {
				builder.append("[]");
			}
		}
		return builder.toString();
	}
	
	/**
	 * Retorna o objeto PathObjeto do campo pai
	 * @return o objeto PathObjeto do campo pai
	 */
	public PathObjeto getPai() {
		String[] subPartes = getSubPartes(paths, 0, paths.length - 1);
		Boolean[] subArray = getSubArray(array, 0, array.length - 1);
		PathObjeto pathObjeto = new PathObjeto(this.aba, subPartes, subArray);
		return pathObjeto;
	}

	/**
	 * Retorna o objeto PathObjeto do array mais próximo no path.
	 * @return o objeto PathObjeto do array mais próximo no path.
	 */
	public PathObjeto getPaiArray() {
		// Searches from the deepest level, so the innermost array is returned; for
		// aggtdBalInd[].subBalTp[].nmrcId.cd this gives aggtdBalInd.subBalTp.
		for(int i = array.length - 1; i > -1; i--) {
			Boolean valor = array[i];
			
			if (Boolean.TRUE.equals(valor)) {
				String[] subPartes = getSubPartes(paths, 0, i + 1);
				Boolean[] subArray = getSubArray(array, 0, i + 1);
				PathObjeto pathObjeto = new PathObjeto(this.aba, subPartes, subArray);
				return pathObjeto;
			}
		}
		return null;
	}
	
	/**
	 * Returns the prefix with levels 0..indice, or null when indice is past the last level.
	 */
	public PathObjeto getSubPathObjeto(int indice) {
		if (indice < paths.length) {
			int tamanhoMaximo = indice + 1;
			String[] subPaths = new String[tamanhoMaximo];
			Boolean[] subArrays = new Boolean[tamanhoMaximo];
	
			for (int i = 0; i < tamanhoMaximo; i++) {
				subPaths[i] = paths[i];
				subArrays[i] = array[i];
			}
	
			return new PathObjeto(aba, subPaths, subArrays);
		} else {
			return null;
		}
	}

	/**
	 * Prefix without the last level; for a one-level path this asks for index -1 and fails on the
	 * negative array size.
	 */
	public PathObjeto getSubPathObjetoPenultimo() {
		int tamanhoMaximo = paths.length - 2;
		return getSubPathObjeto(tamanhoMaximo);
	}

	public List<PathObjeto> getDependencias() {
		List<PathObjeto> result = new ArrayList<>();
		for(int i = 0; i < paths.length; i++) {
			String[] pathsAux = new String[i + 1];
			Boolean[] arrayAux = new Boolean[i + 1];
			for(int j = 0; j < i + 1; j++) {
				pathsAux[j] = paths[j];
				arrayAux[j] = array[j];
			}
			PathObjeto pathObjeto = new PathObjeto(aba, pathsAux, arrayAux);
			result.add(pathObjeto);
		}
		return result;
	}

	private String[] getSubPartes(String[] partes, int inicio, int tamanho) {
		String[] result = new String[tamanho - inicio];
		for(int i = 0; i < result.length; i++) {
			result[i] = partes[i + inicio];
		}
		return result;
	}
	
	private Boolean[] getSubArray(Boolean[] array, int inicio, int tamanho) {
		Boolean[] result = new Boolean[tamanho - inicio];
		for(int i = 0; i < result.length; i++) {
			result[i] = array[i + inicio];
		}
		return result;
	}
	
	/**
	 * The first part of the alternative replaces the last level of subPath, and added levels are
	 * marked as not arrays. Example: subPath a.b and alternative b.c.d give a.b.c.d.
	 */
	public static PathObjeto createObjetoAlternativa(PathObjeto subPath, String alternativa) {
		
		String[] partesAlternativa = MapDadosPlanilhaUtil.getPathArray(alternativa);
		
		if (partesAlternativa.length > 1) {
			// A primeira parte da alternativa substitui o último nível de subPath
			int tamanhoNovo = subPath.getPaths().length + partesAlternativa.length - 1;
			
			String[] partesAux = new String[tamanhoNovo];
			Boolean[] arrayAux = new Boolean[tamanhoNovo];

			String[] partes = subPath.getPaths();
			Boolean[] array = subPath.getArray();

			for(int i = 0; i < partes.length; i++) {
				partesAux[i] = partes[i];
				arrayAux[i] = array[i];
			}
			
			for(int i = 1; i < partesAlternativa.length; i++) {
				int indice = partes.length + i - 1;
				partesAux[indice] = partesAlternativa[i];
				arrayAux[indice] = false;
			}
			
			PathObjeto pathObjeto = new PathObjeto(subPath.getAba(), partesAux, arrayAux);
			return pathObjeto;
		} else {
			return null;
		}
	}

	/**
	 * Array flags come from asking each parent factory whether the field is inside an array,
	 * starting from the tab's root factory.
	 */
	public static PathObjeto createObjeto(String aba, String path, 
			IXmlObjetoFactory<?> factoryPaiRoot, 
			Map<String, IXmlObjetoFactory<?>> fabricas, 
			Map<String, IClasse[]> mapAbaPaths) {
		
		String abaPath = aba + ":" + path;
		
		String[] partes = MapDadosPlanilhaUtil.getPathArray(path);

		Boolean[] array = new Boolean[partes.length];
		

		// Dependências a partir da raiz (exemplo: header/pmtInf)
		IClasse[] dependencias = null;

		if (mapAbaPaths.containsKey(abaPath)) {
			dependencias = mapAbaPaths.get(abaPath);
		} else {
			String abaPathGenerica = "__OUTROS__"
					+ ":" + path;

			// Se não encontrou pela aba e path usar somente o path e
			// __OUTROS__ para a aba
			dependencias = mapAbaPaths.get(abaPathGenerica);
		}

		if (dependencias != null) {

			IXmlObjetoFactory<?> factoryPai = factoryPaiRoot;
			
			int i = 0;
			// Para cada nível da dependência url/raiz
			for (IClasse dep : dependencias) {
				// Assumes the path has at least as many parts as the dependency list; more
				// dependencies than parts throws an index exception.
				String campo = partes[i];
				
				// Procura a classe dependente na lista de fábricas
				IXmlObjetoFactory<?> factoryFilho = fabricas.get(dep.getNomeCompletoSemList());
				
				array[i] = factoryPai.isDentroArray(campo);
				
				factoryPai = factoryFilho;
				i++;
			}
			
		} else {
			for(int i = 0; i < array.length; i++) {
				// Unmapped paths get all levels marked as non-array.
				array[i] = false;
			}
		}

		PathObjeto pathObjeto = new PathObjeto(aba, partes, array);
		return pathObjeto;
	}

	private static String getSubPath(String[] partes, int inicio) {
		if (inicio < partes.length) {
			StringBuilder str = new StringBuilder(100);
			if (inicio < partes.length) {
				str.append(partes[inicio]);
			}
			for (int i = inicio + 1; i < partes.length; i++) {
				str.append(".").append(partes[i]);
			}
			return str.toString();
		} else {
			return null;
		}
	}

	/**
	 * Retorna os objetos de pathObjetos que são caminhos incluídos neste
	 * pathObjeto
	 * 
	 * @param pathObjetos
	 * @param pathObjeto
	 * @return os caminhos filhos de pathObjeto
	 */
	public static List<PathObjeto> findPathObjetosFilhos(Iterable<PathObjeto> pathObjetos, 
			PathObjeto pathObjeto) {
		List<PathObjeto> result = new ArrayList<>();
		if (pathObjetos != null && pathObjeto != null) {
			for(PathObjeto pathObjetoAux : pathObjetos) {
				boolean test = equalsInicio(pathObjetoAux, pathObjeto);
				
				if (test) {
					if (pathObjetoAux.getPaths().length > pathObjeto.getPaths().length) {
						result.add(pathObjetoAux);
					}
				}
			}
		}
		return result;
	}

	/**
	 * True when one path is a prefix of the other, in either direction; length decides the
	 * direction in the caller.
	 */
	private static boolean equalsInicio(PathObjeto pathObjeto1, PathObjeto pathObjeto2) {
		int min = Math.min(pathObjeto1.getPaths().length, pathObjeto2.getPaths().length);
		int qtd = 0;
		for(int i = 0; i < min; i++) {
			String parte1 = pathObjeto1.getPaths()[i];
			String parte2 = pathObjeto2.getPaths()[i];
			
			if (!parte1.equals(parte2)) {
				break;
			}
			qtd++;
		}
		if (qtd == min) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Orders part by part, then shorter first, so a parent path sorts just before its children.
	 */
	@Override
	public int compareTo(PathObjeto o) {
		int result = 0;
		Integer tamanho1 = this.getPaths().length;
		Integer tamanho2 = o.getPaths().length;
		int min = Math.min(tamanho1, tamanho2);
		for(int i = 0; i < min; i++) {
			String parte1 = this.getPaths()[i];
			String parte2 = o.getPaths()[i];
			result = parte1.compareTo(parte2);
			if (result != 0) {
				break;
			}
		}
		if (result == 0) {
			result = tamanho1.compareTo(tamanho2);
		}
		return result;
	}
}
