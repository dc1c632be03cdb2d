/*
 * Fills YieldedOrValueType1Choice objects through one mapped key, "valTp", which must hold a
 * PriceValueType1Code. setAtributo type-checks the parent and the value, calls setValTp and logs
 * each outcome via callbackLog. getCampos and getClasseCampo expose that single key and its class
 * name, and getInstance passes a fresh object to mapCache. Unlike the other choice factories in
 * this set, it does not override isChoice or getAlternativas. setLog and setMapCache must be
 * called before setAtributo and getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.PriceValueType1Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.YieldedOrValueType1Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YieldedOrValueType1ChoiceFactory implements
		IXmlObjetoFactory<YieldedOrValueType1Choice> {
	/**
	 * Returned by getNome as the fully qualified name of the produced type.
	 */
	private static final String YIELDEDORVALUETYPE1CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.YieldedOrValueType1Choice";
	/**
	 * The only key setAtributo accepts. Matching is case-sensitive, so "valtp" is reported as
	 * unmapped.
	 */
	private static final String VALTP = "valTp";
	private static final String VALTP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceValueType1Code";
	/**
	 * Logs under the model class name rather than the factory's.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(YieldedOrValueType1Choice.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * Holds the one-element key list weakly; getCampos recreates it after the collector clears it.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(final Integer linha, final String aba,
			final Object objetoPai, final String campo, final Object valor) {
		// A parent of another type logs a single error and nothing is set.
		if(objetoPai instanceof YieldedOrValueType1Choice)
		{
			final YieldedOrValueType1Choice objetoPaiAux = (YieldedOrValueType1Choice) objetoPai;
			// A null campo throws NullPointerException from this string switch before any logging.
			switch (campo) {
			
			case VALTP:
				// A null valor fails this check and is logged as an error, leaving valTp
				// unchanged.
				if (valor instanceof PriceValueType1Code) {
					final PriceValueType1Code valorAux = (PriceValueType1Code) valor;
					objetoPaiAux.setValTp(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					final String msg = this.geraLogValorCampoOutroTipo(valor, "PriceValueType1Code");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
				}
				break;
				
				
			
			// Every key except "valTp" lands here and is logged as an unmapped field.
			default:
				final String msg = this.geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		}
		else
		{
			final String msg = this.geraLogCampoDeOutroTipo(objetoPai, "YieldedOrValueType1Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return YIELDEDORVALUETYPE1CHOICE;
	}

	@Override
	public YieldedOrValueType1Choice getInstance(final Integer linha,
			final String aba, final Object objetoPai, final String campo,
			final Object valor) {
		// The caller gets mapCache.getInstance's result cast to YieldedOrValueType1Choice, not
		// necessarily this new object.
		final YieldedOrValueType1Choice newInstance = new YieldedOrValueType1Choice();
		return (YieldedOrValueType1Choice) mapCache.getInstance(linha, aba,
				objetoPai, campo, valor, newInstance);
	}

	
	@Override
	public String[] getCampos() {
		// The local reference keeps the array alive until it is returned, and callers share it
		// while it is cached. For example, the array is {"valTp"}, of length 1.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { VALTP };
	}

	@Override
	public String getClasseCampo(final String campo) {
		// "valTp" gives the PriceValueType1Code class name and any other key gives null. A null
		// campo throws NullPointerException.
		switch (campo) {
		
		case VALTP:
			return VALTP_CLASSE;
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
		return "YieldedOrValueType1ChoiceFactory";
	}

	
}
