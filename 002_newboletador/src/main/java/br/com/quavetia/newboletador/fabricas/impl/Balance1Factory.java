/*
 * Fills the qty and shrtLngInd properties of Balance1 objects for a generic builder and reports
 * which properties exist and which class each one expects. A caller can ask getCampos for the
 * names, getClasseCampo for each name's class, getInstance for a Balance1 passed through the
 * shared map cache, and setAtributo to attach a child value. setAtributo never throws for a bad
 * name or type: every outcome, success or rejection, goes to callbackLog. For that reason setLog
 * must run before setAtributo, and setMapCache before getInstance, or a NullPointerException
 * follows.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.Balance1;
import iso.std.iso._20022.tech.xsd.semt_003_001.BalanceQuantity4Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.ShortLong1Code;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Balance1Factory implements IXmlObjetoFactory<Balance1>
{
    
    /**
     * Fully qualified name of the built type, returned by getNome.
     */
    private static final String BALANCE1   = "iso.std.iso._20022.tech.xsd.semt_003_001.Balance1";
    /**
     * Property names, matched exactly and case-sensitively by the switch statements in setAtributo
     * and getClasseCampo.
     */
    private static final String QTY        = "qty";
    private static final String SHRTLNGIND = "shrtLngInd";
    
    /**
     * Class names returned by getClasseCampo; they must match the types that setAtributo accepts
     * for the same property.
     */
    private static final String QTY_CLASSE        = "iso.std.iso._20022.tech.xsd.semt_003_001.BalanceQuantity4Choice";
    private static final String SHRTLNGIND_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ShortLong1Code";
    
    /**
     * Logger named after the built type, not after the factory; it is only handed on to
     * callbackLog.
     */
    private static final Logger log       = LoggerFactory.getLogger(Balance1.class);
    private ICallbackLog        callbackLog;
    private IMapCache           mapCache;
    /**
     * Name array held weakly, so the garbage collector may reclaim it once no caller keeps it. It
     * starts empty and is rebuilt by getCampos when needed.
     */
    private Reference<String[]> campos    = new WeakReference<String[]>(null);
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {
        // A null parent or a parent of another type fails instanceof and falls to the final else,
        // which logs an error and sets nothing.
        if (objetoPai instanceof Balance1)
        {
            Balance1 objetoPaiAux = (Balance1) objetoPai;
            // A null campo makes the string switch throw NullPointerException. Any name other than
            // the two constants reaches default and is logged as unmapped.
            switch (campo)
            {
            case QTY:
            {
                // A null value also fails this check, so qty cannot be cleared this way. For
                // example, a String passed for qty leaves the parent unchanged and logs an error
                // naming BalanceQuantity4Choice.
                if (valor instanceof BalanceQuantity4Choice)
                {
                    BalanceQuantity4Choice valorAux = (BalanceQuantity4Choice) valor;
                    objetoPaiAux.setQty(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "BalanceQuantity4Choice");
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                
                break;
            }
            case SHRTLNGIND:
            {
                if (valor instanceof ShortLong1Code)
                {
                    ShortLong1Code valorAux = (ShortLong1Code) valor;
                    objetoPaiAux.setShrtLngInd(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "ShortLong1Code");
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                
                break;
            }
            default:
                String msg = geraLogCampoNaoMapeado(campo);
                this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
        }
        else
        {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "Balance1");
            this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }
    
    @Override
    public String getNome()
    {
        return BALANCE1;
    }
    
    @Override
    public Balance1 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {        
        Balance1 newInstance = new Balance1();
        // A new Balance1 is built on each call and passed to the map cache. The object the cache
        // returns is what the caller receives, and the cast assumes it is a Balance1.
        return (Balance1) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }
    
    @Override
    public String[] getCampos()
    {
        // Reads the weak cache first. If it was never filled or has been collected, a fresh array
        // is built and cached. Callers share the returned array, so changing its entries changes
        // what later callers see while it stays cached.
        String[] resultado = this.campos.get();
        if (resultado == null)
        {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }
    
    private String[] getCamposAux()
    {
        return new String[] {QTY, SHRTLNGIND};
    }
        
    @Override
    public String getClasseCampo(String campo)
    {
        switch (campo)
        {
        case QTY:
        {
            return QTY_CLASSE;
        }
        case SHRTLNGIND:
        {
            return SHRTLNGIND_CLASSE;
        }
        default:
            // An unknown name yields null here rather than a logged error as in setAtributo; a
            // null name throws from the switch.
            return null;
        }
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
        return "Balance1Factory";
    }
}
