/*
 * Builds and fills AdditionalBalanceInformation6 objects from named field values that arrive with
 * a linha and an aba. getInstance creates a candidate object and lets the shared map cache decide
 * which instance to return. setAtributo then routes each value by field name to one of three
 * setters. Two of those fields take nested choice objects and one takes plain text, and each value
 * must already have that exact type. Any mismatch, unknown field or wrong parent is reported
 * through the callback log and not thrown. setLog and setMapCache must be called first, since both
 * collaborators are used without null checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceQuantity3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceType6Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdditionalBalanceInformation6Factory implements IXmlObjetoFactory<AdditionalBalanceInformation6> {
    private static final String ADDITIONALBALANCEINFORMATION6 =
            "iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6";
    private static final String QTY = "qty";
    private static final String SUBBALADDTLDTLS = "subBalAddtlDtls";
    private static final String SUBBALTP = "subBalTp";
    private static final String QTY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceQuantity3Choice";
    private static final String SUBBALADDTLDTLS_CLASSE = "java.lang.String";
    private static final String SUBBALTP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceType6Choice";

    private static final Logger log = LoggerFactory.getLogger(AdditionalBalanceInformation6.class);

    /**
     * Every path of setAtributo calls this, so setLog has to run before the first setAtributo call
     * or it fails with a NullPointerException.
     */
    private ICallbackLog callbackLog;

    /**
     * Used only by getInstance, which needs it set through setMapCache beforehand.
     */
    private IMapCache mapCache;

    /**
     * Begins empty; getCampos fills it lazily and refills it if the collector clears the array.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // instanceof is false for null, so a missing parent is logged as a wrong-type parent and
        // no setter runs.
        if (objetoPai instanceof AdditionalBalanceInformation6) {
            AdditionalBalanceInformation6 objetoPaiAux = (AdditionalBalanceInformation6) objetoPai;
            // The switch needs a non-null campo; a null one throws NullPointerException before
            // anything is logged.
            switch (campo) {
                case QTY:
                    // qty expects an already built SubBalanceQuantity3Choice object; a plain
                    // number or string is rejected with an error log and not converted.
                    if (valor instanceof SubBalanceQuantity3Choice) {
                        SubBalanceQuantity3Choice valorAux = (SubBalanceQuantity3Choice) valor;
                        objetoPaiAux.setQty(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "SubBalanceQuantity3Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case SUBBALADDTLDTLS:
                    // subBalAddtlDtls is the only free-text field here; a null value fails
                    // instanceof and is logged as an error instead of clearing the field.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setSubBalAddtlDtls(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case SUBBALTP:
                    // subBalTp likewise needs a ready SubBalanceType6Choice object, matching
                    // SUBBALTP_CLASSE.
                    if (valor instanceof SubBalanceType6Choice) {
                        SubBalanceType6Choice valorAux = (SubBalanceType6Choice) valor;
                        objetoPaiAux.setSubBalTp(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "SubBalanceType6Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // Field names not in getCampos reach here, and the parent keeps its previous
                // values.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "AdditionalBalanceInformation6");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return AdditionalBalanceInformation6Factory.ADDITIONALBALANCEINFORMATION6;
    }

    @Override
    public AdditionalBalanceInformation6 getInstance(Integer linha, String aba, Object objetoPai, String campo,
                                                     Object valor) {
        // A new candidate object is built on each call; the cache may return it or another object,
        // and the cast requires that object to be an AdditionalBalanceInformation6.
        AdditionalBalanceInformation6 newInstance = new AdditionalBalanceInformation6();
        return (AdditionalBalanceInformation6) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        // A non-null result is the array that was cached earlier, so repeated calls share one
        // instance while it lives.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // The three names appear in the same order as the cases in setAtributo and getClasseCampo.
        return new String[]{QTY, SUBBALADDTLDTLS, SUBBALTP};
    }

    @Override
    public String getClasseCampo(String campo) {
        // Callers can use these fully qualified names to learn which value type setAtributo will
        // accept: the two choice fields map to their choice classes and subBalAddtlDtls maps to
        // String. Any other name yields null.
        switch (campo) {
            case QTY:
                return QTY_CLASSE;
            case SUBBALADDTLDTLS:
                return SUBBALADDTLDTLS_CLASSE;
            case SUBBALTP:
                return SUBBALTP_CLASSE;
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
        return "AdditionalBalanceInformation6Factory";
    }
}
