/*
 * Fills AddressType objects one field at a time, for values that carry a linha and an aba.
 * getInstance builds a candidate address and passes it to the injected map cache, which returns
 * the instance that callers should fill. setAtributo maps seven field names (building number,
 * country, country subdivision, floor, postal code, street name and town name) to their setters.
 * Every one of them accepts only a String, and the outcome is reported through the callback log
 * rather than thrown. getCampos and getClasseCampo list the same seven fields, and the callback
 * log and the map cache must be injected before any other call.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.AddressType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddressTypeFactory implements IXmlObjetoFactory<AddressType> {
    private static final String ADDRESSTYPE = "br.com.anbima.balanceforsubaccountbrazil.AddressType";
    private static final String BLDGNB = "bldgNb";
    private static final String CTRY = "ctry";
    private static final String CTRYSUBDVSN = "ctrySubDvsn";
    private static final String FLR = "flr";
    private static final String PSTCD = "pstCd";
    private static final String STRTNM = "strtNm";
    private static final String TWNNM = "twnNm";
    private static final String BLDGNB_CLASSE = "java.lang.String";
    private static final String CTRY_CLASSE = "java.lang.String";
    private static final String CTRYSUBDVSN_CLASSE = "java.lang.String";
    private static final String FLR_CLASSE = "java.lang.String";
    private static final String PSTCD_CLASSE = "java.lang.String";
    private static final String STRTNM_CLASSE = "java.lang.String";
    private static final String TWNNM_CLASSE = "java.lang.String";

    private static final Logger log = LoggerFactory.getLogger(AddressType.class);

    /**
     * Called on every branch of setAtributo, so it must be set through setLog first; otherwise the
     * first attribute call throws NullPointerException.
     */
    private ICallbackLog callbackLog;

    /**
     * Needed only by getInstance, which calls it without a null check, so setMapCache has to run
     * earlier.
     */
    private IMapCache mapCache;

    /**
     * Holds the seven field names weakly; getCampos rebuilds them whenever the reference is empty
     * or has been cleared.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // Any non-AddressType parent, including null, goes to the else branch, and a message
        // naming AddressType is logged.
        if (objetoPai instanceof AddressType) {
            AddressType objetoPaiAux = (AddressType) objetoPai;
            // A null campo makes this String switch throw NullPointerException, so the
            // error-logging paths are never reached.
            switch (campo) {
                case BLDGNB:
                    // Building numbers must arrive as text: Integer 12 is rejected and logged,
                    // while "12" is stored unchanged.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setBldgNb(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case CTRY:
                    // The country is stored exactly as given, with no check of its length or
                    // content.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setCtry(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case CTRYSUBDVSN:
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setCtrySubDvsn(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case FLR:
                    // The floor is also text, so a numeric floor value from the input must be
                    // turned into a String before this call.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setFlr(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case PSTCD:
                    // Postal codes stay strings, which keeps any leading zeros of a value such as
                    // "01310" intact.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setPstCd(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case STRTNM:
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setStrtNm(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case TWNNM:
                    // In every case, a null value fails instanceof and is logged as a wrong type,
                    // so no setter here is ever passed null.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setTwnNm(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // An unmapped name, such as a misspelled one, changes nothing and is reported only
                // through the callback log.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "AddressType");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return AddressTypeFactory.ADDRESSTYPE;
    }

    @Override
    public AddressType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A fresh AddressType is created on each call, and the object returned is whichever one
        // the cache gives back, cast to AddressType.
        AddressType newInstance = new AddressType();
        return (AddressType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        // A live weak reference returns the same array as before, so a caller that edits it
        // changes what later calls see until the array is collected.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // The order here matches the cases in setAtributo and getClasseCampo.
        return new String[]{BLDGNB, CTRY, CTRYSUBDVSN, FLR, PSTCD, STRTNM, TWNNM};
    }

    @Override
    public String getClasseCampo(String campo) {
        // Every known field maps to java.lang.String, and names outside getCampos yield null.
        switch (campo) {
            case BLDGNB:
                return BLDGNB_CLASSE;
            case CTRY:
                return CTRY_CLASSE;
            case CTRYSUBDVSN:
                return CTRYSUBDVSN_CLASSE;
            case FLR:
                return FLR_CLASSE;
            case PSTCD:
                return PSTCD_CLASSE;
            case STRTNM:
                return STRTNM_CLASSE;
            case TWNNM:
                return TWNNM_CLASSE;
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
        return "AddressTypeFactory";
    }
}
