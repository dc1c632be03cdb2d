/*
 * Checks that the holding value reported for the whole account matches the sum of its parts,
 * within a tolerance of 500. The check runs only when the report has exactly one BalForAcct entry.
 * The total comes from AtivosUtil. The sum adds portfolio holdings, ReceInvstmtFnd book value
 * changes, RealStatePrtfl book values and Swap long-minus-short balances, each computed by its own
 * method. Each of those methods catches any exception, logs it and returns what it had added so
 * far. A second pair of methods builds a per-product net total keyed by AtivoEnum from the same
 * sub-account balances.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.quavetia.boletadorvalidador.utils.AtivoEnum;
import br.com.quavetia.boletadorvalidador.utils.AtivosUtil;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.SupplementaryDataEnvelope1Adapter;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;
import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryData1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
public class SomatorioAtivos_074 implements Validator_ {

  private static final Logger logger = LoggerFactory.getLogger(SomatorioAtivos_074.class);
  private final List<String> errors = Lists.newArrayList();

  /**
   * Compared with the absolute difference after conversion to double, so a difference of exactly
   * 500 passes and anything above it fails.
   */
  private static final double MARGEM_ERR = 500;

  @Override
  public List<String> validate(ParametrosValidador parametros) {
    logger.debug("Início do cálculo de somatório dos ativos");
    Document doc = parametros.getDocument();

    List<AggregateBalanceInformation13> balAcctList = doc.getSctiesBalAcctgRpt().getBalForAcct();

    // With zero or several BalForAcct entries nothing is checked, and the list is returned as it
    // is.
    if (balAcctList.size() == 1) {
      BigDecimal totalAtivos = AtivosUtil.getTotalAtivos(doc);

      // Starts at zero. Each part is added only when not null, and each part method shown starts
      // its own sum from zero.
      BigDecimal cotas = new BigDecimal(BigInteger.ZERO);

      BigDecimal ativosCarteiras = calcularAtivosCarteiras(doc);
      logger.info("ativos de carteiras: {}", ativosCarteiras);
      BigDecimal direitosCreditorios = calcularDireitosCreditorios(doc);
      logger.info("direitos creditórios: {}", direitosCreditorios);
      BigDecimal imoveis = calcularImoveis(doc);
      logger.info("imóveis: {}", imoveis);
      BigDecimal swaps = calcularSwaps(doc);
      logger.info("swaps: {}", swaps);

      if (ativosCarteiras != null) {
        cotas = cotas.add(ativosCarteiras);
      }

      if (direitosCreditorios != null) {
        cotas = cotas.add(direitosCreditorios);
      }

      if (imoveis != null) {
        cotas = cotas.add(imoveis);
      }

      if (swaps != null) {
        cotas = cotas.add(swaps);
      }

      // Tolerado em margem de 500.00
      if (totalAtivos.subtract(cotas).abs().doubleValue() > MARGEM_ERR) {
        // Example: a total of 10000.00 and a sum of 9600.00 differ by 400 and pass. A sum of
        // 9400.00 differs by 600 and produces this message, which quotes both values.
        StringBuilder str = new StringBuilder(200);
        str.append("Soma do total de ativos não corresponde ao valor mencionado em ");
        str.append(
            "/ BsnsMsg / SctiesBalAcctgRpt /BalForAcct / AcctBaseCcyAmts / HldgVal / Amt, total de ativos: ");
        str.append(totalAtivos);
        str.append(" e valor da soma:");
        str.append(cotas);
        errors.add(str.toString());
      }
    }
    return errors;
  }

  /**
   * Sums HldgVal over every BalForSubAcct of every SubAcctDtls. The amount is taken as is when the
   * sign flag is true and negated when it is false. Balances identified as SWAP or REAL are
   * skipped, since those are added by calcularSwaps and calcularImoveis.
   */
  private BigDecimal calcularAtivosCarteiras(Document doc) {
    BigDecimal cotas = new BigDecimal(BigInteger.ZERO);
    try {
      List<SubAccountIdentification16> subAcctDtlsLst = doc.getSctiesBalAcctgRpt().getSubAcctDtls();
      for (SubAccountIdentification16 subAcctDtls : subAcctDtlsLst) {
        List<AggregateBalanceInformation13> balForSubAcctList = subAcctDtls.getBalForSubAcct();
        for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctList) {
          BigDecimal cota = balForSubAcct.getAcctBaseCcyAmts().getHldgVal().isSgn()
              ? balForSubAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue()
              : balForSubAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue().negate();
          if (cota != null && !isAtivoSwapImoveis(balForSubAcct)) {
            cotas = cotas.add(cota);
            logger.info("ativo de carteira: {}", cota);
          }
        }
      }
    } catch (Exception e) {
      logger.error("Falha ao calcular ativos de carteiras: {}", e);
    }
    return cotas;
  }

  /**
   * Reads account-level BalForAcct entries rather than sub-accounts. Each supplementary data
   * envelope is decoded by SupplementaryDataEnvelope1Adapter, and when it has ReceInvstmtFnd, its
   * TtlBookValChng amount is added under the same sign rule used for holdings.
   */
  private BigDecimal calcularDireitosCreditorios(Document doc) {
    BigDecimal cotas = new BigDecimal(BigInteger.ZERO);
    try {
      List<AggregateBalanceInformation13> balForAcctList =
          doc.getSctiesBalAcctgRpt().getBalForAcct();
      for (AggregateBalanceInformation13 balForAcct : balForAcctList) {
        List<SupplementaryData1> splmtryDataList = balForAcct.getSplmtryData();

        for (SupplementaryData1 simp : splmtryDataList) {
          // Envelopes that decode to null add nothing.
          BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());

          if (data != null && data.getReceInvstmtFnd() != null) {
            BigDecimal cota = data.getReceInvstmtFnd().getTtlBookValChng().isSgn()
                ? data.getReceInvstmtFnd().getTtlBookValChng().getAmt().getValue()
                : data.getReceInvstmtFnd().getTtlBookValChng().getAmt().getValue().negate();
            if (cota != null) {
              cotas = cotas.add(cota);
              logger.info("direito creditorio: {}", cota);
            }
          }
        }
      }

    } catch (Exception e) {
      logger.error("Falha ao calcular direitos creditorios: {}", e);
    }
    return cotas;
  }

  /**
   * Adds RealStatePrtfl book values from sub-account supplementary data. Each value passes through
   * Double, so it carries double precision before BigDecimal.valueOf turns it back into a decimal.
   */
  private BigDecimal calcularImoveis(Document doc) {
    BigDecimal cotas = new BigDecimal(BigInteger.ZERO);
    try {
      List<SubAccountIdentification16> subAcctDtlsLst = doc.getSctiesBalAcctgRpt().getSubAcctDtls();
      for (SubAccountIdentification16 subAcctDtls : subAcctDtlsLst) {
        List<AggregateBalanceInformation13> balForSubAcctList = subAcctDtls.getBalForSubAcct();
        for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctList) {
          List<SupplementaryData1> splmtryDataList = balForSubAcct.getSplmtryData();
          for (SupplementaryData1 simp : splmtryDataList) {

            BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());

            Double cota =
                (data != null && data.getRealStatePrtfl() != null
                    ? Double.valueOf(data.getRealStatePrtfl().getBookVal())
                    : null);

            if (cota != null) {
              cotas = cotas.add(BigDecimal.valueOf(cota.doubleValue()));
              logger.info("imovel: {}", cota);
            }
          }
        }
      }
    } catch (Exception e) {
      logger.error("Falha ao cacular imóveis: {}", e);
    }
    return cotas;
  }

  /**
   * For each sub-account envelope that holds Swap, adds the long-position balance minus the
   * short-position balance. For example, 1500.00 long and 400.00 short add 1100.00. Envelopes
   * without Swap give zero minus zero and leave the sum unchanged.
   */
  private BigDecimal calcularSwaps(Document doc) {
    BigDecimal cotas = new BigDecimal(BigInteger.ZERO);
    try {
      List<SubAccountIdentification16> subAcctDtlsLst = doc.getSctiesBalAcctgRpt().getSubAcctDtls();
      for (SubAccountIdentification16 subAcctDtls : subAcctDtlsLst) {
        List<AggregateBalanceInformation13> balForSubAcctList = subAcctDtls.getBalForSubAcct();
        for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctList) {
          List<SupplementaryData1> splmtryDataList = balForSubAcct.getSplmtryData();
          for (SupplementaryData1 simp : splmtryDataList) {
            BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());

            if (data != null && data.getSwap() != null) {
              logger.debug("vlmercatv: {}", data.getSwap().getLongPos().getBal());
              logger.debug("vlmercpas: {}", data.getSwap().getShortPos().getBal());
            }

            BigDecimal vlMercAtv =
                (data != null && data.getSwap() != null ? data.getSwap().getLongPos().getBal() : BigDecimal.ZERO);

            BigDecimal vlMercPas =
                (data != null && data.getSwap() != null ? data.getSwap().getShortPos().getBal() : BigDecimal.ZERO);

            // A null balance on either side skips that envelope instead of making it fail.
            if (vlMercAtv != null && vlMercPas != null) {
              cotas = cotas.add(vlMercAtv.subtract(vlMercPas));
              logger.debug("swap: {}", vlMercAtv.subtract(vlMercPas));
            }
          }
        }
      }
    } catch (Exception e) {
      logger.error("Falha ao calcular swaps: {}", e);
    }
    return cotas;
  }

  /**
   * True when any other identification of the instrument has id SWAP or REAL. An empty list gives
   * false, and so does any exception, such as a null id; in both cases the balance is then counted
   * as a portfolio holding.
   */
  private boolean isAtivoSwapImoveis(AggregateBalanceInformation13 balForSubAcct) {
    try {
      List<OtherIdentification1> othrIdList = balForSubAcct.getFinInstrmId().getOthrId();
      if (othrIdList.size() > 0) {
        OtherIdentification1 ativo = othrIdList.stream()
            .filter(o -> o.getId().equals("SWAP") || o.getId().equals("REAL")).findAny()
            .orElse(null);
        if (ativo == null)
          return false;
        else
          return true;
      }
      return false;
    } catch (Exception e) {
      logger.info("Falha ao checar isAtivoSwap: {}", e);
      return false;
    }
  }

  /**
   * Builds one net total per AtivoEnum value across all sub-accounts: the first sub-account puts
   * each product's sum, and later ones add to it. An exception stops the remaining sub-accounts,
   * and the map filled so far is returned.
   */
  private Map<AtivoEnum, BigDecimal> consolidaAtivos(Document doc) {
    Map<AtivoEnum, BigDecimal> ativos = new HashMap<>();
    try {
      List<SubAccountIdentification16> subAcctDtlsLst = doc.getSctiesBalAcctgRpt().getSubAcctDtls();
      subAcctDtlsLst.forEach(subAcctDtls -> {
        List<AggregateBalanceInformation13> balForSubAcctList = subAcctDtls.getBalForSubAcct();
        for (AtivoEnum ativo : AtivoEnum.values()) {
          if (!ativos.containsKey(ativo)) {
            ativos.put(ativo, somaProdutos(ativo, balForSubAcctList));
            logger.info("produto:{} valor:{}", ativo, ativos.get(ativo));
          } else {
            BigDecimal val = ativos.get(ativo);
            ativos.put(ativo, val.add(somaProdutos(ativo, balForSubAcctList)));
            logger.info("produto:{} valor:{}", ativo, ativos.get(ativo));
          }
        }
      });
    } catch (Exception e) {
      logger.error("Falha ao consolidar ativos: {}", e);
    }
    return ativos;
  }

  /**
   * Returns the positive-signed amounts minus the negative-signed amounts of the balances that
   * match the product. For example, 100.00 with the sign flag true and 30.00 with it false give
   * 70.00. The result is assigned only after both sums, so any exception returns zero.
   */
  private BigDecimal somaProdutos(AtivoEnum produto,
      List<AggregateBalanceInformation13> balForSubAcctList) {
    BigDecimal consolidado = BigDecimal.ZERO;

    try {
      // A name with an underscore is split into a level-1 id and a level-2 id, and any parts after
      // the second are ignored. A balance matches only when one identification has the first id
      // under "TABELA NIVEL 1" and one has the second id under "TABELA NIVEL 2".
      if (produto.toString().contains("_")) {
        String[] produtoDoisNiveis = produto.toString().split("_");

        BigDecimal ativoPositivo = balForSubAcctList.stream().
            filter(b -> b.getAcctBaseCcyAmts().getHldgVal().isSgn()).filter(
                b -> b.getFinInstrmId().getOthrId().stream().anyMatch(o -> o.getId().equals(produtoDoisNiveis[0])
                    && o.getTp().getPrtry().equals("TABELA NIVEL 1"))).
            filter(b -> b.getFinInstrmId().getOthrId().stream().anyMatch(o -> o.getId().equals(produtoDoisNiveis[1])
                && o.getTp().getPrtry().equals("TABELA NIVEL 2"))).
            map(b -> b.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue()).
            reduce(BigDecimal.ZERO, BigDecimal::add);

        BigDecimal ativoNegativo = balForSubAcctList.stream().
            filter(b -> !b.getAcctBaseCcyAmts().getHldgVal().isSgn()).filter(
                b -> b.getFinInstrmId().getOthrId().stream().anyMatch(o -> o.getId().equals(produtoDoisNiveis[0])
                    && o.getTp().getPrtry().equals("TABELA NIVEL 1"))).
            filter(b -> b.getFinInstrmId().getOthrId().stream().anyMatch(o -> o.getId().equals(produtoDoisNiveis[1])
                && o.getTp().getPrtry().equals("TABELA NIVEL 2"))).
            map(b -> b.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue()).
            reduce(BigDecimal.ZERO, BigDecimal::add);

        consolidado = ativoPositivo.subtract(ativoNegativo);
      } else {
        // Without an underscore, a balance matches when any of its identifications has an id equal
        // to AtivoEnum.getAsString of the product, whatever its scheme.
        BigDecimal ativoPositivo = balForSubAcctList.stream().
            filter(b -> b.getAcctBaseCcyAmts().getHldgVal().isSgn()).filter(
                b -> b.getFinInstrmId().getOthrId().stream().anyMatch(o -> o.getId().equals(AtivoEnum.getAsString(produto)))).
            map(b -> b.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue()).
            reduce(BigDecimal.ZERO, BigDecimal::add);

        BigDecimal ativoNegativo = balForSubAcctList.stream().
            filter(b -> !b.getAcctBaseCcyAmts().getHldgVal().isSgn()).filter(
                b -> b.getFinInstrmId().getOthrId().stream().anyMatch(o -> o.getId().equals(AtivoEnum.getAsString(produto)))).
            map(b -> b.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue()).
            reduce(BigDecimal.ZERO, BigDecimal::add);

        consolidado = ativoPositivo.subtract(ativoNegativo);
      }
    } catch (Exception e) {
      logger.error("Falha ao somar produtos: {}", e);
    }

    return consolidado;
  }
}
