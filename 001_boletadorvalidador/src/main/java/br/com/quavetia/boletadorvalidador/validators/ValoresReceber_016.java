/*
 * Checks each sub-balance of type RECE in the report's account balances. Its issuer must equal the
 * configured ISO_20022 value, and the sum of its additional breakdown amounts must match its
 * declared total within 500.0. The proprietary type is read through PropertyUtils with the path
 * "subBalTp.prtry", and ClasseUtil labels each balance so messages can name the class or the
 * numbered subclass. The amounts are gathered into ValorFinanceiroVO pairs and listed in the
 * mismatch message. A NullPointerException while handling one sub-balance ends its checks, while
 * messages already added stay.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ClasseUtil;
import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.PropertyUtils;
import br.com.quavetia.boletadorvalidador.utils.ValorFinanceiroUtil;
import br.com.quavetia.boletadorvalidador.utils.ValorFinanceiroVO;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class ValoresReceber_016 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(ValoresReceber_016.class);

    /**
     * Holds the messages of the current call and is returned. It is replaced with a new list at
     * the start of validate.
     */
    private List<String> errors = Lists.newArrayList();

    /**
     * Absolute tolerance for the RECE comparison; only a difference strictly above 500.0 is
     * reported.
     */
    private static final double MARGEM_ERR = 500.0;

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste de Valores a Receber");

        this.errors = Lists.newArrayList();
        List<AggregateBalanceInformation13> balForAcctList = parametros.getDocument()
            .getSctiesBalAcctgRpt()
            .getBalForAcct();
        // A 1-based running count of SUBCLASSE balances in document order, used only in message
        // suffixes. For example, CLASSE, SUBCLASSE, SUBCLASSE yields indices 1 and 2.
        int indiceSubClasse = 0;

        for (AggregateBalanceInformation13 balForAcct : balForAcctList) {
            SecurityIdentification14 finInstrmId = balForAcct.getFinInstrmId();
            String classesSubclasses = ClasseUtil.getClasseSubclasse(finInstrmId);

            // The count is increased before the breakdown loop, so messages from this balance
            // carry its own index.
            if ("SUBCLASSE".equals(classesSubclasses)) {
                indiceSubClasse++;
            }

            List<SubBalanceInformation6> balBrkdwnLst = balForAcct.getBalBrkdwn();

            for (SubBalanceInformation6 balBrkdwn : balBrkdwnLst) {
                try {
                    // If the path yields null, the getId call below throws and the catch skips
                    // this sub-balance silently.
                    GenericIdentification20 subBalTp_Prtry = (GenericIdentification20) PropertyUtils.getPropertyDN(
                        balBrkdwn,
                        "subBalTp.prtry");
                    // Id and issuer are read for every sub-balance, but they are used only when
                    // the type is RECE.
                    String codigoTipo = subBalTp_Prtry.getId();
                    String emissor = subBalTp_Prtry.getIssr();

                    // The constant is the receiver of equals, so a null id fails the test instead
                    // of throwing.
                    if ("RECE".equals(codigoTipo)) {
                        // The comparison is case-sensitive, and a null issuer counts as a mismatch
                        // rather than being skipped.
                        if (!Config.getString("ISO_20022").equals(emissor)) {
                            StringBuilder mensagem = new StringBuilder(500);
                            mensagem.append("Quando indicar Valores a Receber, RECE, é obrigatório ");
                            mensagem.append("informar o Emissor igual a ");
                            mensagem.append(Config.getString("ISO_20022"));
                            mensagem.append(". Foi ");
                            mensagem.append("informado ");
                            mensagem.append(emissor);
                            mensagem.append(". <Issr><Prtry><SubBalTp><BalBrkdwn>");
                            mensagem.append("<BalForAcct>.");

                            if ("CLASSE".equals(classesSubclasses)) {
                                mensagem.append(" Na classe.");
                            } else if ("SUBCLASSE".equals(classesSubclasses)) {
                                mensagem.append("Na subclasse: ");
                                mensagem.append(indiceSubClasse);
                                mensagem.append(".");
                            }

                            this.errors.add(mensagem.toString());
                        }

                        // This declared total is compared with the sum of the detail amounts
                        // collected next.
                        BigDecimal valorFinTotalReceber = ValorFinanceiroUtil.getValor(balBrkdwn);
                        List<AdditionalBalanceInformation6> addtlBalBrkdwnDtlsLst = balBrkdwn.getAddtlBalBrkdwnDtls();
                        List<ValorFinanceiroVO> vos = new ArrayList<>();

                        // Each additional breakdown detail becomes one identification and value
                        // pair, in document order.
                        for (AdditionalBalanceInformation6 addtlBalBrkdwnDtls : addtlBalBrkdwnDtlsLst) {

                            String identificacao = ValorFinanceiroUtil.getIdentificacao(addtlBalBrkdwnDtls);
                            BigDecimal despesa = ValorFinanceiroUtil.getValor(addtlBalBrkdwnDtls);
                            ValorFinanceiroVO vo = new ValorFinanceiroVO();
                            vo.setIdentificacao(identificacao);
                            vo.setValor(despesa);
                            vos.add(vo);
                        }

                        // The sum starts at ZERO, so an empty detail list sums to 0 and is
                        // reported whenever the declared total exceeds 500.0.
                        BigDecimal totalizacaoRecebiveis = vos.stream()
                            .map(vo -> vo.getValor())
                            .reduce(BigDecimal.ZERO, (soma, valor) -> soma.add(valor));

                        // Because the difference is absolute, operand order does not matter.
                        // Example: details of 3000 and 2000 against a declared total of 4400 give
                        // a difference of 600, which is reported.
                        if (totalizacaoRecebiveis.subtract(valorFinTotalReceber).abs().doubleValue() > MARGEM_ERR) {
                            StringBuilder mensagem = new StringBuilder(500);
                            mensagem.append("Valor Financeiro Total a Receber, identificado por RECE, deve ser igual à ");
                            mensagem.append("soma dos valores a receber informados. Valor Financeiro");
                            mensagem.append(" Total a Receber informado igual a ");
                            mensagem.append(valorFinTotalReceber);
                            mensagem.append(", e a somatória dos recebíveis informados igual a ");
                            mensagem.append(totalizacaoRecebiveis);
                            mensagem.append("\n = {");

                            List<String> lista = vos.stream()
                                .map(vo -> vo.getIdentificacao())
                                .collect(Collectors.toList());
                            // The spacing written between each label and its value comes from
                            // ValorFinanceiroUtil, computed over this list of identifications.
                            int max = ValorFinanceiroUtil.getTamanhoMax(lista);

                            for (ValorFinanceiroVO vo : vos) {
                                mensagem.append("\n     ");
                                mensagem.append(vo.getIdentificacao());
                                mensagem.append(": ");
                                mensagem.append(ValorFinanceiroUtil.getEspacos(vo.getIdentificacao(), max));
                                mensagem.append(vo.getValor());
                            }

                            mensagem.append("\n   }");

                            if ("CLASSE".equals(classesSubclasses)) {
                                mensagem.append("\nNa classe.");
                            } else if ("SUBCLASSE".equals(classesSubclasses)) {
                                mensagem.append("\nNa subclasse: ");
                                mensagem.append(indiceSubClasse);
                                mensagem.append(".");
                            }

                            // The element path is appended after the optional class or subclass
                            // suffix.
                            mensagem.append("\n<BsnsMsg><SctiesBalAcctgRpt><BalForAcct><BalBrkdwn><Qty><Qty><FaceAmt>");

                            String errMsg = mensagem.toString();
                            log.debug(errMsg);
                            this.errors.add(errMsg);
                        }
                    }
                } catch (NullPointerException e) {}
            }
        }
        // Returns one message per failed rule per RECE sub-balance, or an empty list.
        return this.errors;
    }
}
