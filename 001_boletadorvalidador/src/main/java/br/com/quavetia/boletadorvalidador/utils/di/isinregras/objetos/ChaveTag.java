/*
 * Generic holder pairing a tag name and a string value with a payload object of type T and a list
 * of Integer indices. It has no behavior beyond getters, setters and a toString that renders the
 * indices as a comma-separated list.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos;

public class ChaveTag<T> {

	private String valor;
	private Integer[] indices;
	private String tag;
	private T objeto;

	public ChaveTag() {
		super();
	}

	/**
	 * Indices are varargs, so callers may pass none, several, or an existing array; an array
	 * passed directly is stored by reference, not copied.
	 */
	public ChaveTag(String tag, String valor, T objeto, Integer... indices) {
		super();
		this.tag = tag;
		this.valor = valor;
		this.objeto = objeto;
		this.indices = indices;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	/**
	 * Returns the stored array itself, so changes made to it show up in this object.
	 */
	public Integer[] getIndices() {
		return indices;
	}

	public void setIndices(Integer[] indices) {
		this.indices = indices;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public T getObjeto() {
		return objeto;
	}

	public void setObjeto(T objeto) {
		this.objeto = objeto;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder(400);
		builder.append("ChaveTag [valor=");
		builder.append(valor);
		builder.append(", indices=");
		builder.append(printIndices(indices));
		builder.append(", tag=");
		builder.append(tag);
		builder.append(", objeto=");
		builder.append(objeto);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Yields an empty string for a null or zero-length array; {1, 2, 3} becomes "1,2,3", and a
	 * null element prints as "null".
	 */
	private String printIndices(Integer[] indices) {
		final StringBuilder str = new StringBuilder();
		if (indices != null) {
			if (indices.length > 0) {
				str.append(indices[0]);
			}
			for (int i = 1; i < indices.length; i++) {
				str.append(",");
				str.append(indices[i]);
			}
		}
		return str.toString();
	}
}
