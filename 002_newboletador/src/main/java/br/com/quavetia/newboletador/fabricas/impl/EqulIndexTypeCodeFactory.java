/*
 * Fills the Code node of an EqulIndexType. Its only field is prtry, which takes an ISO 20022
 * GenericIdentification1 value, and each assignment is reported through the injected callback log.
 * Callers wire the log and the cache, create nodes with getInstance, then set the field with
 * setAtributo. getCampos and getClasseCampo tell generic code that prtry exists and which class
 * its value must have. The name returned by getNome matches the class name that
 * EqulIndexTypeFactory gives for its code field.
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

public class EqulIndexTypeCodeFactory implements IXmlObjetoFactory<EqulIndexType.Code> {

    private static final String EQULINDEXTYPE_CODE = "br.com.anbima.balanceforsubaccountbrazil.EqulIndexType.Code";
    private static final String PRTRY = "prtry";
    private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification1";
    /**
     * The logger is keyed to the Code class rather than this factory, and it is forwarded into
     * each callbackLog call.
     */
    private static final Logger log = LoggerFactory.getLogger(EqulIndexType.Code.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * The one-element field-name array is cached weakly and is rebuilt by getCampos once it has
     * been collected.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * Sets prtry only when the parent is a Code and the value is a GenericIdentification1, then
     * logs OK. A wrong parent, a wrong value type or an unknown field name is logged as an error
     * and the parent stays unchanged. For example, "prtry" with a String value takes the else
     * branch. A null campo throws NullPointerException from the switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof br.com.anbima.balanceforsubaccountbrazil.EqulIndexType.Code) {
            br.com.anbima.balanceforsubaccountbrazil.EqulIndexType.Code objetoPaiAux = (br.com.anbima.balanceforsubaccountbrazil.EqulIndexType.Code) objetoPai;
            switch (campo) {
                case PRTRY:
                    if (valor instanceof iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification1) {
                        final iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification1 valorAux = (iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification1) valor;
                        objetoPaiAux.setPrtry(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        final String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification1");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                default:
                    final String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            final String msg = geraLogCampoDeOutroTipo(objetoPai, "EqulIndexType.Code");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }

    }

    @Override
    public String getNome() {
        return EQULINDEXTYPE_CODE;
    }

    /**
     * Creates a new Code on every call and passes it to the cache with its context. The returned
     * object is used, cast on the assumption that it is a Code.
     */
    @Override
    public EqulIndexType.Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        EqulIndexType.Code newInstance = new EqulIndexType.Code();
        return ((EqulIndexType.Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance));
    }

    /**
     * The same array comes back while it is still reachable, so callers must not modify it.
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
        return new String[]{PRTRY};
    }

    /**
     * Returns the GenericIdentification1 class name for prtry and null for any other name.
     */
    @Override
    public String getClasseCampo(String campo) {
        String classe = null;
        switch (campo) {
            case PRTRY:
                classe = PRTRY_CLASSE;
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
     * Must be set before setAtributo, which uses callbackLog on every path.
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
     * Must be set before getInstance, which delegates to this cache.
     */
    @Override
    public void setMapCache(IMapCache mapCache) {
        this.mapCache = mapCache;
    }

    @Override
    public String toString() {
        return "EqulIndexTypeCodeFactory";
    }

}
