/*
 * Fills PositionType objects from spreadsheet data. setAtributo takes a parent object, a field key
 * and a value, checks both types and calls the matching setter. It reports every outcome through
 * the injected callbackLog, success or failure, instead of throwing. getCampos and getClasseCampo
 * publish the three field keys and the class name each key expects, so a caller can build a value
 * of the right type before passing it to setAtributo. getInstance creates an empty PositionType
 * and hands it to mapCache, returning whatever object the cache gives back. Both collaborator
 * fields start null, so setLog and setMapCache must run before setAtributo or getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.PositionType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PositionTypeFactory implements IXmlObjetoFactory<PositionType> {

    /**
     * Name returned by getNome: the fully qualified name of the produced type.
     */
    private static final String POSITIONTYPE = "br.com.anbima.balanceforsubaccountbrazil.PositionType";

    /**
     * Field keys accepted by setAtributo and getClasseCampo; a switch on a String compares with
     * equals, so a key must match exactly, case included.
     */
    private static final String BAL = "bal";
    private static final String INDX = "indx";
    private static final String RT = "rt";

    /**
     * Class names reported by getClasseCampo, one per field key; bal and rt both expect
     * BigDecimal.
     */
    private static final String BAL_CLASSE = "java.math.BigDecimal";
    private static final String INDX_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.PositionType.Indx";
    private static final String RT_CLASSE = "java.math.BigDecimal";

    /**
     * The logger is named after PositionType, not after the factory, and is passed to callbackLog
     * on every report.
     */
    private static final Logger log = LoggerFactory.getLogger(PositionType.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    /**
     * Cached field-key array held weakly, so the garbage collector may drop it and getCampos
     * rebuilds it on demand; it starts as a reference to null, so the first call always builds.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    @SuppressWarnings("incomplete-switch")
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A parent of another type, or null, is logged as an error and nothing is set; the switch
        // is skipped, so a null campo does not throw in that case.
        if (objetoPai instanceof PositionType) {
            PositionType objetoPaiAux = (PositionType) objetoPai;

            // Switching on a String throws NullPointerException when campo is null and the parent
            // is a PositionType.
            switch (campo) {
            case BAL:
                // A null or wrongly typed value fails instanceof and is logged, leaving bal
                // unchanged; e.g. setAtributo(3, "aba", pos, "bal", new BigDecimal("10.5")) sets
                // bal to 10.5 and logs OK, while passing the String "10.5" logs an error.
                if (valor instanceof BigDecimal) {
                    BigDecimal valorAux = (BigDecimal) valor;
                    objetoPaiAux.setBal(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            case INDX:
                if (valor instanceof PositionType.Indx) {
                    PositionType.Indx valorAux = (PositionType.Indx) valor;
                    objetoPaiAux.setIndx(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "PositionType.Indx");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            case RT:
                if (valor instanceof BigDecimal) {
                    BigDecimal valorAux = (BigDecimal) valor;
                    objetoPaiAux.setRt(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            // Any key other than bal, indx or rt is logged as unmapped, and no exception leaves
            // the method.
            default:
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "PositionType");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return POSITIONTYPE;
    }

    @Override
    public PositionType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        PositionType newInstance = new PositionType();
        // The fresh instance goes to the cache together with the row, tab, parent, field and
        // value; the result is whatever the cache returns, cast to PositionType.
        return (PositionType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        // Reading get() once into a local keeps the array reachable until it is returned.
        String[] resultado = campos.get();
        // Also rebuilds after the array was collected, and the new array replaces the old
        // reference; while the array stays reachable every caller receives the same instance, so a
        // change one caller makes to it is seen by later callers.
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[] { BAL, INDX, RT };
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public String getClasseCampo(String campo) {
        // e.g. getClasseCampo("indx") gives the nested Indx class name and getClasseCampo("xyz")
        // falls through to null; a null campo throws NullPointerException.
        switch (campo) {
        case BAL:
            return BAL_CLASSE;
        case INDX:
            return INDX_CLASSE;
        case RT:
            return RT_CLASSE;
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
        return "PositionTypeFactory";
    }
}
