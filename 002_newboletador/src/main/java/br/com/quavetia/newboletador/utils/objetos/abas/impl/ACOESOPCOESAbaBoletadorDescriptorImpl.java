/*
 * Describes the columns of the ACOESOPCOES spreadsheet tab by filling a caller-supplied map with
 * one metadata descriptor per field. Each descriptor is built fluently from a factory instance and
 * stored through DadosPlanilhaUtil.addDadosMap. A descriptor carries the tab, path, group, label,
 * description, type, example, fill rule, characteristic, validator setting, order and, for some
 * fields, a fixed flag. addItensMap first lets two shared DadosPlanilhaUtil helpers add their
 * sections for the tab, then adds the fields of an options-on-shares position in order. getNome
 * supplies the tab name that tags every entry. The object keeps no state, and everything it
 * produces lands in the map passed in.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IACOESOPCOESAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Stateless descriptor, so one instance can be reused across calls. addItensMap reads only its two
 * arguments, getNome and the current date. All metadata is literal text in the calls below. The
 * only value that varies at runtime is the example shown for the two date fields, ordem 21 and 41.
 */
public class ACOESOPCOESAbaBoletadorDescriptorImpl
		implements
			IACOESOPCOESAbaBoletadorDescriptor {

	/**
	 * Adds one descriptor per tab-specific field after the two shared sections: ordem 6 to 50
	 * inclusive, so 50 - 6 + 1 = 45 entries. Each one starts from a fresh
	 * dadosPlanilhaFactory.getInstance(), so no settings carry over from the previous field. Its
	 * ordem matches the three-digit prefix of nomeCampo (ordem 24 is "024 - Valor"), so keep both
	 * in step when inserting or renumbering a field. The groups follow each other in ordem
	 * sequence: identification 6–12, asset attributes 13–27, total balance 28–29, intermediary
	 * 30–32, price details 33–41, portfolio-currency amounts 42–47, taxes 48–49, hedge type 50.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> pathOrdemDadosMap,
			IDadosPlanilhaFactory dadosPlanilhaFactory) {

		// The tab name is read once through getNome and then passed to both section helpers and to
		// every descriptor. Changing the tab therefore needs an edit only in getNome, and all
		// entries written by this call stay tagged with the same aba.
		String aba = this.getNome();
		// Computed once, before any descriptor is built, so both date fields show the same example
		// even if the call runs across midnight: ordem 21 (option maturity) and ordem 41
		// (operation date). The date format is decided by DataUtils, not here. The other numeric
		// examples use a comma as decimal separator, such as "7,9" for the strike value (ordem
		// 24), "5,62" for the unit position price (ordem 35) and "0,5" for the premium (ordem 39).
		// New examples should follow that style.
		String dataAtualFormatada = DataUtils.getDataAtualFormatada();
		// Both shared sections are added first, into the same map with the same factory and tab
		// name, before any field of this tab. The descriptors built in this method begin at ordem
		// 6 and use no order below it. Which fields and orders the helpers themselves add is
		// decided inside DadosPlanilhaUtil.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(pathOrdemDadosMap, dadosPlanilhaFactory, aba);
		// Several paths appear more than once below and are told apart only by their ordem and
		// labels, so ordem values must stay unique. /balForSubAcct.finInstrmId.othrId.id is used
		// by ordem 7, 9 and 11, and finInstrmId.othrId.tp.prtry by 10 and 12. The pricDtls type
		// code, currency, value and value-type paths are used twice, by 33–36 and again by 37–40.
		// Every field marked fixo(true) also has tipo "FIXO" (ordem 8–12, 20, 23, 27, 30, 31, 34,
		// 38, 42, 45), and no other field uses that tipo. Keep that pairing when adding fixed
		// fields.
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(pathOrdemDadosMap, dadosPlanilhaFactory, aba);

		// GRUPO: Identificação De Instrumento Financeiro

		// Campo 6
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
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

		// Campo 7
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("007 - CNPJ do Emissor")
						.descricao(
								"Número do CNPJ da empresa "
										+ " - Número inteiro sem formatação")
						.tipo("CNPJ")
						.exemplo("30000001000133")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(7));

		// Campo 8
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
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

		// Campo 9
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("009 - Tipo de Ativo")
						.descricao(
								"Identifica que operação é de uma opção")
						.tipo("FIXO")
						.exemplo("OPTN")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(9).fixo(true));

		// Campo 10
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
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

		// Campo 11
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo(
								"011 - Código da Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
						.descricao(
								"campo pode ser fixo pois o ativo lastro será sempre ação (EQUI)")
						.tipo("FIXO")
						.exemplo("EQUI")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(11).fixo(true));

		// Campo 12
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo(
								"012 - Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
						.descricao(
								"Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
						.tipo("FIXO")
						.exemplo("TABELA NIVEL 2")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(12).fixo(true));

		// GRUPO: Atributos dos Ativos

		// Campo 13
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("013 - Mercado")
						.descricao(
								"Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)")
						.tipo("Código")
						.exemplo("EXCH")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(13));

		// Campo 14
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
								.grupo("Atributos dos Ativos")
								.nomeCampo(
										"014 - Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
								.descricao(
										"Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
								.tipo("Código")
								.exemplo("BVMF")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(14));

		// Campo 15
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.regnForm.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo(
								"015 - Indicar forma de registro da ação objeto")
						.descricao(
								"Nominativo - O nome do detentor do instrumento financeiro aparece nos livros societários do fundo.")
						.tipo("Código")
						.exemplo("REGD")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.CARACTERISTICA)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(15));

		// Campo 16
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.prefToIncm.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("016 - PreferênciaParaRenda")
						.descricao(
								"Código:  ORDN (Ordinária) ou PFRD (Preferencial)")
						.tipo("Código")
						.exemplo("ORDN")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.TIPO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(16));

		// Campo 17
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
								.grupo("Atributos dos Ativos")
								.nomeCampo("017 - Código CFI")
								.descricao("Código CFI")
								.tipo("Código")
								.exemplo("OCASPS")
								.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.CFI)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(17));

		// Campo 18
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.optnStyle.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("018 - Tipo de opção")
						.descricao(
								"Código: AMER (Americana) ou EURO (Europeia)")
						.tipo("Código")
						.exemplo("AMER")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.TIPO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(18));

		// Campo 19
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.optnTp.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("019 - CALL or PUT")
						.descricao("CALL or PUT")
						.tipo("Código")
						.exemplo("CALL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.TIPO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(19));

		// Campo 20
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
						.grupo("Atributos dos Ativos")
						.nomeCampo("020 - Moeda")
						.descricao("Moeda do Ativo")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(20).fixo(true));

		// Campo 21
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
						.grupo("Atributos dos Ativos")
						.nomeCampo("021 - Data do Vencimento")
						.descricao("Data do Vencimento da Opção")
						.tipo("Data")
						.exemplo(dataAtualFormatada)
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VENCIMENTO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(21));

		// Campo 22
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.strkPric.tp.valTp")
						.grupo("Atributos dos Ativos")
						.nomeCampo("022 - Tipo de Valor")
						.descricao("Tipo de Valor")
						.tipo("Código")
						.exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(22));

		// Campo 23
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.strkPric.val.amt.ccy")
						.grupo("Atributos dos Ativos")
						.nomeCampo("023 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(23).fixo(true));

		// Campo 24
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.strkPric.val.amt.value")
						.grupo("Atributos dos Ativos")
						.nomeCampo("024 - Valor")
						.descricao("Valor")
						.tipo("Valor")
						.exemplo("7,9")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(24));

		// Campo 25
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin")
								.grupo("Atributos dos Ativos")
								.nomeCampo("025 - ISIN Objeto")
								.descricao(
										"Código ISIN do ativo objeto do termo conforme ISO 6166. Mesma regra que exemplo de termo de ações. (Os códigos ISIN dos ativos no Brasil, estão disponíveis no website da BMF&Bovespa)")
								.tipo("ISIN")
								.exemplo("BRPETR123123")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.ISIN_ATIVO_OBJETO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(25));

		// Campo 26
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.id")
								.grupo("Atributos dos Ativos")
								.nomeCampo("026 - CNPJ Emissor da Ação")
								.descricao(
										"Número do CNPJ da empresa "
												+ " - Número inteiro sem formatação")
								.tipo("CNPJ")
								.exemplo("30000001000133")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.EMISSOR)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(26));

		// Campo 27
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.tp.cd")
								.grupo("Atributos dos Ativos")
								.nomeCampo("027 - CNPJ")
								.descricao("CNPJ")
								.tipo("FIXO")
								.exemplo("CNPJ")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.EMISSOR)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(27).fixo(true));

		// GRUPO: Saldo total do ativo informado

		// Campo 28
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.aggtBal.shrtLngInd")
						.grupo("Saldo total do ativo informado")
						.nomeCampo("028 - Posição")
						.descricao(
								"Código LONG para posições compradas código SHORT para posições vendidas")
						.tipo("Código")
						.exemplo("LONG")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(28));

		// Campo 29
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
						.grupo("Saldo total do ativo informado")
						.nomeCampo("029 - Quantidade Total")
						.descricao("Quantidade Total")
						.tipo("Valor")
						.exemplo("10000000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.QUANTIDADE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(29));

		// GRUPO: Instituição Intermediária

		// Campo 30
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.sfkpgPlc.prtry.tp.id")
						.grupo("Instituição Intermediária")
						.nomeCampo("030 - CNPJ")
						.descricao("CNPJ")
						.tipo("FIXO")
						.exemplo("CNPJ")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.INTERMEDIARIA)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(30).fixo(true));

		// Campo 31
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.sfkpgPlc.prtry.tp.issr")
						.grupo("Instituição Intermediária")
						.nomeCampo("031 - Emissor")
						.descricao("Emissor")
						.tipo("FIXO")
						.exemplo(
								"Receita Federal do Brasil")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.INTERMEDIARIA)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(31).fixo(true));

		// Campo 32
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.sfkpgPlc.prtry.id")
						.grupo("Instituição Intermediária")
						.nomeCampo("032 - CNPJ da corretora")
						.descricao("Preencher com CNPJ da corretora")
						.tipo("CNPJ")
						.exemplo("123456789123456")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.INTERMEDIARIA)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(32));

		// GRUPO: Detalhes De Preço

		// Campo 33
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes De Preço")
						.nomeCampo("033 - Indicar MRKT")
						.descricao(
								"Indicar obrigatoriamente MRKT ou INDC. "
										+ "Se preço é marcado a mercado indicar MRKT. "
										+ "Se preço é marcado na curva indicar INDC.")
						.tipo("Código")
						.exemplo("MRKT")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(33));

		// Campo 34
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.ccy")
						.grupo("Detalhes De Preço")
						.nomeCampo("034 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(34).fixo(true));

		// Campo 35
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.value")
						.grupo("Detalhes De Preço")
						.nomeCampo("035 - PU de Posição")
						.descricao("PU de Posição")
						.tipo("Valor")
						.exemplo("5,62")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(35));

		// Campo 36
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.valTp.valTp")
						.grupo("Detalhes De Preço")
						.nomeCampo("036 - Tipo de Valor")
						.descricao("Tipo de Valor")
						.tipo("Código")
						.exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(36));

		// GRUPO: Detalhes De Preço

		// Campo 37
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes De Preço")
						.nomeCampo("037 - Tipo de Opção")
						.descricao("OFFR (comprado) ou BIDE (vendido)")
						.tipo("Código")
						.exemplo("OFFR")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(37));

		// Campo 38
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.ccy")
						.grupo("Detalhes De Preço")
						.nomeCampo("038 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(38).fixo(true));

		// Campo 39
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.value")
						.grupo("Detalhes De Preço")
						.nomeCampo("039 - Prêmio")
						.descricao(
								"Prêmio (Custo Unitário Negociado)")
						.tipo("Valor")
						.exemplo("0,5")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(39));

		// Campo 40
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.valTp.valTp")
						.grupo("Detalhes De Preço")
						.nomeCampo("040 - Tipo de Valor")
						.descricao("Tipo de Valor")
						.tipo("Código")
						.exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(40));

		// Campo 41
		DadosPlanilhaUtil.addDadosMap(
				pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.pricDtls.qtnDt.dt")
						.grupo("Detalhes De Preço")
						.nomeCampo("041 - Data da Operação")
						.descricao(
								"Data da Operação / Compra – Data em que foi realizada a compra definitiva do papel pelo fundo/carteira.")
						.tipo("Data")
						.exemplo(dataAtualFormatada)
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(41));

		// GRUPO: Valor Financeiro Moeda da Carteira

		// Campo 42
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("042 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.VALOR_FIXO)
								.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
								.ordem(42).fixo(true));

		// Campo 43
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("043 - Valor Financeiro Total")
								.descricao(
										"Valor Financeiro Total = Quantidade Total x PU Posição")
								.tipo("Valor")
								.exemplo("112400000")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(43));

		// Campo 44
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("044 - Sinal")
						.descricao("Positivo(True) Negativo (False)")
						.tipo("Logico")
						.exemplo("True")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(44));

		// Campo 45
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.ccy")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("045 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PROVISAO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(45).fixo(true));

		// Campo 46
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.value")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("046 - Provisão")
								.descricao(
										"Provisão de crédito em valor financeiro")
								.tipo("Valor")
								.exemplo("10")
								.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PROVISAO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(46));

		// Campo 47
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.sgn")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("047 - Sinal")
								.descricao("Positivo(True) Negativo (False)")
								.tipo("Logico")
								.exemplo("False")
								.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.PROVISAO)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(47));

		// GRUPO: Impostos

		// Campo 48
		DadosPlanilhaUtil.addDadosMap(pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
						.grupo("Impostos")
						.nomeCampo("048 - Indicador do Imposto")
						.descricao(
								"Subseção para indicar impostos, se houver.")
						.tipo("Código")
						.exemplo("DIRT")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IMPOSTO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(48));

		// Campo 49
		DadosPlanilhaUtil.addDadosMap(
				pathOrdemDadosMap,
				dadosPlanilhaFactory
						.getInstance()
						.aba(aba)
						.path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
						.grupo("Impostos")
						.nomeCampo("049 - Valor do Imposto")
						.descricao(
								"Subseção para indicar impostos, se houver o "
										+ "valor de impostor.")
						.tipo("Valor")
						.exemplo("50")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IMPOSTO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(49));

		// GRUPO: Tipo de Hedge

		// Campo 50
		DadosPlanilhaUtil
				.addDadosMap(
						pathOrdemDadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.hedgTp.cd")
								.grupo("Tipo de Hedge")
								.nomeCampo("050 - Tipo de Hedge")
								.descricao(
										"NOHE: Se a transação não é parte de um hedge "
												+ "FIHE: Se a transação é parte de um hedge de renda fixa  "
												+ "EQHE: Se a transação é parte de um hedge de renda variável")
								.tipo("Código")
								.exemplo("FIHE")
								.preenchimento(PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.HEDGE)
								.validadorPrevic(ValidadorPrevic.INSPECIONADO)
								.ordem(50));

	}

	/**
	 * Returns the constant tab identifier. addItensMap reads it through this.getNome(), so it
	 * becomes the aba of every descriptor added there, including those from the two shared section
	 * helpers. An override in a subclass would retag all of them.
	 */
	@Override
	public String getNome() {
		// Returned as a plain literal on every call, with no formatting applied. Editing it
		// changes the tab that every entry written by addItensMap is assigned to. Only ordem 15,
		// 17 and 45–49 are NAO_OBRIGATORIO; the other 38 fields are OBRIGATORIO. The validator
		// setting is chosen separately from preenchimento: ordem 46 and 47 are NAO_OBRIGATORIO but
		// INSPECIONADO, and ordem 40 is OBRIGATORIO with an OBRIGATORIO validator.
		return "ACOESOPCOES";

	}

}
