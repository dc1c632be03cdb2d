/*
 * Exposes state as a map from tab/group keys to integer arrays, plus group and interval lists.
 */
package br.com.quavetia.newboletador.utils.inf;

import java.util.List;
import java.util.Map;

public interface IEstado {

	Map<IAbaGrupo, Integer[]> getMap();
	
	List<IAbaGrupo> getGrupos();
	
	List<Integer> getIntervalos();
}
