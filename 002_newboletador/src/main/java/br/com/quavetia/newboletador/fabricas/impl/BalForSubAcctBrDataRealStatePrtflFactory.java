package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.anbima.balanceforsubaccountbrazil.NameAndAdressType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe que representa a fábrica do complexType
 * br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl
 */
public class BalForSubAcctBrDataRealStatePrtflFactory
        implements IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl> {

    private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl";

    private static final String BOOKVAL = "bookVal";

    private static final String ENTERPRISE = "enterprise";

    private static final String FUNDPARTPROPERTY = "fundPartProperty";

    private static final String LEASE = "lease";

    private static final String LGOBJTIND = "lgObjtInd";

    private static final String LGOBJTRSN = "lgObjtRsn";

    private static final String NMANDADR = "nmAndAdr";

    private static final String PROPTP = "propTp";

    private static final String RATBOOKVAL = "ratBookVal";

    private static final String RPOPTNDT = "rpOptnDt";

    private static final String RPOPTNIND = "rpOptnInd";

    private static final String USETP = "useTp";

    private static final String VALTINF = "valtInf";

    /**
     * Each *_CLASSE value must name the same type that setAtributo tests with instanceof for that
     * field. Otherwise the two would disagree about what the field accepts.
     */
    private static final String BOOKVAL_CLASSE = "java.lang.Double";

    /**
     * The class names for enterprise and lease give the element type of their lists, not a List
     * type. isDentroArray marks those two fields as repeating.
     */
    private static final String ENTERPRISE_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Enterprise";

    private static final String FUNDPARTPROPERTY_CLASSE = "java.lang.Double";

    private static final String LEASE_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Lease";

    private static final String LGOBJTIND_CLASSE = "java.lang.Boolean";

    private static final String LGOBJTRSN_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn";

    private static final String NMANDADR_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.NameAndAdressType";

    private static final String PROPTP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.PropTp";

    private static final String RATBOOKVAL_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.RatBookVal";

    private static final String RPOPTNDT_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";

    private static final String RPOPTNIND_CLASSE = "java.lang.Boolean";

    private static final String USETP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.UseTp";

    private static final String VALTINF_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.ValtInf";

    /**
     * The logger is named after the bound type RealStatePrtfl, so messages appear under that name
     * rather than under the factory.
     */
    private final static Logger log = LoggerFactory
            .getLogger(BalForSubAcctBrData.RealStatePrtfl.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    /**
     * The field-name array is held weakly. It can be collected between calls and is rebuilt by
     * getCampos when that happens.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * Método que seta o atributo informado no complexType informado. <br>
     * Caso o valor seja de um tipo diferente do campo informado, será registrado um erro no callback
     * de log com uma {@link BoletadorException}. <br>
     * Caso o campo não seja mapeado no complexType informado, será registrado um erro no callback
     * de log com uma {@link BoletadorException}. <br>
     * Caso o objeto pai seja de outro tipo que não o esperado, será registrado um erro no callback
     * de log com uma {@link BoletadorException}.
     * 
     * @param linha
     *            linha do excel no qual o bean está sendo montado, pode ser null, caso não se saiba
     * @param aba
     *            aba do excel no qual o bean está sendo montado, pode ser null, caso não se saiba
     * @param objetoPai
     *            objeto no qual o valor será inserido
     * @param campo
     *            nome do campo no qual o valor irá ser inserido, é o nome do atributo no objeto pai, não sendo
     *            necessário os colchetes, caso seja um array
     * @param valor
     *            o valor que será inserido no atributo informado
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl) {
            BalForSubAcctBrData.RealStatePrtfl objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl) objetoPai;
            // A null campo throws NullPointerException in this String switch. It happens before
            // any logging.
            switch (campo) {
                case BOOKVAL:
                    // Only a boxed Double is accepted. Other numeric types such as Integer or
                    // BigDecimal, and null, are logged as the wrong type and the field is not set.
                    if (valor instanceof Double) {
                        Double valorAux = (Double) valor;
                        objetoPaiAux.setBookVal(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Double");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case ENTERPRISE:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.Enterprise) {
                        BalForSubAcctBrData.RealStatePrtfl.Enterprise valorAux = (BalForSubAcctBrData.RealStatePrtfl.Enterprise) valor;
                        // Enterprise is a repeating field: each value is appended to the parent's
                        // live list rather than replacing it. The contains check skips an element
                        // the list already holds, so passing the same object again, for example
                        // one returned by the cache for another row, adds no duplicate. It is
                        // still logged as OK.
                        if (!objetoPaiAux.getEnterprise().contains(valorAux)) {
                            objetoPaiAux.getEnterprise().add(valorAux);
                        }
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl.Enterprise");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case FUNDPARTPROPERTY:
                    if (valor instanceof Double) {
                        Double valorAux = (Double) valor;
                        objetoPaiAux.setFundPartProperty(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Double");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case LEASE:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.Lease) {
                        BalForSubAcctBrData.RealStatePrtfl.Lease valorAux = (BalForSubAcctBrData.RealStatePrtfl.Lease) valor;
                        // Lease works the same way as enterprise: it is appended only when the
                        // list's contains finds no equal element, and it is logged as OK either
                        // way.
                        if (!objetoPaiAux.getLease().contains(valorAux)) {
                            objetoPaiAux.getLease().add(valorAux);
                        }
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl.Lease");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case LGOBJTIND:
                    // Only a Boolean instance is accepted here. A text value such as "true" is
                    // reported as an error and is not converted.
                    if (valor instanceof Boolean) {
                        Boolean valorAux = (Boolean) valor;
                        objetoPaiAux.setLgObjtInd(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case LGOBJTRSN:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn) {
                        BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn valorAux = (BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn) valor;
                        objetoPaiAux.setLgObjtRsn(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case NMANDADR:
                    // NameAndAdressType sits at the package top level, not nested in
                    // BalForSubAcctBrData. Its error message and the constant for its class name
                    // use that path.
                    if (valor instanceof NameAndAdressType) {
                        NameAndAdressType valorAux = (NameAndAdressType) valor;
                        objetoPaiAux.setNmAndAdr(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "NameAndAdressType");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case PROPTP:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.PropTp) {
                        BalForSubAcctBrData.RealStatePrtfl.PropTp valorAux = (BalForSubAcctBrData.RealStatePrtfl.PropTp) valor;
                        objetoPaiAux.setPropTp(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl.PropTp");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case RATBOOKVAL:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.RatBookVal) {
                        BalForSubAcctBrData.RealStatePrtfl.RatBookVal valorAux = (BalForSubAcctBrData.RealStatePrtfl.RatBookVal) valor;
                        objetoPaiAux.setRatBookVal(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl.RatBookVal");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case RPOPTNDT:
                    // Dates must already be XMLGregorianCalendar objects. A java.util.Date or a
                    // String is rejected and logged.
                    if (valor instanceof XMLGregorianCalendar) {
                        XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
                        objetoPaiAux.setRpOptnDt(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case RPOPTNIND:
                    if (valor instanceof Boolean) {
                        Boolean valorAux = (Boolean) valor;
                        objetoPaiAux.setRpOptnInd(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case USETP:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.UseTp) {
                        BalForSubAcctBrData.RealStatePrtfl.UseTp valorAux = (BalForSubAcctBrData.RealStatePrtfl.UseTp) valor;
                        objetoPaiAux.setUseTp(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl.UseTp");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case VALTINF:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.ValtInf) {
                        BalForSubAcctBrData.RealStatePrtfl.ValtInf valorAux = (BalForSubAcctBrData.RealStatePrtfl.ValtInf) valor;
                        objetoPaiAux.setValtInf(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl.ValtInf");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // Any field name not listed in getCamposAux falls through to here. It is logged as
                // unmapped and the parent is left unchanged.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            // A parent of another type, including null, is reported without reading campo. So a
            // wrong parent with a null campo does not throw.
            String msg = geraLogCampoDeOutroTipo(objetoPai,
                    "BalForSubAcctBrData.RealStatePrtfl");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    /**
     * Retorna o nome da classe do complexType que a classe representa
     */
    @Override
    public String getNome() {
        // This is the fully qualified dotted name of the bound type, the same text that appears in
        // the class comment.
        return BALFORSUBACCTBRDATA_REALSTATEPRTFL;
    }

    /**
     * Método que retorna a instância da classe do complexType informado, obtida através do cache
     * de objetos a partir de uma nova instância.
     * 
     * @param linha
     *            linha do excel no qual o bean está sendo montado, pode ser null, caso não se saiba
     * @param aba
     *            aba do excel no qual o bean está sendo montado, pode ser null, caso não se saiba
     * @param objetoPai
     *            objetoPai do objeto que será retornado
     * @param campo
     *            nome do campo no objeto pai, não sendo necessário os colchetes, caso seja um array
     * @param valor
     *            o valor informado para o campo
     * @return a instância do complexType informado
     */
    @Override
    public BalForSubAcctBrData.RealStatePrtfl getInstance(Integer linha, String aba, Object objetoPai, String campo,
            Object valor) {
        // A new object is always built and passed in. mapCache decides whether to return it or an
        // instance it already holds for the same line, sheet, parent and field.
        BalForSubAcctBrData.RealStatePrtfl newInstance = new BalForSubAcctBrData.RealStatePrtfl();
        return (BalForSubAcctBrData.RealStatePrtfl) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    /**
     * Método que retorna um array de strings com todos os campos referentes a esse complexType
     * 
     * @return o array de Strings
     */
    @Override
    public String[] getCampos() {
        // A cleared reference is replaced by a new array. Callers should not rely on getting back
        // the same array instance.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // The order here is the order callers receive. It follows the order of the constants and
        // the switch cases, and every name must also appear in setAtributo and getClasseCampo.
        return new String[] { BOOKVAL, ENTERPRISE, FUNDPARTPROPERTY, LEASE, LGOBJTIND, LGOBJTRSN,
                NMANDADR, PROPTP, RATBOOKVAL, RPOPTNDT, RPOPTNIND, USETP, VALTINF };
    }

    /**
     * Método que retorna o nome da classe do campo informado
     * 
     * @return o nome da classe, ou null caso o campo não seja mapeado
     */
    @Override
    public String getClasseCampo(String campo) {
        // An unmapped name returns null instead of throwing. A null campo still throws
        // NullPointerException at the switch.
        String result;
        switch (campo) {
            case BOOKVAL:
                result = BOOKVAL_CLASSE;
                break;
            case ENTERPRISE:
                result = ENTERPRISE_CLASSE;
                break;
            case FUNDPARTPROPERTY:
                result = FUNDPARTPROPERTY_CLASSE;
                break;
            case LEASE:
                result = LEASE_CLASSE;
                break;
            case LGOBJTIND:
                result = LGOBJTIND_CLASSE;
                break;
            case LGOBJTRSN:
                result = LGOBJTRSN_CLASSE;
                break;
            case NMANDADR:
                result = NMANDADR_CLASSE;
                break;
            case PROPTP:
                result = PROPTP_CLASSE;
                break;
            case RATBOOKVAL:
                result = RATBOOKVAL_CLASSE;
                break;
            case RPOPTNDT:
                result = RPOPTNDT_CLASSE;
                break;
            case RPOPTNIND:
                result = RPOPTNIND_CLASSE;
                break;
            case USETP:
                result = USETP_CLASSE;
                break;
            case VALTINF:
                result = VALTINF_CLASSE;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Método que retorna a posição do valor na lista do campo informado do objetoPai
     * 
     * @return a posição do valor na lista, ou -1 caso não seja encontrado
     */
    @Override
    public int indexOf(Object objetoPai, String campo, Object valor) {
        // The method returns -1 when the parent is of another type, when the field is not a list,
        // or when the value has the wrong type. It cannot tell these cases apart from an element
        // that is absent.
        int result = -1;
        if (objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl) {
            BalForSubAcctBrData.RealStatePrtfl objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl) objetoPai;
            switch (campo) {
                // Only enterprise and lease are lists. For them, indexOf gives the first position
                // whose element equals valor according to the list.
                case ENTERPRISE:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.Enterprise) {
                        BalForSubAcctBrData.RealStatePrtfl.Enterprise valorAux = (BalForSubAcctBrData.RealStatePrtfl.Enterprise) valor;
                        // This searches the parent's live list, so it reflects elements added
                        // earlier through setAtributo.
                        result = objetoPaiAux.getEnterprise().indexOf(valorAux);
                    }
                    break;
                case LEASE:
                    if (valor instanceof BalForSubAcctBrData.RealStatePrtfl.Lease) {
                        BalForSubAcctBrData.RealStatePrtfl.Lease valorAux = (BalForSubAcctBrData.RealStatePrtfl.Lease) valor;
                        result = objetoPaiAux.getLease().indexOf(valorAux);
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Método que retorna se determinado campo pode conter mais de uma linha de informação.
     */
    @Override
    public boolean isDentroArray(String campo) {
        // Only enterprise and lease return true. These are exactly the fields that setAtributo
        // appends to a list instead of setting directly.
        boolean result = false;
        // A null campo throws NullPointerException here, as in the other switches on the field
        // name.
        switch (campo) {
            case ENTERPRISE:
                result = true;
                break;
            case LEASE:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Method that returns the callback log that is inside this factory.
     * 
     * @return {@link ICallbackLog}
     */
    @Override
    public ICallbackLog getLog() {
        return callbackLog;
    }

    /**
     * Method that sets the callback log that is used.
     * 
     * @param callbackLog
     */
    @Override
    public void setLog(ICallbackLog callbackLog) {
        // This must be set before setAtributo is called, since every branch of setAtributo reports
        // through it.
        this.callbackLog = callbackLog;
    }

    /**
     * Method that returns the map cache that is inside this factory.
     * 
     * @return {@link IMapCache}
     */
    @Override
    public IMapCache getMapCache() {
        return mapCache;
    }

    /**
     * Method that sets the map cache that is inside this factory.
     * 
     * @param mapCache
     */
    @Override
    public void setMapCache(IMapCache mapCache) {
        // This must be set before getInstance is called, since getInstance uses it without a null
        // check.
        this.mapCache = mapCache;
    }

    @Override
    public String toString() {
        return "BalForSubAcctBrDataRealStatePrtflFactory";
    }

}
