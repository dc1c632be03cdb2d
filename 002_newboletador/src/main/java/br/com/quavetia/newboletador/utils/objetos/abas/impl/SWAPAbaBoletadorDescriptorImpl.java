/*
 * Builds the catalogue of spreadsheet fields for the swap tab by adding one descriptor per field
 * to a map the caller owns. addItensMap first calls two DadosPlanilhaUtil helpers for shared
 * sections. It then adds fields 006 to 043 one at a time. Each one is built fluently from
 * factory.getInstance() with the tab name, a dotted path, group, field label, description, type,
 * example, fill requirement, characteristic, validator level and order. getNome supplies the tab
 * name "SWAP" that every entry carries, and the current formatted date, read once per call, is the
 * example for each date field.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ISWAPAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Describes the swap tab: getNome names it and addItensMap fills in its field definitions, so that
 * both stay consistent for whatever reads the map.
 */
public class SWAPAbaBoletadorDescriptorImpl implements ISWAPAbaBoletadorDescriptor {

	/**
	 * Mutates mDadosPlanilha in place and returns nothing. Each DadosPlanilhaUtil.addDadosMap call
	 * inserts one descriptor built from a fresh factory instance, so the factory must not be null.
	 * Fields are added in ascending order, 6 to 43, and each ordem value matches the three-digit
	 * prefix of its nomeCampo, for example ordem 17 with "017 - ISIN Objeto". When adding or
	 * renumbering a field, keep that prefix and ordem in step.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> mDadosPlanilha, IDadosPlanilhaFactory factory) {

		// Reads the tab name through getNome instead of repeating the literal, so renaming the tab
		// there updates every entry below.
		String aba = getNome();
		// Computed once so that fields 015, 016 and 042 all show the same date as their example,
		// even if the call runs across midnight.
		String dataAtual = DataUtils.getDataAtualFormatada();
		// The shared custody section goes in before any swap-specific field. It uses the same map,
		// factory and tab name, so its entries land in the same collection.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(mDadosPlanilha, factory, aba);

		// Second shared section, the activity indicator, also added before the swap fields that
		// start at order 6.
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(mDadosPlanilha, factory, aba);

		// Field 006, the instrument's ISIN, is mandatory, marked as an identifier and left for
		// inspection by the validator rather than fixed.
		DadosPlanilhaUtil.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.isin")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("006 - ISIN")
						.descricao("ISIN do Ativo")
						.tipo("ISIN")
						.exemplo("BRBMEFAUD0Q6")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(6));

		// Field 007 takes the counterparty CNPJ from othrId.id. It is described as an unformatted
		// integer, so the example has digits only.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.id")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo("007 - Número do CNPJ da contraparte")
								.descricao(
										"Número do CNPJ da contraparte  - Número inteiro sem formatação")
								.tipo("CNPJ")
								.exemplo("30000001000133")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(7));

		// Field 008 is fixed with example "CNPJ". It fills the type code that goes with the
		// identifier in 007, and its validator level is OBRIGATORIO instead of INSPECIONADO.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.tp.cd")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo("008 - CNPJ")
								.descricao("CNPJ")
								.tipo("FIXO")
								.exemplo("CNPJ")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(8).fixo(true));

		// Field 009 uses the same path as field 007, othrId.id, but a different order (9) and the
		// fixed flag. Its example "SWAP" marks the asset type.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.id")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo("009 - Tipo de Ativo")
								.descricao("Identifica que ativo é um swap")
								.tipo("FIXO")
								.exemplo("SWAP")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(9).fixo(true));

		// Field 010 is fixed, with example "TABELA NIVEL 1" under the proprietary type path
		// tp.prtry. It closes the financial-instrument identification group.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo("010 - Tabela de Ativos")
								.descricao("Tabela de Ativos")
								.tipo("FIXO")
								.exemplo("TABELA NIVEL 1")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(10).fixo(true));

		// Field 011 gives the market type. The description allows OTCO for over-the-counter or
		// EXCH for a formal exchange, and the example picks OTCO.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
								.grupo("Atributo dos Ativos")
								.nomeCampo("011 - Mercado")
								.descricao(
										"Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)")
								.tipo("Código")
								.exemplo("OTCO")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(11));

		// Field 012 is the market identifier code, which must follow ISO 10383 according to the
		// description. It shares the LOCAL_DE_NEGOCIACAO characteristic with 011.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
								.grupo("Atributos dos Ativos")
								.nomeCampo("012 - Código MIC")
								.descricao(
										"Preencher com Código MIC conforme ISO 10383")
								.tipo("Código")
								.exemplo("BVMF")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(12));

		// Field 013 is the only field in this group marked both NAO_OBRIGATORIO and OPCIONAL,
		// because the CFI code is filled only if one exists.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
								.grupo("Atributos dos Ativos")
								.nomeCampo("013 - Código CFI do swap")
								.descricao(
										"Preencher com código CFI do swap, se houver.")
								.tipo("Código")
								.exemplo("SWSFFM")
								.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.CFI)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(13));

		// Field 014 fixes the instrument's currency, with example BRL and the MOEDA_DO_ATIVO
		// characteristic. The same currency appears again for the notional (018), price (023) and
		// portfolio value (026).
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
								.grupo("Atributos dos Ativos")
								.nomeCampo("014 - Moeda")
								.descricao("Moeda do Ativo")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.MOEDA_DO_ATIVO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(14).fixo(true));

		// Field 015, the maturity date, uses today's formatted date as its example rather than a
		// literal, so the sample always matches the DataUtils format.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
								.grupo("Atributos dos Ativos")
								.nomeCampo("015 - Data do vencimento")
								.descricao(
										"conforme cadastro no ambiente de negociação")
								.tipo("Data").exemplo(dataAtual)
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(15));

		// Field 016, the issue date, uses the same date example. Its description requires the
		// issue date to be on or after the "Data Base" and says the base date itself cannot be
		// used.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.isseDt")
								.grupo("Atributos dos Ativos")
								.nomeCampo("016 - Data da emissão")
								.descricao(
										"Data da emissão do ativo conforme cadastro no ambiente de negociação, não podendo ser utilizada a \"Data Base\". A \"Data de Emissão\" é sempre posterior ou igual a \"Data Base\". "
												+ "Obs: Data Base é a data de criação do Título pelo emissor (BACEN; Tesouro Nacional).")
								.tipo("Data").exemplo(dataAtual)
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.EMISSAO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(16));

		// Field 017 is the ISIN of the underlying asset. It is mandatory and tagged
		// ISIN_ATIVO_OBJETO to keep it apart from the instrument ISIN in field 006.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin")
								.grupo("Atributos dos Ativos")
								.nomeCampo("017 - ISIN Objeto")
								.descricao(
										"Código ISIN do ativo objeto do termo conforme ISO 6166. Mesma regra que exemplo de termo de ações."
												+ " (Os códigos ISIN dos ativos no Brasil, estão disponíveis no website da BMF&Bovespa)")
								.tipo("ISIN")
								.exemplo("BRPETR123123")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.ISIN_ATIVO_OBJETO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(17));

		// Field 018 is the notional currency. Its ordem is set before preenchimento in this chain,
		// which changes nothing because each setter is independent.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.addtlDerivAttrbts.ntnlCcyAndAmt.ccy")
								.grupo("Atributos dos Ativos")
								.nomeCampo("018 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.ordem(18)
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.ATIVO_OBJETO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.fixo(true));

		// Field 019 is the notional amount. It is typed "Valor" and left for inspection, unlike
		// the fixed currency beside it.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.addtlDerivAttrbts.ntnlCcyAndAmt.value")
								.grupo("Atributos dos Ativos")
								.nomeCampo("019 - Notional (Valor financeiro)")
								.descricao("Notional (Valor financeiro)")
								.tipo("Valor")
								.exemplo("50000")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.ATIVO_OBJETO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(19));

		// Field 020 is the position direction, LONG for bought or SHOR for sold, under the
		// CLASSE_DE_OPERACAO characteristic.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.aggtBal.shrtLngInd")
								.grupo("Saldo total do ativo informado")
								.nomeCampo("020 - Indicador de Short Long")
								.descricao("LONG (Comprado) SHOR (vendido)")
								.tipo("Código")
								.exemplo("LONG")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.CLASSE_DE_OPERACAO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(20));

		// Field 021 is fixed at quantity 1 because the description says swaps always report 1. The
		// notional in 019, not this quantity, carries the size.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
								.grupo("Saldo total do ativo informado")
								.nomeCampo("021 - Quantidade Total")
								.descricao("Para Swap indicar sempre 1")
								.tipo("FIXO")
								.exemplo("1")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FIXO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(21).fixo(true));
		
		// Field 022 opens the price details. The description prescribes code MRKT, value 1 and
		// value type PARV, and the examples of 022, 024 and 025 follow it: "MRKT", "1" and "PARV".
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes De Preço")
						.nomeCampo("022 - MRKT ou INDC")
						.descricao("Para Swaps, informar código MRKT, valor 1 e tipo de valor PARV.")
						.tipo("Código")
						.exemplo("MRKT")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FIXO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(22));
		
		// Field 023 is the price currency, fixed to the example BRL. It is the only fixed field in
		// the price-details group.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.ccy")
						.grupo("Detalhes De Preço")
						.nomeCampo("023 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FIXO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(23).fixo(true));
		
		// Field 024 is the price value. With the quantity of 1 from field 021 and the prescribed
		// value 1, the example is "1".
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.value")
						.grupo("Detalhes De Preço")
						.nomeCampo("024 - Valor Financeiro")
						.descricao("Valor Financeiro = Quantidade x Preço da Opção")
						.tipo("Valor")
						.exemplo("1")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FIXO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(24));
		
		// Field 025 is the value type with example PARV. It is not flagged fixed even though field
		// 022's description prescribes PARV.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.valTp.valTp")
						.grupo("Detalhes De Preço")
						.nomeCampo("025 - Tipo de Valor")
						.descricao("Tipo de Valor")
						.tipo("Código")
						.exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FIXO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(25));

		// Field 026 is the currency of the holding value in the portfolio's base currency. Like
		// the other currency fields, it is fixed.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("026 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.VALOR_FIXO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(26).fixo(true));

		// Field 027 is the market value. The description ties it to the notional, and it is tagged
		// VALOR_FINANCEIRO instead of VALOR_FIXO.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("027 - Valor de Mercado")
								.descricao(
										"Valor de Mercado (Igual ao valor do Notional)")
								.tipo("Valor")
								.exemplo("5000000")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(27));

		// Field 028 is the sign of the holding value, typed "Logico": True for positive and False
		// for negative.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("028 - Sinal")
								.descricao("Positivo(True) Negativo (False)")
								.tipo("Logico")
								.exemplo("True")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(28));

		// Field 029 opens the optional tax subsection. It is NAO_OBRIGATORIO and OPCIONAL, so a
		// swap without taxes leaves it empty.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
								.grupo("Impostos")
								.nomeCampo("029 - Indicador do Imposto")
								.descricao(
										"Subseção para indicar impostos, se houver.")
								.tipo("Código")
								.exemplo("DIRT")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IMPOSTO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(29));

		// Field 030 is the tax amount, which pairs with the indicator in 029 and is optional in
		// the same way.
		DadosPlanilhaUtil
				.addDadosMap(
						mDadosPlanilha,
						factory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
								.grupo("Impostos")
								.nomeCampo("030 - Valor do Imposto")
								.descricao(
										"Subseção para indicar impostos, se houver o valor de impostor.")
								.tipo("Valor")
								.exemplo("50")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.IMPOSTO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(30));
		
		// Field 031 is the collateral code under the Brazilian supplementary-data envelope. The
		// description lists BOGU, NOGU, LOGU and SHGU, joined into one string with spaces, and the
		// example picks LOGU.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.guar.cd")
						.grupo("Garantia")
						.nomeCampo("031 - Codigo")
						.descricao("BOGU - Ambas as contrapartes do contrato tem garantias NOGU - Sem garantias relacionadas com as contrapartes" +
								" LOGU - Há uma garantia associada à posição ativa do Swap   " +
								" SHGU - Há uma garantia associada à posição passiva do Swap")
						.tipo("Código")
						.exemplo("LOGU")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(31));
		
		// Field 032 opens the long (active) leg: its rate, under the swap.longPos path.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.longPos.rt")
						.grupo("Garantia")
						.nomeCampo("032 - Taxa Ativa")
						.descricao("Taxa Ativa")
						.tipo("Valor")
						.exemplo("10")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.ATIVO_OBJETO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(32));
		
		// Field 033 is the long leg's market value: the principal updated by the index and rate of
		// the active position.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.longPos.bal")
						.grupo("Garantia")
						.nomeCampo("033 - Valor de Mercado Ativo")
						.descricao("Valor de Mercado Ativo (Valor do principal atualizado pelo indexador e taxa da posição ativa)")
						.tipo("Valor")
						.exemplo("5000000")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(33));
		
		// Field 034 is the percentage of the index applied when valuing the long leg, with example
		// 2.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.longPos.indx.rt")
						.grupo("Garantia")
						.nomeCampo("034 - Percentual do indexador ativo")
						.descricao("Percentual do indexador utilizado na valorização da posição long (ativo)")
						.tipo("Valor")
						.exemplo("2")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.ATIVO_OBJETO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(34));
		
		// Field 035 is the proprietary identifier of the long leg's index, with example "SDT".
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.longPos.indx.prtry.id")
						.grupo("Garantia")
						.nomeCampo("035 - Identificador")
						.descricao("Identificador")
						.tipo("Código")
						.exemplo("SDT")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.ATIVO_OBJETO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(35));
		
		// Field 036 is the issuer of the long leg's index. Fields 036 and 041 are both tagged
		// EMISSAO, like the issue date.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.longPos.indx.prtry.issr")
						.grupo("Garantia")
						.nomeCampo("036 - Emissor")
						.descricao("Código")
						.tipo("BVMF")
						.exemplo("BVMF")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.EMISSAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(36));
		
		// Field 037 starts the short (passive) leg. Fields 037 to 041 repeat the long-leg fields
		// 032 to 036 under swap.shortPos.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.shortPos.rt")
						.grupo("Garantia")
						.nomeCampo("037 - Taxa Passiva")
						.descricao("Taxa Passiva")
						.tipo("Valor")
						.exemplo("10")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.ATIVO_OBJETO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(37));
		
		// Field 038 is the short leg's market value, reported the same way as field 033 for the
		// long leg.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.shortPos.bal")
						.grupo("Garantia")
						.nomeCampo("038 - Valor de Mercado Passivo")
						.descricao("Valor de Mercado Passivo (Valor do principal atualizado pelo indexador e taxa da posição ativa)")
						.tipo("Valor")
						.exemplo("5000000")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(38));
		
		// Field 039 is the index percentage for the short leg, with the same example 2 as field
		// 034.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.shortPos.indx.rt")
						.grupo("Garantia")
						.nomeCampo("039 - Percentual do indexador Passivo")
						.descricao("Percentual do indexador utilizado na valorização da posição short (passivo)")
						.tipo("Valor")
						.exemplo("2")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.ATIVO_OBJETO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(39));
		
		// Field 040 is the short leg's index identifier. Its example "DOL" differs from the long
		// leg's "SDT", showing the two legs indexed differently.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.shortPos.indx.prtry.id")
						.grupo("Garantia")
						.nomeCampo("040 - Identificador")
						.descricao("Identificador")
						.tipo("Código")
						.exemplo("DOL")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.ATIVO_OBJETO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(40));
		
		// Field 041 is the short leg's index issuer, with example BVMF, mirroring field 036.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.shortPos.indx.prtry.issr")
						.grupo("Garantia")
						.nomeCampo("041 - Emissor")
						.descricao("Emissor")
						.tipo("Código")
						.exemplo("BVMF")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.EMISSAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(41));
		
		// Field 042 is the registration date, the day the swap starts to accrue value. Like 015
		// and 016, it takes the shared current-date example.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.strtDt")
						.grupo("Data do Registro")
						.nomeCampo("042 - Data do Registro")
						.descricao("Data do Registro - data em que o swap passa a valorizar")
						.tipo("Data")
						.exemplo(dataAtual)
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.EMISSAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(42));
		
		// Field 043, the last field added, is the hedge type: NOHE for no hedge, FIHE for a
		// fixed-income hedge or EQHE for an equity hedge. The example picks FIHE.
		DadosPlanilhaUtil
		.addDadosMap(
				mDadosPlanilha,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.swap.hedgTp.cd")
						.grupo("Tipo de Hedge")
						.nomeCampo("043 - Tipo de Hedge")
						.descricao("NOHE: Se a transação não é parte de um hedge" +
								" FIHE: Se a transação é parte de um hedge de renda fixa" +
								" EQHE: Se a transação é parte de um hedge de renda variável")
						.tipo("Código")
						.exemplo("FIHE")
						.preenchimento(
								PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.HEDGE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(43));
	}

	/**
	 * Returns a constant, so every call gives the same tab name and every entry from addItensMap
	 * carries it through aba(aba).
	 */
	@Override
	public String getNome() {

		return "SWAP";
	}

}
