/*
 * Supplies Double values: getInstance converts the raw value with
 * ParserReflectionUtils.castObject, using Double.class and the injected log, then passes the
 * result to the injected IMapCache and returns the object the cache gives back.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.ParserReflectionUtils;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

/**
 * Implementacao de Fabrica para o Tipo Primitivo: java.lang.Double
 *
 */
public class DoubleFactory implements IXmlObjetoFactory<Double> {
	
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	@Override
	public String getNome() {
		// Same text as Double.class.getName().
		return "java.lang.Double";
	}
	
	/**
	 * setLog and setMapCache must be called first; the log is read through getLog() at call time,
	 * and mapCache is used without a null check.
	 */
	@Override
	public Double getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		Object newInstance = ParserReflectionUtils.castObject(linha, aba, objetoPai, campo, valor, Double.class, getLog());
		return (Double) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
	public String toString() 
	{
		return DoubleFactory.class.getSimpleName();
	}
	
}
