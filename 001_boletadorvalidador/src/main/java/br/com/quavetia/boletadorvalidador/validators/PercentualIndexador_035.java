/*
 * Requires assets of certain CVM Table B types to have a financial instrument attributes block.
 * The qualifying scan over other identifications matches the PU checks and uses the same code list
 * as PU de Vencimento. A qualifying asset whose FinInstrmAttrbts is absent gets one Portuguese
 * error, naming the code and the identifiers returned by Identificador.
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
class PercentualIndexador_035 implements Validator_ {

	private final static Logger log = LoggerFactory.getLogger(PercentualIndexador_035.class);

	/**
	 * Reassigned to a new list at the start of each call, so results returned by earlier calls are
	 * left untouched.
	 */
	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Percentual Indexador");
		errors = Lists.newArrayList();
		// Holds the Id of the last Table B identification seen. For a qualifying asset this is its
		// matching code, because the scan breaks right after setting it.
		String codigoTipoCVM = null;
		List<String> listaCodigosCVM = new ArrayList<>();
		listaCodigosCVM.add("147");
		listaCodigosCVM.add("193");
		listaCodigosCVM.add("42");
		listaCodigosCVM.add("43");
		listaCodigosCVM.add("196");
		listaCodigosCVM.add("75");

		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
				.getSubAcctDtls();
		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();
			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
				List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();
				Identificador identifica = new Identificador();
				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

				// Declared inside the loop, so each asset starts out not qualifying.
				boolean verificaPercentualIndexador = false;

				// An identification with a null Tp throws, and the empty catch ends the scan with
				// the flag still false, so the asset is not checked.
				try {
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						String tipoAtivo = listaIdAtivos.getTp().getPrtry();
						if (tipoAtivo != null) {
							if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
								codigoTipoCVM = listaIdAtivos.getId();
								if (listaCodigosCVM.contains(codigoTipoCVM)) {
									verificaPercentualIndexador = true;
									break;
								}
							}
						}
					}
				} catch (NullPointerException e) {
				}

				if (verificaPercentualIndexador) {
					// The exception can come only from getFinInstrmAttrbts() returning null. A
					// present block with no IndxRateBsis passes, because the returned value is
					// discarded.
					try {
						// Only the presence of the attributes block is checked here
						listaAtivos.getFinInstrmAttrbts().getIndxRateBsis();
					} catch (NullPointerException e) {
						StringBuilder str = new StringBuilder(400);
						str.append(" Obrigatório informar Percentual de Indexador para tipo de ativo");
						str.append(" de Código CVM igual a ");
						str.append(codigoTipoCVM);
						str.append(". ");
						str.append("Verificar ativo de código ");
						str.append(id[1]);
						str.append(" igual a ");
						str.append(id[0]);
						str.append(". ");
						str.append(" <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct>");
						str.append("<FinInstrmAttrbts><IndxRateBsis>");
						errors.add(str.toString());
					}
				}
			}
		}
		return errors;
	}

}
