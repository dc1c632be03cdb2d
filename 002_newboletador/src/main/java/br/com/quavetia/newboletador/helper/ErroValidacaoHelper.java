/*
 * Builds ErroValidacao records for validation errors. Each method puts a sheet or file name in the
 * section and a field name or a single space in the key. Each message passes through
 * StringUtils.removePalavra, which strips the BoletadorException canonical class name. Overloads
 * that take a value set it as text.
 */
package br.com.quavetia.newboletador.helper;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.utils.StringUtils;
import br.com.quavetia.newboletador.utils.commons.ErroValidacao;

public class ErroValidacaoHelper {

	/**
	 * Reads the message from the exception's cause, not the exception itself, and strips the class
	 * name followed by a colon; a null cause or a null valor throws NullPointerException.
	 */
	public static ErroValidacao setErroValidacao(String nmPlanilha, String nmCampo, Exception e, Object valor) {

		ErroValidacao erro = new ErroValidacao();
		erro.setSecao(nmPlanilha);
		erro.setChave(nmCampo);
		erro.setMensagem(StringUtils.removePalavra(e.getCause().getMessage(), BoletadorException.class.getCanonicalName() + ":"));
		erro.setValor(valor.toString());
	
		
		return erro;
	}
	
	public static ErroValidacao setErroValidacao(String nmPlanilha, String nmCampo, String mensagem, Object valor) {

		ErroValidacao erro = new ErroValidacao();
		erro.setSecao(nmPlanilha);
		erro.setChave(nmCampo);
		erro.setMensagem(StringUtils.removePalavra(mensagem, BoletadorException.class.getCanonicalName() + ":"));
		erro.setValor(valor.toString());
		
		return erro;
	}
	
	/**
	 * Unlike the Object overload, this strips the class name without the trailing colon and stores
	 * the String value as given.
	 */
	public static ErroValidacao setErroValidacao(String nmPlanilha, String nmCampo, String mensagem, String valor) {

		ErroValidacao erro = new ErroValidacao();
		erro.setSecao(nmPlanilha);
		erro.setChave(nmCampo);
		erro.setMensagem(StringUtils.removePalavra(mensagem, BoletadorException.class.getCanonicalName() ));
		erro.setValor(valor);
		
		return erro;
	}
	
	public static ErroValidacao setErroValidacao(String nmPlanilha, String mensagem) {

		ErroValidacao erro = new ErroValidacao();
		erro.setSecao(nmPlanilha);
		// The key is a single space rather than null when no field applies, and no value is set.
		erro.setChave(" ");
		erro.setMensagem(StringUtils.removePalavra(mensagem, BoletadorException.class.getCanonicalName()));
		
		return erro;
	}
	
	public static ErroValidacao setErroValidacaoArquivo(String nmArquivo, String mensagem) {

		ErroValidacao erro = new ErroValidacao();
		erro.setSecao(nmArquivo);
		erro.setChave(" ");
		erro.setMensagem(StringUtils.removePalavra(mensagem, BoletadorException.class.getCanonicalName()));
		
		return erro;
	}
	
	/**
	 * Uses the exception's own message, unlike the first overload, which reads its cause; no value
	 * is set.
	 */
	public static ErroValidacao setErroValidacao(String nmPlanilha, String nmCampo, Exception mensagem) {

		ErroValidacao erro = new ErroValidacao();
		erro.setSecao(nmPlanilha);
		erro.setChave(nmCampo);
		erro.setMensagem(StringUtils.removePalavra(mensagem.getMessage(), BoletadorException.class.getCanonicalName()));
		
		return erro;
	}
	
	public static ErroValidacao setErroValidacao(String nmPlanilha, String nmCampo, String mensagem) {

		ErroValidacao erro = new ErroValidacao();
		erro.setSecao(nmPlanilha);
		erro.setChave(nmCampo);
		erro.setMensagem(StringUtils.removePalavra(mensagem, BoletadorException.class.getCanonicalName()));
		
		return erro;
	}
	
	/**
	 * The primitive value is stored as text, e.g. 7 becomes "7".
	 */
	public static ErroValidacao setErroValidacao(String nmPlanilha, String nmCampo, String mensagem, int valor) {

		ErroValidacao erro = new ErroValidacao();
		erro.setSecao(nmPlanilha);
		erro.setChave(nmCampo);
		erro.setMensagem(StringUtils.removePalavra(mensagem, BoletadorException.class.getCanonicalName()));
		erro.setValor(String.valueOf(valor));
		
		return erro;
	}
}
