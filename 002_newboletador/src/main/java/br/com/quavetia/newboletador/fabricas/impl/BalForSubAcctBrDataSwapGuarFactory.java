package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap.Guar;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe Factory para a classe: BalForSubAcctBrData.Swap.Guar.
 *
 */
public class BalForSubAcctBrDataSwapGuarFactory implements IXmlObjetoFactory<BalForSubAcctBrData.Swap.Guar> {
    /**
     * This full name must match the nested Guar class, since getNome returns it as the factory's
     * identity.
     */
    private static final String BALFORSUBACCTBRDATA_SWAP_GUAR = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap.Guar";
    private static final String CD = "cd";
    private static final String CD_CLASSE = "java.lang.String";
    private static final Logger log = LoggerFactory.getLogger(Guar.class);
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
        return BALFORSUBACCTBRDATA_SWAP_GUAR;
    }

    /**
     * Cria uma instancia do objeto {@link Guar}, para ser usado no campo: guar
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
    public Guar getInstance(Integer linha, String aba, Object objetoPai, String campo,
            Object valor) {
        Guar newInstance = new Guar();
        // The cache may return a previously stored Guar for the same key. Callers must use the
        // returned object, not newInstance.
        return (Guar) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor,
                newInstance);
    }

    /**
     * Atribui o valor do campo {cd} ao campo correspondente, na instancia de {@link Guar}.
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
        // If the parent is not a Guar, nothing is set and only an error is logged. A null parent
        // also lands here, because instanceof is false for null.
        if (objetoPai instanceof Guar) {
            Guar objetoPaiAux = ((Guar) objetoPai);
            // Switching on a null field name throws NullPointerException before any branch runs.
            switch (campo) {
                case "cd":
                    // A null or non-String value is logged as a type error and never set, so cd
                    // cannot be cleared here.
                    if (valor instanceof String) {
                        String valorAux = ((String) valor);
                        objetoPaiAux.setCd(valorAux);
                        this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "String");
                        this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                                new BoletadorException(msg));
                    }
                    break;
                default:
                    // Any name other than cd is reported as unmapped.
                    msg = geraLogCampoNaoMapeado(campo);
                    this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                            new BoletadorException(msg));
            }
        } else {
            msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.Swap.Guar");
            this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
                    new BoletadorException(msg));
        }
    }

    /**
     * Cria o cache para a classe de dados, com os campos {cd}.
     *
     * @return
     */
    @Override
    public String[] getCampos() {
        // The array is held in a local while it is stored and returned, so a collection cannot
        // make this return null.
        String[] resultado = this.campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            this.campos = new WeakReference<String[]>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        // @formatter:off
        String[] campos = new String[] { CD, };
        // @formatter:on
        return campos;
    }

    /**
     * Retorna a classe de cada campo de dados do objeto:{@link Guar}, 
     * para o uso da funcao: setAtributo
     *
     * @param campo
     * @return
     */
    @Override
    public String getClasseCampo(String campo) {
        // Each name here must match the case in setAtributo. Unknown names return null, and a null
        // name throws.
        switch (campo) {
            case CD:
                return CD_CLASSE;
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
        return "BalForSubAcctBrDataSwapGuarFactory";
    }

}
