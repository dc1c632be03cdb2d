/*
 * Builds the column descriptors for the "COTAS" worksheet, one entry per field of a fund-share
 * position. addItensMap first has DadosPlanilhaUtil add two shared sections for this tab. It then
 * starts a builder chain from the factory for each field and fills in the tab name, a
 * slash-prefixed dotted path, group, column title, description, type, example, fill rule,
 * characteristic, validator tag and order. Each finished chain goes to
 * DadosPlanilhaUtil.addDadosMap together with the caller's map. That map, keyed by IAbaPathOrdem,
 * is the only state touched, since the class declares no fields.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ICOTASAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Holds no fields of its own. Every value it produces lands in the map handed to addItensMap, so
 * one instance can serve repeated calls without any reset.
 */
public class COTASAbaBoletadorDescriptorImpl implements ICOTASAbaBoletadorDescriptor {

    /**
     * The returned name is what addItensMap stamps as aba on every entry it registers, including
     * the two shared sections. Changing this string moves all of those entries to a different tab
     * at once.
     */
    @Override
    public String getNome() {
        return "COTAS";
    }

    /**
     * Fills the given map in place and returns nothing, so callers read the result from their own
     * map. The two shared sections go in first, then fields 006 to 039 in ascending order, each
     * from its own factory.getInstance() chain. In this method the three-digit prefix of every
     * nomeCampo equals its ordem value, and every entry with tipo "FIXO" also calls fixo(true).
     * Keep both pairings in step when adding or renumbering fields.
     */
    @Override
    public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map,
                            IDadosPlanilhaFactory factory) {
        // Read once so that every entry below, and both shared sections, carry exactly the name
        // that getNome reports.
        String aba = getNome();
        // The shared sections come before the COTAS-specific fields. The fields below start at 006
        // with ordem 6, and this method sets no order values from 1 to 5.
        DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);
        DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);

        // First mandatory identifier. Fill rule OBRIGATORIO and validator tag INSPECIONADO are set
        // by separate calls, which shows the two settings are independent and need not carry the
        // same word.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.finInstrmId.isin")
                        .grupo("Identificação De Instrumento Financeiro")
                        .nomeCampo("006 - ISIN")
                        .descricao("ISIN do Ativo").tipo("ISIN").exemplo("BR1236CTF001")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(6));

        // 007 and 009 are both registered on the path /balForSubAcct.finInstrmId.othrId.id.
        // Between those two entries, the column title, description, example, validator settings,
        // ordem (7 and 9) and the fixo flag are what tell them apart.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.finInstrmId.othrId.id")
                        .grupo("Identificação De Instrumento Financeiro")
                        .nomeCampo("007 - CNPJ do Fundo")
                        .descricao("CNPJ do fundo").tipo("CNPJ")
                        .exemplo("30000001000133").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(7));

        // 008 is a constant column: tipo "FIXO", example "CNPJ" and fixo(true). It sits on
        // othrId.tp.cd, next to the identifier value of 007. Unlike 006 and 007, its validator tag
        // is OBRIGATORIO rather than INSPECIONADO.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.finInstrmId.othrId.tp.cd")
                        .grupo("Identificação De Instrumento Financeiro")
                        .nomeCampo("008 - CNPJ do Fundo").descricao("CNPJ").tipo("FIXO")
                        .exemplo("CNPJ").ordem(8).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true));

        // 009 is the second constant identification column, with example SHAR. It keeps
        // INSPECIONADO as its validator tag, while 008 and 010 around it use OBRIGATORIO.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.finInstrmId.othrId.id")
                        .grupo("Identificação De Instrumento Financeiro")
                        .nomeCampo("009 - Tipo de Ativo")
                        .descricao("Identificar que o ativo é uma cota de fundo").tipo("FIXO")
                        .exemplo("SHAR").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(9).fixo(true));

        // Last of the three identification columns flagged fixo (008, 009 and 010); 006 and 007
        // are not flagged. It writes to othrId.tp.prtry rather than the tp.cd path used by 008.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
                        .grupo("Identificação De Instrumento Financeiro")
                        .nomeCampo("010 - Tabela de Ativos")
                        .descricao("Tabela de Ativos").tipo("FIXO").exemplo("TABELA NIVEL 1")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(10).fixo(true));

        // 011 and 012 are the two LOCAL_DE_NEGOCIACAO entries, and both are mandatory for fill and
        // for the validator. 011 takes one of the two codes its description lists, OTCO or EXCH,
        // and its example picks EXCH.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
                        .grupo("Atributos dos ativos")
                        .nomeCampo("011 - Mercado")
                        .descricao(
                                "Tipo de Mercado\nOTCO (Balcão) ou\nEXCH (Mercado Formal)")
                        .tipo("Código").exemplo("EXCH")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(11));

        // Carries the venue code that goes with the market type in 011. The example BVMF matches
        // the EXCH example above, and the description points to ISO 10383 for the code list.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
                        .grupo("Atributos dos ativos")
                        .nomeCampo("012 - Código MIC")
                        .descricao("Preencher com Código MIC conforme ISO 10383")
                        .tipo("Código").exemplo("BVMF")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(12));

        // Among fields 006 to 023, 013 is the only one whose fill rule is NAO_OBRIGATORIO, and its
        // validator tag is OPCIONAL to match. It is also the only entry in this tab with the CFI
        // characteristic.
        DadosPlanilhaUtil
                .addDadosMap(
                        map,
                        factory.getInstance()
                                .aba(aba)
                                .path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
                                .grupo("Atributos dos ativos")
                                .nomeCampo("013 - Código CFI").descricao("Código CFI")
                                .tipo("Código").exemplo("EUOGSR")
                                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                                .caracteristica(CaracteristicaEnum.CFI)
                                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(13));

        // Asset currency, constant with example BRL. The two later currency columns, 018 and 021,
        // are likewise tipo "FIXO" with fixo(true) and example BRL. A change of currency would
        // therefore touch all three entries.
        DadosPlanilhaUtil
                .addDadosMap(
                        map,
                        factory.getInstance()
                                .aba(aba)
                                .path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
                                .grupo("Atributos dos Ativos")
                                .nomeCampo("014 - Moeda")
                                .descricao("Moeda de Denominação")
                                .tipo("FIXO")
                                .exemplo("BRL")
                                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                                .caracteristica(
                                        CaracteristicaEnum.MOEDA_DO_ATIVO)
                                .validadorPrevic(
                                        ValidadorPrevic.OBRIGATORIO)
                                .ordem(14).fixo(true));

        // Its description allows two codes, LONG for bought positions and SHORT for sold ones.
        // This is the only CLASSE_DE_OPERACAO entry in the tab.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.aggtBal.shrtLngInd")
                        .grupo("Saldo total do ativo informado")
                        .nomeCampo("015 - Posição")
                        .descricao(
                                "Código LONG para posições compradas\ncódigo SHORT para posições vendidas")
                        .tipo("Código").exemplo("LONG")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(15));

        // Total quantity, example 100000. It is one of the two factors named in the description of
        // 022 below, so the examples of 016, 019 and 022 are meant to agree.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
                        .grupo("Saldo total do ativo informado")
                        .nomeCampo("016 - Quantidade Total")
                        .descricao("Quantidade Total").tipo("Valor").exemplo("100000")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.QUANTIDADE)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(16));

        // 017 to 020 share the group "Detalhes De Preço" and the PU_AQUISICAO characteristic. 017,
        // 018 and 020 are constant columns with fixo(true), leaving 019 as the only price field
        // that varies per row.
        DadosPlanilhaUtil
                .addDadosMap(
                        map,
                        factory.getInstance()
                                .aba(aba)
                                .path("/balForSubAcct.pricDtls.tp.cd")
                                .grupo("Detalhes De Preço")
                                .nomeCampo("017 - Indicar MRKT")
                                .descricao("Indicar obrigatoriamente MRKT")
                                .tipo("FIXO").exemplo("MRKT")
                                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                                .caracteristica(CaracteristicaEnum.PU_AQUISICAO)
                                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(17).fixo(true));

        // Currency of the unit price in 019. It is constant, with example BRL like 014 and 021.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.pricDtls.val.amt.ccy")
                        .grupo("Detalhes De Preço")
                        .nomeCampo("018 - Moeda")
                        .descricao("Moeda do Valor")
                        .tipo("FIXO")
                        .exemplo("BRL")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.PU_AQUISICAO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(18).fixo(true));

        // Unit price of the position, example 50. This is the price factor that the descriptions
        // of 022, 027, 031 and 036 multiply by a quantity. It is the only entry in its group whose
        // validator tag is INSPECIONADO.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.pricDtls.val.amt.value")
                        .grupo("Detalhes De Preço")
                        .nomeCampo("019 - PU Posição")
                        .descricao("PU Posição - É o valor que está sendo contabilizado no Fundo/Carteira na \"\"Data Posição\"\".")
                        .tipo("Valor").exemplo("50")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.PU_AQUISICAO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(19));

        // Closes the price block with the constant value-type code PARV. Like 017 and 018 it is
        // mandatory and flagged fixo.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.pricDtls.valTp.valTp")
                        .grupo("Detalhes De Preço")
                        .nomeCampo("020 - Tipo de Valor")
                        .descricao("Tipo de Valor")
                        .tipo("FIXO")
                        .exemplo("PARV")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.PU_AQUISICAO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(20).fixo(true));

        // Opens the portfolio-currency value group. This is the only entry with the VALOR_FIXO
        // characteristic, while its group partners 022 and 023 use VALOR_FINANCEIRO.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
                        .grupo("Valor Financeiro Moeda da Carteira")
                        .nomeCampo("021 - Moeda")
                        .descricao("Moeda do Valor")
                        .tipo("FIXO").exemplo("BRL")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(21)
                        .fixo(true));

        // The product appears only as text in descricao and is not computed here. The examples
        // agree with it: quantity 100000 from 016 times unit price 50 from 019 gives 5000000.
        // Update all three examples together if one changes.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
                        .grupo("Valor Financeiro Moeda da Carteira")
                        .nomeCampo("022 - Valor Financeiro Total")
                        .descricao("Valor Financeiro Total = Quantidade Total x PU Posição")
                        .tipo("Valor").exemplo("5000000")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(22));

        // Sign of the value in 022, kept on hldgVal.sgn next to hldgVal.amt.value. Its tipo is
        // "Logico", with True meaning positive and False meaning negative, and its example is
        // True.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
                        .grupo("Valor Financeiro Moeda da Carteira")
                        .nomeCampo("023 - Sinal")
                        .descricao("Positivo(True) Negativo (False)")
                        .tipo("Logico").exemplo("True")
                        .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
                        .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                        .ordem(23));

        // Fields 024 to 036 describe balance breakdowns and reuse a few paths.
        // balBrkdwn.subBalTp.cd appears at 024, 028 and 032. balBrkdwn.qty.qty.unit appears at
        // 025, 029 and 033. addtlBalBrkdwnDtls.subBalTp.cd appears at 026, 030 and 035. Entries on
        // the same path differ in ordem and in characteristic: DISPONIVEL covers 024 to 027,
        // BLOQUEIO_GARANTIA 028 to 031, and BLOQUEIO_MARGEM 032 to 036. From 024 onward every fill
        // rule is NAO_OBRIGATORIO, yet most validator tags stay INSPECIONADO.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.subBalTp.cd")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("024 - Código")
                        .descricao("Indicar código de quantidade disponivel")
                        .tipo("Código").exemplo("AWAS")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.DISPONIVEL)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(24));

        // Available quantity, example 80000. It is the quantity factor named in the description of
        // 027.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.qty.qty.unit")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("025 - Unit")
                        .descricao("Unit").tipo("Valor").exemplo("80000")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.DISPONIVEL)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(25));

        // Additional breakdown code for the available block, example DIRT. Its validator tag is
        // OPCIONAL, while the other three DISPONIVEL entries use INSPECIONADO. The same code and
        // path recur at 030 and 035.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("026 - Código")
                        .descricao("Código").tipo("Código")
                        .exemplo("DIRT")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.DISPONIVEL)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(26));

        // The description gives unit price times available quantity. With the examples that is 50
        // from 019 times 80000 from 025, giving 4000000, which matches this entry's example. 036
        // is registered on the same path, addtlBalBrkdwnDtls.qty.qty.faceAmt.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("027 - Valor Financeiro Disponível")
                        .descricao("Valor Financeiro Disponível\n\"PU de Posição\" X \"Quantidade Disponível\"")
                        .tipo("Valor").exemplo("4000000")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.DISPONIVEL)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(27));

        // Starts the guarantee block, example COLO. Its description limits it to guarantees not
        // tied to clearing margins; those tied to margins go in the BLOQUEIO_MARGEM block starting
        // at 032.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.subBalTp.cd")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("028 - Garantias")
                        .descricao("Indicar garantias que não aquelas  vinculadas as margens das clearings.")
                        .tipo("Código").exemplo("COLO")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(28));

        // Quantity held as guarantee outside clearing margins, example 10000. It is the quantity
        // factor of 031.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.qty.qty.unit")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("029 - Informações sobre a quantidade do ativo")
                        .descricao("Quantidade em garantia não vinculada as margens das clearings")
                        .tipo("Valor").exemplo("10000")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(29));

        // Same code (DIRT), path and OPCIONAL validator as 026 and 035. Only the ordem and the
        // BLOQUEIO_GARANTIA characteristic differ.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("030 - Código")
                        .descricao("Código").tipo("Código")
                        .exemplo("DIRT")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(30));

        // With the examples, 50 from 019 times 10000 from 029 gives 500000, matching this entry's
        // example. Unlike 027 and 036, its path goes through qty.qtyAndAvlbty.qty.faceAmt.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qtyAndAvlbty.qty.faceAmt")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("031 - Valor Financeiro em Garantia sem  margens das clearings")
                        .descricao("Valor Financeiro em Garantia \nnão vinculada as margens\ndas clearings\n\"PU de Posição\" X \"Quantidade em Garantia\"")
                        .tipo("Valor").exemplo("500000")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(31));

        // Starts the margin block, example MARG, for holdings tied to clearing margins. It shares
        // its path with 024 and 028.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.subBalTp.cd")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("032 - Indicar títulos vinculadas as margens das clearings.")
                        .descricao("Indicar títulos vinculadas as margens das clearings.")
                        .tipo("Código").exemplo("MARG")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(32));

        // Quantity tied to clearing margins, example 10000. It is the quantity factor of 036.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.qty.qty.unit")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("033 - Informações sobre a quantidade do ativo")
                        .descricao("Quantidade em garantia vinculada as margens das clearings")
                        .tipo("Valor").exemplo("10000")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(33));

        // The only entry in the tab with tipo "Descrição", a free-text field whose example is a
        // margin label. It is optional both as a fill rule and as a validator tag.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("034 - Texto livre")
                        .descricao("Texto livre").tipo("Descrição")
                        .exemplo("Margem Bovespa")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(34));

        // Third use of the DIRT code on addtlBalBrkdwnDtls.subBalTp.cd, after 026 and 030. Here it
        // carries the BLOQUEIO_MARGEM characteristic.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("035 - Código")
                        .descricao("Código").tipo("Código")
                        .exemplo("DIRT")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL)
                        .ordem(35));

        // With the examples, 50 from 019 times 10000 from 033 gives 500000, matching this entry's
        // example. It uses the same path as 027 but belongs to the margin block through its
        // characteristic and ordem 36.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                        .grupo("Informações sobre a quantidade do ativo")
                        .nomeCampo("036 - Valor Financeiro em Garantia com margens das clearings")
                        .descricao("Valor Financeiro em Garantia\nvinculada as margens das clearings\n\"PU de Posição\" X \"Quantidade em Garantia\"")
                        .tipo("Valor").exemplo("500000")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
                        .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                        .ordem(36));

        // 037 and 038 write under addtlBalBrkdwn rather than the balBrkdwn paths used above. Both
        // carry the IMPOSTO characteristic and are optional for fill and for the validator, as
        // their descriptions limit them to cases where a tax exists.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
                        .grupo("Impostos")
                        .nomeCampo("037 - Indicador do Imposto")
                        .descricao("Subseção para indicar impostos, se houver.")
                        .tipo("Código").exemplo("DIRT")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IMPOSTO)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(37));

        // Tax amount, example 50. It pairs with the indicator code in 037.
        DadosPlanilhaUtil.addDadosMap(
                map,
                factory.getInstance()
                        .aba(aba)
                        .path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
                        .grupo("Impostos")
                        .nomeCampo("038 - Valor do Imposto")
                        .descricao("Subseção para indicar impostos, se houver o valor de impostor.")
                        .tipo("Valor").exemplo("50")
                        .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                        .caracteristica(CaracteristicaEnum.IMPOSTO)
                        .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(38));

        // Last field. Both its fill rule and its characteristic are DESCONTINUADO, while its
        // validator tag stays OPCIONAL. It is still added to the map, so the tab keeps an entry at
        // ordem 39. The description lists four risk codes: LOWW, MEDI, HIGH and MEHI.
        DadosPlanilhaUtil
                .addDadosMap(
                        map,
                        factory.getInstance()
                                .aba(aba)
                                .path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.corp.riskLv.cd")
                                .grupo("Nivel de Risco")
                                .nomeCampo("039 - Risco")
                                .descricao("Tabela de Risco\nLOWW - Low (Baixo)\r\nMEDI - Medium (Médio)\nHIGH - High (Alto)\nMEHI - Medium High (Médio Alto)")
                                .tipo("Código").exemplo("MEDI")
                                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                                .ordem(39));

    }

}
