/*
 * Fills an ExpnType from named field values: a single EqulFeeType under equlFee and a BigDecimal
 * under mgmtFeeRate. Every assignment is reported through the injected callback log. Callers wire
 * the log and the cache, create nodes with getInstance, then call setAtributo per field. getCampos
 * and getClasseCampo let generic code discover the fields and the value classes to build. The
 * class name given for equlFee matches the getNome of EqulFeeTypeFactory.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.ExpnType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpnTypeFactory implements IXmlObjetoFactory<ExpnType> {

    private static final String EXPNTYPE = "br.com.anbima.balanceforsubaccountbrazil.ExpnType";
    private static final String EQULFEE = "equlFee";
    private static final String MGMTFEERATE = "mgmtFeeRate";
    private static final String EQULFEE_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.EqulFeeType";
    private static final String MGMTFEERATE_CLASSE = "java.math.BigDecimal";
    /**
     * The logger is keyed to ExpnType rather than this factory, and it is handed into each
     * callbackLog call.
     */
    private static final Logger log = LoggerFactory.getLogger(ExpnType.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * The field-name array is cached weakly and rebuilt by getCampos once the garbage collector
     * clears it.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * Applies valor only when the parent is an ExpnType and the value has the field's type. All
     * other cases go to logErro with a BoletadorException, leaving the parent unchanged. For
     * example, "mgmtFeeRate" with BigDecimal 0.02 calls setMgmtFeeRate(0.02) and logs OK, while an
     * Integer 2 is rejected because it is not a BigDecimal. A null campo throws
     * NullPointerException from the switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof br.com.anbima.balanceforsubaccountbrazil.ExpnType) {
            br.com.anbima.balanceforsubaccountbrazil.ExpnType objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.ExpnType) objetoPai;
            switch (campo) {
                case EQULFEE:
                    // equlFee holds one object here, so a later assignment replaces the earlier
                    // one instead of adding to a list.
                    if (valor instanceof br.com.anbima.balanceforsubaccountbrazil.EqulFeeType) {
                        final br.com.anbima.balanceforsubaccountbrazil.EqulFeeType valorAux = (br.com.anbima.balanceforsubaccountbrazil.EqulFeeType) valor;
                        objetoPaiAux.setEqulFee(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        final String msg = geraLogValorCampoOutroTipo(valor, "EqulFeeType");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case MGMTFEERATE:
                    if (valor instanceof java.math.BigDecimal) {
                        final java.math.BigDecimal valorAux = (java.math.BigDecimal) valor;
                        objetoPaiAux.setMgmtFeeRate(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        final String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // Any name not in getCampos is reported as unmapped.
                default:
                    final String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            // A null parent or a parent of another class ends here.
            final String msg = geraLogCampoDeOutroTipo(objetoPai, "ExpnType");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }

    }

    @Override
    public String getNome() {
        return EXPNTYPE;
    }

    /**
     * Allocates a new ExpnType on each call and returns whatever the cache hands back for this
     * context, cast as an ExpnType.
     */
    @Override
    public ExpnType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        ExpnType newInstance = new ExpnType();
        return ((ExpnType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance));
    }

    /**
     * Returns {equlFee, mgmtFeeRate}, the same array while it is still reachable, so callers must
     * not modify it.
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
        return new String[]{EQULFEE, MGMTFEERATE};
    }

    /**
     * Gives the value class for each known field, and null for unknown names.
     */
    @Override
    public String getClasseCampo(String campo) {
        String classe = null;
        switch (campo) {
            case EQULFEE:
                classe = EQULFEE_CLASSE;
                break;
            case MGMTFEERATE:
                classe = MGMTFEERATE_CLASSE;
                break;
            default:
                break;
        }
        return classe;
    }

    @Override
    public ICallbackLog getLog() {
        return callbackLog;
    }

    /**
     * Must be called before setAtributo, which uses callbackLog on every path.
     */
    @Override
    public void setLog(ICallbackLog callbackLog) {
        this.callbackLog = callbackLog;
    }

    @Override
    public IMapCache getMapCache() {
        return mapCache;
    }

    /**
     * Must be called before getInstance, which delegates to this cache.
     */
    @Override
    public void setMapCache(IMapCache mapCache) {
        this.mapCache = mapCache;
    }

    @Override
    public String toString() {
        return "ExpnTypeFactory";
    }

}
