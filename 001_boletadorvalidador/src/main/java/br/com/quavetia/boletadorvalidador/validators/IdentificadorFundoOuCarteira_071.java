/*
 * Validates the identifier of the fund or portfolio under BalForAcct. It picks one of two modes by
 * whether ClasseUtil finds a class or subclass on the first entry. In class mode, every BalForAcct
 * entry must carry an OthrId of proprietary type CNPJCLASSE; each CNPJ must pass
 * FormataValoresDocumentos, and all must equal the first one collected. Otherwise it looks for
 * OthrId entries coded CPF or CNPJ across all entries, validates each one, and requires at least
 * one. Messages gather in the errors field, which is returned as the result.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ClasseUtil;
import br.com.quavetia.boletadorvalidador.utils.FormataValoresDocumentos;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class IdentificadorFundoOuCarteira_071 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(IdentificadorFundoOuCarteira_071.class);

	/**
	 * Final list that validate appends to and returns directly.
	 */
	private final List<String> errors = Lists.newArrayList();

	private static final String CPF = "CPF";

	private static final String CNPJ = "CNPJ";

	private static final String CNPJ_CLASSE = "CNPJCLASSE";

	@Override
	public List<String> validate(ParametrosValidador parametros) {

		log.debug("Início do teste de identificador");

		FormataValoresDocumentos fvd = new FormataValoresDocumentos();

		Document doc = parametros.getDocument();
		SecuritiesBalanceAccountingReportV04 mensagem = doc
				.getSctiesBalAcctgRpt();

		List<AggregateBalanceInformation13> balForAcctLst = mensagem.getBalForAcct();
		SecurityIdentification14 finInstrmId;

		String classesSubclasses;
		// An empty BalForAcct list leaves classesSubclasses null and leads to the CPF/CNPJ branch,
		// which finds nothing and adds the mandatory-identifier message.
		if(!balForAcctLst.isEmpty()) {
			finInstrmId = balForAcctLst.get(0).getFinInstrmId();
			classesSubclasses = ClasseUtil.getClasseSubclasse(finInstrmId);
		} else {
			classesSubclasses = null;
		}

		// fundo com classes/subclasses
		if (classesSubclasses != null) {

			String tipo;
			boolean isCnpj;

			// Formatted CNPJs in the order met; the first one is the reference. With values X, X,
			// Y, one mismatch message is added for Y citing X. Y is still added afterwards, so a
			// later entry that repeats Y also passes.
			List<String> classes = new ArrayList<String>();

			for (AggregateBalanceInformation13 balForAcct : balForAcctLst) {
				List<OtherIdentification1> othrId = balForAcct.getFinInstrmId()
						.getOthrId();

				finInstrmId = balForAcct.getFinInstrmId();
				// The class or subclass label of this entry, used only to name it in messages.
				tipo = ClasseUtil.getClasseSubclasse(finInstrmId);

				String[] resultados;
				// Reset per entry, so each BalForAcct entry needs its own CNPJCLASSE identifier.
				isCnpj = false;

				for (OtherIdentification1 identification : othrId) {

					// This mode matches on the proprietary type (Prtry), while the other mode
					// matches on the coded type (Cd).
					String tipoIdFundo = identification.getTp().getPrtry();
					if (CNPJ_CLASSE.equals(tipoIdFundo)) {
						isCnpj = true;
						resultados = fvd.formataSomenteCNPJ(identification
								.getId());
						// A null second element marks the number as invalid; the first element is
						// what gets shown and compared.
						if (resultados[1] == null) {
							errors.add("CNPJ da classe [" + tipo
									+ "] informada está inválido: "
									+ resultados[0]);
						}

						// The comparison uses resultados[0] even when that CNPJ was just reported
						// invalid.
						if (!classes.isEmpty() && !classes.contains(resultados[0])) {
							errors.add("CNPJ da classe [" + tipo + "] é diferente dos CNPJs das outras subclasses e classe: " + classes.get(0));
						}

						classes.add(resultados[0]);

					}

				}

				if (!isCnpj) {
					StringBuilder str = new StringBuilder(500);
					str.append("Dentro da estrutura BalForAcct [");
					str.append(tipo);
					str.append("] não foi localizado o CNPJ da classe através do identificador ");
					str.append(CNPJ_CLASSE);
					str.append(". <BsnsMsg><SctiesBalAcctgRpt><BalForAcct><FinInstrmId><OthrId><Tp><Prtry>");
					errors.add(str.toString());
				}

			}

		} else {

			// Declared outside the loop, so the flags span every entry: one valid-looking CPF or
			// CNPJ anywhere meets the requirement.
			boolean isCpf = false;
			boolean isCnpj = false;
			String[] resultados;

			for (AggregateBalanceInformation13 balForAcct : balForAcctLst) {
				List<OtherIdentification1> othrId = balForAcct.getFinInstrmId().getOthrId();

				for (OtherIdentification1 identification : othrId) {
					String tipoIdFundo = identification.getTp().getCd();

					if (CPF.equals(tipoIdFundo)) {
						isCpf = true;
						resultados = fvd.formataSomenteCPF(identification.getId());
						if (resultados[1] == null) {
							errors.add("CPF informado da carteira administrada está inválido: " + resultados[0]);
						}

					} else if (CNPJ.equals(tipoIdFundo)) {
						isCnpj = true;
						resultados = fvd.formataSomenteCNPJ(identification.getId());
						if (resultados[1] == null) {
							errors.add("CNPJ informado do fundo/carteira administrada está inválido: " + resultados[0]);
						}
					}
				}
			}

			// Raised only when no OthrId in any entry had code CPF or CNPJ; invalid numbers were
			// already reported above.
			if (!isCpf && !isCnpj) {
				errors.add("Obrigatório fornecer o CNPJ do Fundo de Investimento ou CNPJ/CPF da Carteira Administrada. <BsnsMsg><SctiesBalAcctgRpt><BalForAcct><FinInstrmId><OthrId>");
			}
		}

		return errors;
	}

}
