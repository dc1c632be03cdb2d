/*
 * Builds and fills MarketIdentification1Choice objects of the semt.003.001 schema. getInstance
 * creates an instance and passes it through the shared IMapCache. setAtributo writes one named
 * field at a time and logs each outcome through the ICallbackLog. The two fields, desc and
 * mktIdrCd, both take String values, and isChoice reports the type as a choice. The callback log
 * and the map cache must be injected first, because both start null and are dereferenced without
 * checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.MarketIdentification1Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarketIdentification1ChoiceFactory implements IXmlObjetoFactory<MarketIdentification1Choice> {
    /**
     * Fully qualified model class name, returned by getNome.
     */
    private static final String                 MARKETIDENTIFICATION1CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.MarketIdentification1Choice";
    private static final String                 DESC                        = "desc";
    private static final String                 MKTIDRCD                    = "mktIdrCd";
    /**
     * Both fields are reported as java.lang.String by getClasseCampo, which matches the instanceof
     * checks in setAtributo.
     */
    private static final String                 DESC_CLASSE                 = "java.lang.String";
    private static final String                 MKTIDRCD_CLASSE             = "java.lang.String";
    /**
     * Named after the model class rather than the factory; every callbackLog call receives this
     * logger.
     */
    private static final Logger                 log                         = LoggerFactory.getLogger(MarketIdentification1Choice.class);
    private ICallbackLog                        callbackLog;
    private IMapCache                           mapCache;
    /**
     * Weakly held field list: it starts empty and is rebuilt by getCampos whenever the collector
     * has cleared it.
     */
    private Reference<String[]>                 campos                      = new WeakReference<String[]>(null);
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // An unexpected or null parent is reported through logErro and the method returns
        // normally.
        if (objetoPai instanceof MarketIdentification1Choice) {
            MarketIdentification1Choice objetoPaiAux = (MarketIdentification1Choice) objetoPai;
            // Case labels use the exact field spellings; for example "mktIdrCd" matches but
            // "mktidrcd" falls to default. A null campo throws NullPointerException here.
            switch (campo) {
            case DESC: {
                // Numbers or other non-String values, as well as null, are rejected and logged; no
                // conversion is attempted.
                if (valor instanceof String) {
                    String valorAux = (String) valor;
                    objetoPaiAux.setDesc(valorAux);
                    // logOK runs only after setDesc succeeds, with the original value.
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "String");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            case MKTIDRCD: {
                if (valor instanceof String) {
                    String valorAux = (String) valor;
                    objetoPaiAux.setMktIdrCd(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "String");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // Unknown field names produce an error entry and leave the parent unchanged.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "MarketIdentification1Choice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }
    
    @Override
    public String getNome() {
        return MARKETIDENTIFICATION1CHOICE;
    }
    
    @Override
    public MarketIdentification1Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A new object is created on every call and handed to the cache as a candidate; the
        // cache's result is cast back, so it must be a MarketIdentification1Choice.
        MarketIdentification1Choice newInstance = new MarketIdentification1Choice();
        return (MarketIdentification1Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }
    
    @Override
    public String[] getAlternativas(String campo) {
        // Uses the inherited getAlternativasAux helper, passing only the field name.
        return getAlternativasAux(campo);
    }
    
    @Override
    public boolean isChoice() {
        return true;
    }
    
    @Override
    public String[] getCampos() {
        // A null result means the array is missing or has been collected. Callers share the cached
        // array while it lives, so modifying it would affect later calls.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            // Holding resultado locally keeps the array alive until the return, even though the
            // reference is weak.
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }
    
    private String[] getCamposAux() {
        // Fixed field order: desc first, then mktIdrCd.
        return new String[] { DESC, MKTIDRCD };
    }
    
    @Override
    public String getClasseCampo(String campo) {
        // Unmapped names yield null; a null campo throws NullPointerException.
        switch (campo) {
        case DESC:
            return DESC_CLASSE;
        case MKTIDRCD:
            return MKTIDRCD_CLASSE;
        default:
            return null;
        }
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
        return "MarketIdentification1ChoiceFactory";
    }
}
