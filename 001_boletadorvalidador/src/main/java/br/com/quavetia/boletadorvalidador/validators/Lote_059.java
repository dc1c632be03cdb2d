/*
 * Requires lot information in QuantityBreakdown for assets under SubAcctDtls/BalForSubAcct whose
 * "CVM CDA 3.0 Tabela B" code is 37. Each asset's OthrId entries are scanned for that proprietary
 * type, and a matching code sets a flag. For a flagged asset, an empty QtyBrkdwn list is reported
 * with the asset identifier and the XML path. The scan follows the same pattern as the option
 * style check, and fund balances under BalForAcct are not examined.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.QuantityBreakdown4;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class Lote_059 implements Validator_ {

	private static final Logger log = LoggerFactory
			.getLogger(Lote_059.class);

	/**
	 * Reassigned at the start of each validate call, so each call returns only its own messages.
	 */
	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste de Lote");
		errors = Lists.newArrayList();

		// Código CVM
		List<String> listaCodigosCVM = new ArrayList<String>();
		// The only Table B code that needs a lot; it is matched as an exact string.
		listaCodigosCVM.add("37");

		// espaco reservado para pegar codigo tipo CVM
		String codigoTipoCVM = null;
		boolean verificaLote;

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
				// Computed before the check because both message branches below need id[1] and
				// id[0].
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

				// Reset for every asset so a match on one asset does not carry over to the next.
				verificaLote = false;

				// Codigo CDA 3.0 Tabela B
				try {
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						// A missing Tp throws NullPointerException, which the empty catch absorbs;
						// this ends the scan for this asset with the flag as it stood.
						String tipoAtivo = listaIdAtivos.getTp().getPrtry();
						if (tipoAtivo != null) {
							if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
								codigoTipoCVM = listaIdAtivos.getId();
								// The break keeps codigoTipoCVM on the matching code for the
								// message.
								if (listaCodigosCVM.contains(codigoTipoCVM)) {
									verificaLote = true;
									break;
								}
							}
						}
					}
				} catch (NullPointerException e) {

				}

				if (verificaLote) {
						// Only whether the list is empty is checked; the contents of the
						// QuantityBreakdown entries are not examined.
						try {

							List<QuantityBreakdown4> lote = listaAtivos.getQtyBrkdwn();
							if (lote.isEmpty()) {
								StringBuilder str = new StringBuilder(400);

								str.append("Para ativo de tipo CVM igual a ");
								str.append(codigoTipoCVM);
								str.append(" é obrigatório informar Lote na Seção QuantityBreakdown. ");
								str.append("Verificar ativo de código ");
								str.append(id[1]);
								str.append(" igual a ");
								str.append(id[0]);
								str.append(". ");
								str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
								str.append("<BalForSubAcct><QtyBrkdwn>");

								errors.add(str.toString());
							}
						} catch (NullPointerException e) {
							// A NullPointerException in the block above produces the same message
							// as an empty list, so the failure is reported as a missing lot.
							StringBuilder str = new StringBuilder(400);

							str.append("Para ativo de tipo CVM igual a ");
							str.append(codigoTipoCVM);
							str.append(" é obrigatório informar Lote na Seção QuantityBreakdown. ");
							str.append("Verificar ativo de código ");
							str.append(id[1]);
							str.append(" igual a ");
							str.append(id[0]);
							str.append(". ");
							str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
							str.append("<BalForSubAcct><QtyBrkdwn>");

							errors.add(str.toString());
						}
				}
			}
		}
		return errors;
	}

}
