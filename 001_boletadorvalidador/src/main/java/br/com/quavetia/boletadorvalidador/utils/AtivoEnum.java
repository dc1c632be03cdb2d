/*
 * Lists the asset-type codes and maps each constant to text through a switch. The text for each
 * constant shown is spelled exactly like the constant's name.
 */
package br.com.quavetia.boletadorvalidador.utils;

public enum AtivoEnum {
	
	CASH,
	GOVE,
	CORP,
	DEBE,
	REPO,
	FWRD,
	EQUI,
	OPTN_EQUI,
	FWRD_EQUI,
	LOAN_EQUI,
	FUTU,
	OPTN,
	OPTN_CURR,
	FWRD_CURR,
	SHAR,
	SWAP,
	REAL;
	

    /**
     * For every constant listed, the result equals the constant's name, e.g. OPTN_EQUI gives
     * "OPTN_EQUI". A constant added to the enum without its own case falls to default and returns
     * null.
     */
    public static String getAsString(AtivoEnum produto) {
        String produtoAsString = null;

        switch (produto) {
        case CASH: produtoAsString = "CASH"; break;
        case GOVE: produtoAsString = "GOVE"; break;
        case CORP: produtoAsString = "CORP"; break;
        case DEBE: produtoAsString = "DEBE"; break;
        case REPO: produtoAsString = "REPO"; break;
        case FWRD: produtoAsString = "FWRD"; break;
        case EQUI: produtoAsString = "EQUI"; break;
        case OPTN_EQUI: produtoAsString = "OPTN_EQUI"; break;
        case FWRD_EQUI: produtoAsString = "FWRD_EQUI"; break;
        case LOAN_EQUI: produtoAsString = "LOAN_EQUI"; break;
        case FUTU: produtoAsString = "FUTU"; break;
        case OPTN: produtoAsString = "OPTN"; break;
        case OPTN_CURR: produtoAsString = "OPTN_CURR"; break;
        case FWRD_CURR: produtoAsString = "FWRD_CURR"; break;
        case SHAR: produtoAsString = "SHAR"; break;
        case SWAP: produtoAsString = "SWAP"; break;
        case REAL: produtoAsString = "REAL"; break;
        default: break;
        }

        return produtoAsString;
    }
	
}
