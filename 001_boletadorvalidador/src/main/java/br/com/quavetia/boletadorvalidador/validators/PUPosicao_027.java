/*
 * Requires every asset in every sub-account to carry exactly one position price whose type code is
 * MRKT or INDC. No asset is exempt here. Each asset's PricDtls are counted, and a count of zero or
 * of more than one adds a Portuguese message with the asset's position and the id text from
 * BalanceForSubAccountUtils.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.BalanceForSubAccountUtils;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code;

import java.util.List;

import jodd.bean.BeanUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


@ValidatorType
class PUPosicao_027 implements Validator_ {

	private final static Logger log = LoggerFactory.getLogger(PUPosicao_027.class);

	/**
	 * Cleared at the start of each validate call, so each call returns only its own errors.
	 */
	private final List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste de PU da Posicao");
		errors.clear();
		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
				.getSubAcctDtls();

		for (SubAccountIdentification16 subAcctDtls : subAcctDtlsLst) {

			List<AggregateBalanceInformation13> balForSubAcctLst = subAcctDtls.getBalForSubAcct();
			// 1-based position of the asset within its sub-account. It restarts for each
			// sub-account, so the third asset of any sub-account is reported as nr. 3.
			int counter = 0;
			int PUPosicao = 0;

			for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctLst) {
				counter++;
				PUPosicao = 0;

				BalanceForSubAccountUtils balUtils = new BalanceForSubAccountUtils(balForSubAcct);
				String ativoId = balUtils.getIdAsString();

				List<PriceInformation5> pricDtlsLst = balForSubAcct.getPricDtls();

				for (PriceInformation5 pricDtls : pricDtlsLst) {
					// The code is read by the property path "tp.cd". A null result equals neither
					// constant, so it is not counted. Example: one MRKT and one INDC entry give 2
					// and the duplicate message.
					TypeOfPrice11Code tipoCodigo = (TypeOfPrice11Code) BeanUtil.getPropertySilently(pricDtls, "tp.cd");
					if (TypeOfPrice11Code.MRKT.equals(tipoCodigo) || TypeOfPrice11Code.INDC.equals(tipoCodigo)) {
						PUPosicao++;
					}
				}

				if (PUPosicao == 0) {
					errors.add(String.format(
							"É obrigatório informar o código MRKT ou INDC, referente ao PU da Posição. Ver ativo nr. %s: %s <SubAcctDtls><BalForSubAcct><PricDtls>",
							counter, ativoId));
				} else if (PUPosicao > 1) {
					errors.add(String.format(
							"Os Tipos de Ativos MRKT ou INDC, referentes ao PU da Posição, não devem ser informados mais de uma vez por ativo. Verificar ativo nr. %s: %s<SubAcctDtls><BalForSubAcct><PricDtls>",
							counter, ativoId));

				}

			}
		}
		// The returned list is the field itself, so the next validate call on this instance
		// empties a list that a caller may still hold.
		return errors;
	}
}
