/*
 * Describes the spreadsheet tab for forward (termo) positions on shares. getNome gives the tab
 * label, and addItensMap loads one descriptor per field into the caller's map. Each descriptor
 * starts from a fresh builder from dadosPlanilhaFactory.getInstance(). The builder is chained
 * through tab, dotted path, group, field name, description, type, example, fill rule,
 * characteristic, validator level and display order, then stored by DadosPlanilhaUtil.addDadosMap.
 * The shared custody and activity-indicator sections are added first through DadosPlanilhaUtil
 * helpers, then fields 006 to 038 in ascending ordem. The class holds no state, so the only input
 * besides the two arguments is the current date used for date examples.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IACOESTERMOSAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Implements IACOESTERMOSAbaBoletadorDescriptor with no fields. Every call of addItensMap rebuilds
 * the whole field list, so changes to this tab's layout are made in that method body alone.
 */
public class ACOESTERMOSAbaBoletadorDescriptorImpl implements IACOESTERMOSAbaBoletadorDescriptor {

    /**
     * No-arg constructor with nothing to set up; instances are interchangeable because they carry
     * no state.
     */
    public ACOESTERMOSAbaBoletadorDescriptorImpl() {};

    /**
     * The tab label is returned here and, through addItensMap, becomes the aba of every entry, so
     * changing this string relabels all of them at once.
     */
    @Override
    public String getNome() {
        return "ACOESTERMOS";
    }

