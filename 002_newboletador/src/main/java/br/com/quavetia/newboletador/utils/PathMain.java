/*
 * Prints, for each aba:path key from DadosClasseUtil, a rewritten path that marks with [X] each
 * segment lying inside an array. Each path is walked segment by segment. At each level the current
 * factory is asked whether the segment is inside an array, and the walk then steps to the factory
 * for that segment's dependency class. The rewritten paths are collected in a map together with
 * their dependencies.
 */
package br.com.quavetia.newboletador.utils;

import br.com.quavetia.newboletador.fabricas.DadosClasseUtil;
import br.com.quavetia.newboletador.fabricas.DadosPathUtil;
import br.com.quavetia.newboletador.fabricas.FabricaUtil;
import br.com.quavetia.newboletador.fabricas.MapDadosPlanilhaUtil;
import br.com.quavetia.newboletador.fabricas.XMLFactoryUtil;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PathMain {

    public static void main(String[] args) {

        Map<String, IClasse[]> mapAbaPaths = DadosClasseUtil.getAbaPathClasses();

        Map<String, IClasse[]> mapAbaPathsNovos = new HashMap<String, IClasse[]>(mapAbaPaths.size());

        Map<String, IXmlObjetoFactory<?>> fabricas = FabricaUtil.getFabricas();

        List<String> paths = new ArrayList<String>(mapAbaPaths.keySet());

        DadosPathUtil.getPathsByAbaOrdem();

        IXmlObjetoFactory<?> factoryPai;

        for (String abaPath : paths) {
            String aba = getAba(abaPath);
            String path = getPath(abaPath);

            String[] partes = MapDadosPlanilhaUtil.getPathArray(path);

            IClasse[] dependencias = mapAbaPaths.get(abaPath);

            // The walk restarts from the aba's root factory for every path, so no factory carries
            // over from the previous path.
            factoryPai = XMLFactoryUtil.getDependenciaRoot(aba, mapAbaPaths, fabricas);

            if (dependencias != null) {
                StringBuilder str = new StringBuilder();
                str.append(aba).append(":/");

                for (int i = 0; i < dependencias.length; i++) {
                    IClasse dep = dependencias[i];
                    // partes needs at least as many entries as dependencias, because segment i
                    // pairs with dependency i; segments a and b with a inside an array give
                    // aba:/a[X].b.
                    String campo = partes[i];
                    boolean isArray = factoryPai.isDentroArray(campo);
                    if (i != 0) {
                        str.append(".");
                    }
                    str.append(campo);

                    if (isArray) {
                        str.append("[X]");
                    }

                    factoryPai = fabricas.get(dep.getNomeCompletoSemList());
                }
                String pathNovo = str.toString();
                System.out.println(str.toString());
                mapAbaPathsNovos.put(pathNovo, dependencias);
            }
        }

        System.out.println("Teste.");

    }

    /**
     * Splits on every colon and keeps the second piece, so "x:/a.b" gives "/a.b", and a key
     * without a colon gives null.
     */
    private static String getPath(String abaPath) {
        String[] partes = abaPath.split(":");
        if (partes.length > 1) {
            return partes[1];
        }
        return null;
    }

    private static String getAba(String abaPath) {
        String[] partes = abaPath.split(":");
        if (partes.length > 0) {
            return partes[0];
        }
        return null;
    }

}
