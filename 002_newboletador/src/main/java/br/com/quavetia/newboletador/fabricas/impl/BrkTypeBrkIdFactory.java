/*
 * Builds and fills BrkId objects, the identification entries of BrkType. The fields are
 * brkfSvcrTp, brkr, id, prtry and transactionNb. getInstance lets the shared IMapCache choose the
 * returned instance. setAtributo type-checks each value before storing it and logs the result
 * through ICallbackLog. brkr is the only list-valued field: values are appended to it, indexOf
 * finds their position, and isDentroArray marks it as repeating. Both setMapCache and setLog must
 * run first, since mapCache and callbackLog start null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BrkType.BrkId;
import br.com.anbima.balanceforsubaccountbrazil.BrkrType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrkTypeBrkIdFactory implements IXmlObjetoFactory<BrkId> {
    // STATIC VARS
    private static final String BRKTYPE_BRKID = "br.com.anbima.balanceforsubaccountbrazil.BrkType.BrkId";

    // STATIC FIELDS
    private static final String BRKFSVCRTP = "brkfSvcrTp";
    private static final String BRKR = "brkr";
    private static final String ID = "id";
    private static final String PRTRY = "prtry";
    private static final String TRANSACTIONNB = "transactionNb";

    // STATIC CLASSES
    private static final String BRKFSVCRTP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BrkType.BrkId.BrkfSvcrTp";
    private static final String BRKR_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BrkrType";
    private static final String ID_CLASSE = "java.lang.String";
    private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";
    private static final String TRANSACTIONNB_CLASSE = "java.math.BigDecimal";

    // STATIC LOGS
    private static final Logger log = LoggerFactory.getLogger(BrkId.class);

    // FIELDS
    private IMapCache mapCache;
    private ICallbackLog callbackLog;

    // TRANSIENTS
    private Reference<String[]> campos = new WeakReference<String[]>(null);

    @Override
    public String getNome() {
        return BRKTYPE_BRKID;
    }

    @Override
    public BrkId getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        BrkId newInstance = new BrkId();
        // A fresh BrkId is offered to the cache on every call. Whether that instance or one the
        // cache already holds comes back is decided by mapCache, and the cast requires it to be a
        // BrkId.
        return (BrkId) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        if (objetoPai instanceof BrkId) {

            // mudar linha abaixo se problema de multiplicidade --> minOccurs=0/maxOccurs=1
            BrkId objetoPaiAux = (BrkId) objetoPai;
            String msg;
            // A null campo throws NullPointerException in this switch. Each case accepts only its
            // exact value type; anything else, including null, is logged as an error and the field
            // is not written.
            switch (campo) {
                case BRKFSVCRTP:
                    if (valor instanceof BrkId.BrkfSvcrTp) {
                        BrkId.BrkfSvcrTp valorAux = (BrkId.BrkfSvcrTp) valor;

                        objetoPaiAux.setBrkfSvcrTp(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        // The nested class BrkId.BrkfSvcrTp is the type that
                        // BrkTypeBrkIdBrkfSvcrTpFactory produces. A value built by that factory
                        // therefore passes this check.
                        msg = geraLogValorCampoOutroTipo(valor, "BrkType.BrkId.BrkfSvcrTp");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case BRKR:
                    if (valor instanceof BrkrType) {
                        BrkrType valorAux = (BrkrType) valor;

                        // brkr is a list, so values are appended rather than replaced. The
                        // contains check, which compares with equals, keeps a repeated value from
                        // being added twice, but the success is still logged.
                        if (!objetoPaiAux.getBrkr().contains(valorAux))
                            objetoPaiAux.getBrkr().add(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "BrkrType");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case ID:
                    if (valor instanceof String) {
                        String valorAux = (String) valor;

                        objetoPaiAux.setId(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "String");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case PRTRY:
                    if (valor instanceof GenericIdentification20) {
                        GenericIdentification20 valorAux = (GenericIdentification20) valor;

                        objetoPaiAux.setPrtry(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                case TRANSACTIONNB:
                    if (valor instanceof BigDecimal) {
                        BigDecimal valorAux = (BigDecimal) valor;

                        objetoPaiAux.setTransactionNb(valorAux);
                        callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
                    } else {
                        // transactionNb must already be a BigDecimal. A numeric String such as
                        // "12" or a Long is rejected here, not converted.
                        msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
                        callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
                    }
                    break;
                default:
                    msg = geraLogCampoNaoMapeado(campo);
                    callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }

        } else {
            // Any other parent type, or null, leaves everything unchanged; only the mismatch is
            // logged.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "BrkType.BrkId");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String[] getCampos() {
        // The array is cached weakly and rebuilt by getCamposAux once it has been collected.
        // Callers share the same array while it is still reachable.
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<String[]>(resultado);
        }

        return resultado;
    }

    private String[] getCamposAux() {
        // The order of the names here is the order getCampos reports.
        return new String[] { BRKFSVCRTP, BRKR, ID, PRTRY, TRANSACTIONNB };
    }

    @Override
    public String getClasseCampo(String campo) {
        // Gives the fully qualified class name each field expects. Unknown names return null; a
        // null campo throws NullPointerException.
        switch (campo) {
            case BRKFSVCRTP:
                return BRKFSVCRTP_CLASSE;
            case BRKR:
                return BRKR_CLASSE;
            case ID:
                return ID_CLASSE;
            case PRTRY:
                return PRTRY_CLASSE;
            case TRANSACTIONNB:
                return TRANSACTIONNB_CLASSE;
            default:
                return null;
        }
    }

    @Override
    public int indexOf(Object objetoPai, String campo, Object valor) {
        // The result stays -1 unless the parent is a BrkId, campo is "brkr" and valor is a
        // BrkrType. Other fields are not list-valued, so they always give -1.
        int result = -1;

        if (objetoPai instanceof BrkId) {
            BrkId objetoPaiAux = (BrkId) objetoPai;

            switch (campo) {
                case BRKR:
                    if (valor instanceof BrkrType) {
                        BrkrType valorAux = (BrkrType) valor;

                        // This is List.indexOf, so it finds the first equal element. For a brkr
                        // list [a, b] and valor b, the result is 1; for a value that is not in the
                        // list, it is -1.
                        result = objetoPaiAux.getBrkr().indexOf(valorAux);
                    }
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    @Override
    public boolean isDentroArray(String campo) {
        // Only "brkr" reports true, matching the single list field that setAtributo appends to and
        // indexOf searches. A null campo throws NullPointerException.
        boolean result = false;

        switch (campo) {
            case BRKR:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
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
        return "BrkTypeBrkIdFactory";
    }

}
