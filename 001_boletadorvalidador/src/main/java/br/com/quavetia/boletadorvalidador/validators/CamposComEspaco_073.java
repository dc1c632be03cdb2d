/*
 * Reports stray whitespace in the text of an XML document by walking the DOM tree depth first. It
 * checks each node's value for newlines, tabs and leading or trailing spaces, and collects one
 * message per offending node. validate resets a static error list, and percorrer recurses through
 * the children, adding to that list. validaBranco builds each message, and preencheNumeroLinha
 * appends a line number read from user data stored on the nodes under the key lineNumber. Because
 * the list is static and shared by all callers, each validate call starts it afresh and returns
 * that same list.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.DocumentoSAXAdapter;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CamposComEspaco_073 {
    // Verifica caracteres indevidos (nova linha, tabulação, espaços) nos valores dos nós.

    private static final Logger log = LoggerFactory.getLogger(CamposComEspaco_073.class);
    private static List<String> errors;

    public static List<String> validate(DocumentoSAXAdapter doc) throws IOException {
        log.debug("Início do teste de Campos Com Espaço");

        // percorrer appends to the static field directly, so the field must hold a fresh list
        // before the walk starts. The assignment below stores the same list again.
        errors = Lists.newArrayList();

        errors = percorrer(doc.getDocument(), 0);
        return errors;

    }

    private static List<String> percorrer(Node e, int level) {

        NodeList listNodes = e.getChildNodes();

        for (int i = 0; i < listNodes.getLength(); i++) {
            Node element = listNodes.item(i);
            // Comment nodes and everything under them are skipped. All other nodes, elements and
            // text alike, are checked and then descended into.
            if (!element.getNodeName().equals("#comment")) {

                String retorno = validaBranco(element);
                if (retorno != null) {
                    errors.add(retorno);
                }
                percorrer(element, level + 1);
            }
        }

        return errors;
    }

    private static String validaBranco(Node element) {

        try {
            String valor = element.getNodeValue();
            // Element and document nodes have a null value. Text that begins with a newline, such
            // as indentation between tags, is ignored entirely, even if it also holds tabs or
            // spaces.
            if (valor == null || valor.startsWith("\n")) {
                return null;
            }
            char before = valor.charAt(0);
            char after = valor.charAt(valor.length() - 1);
            StringBuilder str;
            // Branches are tried in order and only the first match is reported: newline plus tab
            // plus an edge space, then newline plus tab, then newline alone (spaces not checked),
            // then tab alone, then spaces at both ends, at the end, and at the start. Example: "
            // ABC" under Id inside OthrId fails every newline and tab test, has before = ' ' and
            // after = 'C', and so takes the last branch, naming <OthrId><Id>.
            if (valor.contains("\n") && valor.contains("\t") && (after == ' ' || before == ' ')) {
                str = new StringBuilder(300);
                str.append("Caractere indevido(Enter, Tabulação e Espaço) encontrado em <");
                // For a text node, the parent is the element holding the text and the grandparent
                // is the element around it, so the message shows both tag names.
                str.append(element.getParentNode().getParentNode().getNodeName());
                str.append("><");
                str.append(element.getParentNode().getNodeName());
                str.append(">:");
                str.append(valor);
                preencheNumeroLinha(element, str);
                return str.toString();
            } else if (valor.contains("\n") && valor.contains("\t")) {
                str = new StringBuilder(300);
                str.append("Caractere indevido(Enter e Tabulação) encontrado em <");
                str.append(element.getParentNode().getParentNode().getNodeName());
                str.append("><");
                str.append(element.getParentNode().getNodeName());
                str.append(">:");
                str.append(valor);
                preencheNumeroLinha(element, str);
                return str.toString();
            } else if (valor.contains("\n")) {
                str = new StringBuilder(300);
                str.append("Caractere indevido(Enter e/ou Espaço) encontrado em <");
                str.append(element.getParentNode().getParentNode().getNodeName());
                str.append("><");
                str.append(element.getParentNode().getNodeName());
                str.append(">:");
                str.append(valor);
                preencheNumeroLinha(element, str);
                return str.toString();
            } else if (valor.contains("\t")) {
                str = new StringBuilder(300);
                str.append("Caractere indevido(Tabulação) encontrado em <");
                str.append(element.getParentNode().getParentNode().getNodeName());
                str.append("><");
                str.append(element.getParentNode().getNodeName());
                str.append(">:");
                str.append(valor);
                preencheNumeroLinha(element, str);
                return str.toString();
            } else if (after == ' ' && before == ' ') {
                str = new StringBuilder(300);
                str.append("Caractere indevido(Espaço) encontrado em <");
                str.append(element.getParentNode().getParentNode().getNodeName());
                str.append("><");
                str.append(element.getParentNode().getNodeName());
                str.append("> antes e depois de:");
                str.append(valor);
                preencheNumeroLinha(element, str);
                return str.toString();
            } else if (after == ' ') {
                str = new StringBuilder(300);
                str.append("Caractere indevido(Espaço) encontrado em <");
                str.append(element.getParentNode().getParentNode().getNodeName());
                str.append("><");
                str.append(element.getParentNode().getNodeName());
                str.append("> depois de:");
                str.append(valor);
                preencheNumeroLinha(element, str);
                return str.toString();
            } else if (before == ' ') {
                str = new StringBuilder(300);
                str.append("Caractere indevido(Espaço) encontrado em <");
                str.append(element.getParentNode().getParentNode().getNodeName());
                str.append("><");
                str.append(element.getParentNode().getNodeName());
                str.append("> antes de:");
                str.append(valor);
                preencheNumeroLinha(element, str);
                return str.toString();
            }
        } catch (DOMException e) {
            // A DOM failure is logged and the node is treated as valid.
            log.error("Falha ao pesquisar espaco em branco: {}", e);
        }

        return null;
    }

    private static void preencheNumeroLinha(Node element, StringBuilder str) {
        Integer linha = getNumeroLinha(element);
        if (linha != null) {
            str.append(" na linha ");
            str.append(linha);
        }
    }

    /**
     * Prefers the previous sibling's stored positions, taking their second entry. Only a node with
     * no previous sibling falls back to the parent's first entry. If the chosen node has no
     * lineNumber data, null is returned and the message carries no line.
     */
    private static Integer getNumeroLinha(Node element) {
        if (element != null) {
            if (element.getPreviousSibling() != null) {
                Node irmaoAnterior = element.getPreviousSibling();
                Integer[] posicoes = (Integer[]) irmaoAnterior.getUserData("lineNumber");
                if (posicoes != null) {
                    return posicoes[1];
                }

            } else if (element.getParentNode() != null) {
                Node pai = element.getParentNode();
                Integer[] posicoes = (Integer[]) pai.getUserData("lineNumber");
                if (posicoes != null) {
                    return posicoes[0];
                }
            }

        }
        return null;
    }

}
