/*
 * Supplies java.util.Date values: getInstance converts the raw value with
 * ParserReflectionUtils.castObject, passing the injected log for reporting, then passes the result
 * to the injected IMapCache and returns the object the cache gives back.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.ParserReflectionUtils;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.util.Date;

/**
 * Implementacao de Fabrica para o Tipo Complexo: java.util.Date
 *
 */
public class DateFactory implements IXmlObjetoFactory<Date> {
	
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	@Override
	public String getNome() {
		// Same text as Date.class.getName().
		return "java.util.Date";
	}
	
	/**
	 * setLog must run first because getLog() is read here, and setMapCache must run first because
	 * mapCache is used without a null check.
	 */
	@Override
	public Date getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		Object newInstance = ParserReflectionUtils.castObject(linha, aba, objetoPai, campo, valor, Date.class, getLog());
		return (Date) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
		return DateFactory.class.getSimpleName();
	}

}
