/*
 * Checks that assets of certain CVM Table B types declare their subscription price with value type
 * PARV. Qualification uses the same scan of the asset's other identifications for proprietary type
 * "CVM CDA 3.0 Tabela B" and an Id in the local code list. For a qualifying asset, the chain
 * FinInstrmAttrbts, SbcptPric, Tp, ValTp is read. A value other than PARV, or any missing link,
 * adds one Portuguese error for that asset, naming the code and the identifiers returned by
 * Identificador.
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
class PUEmissao_032 implements Validator_ {

	private final static Logger log = LoggerFactory.getLogger(PUEmissao_032.class);

	/**
	 * Reassigned to a new list on each call, so earlier results stay as they were returned.
	 */
	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste PU de Emissão");
		errors = Lists.newArrayList();
		String codigoTipoCVM = null;
		boolean verificaPUEmissao = false;
		// Codes for which PARV is required. This list has 42 and 43 where the OFFR check has 39
		// and 40.
		List<String> listaCodigosCVM = new ArrayList<>();
		listaCodigosCVM.add("193");
		listaCodigosCVM.add("42");
		listaCodigosCVM.add("43");
		listaCodigosCVM.add("196");
		listaCodigosCVM.add("75");

		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
				.getSubAcctDtls();
		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();
			verificaPUEmissao = false;
			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
				List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();
				Identificador identifica = new Identificador();
				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
				// Reset for each asset so that only this asset's identifications decide whether it
				// is checked.
				verificaPUEmissao = false;
				// A null Tp on an identification throws, and the empty catch ends the scan with
				// the flag false, so the asset is left unchecked.
				try {
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						String tipoAtivo = listaIdAtivos.getTp().getPrtry();
						if (tipoAtivo != null) {
							if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
								codigoTipoCVM = listaIdAtivos.getId();
								if (listaCodigosCVM.contains(codigoTipoCVM)) {
									verificaPUEmissao = true;
									break;
								}
							}
						}
					}
				} catch (NullPointerException e) {
				}
				if (verificaPUEmissao) {

					// Any null link in the chain raises NullPointerException, and the catch
					// reports the missing-PARV error, so an absent subscription price fails just
					// as a wrong one does. Example: a ValTp other than PARV gives the first
					// message; no FinInstrmAttrbts gives the second.
					try {
						String tipoPreco = listaAtivos.getFinInstrmAttrbts().getSbcptPric().getTp().getValTp().toString();
						if (tipoPreco != null && !tipoPreco.equals("PARV")) {
							StringBuilder str = new StringBuilder(400);
							str.append("Obrigatório informar código PARV, ");
							str.append("referente a PU da Emissão, quando tipo do ativo ");
							str.append("igual a ");
							str.append(codigoTipoCVM);
							str.append(" na Tabela CVM CDA 3.0 B. ");
							str.append(" Verificar ativo de código ");
							str.append(id[1]);
							str.append(" igual a ");
							str.append(id[0]);
							str.append(". <BsnsMsg><SctiesBalAcctgRpt<BalForSubAcct>");
							str.append("<SubAcctDtls><FinInstrmAttrbts><SbcptPric>");
							errors.add(str.toString());
						}
					} catch (NullPointerException e) {
						StringBuilder str = new StringBuilder(400);
						str.append("Obrigatório informar código PARV, ");
						str.append("referente a PU do Emissão, quando tipo do ativo ");
						str.append("igual a ");
						str.append(codigoTipoCVM);
						str.append(" na Tabela CVM CDA 3.0 B. ");
						str.append(" Verificar ativo de código ");
						str.append(id[1]);
						str.append(" igual a ");
						str.append(id[0]);
						str.append(". ");
						str.append("<BsnsMsg><SctiesBalAcctgRpt><BalForSubAcct>");
						str.append("<SubAcctDtls><FinInstrmAttrbts><SbcptPric>");
						errors.add(str.toString());
					}
				}
			}
		}
		return errors;

	}

}
