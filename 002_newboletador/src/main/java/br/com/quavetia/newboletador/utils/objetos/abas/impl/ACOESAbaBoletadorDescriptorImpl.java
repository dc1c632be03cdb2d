/*
 * Registers the spreadsheet field descriptors for the ACOES tab. addItensMap first lets two shared
 * DadosPlanilhaUtil helpers add their sections for the tab. It then builds one IDadosPlanilha per
 * field from factory.getInstance(), chaining tab, path, group, field name, description, type,
 * example, fill rule, characteristic, validator, ordem and, for fixed values, fixo(true). Each
 * built entry goes to DadosPlanilhaUtil.addDadosMap together with the caller's map. The tab name
 * comes from getNome, so the helpers and every field carry the same value, and the explicit ordem
 * values run 6 to 44 in call order.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IACOESAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Describes one tab and holds no state of its own; everything it produces comes from getNome and
 * the calls made inside addItensMap.
 */
public class ACOESAbaBoletadorDescriptorImpl implements IACOESAbaBoletadorDescriptor {

	/**
	 * The returned literal is the aba value stamped on every entry that addItensMap adds, and it
	 * is also passed to both section helpers, so changing it renames the tab for all of them at
	 * once.
	 */
	@Override
	public String getNome() {
		return "ACOES";
	}

