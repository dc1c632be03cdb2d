/*
 * Classifies an instrument as a derivative kind from two typed other-identification entries, a
 * level-1 asset code and a level-2 code. mapTabelas lists the level-2 codes each level-1 code
 * accepts. In that list, "*" stands for any non-null code, and an empty list means the level-2 id
 * must be missing. getDerivativo reads both ids, getNewTabela2 resolves the level-2 code against
 * that list, and the pair joined as "level1:level2" is looked up in mapTabelasFinal. A level-1
 * code that mapTabelas lacks, or a rejected level-2 code, yields null.
 */
package br.com.quavetia.boletadorvalidador.utils;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.IdentificationSource3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DerivativosUtil {

    private static final String TABELA_NIVEL_1 = "TABELA NIVEL 1";
    private static final String TABELA_NIVEL_2 = "TABELA NIVEL 2";
    private static final String ASTERISTICO = "*";

    /**
     * Both maps are built once when the class initialises and are only read afterwards.
     */
    private static final Map<String, String[]> mapTabelas = getMapTabelas();
    private static final Map<String, String> mapTabelasFinal = getMapTabelasFinal();

    /**
     * Keys are level-1 codes. A code absent here is not classified, so getDerivativo returns null
     * for it, e.g. GOVE.
     */
    private static Map<String, String[]> getMapTabelas() {
        Map<String, String[]> result = new HashMap<String, String[]>();

        result.put("OPTN", new String[] { "EQUI", "DERI", "CURR" });
        result.put("FUTU", new String[] {});
        result.put("SWAP", new String[] {});
        result.put("FWRD", new String[] { "*", "EQUI", "CURR" });
        result.put("LOAN", new String[] { "EQUI" });
        result.put("REPO", new String[] { "*" });

        return result;
    }

    /**
     * Each key is the level-1 code, a colon, and the resolved level-2 code. The "*" is kept
     * literally, and nothing follows the colon when there is no level-2 code. Every key
     * getDerivativo can build from mapTabelas has an entry here.
     */
    private static Map<String, String> getMapTabelasFinal() {
        Map<String, String> result = new HashMap<String, String>();

        result.put("OPTN:EQUI", "ACOESOPCOES");
        result.put("OPTN:DERI", "OPCOESDERIVATIVOS");
        result.put("OPTN:CURR", "MOEDASOPCAO");
        result.put("FUTU:", "FUTURO");
        result.put("SWAP:", "SWAP");
        result.put("FWRD:*", "TERMORF");
        result.put("FWRD:EQUI", "ACOESTERMOS");
        result.put("FWRD:CURR", "MOEDASFORWARD");
        result.put("LOAN:EQUI", "ACOESEMPRESTIMO");
        result.put("REPO:*", "COMPROMISSADA");

        return result;
    }

    /**
     * Prints sample classifications. FWRD with GOVE has no exact entry, falls back to "*" and
     * prints TERMORF. FWRD with no level 2 prints null.
     */
    public static void main(String[] args) {
        System.out.println(getDerivativo(getOthers("OPTN", "EQUI")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("FUTU", null)) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("SWAP", null)) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("OPTN", "DERI")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("FWRD", "GOVE")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("FWRD", "EQUI")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("LOAN", "EQUI")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("OPTN", "CURR")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("FWRD", "CURR")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("REPO", "CORP")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("FWRD", null)));
        System.out.println(getDerivativo(getOthers("FWRD", "OPTN")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("FWRD", "FWRD")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("REPO", null)));
        System.out.println(getDerivativo(getOthers("REPO", "GOVE")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("REPO", "REPO")) + " DERIVATIVO");
        System.out.println(getDerivativo(getOthers("GOVE", null)));
        System.out.println(getDerivativo(getOthers("GOVE", "REPO")));
        System.out.println(getDerivativo(getOthers("SWAP", "SWAP")));

    }

    /**
     * Always builds one level-1 and one level-2 entry, even when an id is null.
     */
    private static List<OtherIdentification1> getOthers(String tabela1, String tabela2) {

        List<OtherIdentification1> result = new ArrayList<OtherIdentification1>();
        OtherIdentification1 otherId1 = new OtherIdentification1();
        otherId1.setId(tabela1);
        otherId1.setTp(new IdentificationSource3Choice());
        otherId1.getTp().setPrtry(TABELA_NIVEL_1);
        result.add(otherId1);

        OtherIdentification1 otherId2 = new OtherIdentification1();
        otherId2.setId(tabela2);
        otherId2.setTp(new IdentificationSource3Choice());
        otherId2.getTp().setPrtry(TABELA_NIVEL_2);
        result.add(otherId2);

        // The random order shows that the lookup by type does not depend on position in the list.
        Collections.shuffle(result);

        return result;
    }

    /**
     * Verifica as tabelas de nivel 1 de 2 do ativo para uma conta específica e retorna o tipo de ativo.
     */
    public static String getDerivativo(AggregateBalanceInformation13 balForSubAcct) {

        if (balForSubAcct != null && balForSubAcct.getFinInstrmId() != null) {
            return getDerivativo(balForSubAcct.getFinInstrmId().getOthrId());
        }
        return null;
    }

    public static String getDerivativo(List<OtherIdentification1> othrId) {

        // A null list, or one without a level-1 id, gives null.
        if (othrId != null) {

            String ativoTabela1 = getIdPorTabela(TABELA_NIVEL_1, othrId);

            String ativoTabela2 = getIdPorTabela(TABELA_NIVEL_2, othrId);

            if (ativoTabela1 != null) {
                String[] pesquisa2 = mapTabelas.get(ativoTabela1);
                if (pesquisa2 != null) {
                    // Example: OPTN with EQUI matches exactly, builds the key "OPTN:EQUI" and
                    // returns ACOESOPCOES.
                    String[] tabela2 = getNewTabela2(ativoTabela2, pesquisa2);
                    if (tabela2 != null) {
                        StringBuilder keyAux = new StringBuilder(50);
                        keyAux.append(ativoTabela1);
                        keyAux.append(":");
                        // An empty resolved array means there is no level-2 code, so the key ends
                        // at the colon, e.g. "FUTU:" gives FUTURO.
                        if (tabela2.length > 0) {
                            keyAux.append(tabela2[0]);
                        }
                        String key = keyAux.toString();
                        String derivativo = mapTabelasFinal.get(key);

                        return derivativo;
                    }
                }
            }

        }

        return null;

    }

    /**
     * Returns the id of the first entry whose type matches exactly, skipping entries that have no
     * type. A matched entry with a null id returns null without searching further.
     */
    private static String getIdPorTabela(String tabela, List<OtherIdentification1> othrId) {

        if (othrId != null) {
            for (OtherIdentification1 item : othrId) {
                if (item.getTp() != null && tabela.equals(item.getTp().getPrtry())) {
                    return item.getId();
                }
            }
        }

        return null;
    }

    /**
     * Metodo que diz se existe ou nao um asterizco. Devolve o novo array da ativoTabela2.
     * 
     * @param tabela2
     *            A tabela de nivel 2 que está no XML.
     * @param tabela2Possiveis
     *            Os valores possíveis de tabela de nivel 2 para um ativo de nivel 1.
     */
    private static String[] getNewTabela2(String tabela2, String[] tabela2Possiveis) {
        // An exact match takes priority over "*": FWRD with EQUI gives ACOESTERMOS, not TERMORF.
        if (tabela2 != null) {
            for (String aux : tabela2Possiveis) {
                if (aux.equals(tabela2)) {
                    return new String[] { tabela2 };
                }
            }

            // Reached only when there is no exact match. REPO accepts any level-2 code this way,
            // e.g. CORP gives COMPROMISSADA.
            for (String aux : tabela2Possiveis) {
                if (ASTERISTICO.equals(aux)) {
                    return new String[] { ASTERISTICO };
                }
            }

        } else {
            // A missing level-2 code is accepted only by level-1 codes whose allowed list is
            // empty, which are FUTU and SWAP.
            if (tabela2Possiveis.length == 0) {
                return new String[] {};
            }
        }
        // Null rejects the pair, e.g. SWAP with a level-2 SWAP, or FWRD with no level 2.
        return null;
    }

}
