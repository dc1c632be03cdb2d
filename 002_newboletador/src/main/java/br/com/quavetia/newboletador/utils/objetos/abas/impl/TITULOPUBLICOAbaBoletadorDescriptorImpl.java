/*
 * Builds the spreadsheet layout for the public-bond tab by filling a caller-supplied map with one
 * field descriptor per column. Each descriptor is made with factory.getInstance(), given its
 * settings through chained setters and stored with DadosPlanilhaUtil.addDadosMap. Two shared
 * sections go in first, then the tab's own fields with ordem 6 through 63 in ascending order.
 * Every entry is tagged with the tab name from getNome, and the date fields all use one example
 * date taken from the current day. The class keeps no fields, so the result depends only on the
 * map and factory passed in and on the current date.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ITITULOPUBLICOAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Holds no state: every column's settings are literals inside addItensMap. The ordem values run
 * from 6 to 63 with no gaps or repeats, and each nomeCampo starts with its ordem as three digits,
 * so a new or moved column must keep both in line.
 */
public class TITULOPUBLICOAbaBoletadorDescriptorImpl implements ITITULOPUBLICOAbaBoletadorDescriptor {




	/**
	 * Fills the given map in place and returns nothing; the shared sections are added before the
	 * tab's own fields. getInstance is called anew for every entry rather than reusing one builder
	 * across entries.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory factory) {
		// Read once and passed to both shared sections and to every field below, so a change in
		// getNome renames the whole tab in one place.
		String aba = getNome();
		// Computed once per call, so the three date examples (ordem 15, 16 and 38) carry the same
		// text; that text follows the current date rather than a fixed value.
		String dataStr = DataUtils.getDataAtualFormatada();

		// Gets the same map, factory and tab name as the fields below, so its entries land in the
		// same map before the tab-specific ones.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);
		// Second shared section, added right after the custody section and still before any field
		// with ordem 6 or higher.
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);

		// Opens the instrument identification group; the ISIN is mandatory, an identifier and
		// inspected by the validator, with a twelve-character example.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmId.isin").
					grupo("Identificação De Instrumento Financeiro").
					nomeCampo("006 - ISIN").
					descricao("ISIN do Ativo").
					tipo("ISIN").
					exemplo("BRABCDLF1QS2").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.IDENTIFICADOR).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(6)

				);

		// Trading-venue code for the bond, mandatory and inspected; it writes to
		// /balForSubAcct.finInstrmId.othrId.id, the same path that ordem 9 uses.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmId.othrId.id").
					grupo("Identificação De Instrumento Financeiro").
					nomeCampo("007 - Código do Titulo Público").
					descricao("Código do Titulo Publico fornecido pelo ambiente de negociação.").
					tipo("Código").
					exemplo("770100").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.IDENTIFICADOR).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(7)

				);
		
		// Source of the code in ordem 7; it is fixed (tipo "FIXO" plus fixo(true)), and the
		// validator level is OBRIGATORIO rather than INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmId.othrId.tp.cd").
					grupo("Identificação De Instrumento Financeiro").
					nomeCampo("008 - Fonte do Codigo").
					descricao("Fonte do Codigo").
					tipo("FIXO").
					exemplo("SELC").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.IDENTIFICADOR).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(8).
					fixo(true)

				);

		// Shares its path with ordem 7 but is a fixed value marking the asset as a public bond;
		// the two entries differ in ordem, nomeCampo, tipo and example.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmId.othrId.id").
					grupo("Identificação De Instrumento Financeiro").
					nomeCampo("009 - Tabela Identificação de Ativos da ANBIMA - NIVEL 1– IDENTIFICAÇÃO DO PRODUTO").
					descricao("Identifica que o ativo a ser informado é um titulo publico").
					tipo("FIXO").
					exemplo("GOVE").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.IDENTIFICADOR).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(9).fixo(true)

				);
		
		// Closes the identification group with the fixed proprietary type name that goes with the
		// code in ordem 9.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmId.othrId.tp.prtry").
					grupo("Identificação De Instrumento Financeiro").
					nomeCampo("010 - Tabela de Ativos").
					descricao("Tabela de Ativos").
					tipo("FIXO").
					exemplo("TABELA NIVEL 1").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.IDENTIFICADOR).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(10).fixo(true)

				);

		// Starts the asset attributes group; the MIC and the market type in ordem 12 both carry
		// the LOCAL_DE_NEGOCIACAO characteristic and are mandatory.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd").
					grupo("Atributos dos Ativos").
					nomeCampo("011 - Código MIC").
					descricao("Preencher com Código MIC conforme ISO 10383").
					tipo("Código").
					exemplo("SELC").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(11)

				);

		// Takes one of the two codes named in its description; the example picks the exchange
		// code.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd").
					grupo("Atributos dos Ativos").
					nomeCampo("012 - Mercado").
					descricao("Indicar OTCO (Balção) ou EXCH (Mercado Formal)").
					tipo("Código").
					exemplo("EXCH").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(12)

				);

		// First optional field of the tab: NAO_OBRIGATORIO paired with the OPCIONAL validator
		// level, the pairing the other optional fields also use.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm").
					grupo("Atributos dos Ativos").
					nomeCampo("013 - Código CFI").
					descricao("Código CFI").
					tipo("Código").
					exemplo("DBVTFR").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.CFI).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(13)

				);
		
		// Fixed currency of the asset. Across the tab, every entry whose tipo is "FIXO" also calls
		// fixo(true), and no other entry does.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy").
					grupo("Atributos dos Ativos").
					nomeCampo("014 - Moeda").
					descricao("Moeda do ativo").
					tipo("FIXO").
					exemplo("BRL").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(14).
					fixo(true)

				);
		
		// Maturity date, whose example is the shared dataStr; it carries the VENCIMENTO
		// characteristic, as the maturity price entries (ordem 25 to 27) do.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.mtrtyDt").
					grupo("Atributos dos Ativos").
					nomeCampo("015 - Data do vencimento").
					descricao("Data do vencimento do ativo conforme cadastro.").
					tipo("Data").
					exemplo(dataStr).
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VENCIMENTO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(15)

				);
		
		// Issue date; the long description is built from several literals joined with +, so an
		// edit must keep the spaces inside the literals where the pieces meet.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.isseDt").
					grupo("Atributos dos Ativos").
					nomeCampo("016 - Data da emissão").
					descricao("Data da emissão do ativo conforme cadastro, não podendo ser utilizada a \"Data Base\". A \"Data de Emissão\" é sempre posterior ou igual a \"Data Base\"."
							+ "Obs: Data Base é a data de criação do Título pelo emissor (BACEN; " + "Tesouro "
							+ "Nacional).").
					tipo("Data").
					exemplo(dataStr).
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.EMISSAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(16)

				);
		
		// Interest rate given as a plain number; the example "10" is entered as a value, with no
		// percent sign.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.intrstRate").
					grupo("Atributos dos Ativos").
					nomeCampo("017 - Taxa De Juros").
					descricao("Cupom - Taxa de compra negociada.").
					tipo("Valor").
					exemplo("10").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.JUROS_E_CUPOM).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(17)

				);
		
		// Optional in filling (NAO_OBRIGATORIO) yet still marked INSPECIONADO, so it does not use
		// the NAO_OBRIGATORIO/OPCIONAL pairing of the other optional fields; the description asks
		// for it only when the bond is post-fixed.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.indxRateBsis").
					grupo("Atributos dos Ativos").
					nomeCampo("018 - Base Da Taxa  De Indexação").
					descricao("Se título for pós fixado, indicar % indexador da operação. No caso títulos pré fixados, este campo não será preenchido.").
					tipo("Valor").
					exemplo("100").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VALOR_DO_INDEXADOR).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(18)

				);
		
		// First of three optional fields (ordem 19 to 21) under the cpnAttchdNb.lng path, all with
		// the FONTE characteristic.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.id").
					grupo("Atributos dos Ativos").
					nomeCampo("019 - Identificação").
					descricao("Identificação").
					tipo("Código").
					exemplo("DDI").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.FONTE).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(19)

				);
		
		// Second field of the cpnAttchdNb.lng trio, the scheme name; optional, like its
		// neighbours.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.schmeNm").
					grupo("Atributos dos Ativos").
					nomeCampo("020 - Emissor").
					descricao("Emissor").
					tipo("Código").
					exemplo("BVMF").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.FONTE).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(20)

				);
		
		
		// Last field of the trio and the only fixed one among them; it still stays optional.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.issr").
					grupo("Atributos dos Ativos").
					nomeCampo("021 - Nome").
					descricao("Nome").
					tipo("FIXO").
					exemplo("Tabela BDI").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.FONTE).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(21).
					fixo(true)

				);
		
		
		
		// Issue price is split over three entries (ordem 22 to 24): value type, currency and
		// amount, all with the PU_EMISSAO characteristic.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.sbcptPric.tp.valTp").
					grupo("Atributos dos Ativos").
					nomeCampo("022 - Preço de Emissão").
					descricao("Tipo de Valor").
					tipo("Codigo").
					exemplo("PARV").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_EMISSAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(22)

				);
		
		
		// Fixed currency for the issue price amount that follows.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.sbcptPric.val.amt.ccy").
					grupo("Atributos dos Ativos").
					nomeCampo("023 - Preço de Emissão").
					descricao("Moeda do Valor").
					tipo("FIXO").
					exemplo("BRL").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_EMISSAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(23).
					fixo(true)

				);
		
		// Issue unit price amount; only this third part of the issue-price trio is INSPECIONADO,
		// the first two are OBRIGATORIO.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.sbcptPric.val.amt.value").
					grupo("Atributos dos Ativos").
					nomeCampo("024 - Preço de Emissão").
					descricao("Valor Financeiro").
					tipo("Valor").
					exemplo("40").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_EMISSAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(24)

				);
		
		// Maturity price follows the same three-part pattern as the issue price (type, currency,
		// amount) but under convsPric and with the VENCIMENTO characteristic.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.convsPric.tp.valTp").
					grupo("Atributos dos Ativos").
					nomeCampo("025 - Preço de Vencimento").
					descricao("Tipo de Valor").
					tipo("Código").
					exemplo("PARV").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VENCIMENTO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(25)

				);
		
		
		// Fixed currency for the maturity price amount.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.ccy").
					grupo("Atributos dos Ativos").
					nomeCampo("026 - Preço de Vencimento").
					descricao("Moeda do Valor").
					tipo("FIXO").
					exemplo("BRL").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VENCIMENTO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(26).
					fixo(true)

				);
		
		
		
		// Maturity unit price amount; its example 55 sits above the issue example 40 and the
		// position price example 50.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.value").
					grupo("Atributos dos Ativos").
					nomeCampo("027 - Preço de Vencimento").
					descricao("Valor Financeiro").
					tipo("Valor").
					exemplo("55").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VENCIMENTO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(27)

				);
		
		// Opens the total balance group; the code tells long from short positions, and the example
		// is the long one.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.aggtBal.shrtLngInd").
					grupo("Saldo total do ativo informado").
					nomeCampo("028 - Saldo total do ativo informado").
					descricao("código LONG para posições compradas"
							+ "código SHORT para posições vendidas").
					tipo("Codigo").
					exemplo("LONG").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(28)

				);
		
		// Total quantity; its example 100000 is the base for the worked values below: 80000
		// available (ordem 49), 10000 in guarantee (ordem 53) and 10000 in margin (ordem 57) add
		// up to 100000.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.aggtBal.qty.qty.qty.unit").
					grupo("Saldo total do ativo informado").
					nomeCampo("029 - Saldo total do ativo informado").
					descricao("Quantidade Total").
					tipo("Valor").
					exemplo("100000").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.QUANTIDADE).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(29)

				);
		
		
		// Start of the position price block (ordem 30 to 33: type, currency, amount, value type);
		// the description allows two codes, for market and curve pricing.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.tp.cd").
					grupo("Detalhes De Preço").
					nomeCampo("030 - Precificação").
					descricao("Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT."
							+ "Se preço é marcado na curva indicar INDC.").
					tipo("Código").
					exemplo("MRKT").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(30)

				);
		
		
		// Fixed currency for the position price; the purchase price block repeats this path at
		// ordem 35.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.val.amt.ccy").
					grupo("Detalhes De Preço").
					nomeCampo("031 - Precificação").
					descricao("Moeda do Valor").
					tipo("FIXO").
					exemplo("BRL").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(31)	.
					fixo(true)					

				);
		
		// Position unit price. Its example 50 drives the worked values below: 100000 × 50 =
		// 5000000 (ordem 40), 80000 × 50 = 4000000 (ordem 51) and 10000 × 50 = 500000 (ordem 55
		// and 60).
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.val.amt.value").
					grupo("Detalhes De Preço").
					nomeCampo("032 - Precificação").
					descricao("PU Posição - É o valor que está sendo contabilizado no Fundo/Carteira na \"Data Posição\".").
					tipo("Valor").
					exemplo("50").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(32)

				);
		
		// Closes the position price block; ordem 37 repeats this same path for the purchase price.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.valTp.valTp").
					grupo("Detalhes De Preço").
					nomeCampo("033 - Precificação").
					descricao("Tipo de Valor").
					tipo("Código").
					exemplo("PARV").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(33)

				);
		
		// Start of the purchase price block (ordem 34 to 37), which reuses the four paths of ordem
		// 30 to 33; only ordem, nomeCampo, description and examples tell the two blocks apart.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.tp.cd").
					grupo("Detalhes De Preço").
					nomeCampo("034 - Precificação").
					descricao("Indicar OFFR").
					tipo("Código").
					exemplo("OFFR").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(34)

				);
		
		// Same path, settings and fixed flag as ordem 31, repeated for the purchase price block.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.val.amt.ccy").
					grupo("Detalhes De Preço").
					nomeCampo("035 - Precificação").
					descricao("Moeda do Valor").
					tipo("FIXO").
					exemplo("BRL").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(35)	.
					fixo(true)					

				);

		// Purchase unit price: amount paid divided by quantity, so with the examples 4500000 /
		// 100000 = 45, matching the principal in ordem 43.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.val.amt.value").
					grupo("Detalhes De Preço").
					nomeCampo("036 - Precificação").
					descricao("PU Compra – \"Valor Financeiro\" pago na aquisição do ativo dividido pela quantidade comprada").
					tipo("Valor").
					exemplo("45").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(36)

				);

		// Value type for the purchase price, repeating ordem 33's path and settings.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.valTp.valTp").
					grupo("Detalhes De Preço").
					nomeCampo("037 - Precificação").
					descricao("Tipo de Valor").
					tipo("Código").
					exemplo("PARV").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(37)

				);

		// Purchase date, the last entry of the price details group; it uses the shared dataStr
		// example, as ordem 15 and 16 do.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.pricDtls.qtnDt.dt").
					grupo("Detalhes De Preço").
					nomeCampo("038 - Precificação").
					descricao("Data da Operação / Compra – Data em que foi realizada a compra definitiva do papel pelo "
							+ "fundo/carteira.").
					tipo("Data").
					exemplo(dataStr).
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PU_AQUISICAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(38)

				);
		
		
		// Opens the portfolio-currency values group with the fixed currency of the holding value;
		// its characteristic is VALOR_FIXO, while the rest of the group uses VALOR_FINANCEIRO or
		// PROVISAO.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("039 - Informação de Valor Financeira").
					descricao("Moeda do Valor").
					tipo("FIXO").
					exemplo("BRL").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VALOR_FIXO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(39).
					fixo(true)

				);
		
		// Total holding value = total quantity × position unit price, so the examples give 100000
		// × 50 = 5000000.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("040 - Informação de Valor Financeira").
					descricao("Valor Financeiro Total = "
							+ "Quantidade Total x PU Posição").
					tipo("Valor").
					exemplo("5000000").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(40)

				);
				
		// Sign of the holding value as a logical field: "True" for positive, "False" for negative;
		// the example is positive, matching the amount above.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("041 - Informação de Valor Financeira").
					descricao("Positivo(True) Negativo (False)").
					tipo("Logico").
					exemplo("True").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(41)
				);
		
		// Book value (ordem 42 to 44) repeats the currency, amount and sign pattern of the holding
		// value, but all three entries are optional.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.bookVal.amt.ccy").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("042 - Informação de Valor Financeira").
					descricao("Moeda do Valor").
					tipo("FIXO").
					exemplo("BRL").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(42).
					fixo(true)

				);
		
		// Principal = purchase unit price × total quantity, so with the examples 45 × 100000 =
		// 4500000.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.bookVal.amt.value").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("043 - Informação de Valor Financeira").
					descricao("Principal = PU de Compra x Quantidade Total").
					tipo("Valor").
					exemplo("4500000").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(43)
				);
		
		// Sign of the book value; like the amount it belongs to, it is optional.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.bookVal.sgn").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("044 - Informação de Valor Financeira").
					descricao("Positivo(True) Negativo (False)").
					tipo("Logico").
					exemplo("True").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(44)
				);
		
		// Provision entries (ordem 45 to 47) follow the currency, amount and sign pattern again,
		// are mandatory and carry the PROVISAO characteristic.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.ccy").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("045 - Informação de Valor Financeira").
					descricao("Moeda do Valor").
					tipo("FIXO").
					exemplo("BRL").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PROVISAO).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(45).
					fixo(true)

				);
		
		// Provision amount entered as a positive number; the sign goes in the next entry.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.value").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("046 - Informação de Valor Financeira").
					descricao("Provisão de crédito em valor financeiro").
					tipo("Valor").
					exemplo("10").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PROVISAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(46)
				);
		
		// The only sign example set to "False", so the provision of 10 in ordem 46 reads as
		// negative.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.sgn").
					grupo("Valor Financeiro Moeda da Carteira").
					nomeCampo("047 - Informação de Valor Financeira").
					descricao("Positivo(True) Negativo (False)").
					tipo("Logico").
					exemplo("False").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.PROVISAO).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(47)
				);
		
		// Opens the quantity breakdown, which is three blocks of code, quantity, detail code and
		// financial value (ordem 48 to 51, 52 to 55 and 56 to 60), reusing the same balBrkdwn
		// paths.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.subBalTp.cd").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("048 - Informações sobre quantidades").
					descricao("Código").
					tipo("Código").
					exemplo("AWAS").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.DISPONIVEL).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(48)
				);
		
		// Available quantity; its example 80000 feeds the available value in ordem 51.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.qty.qty.unit").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("049 - Informações sobre quantidades").
					descricao("Quantidade do ativo").
					tipo("Valor").
					exemplo("80000").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.QUANTIDADE).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(49)
				);
		
		// Detail code for the available block; this path recurs at ordem 54 and 59 with the same
		// example.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("050 - Informações sobre quantidades").
					descricao("Código").
					tipo("Código").
					exemplo("DIRT").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.DISPONIVEL).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(50)
				);
		
		// Available value = position unit price × available quantity, so 50 × 80000 = 4000000. Its
		// path ends in qty.qty.faceAmt, unlike ordem 55 and 60, which go through qtyAndAvlbty.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("051 - Informações sobre quantidades").
					descricao("Valor Financeiro Disponível – \"PU de Posição\" X \"Quantidade Disponível\"").
					tipo("Valor").
					exemplo("4000000").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.DISPONIVEL).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(51)
				);
		
		// Second breakdown block, for guarantees outside the clearing margins; it reuses ordem
		// 48's path with a different code and the BLOQUEIO_GARANTIA characteristic.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.subBalTp.cd").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("052 - Informações sobre quantidades").
					descricao("Indicar garantias que não aquelas vinculadas as margens das clearings.").
					tipo("Código").
					exemplo("COLO").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(52)
				);
		
		// Guarantee quantity 10000; its characteristic is QUANTIDADE, like every other quantity
		// entry in the tab.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.qty.qty.unit").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("053 - Informações sobre quantidades").
					descricao("Quantidade em garantia não vinculada as margens das clearings").
					tipo("Valor").
					exemplo("10000").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.QUANTIDADE).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(53)
				);
		
		// Detail code for the guarantee block, same path and example as ordem 50 but with the
		// guarantee characteristic.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("054 - Informações sobre quantidades").
					descricao("Código").
					tipo("Código").
					exemplo("DIRT").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(54)
				);
		
		// Guarantee value = position unit price × guarantee quantity, so 50 × 10000 = 500000.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qtyAndAvlbty.qty.faceAmt").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("055 - Informações sobre quantidades").
					descricao("Valor Financeiro em Garantia não vinculada as margens das clearings – "
							+ "\"PU de Posição\" "
							+ "X \"Quantidade em Garantia\"").
					tipo("Valor").
					exemplo("500000").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(55)
				);
		
		// Third breakdown block, for titles tied to the clearing margins; once more it reuses
		// ordem 48's path, here with the margin code.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.subBalTp.cd").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("056 - Margens das clearings.").
					descricao("Indicar títulos vinculadas as margens das clearings.").
					tipo("Código").
					exemplo("MARG").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(56)
				);
		
		// Margin quantity 10000; with ordem 49 and 53 it brings the breakdown to the 100000 total
		// of ordem 29.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.qty.qty.unit").
					grupo("Informações sobre a quantidade do ativo").
					nomeCampo("057 - Informações sobre a quantidade do ativo").
					descricao("Quantidade em garantia vinculada as margens das clearings").
					tipo("Valor").
					exemplo("10000").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.QUANTIDADE).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(57)
				);
		
		// Optional free-text note for the breakdown. It and ordem 59 and 60 carry the grupo
		// "Informações sobre quantidades", a different text from the one on ordem 48 to 57.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.subBalAddtlDtls").
					grupo("Informações sobre quantidades").
					nomeCampo("058 - Texto livre").
					descricao("Texto livre").
					tipo("Descrição").
					exemplo("Margem Bovespa").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.ADICIONAL).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(58)
				);
		
		// Detail code for the margin block, the third use of this path, again with the same
		// example.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd").
					grupo("Informações sobre quantidades").
					nomeCampo("059 - Código").
					descricao("Código").
					tipo("Código").
					exemplo("DIRT").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA).
					validadorPrevic(ValidadorPrevic.OBRIGATORIO).
					ordem(59)
				);
		
		// Margin value = position unit price × margin quantity, so 50 × 10000 = 500000. Its
		// description holds a CR LF line break between the two parts.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qtyAndAvlbty.qty.faceAmt").
					grupo("Informações sobre quantidades").
					nomeCampo("060 - Valor Financeiro em Garantia").
					descricao("Valor Financeiro em Garantia vinculada as margens das clearings– \r\n"
							+ "\"PU de Posição\" "
							+ "X \"Quantidade em Garantia\"").
					tipo("Valor").
					exemplo("500000").
					preenchimento(PreenchimentoEnum.OBRIGATORIO).
					caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA).
					validadorPrevic(ValidadorPrevic.INSPECIONADO).
					ordem(60)
				);
		
		// Opens the optional tax group; its path starts with addtlBalBrkdwn rather than the
		// balBrkdwn used above.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd").
					grupo("Impostos").
					nomeCampo("061 - Indicador do Imposto").
					descricao("Subseção para indicar impostos, se houver.").
					tipo("Código").
					exemplo("DIRT").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.IMPOSTO).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(61)
				);
		
		// Optional tax amount that goes with the code in ordem 61; both stay NAO_OBRIGATORIO and
		// OPCIONAL.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt").
					grupo("Impostos").
					nomeCampo("062 - Valor do Imposto").
					descricao("Subseção para indicar impostos, se houver o valor de impostor.").
					tipo("Valor").
					exemplo("50").
					preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).
					caracteristica(CaracteristicaEnum.IMPOSTO).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(62)
				);

		// Last field of the tab and the only one using DESCONTINUADO for both filling and
		// characteristic. Its description lists the allowed risk codes, one per line, separated by
		// \n.
		DadosPlanilhaUtil.addDadosMap(map,
				factory.getInstance().
					aba(aba).
					path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.corp.riskLv.cd").
					grupo("Risco").
					nomeCampo("063 - Risco").
					descricao("Tabela de Risco\n" +
							"LOWW - Low (Baixo)\n" +
							"MEDI - Medium (Médio)\n" +
							"HIGH - High (Alto)\n" +
							"MEHI - Medium High (Médio Alto)").
					tipo("Código").
					exemplo("MEDI").
					preenchimento(PreenchimentoEnum.DESCONTINUADO).
					caracteristica(CaracteristicaEnum.DESCONTINUADO).
					validadorPrevic(ValidadorPrevic.OPCIONAL).
					ordem(63)
				);
		
	}

	/**
	 * Constant tab name that addItensMap reads into aba; every descriptor and both shared sections
	 * are keyed on this text.
	 */
	@Override
	public String getNome() {
		return "TITULOPUBLICO";
	}
}
