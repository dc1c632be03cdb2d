/*
 * Fills in RealStatePrtfl.Enterprise objects from two named fields: id as a String and prtry as an
 * Enterprise.Prtry. setAtributo checks the parent type, then the value type, calls the matching
 * setter and logs OK. Otherwise it logs an error and leaves the object unchanged. getInstance
 * routes each new Enterprise through the IMapCache, and getCampos and getClasseCampo list the
 * field names and the class each value must have. setLog and setMapCache must be called before the
 * other operations, which use those fields unchecked.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Enterprise;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalForSubAcctBrDataRealStatePrtflEnterpriseFactory implements
		IXmlObjetoFactory<Enterprise> {

	private static final String BALFORSUBACCTBRDATA_REALSTATEPRTFL_ENTERPRISE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Enterprise";

	private static final String ID = "id";
	
	private static final String PRTRY = "prtry";
	
	private static final String ID_CLASSE = "java.lang.String";
	
	/**
	 * This is the Prtry nested in Enterprise, a different class from the one nested in
	 * PensPlanPart.Pens.
	 */
	private static final String PRTRY_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry";

	/**
	 * The logger is keyed to the model class Enterprise, not to this factory.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(Enterprise.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	private Reference<String[]> campos;

	public BalForSubAcctBrDataRealStatePrtflEnterpriseFactory() {
		campos = new WeakReference<String[]>(null);
	}

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {
		// A wrong-typed or null parent is only logged as an error; nothing is set.
		if (!(objetoPai instanceof Enterprise)) {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.RealStatePrtfl.Enterprise");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
					new BoletadorException(msg));
			return;
		}

		Enterprise objetoPaiAux = (Enterprise) objetoPai;

		// A null campo makes this String switch throw NullPointerException before anything is
		// logged.
		switch (campo) {

		case ID:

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
			
	
		case PRTRY:

			// A PensPlanPart.Pens.Prtry sent here fails this check, since only Enterprise.Prtry is
			// accepted.
			if (valor instanceof Enterprise.Prtry) {
				Enterprise.Prtry valorAux = (Enterprise.Prtry) valor;
				objetoPaiAux.setPrtry(valorAux);
				callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
			} else {
				String msg = geraLogValorCampoOutroTipo(valor,
						"BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry");
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
						new BoletadorException(msg));
				return;
			}
			break;


		// Names match case-sensitively; anything but id or prtry is reported as unmapped.
		default:
			String msg = geraLogCampoNaoMapeado(campo);
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
					new BoletadorException(msg));
			return;
		}

	}

	@Override
	public String getNome() {
		return BALFORSUBACCTBRDATA_REALSTATEPRTFL_ENTERPRISE;
	}

	@Override
	public Enterprise getInstance(Integer linha, String aba,
			Object objetoPai, String campo, Object valor) {

		Enterprise newInstance = new Enterprise();

		// The cache gets the fresh object, and its result, which may be a different instance, is
		// returned.
		return (Enterprise) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		String[] resultado = campos.get();
		// Rebuilt after the weak reference is cleared, giving a new array {"id", "prtry"}.
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { ID, PRTRY };
	}

	@Override
	public String getClasseCampo(String campo) {

		switch (campo) {

		case ID:
			return ID_CLASSE;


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
		return "BalForSubAcctBrDataRealStatePrtflEnterpriseFactory";
	}

}
