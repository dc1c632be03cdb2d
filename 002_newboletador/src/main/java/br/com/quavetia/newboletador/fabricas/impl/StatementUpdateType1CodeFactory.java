/*
 * Turns a raw value into a StatementUpdateType1Code constant and routes it through the shared
 * IMapCache, which must be set through setMapCache before getInstance is called.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.StatementUpdateType1Code;

public class StatementUpdateType1CodeFactory implements IXmlObjetoFactory<StatementUpdateType1Code> {

	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.semt_003_001.StatementUpdateType1Code";
	}

	@Override
	public StatementUpdateType1Code getInstance(Integer linha, String aba, Object objetoPai, String campo,
			Object valor) {
		// fromValue receives valor's text form, so a null valor throws NullPointerException before
		// the cache is reached, and that text must match one of the enum's codes.
		StatementUpdateType1Code newInstance = StatementUpdateType1Code.fromValue(valor.toString());
		return (StatementUpdateType1Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
		return "StatementUpdateType1CodeFactory";
	}

}
