/*
 * Carries the inputs a validation run needs: the bound semt.003 document, a SAX adapter, a message
 * index, a map from strings to Integer arrays, and the Spring application context. Instances come
 * only from getInstance, which returns a new object on each call. They are filled either by
 * setters or by fluent methods, which set the same fields and return this for chaining. Each field
 * stays null until set.
 */
package br.com.quavetia.boletadorvalidador.utils;

import iso.std.iso._20022.tech.xsd.semt_003_001.Document;

import java.util.Map;

import org.springframework.context.support.AbstractApplicationContext;

public class ParametrosValidador {
	private Document document;
	private DocumentoSAXAdapter docSAX;
	private Integer bsnsMsgQuavetiaIndice;

	private Map<String, Integer[]> posicoesTags;

	private AbstractApplicationContext context;

	/**
	 * Private so that callers go through getInstance.
	 */
	private ParametrosValidador() {

	}

	public static ParametrosValidador getInstance() {
		return new ParametrosValidador();
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	public DocumentoSAXAdapter getDocSAX() {
		return docSAX;
	}

	public void setDocSAX(DocumentoSAXAdapter docSAX) {
		this.docSAX = docSAX;
	}

	public Integer getBsnsMsgQuavetiaIndice() {
		return bsnsMsgQuavetiaIndice;
	}

	public void setBsnsMsgQuavetiaIndice(Integer bsnsMsgQuavetiaIndice) {
		this.bsnsMsgQuavetiaIndice = bsnsMsgQuavetiaIndice;
	}

	public Map<String, Integer[]> getPosicoesTags() {
		return posicoesTags;
	}

	public void setPosicoesTags(Map<String, Integer[]> posicoesTags) {
		this.posicoesTags = posicoesTags;
	}

	/**
	 * Each fluent method writes the same field as its setter, so both styles can be mixed on one
	 * instance.
	 */
	public ParametrosValidador document(Document document) {
		this.document = document;
		return this;
	}

	public ParametrosValidador docSAX(DocumentoSAXAdapter docSAX) {
		this.docSAX = docSAX;
		return this;
	}

	public ParametrosValidador bsnsMsgQuavetiaIndice(Integer bsnsMsgQuavetiaIndice) {
		this.bsnsMsgQuavetiaIndice = bsnsMsgQuavetiaIndice;
		return this;
	}

	public ParametrosValidador posicoesTags(Map<String, Integer[]> posicoesTags) {
		this.posicoesTags = posicoesTags;
		return this;
	}

	public AbstractApplicationContext getContext() {
		return context;
	}

	public void setContext(AbstractApplicationContext context) {
		this.context = context;
	}
	
	public ParametrosValidador context(AbstractApplicationContext context) {
		this.context = context;
		return this;
	}

}
