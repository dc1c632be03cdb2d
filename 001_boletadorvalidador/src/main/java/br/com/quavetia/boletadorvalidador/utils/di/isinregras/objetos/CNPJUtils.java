/*
 * Checks the two trailing check digits of a CNPJ with mod-11 weighted sums.
 * validaCNPJDigitoVerificador turns the string into 14 digits and computes the first check digit
 * from digits 0 to 11. It then computes the second from digits 0 to 11 plus that computed digit,
 * and returns true only when both equal the digits at positions 12 and 13. All helpers are
 * stateless statics sharing the two weight tables.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos;

import java.util.Arrays;

public class CNPJUtils {

	/**
	 * One weight per base digit (12); the second table has one more entry because it also weighs
	 * the first check digit.
	 */
	private static final int[] CONSTANTES_PRIMEIRO_DIGITO = { 5, 4, 3, 2, 9, 8,
			7, 6, 5, 4, 3, 2 };
	private static final int[] CONSTANTES_SEGUNDO_DIGITO = { 6, 5, 4, 3, 2, 9,
			8, 7, 6, 5, 4, 3, 2 };

	/**
	 * Example: 11222333000181 gives sum 102, 102 % 11 = 3, first digit 8; then sum 120, 120 % 11 =
	 * 10, second digit 1, so it returns true.
	 */
	public static boolean validaCNPJDigitoVerificador(String cnpj) {
		boolean result = true;
		int[] array = getArrayNumeros(cnpj);
		int primeiroDigito = getPrimeiroDigito(array);
		int segundoDigito = getSegundoDigito(array, primeiroDigito);
		if (primeiroDigito != array[12] || segundoDigito != array[13]) {
			result = false;
		}
		return result;
	}

	private static int getPrimeiroDigito(int[] array) {
		int[] array_novo = Arrays.copyOf(array, 12);
		int[] resultAux = multiplica(array_novo, CONSTANTES_PRIMEIRO_DIGITO);
		int result = getCalculoDigitoAux(resultAux);
		return result;
	}

	private static int getSegundoDigito(int[] array, int primeiroDigito) {
		int[] array_novo = Arrays.copyOf(array, 13);
		// The computed first digit, not the one in the input, is weighed here, so a wrong digit at
		// position 12 cannot change the second result.
		array_novo[12] = primeiroDigito;
		int[] resultAux = multiplica(array_novo, CONSTANTES_SEGUNDO_DIGITO);
		int result = getCalculoDigitoAux(resultAux);
		return result;
	}

	private static int getCalculoDigitoAux(int[] array) {
		int result = 0;
		int soma = 0;
		for (int aux : array) {
			soma = soma + aux;
		}
		int modulo = soma % 11;
		// Remainders 0 and 1 both give digit 0, since 11 - 0 and 11 - 1 would be two-digit values.
		if (modulo < 2) {
			result = 0;
		} else {
			result = 11 - modulo;
		}
		return result;
	}

	private static int[] getArrayNumeros(String cnpj) {
		// Zero-padding to 14 lines shorter numbers up with the weights; non-numeric or null input
		// makes Long.parseLong throw NumberFormatException, and more than 14 digits overruns the
		// 14-slot array.
		String aux = String.format("%014d", Long.parseLong(cnpj));
		int[] result = new int[14];
		char[] caracteres = aux.toCharArray();
		for (int i = 0; i < caracteres.length; i++) {
			result[i] = Integer.parseInt(String.valueOf(caracteres[i]));
		}
		return result;
	}

	private static int[] multiplica(int[] array1, int[] array2) {
		// Takes the shorter length; callers pass arrays already cut to the weight table's size (12
		// or 13).
		int tamanho = Math.min(array1.length, array2.length);
		int[] result = new int[tamanho];
		for (int i = 0; i < tamanho; i++) {
			result[i] = array1[i] * array2[i];
		}
		return result;
	}
}
