/*
 * Shared string constants: empty text and a few fixed codes.
 */
package br.com.quavetia.boletadorvalidador.utils;

public class Constantes {

    public static final String VAZIO = "";
    
    public static final String REPO = "REPO";
    public static final String LOAN = "LOAN";
    public static final String BR = "BR";
    
}
