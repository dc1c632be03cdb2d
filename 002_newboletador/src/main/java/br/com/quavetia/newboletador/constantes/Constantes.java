/*
 * Holds the converter's shared constants: fixed row and column positions, method-name prefixes and
 * annotation text fragments for reflective access, a file-name pattern, property keys and date
 * pattern strings.
 */
package br.com.quavetia.newboletador.constantes;

public final class Constantes {

    public static final int HEADER_ROW_NUMBER = 0;

    public static final int HEADER_ROW_NUMBER_DSCABECALHO = 3;
    
    public static final int DATA_ROW_NUMBER = 7;

    public static final int COLUNM_INICIAL = 1;

    public static final String CONSTANTE_APOIO_REFLECTION_SET = "set";

    public static final String CONSTANTE_APOIO_REFLECTION_VALUEOF = "valueOf";

    public static final String CONSTANTE_APOIO_REFLECTION_GET = "get";

    public static final String CONSTANTE_APOIO_REFLECTION_ADD = "add";

    public static final String CONSTANTE_APOIO_REFLECTION_ADDALL = "addAll";

    public static final String CONSTANTE_APOIO_REFLECTION_REMOVEALL = "removeAll";

    public static final String BOLETADOR_PROPERTIES = "boletador.properties";

    public static final String CONSTANTE_IS = "is";

    public static final String CONSTANTE_APOIO_REFLECTION_PROPORDER = "propOrder";

    public static final String CONSTANTE_APOIO_REFLECTION_REQUIRED_TRUE = "required=true";

    public static final String CONSTANTE_PADRAO_NOMENCLATURA_ARQUIVO5 = "FD{CNPJFUNDO}_{DATAPOSICAO}_{DATAGERACAO}";

    public static final String CONSTANTE_AAAAMMDD = "yyyyMMdd";

    public static final String CONSTANTE_AAAA_MM_DD = "yyyy-MM-dd";

    public static final String CONSTANTE_AAAAMMDDHHMMSS = "yyyyMMddHHmmss";

    public static final String CONSTANTE_AAAAMMTDDHHMMSS = "yyyy-MM-dd'T'HH:mm:ss";

    public static final String CONSTANTE_XLS_PASSWORD = "arquivo.xls.password";

    public static final String CONSTANTE_DDMMAAAA = "ddMMyyyy";

    /**
     * MMM gives an abbreviated month name, so the text this pattern reads or writes depends on the
     * locale.
     */
    public static final String CONSTANTE_DD_MMM_YYYY = "dd-MMM-yyyy";

    public static final String CONSTANTE_DD_MM_YYYY = "dd-MM-yyyy";

    /**
     * In this pattern syntax, hh is the 12-hour clock field, unlike the HH used in
     * CONSTANTE_AAAAMMDDHHMMSS and CONSTANTE_AAAAMMTDDHHMMSS.
     */
    public static final String CONSTANTE_DD_MM_YYYY_HH_MM_SS = "dd/MM/yyyy hh:mm:ss";

    public static final String CONSTANTE_DD_MM_YYYY_2 = "dd/MM/yyyy";

    public static final String VAZIO = "";

}
