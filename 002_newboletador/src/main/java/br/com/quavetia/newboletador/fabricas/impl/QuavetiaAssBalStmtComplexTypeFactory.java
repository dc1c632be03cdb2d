package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import com.sistemagalgo.schemaposicaoativos.BsnsMsgComplexType;
import com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType;
import com.sistemagalgo.schemaposicaoativos.QuavetiaHdrComplexType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabrica para a classe QuavetiaAssBalStmtComplexType.
 */
public class QuavetiaAssBalStmtComplexTypeFactory implements
		IXmlObjetoFactory<QuavetiaAssBalStmtComplexType> {

	private static final String GALGOASSBALSTMTCOMPLEXTYPE = "com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType";

	private static final String BSNSMSG = "bsnsMsg";
	private static final String GALGOHDR = "quavetiaHdr";
	private static final String RAIZ = "raiz";

	private static final String BSNSMSG_CLASSE = "com.sistemagalgo.schemaposicaoativos.BsnsMsgComplexType";
	private static final String GALGOHDR_CLASSE = "com.sistemagalgo.schemaposicaoativos.QuavetiaHdrComplexType";
	private static final String RAIZ_CLASSE = "com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType";

	private static final Logger log = LoggerFactory.getLogger(QuavetiaAssBalStmtComplexType.class);

	private ICallbackLog callbackLog;
	private IMapCache mapCache;

	/**
	 * Holds the field-name array only weakly, so the garbage collector may drop it and getCampos
	 * rebuilds it on demand.
	 */
	private Reference<String[]> campos = new WeakReference<>(null);

	/**
	 * Define o valor de um atributo da classe QuavetiaAssBalStmtComplexType.
	 * Também atualiza o Log de acordo.
	 */
	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {

		// Testa se o objetoPai pertence a classe
		if (objetoPai instanceof QuavetiaAssBalStmtComplexType) {
			QuavetiaAssBalStmtComplexType objetoPaiAux = (QuavetiaAssBalStmtComplexType) objetoPai;
			// Decide qual o campo dentro da classe de destino o valor se encaixa e, atualiza o
			// log
			switch (campo) {

				// bsnsMsg is a list, so values are appended to it rather than replacing it.
				case BSNSMSG: {

					if (valor instanceof BsnsMsgComplexType) {
						BsnsMsgComplexType valorAux = (BsnsMsgComplexType) valor;
						// A value already in the list, as judged by equals, is not added again.
						// The call is still logged as OK, so repeating a row does not create a
						// duplicate entry.
						if (!objetoPaiAux.getBsnsMsg().contains(valorAux)) {
							objetoPaiAux.getBsnsMsg().add(valorAux);
						}
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "BsnsMsgComplexType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
								new BoletadorException(msg));
					}
					break;
				}
				// quavetiaHdr holds a single value, so a later call overwrites the earlier header.
				case GALGOHDR: {

					if (valor instanceof QuavetiaHdrComplexType) {
						QuavetiaHdrComplexType valorAux = (QuavetiaHdrComplexType) valor;
						objetoPaiAux.setQuavetiaHdr(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					} else {
						String msg = geraLogValorCampoOutroTipo(valor, "QuavetiaHdrComplexType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
								new BoletadorException(msg));
					}
					break;
				}
				// This also covers "raiz". getCampos and getClasseCampo list it, but it cannot be
				// set as an attribute of this class.
				default: {
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor,
							new BoletadorException(msg));
					break;
				}
			}
		} else {
			String msg = geraLogCampoDeOutroTipo(objetoPai, "QuavetiaAssBalStmtComplexType");
			callbackLog
					.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	/**
	 * Retorna o nome da classe.
	 */
	@Override
	public String getNome() {

		return GALGOASSBALSTMTCOMPLEXTYPE;
	}

	/**
	 * Retorna a instancia da classe QuavetiaAssBalStmtComplexType de acordo com a linha,
	 * aba, objeto pai, campo e valor passado.
	 */
	@Override
	public QuavetiaAssBalStmtComplexType getInstance(Integer linha, String aba, Object objetoPai,
			String campo, Object valor) {

		QuavetiaAssBalStmtComplexType newInstance = new QuavetiaAssBalStmtComplexType();
		return (QuavetiaAssBalStmtComplexType) mapCache.getInstance(linha, aba, objetoPai, campo,
				valor, newInstance);
	}

	/**
	 * Retorna um array com o nome dos campos da classe QuavetiaAssBalStmtComplexType.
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

		BSNSMSG, GALGOHDR, RAIZ };
	}

	/**
	 * Retorna o nome da classe do tipo do campo.
	 */
	@Override
	public String getClasseCampo(String campo) {
		switch (campo) {
			case BSNSMSG:
				return BSNSMSG_CLASSE;
			case GALGOHDR:
				return GALGOHDR_CLASSE;
			case RAIZ:
				return RAIZ_CLASSE;

			default:
				return null;
		}
	}

	/**
	 * Retorna o indice do objeto valor dentro de um objeto pai, de acordo com o campo, se
	 * o campo for um array.
	 */
	@Override
	public int indexOf(Object objetoPai, String campo, Object valor) {
		int result = -1;

		// Testa se o objetoPai pertence a classe
		if (objetoPai instanceof QuavetiaAssBalStmtComplexType) {
			QuavetiaAssBalStmtComplexType objetoPaiAux = (QuavetiaAssBalStmtComplexType) objetoPai;
			// Decide qual o campo dentro da classe de destino o valor se encaixa, se e array e
			// retorna o index do valor.
			switch (campo) {
				case BSNSMSG: {
					if (valor instanceof BsnsMsgComplexType) {
						BsnsMsgComplexType valorAux = (BsnsMsgComplexType) valor;
						// Uses List.indexOf, so the match is by equals and gives the first such
						// position.
						result = objetoPaiAux.getBsnsMsg().indexOf(valorAux);
					}
					break;
				}
				default:
					break;
			}
		}
		return result;

	}

	/**
	 * Informa se o campo da classe do objeto e um array.
	 */
	@Override
	public boolean isDentroArray(String campo) {
		boolean result = false;
		switch (campo) {
			case BSNSMSG:
				result = true;
				break;

			default:
				break;
		}
		return result;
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

		return "QuavetiaAssBalStmtComplexTypeFactory";
	}
}
