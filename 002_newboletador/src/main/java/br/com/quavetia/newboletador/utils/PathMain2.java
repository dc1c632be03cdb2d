/*
 * Prints one line per aba and ordem by chaining lookups. DadosPathUtil maps each aba:ordem key to
 * a path, and that path is rebuilt into an aba:path key. The key fetches the PathObjeto that
 * PathObjetoUtil built from the factories and class dependencies, and its path with array markers
 * is printed after the aba and ordem.
 */
package br.com.quavetia.newboletador.utils;

import br.com.quavetia.newboletador.fabricas.DadosClasseUtil;
import br.com.quavetia.newboletador.fabricas.DadosPathUtil;
import br.com.quavetia.newboletador.fabricas.FabricaUtil;
import br.com.quavetia.newboletador.fabricas.PathObjeto;
import br.com.quavetia.newboletador.fabricas.PathObjetoUtil;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;

import java.util.Map;
import java.util.Set;

/**
 * Imprime, para cada aba e ordem, o path com a indicacao dos arrays.
 *
 */
public class PathMain2 {

    public static void main(String[] args) {

        Map<String, IClasse[]> mapAbaPaths = DadosClasseUtil.getAbaPathClasses();
        Map<String, String> abaOrdemToPath = DadosPathUtil.getPathsByAbaOrdem();
        Map<String, IXmlObjetoFactory<?>> fabricas = FabricaUtil.getFabricas();
        Map<String, PathObjeto> mapPathObjetos = PathObjetoUtil.getMapAbaPathObjetos(fabricas, mapAbaPaths);

        Set<Map.Entry<String, String>> entradasOrdem = abaOrdemToPath.entrySet();
        for (Map.Entry<String, String> entrada : entradasOrdem) {
            String abaOrdem = entrada.getKey();
            String path = entrada.getValue();
            String aba = getAba(abaOrdem);
            Integer ordem = getOrdem(abaOrdem);
            String abaPath = aba + ":" + path;
            // Each aba:path built here must have an entry in mapPathObjetos, since the result is
            // used without a check.
            PathObjeto pathObjeto = mapPathObjetos.get(abaPath);
            String pathArray = pathObjeto.getPathComArray();
            String abaOrdemPathArray = getAbaOrdemPathArray(aba, ordem, pathArray);
            System.out.println(abaOrdemPathArray);
        }
    }

    private static String getAba(String chave) {
        String[] partes = chave.split(":");
        if (partes.length > 0) {
            return partes[0];
        }
        return null;
    }

    /**
     * The second colon-separated piece must be an integer or parseInt throws
     * NumberFormatException; a key without a colon gives null.
     */
    private static Integer getOrdem(String chave) {
        String[] partes = chave.split(":");
        if (partes.length > 1) {
            return Integer.parseInt(partes[1]);
        }
        return null;
    }

    /**
     * For aba X, ordem 3 and array path a[X].b the result is X:3:/a[X].b.
     */
    private static String getAbaOrdemPathArray(String aba, Integer ordem, String pathArray) {
        StringBuilder str = new StringBuilder(200);
        str.append(aba);
        str.append(":").append(ordem);
        str.append(":/").append(pathArray);
        return str.toString();
    }

}
