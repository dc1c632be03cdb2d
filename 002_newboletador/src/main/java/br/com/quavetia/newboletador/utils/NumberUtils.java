/*
 * Turns a numeric string into a BigDecimal, reading comma-decimal text through the locale's number
 * format and anything else through the BigDecimal constructor.
 */
package br.com.quavetia.newboletador.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

public class NumberUtils {

    public static BigDecimal parse(String amount, Locale locale) throws Exception {

        // Only a comma after the first character selects the locale path; with pt-BR, "12,5" gives
        // 12.5, while "1234.56" goes to new BigDecimal unchanged.
        if (amount.indexOf(",") > 0) {
            NumberFormat format = DecimalFormat.getInstance(locale);
            if (format instanceof DecimalFormat) {
                ((DecimalFormat) format).setParseBigDecimal(Boolean.TRUE);
            }
            ParsePosition position = new ParsePosition(0);
            Number parsed = format.parse(amount, position);
            // Rejects partial parses: "12,5x" stops at index 4 of 5 characters, so ParseException
            // is thrown instead of returning 12.5.
            if (parsed == null || position.getIndex() != amount.length()) {
                throw new ParseException("Unparseable number: \"" + amount + "\"", position.getIndex());
            }
            return (BigDecimal) parsed;
        } else {
            return new BigDecimal(amount);
        }
    }

}
