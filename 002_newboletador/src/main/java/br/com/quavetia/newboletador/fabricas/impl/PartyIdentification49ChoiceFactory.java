/*
 * Populates a semt.003.001 PartyIdentification49Choice, a choice type with three alternatives:
 * anyBIC as a String, nmAndAdr as a NameAndAddress5 and prtryId as a GenericIdentification19.
 * Callers learn the fields and their classes from getCampos and getClasseCampo and obtain the
 * object through the shared map cache with getInstance. They then pass values to setAtributo,
 * which checks the value's type before calling the setter. Every outcome is reported through the
 * injected callback log instead of being thrown, so setLog and setMapCache must be set before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19;
import iso.std.iso._20022.tech.xsd.semt_003_001.NameAndAddress5;
import iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification49Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartyIdentification49ChoiceFactory implements IXmlObjetoFactory<PartyIdentification49Choice> {

	private static final String PARTYIDENTIFICATION49CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification49Choice";
	private static final String ANYBIC = "anyBIC";
	private static final String NMANDADR = "nmAndAdr";
	private static final String PRTRYID = "prtryId";
	private static final String ANYBIC_CLASSE = "java.lang.String";
	private static final String NMANDADR_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.NameAndAddress5";
	private static final String PRTRYID_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19";
	/**
	 * The logger is named after the XML class being populated rather than this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(PartyIdentification49Choice.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Weak holder for the three field names, rebuilt by getCampos after collection.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	/**
	 * Only one field is set per call, and this method clears none of the others, so keeping to a
	 * single alternative is left to the caller. Example: nmAndAdr with a NameAndAddress5 calls
	 * setNmAndAdr and logOK, while nmAndAdr with a String logs a type error naming
	 * NameAndAddress5.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof PartyIdentification49Choice) {
			PartyIdentification49Choice objetoPaiAux = (PartyIdentification49Choice) objetoPai;
			// Matching is exact and case-sensitive, and a null campo throws NullPointerException
			// from the String switch.
			switch (campo) {
			case ANYBIC:
				if (valor instanceof String) {
					String valorAux = (String) valor;

					objetoPaiAux.setAnyBIC(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);

				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
				break;
			case NMANDADR:
				// Nested values arrive as finished objects, so a NameAndAddress5 must be built
				// before it is assigned here. A null value fails this check and is logged as a
				// type error.
				if (valor instanceof NameAndAddress5) {
					NameAndAddress5 valorAux = (NameAndAddress5) valor;

					objetoPaiAux.setNmAndAdr(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);

				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "NameAndAddress5");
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
				// Any other name, for example a miscased "AnyBIC", is logged as unmapped and the
				// parent is left unchanged.
				String msg = geraLogCampoNaoMapeado(campo);
				this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;

			}

		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "PartyIdentification49Choice");
			this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

		}

	}

	@Override
	public String getNome() {
		return "iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification49Choice";
	}

	@Override
	public PartyIdentification49Choice getInstance(Integer linha, String aba, Object objetoPai, String campo,
			Object valor) {
		PartyIdentification49Choice newInstance = new PartyIdentification49Choice();
		// Offers a fresh instance with its row, sheet and field context to the map cache and casts
		// the cache's answer, so a result of another type raises ClassCastException.
		return (PartyIdentification49Choice) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);

	}

	/**
	 * Identifies this type as a choice, which tells callers to consult getAlternativas for the
	 * competing fields.
	 */
	@Override
	public boolean isChoice() {
		return true;
	}

	@Override
	public String[] getAlternativas(String campo) {

		// The answer comes from getAlternativasAux, which this class does not define.
		return getAlternativasAux(campo);
	}

	@Override
	public String[] getCampos() {
		// Rebuilds the list after it has been collected; the local reference keeps it alive until
		// the return.
		String[] resultado = this.campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			this.campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		// The names come back in this order: anyBIC, nmAndAdr, prtryId. The array is shared while
		// reachable, so editing it alters later results.
		return new String[] { ANYBIC, NMANDADR, PRTRYID };
	}

	@Override
	public String getClasseCampo(String campo) {
		// Returns the fully qualified class for each of the three names and null for anything
		// else.
		switch (campo) {
		case ANYBIC:
			return ANYBIC_CLASSE;
		case NMANDADR:
			return NMANDADR_CLASSE;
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
		// Every setAtributo path logs through this callback, so passing null here makes the next
		// setAtributo throw NullPointerException.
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
		return "PartyIdentification49ChoiceFactory";
	}

}
