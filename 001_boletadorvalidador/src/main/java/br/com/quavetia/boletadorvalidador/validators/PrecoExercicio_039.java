/*
 * Checks that every sub-account balance whose instrument carries code 39 or 40 under the "CVM CDA
 * 3.0 Tabela B" identification scheme has a strike price with value type PARV. The method walks
 * each SubAcctDtls entry and each BalForSubAcct inside it. For each balance it first decides from
 * the instrument's other identifications whether the rule applies, then reads
 * FinInstrmAttrbts/StrkPric/Tp/ValTp. A value type other than PARV and a strike price path that
 * cannot be read give two different messages, each ending with the XML path to check.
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
class PrecoExercicio_039 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(PrecoExercicio_039.class);
	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Preço do Exercício");
		// The list is replaced on every call, so messages from an earlier document are not
		// returned again.
		errors = Lists.newArrayList();
		// Declared outside the loops; when the rule applies it holds the matching code, which both
		// messages quote.
		String codigoTipoCVM = null;
		
		List<String> listaCodigosCVM = new ArrayList<String>();
		listaCodigosCVM.add("39");
		listaCodigosCVM.add("40");
		
		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
				.getSubAcctDtls();

		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {

			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();

			boolean verificaPrecoExercicio = false;

			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
				List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();

				// Reset for each balance so that a match on one instrument does not carry over to
				// the next.
				verificaPrecoExercicio = false;
				Identificador identifica = new Identificador();
				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
				// Entries 1 and 0 of this array are quoted in both messages as a code label and
				// its value.
				String id[] = identifica.retornaIdentificador(listaIdentificadoresAtivo);

				try {
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {

						String tipoAtivo = listaIdAtivos.getTp().getPrtry();
						
						// Only an identification under this proprietary scheme counts: an entry
						// with id "40" under it triggers the rule, but the same id under any other
						// scheme does not.
						if (tipoAtivo != null && tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
							codigoTipoCVM = listaIdAtivos.getId();
							if (listaCodigosCVM.contains(codigoTipoCVM)) {
								verificaPrecoExercicio = true;
								break;
							}
						}
					}
				} catch (NullPointerException e) {
				}
				if (verificaPrecoExercicio) {
					try {
						String tipoValor = listaAtivos.getFinInstrmAttrbts().getStrkPric().getTp().getValTp()
								.toString();

						if (tipoValor != null) {
							if (!tipoValor.equals("PARV")) {

								StringBuilder str = new StringBuilder(400);
								str.append("Para Preço de Exercício é obrigatório informar código PARV, ");
								str.append("foi informado ").append(tipoValor).append(". ");
								str.append("Verificar ativo do tipo CVM ").append("igual a ").append(codigoTipoCVM).append("");
								str.append("Verificar ativo de código ").append(id[1]).append(" igual a ")
										.append(id[0]).append(". ");
								str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct>");
								str.append("<FinInstrmAttrbts><StrkPric><Tp><ValTp>");
								errors.add(str.toString());
							}
						}
					} catch (NullPointerException e) {
						// Reached when any link from FinInstrmAttrbts down to ValTp is absent, so
						// a missing strike price or a missing value type is reported as not
						// informed.
						StringBuilder str = new StringBuilder(400);
						str.append("Obrigatório informar Preço de Exercício ");
						str.append("para ativo de código CVM igual a ").append(codigoTipoCVM).append(". ");
						str.append("Verificar ativo de código ").append(id[1]).append(" igual a ").append(id[0])
								.append(". ");
						str.append("<BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct>");
						str.append("<FinInstrmAttrbts><StrkPric>");
						errors.add(str.toString());
					}
				}
			}
		}

		return errors;
	}

}
