/*
 * Marks balance entries whose OthrId labelled "CVM CDA 3.0 Tabela B" carries code 48. Each such
 * entry must hold AddtlDerivAttrbts with NtnlCcyAndAmt. Presence is tested by dereferencing both
 * inside a try: a NullPointerException adds one message, which names the CVM code and the two
 * Identificador strings.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.DerivativeBasicAttributes1;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
/**
 * Validator para a regra “Atributos Adicionais” .
 *
 */
class AtributosAdicionais_067 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(AtributosAdicionais_067.class);

	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Atributos Adicionais");

		// Reset on every call, so the returned list holds only this call's messages.
		errors = Lists.newArrayList();

		String codigoTipoCVM = null;
		Identificador identifica = new Identificador();
		List<String> listaCodigosCVM = new ArrayList<>();
		listaCodigosCVM.add("48");

		// The report and its nested lists are read without null checks, so they must be present.
		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
				.getSubAcctDtls();

		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();

			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
				List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();
				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
				// Declared inside the loop, so every entry starts unmarked.
				boolean verificaAtributosAdicionais = false;
				try {

					// A missing Tp throws and ends the scan for this entry with the flag still
					// false.
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						String tipoAtivo = listaIdAtivos.getTp().getPrtry();

						if (tipoAtivo != null) {
							if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
								codigoTipoCVM = listaIdAtivos.getId();
								if (listaCodigosCVM.size() > 0) {
									if (listaCodigosCVM.contains(codigoTipoCVM)) {
										verificaAtributosAdicionais = true;
										break;
									}
								}
							}
						}
					}

				} catch (NullPointerException e) {
					// faz nada
				}

				if (verificaAtributosAdicionais) {
					try {
						// The debug call forces the dereference. A missing AddtlDerivAttrbts or
						// NtnlCcyAndAmt throws and takes the catch branch, but an NtnlCcyAndAmt
						// whose value is null passes.
						DerivativeBasicAttributes1 atributosAdicionais = listaAtivos.getAddtlDerivAttrbts();
						log.debug("Encontrados atributos adicionais : {}",
								atributosAdicionais.getNtnlCcyAndAmt().getValue());

					} catch (NullPointerException e) {
						StringBuilder str = new StringBuilder(500);
						str.append(" Obrigatório informar Atributos Adicionais na subseção ");
						str.append("AdditionalDerivativeAttributes para ativo de tipo CVM ");
						str.append("igual a ");
						str.append(codigoTipoCVM);
						str.append(". Verificar ativo de código ");
						str.append(id[1]);
						str.append(" igual a ");
						str.append(id[0]);
						str.append(". <BsnsMsg>");
						str.append("<SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct>");
						str.append("<AddtlDerivAttrbts><NtnlCcyAndAmt> ");
						errors.add(str.toString());
					}
				}

			}
		}

		return errors;
	}

}
