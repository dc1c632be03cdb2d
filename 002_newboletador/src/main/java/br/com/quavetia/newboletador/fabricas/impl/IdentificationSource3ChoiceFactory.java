/*
 * Builds and fills IdentificationSource3Choice objects of the semt.003.001 schema. getInstance
 * creates an instance and routes it through the shared IMapCache. setAtributo stores a named field
 * value on a parent object and reports each success or rejection to the ICallbackLog. getCampos
 * and getClasseCampo describe the two fields, cd and prtry, both held as String, and isChoice
 * reports the type as a choice. setLog and setMapCache must run before setAtributo or getInstance,
 * because both fields start null and are used without checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.IdentificationSource3Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IdentificationSource3ChoiceFactory implements IXmlObjetoFactory<IdentificationSource3Choice> {
    /**
     * Fully qualified name of the model class, returned by getNome.
     */
    private static final String                 IDENTIFICATIONSOURCE3CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.IdentificationSource3Choice";
    private static final String                 CD                          = "cd";
    private static final String                 PRTRY                       = "prtry";
    /**
     * Value types that getClasseCampo reports for cd and prtry; setAtributo accepts only a value
     * of the matching type for each field.
     */
    private static final String                 CD_CLASSE                   = "java.lang.String";
    private static final String                 PRTRY_CLASSE                = "java.lang.String";
    /**
     * The logger is named after the model class, not the factory, so its events appear under that
     * class name; it is handed to every callbackLog call.
     */
    private static final Logger                 log                         = LoggerFactory.getLogger(IdentificationSource3Choice.class);
    private ICallbackLog                        callbackLog;
    private IMapCache                           mapCache;
    /**
     * Field-name array held weakly, so the garbage collector may clear it once no caller still
     * holds it; getCampos rebuilds it on demand.
     */
    private Reference<String[]>                 campos                      = new WeakReference<String[]>(null);
    
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A null or foreign parent fails this check and is only logged as an error; nothing is
        // thrown to the caller.
        if (objetoPai instanceof IdentificationSource3Choice) {
            IdentificationSource3Choice objetoPaiAux = (IdentificationSource3Choice) objetoPai;
            // The field name picks the setter; a null campo makes this string switch throw
            // NullPointerException.
            switch (campo) {
            case CD: {
                // A null valor also fails instanceof, so the error branch runs and the field keeps
                // its previous value.
                if (valor instanceof String) {
                    String valorAux = (String) valor;
                    objetoPaiAux.setCd(valorAux);
                    // Success is reported only after the setter has run, with the value as
                    // received.
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "String");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            case PRTRY: {
                if (valor instanceof String) {
                    String valorAux = (String) valor;
                    objetoPaiAux.setPrtry(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "String");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // Any name other than cd or prtry is logged as unmapped, and the parent object is left
            // untouched.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "IdentificationSource3Choice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }
    
    @Override
    public String getNome() {
        return IDENTIFICATIONSOURCE3CHOICE;
    }
    
    @Override
    public IdentificationSource3Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A fresh instance is always built and offered to the cache with the row, sheet, parent,
        // field and value; whatever the cache returns is cast, so it must be an
        // IdentificationSource3Choice or a ClassCastException follows.
        IdentificationSource3Choice newInstance = new IdentificationSource3Choice();
        return (IdentificationSource3Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }
    
    @Override
    public String[] getAlternativas(String campo) {
        // Delegates to getAlternativasAux, inherited from IXmlObjetoFactory, passing only the
        // field name.
        return getAlternativasAux(campo);
    }
    
    @Override
    public boolean isChoice() {
        return true;
    }
    
    @Override
    public String[] getCampos() {
        // A null here means the array was never built or has been collected. While it stays
        // reachable, every caller receives this same array, so callers must not modify it.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            // The local variable keeps the new array strongly reachable until it is returned, so
            // the fresh reference cannot be cleared before use.
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }
    
    private String[] getCamposAux() {
        // The order here is the order callers see: cd, then prtry.
        return new String[] { CD, PRTRY };
    }
    
    @Override
    public String getClasseCampo(String campo) {
        // Unknown names return null instead of failing; a null campo throws NullPointerException.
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
        return "IdentificationSource3ChoiceFactory";
    }
}
