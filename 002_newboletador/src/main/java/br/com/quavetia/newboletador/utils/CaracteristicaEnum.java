/*
 * Lists the characteristic categories, each pairing a constant with the human-readable label
 * returned by getDescricao. Labels keep Portuguese accents and mixed case, so they differ from the
 * constant names and cannot be derived from them by case conversion.
 */
package br.com.quavetia.newboletador.utils;

public enum CaracteristicaEnum {

    ADMINISTRADOR("Administrador"),
    ADICIONAL("Adicional"),
    ALUGUEL("Aluguel"),
    ATIVO_OBJETO("Ativo objeto"),
    AVALIACAO_DO_IMOVEL("Avaliação do Imóvel"),
    BLOQUEIO_GARANTIA("Bloqueio Garantia"),
    BLOQUEIO_MARGEM("Bloqueio Margem"),
    CARACTERISTICA("Característica"),
    CFI("CFI"),
    CLASSE_DE_OPERACAO("Classe de operação"),
    CLASSIFICACAO_CAIXA("Classificação Caixa"),
    /**
     * The label is singular although the constant name is plural, so matching by label must use
     * the text given here.
     */
    CLASSIFICACAO_DEBENTURES("Classificação Debênture"),
    CONTAS_A_PAGAR("Contas a pagar"),
    CONTAS_A_RECEBER("Contas a receber"),
    CORRETORA("Corretora"),
    COTAS_A_EMITIR("Cotas a emitir"),
    COTAS_A_RESGATAR("Cotas a resgatar"),
    CUSTODIANTE("Custodiante"),
    DATA_DE_COMPRA("Data de compra"),
    DEPRECIACAO("Depreciação"),
    DESCONTINUADO("Descontinuado"),
    DESPESAS("Despesas"),
    DESTINATARIO("Destinátario"),
    DISPONIVEL("Disponível"),
    EMISSAO("Emissão"),
    EMISSOR("Emissor"),
    EMPREENDIMENTO("Empreendimento"),
    ENDERECO("Endereço"),
    EXERCICIO("Exercicio"),
    FIDC("FIDC"),
    FONTE("Fonte"),
    FUNDO_CLASSE("Fundo/Classe"),
    GARANTIA("Garantia"),
    GESTOR("Gestor"),
    HEDGE("Hedge"),
    IDENTIFICADOR("Identificador"),
    IMPOSTO("Imposto"),
    INFORMANTE("Informante"),
    INTERMEDIARIA("Intermediária"),
    INDICADOR("Indicador"),
    ISIN_ATIVO_OBJETO("ISIN do ativo objeto"),
    JURIDICO("Jurídico"),
    JUROS_E_CUPOM("Juros e cupom"),
    LOCAL_DE_NEGOCIACAO("Local de Negociação"),
    MOEDA_DA_TRANSACAO("Moeda da transação"),
    MOEDA_DO_ATIVO("Moeda do Ativo"),
    NEGOCIACAO("Negociação"),
    PARTICIPACAO("Participação"),
    POSICAO("Posição"),
    PRECO("Preço"),
    PREVIDENCIA("Previdência"),
    PROPOSITO("Propósito"),
    PROVISAO("Provisão"),
    PU_AQUISICAO("PU aquisição"),
    PU_AQUISICAO_ATIVO_OBJETO("PU aquisição do ativo objeto"),
    PU_EMISSAO("PU emissão"),
    PU_POSICAO("PU posição"),
    QUANTIDADE("Quantidade"),
    RECOMPRA("Recompra"),
    REGISTRO("Registro"),
    VALOR_DE_EXERCICIO_DA_OPCAO("Valor de exercicio da opção"),
    VALOR_DO_INDEXADOR("Valor do indexador"),
    VALOR_FINANCEIRO("Valor Financeiro"),
    VALOR_FIXO("Valor Fixo"),
    VENCIMENTO("Vencimento"),
    /**
     * Declaration order is alphabetical up to VENCIMENTO, but these last entries break it, and
     * INDICADOR also follows INTERMEDIARIA, so ordinal and compareTo do not give alphabetical
     * order.
     */
    TAXAS_DO_FUNDO("Taxas do Fundo"),
    TIPO("Tipo"),
    /**
     * The only constant with an empty label, declared last.
     */
    NAO_INFORMADO("");

    /**
     * Set once by the constructor and never changed, so each constant's label is fixed.
     */
    private final String descricao;

    CaracteristicaEnum(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }
}
