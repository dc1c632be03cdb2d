/*
 * A single lookup returning an instance for a row, path, map, message and two parameters.
 */
package br.com.quavetia.newboletador.utils.dados.inf;

public interface IMapCache {

	Object getInstance(Integer linha, String path, Object map, String msg, Object parametro1, Object parametro2);
}
