/*
 * Checks that each quotation date in the PriceDetails of every sub-account holding is no later
 * than the statement date or the holding's maturity date. validate reads the statement date once.
 * For each holding and each of its prices, it compares the quotation date with both dates and adds
 * one message per failed comparison. A holding or price with missing data is skipped through
 * NullPointerException handlers rather than reported.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.List;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * #009 - Validar Data de Operação do Ativo (PriceDetails - QuotationDate).
 *
 * @seealso {@link Validator_}
 */
@ValidatorType
class DtOperacao_009 implements Validator_ {

  private static final Logger log = LoggerFactory.getLogger(DtOperacao_009.class);

  private List<String> errors = Lists.newArrayList();

  @Override
  public List<String> validate(ParametrosValidador parametros) {

    log.debug("Início do teste de Data da Operação");

    errors = Lists.newArrayList();

    Document doc = parametros.getDocument();
    List<SubAccountIdentification16> subAcctDtlsLista = doc.getSctiesBalAcctgRpt()
        .getSubAcctDtls();
    // Assumes StmtGnlDtls and StmtDtTm are present; otherwise this call throws before any holding
    // is checked.
    XMLGregorianCalendar dataArquivo = doc.getSctiesBalAcctgRpt().getStmtGnlDtls().getStmtDtTm()
        .getDt();
    for (SubAccountIdentification16 fundos : subAcctDtlsLista) {

      List<AggregateBalanceInformation13> balForSubAcct = fundos.getBalForSubAcct();

      for (AggregateBalanceInformation13 listaAtivos : balForSubAcct) {
        Identificador identifica = new Identificador();
        SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
        // Computed before the try so the message can name the holding; the message prints id[1]
        // and then id[0].
        String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
        try {
          List<PriceInformation5> prcDtlsLista = listaAtivos.getPricDtls();
          // A holding without FinInstrmAttrbts throws here, and the outer catch skips all of its
          // prices. A null MtrtyDt is met only later, in the second comparison.
          XMLGregorianCalendar dtVcmtAtivo = listaAtivos.getFinInstrmAttrbts()
              .getMtrtyDt();
          for (PriceInformation5 detalhePreco : prcDtlsLista) {
            try {
              // Dt Operacao (QtnDt)
              XMLGregorianCalendar dataOperação = detalhePreco.getQtnDt().getDt();
              int comparacao = dataOperação.compare(dataArquivo);
              // Dt Operacao posterior a Data do Arquivo
              if (comparacao == DatatypeConstants.GREATER) {
                StringBuilder str = new StringBuilder(300);
                str.append(
                    "Data de Operação do Ativo deve ser anterior ou igual a Data ");
                str.append("do Arquivo. Foi informada Data de Operação: ");
                str.append(dataOperação);
                str.append(" e Data do Arquivo: ");
                str.append(dataArquivo);
                str.append(
                    ". Verificar ativo de código ");
                str.append(
                    id[1]);
                str.append(
                    " igual");
                str.append(
                    " a ");
                str.append(id[0]);
                str.append(
                    ". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                str.append(
                    "<BalForSubAcct><PricDtls><QtnDt><Dt>");
                errors.add(str.toString());
              }
              // Dt Operacao posterior a Dt Vencimento
              comparacao = dataOperação.compare(dtVcmtAtivo);
              if (comparacao == DatatypeConstants.GREATER) {
                StringBuilder str = new StringBuilder(300);
                str.append(
                    "Data de Operação do Ativo deve ser anterior ou igual a Data de ");
                str.append("Vencimento. Foi informada Data de Operação: ");
                str.append(dataOperação);
                str.append(" e Data do Vencimento: ");
                str.append(dtVcmtAtivo);
                str.append(
                    ". Verificar ativo de código ");
                str.append(
                    id[1]);
                str.append(
                    " igual");
                str.append(
                    " a ");
                str.append(id[0]);
                str.append(
                    ". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls>");
                str.append(
                    "<BalForSubAcct><PricDtls><QtnDt><Dt>");
                errors.add(str.toString());
              }
            } catch (NullPointerException e) {
              continue;
            }
          }
        } catch (NullPointerException e) {
          continue;
        }
      }
    }

    return errors;
  }

}
