/*
 * Builds and fills BrkrPdVl objects, whose single field amt holds an
 * ActiveOrHistoricCurrencyAnd13DecimalAmount. getInstance offers a new object to the shared
 * IMapCache and returns the instance the cache gives back. setAtributo stores amt only when both
 * the parent and the value have the expected classes. Each success or mismatch is reported through
 * ICallbackLog with its row and sheet. setMapCache and setLog must run before these calls, since
 * both fields start null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BrkrType.BrkrPdVl;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrkrTypeBrkrPdVlFactory implements IXmlObjetoFactory<BrkrPdVl> {
    // STATIC VARS
    private static final String BRKRTYPE_BRKRPDVL = "br.com.anbima.balanceforsubaccountbrazil.BrkrType.BrkrPdVl";

    // STATIC FIELDS
    private static final String AMT = "amt";

    // STATIC CLASSES
    private static final String AMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount";

    // STATIC LOGS
    private static final Logger log = LoggerFactory.getLogger(BrkrPdVl.class);

    // FIELDS
    private IMapCache mapCache;
    private ICallbackLog callbackLog;

    // TRANSIENTS
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String getNome() {
        return BRKRTYPE_BRKRPDVL;
    }

    @Override
    public BrkrPdVl getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        BrkrPdVl newInstance = new BrkrPdVl();
        // The freshly built object is only a candidate; the cast requires mapCache to return a
        // BrkrPdVl for this key.
        return (BrkrPdVl) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof BrkrPdVl) {

            // mudar linha abaixo se problema de multiplicidade --> minOccurs=0/maxOccurs=1
            BrkrPdVl objetoPaiAux = (BrkrPdVl) objetoPai;
            String msg;
            // A null campo makes the switch throw NullPointerException. Names other than "amt" are
            // logged as unmapped.
            switch (campo) {
                case AMT:
                    if (valor instanceof ActiveOrHistoricCurrencyAnd13DecimalAmount) {
                        ActiveOrHistoricCurrencyAnd13DecimalAmount valorAux = (ActiveOrHistoricCurrencyAnd13DecimalAmount) valor;

                        objetoPaiAux.setAmt(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        // A raw number, such as a BigDecimal of 10.5, or null is rejected rather
                        // than wrapped into the amount type. amt keeps its previous value.
                        msg = geraLogValorCampoOutroTipo(valor, "ActiveOrHistoricCurrencyAnd13DecimalAmount");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                default:
                    msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }

        } else {
            // Any other parent class, or null, is left unchanged, and the expected type is named
            // in the error.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "BrkrType.BrkrPdVl");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String[] getCampos() {
        // Held through a WeakReference, so the array may be rebuilt after garbage collection.
        // While it is reachable, every caller gets the same shared array.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }

        return resultado;
    }

    private String[] getCamposAux() {
        return new String[] { AMT };
    }

    @Override
    public String getClasseCampo(String campo) {
        // Returns the expected class name for "amt" and null for any other name.
        switch (campo) {
            case AMT:
                return AMT_CLASSE;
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
        return "BrkrTypeBrkrPdVlFactory";
    }

}
