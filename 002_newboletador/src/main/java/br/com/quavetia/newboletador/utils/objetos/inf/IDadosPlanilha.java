/*
 * Describes one spreadsheet field: its tab, path and order, plus group, name, description, type,
 * example, flags, fill rule, characteristic and validator. Each property has a getter, a setter
 * and a fluent method returning the item for chaining, and getAbaPathOrdem turns the item's
 * location into a sortable key.
 */
package br.com.quavetia.newboletador.utils.objetos.inf;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.impl.AbaPathOrdemImpl;

public interface IDadosPlanilha {
	/**
	 * Builds a fresh key on each call by chaining the fluent setters of AbaPathOrdemImpl; only
	 * tab, path and order are copied, so items differing in other fields yield equal key strings.
	 */
	default IAbaPathOrdem getAbaPathOrdem(){
		return new AbaPathOrdemImpl().aba(getAba()).path(getPath()).ordem(getOrdem());
	}


    String getAba();

    void setAba(String aba);

    IDadosPlanilha aba(String aba);

    String getPath();

    void setPath(String path);

    IDadosPlanilha path(String path);

    String getGrupo();

    void setGrupo(String grupo);

    IDadosPlanilha grupo(String grupo);

    String getNomeCampo();

    void setNomeCampo(String nomeCampo);

    IDadosPlanilha nomeCampo(String nomeCampo);

    String getDescricao();

    void setDescricao(String descricao);

    IDadosPlanilha descricao(String descricao);

    String getTipo();

    void setTipo(String tipo);

    IDadosPlanilha tipo(String tipo);

    String getExemplo();

    void setExemplo(String exemplo);

    IDadosPlanilha exemplo(String exemplo);

    Integer getOrdem();

    void setOrdem(Integer ordem);

    IDadosPlanilha ordem(Integer ordem);

    /**
     * These flags are Boolean wrappers, so a caller must handle null before unboxing.
     */
    Boolean getFixo();

    void setFixo(Boolean fixo);

    IDadosPlanilha fixo(Boolean fixo);

    Boolean getObrigatorioFundoUmbrella();

    void setObrigatorioFundoUmbrella(Boolean obrigatorioFundoUmbrella);

    IDadosPlanilha obrigatorioFundoUmbrella(Boolean obrigatorioFundoUmbrella);

    PreenchimentoEnum getPreenchimento();

    void setPreenchimento(PreenchimentoEnum preenchimento);

    IDadosPlanilha preenchimento(PreenchimentoEnum preenchimento);

    CaracteristicaEnum getCaracteristica();

    void setCaracteristica(CaracteristicaEnum caracteristica);

    IDadosPlanilha caracteristica(CaracteristicaEnum caracteristica);

    ValidadorPrevic getValidadorPrevic();

    void setValidadorPrevic(ValidadorPrevic validadorPrevic);

    IDadosPlanilha validadorPrevic(ValidadorPrevic validadorPrevic);
}
