/*
 * Prints, for each factory from FabricaUtil, its key and the fields it reports as inside an array,
 * each with the class name the factory gives for it. Factories with null fields or no array fields
 * print nothing.
 */
package br.com.quavetia.newboletador.utils;

import br.com.quavetia.newboletador.fabricas.FabricaUtil;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FabricaMain {

    public static void main( String[] args ) {
        Map<String, IXmlObjetoFactory<?>> map = FabricaUtil.getFabricas();

        List<String> keys = new ArrayList<String>(map.keySet());
        for (String key : keys) {
            IXmlObjetoFactory<?> factory = map.get(key);
            String[] campos = factory.getCampos();
            if (campos != null) {
                String array = toStringArray(campos, factory);

                if (array != null) {
                    System.out.println(key + " - " + array);
                }
            }

        }        
    }

    private static String toStringArray( String[] array, IXmlObjetoFactory<?> factory ) {
        StringBuilder str = new StringBuilder(200);
        for (int i = 0; i < array.length; i++) {
            String classe = factory.getClasseCampo(array[i]);

            // Only array fields are kept, and each entry ends with a comma, e.g. fields x and y
            // with classes A and B give "x(A),y(B),".
            if ((factory.isDentroArray(array[i]))) {
                str.append(array[i]);
                str.append("(");
                str.append(classe);
                str.append(")");
                str.append(",");
            }
        }

        // An empty builder means no array fields, and null lets main skip the key.
        if (str.length() > 0) {
            return str.toString();
        } else {
            return null;
        }
    }
}