	/**
	 * Fills the caller-supplied map in place; nothing is returned and nothing is read back from
	 * the map. Each field is configured on whatever factory.getInstance() returns and handed
	 * straight to addDadosMap. Calls appear in ascending ordem, and the three-digit prefix of each
	 * nomeCampo repeats that ordem, so a new field needs both kept in step.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory factory) {
		
		// Read once so that the helper sections and every field below carry the identical tab
		// name.
		String aba = getNome();
		
		// The two shared sections are added before any tab-specific field; their content and ordem
		// come from DadosPlanilhaUtil, while the ordem values set explicitly in this method start
		// at 6.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);
		// Second shared section, also tied to this tab, added before the ISIN field.
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);
		
		// Identificacao De Instrumento Financeiro
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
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
		
		
		// Uses the same path as field 009 below; the two entries differ in ordem, nomeCampo, tipo
		// and exemplo: here the issuer CNPJ, there the fixed code EQUI. The example 30000001000133
		// shows the unformatted digits that the description asks for.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("007 - CNPJ Do Emissor")
				.descricao("Número do CNPJ da empresa  - Número inteiro sem formatação")
				.tipo("CNPJ")
				.exemplo("30000001000133")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(7));
		
		
		// Fixed entry: tipo FIXO plus fixo(true), with the literal CNPJ as example, placed at
		// othrId.tp.cd beside the identifier given at othrId.id in 007.
		DadosPlanilhaUtil.addDadosMap(map, factory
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
				.ordem(8)
				.fixo(true));
		
		
		// Second entry at othrId.id after 007, but fixed, with exemplo EQUI, which the description
		// ties to the asset being a share.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("009 - Identificação")
				.descricao("Identifica que o ativo é uma ação")
				.tipo("FIXO")
				.exemplo("EQUI")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(9)
				.fixo(true));
		
		
		// Fixed value at othrId.tp.prtry, the proprietary counterpart of the tp.cd code set in
		// 008; it closes the identification group.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("010 - Identificação de Ativos")
				.descricao("Tabela Identificação de Ativos da ANBIMA -  NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
				.tipo("FIXO")
				.exemplo("TABELA NIVEL 1")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(10)
				.fixo(true));

		// Atributos do Ativos
		
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
				.grupo("Atributos do Ativos")
				.nomeCampo("011 - Código MIC")
				.descricao("Preencher com Código MIC conforme ISO 10383")
				.tipo("Código")
				.exemplo("BVMF")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(11));
		
		
		// Market type takes one of two codes per the description, OTCO for over-the-counter or
		// EXCH for a formal exchange; the example EXCH is shown alongside the MIC BVMF from 011.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
				.grupo("Atributos do Ativos")
				.nomeCampo("012 - Mercado")
				.descricao("Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)")
				.tipo("Código")
				.exemplo("EXCH")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(12));
		
		
		// Optional field: NAO_OBRIGATORIO with validator OPCIONAL, the pairing used by most
		// optional fields in this tab (013, 015, 026, 040, 043, 044).
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.regnForm.cd")
				.grupo("Atributos do Ativos")
				.nomeCampo("013 - Indicar forma de registro da ação")
				.descricao("Nominativo - O nome do detentor do instrumento financeiro aparece nos livros societários do fundo.")
				.tipo("Código")
				.exemplo("REGD")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CARACTERISTICA)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(13));
		
		
		// Share class code, ORDN for ordinary or PFRD for preferred per the description; required
		// and tagged TIPO rather than CARACTERISTICA as in 013.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.prefToIncm.cd")
				.grupo("Atributos do Ativos")
				.nomeCampo("014 - PreferênciaParaRenda")
				.descricao("Código:  ORDN (Ordinária) ou PFRD (Preferencial)")
				.tipo("Código")
				.exemplo("ORDN")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.TIPO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(14));
		
		
		// Optional CFI classification code; the example ESVUFR is a six-letter code.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
				.grupo("Atributos do Ativos")
				.nomeCampo("015 - Código CFI")
				.descricao("Código CFI")
				.tipo("Código")
				.exemplo("ESVUFR")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CFI)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(15));
		
		
		// Instrument currency, fixed to BRL like 020, 023 and 026; all four use tipo FIXO together
		// with fixo(true).
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
				.grupo("Atributos do Ativos")
				.nomeCampo("016 - Moeda")
				.descricao("Moeda do Caixa")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(16)
				.fixo(true));

		
		// Posicao
		
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.aggtBal.shrtLngInd")
				.grupo("Saldo total do ativo informado")
				.nomeCampo("017 - Posição")
				.descricao("Código LONG para posições compradas código SHOR para posições vendidas")
				.tipo("Código")
				.exemplo("LONG")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(17));
		
		
		// Total quantity held; the example 20000000 times the 5,62 unit price of 021 gives the
		// 112400000 of 024. This path nests qty three times, while the breakdown quantities below
		// nest it twice.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
				.grupo("Saldo total do ativo informado")
				.nomeCampo("018 - Quantidade Total")
				.descricao("Quantidade Total")
				.tipo("Valor")
				.exemplo("20000000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.QUANTIDADE)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(18));
		
		
		// Price method code: MRKT when the price is marked to market, INDC when it is marked on
		// the curve; required and inspected.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.pricDtls.tp.cd")
				.grupo("Detalhes De Preço")
				.nomeCampo("019 - Indicar MRKT")
				.descricao("Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT. Se preço é marcado na curva indicar INDC.")
				.tipo("Código")
				.exemplo("MRKT")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PRECO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(19));
		
		
		// Price currency, fixed to BRL, at val.amt.ccy beside the amount of 021 at val.amt.value.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.pricDtls.val.amt.ccy")
				.grupo("Detalhes De Preço")
				.nomeCampo("020 - Moeda")
				.descricao("Moeda do Valor")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PRECO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(20)
				.fixo(true));
		

		// Unit price of the position; the example uses a comma as decimal separator, 5,62, and is
		// the factor behind the financial values in 024, 033, 037 and 042.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.pricDtls.val.amt.value")
				.grupo("Detalhes De Preço")
				.nomeCampo("021 - PU Posição")
				.descricao("PU Posição - É o valor que está sendo contabilizado no Fundo/Carteira na \"Data Posição\" .")
				.tipo("Valor")
				.exemplo("5,62")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PRECO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(21));
		
		
		// Value type code, example PARV; required and validated as OBRIGATORIO rather than
		// INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.pricDtls.valTp.valTp")
				.grupo("Detalhes De Preço")
				.nomeCampo("022 - Tipo de Valor")
				.descricao("Tipo de Valor")
				.tipo("Código")
				.exemplo("PARV")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PRECO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(22));
		
		
		
		// Valor Financeiro Moeda Da Carteira
		
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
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
		
		
		// Worked from the examples: 20000000 (018) × 5,62 (021) = 112400000, matching the formula
		// in the description.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
				.grupo("Valor Financeiro Moeda da Carteira")
				.nomeCampo("024 - Valor Financeiro Total")
				.descricao("Valor Financeiro Total = Quantidade Total x PU Posição")
				.tipo("Valor")
				.exemplo("112400000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(24));
		
		
		// Sign is a logical flag, True for positive and False for negative, kept apart from the
		// amount in 024; the example True goes with the LONG position of 017.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
				.grupo("Valor Financeiro Moeda da Carteira")
				.nomeCampo("025 - Sinal")
				.descricao("Positivo(True) Negativo (False)")
				.tipo("Logico")
				.exemplo("True")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(25));
		
		
		// Currency of the provision amount in 027; optional like the provision itself, but still
		// fixed to BRL.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.ccy")
				.grupo("Valor Financeiro Moeda da Carteira")
				.nomeCampo("026 - Moeda")
				.descricao("Moeda do Valor")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PROVISAO)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(26)
				.fixo(true));
		
		
		// Credit provision amount, optional; this field and its sign in 028 pair NAO_OBRIGATORIO
		// with INSPECIONADO, where the other optional fields use OPCIONAL.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.value")
				.grupo("Valor Financeiro Moeda da Carteira")
				.nomeCampo("027 - Provisão de crédito")
				.descricao("Provisão de crédito em valor financeiro")
				.tipo("Valor")
				.exemplo("10")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PROVISAO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(27));
		
		
		// Sign of the provision; the example False marks it as negative under the True/False
		// convention of 025.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.sgn")
				.grupo("Valor Financeiro Moeda da Carteira")
				.nomeCampo("028 - Sinal")
				.descricao("Positivo(True) Negativo (False)")
				.tipo("Logico")
				.exemplo("False")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PROVISAO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(28));

	
	
		
		// Quantidades

		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.qtyBrkdwn.lotQty.unit")
				.grupo("Quantidades")
				.nomeCampo("029 - Lote de Quantidade")
				.descricao("Lote de Quantidade")
				.tipo("Valor")
				.exemplo("1")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.NEGOCIACAO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(29));
		
		
		// Opens three blocks (available, collateral, margin) that each reuse four paths:
		// subBalTp.cd, qty.qty.unit, addtlBalBrkdwnDtls.subBalTp.cd and
		// addtlBalBrkdwnDtls.qty.qty.faceAmt. The blocks differ by ordem, caracteristica and the
		// outer code in exemplo, here AWAS for available; only the margin block adds a free-text
		// entry.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
				.grupo("Informações sobre quantidades")
				.nomeCampo("030 - Código")
				.descricao("Código")
				.tipo("Código")
				.exemplo("AWAS")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.DISPONIVEL)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(30));
		
		
		// Available quantity, 10000000 in the example; 033 is derived from it.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
				.grupo("Informações sobre quantidades")
				.nomeCampo("031 - Unit")
				.descricao("Unit")
				.tipo("Valor")
				.exemplo("10000000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.DISPONIVEL)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(31));
		
		
		// Inner code DIRT, repeated in 036 and 041 and also used by tax field 043; within each
		// block this inner code is the only entry validated as OBRIGATORIO.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
				.grupo("Informações sobre quantidades")
				.nomeCampo("032 - Codigo")
				.descricao("Codigo")
				.tipo("Código")
				.exemplo("DIRT")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.DISPONIVEL)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(32));
		
		
		// Worked: PU 5,62 (021) × available quantity 10000000 (031) = 56200000, the same two
		// inputs named in the description.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
				.grupo("Informações sobre quantidades")
				.nomeCampo("033 - Valor Financeiro Disponível")
				.descricao("Valor Financeiro Disponível – \"PU de Posição\" X \"Quantidade Disponível\"")
				.tipo("Valor")
				.exemplo("56200000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.DISPONIVEL)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(33));

		
		
		// Collateral block, code COLO under BLOQUEIO_GARANTIA; the description excludes collateral
		// tied to clearing margins, which belongs to the 038 block.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
				.grupo("Informações sobre quantidades")
				.nomeCampo("034 - Garantias")
				.descricao("Indicar garantias que não aquelas  vinculadas as margens das clearings.")
				.tipo("Código")
				.exemplo("COLO")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(34));
		
		
		// 5000000 units in collateral; with 039 also at 5000000, the two blocked quantities plus
		// the 10000000 available in 031 add up to the 20000000 total of 018.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
				.grupo("Informações sobre quantidades")
				.nomeCampo("035 - Unidades")
				.descricao("Quantidade em garantia não vinculada as margens das clearings")
				.tipo("Valor")
				.exemplo("5000000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(35));
		
		
		// Inner code for the collateral block, same path and example DIRT as 032.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
				.grupo("Informações sobre quantidades")
				.nomeCampo("036 - Codigo")
				.descricao("Codigo")
				.tipo("Código")
				.exemplo("DIRT")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(36));
		
		
		// Worked: 5,62 × (5000000 ÷ lot 1 from 029) = 28100000; the lot divisor changes the result
		// only when 029 is not 1.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
				.grupo("Informações sobre quantidades")
				.nomeCampo("037 - Valor Financeiro em Garantia não vinculada")
				.descricao("Valor Financeiro em Garantia não vinculada as margens das clearings – \"PU de Posição\" X \"Quantidade em Garantia / Lote\"")
				.tipo("Valor")
				.exemplo("28100000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(37));
		

		// Margin block, code MARG under BLOQUEIO_MARGEM, for securities tied to clearing margins.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
				.grupo("Informações sobre quantidades")
				.nomeCampo("038 - Vinculadas as margens das clearings.")
				.descricao("Indicar títulos vinculadas as margens das clearings.")
				.tipo("Código")
				.exemplo("MARG")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(38));
		
		
		// Quantity blocked as margin on the position date, 5000000 in the example, which feeds the
		// value in 042.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
				.grupo("Informações sobre quantidades")
				.nomeCampo("039 - Quantidade Garantia / Bloqueada")
				.descricao("Quantidade Garantia / Bloqueada - Quantidade bloqueada para negociação em margem de garantia de operações (BVMF) na \"Data Posição\".")
				.tipo("Valor")
				.exemplo("5000000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(39));

		
		// Free-text entry found only in the margin block, at balBrkdwn.subBalAddtlDtls; optional
		// and validated as OPCIONAL.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.subBalAddtlDtls")
				.grupo("Informações sobre quantidades")
				.nomeCampo("040 - Texto livre")
				.descricao("Texto livre")
				.tipo("Código")
				.exemplo("Margem Bovespa")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(40));
		
		
		// Inner code for the margin block, again DIRT and OBRIGATORIO, like 032 and 036.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
				.grupo("Informações sobre quantidades")
				.nomeCampo("041 - Codigo")
				.descricao("Codigo")
				.tipo("Código")
				.exemplo("DIRT")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(41));
		
		
		// Worked: 5,62 × 5000000 (039) = 28100000, the same figure as 037 because both blocks hold
		// 5000000.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
				.grupo("Informações sobre quantidades")
				.nomeCampo("042 - Valor Financeiro em Garantia")
				.descricao("Valor Financeiro em Garantia vinculada as margens das clearings– \"PU de Posição\" X \"Quantidade em Garantia\"")
				.tipo("Valor")
				.exemplo("28100000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_MARGEM)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(42));

		// IMPOSTOS
		
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
				.grupo("Impostos")
				.nomeCampo("043 - Indicador do Imposto")
				.descricao("Subseção para indicar impostos, se houver.")
				.tipo("Código")
				.exemplo("DIRT")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IMPOSTO)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(43));
		
		
		// Optional tax amount; its path addtlBalBrkdwn.qty.qty.faceAmt lies outside balBrkdwn,
		// unlike the faceAmt fields above, and ordem 44 is the last one this method adds.
		DadosPlanilhaUtil.addDadosMap(map, factory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
				.grupo("Impostos")
				.nomeCampo("044 - Valor do Imposto")
				.descricao("Subseção para indicar impostos, se houver o valor de impostor.")
				.tipo("Valor")
				.exemplo("50")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IMPOSTO)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(44));
	}
}
