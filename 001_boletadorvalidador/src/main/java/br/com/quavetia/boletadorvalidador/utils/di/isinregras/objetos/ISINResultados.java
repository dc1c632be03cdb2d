/*
 * Mutable result record for the rules: ISIN and CNPJ strings, a posicaoCNPJ position and four
 * Boolean flags. Every field starts null and has only a getter and setter, so a null flag means
 * never set, distinct from false. toString prints all fields in declaration order.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos;

public class ISINResultados {

	private String isin;
	private String cnpj;
	/**
	 * Boxed Integer, null until set; unboxing it to int before it is set throws
	 * NullPointerException.
	 */
	private Integer posicaoCNPJ;
	/**
	 * The four flags are boxed too; comparing with Boolean.TRUE.equals(flag) treats an unset flag
	 * as false without throwing.
	 */
	private Boolean mascaraISIN;
	private Boolean obrigatorioCNPJ;
	private Boolean isinValido;
	private Boolean cnpjValido;

	public String getIsin() {
		return isin;
	}

	public void setIsin(String isin) {
		this.isin = isin;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public Integer getPosicaoCNPJ() {
		return posicaoCNPJ;
	}

	public void setPosicaoCNPJ(Integer posicaoCNPJ) {
		this.posicaoCNPJ = posicaoCNPJ;
	}

	public Boolean getMascaraISIN() {
		return mascaraISIN;
	}

	public void setMascaraISIN(Boolean mascaraISIN) {
		this.mascaraISIN = mascaraISIN;
	}

	public Boolean getObrigatorioCNPJ() {
		return obrigatorioCNPJ;
	}

	public void setObrigatorioCNPJ(Boolean obrigatorioCNPJ) {
		this.obrigatorioCNPJ = obrigatorioCNPJ;
	}

	public Boolean getIsinValido() {
		return isinValido;
	}

	public void setIsinValido(Boolean isinValido) {
		this.isinValido = isinValido;
	}

	public Boolean getCnpjValido() {
		return cnpjValido;
	}

	public void setCnpjValido(Boolean cnpjValido) {
		this.cnpjValido = cnpjValido;
	}

	@Override
	public String toString() {
		// 200 is an initial capacity only; longer output grows the builder.
		final StringBuilder builder = new StringBuilder(200);
		builder.append("ISINResultados [isin=");
		builder.append(isin);
		builder.append(", cnpj=");
		builder.append(cnpj);
		builder.append(", posicaoCNPJ=");
		builder.append(posicaoCNPJ);
		builder.append(", mascaraISIN=");
		builder.append(mascaraISIN);
		builder.append(", obrigatorioCNPJ=");
		builder.append(obrigatorioCNPJ);
		builder.append(", isinValido=");
		builder.append(isinValido);
		builder.append(", cnpjValido=");
		builder.append(cnpjValido);
		builder.append("]");
		return builder.toString();
	}
}
