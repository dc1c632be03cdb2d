/*
 * Produces the String value for the field being filled by converting the incoming value and
 * routing the result through the shared IMapCache.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.ParserReflectionUtils;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

/**
 * Factory para a classe String
 *
 */
public class StringFactory implements IXmlObjetoFactory<String> {

	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	@Override
	public String getNome() {
		return "java.lang.String";
	}

	@Override
	public String getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		// Conversion is left to ParserReflectionUtils.castObject, which gets the same row, tab,
		// parent and field plus getLog(); that log is null until setLog runs.
		Object newInstance = ParserReflectionUtils.castObject(linha, aba, objetoPai, campo, valor, String.class,
				getLog());
		// The converted object goes to the cache together with the original valor, and the cast
		// requires the cache to return a String or null.
		return (String) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public ICallbackLog getLog() {
		return callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache) {
		this.mapCache = mapCache;
	}

	@Override
	public String toString() {
		return "StringFactory";
	}

}
