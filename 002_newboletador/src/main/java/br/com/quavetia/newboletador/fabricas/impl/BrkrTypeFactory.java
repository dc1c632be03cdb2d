/*
 * Populates BrkrType objects one named field at a time for a generic builder that works through
 * IXmlObjetoFactory. setAtributo checks that the parent is a BrkrType and that the value has the
 * field's type, then calls the matching setter. Every outcome, success or failure, goes to the
 * injected ICallbackLog instead of being thrown. getCampos and getClasseCampo describe the three
 * supported keys and their class names, and getInstance hands a new BrkrType to the shared
 * IMapCache. setLog and setMapCache must be called first, because setAtributo and getInstance use
 * those fields without a null check.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BrkrType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrkrTypeFactory implements IXmlObjetoFactory<BrkrType> {

	private static final String BRKRTYPE = "br.com.anbima.balanceforsubaccountbrazil.BrkrType";

	private static final String BRKRPDVL = "brkrPdVl";

	private static final String MKTIDRCD = "mktIdrCd";

	private static final String REBAVL = "rebaVl";

	private static final String BRKRPDVL_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BrkrType.BrkrPdVl";

	private static final String MKTIDRCD_CLASSE = "java.lang.String";

	private static final String REBAVL_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BrkrType.RebaVl";

	/**
	 * Named after BrkrType rather than this factory, so log lines from here appear under the bound
	 * type's logger.
	 */
	private static final Logger log = LoggerFactory.getLogger(BrkrType.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * Starts empty; getCampos fills it on first call and builds a new array whenever the garbage
	 * collector has cleared the weak reference.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		if (objetoPai instanceof BrkrType) {
			BrkrType objetoPaiAux = (BrkrType) objetoPai;
			// Switching on a String throws NullPointerException when campo is null, before any
			// callback is reached.
			switch (campo) {
			case BRKRPDVL:
				// instanceof is false for null, so a null value is logged as a type error and the
				// field keeps its previous value.
				if (valor instanceof BrkrType.BrkrPdVl) {
					BrkrType.BrkrPdVl valorAux = (BrkrType.BrkrPdVl) valor;
					objetoPaiAux.setBrkrPdVl(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "BrkrType.BrkrPdVl");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case MKTIDRCD:
				if (valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setMktIdrCd(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "String");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case REBAVL:
				if (valor instanceof BrkrType.RebaVl) {
					BrkrType.RebaVl valorAux = (BrkrType.RebaVl) valor;
					objetoPaiAux.setRebaVl(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "BrkrType.RebaVl");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Keys outside getCampos end here as unmapped fields, including case mismatches such
			// as "MktIdrCd".
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BrkrType");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return BRKRTYPE;
	}

	@Override
	public BrkrType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		BrkrType newInstance = new BrkrType();
		// The object returned by the cache, not necessarily newInstance, is what the caller gets;
		// if it is not a BrkrType the cast throws ClassCastException.
		return (BrkrType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// While the weak reference holds, every caller gets the same array instance, so changing
		// its elements would affect later callers.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { BRKRPDVL, MKTIDRCD, REBAVL };
	}

	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
		case BRKRPDVL:
			return BRKRPDVL_CLASSE;
		case MKTIDRCD:
			return MKTIDRCD_CLASSE;
		case REBAVL:
			return REBAVL_CLASSE;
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
		return "BrkrTypeFactory";
	}
}
