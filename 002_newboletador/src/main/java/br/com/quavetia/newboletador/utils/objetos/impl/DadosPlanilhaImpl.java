/*
 * Holds the metadata of one spreadsheet field as a mutable bean implementing IDadosPlanilha. Every
 * property has a getter, a void setter and a fluent method of the same name that assigns the value
 * and returns this, so a row can be built in one chained expression. No method checks its
 * argument, so null and any other value are stored as given. The class defines no equals or
 * hashCode, so two instances compare by identity. toString is the only method that reads all
 * fields together.
 */
package br.com.quavetia.newboletador.utils.objetos.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;

/**
 * All fields start as null, the Boolean flags included, so a reader of getFixo or
 * getObrigatorioFundoUmbrella gets null, not false, until a value is set.
 */
public class DadosPlanilhaImpl implements IDadosPlanilha {

	/** Aba. */
	private String aba;

	/** Path. */
	private String path;

	/** Grupo. */
	private String grupo;

	/** Nome campo. */
	private String nomeCampo;

	/** Descrição. */
	private String descricao;

	/** Tipo. */
	private String tipo;

	/** Exemplo. */
	private String exemplo;

	/** Ordem. */
	private Integer ordem;

	/** Fixo. */
	private Boolean fixo;

	/** Obrigatório para o fundo umbrella. */
	private Boolean obrigatorioFundoUmbrella;
	
	/** Preenchimento. */
	private PreenchimentoEnum preenchimento;

	/** Caracteristica. */
	private CaracteristicaEnum caracteristica;

	/** Validador Previc. */
	private ValidadorPrevic validadorPrevic;


	/** {@inheritDoc} */
	@Override
	public String getPath() {

		// Returns null until setPath or path has been called.
		return path;
	}

