package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap;
import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap.Guar;
import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap.HedgTp;
import br.com.anbima.balanceforsubaccountbrazil.PositionType;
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
 * Classe Factory para a classe: BalForSubAcctBrData.Swap.
 *
 */
public class BalForSubAcctBrDataSwapFactory implements IXmlObjetoFactory<BalForSubAcctBrData.Swap> {
    /**
     * This full name must match the nested Swap class, since getNome returns it as the factory's
     * identity.
     */
    private static final String BALFORSUBACCTBRDATA_SWAP = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap";
    private static final String GUAR = "guar";
    private static final String HEDGTP = "hedgTp";
    private static final String LONGPOS = "longPos";
    private static final String SHORTPOS = "shortPos";
    private static final String STRTDT = "strtDt";
    private static final String GUAR_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap.Guar";
    private static final String HEDGTP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap.HedgTp";
    /**
     * Long and short positions share the type PositionType, so only the field name tells which
     * setter runs.
     */
    private static final String LONGPOS_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.PositionType";
    private static final String SHORTPOS_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.PositionType";
    private static final String STRTDT_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";
    private static final Logger log = LoggerFactory.getLogger(Swap.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * The field list is held weakly, so the garbage collector may drop it and getCampos then
     * rebuilds it. It starts empty, so the first call always builds it.
     */
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    /**
     * Nome do objeto que sera criado quando uma instancia for necessaria ao objeto {@link BalForSubAcctBrData}.
     */
    @Override
    public String getNome() {
        return BALFORSUBACCTBRDATA_SWAP;
    }

    /**
     * Cria uma instancia do objeto {@link Swap}, para ser usado no campo: swap
     * Este metodo faz cache para o objeto "BalForSubAcctBrData"
     *
     * @param linha
     * @param aba
     * @param objetoPai
     * @param campo
     * @param valor
     * @return
     */
    @Override
    public Swap getInstance(Integer linha, String aba, Object objetoPai, String campo,
            Object valor) {
        Swap newInstance = new Swap();
        // The cache may return an existing Swap for the same row, sheet, parent and field. Callers
        // must use the returned object, not newInstance.
        return (Swap) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor,
                newInstance);
    }

    /**
     * Atribui o valor do campo {guar,hedgTp,longPos,shortPos,strtDt} ao campo correspondente, na instancia de {@link Swap}.
     * Gera as mensagens de log
     *
     * @param linha
     * @param aba
     * @param objetoPai
     * @param campo
     * @param valor
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo,
            Object valor) {
        String msg;
        // If the parent is not a Swap, nothing is set and only an error is logged. A null parent
        // also lands here.
        if (objetoPai instanceof Swap) {
            Swap objetoPaiAux = ((Swap) objetoPai);
            // Switching on a null field name throws NullPointerException before any branch runs.
            switch (campo) {
                case "guar":
                    // Guar and HedgTp values must already be built objects, presumably from their
                    // own factories. A null value fails the instanceof check and is logged as an
                    // error, never set.
                    if (valor instanceof Guar) {
                        Guar valorAux = ((Guar) valor);
                        objetoPaiAux.setGuar(valorAux);
                        this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.Swap.Guar");
                        this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                                new BoletadorException(msg));
                    }
                    break;
                case "hedgTp":
                    if (valor instanceof HedgTp) {
                        HedgTp valorAux = ((HedgTp) valor);
                        objetoPaiAux.setHedgTp(valorAux);
                        this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.Swap.HedgTp");
                        this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                                new BoletadorException(msg));
                    }
                    break;
                case "longPos":
                    // A value of the right type for the wrong position is still accepted. For
                    // example, a PositionType meant for shortPos but sent as longPos goes to
                    // setLongPos.
                    if (valor instanceof PositionType) {
                        PositionType valorAux = ((PositionType) valor);
                        objetoPaiAux.setLongPos(valorAux);
                        this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "PositionType");
                        this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                                new BoletadorException(msg));
                    }
                    break;
                case "shortPos":
                    if (valor instanceof PositionType) {
                        PositionType valorAux = ((PositionType) valor);
                        objetoPaiAux.setShortPos(valorAux);
                        this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "PositionType");
                        this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                                new BoletadorException(msg));
                    }
                    break;
                case "strtDt":
                    // The date must already be an XMLGregorianCalendar. A String date is not
                    // parsed here, only reported as the wrong type.
                    if (valor instanceof XMLGregorianCalendar) {
                        XMLGregorianCalendar valorAux = ((XMLGregorianCalendar) valor);
                        objetoPaiAux.setStrtDt(valorAux);
                        this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
                        this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                                new BoletadorException(msg));
                    }
                    break;
                default:
                    // Names outside the five mapped fields are reported as unmapped.
                    msg = geraLogCampoNaoMapeado(campo);
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                            new BoletadorException(msg));
            }
        } else {
            msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.Swap");
            this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                    new BoletadorException(msg));
        }
    }

    /**
     * Cria o cache para a classe de dados, com os campos {guar,hedgTp,longPos,shortPos,strtDt}.
     *
     * @return
     */
    @Override
    public String[] getCampos() {
        // The array is built into a local and then stored. The local is returned, so the result
        // stays reachable even if the collector clears the reference.
        String[] resultado = this.campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            this.campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // @formatter:off
        String[] campos = new String[] { GUAR, HEDGTP, LONGPOS, SHORTPOS, STRTDT, };
        // @formatter:on
        return campos;
    }

    /**
     * Retorna a classe de cada campo de dados do objeto:{@link Swap}, 
     * para o uso da funcao: setAtributo
     *
     * @param campo
     * @return
     */
    @Override
    public String getClasseCampo(String campo) {
        // These class names must match the instanceof checks in setAtributo. Unknown names return
        // null, and a null name throws.
        switch (campo) {
            case GUAR:
                return GUAR_CLASSE;
            case HEDGTP:
                return HEDGTP_CLASSE;
            case LONGPOS:
                return LONGPOS_CLASSE;
            case SHORTPOS:
                return SHORTPOS_CLASSE;
            case STRTDT:
                return STRTDT_CLASSE;
            default:
                return null;
        }
    }

    /**
     * Retorna a classe de log, para anexa ao objeto.
     *
     * @return
     */
    @Override
    public ICallbackLog getLog() {
        return this.callbackLog;
    }

    /**
     * Anexa um objeto {@link ICallbackLog} a esta classe.
     * 
     * @param callbackLog
     */
    @Override
    public void setLog(ICallbackLog callbackLog) {
        this.callbackLog = callbackLog;
    }

    /**
     * Retorna o objeto de cache a esta classe.
     * 
     * @return
     */
    @Override
    public IMapCache getMapCache() {
        return this.mapCache;
    }

    /**
     * Anexa um objeto {@link IMapCache} a esta classe.
     *
     * @param mapCache
     */
    @Override
    public void setMapCache(IMapCache mapCache) {
        this.mapCache = mapCache;
    }

    /**
     * Retorna o nome mais simples sobre esta classe.
     *
     * @return
     */
    @Override
    public String toString() {
        return "BalForSubAcctBrDataSwapFactory";
    }

}
