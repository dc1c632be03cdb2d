/*
 * Produces XMLGregorianCalendar values. getInstance converts the raw value with
 * ParserReflectionUtils.castObject, passing this factory's callbackLog, and routes the result
 * through mapCache. No fields are mapped here, and setLog and setMapCache must be called before
 * getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.ParserReflectionUtils;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import javax.xml.datatype.XMLGregorianCalendar;

public class XMLGregorianCalendarFactory implements
		IXmlObjetoFactory<XMLGregorianCalendar> {
	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	@Override
	public String getNome() {
		return "javax.xml.datatype.XMLGregorianCalendar";
	}

	@Override
	public XMLGregorianCalendar getInstance(final Integer linha,
			final String aba, final Object objetoPai, final String campo,
			final Object valor) {
		// The conversion receives the same linha, aba, objetoPai, campo and valor as the cache
		// call, so anything it logs points at the same input.
		final Object newInstance = ParserReflectionUtils.castObject(linha, aba, objetoPai, campo, valor,
				XMLGregorianCalendar.class, this.getLog());
		// If mapCache returns something that is not an XMLGregorianCalendar, this cast throws
		// ClassCastException; a null result passes through the cast.
		return (XMLGregorianCalendar) mapCache.getInstance(linha, aba,
				objetoPai, campo, valor, newInstance);

	}

	@Override
	public ICallbackLog getLog() {
		return callbackLog;
	}

	@Override
	public void setLog(final ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return mapCache;
	}

	@Override
	public void setMapCache(final IMapCache mapCache) {
		this.mapCache = mapCache;
	}

	@Override
	public String toString() {
		return "XMLGregorianCalendarFactory";
	}
}
