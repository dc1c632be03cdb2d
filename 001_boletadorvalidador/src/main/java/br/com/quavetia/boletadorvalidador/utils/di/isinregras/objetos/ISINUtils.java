/*
 * Validates the last character of an uppercase alphanumeric code as a mod-10 check digit over the
 * characters before it. valida splits off that last character and expands each earlier character
 * into digits through a static table. It then doubles the values at alternating positions ending
 * with the rightmost, sums the resulting single digits, and compares the last character with (10 -
 * sum % 10) % 10. Only valida is public; the helpers are stateless apart from the lookup map.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ISINUtils {

	/**
	 * Built once at class initialization; after buildMap nothing in this class writes to it, and
	 * only getArray reads it.
	 */
	private static Map<String, Integer[]> map = buildMap();

	/**
	 * Example: "A124": A expands to 1,0, giving 1,0,1,2; doubling the second and fourth gives
	 * digits 1,0,1,4, sum 6, check 10 - 6 = 4, so it returns true.
	 */
	public static boolean valida(String isin) {
		boolean result = false;
		String isinSemDigito = getISINSemDigito(isin);
		Integer digito = getISINDigito(isin);
		Integer[] array = getArray(isinSemDigito);
		int digitoCalculado = getPrimeiroDigito(array);
		// The null test must come first: comparing a null Integer with the int unboxes it and
		// would throw NullPointerException.
		if (digito != null && digito == digitoCalculado) {
			result = true;
		}
		return result;
	}

	/**
	 * An empty input gives substring(0, -1), which throws StringIndexOutOfBoundsException; a
	 * one-character input leaves an empty prefix whose check digit is 0, so "0" passes.
	 */
	private static String getISINSemDigito(String isin) {
		return isin.substring(0, isin.length() - 1);
	}

	private static Integer getISINDigito(String isin) {
		String digito = isin.substring(isin.length() - 1, isin.length());
		Integer result = null;
		try {
			result = Integer.parseInt(digito);
		} catch (final NumberFormatException e) {
			// non-numeric check digit: result stays null
		}
		return result;
	}

	private static Integer[] getArray(String isin) {
		List<Integer> result = new ArrayList<Integer>();
		char[] array = isin.toCharArray();
		for (int i = 0; i < array.length; i++) {
			String aux = String.valueOf(array[i]);
			// Characters with no entry, such as lowercase letters or punctuation, make map.get
			// return null, so the next line throws NullPointerException.
			Integer[] array_aux = map.get(aux);
			for (int j = 0; j < array_aux.length; j++) {
				result.add(array_aux[j]);
			}
		}
		return result.toArray(new Integer[result.size()]);
	}

	/**
	 * Digits map to themselves and letters A to Z to the values 10 to 35, each stored as its
	 * separate decimal digits.
	 */
	private static Map<String, Integer[]> buildMap() {
		Map<String, Integer[]> map = new HashMap<String, Integer[]>();
		map.put("0", new Integer[] { 0 });
		map.put("1", new Integer[] { 1 });
		map.put("2", new Integer[] { 2 });
		map.put("3", new Integer[] { 3 });
		map.put("4", new Integer[] { 4 });
		map.put("5", new Integer[] { 5 });
		map.put("6", new Integer[] { 6 });
		map.put("7", new Integer[] { 7 });
		map.put("8", new Integer[] { 8 });
		map.put("9", new Integer[] { 9 });
		map.put("A", new Integer[] { 1, 0 });
		map.put("B", new Integer[] { 1, 1 });
		map.put("C", new Integer[] { 1, 2 });
		map.put("D", new Integer[] { 1, 3 });
		map.put("E", new Integer[] { 1, 4 });
		map.put("F", new Integer[] { 1, 5 });
		map.put("G", new Integer[] { 1, 6 });
		map.put("H", new Integer[] { 1, 7 });
		map.put("I", new Integer[] { 1, 8 });
		map.put("J", new Integer[] { 1, 9 });
		map.put("K", new Integer[] { 2, 0 });
		map.put("L", new Integer[] { 2, 1 });
		map.put("M", new Integer[] { 2, 2 });
		map.put("N", new Integer[] { 2, 3 });
		map.put("O", new Integer[] { 2, 4 });
		map.put("P", new Integer[] { 2, 5 });
		map.put("Q", new Integer[] { 2, 6 });
		map.put("R", new Integer[] { 2, 7 });
		map.put("S", new Integer[] { 2, 8 });
		map.put("T", new Integer[] { 2, 9 });
		map.put("U", new Integer[] { 3, 0 });
		map.put("V", new Integer[] { 3, 1 });
		map.put("W", new Integer[] { 3, 2 });
		map.put("X", new Integer[] { 3, 3 });
		map.put("Y", new Integer[] { 3, 4 });
		map.put("Z", new Integer[] { 3, 5 });
		return map;
	}

	private static Integer[] multiplica(Integer[] array1) {
		StringBuilder builder = new StringBuilder(100);
		// The starting flag depends on parity so the rightmost value is always doubled: odd length
		// doubles indices 0, 2, ..., even length doubles 1, 3, ....
		boolean teste = array1.length % 2 == 1;
		for (int i = 0; i < array1.length; i++) {
			if (teste) {
				builder.append((array1[i] * 2));
			} else {
				builder.append(array1[i]);
			}
			teste = !teste;
		}
		// Appending as text splits products above 9 into digits, so 7 doubled to 14 counts as 1 +
		// 4; in "B72", B gives 1,1, then 1,1,7 become 2,1,14, summing to 8 and giving check 2.
		String str = builder.toString();
		char[] array_char = str.toCharArray();
		Integer[] result = new Integer[array_char.length];
		for (int j = 0; j < array_char.length; j++) {
			String aux = String.valueOf(array_char[j]);
			result[j] = Integer.parseInt(aux);
		}
		return result;
	}

	private static int getPrimeiroDigito(Integer[] array) {
		Integer[] resultAux = multiplica(array);
		int result = getCalculoDigitoAux(resultAux);
		return result;
	}

	private static int getCalculoDigitoAux(Integer[] array) {
		int result = 0;
		int soma = 0;
		for (int aux : array) {
			soma = soma + aux;
		}
		// Example: sum 43 gives remainder 3 and digit 7; sum 40 gives remainder 0 and digit 0
		// rather than 10.
		int modulo = soma % 10;
		if (modulo == 0) {
			result = 0;
		} else {
			result = 10 - modulo;
		}
		return result;
	}
}
