/*
 * Callback contract for reporting each processed row: logOK and logErro receive the logger, row
 * number, path, value, message and object, and getErros exposes validation errors.
 */
package br.com.quavetia.newboletador.utils.dados.inf;

import br.com.quavetia.newboletador.utils.commons.ErroValidacao;

import java.util.List;

import org.slf4j.Logger;

public interface ICallbackLog {

	void logOK(Logger log, Integer linha, String path, Object valor, String msg, Object objeto);
	
	void logErro(Logger log, Integer linha, String path, Object valor, String msg, Object objeto, Exception e);

	List<ErroValidacao> getErros();

}
