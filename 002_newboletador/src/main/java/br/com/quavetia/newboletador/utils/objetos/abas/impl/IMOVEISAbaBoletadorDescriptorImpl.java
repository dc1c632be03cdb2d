/*
 * Declares the real-estate ("IMOVEIS") tab of the spreadsheet by filling the caller's map with one
 * field descriptor per column. addItensMap first delegates two shared sections to
 * DadosPlanilhaUtil, then builds each of this tab's fields by chaining setters on an object
 * obtained from factory.getInstance(), and passes it to DadosPlanilhaUtil.addDadosMap. The tab
 * name from getNome and a date string computed once on entry are shared by every descriptor. Each
 * descriptor carries its dotted path, display group, label, description, type text, example value,
 * fill requirement, characteristic category, Previc validation level and an ordem. The tab's own
 * ordem values run from 6 to 45 in call order.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IIMOVEISAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Holds no state: every descriptor is rebuilt on each call to addItensMap, so calling it twice
 * adds the same entries to the map again under the same inputs.
 */
public class IMOVEISAbaBoletadorDescriptorImpl implements IIMOVEISAbaBoletadorDescriptor {

	/**
	 * Writes into resultMap rather than returning a new map, so the caller owns the map and any
	 * entries it held before. The factory is asked for a fresh builder chain per field, and each
	 * chain ends with ordem, or with fixo, before being handed to addDadosMap.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> resultMap, IDadosPlanilhaFactory factory) {

		// Instancia a constantes de nome da aba e data...
		String aba = getNome();
		// Read once, so every date example in this tab (fields 029 and 037) shows the same value,
		// even if the day changes while the method runs.
		String dataStr = DataUtils.getDataAtualFormatada();

		// The two shared sections are added before any tab-specific field, with the same tab name,
		// so the tab's own descriptors start at ordem 6.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(resultMap, factory, aba);
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(resultMap, factory, aba);

		// Field 006 is the first to use fixo(true). In this tab that flag appears with tipo "FIXO"
		// (006, 007, 011 to 016, 044, 045), where the example doubles as the constant the column
		// holds. When adding a field, keep ordem equal to the three-digit prefix of nomeCampo,
		// here 6 and "006", so labels and ordering stay aligned.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id")
						.grupo("Identificação De Instrumento Financeiro").nomeCampo("006 - Tipo de Ativo")
						.descricao("Identifica que ativo é um imovel").tipo("FIXO").exemplo("REAL")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(6).fixo(true));

		// Same group as 006 but validated as OBRIGATORIO instead of INSPECIONADO; this and field
		// 006 are the only fixed fields marked IDENTIFICADOR.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
						.grupo("Identificação De Instrumento Financeiro").nomeCampo("007 - Tabela de Ativos")
						.descricao("Tabela de Ativos").tipo("FIXO").exemplo("TABELA NIVEL 1")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(7).fixo(true));

		// Not fixed: the example "LONG" is only a sample, and the description allows SHORT as
		// well, so the value varies per position.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.shrtLngInd")
						.grupo("Saldo total do ativo informado").nomeCampo("008 - Indicador de Short Long")
						.descricao("Código LONG para posições compradas código SHORT para posições vendidas")
						.tipo("Código").exemplo("LONG").preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(8));

		// Quantity is a free Valor field with example "1"; unlike 012 and 015, it is not flagged
		// fixo even though its description text matches a constant pattern elsewhere.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
						.grupo("Saldo total do ativo informado").nomeCampo("009 - Quantidade Total")
						.descricao("Quantidade Total").tipo("Valor").exemplo("1").preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FIXO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(9));

		// The description holds line breaks ("\n"), so the MRKT and INDC choices appear on
		// separate lines wherever the text is rendered; the field is not fixo because either code
		// is allowed.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.tp.cd")
						.grupo("Detalhes de Preço").nomeCampo("010 - Indicar MRKT")
						.descricao("Indicar obrigatoriamente MRKT ou INDC.\nSe preço é marcado a mercado indicar MRKT.\nSe preço é marcado na curva indicar INDC.").tipo("Código")
						.exemplo("MRKT").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FIXO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(10));

		// Fields 011 to 013 form the price block and are all fixed with OBRIGATORIO validation;
		// 011 and 014 share the label "Moeda" and are told apart only by path, group and ordem.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.ccy")
						.grupo("Detalhes de Preço").nomeCampo("011 - Moeda").descricao("Moeda do Valor").tipo("FIXO")
						.exemplo("BRL").ordem(11).preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FIXO).validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.fixo(true));

		// Both this price value and field 015 are fixed at "1", matching the description "Indicar
		// valor 1".
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.value")
						.grupo("Detalhes de Preço").nomeCampo("012 - Valor").descricao("Indicar valor 1").tipo("FIXO")
						.exemplo("1").ordem(12).preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FIXO).validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.fixo(true));

		// Completes the price block with ordem 13; the fixed example "PARV" is the constant the
		// column holds.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.valTp.valTp")
						.grupo("Detalhes de Preço").nomeCampo("013 - Tipo de Valor")
						.descricao("Código do Tipo do Valor").tipo("FIXO").exemplo("PARV").ordem(13)
						.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FIXO)
						.validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true));

		// Opens the portfolio-currency block (014 to 016). It repeats the currency pattern of 011
		// on the acctBaseCcyAmts.hldgVal path instead of pricDtls.val.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
						.grupo("Valor Financeiro Moeda da Carteira").nomeCampo("014 - Moeda").descricao("Moeda do Valor").tipo("FIXO")
						.exemplo("BRL").ordem(14).preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FIXO).validadorPrevic(ValidadorPrevic.OBRIGATORIO)
						.fixo(true));

		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
						.grupo("Valor Financeiro Moeda da Carteira").nomeCampo("015 - Valor Financeiro Total")
						.descricao("Indicar valor 1").tipo("FIXO")
						.exemplo("1").ordem(15).preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FIXO).validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.fixo(true));

		// The sign is fixed to the text "True" rather than a boolean, since every example in this
		// builder is a String.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
						.grupo("Valor Financeiro Moeda da Carteira").nomeCampo("016 - Sinal").descricao("Indicar True")
						.tipo("FIXO").exemplo("True").ordem(16).preenchimento(PreenchimentoEnum.OBRIGATORIO)
						.caracteristica(CaracteristicaEnum.VALOR_FIXO).validadorPrevic(ValidadorPrevic.INSPECIONADO)
						.fixo(true));

		// From here on every path sits under splmtryData.envlp.balForSubAcctBrData.realStatePrtfl,
		// the property-specific supplement; fields 017 to 024 describe the property's name and
		// address.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.nmAndAdr.nm")
				.grupo("Dados do Imóvel").nomeCampo("017 - Nome comercial")
				.descricao("Nome comercial da propriedade ou nome pelo qual é conhecida.").tipo("Descrição")
				.exemplo("Os Bandeirantes").preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(17));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.nmAndAdr.adr.strtNm")
				.grupo("Dados do Imóvel").nomeCampo("018 - Logradouro")
				.descricao("Logradouro onde a propriedade está localizada.").tipo("Descrição")
				.exemplo("Av. Brig. Faria Lima").preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.ENDERECO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(18));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.nmAndAdr.adr.bldgNb")
				.grupo("Dados do Imóvel").nomeCampo("019 - Número").descricao("Número da propriedade.")
				.tipo("Código").exemplo("2179").preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.ENDERECO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(19));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.nmAndAdr.adr.flr")
				.grupo("Dados do Imóvel").nomeCampo("020 - Complementares")
				.descricao("Dados complementares ao logradouro que determinem a exata localização do imóvel (bloco; sala; andar).")
				.tipo("Descrição").exemplo("12")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.ENDERECO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(20));

		// The CEP example keeps its hyphen ("04534-000") and its type is the text "CEP" rather
		// than Código, so any consumer keyed on tipo sees a distinct value here.
		DadosPlanilhaUtil.addDadosMap(resultMap,
				factory.getInstance().aba(aba)
						.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.nmAndAdr.adr.pstCd")
						.grupo("Dados do Imóvel").nomeCampo("021 - CEP")
						.descricao("CEP").tipo("CEP").exemplo("04534-000")
						.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.ENDERECO)
						.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(21));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.nmAndAdr.adr.twnNm")
				.grupo("Dados do Imóvel").nomeCampo("022 - Cidade")
				.descricao("Cidade onde se localiza o logradouro.").tipo("Descrição").exemplo("São Paulo")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.ENDERECO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(22));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.nmAndAdr.adr.ctrySubDvsn")
				.grupo("Dados do Imóvel").nomeCampo("023 - UF")
				.descricao("Código da Unidade Federativa (UF) onde se localiza o imóvel.").tipo("Código").exemplo("SP")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.ENDERECO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(23));

		// The label says country and the example is "BR", while the description text repeats the
		// CEP wording; only the path, label and example identify this as the country column.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.nmAndAdr.adr.ctry")
				.grupo("Dados do Imóvel").nomeCampo("024 - Pais")
				.descricao("Código de Endereçamento Postal (CEP) onde se localiza o imóvel.").tipo("Código")
				.exemplo("BR").preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.ENDERECO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(24));

		// Participation is a percentage, so the example "100" means the fund owns the whole
		// property.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.fundPartProperty")
				.grupo("Participação do fundo no imóvel.").nomeCampo("025 - Participação")
				.descricao("Participação em percentual do fundo na propriedade do imóvel.").tipo("Valor")
				.exemplo("100").preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PARTICIPACAO).validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(25));

		// Fields 017 to 026, plus 038, 041 and 042, are OBRIGATORIO; 027 to 037 and the other
		// fields from 039 onward are NAO_OBRIGATORIO, except 045.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.bookVal")
				.grupo("Valor Contábil do imóvel").nomeCampo("026 - Valor Contabil do Imovel")
				.descricao("Valor Contabil do Imovel").tipo("Valor").exemplo("100000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(26));

		// The description lists the allowed codes with their meanings separated by semicolons on
		// one line, unlike 038 and 041, which use line breaks.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.ratBookVal.code")
				.grupo("Justificativa para o valor contábil do imóvel.").nomeCampo("027 - Depreciation")
				.descricao("NONE: None; DEPR: Depreciation; REPA: Repairs; REVA: Revaluation; FVPP: FVP; OTHR: Others").tipo("Código")
				.exemplo("DEPR").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.DEPRECIACAO).validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(27));

		// Fields 028 to 033 share the "Informações de avaliações" group and the
		// AVALIACAO_DO_IMOVEL category, all optional to fill.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.valtInf.ttlValAmt")
				.grupo("Informações de avaliações").nomeCampo("028 - Valor da última avaliação do imóvel.")
				.descricao("Valor da última avaliação do imóvel.").tipo("Valor").exemplo("98000")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.AVALIACAO_DO_IMOVEL)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(28));

		// Uses dataStr as its example, so the sample shows the current date formatted by DataUtils
		// rather than a literal.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.valtInf.valDate")
				.grupo("Informações de avaliações").nomeCampo("029 - Data da avaliação")
				.descricao("Data da realização da última avaliação do imóvel.").tipo("Data")
				.exemplo(dataStr).preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.AVALIACAO_DO_IMOVEL).validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(29));

		// The allowed codes are embedded in tipo ("CORP (PJ) ou INDV (PF)") instead of the
		// description, so the type text here is longer than the usual single word.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.valtInf.evaTp.cd")
				.grupo("Informações de avaliações").nomeCampo("030 - Tipo de avaliador")
				.descricao("Informar o tipo de avaliador do imóvel.").tipo("Código:  CORP (PJ) ou INDV (PF)").exemplo("CORP")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.AVALIACAO_DO_IMOVEL)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(30));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.valtInf.id")
				.grupo("Informações de avaliações").nomeCampo("031 - Avaliador")
				.descricao("Informar o CNPJ / CPF do avaliador conforme identificado no campo \"Tipo de Avaliador\".").tipo("CNPJ")
				.exemplo("32569724000145").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.AVALIACAO_DO_IMOVEL)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(31));

		// Fields 032 and 033 are the only appraisal entries with OPCIONAL validation; the others
		// in the group use INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.valtInf.prtry.id")
				.grupo("Informações de avaliações").nomeCampo("032 - CNPJ ou CPF do Avaliador")
				.descricao("Neste campo pode ser informado o CNPJ ou CPF").tipo("Código").exemplo("CNPJ")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.AVALIACAO_DO_IMOVEL)
				.validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(32));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.valtInf.prtry.issr")
				.grupo("Informações de avaliações").nomeCampo("033 - Emissor do CNPJ / CPF")
				.descricao("Emissor do CNPJ / CPF").tipo("Descrição")
				.exemplo("Receita Federal do Brasil").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.AVALIACAO_DO_IMOVEL).validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(33));

		// Fields 034 and 035 share the ALUGUEL category and describe the lease; both are optional
		// to fill.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.lease.tp.cd")
				.grupo("Dados da locação").nomeCampo("034 - Contratado")
				.descricao("Contratado").tipo("Código").exemplo("AGRD")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.ALUGUEL)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(34));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.lease.amt")
				.grupo("Dados da locação").nomeCampo("035 - Valor da locação")
				.descricao("Valor da locação acordado até o final do contrato.").tipo("Valor").exemplo("4500")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.ALUGUEL)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(35));

		// Boolean-style fields (036, 039) state the accepted values in tipo as "Sim(True) Não
		// (False)" and use "True" as the example text.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.rpOptnInd")
				.grupo("Dados da Recompra").nomeCampo("036 - Opção de recompra.")
				.descricao("Identificar se o imóvel tem opção de recompra.").tipo("Sim(True) Não (False)")
				.exemplo("True").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.RECOMPRA).validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(36));

		// Depends on 036: the description asks for this date only when the buyback indicator is
		// set, but no rule here enforces that link. The example again uses dataStr.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.rpOptnDt")
				.grupo("Dados da Recompra").nomeCampo("037 - Recompra")
				.descricao("Caso o campo \"Indicador de opção de recompra\" seja preenchido com \"S\", preencher a data da referida recompra.")
				.tipo("Data").exemplo(dataStr)
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.RECOMPRA)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(37));

		// One of three coded fields (027, 038, 041) whose description lists every allowed code
		// with its meaning; the example "COMM" must be one of those codes.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.propTp.cd")
				.grupo("Tipo do Imovel").nomeCampo("038 - Proposito")
				.descricao("INDU: Industrial;\nCOMM: Commercial;\nSTOR: Store;\nMALL : Mall;\nHOSP: Hospital;\nHOTE : Hotel;\nTHPA :Theme Park;\nRURA: Rural;\nRESI: Residential;\nLOTT: Lot;\nOTHR: Others")
				.tipo("Código").exemplo("COMM")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PROPOSITO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(38));

		// Fields 039 and 040 form the legal-dispute pair under the JURIDICO category, with 040
		// holding the free-text reason.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.lgObjtInd")
				.grupo("Questionamento jurídico").nomeCampo("039 - Questionamento jurídico")
				.descricao("Identificar se há questionamento jurídico ao referido imóvel.")
				.tipo("Sim(True) Não (False)").exemplo("True")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.JURIDICO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(39));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.lgObjtRsn.desc")
				.grupo("Questionamento jurídico").nomeCampo("040 - Questionamento")
				.descricao("Questionamento").tipo("Descrição").exemplo("Nenhum")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.JURIDICO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(40));

		// Usage type and the registration number in 042 share the REGISTRO category and both sit
		// under the useTp path, though they are placed in different groups.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.useTp.cd")
				.grupo("Tipo de Uso").nomeCampo("041 - Tipo de Uso")
				.descricao("ENTE: Enterprise\nREIN: Rent and Income\nREFD: Real Estate Fund\nOWUS: Own Use\nOTHR: Others")
				.tipo("Código").exemplo("ENTE")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.REGISTRO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(41));

		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.useTp.regnNb")
				.grupo("Matricula").nomeCampo("042 - Registration Number")
				.descricao("Registration Number").tipo("Código").exemplo("3467254912")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.REGISTRO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(42));

		// Enterprise fields 043 to 045 share the EMPREENDIMENTO category; 043 holds the CNPJ
		// itself, while 044 and 045 fix its type and issuer.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.enterprise.id")
				.grupo("Dados do empreendimento")
				.nomeCampo("043 - Participações em empreendimentos")
				.descricao("Este campo deverá ser utilizado pelas entidades que possuem participações em empreendimentos (shoppings center) ou que possuem a totalidade de um imóvel, por exemplo, um edifício comercial.")
				.tipo("CNPJ").exemplo("32569724000145")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.EMPREENDIMENTO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(43));

		// Fixed to "CNPJ", so the enterprise identifier in 043 is always labelled as a CNPJ in
		// this tab.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.enterprise.prtry.id")
				.grupo("Dados do empreendimento").nomeCampo("044 - Tipo de Valor").descricao("Tipo de Valor")
				.tipo("FIXO").exemplo("CNPJ").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.EMPREENDIMENTO).validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(44).fixo(true));

		// Last field of the tab (ordem 45). Unlike its neighbours, it combines OBRIGATORIO filling
		// with OPCIONAL validation.
		DadosPlanilhaUtil.addDadosMap(resultMap, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.realStatePrtfl.enterprise.prtry.issr")
				.grupo("Dados do empreendimento").nomeCampo("045 - Emissor do CNPJ / CPF")
				.descricao("Emissor do CNPJ / CPF").tipo("FIXO").exemplo("Receita Federal do Brasil")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.EMPREENDIMENTO)
				.validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(45).fixo(true));

	}

	/**
	 * Supplies the tab name used as aba for every descriptor and both shared sections; changing
	 * this string renames all of them at once.
	 */
	@Override
	public String getNome() {
		return "IMOVEIS";
	}

}
