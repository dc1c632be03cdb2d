/*
 * Fills Price2 objects, which pair a type (tp, a YieldedOrValueType1Choice) with a value (val, a
 * PriceRateOrAmountChoice). setAtributo verifies that the parent is a Price2 and that the value
 * has the class its key expects, then calls setTp or setVal. It reports every outcome through
 * callbackLog rather than throwing. getCampos and getClasseCampo let a caller find the keys and
 * build each value with the right class before handing it over. getInstance creates an empty
 * Price2 and returns what mapCache gives back for it; callbackLog and mapCache stay null until
 * their setters run.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.Price2;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceRateOrAmountChoice;
import iso.std.iso._20022.tech.xsd.semt_003_001.YieldedOrValueType1Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class factory for class <class>Price2</class>
 * 
 * @see Price2
 */
public class Price2Factory implements IXmlObjetoFactory<Price2> {

    private static final String PRICE2 = "iso.std.iso._20022.tech.xsd.semt_003_001.Price2";

    /**
     * Keys compared with equals in the switches, so case matters.
     */
    private static final String TP = "tp";
    private static final String VAL = "val";

    private static final String TP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.YieldedOrValueType1Choice";
    private static final String VAL_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceRateOrAmountChoice";

    /**
     * Named after Price2, so messages appear under that type's logger rather than the factory's.
     */
    private static final Logger log = LoggerFactory.getLogger(Price2.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    /**
     * Weakly held key array; it may be collected and is then rebuilt by getCampos.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    @SuppressWarnings("incomplete-switch")
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A null or foreign parent is logged as an error without reading campo or checking the
        // value's type.
        if (objetoPai instanceof Price2) {
            Price2 objetoPaiAux = (Price2) objetoPai;

            // A null campo makes this String switch throw NullPointerException.
            switch (campo) {
            case TP:
                // Both fields take choice objects, so the value must already be built as one
                // before it reaches here; a null value fails the check and is logged.
                if (valor instanceof YieldedOrValueType1Choice) {
                    YieldedOrValueType1Choice valorAux = (YieldedOrValueType1Choice) valor;
                    objetoPaiAux.setTp(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "YieldedOrValueType1Choice");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            case VAL:
                // e.g. val with a PriceRateOrAmountChoice calls setVal and logs OK; val with a
                // BigDecimal amount is logged as the wrong type and val stays as it was.
                if (valor instanceof PriceRateOrAmountChoice) {
                    PriceRateOrAmountChoice valorAux = (PriceRateOrAmountChoice) valor;
                    objetoPaiAux.setVal(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "PriceRateOrAmountChoice");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            // Keys other than tp and val are logged as unmapped.
            default:
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "Price2");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return PRICE2;
    }

    @Override
    public Price2 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        Price2 newInstance = new Price2();
        // The cache receives the row, tab, parent, field and value along with the new object, and
        // its return value is cast to Price2.
        return (Price2) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        // Null on the first call or after collection; a new {tp, val} array is built and cached
        // weakly.
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[] { TP, VAL };
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public String getClasseCampo(String campo) {
        // Unknown keys yield null; a null campo throws NullPointerException.
        switch (campo) {
        case TP:
            return TP_CLASSE;
        case VAL:
            return VAL_CLASSE;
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

    @Override
    public String toString() {
        return "Price2Factory";
    }
}
