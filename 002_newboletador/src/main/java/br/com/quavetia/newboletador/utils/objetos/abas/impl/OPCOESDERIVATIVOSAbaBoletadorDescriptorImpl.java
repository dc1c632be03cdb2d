/*
 * Registers the field descriptors for the "OPCOESDERIVATIVOS" spreadsheet tab (option derivatives)
 * into a map that the caller supplies and that this code only adds to. addItensMap resolves the
 * tab name and today's formatted date once. It then adds the custody and activity-indicator
 * sections through DadosPlanilhaUtil helpers. After that it builds one descriptor per field,
 * numbered 006 to 046 in ascending ordem, each through a fresh factory builder passed to
 * DadosPlanilhaUtil.addDadosMap. getNome supplies the tab label that tags every entry, so renaming
 * it moves all of this tab's fields together.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IOPCOESDERIVATIVOSAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Holds no fields, so one instance can build the map any number of times; each call adds the same
 * set of descriptors apart from the date-based example.
 */
public class OPCOESDERIVATIVOSAbaBoletadorDescriptorImpl
	implements
		IOPCOESDERIVATIVOSAbaBoletadorDescriptor {

	/**
	 * Mutates itemBalancete in place and returns nothing. The two section helpers run first, then
	 * fields 006 to 046 in order. Several paths repeat with different ordem values: othrId.id at
	 * 7, 10 and 12; othrId.tp.prtry at 11 and 13; and each pricDtls path at two orders. Here those
	 * entries differ only by ordem and their labels, so changing an ordem can make two entries
	 * collide or swap.
	 */
	@Override
	public void addItensMap(
			Map<IAbaPathOrdem, IDadosPlanilha> itemBalancete,
			IDadosPlanilhaFactory factory) {

		// Read once so that the helper sections and every descriptor below carry exactly the same
		// tab name returned by getNome.
		final String aba = getNome();
		// Computed on every call and used only as the example for field 020. The example maturity
		// date therefore reflects the day the map is built, not a fixed value.
		final String dataStr = DataUtils
				.getDataAtualFormatada();

		// Shared custody-section builder, given the same map, factory and tab name, so its entries
		// sit in the same map as this tab's own fields.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(itemBalancete, factory, aba);

		// Shared activity-indicator section, added before the instrument identification fields
		// that start at ordem 6.
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(itemBalancete, factory, aba);

		// Identificacao De Instrumento Financeiro
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance().aba(aba)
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

		// Reads the same path as field 010 and field 012 (othrId.id). These three entries differ
		// only in ordem, label, example and the fixo flag set on 010.
		DadosPlanilhaUtil.addDadosMap(
				itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("007 - Código para identificação")
						.descricao(
								"Código para identificação do tipo de Ativo, conforme cadastro no ambiente de negociação.")
						.tipo("Código").exemplo("DOL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(7));

		// Option series suffix (sfx) under the same othrId block as field 007. It is filled in,
		// not fixed, hence no fixo flag.
		DadosPlanilhaUtil.addDadosMap(
				itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.sfx")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("008 - Serie da Opção")
						.descricao(
								"Serie da Opção conforme cadastro no ambiente de negociação")
						.tipo("Código").exemplo("JN13")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(8));

		// Validated as OBRIGATORIO by PREVIC rather than INSPECIONADO, unlike the identifier
		// fields around it. The value is expected to be an ISO 10383 market identifier code, such
		// as BVMF.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.cd")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("009 - Código MIC")
						.descricao("Preencher com Código MIC conforme ISO 10383")
						.tipo("Código").exemplo("BVMF")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(9));

		// Marked fixo(true) with the constant example OPTN. It flags the entry as an options
		// operation even though it shares the othrId.id path with the user-filled fields 007 and
		// 012.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("010 - Tipo de Ativo")
						.descricao("Identifica que operação é de opções")
						.tipo("FIXO").exemplo("OPTN")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(10).fixo(true)

				);

		// Fixed table label "TABELA NIVEL 1" on path tp.prtry. Field 013 reuses this path for
		// "TABELA NIVEL 2", and the two are told apart only by ordem 11 and 13.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("011 - Tabela de Ativos")
						.descricao("Tabela de Ativos")
						.tipo("FIXO").exemplo("TABELA NIVEL 1")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(11).fixo(true));

		// Third descriptor on othrId.id, with example DERI. Unlike 010 it is not fixed, so the
		// value is expected to be supplied.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("012 - Identificar o ativo")
						.descricao("Identificar o ativo")
						.tipo("Código").exemplo("DERI")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(12));

		// Second fixed tp.prtry entry, the level-2 table id paired with field 011's level-1 label.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
						.grupo("Identificação De Instrumento Financeiro")
						.nomeCampo("013 - Id de tipo")
						.descricao("Id de tipo")
						.tipo("FIXO").exemplo("TABELA NIVEL 2")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(13).fixo(true));

		// Atributos dos Ativos
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("014 - Mercado")
						.descricao(
								"Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)")
						.tipo("Código").exemplo("EXCH")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(14));

		// Uses the same ISO 10383 MIC convention as field 009, but under the place-of-listing
		// identifier path instead of the instrument's other-id type. Its characteristic is
		// LOCAL_DE_NEGOCIACAO rather than IDENTIFICADOR.
		DadosPlanilhaUtil.addDadosMap(
				itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("015 - Código MIC")
						.descricao(
								"Preencher com Código MIC conforme ISO 10383.")
						.tipo("Código").exemplo("BVMF")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(15));

		// The only field in the assets-attributes group marked NAO_OBRIGATORIO with an OPCIONAL
		// validator. It may be left empty, unlike its mandatory neighbours.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
						.grupo("Atributos dos Ativos")
						.nomeCampo("016 - Código CFI")
						.descricao(
								"Preencher com código CFI do swap, se houver.")
						.tipo("Código").exemplo("OCASPS")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.CFI)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(16));

		// Exercise style: AMER means the option can be exercised before expiry and EURO only at
		// expiry. Field 018 uses the same label text but a different path (optnTp) for call/put.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.optnStyle.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("017 - Tipo de Opção")
						.descricao(
								"Código: AMER (Americana) ou EURO (Europeia)")
						.tipo("Código").exemplo("AMER")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.TIPO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(17));

		// Call/put indicator on optnTp.cd. Its label matches field 017, so the path and ordem are
		// what distinguish the two rows.
		DadosPlanilhaUtil.addDadosMap(
				itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.optnTp.cd")
						.grupo("Atributos dos Ativos")
						.nomeCampo("018 - Tipo de Opção")
						.descricao(
								"Indica se é uma opção de compra (call), ou de venda (put) Esta subseção será obrigatória para Opções")
						.tipo("Código").exemplo("CALL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.TIPO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(18));

		// Fixed currency BRL for the asset's denomination. Fields 022, 033, 037 and 038 fix the
		// same currency for their respective amounts.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
						.grupo("Atributos dos Ativos").nomeCampo("019 - Moeda")
						.descricao("Moeda do Ativo")
						.tipo("FIXO").exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(19).fixo(true));

		// The only descriptor whose example is computed at run time, using dataStr from DataUtils.
		// Every other example is a literal.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
						.grupo("Atributos dos Ativos")
						.nomeCampo("020 - Data de Vencimento")
						.descricao("Data de Vencimento").tipo("Data")
						.exemplo(dataStr).preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VENCIMENTO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(20));

		// Value type for the strike price, example PARV. Together with 022 and 023 it makes up the
		// strike-price block under strkPric.
		DadosPlanilhaUtil.addDadosMap(
				itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.strkPric.tp.valTp")
						.grupo("Atributos dos Ativos")
						.nomeCampo("021 - Preço Da Operação")
						.descricao("Preço Da Operação").tipo("Código")
						.exemplo("PARV").preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(21));

		// Currency of the strike amount, fixed BRL. It applies to the value in field 023.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.strkPric.val.amt.ccy")
						.grupo("Atributos dos Ativos").nomeCampo("022 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO").exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(22).fixo(true));

		// Strike price per unit. The example "7,9" uses a comma as the decimal separator, in the
		// spreadsheet's own number format.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.strkPric.val.amt.value")
						.grupo("Atributos dos Ativos")
						.nomeCampo("023 - Valor financeiro")
						.descricao(
								"Preço unitário de exercicio na data de vencimento.")
						.tipo("Valor").exemplo("7,9")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.VALOR_DE_EXERCICIO_DA_OPCAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(23));

		// ISIN of the underlying asset of the option, kept separate from field 006, which is the
		// option's own ISIN.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin")
						.grupo("Atributos dos Ativos")
						.nomeCampo("024 - ISIN do ativo objeto")
						.descricao("Código ISIN do ativo objeto da opção.")
						.tipo("ISIN").exemplo("BROGXPXXXOR3")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.ISIN_ATIVO_OBJETO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(24));

		// Position direction, LONG for bought and SHOR for sold. It opens the aggregate balance
		// group together with field 026.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba).path("/balForSubAcct.aggtBal.shrtLngInd")
						.grupo("Saldo total do ativo informado")
						.nomeCampo("025 - Indicador de Short Long")
						.descricao("LONG (Comprado) SHOR (vendido)")
						.tipo("Código").exemplo("LONG")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(
								CaracteristicaEnum.CLASSE_DE_OPERACAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(25));

		// Total quantity held, read from the nested qty.qty.qty.unit path. The example 20000000 is
		// a plain integer with no separators.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba).path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
						.grupo("Saldo total do ativo informado")
						.nomeCampo("026 - Quantidade Total")
						.descricao(
								"Quantidade Total da ação em questão na posição. Verificar a coluna \"Quantidade\" no Relatório Carteira Diária")
						.tipo("Valor").exemplo("20000000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.QUANTIDADE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(26));

		// Instituição Intermediária

		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance().aba(aba)
						.path("/balForSubAcct.sfkpgPlc.prtry.tp.id")
						.grupo("Instituição Intermediária")
						.nomeCampo("027 - CNPJ")
						.descricao("CNPJ")
						.tipo("FIXO").exemplo("CNPJ")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.INTERMEDIARIA)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(27).fixo(true));

		// Fixed issuer label for the CNPJ id type declared in field 027. Both are optional, so the
		// intermediary block may be omitted.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.sfkpgPlc.prtry.tp.issr")
						.grupo("Instituição Intermediária")

						.nomeCampo("028 - Emissor")

						.descricao("Emissor")
						.tipo("FIXO")
						.exemplo("Receita Federal do Brasil")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.INTERMEDIARIA)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(28).fixo(true));

		// Broker CNPJ value. It is optional, and its type is CNPJ rather than FIXO because it is
		// filled in per position.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba).path("/balForSubAcct.sfkpgPlc.prtry.id")
						.grupo("Instituição Intermediária")
						.nomeCampo("029 - CNPJ da corretora")
						.descricao("Preencher com CNPJ da corretora")
						.tipo("CNPJ").exemplo("123456789123456")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.INTERMEDIARIA)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(29));

		// Detalhes De Preço

		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.value")
						.grupo("Detalhes De Preço")
						.nomeCampo("030 - Precificação")
						.descricao(
								"PU Posição - É o valor que está sendo contabilizado no Fundo/Carteira na \"Data Posição\".")
						.tipo("Valor").exemplo("50")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(30));

		// Shares the valTp.valTp path with field 035, so both rows map to the same element with
		// ordem 31 and 35.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba).path("/balForSubAcct.pricDtls.valTp.valTp")
						.grupo("Detalhes De Preço")
						.nomeCampo("031 - Precificação")
						.descricao("Tipo de Valor")
						.tipo("Código").exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(31));

		// Pricing method on tp.cd: MRKT when the price is marked to market, INDC when it is marked
		// on the curve. Field 036 reuses this path with the OFFR/BIDE codes.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba).path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes De Preço")
						.nomeCampo("032 - Precificação")
						.descricao(
								"Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT.Se preço é marcado na curva indicar INDC.")
						.tipo("Código").exemplo("MRKT")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(32));

		// Fixed BRL currency for the price amount. It shares its path with field 037.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.ccy")
						.grupo("Detalhes De Preço")
						.nomeCampo("033 - Precificação")
						.descricao("Moeda do Valor")
						.tipo("FIXO").exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(33).fixo(true));

		// Same path as field 030 (pricDtls.val.amt.value), but here it holds the financial value
		// computed as quantity times option price. For example, 100 contracts at 0.40 give 40.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.value")
						.grupo("Detalhes De Preço")
						.nomeCampo("034 - Valor")
						.descricao(
								"Valor Financeiro = Quantidade x Preço da Opção")
						.tipo("Valor").exemplo("40")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(34));

		// Second entry on valTp.valTp, paired with field 031. It is mandatory with example PARV.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba).path("/balForSubAcct.pricDtls.valTp.valTp")
						.grupo("Detalhes De Preço")
						.nomeCampo("035 - FIXO")
						.descricao("Tipo de Valor")
						.tipo("Código").exemplo("PARV")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(35));

		// Second entry on tp.cd: OFFR for a bought position and BIDE for a sold one, paired with
		// field 032's MRKT/INDC codes.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba).path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes De Preço")
						.nomeCampo("036 - Tipo de Opção")
						.descricao(
								"Indicar: OFFR (comprado) ou BIDE (vendido) Se preço é marcado na curva indicar INDC.")
						.tipo("Código").exemplo("OFFR")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(36));

		// Last descriptor in the price-details group; the BRL currency for field 034's value.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()

						.aba(aba)
						.path("/balForSubAcct.pricDtls.val.amt.ccy")
						.grupo("Detalhes De Preço").nomeCampo("037 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO").exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PRECO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(37).fixo(true));

		// Valor Financeiro Moeda da Carteira

		DadosPlanilhaUtil.addDadosMap(
				itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("038 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FIXO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.ordem(38).fixo(true));

		// Total holding value in the portfolio currency. Its sign is carried separately in field
		// 040 as a True/False flag.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("039 - Valor Financeiro Total")
						.descricao(
								"Valor de Mercado (Igual ao valor do Notional)")
						.tipo("Valor")
						.exemplo("112400000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(39));

		// Logical sign of field 039's amount: True for positive, False for negative.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("040 - Sinal")
						.descricao("Positivo(True) Negativo (False)")
						.tipo("Logico")
						.exemplo("True")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(40));

		// Opens the unrealised gain/loss block (urlsdGnLoss). All three of its fields, 041 to 043,
		// are NAO_OBRIGATORIO and have the PROVISAO characteristic.
		DadosPlanilhaUtil.addDadosMap(
				itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.ccy")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("041 - Moeda")
						.descricao("Moeda do Valor")
						.tipo("FIXO")
						.exemplo("BRL")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PROVISAO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(41).fixo(true));

		// May be left empty under preenchimento, yet its PREVIC validator is INSPECIONADO rather
		// than OPCIONAL. The validator setting therefore does not follow the fill rule.
		DadosPlanilhaUtil.addDadosMap(
				itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.value")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("042 - Provisão de crédito em valor financeiro")
						.descricao("GanhosEPerdasNãoRealizados")
						.tipo("Valor")
						.exemplo("10")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PROVISAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(42));

		// Sign flag of the unrealised amount in field 042, written as True/False in the same way
		// as field 040.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.sgn")
						.grupo("Valor Financeiro Moeda da Carteira")
						.nomeCampo("043 - NãoRealizados")
						.descricao("GanhosEPerdasNãoRealizados")
						.tipo("Sim (True) Não (False)")
						.exemplo("False")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.PROVISAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(43));

		// Impostos
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
						.grupo("Impostos")
						.nomeCampo("044 - Indicador do Imposto")
						.descricao(
								"Subseção para indicar impostos, se houver.")
						.tipo("Código").exemplo("DIRT")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IMPOSTO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(44));

		// Tax amount, read from the faceAmt path under addtlBalBrkdwn. It is paired with the tax
		// type code in field 044, and both are optional.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
						.grupo("Impostos")
						.nomeCampo("045 - Valor do Imposto")
						.descricao(
								"Subseção para indicar impostos, se houver o valor de impostor.")
						.tipo("Valor")
						.exemplo("50")
						.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.IMPOSTO)
						.validadorPrevic(ValidadorPrevic.OPCIONAL)
						.ordem(45));

		// Last descriptor, ordem 46, in its own "Tipo de Hedge" group. The three description
		// literals are concatenated into one string listing the NOHE, FIHE and EQHE codes; the
		// field is mandatory and inspected.
		DadosPlanilhaUtil.addDadosMap(itemBalancete,
				factory.getInstance()
						.aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.hedgTp.cd")
						.grupo("Tipo de Hedge")
						.nomeCampo("046 - Tipo de Hedge")
						.descricao(
								"NOHE: Se a transação não é parte de um hedge "
										+ "FIHE: Se a transação é parte de um hedge de renda fixa  "
										+ "EQHE: Se a transação é parte de um hedge de renda variável")
						.tipo("Código")
						.exemplo("FIHE")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.HEDGE)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.ordem(46));

	}

	/**
	 * Supplies the tab label used by addItensMap for every descriptor and for both helper
	 * sections. It must stay in step with whatever identifies this tab elsewhere in the
	 * application.
	 */
	@Override
	public String getNome() {
		return "OPCOESDERIVATIVOS";
	}
}
