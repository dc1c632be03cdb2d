/*
 * Normalizes and checks Brazilian document values that arrive as free text: CPF and CNPJ numbers
 * and STI codes by their check digits, plus Anbima codes and ISO dates. Each public formatter
 * follows the same path: reject null or blank input, strip non-digits, parse to a Long, left-pad
 * with zeros to a fixed width, check the length, recompute the check digits, then apply a regex
 * mask. Results come back as a two-slot array: either the formatted value with a type tag, or the
 * untouched input with a null tag when any step fails. The only instance state is the compiled
 * mask patterns, which no method modifies.
 */
package br.com.quavetia.boletadorvalidador.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormataValoresDocumentos {
	private static final Logger logger = LoggerFactory
			.getLogger(FormataValoresDocumentos.class);

	/**
	 * Weights for the first CNPJ check digit, applied left to right to the first 12 digits; the
	 * second table adds a leading 6 so it covers 13 digits, including the first check digit.
	 */
	private static final int[] CNPJ_PRIMEIRO_DIGITO = { 5, 4, 3, 2, 9, 8, 7,
			6, 5, 4, 3, 2 };
	private static final int[] CNPJ_SEGUNDO_DIGITO = { 6, 5, 4, 3, 2, 9, 8, 7,
			6, 5, 4, 3, 2 };
	/**
	 * CPF weights run down from 10 over nine digits, and from 11 over ten digits for the second
	 * check digit.
	 */
	private static final int[] CPF_PRIMEIRO_DIGITO = { 10, 9, 8, 7, 6, 5, 4, 3, 2 };
	private static final int[] CPF_SEGUNDO_DIGITO = { 11, 10, 9, 8, 7, 6, 5, 4,
			3, 2 };
	/**
	 * Weights for the single STI check digit, applied to the first six digits.
	 */
	private static final int[] CODIGO_STI_DIGITO = { 7, 6, 5, 4, 3, 2 };
	/**
	 * Uppercase "MM" is the month in SimpleDateFormat; lowercase "mm" would mean minutes.
	 */
	private static final String FORMATO_ANTIGO_DATA = "yyyy-MM-dd";
	private static final String FORMATO_NOVO_DATA = "dd/MM/yyyy";

	/**
	 * Type tags placed in the second slot of a successful result.
	 */
	public static final String CPF = "PF";
	public static final String CNPJ = "PJ";
	public static final String CODIGO_STI = "CODIGO_STI";
	public static final String DATA = "DATA";

	/**
	 * Demonstration run that prints each sample with its tag; the second group of each kind is
	 * built to fail, so those lines show the input followed by "null".
	 */
	public static void main(String[] args) {

		String teste1 = "77989953000159";
		String teste2 = "77.989.953-0001/59";
		String teste3 = "DFS11222333000181";
		String teste4 = "11222333000181";
		String teste5 = "04.369.445/0001-02";
		String teste6 = "4.369.445/0001-02";
		String teste7 = "619.182.070-46";
		String teste8 = "61918207046";
		String teste9 = "030.805.358-39";
		String teste10 = "30.805.358-39";

		FormataValoresDocumentos val = new FormataValoresDocumentos();
		print(val.formataCNPJCPF(teste1));
		print(val.formataCNPJCPF(teste2));
		print(val.formataCNPJCPF(teste3));
		print(val.formataCNPJCPF(teste4));
		print(val.formataCNPJCPF(teste5));
		print(val.formataCNPJCPF(teste6));
		print(val.formataCNPJCPF(teste7));
		print(val.formataCNPJCPF(teste8));
		print(val.formataCNPJCPF(teste9));
		print(val.formataCNPJCPF(teste10));

		String teste11 = "77989953000152";
		String teste12 = "77.989.953-0001/19";
		String teste13 = "DFS1122233300018";
		String teste14 = "11222333000187";
		String teste15 = "04.369.445/0000-02";
		String teste16 = "4.369.445/0000-02";
		String teste17 = "619.182.070-";
		String teste18 = "61918207047DSADAS";
		String teste19 = "030.805.358-49";
		String teste20 = "30.805.358-31";
		String teste21 = null;
		String teste22 = "123424";
		String teste23 = "ola tudo bem";

		print(val.formataCNPJCPF(teste11));
		print(val.formataCNPJCPF(teste12));
		print(val.formataCNPJCPF(teste13));
		print(val.formataCNPJCPF(teste14));
		print(val.formataCNPJCPF(teste15));
		print(val.formataCNPJCPF(teste16));
		print(val.formataCNPJCPF(teste17));
		print(val.formataCNPJCPF(teste18));
		print(val.formataCNPJCPF(teste19));
		print(val.formataCNPJCPF(teste20));
		print(val.formataCNPJCPF(teste21));
		print(val.formataCNPJCPF(teste22));
		print(val.formataCNPJCPF(teste23));

		String teste101 = "030050-0";
		String teste102 = "0270962";
		String teste103 = "270962";
		String teste104 = "fdsfds270962dfd s";
		String teste105 = "30321-6";
		String teste106 = "029990-1";
		String teste107 = "008341-0";
		print(val.formataCodigoSTI(teste101));
		print(val.formataCodigoSTI(teste102));
		print(val.formataCodigoSTI(teste103));
		print(val.formataCodigoSTI(teste104));
		print(val.formataCodigoSTI(teste105));
		print(val.formataCodigoSTI(teste106));
		print(val.formataCodigoSTI(teste107));

		String teste110 = "27096";
		String teste111 = "2709fdsf";
		String teste112 = "029990-2";
		String teste113 = "0083415";
		System.out.println("");
		print(val.formataCodigoSTI(teste110));
		print(val.formataCodigoSTI(teste111));
		print(val.formataCodigoSTI(teste112));
		print(val.formataCodigoSTI(teste113));

		String teste201 = "2020-11-17";
		String teste202 = "2003-03-17";
		String teste203 = "2003-03-18 ";
		String teste204 = "2003-03-18fds";

		print(val.formataData(teste201));
		print(val.formataData(teste202));
		print(val.formataData(teste203));
		print(val.formataData(teste204));

		String teste301 = "003243252";
		String teste302 = "3444";
		String teste303 = "1000a";
		String teste304 = "fds";
		String teste305 = "323 ";

		print(val.formataCodigoAnbima(teste301));
		print(val.formataCodigoAnbima(teste302));
		print(val.formataCodigoAnbima(teste303));
		print(val.formataCodigoAnbima(teste304));
		print(val.formataCodigoAnbima(teste305));

		String soCNPJ01 = "191";
		String soCNPJ02 = "0191";
		String soCNPJ03 = "000.000.001-91";

		print(val.formataSomenteCNPJ(soCNPJ01));
		print(val.formataSomenteCNPJ(soCNPJ02));
		print(val.formataSomenteCNPJ(soCNPJ03));
	}

	/**
	 * Prints both slots; a null tag prints as "null".
	 */
	private static void print(String[] args) {
		System.out.println(args[0] + " " + args[1]);
	}

	/**
	 * Each mask needs exactly the padded width (14, 11 or 7 digits), so it only reformats strings
	 * that already passed the length check.
	 */
	private Pattern patternCNPJ = Pattern
			.compile("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})");
	private Pattern patternCPF = Pattern
			.compile("(\\d{3})(\\d{3})(\\d{3})(\\d{2})");
	private Pattern patternCodigoSTI = Pattern.compile("(\\d{6})(\\d{1})");

	/**
	 * Returns the number with leading zeros and any non-digits dropped, with no length or
	 * check-digit test: "003243252" gives "3243252" and "1000a" gives "1000". The tag slot is null
	 * even on success.
	 */
	public String[] formataCodigoAnbima(String valor) {
		boolean teste1 = isValidaNull(valor);
		if (!teste1)
			return new String[] { valor, null };

		// Only reached after the blank check, since stripping a null value would throw.
		String valorNumerico = removeNaoNumeros(valor);

		// Empty digit strings (such as from "fds") and values beyond the Long range fail parsing,
		// and the input is returned as given.
		Long valor2 = getParserNumero(valorNumerico);
		if (valor2 != null)
			return new String[] { String.valueOf(valor2), null };
		else
			return new String[] { valor, null };
	}

	/**
	 * Expects seven digits, the last being a check digit; "0270962" and "270962" both pad to
	 * "0270962" and come out as "027096-2".
	 */
	public String[] formataCodigoSTI(String valor) {
		boolean teste1 = isValidaNull(valor);
		if (!teste1)
			return new String[] { valor, null };

		String valorNumerico = removeNaoNumeros(valor);

		Long valor2 = getParserNumero(valorNumerico);
		if (valor2 == null)
			return new String[] { valor, null };

		// Padding restores zeros lost in parsing; a number longer than seven digits stays longer,
		// and the length check below rejects it.
		String codigoSTI = preencheZeroCodigoSTI(valor2);
		if (codigoSTI == null)
			return new String[] { valor, null };

		boolean codigoSTIValido = isValidaTamanhoCodigoSTI(codigoSTI);
		if (codigoSTIValido) {
			boolean valido = isValidaCodigoSTI(codigoSTI);
			if (valido) {
				String codigoSTIFormatado = formataCodigoSTI(codigoSTI,
						patternCodigoSTI);
				return new String[] { codigoSTIFormatado, CODIGO_STI };
			} else {
				return new String[] { valor, null };
			}
		} else {
			return new String[] { valor, null };
		}
	}

	/**
	 * Like formataCNPJCPF but tries only the 14-digit CNPJ reading, so short inputs are read as
	 * CNPJs: "191" pads to "00000000000191" and comes out as "00.000.000/0001-91".
	 */
	public String[] formataSomenteCNPJ(String valor) {
		boolean teste1 = isValidaNull(valor);
		if (!teste1)
			return new String[] { valor, null };

		String valorNumerico = removeNaoNumeros(valor);

		Long valor2 = getParserNumero(valorNumerico);
		if (valor2 == null)
			return new String[] { valor, null };

		String cnpj = preencheZerosCNPJ(valor2);
		if (cnpj == null)
			return new String[] { valor, null };

		boolean cnpjValido = isValidaTamanhoCNPJ(cnpj);
		if (cnpjValido) {
			boolean validaEstrutura = isValidaCNPJ(cnpj);
			if (validaEstrutura) {
				String cnpjFormatado = formataCNPJ(cnpj, patternCNPJ);
				return new String[] { cnpjFormatado, CNPJ };
			}
		}
		return new String[] { valor, null };

	}

	/**
	 * Tries only the 11-digit CPF reading; a 12- to 14-digit number fails the length check and the
	 * input comes back untouched.
	 */
	public String[] formataSomenteCPF(String valor) {
		boolean teste1 = isValidaNull(valor);
		if (!teste1)
			return new String[] { valor, null };

		String valorNumerico = removeNaoNumeros(valor);

		Long valor2 = getParserNumero(valorNumerico);
		if (valor2 == null)
			return new String[] { valor, null };

		String cpf = preencheZerosCPF(valor2);
		if (cpf == null)
			return new String[] { valor, null };

		boolean cpfValido = isValidaTamanhoCPF(cpf);
		if (cpfValido) {
			boolean validaEstrutura = isValidaCPF(cpf);
			if (validaEstrutura) {
				String cnpjFormatado = formataCPF(cpf, patternCPF);
				return new String[] { cnpjFormatado, CPF };
			}
		}
		return new String[] { valor, null };

	}

	/**
	 * The same number is padded both ways. The CPF reading is checked first, so a number of 11
	 * digits or fewer that passes the CPF check is tagged CPF even if it would also pass as a
	 * CNPJ. A 12- to 14-digit number can only pass as a CNPJ: "4.369.445/0001-02" has 13 digits,
	 * so its CPF padding is too long and "04369445000102" decides.
	 */
	public String[] formataCNPJCPF(String valor) {
		boolean teste1 = isValidaNull(valor);
		if (!teste1)
			return new String[] { valor, null };

		String valorNumerico = removeNaoNumeros(valor);

		Long valor2 = getParserNumero(valorNumerico);
		if (valor2 == null)
			return new String[] { valor, null };

		String cpf = preencheZerosCPF(valor2);
		String cnpj = preencheZerosCNPJ(valor2);
		if (cpf == null || cnpj == null)
			return new String[] { valor, null };

		boolean cpfValido = isValidaTamanhoCPF(cpf);
		boolean cnpjValido = isValidaTamanhoCNPJ(cnpj);

		if (cpfValido) {
			boolean valido = isValidaCPF(cpf);
			if (valido) {
				String cpfFormatado = formataCPF(cpf, patternCPF);
				return new String[] { cpfFormatado, CPF };
			}
		}
		if (cnpjValido) {
			boolean valido = isValidaCNPJ(cnpj);
			if (valido) {
				String cnpjFormatado = formataCNPJ(cnpj, patternCNPJ);
				return new String[] { cnpjFormatado, CNPJ };
			}
		}
		return new String[] { valor, null };
	}

	/**
	 * Inserts a hyphen before the check digit; a string that does not match seven digits is
	 * returned unchanged.
	 */
	private static String formataCodigoSTI(String codigoSTI,
			Pattern patternCodigoSTI) {
		Matcher matcher = patternCodigoSTI.matcher(codigoSTI);

		if (matcher.matches()) {
			codigoSTI = matcher.replaceAll("$1-$2");
		}

		return codigoSTI;
	}

	/**
	 * Recomputes both check digits from the first nine digits and compares them with positions 9
	 * and 10; the array from getArrayNumeros has 14 slots, and for a CPF the last three are zero.
	 */
	private static boolean isValidaCPF(String cpf) {
		boolean result = true;

		int[] array = getArrayNumeros(cpf);

		int primeiroDigito = getPrimeiroDigito(array, 9, CPF_PRIMEIRO_DIGITO);
		int segundoDigito = getSegundoDigito(array, primeiroDigito, 10,
				CPF_SEGUNDO_DIGITO);

		if (primeiroDigito != array[9] || segundoDigito != array[10]) {
			result = false;
		}

		return result;
	}

	/**
	 * Worked example "0300500": the weighted sum is 0*7+3*6+0*5+0*4+5*3+0*2 = 33, and 33 mod 11 =
	 * 0, so the expected check digit is 0 and it matches.
	 */
	private static boolean isValidaCodigoSTI(String codigoSTI) {
		boolean result = true;

		int[] array = getArrayNumeros(codigoSTI);

		int primeiroDigito = getPrimeiroDigitoSTI(array, 6, CODIGO_STI_DIGITO);

		if (primeiroDigito != array[6]) {
			result = false;
		}

		return result;
	}

	/**
	 * Worked example "11222333000181": the first 12 digits weighted by the first table sum to 102,
	 * and 102 mod 11 = 3 gives 8; adding that 8 and weighting 13 digits gives 120, and 120 mod 11
	 * = 10 gives 1; both match the last two digits.
	 */
	private static boolean isValidaCNPJ(String cnpj) {
		boolean result = true;

		int[] array = getArrayNumeros(cnpj);

		int primeiroDigito = getPrimeiroDigito(array, 12, CNPJ_PRIMEIRO_DIGITO);
		int segundoDigito = getSegundoDigito(array, primeiroDigito, 13,
				CNPJ_SEGUNDO_DIGITO);

		if (primeiroDigito != array[12] || segundoDigito != array[13]) {
			result = false;
		}

		return result;
	}

	private static boolean isValidaTamanho(String valor, int tamanho) {
		if (valor.length() == tamanho)
			return true;
		else
			return false;
	}

	private static boolean isValidaTamanhoCPF(String valor) {
		return isValidaTamanho(valor, 11);
	}

	private static boolean isValidaTamanhoCNPJ(String valor) {
		return isValidaTamanho(valor, 14);
	}

	private static boolean isValidaTamanhoCodigoSTI(String valor) {
		return isValidaTamanho(valor, 7);
	}

	/**
	 * Zero-pads the number to at least the given width without cutting a longer one, so
	 * 11222333000181 padded to 11 stays 14 characters. Any formatting error is logged and becomes
	 * null, which callers treat as failure.
	 */
	private static String preencheZeros(Long numero, int quantidade) {
		try {
			String result = String.format("%0" + quantidade + "d", numero);
			return result;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return null;
		}
	}

	private static String preencheZerosCPF(Long numero) {
		return preencheZeros(numero, 11);
	}

	private static String preencheZerosCNPJ(Long numero) {
		return preencheZeros(numero, 14);
	}

	private static String preencheZeroCodigoSTI(Long numero) {
		return preencheZeros(numero, 7);
	}

	/**
	 * Returns null instead of throwing for empty strings and for values outside the Long range,
	 * such as more than 19 digits.
	 */
	private static Long getParserNumero(String valor) {
		try {
			return Long.parseLong(valor);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns true when the value has content and false for null or whitespace only; every public
	 * formatter calls it first.
	 */
	private static boolean isValidaNull(String valor) {
		if (valor == null || valor.trim().isEmpty())
			return false;
		else
			return true;
	}

	/**
	 * Removes every character other than ASCII 0-9, so "77.989.953-0001/59" becomes
	 * "77989953000159"; a null argument throws, so callers check for null first.
	 */
	public static String removeNaoNumeros(String valor) {
		String result = valor.replaceAll("[^0-9]", "");
		return result.trim();
	}

	/**
	 * The full-string match splits the 14 digits as 2.3.3/4-2.
	 */
	private static String formataCNPJ(String cnpj, Pattern patternCNPJ) {
		Matcher matcher = patternCNPJ.matcher(cnpj);
		if (matcher.matches()) {
			cnpj = matcher.replaceAll("$1.$2.$3/$4-$5");
		}
		return cnpj;
	}

	/**
	 * The 11 digits are split as 3.3.3-2.
	 */
	private static String formataCPF(String cpf, Pattern patternCPF) {
		Matcher matcher = patternCPF.matcher(cpf);
		if (matcher.matches()) {
			cpf = matcher.replaceAll("$1.$2.$3-$4");
		}
		return cpf;
	}

	/**
	 * Takes the digits before the check position, weights them and reduces the sum with the
	 * CPF/CNPJ rule.
	 */
	private static int getPrimeiroDigito(int[] array,
			int indicePrimeiroDigito, int[] constantes) {
		int[] array_novo = Arrays.copyOf(array, indicePrimeiroDigito);
		int[] resultAux = multiplica(array_novo, constantes);
		int result = getCalculoDigitoAux(resultAux);
		return result;
	}

	private static int getPrimeiroDigitoSTI(int[] array,
			int indicePrimeiroDigito, int[] constantes) {
		int[] array_novo = Arrays.copyOf(array, indicePrimeiroDigito);
		int[] resultAux = multiplica(array_novo, constantes);
		int result = getCalculoDigitoAuxSTI(resultAux);
		return result;
	}

	/**
	 * Places the computed first check digit, not the one from the input, in the last weighted
	 * position; if the input's first digit is wrong, the first comparison already fails.
	 */
	private static int getSegundoDigito(int[] array, int primeiroDigito,
			int indiceSegundoDigito, int[] constantes) {
		int[] array_novo = Arrays.copyOf(array, indiceSegundoDigito);
		array_novo[indiceSegundoDigito - 1] = primeiroDigito;
		int[] resultAux = multiplica(array_novo, constantes);
		int result = getCalculoDigitoAux(resultAux);
		return result;
	}

	/**
	 * Remainders 0 and 1 map to digit 0, and any other remainder to 11 minus it; for example, a
	 * sum of 227 leaves remainder 7 and gives digit 4.
	 */
	private static int getCalculoDigitoAux(int[] array) {
		int result = 0;
		int soma = 0;
		for (int aux : array) {
			soma += aux;
		}
		int modulo = soma % 11;
		if (modulo < 2) {
			result = 0;
		} else {
			result = 11 - modulo;
		}

		return result;
	}

	/**
	 * Differs from getCalculoDigitoAux only for remainder 1, which yields 1 instead of 0;
	 * remainder 0 still yields 0.
	 */
	private static int getCalculoDigitoAuxSTI(int[] array) {
		int result = 0;
		int soma = 0;
		for (int aux : array) {
			soma += aux;
		}
		int modulo = soma % 11;
		if (modulo < 2) {
			result = modulo;
		} else {
			result = 11 - modulo;
		}

		return result;
	}

	/**
	 * Converts each character to its digit in a fixed 14-slot array, zero past the input's end;
	 * callers pass only zero-padded digit strings whose length check allows at most 14.
	 */
	private static int[] getArrayNumeros(String cnpj) {
		int[] result = new int[14];
		char[] caracteres = cnpj.toCharArray();
		for (int i = 0; i < caracteres.length; i++) {
			result[i] = Integer.parseInt(String.valueOf(caracteres[i]));
		}
		return result;
	}

	/**
	 * Multiplies element by element up to the shorter length, so any extra weights or digits are
	 * ignored.
	 */
	private static int[] multiplica(int[] array1, int[] array2) {
		int tamanho = Math.min(array1.length, array2.length);
		int[] result = new int[tamanho];
		for (int i = 0; i < tamanho; i++) {
			result[i] = array1[i] * array2[i];
		}
		return result;
	}

	/**
	 * Converts an ISO "yyyy-MM-dd" date to "dd/MM/yyyy", so "2020-11-17" becomes "17/11/2020"
	 * tagged DATA. Non-lenient parsing rejects impossible dates such as month 13, and trimming
	 * lets "2003-03-18 " through.
	 */
	public String[] formataData(String dataOrigem) {
		if (!isValidaNull(dataOrigem))
			return new String[] { dataOrigem, null };

		// The formatters are created on each call, so no formatter instance is shared between
		// callers.
		SimpleDateFormat sdfAntigo = new SimpleDateFormat(FORMATO_ANTIGO_DATA);
		sdfAntigo.setLenient(false);
		SimpleDateFormat sdfNovo = new SimpleDateFormat(FORMATO_NOVO_DATA);
		try {
			// Parsing stops at the first unparsed character, so "2003-03-18fds" is
			// still accepted.
			Date data = sdfAntigo.parse(dataOrigem.trim());
			String result = sdfNovo.format(data);
			return new String[] { result, DATA };
		} catch (ParseException e) {
			// A parse failure is logged, and the original string is returned with a null tag.
			logger.error(e.getMessage(), e);
			return new String[] { dataOrigem, null };
		}
	}

}
