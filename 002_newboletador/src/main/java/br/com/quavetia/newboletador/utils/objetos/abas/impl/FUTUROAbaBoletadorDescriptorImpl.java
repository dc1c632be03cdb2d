/*
 * Describes the "FUTURO" spreadsheet tab for futures positions and registers its fields in a map
 * that the caller supplies. addItensMap first adds two shared sections through DadosPlanilhaUtil,
 * then adds fields 006 to 032. Each field is built with the factory's fluent chain: the tab name,
 * a "/balForSubAcct..." path, group, field name, description, type, example, fill rule,
 * characteristic, Previc validator, order and, for constant fields, the fixed flag. The tab name
 * comes from getNome, so that one method sets the tab of every entry added here. The maturity-date
 * example is the current date, read once per call.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IFUTUROAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Descriptor for the futures tab. It holds no state, so each call to addItensMap builds its
 * entries from scratch into the map it is given.
 */
public class FUTUROAbaBoletadorDescriptorImpl implements IFUTUROAbaBoletadorDescriptor {
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory factory) {
		// Read once and passed to the shared sections and to each field, so every entry from this
		// call has the same tab name as getNome.
		String aba = this.getNome();
		// Formatted once per call and used only as the example of field 016. The example therefore
		// shows the date the map was built, not a fixed date.
		String dataStr = DataUtils.getDataAtualFormatada();
		// The shared custody and activity-indicator sections are added before the futures-specific
		// fields. They get the same map, factory and tab name, so they land under this tab too.
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(map, factory, aba);
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(map, factory, aba);

		// @formatter:off

		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.isin").grupo("Identificação De Instrumento Financeiro").nomeCampo("006 - ISIN").descricao("ISIN do Ativo").tipo("ISIN").exemplo("BRBMEFAUD0Q6").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(6));
		// The ambient code, such as a ticker-like value, is mandatory and checked as OBRIGATORIO.
		// The ISIN above it is mandatory too but only INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id").grupo("Identificação De Instrumento Financeiro").nomeCampo("007 - Código Ambiente de Negociação").descricao("Código para identificação do tipo de Ativo, conforme cadastro no ambiente de negociação").tipo("Código").exemplo("PETRH4DX").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(7));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.sfx").grupo("Identificação De Instrumento Financeiro").nomeCampo("008 - Série do Contrato").descricao("Série do Contrato").tipo("Código").exemplo("U12").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(8));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.cd").grupo("Identificação De Instrumento Financeiro").nomeCampo("009 - Código MIC").descricao("Código MIC").tipo("Código").exemplo("BVMF").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(9));
		// Field 010 uses the same path as field 007 ("/balForSubAcct.finInstrmId.othrId.id"). It
		// differs by order 10, the FIXO type, the fixed example "FUTU" and fixo(true).
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.id").grupo("Identificação De Instrumento Financeiro").nomeCampo("010 - Tipo de Ativo").descricao("Identifica que ativo é um futuro").tipo("FIXO").exemplo("FUTU").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(10).fixo(true));
		// Each field typed "FIXO" in this method also calls fixo(true). Fields of other types
		// never call fixo, so the type and the flag must be changed together.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmId.othrId.tp.prtry").grupo("Identificação De Instrumento Financeiro").nomeCampo("011 - Tabela de Ativos").descricao("Tabela de Ativos").tipo("FIXO").exemplo("TABELA NIVEL 1").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(11).fixo(true));
		// The market accepts "OTCO" for over-the-counter or "EXCH" for formal exchange, as the
		// description states. The example uses "EXCH".
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd").grupo("Atributos dos Ativos").nomeCampo("012 - Mercado").descricao("Tipo de Mercado OTCO (Balcão) ou EXCH (Mercado Formal)").tipo("Código").exemplo("EXCH").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(12));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd").grupo("Atributos dos Ativos").nomeCampo("013 - Código MIC").descricao("Preencher com Código MIC conforme ISO 10383.").tipo("Código").exemplo("BVMF").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.LOCAL_DE_NEGOCIACAO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(13));
		// The CFI code is the first optional field. Each NAO_OBRIGATORIO field here uses
		// ValidadorPrevic.OPCIONAL. Mandatory fields use either OBRIGATORIO or INSPECIONADO.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm").grupo("Atributos dos Ativos").nomeCampo("014 - Código CFI").descricao("Preencher com código CFI do futuro conforme ISO 10962").tipo("Código").exemplo("FFCCSX").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.CFI).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(14));
		// The asset currency is fixed to "BRL". The same constant example appears again for the
		// price currency (024) and the holding-value currency (027).
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy").grupo("Atributos dos Ativos").nomeCampo("015 - Moeda").descricao("Moeda do Ativo").tipo("FIXO").exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(15).fixo(true));
		// The type is "Data" and the example is dataStr, not a literal. It is the only field in
		// this method whose example changes from run to run.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.mtrtyDt").grupo("Atributos dos Ativos").nomeCampo("016 - Data do vencimento").descricao("Data do vencimento do ativo conforme cadastro no ambiente de negociação").tipo("Data").exemplo(dataStr).preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VENCIMENTO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(16));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.finInstrmAttrbts.undrlygFinInstrmId.isin").grupo("Atributos dos Ativos").nomeCampo("017 - ISIN Objeto").descricao("Código ISIN do ativo objeto do termo conforme ISO 6166. Mesma regra que exemplo de termo de ações. (Os códigos ISIN dos ativos no Brasil, estão disponíveis no website da BMF&Bovespa)").tipo("ISIN").exemplo("BRPETR123123").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.ISIN_ATIVO_OBJETO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(17));
	    // The position side is "LONG" for bought positions and "SHORT" for sold ones. It qualifies
	    // the quantity in field 019, which sits in the same group.
	    DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.shrtLngInd").grupo("Saldo total do ativo informado").nomeCampo("018 - Posição").descricao("Código LONG para posições compradas, código SHORT para posições vendidas").tipo("Código").exemplo("LONG").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.CLASSE_DE_OPERACAO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(18));
	    DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.aggtBal.qty.qty.qty.unit").grupo("Saldo total do ativo informado").nomeCampo("019 - Quantidade").descricao("Quantidade na Data Posição").tipo("Valor").exemplo("500000").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.QUANTIDADE).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(19));
	    // Fields 020 to 022 describe the intermediary and are all optional. 020 and 021 are fixed
	    // labels, the identifier type "CNPJ" and its issuer. 022 holds the broker's CNPJ value
	    // itself.
	    DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.sfkpgPlc.prtry.tp.id").grupo("Instituição Intermediária").nomeCampo("020 - CNPJ").descricao("CNPJ").tipo("FIXO").exemplo("CNPJ").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.INTERMEDIARIA).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(20).fixo(true));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.sfkpgPlc.prtry.tp.issr").grupo("Instituição Intermediária").nomeCampo("021 - Emissor").descricao("Emissor").tipo("FIXO").exemplo("Receita Federal do Brasil").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.INTERMEDIARIA).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(21).fixo(true));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.sfkpgPlc.prtry.id").grupo("Instituição Intermediária").nomeCampo("022 - CNPJ da corretora").descricao("Preencher com CNPJ da corretora").tipo("CNPJ").exemplo("123456789123456").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.INTERMEDIARIA).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(22));
		// The price type is fixed to "MRKT". Fields 023 to 026 share the "Detalhes De Preço" group
		// and the PRECO characteristic.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.tp.cd").grupo("Detalhes De Preço").nomeCampo("023 - Indicar MRKT").descricao("Indicar obrigatoriamente MRKT.").tipo("FIXO").exemplo("MRKT").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PRECO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(23).fixo(true));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.ccy").grupo("Detalhes De Preço").nomeCampo("024 - Moeda").descricao("Moeda do Valor").tipo("FIXO").exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PRECO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(24).fixo(true));
		// The unit price is the position's total value divided by its quantity. For example, a
		// position worth 1,000,000 with quantity 500,000 gives a unit price of 2, which is the
		// value shown as the example.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.val.amt.value").grupo("Detalhes De Preço").nomeCampo("025 - PU Posição").descricao("PU Posição =  Valor Total da Posição/Quantidade").tipo("Valor").exemplo("2").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PRECO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(25));
	    DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.pricDtls.valTp.valTp").grupo("Detalhes De Preço").nomeCampo("026 - Tipo de Valor").descricao("Tipo de Valor").tipo("Código").exemplo("PARV").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.PRECO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(26));
		// Fields 027 to 029 give the daily adjustment in the portfolio currency. 027 is a fixed
		// currency, 028 is the amount and 029 is its sign.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy").grupo("Valor Financeiro Moeda da Carteira").nomeCampo("027 - Moeda").descricao("Moeda do Valor").tipo("FIXO").exemplo("BRL").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FIXO).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(27).fixo(true));
	    // The adjustment is the total daily amount to pay or receive per position, by contract
	    // type or by maturity. Its direction is not part of this value; field 029 carries it.
	    DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value").grupo("Valor Financeiro Moeda da Carteira").nomeCampo("028 - Valor de Ajuste").descricao("Valor de Ajuste – Valor de Ajuste diário total a pagar ou a receber por posição (por tipo de contrato ou por vencimento).").tipo("Valor").exemplo("5000000").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(28));
	    // The sign is a logical value. "True" means the fund receives the adjustment in 028.
	    // "false" means the fund is paying it, so a 5,000,000 payment is written as 5,000,000 with
	    // sign false.
	    DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn").grupo("Valor Financeiro Moeda da Carteira").nomeCampo("029 - Sinal").descricao("Positivo(True) Negativo (False). Se o fundo estiver pagando o ajuste, o campo deverá ser preenchido com \"false\"").tipo("Logico").exemplo("True").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.VALOR_FINANCEIRO).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(29));
		// Fields 030 and 031 form an optional tax pair. 030 gives the tax indicator code, such as
		// "DIRT", and 031 gives the tax amount under the same "Impostos" group.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd").grupo("Impostos").nomeCampo("030 - Indicador do Imposto").descricao("Subseção para indicar impostos, se houver.").tipo("Código").exemplo("DIRT").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.IMPOSTO).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(30));
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt").grupo("Impostos").nomeCampo("031 - Valor do Imposto").descricao("Subseção para indicar impostos, se houver o valor de impostor.").tipo("Valor").exemplo("50").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO).caracteristica(CaracteristicaEnum.IMPOSTO).validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(31));
		// The hedge type is mandatory. "NOHE" means not part of a hedge, "FIHE" a fixed-income
		// hedge and "EQHE" an equity hedge. This is the last field, with order 32.
		DadosPlanilhaUtil.addDadosMap(map, factory.getInstance().aba(aba).path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.hedgTp.cd").grupo("Tipo de Hedge").nomeCampo("032 - Tipo de Hedge").descricao("NOHE: Se a transação não é parte de um hedge FIHE: Se a transação é parte de um hedge de renda fixa EQHE: Se a transação é parte de um hedge de renda variável").tipo("Código").exemplo("FIHE").preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.HEDGE).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(32));

		// @formatter:on
	}

	/**
	 * Returns the constant tab name that addItensMap uses for the shared sections and for every
	 * field it adds.
	 */
	@Override
	public String getNome() {
		return "FUTURO";
	}
}
