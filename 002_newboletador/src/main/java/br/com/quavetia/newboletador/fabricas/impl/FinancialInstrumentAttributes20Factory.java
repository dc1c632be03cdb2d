/*
 * Fills a semt.003 FinancialInstrumentAttributes20 object one field at a time from loosely typed
 * values, keyed by element names such as "isseDt" or "strkPric". A caller first gets an instance
 * through getInstance, which goes through the shared IMapCache. It then calls setAtributo once per
 * field: each call checks the value's runtime type, stores it, and reports success or failure to
 * the ICallbackLog along with linha and aba. getCampos, getClasseCampo and isDentroArray describe
 * the 19 accepted names, the Java class each one expects, and which one is a list, so callers can
 * convert raw data before setting it. setLog and setMapCache must run first, because setAtributo
 * and getInstance use those fields without a null check.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ClassificationType2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentAttributes20;
import iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.MarketIdentification5;
import iso.std.iso._20022.tech.xsd.semt_003_001.Number2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle4Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.OptionType2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.Price2;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceType1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FinancialInstrumentAttributes20Factory implements IXmlObjetoFactory<FinancialInstrumentAttributes20> {

    /**
     * Fully qualified name of the generated type, which getNome returns as this factory's name.
     */
    private static final String FINANCIALINSTRUMENTATTRIBUTES20 = "iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentAttributes20";

    /**
     * Element names accepted as campo. Each constant is matched in setAtributo and getClasseCampo
     * and listed in getCamposAux, so a new field must be added in all three places.
     */
    private static final String CLSSFCTNTP = "clssfctnTp";

    private static final String CONVSPRIC = "convsPric";

    private static final String CPNATTCHDNB = "cpnAttchdNb";

    private static final String DNMTNCCY = "dnmtnCcy";

    private static final String INDXRATEBSIS = "indxRateBsis";

    private static final String INTRSTRATE = "intrstRate";

    private static final String ISSEDT = "isseDt";

    private static final String MKTORINDCTVPRIC = "mktOrIndctvPric";

    private static final String MTRTYDT = "mtrtyDt";

    private static final String OPTNSTYLE = "optnStyle";

    private static final String OPTNTP = "optnTp";

    private static final String PLCOFLISTG = "plcOfListg";

    private static final String PREFTOINCM = "prefToIncm";

    private static final String PUTBLDT = "putblDt";

    private static final String PUTBLIND = "putblInd";

    private static final String REGNFORM = "regnForm";

    private static final String SBCPTPRIC = "sbcptPric";

    private static final String STRKPRIC = "strkPric";

    private static final String UNDRLYGFININSTRMID = "undrlygFinInstrmId";

    /**
     * Qualified class names returned by getClasseCampo, one per element name. Three names map to
     * Price2 and three to XMLGregorianCalendar. Each must agree with the instanceof check for the
     * same name in setAtributo, or callers will convert values into a type that gets rejected.
     */
    private static final String CLSSFCTNTP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ClassificationType2Choice";

    private static final String CONVSPRIC_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Price2";

    private static final String CPNATTCHDNB_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Number2Choice";

    private static final String DNMTNCCY_CLASSE = "java.lang.String";

    private static final String INDXRATEBSIS_CLASSE = "java.math.BigDecimal";

    private static final String INTRSTRATE_CLASSE = "java.math.BigDecimal";

    private static final String ISSEDT_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";

    private static final String MKTORINDCTVPRIC_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceType1Choice";

    private static final String MTRTYDT_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";

    private static final String OPTNSTYLE_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle4Choice";

    private static final String OPTNTP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.OptionType2Choice";

    private static final String PLCOFLISTG_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.MarketIdentification5";

    private static final String PREFTOINCM_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome2Choice";

    private static final String PUTBLDT_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";

    private static final String PUTBLIND_CLASSE = "java.lang.Boolean";

    private static final String REGNFORM_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity2Choice";

    private static final String SBCPTPRIC_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Price2";

    private static final String STRKPRIC_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Price2";

    private static final String UNDRLYGFININSTRMID_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14";

    /**
     * Passed as the first argument of every callbackLog call, so all messages from this factory go
     * to the logger named after the generated type.
     */
    private static final Logger log = LoggerFactory.getLogger(FinancialInstrumentAttributes20.class);

    /**
     * Receives exactly one logOK or logErro call per setAtributo call; it stays null until setLog
     * runs.
     */
    private ICallbackLog callbackLog;

    /**
     * Supplies the object returned by getInstance; it stays null until setMapCache runs.
     */
    private IMapCache mapCache;

    /**
     * Holds the field-name array weakly so it can be reclaimed once no caller keeps it. It starts
     * with no referent, so the first getCampos call always builds the array.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    /**
     * Makes exactly one log call per invocation: logOK after a store, logErro in every other case.
     * The method never throws BoletadorException itself; it only creates one and hands it to
     * logErro. A null valor fails every instanceof test, so it is logged as an error and never
     * clears a field.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        // A parent of another type is rejected before campo is examined, so an unknown name on a
        // wrong parent still gets the wrong-parent message. When the parent does match, a null
        // campo makes the String switch throw NullPointerException.
        if (objetoPai instanceof FinancialInstrumentAttributes20) {
            FinancialInstrumentAttributes20 objetoPaiAux = (FinancialInstrumentAttributes20) objetoPai;

            switch (campo) {
                case CLSSFCTNTP:
                    // Every single-valued case follows the same pattern: check the runtime type,
                    // cast, call the matching setter, then log the value as received.
                    if (valor instanceof ClassificationType2Choice) {
                        ClassificationType2Choice valorAux = (ClassificationType2Choice) valor;
                        objetoPaiAux.setClssfctnTp(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        // The expected type is given here as a simple class name, while
                        // getClasseCampo reports the qualified one.
                        String msg = geraLogValorCampoOutroTipo(valor, "ClassificationType2Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case CONVSPRIC:
                    // convsPric, sbcptPric and strkPric all take Price2, so the type check cannot
                    // tell them apart; only the campo name decides which setter receives the
                    // value.
                    if (valor instanceof Price2) {
                        Price2 valorAux = (Price2) valor;
                        objetoPaiAux.setConvsPric(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Price2");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case CPNATTCHDNB:
                    if (valor instanceof Number2Choice) {
                        Number2Choice valorAux = (Number2Choice) valor;
                        objetoPaiAux.setCpnAttchdNb(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Number2Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case DNMTNCCY:
                    // Only the type is checked here; the text is stored as given, with no test of
                    // its content or length.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setDnmtnCcy(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case INDXRATEBSIS:
                    // Both rate fields require a BigDecimal instance, so a Double, Integer or
                    // numeric String is rejected. Callers must convert first, guided by
                    // getClasseCampo.
                    if (valor instanceof BigDecimal) {
                        BigDecimal valorAux = (BigDecimal) valor;
                        objetoPaiAux.setIndxRateBsis(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case INTRSTRATE:
                    if (valor instanceof BigDecimal) {
                        BigDecimal valorAux = (BigDecimal) valor;
                        objetoPaiAux.setIntrstRate(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case ISSEDT:
                    // The three date fields accept only an XMLGregorianCalendar. A java.util.Date
                    // or a date string reaches the else branch and is logged as an error.
                    if (valor instanceof XMLGregorianCalendar) {
                        XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
                        objetoPaiAux.setIsseDt(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case MKTORINDCTVPRIC:
                    if (valor instanceof PriceType1Choice) {
                        PriceType1Choice valorAux = (PriceType1Choice) valor;
                        objetoPaiAux.setMktOrIndctvPric(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "PriceType1Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case MTRTYDT:
                    if (valor instanceof XMLGregorianCalendar) {
                        XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
                        objetoPaiAux.setMtrtyDt(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case OPTNSTYLE:
                    if (valor instanceof OptionStyle4Choice) {
                        OptionStyle4Choice valorAux = (OptionStyle4Choice) valor;
                        objetoPaiAux.setOptnStyle(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "OptionStyle4Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case OPTNTP:
                    if (valor instanceof OptionType2Choice) {
                        OptionType2Choice valorAux = (OptionType2Choice) valor;
                        objetoPaiAux.setOptnTp(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "OptionType2Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case PLCOFLISTG:
                    if (valor instanceof MarketIdentification5) {
                        MarketIdentification5 valorAux = (MarketIdentification5) valor;
                        objetoPaiAux.setPlcOfListg(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "MarketIdentification5");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case PREFTOINCM:
                    if (valor instanceof PreferenceToIncome2Choice) {
                        PreferenceToIncome2Choice valorAux = (PreferenceToIncome2Choice) valor;
                        objetoPaiAux.setPrefToIncm(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "PreferenceToIncome2Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case PUTBLDT:
                    if (valor instanceof XMLGregorianCalendar) {
                        XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
                        objetoPaiAux.setPutblDt(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case PUTBLIND:
                    // A primitive boolean argument arrives autoboxed as Boolean and passes this
                    // check; the String "true" does not.
                    if (valor instanceof Boolean) {
                        Boolean valorAux = (Boolean) valor;
                        objetoPaiAux.setPutblInd(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case REGNFORM:
                    if (valor instanceof FormOfSecurity2Choice) {
                        FormOfSecurity2Choice valorAux = (FormOfSecurity2Choice) valor;
                        objetoPaiAux.setRegnForm(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "FormOfSecurity2Choice");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case SBCPTPRIC:
                    if (valor instanceof Price2) {
                        Price2 valorAux = (Price2) valor;
                        objetoPaiAux.setSbcptPric(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Price2");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                case STRKPRIC:
                    if (valor instanceof Price2) {
                        Price2 valorAux = (Price2) valor;
                        objetoPaiAux.setStrkPric(valorAux);

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Price2");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                // This is the only multi-valued field. Instead of calling a setter, it appends the
                // value to the list returned by the getter, so identifiers keep the order in which
                // they were first added.
                case UNDRLYGFININSTRMID:
                    if (valor instanceof SecurityIdentification14) {
                        SecurityIdentification14 valorAux = (SecurityIdentification14) valor;
                        // contains compares with equals, so a value equal to one already present
                        // is skipped, but the call is still logged as OK. For example, setting the
                        // same object twice leaves a list of size 1 and produces two logOK
                        // entries.
                        if (!objetoPaiAux.getUndrlygFinInstrmId().contains(valorAux)) {
                            objetoPaiAux.getUndrlygFinInstrmId().add(valorAux);
                        }

                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "SecurityIdentification14");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;

                // Any name outside the 19 constants, including a case variant such as "IsseDt",
                // lands here and is logged rather than thrown.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
        } else {
            // The message is built from the parent actually received and the type name that was
            // expected.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "FinancialInstrumentAttributes20");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return FINANCIALINSTRUMENTATTRIBUTES20;
    }

    /**
     * A new empty object is built on every call and passed to mapCache along with the call's
     * context. The method returns whatever the cache returns, cast to
     * FinancialInstrumentAttributes20, so a cached object of another type throws
     * ClassCastException here.
     */
    @Override
    public FinancialInstrumentAttributes20 getInstance(Integer linha, String aba, Object objetoPai, String campo,
            Object valor) {
        FinancialInstrumentAttributes20 newInstance = new FinancialInstrumentAttributes20();
        return (FinancialInstrumentAttributes20) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getCampos() {
        // If the weak reference has been cleared or was never set, the array is rebuilt and
        // wrapped again. Otherwise every caller gets the same array instance for as long as it
        // stays reachable.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }

        // Returns the local strong reference, so the array cannot be collected before it is handed
        // to the caller.
        return resultado;
    }

    private String[] getCamposAux() {
        // This order is the order callers see from getCampos. It lists the same 19 names that
        // setAtributo and getClasseCampo handle.
        String[] camposArray = { CLSSFCTNTP, CONVSPRIC, CPNATTCHDNB, DNMTNCCY, INDXRATEBSIS, INTRSTRATE, ISSEDT,
                MKTORINDCTVPRIC, MTRTYDT, OPTNSTYLE, OPTNTP, PLCOFLISTG, PREFTOINCM, PUTBLDT, PUTBLIND, REGNFORM,
                SBCPTPRIC, STRKPRIC, UNDRLYGFININSTRMID };

        return camposArray;
    }

    @Override
    public String getClasseCampo(String campo) {
        // Gives the class a value for campo must have before setAtributo accepts it. Unknown names
        // return null, and a null campo throws NullPointerException from the switch.
        switch (campo) {
            case CLSSFCTNTP:
                return CLSSFCTNTP_CLASSE;

            case CONVSPRIC:
                return CONVSPRIC_CLASSE;

            case CPNATTCHDNB:
                return CPNATTCHDNB_CLASSE;

            case DNMTNCCY:
                return DNMTNCCY_CLASSE;

            case INDXRATEBSIS:
                return INDXRATEBSIS_CLASSE;

            case INTRSTRATE:
                return INTRSTRATE_CLASSE;

            case ISSEDT:
                return ISSEDT_CLASSE;

            case MKTORINDCTVPRIC:
                return MKTORINDCTVPRIC_CLASSE;

            case MTRTYDT:
                return MTRTYDT_CLASSE;

            case OPTNSTYLE:
                return OPTNSTYLE_CLASSE;

            case OPTNTP:
                return OPTNTP_CLASSE;

            case PLCOFLISTG:
                return PLCOFLISTG_CLASSE;

            case PREFTOINCM:
                return PREFTOINCM_CLASSE;

            case PUTBLDT:
                return PUTBLDT_CLASSE;

            case PUTBLIND:
                return PUTBLIND_CLASSE;

            case REGNFORM:
                return REGNFORM_CLASSE;

            case SBCPTPRIC:
                return SBCPTPRIC_CLASSE;

            case STRKPRIC:
                return STRKPRIC_CLASSE;

            case UNDRLYGFININSTRMID:
                return UNDRLYGFININSTRMID_CLASSE;

            default:
                return null;
        }
    }

    @Override
    public int indexOf(Object objetoPai, String campo, Object valor) {
        int result = -1;

        if (objetoPai instanceof FinancialInstrumentAttributes20) {
            FinancialInstrumentAttributes20 objetoPaiAux = (FinancialInstrumentAttributes20) objetoPai;

            // A switch with a single case, so that further list fields can be added next to this
            // one.
            switch (campo) {
                case UNDRLYGFININSTRMID:
                    if (valor instanceof SecurityIdentification14) {
                        SecurityIdentification14 valorAux = (SecurityIdentification14) valor;
                        result = objetoPaiAux.getUndrlygFinInstrmId().indexOf(valorAux);
                    }
                    break;

            }
        }

        return result;
    }

    @Override
    public boolean isDentroArray(String campo) {
        boolean result = false;

        switch (campo) {
            case UNDRLYGFININSTRMID:
                result = true;
                break;

        }

        return result;
    }

    @Override
    public ICallbackLog getLog() {
        // Returns the same reference given to setLog, or null if setLog has not run.
        return this.callbackLog;
    }

    /**
     * Must run before setAtributo. The factory keeps only the reference it is given, and a later
     * call replaces it for all subsequent calls.
     */
    @Override
    public void setLog(ICallbackLog log) {
        this.callbackLog = log;
    }

    @Override
    public IMapCache getMapCache() {
        return this.mapCache;
    }

    /**
     * Must run before getInstance, which calls the cache without checking for null.
     */
    @Override
    public void setMapCache(IMapCache mapCache) {
        this.mapCache = mapCache;
    }

    /**
     * Returns a fixed label with the factory's simple name, regardless of which log or cache is
     * set.
     */
    @Override
    public String toString() {
        return "FinancialInstrumentAttributes20Factory";
    }

}
