/*
 * Adds no members; it only gives IAbaBoletadorDescriptor a distinct subtype.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.inf;

import br.com.quavetia.newboletador.utils.objetos.inf.IAbaBoletadorDescriptor;

public interface ITITULOPUBLICOAbaBoletadorDescriptor extends IAbaBoletadorDescriptor {
}
