/*
 * Converts a raw value to a java.lang.Boolean with ParserReflectionUtils.castObject and routes the
 * result through the shared map cache. It exposes no settable properties. The log and the map
 * cache must both be set before getInstance runs.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.ParserReflectionUtils;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

public class BooleanFactory implements IXmlObjetoFactory<Boolean>
{
    
    private ICallbackLog callbackLog;
    private IMapCache        mapCache;
    
    @Override
    public String getNome()
    {
        return "java.lang.Boolean";
    }
    
    @Override
    public Boolean getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {        
        // The value is converted with Boolean.class as the target and this factory's log. Whatever
        // the map cache then returns is cast to Boolean and handed back to the caller.
        Object newInstance = ParserReflectionUtils.castObject(linha, aba, objetoPai, campo, valor, Boolean.class, getLog());
        return (Boolean) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }
    
    @Override
    public ICallbackLog getLog()
    {
        return this.callbackLog;
    }
    
    @Override
    public void setLog(ICallbackLog callbackLog)
    {
        this.callbackLog = callbackLog;
    }
    
    @Override
    public IMapCache getMapCache()
    {
        return this.mapCache;
    }
    
    @Override
    public void setMapCache(IMapCache mapCache)
    {
        this.mapCache = mapCache;
    }
    
    @Override
    public String toString()
    {
        return "BooleanFactory";
    }
}
