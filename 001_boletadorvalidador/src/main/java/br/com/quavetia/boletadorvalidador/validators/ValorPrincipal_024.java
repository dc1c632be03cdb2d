/*
 * Checks, for each position in every sub-account of the report, that its book value is close to
 * total quantity times unit price, and returns one message per mismatch. Only positions with an
 * identifier of proprietary type "CVM CDA 3.0 Tabela B" whose id is one of five listed codes are
 * checked. For codes 42 and 43 the price comes from the subscription price; for the other codes it
 * comes from the first price detail coded OFFR. The result is compared with the book value under
 * an absolute tolerance of 500.0. Two private helpers read book value and quantity, and each falls
 * back to zero when any link in its path is missing.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class ValorPrincipal_024 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(ValorPrincipal_024.class);

    /**
     * Collects the messages of the current validate call and is also the list returned. validate
     * assigns a new list at entry instead of clearing this one, so a list returned earlier keeps
     * its contents.
     */
    private List<String> errors = Lists.newArrayList();

    /**
     * Absolute tolerance for the book-value comparison, and the test is strictly greater than. For
     * example, a difference of 500.0 passes and a difference of 500.01 is reported.
     */
    private static final double MARGEM_ERR = 500.0;

    /**
     * Walks every position of every sub-account and decides whether it needs checking. It then
     * picks a price source, multiplies that price by the quantity and appends a message when the
     * book value differs by more than MARGEM_ERR.
     */
    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste Valor Principal");

        this.errors = Lists.newArrayList();
        // These locals are declared outside the loops, so a position without a matching code keeps
        // the CVM code of an earlier position; the PU is reset for each checked position.
        String codigoTipoCVM = null;
        // Tells whether the current position carries a listed code. It is reset for each position
        // before its identifiers are scanned.
        boolean verificaValorPrincipal = false;
        BigDecimal valorPrincipalArquivo = null;
        BigDecimal PUArquivo = null;
        BigDecimal qntdTotal = null;
        List<String> listaCodigosCVM = new ArrayList<>();

        // The codes for which the check runs. Codes 42 and 43 take the subscription-price branch
        // below, and the other three take the OFFR price-detail branch.
        listaCodigosCVM.add("193");
        listaCodigosCVM.add("42");
        listaCodigosCVM.add("43");
        listaCodigosCVM.add("196");
        listaCodigosCVM.add("75");

        List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument()
                .getSctiesBalAcctgRpt()
                .getSubAcctDtls();

        for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
            List<AggregateBalanceInformation13> balForSubAcctLst = listaDetalheAtivos.getBalForSubAcct();

            for (AggregateBalanceInformation13 listaAtivos : balForSubAcctLst) {
                // Resetting the flag here keeps a match on an earlier position from triggering a
                // check on this one.
                verificaValorPrincipal = false;
                List<OtherIdentification1> othrIdLst = listaAtivos.getFinInstrmId().getOthrId();

                // A null type on any identifier throws before a match is found. The catch then
                // ends the scan for this position with the flag still false, so the position goes
                // unchecked even if a later identifier would have matched.
                try {
                    for (OtherIdentification1 listaIdAtivos : othrIdLst) {
                        String tipoAtivo = listaIdAtivos.getTp().getPrtry();

                        // The first identifier of this type with a listed id wins because of the
                        // break. Identifiers of other types are ignored.
                        if (tipoAtivo != null && tipoAtivo.equals("CVM CDA 3.0 Tabela B")) {
                            // The assignment happens before the list test, so a non-listed code
                            // also overwrites the variable. Only a listed code sets the flag.
                            codigoTipoCVM = listaIdAtivos.getId();

                            if (listaCodigosCVM.contains(codigoTipoCVM)) {
                                verificaValorPrincipal = true;
                                break;
                            }
                        }
                    }
                } catch (NullPointerException e) {}

                // Whenever this branch runs, codigoTipoCVM holds this position's listed code,
                // because the flag is set only right after that assignment.
                if (verificaValorPrincipal) {
                    // Neither helper returns null; a missing value becomes ZERO. As a result, only
                    // the PU can be null in the multiplication below. For example, a missing book
                    // value with quantity 100 and PU 10 gives a difference of 1000 and is
                    // reported.
                    valorPrincipalArquivo = getValorPrincipal(listaAtivos);

                    qntdTotal = getQuantidadeTotal(listaAtivos);
                    // Cleared here so that a PU found for an earlier position is never reused for
                    // this one.
                    PUArquivo = null;

                    // Busca o PU de Compra ou de Emissão conforme o tipo do ativo encontrado
                    BUSCA_PRECO:
                    if (codigoTipoCVM != null) {
                        // For these two codes the PU is the subscription price amount. Any missing
                        // link in that chain leaves the PU null.
                        if (codigoTipoCVM.equals("42") || codigoTipoCVM.equals("43")) {
                            try {
                                PUArquivo = listaAtivos.getFinInstrmAttrbts().getSbcptPric().getVal().getAmt().getValue();
                            } catch (NullPointerException e) {}
                        } else {
                            // For every other listed code, the price details are scanned in order
                            // for one whose type code reads OFFR.
                            List<PriceInformation5> pricDtlsLst = listaAtivos.getPricDtls();

                            for (PriceInformation5 listaDetalhesPrecos : pricDtlsLst) {
                                // A price entry with a null type or null code is skipped.
                                if (listaDetalhesPrecos.getTp() == null || listaDetalhesPrecos.getTp().getCd() == null) {
                                    continue;
                                }
                                // The code object is compared through its toString text.
                                String tipoCodigo = listaDetalhesPrecos.getTp().getCd().toString();

                                if (tipoCodigo != null && tipoCodigo.equals("OFFR")) {
                                    PUArquivo = listaDetalhesPrecos.getVal().getAmt().getValue();
                                    // Leaves the whole labelled block at the first OFFR entry, so
                                    // any later OFFR entries are ignored.
                                    break BUSCA_PRECO;
                                }
                            }
                        }
                    }

                    // A null PU, left when no price was found for this position, lands
                    // in the catch below and yields the same message with "null" as the PU.
                    try {
                        // Example: a quantity of 1000 and a PU of 10.25 give a total of 10250.
                        BigDecimal total = qntdTotal.multiply(PUArquivo);

                        // The difference is taken as an absolute BigDecimal and converted to
                        // double only for the comparison. Continuing the example, a book value of
                        // 10800 differs by 550 and is reported, while 10700 differs by 450 and
                        // passes.
                        if (valorPrincipalArquivo.subtract(total).abs().doubleValue() > MARGEM_ERR) {
                            if (codigoTipoCVM != null) {
                                StringBuilder mensagem;

                                // The message wording depends on the code: one variant for 42 and
                                // 43, another for the remaining codes. Both variants include the
                                // book value, PU, quantity and code.
                                if (codigoTipoCVM.equals("42") || codigoTipoCVM.equals("43")) {
                                    mensagem = new StringBuilder(500);
                                    mensagem.append("Valor Principal deve ser igual a PU de Emissão multiplicado ");
                                    mensagem.append(" pela Quantidade Total. Foi informado Valor Principal ");
                                    mensagem.append("igual a ");
                                    mensagem.append(valorPrincipalArquivo);
                                    mensagem.append(", valor de PU de ");
                                    mensagem.append("Emissão igual a ");
                                    mensagem.append(PUArquivo);
                                    mensagem.append(", e valor da Quantidade ");
                                    mensagem.append("Total igual a ");
                                    mensagem.append(qntdTotal);
                                    mensagem.append(". Verificar ativo do tipo ");
                                    mensagem.append("CVM igual a ");
                                    mensagem.append(codigoTipoCVM);
                                    mensagem.append(".");
                                    // At most one message is added per checked position.
                                    this.errors.add(mensagem.toString());
                                } else {
                                    mensagem = new StringBuilder(500);
                                    mensagem.append("Valor Principal deve ser igual a PU de Compra multiplicado ");
                                    mensagem.append(" pela Quantidade Total. Foi informado Valor Principal ");
                                    mensagem.append("igual a ");
                                    mensagem.append(valorPrincipalArquivo);
                                    mensagem.append(", valor de PU de ");
                                    mensagem.append("Emissão igual a ");
                                    mensagem.append(PUArquivo);
                                    mensagem.append(", e valor da Quantidade ");
                                    mensagem.append("Total igual a ");
                                    mensagem.append(qntdTotal);
                                    mensagem.append(". Verificar ativo de código ");
                                    mensagem.append("CVM igual a ");
                                    mensagem.append(codigoTipoCVM);
                                    mensagem.append(".");
                                    this.errors.add(mensagem.toString());
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        // Reached when the PU is null. The same messages are built, so the
                        // position is still reported, with "null" shown as its PU.
                        if (codigoTipoCVM != null) {
                            StringBuilder mensagem;

                            if (codigoTipoCVM.equals("42") || codigoTipoCVM.equals("43")) {
                                mensagem = new StringBuilder(500);
                                mensagem.append("Valor Principal deve ser igual a PU de Emissão multiplicado ");
                                mensagem.append(" pela Quantidade Total. Foi informado Valor Principal ");
                                mensagem.append("igual a ");
                                mensagem.append(valorPrincipalArquivo);
                                mensagem.append(", valor de PU de ");
                                mensagem.append("Emissão igual a ");
                                mensagem.append(PUArquivo);
                                mensagem.append(", e valor da Quantidade ");
                                mensagem.append("Total igual a ");
                                mensagem.append(qntdTotal);
                                mensagem.append(". Verificar ativo do tipo ");
                                mensagem.append("CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(".");
                                this.errors.add(mensagem.toString());
                            } else {
                                mensagem = new StringBuilder(500);
                                mensagem.append("Valor Principal deve ser igual a PU de Compra multiplicado ");
                                mensagem.append(" pela Quantidade Total. Foi informado Valor Principal ");
                                mensagem.append("igual a ");
                                mensagem.append(valorPrincipalArquivo);
                                mensagem.append(", valor de PU de ");
                                mensagem.append("Emissão igual a ");
                                mensagem.append(PUArquivo);
                                mensagem.append(", e valor da Quantidade ");
                                mensagem.append("Total igual a ");
                                mensagem.append(qntdTotal);
                                mensagem.append(". Verificar ativo de código ");
                                mensagem.append("CVM igual a ");
                                mensagem.append(codigoTipoCVM);
                                mensagem.append(".");
                                this.errors.add(mensagem.toString());
                            }
                        }
                    }
                }
            }
        }
        // Holds one message per position that failed; the list is empty when every checked
        // position matched or none was checked.
        return this.errors;
    }

    /**
     * Follows the path AcctBaseCcyAmts, then BookVal, then Amt, then value, testing each link for
     * null. It returns the value, or ZERO if any link is absent, so the caller never receives
     * null.
     */
    private BigDecimal getValorPrincipal(AggregateBalanceInformation13 listaAtivos) {
        BigDecimal result;
        if ((listaAtivos != null) && (listaAtivos.getAcctBaseCcyAmts() != null) &&
                (listaAtivos.getAcctBaseCcyAmts().getBookVal() != null) &&
                (listaAtivos.getAcctBaseCcyAmts().getBookVal().getAmt() != null) &&
                (listaAtivos.getAcctBaseCcyAmts().getBookVal().getAmt().getValue() != null)) {
            result = listaAtivos.getAcctBaseCcyAmts().getBookVal().getAmt().getValue();
        } else {
            result = BigDecimal.ZERO;
        }
        return result;
    }

    /**
     * Reads the unit quantity through four nested Qty levels and returns ZERO when any link is
     * absent. A position without a quantity therefore compares its book value against a total of
     * zero.
     */
    private BigDecimal getQuantidadeTotal(AggregateBalanceInformation13 listaAtivos) {
        BigDecimal result;
        if ((listaAtivos != null) && (listaAtivos.getAggtBal() != null) && (listaAtivos.getAggtBal().getQty() != null) &&
                (listaAtivos.getAggtBal().getQty().getQty() != null) &&
                (listaAtivos.getAggtBal().getQty().getQty().getQty() != null) &&
                (listaAtivos.getAggtBal().getQty().getQty().getQty().getUnit() != null)) {
            result = listaAtivos.getAggtBal().getQty().getQty().getQty().getUnit();
        } else {
            result = BigDecimal.ZERO;
        }
        return result;
    }
}
