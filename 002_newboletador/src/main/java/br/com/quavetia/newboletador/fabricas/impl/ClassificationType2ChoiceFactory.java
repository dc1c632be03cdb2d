/*
 * Fills ClassificationType2Choice objects from the semt.003 model one field at a time. setAtributo
 * checks the parent's type, dispatches on the field name, checks the value's type and then calls
 * the matching setter, reporting each outcome to the injected ICallbackLog. getInstance builds an
 * empty object and passes it to the injected IMapCache, and the object the cache returns is the
 * one used. getCampos and getClasseCampo give the two field names and the class expected for each.
 * setLog and setMapCache must be called before setAtributo or getInstance, because both fields
 * start null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ClassificationType2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassificationType2ChoiceFactory implements IXmlObjetoFactory<ClassificationType2Choice> {

    /**
     * Resolves to iso.std.iso._20022.tech.xsd.semt_003_001.ClassificationType2Choice, which
     * getNome returns.
     */
    private static final String CLASSIFICATIONTYPE2CHOICE = ClassificationType2Choice.class.getName();
    /**
     * The switch statements below need these as compile-time constants, so they stay static final
     * literals.
     */
    private static final String ALTRNCLSSFCTN = "altrnClssfctn";
    private static final String CLSSFCTNFININSTRM = "clssfctnFinInstrm";

    /**
     * Class names reported by getClasseCampo; each must match the instanceof check for the same
     * field in setAtributo.
     */
    private static final String ALTRNCLSSFCTN_CLASSE = GenericIdentification19.class.getName();
    private static final String CLSSFCTNFININSTRM_CLASSE = String.class.getName();

    private static final Logger log = LoggerFactory.getLogger(ClassificationType2Choice.class);
    private ICallbackLog callbackLog;
    private IMapCache mapCache;
    /**
     * Field list held weakly, so the garbage collector may drop it and getCampos rebuilds it on
     * demand.
     */
    private Reference<String[]> campos = new WeakReference<>(null);

    /**
     * A null valor fails every instanceof test and is logged as a wrong type, so this method
     * cannot clear a field. A null campo makes the switch throw NullPointerException. Setting one
     * alternative does not clear the other. Example: campo "clssfctnFinInstrm" with a String calls
     * setClssfctnFinInstrm and logs OK, while an Integer logs an error and leaves the object
     * unchanged.
     */
    @Override
    public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

        if (objetoPai instanceof ClassificationType2Choice) {
            ClassificationType2Choice objetoPaiAux = (ClassificationType2Choice) objetoPai;
            String msg;
            switch (campo) {
			case ALTRNCLSSFCTN:
				if (valor instanceof GenericIdentification19) {
					GenericIdentification19 valorAux = (GenericIdentification19) valor;
					objetoPaiAux.setAltrnClssfctn(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification19");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case CLSSFCTNFININSTRM:
				if (valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setClssfctnFinInstrm(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Any name outside the two constants ends here; the exception is handed to the log
			// callback, not thrown by this method.
			default:
                msg = geraLogCampoNaoMapeado(campo);
                callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}

        } else {
            // A parent of another type, including null, is only reported and nothing is set.
            String msg = geraLogCampoDeOutroTipo(objetoPai, "ClassificationType2Choice");
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
        }
    }

    @Override
    public String getNome() {
        return CLASSIFICATIONTYPE2CHOICE;
    }

    /**
     * A new empty object is built on every call, whatever the cache returns, and the cast trusts
     * the cache to return a ClassificationType2Choice.
     */
    @Override
    public ClassificationType2Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
        ClassificationType2Choice newInstance = new ClassificationType2Choice();
        return (ClassificationType2Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
    }

    /**
     * Delegates to the helper inherited from IXmlObjetoFactory.
     */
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
     * While the weak reference holds the array, every call returns that same instance, so changing
     * its elements affects later callers.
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
        return new String[] { ALTRNCLSSFCTN, CLSSFCTNFININSTRM };
    }

    /**
     * Unknown names give null; a null campo throws from the switch.
     */
    @Override
    public String getClasseCampo(String campo) {
		switch (campo) {
		case ALTRNCLSSFCTN:
			return ALTRNCLSSFCTN_CLASSE;
		case CLSSFCTNFININSTRM:
			return CLSSFCTNFININSTRM_CLASSE;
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
        return ClassificationType2ChoiceFactory.class.getSimpleName();
    }

}
