/*
 * Marker annotation with no members, kept at runtime so reflection can read it on type
 * declarations.
 */
package br.com.quavetia.boletadorvalidador.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface QuavetiaValidatorType {

}
