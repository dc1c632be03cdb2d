/*
 * Checks repurchase assets (compromissadas) in every sub-account of the report. For each asset it
 * finds the first OthrId whose proprietary type is "CVM CDA 3.0 Tabela B", and an Id of "147"
 * marks the asset as a compromissada. A marked asset must carry, among its OthrId entries, an Id
 * of "REAM" or "RERA" and a type code "REPO". Each missing item adds its own message, so one asset
 * can produce two.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class Compromissadas_041 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(Compromissadas_041.class);

	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Compromissada");

		// Replacing the list keeps messages from an earlier report out of this call's result.
		errors = Lists.newArrayList();

		// Declared outside the loops, so it holds the last CVM code read. It appears in a message
		// only when the current asset was flagged, and the flag is set right after this is
		// assigned, so the message shows this asset's code.
		String codigoTipoCVM = null;
		boolean verificaCompromissada = false;

		List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument()
				.getSctiesBalAcctgRpt().getSubAcctDtls();
		for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
			List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos
					.getBalForSubAcct();
			for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
				// A null FinInstrmId throws here, outside any try, and the exception leaves
				// validate.
				List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId()
						.getOthrId();

				// Reset for each asset so that a compromissada seen earlier does not flag the next
				// one.
				verificaCompromissada = false;

				// Pega os identificadores de ativos
				Identificador identifica = new Identificador();
				SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos
						.getFinInstrmId();
				String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

				// valida se o ativo é de tipo CVM, se for compromissadas verifica os códigos
				// REAM, RERA E REPO
				try {

					// Entries with a null Tp or Prtry are skipped by the inner catch. A null
					// othrIdLst is caught by the outer catch and leaves the asset unflagged.
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						String tipoAtivo = listaIdAtivos.getTp().getPrtry();
						try {
							if (tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
								codigoTipoCVM = listaIdAtivos.getId();
								// tipo CVM 147 identifica uma compromissada
								if (codigoTipoCVM != null && codigoTipoCVM.equals("147")) {
									verificaCompromissada = true;
								}
								// Only the first Tabela B entry counts: if it holds "43", a later
								// Tabela B entry holding "147" is never read.
								break;
							}

						} catch (NullPointerException e) {
							continue;
						}
					}
				} catch (NullPointerException e) {
					 //Nada para ser feito
				}

				if (verificaCompromissada) {
					boolean existeId = false;
					boolean existeCod = false;
					// Scans every entry again, not only the one that flagged the asset, so
					// REAM/RERA and REPO may sit on any OthrId entries, together or apart.
					for (OtherIdentification1 listaIdAtivos : othrIdLst) {
						String idCompromisssada;
						String codCompromissada;

						try {
							idCompromisssada = listaIdAtivos.getId();
							// Case-sensitive equality, so "ream" does not count.
							if (idCompromisssada.equals("REAM")
									|| idCompromisssada.equals("RERA")) {
								log.debug("Encontrou tipo {}", idCompromisssada);
								existeId = true;
							}

						} catch (NullPointerException e) {
							log.debug("Não tem <Id>");
						}
						try {
							// A null Tp or Cd only means this entry does not supply REPO; later
							// entries can still supply it.
							codCompromissada = listaIdAtivos.getTp().getCd();
							if (codCompromissada.equals("REPO")) {
								existeCod = true;
							}
						} catch (NullPointerException e) {
							// Nada para ser feito
						}
					}
					if (!existeId) {
						StringBuilder str = new StringBuilder(400);
						str.append("Obrigatório informar o código REAM, se for Compromissada")
								.append("de Compra, ou código RERA se for Compromissada de Venda")
								.append("para ativo de tipo CVM igual a ")
								.append(codigoTipoCVM).append(". Verificar ativo de código ")
								.append(id[1]).append(" igual a ").append(id[0])
								.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>")
								.append("<BalForSubAcct><FinInstrmId><OthrId><Id>");

						errors.add(str.toString());
					}
					if (!existeCod) {
						StringBuilder str = new StringBuilder(400);
						str.append("Obrigatório informar o código REAM, se for Compromissada")
								.append("de Compra, ou código RERA se for Compromissada de Venda")
								.append("para ativo de tipo CVM igual a ")
								.append(codigoTipoCVM).append(". Verificar ativo de código ")
								.append(id[1]).append(" igual a ").append(id[0])
								.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>")
								.append("<BalForSubAcct><FinInstrmId><OthrId><Tp><Cd>");

						errors.add(str.toString());
					}
				}

			}

		}

		return errors;
	}
}
