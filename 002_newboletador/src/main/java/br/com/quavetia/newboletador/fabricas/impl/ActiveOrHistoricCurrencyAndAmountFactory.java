/*
 * Populates ActiveOrHistoricCurrencyAndAmount objects from field name and value pairs, with each
 * pair tagged by a linha and an aba. Objects come from getInstance, which offers a newly built
 * object to the injected map cache and returns whatever the cache hands back. setAtributo matches
 * the field name against ccy or value, checks the runtime type of the value, and calls the
 * matching setter. Every success or rejection goes to the callback log rather than being thrown.
 * getCampos and getClasseCampo expose the same two fields and their expected types, and the log
 * and the cache must be injected before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAndAmount;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActiveOrHistoricCurrencyAndAmountFactory implements IXmlObjetoFactory<ActiveOrHistoricCurrencyAndAmount> {
    private static final String ACTIVEORHISTORICCURRENCYANDAMOUNT =
            "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAndAmount";
    private static final String CCY = "ccy";
    private static final String VALUE = "value";
    private static final String CCY_CLASSE = "java.lang.String";
    private static final String VALUE_CLASSE = "java.math.BigDecimal";

    private static final Logger log = LoggerFactory.getLogger(ActiveOrHistoricCurrencyAndAmount.class);

    /**
     * Must be injected with setLog before setAtributo runs, because every branch of setAtributo
     * calls it.
     */
    private ICallbackLog callbackLog;

    /**
     * Must be injected with setMapCache before getInstance runs; getInstance dereferences it
     * without a null check.
     */
    private IMapCache mapCache;

    /**
     * Weakly held, so the field list costs no memory once unused and is rebuilt on demand by
     * getCampos.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // Null or foreign parents take the else branch, and a message naming the expected type is
        // logged.
        if (objetoPai instanceof ActiveOrHistoricCurrencyAndAmount) {
            ActiveOrHistoricCurrencyAndAmount objetoPaiAux = (ActiveOrHistoricCurrencyAndAmount) objetoPai;
            // A null campo makes this String switch throw NullPointerException.
            switch (campo) {
                case CCY:
                    // A null or non-String currency is rejected with an error log, and the
                    // existing currency is left as it was.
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
                    // Only an actual BigDecimal is stored; an Integer 100 or the String "100" is
                    // rejected, because nothing here converts types.
                    if (valor instanceof BigDecimal) {
                        BigDecimal valorAux = (BigDecimal) valor;
                        objetoPaiAux.setValue(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // Names outside ccy and value are logged as unmapped, and nothing is set.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "ActiveOrHistoricCurrencyAndAmount");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return ActiveOrHistoricCurrencyAndAmountFactory.ACTIVEORHISTORICCURRENCYANDAMOUNT;
    }

    @Override
    public ActiveOrHistoricCurrencyAndAmount getInstance(Integer linha, String aba, Object objetoPai, String campo,
                                                         Object valor) {
        // The fresh object is only a candidate; the cache's returned object is the one callers
        // receive, cast back to this model type.
        ActiveOrHistoricCurrencyAndAmount newInstance = new ActiveOrHistoricCurrencyAndAmount();
        return (ActiveOrHistoricCurrencyAndAmount) mapCache.getInstance(linha, aba, objetoPai, campo, valor,
                newInstance);
    }

    @Override
    public String[] getCampos() {
        // While the weak reference still holds the array, repeated calls return that same array
        // instance.
        String[] resultado = campos.get();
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
        // The names returned are fully qualified strings matching the instanceof checks in
        // setAtributo; unknown fields yield null.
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
        return "ActiveOrHistoricCurrencyAndAmountFactory";
    }
}
