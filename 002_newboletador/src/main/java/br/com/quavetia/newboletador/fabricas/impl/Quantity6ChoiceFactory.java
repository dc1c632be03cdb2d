/*
 * Populates the single qty field of a semt.003 Quantity6Choice from a value the caller has already
 * converted. Every attempt, whether accepted or rejected, is sent to the injected ICallbackLog
 * instead of raising an exception. getCampos and getClasseCampo tell a caller that qty is the only
 * field and which class it needs, getInstance supplies objects through IMapCache, and setAtributo
 * assigns. setLog and setMapCache must be called first, because both fields start null and are
 * used without checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.Quantity6Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Quantity6ChoiceFactory implements IXmlObjetoFactory<Quantity6Choice> {

    /**
     * Matches the built class's fully qualified name; getNome returns it.
     */
    private static final String QUANTITY6CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.Quantity6Choice";
    private static final String QTY = "qty";
    /**
     * Reported by getClasseCampo as a string naming the qty value's class.
     */
    private static final String QTY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice";

    /**
     * Logs under the built class's name, not the factory's.
     */
    private static final Logger log = LoggerFactory.getLogger(Quantity6Choice.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    public Quantity6ChoiceFactory() {
        super();
    }

    /**
     * With a Quantity6Choice parent and a FinancialInstrumentQuantity1Choice value, qty is set and
     * logOK follows. Any other parent, value type or field name produces a BoletadorException
     * passed to logErro, and nothing changes; null parent or value lands in those branches, and a
     * null field name throws NullPointerException from the switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof Quantity6Choice) {
            Quantity6Choice objetoPaiAux = (Quantity6Choice) objetoPai;
            switch (campo) {
            case QTY: {
                if (valor instanceof FinancialInstrumentQuantity1Choice) {
                    FinancialInstrumentQuantity1Choice valorAux = (FinancialInstrumentQuantity1Choice) valor;
                    objetoPaiAux.setQty(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "FinancialInstrumentQuantity1Choice");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // Only qty is mapped, so any other name, such as "lotQty", is logged as unmapped.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "Quantity6Choice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return QUANTITY6CHOICE;
    }

    /**
     * A new object is made per call and offered to the cache, and the cache's answer is cast to
     * Quantity6Choice before it is returned.
     */
    @Override
    public Quantity6Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        Quantity6Choice newInstance = new Quantity6Choice();
        return (Quantity6Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    /**
     * Weakly held, so the one-element array may be collected and later rebuilt on demand.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // Single entry: qty is the only field this factory sets.
        return new String[] { QTY };
    }

    /**
     * Returns null for anything but qty.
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
        return "Quantity6ChoiceFactory";
    }
}
