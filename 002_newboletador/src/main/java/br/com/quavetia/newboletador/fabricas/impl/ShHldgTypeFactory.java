/*
 * Builds ShHldgType objects, whose only field, shHldgId, is a list of ShHldgIdType entries.
 * setAtributo checks the parent and value types, appends the value unless an equal one is already
 * present, and reports the outcome through callbackLog. isDentroArray marks shHldgId as a list
 * field, and indexOf returns an entry's position in it. getCampos and getClasseCampo describe the
 * single field. setLog and setMapCache must run before setAtributo or getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.ShHldgIdType;
import br.com.anbima.balanceforsubaccountbrazil.ShHldgType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShHldgTypeFactory implements IXmlObjetoFactory<ShHldgType> {
	
	/**
	 * Class name returned by getNome; SHHLDGID_CLASSE names the element type of the list.
	 */
	private static final String SHHLDGTYPE = "br.com.anbima.balanceforsubaccountbrazil.ShHldgType";
	private static final String SHHLDGID = "shHldgId";
	private static final String SHHLDGID_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.ShHldgIdType";


		
	/**
	 * The logger is named after ShHldgType, not this factory.
	 */
	private static final Logger log = LoggerFactory.getLogger(ShHldgType.class);
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	/**
	 * Weak cache of the one-element field-name array, rebuilt on demand.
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
		if(objetoPai instanceof ShHldgType) {
			// Cast once; a null campo makes the switch throw NullPointerException before any
			// logging.
			ShHldgType objetoPaiAux = (ShHldgType) objetoPai;
			// Verifica o nome do campo
			switch (campo) {
			case SHHLDGID:
				if(valor instanceof ShHldgIdType) {
					ShHldgIdType valorAux = (ShHldgIdType) valor;
					// Duplicates are found with equals and skipped, yet still logged as success;
					// for example, adding x, then y, then x leaves [x, y].
					if (!objetoPaiAux.getShHldgId().contains(valorAux)) {
						objetoPaiAux.getShHldgId().add(valorAux);
					}
					callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
				}
				else {
					String msg = (this.geraLogValorCampoOutroTipo(valor, "ShHldgIdType"));
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				}
				break;
			// Any name other than shHldgId is logged as unmapped.
			default:
				String msg = geraLogCampoNaoMapeado(campo);
				callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
				break;
			}
		}
		else {
			// Also reached for a null parent.
			String msg = (this.geraLogCampoDeOutroTipo(objetoPai, "ShHldgType"));
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}
	
	@Override
	public String getNome() {
		return SHHLDGTYPE;
	}
	
	@Override
	public ShHldgType getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
		ShHldgType newInstance = new ShHldgType();
		// Returns whatever mapCache yields for the fresh instance and the call's row, sheet,
		// parent, field and value.
		return (ShHldgType) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos() {
		// The same mutable array is returned to every caller while it is reachable.
		String[] resultado = campos.get();
		if (resultado == null) {
			resultado = getCamposAux();
			campos = new WeakReference<>(resultado);
		}
		return resultado;
	}
	
	private String[] getCamposAux() {
		return new String[] {
			SHHLDGID
		};
	}
	
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
			case SHHLDGID:
				return SHHLDGID_CLASSE;
			default:
				break;
		}
		// Unknown names give null.
		return null;
	}
	
	@Override
	public int indexOf(Object objetoPai, String campo, Object valor) {
		// -1 for every miss, such as a parent or value of another type, another field name, or an
		// entry not found; with [x, y], looking up y gives 1.
		int result = -1;
		if(objetoPai instanceof ShHldgType) {
			ShHldgType objetoPaiAux = (ShHldgType) objetoPai;
			switch (campo) {
				case SHHLDGID:
					if(valor instanceof ShHldgIdType) {
						ShHldgIdType valorAux = (ShHldgIdType) valor;
						result = objetoPaiAux.getShHldgId().indexOf(valorAux);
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
		// Only shHldgId counts as a list field; every other name gives false.
		boolean result = false;
		// Verifica o nome do campo
		switch (campo) {
			case SHHLDGID:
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
		return "ShHldgTypeFactory";
	}
}
