/*
 * Mutable argument object for IISINCNPJRegra.valida and chamaProximo. Every field has a getter, a
 * setter and a same-named fluent method that calls the setter and returns this, so a caller can
 * write new ISINParametros().tags(deque).errors(list). It carries an earlier ISINResultados, a
 * deque of TagIndice, a position map, an error list, a tipoAtivo string, three Boolean flags, a
 * usuarioCNPJ string and the ISIN and CNPJ tag adapters. Nothing is copied or checked on the way
 * in, so all fields start null and every holder of the same instance sees later changes.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;

import java.util.Deque;
import java.util.List;
import java.util.Map;

public class ISINParametros {

	/**
	 * Holds an ISINResultados for later reading; its toString is embedded in this object's
	 * toString.
	 */
	private ISINResultados resultadoAnterior;
	/**
	 * A Deque, so entries can be taken from either end; the instance given to setTags is kept, and
	 * popping through getTags changes it for every holder.
	 */
	private Deque<TagIndice> tags;
	/**
	 * Map values are Integer arrays kept by reference, so editing one through getPosicoes changes
	 * it for every holder.
	 */
	private Map<String, Integer[]> posicoes;
	/**
	 * The list is kept by reference, so errors added through getErrors land in the caller's own
	 * list; it starts null and must be set before adding.
	 */
	private List<String> errors;
	private String tipoAtivo;
	/**
	 * Boxed Booleans that start null; unboxing an unset one, for example in an if, throws
	 * NullPointerException.
	 */
	private Boolean obrigaISINBR;
	private Boolean obrigaISINMascara;
	private Boolean obrigaISINValido;
	private String usuarioCNPJ;
	/**
	 * Wildcard type arguments let any parameterization be stored, but code reading it back knows
	 * neither type argument.
	 */
	private ISINResolveTagAdapter<?, ?> isinResolveTagAdapter;
	private CNPJResolveTagAdapter<?, ?> cnpjResolveTagAdapter;

	public ISINResultados getResultadoAnterior() {
		return resultadoAnterior;
	}

	public void setResultadoAnterior(ISINResultados resultadoAnterior) {
		this.resultadoAnterior = resultadoAnterior;
	}

	/**
	 * Delegates to the setter instead of assigning the field, so the setter and fluent paths
	 * always store the same way; returns this for chaining.
	 */
	public ISINParametros resultadoAnterior(ISINResultados resultadoAnterior) {
		setResultadoAnterior(resultadoAnterior);
		return this;
	}

	public Deque<TagIndice> getTags() {
		return tags;
	}

	public void setTags(Deque<TagIndice> tags) {
		this.tags = tags;
	}

	public ISINParametros tags(Deque<TagIndice> tags) {
		setTags(tags);
		return this;
	}

	public Map<String, Integer[]> getPosicoes() {
		return posicoes;
	}

	public void setPosicoes(Map<String, Integer[]> posicoes) {
		this.posicoes = posicoes;
	}

	public ISINParametros posicoes(Map<String, Integer[]> posicoes) {
		setPosicoes(posicoes);
		return this;
	}

	public List<String> getErrors() {
		return errors;
	}

	public void setErrors(List<String> errors) {
		this.errors = errors;
	}

	public ISINParametros errors(List<String> errors) {
		setErrors(errors);
		return this;
	}

	public String getTipoAtivo() {
		return tipoAtivo;
	}

	public void setTipoAtivo(String tipoAtivo) {
		this.tipoAtivo = tipoAtivo;
	}

	public ISINParametros tipoAtivo(String tipoAtivo) {
		setTipoAtivo(tipoAtivo);
		return this;
	}

	public Boolean getObrigaISINBR() {
		return obrigaISINBR;
	}

	public void setObrigaISINBR(Boolean obrigaISINBR) {
		this.obrigaISINBR = obrigaISINBR;
	}

	public ISINParametros obrigaISINBR(Boolean obrigaISINBR) {
		setObrigaISINBR(obrigaISINBR);
		return this;
	}

	public Boolean getObrigaISINMascara() {
		return obrigaISINMascara;
	}

	public void setObrigaISINMascara(Boolean obrigaISINMascara) {
		this.obrigaISINMascara = obrigaISINMascara;
	}

	public ISINParametros obrigaISINMascara(Boolean obrigaISINMascara) {
		setObrigaISINMascara(obrigaISINMascara);
		return this;
	}

	public Boolean getObrigaISINValido() {
		return obrigaISINValido;
	}

	public void setObrigaISINValido(Boolean obrigaISINValido) {
		this.obrigaISINValido = obrigaISINValido;
	}

	public ISINParametros obrigaISINValido(Boolean obrigaISINValido) {
		setObrigaISINValido(obrigaISINValido);
		return this;
	}

	public String getUsuarioCNPJ() {
		return usuarioCNPJ;
	}

	public void setUsuarioCNPJ(String usuarioCNPJ) {
		this.usuarioCNPJ = usuarioCNPJ;
	}

	public ISINParametros usuarioCNPJ(String usuarioCNPJ) {
		setUsuarioCNPJ(usuarioCNPJ);
		return this;
	}

	public ISINResolveTagAdapter<?, ?> getIsinResolveTagAdapter() {
		return isinResolveTagAdapter;
	}

	public void setIsinResolveTagAdapter(
			ISINResolveTagAdapter<?, ?> isinResolveTagAdapter) {
		this.isinResolveTagAdapter = isinResolveTagAdapter;
	}

	public ISINParametros isinResolveTagAdapter(
			ISINResolveTagAdapter<?, ?> isinResolveTagAdapter) {
		setIsinResolveTagAdapter(isinResolveTagAdapter);
		return this;
	}

	public CNPJResolveTagAdapter<?, ?> getCnpjResolveTagAdapter() {
		return cnpjResolveTagAdapter;
	}

	public void setCnpjResolveTagAdapter(
			CNPJResolveTagAdapter<?, ?> cnpjResolveTagAdapter) {
		this.cnpjResolveTagAdapter = cnpjResolveTagAdapter;
	}

	public ISINParametros cnpjResolveTagAdapter(
			CNPJResolveTagAdapter<?, ?> cnpjResolveTagAdapter) {
		setCnpjResolveTagAdapter(cnpjResolveTagAdapter);
		return this;
	}

	/**
	 * Lists every field in declaration order; nested objects use their own toString, so
	 * resultadoAnterior prints as an ISINResultados [...] block or as null.
	 */
	@Override
	public String toString() {
		// 300 is only the starting capacity; the builder grows if the nested values run longer.
		final StringBuilder builder = new StringBuilder(300);
		builder.append("ISINParametros [resultadoAnterior=");
		builder.append(resultadoAnterior);
		builder.append(", tags=");
		builder.append(tags);
		builder.append(", posicoes=");
		builder.append(posicoes);
		builder.append(", errors=");
		builder.append(errors);
		builder.append(", tipoAtivo=");
		builder.append(tipoAtivo);
		builder.append(", obrigaISINBR=");
		builder.append(obrigaISINBR);
		builder.append(", obrigaISINMascara=");
		builder.append(obrigaISINMascara);
		builder.append(", obrigaISINValido=");
		builder.append(obrigaISINValido);
		builder.append(", usuarioCNPJ=");
		builder.append(usuarioCNPJ);
		builder.append(", isinResolveTagAdapter=");
		builder.append(isinResolveTagAdapter);
		builder.append(", cnpjResolveTagAdapter=");
		builder.append(cnpjResolveTagAdapter);
		builder.append("]");
		return builder.toString();
	}
}
