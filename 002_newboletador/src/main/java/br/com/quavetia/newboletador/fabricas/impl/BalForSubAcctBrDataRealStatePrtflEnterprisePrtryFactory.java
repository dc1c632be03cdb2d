package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe que representa a fábrica do complexType
 * br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry
 */
public class BalForSubAcctBrDataRealStatePrtflEnterprisePrtryFactory implements
        IXmlObjetoFactory<BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry> {

    /**
     * This string is returned by getNome and must equal the bound class's binary-style name.
     * Nested types here are written with dots, not with '$'.
     */
    private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_ENTERPRISE_PRTRY = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry";

    /**
     * These keys are the names matched by setAtributo and getClasseCampo and listed by getCampos.
     * All three places must change together.
     */
    private static final String ID = "id";

    private static final String ISSR = "issr";

    private static final String SCHMENM = "schmeNm";

    /**
     * This must agree with the instanceof String test in setAtributo for the same field.
     */
    private static final String ID_CLASSE = "java.lang.String";

    private static final String ISSR_CLASSE = "java.lang.String";

    private static final String SCHMENM_CLASSE = "java.lang.String";

    /**
     * The logger is named after the bound type, not the factory, so its output is grouped under
     * that type.
     */
    private final static Logger log = LoggerFactory
            .getLogger(BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry.class);

    private ICallbackLog callbackLog;

    private IMapCache mapCache;

    /**
     * The field-name array is held only weakly, so the garbage collector may reclaim it. getCampos
     * rebuilds it on demand, and the array starts out unset.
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
        // Every outcome is reported through callbackLog, including a parent of the wrong type, a
        // wrong value type and an unknown field. setLog must therefore have been called before
        // this method runs, or the first report throws NullPointerException.
        if (objetoPai instanceof BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry) {
            BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry objetoPaiAux = (BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry) objetoPai;
            // A null campo throws NullPointerException here, because a switch on a String calls
            // hashCode on it. Callers must pass a non-null field name.
            switch (campo) {
                case ID:
                    // A null valor fails this instanceof check. It is then logged as a value of
                    // the wrong type and the field is left unchanged.
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setId(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case ISSR:
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setIssr(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case SCHMENM:
                    if (valor instanceof String) {
                        String valorAux = (String) valor;
                        objetoPaiAux.setSchmeNm(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        String msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                // Any name outside id, issr and schmeNm is reported as unmapped and nothing is
                // set.
                default:
                    String msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    break;
            }
        } else {
            String msg = geraLogCampoDeOutroTipo(objetoPai,
                    "BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    /**
     * Retorna o nome da classe do complexType que a classe representa
     */
    @Override
    public String getNome() {
        return BALFORSUBACCTBRDATA_REALSTATEPRTFL_ENTERPRISE_PRTRY;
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
    public BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry getInstance(Integer linha, String aba, Object objetoPai, String campo,
            Object valor) {
        // A fresh instance is created on every call, even when mapCache returns an object it
        // already holds. The cast relies on the cache returning an object of this same type.
        BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry newInstance = new BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry();
        return (BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    /**
     * Método que retorna um array de strings com todos os campos referentes a esse complexType
     * 
     * @return o array de Strings
     */
    @Override
    public String[] getCampos() {
        // When the weak reference has been cleared or was never set, a fresh array is built. Its
        // contents are always the same three names, so rebuilding loses nothing.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[] { ID, ISSR, SCHMENM };
    }

    /**
     * Método que retorna o nome da classe do campo informado
     * 
     * @return o nome da classe, ou null caso o campo não seja mapeado
     */
    @Override
    public String getClasseCampo(String campo) {
        // Unknown names yield null rather than an exception. A caller can use this to test whether
        // a field is mapped.
        String result;
        switch (campo) {
            case ID:
                result = ID_CLASSE;
                break;
            case ISSR:
                result = ISSR_CLASSE;
                break;
            case SCHMENM:
                result = SCHMENM_CLASSE;
                break;
            default:
                result = null;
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
        this.mapCache = mapCache;
    }

    @Override
    public String toString() {
        return "BalForSubAcctBrDataRealStatePrtflEnterprisePrtryFactory";
    }

}
