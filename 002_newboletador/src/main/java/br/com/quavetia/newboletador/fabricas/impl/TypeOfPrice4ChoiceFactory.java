/*
 * Fills TypeOfPrice4Choice objects, a choice between a TypeOfPrice11Code under "cd" and a
 * GenericIdentification20 under "prtry". setAtributo type-checks the parent and the value, calls
 * the matching setter and reports each outcome through callbackLog. getCampos, getClasseCampo,
 * isChoice and getAlternativas tell callers which keys exist, what class each takes, and that the
 * keys are alternatives. getInstance passes a fresh object to mapCache, so setMapCache must come
 * first, as setLog must before setAtributo.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice4Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TypeOfPrice4ChoiceFactory implements
		IXmlObjetoFactory<TypeOfPrice4Choice> {
	private static final String TYPEOFPRICE4CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice4Choice";
	private static final String CD = "cd";
	private static final String PRTRY = "prtry";
	/**
	 * These are the class names getClasseCampo returns, and they differ per key. Callers therefore
	 * build a different value type depending on which alternative is chosen.
	 */
	private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code";
	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";
	private static final Logger log = LoggerFactory
			.getLogger(TypeOfPrice4Choice.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Weakly held field list that getCampos rebuilds whenever the collector has cleared it.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(final Integer linha, final String aba,
			final Object objetoPai, final String campo, final Object valor) {
		// A parent of any other type logs one error and sets nothing.
		if(objetoPai instanceof TypeOfPrice4Choice)
		{
			final TypeOfPrice4Choice objetoPaiAux = (TypeOfPrice4Choice) objetoPai;
			// Setting one alternative does not clear the other, so calling with "cd" and then
			// "prtry" leaves both set on the same object. A null campo throws NullPointerException
			// here.
			switch (campo) {
			
			case CD:
				// A null valor fails instanceof and is logged as an error, so an existing code
				// cannot be cleared through this path.
				if (valor instanceof TypeOfPrice11Code) {
					final TypeOfPrice11Code valorAux = (TypeOfPrice11Code) valor;
					objetoPaiAux.setCd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					final String msg = this.geraLogValorCampoOutroTipo(valor, "TypeOfPrice11Code");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
				}
				break;
				
			case PRTRY:
				if (valor instanceof GenericIdentification20) {
					final GenericIdentification20 valorAux = (GenericIdentification20) valor;
					objetoPaiAux.setPrtry(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					final String msg = this.geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
				}
				break;
			
			// Unknown keys such as "Cd" are logged as unmapped, because matching is
			// case-sensitive.
			default:
				final String msg = this.geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		}
		else
		{
			final String msg = this.geraLogCampoDeOutroTipo(objetoPai, "TypeOfPrice4Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return TYPEOFPRICE4CHOICE;
	}

	@Override
	public TypeOfPrice4Choice getInstance(final Integer linha,
			final String aba, final Object objetoPai, final String campo,
			final Object valor) {
		// The caller receives mapCache.getInstance's result cast to TypeOfPrice4Choice, not
		// necessarily the object built on this line.
		final TypeOfPrice4Choice newInstance = new TypeOfPrice4Choice();
		return (TypeOfPrice4Choice) mapCache.getInstance(linha, aba, objetoPai,
				campo, valor, newInstance);
	}

	
	@Override
	public String[] getAlternativas(final String campo) {
		// Returns getAlternativasAux's answer for the same key unchanged. Together with isChoice
		// returning true, this marks cd and prtry as alternatives.
		return getAlternativasAux(campo);
	}

	@Override
	public boolean isChoice() {
		return true;
	}

	@Override
	public String[] getCampos() {
		// The local copy keeps the array strongly reachable until it is returned.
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
		// For example, "prtry" gives the GenericIdentification20 name and any other key gives
		// null. A null campo throws NullPointerException.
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
		return "TypeOfPrice4ChoiceFactory";
	}

	
}
