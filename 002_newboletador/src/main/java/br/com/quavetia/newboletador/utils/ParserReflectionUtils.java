/*
 * Reflection helpers that turn raw values into typed field values and inspect objects field by
 * field. The public castObject converts a value to a target class and reports the outcome through
 * an ICallbackLog. getValueField reads a property through its getter or the field itself.
 * isAtributeObjectNull combines it with isBoolean and isAtributoLista to decide whether an object
 * carries any data.
 */
package br.com.quavetia.newboletador.utils;

import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParserReflectionUtils {

    private static final Logger log = LoggerFactory.getLogger(ParserReflectionUtils.class);

    /**
     * Any conversion failure, a null valor included, goes to callbackLog.logErro and yields null
     * instead of an exception. Success goes to logOK with the original value.
     */
    public static Object castObject(Integer linha, String aba, Object objetoPai, String campo, Object valor, Class<?> clazz, ICallbackLog callbackLog) throws IllegalArgumentException {
        try {
            Object result = castObject(clazz, valor);
            callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
            return result;
        } catch (Exception e) {
            callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, e);
            return null;
        }
    }

    /**
     * Picks the conversion by exact class match, so String and any other unlisted target fall to
     * the last branch. Byte, Short and Long use decode, which accepts hex and octal prefixes
     * ("010" becomes 8). Integer uses parseInt ("010" becomes 10).
     */
    private static Object castObject(Class<?> clazz, Object valor) throws IllegalArgumentException {
        try {
            if (clazz == Byte.class) {
                return Byte.decode(valor.toString());
            } else if (clazz == Short.class) {
                return Short.decode(valor.toString());
            } else if ((clazz == Integer.class) || (clazz == int.class)) {
                return Integer.parseInt(valor.toString());
            } else if (clazz == Long.class) {
                return Long.decode(valor.toString());
            } else if (clazz == BigInteger.class) {
                return new BigInteger(valor.toString());
            } else if ((clazz == Float.class) || (clazz == float.class)) {
                return Float.parseFloat(valor.toString());
            } else if ((clazz == Double.class) || (clazz == double.class)) {
                return Double.parseDouble(valor.toString());
            } else if ((clazz == BigDecimal.class) || (clazz == Number.class)) {
                // Decimals use the Brazilian locale, so "1.234,56" becomes 1234.56. A value without
                // a comma goes straight to new BigDecimal.
                return NumberUtils.parse(valor.toString(), new Locale("pt", "BR"));
            } else if (clazz == Date.class) {

                // Only an exact Date instance is returned as is; subclasses and other values are
                // converted from their string form by DataUtils.
                if (valor.getClass() == Date.class) {
                    return valor;
                } else {
                    return DataUtils.convertToDate(String.valueOf(valor));
                }
            } else if (clazz == Boolean.class) {
                return Boolean.parseBoolean(valor.toString().trim());
            } else if (clazz == XMLGregorianCalendar.class) {
                if (valor.getClass() == XMLGregorianCalendar.class) {
                    return valor;
                } else {
                    return DataUtils.convertToXMLGregorianCalendar(String.valueOf(valor));
                }
            } else {
                // Fallback for every other target: the value's text with accents and symbols
                // stripped.
                String valorStr = valor.toString();
                return StringUtils.removeCaracterEspecial(valorStr);
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(e);
        } catch (Exception e) {
            throw new IllegalArgumentException("O valor informado esta invalido ou nao compativel.", e);
        }
    }

    /**
     * True for List, ArrayList and any class whose direct superclass is AbstractList; LinkedList,
     * whose superclass is AbstractSequentialList, gives false.
     */
    public static Boolean isAtributoLista(Class<?> clazz) {
        if ((clazz == List.class) || (clazz == ArrayList.class) || (clazz.getSuperclass() == AbstractList.class)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public static Boolean isBoolean(Field atributoField) {
        if ((atributoField.getType() == boolean.class) || (atributoField.getType() == Boolean.class)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Tries the public getter first, named get plus the field name with its first letter
     * upper-cased ("cnpj" calls getCnpj). When no such method exists it falls back to the field
     * declared on the object's own class. A value whose text is blank after trimming is returned
     * as null.
     */
    public static Object getValueField(Object obj, String nmField) throws IllegalAccessException,
            IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException,
            NoSuchFieldException {

        Object returnValue = null;

        String methodName = "get" + nmField.substring(0, 1).toUpperCase() + nmField.substring(1, nmField.length());

        Class<?> clazz = obj.getClass();

        try {
            final Method method = clazz.getMethod(methodName);
            returnValue = method.invoke(obj);
        } catch (NoSuchMethodException e) {
            log.debug("Method: getValueField", e);

            Field f = obj.getClass().getDeclaredField(nmField);
            f.setAccessible(true);

            returnValue = f.get(obj);
        }

        if ((returnValue != null) && ("".equals(returnValue.toString().trim()))) {
            return null;
        }
        return returnValue;
    }

    /**
     * Returns TRUE only when every field declared on the object's own class is empty, meaning list
     * fields hold empty lists and other fields are null or blank. Boolean fields are skipped, and
     * the first field with data returns FALSE.
     */
    public static Boolean isAtributeObjectNull(Object objeto) throws Exception {

        List<?> listResultado;
        for (Field f : objeto.getClass().getDeclaredFields()) {
            if ((isBoolean(f)) || (isAtributoLista(f.getType()))) {
                if (isAtributoLista(f.getType())) {
                    final Object o = getValueField(objeto, f.getName());

                    listResultado = (List<?>) o;
                    if (!listResultado.isEmpty()) {
                        return Boolean.FALSE;
                    }
                }

            } else {
                if (getValueField(objeto, f.getName()) != null) {
                    return Boolean.FALSE;
                }
            }
        }
        return Boolean.TRUE;
    }

}
