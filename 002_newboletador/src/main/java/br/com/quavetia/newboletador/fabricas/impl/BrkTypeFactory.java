/*
 * Builds and fills BrkType objects, whose only field is the repeating brkId list. getInstance
 * offers a new BrkType to the shared IMapCache and returns the instance it picks. setAtributo
 * appends a BrkId to the list after type checks, and every result is reported to ICallbackLog.
 * indexOf and isDentroArray describe brkId as a list to callers. Both setMapCache and setLog must
 * be called before use, since both fields start null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BrkType;
import br.com.anbima.balanceforsubaccountbrazil.BrkType.BrkId;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrkTypeFactory implements IXmlObjetoFactory<BrkType> {
    // STATIC VARS
    private static final String BRKTYPE = "br.com.anbima.balanceforsubaccountbrazil.BrkType";

    // STATIC FIELDS
    private static final String BRKID = "brkId";

    // STATIC CLASSES
    private static final String BRKID_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BrkType.BrkId";

    // STATIC LOGS
    private static final Logger log = LoggerFactory.getLogger(BrkType.class);

    // FIELDS
    private IMapCache mapCache;
    private ICallbackLog callbackLog;

    // TRANSIENTS
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String getNome() {
        return BRKTYPE;
    }

    @Override
    public BrkType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        BrkType newInstance = new BrkType();
        // A new BrkType is created on each call, but the returned object is whichever one mapCache
        // gives back, cast to BrkType.
        return (BrkType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof BrkType) {

            // mudar linha abaixo se problema de multiplicidade --> minOccurs=0/maxOccurs=1
            BrkType objetoPaiAux = (BrkType) objetoPai;
            String msg;
            // A null campo throws NullPointerException. Any name other than "brkId" is logged as
            // unmapped without touching the parent.
            switch (campo) {
                case BRKID:
                    if (valor instanceof BrkId) {
                        BrkId valorAux = (BrkId) valor;

                        // The value is appended only if an equal BrkId is not already present, so
                        // repeating the same value leaves one entry. Both paths still log success.
                        if (!objetoPaiAux.getBrkId().contains(valorAux))
                            objetoPaiAux.getBrkId().add(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "BrkType.BrkId");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                default:
                    msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }

        } else {
            // A parent that is not a BrkType, null included, is only logged, never modified.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "BrkType");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String[] getCampos() {
        // The array is reused while still strongly reachable elsewhere and rebuilt after
        // collection. Callers share it, so changes made to it are seen by later calls.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }

        return resultado;
    }

    private String[] getCamposAux() {
        return new String[] { BRKID };
    }

    @Override
    public String getClasseCampo(String campo) {
        switch (campo) {
            case BRKID:
                return BRKID_CLASSE;
            default:
                return null;
        }
    }

    @Override
    public int indexOf(Object objetoPai, String campo, Object valor) {
        // The result stays -1 for a wrong parent type, any other field, or a valor that is not a
        // BrkId.
        int result = -1;

        if (objetoPai instanceof BrkType) {
            BrkType objetoPaiAux = (BrkType) objetoPai;

            switch (campo) {
                case BRKID:
                    if (valor instanceof BrkId) {
                        BrkId valorAux = (BrkId) valor;

                        // List.indexOf compares with equals and returns the first match. For a
                        // list [x, y] and valor x, the result is 0.
                        result = objetoPaiAux.getBrkId().indexOf(valorAux);
                    }
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    @Override
    public boolean isDentroArray(String campo) {
        boolean result = false;

        // brkId is the only field treated as repeating; a null campo throws NullPointerException.
        switch (campo) {
            case BRKID:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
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
        return "BrkTypeFactory";
    }

}
