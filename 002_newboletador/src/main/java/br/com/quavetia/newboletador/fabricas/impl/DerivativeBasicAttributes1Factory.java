/*
 * Fills DerivativeBasicAttributes1 objects, whose only mapped field here is ntnlCcyAndAmt, holding
 * an ActiveOrHistoricCurrencyAndAmount. setAtributo checks the parent's type, matches the field
 * name and the value's type, then calls the setter and reports success or failure to the injected
 * ICallbackLog. getInstance creates an empty object and returns what the injected IMapCache yields
 * for it. getCampos and getClasseCampo expose the single field and its class name. isChoice is not
 * overridden here, so the interface's own behavior applies.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAndAmount;
import iso.std.iso._20022.tech.xsd.semt_003_001.DerivativeBasicAttributes1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DerivativeBasicAttributes1Factory implements IXmlObjetoFactory<DerivativeBasicAttributes1> {

    /**
     * Fully qualified class name, returned by getNome.
     */
    private static final String DERIVATIVEBASICATTRIBUTES1 = DerivativeBasicAttributes1.class.getName();
    private static final String NTNLCCYANDAMT = "ntnlCcyAndAmt";

    /**
     * Must match the instanceof check in setAtributo for the same field.
     */
    private static final String NTNLCCYANDAMT_CLASSE = ActiveOrHistoricCurrencyAndAmount.class.getName();

    private static final Logger log = LoggerFactory.getLogger(DerivativeBasicAttributes1.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * Weakly held one-element field list; getCampos recreates it once the collector clears it.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * A null valor fails the instanceof test and is logged as a wrong type, and a null campo
     * throws NullPointerException from the switch. Example: campo "ntnlCcyAndAmt" with an
     * ActiveOrHistoricCurrencyAndAmount calls setNtnlCcyAndAmt and logs OK, while any other field
     * name is reported as unmapped.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

        if (objetoPai instanceof DerivativeBasicAttributes1) {
            DerivativeBasicAttributes1 objetoPaiAux = (DerivativeBasicAttributes1) objetoPai;
            String msg;
            switch (campo) {
			case NTNLCCYANDAMT:
				if (valor instanceof ActiveOrHistoricCurrencyAndAmount) {
					ActiveOrHistoricCurrencyAndAmount valorAux = (ActiveOrHistoricCurrencyAndAmount) valor;
					objetoPaiAux.setNtnlCcyAndAmt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					msg = geraLogValorCampoOutroTipo(valor, "ActiveOrHistoricCurrencyAndAmount");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// The exception is handed to the log callback; this method does not throw it.
			default:
                msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}

        } else {
            // A null parent also reaches this branch.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "DerivativeBasicAttributes1");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return DERIVATIVEBASICATTRIBUTES1;
    }

    /**
     * A new object is built on every call, and the cast relies on the cache returning this type.
     */
    @Override
    public DerivativeBasicAttributes1 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        DerivativeBasicAttributes1 newInstance = new DerivativeBasicAttributes1();
        return (DerivativeBasicAttributes1) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    /**
     * Callers share the returned array while the weak reference holds it.
     */
    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[] { NTNLCCYANDAMT };
    }

    /**
     * Null means the name is unknown here.
     */
    @Override
    public String getClasseCampo(String campo) {
		switch (campo) {
		case NTNLCCYANDAMT:
			return NTNLCCYANDAMT_CLASSE;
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
        return DerivativeBasicAttributes1Factory.class.getSimpleName();
    }

}
