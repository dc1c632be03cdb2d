/*
 * Fills in PensPlanPart.Pens.Prtry objects from three named text fields: id, issr and schmeNm.
 * setAtributo checks the parent type and then the value type, calls the matching setter and logs
 * OK. Any mismatch or unknown field name is logged as an error with no change to the object.
 * getInstance routes each new Prtry through the IMapCache, and getCampos with getClasseCampo tell
 * a caller which names exist and that every one of them takes java.lang.String. setLog and
 * setMapCache must be called before setAtributo or getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart.Pens.Prtry;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalForSubAcctBrDataPensPlanPartPensPrtryFactory implements IXmlObjetoFactory<Prtry> {

	private static final String BALFORSUBACCTBRDATA_PENSPLANPART_PENS_PRTRY = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart.Pens.Prtry";

	private static final String ID = "id";

	private static final String ISSR = "issr";

	/**
	 * Unlike the other names this one is mixed case, and the switch matches it exactly, so
	 * "schmenm" falls to the default branch.
	 */
	private static final String SCHMENM = "schmeNm";
	
	private static final String ID_CLASSE = "java.lang.String";
	
	private static final String ISSR_CLASSE = "java.lang.String";
	
	private static final String SCHMENM_CLASSE = "java.lang.String";

	/**
	 * The logger is keyed to the model class Prtry, not to this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(Prtry.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	private Reference<String[]> campos;

	public BalForSubAcctBrDataPensPlanPartPensPrtryFactory() {
		campos = new WeakReference<String[]>(null);
	}

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {

		// A wrong-typed or null parent is only logged as an error; nothing is set.
		if (!(objetoPai instanceof Prtry)) {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.PensPlanPart.Pens.Prtry");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
					new BoletadorException(msg));
			return;
		}

		Prtry objetoPaiAux = (Prtry) objetoPai;

		// A null campo makes this String switch throw NullPointerException before anything is
		// logged.
		switch (campo) {

		case ID:

			// All three fields accept only String values; a number or a null valor fails
			// instanceof here and is logged as an error.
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
			
	
		case ISSR:

			if (valor instanceof String) {
				String valorAux = (String) valor;
				objetoPaiAux.setIssr(valorAux);
				callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
			} else {
				String msg = geraLogValorCampoOutroTipo(valor,
						"String");
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
						new BoletadorException(msg));
				return;
			}
			break;


		case SCHMENM:

			if (valor instanceof String) {
				String valorAux = (String) valor;
				objetoPaiAux.setSchmeNm(valorAux);
				callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
			} else {
				String msg = geraLogValorCampoOutroTipo(valor,
						"String");
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
						new BoletadorException(msg));
				return;
			}
			break;

		// Any name outside the three cases, including differently cased ones, is reported as
		// unmapped.
		default:
			String msg = geraLogCampoNaoMapeado(campo);
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
					new BoletadorException(msg));
			return;
		}

	}

	@Override
	public String getNome() {
		return BALFORSUBACCTBRDATA_PENSPLANPART_PENS_PRTRY;
	}

	@Override
	public Prtry getInstance(Integer linha, String aba,
			Object objetoPai, String campo, Object valor) {

		Prtry newInstance = new Prtry();

		// The fresh object goes to the cache, and the cache's result, which may be another
		// instance, is what is returned.
		return (Prtry) mapCache.getInstance(linha, aba, objetoPai,
				campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		String[] resultado = campos.get();
		// Rebuilt after the weak reference is cleared, giving a new array {"id", "issr",
		// "schmeNm"}.
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { ID, ISSR, SCHMENM };
	}
	
	@Override
	public String getClasseCampo(String campo) {

		switch (campo) {

		case ID:
			return ID_CLASSE;


		case ISSR:
			return ISSR_CLASSE;
			
			
		case SCHMENM:
			return SCHMENM_CLASSE;
		}
		// Unknown names give null, though all three known ones map to the same String class.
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
		return "BalForSubAcctBrDataPensPlanPartPensPrtryFactory";
	}

}
