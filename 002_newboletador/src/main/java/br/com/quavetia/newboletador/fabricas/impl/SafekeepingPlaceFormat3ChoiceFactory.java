/*
 * Builds a SafekeepingPlaceFormat3Choice, a choice type whose alternatives are ctry (a String), id
 * (a SafekeepingPlaceTypeAndText3) and prtry (a GenericIdentification21). setAtributo checks that
 * the parent is the right type, matches the field name, checks the value type, calls that field's
 * setter, and reports the outcome through the injected ICallbackLog without throwing. isChoice and
 * getAlternativas mark this factory as a choice and expose its alternatives to callers, while
 * getCampos and getClasseCampo list the three names and their expected classes. getInstance passes
 * a new object through the injected IMapCache. setLog and setMapCache must run before the other
 * methods are used.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification21;
import iso.std.iso._20022.tech.xsd.semt_003_001.SafekeepingPlaceFormat3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SafekeepingPlaceTypeAndText3;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SafekeepingPlaceFormat3ChoiceFactory implements IXmlObjetoFactory<SafekeepingPlaceFormat3Choice> {
    private static final String SAFEKEEPINGPLACEFORMAT3CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.SafekeepingPlaceFormat3Choice";
    private static final String CTRY = "ctry";
    private static final String ID = "id";
    private static final String PRTRY = "prtry";
    private static final String CTRY_CLASSE = "java.lang.String";
    private static final String ID_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SafekeepingPlaceTypeAndText3";
    private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification21";


    /**
     * The logger is keyed to SafekeepingPlaceFormat3Choice, so its messages appear under the
     * generated class rather than the factory.
     */
    private static final Logger log = LoggerFactory.getLogger(SafekeepingPlaceFormat3Choice.class);

    private ICallbackLog callbackLog;
    private IMapCache mapCache;

    /**
     * Weakly held cache of the field names, starting empty; getCampos recreates it whenever it has
     * been cleared.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(
            null);

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo,
                            Object valor) {
        // A null or foreign parent is reported through logErro, and no setter is called.
        if (objetoPai instanceof SafekeepingPlaceFormat3Choice) {
            SafekeepingPlaceFormat3Choice objetoPaiAux = (SafekeepingPlaceFormat3Choice) objetoPai;
            // A null field name throws NullPointerException at this switch, before any logging.
            switch (campo) {
                // Each case calls only its own setter, so alternatives already set on the same
                // object are left as they were.
                case CTRY:
                    // Any String is accepted here, including an empty one; a null value fails
                    // instanceof and is logged as the wrong type.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setCtry(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case ID:
                    // Only a SafekeepingPlaceTypeAndText3 passes. For example, passing a String
                    // for "id" logs an error whose message names SafekeepingPlaceTypeAndText3, and
                    // id keeps its previous value.
                    if (valor instanceof SafekeepingPlaceTypeAndText3) {
                        SafekeepingPlaceTypeAndText3 valorAux = (SafekeepingPlaceTypeAndText3) valor;
                        objetoPaiAux.setId(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "SafekeepingPlaceTypeAndText3");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case PRTRY:
                    if (valor instanceof GenericIdentification21) {
                        GenericIdentification21 valorAux = (GenericIdentification21) valor;
                        objetoPaiAux.setPrtry(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification21");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // Names outside ctry, id and prtry are logged as unmapped, and the parent is not
                // changed.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "SafekeepingPlaceFormat3Choice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return SAFEKEEPINGPLACEFORMAT3CHOICE;
    }

    @Override
    public SafekeepingPlaceFormat3Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        SafekeepingPlaceFormat3Choice newInstance = new SafekeepingPlaceFormat3Choice();
        // The fresh instance is offered to the cache, whose result is cast; anything other than a
        // SafekeepingPlaceFormat3Choice throws ClassCastException.
        return (SafekeepingPlaceFormat3Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getAlternativas(String campo) {
        // Delegates directly to getAlternativasAux with the same field name; this class adds no
        // logic of its own.
        return getAlternativasAux(campo);
    }

    @Override
    public boolean isChoice() {
        // Always true, unlike the factories whose types are not choices.
        return true;
    }

    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        // The returned array is the cached instance itself, so callers share it until the weak
        // reference is cleared.
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[]{CTRY, ID, PRTRY};
    }

    @Override
    public String getClasseCampo(String campo) {
        // Returns the fully qualified class name expected for each of the three alternatives and
        // null for anything else; a null name throws NullPointerException.
        switch (campo) {
            case CTRY:
                return CTRY_CLASSE;
            case ID:
                return ID_CLASSE;
            case PRTRY:
                return PRTRY_CLASSE;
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
        return "SafekeepingPlaceFormat3ChoiceFactory";

    }
}
