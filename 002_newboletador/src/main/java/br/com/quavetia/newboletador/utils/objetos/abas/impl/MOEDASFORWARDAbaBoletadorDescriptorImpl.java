/*
 * Registers the spreadsheet fields for the MOEDASFORWARD tab in a shared map. It uses a map keyed
 * by IAbaPathOrdem with IDadosPlanilha values. addItensMap first lets DadosPlanilhaUtil add two
 * shared sections for the tab, then adds one entry per field, numbered 6 through 33. Each entry is
 * built from a fresh factoryFactory.getInstance() chain that sets the tab name, the message path,
 * display group, label, description, type, example, fill rule, characteristic, validation level
 * and ordem, and sometimes a fixed-value flag. getNome supplies the tab name that every entry
 * carries, so the caller only passes in the map and the factory and reads the filled map
 * afterwards.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IMOEDASFORWARDAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Describes one tab of the spreadsheet as a fixed list of field definitions, with no state of its
 * own, so calling addItensMap twice on separate maps yields the same set of entries apart from the
 * date-based example.
 */
public class MOEDASFORWARDAbaBoletadorDescriptorImpl implements IMOEDASFORWARDAbaBoletadorDescriptor
{
    /**
     * Fills the caller's map and returns nothing; the map is modified in place. Entries are added
     * in ordem sequence, and each ordem value 6 to 33 is used once, so a new field should take the
     * next free ordem or the numbering will no longer match the three-digit prefix in nomeCampo.
     */
    @Override
    public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory factoryFactory)
    {
        // Read once through getNome so every entry below carries exactly the same tab name;
        // renaming the tab only needs a change in getNome.
        String aba = getNome();

        // Computed once per call and used only as the example for the maturity date field (ordem
        // 14), so that example reflects the date of the run rather than a fixed literal.
        String dataStr = DataUtils.getDataAtualFormatada();

        // The shared custody and activity-indicator sections go into the same map under the same
        // tab name before the tab's own fields; the tab's own entries here start at ordem 6.
        DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factoryFactory, aba);

        DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factoryFactory, aba);

        // ISIN of the instrument itself, required and of type ISIN, so unlike the fixed-code
        // fields below it has no fixo flag and is filled per position.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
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
        
        // The fixed code that marks the row as a forward; tipo is FIXO and fixo(true) is set, as
        // for every FIXO entry in this method.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.id")
                    .grupo("Identificação De Instrumento Financeiro")
                    .nomeCampo("007 - Tipo de Ativo")
                    .descricao("Identifica que operação é de forward")
                    .tipo("FIXO")
                    .exemplo("FWRD")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(7)
                    .fixo(true));
        
        // Fixed name of the asset table for field 007; it is the only entry in the identification
        // group validated as OBRIGATORIO rather than INSPECIONADO.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
                    .grupo("Identificação De Instrumento Financeiro")
                    .nomeCampo("008 - Tabela de Ativos")
                    .descricao("Tabela de Ativos")
                    .tipo("FIXO")
                    .exemplo("TABELA NIVEL 1")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                    .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                    .ordem(8)
                    .fixo(true));

        
        // This path is the same as field 007's, so two entries share it and differ in ordem (7
        // versus 9), label and example (FWRD versus CURR). Whatever uses the map has to tell them
        // apart by more than the path.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.id")
                    .grupo("Identificação De Instrumento Financeiro")
                    .nomeCampo("009 - Identificação do ativo")
                    .descricao("Identifica que ativo lastro é moeda")
                    .tipo("FIXO")
                    .exemplo("CURR")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(9)
                    .fixo(true));
        
        // Shares its path with field 008 in the same way field 009 shares with 007; here the pair
        // differs by ordem 8 versus 10 and by the table example.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
                    .grupo("Identificação De Instrumento Financeiro")
                    .nomeCampo("010 - Tabela Identificação")
                    .descricao("Tabela Identificação de Ativos da ANBIMA - NIVEL 1 – IDENTIFICAÇÃO DO PRODUTO")
                    .tipo("FIXO")
                    .exemplo("TABELA NIVEL 2")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(10)
                    .fixo(true));
        
        
        // Opens the asset-attributes group with a fixed market identifier code; its characteristic
        // is VALOR_FIXO, matching the fixo(true) flag.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
                    .grupo("Atributos dos Ativos")
                    .nomeCampo("011 - Código MIC")
                    .descricao("Fixo para Forward de Moeda")
                    .tipo("FIXO")
                    .exemplo("OTCO")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(11)
                    .fixo(true));

        // Market type is a free code, not fixed: the description allows OTCO or EXCH, so no fixo
        // flag is set even though field 011 fixes OTCO.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
                    .grupo("Atributos dos Ativos")
                    .nomeCampo("012 - Mercado")
                    .descricao("Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)")
                    .tipo("Código")
                    .exemplo("EXCH")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
                    .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                    .ordem(12));

        // Denomination currency is fixed, with BRL as the example and OBRIGATORIO as the
        // validation level.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
                    .grupo("Atributos dos Ativos")
                    .nomeCampo("013 - Moeda de Denominação")
                    .descricao("Moeda de Denominação")
                    .tipo("FIXO")
                    .exemplo("BRL")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
                    .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                    .ordem(13)
                    .fixo(true));

        // Maturity date of type Data; its example is dataStr from the top of the method, so the
        // displayed sample changes with the current date.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
                    .grupo("Atributos dos Ativos")
                    .nomeCampo("014 - Data do vencimento")
                    .descricao("Data do vencimento do ativo conforme cadastro no ambiente de negociação")
                    .tipo("Data")
                    .exemplo(dataStr)
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VENCIMENTO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(14));
        
        // First of three entries under the strike-price path (strkPric), all with the
        // characteristic VALOR_DE_EXERCICIO_DA_OPCAO; this one holds the value type code, PARV in
        // the example.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.strkPric.tp.valTp")
                    .grupo("Atributos dos Ativos")
                    .nomeCampo("015 - Tipo de Valor")
                    .descricao("Tipo de Valor")
                    .tipo("Código")
                    .exemplo("PARV")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
                    .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                    .ordem(15));
        
        // Currency of the strike amount; fixed like the other currency fields in this tab (013,
        // 022, 028).
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.strkPric.val.amt.ccy")
                    .grupo("Atributos dos Ativos")
                    .nomeCampo("016 - Moeda")
                    .descricao("Moeda do Valor")
                    .tipo("FIXO")
                    .exemplo("BRL")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
                    .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                    .ordem(16)
                    .fixo(true));

        // Strike unit price at maturity; the example uses a comma as the decimal separator
        // ("0,60"), as do the other decimal examples in this tab.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.strkPric.val.amt.value")
                    .grupo("Atributos dos Ativos")
                    .nomeCampo("017 - PU vencimento")
                    .descricao("Preço unitário de exercicio na data de vencimento")
                    .tipo("Valor")
                    .exemplo("0,60")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(17));

        // ISIN of the underlying asset, under undrlygFinInstrmId rather than finInstrmId, so it is
        // a separate field from the instrument ISIN at ordem 6.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin")
                    .grupo("Atributos dos Ativos")
                    .nomeCampo("018 - ISIN Objeto")
                    .descricao("Código ISIN do ativo objeto do termo conforme ISO 6166. Mesma regra que exemplo de termo de ações. (Os códigos ISIN dos ativos no Brasil, estão disponíveis no website da BMF&Bovespa)")
                    .tipo("ISIN")
                    .exemplo("BRPETR123123")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.ISIN_ATIVO_OBJETO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(18));

        // Starts the total-balance group with the position side; the description gives LONG and
        // SHOR as the two codes.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.aggtBal.shrtLngInd")
                    .grupo("Saldo total do ativo informado")
                    .nomeCampo("019 - LONG (Comprado)/ SHOR (vendido)")
                    .descricao("LONG (Comprado)/ SHOR (vendido)")
                    .tipo("Código")
                    .exemplo("LONG")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(19));

        // Principal amount of the contract, stored under the quantity path
        // aggtBal.qty.qty.qty.unit with the characteristic QUANTIDADE.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
                    .grupo("Saldo total do ativo informado")
                    .nomeCampo("020 - Valor do principal")
                    .descricao("Valor do principal negociado entre as partes no contrato")
                    .tipo("Valor")
                    .exemplo("20000")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.QUANTIDADE)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(20));

        // Price-details group; the description requires exactly MRKT (marked to market) or INDC
        // (marked on the curve), but no allowed-values list is set here, only the example.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.pricDtls.tp.cd")
                    .grupo("Detalhes De Preço")
                    .nomeCampo("021 - Indicar MRKT")
                    .descricao("Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT. Se preço é marcado na curva indicar INDC.")
                    .tipo("Código")
                    .exemplo("MRKT")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(21));
                
        // Price currency, fixed in the same way as the other currency entries.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.pricDtls.val.amt.ccy")
                    .grupo("Detalhes De Preço")
                    .nomeCampo("022 - Moeda")
                    .descricao("Moeda do Valor")
                    .tipo("FIXO")
                    .exemplo("BRL")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                    .validadorPrevic(ValidadorPrevic.OBRIGATORIO)                    
                    .ordem(22)
                    .fixo(true));

        // Unit price on the position date; the escaped quotes put a literal quoted phrase into the
        // description text.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.pricDtls.val.amt.value")
                    .grupo("Detalhes De Preço")
                    .nomeCampo("023 - PU Posição")
                    .descricao("PU Posição = valor que está sendo contablizado na \"Data Posição\"")
                    .tipo("Valor")
                    .exemplo("1")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)                    
                    .ordem(23));

        // Price value type, validated as OBRIGATORIO with PARV as the example, repeating the code
        // used for the strike price at ordem 15 but under pricDtls.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.pricDtls.valTp.valTp")
                    .grupo("Detalhes De Preço")
                    .nomeCampo("024 - Tipo de Valor")
                    .descricao("Tipo de Valor")
                    .tipo("Código")
                    .exemplo("PARV")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                    .validadorPrevic(ValidadorPrevic.OBRIGATORIO)                    
                    .ordem(24));

        // Foreign-exchange group: the active currency is stored under fxDtls.unitCcy and the
        // passive one (ordem 26) under fxDtls.qtdCcy, all three FX fields sharing the
        // characteristic MOEDA_DA_TRANSACAO.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.fxDtls.unitCcy")
                    .grupo("Detalhes De Câmbio")
                    .nomeCampo("025 - Moeda Ativa")
                    .descricao("Moeda Ativa")
                    .tipo("Código")
                    .exemplo("YEN")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.MOEDA_DA_TRANSACAO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)                    
                    .ordem(25));

        // Passive currency of the forward; a free code, not fixed, unlike the BRL currency fields
        // elsewhere in this tab.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.fxDtls.qtdCcy")
                    .grupo("Detalhes De Câmbio")
                    .nomeCampo("026 - Moeda Passiva")
                    .descricao("Moeda Passiva")
                    .tipo("Código")
                    .exemplo("EUR")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.MOEDA_DA_TRANSACAO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)                    
                    .ordem(26));
                
        // Exchange rate as a Valor, example "1,2" with a comma decimal separator.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.fxDtls.xchgRate")
                    .grupo("Detalhes De Câmbio")
                    .nomeCampo("027 - Taxa de câmbio")
                    .descricao("valor da taxa de câmbio")
                    .tipo("Valor")
                    .exemplo("1,2")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.MOEDA_DA_TRANSACAO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)                    
                    .ordem(27));
        
        // Portfolio-currency group; the fixed currency for the holding value, paired with the
        // amount at ordem 29 and the sign at ordem 30 under the same hldgVal path.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
                    .grupo("Valor Financeiro Moeda da Carteira")
                    .nomeCampo("028 - Moeda")
                    .descricao("Moeda do Valor")
                    .tipo("FIXO")
                    .exemplo("BRL")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                    .validadorPrevic(ValidadorPrevic.OBRIGATORIO)                    
                    .ordem(28)
                    .fixo(true));
        
        // Market value of the holding, which the description ties to the notional; it carries the
        // characteristic VALOR_FINANCEIRO.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
                    .grupo("Valor Financeiro Moeda da Carteira")
                    .nomeCampo("029 - Valor de Mercado")
                    .descricao("Valor de Mercado (Igual ao valor do Notional)")
                    .tipo("Valor")
                    .exemplo("25000")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)                    
                    .ordem(29));
        
        // Sign of the holding value, of type Logico: True for positive, False for negative, so the
        // amount at ordem 29 is stored with its sign kept apart.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
                    .grupo("Valor Financeiro Moeda da Carteira")
                    .nomeCampo("030 - Sinal")
                    .descricao("Positivo(True) Negativo (False)")
                    .tipo("Logico")
                    .exemplo("True")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)                    
                    .ordem(30));
                        
        // Tax indicator; preenchimento is OBRIGATORIO while validadorPrevic is OPCIONAL, so the
        // two settings are independent and a change to one does not imply the other.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
                    .grupo("Impostos")
                    .nomeCampo("031 - Indicador do Imposto")
                    .descricao("Subseção para indicar impostos, se houver.")
                    .tipo("Código")
                    .exemplo("DIRT")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.IMPOSTO)
                    .validadorPrevic(ValidadorPrevic.OPCIONAL)                    
                    .ordem(31));
                
        // Tax amount; unlike field 031 it is NAO_OBRIGATORIO, and both tax fields share the
        // IMPOSTO characteristic and OPCIONAL validation.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
                    .grupo("Impostos")
                    .nomeCampo("032 - Valor do Imposto")
                    .descricao("Subseção para indicar impostos, se houver o valor de impostor.")
                    .tipo("Valor")
                    .exemplo("37,5")
                    .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.IMPOSTO)
                    .validadorPrevic(ValidadorPrevic.OPCIONAL)                    
                    .ordem(32));
        
        // Hedge type from the supplementary-data envelope; the description is built from three
        // concatenated literals, each ending in a space, listing NOHE, FIHE and EQHE. It is the
        // last entry, ordem 33.
        DadosPlanilhaUtil.addDadosMap(map, factoryFactory.getInstance().aba(aba)
                .path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.hedgTp.cd")
                    .grupo("Hedge")
                    .nomeCampo("033 - Tipo de Hedge")
                    .descricao("NOHE: Se a transação não é parte de um hedge "
                            + "FIHE: Se a transação é parte de um hedge de renda fixa "
                            + "EQHE: Se a transação é parte de um hedge de renda variável")
                    .tipo("Código")
                    .exemplo("FIHE")
                    .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                    .caracteristica(CaracteristicaEnum.HEDGE)
                    .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                    .ordem(33));




    }

    /**
     * Provides the tab name used as aba for every entry built in addItensMap.
     */
    @Override
    public String getNome()
    {
        // Also forms part of each entry passed to the factory chain, so changing this literal
        // changes the tab name on all entries registered by this class at once.
        return "MOEDASFORWARD";
    }
}
