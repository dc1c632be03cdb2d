/*
 * Checks each asset held under SubAcctDtls/BalForSubAcct in a semt.003 securities balance report
 * and reports a missing option style when the asset's "CVM CDA 3.0 Tabela B" code is 39 or 40. For
 * each asset it scans the OthrId entries for that proprietary type and sets a flag on a matching
 * code. It then looks for FinInstrmAttrbts/OptnStyle/Cd. The message combines the CVM code, the
 * identifier pair from Identificador and the XML path to fill in. Fund balances under BalForAcct
 * are not examined.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class EstiloOpcao_024 implements Validator_ {

	private static final Logger log = LoggerFactory
			.getLogger(EstiloOpcao_024.class);

	/**
	 * Replaced with a fresh list at the start of every validate call, so a call returns only the
	 * messages it produced itself.
	 */
	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste de Estilo Opção");
		errors = Lists.newArrayList();

		// Código CVM
		List<String> listaCodigosCVM = new ArrayList<String>();
		// Codes are compared as exact strings, so a value such as "039" or " 39" would not require
		// an option style.
		listaCodigosCVM.add("39");
		listaCodigosCVM.add("40");

		// espaco reservado para pegar codigo tipo CVM
		String codigoTipoCVM = null;
		boolean verificaEstiloOpcao;

		// Lista Carteiras Administradas
		List<SubAccountIdentification16> subAcctDtlsLst = parametros
				.getDocument().getSctiesBalAcctgRpt().getSubAcctDtls();
		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {

			// Lista Ativos
			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos
					.getBalForSubAcct();
			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {

				// lista de codigo do ativo
				List<OtherIdentification1> othrIdLst = listaAtivos
						.getFinInstrmId().getOthrId();

				Identificador identifica = new Identificador();
				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos
						.getFinInstrmId();
				// The identifier pair is worked out before the check because the error message
				// needs it: id[1] fills the code label and id[0] its value.
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

				// Reset for every asset so a match on one asset never forces the check on the
				// next.
				verificaEstiloOpcao = false;

				// Codigo CDA 3.0 Tabela B
				try {
					// The break keeps codigoTipoCVM on the matching code, so the message cites it;
					// a non-matching Table B entry overwrites the variable but leaves the flag
					// false.
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						// A missing Tp throws NullPointerException, which the empty catch absorbs;
						// this ends the scan for this asset and keeps the flag as it stood.
						String tipoAtivo = listaIdAtivos.getTp().getPrtry();
						if (tipoAtivo != null) {
							if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
								codigoTipoCVM = listaIdAtivos.getId();
								if (listaCodigosCVM.contains(codigoTipoCVM)) {
									verificaEstiloOpcao = true;
									break;
								}
							}
						}
					}
				} catch (NullPointerException e) {

				}

				// Example: an OthrId with Prtry "CVM CDA 3.0 Tabela B" and Id "40" reaches this
				// branch, and one message is added if any link down to OptnStyle/Cd is absent.
				if (verificaEstiloOpcao) {
					log.debug(
							"Ativo de codigo CVM {} tem que informar Estilo de Opção!",
							codigoTipoCVM);
					// ausência de FinInstrmAttrbts ou OptnStyle também conta como estilo não informado
					if (listaAtivos.getFinInstrmAttrbts() == null
							|| listaAtivos.getFinInstrmAttrbts().getOptnStyle() == null
							|| listaAtivos.getFinInstrmAttrbts().getOptnStyle().getCd() == null) {
						StringBuilder str = new StringBuilder();

						str.append("Para tipo de ativo de código CVM " +
								"igual a ");
						str.append(codigoTipoCVM);
						str.append(", deve ser informado o Estilo de Opção, " +
								"tag <OptnStyle>. ");
						str.append(" Verificar ativo de código ");
						str.append(id[1]);
						str.append(" igual a ");
						str.append(id[0]);
						str.append(". ");
						str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
						str.append("<BalForSubAcct><FinInstrmAttrbts><OptnStyle><Cd>");
						errors.add(str.toString());
					}

				}
			}
		}
		return errors;
	}

}
