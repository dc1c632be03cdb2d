/*
 * Requires an interest rate for assets whose CVM Tabela B code is one of six listed values. For
 * each asset of every sub-account it scans OthrId for a "CVM CDA 3.0 Tabela B" entry whose Id is
 * in the list. If one is found, it checks that FinInstrmAttrbts.IntrstRate is present, and adds
 * one message for each flagged asset that lacks it.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class Cupom_033 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(Cupom_033.class);

	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Cupom");

		errors = Lists.newArrayList();

		// Informar cupom para os códigos CVM 43,42,147,193, 196 e 75
		Identificador identifica = new Identificador();

		// Membership uses String equality, so codes must match exactly; "075" is not "75".
		List<String> listaCodigosCVM = new ArrayList<>();
		listaCodigosCVM.add("147");
		listaCodigosCVM.add("193");
		listaCodigosCVM.add("43");
		listaCodigosCVM.add("42");
		listaCodigosCVM.add("196");
		listaCodigosCVM.add("75");

		boolean verificaCupom = false;

		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument()
				.getSctiesBalAcctgRpt().getSubAcctDtls();
		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos
					.getBalForSubAcct();

			// Reset for each sub-account, not for each asset. It appears in a message only when
			// verificaCupom is true, which means it was just set for the current asset.
			String codigoTipoCVM = null;

			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {

				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos
						.getFinInstrmId();
				// Built before the check because the message needs it. A null FinInstrmId makes
				// the next statement throw outside any try.
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
				List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId()
						.getOthrId();
				verificaCupom = false;

				try {
					// A null Tp on an entry throws and ends the scan for this asset, keeping
					// whatever flag was set before it.
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						String tipoAtivo = listaIdAtivos.getTp().getPrtry();
						// A Tabela B entry with an unlisted code does not stop the scan, so a
						// later Tabela B entry with a listed code still flags the asset.
						if (tipoAtivo != null && tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
							codigoTipoCVM = listaIdAtivos.getId();
							if (listaCodigosCVM.contains(codigoTipoCVM)) {
								verificaCupom = true;
								break;
							}
						}
					}
				} catch (NullPointerException e) {
					// Nada para ser feito
				}

				if (verificaCupom) {
					try {
						// A null FinInstrmAttrbts or a null IntrstRate throws here and produces
						// an error.
						Objects.requireNonNull(listaAtivos.getFinInstrmAttrbts().getIntrstRate());

					} catch (NullPointerException e) {

						StringBuilder str = new StringBuilder(500);
						str.append("Obrigatório informar Taxa de Juros, na subseção InterestRate,")
								.append(" para tipo de ativo de ").append("Código CVM igual a ")
								.append(codigoTipoCVM).append(". Verificar ativo ")
								.append("de código ").append(id[1]).append(" igual a ")
								.append(id[0]).append(". ")
								.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>")
								.append("<BalForSubAcct><FinInstrmAttrbts><IntrstRate>");

						errors.add(str.toString());
					}
				}
			}

		}

		return errors;
	}
}
