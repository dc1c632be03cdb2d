/*
 * Flags each sub-account holding that needs foreign-exchange details but has none. A holding needs
 * them when its OthrId list has the proprietary type "CVM CDA 3.0 Tabela B" with one of the codes
 * 48, 39 or 40. validate walks every SubAcctDtls entry and each BalForSubAcct holding inside it.
 * It first decides from OthrId whether the rule applies, then checks FXDtls, and each offending
 * holding adds one message to the returned list. Identificador supplies the two strings the
 * message prints for the holding.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.ForeignExchangeTerms14;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * #026 – Para ativos com código CVM (Tabela B) igual a 48, 39 ou 40, deve ser informada a
 * seção Detalhes do Câmbio (Section ForeignExchangeDetails).
 *
 * @seealso {@link Validator_}
 */
@ValidatorType
class DetalheCambio_026 implements Validator_ {

  private static final Logger log = LoggerFactory.getLogger(DetalheCambio_026.class);

  /**
   * Replaced with a new list at the start of every validate call, so a list returned earlier is
   * not altered by a later run on the same instance.
   */
  private List<String> errors = Lists.newArrayList();

  @Override
  public List<String> validate(ParametrosValidador parametros) {

    log.debug("Início do teste de Detalhes Cambio");
    errors = Lists.newArrayList();
    List<String> listaCodigosCVM = new ArrayList<>();

    // Codes are compared as exact strings against the OthrId Id, so "048" or " 48" would not
    // match.
    listaCodigosCVM.add("48");
    listaCodigosCVM.add("39");
    listaCodigosCVM.add("40");
    // Declared outside the loops and assigned only when a Tabela B entry is met. When the flag is
    // set it holds the code that triggered it for the current holding, which is what the message
    // prints.
    String codigoTipoCVM = null;

    List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
        .getSubAcctDtls();

    for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
      List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();

      for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
        Identificador identifica = new Identificador();
        SecurityIdentification14 listaIdentificadoresAtivo = listaAtivos.getFinInstrmId();
        String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
        List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();
        boolean verificaDetalhesCambio = false;
        // A NullPointerException, such as one from an OthrId entry without Tp, ends the scan of
        // this holding and the flag keeps its value. Example: [Tabela B/"39", no Tp] sets the flag
        // and breaks before the null entry, while [no Tp, Tabela B/"39"] leaves it false.
        try {
          for (OtherIdentification1 listaIdAtivos : othrIdLst) {
            String tipoAtivo = listaIdAtivos.getTp().getPrtry();
            if ((tipoAtivo != null) && (tipoAtivo.equals("CVM CDA 3.0 Tabela B"))) {
              codigoTipoCVM = listaIdAtivos.getId();
              if (listaCodigosCVM.contains(codigoTipoCVM)) {
                verificaDetalhesCambio = true;
                break;
              }
            }
          }
        } catch (NullPointerException e) {
        }

        if (verificaDetalhesCambio) {
          try {
            // An empty FXDtls list produces the message below. If getFXDtls returns null, isEmpty
            // throws and the catch records an equivalent message instead, so both cases are
            // reported.
            List<ForeignExchangeTerms14> fxDtlsLst = listaAtivos.getFXDtls();
            if (fxDtlsLst.isEmpty()) {
              StringBuilder str = new StringBuilder(400);
              str.append("Para ativo de tipo CVM igual a ");
              str.append(codigoTipoCVM);
              str.append(
                  " é obrigatório informar Detalhes de Cambio na Seção");
              str.append("ForeignExchangeDetails. ");
              str.append("Verificar ativo de código ");
              str.append(id[1]);
              str.append(" igual a ");
              str.append(id[0]);
              str.append(".");
              str.append(
                  " <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct><FXDtls>");
              errors.add(str.toString());
            }
          } catch (NullPointerException e) {
            StringBuilder str = new StringBuilder(400);
            str.append("Para ativo de tipo CVM igual a ");
            str.append(codigoTipoCVM);
            str.append(
                " é obrigatório informar Detalhes de Cambio na Seção ");
            str.append("ForeignExchangeDetails. ");
            str.append(" Verificar ativo de código ");
            str.append(id[1]);
            str.append(" igual a ");
            str.append(id[0]);
            str.append(". ");
            str.append(
                "ForeignExchangeDetails. <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct><FXDtls>");
            errors.add(str.toString());
          }
        }
      }
    }
    return errors;
  }

}
