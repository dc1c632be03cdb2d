/*
 * Marks a result row as the class itself or one subclass.
 */
package br.com.quavetia.boletadorvalidador.utils.cvm175;

public enum ClasseEnum {
	CLASSE, SUBCLASSE
}
