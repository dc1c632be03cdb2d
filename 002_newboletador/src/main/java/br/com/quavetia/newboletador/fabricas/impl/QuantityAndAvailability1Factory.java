/*
 * Populates the qty field of a semt.003 QuantityAndAvailability1 and reports each attempt through
 * the injected ICallbackLog, never throwing for bad input except on a null field name. A caller
 * reads the field list from getCampos and the required class from getClasseCampo, gets objects
 * from getInstance through IMapCache, then sets values with setAtributo. Both collaborators are
 * injected by setters and unchecked, so they must be set before use. It uses the same
 * FinancialInstrumentQuantity1Choice value type as Quantity6ChoiceFactory, but the parent class
 * differs, so each factory rejects the other's objects.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.QuantityAndAvailability1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuantityAndAvailability1Factory implements IXmlObjetoFactory<QuantityAndAvailability1> {

    /**
     * Identical to the built class's fully qualified name and returned by getNome.
     */
    private static final String QUANTITYANDAVAILABILITY1 = "iso.std.iso._20022.tech.xsd.semt_003_001.QuantityAndAvailability1";
    private static final String QTY = "qty";
    /**
     * Names the class setAtributo demands for qty.
     */
    private static final String QTY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice";

    /**
     * Logger named for QuantityAndAvailability1 rather than the factory.
     */
    private static final Logger log = LoggerFactory.getLogger(QuantityAndAvailability1.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    public QuantityAndAvailability1Factory() {
        super();
    }

    /**
     * Sets qty only when the parent is a QuantityAndAvailability1 and the value a
     * FinancialInstrumentQuantity1Choice; any failed check sends a BoletadorException to logErro
     * and leaves the parent unchanged. A Quantity6Choice passed as parent, for example, is
     * rejected at the first check. Null objetoPai or valor fails instanceof, while a null campo
     * throws NullPointerException in the String switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof QuantityAndAvailability1) {
            QuantityAndAvailability1 objetoPaiAux = (QuantityAndAvailability1) objetoPai;
            switch (campo) {
            case QTY: {
                if (valor instanceof FinancialInstrumentQuantity1Choice) {
                    FinancialInstrumentQuantity1Choice valorAux = (FinancialInstrumentQuantity1Choice) valor;
                    objetoPaiAux.setQty(valorAux);
                    // logOK follows the setter, so it is recorded only after qty holds the value.
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "FinancialInstrumentQuantity1Choice");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // Unknown names are logged as unmapped and not thrown.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "QuantityAndAvailability1");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return QUANTITYANDAVAILABILITY1;
    }

    /**
     * Builds a candidate per call and lets the cache decide which object to return; the result is
     * cast, so a cached object of another class would throw ClassCastException.
     */
    @Override
    public QuantityAndAvailability1 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        QuantityAndAvailability1 newInstance = new QuantityAndAvailability1();
        return (QuantityAndAvailability1) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    /**
     * Weakly referenced list, rebuilt by getCampos after collection.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String[] getCampos() {
        // The array is held in a local, so it cannot be collected before it is returned.
        String[] resultado = campos.get();
        // After collection the array is rebuilt and the weak reference is replaced.
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // One field only, qty.
        return new String[] { QTY };
    }

    /**
     * Yields the qty class name, or null for any other field.
     */
    @Override
    public String getClasseCampo(String campo) {
        switch (campo) {
        case QTY: {
            return QTY_CLASSE;
        }
        default: {
            return null;
        }
        }
    }

    @Override
    public ICallbackLog getLog() {
        return this.callbackLog;
    }

    @Override
    public void setLog(ICallbackLog callbackLog) {
        this.callbackLog = callbackLog;
    }

    @Override
    public IMapCache getMapCache() {
        return this.mapCache;
    }

    @Override
    public void setMapCache(IMapCache mapCache) {
        this.mapCache = mapCache;
    }

    @Override
    public String toString() {
        return "QuantityAndAvailability1Factory";
    }
}
