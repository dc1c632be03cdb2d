/*
 * Checks Market Identifier Codes in a semt.003 securities balance report. Fund-level balances
 * (BalForAcct) are checked first, then the assets of every sub-account (BalForSubAcct), each read
 * through a helper wrapper. Any non-blank MIC is looked up in a list loaded once from the
 * "codigos_mic" configuration entry. Assets whose ANBIMA type is in a fixed set must also carry a
 * MIC. Messages from both passes collect in the errors field, which validate returns.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.BalanceForAccountUtils;
import br.com.quavetia.boletadorvalidador.utils.BalanceForSubAccountUtils;
import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class CodigoMIC_002 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(CodigoMIC_002.class);

	/**
	 * Static and final, so the configured list is read once, when the class is initialised, and
	 * later changes to "codigos_mic" are not picked up by this class.
	 */
	private static final List<String> codigosMIC =
			Lists.newArrayList(Config.getStringList("codigos_mic"));

	/**
	 * Filled by validateFundos and then validateAtivos, so fund messages come before asset
	 * messages in the returned list.
	 */
	private final List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Código MIC");

		Document doc = parametros.getDocument();

		validateFundos(doc.getSctiesBalAcctgRpt().getBalForAcct());


		List<SubAccountIdentification16> subAcctDtls = doc.getSctiesBalAcctgRpt().getSubAcctDtls();

		// Each sub-account's asset list goes to a separate validateAtivos call, and the counter
		// starts again in each call, so "ativo nr." is a position within one sub-account.
		subAcctDtls.forEach(subAcct -> validateAtivos(subAcct.getBalForSubAcct()));

		return errors;
	}

	boolean verificaIso10383(String codigoMIC) {
		// Exact match through List.contains: a code that differs only in case or has surrounding
		// spaces is rejected. Both callers test for blank before calling, so blank codes never
		// reach here.
		return codigosMIC.contains(codigoMIC);
	}

	private void validateAtivos(List<AggregateBalanceInformation13> balForSubAcctList) {

		List<String> codAtivoListNeedMIC =
				Lists.newArrayList("EQUI", "REPO", "DEBE", "LOAN", "FUTU", "OPTN", "SWAP", "FWRD", "GOVE", "CORP");

		// One-based position of the asset in this list, used in messages and the log; the first
		// asset reports nr. 1.
		int counter = 0;

		for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctList) {
			counter++;
			try {
				BalanceForSubAccountUtils balForSubAcctUtils = new BalanceForSubAccountUtils(balForSubAcct);
	
				String codMIC = balForSubAcctUtils.getCodMIC();
				String tpANBIMA = balForSubAcctUtils.getCodIdentAtivo();
	
				// For example, type "SWAP" with a blank MIC adds the mandatory-MIC message, while
				// a type outside the list with a blank MIC adds nothing.
				if (StringUtils.isNotBlank(tpANBIMA) && codAtivoListNeedMIC.contains(tpANBIMA)
						&& StringUtils.isBlank(codMIC)) {
					errors.add(String.format(
							"O Código MIC é obrigatório para ativos com tipo ANBIMA \"%s\". Verificar ativo nr. %s: (%s).",
							tpANBIMA, counter, balForSubAcctUtils.getIdAsString()));
				}
	
				// The blank test on codMIC keeps this check and the one above from both firing, so
				// one asset yields at most one message.
				if (StringUtils.isNotBlank(codMIC) && !verificaIso10383(codMIC)) {
					errors.add(String.format("O Código MIC \"%s\" não existe na ISO 10383. Verificar ativo nr. %s: %s",
							codMIC, counter, balForSubAcctUtils.getIdAsString()));
				}
			} catch (NullPointerException e) {
				// A null met anywhere in the wrapper calls skips the asset with only a log entry
				// and no validation message. The ISIN is read with a null guard because
				// FinInstrmId may be the null that caused the failure.
				log.error(String.format("Ativo nr. %s não possui código MIC: %s", counter,
						balForSubAcct.getFinInstrmId() == null ? null : balForSubAcct.getFinInstrmId().getISIN()), e);
			}
		}
	}

	/**
	 * Verificando o código MIC
	 * 
	 * @param balForAcctList
	 */
	private void validateFundos(List<AggregateBalanceInformation13> balForAcctList) {
		for (AggregateBalanceInformation13 balForAcct : balForAcctList) {
			try {
				BalanceForAccountUtils balForAcctUtils = new BalanceForAccountUtils(balForAcct);

				String micFundo = balForAcctUtils.getCodMIC();

				// A fund without a MIC passes and is skipped. The identifier is built only after
				// this, for the message.
				if (StringUtils.isBlank(micFundo)) {
					log.debug("Fundo[{} = {}] sem código MIC", balForAcctUtils.getIdAsString());
					continue;
				}

				String[] id = new Identificador().retornaIdentificador(balForAcct.getFinInstrmId());
	
				// Utiliza a tabela ISO 10383
				if (!verificaIso10383(micFundo)) {
					StringBuilder str = new StringBuilder(400);
					str.append("Código ");
					str.append(micFundo);
					str.append(" não existe na ISO 10383.")
							.append(" Verificar ativo de código ").append(id[1]).append(" igual a ").append(id[0])
							.append(" <BsnsMsg><SctiesBalAcctgRpt><BalForAcct>")
							.append("<FinInstrmAttrbts><PlcOfListg><Id><MktIdrCd>");
	
					errors.add(str.toString());
				}
			} catch (NullPointerException e) {
				// Any null while reading the fund, including inside retornaIdentificador, drops
				// that fund without logging.
				continue;
			}
		}
	}
}
