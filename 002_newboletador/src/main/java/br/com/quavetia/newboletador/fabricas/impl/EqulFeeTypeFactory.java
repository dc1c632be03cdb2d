/*
 * Fills an EqulFeeType from named field values: a list of EqulIndexType entries under equlIndex
 * and a BigDecimal under rate. Each assignment is reported through the injected callback log. A
 * caller wires a log with setLog and a cache with setMapCache, gets nodes from getInstance, then
 * calls setAtributo once per field. getCampos, getClasseCampo, isDentroArray and indexOf describe
 * the two fields, so generic code can tell which value type to build and which field repeats. The
 * class name given for equlIndex matches the name EqulIndexTypeFactory reports from getNome.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.EqulFeeType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EqulFeeTypeFactory implements IXmlObjetoFactory<EqulFeeType> {

    private static final String EQULFEETYPE = "br.com.anbima.balanceforsubaccountbrazil.EqulFeeType";
    private static final String EQULINDEX = "equlIndex";
    private static final String RATE = "rate";
    private static final String EQULINDEX_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.EqulIndexType";
    private static final String RATE_CLASSE = "java.math.BigDecimal";
    /**
     * The logger is keyed to the EqulFeeType class rather than this factory, and it is passed into
     * every callbackLog call.
     */
    private static final Logger log = LoggerFactory.getLogger(EqulFeeType.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * The field-name array is held through a weak reference that starts out empty, so getCampos
     * has to rebuild it whenever the garbage collector has cleared it.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * Applies valor only when the parent and the value both have the expected types. A mismatch or
     * an unknown field is reported through logErro with a BoletadorException, not thrown. For
     * example, campo "rate" with BigDecimal 1.50 calls setRate(1.50) and logs OK, while "rate"
     * with the String "1.50" leaves the parent unchanged. A null campo throws NullPointerException
     * from the string switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof br.com.anbima.balanceforsubaccountbrazil.EqulFeeType) {
            br.com.anbima.balanceforsubaccountbrazil.EqulFeeType objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.EqulFeeType) objetoPai;
            switch (campo) {
                case EQULINDEX:
                    if (valor instanceof br.com.anbima.balanceforsubaccountbrazil.EqulIndexType) {
                        final br.com.anbima.balanceforsubaccountbrazil.EqulIndexType valorAux = (br.com.anbima.balanceforsubaccountbrazil.EqulIndexType) valor;
                        // equlIndex repeats, so the value is appended instead of set. The contains
                        // check skips a value the list already holds, but the call is still logged
                        // as OK.
                        if (!objetoPaiAux.getEqulIndex().contains(valorAux)) {
                            objetoPaiAux.getEqulIndex().add(valorAux);
                        }
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        final String msg = geraLogValorCampoOutroTipo(valor, "EqulIndexType");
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
                // Any name outside getCampos lands here, including field names that belong to
                // other factories.
                default:
                    final String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            // The parent is null or of another type, so nothing is modified.
            final String msg = geraLogCampoDeOutroTipo(objetoPai, "EqulFeeType");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }

    }

    @Override
    public String getNome() {
        return EQULFEETYPE;
    }

    /**
     * Builds a fresh EqulFeeType on every call and hands it to the cache along with the row, sheet
     * and field context. The object the cache returns is the one used, and the cast assumes it is
     * an EqulFeeType.
     */
    @Override
    public EqulFeeType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        EqulFeeType newInstance = new EqulFeeType();
        return ((EqulFeeType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance));
    }

    /**
     * Returns the same array instance while something still holds it strongly, so callers must not
     * modify it. After collection, an equal array {equlIndex, rate} is built again.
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
        return new String[]{EQULINDEX, RATE};
    }

    /**
     * Maps a field name to the fully qualified class of its value, or to null for an unknown name,
     * so callers know what to create before calling setAtributo.
     */
    @Override
    public String getClasseCampo(String campo) {
        String classe = null;
        switch (campo) {
            case EQULINDEX:
                classe = EQULINDEX_CLASSE;
                break;
            case RATE:
                classe = RATE_CLASSE;
                break;
            default:
                break;
        }
        return classe;
    }

    /**
     * Returns valor's position in the equlIndex list. It returns -1 when the parent is not an
     * EqulFeeType, the field is not equlIndex, the value is not an EqulIndexType, or the list does
     * not hold it. rate is single-valued and always gives -1.
     */
    @Override
    public int indexOf(Object objetoPai, String campo, Object valor) {
        int result = -1;
        if (objetoPai instanceof br.com.anbima.balanceforsubaccountbrazil.EqulFeeType) {
            br.com.anbima.balanceforsubaccountbrazil.EqulFeeType objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.EqulFeeType) objetoPai;
            switch (campo) {
                case EQULINDEX:
                    if (valor instanceof br.com.anbima.balanceforsubaccountbrazil.EqulIndexType) {
                        final br.com.anbima.balanceforsubaccountbrazil.EqulIndexType valorAux = (br.com.anbima.balanceforsubaccountbrazil.EqulIndexType) valor;
                        result = objetoPaiAux.getEqulIndex().indexOf(valorAux);
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * True only for equlIndex, which is the field setAtributo appends to a list.
     */
    @Override
    public boolean isDentroArray(String campo) {
        boolean result = false;
        switch (campo) {
            case EQULINDEX:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public ICallbackLog getLog() {
        return callbackLog;
    }

    /**
     * Must be called before setAtributo, which dereferences callbackLog on every path.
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
        return "EqulFeeTypeFactory";
    }

}
