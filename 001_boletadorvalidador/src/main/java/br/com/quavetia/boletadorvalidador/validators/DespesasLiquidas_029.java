/*
 * Checks fund expense breakdowns. For each fund balance in BalForAcct, it examines every breakdown
 * entry whose proprietary sub-balance type Id is "EXPN". The issuer must equal the configured
 * "ISO_20022" value, and the scheme name must be "Expenses". The face amount on the entry must
 * equal the sum of the face amounts in its additional breakdown details. Each failed rule adds its
 * own message, and a null met along the way ends the remaining checks for that entry without a
 * message.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class DespesasLiquidas_029 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(DespesasLiquidas_029.class);

	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Despesas Liquidas");

		errors = Lists.newArrayList();

		SecuritiesBalanceAccountingReportV04 mensagem = parametros.getDocument()
				.getSctiesBalAcctgRpt();

		List<AggregateBalanceInformation13> balForAcctLst = mensagem.getBalForAcct();

		for (AggregateBalanceInformation13 balForAcct : balForAcctLst) {
			// A null breakdown list throws in the loop header below, outside any try.
			List<SubBalanceInformation6> balBrkdwnLst = balForAcct
					.getBalBrkdwn();

			// Pegar os identificadores de ativos
			Identificador identifica = new Identificador();
			SecurityIdentification14 listaIdentificadoresAtivo = balForAcct
					.getFinInstrmId();
			String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

			for (SubBalanceInformation6 listaPatrimonioFundo : balBrkdwnLst) {
				// The running sum starts at zero for each entry. The file total starts null and
				// stays null for entries that are not EXPN.
				BigDecimal valorTotalDespesas = BigDecimal.ZERO;
				// Staying null is how entries that are not EXPN are skipped: compareTo on null
				// throws in the comparison block and the catch absorbs it, so no mismatch is
				// reported for them.
				BigDecimal valorTotalDespesasArquivo = null;

				// Certificando que trata-se de Despesas EXPN
				try {
					String codigoTipo = listaPatrimonioFundo.getSubBalTp()
							.getPrtry().getId();
					if (codigoTipo != null && codigoTipo.equals("EXPN")) {
						String emissor = listaPatrimonioFundo.getSubBalTp()
								.getPrtry().getIssr();
						// Verifica o emissor configurado
						if (!emissor.equals(Config.getString("ISO_20022"))) {
							StringBuilder str = new StringBuilder(500);
							str.append(
									"Para Despesas Liquidas do fundo, identificada pelo código")
									.append(" EXPN, deve ser informado o emissor ")
									.append(Config.getString("ISO_20022")).append(". Foi ")
									.append("informado ").append(emissor).append(". ")
									.append("Verificar ativo de código ").append(id[1])
									.append(" igual a ").append(id[0]).append(". ")
									.append("<BsnsMsg><SctiesBalAcctgRpt<BalForAcct>")
									.append("<BalBrkdwn><SubBalTp><Prtry><Issr>");

							errors.add(str.toString());
						}

						String identificacao = listaPatrimonioFundo.getSubBalTp()
								.getPrtry().getSchmeNm();
						// Case-sensitive, so "expenses" fails.
						if (!identificacao.equals("Expenses")) {
							StringBuilder str = new StringBuilder(400);
							str.append(
									"Para Despesas Liquidas do fundo, identificada pelo código")
									.append(" EXPN, deve ser informada a identificação Expenses, ")
									.append("foi informado ").append(identificacao)
									.append(". ").append("Verificar ativo de código ")
									.append(id[1]).append(" igual a ").append(id[0])
									.append(". ")
									.append("<BsnsMsg><SctiesBalAcctgRpt<BalForAcct>")
									.append("<BalBrkdwn><SubBalTp><Prtry><SchmeNm>");

							errors.add(str.toString());
						}

						// Set before the summing loop. If an amount or a Qty in the details is
						// null, the sum stops part way, but the total is already set, so the
						// comparison still runs against the partial sum. A null details list
						// leaves the sum at zero.
						valorTotalDespesasArquivo = listaPatrimonioFundo.getQty()
								.getQty().getFaceAmt();

						// Somando as despesas informadas em AddtlBalBrkdwnDtls
						List<AdditionalBalanceInformation6> addtlBalBrkdwnDtlsLst = listaPatrimonioFundo
								.getAddtlBalBrkdwnDtls();
						for (AdditionalBalanceInformation6 listaInfAdd : addtlBalBrkdwnDtlsLst) {
							BigDecimal valorDespesa = listaInfAdd.getQty().getQty()
									.getFaceAmt();
							// For example, details of 100.00 and 50.5 give a sum of 150.50. A null
							// amount makes add throw.
							valorTotalDespesas = valorTotalDespesas.add(valorDespesa);
						}
					}
				} catch (NullPointerException e) {
					// Nada a ser feito
				}

				// Comparação de valores
				try {
					// Logged before the comparison, so the values appear even for entries whose
					// comparison is then skipped.
					log.debug(
							"[{}={}] valorTotalDespesasArquivo={}; valorTotalDespesas={}",
							id[1], id[0], valorTotalDespesasArquivo, valorTotalDespesas);
					// compareTo ignores scale, so a file total of 150.5 matches a sum of 150.50,
					// which equals would reject.
					if (valorTotalDespesasArquivo.compareTo(valorTotalDespesas) != 0) {
						StringBuilder str = new StringBuilder(400);
						str.append("Valor Financeiro Total de Despesas,")
								.append("identificada pelo código EXPN, deve ser igual a somatória das ")
								.append("despesas informadas. Foi informado o Valor Financeiro Total de ")
								.append("despesas igual a ").append(valorTotalDespesasArquivo)
								.append(". ").append("Verificar ativo de código ").append(id[1])
								.append(" igual a ").append(id[0]).append(". ")
								.append("<BsnsMsg><SctiesBalAcctgRpt><BalForAcct>")
								.append("<BalBrkdwn><SubBalTp><Prtry>");

						String errMsg = str.toString();
						log.debug(errMsg);
						errors.add(errMsg);
					}
				} catch (NullPointerException e) {
					// Nada a ser feito
				}
			}
		}

		return errors;
	}
}
