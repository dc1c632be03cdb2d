/*
 * Fills the five amount properties of BalanceAmounts1 objects and describes them to a generic
 * builder. All five take the same type, AmountAndDirection6. getCampos and getClasseCampo say what
 * can be set, getInstance creates a parent through the shared map cache, and setAtributo attaches
 * each amount after a type check. Every setAtributo outcome is reported to callbackLog instead of
 * being thrown, so setLog must run before setAtributo and setMapCache before getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6;
import iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalanceAmounts1Factory implements IXmlObjetoFactory<BalanceAmounts1>
{
    
    /**
     * Fully qualified name of the built type, returned by getNome.
     */
    private static final String BALANCEAMOUNTS1  = "iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts1";
    /**
     * Property names compared exactly and case-sensitively in setAtributo and getClasseCampo.
     */
    private static final String ACRDINTRSTAMT    = "acrdIntrstAmt";
    private static final String BOOKVAL          = "bookVal";
    private static final String HLDGVAL          = "hldgVal";
    private static final String PRVSHLDGVAL      = "prvsHldgVal";
    private static final String URLSDGNLOSS      = "urlsdGnLoss";
    
    /**
     * All five constants hold the same class name, so getClasseCampo gives the same answer for
     * every property.
     */
    private static final String ACRDINTRSTAMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";
    private static final String BOOKVAL_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";
    private static final String HLDGVAL_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";
    private static final String PRVSHLDGVAL_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";
    private static final String URLSDGNLOSS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";
    
    /**
     * Logger named after the built type; it is only passed to callbackLog.
     */
    private static final Logger log       = LoggerFactory.getLogger(BalanceAmounts1.class);
    private ICallbackLog        callbackLog;
    private IMapCache           mapCache;
    /**
     * Name array kept through a weak reference, so it can be reclaimed when unused and rebuilt by
     * getCampos.
     */
    private Reference<String[]> campos    = new WeakReference<String[]>(null);
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {
        // A null parent or one of another type skips the switch and is logged as an error with
        // nothing set.
        if (objetoPai instanceof BalanceAmounts1)
        {
            BalanceAmounts1 objetoPaiAux = (BalanceAmounts1) objetoPai;
            // A null campo throws NullPointerException from the string switch, and an unknown name
            // reaches default.
            switch (campo)
            {
            case ACRDINTRSTAMT:
            {
                // For acrdIntrstAmt, an AmountAndDirection6 goes to setAcrdIntrstAmt and is logged
                // as OK. Anything else, null included, logs an error and leaves the parent
                // unchanged.
                if (valor instanceof AmountAndDirection6)
                {
                    AmountAndDirection6 valorAux = (AmountAndDirection6) valor;
                    objetoPaiAux.setAcrdIntrstAmt(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "AmountAndDirection6");
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                
                break;
            }
            // Each case below repeats the same check and changes only the setter. Adding a
            // property needs a name constant, a class constant, a case here, an entry in
            // getCamposAux and a case in getClasseCampo.
            case BOOKVAL:
            {
                if (valor instanceof AmountAndDirection6)
                {
                    AmountAndDirection6 valorAux = (AmountAndDirection6) valor;
                    objetoPaiAux.setBookVal(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "AmountAndDirection6");
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                
                break;
            }
            case HLDGVAL:
            {
                if (valor instanceof AmountAndDirection6)
                {
                    AmountAndDirection6 valorAux = (AmountAndDirection6) valor;
                    objetoPaiAux.setHldgVal(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "AmountAndDirection6");
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                
                break;
            }
            case PRVSHLDGVAL:
            {
                if (valor instanceof AmountAndDirection6)
                {
                    AmountAndDirection6 valorAux = (AmountAndDirection6) valor;
                    objetoPaiAux.setPrvsHldgVal(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "AmountAndDirection6");
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                
                break;
            }
            case URLSDGNLOSS:
            {
                if (valor instanceof AmountAndDirection6)
                {
                    AmountAndDirection6 valorAux = (AmountAndDirection6) valor;
                    objetoPaiAux.setUrlsdGnLoss(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "AmountAndDirection6");
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                
                break;
            }
            default:
                // Reached for any name outside the five constants, for example qty, which belongs
                // to another type; the value is not stored.
                String msg = geraLogCampoNaoMapeado(campo);
                this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
        }
        else
        {
            // The message names BalanceAmounts1 as the expected parent type.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "BalanceAmounts1");
            this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }
    
    @Override
    public String getNome()
    {
        return BALANCEAMOUNTS1;
    }
    
    @Override
    public BalanceAmounts1 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {        
        BalanceAmounts1 newInstance = new BalanceAmounts1();
        // The new BalanceAmounts1 is given to the map cache, and the cache's result is cast and
        // returned.
        return (BalanceAmounts1) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }
    
    @Override
    public String[] getCampos()
    {
        // Builds the array only when the weak cache is empty or has been collected. The returned
        // array is shared, so callers should not change it.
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
        // The order here is the order in which getCampos lists the names.
        return new String[] {ACRDINTRSTAMT, BOOKVAL, HLDGVAL, PRVSHLDGVAL, URLSDGNLOSS};
    }
        
    @Override
    public String getClasseCampo(String campo)
    {
        switch (campo)
        {
        case ACRDINTRSTAMT:
        {
            return ACRDINTRSTAMT_CLASSE;
        }
        case BOOKVAL:
        {
            return BOOKVAL_CLASSE;
        }
        case HLDGVAL:
        {
            return HLDGVAL_CLASSE;
        }
        case PRVSHLDGVAL:
        {
            return PRVSHLDGVAL_CLASSE;
        }
        case URLSDGNLOSS:
        {
            return URLSDGNLOSS_CLASSE;
        }
        default:
            // Names outside the five return null; a null name throws from the switch.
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
        // Must be set before setAtributo, because every path through it calls callbackLog.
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
        // Must be set before getInstance, which calls the cache without a null check.
        this.mapCache = mapCache;
    }
    
    @Override
    public String toString()
    {
        return "BalanceAmounts1Factory";
    }
}
