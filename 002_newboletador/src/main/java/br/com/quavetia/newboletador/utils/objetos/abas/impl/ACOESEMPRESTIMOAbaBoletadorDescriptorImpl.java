/*
 * Registers the column layout of the ACOESEMPRESTIMO spreadsheet tab, a stock-lending position
 * sheet, as a set of descriptors in a caller-supplied map. The class takes the tab name from
 * getNome and passes it, the map and the factory to two shared section helpers in
 * DadosPlanilhaUtil. It then adds one descriptor per column from 006 to 049, each built fluently
 * from factory.getInstance(). Each descriptor carries a data path, a group, a display name, a
 * description, a type, an example, a fill rule, a characteristic, a Previc validation level and an
 * ordem. The class keeps no state of its own, so all results live in the map the caller passes in.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IACOESEMPRESTIMOAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * @see DadosPlanilhaUtil
 */
public class ACOESEMPRESTIMOAbaBoletadorDescriptorImpl implements IACOESEMPRESTIMOAbaBoletadorDescriptor {
    /**
     * Fills the caller's map in place and returns nothing, so the caller owns the map and sees
     * every added entry after the call. Neither argument is checked for null here. The column
     * entries run from ordem 6 to 49 with no gaps, and each ordem matches the number in its
     * nomeCampo prefix. Several entries reuse the same path: 007, 009, 011, 013 and 015 all use
     * finInstrmId.othrId.id, and 008, 010, 012, 014 and 016 all use finInstrmId.othrId.tp.prtry.
     * These entries differ in name, example and ordem. Every entry typed "FIXO" also calls
     * fixo(true), and no other entry does.
     */
    @Override
    public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory factory) {
        // Reads the tab name once and reuses it for the section helpers and every column below.
        // All entries are therefore tagged with the same tab, and an override of getNome would
        // retag the whole sheet, helper sections included.
        String aba = getNome();
        // Computed once per call, so the date examples of 022 (maturity) and 023 (start) always
        // hold the same string. That string is the value DataUtils.getDataAtualFormatada returns
        // when addItensMap runs, so these two examples can differ between runs, while every other
        // example here is a fixed literal.
        String dataStr = DataUtils.getDataAtualFormatada();

        // The shared custody section is added first, with the same map, factory and tab name, so
        // its entries sit in the map alongside this tab's columns. The column numbering below
        // starts at 006, after whatever these shared helpers register.
        DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);
        // The activity-indicator section follows, and only then come the tab-specific columns from
        // 006 onward. Several examples in those columns are meant to agree with one another. For
        // 015 to 017, the examples ELET, TABELA NIVEL 3 and EXCH form one of the two valid
        // combinations the descriptions list. For 041, the example 112400000 equals 032's quantity
        // 20000000 times 027's PU 5,62 (20000000 × 5.62 = 112,400,000), as the formula in its
        // description states. Values use a comma as the decimal separator, as in "99,054875". If
        // one of these examples is changed, its partners must change with it.
        DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);
        // 006
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.isin").grupo("Identificação De Instrumento Financeiro").nomeCampo("006 - ISIN").descricao
                ("ISIN do Ativo").tipo("ISIN").exemplo("BRBVMFACNOR3").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(6));
        // 007
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id").grupo("Identificação De Instrumento Financeiro").nomeCampo("007 - CONTRATO").descricao
                ("CONTRATO BTC").tipo("Código").exemplo("11112222").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(7));
        // 008
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry").grupo("Identificação De Instrumento Financeiro").nomeCampo("008 - CONTRATO BTC").descricao
                ("CONTRATO BTC").tipo("FIXO").exemplo("CONTRATO BTC").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(8).fixo(true));
        // 009
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id").grupo("Identificação De Instrumento Financeiro").nomeCampo("009 - Tipo de Ativo").descricao
                ("Identifica que operação é de emprestimo").tipo("FIXO").exemplo("LOAN").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(9).fixo(true));
        // 010
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry").grupo("Identificação De Instrumento Financeiro").nomeCampo("010 - Tabela de Ativos").descricao
                ("Tabela de Ativos").tipo("FIXO").exemplo("TABELA NIVEL 1").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(10).fixo(true));
        // 011
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id").grupo("Identificação De Instrumento Financeiro").nomeCampo("011 - CNPJ Corretora").descricao("CNPJ")
                .tipo("CNPJ").exemplo("30000001000133").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(11));
        // 012
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry").grupo("Identificação De Instrumento Financeiro").nomeCampo("012 - CNPJ").descricao("CNPJ")
                .tipo("FIXO").exemplo("CNPJ").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(12).fixo(true));
        // 013
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id").grupo("Identificação De Instrumento Financeiro").nomeCampo("013 - Identificação de Ativos da ANBIMA").descricao
                ("Código da Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO").tipo("FIXO").exemplo("EQUI").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(13).fixo(true));
        // 014
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry").grupo("Identificação De Instrumento Financeiro").nomeCampo("014 - Identificação de Ativos da ANBIMA").descricao
                ("Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO").tipo("FIXO").exemplo("TABELA NIVEL 2").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(14).fixo(true));
        // 015
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id").grupo("Identificação De Instrumento Financeiro").nomeCampo("015 - Identificação de Ativos da ANBIMA").descricao
                ("Código da Tabela Identificação  \r\n" +
                        "NIVEL 3 – IDENTIFICAÇÃO DO MERCADO \r\n" +
                        "Combinações válidas:\r\n" +
                        "Colunas: (015, 016 e 017)\r\n" +
                        "Valores: (ELET, TABELA NIVEL 3 e EXCH) ou (REGS, TABELA NIVEL 3 e OTCO). Preenchimento opcional.").tipo("FIXO").exemplo("ELET").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica
                (CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(15).fixo(true));
        // 016
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry").grupo("Identificação De Instrumento Financeiro").nomeCampo("016 - Identificação de Ativos da ANBIMA").descricao
                ("Tabela Identificação da ANBIMA - NIVEL 3 – IDENTIFICAÇÃO MERCADO\n" +
                        "Combinações válidas:\n" +
                        "Colunas: (015, 016 e 017)\n" +
                        "Valores: (ELET, TABELA NIVEL 3 e EXCH) ou (REGS, TABELA NIVEL 3 e OTCO). Preenchimento opcional.").tipo("FIXO").exemplo("TABELA NIVEL 3").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica
                (CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(16).fixo(true));
        // 017
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd").grupo("Atributos dos Ativos").nomeCampo("017 - Mercado").descricao
                ("Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)").tipo("Código").exemplo("EXCH").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem
                (17));
        // 018
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd").grupo("Atributos dos Ativos").nomeCampo("018 - Código MIC").descricao
                ("Preencher com Código MIC conforme ISO 10383 Observação: caso não for nenhum desses casos, procurar na tabela MIC (ISO 10383)").tipo("Código").exemplo("BVMF").preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(18));
        // 019
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.regnForm.cd").grupo("Atributos dos Ativos").nomeCampo("019 - Indicar forma de registro da ação objeto")
                .descricao("Nominativo - O nome do detentor do instrumento financeiro aparece nos livros societários do fundo.").tipo("Código").exemplo("REGD").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica
                        (CaracteristicaEnum.CARACTERISTICA).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(19));
        // 020
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.prefToIncm.cd").grupo("Atributos dos Ativos").nomeCampo("020 - PreferênciaParaRenda").descricao
                ("Código: ORDN (Ordinária) ou PFRD (Preferencial)").tipo("Código").exemplo("ORDN").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.TIPO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(20));
        // 021
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy").grupo("Atributos dos Ativos").nomeCampo("021 - Moeda").descricao("Moeda do Ativo")
                .tipo("FIXO").exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(21).fixo(true));
        // 022
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.mtrtyDt").grupo("Atributos dos Ativos").nomeCampo("022 - Data Vencimento").descricao
                ("Data do Vencimento do Emprestimo").tipo("Data").exemplo(dataStr).preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VENCIMENTO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(22));
        // 023
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.isseDt").grupo("Atributos dos Ativos").nomeCampo("023 - Data do inicio").descricao
                ("Data do Inicio do Emprestimo").tipo("Data").exemplo(dataStr).preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.EMISSAO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(23));
        // 024
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.intrstRate").grupo("Atributos dos Ativos").nomeCampo("024 - Taxa Compra").descricao
                ("Taxa de compra Negociada").tipo("Valor").exemplo("99,054875").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.JUROS_E_CUPOM).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(24));
        // 025
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.mktOrIndctvPric.mkt.tp.valTp").grupo("Atributos dos Ativos").nomeCampo("025 - Tipo de Valor")
                .descricao("Tipo de Valor").tipo("Código").exemplo("PARV").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PU_AQUISICAO_ATIVO_OBJETO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(25));
        // 026
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.mktOrIndctvPric.mkt.val.amt.ccy").grupo("Atributos dos Ativos").nomeCampo("026 - Moeda")
                .descricao("Moeda do Valor").tipo("FIXO").exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PU_AQUISICAO_ATIVO_OBJETO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(26).fixo(true));
        // 027
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.mktOrIndctvPric.mkt.val.amt.value").grupo("Atributos dos Ativos").nomeCampo("027 - PU de Posição").descricao
                ("PU da posição utilizada na valorização da carteira").tipo("Valor").exemplo("5,62").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PU_AQUISICAO_ATIVO_OBJETO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem
                (27));
        // 028
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin").grupo("Atributos dos Ativos").nomeCampo("028 - ISIN OBJETO").descricao
                ("Código ISIN do ativo objeto do termo conforme ISO 6166. Mesma regra que exemplo de termo de ações. (Os códigos ISIN dos ativos no Brasil, estão disponíveis no website da BMF&Bovespa)").tipo("ISIN").exemplo
                ("BRBVMFACNOR3").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.ISIN_ATIVO_OBJETO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(28));
        // 029
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.id").grupo("Atributos dos Ativos").nomeCampo("029 - CNPJ Emissora")
                .descricao("Número do CNPJ da empresa  - Número inteiro sem formatação").tipo("CNPJ").exemplo("30000001000133").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.EMISSOR).validadorPrevic
                        (ValidadorPrevic.INSPECIONADO).ordem(29));
        // 030
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.tp.cd").grupo("Atributos dos Ativos").nomeCampo("030 - CNPJ")
                .descricao("CNPJ").tipo("FIXO").exemplo("CNPJ").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.EMISSOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(30).fixo(true));
        // 031
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.shrtLngInd").grupo("Saldo total do ativo informado").nomeCampo("031 - Posição").descricao
                ("código LONG para posições compradas, código SHORT para posições vendidas").tipo("Código").exemplo("LONG").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO).validadorPrevic
                (ValidadorPrevic.INSPECIONADO).ordem(31));
        // 032
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.qty.qty.qty.unit").grupo("Saldo total do ativo informado").nomeCampo("032 - Quantidade Total")
                .descricao("Quantidade Total").tipo("Valor").exemplo("20000000").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.QUANTIDADE).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(32));
        // 033
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.sfkpgPlc.prtry.tp.id").grupo("Instituição Intermediária").nomeCampo("033 - CNPJ").descricao("CNPJ")
                .tipo("FIXO").exemplo("CNPJ").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.INTERMEDIARIA).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(33).fixo(true));
        // 034
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.sfkpgPlc.prtry.tp.issr").grupo("Instituição Intermediária").nomeCampo("034 - Emissor").descricao("Emissor")
                .tipo("FIXO").exemplo("Receita Federal do Brasil").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.INTERMEDIARIA).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(34).fixo(true));
        // 035
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.sfkpgPlc.prtry.id").grupo("Instituição Intermediária").nomeCampo("035 - CNPJ da corretora").descricao
                ("Preencher com CNPJ da corretora").tipo("CNPJ").exemplo("123456789123456").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.INTERMEDIARIA).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(35));
        // 036
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.tp.cd").grupo("Detalhes De Preço").nomeCampo("036 - Indicar MRKT").descricao
                ("BTC: Indicar como MRKT o PU (da ação objeto) na data da posição (Valor de Divulgação da Bolsa).").tipo("Código").exemplo("MRKT").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PRECO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(36));
        // 037
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.ccy").grupo("Detalhes De Preço").nomeCampo("037 - Moeda").descricao("Moeda do Valor")
                .tipo("FIXO").exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PRECO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(37).fixo(true));
        // 038
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.value").grupo("Detalhes De Preço").nomeCampo("038 - PU de Posição").descricao("PU de " +
                "Posição").tipo("Valor").exemplo("5,62").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PRECO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(38));
        // 039
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.valTp.valTp").grupo("Detalhes De Preço").nomeCampo("039 - Tipo de Valor").descricao("Tipo de " +
                "Valor").tipo("Código").exemplo("PARV").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PRECO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(39));
        // 040
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy").grupo("Valor Financeiro Moeda da Carteira").nomeCampo("040 - Moeda").descricao
                ("Moeda do Valor").tipo("FIXO").exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(40).fixo(true));
        // 041
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value").grupo("Valor Financeiro Moeda da Carteira").nomeCampo("041 - Valor " +
                "financeiro Total").descricao("Valor Financeiro Total = Quantidade Total x PU Posição").tipo("Valor").exemplo("112400000").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(41));
        // 042
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn").grupo("Valor Financeiro Moeda da Carteira").nomeCampo("042 - Sinal").descricao
                ("Positivo(True) Negativo (False)").tipo("Logico").exemplo("True").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(42));
        // 043
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.qtyBrkdwn.lotQty.unit").grupo("Tamanho do Lote").nomeCampo("043 - Tamanho do Lote").descricao("Tamanho do " +
                "Lote").tipo("Valor").exemplo("1000").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.NEGOCIACAO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(43));
        // 044
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.balBrkdwn.subBalTp.cd").grupo("Informações sobre a quantidade do ativo").nomeCampo("044 - Tipo")
                .descricao("LOAN (posição doada) ou BORR (posição tomada)").tipo("Código").exemplo("LOAN").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.POSICAO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(44));
        // 045
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.balBrkdwn.qty.qty.unit").grupo("Informações sobre a quantidade do ativo").nomeCampo("045 - Quantidade")
                .descricao("Quantidade doada ou tomada").tipo("Valor").exemplo("10000000").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.POSICAO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(45));
        // 046
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd").grupo("Informações sobre a quantidade do ativo").nomeCampo("046 - " +
                "Codigo").descricao("Codigo").tipo("Código").exemplo("DIRT").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.POSICAO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(46));
        // 047
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt").grupo("Informações sobre a quantidade do ativo").nomeCampo
                ("047 - Valor Financeiro").descricao("Valor Financeiro Disponível – \"PU de Posição\" X \"Quantidade Disponível\"").tipo("Valor").exemplo("20000000").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica
                (CaracteristicaEnum.POSICAO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(47));
        // 048
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd").grupo("Impostos").nomeCampo("048 - Indicador do Imposto").descricao("Subseção " +
                "para indicar impostos, se houver.").tipo("Código").exemplo("DIRT").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.IMPOSTO).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(48));
        // 049
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt").grupo("Impostos").nomeCampo("049 - Valor do Imposto").descricao
                ("Subseção para indicar impostos, se houver o valor de impostor.").tipo("Valor").exemplo("168600").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.IMPOSTO).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem
                (49));
    }

    /**
     * Supplies the tab name that addItensMap passes to every descriptor and to both section
     * helpers, so the name and the registered entries stay linked through this one method.
     */
    @Override
    public String getNome() {
        // This literal is the only source of the tab name. Changing it renames the tab for every
        // column from 006 to 049 and for the shared sections added at the start of addItensMap.
        return "ACOESEMPRESTIMO";
    }
}
