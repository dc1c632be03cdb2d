/*
 * Populates a semt.003 QuantityBreakdown4, whose two fields take different types: acctBaseCcyAmts
 * needs a BalanceAmounts2 and lotQty a FinancialInstrumentQuantity1Choice. setAtributo assigns one
 * field per call after checking types, reporting success or a BoletadorException through the
 * injected ICallbackLog rather than throwing. getCampos and getClasseCampo describe the fields for
 * a caller, and getInstance obtains objects through the shared IMapCache. Call setLog and
 * setMapCache first; both start null and are dereferenced without checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts2;
import iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.QuantityBreakdown4;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuantityBreakdown4Factory implements IXmlObjetoFactory<QuantityBreakdown4> {

    /**
     * Same string as the built class's fully qualified name; getNome returns it.
     */
    private static final String QUANTITYBREAKDOWN4 = "iso.std.iso._20022.tech.xsd.semt_003_001.QuantityBreakdown4";
    /**
     * Names are case-sensitive switch labels, so "acctbaseccyamts" would be treated as unmapped.
     */
    private static final String ACCTBASECCYAMTS = "acctBaseCcyAmts";
    private static final String LOTQTY = "lotQty";
    private static final String ACCTBASECCYAMTS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts2";
    /**
     * The class required for lotQty is the one Quantity6Choice and QuantityAndAvailability1
     * require for qty.
     */
    private static final String LOTQTY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice";

    /**
     * Log output is grouped under QuantityBreakdown4, not the factory.
     */
    private static final Logger log = LoggerFactory.getLogger(QuantityBreakdown4.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    public QuantityBreakdown4Factory() {
        super();
    }

    /**
     * Each field has its own type check: acctBaseCcyAmts accepts only BalanceAmounts2 and lotQty
     * only FinancialInstrumentQuantity1Choice. A BalanceAmounts2 sent as lotQty is therefore
     * logged as a wrong-type error and lotQty stays as it was. A wrong parent, a null value or an
     * unknown name also goes to logErro, while a null campo throws NullPointerException from the
     * switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof QuantityBreakdown4) {
            QuantityBreakdown4 objetoPaiAux = (QuantityBreakdown4) objetoPai;
            switch (campo) {
            case ACCTBASECCYAMTS: {
                if (valor instanceof BalanceAmounts2) {
                    BalanceAmounts2 valorAux = (BalanceAmounts2) valor;
                    objetoPaiAux.setAcctBaseCcyAmts(valorAux);
                    // Logged only once the setter has returned.
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "BalanceAmounts2");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            case LOTQTY: {
                if (valor instanceof FinancialInstrumentQuantity1Choice) {
                    FinancialInstrumentQuantity1Choice valorAux = (FinancialInstrumentQuantity1Choice) valor;
                    // Sets lotQty independently; acctBaseCcyAmts keeps whatever it already held.
                    objetoPaiAux.setLotQty(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "FinancialInstrumentQuantity1Choice");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // Reached for any name outside the two mapped fields; it logs an error and sets
            // nothing.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "QuantityBreakdown4");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return QUANTITYBREAKDOWN4;
    }

    /**
     * A fresh QuantityBreakdown4 is created per call and offered to the cache, whose result is
     * cast before being returned.
     */
    @Override
    public QuantityBreakdown4 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        QuantityBreakdown4 newInstance = new QuantityBreakdown4();
        return (QuantityBreakdown4) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    /**
     * Weak cache of the two-field list; it can be collected when unused and rebuilt later.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String[] getCampos() {
        // The reference is read once into a local, so the array stays reachable until the
        // return.
        String[] resultado = campos.get();
        // When the array has been collected, it is rebuilt and rewrapped before the return.
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // Order matches the switches: acctBaseCcyAmts, then lotQty.
        return new String[] { ACCTBASECCYAMTS, LOTQTY };
    }

    /**
     * Returns the required class name for either mapped field and null otherwise.
     */
    @Override
    public String getClasseCampo(String campo) {
        switch (campo) {
        case ACCTBASECCYAMTS: {
            return ACCTBASECCYAMTS_CLASSE;
        }
        case LOTQTY: {
            return LOTQTY_CLASSE;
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
        return "QuantityBreakdown4Factory";
    }
}
