/*
 * Describes the fields of the CAIXA tab, which reports a cash balance as one holding of a position
 * message. addItensMap first runs the shared helpers addSecaoCustodiaAtivos and
 * addSecaoIndicadorAtividade for this tab. It then adds fields 006 to 023 one by one, and each
 * field takes a fresh object from the caller's factory. That object is filled through a chain of
 * setters (tab, a path under balForSubAcct, group, label, description, type, example, fill rule,
 * characteristic, PREVIC validator, order) and handed with the map to
 * DadosPlanilhaUtil.addDadosMap. Every entry with tipo "FIXO" also sets fixo(true), while 006,
 * 010, 018, 021, 022 and 023 leave it unset.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ICAIXAAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Stateless, so each call works only on the map and factory it is given.
 */
public class CAIXAAbaBoletadorDescriptorImpl implements ICAIXAAbaBoletadorDescriptor {
	/**
	 * Calls factory.getInstance() eighteen times, once per explicit field, on top of whatever the
	 * two section helpers do with the same factory.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map,
			IDadosPlanilhaFactory factory) {
		// The tab name is a literal here and is not read from getNome; both now hold "CAIXA". If
		// one changes without the other, entries would be tagged with a name different from the
		// one getNome reports.
		String aba = "CAIXA";
		// The shared sections are added before the explicit fields, which start at ordem 6.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);
		// Receives the same map, factory and tab name as the custody section, right after it.
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);
		// Fields 006 and 008 use the same path, .othrId.id; they differ in ordem, label, example
		// and fixo.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("006 - ISIN da Instituição Financeira")
				.descricao(
						"Código ISIN da instituição (BR + código do emissor\")")
				.tipo("Código")
				.exemplo("BRZYTZ")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(6));
		// Shares the path .othrId.tp.prtry with field 009, and is fixed to the example
		// "Instituição Financeira".
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("007 - Identificação da Instituição")
				.descricao("Identificação da Instituição")
				.tipo("FIXO")
				.exemplo("Instituição Financeira")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(7)
				.fixo(true));
		// Fixed to CASH, which marks the product as cash. It is validated as INSPECIONADO even
		// though it is fixed, unlike 007 and 009, which are OBRIGATORIO.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("008 - Tabela Identificação de Ativos da ANBIMA - NIVEL 1– IDENTIFICAÇÃO DO PRODUTO")
				.descricao("Identifica que o produto informado é o Caixa")
				.tipo("FIXO")
				.exemplo("CASH")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(8)
				.fixo(true));
		// A fixed name for the level-1 asset table that the label of field 008 refers to.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("009 - Tabela de Ativos")
				.descricao("Tabela de Ativos")
				.tipo("FIXO")
				.exemplo("TABELA NIVEL 1")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(9)
				.fixo(true));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.altrnClssfctn.id")
				.grupo("Atributos dos Ativos")
				.nomeCampo("010 - Tipo de Conta")
				.descricao("Tipo de conta  Identificar o tipo de conta. Preencher com: " +
						"\"D\" – Depósito (refere-se a valores em conta corrente) " +
						"\"P\" – Poupança (refere-se a valores em conta poupança) " +
						"\"N\" – Numerário (refere-se a valores em espécie) " +
						"\"I\" – Investimento (refere-se a valores em conta investimento) " +
						"\"J\" – Judicial (refere-se a valores em conta judicial/recursal)")
				.tipo("Tipo de conta")
				.exemplo("D")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(10));
		// Fields 011 to 013 carry CLASSIFICACAO_CAIXA and fixed values: issuer ANBIMA, code type
		// "Tipo de Conta" and currency BRL.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.altrnClssfctn.issr")
				.grupo("Atributos dos Ativos")
				.nomeCampo("011 - Emissor do Código")
				.descricao("Emissor do Código")
				.tipo("FIXO")
				.exemplo("ANBIMA")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CLASSIFICACAO_CAIXA)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(11)
				.fixo(true));
		// Names the scheme of the code given in field 010, hence the fixed "Tipo de Conta".
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.altrnClssfctn.schmeNm")
				.grupo("Atributos dos Ativos")
				.nomeCampo("012 - Tipo de Codigo")
				.descricao("Tipo de Codigo")
				.tipo("FIXO")
				.exemplo("Tipo de Conta")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CLASSIFICACAO_CAIXA)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(12)
				.fixo(true));
		// The asset currency is fixed to BRL, the same value fixed in fields 017 and 020.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
				.grupo("Atributos dos Ativos")
				.nomeCampo("013 - Moeda")
				.descricao("Moeda do Ativo")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CLASSIFICACAO_CAIXA)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(13)
				.fixo(true));
		// The balance is always LONG, with quantity 1 in field 015; the money amount is carried by
		// fields 018 and 021.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.aggtBal.shrtLngInd")
				.grupo("Saldo total do ativo informado")
				.nomeCampo("014 - Long")
				.descricao("Informar como Long (Obrigatório)")
				.tipo("FIXO")
				.exemplo("LONG")
				.ordem(14)
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FIXO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.fixo(true));
		// The quantity is fixed at 1, as the description requires.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
				.grupo("Saldo total do ativo informado")
				.nomeCampo("015 - Quantidade")
				.descricao("Quantidade (Obrigatório informar 1)")
				.tipo("FIXO")
				.exemplo("1")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FIXO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(15)
				.fixo(true));
		// Fields 016 to 019 form the price details: market type MRKT, currency BRL, the amount and
		// value type PARV.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.pricDtls.tp.cd")
				.grupo("Detalhes De Preço")
				.nomeCampo("016 - Mercado")
				.descricao("Mercado")
				.tipo("FIXO")
				.exemplo("MRKT")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(16)
				.fixo(true));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.pricDtls.val.amt.ccy")
				.grupo("Detalhes De Preço")
				.nomeCampo("017 - Moeda")
				.descricao("Moeda do Valor")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(17)
				.fixo(true));
		// A free value, not fixed. Its example, 650000, matches field 021's, since both describe
		// the cash balance.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.pricDtls.val.amt.value")
				.grupo("Detalhes De Preço")
				.nomeCampo("018 - Saldo Caixa")
				.descricao("Saldo Caixa")
				.tipo("Valor")
				.exemplo("650000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(18));
		// The value type is fixed to PARV.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.pricDtls.valTp.valTp")
				.grupo("Detalhes De Preço")
				.nomeCampo("019 - Tipo de Valor")
				.descricao("tipo de valor")
				.tipo("FIXO")
				.exemplo("PARV")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(19)
				.fixo(true));
		// Fields 020 to 022 repeat the balance in the portfolio currency: a fixed BRL, then the
		// value and its sign.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
				.grupo("Valor Financeiro Moeda da Carteira")
				.nomeCampo("020 - Moeda")
				.descricao("Moeda do Valor")
				.tipo("FIXO")
				.exemplo("BRL")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FIXO)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(20)
				.fixo(true));
		// Unlike field 018, which is OBRIGATORIO, this copy of the balance is validated as
		// INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
				.grupo("Valor Financeiro Moeda da Carteira")
				.nomeCampo("021 - Valor Caixa")
				.descricao("Saldo Caixa")
				.tipo("Valor")
				.exemplo("650000")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(21));
		// A logical sign: True for a positive balance and False for a negative one, as the
		// description states.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
				.grupo("Valor Financeiro Moeda da Carteira")
				.nomeCampo("022 - Sinal")
				.descricao("Positivo(True) Negativo (False)")
				.tipo("Logico")
				.exemplo("True")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO)
				.validadorPrevic(ValidadorPrevic.INSPECIONADO)
				.ordem(22));
		// Risk level is marked DESCONTINUADO both as fill rule and as characteristic, with an
		// OPCIONAL validator; the description still lists LOWW, MEDI, HIGH and MEHI.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba)
				.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.riskLv.cd")
				.grupo("Nível de Risco")
				.nomeCampo("023 - Risco")
				.descricao("Tabela de Risco\nLOWW - Low (Baixo)\nMEDI - Medium (Médio)\nHIGH - High (Alto)\nMEHI - Medium High (Médio Alto)")
				.tipo("Código")
				.exemplo("MEDI")
				.preenchimento(PreenchimentoEnum.DESCONTINUADO)
				.caracteristica(CaracteristicaEnum.DESCONTINUADO)
				.validadorPrevic(ValidadorPrevic.OPCIONAL)
				.ordem(23));
	}

	/**
	 * Returns the tab name, which must match the literal used in addItensMap.
	 */
	@Override
	public String getNome() {
		return "CAIXA";
	}
}
