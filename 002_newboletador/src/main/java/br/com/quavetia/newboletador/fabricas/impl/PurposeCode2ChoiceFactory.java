/*
 * Builds semt.003 PurposeCode2Choice objects and assigns their cd or prtry field from values the
 * caller supplies, logging every outcome through ICallbackLog instead of throwing. Field names and
 * their required classes come from getCampos and getClasseCampo; objects come from getInstance,
 * which routes through the shared IMapCache. Since the log and cache are injected through setters
 * and never defaulted, both must be set before setAtributo or getInstance is called. Beyond those
 * two references and the weakly cached field list, it keeps no state.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccountPurposeType1Code;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurposeCode2ChoiceFactory implements IXmlObjetoFactory<PurposeCode2Choice> {

    /**
     * Equals the fully qualified name of PurposeCode2Choice and is what getNome reports.
     */
    private static final String PURPOSECODE2CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode2Choice";
    /**
     * Shared by the setAtributo switch, the getClasseCampo switch and the getCampos array, keeping
     * all three aligned.
     */
    private static final String CD = "cd";
    private static final String PRTRY = "prtry";
    private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccountPurposeType1Code";
    /**
     * prtry here requires GenericIdentification20, so a GenericIdentification13 value is rejected
     * by setAtributo.
     */
    private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";

    /**
     * Logger category is the target class rather than the factory.
     */
    private static final Logger log = LoggerFactory.getLogger(PurposeCode2Choice.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    public PurposeCode2ChoiceFactory() {
        super();
    }

    /**
     * Assigns only when both checks pass: the parent is a PurposeCode2Choice and the value is an
     * instance of the field's declared type. Otherwise a BoletadorException describing the
     * mismatch goes to logErro and the parent is untouched. Null values and parents fall to those
     * error branches because instanceof is false for null; a null field name throws
     * NullPointerException from the switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof PurposeCode2Choice) {
            PurposeCode2Choice objetoPaiAux = (PurposeCode2Choice) objetoPai;
            switch (campo) {
            case CD: {
                if (valor instanceof SecuritiesAccountPurposeType1Code) {
                    SecuritiesAccountPurposeType1Code valorAux = (SecuritiesAccountPurposeType1Code) valor;
                    objetoPaiAux.setCd(valorAux);
                    // Success is logged after assignment, so no OK entry appears for a setter that
                    // threw.
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "SecuritiesAccountPurposeType1Code");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            case PRTRY: {
                if (valor instanceof GenericIdentification20) {
                    GenericIdentification20 valorAux = (GenericIdentification20) valor;
                    // cd is not reset here, so setting both alternatives leaves both populated.
                    objetoPaiAux.setPrtry(valorAux);
                    callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                } else {
                    String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                }
                break;
            }
            // Fields not in getCampos end here with an error entry instead of an exception.
            default: {
                String msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai, "PurposeCode2Choice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return PURPOSECODE2CHOICE;
    }

    /**
     * Each call creates a candidate PurposeCode2Choice and passes it, with the row and sheet
     * context, to the cache; the returned object is cast, so a non-matching cached type would
     * throw ClassCastException.
     */
    @Override
    public PurposeCode2Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        PurposeCode2Choice newInstance = new PurposeCode2Choice();
        return (PurposeCode2Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
     * Weak reference: the list survives only while some caller still holds the array.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String[] getCampos() {
        // If the array was collected, it is rebuilt with the same contents and a new weak
        // reference replaces the old one.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // Returns a fresh array in cd, prtry order.
        return new String[] { CD, PRTRY };
    }

    /**
     * Returns null rather than failing for an unrecognised field name.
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
        return "PurposeCode2ChoiceFactory";
    }
}
