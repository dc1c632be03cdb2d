/*
 * Produces ShortLong1Code enum constants from a cell value. getInstance turns the value's text
 * into a constant with fromValue and passes that constant through mapCache, which must be set
 * first. It overrides no setAtributo, field list or logger of its own.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ShortLong1Code;

public class ShortLong1CodeFactory implements IXmlObjetoFactory<ShortLong1Code> {
	
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.semt_003_001.ShortLong1Code";
	}
	
	@Override
	public ShortLong1Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		// valor must be non-null, because its toString is called, and that text must match a value
		// accepted by fromValue.
		ShortLong1Code newInstance = ShortLong1Code.fromValue(valor.toString());
		return (ShortLong1Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
		return "ShortLong1CodeFactory";
	}
}
