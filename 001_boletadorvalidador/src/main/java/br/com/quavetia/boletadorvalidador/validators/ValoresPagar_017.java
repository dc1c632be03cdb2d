/*
 * Checks each sub-balance of type PAYA in the report's account balances. Its issuer must match the
 * configured ISO_20022 value ignoring case, its scheme name must be "Payables", and its total must
 * match the sum of its additional breakdown amounts within 500.0. validate labels each balance as
 * CLASSE or SUBCLASSE through ClasseUtil and counts subclasses, so messages can say which one
 * failed. Breakdown amounts are gathered into ValorFinanceiroVO pairs, summed, and listed in the
 * mismatch message. A NullPointerException while handling one sub-balance ends that sub-balance's
 * checks, while messages already added stay.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ClasseUtil;
import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.ValorFinanceiroUtil;
import br.com.quavetia.boletadorvalidador.utils.ValorFinanceiroVO;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class ValoresPagar_017 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(ValoresPagar_017.class);

    /**
     * Holds the messages of the current call and is returned as is. validate assigns a fresh list
     * at entry.
     */
    private List<String> errors = Lists.newArrayList();

    /**
     * Absolute tolerance for comparing the PAYA total with the sum of its details. A difference of
     * exactly 500.0 passes.
     */
    private static final double MARGEM_ERR = 500.0;

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste de Valores a Pagar");

        this.errors = Lists.newArrayList();
        List<AggregateBalanceInformation13> balForAcctList = parametros.getDocument()
            .getSctiesBalAcctgRpt()
            .getBalForAcct();
        // A running, 1-based count of SUBCLASSE balances seen so far in document order, never
        // reset within a call. For example, balances labelled CLASSE, SUBCLASSE, SUBCLASSE make
        // messages say subclass 1 and then subclass 2. A CLASSE balance does not change the count.
        int indiceSubClasse = 0;

        for (AggregateBalanceInformation13 balForAcct : balForAcctList) {
            List<SubBalanceInformation6> balBrkdwnLst = balForAcct.getBalBrkdwn();
            SecurityIdentification14 finInstrmId = balForAcct.getFinInstrmId();
            // Only the values CLASSE and SUBCLASSE add a location suffix to messages. Any other
            // label leaves the message without one.
            String classesSubclasses = ClasseUtil.getClasseSubclasse(finInstrmId);

            // The count is increased before the inner loop, so every message from this balance
            // uses its own index.
            if ("SUBCLASSE".equals(classesSubclasses)) {
                indiceSubClasse++;
            }

            for (SubBalanceInformation6 listaPatrimonioFundo : balBrkdwnLst) {
                String codigoTipo = null;

                try {
                    // A null SubBalTp, Prtry or Id throws, directly or at the equals call below.
                    // The catch then skips this sub-balance without a message.
                    codigoTipo = listaPatrimonioFundo.getSubBalTp().getPrtry().getId();

                    // Only PAYA sub-balances are checked; every other type passes untouched.
                    if (codigoTipo.equals("PAYA")) {
                        String emissor = listaPatrimonioFundo.getSubBalTp().getPrtry().getIssr();

                        // A null issuer is not reported. A non-null issuer is compared ignoring
                        // case.
                        if ((emissor != null) && !emissor.equalsIgnoreCase(Config.getString("ISO_20022"))) {
                            StringBuilder mensagem = new StringBuilder(500);
                            mensagem.append("Quando indicar Valores a Pagar, PAYA, é obrigatório ");
                            mensagem.append("informar o Emissor igual a ");
                            mensagem.append(Config.getString("ISO_20022"));
                            mensagem.append(". Foi ");
                            mensagem.append("informado ");
                            mensagem.append(emissor);
                            mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><BalForAcct><BalBrkdwn>");
                            mensagem.append("<SubBalTp><Prtry><Issr>");

                            if ("CLASSE".equals(classesSubclasses)) {
                                // Marks where the failing balance sits, using the label and the
                                // subclass count.
                                mensagem.append(" Na classe.");
                            } else if ("SUBCLASSE".equals(classesSubclasses)) {
                                mensagem.append("Na subclasse: ");
                                mensagem.append(indiceSubClasse);
                                mensagem.append(".");
                            }

                            this.errors.add(mensagem.toString());
                        }

                        String codigo = listaPatrimonioFundo.getSubBalTp().getPrtry().getSchmeNm();

                        // Same rule as the issuer check: a null scheme name passes, and the
                        // comparison ignores case.
                        if ((codigo != null) && !codigo.equalsIgnoreCase("Payables")) {
                            StringBuilder mensagem = new StringBuilder(500);
                            mensagem.append("Quando indicar Valores a Pagar, PAYA, é obrigatório ");
                            mensagem.append("informar o Identificação igual a 'Payables'. Foi ");
                            mensagem.append("informado ");
                            mensagem.append(codigo);
                            mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><BalForAcct><BalBrkdwn>");
                            mensagem.append("<SubBalTp><Prtry><SchmeNm>");

                            this.errors.add(mensagem.toString());
                        }

                        // This declared total is compared with the details summed below.
                        BigDecimal valorFinTotalPagar = ValorFinanceiroUtil.getValor(listaPatrimonioFundo);
                        List<AdditionalBalanceInformation6> addtlBalBrkdwnDtlsLst = listaPatrimonioFundo.getAddtlBalBrkdwnDtls();
                        List<ValorFinanceiroVO> vos = new ArrayList<>();

                        // Each additional breakdown detail becomes one identification and value
                        // pair. The pairs keep document order for the listing in the message.
                        for (AdditionalBalanceInformation6 addtlBalBrkdwnDtls : addtlBalBrkdwnDtlsLst) {
                            String identificacao = ValorFinanceiroUtil.getIdentificacao(addtlBalBrkdwnDtls);
                            BigDecimal despesa = ValorFinanceiroUtil.getValor(addtlBalBrkdwnDtls);
                            ValorFinanceiroVO vo = new ValorFinanceiroVO();
                            vo.setIdentificacao(identificacao);
                            vo.setValor(despesa);
                            vos.add(vo);
                        }

                        // The sum starts at ZERO, so an empty detail list sums to 0 and any
                        // declared total above 500.0 is reported.
                        BigDecimal totalDespesas = vos.stream()
                            .map(vo -> vo.getValor())
                            .reduce(BigDecimal.ZERO, (soma, valor) -> soma.add(valor));

                        // Example: a declared total of 12000 with details of 5000 and 6400 sums to
                        // 11400. The difference of 600 exceeds 500.0, so the mismatch is reported.
                        if (valorFinTotalPagar.subtract(totalDespesas).abs().doubleValue() > MARGEM_ERR) {
                            StringBuilder mensagem = new StringBuilder(500);
                            mensagem.append("Valor Financeiro Total a Pagar, identificado por PAYA, deve ser igual à ");
                            mensagem.append("soma dos valores a pagar informados. Valor Financeiro");
                            mensagem.append(" Total a Pagar informado igual a ");
                            mensagem.append(valorFinTotalPagar);
                            mensagem.append(", e somatória das despesas informadas igual a ");
                            mensagem.append(totalDespesas);
                            mensagem.append("\n = {");

                            List<String> lista = vos.stream()
                                .map(vo -> vo.getIdentificacao())
                                .collect(Collectors.toList());
                            // The identifications list is passed to ValorFinanceiroUtil, and the
                            // spacing it computes is written between each label and its value.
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

                            // The element path is appended last, after the optional location
                            // suffix.
                            mensagem.append("\n<BsnsMsg><SctiesBalAcctgRpt><BalForAcct><BalBrkdwn><Qty><Qty><FaceAmt>");

                            String errMsg = mensagem.toString();
                            // The message is logged at debug level and then added to the result.
                            log.debug(errMsg);
                            this.errors.add(errMsg);
                        }
                    }
                } catch (NullPointerException e) {}
            }
        }
        // Returns one message per failed rule per PAYA sub-balance, or an empty list.
        return this.errors;
    }
}
