/*
 * Builds the column catalogue for the "MOEDASOPCAO" spreadsheet tab, whose field texts describe
 * options whose underlying asset is a currency. addItensMap fills a map and uses a factory, both
 * supplied by the caller: it adds two shared sections through DadosPlanilhaUtil, then forty-two
 * field descriptors. Each descriptor is built by a fluent chain starting at factory.getInstance()
 * and is stored through DadosPlanilhaUtil.addDadosMap. Each one ties a dotted path under
 * balForSubAcct to a group, a column label, a description, a value type, a sample value, a fill
 * requirement, a characteristic, a validation level and an ordem number from 6 to 47. getNome
 * supplies the tab name stamped on every entry. The class keeps no fields, so the only state
 * involved is the caller's map.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IMOEDASOPCAOSAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Stateless descriptor: it holds no instance data, so repeated calls to addItensMap with fresh
 * maps produce the same entries, except for the date examples, which follow the current day.
 */
public class MOEDASOPCAOSAbaBoletadorDescriptorImpl implements IMOEDASOPCAOSAbaBoletadorDescriptor {

  /**
   * Adds this tab's entries to the caller's map, which it mutates in place and does not return.
   * The work runs in three steps: the custody-assets section, then the activity-indicator section,
   * then the tab's own fields in ascending ordem from 6 to 47. Several paths are registered more
   * than once under different ordem values. The triples othrId.id and othrId.tp.prtry each appear
   * at ordem 7/9/11 and 8/10/12. Under pricDtls, tp.cd, val.amt.ccy, val.amt.value and valTp.valTp
   * each appear twice, 29–32 and again 33–36. Only ordem, label and texts tell these entries
   * apart, so keep every ordem value distinct when adding or moving a field. Every entry whose
   * tipo is "FIXO" also calls fixo(true), and no other entry does. Keep that pairing when adding a
   * fixed-value column. Every NAO_OBRIGATORIO entry uses ValidadorPrevic.OPCIONAL. The OBRIGATORIO
   * entries use either INSPECIONADO or OBRIGATORIO.
   */
  @Override
  public void addItensMap(final Map<IAbaPathOrdem, IDadosPlanilha> map, final IDadosPlanilhaFactory factory) {
    // The tab name comes from getNome so that the two section helpers and all forty-two
    // descriptors carry the same value. Renaming the tab therefore takes one edit, in getNome,
    // rather than one per entry.
    final String aba = getNome();
    // The date is read once, before any entry is built, and the same string is used as the example
    // for the three Data fields: vencimento (18), exercício (19) and data de operação (37). All
    // three samples therefore match within a single call, even if the call runs across midnight.
    // From one day to the next, the examples change with the run date.
    final String data = DataUtils.getDataAtualFormatada();

    // Shared custody-assets section, added through the same map, factory and tab name as this
    // tab's own fields. The code here assigns its numbering from 6, so any ordem values the helper
    // uses sit outside what this method sets.
    DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);

