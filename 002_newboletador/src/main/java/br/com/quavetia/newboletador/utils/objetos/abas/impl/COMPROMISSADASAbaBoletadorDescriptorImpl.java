/*
 * Describes the COMPROMISSADAS spreadsheet tab as a list of field definitions and writes them into
 * a map supplied by the caller. addItensMap first hands two shared sections to DadosPlanilhaUtil.
 * It then configures one entry per field on an object obtained from the factory, setting tab,
 * document path, group, label, description, type, example, fill rule, characteristic, validator
 * and order, and passes it to DadosPlanilhaUtil.addDadosMap. getNome supplies the tab name stamped
 * on every entry. The class holds no state, so each call rebuilds the definitions and all results
 * live in the caller's map.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ICOMPROMISSADASAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Has no fields, so one instance can be reused; what it produces depends only on the factory, the
 * helpers and the current date used for two examples.
 */
public class COMPROMISSADASAbaBoletadorDescriptorImpl
		implements ICOMPROMISSADASAbaBoletadorDescriptor {

	@Override
	public String getNome() {
		// This name is attached to every entry through aba(...) and is also passed to both shared
		// section helpers, so changing it renames the whole tab's output.
		return "COMPROMISSADAS";
	}

	/**
	 * Mutates collector in place and returns nothing. pathOrdemFactory.getInstance() is called
	 * again for each field before the chained setters configure it.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> collector, IDadosPlanilhaFactory pathOrdemFactory) {
		// Read once so the section helpers and every field entry carry the same tab name.
		String aba = getNome();
		// Computed once per call and used only as the example of the two date fields, orders 18
		// and 19. Those examples therefore follow the day the map is built, in whatever format
		// DataUtils produces.
		String dataAtual = DataUtils.getDataAtualFormatada();
		// The two shared sections are added before the tab-specific fields. The orders set below
		// begin at 6, and each label's numeric prefix equals its ordem, e.g. "006 - ISIN" with
		// ordem(6); keep the two in step when inserting a field.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(collector, pathOrdemFactory, aba);
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(collector, pathOrdemFactory, aba);
		// ISIN of the operation itself. Entries from order 28 onward describe the underlying asset
		// under a separate undrlygFinInstrmId path.
		DadosPlanilhaUtil.addDadosMap(collector, pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.isin")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("006 - ISIN")
				.descricao("ISIN do Ativo")
				.tipo("ISIN")
				.exemplo("BRBVMFACNOR3")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(6));

		// Path finInstrmId.othrId.id is reused by orders 7, 9, 11 and 13, and othrId.tp.prtry by
		// 8, 10, 12 and 14. The same elements therefore carry four successive id/table-name pairs
		// that differ only in ordem and descriptive fields. fixo(true) is set on exactly the
		// entries whose tipo is "FIXO", this one included.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("007 - Tabela Identificação de Ativos da ANBIMA - NIVEL 1 – IDENTIFICAÇÃO DO PRODUTO")
				.descricao("Identifica que operação a ser identificada é um compromisso")
				.tipo("FIXO")
				.exemplo("REPO")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(7).fixo(true));

		// Table name paired with the id at order 7. Its validator is OBRIGATORIO, whereas the
		// other table-name halves in this group use INSPECIONADO or OPCIONAL.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("008 - Tabela de Ativos")
				.descricao("Tabela de Ativos")
				.tipo("FIXO")
				.exemplo("TABELA NIVEL 1")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(8).fixo(true));

		// Second pair, orders 9 and 10, identifies the collateral asset. The id changes per
		// operation, so it has no fixo flag, while its table-name half at 10 does.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("009 - Identificação do Lastro - Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
				.descricao("Identificar ativo lastro da operação compromissada")
				.tipo("Código")
				.exemplo("CORP")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(9));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("010 - Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
				.descricao("Tabela Identificação de Ativos da ANBIMA - NIVEL 2 – IDENTIFICAÇÃO DO LASTRO")
				.tipo("FIXO")
				.exemplo("TABELA NIVEL 2")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(10).fixo(true));
		// Third pair, orders 11 and 12, tells buy from sell operations apart using the two codes
		// named in the description.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("011 - Código da Tabela Identificação de Ativos da ANBIMA - NIVEL 3")
				.descricao("Identificar que operação a ser informada é uma operação compromissada de compra (REAM) ou uma operação compromissada de venda (RERA)")
				.tipo("Código")
				.exemplo("REAM")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(11));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("012 - Código da Tabela Identificação de Ativos da ANBIMA - NIVEL 3")
				.descricao("Código da Tabela Identificação de Ativos da ANBIMA - NIVEL 3")
				.tipo("FIXO")
				.exemplo("TABELA NIVEL 3")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(12).fixo(true));
		// Fourth pair, orders 13 and 14, is the only optional identifier pair: fill rule
		// NAO_OBRIGATORIO with validator OPCIONAL on both halves. The table-name half is still
		// fixed.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("013 - CODIGOINTERNO")
				.descricao("Código Interno do Ativo na Instituição")
				.tipo("Código")
				.exemplo("123456")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(13));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("014 - CODIGOINTERNO")
				.descricao("CODIGOINTERNO")
				.tipo("FIXO")
				.exemplo("CódigoINTERNO")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(14).fixo(true));

		// Listing-place fields 015 and 016 share characteristic LOCAL_DE_NEGOCIACAO and both use
		// validator OBRIGATORIO.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
				.grupo("Atributos dos Ativos")
				.nomeCampo("015 - Código MIC")
				.descricao("Preencher com Código MIC conforme ISO 10383")
				.tipo("Código")
				.exemplo("SELC")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(15));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
				.grupo("Atributos dos Ativos")
				.nomeCampo("016 - Mercado")
				.descricao("Indicar OTCO (Balção) ou EXCH (Mercado Formal)")
				.tipo("Código")
				.exemplo("OTCO")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(16));
		// Currency appears at orders 17, 26, 34 and 37 under different paths, each fixed with
		// example BRL; changing the currency means editing all four.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
				.grupo("Atributos dos Ativos")
				.nomeCampo("017 - Moeda")
				.descricao("Moeda do Valor")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(17).fixo(true));
		// Maturity date; its example, like the issue date's below, is dataAtual rather than a
		// literal.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
				.grupo("Atributos dos Ativos")
				.nomeCampo("018 - Data De Vencimento")
				.descricao("Data do vencimento do compromisso")
				.tipo("Data")
				.exemplo(dataAtual)
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VENCIMENTO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(18));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.isseDt")
				.grupo("Atributos dos Ativos")
				.nomeCampo("019 - Data da Emissão do Ativo")
				.descricao("Data da operação do compromisso")
				.tipo("Data")
				.exemplo(dataAtual)
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.EMISSAO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(19));
		// Per the descriptions, rate 020 applies to fixed-rate operations and indexer basis 021 to
		// floating ones; only 021 has fill rule NAO_OBRIGATORIO.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.intrstRate")
				.grupo("Atributos dos Ativos")
				.nomeCampo("020 - Cupom - Taxa de compra negociada.")
				.descricao("Taxa da Operação Compromissada (quando pré fixada).")
				.tipo("Valor")
				.exemplo("1")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.JUROS_E_CUPOM)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(20));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.indxRateBsis")
				.grupo("Atributos dos Ativos")
				.nomeCampo("021 - BaseDaTaxaDeIndexação")
				.descricao("Se operação for pós fixada, indicar indexador da operação. No caso de operações compromissadas pré fixadas, este campo não será preenchido.")
				.tipo("Valor")
				.exemplo("100")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_DO_INDEXADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(21));
		// Orders 22 to 24 describe the indexer source under cpnAttchdNb.lng: an id, a fixed scheme
		// name and the issuer, all with characteristic FONTE.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.id")
				.grupo("Atributos dos Ativos")
				.nomeCampo("022 - Identificação")
				.descricao("Identificação")
				.tipo("Código")
				.exemplo("DI1")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.FONTE)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(22));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.schmeNm")
				.grupo("Atributos dos Ativos")
				.nomeCampo("023 - Nome da Identificação")
				.descricao("Nome da Identificação")
				.tipo("FIXO")
				.exemplo("Tabela BDI")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.FONTE)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(23).fixo(true));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.issr")
				.grupo("Atributos dos Ativos")
				.nomeCampo("024 - Emissor do Indexador")
				.descricao("Emissor do Indexador")
				.tipo("Código")
				.exemplo("BVMF")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.FONTE)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(24));
		// Orders 25 to 27 form the maturity price under convsPric. Value type and currency are
		// fixed, so only the amount at 27 is supplied per operation.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.convsPric.tp.valTp")
				.grupo("Atributos dos Ativos")
				.nomeCampo("025 - Fixo")
				.descricao("Tipo de Valor")
				.tipo("FIXO")
				.exemplo("PARV")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VENCIMENTO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(25).fixo(true));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.ccy")
				.grupo("Atributos dos Ativos")
				.nomeCampo("026 - Moeda")
				.descricao("Moeda do Valor")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VENCIMENTO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(26).fixo(true));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.value")
				.grupo("Atributos dos Ativos")
				.nomeCampo("027 - Valor financeiro")
				.descricao("PU Vencimento - preencher somente para operações compromissadas pré fixadas.")
				.tipo("Valor")
				.exemplo("55")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VENCIMENTO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(27));

		// Paths now move to undrlygFinInstrmId: the underlying ISIN, then the CNPJ at 29 paired
		// with its fixed code type at 30.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin")
				.grupo("Atributos dos Ativos")
				.nomeCampo("028 - ISIN")
				.descricao("Código ISIN do ativo objeto conforme ISO 6166")
				.tipo("ISIN")
				.exemplo("BRABCDLF1QS2")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.ISIN_ATIVO_OBJETO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(28));

		// The example is a 14-digit unformatted number, matching the description's requirement of
		// no formatting.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.id")
				.grupo("Atributos dos Ativos")
				.nomeCampo("029 - Número do CNPJ do Lastro da Operação Compromissada")
				.descricao("Número do CNPJ da empresa  - Número inteiro sem formatação")
				.tipo("CNPJ")
				.exemplo("30000001000133")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.EMISSAO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(29));
		// Fixed code-type half of the underlying identifier; both its description and its example
		// are CNPJ.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.othrId.tp.cd")
				.grupo("Atributos dos Ativos")
				.nomeCampo("030 - Tipo de Codigo")
				.descricao("CNPJ")
				.tipo("FIXO")
				.exemplo("CNPJ")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.EMISSOR)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(30).fixo(true));
		
		// Position at 31 and total quantity at 32 form the aggregate balance group. The quantity
		// example 100000 feeds the worked total at order 38.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.shrtLngInd")
				.grupo("Saldo Total do Ativo Informado")
				.nomeCampo("031 - Posição")
				.descricao("Código LONG para posições compradas código SHORT para posições vendidas")
				.tipo("Codigo")
				.exemplo("SHOR")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(31));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
				.grupo("Saldo Total do Ativo Informado")
				.nomeCampo("032 - Quantidade Total")
				.descricao("Quantidade Total")
				.tipo("Valor")
				.exemplo("100000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.QUANTIDADE)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(32));
		// Order 33 chooses the pricing basis. Order 35 then holds PU Posição when the basis is
		// MRKT and PU Vencimento when it is INDC, per its description.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.tp.cd")
				.grupo("Detalhes De Preço")
				.nomeCampo("033 - Código")
				.descricao("Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT. Se preço é marcado na curva indicar INDC.")
				.tipo("Código")
				.exemplo("MRKT")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PRECO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(33));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.ccy")
				.grupo("Detalhes De Preço")
				.nomeCampo("034 - Moeda")
				.descricao("Moeda do Valor")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PRECO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(34).fixo(true));
		// Example 50 is the unit price behind the 038 example: 100000 x 50 = 5000000.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.value")
				.grupo("Detalhes De Preço")
				.nomeCampo("035 - PU Posição")
				.descricao("PU Posição (MRKT) ou PU Vencimento (INDC)")
				.tipo("Valor")
				.exemplo("50")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PRECO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(35));
		// Value type for the price, with example PARV like order 25. It is typed Código and not
		// flagged fixo, so it is filled per operation.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.valTp.valTp")
				.grupo("Detalhes De preço")
				.nomeCampo("036 - Tipo de Valor")
				.descricao("Tipo de Valor")
				.tipo("Código")
				.exemplo("PARV")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.PRECO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(36));
		// The financial value group holds a fixed currency, the total amount and a separate sign.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
				.grupo("Informação de Valor Financeiro")
				.nomeCampo("037 - Moeda")
				.descricao("Moeda do Valor")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FIXO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(37).fixo(true));
		// Examples are consistent with the stated formula: quantity 100000 at order 32 times PU 50
		// at order 35 gives 5000000.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
				.grupo("Informação de Valor Financeiro")
				.nomeCampo("038 - Valor Financeiro Total")
				.descricao("Valor Financeiro Total = Quantidade Total x PU Posição")
				.tipo("Valor")
				.exemplo("5000000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(38));
		// The sign is a logical value, True for + and False for -, stored apart from the amount.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
				.grupo("Informação de Valor Financeiro")
				.nomeCampo("039 - Sinal")
				.descricao("True (+) /False (-)")
				.tipo("Logico")
				.exemplo("True")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(39));
		// Tax fields 40 and 41 are both NAO_OBRIGATORIO with validator OPCIONAL and apply only
		// when a tax exists.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
				.grupo("Impostos")
				.nomeCampo("040 - Indicador do Imposto")
				.descricao("Subseção para indicar impostos, se houver.")
				.tipo("Código")
				.exemplo("DIRT")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IMPOSTO)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(40));
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
				.grupo("Impostos")
				.nomeCampo("041 - Valor do Imposto")
				.descricao("Subseção para indicar impostos, se houver o valor de impostor.")
				.tipo("Valor")
				.exemplo("50")
				.preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IMPOSTO)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(41));
		// Risk level is still registered but marked DESCONTINUADO in both fill rule and
		// characteristic. Its description embeds newline characters so the four risk codes appear
		// on separate lines.
		DadosPlanilhaUtil.addDadosMap(collector,pathOrdemFactory.getInstance().aba(aba).path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.corp.riskLv.cd")
				.grupo("Nível de Risco")
				.nomeCampo("042 - Risco")
				.descricao("Tabela de Risco\nLOWW - Low (Baixo)\nMEDI - Medium (Médio)\nHIGH - High (Alto)\nMEHI - Medium High (Médio Alto)")
				.tipo("Código")
				.exemplo("MEDI")
				.preenchimento(PreenchimentoEnum.DESCONTINUADO)
				.caracteristica(CaracteristicaEnum.DESCONTINUADO)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(42));
	}
}
