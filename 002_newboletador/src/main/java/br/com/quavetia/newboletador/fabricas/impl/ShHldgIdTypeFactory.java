/*
 * Fills ShHldgIdType objects field by field from spreadsheet input. setAtributo checks the
 * parent's type and the value's type, calls the matching setter, and reports success or a
 * BoletadorException through callbackLog. getCampos and getClasseCampo expose the three field
 * names and their value classes. getInstance creates a new object and passes it through mapCache.
 * Each field here holds a single value set through its setter, so a later value for the same field
 * replaces the earlier one. setLog and setMapCache must be called first, because both fields are
 * used without a check.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.ShHldgIdType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShHldgIdTypeFactory implements IXmlObjetoFactory<ShHldgIdType> {
	
	/**
	 * Class name returned by getNome; each field name is paired with a *_CLASSE constant that
	 * names its value class.
	 */
	private static final String SHHLDGIDTYPE = "br.com.anbima.balanceforsubaccountbrazil.ShHldgIdType";
	private static final String ID = "id";
	private static final String PRTRY = "prtry";
	private static final String TTLBOOKVALCHNG = "ttlBookValChng";
	private static final String ID_CLASSE = "java.lang.String";
	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";
	private static final String TTLBOOKVALCHNG_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.ShHldgIdType.TtlBookValChng";


		
	/**
	 * The logger is named after ShHldgIdType, not this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(ShHldgIdType.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	/**
	 * Weakly held array of field names; it is empty until getCampos first builds it and is rebuilt
	 * whenever it has been reclaimed.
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
		if(objetoPai instanceof ShHldgIdType) {
			// Cast once for all branches; a null campo makes the switch throw NullPointerException
			// before anything is logged.
			ShHldgIdType objetoPaiAux = (ShHldgIdType) objetoPai;
			// Verifica o nome do campo
			switch (campo) {
			case ID:
				// null fails instanceof, so a missing id is logged as a type error and the current
				// id is kept.
				if(valor instanceof String) {
					String valorAux = (String) valor;
					objetoPaiAux.setId(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "String"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case PRTRY:
				// prtry must arrive as a finished GenericIdentification20 object; a plain String
				// such as a code is rejected and logged.
				if(valor instanceof GenericIdentification20) {
					GenericIdentification20 valorAux = (GenericIdentification20) valor;
					objetoPaiAux.setPrtry(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "GenericIdentification20"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			case TTLBOOKVALCHNG:
				// The nested TtlBookValChng must also arrive as an object of that class, and it
				// replaces any earlier one.
				if(valor instanceof ShHldgIdType.TtlBookValChng) {
					ShHldgIdType.TtlBookValChng valorAux = (ShHldgIdType.TtlBookValChng) valor;
					objetoPaiAux.setTtlBookValChng(valorAux);
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "ShHldgIdType.TtlBookValChng"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			default:
				// Unknown names are logged as unmapped errors, and nothing is thrown.
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		}
		else {
			// Also reached for a null parent, since instanceof is false for null.
			String msg = (this.geraLogCampoDeOutroTipo(objetoPai, "ShHldgIdType"));
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome() {
		return SHHLDGIDTYPE;
	}
	
	@Override
	public ShHldgIdType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		ShHldgIdType newInstance = new ShHldgIdType();
		// The result is whatever mapCache returns for this row, sheet, parent, field and value,
		// given the fresh instance; mapCache must be set, or this line throws
		// NullPointerException.
		return (ShHldgIdType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// All callers share this array while it is reachable, so writing to it affects later
		// getCampos calls.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}
	
	private String[] getCamposAux() {
		return new String[] {
			ID,
			PRTRY,
			TTLBOOKVALCHNG
		};
	}
	
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
			case ID:
				return ID_CLASSE;
			case PRTRY:
				return PRTRY_CLASSE;
			case TTLBOOKVALCHNG:
				return TTLBOOKVALCHNG_CLASSE;
			default:
				break;
		}
		// Unknown field names give null.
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
		return "ShHldgIdTypeFactory";
	}
}
