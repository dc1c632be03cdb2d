/*
 * Fills a caller-supplied map with the column descriptors for the spreadsheet tab named "TERMORF",
 * which covers forward (termo) positions. Each descriptor links one column to a dotted path under
 * balForSubAcct. getNome supplies the tab name, and addItensMap stamps that name on every entry it
 * builds. addItensMap first hands two shared sections to DadosPlanilhaUtil, then builds each
 * remaining column with the factory's fluent builder and passes it to
 * DadosPlanilhaUtil.addDadosMap. Nothing is returned, so all output goes into the map the caller
 * passes in and owns.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ITERMORFAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Declares no fields, so the result of each call depends only on its arguments, the constants
 * written here and the date string read at the start of addItensMap.
 */
public class TERMORFAbaBoletadorDescriptorImpl implements ITERMORFAbaBoletadorDescriptor {

	/**
	 * Returns the constant tab label; addItensMap reads it through getNome instead of repeating
	 * the literal, so changing this string relabels every entry the method adds.
	 */
	@Override
	public String getNome() {
		return "TERMORF";
	}

	/**
	 * Adds this tab's entries to map in source order, ending with column 053; the ordem values in
	 * this method run from 6 to 53 without gaps, and each one matches the three-digit prefix of
	 * its nomeCampo, for example ordem(6) with "006 - ISIN". factory is dereferenced directly at
	 * each getInstance call, so a null factory fails with a NullPointerException at the latest on
	 * the first of them.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory factory) {
		// Read once and reused as the aba of every entry and of both shared sections, so all
		// descriptors added here carry the same tab label.
		String aba = getNome();
		// Read a single time, so the three date columns (016, 042 and 053) all show the same
		// example string, even when building the map takes longer than the date's granularity.
		String dataStr = DataUtils.getDataAtualFormatada();

		// The two shared sections receive the same map, factory and tab name and run before the
		// columns numbered from 006 onward, so their entries enter the map first.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);
		// Column 006 is the forward's own ISIN, marked OBRIGATORIO to fill and INSPECIONADO for
		// PREVIC; tipo "ISIN" is passed through as plain text and is the same type string that
		// column 029 uses for the underlying asset.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.isin")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("006 - ISIN")
						.descricao("ISIN do Ativo")
						.tipo("ISIN")
						.exemplo("BRBVMFACNOR3")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(6));

		// Path finInstrmId.othrId.id is also used by columns 009 and 011, and the three entries
		// differ only by ordem (7, 9, 11), example and fill rules, so ordem is what sets them
		// apart within this tab; keep those numbers distinct when editing. Every entry in this
		// method with tipo "FIXO" also sets fixo(true), as this one does.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("007 - Tipo de Ativo")
						.descricao("Identifica que o ativo é um forward")
						.tipo("FIXO")
						.exemplo("FWRD")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(7)
						.fixo(true));

		// Path othrId.tp.prtry repeats in columns 010 and 012, so each id entry (007, 009, 011) is
		// followed one ordem higher by a fixed label on this path: 007 with 008, 009 with 010, 011
		// with 012. This label uses the OBRIGATORIO validator, while its counterpart in 010 uses
		// INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("008 - Tabela de Ativos")
						.descricao("Tabela de Ativos")
						.tipo("FIXO")
						.exemplo("TABELA NIVEL 1")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(8)
						.fixo(true));

		// Unlike 007, this entry on the same id path is not fixed (tipo "Código", no fixo call),
		// so its value changes per row; the example "GOVE" shows the expected code form.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("009 - Identificação de Ativos")
						.descricao(
								"Código da Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
						.tipo("Código")
						.exemplo("GOVE")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(9));
		// Label partner of 009, the second of the three fixed tp.prtry entries; the ordem of 10
		// keeps it apart from 008 and 012, which share its path.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo("010 - IDENTIFICAÇÃO DO LASTRO")
								.descricao(
										"Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
								.tipo("FIXO")
								.exemplo("TABELA NIVEL 2")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(10).fixo(true));

		// First optional column in the tab: NAO_OBRIGATORIO to fill, paired with the OPCIONAL
		// validator; it reuses the othrId.id path for the third time.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("011 - Código Interno")
						.descricao("Código Interno")
						.tipo("Código")
						.exemplo("123456")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(11));

		// Fixed label for the optional internal code in 011; it has the same NAO_OBRIGATORIO and
		// OPCIONAL pair, so both halves of this id/label pair are optional together.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("012 - CODIGOINTERNO")
						.descricao("Proprietário")
						.tipo("FIXO")
						.exemplo("CódigoINTERNO")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(12)
						.fixo(true));

		// The group changes here to "Atributos dos Ativos", which runs through column 031; this
		// MIC column is required and uses the OBRIGATORIO validator, with ISO 10383 named in its
		// description.
		DadosPlanilhaUtil
				.addDadosMap(map, factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("013 - Código MIC")
						.descricao(
								"Preencher com Código MIC conforme ISO 10383.")
						.tipo("Código")
						.exemplo("BVMF")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(13));

		// The only entry in this method with the LOCAL_DE_NEGOCIACAO characteristic; its
		// description limits the value to OTCO or EXCH, and the example uses EXCH.
		DadosPlanilhaUtil
				.addDadosMap(map, factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("014 - Mercado")
						.descricao(
								"Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)")
						.tipo("Código")
						.exemplo("EXCH")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(14));

		// Fixed currency column with example BRL, the only one here marked MOEDA_DO_ATIVO; later
		// currency columns carry the characteristic of the value block they belong to.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
						.grupo("Atributos dos Ativos")
						.nomeCampo("015 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(15)
						.fixo(true));

		// First of the three date columns; its example is the dataStr read at the start of the
		// method, not a literal.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
						.grupo("Atributos dos Ativos")
						.nomeCampo("016 - Data do Vencimento do Termo")
						.descricao("Data do Vencimento do Termo")
						.tipo("Data")
						.exemplo(dataStr)
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VENCIMENTO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(16));

		// Negotiated rate, free value with example "10"; tipo "valor" is lowercase here, while
		// column 050 writes "Valor", and the strings are passed through unchanged.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.intrstRate")
						.grupo("Atributos dos Ativos")
						.nomeCampo("017 - Taxa de compra Negociada")
						.descricao("Taxa de compra Negociada")
						.tipo("valor")
						.exemplo("10")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.JUROS_E_CUPOM)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(17));

		// The only column in this method that is NAO_OBRIGATORIO to fill yet INSPECIONADO by
		// PREVIC, and the only value example using a decimal comma ("0,50"); the other value
		// examples are whole numbers.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.indxRateBsis")
						.grupo("Atributos dos Ativos")
						.nomeCampo("018 - Porcentagem % do Indexador")
						.descricao("% do Indexador")
						.tipo("valor")
						.exemplo("0,50")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_DO_INDEXADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(18));

		// Opens three FONTE columns under cpnAttchdNb.lng: this one on id, then schmeNm (020) and
		// issr (021).
		DadosPlanilhaUtil
				.addDadosMap(map, factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.id")
						.grupo("Atributos dos Ativos")
						.nomeCampo("019 - Identificação")
						.descricao("Identificação")
						.tipo("Código")
						.exemplo("SWP")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.FONTE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(19));

		// The column label reads "Emissor" while the path ends in schmeNm and the description is
		// "Nome da Identificação"; the issr path is written by column 021 under the label "Nome".
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.schmeNm")
								.grupo("Atributos dos Ativos")
								.nomeCampo("020 - Emissor")
								.descricao("Nome da Identificação")
								.tipo("Código")
								.exemplo("BDI")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.FONTE)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(20));

		// Last of the three FONTE columns; required and validated as OBRIGATORIO, like 020, while
		// 019 is INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.issr")
						.grupo("Atributos dos Ativos")
						.nomeCampo("021 - Nome")
						.descricao("Nome")
						.tipo("Código")
						.exemplo("BVMF")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.FONTE)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(21));

		// Boolean column: the tipo text spells out the accepted SIM/True and NÃO/False pair,
		// whereas the sign columns 045 and 048 use tipo "Logico" for the same True/False form.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.putblInd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("022 - IndicadorDeVenda")
						.descricao(
								"Indicar se o contrato pode ser antecipado ou não")
						.tipo("SIM (True) OU NÃO (False)")
						.exemplo("True")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.EXERCICIO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(22));

		// Starts the sbcptPric triple (value type 023, currency 024, amount 025), all three marked
		// PU_EMISSAO.
		DadosPlanilhaUtil
				.addDadosMap(map, factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.tp.valTp")
						.grupo("Atributos dos Ativos")
						.nomeCampo("023 - Tipo de Valor")
						.descricao("Tipo de Valor")
						.tipo("Código")
						.exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_EMISSAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(23));

		// Fixed BRL currency of the subscription price; the path ends in amt.ccy next to amt.value
		// in 025.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.val.amt.ccy")
								.grupo("Atributos dos Ativos")
								.nomeCampo("024 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PU_EMISSAO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(24).fixo(true));

		// Example "20" is the unit price that column 047 multiplies by the quantity in 033:
		// 20000000 × 20 = 400000000, which is 047's example.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.val.amt.value")
								.grupo("Atributos dos Ativos")
								.nomeCampo("025 - Preço de Emissão")
								.descricao("Preço de Emissão")
								.tipo("valor")
								.exemplo("20")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PU_EMISSAO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(25));

		// Starts the convsPric triple (026–028), which mirrors 023–025 but is marked VENCIMENTO
		// instead of PU_EMISSAO.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.convsPric.tp.valTp")
								.grupo("Atributos dos Ativos")
								.nomeCampo("026 - Tipo de Valor")
								.descricao("Tipo de Valor")
								.tipo("Código")
								.exemplo("PARV")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(26));

		// Fixed currency inside the convsPric triple, with the OBRIGATORIO validator like the
		// other fixed currency columns.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.ccy")
								.grupo("Atributos dos Ativos")
								.nomeCampo("027 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(27).fixo(true));

		// Maturity price, example "28"; this amount closes the convsPric triple and is
		// INSPECIONADO.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.value")
								.grupo("Atributos dos Ativos")
								.nomeCampo("028 - Preço de Vencimento")
								.descricao("Preço de Vencimento")
								.tipo("valor")
								.exemplo("28")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(28));

		// Underlying asset ISIN, the only ISIN_ATIVO_OBJETO entry; its long description refers to
		// ISO 6166 and to the stock forward rule.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin")
								.grupo("Atributos dos Ativos")
								.nomeCampo("029 - ISIN do ativo objeto")
								.descricao(
										"Código ISIN do ativo objeto do termo conforme ISO 6166. Mesma regra que exemplo de termo de ações. (Os códigos ISIN dos ativos no Brasil, estão disponíveis no website da BMF&Bovespa)")
								.tipo("ISIN").exemplo("BRPETR123123")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.ISIN_ATIVO_OBJETO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(29));

		// Columns 030 and 031 are the optional underlying identifiers, both NAO_OBRIGATORIO and
		// OPCIONAL with the EMISSOR characteristic; this one has tipo "valor" even though it holds
		// a code.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.id")
								.grupo("Atributos dos Ativos")
								.nomeCampo(
										"030 - Código do Ativo fornecido pelo ambiente de negociação")
								.descricao(
										"Código do Ativo fornecido pelo ambiente de negociação")
								.tipo("valor").exemplo("770100")
								.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.EMISSOR)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(30));

		// Same MIC rule as column 013, but on the underlying asset's othrId.tp.cd path and
		// optional instead of required.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.tp.cd")
								.grupo("Atributos dos Ativos")
								.nomeCampo("031 - Código MIC")
								.descricao("Preencher com Código MIC conforme ISO 10383")
								.tipo("Código").exemplo("SELC")
								.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.EMISSOR)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(31));

		// Group changes to the total balance; the description admits LONG for bought positions and
		// SHORT for sold ones, and the example is LONG.
		DadosPlanilhaUtil
				.addDadosMap(map, factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.aggtBal.shrtLngInd")
						.grupo("Saldo total do ativo informado")
						.nomeCampo("032 - Indicador de Short Long")
						.descricao(
								"Código LONG para posições compradas código SHORT para posições vendidas")
						.tipo("Código")
						.exemplo("LONG")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.CLASSE_DE_OPERACAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(32));

		// Example quantity 20000000 is the factor that the worked formulas of 044 and 047 are
		// built on.
		DadosPlanilhaUtil
				.addDadosMap(map, factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
						.grupo("Saldo total do ativo informado")
						.nomeCampo("033 - Quantidade Total")
						.descricao("Quantidade Total")
						.tipo("valor")
						.exemplo("20000000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.QUANTIDADE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(33));

		// Path pricDtls.tp.cd is written again by 038, whose example OFFR is not one of the MRKT
		// or INDC codes this description requires; ordem 34 versus 38 keeps the two entries apart.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.tp.cd")
								.grupo("Detalhes De Preço")
								.nomeCampo("034 - Precificação")
								.descricao(
										"Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT. Se preço é marcado na curva indicar INDC.")
								.tipo("Código")
								.exemplo("MRKT")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PRECO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(34));

		// Shares pricDtls.val.amt.ccy with column 039; both are fixed BRL and differ only by ordem
		// and label.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.val.amt.ccy")
								.grupo("Detalhes De Preço")
								.nomeCampo("035 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PRECO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(35).fixo(true));

		// Example PU 25 feeds the worked total of 044: 20000000 × 25 = 500000000.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.val.amt.value")
								.grupo("Detalhes De Preço")
								.nomeCampo("036 - PU Posição")
								.descricao(
										"PU Posição - É o valor que está sendo contabilizado no Fundo/Carteira na \"Data Posição\" .")
								.tipo("valor").exemplo("25")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PRECO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(36));

		// Shares pricDtls.valTp.valTp with 041; both are required, have example PARV and are
		// validated as OBRIGATORIO.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.valTp.valTp")
								.grupo("Detalhes De Preço")
								.nomeCampo("037 - Tipo de Valor")
								.descricao("Tipo de Valor")
								.tipo("Código")
								.exemplo("PARV")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PRECO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(37));

		// Second price block, repeating the path of 034; here the example is OFFR.
		DadosPlanilhaUtil
				.addDadosMap(map, factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes De Preço")
						.nomeCampo("038 - Código")
						.descricao("Código")
						.tipo("Código")
						.exemplo("OFFR")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(38));

		// Repeat of 035's currency path for the second price block.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.val.amt.ccy")
								.grupo("Detalhes De Preço")
								.nomeCampo("039 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PRECO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(39).fixo(true));

		// Same amount path as 036 but marked VALOR_FINANCEIRO, while its price-block neighbours
		// are PRECO; the label says Prêmio while the description calls it the PU on the operation
		// date.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.val.amt.value")
								.grupo("Detalhes De Preço")
								.nomeCampo("040 - Prêmio")
								.descricao(
										"PU Operação - PU do ativo na data da operação a termo")
								.tipo("valor").exemplo("23")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(40));

		// Value type of the second price block, on the same path as 037.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.valTp.valTp")
								.grupo("Detalhes De Preço")
								.nomeCampo("041 - Tipo de Valor")
								.descricao("Tipo de Valor")
								.tipo("Código")
								.exemplo("PARV")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PRECO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(41));

		// Start date of the forward, the only EMISSAO entry here and the second use of dataStr as
		// an example.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.qtnDt.dt")
								.grupo("Detalhes De Preço")
								.nomeCampo("042 - Início do Termo")
								.descricao(
										"Data do início do Termo (data da operação)")
								.tipo("Data")
								.exemplo(dataStr)
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.EMISSAO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(42));

		// The group changes to the portfolio-currency amounts; this currency column is marked
		// VALOR_DO_INDEXADOR, like 018, while columns 044–048 are VALOR_FINANCEIRO.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("043 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_DO_INDEXADOR)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(43).fixo(true));

		// The example follows the formula in the description: quantity 20000000 (033) × PU posição
		// 25 (036) = 500000000.
		DadosPlanilhaUtil
				.addDadosMap(map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("044 - Valor Financeiro")
								.descricao(
										"Valor Financeiro Total = Quantidade Total x PU Posição")
								.tipo("valor")
								.exemplo("500000000")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(44));

		// Sign of the holding value in 044: True is positive and False negative, so the amount in
		// 044 is shown as a magnitude with its sign kept in this separate column.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("045 - Sinal")
						.descricao("Positivo(True) Negativo (False)")
						.tipo("Logico")
						.exemplo("True")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(45));

		// Fixed BRL for the book value block (bookVal), which repeats the hldgVal layout of
		// 043–045.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.bookVal.amt.ccy")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("046 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(46).fixo(true));

		// The example follows the formula in the description: quantity 20000000 × purchase PU 20
		// (column 025's example) = 400000000.
		DadosPlanilhaUtil
				.addDadosMap(map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.bookVal.amt.value")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("047 - Principal")
								.descricao(
										"Principal = PU de Compra x Quantidade Total")
								.tipo("valor")
								.exemplo("400000000")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(47));

		// Sign for the book value in 047, same True/False rule as 045.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.bookVal.sgn")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("048 - Sinal")
						.descricao("Positivo(True) Negativo (False)")
						.tipo("Logico")
						.exemplo("True")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(48));

		// Optional tax pair (049 code, 050 amount), both NAO_OBRIGATORIO and OPCIONAL; the
		// description allows leaving the whole subsection empty when there is no tax.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
								.grupo("Impostos")
								.nomeCampo("049 - Imposto")
								.descricao(
										"Subseção para indicar impostos, se houver.")
								.tipo("Código")
								.exemplo("DIRT")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IMPOSTO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(49));

		// Tax amount under addtlBalBrkdwn.qty.qty.faceAmt, example "50", with the same optional
		// flags as 049.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
								.grupo("Impostos")
								.nomeCampo("050 - Valor do Imposto")
								.descricao(
										"Subseção para indicar impostos, se houver o valor de impostor.")
								.tipo("Valor")
								.exemplo("50")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IMPOSTO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(50));

		// Marked DESCONTINUADO both as fill rule and as characteristic, with validator OPCIONAL;
		// the description joins its four risk codes with \n, so they show on separate lines.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.riskLv.cd")
								.grupo("Nível de Risco")
								.nomeCampo("051 - Risco")
								.descricao(
										"Tabela de Risco\n"
												+ "LOWW - Low (Baixo)\n"
												+ "MEDI - Medium (Médio)\n"
												+ "HIGH - High (Alto)\n"
												+ "MEHI - Medium High (Médio Alto)")
								.tipo("Código")
								.exemplo("MEDI")
								.preenchimento(
										PreenchimentoEnum.DESCONTINUADO)
								.caracteristica(
										CaracteristicaEnum.DESCONTINUADO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(51));

		// Unlike 051, these description pieces are joined only by spaces, so the three hedge codes
		// NOHE, FIHE and EQHE appear on a single line; the example FIHE is one of them.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.hedgTp.cd")
								.grupo("Tipo de Hedge")
								.nomeCampo("052 - Hedge da Operação")
								.descricao(
										"NOHE: Se a transação não é parte de um hedge "
												+ "FIHE: Se a transação é parte de um hedge de renda fixa  "
												+ "EQHE: Se a transação é parte de um hedge de renda variável")
								.tipo("Código")
								.exemplo("FIHE")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.HEDGE)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(52));

		// Last entry and highest ordem (53), the third column to use dataStr as its example; it is
		// the only entry in the "Data do Ativo" group.
		DadosPlanilhaUtil
				.addDadosMap(
						map,
						factory.getInstance()
								.aba(aba)
								.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.undrlygSctiesMtrtyDt")
								.grupo("Data do Ativo")
								.nomeCampo("053 - Vencimento do Ativo Objeto")
								.descricao(
										"Data de vencimento do ativo objeto de operação a termo")
								.tipo("Data")
								.exemplo(dataStr)
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(53));

	}
}
