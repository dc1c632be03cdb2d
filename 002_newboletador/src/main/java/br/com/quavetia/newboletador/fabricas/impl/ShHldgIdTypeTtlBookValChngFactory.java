/*
 * Sets the two parts of ShHldgIdType.TtlBookValChng, an amount object and a Boolean sign, from
 * spreadsheet values. Before calling the setter, setAtributo checks the parent's type and each
 * value's type, then reports success or a BoletadorException through callbackLog. getCampos lists
 * amt and sgn, getClasseCampo names their value classes, and getInstance creates a new nested
 * object and passes it through mapCache. Both fields hold single values, so repeating a field
 * overwrites the earlier value. callbackLog and mapCache must be set before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.ShHldgIdType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShHldgIdTypeTtlBookValChngFactory implements IXmlObjetoFactory<ShHldgIdType.TtlBookValChng> {
	
	/**
	 * Nested class name returned by getNome, written with a dot between the outer and inner class.
	 */
	private static final String SHHLDGIDTYPE_TTLBOOKVALCHNG = "br.com.anbima.balanceforsubaccountbrazil.ShHldgIdType.TtlBookValChng";
	private static final String AMT = "amt";
	private static final String SGN = "sgn";
	private static final String AMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount";
	private static final String SGN_CLASSE = "java.lang.Boolean";


		
	/**
	 * The logger is named after the nested XML class, not this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(ShHldgIdType.TtlBookValChng.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	/**
	 * Weak cache of the field-name array; it is rebuilt by getCampos when empty or reclaimed.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);
	
	/**
	 * 
	 * @param linha Linha de origem (do XLS) do objeto.
	 * @param aba Aba do objeto (do XLS)
	 * @param objetoPai PODE ser nulo
	 * @param campo Nome do campo
	 * @param valor valor do campo informado (PODE ser nulo)
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		// Se o objeto atual for do tipo do factory
		if(objetoPai instanceof ShHldgIdType.TtlBookValChng) {
			// Cast once for all branches; a null campo makes the switch below throw
			// NullPointerException.
			ShHldgIdType.TtlBookValChng objetoPaiAux = (ShHldgIdType.TtlBookValChng) objetoPai;
			// Verifica o nome do campo
			switch (campo) {
			case AMT:
				// amt takes a whole ActiveOrHistoricCurrencyAnd13DecimalAmount object, not a bare
				// number, so a BigDecimal such as 10.5 fails this check and is logged as an error.
				if(valor instanceof ActiveOrHistoricCurrencyAnd13DecimalAmount) {
					ActiveOrHistoricCurrencyAnd13DecimalAmount valorAux = (ActiveOrHistoricCurrencyAnd13DecimalAmount) valor;
					objetoPaiAux.setAmt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "ActiveOrHistoricCurrencyAnd13DecimalAmount"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case SGN:
				// sgn needs a Boolean; the String "true" is not converted, so it is logged as a
				// type error and the sign is left unchanged.
				if(valor instanceof Boolean) {
					Boolean valorAux = (Boolean) valor;
					objetoPaiAux.setSgn(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "Boolean"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				// Any name other than amt or sgn is logged as unmapped.
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		}
		else {
			// Also reached for a null parent, since instanceof is false for null.
			String msg = (this.geraLogCampoDeOutroTipo(objetoPai, "ShHldgIdType.TtlBookValChng"));
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome() {
		return SHHLDGIDTYPE_TTLBOOKVALCHNG;
	}
	
	@Override
	public ShHldgIdType.TtlBookValChng getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		ShHldgIdType.TtlBookValChng newInstance = new ShHldgIdType.TtlBookValChng();
		// Returns whatever mapCache gives back for the fresh instance and its row, sheet, parent,
		// field and value.
		return (ShHldgIdType.TtlBookValChng) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// The cached array is shared by all callers while it is reachable.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}
	
	private String[] getCamposAux() {
		return new String[] {
			AMT,
			SGN
		};
	}
	
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
			case AMT:
				return AMT_CLASSE;
			case SGN:
				return SGN_CLASSE;
			default:
				break;
		}
		// Unknown names give null.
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
		return "ShHldgIdTypeTtlBookValChngFactory";
	}
}