	/** {@inheritDoc} */
	@Override
	public void setPath(final String path) {

		this.path = path;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha path(final String path) {

		// Writes the field directly rather than through setPath; the fluent methods for
		// preenchimento, caracteristica and validadorPrevic call their setters instead, so a
		// subclass overriding a setter only sees those three.
		this.path = path;
		// Returning this allows chaining: new DadosPlanilhaImpl().aba("A").path("p").ordem(1)
		// leaves all three fields set on the same object.
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public String getGrupo() {

		return grupo;
	}

	/** {@inheritDoc} */
	@Override
	public void setGrupo(final String grupo) {

		this.grupo = grupo;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha grupo(final String grupo) {

		this.grupo = grupo;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public String getNomeCampo() {

		return nomeCampo;
	}

	/** {@inheritDoc} */
	@Override
	public void setNomeCampo(final String nomeCampo) {

		this.nomeCampo = nomeCampo;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha nomeCampo(final String nomeCampo) {

		this.nomeCampo = nomeCampo;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public String getDescricao() {

		return descricao;
	}

	/** {@inheritDoc} */
	@Override
	public void setDescricao(final String descricao) {

		this.descricao = descricao;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha descricao(final String descricao) {

		this.descricao = descricao;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public String getTipo() {

		return tipo;
	}

	/** {@inheritDoc} */
	@Override
	public void setTipo(final String tipo) {

		this.tipo = tipo;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha tipo(final String tipo) {

		this.tipo = tipo;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public String getExemplo() {

		return exemplo;
	}

	/** {@inheritDoc} */
	@Override
	public void setExemplo(final String exemplo) {

		this.exemplo = exemplo;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha exemplo(final String exemplo) {

		this.exemplo = exemplo;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public Integer getOrdem() {

		return ordem;
	}

	/** {@inheritDoc} */
	@Override
	public void setOrdem(final Integer ordem) {

		// No range check: negative values and null are stored as given.
		this.ordem = ordem;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha ordem(final Integer ordem) {

		this.ordem = ordem;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public Boolean getFixo() {

		return fixo;
	}

	/** {@inheritDoc} */
	@Override
	public void setFixo(final Boolean fixo) {

		// Boolean rather than boolean, so the flag has three states: TRUE, FALSE and null for
		// unset.
		this.fixo = fixo;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha fixo(final Boolean fixo) {

		this.fixo = fixo;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public String getAba() {

		return aba;
	}

	/** {@inheritDoc} */
	@Override
	public void setAba(final String aba) {

		this.aba = aba;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha aba(final String aba) {

		this.aba = aba;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public Boolean getObrigatorioFundoUmbrella() {

		return obrigatorioFundoUmbrella;
	}

	/** {@inheritDoc} */
	@Override
	public void setObrigatorioFundoUmbrella(final Boolean obrigatorioFundoUmbrella) {

		this.obrigatorioFundoUmbrella = obrigatorioFundoUmbrella;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha obrigatorioFundoUmbrella(final Boolean obrigatorioFundoUmbrella) {

		this.obrigatorioFundoUmbrella = obrigatorioFundoUmbrella;
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public PreenchimentoEnum getPreenchimento() {

		return preenchimento;
	}

	/** {@inheritDoc} */
	@Override
	public void setPreenchimento(final PreenchimentoEnum preenchimento) {

		this.preenchimento = preenchimento;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha preenchimento(final PreenchimentoEnum preenchimento) {

		this.setPreenchimento(preenchimento);
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public CaracteristicaEnum getCaracteristica() {

		return caracteristica;
	}

	/** {@inheritDoc} */
	@Override
	public void setCaracteristica(final CaracteristicaEnum caracteristica) {

		this.caracteristica = caracteristica;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha caracteristica(final CaracteristicaEnum caracteristica) {

		this.setCaracteristica(caracteristica);
		return this;
	}

	/** {@inheritDoc} */
	@Override
	public ValidadorPrevic getValidadorPrevic() {

		return validadorPrevic;
	}

	/** {@inheritDoc} */
	@Override
	public void setValidadorPrevic(final ValidadorPrevic validadorPrevic) {

		this.validadorPrevic = validadorPrevic;
	}

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha validadorPrevic(final ValidadorPrevic validadorPrevic) {

		this.setValidadorPrevic(validadorPrevic);
		return this;
	}


	/** {@inheritDoc} */
	@Override
	public String toString() {

		// 300 is only the initial capacity; the builder grows when the text is longer.
		StringBuilder builder = new StringBuilder(300);
		// Fields are written in a fixed order that differs from the declaration order: ordem
		// follows path, and nomeCampo precedes tipo and grupo.
		builder.append("DadosPlanilhaImpl [aba=");
		// StringBuilder.append(Object) writes a null field as the text null, so unset values never
		// throw here.
		builder.append(aba);
		builder.append(", path=");
		builder.append(path);
		builder.append(", ordem=");
		builder.append(ordem);
		builder.append(", nomeCampo=");
		builder.append(nomeCampo);
		builder.append(", tipo=");
		builder.append(tipo);
		builder.append(", grupo=");
		builder.append(grupo);
		builder.append(", descricao=");
		builder.append(descricao);
		builder.append(", exemplo=");
		builder.append(exemplo);
		builder.append(", fixo=");
		builder.append(fixo);
		builder.append(", obrigatorioFundoUmbrella=");
		builder.append(obrigatorioFundoUmbrella);
		builder.append(", preenchimento=");
		// Enum and ValidadorPrevic values appear through their own toString.
		builder.append(preenchimento);
		builder.append(", caracteristica=");
		builder.append(caracteristica);
		builder.append(", validadorPrevic=");
		builder.append(validadorPrevic);
		builder.append("]");
		// Example: with only aba "A" and ordem 2 set, the result starts DadosPlanilhaImpl [aba=A,
		// path=null, ordem=2, nomeCampo=null and ends validadorPrevic=null].
		return builder.toString();
	}

}
