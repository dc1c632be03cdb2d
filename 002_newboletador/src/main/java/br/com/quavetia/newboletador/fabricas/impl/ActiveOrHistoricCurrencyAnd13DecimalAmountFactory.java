/*
 * Fills ActiveOrHistoricCurrencyAnd13DecimalAmount objects field by field from values tagged with
 * a linha and an aba. getInstance builds a new object and passes it to the shared map cache, which
 * returns the object to use. setAtributo then copies each value onto that object by field name,
 * accepting only the Java type that getClasseCampo reports, and sends every outcome to the
 * callback log instead of throwing. getCampos and getClasseCampo describe the two supported
 * fields, ccy and value. setLog and setMapCache must be called before the other methods are used.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActiveOrHistoricCurrencyAnd13DecimalAmountFactory
        implements IXmlObjetoFactory<ActiveOrHistoricCurrencyAnd13DecimalAmount> {
    private static final String ACTIVEORHISTORICCURRENCYAND13DECIMALAMOUNT =
            "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount";
    private static final String CCY = "ccy";
    private static final String VALUE = "value";
    private static final String CCY_CLASSE = "java.lang.String";
    private static final String VALUE_CLASSE = "java.math.BigDecimal";

    private static final Logger log = LoggerFactory.getLogger(ActiveOrHistoricCurrencyAnd13DecimalAmount.class);

    /**
     * Receives both the success and the error outcome of every setAtributo call, so it must be set
     * through setLog first; while it is null, any setAtributo call fails with a
     * NullPointerException.
     */
    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    /**
     * Starts as a cleared weak reference, so the first getCampos call builds the array; the
     * garbage collector may clear it again later, and the next call then rebuilds it.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A null parent fails instanceof as well, so it is logged as a wrong-type parent rather
        // than raising an exception.
        if (objetoPai instanceof ActiveOrHistoricCurrencyAnd13DecimalAmount) {
            ActiveOrHistoricCurrencyAnd13DecimalAmount objetoPaiAux =
                    (ActiveOrHistoricCurrencyAnd13DecimalAmount) objetoPai;
            // Switching on a String throws NullPointerException when campo is null, before any
            // logging happens.
            switch (campo) {
                case CCY:
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setCcy(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case VALUE:
                    // The value is not converted: the string "10.5" for value is rejected and
                    // logged as an error, and only a BigDecimal such as new BigDecimal("10.5")
                    // reaches setValue.
                    if (valor instanceof BigDecimal) {
                        BigDecimal valorAux = (BigDecimal) valor;
                        objetoPaiAux.setValue(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // An unknown field name leaves the parent unchanged and is reported only through
                // the callback log.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "ActiveOrHistoricCurrencyAnd13DecimalAmount");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return ActiveOrHistoricCurrencyAnd13DecimalAmountFactory.ACTIVEORHISTORICCURRENCYAND13DECIMALAMOUNT;
    }

    @Override
    public ActiveOrHistoricCurrencyAnd13DecimalAmount getInstance(Integer linha, String aba, Object objetoPai,
                                                                  String campo, Object valor) {
        // A new object is built on every call, even when the cache returns a different object;
        // mapCache must be set first, and the cast fails if the cache returns another type.
        ActiveOrHistoricCurrencyAnd13DecimalAmount newInstance = new ActiveOrHistoricCurrencyAnd13DecimalAmount();
        return (ActiveOrHistoricCurrencyAnd13DecimalAmount) mapCache
                .getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        // Null here means either that no array has been built yet or that the collector has
        // cleared the previous one.
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[]{CCY, VALUE};
    }

    @Override
    public String getClasseCampo(String campo) {
        // Gives the fully qualified name of the value type that setAtributo accepts for each
        // field, and null for names outside getCampos; a null campo throws NullPointerException.
        switch (campo) {
            case CCY:
                return CCY_CLASSE;
            case VALUE:
                return VALUE_CLASSE;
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
        return "ActiveOrHistoricCurrencyAnd13DecimalAmountFactory";
    }
}
