/*
 * Fills BrkrType.RebaVl objects, whose only supported field is amt, holding an
 * ActiveOrHistoricCurrencyAnd13DecimalAmount. setAtributo checks the parent and value types and
 * reports the result through ICallbackLog instead of throwing. getCampos and getClasseCampo expose
 * the one field and its class name to the generic builder, and getInstance passes a new RebaVl
 * through IMapCache. setLog and setMapCache need to run before setAtributo or getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BrkrType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrkrTypeRebaVlFactory implements IXmlObjetoFactory<BrkrType.RebaVl> {

	private static final String BRKRTYPE_REBAVL = "br.com.anbima.balanceforsubaccountbrazil.BrkrType.RebaVl";

	private static final String AMT = "amt";

	/**
	 * Fully qualified name returned by getClasseCampo for amt; it must stay in step with the type
	 * checked in setAtributo.
	 */
	private static final String AMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount";

	private static final Logger log = LoggerFactory.getLogger(BrkrType.RebaVl.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	private Reference<String[]> campos = new WeakReference<String[]>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof BrkrType.RebaVl) {
			BrkrType.RebaVl objetoPaiAux = (BrkrType.RebaVl) objetoPai;
			// A null campo makes this switch throw NullPointerException instead of reaching the
			// unmapped-field branch.
			switch (campo) {
			case AMT:
				// Subclasses of the amount type also pass this check; a null value fails it and is
				// reported as a type error.
				if (valor instanceof ActiveOrHistoricCurrencyAnd13DecimalAmount) {
					ActiveOrHistoricCurrencyAnd13DecimalAmount valorAux = (ActiveOrHistoricCurrencyAnd13DecimalAmount) valor;
					objetoPaiAux.setAmt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "ActiveOrHistoricCurrencyAnd13DecimalAmount");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		} else {
			// Also reached for a null parent, since instanceof is false for null.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BrkrType.RebaVl");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return BRKRTYPE_REBAVL;
	}

	@Override
	public BrkrType.RebaVl getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		BrkrType.RebaVl newInstance = new BrkrType.RebaVl();
		// The cache's result, cast back to RebaVl, is what is returned; a result of another type
		// throws ClassCastException here.
		return (BrkrType.RebaVl) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		// Builds a new one-element array on each call; getCampos keeps it only through a weak
		// reference.
		return new String[] { AMT };
	}

	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
		case AMT:
			return AMT_CLASSE;
		default:
			return null;
		}
	}

	@Override
	public ICallbackLog getLog() {
		return callbackLog;
	}

	@Override
	public void setLog(ICallbackLog log) {
		callbackLog = log;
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
		return "BrkrTypeRebaVlFactory";
	}
}
