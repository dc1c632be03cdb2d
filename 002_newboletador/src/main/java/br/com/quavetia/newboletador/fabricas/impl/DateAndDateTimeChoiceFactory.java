/*
 * Fills DateAndDateTimeChoice objects, whose two alternatives, dt and dtTm, both take an
 * XMLGregorianCalendar. setAtributo checks that the parent is this type, selects the alternative
 * by name, checks the value's type and calls setDt or setDtTm, reporting each result to the
 * injected ICallbackLog. getInstance creates an empty object and returns whatever the injected
 * IMapCache gives back for it. getCampos and getClasseCampo describe the two fields to callers.
 * The log and cache must be injected before use, because both fields start null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.DateAndDateTimeChoice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateAndDateTimeChoiceFactory implements IXmlObjetoFactory<DateAndDateTimeChoice> {

    /**
     * Fully qualified model class name, returned by getNome.
     */
    private static final String DATEANDDATETIMECHOICE = DateAndDateTimeChoice.class.getName();
    private static final String DT = "dt";
    private static final String DTTM = "dtTm";

    /**
     * Both alternatives map to the same class name, so getClasseCampo alone cannot tell a date
     * from a date-time; only the field name tells them apart.
     */
    private static final String DT_CLASSE = XMLGregorianCalendar.class.getName();
    private static final String DTTM_CLASSE = XMLGregorianCalendar.class.getName();

    private static final Logger log = LoggerFactory.getLogger(DateAndDateTimeChoice.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * Weakly held cache of the field names, rebuilt by getCampos after collection.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * The value is checked only as an XMLGregorianCalendar, so a value holding a time is accepted
     * under dt and a date-only value under dtTm. A null valor is logged as a wrong type, and a
     * null campo throws NullPointerException from the switch. Example: campo "dtTm" with a
     * calendar calls setDtTm and logs OK.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

        if (objetoPai instanceof DateAndDateTimeChoice) {
            DateAndDateTimeChoice objetoPaiAux = (DateAndDateTimeChoice) objetoPai;
            String msg;
            switch (campo) {
			case DT:
				if (valor instanceof XMLGregorianCalendar) {
					XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
					objetoPaiAux.setDt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case DTTM:
				if (valor instanceof XMLGregorianCalendar) {
					XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
					objetoPaiAux.setDtTm(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Names other than "dt" and "dtTm" are reported through the callback rather than
			// thrown here.
			default:
                msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}

        } else {
            // Covers a null parent as well, since instanceof is false for null.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "DateAndDateTimeChoice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return DATEANDDATETIMECHOICE;
    }

    /**
     * The fresh object is offered to the cache on each call, and the cast assumes the cache
     * returns this type.
     */
    @Override
    public DateAndDateTimeChoice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        DateAndDateTimeChoice newInstance = new DateAndDateTimeChoice();
        return (DateAndDateTimeChoice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    @Override
    public String[] getAlternativas(String campo) {
        return getAlternativasAux(campo);
    }

    @Override
    public boolean isChoice() 
    {
        return true;
    }

    /**
     * Returns the shared array while it is still referenced; once collected, a new array with the
     * same two names is built.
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
        return new String[] { DT, DTTM };
    }

    /**
     * Returns null for unknown names, so callers must check the result.
     */
    @Override
    public String getClasseCampo(String campo) {
		switch (campo) {
		case DT:
			return DT_CLASSE;
		case DTTM:
			return DTTM_CLASSE;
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
        return DateAndDateTimeChoiceFactory.class.getSimpleName();
    }

}
