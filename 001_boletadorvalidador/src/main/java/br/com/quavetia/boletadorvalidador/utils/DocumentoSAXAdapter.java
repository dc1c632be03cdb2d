package br.com.quavetia.boletadorvalidador.utils;

import org.w3c.dom.Document;

/**
 * Guarda o DOM montado por PositionalXMLReader, em que cada elemento traz as suas linhas no user
 * data "lineNumber".
 */
public class DocumentoSAXAdapter {

    /**
     * The DOM whose elements carry the "lineNumber" user data set by PositionalXMLReader.
     */
    private final Document document;

    public DocumentoSAXAdapter(Document document) {
        this.document = document;
    }

    public Document getDocument() {
        return document;
    }
}
