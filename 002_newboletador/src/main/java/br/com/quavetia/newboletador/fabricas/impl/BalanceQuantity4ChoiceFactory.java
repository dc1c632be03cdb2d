/*
 * Fills BalanceQuantity4Choice objects, a choice type whose prtry property takes a
 * GenericIdentification22 and whose qty property takes a Quantity6Choice. getCampos and
 * getClasseCampo describe the two alternatives, and isChoice answers true. getAlternativas passes
 * the request straight to getAlternativasAux. getInstance creates the parent through the shared
 * map cache. setAtributo type-checks the value and reports every outcome to callbackLog, so setLog
 * and setMapCache must be called first.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.BalanceQuantity4Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification22;
import iso.std.iso._20022.tech.xsd.semt_003_001.Quantity6Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalanceQuantity4ChoiceFactory implements IXmlObjetoFactory<BalanceQuantity4Choice>
{
    
    /**
     * Fully qualified name of the built type, returned by getNome.
     */
    private static final String BALANCEQUANTITY4CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.BalanceQuantity4Choice";
    private static final String PRTRY = "prtry";
    private static final String QTY = "qty";
    
    /**
     * Class names for each alternative; they must match the instanceof checks in setAtributo.
     */
    private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification22";
    private static final String QTY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Quantity6Choice";
    
    /**
     * Logger named after the built type and only passed to callbackLog.
     */
    private static final Logger log       = LoggerFactory.getLogger(BalanceQuantity4Choice.class);
    private ICallbackLog        callbackLog;
    private IMapCache           mapCache;
    /**
     * Weakly held name array, rebuilt by getCampos when empty or collected.
     */
    private Reference<String[]> campos    = new WeakReference<String[]>(null);
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {
        // A null or foreign parent is logged as an error and nothing is set.
        if (objetoPai instanceof BalanceQuantity4Choice)
        {
            BalanceQuantity4Choice objetoPaiAux = (BalanceQuantity4Choice) objetoPai;
            // A null campo throws NullPointerException here; unknown names reach default.
            switch (campo)
            {
            case PRTRY:
            {
                // Each setter writes only its own alternative. Setting qty after prtry leaves
                // prtry as it was, because nothing here clears the other field.
                if (valor instanceof GenericIdentification22)
                {
                    GenericIdentification22 valorAux = (GenericIdentification22) valor;
                    objetoPaiAux.setPrtry(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification22");
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                
                break;
            }
            case QTY:
            {
                // For example, a Quantity6Choice for qty is stored and logged as OK, while a
                // GenericIdentification22 for qty is rejected and logged with an error naming
                // Quantity6Choice.
                if (valor instanceof Quantity6Choice)
                {
                    Quantity6Choice valorAux = (Quantity6Choice) valor;
                    objetoPaiAux.setQty(valorAux);
                    this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                }
                else
                {                
                    String msg = geraLogValorCampoOutroTipo(valor, "Quantity6Choice");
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
            String msg = geraLogCampoDeOutroTipo(objetoPai, "BalanceQuantity4Choice");
            this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }
    
    @Override
    public String getNome()
    {
        return BALANCEQUANTITY4CHOICE;
    }
    
    @Override
    public BalanceQuantity4Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
    {        
        BalanceQuantity4Choice newInstance = new BalanceQuantity4Choice();
        // A fresh instance is handed to the map cache, and the cache's result is cast and
        // returned.
        return (BalanceQuantity4Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getAlternativas(String campo)
    {
        // Passes any name, including unknown ones, straight to getAlternativasAux.
        return getAlternativasAux(campo);
    }

    @Override
    public boolean isChoice()
    {
        // Marks this type as a choice between its properties, unlike the factories for plain
        // sequence types.
        return true;
    }
    
    @Override
    public String[] getCampos()
    {
        // The array is rebuilt only after collection or on first use, and the returned array is
        // shared between callers.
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
        return new String[] {PRTRY, QTY};
    }
        
    @Override
    public String getClasseCampo(String campo)
    {
        switch (campo)
        {
        case PRTRY:
        {
            return PRTRY_CLASSE;
        }
        case QTY:
        {
            return QTY_CLASSE;
        }
        default:
            // An unknown name gives null, not a logged error.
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
        return "BalanceQuantity4ChoiceFactory";
    }
}
