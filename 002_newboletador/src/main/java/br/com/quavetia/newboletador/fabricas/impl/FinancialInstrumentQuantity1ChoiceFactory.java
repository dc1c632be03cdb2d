/*
 * Builds FinancialInstrumentQuantity1Choice objects for the semt.003 model and fills their fields
 * from a field name and a value, reporting each assignment to an ICallbackLog. A caller gets an
 * object from getInstance, which hands a new object to the IMapCache and returns what the cache
 * gives back. The caller then sets faceAmt or unit on it through setAtributo. getCampos,
 * getClasseCampo and isChoice let a caller find the two field names and the Java type each one
 * needs. setLog and setMapCache must run first, since setAtributo and getInstance use both fields
 * without a null check.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FinancialInstrumentQuantity1ChoiceFactory implements
		IXmlObjetoFactory<FinancialInstrumentQuantity1Choice> {

	private static final String FINANCIALINSTRUMENTQUANTITY1CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.FinancialInstrumentQuantity1Choice";

	private static final String FACEAMT = "faceAmt";

	private static final String UNIT = "unit";

	private static final String FACEAMT_CLASSE = "java.math.BigDecimal";

	private static final String UNIT_CLASSE = "java.math.BigDecimal";

	private static final Logger log = LoggerFactory.getLogger(FinancialInstrumentQuantity1Choice.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * Never throws for a wrong parent, an unknown field or a mistyped value; each of these goes to
	 * logErro with a BoletadorException, and the parent is left unchanged. For example, campo
	 * "unit" with new BigDecimal("2.5") calls setUnit and then logOK, while the String "2.5" goes
	 * to logErro with the message from geraLogValorCampoOutroTipo. campo must not be null, because
	 * a switch on a null String throws NullPointerException.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		if (objetoPai instanceof FinancialInstrumentQuantity1Choice) {
			FinancialInstrumentQuantity1Choice objetoPaiAux = (FinancialInstrumentQuantity1Choice) objetoPai;

			switch (campo) {
			case FACEAMT:
				if (valor instanceof BigDecimal) {
					BigDecimal valorAux = (BigDecimal) valor;
					objetoPaiAux.setFaceAmt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case UNIT:
				if (valor instanceof BigDecimal) {
					BigDecimal valorAux = (BigDecimal) valor;
					objetoPaiAux.setUnit(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					String msg = geraLogValorCampoOutroTipo(valor, "BigDecimal");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "FinancialInstrumentQuantity1Choice");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}

	}

	@Override
	public String getNome() {
		return FINANCIALINSTRUMENTQUANTITY1CHOICE;
	}

	@Override
	public FinancialInstrumentQuantity1Choice getInstance(Integer linha, String aba, Object objetoPai, String campo,
			Object valor) {
		FinancialInstrumentQuantity1Choice newInstance = new FinancialInstrumentQuantity1Choice();
		return (FinancialInstrumentQuantity1Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor,
				newInstance);
	}

	@Override
	public String[] getAlternativas(String campo) {
		return getAlternativasAux(campo);
	}

	@Override
	public boolean isChoice() {
		return true;
	}

	/**
	 * Holds the field-name array only weakly, so it may be collected between calls; getCampos
	 * rebuilds it whenever get() returns null.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);

	/**
	 * Returns the same array for as long as it stays reachable, so a caller that changes its
	 * entries changes what later callers see.
	 */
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
		return new String[] { FACEAMT, UNIT };
	}

	/**
	 * Maps a field name to the fully qualified class its value must have; both fields give
	 * java.math.BigDecimal, and any other name gives null.
	 */
	@Override
	public String getClasseCampo(String campo) {
		String retorno;

		switch (campo) {
		case FACEAMT:
			retorno = FACEAMT_CLASSE;
			break;
		case UNIT:
			retorno = UNIT_CLASSE;
			break;
		default:
			retorno = null;
		}

		return retorno;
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
		return FinancialInstrumentQuantity1ChoiceFactory.class.getSimpleName();
	}

}
