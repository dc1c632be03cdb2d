/*
 * Requires a face amount whenever an additional balance breakdown carries sub-balance code DIRT.
 * It walks two trees of the report: fund balances under BalForAcct, and assets under
 * SubAcctDtls/BalForSubAcct. In each tree it goes through BalBrkdwn and then AddtlBalBrkdwnDtls. A
 * DIRT entry whose Qty/Qty/FaceAmt is absent yields a message with the holding's identifier and an
 * XML path that differs between the two trees. One Identificador instance serves both walks.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class Impostos_012 implements Validator_ {

	private static final Logger log = LoggerFactory
			.getLogger(Impostos_012.class);
	/**
	 * Reassigned at the start of each validate call, so messages from an earlier call are not
	 * returned again.
	 */
	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Impostos");
		errors = Lists.newArrayList();
		
		// Inicia a estrutura partindo do SctiesBalAcctgRpt
		SecuritiesBalanceAccountingReportV04 estruturaInicial = parametros.getDocument().getSctiesBalAcctgRpt();
		Identificador identifica = new Identificador();
		
		// Lista Fundos
		List<AggregateBalanceInformation13> balForAcctLst = estruturaInicial.getBalForAcct();
		for (AggregateBalanceInformation13 listaFundos : balForAcctLst) {
			
			// Lista Quantidades
			List<SubBalanceInformation6> balBrkdwnLst = listaFundos.getBalBrkdwn();
			for (SubBalanceInformation6 listaQuantidades : balBrkdwnLst) {

				// Lista Informações Adicionais
				List<AdditionalBalanceInformation6> addtlBalBrkdwnDtlsLst = listaQuantidades.getAddtlBalBrkdwnDtls();
				String codigoQuantidade = null;
				BigDecimal faceAmount = null;

				for (AdditionalBalanceInformation6 listaInfAdicionais : addtlBalBrkdwnDtlsLst) {
					// The try wraps a single additional entry, so a null link such as a missing
					// SubBalTp or Cd skips only that entry and the loop moves on.
					try {
						// valores para retornar o código do ativo na mensagem de erro
						SecurityIdentification14 listaIdentificadoresAtivo = listaFundos.getFinInstrmId();
						// Worked out for every additional entry, before the code is known to be
						// DIRT, because the message is built inside this block.
						String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
						// The code is turned into text with toString and compared with the literal
						// placed first; a null Cd throws here and is caught below.
						codigoQuantidade = listaInfAdicionais.getSubBalTp().getCd().toString();
						if ("DIRT".equals(codigoQuantidade)) {
							// If Qty or its inner Qty is absent, the exception is caught and no
							// message is added; only a quantity that exists without FaceAmt is
							// reported.
							faceAmount = listaInfAdicionais.getQty().getQty().getFaceAmt();
							if (faceAmount == null) {
								StringBuilder str = new StringBuilder(400);
								str.append("Quando informado o código DIRT na subseção ");
								str.append("AdditionalBalanceBreakdownDetails, é obrigstório utilizar ");
								str.append("a tag <FaceAmt> para informar o valor. Verificar ativo de ");
								str.append("código ");
								str.append(id[1]);
								str.append(" igual a ");
								str.append(id[0]);
								str.append(". <BsnsMsg>");
								str.append("<SctiesBalAcctgRpt><BalForAcct><BalBrkdwn>");
								str.append("<AddtlBalBrkdwnDtls><Qty><Qty><FaceAmt>");
								errors.add(str.toString());
							}
						}
					} catch (NullPointerException e) {
					}
					// Cleared after every entry so no value carries over into the next one.
					codigoQuantidade = null;
					faceAmount = null;
				}
			}
		}
		
		// Lista Carteiras Administradas
		List<SubAccountIdentification16> subAcctDtlsLst = estruturaInicial.getSubAcctDtls();
		// The second walk applies the same DIRT rule to assets in the sub-accounts, one level
		// deeper than the fund walk.
		for (SubAccountIdentification16 listaInfAtivos : subAcctDtlsLst) {

			// Lista Ativos
			List<AggregateBalanceInformation13> balForSubAcctLst = listaInfAtivos.getBalForSubAcct();
			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {

				// Lista Quantidades
				List<SubBalanceInformation6> balBrkdwnLst = listaAtivos.getBalBrkdwn();
				for (SubBalanceInformation6 listaQuantidades : balBrkdwnLst) {

					// Lista Informações Adicionais
					List<AdditionalBalanceInformation6> addtlBalBrkdwnDtlsLst = listaQuantidades.getAddtlBalBrkdwnDtls();
					String codigoQuantidade = null;
					BigDecimal faceAmount = null;

					for (AdditionalBalanceInformation6 listaInfAdicionais : addtlBalBrkdwnDtlsLst) {
						try {
							// valores para retornar o código do ativo na mensagem de erro
							SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
							String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
							codigoQuantidade = listaInfAdicionais.getSubBalTp().getCd().toString();
							if ("DIRT".equals(codigoQuantidade)) {
								faceAmount = listaInfAdicionais.getQty().getQty().getFaceAmt();
								if (faceAmount == null) {
									// Same text as the fund case except for the wording before
									// "código" and an XML path that runs through
									// SubAcctDtls/BalForSubAcct.
									StringBuilder str = new StringBuilder(300);
									str.append("Quando informado o código DIRT na subseção ");
									str.append("AdditionalBalanceBreakdownDetails, é obrigstório utilizar ");
									str.append("a tag <FaceAmt> para informar o valor. Verificar fundo de ");
									str.append("código ");
									str.append(id[1]);
									str.append(" igual a ");
									str.append(id[0]);
									str.append(". <BsnsMsg>");
									str.append("<SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct><BalBrkdwn>");
									str.append("<AddtlBalBrkdwnDtls><Qty><Qty><FaceAmt>");
									errors.add(str.toString());
								}
							}
						} catch (NullPointerException e) {
						}
						codigoQuantidade = null;
						faceAmount = null;
					}
				}
			}
		}
		return errors;
	}

}
