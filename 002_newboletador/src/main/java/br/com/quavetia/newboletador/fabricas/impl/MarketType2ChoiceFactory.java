/*
 * Builds and fills MarketType2Choice objects of the semt.003.001 schema. It is reported by
 * isChoice as a choice with two alternatives: cd, holding a MarketType5Code, and prtry, holding a
 * GenericIdentification20. getInstance creates an instance through the shared IMapCache.
 * setAtributo attaches a value of the expected type, and each outcome is reported to the
 * ICallbackLog. setLog and setMapCache must be called before either method, since both fields are
 * used unchecked.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.MarketType2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.MarketType5Code;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarketType2ChoiceFactory implements IXmlObjetoFactory<MarketType2Choice> {
    /**
     * Fully qualified model class name, returned by getNome.
     */
    private static final String                 MARKETTYPE2CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.MarketType2Choice";
    private static final String                 CD                = "cd";
    private static final String                 PRTRY             = "prtry";
    /**
     * Class names reported by getClasseCampo; cd maps to the MarketType5Code type and prtry to
     * GenericIdentification20.
     */
    private static final String                 CD_CLASSE         = "iso.std.iso._20022.tech.xsd.semt_003_001.MarketType5Code";
    private static final String                 PRTRY_CLASSE      = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";
    /**
     * Named after MarketType2Choice and passed to every callbackLog call.
     */
    private static final Logger                 log               = LoggerFactory.getLogger(MarketType2Choice.class);
    private ICallbackLog                        callbackLog;
    private IMapCache                           mapCache;
    /**
     * Weakly held field list, rebuilt by getCampos once collected.
     */
    private Reference<String[]>                 campos            = new WeakReference<String[]>(null);
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A null or differently typed parent is logged as an error; the method returns normally.
        if (objetoPai instanceof MarketType2Choice) {
            MarketType2Choice objetoPaiAux = (MarketType2Choice) objetoPai;
            // A null campo throws NullPointerException; any other unknown name goes to default.
            switch (campo) {
            case CD: {
                // Only a ready MarketType5Code is accepted; a raw String such as a code text fails
                // this check and is logged, so it must be converted before it reaches here.
                if (valor instanceof MarketType5Code) {
                    MarketType5Code valorAux = (MarketType5Code) valor;
                    objetoPaiAux.setCd(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "MarketType5Code");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            case PRTRY: {
                // prtry needs a built GenericIdentification20; anything else, null included, is
                // rejected and logged.
                if (valor instanceof GenericIdentification20) {
                    GenericIdentification20 valorAux = (GenericIdentification20) valor;
                    objetoPaiAux.setPrtry(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // Unknown field names are logged as unmapped and the parent stays unchanged.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "MarketType2Choice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }
    
    @Override
    public String getNome() {
        return MARKETTYPE2CHOICE;
    }
    
    @Override
    public MarketType2Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A new instance is created each call and offered to the cache; the returned object is
        // cast and must be a MarketType2Choice.
        MarketType2Choice newInstance = new MarketType2Choice();
        return (MarketType2Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }
    
    @Override
    public String[] getAlternativas(String campo) {
        // Delegates to the inherited getAlternativasAux with only the field name.
        return getAlternativasAux(campo);
    }
    
    @Override
    public boolean isChoice() {
        return true;
    }
    
    @Override
    public String[] getCampos() {
        // A null result means the array is absent or has been collected; while it lives, callers
        // share this one array.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            // The local reference keeps the new array reachable until it is returned.
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }
    
    private String[] getCamposAux() {
        // Fixed order: cd, then prtry.
        return new String[] { CD, PRTRY };
    }
    
    @Override
    public String getClasseCampo(String campo) {
        // Unmapped names give null; a null campo throws NullPointerException.
        switch (campo) {
        case CD:
            return CD_CLASSE;
        case PRTRY:
            return PRTRY_CLASSE;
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
        return "MarketType2ChoiceFactory";
    }
}
