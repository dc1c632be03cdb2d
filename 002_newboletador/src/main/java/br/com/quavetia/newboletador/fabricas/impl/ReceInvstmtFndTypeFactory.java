/*
 * Fills a ReceInvstmtFndType one field at a time. setAtributo checks the parent's type, matches
 * the field name, checks the value's type, then calls the setter and reports the outcome through
 * the injected ICallbackLog. getCampos and getClasseCampo expose the single settable field,
 * ttlBookValChng, and the class name its value must have. getInstance passes a new object through
 * the injected IMapCache. setLog must be called before setAtributo, and setMapCache before
 * getInstance; the linha and aba arguments are only passed through to those collaborators.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.ReceInvstmtFndType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReceInvstmtFndTypeFactory implements IXmlObjetoFactory<ReceInvstmtFndType> {
    private static final String RECEINVSTMTFNDTYPE = "br.com.anbima.balanceforsubaccountbrazil.ReceInvstmtFndType";
    private static final String TTLBOOKVALCHNG = "ttlBookValChng";
    private static final String TTLBOOKVALCHNG_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.ReceInvstmtFndType.TtlBookValChng";


    /**
     * The logger is keyed to the generated ReceInvstmtFndType class rather than to this factory,
     * so its output appears under that class's name.
     */
    private static final Logger log = LoggerFactory.getLogger(ReceInvstmtFndType.class);

    private ICallbackLog callbackLog;
    private IMapCache mapCache;

    /**
     * Field-name array held behind a weak reference that starts out empty. getCampos rebuilds it
     * whenever get() returns null, which happens on first use or after the garbage collector
     * clears it.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(
            null);

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo,
                            Object valor) {
        // A null or wrongly typed parent fails this check and is only reported through logErro,
        // and the parent is not modified.
        if (objetoPai instanceof ReceInvstmtFndType) {
            ReceInvstmtFndType objetoPaiAux = (ReceInvstmtFndType) objetoPai;
            // Switching on a null field name throws NullPointerException before anything is
            // logged.
            switch (campo) {
                case TTLBOOKVALCHNG:
                    // A null value also fails this instanceof check, so null is never stored and
                    // is reported as a value of the wrong type.
                    if (valor instanceof ReceInvstmtFndType.TtlBookValChng) {
                        ReceInvstmtFndType.TtlBookValChng valorAux = (ReceInvstmtFndType.TtlBookValChng) valor;
                        objetoPaiAux.setTtlBookValChng(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "ReceInvstmtFndType.TtlBookValChng");
                        // The BoletadorException is only created to carry the message into
                        // logErro; this method does not throw it.
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "ReceInvstmtFndType");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return RECEINVSTMTFNDTYPE;
    }

    @Override
    public ReceInvstmtFndType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        ReceInvstmtFndType newInstance = new ReceInvstmtFndType();
        // The new object is handed to the cache, and whatever the cache returns is cast. If that
        // is not a ReceInvstmtFndType, the cast throws ClassCastException.
        return (ReceInvstmtFndType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        // Callers receive the cached array itself, not a copy.
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[]{
                TTLBOOKVALCHNG
        };
    }

    @Override
    public String getClasseCampo(String campo) {
        // Returns the fully qualified class name the field's value must have, or null for any
        // other name. A null name throws NullPointerException.
        switch (campo) {
            case TTLBOOKVALCHNG:
                return TTLBOOKVALCHNG_CLASSE;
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

    public String toString() {
        return "ReceInvstmtFndTypeFactory";

    }
}