    // Shared activity-indicator section, added right after the custody section and before the
    // tab-specific descriptors. It gets the same map, factory and tab name, so its entries belong
    // to this tab as well.
    DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);

    // balForSubAcct.finInstrmId.isin
    // 006 - ISIN
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmId.isin")
            .grupo("Identificação De Instrumento Financeiro")
            .nomeCampo("006 - ISIN")
            .descricao("ISIN do Ativo")
            .tipo("ISIN")
            .exemplo("BRBVMFACNOR3")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(6));

    //balForSubAcct.finInstrmId.othrId.id
    //007 - Código Interno
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmId.othrId.id")
            .grupo("Identificação De Instrumento Financeiro")
            .nomeCampo("007 - Código Interno")
            .descricao("Código Interno da operação")
            .tipo("Código")
            .exemplo("131312156468798000")
            .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
            .validadorPrevic(ValidadorPrevic.OPCIONAL)
            .ordem(7));

    //balForSubAcct.finInstrmId.othrId.tp.prtry
    //008 - Código Interno
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
            .grupo("Identificação De Instrumento Financeiro")
            .nomeCampo("008 - Código Interno")
            .descricao("Código Interno da operação")
            .tipo("FIXO")
            .exemplo("Código Interno da Operação")
            .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
            .validadorPrevic(ValidadorPrevic.OPCIONAL)
            .ordem(8)
            .fixo(true));

    //balForSubAcct.finInstrmId.othrId.id
    //009 - Tipo de Ativo
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmId.othrId.id")
            .grupo("Identificação De Instrumento Financeiro")
            .nomeCampo("009 - Tipo de Ativo")
            .descricao("Identifica que o ativo é uma opção")
            .tipo("FIXO")
            .exemplo("OPTN")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(9)
            .fixo(true));

    //balForSubAcct.finInstrmId.othrId.tp.prtry
    //010 - Tabela de Ativos
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
            .grupo("Identificação De Instrumento Financeiro")
            .nomeCampo("010 - Tabela de Ativos")
            .descricao("Tabela de Ativos")
            .tipo("FIXO")
            .exemplo("TABELA NIVEL 1")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(10)
            .fixo(true));

    //balForSubAcct.finInstrmId.othrId.id
    //011 - Identificação o ativo
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmId.othrId.id")
            .grupo("Identificação De Instrumento Financeiro")
            .nomeCampo("011 - Identificação o ativo")
            .descricao("Identifica que ativo lastro é moeda")
            .tipo("FIXO")
            .exemplo("CURR")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(11)
            .fixo(true));

    //balForSubAcct.finInstrmId.othrId.tp.prtry
    //012 - Tabela Identificação de Ativos
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
            .grupo("Identificação De Instrumento Financeiro")
            .nomeCampo("012 - Tabela Identificação de Ativos")
            .descricao("Tabela Identificação de Ativos da ANBIMA - NIVEL 1 – IDENTIFICAÇÃO DO PRODUTO")
            .tipo("FIXO")
            .exemplo("TABELA NIVEL 2")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(12)
            .fixo(true));

    //balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd
    //013 - Código MIC
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
            .grupo("Atributos dos Ativos")
            .nomeCampo("013 - Código MIC")
            .descricao("Preencher com Código MIC conforme ISO 10383")
            .tipo("FIXO")
            .exemplo("OTCO")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.VALOR_FIXO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(13)
            .fixo(true));

    //balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd
    //014 - Mercado
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
            .grupo("Atributos dos Ativos")
            .nomeCampo("014 - Mercado")
            .descricao("Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)")
            .tipo("Código")
            .exemplo("EXCH")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(14));

    //balForSubAcct.finInstrmAttrbts.optnStyle.cd
    //015 - Opção
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.optnStyle.cd")
            .grupo("Atributos dos Ativos")
            .nomeCampo("015 - Opção")
            .descricao("Código: AMER (Americana) ou EURO (Europeia)")
            .tipo("Código")
            .exemplo("AMER")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.TIPO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(15));

    //balForSubAcct.finInstrmAttrbts.optnTp.cd
    //016 - Tipo de Opção
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.optnTp.cd")
            .grupo("Atributos dos Ativos")
            .nomeCampo("016 - Tipo de Opção")
            .descricao("Indica se é uma opção de compra (call), ou de venda (put) Esta subseção será obrigatória para Opções")
            .tipo("Código")
            .exemplo("CALL")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.TIPO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(16));

    //balForSubAcct.finInstrmAttrbts.dnmtnCcy
    //017 - Moeda
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
            .grupo("Atributos dos Ativos")
            .nomeCampo("017 - Moeda")
            .descricao("Moeda de Denominação")
            .tipo("FIXO")
            .exemplo("BRL")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(17)
            .fixo(true));

    //balForSubAcct.finInstrmAttrbts.mtrtyDt
    //018 - Data do vencimento
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
            .grupo("Atributos dos Ativos")
            .nomeCampo("018 - Data do vencimento")
            .descricao("Data do vencimento do ativo conforme cadastro no ambiente de negociação")
            .tipo("Data")
            .exemplo(data)
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.VENCIMENTO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(18));


    //balForSubAcct.finInstrmAttrbts.putblDt
    //019 - Data de Exercício
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.putblDt")
            .grupo("Atributos dos Ativos")
            .nomeCampo("019 - Data de Exercício")
            .descricao("Data de exercicio conforme registro")
            .tipo("Data")
            .exemplo(data)
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.EXERCICIO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(19));

    //balForSubAcct.finInstrmAttrbts.strkPric.tp.valTp
    //020 - Tipo de Valor
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.strkPric.tp.valTp")
            .grupo("Atributos dos Ativos")
            .nomeCampo("020 - Tipo de Valor")
            .descricao("Tipo de Valor")
            .tipo("Código")
            .exemplo("PARV")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(20));

    //balForSubAcct.finInstrmAttrbts.strkPric.val.amt.ccy
    //021 - Moeda
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.strkPric.val.amt.ccy")
            .grupo("Atributos dos Ativos")
            .nomeCampo("021 - Moeda")
            .descricao("Moeda do Valor")
            .tipo("FIXO")
            .exemplo("BRL")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(21)
            .fixo(true));

    //balForSubAcct.finInstrmAttrbts.strkPric.val.amt.value
    //022 - PU vencimento
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.strkPric.val.amt.value")
            .grupo("Atributos dos Ativos")
            .nomeCampo("022 - PU vencimento")
            .descricao("Preço unitário de exercicio na data de vencimento")
            .tipo("Valor")
            .exemplo("0,60")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(22));


    //balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin
    //023 - ISIN Objeto
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin")
            .grupo("Atributos dos Ativos")
            .nomeCampo("023 - ISIN Objeto")
            .descricao("Código ISIN do ativo objeto do termo conforme ISO 6166. Mesma regra que exemplo de termo de ações. (Os códigos ISIN dos ativos no Brasil, estão disponíveis no website da BMF&Bovespa)")
            .tipo("ISIN")
            .exemplo("BRPETR123123")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.ISIN_ATIVO_OBJETO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(23));

    //balForSubAcct.aggtBal.shrtLngInd
    //024 - Posição
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.aggtBal.shrtLngInd")
            .grupo("Saldo total do ativo informado")
            .nomeCampo("024 - Posição")
            .descricao("LONG (Comprado) SHOR (vendido)")
            .tipo("Código")
            .exemplo("LONG")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(24));

    //balForSubAcct.aggtBal.qty.qty.qty.unit
    //025 - Quantidade total
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
            .grupo("Saldo total do ativo informado")
            .nomeCampo("025 - Quantidade total")
            .descricao("Quantidade total do ativo (Opção) em estoque")
            .tipo("Valor")
            .exemplo("50000")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.QUANTIDADE)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(25));

    //balForSubAcct.sfkpgPlc.prtry.tp.id
    //026 - CNPJ
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.sfkpgPlc.prtry.tp.id")
            .grupo("Instituição Intermediária")
            .nomeCampo("026 - CNPJ")
            .descricao("CNPJ")
            .tipo("FIXO")
            .exemplo("CNPJ")
            .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.INTERMEDIARIA)
            .validadorPrevic(ValidadorPrevic.OPCIONAL)
            .ordem(26)
            .fixo(true));

    //balForSubAcct.sfkpgPlc.prtry.tp.issr
    //027 - Emissor
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.sfkpgPlc.prtry.tp.issr")
            .grupo("Instituição Intermediária")
            .nomeCampo("027 - Emissor")
            .descricao("Emissor")
            .tipo("FIXO")
            .exemplo("Receita Federal do Brasil")
            .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.INTERMEDIARIA)
            .validadorPrevic(ValidadorPrevic.OPCIONAL)
            .ordem(27)
            .fixo(true));

    //balForSubAcct.sfkpgPlc.prtry.id
    //028 - CNPJ da corretora
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.sfkpgPlc.prtry.id")
            .grupo("Instituição Intermediária")
            .nomeCampo("028 - CNPJ da corretora")
            .descricao("Preencher com CNPJ da corretora")
            .tipo("Preencher com CNPJ da corretora")
            .exemplo("123456789123456")
            .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.INTERMEDIARIA)
            .validadorPrevic(ValidadorPrevic.OPCIONAL)
            .ordem(28));

    //balForSubAcct.pricDtls.tp.cd
    //029 - Indicar MRKT
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.tp.cd")
            .grupo("Detalhes De Preço")
            .nomeCampo("029 - Indicar MRKT")
            .descricao("Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT. Se preço é marcado na curva indicar INDC.")
            .tipo("Código")
            .exemplo("MRKT")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.PRECO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(29));

    //balForSubAcct.pricDtls.val.amt.ccy
    //030 - Moeda
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.val.amt.ccy")
            .grupo("Detalhes De Preço")
            .nomeCampo("030 - Moeda")
            .descricao("Moeda do Valor")
            .tipo("FIXO")
            .exemplo("BRL")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.PRECO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(30)
            .fixo(true));

    //balForSubAcct.pricDtls.val.amt.value
    //031 - PU Posição
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.val.amt.value")
            .grupo("Detalhes De Preço")
            .nomeCampo("031 - PU Posição")
            .descricao("PU Posição = valor que está sendo contablizado na \"Data Posição\"")
            .tipo("Valor")
            .exemplo("0,5")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.PRECO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(31));

    //balForSubAcct.pricDtls.valTp.valTp
    //032 - Tipo de Valor
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.valTp.valTp")
            .grupo("Detalhes De Preço")
            .nomeCampo("032 - Tipo de Valor")
            .descricao("Tipo de Valor")
            .tipo("Código")
            .exemplo("PARV")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.PRECO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(32));

    //balForSubAcct.pricDtls.tp.cd
    //033 - Tipo de Opção
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.tp.cd")
            .grupo("Detalhes De Preço")
            .nomeCampo("033 - Tipo de Opção")
            .descricao("Indicar: OFFR (comprado) ou BIDE (vendido)")
            .tipo("Código")
            .exemplo("OFFR")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.PRECO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(33));

    //balForSubAcct.pricDtls.val.amt.ccy
    //034 - Moeda
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.val.amt.ccy")
            .grupo("Detalhes De Preço")
            .nomeCampo("034 - Moeda")
            .descricao("Moeda do Valor")
            .tipo("FIXO")
            .exemplo("BRL")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.PRECO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(34)
            .fixo(true));

    //balForSubAcct.pricDtls.val.amt.value
    //035 - Prêmio (Custo Unitário Negociado)
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.val.amt.value")
            .grupo("Detalhes De Preço")
            .nomeCampo("035 - Prêmio (Custo Unitário Negociado)")
            .descricao("Prêmio (Custo Unitário Negociado)")
            .tipo("Valor")
            .exemplo("0,4")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.PRECO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(35));

    //balForSubAcct.pricDtls.valTp.valTp
    //036 - Tipo de Valor
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.valTp.valTp")
            .grupo("Detalhes De Preço")
            .nomeCampo("036 - Tipo de Valor")
            .descricao("Tipo de Valor")
            .tipo("Código")
            .exemplo("PARV")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.PRECO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(36));


    //balForSubAcct.pricDtls.qtnDt.dt
    //037 - Data de operação
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.pricDtls.qtnDt.dt")
            .grupo("Detalhes De Preço")
            .nomeCampo("037 - Data de operação")
            .descricao("Data de operação")
            .tipo("Data")
            .exemplo(data)
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.DATA_DE_COMPRA)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(37));

    //balForSubAcct.fxDtls.unitCcy
    //038 - Moeda Ativa
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.fxDtls.unitCcy")
            .grupo("Detalhes De Câmbio")
            .nomeCampo("038 - Moeda Ativa")
            .descricao("Moeda Ativa")
            .tipo("Código")
            .exemplo("YEN")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.MOEDA_DA_TRANSACAO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(38));

    //balForSubAcct.fxDtls.qtdCcy
    //039 - Moeda Passiva
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.fxDtls.qtdCcy")
            .grupo("Detalhes De Câmbio")
            .nomeCampo("039 - Moeda Passiva")
            .descricao("Moeda Passiva")
            .tipo("Código")
            .exemplo("EUR")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.MOEDA_DA_TRANSACAO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(39));

    //balForSubAcct.fxDtls.xchgRate
    //040 - Valor da taxa de câmbio
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.fxDtls.xchgRate")
            .grupo("Detalhes De Câmbio")
            .nomeCampo("040 - Valor da taxa de câmbio")
            .descricao("valor da taxa de câmbio")
            .tipo("Valor")
            .exemplo("0")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.MOEDA_DA_TRANSACAO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(40));

    //balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy
    //041 - Moeda
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
            .grupo("Valor Financeiro Moeda da Carteira")
            .nomeCampo("041 - Moeda")
            .descricao("Moeda do Valor")
            .tipo("FIXO")
            .exemplo("BRL")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.VALOR_FIXO)
            .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
            .ordem(41)
            .fixo(true));

    //balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value
    //042 - Valor de Mercado (Igual ao valor do Notional)
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
            .grupo("Valor Financeiro Moeda da Carteira")
            .nomeCampo("042 - Valor de Mercado (Igual ao valor do Notional)")
            .descricao("Valor de Mercado (Igual ao valor do Notional)")
            .tipo("Valor")
            .exemplo("25000")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(42));

    //balForSubAcct.acctBaseCcyAmts.hldgVal.sgn
    //043 - Sinal
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
            .grupo("Valor Financeiro Moeda da Carteira")
            .nomeCampo("043 - Sinal")
            .descricao("Positivo(True) Negativo (False)")
            .tipo("Logico")
            .exemplo("True")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(43));

    //balForSubAcct.addtlBalBrkdwn.subBalTp.cd
    //044 - Indicador do Imposto
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
            .grupo("Impostos")
            .nomeCampo("044 - Indicador do Imposto")
            .descricao("Subseção para indicar impostos, se houver.")
            .tipo("Código")
            .exemplo("DIRT")
            .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IMPOSTO)
            .validadorPrevic(ValidadorPrevic.OPCIONAL)
            .ordem(44));

    //balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt
    //045 - Valor do Imposto
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
            .grupo("Impostos")
            .nomeCampo("045 - Valor do Imposto")
            .descricao("Subseção para indicar impostos, se houver o valor de impostor.")
            .tipo("Valor")
            .exemplo("50")
            .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.IMPOSTO)
            .validadorPrevic(ValidadorPrevic.OPCIONAL)
            .ordem(45));

    //balForSubAcct.splmtryData.envlp.balForSubAcctBrData.hedgTp.cd
    //046 - Tipo de Hedge
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.hedgTp.cd")
            .grupo("Tipo de Hedge")
            .nomeCampo("046 - Tipo de Hedge")
            .descricao("NOHE: Se a transação não é parte de um hedge  FIHE: Se a transação é parte de um hedge de renda fixa  EQHE: Se a transação é parte de um hedge de renda variável")
            .tipo("Código")
            .exemplo("FIHE")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.HEDGE)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(46));


    //balForSubAcct.splmtryData.envlp.balForSubAcctBrData.ccyOptn.guar
    //047 - Garantias associadas a operação
    DadosPlanilhaUtil.addDadosMap(map,
        factory.getInstance().aba(aba)
            .path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.ccyOptn.guar")
            .grupo("Garantia")
            .nomeCampo("047 - Garantias associadas a operação")
            .descricao("Identificar se há garantias associadas a operação Sim (True) Não (False)")
            .tipo("Logico")
            .exemplo("True")
            .preenchimento(PreenchimentoEnum.OBRIGATORIO)
            .caracteristica(CaracteristicaEnum.GARANTIA)
            .validadorPrevic(ValidadorPrevic.INSPECIONADO)
            .ordem(47));
  }

  /**
   * Returns the fixed tab identifier. addItensMap uses it as the aba of every descriptor and
   * passes it to both section helpers, so the value ties all of this tab's entries together.
   */
  @Override
  public String getNome() {
    // A constant literal with no computation: every call returns the same string. Changing it
    // changes the aba recorded on all entries produced by addItensMap from then on.
    return "MOEDASOPCAO";
  }
}
