/*
 * Splits dotted paths into segments once and keeps the arrays in a static map shared by all
 * callers.
 */
package br.com.quavetia.newboletador.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PathCacheUtils {

    private static Map<String, String[]> mapPaths = new TreeMap<>();

    public static String[] getPathArray(String path) {
        // The first character is always dropped before splitting on dots, so "/a.b.c" becomes [a,
        // b, c], and null or one-character input returns null. Each call for the same path returns
        // the same cached array, so changing it changes later results.
        if (path != null && path.length() > 1) {
            if (!mapPaths.containsKey(path)) {
                List<String> result = new ArrayList<>();
                String path1 = path.substring(1);
                String[] array = path1.split("\\.");
                for (int i = 0; i < array.length; i++) {
                    String aux = array[i];
                    result.add(aux);
                }
                String[] resultAux = result.toArray(new String[result.size()]);
                mapPaths.put(path, resultAux);
            }
            return mapPaths.get(path);
        }
        return null;
    }

}
