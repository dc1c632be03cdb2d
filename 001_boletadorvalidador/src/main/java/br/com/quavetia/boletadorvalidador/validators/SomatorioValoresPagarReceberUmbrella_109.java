/*
 * Checks, for umbrella documents only, that the net value rebuilt from the balance report is
 * within a fixed tolerance of the reported net equity (patrimônio líquido). The first BalForAcct
 * supplies the total holding value plus the RECE and PAYA breakdown amounts, and every BalForAcct,
 * the first one included, supplies the PEND and PENR amounts. The helpers also share one map that
 * counts how many entries fed each code. Those counts are printed next to the sums in the single
 * error message built when the difference is outside the tolerance.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.AtivosUtil;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
public class SomatorioValoresPagarReceberUmbrella_109 implements Validator_ {
	
	/**
	 * The comparison below is strict, so a difference of exactly 500 in either direction still
	 * passes.
	 */
	private static final double TOLERANCIA = 500;

	private static final Logger logger = LoggerFactory.getLogger(SomatorioValoresPagarReceberUmbrella_109.class);

	/**
	 * Codes in this group are matched against the breakdown's SubBalTp Cd, and their amount comes
	 * from an additional detail line rather than from the breakdown itself.
	 */
	private static final String AWAS = "AWAS";
	private static final String PEND = "PEND";
	private static final String PENR = "PENR";

	/**
	 * Codes in this group are matched against the Id of the breakdown's SubBalTp Prtry
	 * identification.
	 */
	private static final String RECE = "RECE";
	private static final String PAYA = "PAYA";

	/**
	 * These are the only additional detail Cd values whose face amount is taken for the PEND and
	 * PENR sums.
	 */
	private static final String DIRT = "DIRT";
	private static final String CLEN = "CLEN";

	/**
	 * This is the count-map key for the holding value, so the message can show whether a total was
	 * actually read (1) or defaulted to zero (0).
	 */
	private static final String TOTAL_ATIVOS = "TotalAtivos";


	@Override
	public List<String> validate(ParametrosValidador parametros) {

		logger.debug("Início do cálculo de somatório de valores a pagar, receber - umbrella");
		List<String> errors = Lists.newArrayList();
		Document doc = parametros.getDocument();

		try {

			// Non-umbrella documents skip the whole check and get an empty list.
			if (AtivosUtil.isUmbrella(doc)) {

				BigDecimal patrimonioLiquido = AtivosUtil.getPatrimonioLiquido(doc);
				List<AggregateBalanceInformation13> balForAcctList = doc.getSctiesBalAcctgRpt().getBalForAcct();
				Iterator<AggregateBalanceInformation13> balForAcctIterator = balForAcctList.iterator();

				BigDecimal valoresReceberResult = BigDecimal.ZERO;
				BigDecimal valoresPagarResult = BigDecimal.ZERO;
				BigDecimal totalAtivosResult = BigDecimal.ZERO;

				// One map is passed to every helper call, and each matched entry adds 1 under its
				// code. Codes that never matched stay absent, and getQtdCotaMap reports them as 0.
				Map<String, Integer> mapQuantidadePorCota = new HashMap<String, Integer>(32);

				// total de ativos, valores a receber e a pagar vêm apenas do primeiro BalForAcct
				if (balForAcctIterator.hasNext()) {
					AggregateBalanceInformation13 balForAcct = balForAcctIterator.next();
					BigDecimal totalAtivos = getTotalAtivos(balForAcct, mapQuantidadePorCota, TOTAL_ATIVOS);
					BigDecimal valoresReceber = getValorBalBrkdwn(balForAcct.getBalBrkdwn(), mapQuantidadePorCota,
							RECE);
					BigDecimal valoresPagar = getValorBalBrkdwn(balForAcct.getBalBrkdwn(), mapQuantidadePorCota, PAYA);
					totalAtivosResult = totalAtivosResult.add(totalAtivos);
					valoresReceberResult = valoresReceberResult.add(valoresReceber);
					valoresPagarResult = valoresPagarResult.add(valoresPagar);
				}

				BigDecimal cotasEmitirResult = BigDecimal.ZERO;
				BigDecimal cotasPagarResult = BigDecimal.ZERO;
				// A fresh iterator starts again at the first element, so the first BalForAcct is
				// counted in the PEND and PENR sums as well as in the totals above.
				Iterator<AggregateBalanceInformation13> balForAcctIteratorOutro = balForAcctList.iterator();

				while (balForAcctIteratorOutro.hasNext()) {
					AggregateBalanceInformation13 balForAcct = balForAcctIteratorOutro.next();
					BigDecimal cotasEmitir = getValorBalBrkdwn(balForAcct.getBalBrkdwn(), mapQuantidadePorCota, PEND);
					BigDecimal cotasPagar = getValorBalBrkdwn(balForAcct.getBalBrkdwn(), mapQuantidadePorCota, PENR);

					cotasEmitirResult = cotasEmitirResult.add(cotasEmitir);
					cotasPagarResult = cotasPagarResult.add(cotasPagar);
				}

				BigDecimal primeiroBalForAcct = BigDecimal.ZERO;
				primeiroBalForAcct = primeiroBalForAcct.add(totalAtivosResult);
				primeiroBalForAcct = primeiroBalForAcct.add(valoresReceberResult);
				primeiroBalForAcct = primeiroBalForAcct.subtract(valoresPagarResult);

				BigDecimal outrosBalForAcct = BigDecimal.ZERO;
				outrosBalForAcct = outrosBalForAcct.add(cotasEmitirResult);
				outrosBalForAcct = outrosBalForAcct.add(cotasPagarResult);

				// result = total + receber - pagar - (pend + penr); for example 1000 + 200 - 100 -
				// (50 + 30) = 1020.
				BigDecimal result = primeiroBalForAcct.subtract(outrosBalForAcct);

				BigDecimal diferenca = patrimonioLiquido.subtract(result);

				// The tolerance test runs on a double, so very large differences are compared with
				// double precision rather than exact decimal.
				double diferencaAux = diferenca.doubleValue();

				// Continuing the example, net equity 1600 gives a difference of 580 and an error,
				// while 1500 gives 480 and no error.
				if (diferencaAux > TOLERANCIA || diferencaAux < -TOLERANCIA) {
					StringBuilder str = new StringBuilder(500);

					str.append("O somatório ");
					str.append("(");

					str.append("\n");
					str.append(" + total de ativos[");
					str.append(totalAtivosResult);
					str.append("][");
					str.append(getQtdCotaMap(mapQuantidadePorCota, TOTAL_ATIVOS));
					str.append("]");

					str.append("\n");
					str.append(" + valores a receber[");
					str.append(valoresReceberResult);
					str.append("][");
					str.append(getQtdCotaMap(mapQuantidadePorCota, RECE));
					str.append("]");

					str.append("\n");
					str.append(" - valores a pagar[");
					str.append(valoresPagarResult);
					str.append("][");
					str.append(getQtdCotaMap(mapQuantidadePorCota, PAYA));
					str.append("]");

					str.append("\n");
					str.append(")");

					str.append("\n");
					str.append(" - somatório (");

					str.append("\n");
					str.append(" + cotas a emitir[");
					str.append(cotasEmitirResult);
					str.append("][");
					str.append(getQtdCotaMap(mapQuantidadePorCota, PEND));
					str.append("]");

					str.append("\n");
					str.append(" + cotas a receber[");
					str.append(cotasPagarResult);
					str.append("][");
					str.append(getQtdCotaMap(mapQuantidadePorCota, PENR));
					str.append("]");

					str.append("\n");

					str.append(") = ");
					str.append(result);

					str.append("\n");
					str.append(" não corresponde ao patrimônio líquido informado [");
					str.append(patrimonioLiquido);
					str.append("] com a tolerância de R$ 500,00.");

					errors.add(str.toString());
				}

			}
		} catch (Exception e) {
			// Any exception from reading the document ends the check before errors.add is reached.
			// In that case only a log line is written and the returned list is empty.
			logger.error("Erro ao validar a estrutura do xml.");
		}

		return errors;
	}

	/**
	 * A null breakdown list yields zero. Otherwise the per-item amounts are summed, and every
	 * matching item adds to both the sum and the count.
	 */
	private BigDecimal getValorBalBrkdwn(List<SubBalanceInformation6> balBrkdwn,
			Map<String, Integer> mapQuantidadePorCota, String codigo) {
		BigDecimal result = BigDecimal.ZERO;

		if (balBrkdwn != null) {
			for (SubBalanceInformation6 item : balBrkdwn) {
				result = result.add(getValorBalBrkdwn(item, mapQuantidadePorCota, codigo));
			}
		}

		return result;
	}

	/**
	 * Returns zero for a null item or a non-matching code. The code decides which branch is used:
	 * Cd plus detail lines for AWAS, PEND and PENR, and Prtry Id for everything else.
	 */
	private BigDecimal getValorBalBrkdwn(SubBalanceInformation6 balBrkdwnItem,
			Map<String, Integer> mapQuantidadePorCota, String codigo) {
		BigDecimal result = BigDecimal.ZERO;

		if (balBrkdwnItem != null) {

			if (AWAS.equals(codigo) || PEND.equals(codigo) || PENR.equals(codigo)) {

				if (balBrkdwnItem.getSubBalTp() != null && balBrkdwnItem.getSubBalTp().getCd() != null) {

					String tipo = balBrkdwnItem.getSubBalTp().getCd().value();

					// The item's Cd must equal the requested code before its detail lines are
					// searched.
					if (codigo.equals(tipo)) {
						List<AdditionalBalanceInformation6> addtlBalBrkdwnDtlsLst = balBrkdwnItem
								.getAddtlBalBrkdwnDtls();

						if (addtlBalBrkdwnDtlsLst != null) {
							for (AdditionalBalanceInformation6 addtlBalBrkdwnDtls : addtlBalBrkdwnDtlsLst) {

								if (addtlBalBrkdwnDtls.getSubBalTp() != null
										&& addtlBalBrkdwnDtls.getSubBalTp().getCd() != null) {

									String cd = addtlBalBrkdwnDtls.getSubBalTp().getCd().value();

									if ((DIRT.equals(cd) || CLEN.equals(cd)) && addtlBalBrkdwnDtls.getQty() != null
											&& addtlBalBrkdwnDtls.getQty().getQty() != null
											&& addtlBalBrkdwnDtls.getQty().getQty().getFaceAmt() != null) {

										// Only the first DIRT or CLEN detail with a face amount
										// counts for an item, so a second qualifying detail line
										// in the same item is ignored.
										result = addtlBalBrkdwnDtls.getQty().getQty().getFaceAmt();
										addQtdCotaMap(mapQuantidadePorCota, codigo, 1);
										return result;
									}

								}

							}
						}

					}

				}
			} else {
				// Here the amount is the breakdown's own face amount, taken only when the Prtry Id
				// equals the code exactly.
				if (balBrkdwnItem.getSubBalTp() != null && balBrkdwnItem.getSubBalTp().getPrtry() != null) {
					GenericIdentification20 prtry = balBrkdwnItem.getSubBalTp().getPrtry();

					if (prtry.getId() != null && prtry.getId().equals(codigo) && balBrkdwnItem.getQty() != null
							&& balBrkdwnItem.getQty().getQty() != null
							&& balBrkdwnItem.getQty().getQty().getFaceAmt() != null) {
						result = balBrkdwnItem.getQty().getQty().getFaceAmt();
						addQtdCotaMap(mapQuantidadePorCota, codigo, 1);
					}
				}

			}
		}

		return result;
	}

	/**
	 * Adds qtd to the count stored under codigo, starting from 0 when the key is absent. A null
	 * map, code or quantity makes the call do nothing.
	 */
	private void addQtdCotaMap(Map<String, Integer> map, String codigo, Integer qtd) {
		if (map == null || codigo == null || qtd == null) {
			return;
		}

		if (!map.containsKey(codigo)) {
			map.put(codigo, 0);
		}

		Integer valor = map.get(codigo);
		Integer result = valor + qtd;

		map.put(codigo, result);
	}

	/**
	 * Returns 0 for a null map or code, or when the code was never counted.
	 */
	private Integer getQtdCotaMap(Map<String, Integer> map, String codigo) {
		Integer result = 0;
		if (map == null || codigo == null) {
			return result;
		}

		Integer valor = map.get(codigo);

		if (valor != null) {
			result = valor;
		}

		return result;
	}

	/**
	 * Reads the holding value in account base currency, and any null link in that chain gives zero
	 * with no count. A false sign flag negates the amount, so 1000 with the flag false yields
	 * -1000.
	 */
	private BigDecimal getTotalAtivos(AggregateBalanceInformation13 balForAcct,
			Map<String, Integer> mapQuantidadePorCota, String codigo) {
		BigDecimal result = BigDecimal.ZERO;

		if (balForAcct != null && balForAcct.getAcctBaseCcyAmts() != null
				&& balForAcct.getAcctBaseCcyAmts().getHldgVal() != null
				&& balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt() != null
				&& balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue() != null) {

			BigDecimal valor = balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue();

			if (!balForAcct.getAcctBaseCcyAmts().getHldgVal().isSgn()) {
				valor = valor.negate();
			}
			addQtdCotaMap(mapQuantidadePorCota, codigo, 1);
			result = valor;
		}

		return result;
	}

}
