/*
 * Fills UpdateType2Choice objects, whose two alternatives are a StatementUpdateType1Code under
 * "cd" and a GenericIdentification20 under "prtry". setAtributo checks that the parent is an
 * UpdateType2Choice and that the value has the key's class, calls the setter and logs the result
 * through callbackLog. isChoice and getAlternativas flag the pair as alternatives for callers,
 * while getCampos and getClasseCampo list the keys and their value classes. callbackLog and
 * mapCache start null, so setLog and setMapCache must be called before setAtributo and
 * getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.StatementUpdateType1Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.UpdateType2Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateType2ChoiceFactory implements
		IXmlObjetoFactory<UpdateType2Choice> {
	private static final String UPDATETYPE2CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.UpdateType2Choice";
	private static final String CD = "cd";
	private static final String PRTRY = "prtry";
	/**
	 * getClasseCampo returns this for "cd", so the value to build is a StatementUpdateType1Code,
	 * not a general code type.
	 */
	private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.StatementUpdateType1Code";
	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";
	private static final Logger log = LoggerFactory
			.getLogger(UpdateType2Choice.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * The key array is held through a weak reference, so it can be collected and then recreated on
	 * the next getCampos call.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(final Integer linha, final String aba,
			final Object objetoPai, final String campo, final Object valor) {
		// A wrong parent type is reported once as an error and leaves every field untouched.
		if(objetoPai instanceof UpdateType2Choice)
		{
			final UpdateType2Choice objetoPaiAux = (UpdateType2Choice) objetoPai;
			// Case-sensitive string switch; a null campo throws NullPointerException instead of
			// being logged.
			switch (campo) {
			
			case CD:
				// A null valor or a value of another class is logged as an error and the current
				// cd stays as it was.
				if (valor instanceof StatementUpdateType1Code) {
					final StatementUpdateType1Code valorAux = (StatementUpdateType1Code) valor;
					objetoPaiAux.setCd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					final String msg = this.geraLogValorCampoOutroTipo(valor, "StatementUpdateType1Code");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
				}
				break;
				
			// Choosing prtry does not reset cd, so an object can end up with both alternatives
			// filled if both keys are sent.
			case PRTRY:
				if (valor instanceof GenericIdentification20) {
					final GenericIdentification20 valorAux = (GenericIdentification20) valor;
					objetoPaiAux.setPrtry((valorAux));
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					final String msg = this.geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
				}
				break;		
			// Any key other than "cd" or "prtry", such as "CD", is logged as an unmapped field.
			default:
				final String msg = this.geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		}
		else
		{
			final String msg = this.geraLogCampoDeOutroTipo(objetoPai, "UpdateType2Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return UPDATETYPE2CHOICE;
	}

	@Override
	public UpdateType2Choice getInstance(final Integer linha, final String aba,
			final Object objetoPai, final String campo, final Object valor) {
		// The new object is handed to mapCache together with the linha, aba, objetoPai, campo and
		// valor context. What comes back is cast and returned in its place.
		final UpdateType2Choice newInstance = new UpdateType2Choice();
		return (UpdateType2Choice) mapCache.getInstance(linha, aba, objetoPai,
				campo, valor, newInstance);
	}

	
	@Override
	public String[] getAlternativas(final String campo) {
		// Forwards the key to getAlternativasAux and returns its result unchanged.
		return getAlternativasAux(campo);
	}

	@Override
	public boolean isChoice() {
		return true;
	}

	
	@Override
	public String[] getCampos() {
		// The reference is read once into a local, so the array cannot be collected between the
		// check and the return. Callers share that same array while it is cached.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { CD, PRTRY };
	}

	@Override
	public String getClasseCampo(final String campo) {
		// For example, "cd" gives the StatementUpdateType1Code name and "x" gives null. A null
		// campo throws NullPointerException.
		switch (campo) {
        
		case CD:
			return CD_CLASSE;
		case PRTRY:
			return PRTRY_CLASSE;
		default:
			return null;
		}
	}

	@Override
	public ICallbackLog getLog() {
		return callbackLog;
	}

	@Override
	public void setLog(final ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return mapCache;
	}

	@Override
	public void setMapCache(final IMapCache mapCache) {
		this.mapCache = mapCache;
	}

	@Override
	public String toString() {
		return "UpdateType2ChoiceFactory";
	}

	
}
