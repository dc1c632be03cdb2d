/*
 * Holds three mutable collections that callers fill and read through the getters, which return the
 * live objects rather than copies. The TreeMap sorts by key, so each IAbaGrupo put into it must be
 * Comparable.
 */
package br.com.quavetia.newboletador.utils;

import br.com.quavetia.newboletador.utils.inf.IAbaGrupo;
import br.com.quavetia.newboletador.utils.inf.IEstado;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Estado implements IEstado {
	private final Map<IAbaGrupo, Integer[]> map = new TreeMap<IAbaGrupo, Integer[]>();
	private final List<IAbaGrupo> grupos = new ArrayList<IAbaGrupo>();
	private final List<Integer> intervalos = new ArrayList<Integer>();

	@Override
	public Map<IAbaGrupo, Integer[]> getMap() {
		return map;
	}

	@Override
	public List<IAbaGrupo> getGrupos() {
		return grupos;
	}

	@Override
	public List<Integer> getIntervalos() {
		return intervalos;
	}
}
