/*
 * Fills an EqulIndexType from named field values: a Code node under code and a BigDecimal under
 * rate. Each result is reported through the injected callback log. Callers wire the log and the
 * cache, create nodes with getInstance, and then call setAtributo per field. Both fields are
 * single-valued and replaced on assignment. The class name given for code matches the getNome of
 * EqulIndexTypeCodeFactory, and this factory's own name matches what EqulFeeTypeFactory expects
 * for equlIndex.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.EqulIndexType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EqulIndexTypeFactory implements IXmlObjetoFactory<EqulIndexType> {

    private static final String EQULINDEXTYPE = "br.com.anbima.balanceforsubaccountbrazil.EqulIndexType";
    private static final String CODE = "code";
    private static final String RATE = "rate";
    private static final String CODE_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.EqulIndexType.Code";
    private static final String RATE_CLASSE = "java.math.BigDecimal";
    /**
     * The logger is keyed to EqulIndexType rather than this factory, and it is passed into every
     * callbackLog call.
     */
    private static final Logger log = LoggerFactory.getLogger(EqulIndexType.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * The two field names are cached behind a weak reference and rebuilt by getCampos after
     * collection.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * Assigns valor only when the parent is an EqulIndexType and the value matches the field's
     * type. Every other case is logged through logErro with a BoletadorException, and the parent
     * is not modified. For example, "code" with a Code calls setCode and logs OK, and a second
     * "code" call replaces the first value. A null campo throws NullPointerException from the
     * switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof br.com.anbima.balanceforsubaccountbrazil.EqulIndexType) {
            br.com.anbima.balanceforsubaccountbrazil.EqulIndexType objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.EqulIndexType) objetoPai;
            switch (campo) {
                case CODE:
                    if (valor instanceof br.com.anbima.balanceforsubaccountbrazil.EqulIndexType.Code) {
                        final br.com.anbima.balanceforsubaccountbrazil.EqulIndexType.Code valorAux = (br.com.anbima.balanceforsubaccountbrazil.EqulIndexType.Code) valor;
                        objetoPaiAux.setCode(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        final String msg = geraLogValorCampoOutroTipo(valor, "EqulIndexType.Code");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case RATE:
                    if (valor instanceof java.math.BigDecimal) {
                        final java.math.BigDecimal valorAux = (java.math.BigDecimal) valor;
                        objetoPaiAux.setRate(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        final String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // Unlisted names, including ones from sibling factories, are reported here as
                // unmapped.
                default:
                    final String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            // Reached for a null parent or one of another class.
            final String msg = geraLogCampoDeOutroTipo(objetoPai, "EqulIndexType");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }

    }

    @Override
    public String getNome() {
        return EQULINDEXTYPE;
    }

    /**
     * Every call allocates a new EqulIndexType and lets the cache decide which object is returned.
     * The cast assumes the result is an EqulIndexType.
     */
    @Override
    public EqulIndexType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        EqulIndexType newInstance = new EqulIndexType();
        return ((EqulIndexType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance));
    }

    /**
     * Returns {code, rate}, the same instance while it stays reachable, so callers must not modify
     * it.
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
        return new String[]{CODE, RATE};
    }

    /**
     * Returns the value class name for code or rate, and null for any other name.
     */
    @Override
    public String getClasseCampo(String campo) {
        String classe = null;
        switch (campo) {
            case CODE:
                classe = CODE_CLASSE;
                break;
            case RATE:
                classe = RATE_CLASSE;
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
     * Required before setAtributo, which dereferences callbackLog on every path.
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
     * Required before getInstance, which delegates to this cache.
     */
    @Override
    public void setMapCache(IMapCache mapCache) {
        this.mapCache = mapCache;
    }

    @Override
    public String toString() {
        return "EqulIndexTypeFactory";
    }

}
