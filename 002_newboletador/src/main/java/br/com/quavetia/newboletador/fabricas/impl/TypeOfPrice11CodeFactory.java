/*
 * Turns a raw value into a TypeOfPrice11Code constant by its text and passes that constant through
 * mapCache. Only naming, instance creation and the log and cache accessors are defined here; there
 * is no per-field handling, and setMapCache must run before getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code;

public class TypeOfPrice11CodeFactory implements
		IXmlObjetoFactory<TypeOfPrice11Code> {
	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code";
	}

	@Override
	public TypeOfPrice11Code getInstance(final Integer linha, final String aba,
			final Object objetoPai, final String campo, final Object valor) {
		// The constant is picked by fromValue from valor's string form, so an Integer would be
		// matched by its decimal text. A null valor throws NullPointerException before mapCache is
		// reached.
		final TypeOfPrice11Code newInstance = TypeOfPrice11Code.fromValue(valor
				.toString());
		return (TypeOfPrice11Code) mapCache.getInstance(linha, aba, objetoPai,
				campo, valor, newInstance);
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
		return "TypeOfPrice11CodeFactory";
	}
}
