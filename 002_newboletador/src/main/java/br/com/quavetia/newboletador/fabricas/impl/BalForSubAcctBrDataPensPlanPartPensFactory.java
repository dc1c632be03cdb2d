/*
 * Fills in PensPlanPart.Pens objects one named field at a time. setAtributo accepts id as a
 * String, percpart as a BigDecimal and prtry as a Pens.Prtry, calls the matching setter and logs
 * OK. Any other type or field name is logged as an error and the object is left unchanged.
 * getInstance routes each new Pens through the IMapCache, while getCampos and getClasseCampo list
 * the three field names and the classes their values must have. callbackLog and mapCache come from
 * setLog and setMapCache and must be set before the other calls.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart.Pens;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalForSubAcctBrDataPensPlanPartPensFactory implements IXmlObjetoFactory<Pens> {

	private static final String BALFORSUBACCTBRDATA_PENSPLANPART_PENS = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart.Pens";

	private static final String ID = "id";

	private static final String PERCPART = "percpart";

	private static final String PRTRY = "prtry";
	
	/**
	 * These class names match the instanceof checks in setAtributo, so a value built as the named
	 * class passes them.
	 */
	private static final String ID_CLASSE = "java.lang.String";
	
	private static final String PERCPART_CLASSE = "java.math.BigDecimal";
	
	private static final String PRTRY_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart.Pens.Prtry";

	/**
	 * The logger is keyed to the model class Pens, not to this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(Pens.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	private Reference<String[]> campos;

	public BalForSubAcctBrDataPensPlanPartPensFactory() {
		campos = new WeakReference<String[]>(null);
	}

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {

		// A wrong-typed or null parent is only logged as an error; nothing is set.
		if (!(objetoPai instanceof Pens)) {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.PensPlanPart.Pens");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
					new BoletadorException(msg));
			return;
		}

		Pens objetoPaiAux = (Pens) objetoPai;

		// A null campo makes this String switch throw NullPointerException before anything is
		// logged.
		switch (campo) {

		case ID:

			// A null valor fails instanceof, so it is logged as an error rather than clearing id.
			if (valor instanceof String) {
				String valorAux = (String) valor;
				objetoPaiAux.setId(valorAux);
				callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
			} else {
				String msg = geraLogValorCampoOutroTipo(valor,
						"String");
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
						new BoletadorException(msg));
				return;
			}
			break;
			
	
		case PERCPART:

			// Values are not converted here; for example the String "1.5" sent for percpart fails
			// this check and is only logged as an error.
			if (valor instanceof BigDecimal) {
				BigDecimal valorAux = (BigDecimal) valor;
				objetoPaiAux.setPercpart(valorAux);
				callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
			} else {
				String msg = geraLogValorCampoOutroTipo(valor,
						"BigDecimal");
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
						new BoletadorException(msg));
				return;
			}
			break;


		case PRTRY:

			// Only the Prtry nested in PensPlanPart.Pens is accepted, not other classes that share
			// the simple name Prtry.
			if (valor instanceof Pens.Prtry) {
				Pens.Prtry valorAux = (Pens.Prtry) valor;
				objetoPaiAux.setPrtry(valorAux);
				callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
			} else {
				String msg = geraLogValorCampoOutroTipo(valor,
						"BalForSubAcctBrData.PensPlanPart.Pens.Prtry");
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
						new BoletadorException(msg));
				return;
			}
			break;

		// Names match case-sensitively, so PERCPART or percPart land here as unmapped.
		default:
			String msg = geraLogCampoNaoMapeado(campo);
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
					new BoletadorException(msg));
			return;
		}

	}

	@Override
	public String getNome() {
		return BALFORSUBACCTBRDATA_PENSPLANPART_PENS;
	}

	@Override
	public Pens getInstance(Integer linha, String aba,
			Object objetoPai, String campo, Object valor) {

		Pens newInstance = new Pens();

		// The cache receives the fresh object, and its result, possibly another instance, is
		// returned.
		return (Pens) mapCache.getInstance(linha, aba, objetoPai,
				campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		String[] resultado = campos.get();
		// Rebuilt after the weak reference is cleared, giving a new array {"id", "percpart",
		// "prtry"}.
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { ID, PERCPART, PRTRY };
	}
	
	@Override
	public String getClasseCampo(String campo) {

		switch (campo) {

		case ID:
			return ID_CLASSE;


		case PERCPART:
			return PERCPART_CLASSE;
			
			
		case PRTRY:
			return PRTRY_CLASSE;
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
		return "BalForSubAcctBrDataPensPlanPartPensFactory";
	}

}
