/*
 * Banner strings that mark the start and end of a test's console output.
 */
package br.com.quavetia.boletadorvalidador.utils;

public interface TestConstants {
	String __TESTE_INI__ = "******** Teste  *******";
	String __TESTE_FIM__ = "******** Teste: Fim  *******";
}
