/*
 * Converts a raw value to a java.math.BigDecimal with ParserReflectionUtils.castObject, then
 * passes the result through the shared map cache. It defines no properties to set. setLog and
 * setMapCache should be called before getInstance, since both fields are used there.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.ParserReflectionUtils;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.math.BigDecimal;

public class BigDecimalFactory implements IXmlObjetoFactory<BigDecimal>
{
    
    private ICallbackLog callbackLog;
    private IMapCache    mapCache;
    
    @Override
    public String getNome()
    {
        return "java.math.BigDecimal";
    }
    
    @Override
    public BigDecimal getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {        
        // Conversion receives the target class and this factory's log. Its result, whatever it is,
        // goes to the map cache, and the cache's return value is cast to BigDecimal.
        Object newInstance = ParserReflectionUtils.castObject(linha, aba, objetoPai, campo, valor, BigDecimal.class, getLog());
        return (BigDecimal) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
        return "BigDecimalFactory";
    }
}
