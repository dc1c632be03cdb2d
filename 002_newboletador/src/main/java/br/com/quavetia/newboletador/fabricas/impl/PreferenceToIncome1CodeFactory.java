/*
 * Builds PreferenceToIncome1Code enum constants from spreadsheet values. getInstance converts the
 * text of valor through fromValue and passes the constant to mapCache, returning the object the
 * cache gives back. getNome returns the enum's qualified name. The log and cache collaborators are
 * stored through their setters, and setMapCache must run before getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome1Code;

public class PreferenceToIncome1CodeFactory implements IXmlObjetoFactory<PreferenceToIncome1Code> {

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    @Override
    public String getNome() {
        return "iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome1Code";
    }

    @Override
    public PreferenceToIncome1Code getInstance(Integer linha, String aba, Object objetoPai, String campo,
            Object valor) {
        // valor must be non-null, since toString is called on it directly, and its text must be
        // one of the enum's values for fromValue to find a constant.
        PreferenceToIncome1Code newInstance = PreferenceToIncome1Code.fromValue(valor.toString());
        return (PreferenceToIncome1Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
        return "PreferenceToIncome1CodeFactory";
    }
}
