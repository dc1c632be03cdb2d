/*
 * Fills in PensPlanPart objects one named field at a time. setAtributo checks that the parent
 * really is a PensPlanPart and, for the single field pens, appends a PensPlanPart.Pens to its
 * list, reporting each handled outcome through the ICallbackLog. getInstance routes every new
 * object through the IMapCache. getCampos, getClasseCampo, indexOf and isDentroArray describe that
 * one field, so a caller can find its value class and its position in the list. setLog and
 * setMapCache must run first, since setAtributo and getInstance use those fields unchecked.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalForSubAcctBrDataPensPlanPartFactory implements
		IXmlObjetoFactory<PensPlanPart> {

	/**
	 * Fully qualified name of the built class, handed out by getNome.
	 */
	private static final String BALFORSUBACCTBRDATA_PENSPLANPART = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart";

	private static final String PENS = "pens";

	private static final String PENS_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart.Pens";

	/**
	 * The logger is keyed to the model class PensPlanPart, not to this factory.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(PensPlanPart.class);

	private ICallbackLog callbackLog;

	private IMapCache mapCache;

	/**
	 * Held weakly so the field array can be reclaimed and rebuilt on demand by getCampos.
	 */
	private Reference<String[]> campos;

	public BalForSubAcctBrDataPensPlanPartFactory() {
		campos = new WeakReference<String[]>(null);
	}

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {

		// A parent of the wrong type, null included since instanceof is false for null, is only
		// logged as an error and nothing is changed.
		if (!(objetoPai instanceof PensPlanPart)) {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData.PensPlanPart");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
					new BoletadorException(msg));
			return;
		}

		PensPlanPart objetoPaiAux = (PensPlanPart) objetoPai;

		// A null campo makes this String switch throw NullPointerException before anything is
		// logged.
		switch (campo) {

		case PENS:

			if (valor instanceof PensPlanPart.Pens) {
				PensPlanPart.Pens valorAux = (PensPlanPart.Pens) valor;
				// contains is checked first so a value already in the list, by equals, is not
				// appended twice; it is still logged as OK in that case.
				if (!objetoPaiAux.getPens().contains(valorAux)) {
					objetoPaiAux.getPens().add(valorAux);
				}
				callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
			} else {
				String msg = geraLogValorCampoOutroTipo(valor,
						"BalForSubAcctBrData.PensPlanPart.Pens");
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
						new BoletadorException(msg));
				return;
			}
			break;

		default:
			String msg = geraLogCampoNaoMapeado(campo);
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
					new BoletadorException(msg));
			return;
		}

	}

	@Override
	public String getNome() {
		return BALFORSUBACCTBRDATA_PENSPLANPART;
	}

	@Override
	public PensPlanPart getInstance(Integer linha, String aba,
			Object objetoPai, String campo, Object valor) {

		PensPlanPart newInstance = new PensPlanPart();

		// The fresh object goes to the cache, and the cache's result, which may be another
		// instance, is what callers receive.
		return (PensPlanPart) mapCache.getInstance(linha, aba, objetoPai,
				campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		String[] resultado = campos.get();
		// Null both on the first call and after the collector clears the weak reference; either
		// way a new one-element array {"pens"} is built and cached again.
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { PENS };
	}

	@Override
	public String getClasseCampo(String campo) {

		switch (campo) {

		case PENS:
			return PENS_CLASSE;

		}
		// Any name other than pens gives null.
		return null;
	}

	@Override
	public int indexOf(Object objetoPai, String campo, Object valor) {
		// Stays -1 when the parent or value has the wrong type, the field is not pens, or the
		// value is not in the list.
		int result = -1;

		if (!(objetoPai instanceof PensPlanPart)) {
			return result;
		}

		PensPlanPart objetoPaiAux = (PensPlanPart) objetoPai;

		switch (campo) {

		case PENS:
			if (valor instanceof PensPlanPart.Pens) {
				PensPlanPart.Pens valorAux = (PensPlanPart.Pens) valor;
				result = objetoPaiAux.getPens().indexOf(valorAux);
			}
			break;

		default:
			break;
		}

		return result;
	}

	@Override
	public boolean isDentroArray(String campo) {
		boolean result = false;
		switch (campo) {
		case PENS:
			// pens is a list field, so it is the only one reported as inside an array.
			result = true;
			break;
		default:
			break;
		}
		return result;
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
		return "BalForSubAcctBrDataPensPlanPartFactory";
	}

}
