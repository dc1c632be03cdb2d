/*
 * Fills the Document root of the semt.003 model, whose only field, sctiesBalAcctgRpt, holds a
 * SecuritiesBalanceAccountingReportV04. setAtributo checks the parent's type, the field name and
 * the value's type before calling the setter, and reports each result to the injected
 * ICallbackLog. getInstance builds an empty Document and returns what the injected IMapCache gives
 * back for it. getCampos and getClasseCampo describe the single field. The log and cache must be
 * set before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentFactory implements IXmlObjetoFactory<Document> {

    /**
     * Fully qualified class name, returned by getNome.
     */
    private static final String DOCUMENT = Document.class.getName();
    private static final String SCTIESBALACCTGRPT = "sctiesBalAcctgRpt";

    private static final String SCTIESBALACCTGRPT_CLASSE = SecuritiesBalanceAccountingReportV04.class.getName();

    private static final Logger log = LoggerFactory.getLogger(Document.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * Field list kept through a weak reference and rebuilt by getCampos after collection.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * A null or wrongly typed valor is logged as an error and leaves the report unset. A null
     * campo throws NullPointerException from the switch.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

        if (objetoPai instanceof Document) {
            Document objetoPaiAux = (Document) objetoPai;
            String msg;
            switch (campo) {
			case SCTIESBALACCTGRPT:
				if (valor instanceof SecuritiesBalanceAccountingReportV04) {
					SecuritiesBalanceAccountingReportV04 valorAux = (SecuritiesBalanceAccountingReportV04) valor;
					objetoPaiAux.setSctiesBalAcctgRpt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					msg = geraLogValorCampoOutroTipo(valor, "SecuritiesBalanceAccountingReportV04");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Any other field name is reported through the callback, not thrown.
			default:
                msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}

        } else {
            // Also reached when the parent is null.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "Document");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return DOCUMENT;
    }

    /**
     * A fresh Document is created on every call; the cast assumes the cache returns a Document.
     */
    @Override
    public Document getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        Document newInstance = new Document();
        return (Document) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    /**
     * Returns the shared array while it is still referenced.
     */
    @Override
    public String[] getCampos() {
        String[] resultado = campos.get();
        if (resultado == null) {
            resultado = getCamposAux();
            campos = new WeakReference<>(resultado);
        }
        return resultado;
    }

    private String[] getCamposAux() {
        return new String[] { SCTIESBALACCTGRPT };
    }

    /**
     * Null for any unknown name.
     */
    @Override
    public String getClasseCampo(String campo) {
		switch (campo) {
		case SCTIESBALACCTGRPT:
			return SCTIESBALACCTGRPT_CLASSE;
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
        return DocumentFactory.class.getSimpleName();
    }

}
