/*
 * Converts a raw value into a MarketType5Code through the type's fromValue lookup, then passes the
 * result through the shared IMapCache. setMapCache must be called before getInstance, because
 * mapCache starts null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.MarketType5Code;

public class MarketType5CodeFactory implements IXmlObjetoFactory<MarketType5Code> {
    
    private ICallbackLog callbackLog;
    private IMapCache    mapCache;
    
    @Override
    public String getNome() {
        return "iso.std.iso._20022.tech.xsd.semt_003_001.MarketType5Code";
    }
    
    @Override
    public MarketType5Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // valor is turned into text with toString, so a null valor throws NullPointerException.
        // The lookup runs on every call, before the cache is consulted, and any failure in
        // fromValue surfaces here.
        MarketType5Code newInstance = MarketType5Code.fromValue(valor.toString());
        // The cache receives the converted code as its candidate, and its result is cast back to
        // MarketType5Code.
        return (MarketType5Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
        return "MarketType5CodeFactory";
    }
}
