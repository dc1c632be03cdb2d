/*
 * Builds the spreadsheet field descriptors for the COTASEXTERIOR tab. addItensMap first passes the
 * caller's map, the factory and the tab name to two shared section helpers in DadosPlanilhaUtil.
 * It then creates one builder per field through factory.getInstance() and hands each finished
 * builder, with the same map, to DadosPlanilhaUtil.addDadosMap. Each field sets a balForSubAcct
 * path, a group, a numbered label, a description, a type, an example value, a fill rule, a
 * characteristic, a Previc validator and an ordem. The fields added here run from ordem 6 through
 * 36 with no gaps. The only state touched is the map, which the caller owns and passes in.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ICOTASEXTERIORAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Declares no fields, so one instance can fill any number of maps, and each call depends only on
 * its two arguments.
 */
public class COTASEXTERIORAbaBoletadorDescriptorImpl implements ICOTASEXTERIORAbaBoletadorDescriptor {
	/**
	 * Each descriptor's ordem matches the three-digit prefix of its nomeCampo, so renumbering a
	 * field means changing both values. Neither argument is checked here before it is used or
	 * passed on.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> dadosMap,
			IDadosPlanilhaFactory factory) {
		// The name is read once, so the two section helpers and every builder below get the same
		// tab name; changing getNome moves all of them together.
		String aba = getNome();
        // The shared sections are added before any tab-specific field; the first field built in
        // this method starts at ordem 6.
        DadosPlanilhaUtil.addSecaoCustodiaAtivos(dadosMap, factory, aba);

        // This second shared section takes the same map, factory and tab name, and runs after the
        // custody section and before the ISIN field.
        DadosPlanilhaUtil.addSecaoIndicadorAtividade(dadosMap, factory, aba);

        // ISIN is the first tab-specific field; its example is a twelve-character code with a
        // two-letter prefix.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmId.isin")
                .grupo("Identificação De Instrumento Financeiro")
                .nomeCampo("006 - ISIN")
                .descricao("ISIN do Ativo")
                .tipo("ISIN")
                .exemplo("US1236CTF001")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(6));

        // Entries 007, 009 and 011 all use the path finInstrmId.othrId.id. Only ordem, label,
        // description, type and example tell them apart, so keep those distinct when editing any
        // of the three.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.id")
                .grupo("Identificação De Instrumento Financeiro")
                .nomeCampo("007 - Identificação do Pais")
                .descricao("Identificação do Pais")
                .tipo("Código")
                .exemplo("US")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(7));

        // Entries 008, 010 and 012 share the path othrId.tp.prtry, are all of type FIXO with
        // fixo(true), and each comes right after one of the othrId.id entries.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Identificação De Instrumento Financeiro")
                .nomeCampo("008 - Norma ISO para identificação de país")
                .descricao("Norma ISO para identificação de país")
                .tipo("FIXO")
                .exemplo("ISO3166")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(8)
                .fixo(true));

        // Issuer name on the same path as 007, typed Companhia with an INSPECIONADO validator and
        // no fixed flag.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.id")
                .grupo("Identificação De Instrumento Financeiro")
                .nomeCampo("009 - Instituição Emissora")
                .descricao("Nome da instituição emissora")
                .tipo("Companhia")
                .exemplo("Bank of America")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(9));


        // Has the same label text and description as 009 but a different number prefix; only ordem
        // 10, the FIXO type, the example and fixo(true) set it apart.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Identificação De Instrumento Financeiro")
                .nomeCampo("010 - Instituição Emissora")
                .descricao("Nome da instituição emissora")
                .tipo("FIXO")
                .exemplo("Instituição Emissora")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(10)
                .fixo(true));

        // Fixed field with example SHAR. Its validator is INSPECIONADO although fixo is true,
        // while 008 and 012 use OBRIGATORIO, so the validator and the fixed flag are set
        // independently.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.id")
                .grupo("Identificação De Instrumento Financeiro")
                .nomeCampo("011 - Tipo de Ativo")
                .descricao("Identificar que o ativo é uma cota de fundo.")
                .tipo("FIXO")
                .exemplo("SHAR")
                .ordem(11)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .fixo(true));


        // Last identification field; like 008, it is a fixed entry validated as OBRIGATORIO.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Identificação De Instrumento Financeiro")
                .nomeCampo("012 - Tabela de Ativos")
                .descricao("Tabela de Ativos")
                .tipo("FIXO")
                .exemplo("TABELA NIVEL 1")
                .ordem(12)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .fixo(true));


        /**
         * ATRIBUTOS DOS ATIVOS
         */
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
                .grupo("Atributos dos ativos")
                .nomeCampo("013 - Código MIC")
                .descricao("Preencher com Código MIC conforme ISO 10383")
                .tipo("Código")
                .exemplo("BVMF")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(13));

        // The description lists the two allowed codes, OTCO and EXCH, with a line break embedded
        // between them.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
                .grupo("Atributos dos ativos")
                .nomeCampo("014 - Mercado")
                .descricao("Tipo de Mercado OTCO (Balcão) ou\nEXCH (Mercado Formal)")
                .tipo("Código")
                .exemplo("EXCH")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(14));


        // CFI is optional on both settings, NAO_OBRIGATORIO and OPCIONAL, like 016 below.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
                .grupo("Atributos dos ativos")
                .nomeCampo("015 - Código CFI")
                .descricao("Código CFI")
                .tipo("Código")
                .exemplo("EUOGSR")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CFI)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(15));

        // Denomination currency of the asset. It is separate from the price currency at 020 and
        // the portfolio currency at 023, which are both fixed fields.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
                .grupo("Atributos dos ativos")
                .nomeCampo("016 - Moeda de")
                .descricao("Moeda de Denominação")
                .tipo("Código")
                .exemplo("USD")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(16));


        /**
         * Saldo total do ativo informado
         */
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.aggtBal.shrtLngInd")
                .grupo("Saldo total do ativo informado")
                .nomeCampo("017 - Posição")
                .descricao("Código LONG para posições compradas\ncódigo SHORT para posições vendidas")
                .tipo("Código")
                .exemplo("LONG")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(17));


        // The path repeats qty three times. The example 90000 is the total that the later
        // breakdown splits into 80000 available units (027) and 10000 blocked units (031).
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
                .grupo("Saldo total do ativo informado")
                .nomeCampo("018 - Quantidade Total")
                .descricao("Quantidade Total")
                .tipo("Valor")
                .exemplo("90000")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.QUANTIDADE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(18));

        /**
         * Detalhes De Preço
         */

        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.pricDtls.tp.cd")
                .grupo("Detalhes De Preço")
                .nomeCampo("019 - Indicar MRKT")
                .descricao("Indicar obrigatoriamente MRKT")
                .tipo("FIXO")
                .exemplo("MRKT")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.PU_AQUISICAO)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(19)
                .fixo(true));

        // Fixed price currency; its example BRL matches the fixed portfolio currency at 023.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.pricDtls.val.amt.ccy")
                .grupo("Detalhes De Preço")
                .nomeCampo("020 - Moeda")
                .descricao("Moeda do Valor")
                .tipo("FIXO")
                .exemplo("BRL")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.PU_AQUISICAO)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(20)
                .fixo(true));


        // Unit price whose example 50 drives the worked totals below: 90000 × 50 = 4500000 at 024,
        // 80000 × 50 = 4000000 at 029, and 10000 × 50 = 500000 at 033.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.pricDtls.val.amt.value")
                .grupo("Detalhes De Preço")
                .nomeCampo("021 - PU Posição")
                .descricao("PU Posição - É o valor que está sendo contabilizado no Fundo/Carteira na \"\"Data Posição\"\".")
                .tipo("Valor")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.PU_AQUISICAO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(21));


        // Filed under characteristic PU_POSICAO, while the three price entries above use
        // PU_AQUISICAO, so grouping by characteristic splits this section.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.pricDtls.valTp.valTp")
                .grupo("Detalhes De Preço")
                .nomeCampo("022 - Tipo de Valor")
                .descricao("Tipo de Valor")
                .tipo("Código")
                .exemplo("PARV")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.PU_POSICAO)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(22));


        /**
         * Valor Financeiro Moeda da Carteira
         */
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
                .grupo("Valor Financeiro Moeda da Carteira")
                .nomeCampo("023 - Moeda")
                .descricao("Moeda do Valor")
                .tipo("FIXO")
                .exemplo("BRL")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.VALOR_FIXO)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(23)
                .fixo(true));


        // Derived field: the description defines it as Quantidade Total × PU Posição, and the
        // examples agree, 90000 (018) × 50 (021) = 4500000. Nothing here computes or checks that
        // product; the formula appears only in the description text.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
                .grupo("Valor Financeiro Moeda da Carteira")
                .nomeCampo("024 - Valor Financeiro Total")
                .descricao("Valor Financeiro Total = Quantidade Total x PU Posição")
                .tipo("Valor")
                .exemplo("4500000")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(24));

        // Sign as a logical value, True for positive and False for negative. It shares the
        // VALOR_FINANCEIRO characteristic with the amount above.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
                .grupo("Valor Financeiro Moeda da Carteira")
                .nomeCampo("025 - Sinal")
                .descricao("Positivo(True) Negativo (False)")
                .tipo("Logico")
                .exemplo("True")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(25));


        /**
         * Informações sobre a quantidade do ativo
         */
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.balBrkdwn.subBalTp.cd")
                .grupo("Informações sobre a quantidade do ativo")
                .nomeCampo("026 - Código")
                .descricao("Indicar código de quantidade disponivel")
                .tipo("Código")
                .exemplo("AWAS")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DISPONIVEL)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(26));


        // Available units. It shares its path with 031, so only ordem, label, example and
        // characteristic separate the available quantity from the blocked one.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.balBrkdwn.qty.qty.unit")
                .grupo("Informações sobre a quantidade do ativo")
                .nomeCampo("027 - Unit")
                .descricao("Unit")
                .tipo("Valor")
                .exemplo("80000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DISPONIVEL)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(27));


        // Shares its path and example DIRT with 032. Characteristic DISPONIVEL here and
        // BLOQUEIO_GARANTIA there tie each entry to its subsection.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                .grupo("Informações sobre a quantidade do ativo")
                .nomeCampo("028 - Código")
                .descricao("Código")
                .tipo("Código")
                .exemplo("DIRT")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DISPONIVEL)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(28));


        // Derived as PU de Posição × Quantidade Disponível, 50 × 80000 = 4000000. Its path ends in
        // qty.qty.faceAmt, while the guarantee value at 033 goes through qtyAndAvlbty.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Informações sobre a quantidade do ativo")
                .nomeCampo("029 - Valor Financeiro Disponível")
                .descricao("Valor Financeiro Disponível – \"PU de Posição\" X \"Quantidade Disponível\"")
                .tipo("Valor")
                .exemplo("4000000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DISPONIVEL)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(29));

        // Reuses the path of 026 with code BLOK instead of AWAS. The description calls for BLOK on
        // offshore assets, yet preenchimento still marks the field as not mandatory.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.balBrkdwn.subBalTp.cd")
                .grupo("Informações sobre a quantidade do ativo")
                .nomeCampo("030 - Indicar quantidades bloqueadas.")
                .descricao("Para ativos offshore, sempre utilizar código BLOK para indicar quantidades bloqueadas.")
                .tipo("Código")
                .exemplo("BLOK")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(30));


        // Blocked units. 10000 plus the 80000 available at 027 gives the 90000 total at 018.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.balBrkdwn.qty.qty.unit")
                .grupo("Informações sobre a quantidade do ativo")
                .nomeCampo("031 - Unidades")
                .descricao("Unidades")
                .tipo("Valor")
                .exemplo("10000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(31));

        // Same path, description and example as 028; ordem 32 and the BLOQUEIO_GARANTIA
        // characteristic keep it in the blocked subsection.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                .grupo("Informações sobre a quantidade do ativo")
                .nomeCampo("032 - Código")
                .descricao("Código")
                .tipo("Código")
                .exemplo("DIRT")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(32));


        // Guarantee value as PU de Posição × Quantidade em Garantia, 50 × 10000 = 500000. Added to
        // the 4000000 of 029, it gives the 4500000 total of 024.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qtyAndAvlbty.qty.faceAmt")
                .grupo("Informações sobre a quantidade do ativo")
                .nomeCampo("033 - Valor Financeiro em Garantia não vinculada as margens")
                .descricao("Valor Financeiro em Garantia não vinculada as margens das clearings – \"PU de Posição\" X \"Quantidade em Garantia\"")
                .tipo("Valor")
                .exemplo("500000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(33));


        /**
         * Impostos
         */
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
                .grupo("Impostos")
                .nomeCampo("034 - Indicador do Imposto")
                .descricao("Subseção para indicar impostos, se houver.")
                .tipo("Código")
                .exemplo("DIRT")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IMPOSTO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(34));


        // Tax amount under addtlBalBrkdwn, which sits beside balBrkdwn rather than under the
        // addtlBalBrkdwnDtls nested inside it. Both tax entries are NAO_OBRIGATORIO with an
        // OPCIONAL validator.
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
                .grupo("Impostos")
                .nomeCampo("035 - Valor do Imposto")
                .descricao("Subseção para indicar impostos, se houver o valor de impostor.")
                .tipo("Valor")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IMPOSTO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(35));

        /**
         * Risco
         */
        DadosPlanilhaUtil.addDadosMap(dadosMap, factory.getInstance()
                .aba(aba)
                .path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.corp.riskLv.cd")
                .grupo("Risco")
                .nomeCampo("036 - Risco")
                .descricao("Tabela de Risco\nLOWW - Low (Baixo)\r\n" +
                        "MEDI - Medium (Médio)\n" +
                        "HIGH - High (Alto)\n" +
                        "MEHI - Medium High (Médio Alto)")
                .tipo("Código")
                .exemplo("MEDI")
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(36));
	}

	/**
	 * Returns the constant tab name that addItensMap reads first. Every descriptor and both
	 * section helpers receive this exact string.
	 */
	@Override
	public String getNome() {
		return "COTASEXTERIOR";
	}
}
