/*
 * Fills TotalValueInPageAndStatement2 objects from parsed input, one named field at a time.
 * setAtributo checks that the parent is a TotalValueInPageAndStatement2 and that the value is an
 * AmountAndDirection6, then calls the matching setter. It reports each outcome through callbackLog
 * instead of throwing the BoletadorException it builds. getCampos and getClasseCampo describe the
 * three settable fields by key and by fully qualified class name, and getInstance hands a fresh
 * object to mapCache. Both callbackLog and mapCache start null, so setLog must be called before
 * setAtributo and setMapCache before getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6;
import iso.std.iso._20022.tech.xsd.semt_003_001.TotalValueInPageAndStatement2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TotalValueInPageAndStatement2Factory implements
		IXmlObjetoFactory<TotalValueInPageAndStatement2> {
	/**
	 * Returned by getNome; it is the fully qualified name of the type this factory produces.
	 */
	private static final String TOTALVALUEINPAGEANDSTATEMENT2 = "iso.std.iso._20022.tech.xsd.semt_003_001.TotalValueInPageAndStatement2";
	/**
	 * These keys are what setAtributo switches on and what getCampos lists. Matching is exact and
	 * case-sensitive, so "TtlBookValOfStmt" falls to the default branch.
	 */
	private static final String TTLBOOKVALOFSTMT = "ttlBookValOfStmt";
	private static final String TTLHLDGSVALOFPG = "ttlHldgsValOfPg";
	private static final String TTLHLDGSVALOFSTMT = "ttlHldgsValOfStmt";
	/**
	 * All three field classes name the same type, so getClasseCampo gives the AmountAndDirection6
	 * name for every known key.
	 */
	private static final String TTLBOOKVALOFSTMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";
	private static final String TTLHLDGSVALOFPG_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";
	private static final String TTLHLDGSVALOFSTMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AmountAndDirection6";
	/**
	 * The logger is keyed to the model class, not to the factory, so lines logged from here appear
	 * under TotalValueInPageAndStatement2.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(TotalValueInPageAndStatement2.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	/**
	 * The field list is built lazily and held weakly. Once the collector clears it, getCampos
	 * rebuilds an equal array, so losing it costs only a small allocation.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	@Override
	public void setAtributo(final Integer linha, final String aba,
			final Object objetoPai, final String campo, final Object valor) {
		// A parent of any other type skips the switch entirely, logs one error and sets nothing.
		if(objetoPai instanceof TotalValueInPageAndStatement2)
		{
			final TotalValueInPageAndStatement2 objetoPaiAux = (TotalValueInPageAndStatement2) objetoPai;
			// A null campo makes this string switch throw NullPointerException before anything is
			// logged.
			switch (campo) {
			
			case TTLBOOKVALOFSTMT:
				// instanceof is false for null, so a null valor is logged as an error. The field
				// then keeps its previous value instead of being cleared.
				if (valor instanceof AmountAndDirection6) {
					final AmountAndDirection6 valorAux = (AmountAndDirection6) valor;
					objetoPaiAux.setTtlBookValOfStmt(valorAux);
					// Success is logged only after the setter has run, so a logged OK means the
					// parent already holds the value.
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					final String msg = this.geraLogValorCampoOutroTipo(valor, "AmountAndDirection6");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
				}
				break;
				
			case TTLHLDGSVALOFPG:
				if (valor instanceof AmountAndDirection6) {
					final AmountAndDirection6 valorAux = (AmountAndDirection6) valor;
					objetoPaiAux.setTtlHldgsValOfPg(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					final String msg = this.geraLogValorCampoOutroTipo(valor, "AmountAndDirection6");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
				}
				break;
				
			case TTLHLDGSVALOFSTMT:
				if (valor instanceof AmountAndDirection6) {
					final AmountAndDirection6 valorAux = (AmountAndDirection6) valor;
					objetoPaiAux.setTtlHldgsValOfStmt(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				} else {
					final String msg = this.geraLogValorCampoOutroTipo(valor, "AmountAndDirection6");
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
				}
				break;
				
			// Keys outside the three constants, such as "ttlBookVal", are logged as unmapped
			// fields and change nothing.
			default:
				final String msg = this.geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		}
		else
		{
			final String msg = this.geraLogCampoDeOutroTipo(objetoPai, "TotalValueInPageAndStatement2");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome() {
		return TOTALVALUEINPAGEANDSTATEMENT2;
	}

	@Override
	public TotalValueInPageAndStatement2 getInstance(final Integer linha,
			final String aba, final Object objetoPai, final String campo,
			final Object valor) {
		// The fresh object is only an argument. The caller gets whatever mapCache.getInstance
		// returns, cast back to TotalValueInPageAndStatement2.
		final TotalValueInPageAndStatement2 newInstance = new TotalValueInPageAndStatement2();
		 return (TotalValueInPageAndStatement2) mapCache.getInstance(linha,
				aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// The weak reference is read once into a local, so the array stays reachable between the
		// null check and the return. Callers share this array while it is cached, so editing it
		// would change what later calls see.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}

	private String[] getCamposAux() {
		return new String[] { TTLBOOKVALOFSTMT, TTLHLDGSVALOFPG, TTLHLDGSVALOFSTMT };
	}

	@Override
	public String getClasseCampo(final String campo) {
		// For example, "ttlHldgsValOfPg" returns the AmountAndDirection6 class name and "abc"
		// returns null. A null campo throws NullPointerException.
		switch (campo) {
		
		case TTLBOOKVALOFSTMT:
			return TTLBOOKVALOFSTMT_CLASSE;
			
		case TTLHLDGSVALOFPG:
			return TTLHLDGSVALOFPG_CLASSE;
			
		case TTLHLDGSVALOFSTMT:
			return TTLHLDGSVALOFSTMT_CLASSE;
			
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
		return "TotalValueInPageAndStatement2Factory";
	}
}
