/*
 * String helpers that strip accents and symbols, remove regex matches and take a length-bounded
 * substring.
 */
package br.com.quavetia.newboletador.utils;

import java.text.Normalizer;

public class StringUtils {

    public static String removeCaracterEspecial(String palavra) {
        // NFD splits each accented letter into a base letter plus a mark, and the mark is then
        // dropped, so "Não" becomes "Nao". The second pass keeps only word characters, whitespace,
        // dots, commas and hyphens, so "R$ 10/20" becomes "R 1020".
        palavra = Normalizer.normalize(palavra, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        palavra = palavra.replaceAll("[^\\w\\s\\.,-]", "");
        return palavra;
    }

    public static String removePalavra(String palavra, String palavraRemover) {
        // palavraRemover is a regular expression, not literal text, so characters such as . or $
        // act as regex operators.
        return palavra.replaceAll(palavraRemover, "");
    }

    public static String subString(String palavra, int inicio, int tamanho) {

        int tamanhoAux;

        // tamanho is the end index, capped at the length, so ("abcdef", 2, 4) gives "cd"; an
        // inicio at or past the length gives an empty string.
        if (tamanho < palavra.length()) {
            tamanhoAux = tamanho;
        } else {
            tamanhoAux = palavra.length();
        }

        String result;

        if (inicio < palavra.length()) {
            result = palavra.substring(inicio, tamanhoAux);
        } else {
            result = "";
        }

        return result;
    }

}
