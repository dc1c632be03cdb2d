/*
 * Populates a semt.003 PurposeCode1Choice one field at a time from values the caller has already
 * converted. Each attempt, accepted or rejected, is reported through the injected ICallbackLog
 * rather than thrown. A caller can learn the fields from getCampos and the class each field needs
 * from getClasseCampo, obtain an object through getInstance, then call setAtributo once per field.
 * Both collaborators are plain mutable fields, so setLog must run before setAtributo and
 * setMapCache before getInstance, or those calls throw NullPointerException.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification13;
import iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccountPurposeType1Code;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurposeCode1ChoiceFactory implements IXmlObjetoFactory<PurposeCode1Choice> {

    /**
     * Same text as the fully qualified name of the built class; getNome returns it unchanged.
     */
    private static final String PURPOSECODE1CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode1Choice";
    /**
     * These names serve as the switch labels in setAtributo and getClasseCampo and as the entries
     * of getCampos, so changing one here changes all three together.
     */
    private static final String CD = "cd";
    private static final String PRTRY = "prtry";
    /**
     * getClasseCampo hands these out as strings, not Class objects.
     */
    private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccountPurposeType1Code";
    private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification13";

    /**
     * The logger is named after the built class, not the factory, so its output is grouped under
     * PurposeCode1Choice.
     */
    private static final Logger log = LoggerFactory.getLogger(PurposeCode1Choice.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    public PurposeCode1ChoiceFactory() {
        super();
    }

    /**
     * Checks in two steps: the parent must be a PurposeCode1Choice, then the value must match the
     * field's type. A mismatch at either step logs a BoletadorException and sets nothing; for
     * example, "cd" with a GenericIdentification13 value leaves the object unchanged. A null valor
     * or objetoPai fails instanceof and takes an error branch, while a null campo makes the String
     * switch throw NullPointerException.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof PurposeCode1Choice) {
            PurposeCode1Choice objetoPaiAux = (PurposeCode1Choice) objetoPai;
            switch (campo) {
            case CD: {
                if (valor instanceof SecuritiesAccountPurposeType1Code) {
                    SecuritiesAccountPurposeType1Code valorAux = (SecuritiesAccountPurposeType1Code) valor;
                    objetoPaiAux.setCd(valorAux);
                    // logOK runs only after the setter returns, so a logged success means the
                    // field was assigned.
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "SecuritiesAccountPurposeType1Code");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            case PRTRY: {
                if (valor instanceof GenericIdentification13) {
                    GenericIdentification13 valorAux = (GenericIdentification13) valor;
                    // Nothing here clears cd, so calls for both fields leave both set on the
                    // object.
                    objetoPaiAux.setPrtry(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification13");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // Unknown field names are logged, not thrown; being the last case, it needs no break.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "PurposeCode1Choice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return PURPOSECODE1CHOICE;
    }

    /**
     * A new PurposeCode1Choice is built on every call and offered to the cache; the caller gets
     * whatever the cache returns, cast back to this type, so a cache returning another class would
     * raise ClassCastException here.
     */
    @Override
    public PurposeCode1Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        PurposeCode1Choice newInstance = new PurposeCode1Choice();
        return (PurposeCode1Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getAlternativas(String campo) {
        return getAlternativasAux(campo);
    }

    @Override
    public boolean isChoice() {
        return true;
    }

    /**
     * Held weakly, so the array can be collected once no caller keeps it, and getCampos then
     * builds an equal replacement.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String[] getCampos() {
        // Callers that obtain the array while it is still alive share one instance, so changing
        // its elements affects them all.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // Order is fixed: cd first, then prtry.
        return new String[] { CD, PRTRY };
    }

    /**
     * Yields the expected class name for a known field and null for any other; a null campo throws
     * NullPointerException in the switch.
     */
    @Override
    public String getClasseCampo(String campo) {
        switch (campo) {
        case CD: {
            return CD_CLASSE;
        }
        case PRTRY: {
            return PRTRY_CLASSE;
        }
        default: {
            return null;
        }
        }
    }

    @Override
    public ICallbackLog getLog() {
        return this.callbackLog;
    }

    @Override
    public void setLog(ICallbackLog callbackLog) {
        this.callbackLog = callbackLog;
    }

    @Override
    public IMapCache getMapCache() {
        return this.mapCache;
    }

    @Override
    public void setMapCache(IMapCache mapCache) {
        this.mapCache = mapCache;
    }

    @Override
    public String toString() {
        return "PurposeCode1ChoiceFactory";
    }
}
