/*
 * Marks balance entries as option-like when an OthrId labelled "CVM CDA 3.0 Tabela B" carries code
 * 147, 39 or 40. Each such entry must list at least one underlying instrument in
 * FinInstrmAttrbts/UndrlygFinInstrmId. Identificador turns each entry's FinInstrmId into the two
 * strings used in the message. One message is added for each entry that fails.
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
/**
 * Validator para a regra “Ativo Base ” .
 *
 */
class AtivoBase_036 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(AtivoBase_036.class);

	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Ativo Base");

		// The errors field is replaced on every call, so messages from an earlier call on the same
		// instance don't carry over.
		errors = Lists.newArrayList();

		boolean verificaAtivoBase = false;
		String tipoAtivo = null;
		// codigoTipoCVM outlives each entry, but it is only read when the flag is true, which
		// happens right after it was set for that entry.
		String codigoTipoCVM = null;

		List<String> listaCodigosCVM = new ArrayList<>();
		listaCodigosCVM.add("147");
		listaCodigosCVM.add("39");
		listaCodigosCVM.add("40");

		// The report, SubAcctDtls, BalForSubAcct and FinInstrmId are read without null checks, so
		// they must be present.
		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
				.getSubAcctDtls();

		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {

			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();
			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
				// The flag is cleared per entry so one matching entry doesn't mark the ones after
				// it.
				verificaAtivoBase = false;

				List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();
				Identificador identifica = new Identificador();
				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

				try {
					// An OthrId with no Tp throws inside this loop and ends the scan for this
					// entry. The flag then stays false, because a true flag would already have
					// broken out.
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						tipoAtivo = listaIdAtivos.getTp().getPrtry();

						if (tipoAtivo != null) {
							if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
								codigoTipoCVM = listaIdAtivos.getId();
								if (listaCodigosCVM.size() > 0) {
									if (listaCodigosCVM.contains(codigoTipoCVM)) {
										verificaAtivoBase = true;
										break;
									}
								}
							}
						}
					}
				} catch (NullPointerException e) {
					// faz nada
				}

				if (verificaAtivoBase) {

					// A missing FinInstrmAttrbts throws here and gets the same message as an empty
					// list; for example, an entry with code 39 and no attributes is reported.
					try {
						List<SecurityIdentification14> undrlygFinInstrmIdLst = listaAtivos.getFinInstrmAttrbts()
								.getUndrlygFinInstrmId();
						if (undrlygFinInstrmIdLst.isEmpty()) {
							StringBuilder str = new StringBuilder(500);
							str.append("Obrigatório informar Ativo Base da Opção para tipo de ativo");
							str.append(" de Código CVM igual a ");
							str.append(codigoTipoCVM);
							str.append(". ");
							str.append("Verificar ativo de código ");
							// id[1] then id[0] fill the message, in that order, from
							// Identificador's result for this entry.
							str.append(id[1]);
							str.append(" igual a ");
							str.append(id[0]);
							str.append(". ");
							str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
							str.append("<BalForSubAcct><FinInstrmAttrbts><UndrlygFinInstrmId>");
							errors.add(str.toString());
						}
					} catch (NullPointerException e) {
						StringBuilder str = new StringBuilder(500);
						str.append("Obrigatório informar Ativo Base da Opção para tipo de ativo");
						str.append(" de Código CVM igual a ");
						str.append(codigoTipoCVM);
						str.append(". ");
						str.append("Verificar ativo de código ");
						str.append(id[1]);
						str.append(" igual a ");
						str.append(id[0]);
						str.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
						str.append("<BalForSubAcct><FinInstrmAttrbts><UndrlygFinInstrmId>");
						errors.add(str.toString());
					}

				}
			}
		}

		return errors;
	}

}
