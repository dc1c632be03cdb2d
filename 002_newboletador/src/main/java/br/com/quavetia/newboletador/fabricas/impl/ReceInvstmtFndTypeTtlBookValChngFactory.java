/*
 * Populates a ReceInvstmtFndType.TtlBookValChng from name/value pairs. It accepts an amount under
 * "amt" and a Boolean under "sgn". setAtributo validates the parent and the value type, calls the
 * matching setter, and reports success or failure through the injected ICallbackLog; it does not
 * throw. getCampos and getClasseCampo tell callers which two fields exist and which class each
 * expects. getInstance routes a fresh object through the injected IMapCache. The log and cache
 * must both be set before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.ReceInvstmtFndType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReceInvstmtFndTypeTtlBookValChngFactory implements IXmlObjetoFactory<ReceInvstmtFndType.TtlBookValChng> {
    private static final String RECEINVSTMTFNDTYPE_TTLBOOKVALCHNG = "br.com.anbima.balanceforsubaccountbrazil.ReceInvstmtFndType.TtlBookValChng";
    private static final String AMT = "amt";
    private static final String SGN = "sgn";
    private static final String AMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount";
    private static final String SGN_CLASSE = "java.lang.Boolean";


    /**
     * The logger is named after the nested TtlBookValChng class, not after this factory.
     */
    private static final Logger log = LoggerFactory.getLogger(ReceInvstmtFndType.TtlBookValChng.class);

    private ICallbackLog callbackLog;
    private IMapCache mapCache;

    /**
     * Starts empty and is lazily refilled by getCampos whenever the weakly held array has been
     * collected.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(
            null);

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A parent that is null or of another type is reported through logErro and left untouched.
        if (objetoPai instanceof ReceInvstmtFndType.TtlBookValChng) {
            ReceInvstmtFndType.TtlBookValChng objetoPaiAux = (ReceInvstmtFndType.TtlBookValChng) objetoPai;
            // A null field name makes this switch throw NullPointerException.
            switch (campo) {
                case AMT:
                    // The amount object is stored as given. For example, an
                    // ActiveOrHistoricCurrencyAnd13DecimalAmount passes, is set with setAmt, and
                    // logOK is called; a null passes no check and is logged as an error.
                    if (valor instanceof ActiveOrHistoricCurrencyAnd13DecimalAmount) {
                        ActiveOrHistoricCurrencyAnd13DecimalAmount valorAux = (ActiveOrHistoricCurrencyAnd13DecimalAmount) valor;
                        objetoPaiAux.setAmt(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "ActiveOrHistoricCurrencyAnd13DecimalAmount");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case SGN:
                    // Only a Boolean object is accepted. For example, Boolean.TRUE is stored via
                    // setSgn, while the String "true" fails the check and leaves sgn unchanged,
                    // with an error message built for "Boolean".
                    if (valor instanceof Boolean) {
                        Boolean valorAux = (Boolean) valor;
                        objetoPaiAux.setSgn(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // Any name other than "amt" or "sgn" ends here and is logged as an unmapped field.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "ReceInvstmtFndType.TtlBookValChng");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return RECEINVSTMTFNDTYPE_TTLBOOKVALCHNG;
    }

    @Override
    public ReceInvstmtFndType.TtlBookValChng getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        ReceInvstmtFndType.TtlBookValChng newInstance = new ReceInvstmtFndType.TtlBookValChng();
        // The result comes from the cache, not necessarily newInstance, and is cast; a cache
        // result of another type throws ClassCastException.
        return (ReceInvstmtFndType.TtlBookValChng) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        // The same array instance is shared by callers until the weak reference is cleared.
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[]{
                AMT,
                SGN
        };
    }

    @Override
    public String getClasseCampo(String campo) {
        // Maps "amt" and "sgn" to their class names and gives null for any other name, which
        // callers can use to detect an unknown field.
        switch (campo) {
            case AMT:
                return AMT_CLASSE;
            case SGN:
                return SGN_CLASSE;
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
        return "ReceInvstmtFndTypeTtlBookValChngFactory";

    }
}
