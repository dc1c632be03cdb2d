/*
 * Maps named fields from a spreadsheet row onto a SecurityIdentification14 object of the semt.003
 * XML model. setAtributo checks that the parent really is that type and that the value has the
 * expected Java type. It then stores the value and reports the outcome through callbackLog, as
 * success or as a BoletadorException error. getCampos and getClasseCampo describe the three
 * accepted field names and their value classes, while isDentroArray and indexOf mark othrId as the
 * only list field and find items inside it. setLog and setMapCache must be called before
 * setAtributo or getInstance, since both fields are used without a null check.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityIdentification14Factory implements IXmlObjetoFactory<SecurityIdentification14> {
	
	/**
	 * Class name returned by getNome; each field-name constant below is paired with a *_CLASSE
	 * constant that names its value class.
	 */
	private static final String SECURITYIDENTIFICATION14 = "iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14";
	private static final String DESC = "desc";
	private static final String ISIN = "isin";
	private static final String OTHRID = "othrId";
	private static final String DESC_CLASSE = "java.lang.String";
	private static final String ISIN_CLASSE = "java.lang.String";
	private static final String OTHRID_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1";


		
	/**
	 * The logger is named after the bound XML class, not this factory, and it is handed to
	 * callbackLog on every report.
	 */
	private static final Logger log = LoggerFactory.getLogger(SecurityIdentification14.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	/**
	 * Starts empty so that the first getCampos call builds the array; because the reference is
	 * weak, the array can be reclaimed and is then rebuilt on demand.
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
		if(objetoPai instanceof SecurityIdentification14) {
			// Cast once for all branches; the switch below throws NullPointerException for a null
			// campo before anything is logged, while unknown names reach default.
			SecurityIdentification14 objetoPaiAux = (SecurityIdentification14) objetoPai;
			// Verifica o nome do campo
			switch (campo) {
			case DESC:
				// A null or non-String valor, for example an Integer 5, takes the else branch:
				// desc is left unchanged and a type error is logged instead.
				if(valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setDesc(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "String"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case ISIN:
				if(valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setISIN(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "String"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case OTHRID:
				if(valor instanceof OtherIdentification1) {
					OtherIdentification1 valorAux = (OtherIdentification1) valor;
					// Items are appended rather than replaced, and skipped when an equal one is
					// already present, so sending the same OtherIdentification1 twice leaves one
					// entry; success is logged in both cases.
					if (!objetoPaiAux.getOthrId().contains(valorAux)) {
						objetoPaiAux.getOthrId().add(valorAux);
					}
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "OtherIdentification1"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Names other than desc, isin and othrId are logged as unmapped rather than thrown.
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		}
		else {
			// Also reached when objetoPai is null, since instanceof is false for null.
			String msg = (this.geraLogCampoDeOutroTipo(objetoPai, "SecurityIdentification14"));
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome() {
		return SECURITYIDENTIFICATION14;
	}
	
	@Override
	public SecurityIdentification14 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		SecurityIdentification14 newInstance = new SecurityIdentification14();
		// The fresh object is passed to mapCache together with the row, sheet, parent, field and
		// value, and the result is whatever mapCache returns, cast back to this type.
		return (SecurityIdentification14) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// While the array stays reachable, every caller gets the same mutable array, so writing to
		// its entries changes what later calls see.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}
	
	private String[] getCamposAux() {
		return new String[] {
			DESC,
			ISIN,
			OTHRID
		};
	}
	
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
			case DESC:
				return DESC_CLASSE;
			case ISIN:
				return ISIN_CLASSE;
			case OTHRID:
				return OTHRID_CLASSE;
			default:
				break;
		}
		// Unknown names give null rather than an error.
		return null;
	}
	
	@Override
	public int indexOf(Object objetoPai, String campo, Object valor) {
		// -1 covers every miss: a parent of another type, a field other than othrId, a value of
		// another type, or an item not found by equals; with othrId holding [a, b], looking up b
		// gives 1.
		int result = -1;
		if(objetoPai instanceof SecurityIdentification14) {
			SecurityIdentification14 objetoPaiAux = (SecurityIdentification14) objetoPai;
			switch (campo) {
				case OTHRID:
					if(valor instanceof OtherIdentification1) {
						OtherIdentification1 valorAux = (OtherIdentification1) valor;
						result = objetoPaiAux.getOthrId().indexOf(valorAux);
					}
					break;
			default:
				break;
			}
		}
		return result;
	}
	
	@Override
	public boolean isDentroArray(String campo) {
		// Only othrId is a repeated element; every other name, known or not, returns false.
		boolean result = false;
		// Verifica o nome do campo
		switch (campo) {
			case OTHRID:
				result =  true;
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
		return "SecurityIdentification14Factory";
	}
}
