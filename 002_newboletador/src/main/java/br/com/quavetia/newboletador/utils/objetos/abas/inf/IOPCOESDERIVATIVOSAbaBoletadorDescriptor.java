/*
 * Declares no members of its own; it only narrows IAbaBoletadorDescriptor to a separate type.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.inf;

import br.com.quavetia.newboletador.utils.objetos.inf.IAbaBoletadorDescriptor;

public interface IOPCOESDERIVATIVOSAbaBoletadorDescriptor extends IAbaBoletadorDescriptor {
}
