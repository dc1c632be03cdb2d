/*
 * Builds and fills BrkfSvcrTp objects for the boletador's object tree. getInstance offers a fresh
 * object to the shared IMapCache and returns whatever instance the cache hands back. setAtributo
 * writes the single "cd" field after checking the types of the parent and the value. Every outcome
 * is reported through the ICallbackLog together with the row and the sheet. Both setMapCache and
 * setLog must run before getInstance or setAtributo, because both fields start null and are used
 * without checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BrkType.BrkId.BrkfSvcrTp;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrkTypeBrkIdBrkfSvcrTpFactory implements IXmlObjetoFactory<BrkfSvcrTp> {
    // STATIC VARS
    private static final String BRKTYPE_BRKID_BRKFSVCRTP = "br.com.anbima.balanceforsubaccountbrazil.BrkType.BrkId.BrkfSvcrTp";

    // STATIC FIELDS
    private static final String CD = "cd";

    // STATIC CLASSES
    private static final String CD_CLASSE = "java.lang.String";

    // STATIC LOGS
    private static final Logger log = LoggerFactory.getLogger(BrkfSvcrTp.class);

    // FIELDS
    private IMapCache mapCache;
    private ICallbackLog callbackLog;

    // TRANSIENTS
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String getNome() {
        return BRKTYPE_BRKID_BRKFSVCRTP;
    }

    @Override
    public BrkfSvcrTp getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        BrkfSvcrTp newInstance = new BrkfSvcrTp();
        // A new object is built on every call and passed in as a candidate. The cache's result is
        // cast back, so a non-BrkfSvcrTp result for this key would throw ClassCastException here.
        return (BrkfSvcrTp) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof BrkfSvcrTp) {

            // mudar linha abaixo se problema de multiplicidade --> minOccurs=0/maxOccurs=1
            BrkfSvcrTp objetoPaiAux = (BrkfSvcrTp) objetoPai;
            String msg;
            // A null campo makes this String switch throw NullPointerException. Any name other
            // than "cd" is logged as unmapped, and the object is left untouched.
            switch (campo) {
                case CD:
                    if (valor instanceof String) {
                        String valorAux = (String) valor;

                        objetoPaiAux.setCd(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        // For example, an Integer 42 or a null valor fails the instanceof test. cd
                        // keeps its old value, and the error message names String as the expected
                        // type.
                        msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                default:
                    msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }

        } else {
            // A parent of any other class, including null, is never modified. Only an error naming
            // the expected type is logged.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "BrkType.BrkId.BrkfSvcrTp");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String[] getCampos() {
        // The field list is held through a WeakReference. The same array is reused while something
        // still references it; once it is collected, getCamposAux rebuilds it and it is cached
        // again. Callers share this array, so writing into it changes what later calls return.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }

        return resultado;
    }

    private String[] getCamposAux() {
        return new String[] { CD };
    }

    @Override
    public String getClasseCampo(String campo) {
        // Maps a field name to the fully qualified class its value must have. It returns null for
        // any name not listed by getCampos.
        switch (campo) {
            case CD:
                return CD_CLASSE;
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
        return "BrkTypeBrkIdBrkfSvcrTpFactory";
    }

}
