/*
 * Builds and fills MarketIdentification5 objects of the semt.003.001 schema. Its two fields hold
 * nested schema objects rather than text: id takes a MarketIdentification1Choice and tp takes a
 * MarketType2Choice. getInstance creates a parent through the shared IMapCache. setAtributo then
 * attaches already-built child objects and logs each result via the ICallbackLog. Both
 * collaborators must be set through setLog and setMapCache before use, since neither is
 * null-checked.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.MarketIdentification1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.MarketIdentification5;
import iso.std.iso._20022.tech.xsd.semt_003_001.MarketType2Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarketIdentification5Factory implements IXmlObjetoFactory<MarketIdentification5> {
    /**
     * Fully qualified model class name, returned by getNome.
     */
    private static final String                 MARKETIDENTIFICATION5 = "iso.std.iso._20022.tech.xsd.semt_003_001.MarketIdentification5";
    private static final String                 ID                    = "id";
    private static final String                 TP                    = "tp";
    /**
     * Class names of the nested types that getClasseCampo reports for id and tp.
     */
    private static final String                 ID_CLASSE             = "iso.std.iso._20022.tech.xsd.semt_003_001.MarketIdentification1Choice";
    private static final String                 TP_CLASSE             = "iso.std.iso._20022.tech.xsd.semt_003_001.MarketType2Choice";
    /**
     * Named after MarketIdentification5; passed into every logOK and logErro call.
     */
    private static final Logger                 log                   = LoggerFactory.getLogger(MarketIdentification5.class);
    private ICallbackLog                        callbackLog;
    private IMapCache                           mapCache;
    /**
     * Lazily built, weakly held field list, recreated by getCampos after collection.
     */
    private Reference<String[]>                 campos                = new WeakReference<String[]>(null);
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // Parents of any other type, or null, are logged as errors without throwing.
        if (objetoPai instanceof MarketIdentification5) {
            MarketIdentification5 objetoPaiAux = (MarketIdentification5) objetoPai;
            // A null campo throws NullPointerException from the string switch; any other unknown
            // name reaches default.
            switch (campo) {
            case ID: {
                // valor must already be a built MarketIdentification1Choice; a String or null is
                // rejected, so child objects have to be constructed before they are attached here.
                if (valor instanceof MarketIdentification1Choice) {
                    MarketIdentification1Choice valorAux = (MarketIdentification1Choice) valor;
                    // The child object is attached as passed; the parent holds that same
                    // reference.
                    objetoPaiAux.setId(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "MarketIdentification1Choice");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            case TP: {
                // Only a MarketType2Choice is accepted for tp; any other value, including null, is
                // logged and skipped.
                if (valor instanceof MarketType2Choice) {
                    MarketType2Choice valorAux = (MarketType2Choice) valor;
                    objetoPaiAux.setTp(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "MarketType2Choice");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // An unmapped field name is logged as an error; the parent keeps its current state.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "MarketIdentification5");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }
    
    @Override
    public String getNome() {
        return MARKETIDENTIFICATION5;
    }
    
    @Override
    public MarketIdentification5 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // Always builds a new parent and lets the cache decide what to return; the result is cast,
        // so a cached object of another type would raise ClassCastException.
        MarketIdentification5 newInstance = new MarketIdentification5();
        return (MarketIdentification5) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }
    
    @Override
    public String[] getCampos() {
        // A null result means the array is absent or has been collected. Callers share the same
        // array while it stays reachable.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            // The local strong reference keeps the array alive through the return.
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }
    
    private String[] getCamposAux() {
        // Fixed order: id, then tp.
        return new String[] { ID, TP };
    }
    
    @Override
    public String getClasseCampo(String campo) {
        // Returns null for unmapped names; a null campo throws NullPointerException.
        switch (campo) {
        case ID:
            return ID_CLASSE;
        case TP:
            return TP_CLASSE;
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
        return "MarketIdentification5Factory";
    }
}
