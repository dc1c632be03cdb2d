/*
 * Declares one entry point that converts a spreadsheet file to XML under a protocol and output
 * path, reporting progress and returning a result.
 */
package br.com.quavetia.newboletador.services;

import br.com.quavetia.newboletador.utils.commons.BoletadorResultado;
import br.com.quavetia.newboletador.utils.commons.INotificacaoProgresso;

import java.io.File;
import java.io.Serializable;

public interface BoletadorFacade extends Serializable {

    public BoletadorResultado importXLStoXML(File arquivo, String nuProtocolo, String dsCaminhoSaidaXML, INotificacaoProgresso notificador) throws Exception;
}
