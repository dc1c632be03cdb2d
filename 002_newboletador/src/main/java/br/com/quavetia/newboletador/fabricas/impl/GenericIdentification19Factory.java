package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabrica para a classe GenericIdentification19.
 */
public class GenericIdentification19Factory implements IXmlObjetoFactory<GenericIdentification19> {

	private static final String GENERICIDENTIFICATION19 = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification19";

	private static final String ID = "id";
	private static final String ISSR = "issr";
	private static final String SCHMENM = "schmeNm";

	private static final String ID_CLASSE = "java.lang.String";
	private static final String ISSR_CLASSE = "java.lang.String";
	private static final String SCHMENM_CLASSE = "java.lang.String";

	private static final Logger log = LoggerFactory.getLogger(GenericIdentification19.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	/**
	 * Holds the field-name array only weakly, so the garbage collector may drop it and getCampos
	 * rebuilds it on demand.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	/**
	 * Define o valor de um atributo da classe GenericIdentification19. Também atualiza o
	 * Log de acordo.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		// Testa se o objetoPai pertence a classe
		if (objetoPai instanceof GenericIdentification19) {
			GenericIdentification19 objetoPaiAux = (GenericIdentification19) objetoPai;
			// Decide qual o campo dentro da classe de destino o valor se encaixa e, atualiza o
			// log
			switch (campo) {

				case ID: {

					// A null valor fails instanceof, so it is logged as an error and leaves the
					// field unchanged.
					if (valor instanceof String) {
						String valorAux = (String) valor;
						// Each field holds a single value, so a later call for the same field
						// overwrites it.
						objetoPaiAux.setId(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
								new BoletadorException(msg));
					}
					break;
				}
				case ISSR: {

					if (valor instanceof String) {
						String valorAux = (String) valor;
						objetoPaiAux.setIssr(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
								new BoletadorException(msg));
					}
					break;
				}
				case SCHMENM: {

					if (valor instanceof String) {
						String valorAux = (String) valor;
						objetoPaiAux.setSchmeNm(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
								new BoletadorException(msg));
					}
					break;
				}
				// Names are matched exactly and are case-sensitive, so "schmenm" ends up here.
				default: {
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
					break;
				}
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "GenericIdentification19");
			callbackLog
					.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	/**
	 * Retorna o nome da classe.
	 */
	@Override
	public String getNome() {

		return GENERICIDENTIFICATION19;
	}

	/**
	 * Retorna a instancia da classe GenericIdentification19 de acordo com a linha, aba,
	 * objeto pai, campo e valor passado.
	 */
	@Override
	public GenericIdentification19 getInstance(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {

		GenericIdentification19 newInstance = new GenericIdentification19();
		return (GenericIdentification19) mapCache.getInstance(linha, aba, objetoPai, campo, valor,
				newInstance);
	}

	/**
	 * Retorna um array com o nome dos campos da classe GenericIdentification19.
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
		return new String[] {

		ID, ISSR, SCHMENM };
	}

	/**
	 * Retorna o nome da classe do tipo do campo.
	 */
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
			case ID:
				return ID_CLASSE;
			case ISSR:
				return ISSR_CLASSE;
			case SCHMENM:
				return SCHMENM_CLASSE;

			default:
				return null;
		}
	}

	/**
	 * Retorna o objeto log da fabrica.
	 */
	@Override
	public ICallbackLog getLog() {
		return this.callbackLog;
	}

	/**
	 * Define o objeto log da fabrica.
	 */
	@Override
	public void setLog(ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}

	/**
	 * Retorna o objeto mapCache da fabrica.
	 */
	@Override
	public IMapCache getMapCache() {
		return mapCache;
	}

	/**
	 * Define o objeto mapCache da fabrica.
	 */
	@Override
	public void setMapCache(IMapCache mapCache) {
		this.mapCache = mapCache;
	}

	/**
	 * Retorna uma string representando a fabrica como um todo.
	 */
	@Override
	public String toString() {

		return "GenericIdentification19Factory";
	}
}
