/*
 * Fills PositionType.Indx objects. setAtributo checks that the parent is an Indx and that the
 * value has the type its field needs, then calls setPrtry or setRt and reports the result through
 * callbackLog. callbackLog receives errors as BoletadorException objects rather than having them
 * thrown. getCampos lists the two keys, prtry and rt, and getClasseCampo names the class each one
 * expects, so a caller can build the value first. getInstance hands a new Indx to mapCache and
 * returns what the cache gives back; callbackLog and mapCache must be injected first.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.PositionType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PositionTypeIndxFactory implements IXmlObjetoFactory<PositionType.Indx> {

	private static final String POSITIONTYPE_INDX = "br.com.anbima.balanceforsubaccountbrazil.PositionType.Indx";

	/**
	 * Keys compared with equals by the String switches; prtry expects GenericIdentification19 and
	 * rt expects BigDecimal.
	 */
	private static final String PRTRY = "prtry";
	private static final String RT = "rt";

	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19";
	private static final String RT_CLASSE = "java.math.BigDecimal";

	private static final Logger log = LoggerFactory.getLogger(PositionType.Indx.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * Weakly held key array; getCampos rebuilds it whenever it has been collected.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@SuppressWarnings("incomplete-switch")
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		// A null or foreign parent is only logged; no field is touched and campo is not examined.
		if (objetoPai instanceof PositionType.Indx) {
			PositionType.Indx objetoPaiAux = (PositionType.Indx) objetoPai;

			switch (campo) {
			case PRTRY:
				if (valor instanceof GenericIdentification19) {
					GenericIdentification19 valorAux = (GenericIdentification19) valor;
					objetoPaiAux.setPrtry(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification19");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case RT:
				// A null value fails this check and is logged as the wrong type; e.g. rt with new
				// BigDecimal("0.75") calls setRt with 0.75 and logs OK, while rt with a Double
				// 0.75 is logged as an error and rt keeps its previous value.
				if (valor instanceof BigDecimal) {
					BigDecimal valorAux = (BigDecimal) valor;
					objetoPaiAux.setRt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Unknown keys are logged as unmapped; this includes indx, which only the PositionType
			// factory accepts.
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "PositionType.Indx");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return POSITIONTYPE_INDX;
	}

	@Override
	public PositionType.Indx getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		PositionType.Indx newInstance = new PositionType.Indx();
		// The result is whatever the cache returns for this row, tab, parent and field, cast to
		// Indx.
		return (PositionType.Indx) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		String[] resultado = campos.get();
		// Null on the first call or after collection; a fresh two-element array is built and
		// referenced weakly again.
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { PRTRY, RT };
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public String getClasseCampo(String campo) {
		// Unknown keys return null; a null campo throws NullPointerException.
		switch (campo) {
		case PRTRY:
			return PRTRY_CLASSE;
		case RT:
			return RT_CLASSE;
		}
		return null;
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
		return "PositionTypeIndxFactory";
	}
}
