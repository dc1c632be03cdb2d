/*
 * Populates a semt.003.001 PartyIdentification36Choice, a choice type with two alternatives:
 * anyBIC as a String and prtryId as a GenericIdentification19. The loader asks getCampos and
 * getClasseCampo what to expect and obtains the object through the shared map cache with
 * getInstance. It then feeds values to setAtributo, which checks each value's type before calling
 * the matching setter. Results are reported through the injected callback log rather than returned
 * or thrown, so setLog and setMapCache must be called first.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19;
import iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification36Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartyIdentification36ChoiceFactory implements IXmlObjetoFactory<PartyIdentification36Choice> {

	private static final String PARTYIDENTIFICATION36CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification36Choice";
	private static final String ANYBIC = "anyBIC";
	private static final String PRTRYID = "prtryId";
	private static final String ANYBIC_CLASSE = "java.lang.String";
	private static final String PRTRYID_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19";
	private static final Logger log = LoggerFactory.getLogger(PartyIdentification36Choice.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * A weak holder, so the two-name array can be collected and is rebuilt on the next getCampos
	 * call.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	/**
	 * Each call sets at most one alternative, and nothing in this method clears the other one.
	 * Setting anyBIC after prtryId therefore leaves both assigned on the object.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof PartyIdentification36Choice) {
			PartyIdentification36Choice objetoPaiAux = (PartyIdentification36Choice) objetoPai;
			switch (campo) {
			case ANYBIC:
				// A null or non-String value, such as an Integer, logs a type error naming String
				// and leaves anyBIC untouched.
				if (valor instanceof String) {
					String valorAux = (String) valor;

					objetoPaiAux.setAnyBIC(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);

				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
				break;
			case PRTRYID:
				if (valor instanceof GenericIdentification19) {
					GenericIdentification19 valorAux = (GenericIdentification19) valor;

					objetoPaiAux.setPrtryId(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);

				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification19");
					this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
				break;
			default:
				// Any name other than the two above, including a different casing such as
				// "AnyBIC", is logged as unmapped.
				String msg = geraLogCampoNaoMapeado(campo);
				this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;

			}

		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "PartyIdentification36Choice");
			this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

		}

	}

	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification36Choice";
	}

	@Override
	public PartyIdentification36Choice getInstance(Integer linha, String aba, Object objetoPai, String campo,
			Object valor) {
		PartyIdentification36Choice newInstance = new PartyIdentification36Choice();
		// The map cache decides what is returned, and its result is cast here, so an object of
		// another type fails with ClassCastException.
		return (PartyIdentification36Choice) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);

	}

	/**
	 * Marks this type as a choice so callers can ask getAlternativas for the competing fields.
	 */
	@Override
	public boolean isChoice() {
		return true;
	}

	@Override
	public String[] getAlternativas(String campo) {

		// The alternatives come from getAlternativasAux, which is not defined in this class.
		return getAlternativasAux(campo);
	}

	/**
	 * Returns the same array for as long as it stays reachable. A caller that changes its elements
	 * changes what later calls see, until the array is collected and rebuilt.
	 */
	@Override
	public String[] getCampos() {
		String[] resultado = this.campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			this.campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { ANYBIC, PRTRYID };
	}

	@Override
	public String getClasseCampo(String campo) {
		// A null campo throws NullPointerException from the String switch, and unknown names yield
		// null.
		switch (campo) {
		case ANYBIC:
			return ANYBIC_CLASSE;
		case PRTRYID:
			return PRTRYID_CLASSE;
		default:
			return null;

		}
	}

	@Override
	public ICallbackLog getLog() {
		return this.callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog) {
		// Every branch of setAtributo logs through this callback, so a null set here makes the
		// next setAtributo throw NullPointerException.
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache() {
		return this.mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache) {
		this.mapCache = mapCache;
	}

	@Override
	public String toString() {
		return "PartyIdentification36ChoiceFactory";
	}

}
