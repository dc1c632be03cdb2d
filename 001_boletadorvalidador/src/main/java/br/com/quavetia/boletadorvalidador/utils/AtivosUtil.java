/*
 * Reads figures from an ISO 20022 semt.003 securities balance report: whether the file is umbrella
 * cash, an instrument's level-1 asset type, the first entry's holding value and the statement's
 * total holdings value. Amounts are stored unsigned next to a sign flag, so each amount reader
 * negates the value when the flag is false. An absent element on the checked paths gives false,
 * null or zero.
 */
package br.com.quavetia.boletadorvalidador.utils;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AtivosUtil {

	private static final Logger logger = LoggerFactory.getLogger(AtivosUtil.class);
	private static final String TABELA_NIVEL_1 = "TABELA NIVEL 1";

	/**
	 * Verifica se o arquivo eh para Umbrella Cash
	 */
	public static boolean isUmbrella(Document doc) {

		if (doc != null && doc.getSctiesBalAcctgRpt() != null
				&& doc.getSctiesBalAcctgRpt().getBalForAcct() != null) {
			List<AggregateBalanceInformation13> balAcctList = doc.getSctiesBalAcctgRpt().getBalForAcct();
			// A report with a single balance entry is never treated as umbrella. With two or more
			// entries, only the first one is examined.
			if (balAcctList.size() > 1) {
				AggregateBalanceInformation13 balForAcct = balAcctList.get(0);
				// The file counts as umbrella when that first entry has no non-blank "Nivel de
				// Fundo" id, including when the entry has no instrument id at all.
				String classe = ClasseUtil.getClasseSubclasse(balForAcct.getFinInstrmId());
				if (classe != null) {
					return false;
				} else {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Devolve o id da primeira identificacao do tipo "TABELA NIVEL 1" (ex.:
	 * CASH, GOVE, CORP), ou null se nao houver.
	 */
	public static String getTipoAtivo(List<OtherIdentification1> otherIdList) {

		if (otherIdList != null) {
			for (OtherIdentification1 item : otherIdList) {
				// Entries without a type are skipped. The match is exact and case-sensitive, and
				// the first match wins even when its id is null.
				if (item.getTp() != null && TABELA_NIVEL_1.equals(item.getTp().getPrtry())) {
					return item.getId();

				}
			}
		}

		return null;
	}

	/**
	 * Considera apenas o primeiro BalForAcct do documento.
	 */
	public static BigDecimal getTotalAtivos(Document doc) {
		// Stays zero when the document, report or entry list is missing, the list is empty, or any
		// element on the amount path is absent.
		BigDecimal soma = BigDecimal.ZERO;

		if (doc != null && doc.getSctiesBalAcctgRpt() != null
				&& doc.getSctiesBalAcctgRpt().getBalForAcct() != null) {
			List<AggregateBalanceInformation13> balForAcctList = doc.getSctiesBalAcctgRpt().getBalForAcct();
			Iterator<AggregateBalanceInformation13> balForAcctIterator = balForAcctList.iterator();
			// Only the first entry is read, so this check just guards against an empty list.
			if (balForAcctIterator.hasNext()) {
				AggregateBalanceInformation13 balForAcct = balForAcctIterator.next();
				if (balForAcct.getAcctBaseCcyAmts() != null && balForAcct.getAcctBaseCcyAmts().getHldgVal() != null
						&& balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt() != null
						&& balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue() != null) {
					BigDecimal valor;
					// A true flag keeps the value and false negates it: an amount of 150.00 with
					// the flag false adds -150.00.
					if (balForAcct.getAcctBaseCcyAmts().getHldgVal().isSgn()) {
						valor = balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue();
					} else {
						valor = balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue().negate();
					}
					soma = soma.add(valor);
				}
			}
		}
		return soma;
	}

	/**
	 * Reads the statement-wide total holdings value, not the per-entry value used by
	 * getTotalAtivos, and applies the same sign-flag rule.
	 */
	public static BigDecimal getPatrimonioLiquido(Document doc) {

		BigDecimal result = BigDecimal.ZERO;

		if (doc != null && doc.getSctiesBalAcctgRpt() != null
				&& doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts() != null
				&& doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt() != null
				&& doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt() != null
				&& doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt().getValue() != null) {

			result = doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt().getValue();

			// Caso seja negativo
			if (!doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().isSgn()) {
				result = result.negate();
			}

		} else {
			// When any element on this path is absent, the method logs and returns zero.
			logger.info("Valor de patrim\u00f4nio l\u00edquido n\u00e3o informado em / BsnsMsg / SctiesBalAcctgRpt / BalForAcct / AcctBaseCcyAmts / TtlHldgsValOfStmt / Amt / Value ");
		}
		return result;

	}

}
