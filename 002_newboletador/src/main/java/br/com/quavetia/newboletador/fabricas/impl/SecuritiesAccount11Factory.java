/*
 * Populates a SecuritiesAccount11 from field-name/value pairs. It has three String fields, dsgnt,
 * id and nm, and one PurposeCode1Choice field, tp. setAtributo checks that the parent is a
 * SecuritiesAccount11, picks the case by field name, checks the value's class, calls the setter,
 * and reports the result through the injected ICallbackLog instead of throwing. getCampos and
 * getClasseCampo describe the four fields and their expected classes for callers that drive these
 * calls. getInstance hands a new object to the injected IMapCache. The log must be set before
 * setAtributo, and the cache before getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount11;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecuritiesAccount11Factory implements IXmlObjetoFactory<SecuritiesAccount11> {
    private static final String SECURITIESACCOUNT11 = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount11";
    private static final String DSGNT = "dsgnt";
    private static final String ID = "id";
    private static final String NM = "nm";
    private static final String TP = "tp";
    private static final String DSGNT_CLASSE = "java.lang.String";
    private static final String ID_CLASSE = "java.lang.String";
    private static final String NM_CLASSE = "java.lang.String";
    private static final String TP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode1Choice";


    /**
     * The logger is named after SecuritiesAccount11 rather than after this factory class.
     */
    private static final Logger log = LoggerFactory.getLogger(SecuritiesAccount11.class);

    private ICallbackLog callbackLog;
    private IMapCache mapCache;

    /**
     * Lazily built field-name array, held weakly and starting empty; getCampos rebuilds it on
     * demand once it has been collected.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(
            null);

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo,
                            Object valor) {
        // If the parent is null or of another class, the failure is logged and nothing is set.
        if (objetoPai instanceof SecuritiesAccount11) {
            SecuritiesAccount11 objetoPaiAux = (SecuritiesAccount11) objetoPai;
            // Switching on a null field name throws NullPointerException before any log call.
            switch (campo) {
                case DSGNT:
                    // The three String cases accept any String object and store it unchanged. For
                    // example, "ABC" sent for "dsgnt" is set and logged as OK, while the Integer 5
                    // fails the check and leaves dsgnt untouched.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setDsgnt(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case ID:
                    // The same String check as dsgnt; a null value is rejected because null is
                    // never an instance of String.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setId(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case NM:
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setNm(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case TP:
                    // tp takes a PurposeCode1Choice object. That object is typically built by
                    // another factory and passed in as the value, so any other class is logged as
                    // the wrong type.
                    if (valor instanceof PurposeCode1Choice) {
                        PurposeCode1Choice valorAux = (PurposeCode1Choice) valor;
                        objetoPaiAux.setTp(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "PurposeCode1Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // An unknown field name such as "tpx" is logged as unmapped, and the parent is
                // unchanged.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "SecuritiesAccount11");
            // The BoletadorException only carries the message into logErro; this method does not
            // throw it.
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return SECURITIESACCOUNT11;
    }

    @Override
    public SecuritiesAccount11 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        SecuritiesAccount11 newInstance = new SecuritiesAccount11();
        // The cache decides which object is returned, and the cast requires it to be a
        // SecuritiesAccount11 or a ClassCastException follows.
        return (SecuritiesAccount11) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        // Callers receive the shared cached array rather than a copy.
        return resultado;
    }

    private String[] getCamposAux() {
        // The order here, DSGNT, ID, NM, TP, is the order in which getCampos reports the fields.
        return new String[]{DSGNT, ID, NM, TP};
    }

    @Override
    public String getClasseCampo(String campo) {
        // Three of the four names map to java.lang.String and tp maps to PurposeCode1Choice; any
        // other name returns null, and a null name throws NullPointerException.
        switch (campo) {
            case DSGNT:
                return DSGNT_CLASSE;
            case ID:
                return ID_CLASSE;
            case NM:
                return NM_CLASSE;
            case TP:
                return TP_CLASSE;
        }
        return null;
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

    public String toString() {
        return "SecuritiesAccount11Factory";

    }
}
