/*
 * Describes the columns of the DEBENTURES spreadsheet tab as a series of field descriptors.
 * addItensMap reads the tab name from getNome and the current formatted date once, then calls the
 * two shared section helpers in DadosPlanilhaUtil. For each field after that, it takes a new
 * builder from dadosPlanilhaFactory.getInstance(), fills it through chained setters and passes it,
 * with the caller's dadosMap, to DadosPlanilhaUtil.addDadosMap. Every field built here sets the
 * tab, a message path, a group, a label, a description, a type string, an example, fill and
 * validation enums, a characteristic and an ordem, and the ordem values run from 6 to 70 in call
 * order. The class keeps no state, so anything recorded goes through the map the caller supplies.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IDEBENTURESAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Holds no fields, so instances carry nothing between calls. Each call to addItensMap repeats the
 * same sequence of registrations, and only the date-based examples can differ from one call to the
 * next, because they come from the current date.
 */
public class DEBENTURESAbaBoletadorDescriptorImpl implements
		IDEBENTURESAbaBoletadorDescriptor {

	/**
	 * Builds and registers each DEBENTURES field in ascending ordem, with one addDadosMap call per
	 * field. dadosPlanilhaFactory must not be null, since getInstance is called on it for every
	 * field, and each field gets its own builder from that call rather than reusing one. Nothing
	 * is returned: the descriptors reach the caller only through whatever DadosPlanilhaUtil does
	 * with dadosMap.
	 */
	@Override
	public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> dadosMap, IDadosPlanilhaFactory dadosPlanilhaFactory) {
		// Read once and reused for every field and for both section helpers, so the tab label on
		// all descriptors always matches what getNome returns; changing getNome renames the whole
		// tab consistently.
		String aba = getNome();
		// Taken once per call, so the three date examples (ordem 19, 20 and 42) share the same
		// value within a call instead of each reading the clock separately.
		String dataAtual = DataUtils.getDataAtualFormatada();
		/*
		 * 
		 * PREENCHER PARA OS DADOS DA BOLETAGEM
		 * 
		 */
		DadosPlanilhaUtil.addSecaoCustodiaAtivos(dadosMap,
				dadosPlanilhaFactory, aba);
		/*
		 * 
		 * PREENCHER PARA OS DADOS DA BOLETAGEM
		 * 
		 */
		DadosPlanilhaUtil.addSecaoIndicadorAtividade(dadosMap,
				dadosPlanilhaFactory, aba);

		// First field built directly in this method; nothing with an ordem below 6 is created
		// here, and the two section helpers run before it. The three-digit prefix of each
		// nomeCampo, here 006, matches the ordem passed to the same builder, and this holds for
		// every field down to 070. Keep label and ordem in step when inserting or renumbering
		// fields.
		DadosPlanilhaUtil.addDadosMap(dadosMap, dadosPlanilhaFactory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmId.isin")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("006 - ISIN")
				.descricao("ISIN do Ativo")
				.tipo("ISIN")
				.exemplo("BRABCDLF1QS2")
				.preenchimento(
						PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(
						CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(
						ValidadorPrevic.INSPECIONADO)
				.ordem(6));

		// Opens the first of four identifier pairs in which an id path is followed by a type path:
		// 7 and 8, 9 and 10, 11 and 12, 13 and 14. The path /balForSubAcct.finInstrmId.othrId.id
		// is reused by ordem 7, 9, 11 and 13, so the path alone does not tell these entries apart;
		// their ordem and labels do.
		DadosPlanilhaUtil.addDadosMap(dadosMap, dadosPlanilhaFactory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("007 - Código da Debênture")
				.descricao(
						"Código da Debênture fornecido pelo Sistema Nacional de Debênture ou pelo ambiente de negociação.")
				.tipo("Código").exemplo("CMID11")
				.preenchimento(
						PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(
						CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(
						ValidadorPrevic.OPCIONAL)
				.ordem(7));

		// Type half of the pair opened at ordem 7; it shares
		// /balForSubAcct.finInstrmId.othrId.tp.cd with ordem 10. Both halves of this pair are
		// NAO_OBRIGATORIO with an OPCIONAL validator, whereas every entry of the three later
		// identifier pairs is OBRIGATORIO to fill.
		DadosPlanilhaUtil.addDadosMap(dadosMap, dadosPlanilhaFactory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.tp.cd")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("008 - Codigo MIC")
				.descricao("Codigo MIC (CETIP, SELIC, BVMF)").tipo("Código")
				.exemplo("BVMF")
				.preenchimento(
						PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(
						CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(
						ValidadorPrevic.OPCIONAL)
				.ordem(8));

		// Id half of the issuer pair. Its example is a 14-digit string, and the entry that follows
		// fixes the matching type code to CNPJ, so the two describe one identifier together.
		DadosPlanilhaUtil.addDadosMap(dadosMap, dadosPlanilhaFactory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.id")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("009 - CNPJ do Emissor")
				.descricao("CNPJ do Emissor do Ativo").tipo("CNPJ")
				.exemplo("30000001000133")
				.preenchimento(
						PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(
						CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(
						ValidadorPrevic.INSPECIONADO)
				.ordem(9));

		// First entry marked fixo(true). In this method fixo(true) is set on exactly the entries
		// whose tipo is "FIXO", thirteen in all (ordem 10, 11, 12, 14, 18, 25, 27, 30, 35, 39, 43,
		// 46 and 49), and no other entry calls fixo; keep that pairing when adding a fixed-value
		// field. Here descricao and exemplo carry the same text, CNPJ.
		DadosPlanilhaUtil.addDadosMap(dadosMap, dadosPlanilhaFactory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.finInstrmId.othrId.tp.cd")
				.grupo("Identificação De Instrumento Financeiro")
				.nomeCampo("010 - Tipo de Identificador").descricao("CNPJ")
				.tipo("FIXO").exemplo("CNPJ")
				.preenchimento(
						PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(
						CaracteristicaEnum.IDENTIFICADOR)
				.validadorPrevic(
						ValidadorPrevic.OBRIGATORIO)
				.ordem(10).fixo(true));

		// Fixed id whose example DEBE marks the asset as a debenture, as its description states;
		// ordem 12 supplies the matching proprietary type on the tp.prtry path. Its validator is
		// INSPECIONADO while its fixed partner uses OBRIGATORIO, so the validator is chosen per
		// field and is not derived from fixo.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.id")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo(
										"011 - Tabela Identificação de Ativos da ANBIMA - NIVEL 1– IDENTIFICAÇÃO DO PRODUTO")
								.descricao(
										"Identifica que o ativo a ser informado é uma debenture")
								.tipo("FIXO").exemplo("DEBE")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(11).fixo(true));

		// This chain sets ordem before preenchimento, where the other entries set it at or near
		// the end; the same values reach the same builder either way. It shares
		// /balForSubAcct.finInstrmId.othrId.tp.prtry with ordem 14.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo("012 - Tabela de Ativos")
								.descricao("Tabela de Ativos")
								.tipo("FIXO")
								.exemplo("TABELA NIVEL 1")
								.ordem(12)
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.fixo(true));
		// Id half of the internal-code pair: a code supplied per asset, with 123456 only as the
		// example, while ordem 14 fixes its type label. Both entries are OBRIGATORIO with an
		// OBRIGATORIO validator.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.id")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo("013 - Identificao o Codigo Interno")
								.descricao(
										"Identifica o codigo Interno do ativo na instituição")
								.tipo("Código")
								.exemplo("123456")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(13));

		// Fixed type label for the internal code from ordem 13. It repeats that entry's descricao,
		// so the two differ mainly by ordem, path, tipo and fixo.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmId.othrId.tp.prtry")
								.grupo("Identificação De Instrumento Financeiro")
								.nomeCampo("014 - Identifica o Codigo Interno")
								.descricao(
										"Identifica o codigo Interno do ativo na instituição")
								.tipo("FIXO")
								.exemplo("CODIGOINTERNO")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.IDENTIFICADOR)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(14).fixo(true));

		// The group changes to Atributos dos Ativos here. Ordem 15 and 16 both use the
		// LOCAL_DE_NEGOCIACAO characteristic and sit on sibling paths under plcOfListg, one for
		// the identifier code and one for its type.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.id.mktIdrCd")
								.grupo("Atributos dos Ativos")
								.nomeCampo("015 - Código MIC")
								.descricao(
										"Preencher com Código MIC conforme ISO 10383")
								.tipo("Código").exemplo("BVMF")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(15));
		// The descricao allows two codes, OTCO or EXCH, and the example gives EXCH; the allowed
		// set lives only in that text, and this method records it and nothing more.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.plcOfListg.tp.cd")
								.grupo("Atributos dos Ativos")
								.nomeCampo("016 - Mercado")
								.descricao(
										"Indicar OTCO (Balção) ou EXCH (Mercado Formal)")
								.tipo("Código").exemplo("EXCH")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.LOCAL_DE_NEGOCIACAO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(16));

		// Only entry with the CFI characteristic; it is optional in both fill and validation.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
								.grupo("Atributos dos Ativos")
								.nomeCampo("017 - Código CFI")
								.descricao("Código CFI")
								.tipo("Código")
								.exemplo("DBVTFR")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.CFI)
								.validadorPrevic(
										ValidadorPrevic.OPCIONAL)
								.ordem(17));

		// Fixed currency of the asset itself. The same BRL example recurs on each later
		// amount-currency path (ordem 27, 30, 35, 39, 43, 46 and 49), and all of those are fixed
		// too.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.dnmtnCcy")
								.grupo("Atributos dos Ativos")
								.nomeCampo("018 - Moeda")
								.descricao("Moeda do Ativo")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.MOEDA_DO_ATIVO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(18).fixo(true));
		// The example is dataAtual rather than a literal, so the generated example always shows
		// the date of the call. The descriptor carries no rule tying maturity to issue date.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.mtrtyDt")
								.grupo("Atributos dos Ativos")
								.nomeCampo("019 - Data do vencimento")
								.descricao(
										"Data do vencimento do ativo conforme cadastro")
								.tipo("Data")
								.exemplo(dataAtual)
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(19));
		// Uses the same dataAtual example as ordem 19, so within one call the example issue and
		// maturity dates are equal. The ordering rule in descricao, issue date on or after the
		// base date, is text only; this entry passes no constraint to the builder.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.isseDt")
								.grupo("Atributos dos Ativos")
								.nomeCampo("020 - Data da emissão")
								.descricao(
										"Data da emissão do ativo conforme cadastro, não podendo ser utilizada a \"Data Base\". A \"Data de Emissão\" é sempre posterior ou igual a \"Data Base\".Obs: Data Base é a data de criação do Título pelo emissor (BACEN; Tesouro Nacional).")
								.tipo("Data")
								.exemplo(dataAtual)
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.EMISSAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(20));
		// The rate entries at ordem 21 and 22 take tipo Valor with plain numeric examples, 10 and
		// 100. Like every other example, these are passed as strings.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.intrstRate")
								.grupo("Atributos dos Ativos")
								.nomeCampo("021 - Cupom - Taxa de compra negociada.")
								.descricao(
										"Cupom - Taxa de compra negociada.")
								.tipo("Valor")
								.exemplo("10")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.JUROS_E_CUPOM)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(21));
		// Fill is NAO_OBRIGATORIO while the validator is INSPECIONADO. The two enums are set
		// independently, and the same combination appears at ordem 50 and 51, so NAO_OBRIGATORIO
		// does not imply OPCIONAL.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.indxRateBsis")
								.grupo("Atributos dos Ativos")
								.nomeCampo("022 - Percentual Pós Fixado")
								.descricao(
										"Se título for pós fixado, indicar % indexador da operação. No caso títulos pré fixados, este campo não será preenchido.")
								.tipo("Valor")
								.exemplo("100")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_DO_INDEXADOR)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(22));
		// Starts a three-field block under cpnAttchdNb.lng (ordem 23 to 25), all with the FONTE
		// characteristic, NAO_OBRIGATORIO fill and OPCIONAL validation.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.id")
								.grupo("Atributos dos Ativos")
								.nomeCampo("023 - Identificação")
								.descricao("Identificação")
								.tipo("Código")
								.exemplo("DDI")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.FONTE)
								.validadorPrevic(
										ValidadorPrevic.OPCIONAL)
								.ordem(23));
		// Second entry of the FONTE block. Its example BVMF is the same string used for the MIC
		// fields at ordem 8 and 15.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.schmeNm")
								.grupo("Atributos dos Ativos")
								.nomeCampo("024 - Emissor")
								.descricao("Emissor")
								.tipo("Código")
								.exemplo("BVMF")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.FONTE)
								.validadorPrevic(
										ValidadorPrevic.OPCIONAL)
								.ordem(24));
		// Last entry of the FONTE block and its only fixed value; although optional, it still
		// follows the FIXO-with-fixo(true) pairing.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.cpnAttchdNb.lng.issr")
								.grupo("Atributos dos Ativos")
								.nomeCampo("025 - Nome")
								.descricao("Nome")
								.tipo("FIXO")
								.exemplo("Tabela BDI")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.FONTE)
								.validadorPrevic(
										ValidadorPrevic.OPCIONAL)
								.ordem(25).fixo(true));

		// Opens the first of two triples built the same way: value type, fixed currency, amount.
		// This one, under sbcptPric (ordem 26 to 28), carries PU_EMISSAO; the one under convsPric
		// (ordem 29 to 31) carries VENCIMENTO. In each triple the type and currency have an
		// OBRIGATORIO validator and the amount has INSPECIONADO.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.tp.valTp")
								.grupo("Atributos dos Ativos")
								.nomeCampo("026 - Tipo de Valor")
								.descricao("Tipo de Valor")
								.tipo("Código")
								.exemplo("PARV")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_EMISSAO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(26));
		// Currency of the PU Emissão amount. It is fixed, like every currency entry in this
		// method.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.val.amt.ccy")
								.grupo("Atributos dos Ativos")
								.nomeCampo("027 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_EMISSAO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(27).fixo(true));
		// PU Emissão example 45. The PU Compra example at ordem 40 is also 45, and that value is
		// used below for the Principal example.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.sbcptPric.val.amt.value")
								.grupo("Atributos dos Ativos")
								.nomeCampo("028 - Valor Financeiro")
								.descricao(
										"PU Emissão – Valor presente do \"PU de Vencimento\" na data de emissão do papel.")
								.tipo("Valor")
								.exemplo("45")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_EMISSAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(28));

		// Value type for the PU Vencimento triple; example PARV, the same code used at ordem 26,
		// 37 and 41.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.convsPric.tp.valTp")
								.grupo("Atributos dos Ativos")
								.nomeCampo("029 - Tipo de Valor")
								.descricao("Tipo de Valor")
								.tipo("Código")
								.exemplo("PARV")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(29));
		// Fixed currency of the PU Vencimento amount.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.ccy")
								.grupo("Atributos dos Ativos")
								.nomeCampo("030 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(30).fixo(true));
		// PU Vencimento example 55, above the PU Emissão example 45 at ordem 28 and the PU Posição
		// example 50 at ordem 36. Ordem 32 and 33, built next, open the balance group, and the
		// total quantity example there, 100000, feeds the worked totals further down.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.finInstrmAttrbts.convsPric.val.amt.value")
								.grupo("Atributos dos Ativos")
								.nomeCampo("031 - Valor Financeiro")
								.descricao(
										"PU Vencimento – Conforme cadastro no ambiente de negociação.")
								.tipo("Valor")
								.exemplo("55")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VENCIMENTO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(31));
		/*
		 * 
		 * PREENCHER PARA OS DADOS DA BOLETAGEM
		 * 
		 */
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.aggtBal.shrtLngInd")
								.grupo("Saldo total do ativo informado")
								.nomeCampo("032 - Posição")
								.descricao(
										"Código LONG para posições compradascódigo SHORT para posições vendidas")
								.tipo("Código")
								.exemplo("LONG")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.CLASSE_DE_OPERACAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(32));
		/*
		 * 
		 * PREENCHER PARA OS DADOS DA BOLETAGEM
		 * 
		 */
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.aggtBal.qty.qty.qty.unit")
								.grupo("Saldo total do ativo informado")
								.nomeCampo("033 - Quantidade Total")
								.descricao("Quantidade Total")
								.tipo("Valor")
								.exemplo("100000")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.QUANTIDADE)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(33));

		// Detalhes De Preço holds two four-field blocks on the same four paths. Ordem 34 to 37 and
		// ordem 38 to 41 each use pricDtls.tp.cd, pricDtls.val.amt.ccy, pricDtls.val.amt.value and
		// pricDtls.valTp.valTp, in that order. Because the paths repeat, only ordem and labels
		// distinguish the PU Posição block from the PU Compra block. The description here limits
		// the code to MRKT or INDC.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.tp.cd")
								.grupo("Detalhes De Preço")
								.nomeCampo("034 - Marcação de preço")
								.descricao(
										"Indicar obrigatoriamente MRKT ou INDC. Se preço é marcado a mercado indicar MRKT. Se preço é marcado na curva indicar INDC.")
								.tipo("Codigo")
								.exemplo("MRKT")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(34));
		// Fixed currency for PU Posição; its twin in the second block is ordem 39.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.val.amt.ccy")
								.grupo("Detalhes De Preço")
								.nomeCampo("035 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(35).fixo(true));
		// PU Posição example 50. This value is the PU Posição used in the example formulas at
		// ordem 44, 55, 59 and 64.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.val.amt.value")
								.grupo("Detalhes De Preço")
								.nomeCampo("036 - PU Posição")
								.descricao(
										"PU Posição - É o valor que está sendo contabilizado no Fundo/Carteira na \"Data Posição\".")
								.tipo("Valor")
								.exemplo("50")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(36));
		// Value type closing the first price block; ordem 41 repeats it on the same path.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.valTp.valTp")
								.grupo("Detalhes De Preço")
								.nomeCampo("037 - Tipo de Valor")
								.descricao("Tipo de Valor")
								.tipo("Código")
								.exemplo("PARV")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(37));
		// Opens the second price block with code example OFFR, on the same path that ordem 34
		// already uses.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.tp.cd")
								.grupo("Detalhes De Preço")
								.nomeCampo("038 - Código")
								.descricao("Código")
								.tipo("Código")
								.exemplo("OFFR")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(38));
		// Fixed currency of the second price block.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.val.amt.ccy")
								.grupo("Detalhes De Preço")
								.nomeCampo("039 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(39).fixo(true));
		// PU Compra example 45, which by its description is the amount paid divided by the
		// quantity bought. Ordem 47 multiplies this value by the total quantity.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.val.amt.value")
								.grupo("Detalhes De Preço")
								.nomeCampo("040 - Valor Financeiro")
								.descricao(
										"PU Compra – \"Valor Financeiro\" pago na aquisição do ativo dividido pela Quantidade CompradaValor Financeiro")
								.tipo("Valor")
								.exemplo("45")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(40));
		// Value type closing the second price block.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.valTp.valTp")
								.grupo("Detalhes De Preço")
								.nomeCampo("041 - Tipo de Valor")
								.descricao("Tipo de Valor")
								.tipo("Código")
								.exemplo("PARV")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(41));
		// Third and last use of dataAtual as an example. Every entry in this group, ordem 34 to
		// 42, shares the PU_AQUISICAO characteristic.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.pricDtls.qtnDt.dt")
								.grupo("Detalhes De Preço")
								.nomeCampo("042 - Data da Operação/Compra")
								.descricao(
										"Data da Operação / Compra – Data em que foi realizada a compra definitiva do papel pelo fundo/carteira.")
								.tipo("Data")
								.exemplo(dataAtual)
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PU_AQUISICAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(42));
		/*
		 * 
		 * PREENCHER PARA OS DADOS DA BOLETAGEM
		 * 
		 */
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("043 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FIXO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(43).fixo(true));
		// The example follows the formula in descricao: Quantidade Total 100000 (ordem 33) times
		// PU Posição 50 (ordem 36) gives 5000000. These are only examples, and no calculation or
		// check is made here, so a change to one example has to be carried to the related ones by
		// hand to keep them consistent.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.amt.value")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("044 - Valor Financeiro Total")
								.descricao(
										"Valor Financeiro Total = Quantidade Total x PU Posição")
								.tipo("Valor")
								.exemplo("5000000")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(44));
		// Closes the hldgVal triple of currency, amount and sign (ordem 43 to 45); tipo Logico,
		// example True. The same currency-amount-sign triple repeats for bookVal and urlsdGnLoss.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.hldgVal.sgn")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("045 - Sinal")
								.descricao("Positivo(True) Negativo (False)")
								.tipo("Logico")
								.exemplo("True")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(45));
		// Start of the bookVal triple. Unlike the hldgVal triple, all three entries here are
		// NAO_OBRIGATORIO with OPCIONAL validation.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.bookVal.amt.ccy")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("046 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(46).fixo(true));
		// Worked example: PU Compra 45 (ordem 40) times Quantidade Total 100000 (ordem 33) gives
		// the 4500000 shown.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.bookVal.amt.value")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("047 - Principal")
								.descricao(
										"Principal = PU de Compra x Quantidade Total")
								.tipo("Valor")
								.exemplo("4500000")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(47));
		// Sign of the principal; it is optional, like the rest of its triple.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.bookVal.sgn")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("048 - Sinal")
								.descricao("Positivo(True) Negativo (False)")
								.tipo("Logico")
								.exemplo("True")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.VALOR_FINANCEIRO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(48));
		// Start of the urlsdGnLoss triple, all with the PROVISAO characteristic. The currency has
		// an OPCIONAL validator, while the amount and sign have INSPECIONADO.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.ccy")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("049 - Moeda")
								.descricao("Moeda do Valor")
								.tipo("FIXO")
								.exemplo("BRL")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PROVISAO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(49).fixo(true));
		// Provision amount. Its example 10 goes with the False sign example at ordem 51.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.amt.value")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("050 - Provisão de crédito")
								.descricao(
										"Provisão de crédito em valor financeiro")
								.tipo("Valor")
								.exemplo("10")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PROVISAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(50));
		// Only sign example set to False; the other two sign fields, ordem 45 and 48, use True.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.acctBaseCcyAmts.urlsdGnLoss.sgn")
								.grupo("Valor Financeiro Moeda da Carteira")
								.nomeCampo("051 - Sinal")
								.descricao("Positivo(True) Negativo (False)")
								.tipo("Logico")
								.exemplo("False")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PROVISAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(51));
		// Informações sobre quantidades is laid out in blocks headed by the codes AWAS (ordem 52
		// to 55), COLO (56 to 59) and MARG (60 to 64). Each block has a code and quantity on
		// balBrkdwn paths, followed by a code and amount on addtlBalBrkdwnDtls paths, and the MARG
		// block also has free text at ordem 62. The path /balForSubAcct.balBrkdwn.subBalTp.cd is
		// reused by ordem 52, 56 and 60.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
								.grupo("Informações sobre quantidades")
								.nomeCampo("052 - Código")
								.descricao("Código")
								.tipo("Código")
								.exemplo("AWAS")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.PROVISAO)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(52));
		// Quantidade Disponível example 80000; ordem 55 multiplies it by PU Posição.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
								.grupo("Informações sobre quantidades")
								.nomeCampo("053 - Quantidade")
								.descricao(
										"Quantidade Disponível – Quantidade disponível para negociação na \"Data Posição\".")
								.tipo("Valor")
								.exemplo("80000")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.QUANTIDADE)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(53));
		// Code example DIRT. The same example is repeated on this path by ordem 58 and 63, and by
		// ordem 65 on a different path.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
								.grupo("Informações sobre quantidades")
								.nomeCampo("054 - Código")
								.descricao("Código")
								.tipo("Código")
								.exemplo("DIRT")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.DISPONIVEL)
								.validadorPrevic(
										ValidadorPrevic.OBRIGATORIO)
								.ordem(54));
		// Worked example: PU de Posição 50 (ordem 36) times Quantidade Disponível 80000 (ordem 53)
		// gives 4000000.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
								.grupo("Informações sobre quantidades")
								.nomeCampo("055 - Valor Financeiro Disponível")
								.descricao(
										"Valor Financeiro Disponível – \"PU de Posição\" X \"Quantidade Disponível\"")
								.tipo("Valor")
								.exemplo("4000000")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.DISPONIVEL)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(55));
		// Heads the COLO block, reusing the code path of ordem 52. From here to ordem 60 the
		// characteristic is BLOQUEIO_GARANTIA.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
								.grupo("Informações sobre quantidades")
								.nomeCampo("056 - Garantias")
								.descricao(
										"Indicar garantias que não aquelas vinculadas as margens das clearings.")
								.tipo("Código")
								.exemplo("COLO")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(56));
		// Quantity example 10000 for the COLO block; the MARG block at ordem 61 uses the same
		// value.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
								.grupo("Informações sobre quantidades")
								.nomeCampo("057 - Unidades")
								.descricao(
										"Quantidade em garantia não vinculada as margens das clearings")
								.tipo("Valor")
								.exemplo("10000")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(57));
		// Same path, example, fill and validator as ordem 54 and 63. It differs from ordem 54 in
		// ordem, label number and characteristic.
		DadosPlanilhaUtil.addDadosMap(dadosMap, dadosPlanilhaFactory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
				.grupo("Informações sobre quantidades").nomeCampo("058 - Código")
				.descricao("Código").tipo("Código").exemplo("DIRT")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(58));
		// Worked example: 50 (ordem 36) times 10000 (ordem 57) gives 500000. Description and
		// example match ordem 64, but ordem 64 goes through a qtyAndAvlbty path.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
								.grupo("Informações sobre quantidades")
								.nomeCampo("059 - Valor Financeiro em Garantia")
								.descricao(
										"Valor Financeiro em Garantia vinculada as margens das clearings – \"PU de Posição\" X \"Quantidade em Garantia\"")
								.tipo("Valor")
								.exemplo("500000")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(59));
		// Heads the MARG block, again on the shared balBrkdwn code path.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.subBalTp.cd")
								.grupo("Informações sobre quantidades")
								.nomeCampo("060 - Margens das clearings.")
								.descricao(
										"Indicar títulos vinculadas as margens das clearings.")
								.tipo("Codigo")
								.exemplo("MARG")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(60));
		// Quantity for the MARG block. Its characteristic is QUANTIDADE, whereas its neighbours at
		// ordem 60 and 63 use BLOQUEIO_GARANTIA.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.qty.qty.unit")
								.grupo("Informações sobre quantidades")
								.nomeCampo("061 - Unidades")
								.descricao(
										"Quantidade em garantia vinculada as margens das clearings")
								.tipo("Valor")
								.exemplo("10000")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.QUANTIDADE)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(61));
		// Free-text entry placed between the MARG quantity and its code/amount pair. It is the
		// only entry with tipo Descrição and the only one in this group that is NAO_OBRIGATORIO.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.subBalAddtlDtls")
								.grupo("Informações sobre quantidades")
								.nomeCampo("062 - Texto livre")
								.descricao("Texto livre")
								.tipo("Descrição")
								.exemplo("Margem Bovespa")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.ADICIONAL)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(62));
		// Identical to ordem 58 apart from the ordem and the label number.
		DadosPlanilhaUtil.addDadosMap(dadosMap, dadosPlanilhaFactory
				.getInstance()
				.aba(aba)
				.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
				.grupo("Informações sobre quantidades").nomeCampo("063 - Código")
				.descricao("Código").tipo("Código").exemplo("DIRT")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(63));
		// Amount for the MARG block, example 500000 = 50 × 10000 as at ordem 59. It writes to a
		// qtyAndAvlbty path, so it does not share the path of ordem 59.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qtyAndAvlbty.qty.faceAmt")
								.grupo("Informações sobre quantidades")
								.nomeCampo("064 - Valor Financeiro em Garantia")
								.descricao(
										"Valor Financeiro em Garantia vinculada as margens das clearings – \"PU de Posição\" X \"Quantidade em Garantia\"")
								.tipo("Valor")
								.exemplo("500000")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(CaracteristicaEnum.BLOQUEIO_GARANTIA)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(64));
		// Impostos group: two entries on addtlBalBrkdwn paths directly under balForSubAcct,
		// separate from the balBrkdwn paths above. Both are NAO_OBRIGATORIO with OPCIONAL
		// validation.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.addtlBalBrkdwn.subBalTp.cd")
								.grupo("Impostos")
								.nomeCampo("065 - Indicador do Imposto")
								.descricao(
										"Subseção para indicar impostos, se houver.")
								.tipo("Código")
								.exemplo("DIRT")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.IMPOSTO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(65));
		// Tax amount example 50; it has the same optional enums as ordem 65.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.addtlBalBrkdwn.qty.qty.faceAmt")
								.grupo("Impostos")
								.nomeCampo("066 - Valor do Imposto")
								.descricao(
										"Subseção para indicar impostos, se houver o valor de impostor.")
								.tipo("Valor")
								.exemplo("50")
								.preenchimento(
										PreenchimentoEnum.NAO_OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.IMPOSTO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(66));
		/*
		 * 
		 * ESPECIALISTA
		 * 
		 */
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.debe.convInd")
								.grupo("Dados da Debênture")
								.nomeCampo("067 - Debenture Conversivel")
								.descricao("Debenture Conversivel")
								.tipo("SIM (True) OU NÃO (False)")
								.exemplo("True")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.CLASSIFICACAO_DEBENTURES)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(67));
		// Ordem 67 (above), 68 and 69 share the debe path prefix and the CLASSIFICACAO_DEBENTURES
		// characteristic. Each is a true/false flag whose tipo is written as SIM (True) OU NÃO
		// (False), with example True, OBRIGATORIO fill and INSPECIONADO validation.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.debe.profSharInd")
								.grupo("Dados da Debênture")
								.nomeCampo("068 - Participação nos Lucros")
								.descricao(
										"Identificar se a debênture tem participação nos lucros do emissor")
								.tipo("SIM (True) OU NÃO (False)")
								.exemplo("True")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.CLASSIFICACAO_DEBENTURES)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(68));
		// Last of the debenture flags. The group ends here, and the risk entry below moves to a
		// corp path.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.debe.speInd")
								.grupo("Dados da Debênture")
								.nomeCampo("069 - Sociedade de Propósito Específico (SPE).")
								.descricao(
										"debênture foi emitida por Sociedade de Propósito Específico (SPE).")
								.tipo("SIM (True) OU NÃO (False)")
								.exemplo("True")
								.preenchimento(
										PreenchimentoEnum.OBRIGATORIO)
								.caracteristica(
										CaracteristicaEnum.CLASSIFICACAO_DEBENTURES)
								.validadorPrevic(
										ValidadorPrevic.INSPECIONADO)
								.ordem(69));
		// Last entry. Both its fill and its characteristic are DESCONTINUADO, the only use of
		// either value in this method, and its validation is OPCIONAL. It is still registered the
		// same way as every other field. Its descricao lists four risk codes separated by line
		// breaks.
		DadosPlanilhaUtil
				.addDadosMap(
						dadosMap,
						dadosPlanilhaFactory
								.getInstance()
								.aba(aba)
								.path("/balForSubAcct.splmtryData.envlp.balForSubAcctBrData.corp.riskLv.cd")
								.grupo("Nível de Risco")
								.nomeCampo("070 - Risco")
								.descricao(
										"Tabela de Risco\nLOWW - Low (Baixo)\nMEDI - Medium (Médio)\nHIGH - High (Alto)\nMEHI - Medium High (Médio Alto)\nValor na Tabela de Risco")
								.tipo("Código")
								.exemplo("MEDI")
								.preenchimento(
										PreenchimentoEnum.DESCONTINUADO)
								.caracteristica(
										CaracteristicaEnum.DESCONTINUADO)
								.validadorPrevic(ValidadorPrevic.OPCIONAL)
								.ordem(70));
	}

	/**
	 * Tab name that addItensMap reads once and applies to every descriptor and to both section
	 * helpers.
	 */
	@Override
	public String getNome() {
		// Constant tab name. Because addItensMap reads it only through getNome, changing it
		// renames the tab on every field at once.
		return "DEBENTURES";
	}

}
