/*
 * Turns a raw cell value into a StatementBasis1Code constant and routes it through the shared
 * IMapCache; setMapCache must run before getInstance, since the field starts null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis1Code;

public class StatementBasis1CodeFactory implements IXmlObjetoFactory<StatementBasis1Code> {

	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis1Code";
	}

	@Override
	public StatementBasis1Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		// fromValue receives the value's text form, so valor must be non-null and its toString
		// must spell one of the enum's codes.
		StatementBasis1Code newInstance = StatementBasis1Code.fromValue(valor.toString());
		return (StatementBasis1Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
		return "StatementBasis1CodeFactory";
	}

}
