/*
 * Builds the field descriptors for the TITULOPRIVADO tab of a spreadsheet layout and registers
 * them in a map supplied by the caller. addItensMap reads the tab name from getNome and first adds
 * two shared sections through DadosPlanilhaUtil. It then builds one descriptor per field with the
 * factory's fluent builder, setting tab, message path, group, label, description, type, example,
 * fill rule, characteristic, validator flag and order, and passes each one to
 * DadosPlanilhaUtil.addDadosMap. The fields are numbered 6 to 58 in the order they are added. The
 * class holds no fields, so the only state involved is the map and the factory passed in.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ITITULOPRIVADOAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Holds no state of its own. Each call to addItensMap adds the same set of entries to whatever map
 * it is given, except for the date examples, which come from the current date.
 */
public class TITULOPRIVADOAbaBoletadorDescriptorImpl implements ITITULOPRIVADOAbaBoletadorDescriptor
{
	/**
	 * Mutates the caller's map in place and returns nothing. The two section helpers run before
	 * any field of this tab is added. The fields are then added in ascending ordem from 6 to 58,
	 * and the three-digit prefix of every nomeCampo matches its ordem. If you add or move a field,
	 * keep the label prefix and the ordem value in step.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory factory)
	{
		// The name is read once so that both section helpers and every descriptor below carry the
		// same tab name. Changing getNome renames the tab for all of them together.
		String aba = getNome();
		// The date is computed once per call and used as the example for fields 16, 17 and 33. All
		// three therefore show the same date, and that date depends on the day the map is built.
		String dataStr = DataUtils.getDataAtualFormatada();

		// The shared custody and activity-indicator sections receive the same map and tab name.
		// They are added before this tab's own fields, which start at ordem 6.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);

		// This is the first of seven entries in the group "Identificação De Instrumento
		// Financeiro", ordem 6 to 12. ISIN is mandatory and is inspected by the validator.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.isin")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("006 - ISIN")
						.descricao("ISIN do Ativo")
						.tipo("ISIN")
						.exemplo("BRABCDLF1QS2")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(6)
		);

		// The path othrId.id is used again at ordem 9 and 11. Those three entries differ only in
		// ordem, label and the other attributes set on them, not in path.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("007 - Código do Titulo Privado")
						.descricao("Código do Titulo Privado fornecido pelo ambiente de negociação.")
						.tipo("Código")
						.exemplo("CPANAMC611")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(7)
		);

		// The path othrId.tp.cd is shared with ordem 10. Here the MIC code is optional, while
		// ordem 13 asks for a MIC code again as a mandatory field under a different path.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.cd")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("008 - Código MIC")
						.descricao("Código MIC")
						.tipo("Código")
						.exemplo("CETI")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(8)
		);

		// The issuer CNPJ is mandatory. It sits at the same othrId.id path as ordem 7, and ordem
		// 10 right after it fixes the identifier type to CNPJ.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("009 - CNPJ do Emissor")
						.descricao("CNPJ do Emissor do Ativo")
						.tipo("CNPJ")
						.exemplo("30000001000133")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(9)
		);

		// This is the first fixed entry. In this file every entry whose tipo is "FIXO" also calls
		// fixo(true): ordem 10, 11, 12, 21, 26, 30, 34, 37 and 40. Keep the two settings together
		// when you add a fixed field.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.cd")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("010 - Tipo de Identificador")
						.descricao("CNPJ")
						.tipo("FIXO")
						.exemplo("CNPJ")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(10)
						.fixo(true)
		);

		// The label is joined from two string literals into one, and the second piece begins with
		// a space. The fixed example CORP marks the asset as a private security.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("011 - Tabela Identificação de Ativos da ANBIMA - NIVEL 1–"
								+ " IDENTIFICAÇÃO DO PRODUTO")
						.descricao("Identifica que o ativo a ser informado é um titulo privado")
						.tipo("FIXO")
						.exemplo("CORP")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(11)
						.fixo(true)
		);

		// This entry uses tp.prtry, a different leaf from the tp.cd path used at ordem 8 and 10,
		// so it has its own path in this group.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("012 - Tabela de Ativos")
						.descricao("Tabela de Ativos")
						.tipo("FIXO")
						.exemplo("TABELA NIVEL 1")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(12)
						.fixo(true)
		);

		// This starts the group "Atributos dos Ativos", ordem 13 to 22. Ordem 13 and 14 are the
		// two entries with characteristic LOCAL_DE_NEGOCIACAO.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("013 - Código MIC")
						.descricao("Preencher com Código MIC conforme ISO 10383")
						.tipo("Código")
						.exemplo("CETI")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(13)
		);

		// The market code takes one of the two values named in the description. The example EXCH
		// is one of them.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("014 - Mercado")
						.descricao("Indicar OTCO (Balção) ou EXCH (Mercado Formal)")
						.tipo("Código")
						.exemplo("EXCH")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(14)
		);

		// The tipo here is spelled "Codigo" without the accent. The file uses both "Código" and
		// "Codigo", so anything matching on the tipo string will see two distinct values.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
						.grupo("Atributos dos Ativos")
						.nomeCampo("015 - Código CFI")
						.descricao("Código CFI")
						.tipo("Codigo")
						.exemplo("EUOGSR")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.CFI)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(15)
		);

		// The maturity date uses dataStr as its example, so the example shows the date the map was
		// built, not a fixed date.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
						.grupo("Atributos dos Ativos")
						.nomeCampo("016 - Data do Vencimento")
						.descricao("Data do vencimento do ativo conforme cadastro.")
						.tipo("Data")
						.exemplo(dataStr)
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VENCIMENTO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(16)
		);

		// The description spans three concatenated literals and states the ordering rule between
		// issue date and base date. The example is the same dataStr as ordem 16.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.isseDt")
						.grupo("Atributos dos Ativos")
						.nomeCampo("017 - Data da Emissão")
						.descricao(
								"Data da emissão do ativo conforme cadastro, não podendo ser utilizada a \"Data Base\". "
										+ "A \"Data de Emissão\" é sempre posterior ou igual a \"Data Base\". "
										+ "Obs: Data Base é a data de criação do Título pelo emissor (BACEN; Tesouro Nacional).")
						.tipo("Data")
						.exemplo(dataStr)
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.EMISSAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(17)
		);

		// Mandatory coupon rate, example 10, inspected by the validator.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.intrstRate")
						.grupo("Atributos dos Ativos")
						.nomeCampo("018 - Cupom")
						.descricao("Cupom - Taxa de compra negociada.")
						.tipo("Valor")
						.exemplo("10")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.JUROS_E_CUPOM)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(18)
		);

		// Fill is NAO_OBRIGATORIO but the validator flag is INSPECIONADO. The two attributes are
		// set independently on each entry, and the same pairing appears again at ordem 41.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.indxRateBsis")
						.grupo("Atributos dos Ativos")
						.nomeCampo("019 - Posfixado")
						.descricao("Se título for pós fixado, indicar % indexador da operação. No caso títulos"
								+ " pré fixados, este campo não será preenchido.")
						.tipo("Valor")
						.exemplo("100")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_DO_INDEXADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(19)
		);

		// This opens three PU_EMISSAO entries, ordem 20 to 22, under sbcptPric: the value type,
		// the currency and the amount.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.tp.valTp")
						.grupo("Atributos dos Ativos")
						.nomeCampo("020 - Tipo de Valor")
						.descricao("Tipo de Valor")
						.tipo("Codigo")
						.exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_EMISSAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(20)
		);

		// This currency entry is fixed to BRL. Its ordem call comes earlier in the chain than in
		// the other entries, but it still sets ordem 21.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.val.amt.ccy")
						.grupo("Atributos dos Ativos")
						.nomeCampo("021 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.ordem(21)
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_EMISSAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.fixo(true)
		);

		// The example 45 is the same as the PU Compra example at ordem 31.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.val.amt.value")
						.grupo("Atributos dos Ativos")
						.nomeCampo("022 - Valor Financeiro")
						.descricao("Valor Financeiro")
						.tipo("Valor")
						.exemplo("45")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_EMISSAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(22)
		);

		// The group "Saldo total do ativo informado" covers only ordem 23 and 24.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.aggtBal.shrtLngInd")
						.grupo("Saldo total do ativo informado")
						.nomeCampo("023 - Posição")
						.descricao("código LONG para posições compradas"
								+ "código SHORT para posições vendidas")
						.tipo("Codigo")
						.exemplo("LONG")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(23)
		);

		// The total quantity example, 100000, is the base for the derived examples below. It
		// equals the sum of the quantity examples at ordem 44, 48 and 52: 80000 + 10000 + 10000 =
		// 100000.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
						.grupo("Saldo total do ativo informado")
						.nomeCampo("024 - Quantidade Total")
						.descricao("Quantidade Total")
						.tipo("Valor")
						.exemplo("100000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.QUANTIDADE)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(24)
		);

		// This starts the group "Detalhes De Preço", ordem 25 to 33, and every entry in it has
		// characteristic PU_AQUISICAO. Ordem 25 to 28 and ordem 29 to 32 form two blocks on the
		// same four paths (tp.cd, val.amt.ccy, val.amt.value, valTp.valTp). Only ordem and label
		// tell them apart.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes De Preço")
						.nomeCampo("025 - Precificação")
						.descricao(
								"Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT. Se preço é marcado na curva indicar INDC.")
						.tipo("Codigo")
						.exemplo("MRKT")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(25)
		);

		// Fixed BRL currency for the position-price block. It shares its path with ordem 30.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.ccy")
						.grupo("Detalhes De Preço")
						.nomeCampo("026 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(26)
						.fixo(true)
		);

		// The PU Posição example, 50, feeds the derived examples at ordem 35, 46, 50 and 55.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.value")
						.grupo("Detalhes De Preço")
						.nomeCampo("027 - PU Posição")
						.descricao(
								"PU Posição - É o valor que está sendo contabilizado no Fundo/Carteira na \"Data Posição\".")
						.tipo("Valor")
						.exemplo("50")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(27)
		);

		// Value type for the position price. It shares the valTp.valTp path with ordem 32.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.valTp.valTp")
						.grupo("Detalhes De Preço")
						.nomeCampo("028 - Tipo de Valor")
						.descricao("Tipo de Valor")
						.tipo("Codigo")
						.exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(28)
		);

		// The code here uses the same pricDtls.tp.cd path as ordem 25. The description gives OFFR
		// for bought and BID for sold.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes De Preço")
						.nomeCampo("029 - Código")
						.descricao("Offr (comprado) ou bide (vendido)")
						.tipo("Código")
						.exemplo("OFFR")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(29)
		);

		// Fixed BRL currency for the purchase-price block, mirroring ordem 26.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.ccy")
						.grupo("Detalhes De Preço")
						.nomeCampo("030 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(30)
						.fixo(true)
		);

		// The PU Compra example, 45, is the unit price used for Principal at ordem 38.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.value")
						.grupo("Detalhes De Preço")
						.nomeCampo("031 - PU Compra")
						.descricao(
								"PU Compra – \"Valor Financeiro\" pago na aquisição do ativo dividido pela quantidade comprada")
						.tipo("Valor")
						.exemplo("45")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(31)
		);

		// Value type for the purchase-price block, mirroring ordem 28.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.valTp.valTp")
						.grupo("Detalhes De Preço")
						.nomeCampo("032 - Tipo de Valor")
						.descricao("Tipo de Valor")
						.tipo("Codigo")
						.exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(32)
		);

		// The operation date is the third field whose example is dataStr.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.qtnDt.dt")
						.grupo("Detalhes De Preço")
						.nomeCampo("033 - Data da Operação")
						.descricao(
								"Data da Operação / Compra – Data em que foi realizada a compra definitiva do papel pelo fundo/carteira.")
						.tipo("Data")
						.exemplo(dataStr)
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(33)
		);

		// This starts the group "Valor Financeiro Moeda da Carteira", ordem 34 to 42. It has three
		// currency/amount/sign triples under hldgVal, bookVal and urlsdGnLoss.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("034 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FIXO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(34)
						.fixo(true)
		);

		// The example follows the description. Quantidade Total 100000 times PU Posição 50 gives
		// 5000000.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("035 - Valor Financeiro Total")
						.descricao("Valor Financeiro Total = Quantidade Total x PU Posição")
						.tipo("Valor")
						.exemplo("5000000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(35)
		);

		// The sign is a logical field. Its description maps True to positive and False to
		// negative.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("036 - Sinal")
						.descricao("Positivo(True) Negativo (False)")
						.tipo("Logico")
						.exemplo("True")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(36)
		);

		// Fixed BRL currency for the book value. Its characteristic is VALOR_FINANCEIRO, while the
		// holding-value currency at ordem 34 uses VALOR_FIXO.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.bookVal.amt.ccy")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("037 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(37)
						.fixo(true)
		);

		// The example follows the description. PU de Compra 45 times Quantidade Total 100000 gives
		// 4500000.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.bookVal.amt.value")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("038 - Principal")
						.descricao("Principal = PU de Compra x Quantidade Total")
						.tipo("Valor")
						.exemplo("4500000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(38)
		);

		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.bookVal.sgn")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("039 - Sinal")
						.descricao("Positivo(True) Negativo (False)")
						.tipo("Logico")
						.exemplo("True")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(39)
		);

		// This opens the optional provision triple. Ordem 40 is the only fixed entry whose fill
		// rule is NAO_OBRIGATORIO.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.ccy")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("040 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PROVISAO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(40)
						.fixo(true)
		);

		// The provision amount is optional to fill, but the validator flag is INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.value")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("041 - Provisão de Crédito")
						.descricao("Provisão de crédito em valor financeiro")
						.tipo("Valor")
						.exemplo("10")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PROVISAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(41)
		);

		// This example is False, a negative sign. The fill rule is optional while the validator
		// flag is OBRIGATORIO.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.sgn")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("042 - Sinal")
						.descricao("Positivo(True) Negativo (False)")
						.tipo("Logico")
						.exemplo("False")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PROVISAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(42)
		);

		// This starts the group "Informações sobre quantidades", ordem 43 to 55. The
		// balBrkdwn.subBalTp.cd path returns at ordem 47 and 51, and qty.qty.unit returns at ordem
		// 48 and 52.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
						.grupo("Informações sobre quantidades")
						.nomeCampo("043 - Código")
						.descricao("Indicar a quantidade do Ativo que está sendo informado como disponível")
						.tipo("Código")
						.exemplo("AWAS")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.DISPONIVEL)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(43)
		);

		// The available quantity example is 80000, which is part of the 100000 total at ordem 24.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
						.grupo("Informações sobre quantidades")
						.nomeCampo("044 - Quantidade Disponível")
						.descricao(
								"Quantidade Disponível – Quantidade disponível para negociação na \"Data Posição\".")
						.tipo("Valor")
						.exemplo("80000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.QUANTIDADE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(44)
		);

		// The addtlBalBrkdwnDtls.subBalTp.cd path is reused at ordem 49 and 54, each time with the
		// example DIRT.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
						.grupo("Informações sobre quantidades")
						.nomeCampo("045 - Código")
						.descricao("Código")
						.tipo("Código")
						.exemplo("DIRT")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.DISPONIVEL)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(45)
		);

		// The example follows the description. PU de Posição 50 times Quantidade Disponível 80000
		// gives 4000000.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
						.grupo("Informações sobre quantidades")
						.nomeCampo("046 - Valor Financeiro Disponível")
						.descricao(
								"Valor Financeiro Disponível – \"PU de Posição\" X \"Quantidade Disponível\"")
						.tipo("Valor")
						.exemplo("4000000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(46)
		);

		// The collateral code COLO uses the same subBalTp.cd path as ordem 43, but a different
		// label and example.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
						.grupo("Informações sobre quantidades")
						.nomeCampo("047 - Garantias")
						.descricao(
								"Indicar garantias que não aquelas vinculadas as margens das clearings.")
						.tipo("Código")
						.exemplo("COLO")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PU_AQUISICAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(47)
		);

		// The quantity in collateral not tied to clearing margins is 10000.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
						.grupo("Informações sobre quantidades")
						.nomeCampo("048 - Unidades")
						.descricao(
								"Quantidade em garantia não vinculada as margens das clearings")
						.tipo("Valor")
						.exemplo("10000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.QUANTIDADE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(48)
		);

		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
						.grupo("Informações sobre quantidades")
						.nomeCampo("049 - Tipo do Valor")
						.descricao("Tipo do Valor")
						.tipo("Codigo")
						.exemplo("DIRT")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(49)
		);

		// The example is 50 times 10000, which gives 500000. The path goes through qtyAndAvlbty,
		// unlike the faceAmt path at ordem 46. Adding 4000000 + 500000 + 500000 gives back the
		// 5000000 at ordem 35.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qtyAndAvlbty.qty.faceAmt")
						.grupo("Informações sobre quantidades")
						.nomeCampo("050 - Valor Financeiro em Garantia")
						.descricao("Valor Financeiro em Garantia não vinculada as margens das clearings – "
								+ "\"PU de Posição\" X \"Quantidade em Garantia\"")
						.tipo("Valor")
						.exemplo("500000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(50)
		);

		// The margin code MARG is the third use of balForSubAcct.balBrkdwn.subBalTp.cd in this
		// group.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
						.grupo("Informações sobre quantidades")
						.nomeCampo("051 - Margens das clearings.")
						.descricao("Indicar títulos vinculadas as margens das clearings.")
						.tipo("Codigo")
						.exemplo("MARG")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(51)
		);

		// The quantity tied to clearing margins is 10000, the last part of the 100000 total.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
						.grupo("Informações sobre quantidades")
						.nomeCampo("052 - Unidades")
						.descricao(
								"Quantidade em garantia vinculada as margens das clearings")
						.tipo("Valor")
						.exemplo("10000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.QUANTIDADE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(52)
		);

		// Optional free text with characteristic ADICIONAL.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.subBalAddtlDtls")
						.grupo("Informações sobre quantidades")
						.nomeCampo("053 - Texto livre")
						.descricao("Texto livre")
						.tipo("Descrição")
						.exemplo("Margem Bovespa")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.ADICIONAL)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(53)
		);

		// This code entry repeats the DIRT example and the path of ordem 45 and 49.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
						.grupo("Informações sobre quantidades")
						.nomeCampo("054 - Código")
						.descricao("Código")
						.tipo("Código")
						.exemplo("DIRT")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(54)
		);

		// Same derivation as ordem 50: 50 times 10000 gives 500000, at the same qtyAndAvlbty path.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qtyAndAvlbty.qty.faceAmt")
						.grupo("Informações sobre quantidades")
						.nomeCampo("055 - Valor Financeiro em Garantia")
						.descricao("Valor Financeiro em Garantia vinculada as margens das clearings– \"PU de Posição\" X \"Quantidade em Garantia\"")
						.tipo("Valor")
						.exemplo("500000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(55)
		);

		// This starts the group "Impostos", ordem 56 and 57, and both entries are optional. Their
		// path root is balForSubAcct.addtlBalBrkdwn, not the balBrkdwn.addtlBalBrkdwnDtls used in
		// the quantity group.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
						.grupo("Impostos")
						.nomeCampo("056 - Indicador do Imposto")
						.descricao("Subseção para indicar impostos, se houver.")
						.tipo("Código")
						.exemplo("DIRT")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IMPOSTO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(56)
		);

		// Optional tax amount, example 50.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
						.grupo("Impostos")
						.nomeCampo("057 - Valor do Imposto")
						.descricao("Subseção para indicar impostos, se houver o valor de impostor.")
						.tipo("Valor")
						.exemplo("50")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IMPOSTO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(57)
		);

		// The last entry is marked DESCONTINUADO in both fill rule and characteristic, yet it is
		// still added to the map. Its description embeds the risk code table with line breaks,
		// using \r\n after the first code and \n elsewhere.
		DadosPlanilhaUtil.addDadosMap(
				map,
				factory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.corp.riskLv.cd")
						.grupo("Risco")
						.nomeCampo("058 - Risco")
						.descricao("Tabela de Risco\n"
								+ "LOWW - Low (Baixo)\r\n"
								+ "MEDI - Medium (Médio)\n"
								+ "HIGH - High (Alto)\n"
								+ "MEHI - Medium High (Médio Alto)")
						.tipo("Código")
						.exemplo("MEDI")
						.preenchimento(PreenchimentoEnum.DESCONTINUADO)
						.caracteristica(CaracteristicaEnum.DESCONTINUADO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(58)
		);
	}

	/**
	 * Supplies the tab name that addItensMap attaches to every entry and passes to both section
	 * helpers.
	 */
	@Override
	public String getNome()
	{
		return "TITULOPRIVADO";
	}
}