    /**
     * Adds entries to itensMap in place and returns nothing. dadosPlanilhaFactory is dereferenced
     * for each entry, so it must be non-null, and itensMap must accept puts. Every ordem passed
     * below equals the number prefix of its nomeCampo, e.g. ordem(22) for "022 - Preço de
     * vencimento". Keep the two in step when adding or renumbering a field.
     */
    @Override
    public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> itensMap, IDadosPlanilhaFactory dadosPlanilhaFactory) {

        // Read once into a local so every entry, including those added by the section helpers,
        // carries the same tab name.
        final String aba = getNome();
        // Computed once per call and reused as the example for the two date fields, 018 maturity
        // and 019 start. Both examples therefore show the date on which the map is built rather
        // than a fixed value, in whatever format DataUtils produces.
        final String dataStr = DataUtils.getDataAtualFormatada();

        // The shared custody section goes in before this tab's own fields; the helper receives the
        // same map, factory and tab name, so its entries sit alongside the ones below.
        DadosPlanilhaUtil.addSecaoCustodiaAtivos(itensMap, dadosPlanilhaFactory, aba);

        // Second shared section, also tagged with this tab. The fields specific to this tab are
        // numbered from 006 and are added only after both helpers have run.
        DadosPlanilhaUtil.addSecaoIndicadorAtividade(itensMap, dadosPlanilhaFactory, aba);

        // ------------------------------------------------------------------------
        // Identificação de Instrumento Financeiro
        // ------------------------------------------------------------------------

        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.isin")
                        .grupo("Identificação De Instrumento Financeiro").nomeCampo("006 - ISIN")
                        .descricao("ISIN do Ativo").tipo("ISIN").exemplo("BRBVMFACNOR3")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(6));

        // 007 uses the path othrId.id, which 009 and 011 also use; the three entries differ in
        // ordem, nomeCampo and example (TMART3, FWRD, EQUI), and ordem sets their display order.
        // It is the first optional entry: in this list every NAO_OBRIGATORIO fill rule is paired
        // with ValidadorPrevic.OPCIONAL.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id")
                        .grupo("Identificação De Instrumento Financeiro").nomeCampo("007 - Identificação")
                        .descricao("Código da Negociação do termo, conforme cadastro no ambiente de negociação")
                        .tipo("Código").exemplo("TMART3")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(7));

        // 008 pairs with 007 in the same othrId block, with tp.cd holding the scheme code. Its
        // example is the constant BVMF, yet it is typed Código and not marked fixo.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.cd")
                        .grupo("Identificação De Instrumento Financeiro").nomeCampo("008 - BVMF")
                        .descricao("BVMF")
                        .tipo("Código").exemplo("BVMF")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(8));

        // 009 is the first fixed entry: tipo FIXO together with fixo(true), example FWRD. Every
        // FIXO-typed entry in this list also calls fixo(true); entries without a fixo(...) call
        // keep the builder's default.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id")
                        .grupo("Identificação De Instrumento Financeiro").nomeCampo("009 - Tipo de Ativo")
                        .descricao("Identifica que operação é de Termo").tipo("FIXO").exemplo("FWRD")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(9)
                        .fixo(true));

        // 010 and 012 both write to othrId.tp.prtry, with examples TABELA NIVEL 1 and TABELA NIVEL
        // 2; each names the table for the code given in the entry before it (009 and 011).
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
                        .grupo("Identificação De Instrumento Financeiro").nomeCampo("010 - Tabela de Ativos")
                        .descricao("Tabela de Ativos").tipo("FIXO").exemplo("TABELA NIVEL 1")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(10)
                        .fixo(true));

        // 011 carries the ANBIMA level-2 code, example EQUI, on the same othrId.id path as 007 and
        // 009, and is inspected rather than strictly required.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id")
                        .grupo("Identificação De Instrumento Financeiro").nomeCampo("011 - Identificação de Ativos da ANBIMA")
                        .descricao("Código da Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
                        .tipo("FIXO").exemplo("EQUI")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(11)
                        .fixo(true));

        // 012 closes the identification group. The next group, Atributos dos Ativos, opens at 013
        // with the market type code, OTCO or EXCH, classed LOCAL_DE_NEGOCIACAO.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
                        .grupo("Identificação De Instrumento Financeiro").nomeCampo("012 - Ativos da ANBIMA")
                        .descricao("Tabela Identificação de Ativos da ANBIMA -  NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
                        .tipo("FIXO").exemplo("TABELA NIVEL 2")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(12)
                        .fixo(true));

        // ------------------------------------------------------------------------
        // Atributos dos Ativos
        // ------------------------------------------------------------------------

        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
                        .grupo("Atributos dos Ativos").nomeCampo("013 - Mercado")
                        .descricao("Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)")
                        .tipo("Código").exemplo("EXCH")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(13));

        // 014 is the MIC code under ISO 10383. Its example BVMF is the same value shown as the
        // example of 008.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
                        .grupo("Atributos dos Ativos").nomeCampo("014 - Código MIC")
                        .descricao("Preencher com Código MIC conforme ISO 10383").tipo("Código")
                        .exemplo("BVMF").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(14));

        // 015 is optional and classed CARACTERISTICA, with example REGD for registered form.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.regnForm.cd")
                        .grupo("Atributos dos Ativos").nomeCampo("015 - Indicar forma de registro da ação objeto")
                        .descricao("Nominativo - O nome do detentor do instrumento financeiro aparece nos livros societários do fundo.")
                        .tipo("Código")
                        .exemplo("REGD").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.CARACTERISTICA)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(15));

        // 016 takes ORDN or PFRD per its description. It is mandatory to fill but only inspected
        // at the validator level.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.prefToIncm.cd")
                        .grupo("Atributos dos Ativos").nomeCampo("016 - PreferênciaParaRenda")
                        .descricao("Código:  ORDN (Ordinária) ou PFRD (Preferencial)")
                        .tipo("Código")
                        .exemplo("ORDN").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.TIPO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(16));

        // 017 fixes the asset currency. BRL is also the fixed example for 021, 029 and 032, the
        // other currency fields in this list.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
                        .grupo("Atributos dos Ativos").nomeCampo("017 - Moeda")
                        .descricao("Moeda do Ativo").tipo("FIXO")
                        .exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(17)
                        .fixo(true));

        // 018 and 019 are the only Data-typed fields in this list, and both take dataStr as their
        // example.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
                        .grupo("Atributos dos Ativos").nomeCampo("018 - Data do Vencimento do Termo")
                        .descricao("Data do Vencimento do Termo").tipo("Data")
                        .exemplo(dataStr).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VENCIMENTO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(18));

        // 019 is classed EMISSAO while 018 is VENCIMENTO; both are mandatory and inspected.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.isseDt")
                        .grupo("Atributos dos Ativos").nomeCampo("019 - Data do início do Termo")
                        .descricao("Data do início do Termo").tipo("Data").exemplo(dataStr)
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.EMISSAO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(19));

        // 020 to 022 describe the conversion price under convsPric, and all three are classed
        // VENCIMENTO: 020 fixes the value type (PARV), 021 the currency, and 022 holds the
        // maturity price itself.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.convsPric.tp.valTp")
                        .grupo("Atributos dos Ativos").nomeCampo("020 - Código")
                        .descricao("Código").tipo("FIXO").exemplo("PARV")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VENCIMENTO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(20).fixo(true));

        // 021 is the currency of the convsPric amount, fixed to the BRL example and strictly
        // required.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.ccy")
                        .grupo("Atributos dos Ativos").nomeCampo("021 - Moeda")
                        .descricao("Moeda do Valor").tipo("FIXO")
                        .exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VENCIMENTO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(21).fixo(true));

        // 022 is a free Valor field with example 5. Unlike 020 and 021 it is not fixed and is only
        // inspected.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.value")
                        .grupo("Atributos dos Ativos").nomeCampo("022 - Preço de vencimento")
                        .descricao("Indica o preço de vencimento do termo negociado entre as partes.").tipo("Valor")
                        .exemplo("5").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VENCIMENTO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(22));

        // 023 and 024 identify the underlying asset through undrlygFinInstrmId: the ISIN under ISO
        // 6166 here, then the issuer CNPJ.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba)
                        .path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin")
                        .grupo("Atributos dos Ativos").nomeCampo("023 - ISIN do ativo objeto")
                        .descricao("Código ISIN do ativo objeto do termo conforme ISO 6166. Mesma regra que exemplo de termo de ações. (Os códigos ISIN dos ativos no Brasil, estão disponíveis no website da BMF&Bovespa)")
                        .tipo("ISIN")
                        .exemplo("BRPETR123123").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.ISIN_ATIVO_OBJETO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(23));

        // 024 expects the CNPJ as a bare integer string with no punctuation, 14 digits in the
        // example.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba)
                        .path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.id")
                        .grupo("Atributos dos Ativos").nomeCampo("024 - Número do CNPJ da empresa")
                        .descricao("Número do CNPJ da empresa Número inteiro sem formatação").tipo("CNPJ")
                        .exemplo("30000001000133").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.EMISSOR)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(24));

        // 025 is the fixed scheme code CNPJ for the identifier in 024 and closes Atributos dos
        // Ativos. The next group opens at 026 with LONG for bought positions or SHORT for sold
        // ones.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba)
                        .path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.tp.cd")
                        .grupo("Atributos dos Ativos").nomeCampo("025 - CNPJ")
                        .descricao("CNPJ").tipo("FIXO")
                        .exemplo("CNPJ").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.EMISSOR)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(25).fixo(true));

        // ------------------------------------------------------------------------
        // Total do Saldo
        // ------------------------------------------------------------------------

        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.shrtLngInd")
                        .grupo("Saldo total do ativo informado").nomeCampo("026 - Posições")
                        .descricao("código LONG para posições compradas código SHORT para posições vendidas")
                        .tipo("Código")
                        .exemplo("LONG").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(26));

        // The example for 027 Quantidade Total, 20000000, is one factor of the 033 example. Its
        // path nests three qty levels before unit.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
                        .grupo("Saldo total do ativo informado").nomeCampo("027 - Quantidade Total")
                        .descricao("Quantidade Total").tipo("Valor").exemplo("20000000")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.QUANTIDADE)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(27));

        // ------------------------------------------------------------------------
        // Detalhes de Preço
        // ------------------------------------------------------------------------

        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.tp.cd")
                        .grupo("Detalhes De Preço").nomeCampo("028 - Indicar MRKT")
                        .descricao("Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT. Se preço é marcado na curva indicar INDC.")
                        .tipo("Código")
                        .exemplo("MRKT").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.PRECO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(28));

        // 029 comes after 028, which takes MRKT for mark-to-market or INDC for curve pricing per
        // its description. 029 fixes the price currency.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.ccy")
                        .grupo("Detalhes De Preço").nomeCampo("029 - Moeda")
                        .descricao("Moeda do Valor").tipo("FIXO")
                        .exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.PRECO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(29).fixo(true));

        // The 030 unit-price example 5,62 uses a comma decimal separator, while the other numeric
        // examples here are whole numbers. 5,62 times the 027 quantity 20000000 gives 112400000,
        // the example of 033.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.value")
                        .grupo("Detalhes De Preço").nomeCampo("030 - PU de Posição")
                        .descricao("PU de Posição").tipo("Valor").exemplo("5,62")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.PRECO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(30));

        // 031 value type has example PARV and is typed Código without fixo, whereas 020 with the
        // same example is FIXO and fixed. The next group opens at 032, which fixes the portfolio
        // currency.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.valTp.valTp")
                        .grupo("Detalhes De Preço").nomeCampo("031 - Tipo de Valor")
                        .descricao("Tipo de Valor").tipo("Código").exemplo("PARV")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.PRECO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(31));

        // ------------------------------------------------------------------------
        // Moeda da Carteira
        // ------------------------------------------------------------------------

        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
                        .grupo("Valor Financeiro Moeda da Carteira").nomeCampo("032 - Moeda")
                        .descricao("Moeda do Valor")
                        .tipo("FIXO").exemplo("BRL")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(32).fixo(true));

        // The 033 example follows the formula in its description: Quantidade Total 20000000 x PU
        // 5,62 = 112400000. The formula is only described as text here; nothing in this method
        // computes or checks it.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba)
                        .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
                        .grupo("Valor Financeiro Moeda da Carteira").nomeCampo("033 - Valor Financeiro Total")
                        .descricao("Valor Financeiro Total = Quantidade Total x PU Posição").tipo("Valor")
                        .exemplo("112400000").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(33));

        // 034 is a Logico flag, True for a positive holding value and False for a negative one.
        // The following group has a single mandatory field, 035 lot size, example 1000, classed
        // NEGOCIACAO.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
                        .grupo("Valor Financeiro Moeda da Carteira").nomeCampo("034 - Sinal")
                        .descricao("Positivo(True) Negativo (False)").tipo("Logico").exemplo("True")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(34));

        // ------------------------------------------------------------------------
        // Tamanho do Lote
        // ------------------------------------------------------------------------

        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.qtyBrkdwn.lotQty.unit")
                        .grupo("Tamanho do Lote").nomeCampo("035 - Tamanho do Lote")
                        .descricao("Tamanho do Lote").tipo("Valor").exemplo("1000")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.NEGOCIACAO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(35));

        // ------------------------------------------------------------------------
        // Impostos
        // ------------------------------------------------------------------------

        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
                        .grupo("Impostos").nomeCampo("036 - Indicador do Imposto")
                        .descricao("Subseção para indicar impostos, se houver.").tipo("Código").exemplo("DIRT")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IMPOSTO)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(36));

        // 036 and 037 form the optional tax subsection: an indicator code with example DIRT, then
        // an amount with example 50. The last entry, 038, is the mandatory hedge type taking NOHE,
        // FIHE or EQHE, example FIHE, and ends the list at ordem 38.
        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba).path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
                        .grupo("Impostos").nomeCampo("037 - Valor do Imposto")
                        .descricao("Subseção para indicar impostos, se houver o valor de impostor.").tipo("Valor")
                        .exemplo("50").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IMPOSTO)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(37));

        // ------------------------------------------------------------------------
        // Tipo de Hedge
        // ------------------------------------------------------------------------

        DadosPlanilhaUtil.addDadosMap(itensMap,
                dadosPlanilhaFactory.getInstance().aba(aba)
                        .path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.hedgTp.cd")
                        .grupo("Tipo de Hedge").nomeCampo("038 - Tipo de Hedge")
                        .descricao("NOHE: Se a transação não é parte de um hedge FIHE: Se a transação é parte de um hedge de renda fixa EQHE: Se a transação é parte de um hedge de renda variável")
                        .tipo("Código").exemplo("FIHE").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.HEDGE)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(38));

    }

}
