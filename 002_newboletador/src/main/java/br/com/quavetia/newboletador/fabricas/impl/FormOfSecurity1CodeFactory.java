/*
 * Turns a value into a FormOfSecurity1Code constant and passes it to the IMapCache. It overrides
 * none of the field-setting methods, so only getNome, getInstance and the log and cache accessors
 * are defined here.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity1Code;

public class FormOfSecurity1CodeFactory
		implements IXmlObjetoFactory<FormOfSecurity1Code> {

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity1Code";
	}

	/**
	 * Converts valor through its toString() and FormOfSecurity1Code.fromValue, so valor must be
	 * non-null and its text must match a code. The result is handed to mapCache, and whatever
	 * mapCache returns is what callers receive.
	 */
	@Override
	public FormOfSecurity1Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		FormOfSecurity1Code newInstance = FormOfSecurity1Code.fromValue(valor.toString());
		return (FormOfSecurity1Code) mapCache.getInstance(linha, aba, objetoPai,
				campo, valor, newInstance);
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
		return FormOfSecurity1CodeFactory.class.getSimpleName();
	}

}
