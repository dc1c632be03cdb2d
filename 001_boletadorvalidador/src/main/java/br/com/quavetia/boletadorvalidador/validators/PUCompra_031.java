/*
 * Checks, for each asset in each sub-account of the securities balance report, that assets of
 * certain CVM Table B types carry exactly one OFFR price. An asset qualifies when one of its other
 * identifications has proprietary type "CVM CDA 3.0 Tabela B" and an Id in the local code list.
 * Its PricDtls entries are then counted by Tp.Cd. A count of zero or of more than one adds a
 * Portuguese error that names the code and the identifiers returned by Identificador.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


@ValidatorType
class PUCompra_031 implements Validator_ {

	private final static Logger log = LoggerFactory.getLogger(PUCompra_031.class);

	/**
	 * Replaced by a new list at the start of each validate call, so a list returned by an earlier
	 * call is not changed by later ones.
	 */
	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste PU de Compra");
		errors = Lists.newArrayList();
		// When an asset qualifies, this holds that asset's matching code, because the scan breaks
		// right after setting it. The messages below print it.
		String codigoTipoCVM = null;
		boolean verificaPUCompra = false;
		// Table B codes that trigger the OFFR check. List.contains uses an exact string match, so
		// "039" would not match "39".
		List<String> listaCodigosCVM = new ArrayList<>();
		listaCodigosCVM.add("193");
		listaCodigosCVM.add("39");
		listaCodigosCVM.add("40");
		listaCodigosCVM.add("196");
		listaCodigosCVM.add("75");

		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
				.getSubAcctDtls();
		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();
			verificaPUCompra = false;
			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
				List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();
				Identificador identifica = new Identificador();
				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
				// Reset for each asset so that an earlier qualifying asset does not carry its flag
				// over to this one.
				verificaPUCompra = false;
				// An identification with a null Tp throws inside the loop. The empty catch then
				// ends the scan with the flag still false, so the asset is not checked.
				try {
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						String tipoAtivo = listaIdAtivos.getTp().getPrtry();
						if (tipoAtivo != null) {
							if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
								codigoTipoCVM = listaIdAtivos.getId();
								if (listaCodigosCVM.contains(codigoTipoCVM)) {
									verificaPUCompra = true;
									break;
								}
							}
						}
					}
				} catch (NullPointerException e) {
				}
				if (verificaPUCompra) {
					List<PriceInformation5> pricDtlsLst = listaAtivos.getPricDtls();
					// Example: two OFFR entries give 2 and the duplicate message; only MRKT
					// entries give 0 and the missing message; exactly 1 adds nothing.
					int PUCompra = 0;
					// A price entry with a null Tp or Cd, such as a proprietary type, is skipped
					// and the count continues with the following entries.
					try {
						for (PriceInformation5 listaPrecos : pricDtlsLst) {
							if (listaPrecos.getTp() == null || listaPrecos.getTp().getCd() == null) {
								continue;
							}
							String tipoPreco = listaPrecos.getTp().getCd().toString();
							if (tipoPreco.equals("OFFR")) {
								PUCompra++;
							}
						}
					} catch (NullPointerException e) {
					}
					if (PUCompra > 1) {
						StringBuilder str = new StringBuilder(400);
						str.append("Código OFFR, referente a PU da Compra,");
						str.append(" foi informado mais de uma vez para ");
						str.append("ativo do tipo CVM igual a ");
						str.append(codigoTipoCVM);
						str.append(". Código pode ser informado apenas uma vez para cada ativo. ");
						str.append("Verificar ativo de código ");
						str.append(id[1]);
						str.append(" igual a ");
						str.append(id[0]);
						str.append(". ");
						str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
						str.append("<BalForSubAcct><PricDtls><Tp><Cd>");
						errors.add(str.toString());
					}
					if (PUCompra == 0) {
						StringBuilder str = new StringBuilder(400);
						str.append("Para ativo de tipo CVM igual a ");
						str.append(codigoTipoCVM);
						str.append(", obrigatório informar código OFFR, referente a PU da Compra. ");
						str.append("Verificar ativo de código ");
						str.append(id[1]);
						str.append(" igual a ");
						str.append(id[0]);
						str.append(". ");
						str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
						str.append("<BalForSubAcct><PricDtls><Tp><Cd>");
						errors.add(str.toString());
					}
				}
			}
		}
		return errors;
	}
}
