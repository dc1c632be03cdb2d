/*
 * Produces EventFrequency4Code enum constants. getInstance turns valor into text with toString,
 * resolves it through the enum's fromValue, and passes that constant to the cache, whose return
 * value is used. The factory has no field table or setter logic of its own, only naming, creation
 * and wiring of the log and cache.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.EventFrequency4Code;

public class EventFrequency4CodeFactory implements IXmlObjetoFactory<EventFrequency4Code> {

    private ICallbackLog callbackLog;
    private IMapCache mapCache;

    /**
     * The name is taken from the enum class itself rather than from a string constant.
     */
    @Override
    public String getNome() {
        return EventFrequency4Code.class.getName();
    }

    /**
     * A null valor throws NullPointerException at toString before the cache is reached.
     * setMapCache must have been called first.
     */
    @Override
    public EventFrequency4Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        EventFrequency4Code newInstance = EventFrequency4Code.fromValue(valor.toString());
        return ((EventFrequency4Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance));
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
        return "EventFrequency4CodeFactory";
    }

}
