package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import com.sistemagalgo.schemaposicaoativos.QuavetiaHdrComplexType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabrica para a classe QuavetiaHdrComplexType.
 */
public class QuavetiaHdrComplexTypeFactory implements IXmlObjetoFactory<QuavetiaHdrComplexType> {

	private static final String GALGOHDRCOMPLEXTYPE = "com.sistemagalgo.schemaposicaoativos.QuavetiaHdrComplexType";

	private static final String IDMSGSENDER = "idMsgSender";

	private static final String IDMSGSENDER_CLASSE = "java.lang.String";

	private static final Logger log = LoggerFactory.getLogger(QuavetiaHdrComplexType.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	/**
	 * Holds the field-name array only weakly, so the garbage collector may drop it and getCampos
	 * rebuilds it on demand.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	/**
	 * Define o valor de um atributo da classe QuavetiaHdrComplexType. Também atualiza o Log de
	 * acordo.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		// Testa se o objetoPai pertence a classe
		if (objetoPai instanceof QuavetiaHdrComplexType) {
			QuavetiaHdrComplexType objetoPaiAux = (QuavetiaHdrComplexType) objetoPai;
			// Decide qual o campo dentro da classe de destino o valor se encaixa e, atualiza o
			// log
			switch (campo) {

				case IDMSGSENDER: {

					// A null valor fails instanceof, so it is logged as an error and does not
					// clear the field.
					if (valor instanceof String) {
						String valorAux = (String) valor;
						// idMsgSender holds a single value, so a later call overwrites it.
						objetoPaiAux.setIdMsgSender(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "String");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
								new BoletadorException(msg));
					}
					break;
				}
				default: {
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
					break;
				}
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "QuavetiaHdrComplexType");
			callbackLog
					.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	/**
	 * Retorna o nome da classe.
	 */
	@Override
	public String getNome() {

		return GALGOHDRCOMPLEXTYPE;
	}

	/**
	 * Retorna a instancia da classe QuavetiaHdrComplexType de acordo com a linha, aba, objeto
	 * pai, campo e valor passado.
	 */
	@Override
	public QuavetiaHdrComplexType getInstance(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {

		QuavetiaHdrComplexType newInstance = new QuavetiaHdrComplexType();
		return (QuavetiaHdrComplexType) mapCache.getInstance(linha, aba, objetoPai, campo, valor,
				newInstance);
	}

	/**
	 * Retorna um array com o nome dos campos da classe QuavetiaHdrComplexType.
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

		IDMSGSENDER };
	}

	/**
	 * Retorna o nome da classe do tipo do campo.
	 */
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
			case IDMSGSENDER:
				return IDMSGSENDER_CLASSE;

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

		return "QuavetiaHdrComplexTypeFactory";
	}
}
