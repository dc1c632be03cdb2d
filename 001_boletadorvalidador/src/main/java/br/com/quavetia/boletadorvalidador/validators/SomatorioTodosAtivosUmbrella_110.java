/*
 * Checks that a semt.003 securities balance report's declared total of assets matches the sum of
 * its holdings by asset type, within 500 either way. validate takes the declared total from
 * AtivosUtil. It groups sub-account balance entries by the id of their "TABELA NIVEL 1"
 * identification and sums each group's signed holding value, leaving swap and real-estate entries
 * out. Those two, plus account-level credit-rights amounts, are summed from supplementary data by
 * dedicated methods, which also report entries that carry swap or real-estate data without the
 * matching type id. All messages go into one list, which is returned empty when the report passes.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.quavetia.boletadorvalidador.utils.AtivosUtil;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.SupplementaryDataEnvelope1Adapter;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.IdentificationSource3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;
import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryData1;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
public class SomatorioTodosAtivosUmbrella_110 implements Validator_ {

    /**
     * Absolute tolerance in the same units as the amounts; the check passes when the declared
     * total and the summed parts differ by at most this much, boundary included.
     */
    private static final double TOLERANCIA = 500.0d;
    private static final Logger logger = LoggerFactory
            .getLogger(SomatorioTodosAtivosUmbrella_110.class);
    /**
     * Proprietary identification type whose OthrId id is taken as the asset type key when grouping
     * balance entries.
     */
    private static final String TABELA_NIVEL_1 = "TABELA NIVEL 1";

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        logger.debug("Início do cálculo de somatório de todos ativos - umbrella");
        // Shared by the swap and real-estate methods and by the final tolerance check, so messages
        // appear in that order: swap, then real estate, then the total mismatch.
        List<String> errors = Lists.newArrayList();
        Document doc = parametros.getDocument();

        try {
            // Declared total against which the per-type sums are compared.
            BigDecimal totalAtivos = AtivosUtil.getTotalAtivos(doc);

            // Value strategy passed to getAtivosCarteira: the signed holding value in account base
            // currency.
            ValorGenerico valorGenerico = new ValorGenerico();
            Map<String, TotalVO> ativosCarteira = getAtivosCarteira(doc,
                    valorGenerico);
            // Each lookup below returns a zero total when the report had no entry of that type, so
            // every getValor call in the sum is non-null.
            TotalVO caixa = getAtivosCaixa(ativosCarteira);
            TotalVO acoes = getAtivosAcoes(ativosCarteira);
            TotalVO titulosPublicos = getAtivosTitulosPublicos(ativosCarteira);
            TotalVO titulosPrivados = getAtivosTitulosPrivados(ativosCarteira);
            TotalVO opcoes = getAtivosOpcoes(ativosCarteira);
            TotalVO termo = getAtivosTermo(ativosCarteira);
            TotalVO cotasFundo = getAtivosCotasECotasExterior(ativosCarteira);
            TotalVO debentures = getAtivosDebentures(ativosCarteira);
            TotalVO futuros = getAtivosFuturos(ativosCarteira);
            TotalVO emprestimos = getAtivosEmprestimos(ativosCarteira);
            TotalVO compromissados = getAtivosCompromissados(ativosCarteira);

            // specifics
            TotalVO direitosCredito = getDireitosCredito(doc);
            // Called before getAtivosImoveis, so swap consistency messages precede real-estate
            // ones in the list.
            TotalVO ajusteSwap = getAjusteSwap(doc, errors);
            TotalVO imoveis = getAtivosImoveis(doc, errors);

            // Only the eleven grouped types plus the three specific totals are added; entries
            // grouped under any other key, including "????", are not part of the subtotal.
            BigDecimal subTotal = BigDecimal.ZERO;
            subTotal = subTotal.add(caixa.getValor());
            subTotal = subTotal.add(acoes.getValor());
            subTotal = subTotal.add(titulosPublicos.getValor());
            subTotal = subTotal.add(titulosPrivados.getValor());
            subTotal = subTotal.add(opcoes.getValor());
            subTotal = subTotal.add(termo.getValor());
            subTotal = subTotal.add(cotasFundo.getValor());
            subTotal = subTotal.add(debentures.getValor());
            subTotal = subTotal.add(futuros.getValor());
            subTotal = subTotal.add(emprestimos.getValor());
            subTotal = subTotal.add(compromissados.getValor());

            // specifics
            subTotal = subTotal.add(imoveis.getValor());
            subTotal = subTotal.add(direitosCredito.getValor());
            subTotal = subTotal.add(ajusteSwap.getValor());

            // Positive when the declared total exceeds the parts, negative when the parts exceed
            // it.
            BigDecimal diferenca = totalAtivos.subtract(subTotal);

            double diferencaAux = diferenca.doubleValue();

            // Example: total 10000.00 and subtotal 9400.00 give 600, which exceeds 500 and yields
            // the error; a subtotal of 9600.00 gives 400 and passes, as does a difference of
            // exactly 500.
            if (diferencaAux > TOLERANCIA || diferencaAux < -TOLERANCIA) {
                // Each TotalVO prints as [value][count], so a line reads for instance "+
                // Caixa[1500.00][3]".
                StringBuilder str = new StringBuilder(500);
                str.append("O somatório (Valor total dos ativos declarados=");
                str.append(totalAtivos);
                str.append(") não corresponde ao somatório de cada ");
                str.append("tipo de ativos (");
                str.append("\n+ Caixa").append(caixa);
                str.append("\n+ Ações").append(acoes);
                str.append("\n+ Títulos Públicos").append(titulosPublicos);
                str.append("\n+ Títulos Privados").append(titulosPrivados);
                str.append("\n+ Opções").append(opcoes);
                str.append("\n+ Termo").append(termo);
                str.append("\n+ Cotas/Cotas Exterior").append(cotasFundo);
                str.append("\n+ Debentures").append(debentures);

                // Specifics
                str.append("\n+ Direitos de Credito").append(direitosCredito);
                str.append("\n+ Ajuste no Swap").append(ajusteSwap);
                str.append("\n+ Imóveis").append(imoveis);

                str.append("\n+ Futuros").append(futuros);
                str.append("\n+ Empréstimos").append(emprestimos);
                str.append("\n+ Compromissados").append(compromissados);
                str.append("\n) = ").append(subTotal);
                // The tolerance is written out here separately, so changing TOLERANCIA means
                // editing this text too.
                str.append(" com a tolerância de R$ 500,00");

                errors.add(str.toString());
            }
        } catch (Exception e) {
            logger.error("Erro ao validar a estrutura do xml.", e);
            errors.add("Erro ao validar a estrutura do xml: não foi possível calcular o somatório de todos os ativos.");
        }
        return errors;
    }

    /**
     * Builds a map from asset type key to running total and entry count, visiting every balance
     * entry of every sub-account; a null document or missing report yields an empty map.
     */
    private static Map<String, TotalVO> getAtivosCarteira(Document doc,
            IValor valor) {
        Map<String, TotalVO> map = new HashMap<>();

        if ((doc != null) && (doc.getSctiesBalAcctgRpt() != null)
                && (doc.getSctiesBalAcctgRpt().getSubAcctDtls() != null)) {
            List<SubAccountIdentification16> subAcctDtls = doc
                    .getSctiesBalAcctgRpt().getSubAcctDtls();

            for (SubAccountIdentification16 subAcctDtl : subAcctDtls) {
                if (subAcctDtl != null) {
                    List<AggregateBalanceInformation13> balForSubAcctList = subAcctDtl
                            .getBalForSubAcct();

                    if (balForSubAcctList != null) {
                        for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctList) {

                            // Swap and real estate are summed separately
                            boolean isTipoValido = isAtivoSwapImoveis(balForSubAcct);

                            // Swap and real-estate entries are left out here because getAjusteSwap
                            // and getAtivosImoveis sum them from supplementary data instead of the
                            // holding value; counting them here too would add them twice.
                            if (!isTipoValido) {
                                BigDecimal aux = valor
                                        .getValor(balForSubAcct);
                                // Entries lacking a "TABELA NIVEL 1" identification are grouped
                                // under "????".
                                String tipo = getTipoAtivo(balForSubAcct);
                                TotalVO total = newTotalVO(map, tipo);
                                total.addValor(aux);
                                // The count is the number of balance entries in the group and only
                                // appears in the error text.
                                total.incrementaQuantidade();
                            }
                        }
                    }
                }
            }
        }

        return map;
    }

    /**
     * True when any OthrId id is exactly "SWAP" or "REAL", whatever its type; the identification
     * type is not consulted here, unlike in getTipoAtivo.
     */
    private static boolean isAtivoSwapImoveis(AggregateBalanceInformation13 balForSubAcct) {
        try {
            List<OtherIdentification1> othrIdList = balForSubAcct
                    .getFinInstrmId().getOthrId();
            if (othrIdList.isEmpty())
                return false;
            OtherIdentification1 ativo = othrIdList.stream().filter(o -> o.getId().equals("SWAP") || o.getId().equals("REAL")).findAny().orElse(null);
            if (ativo == null)
                return false;
            return true;
        } catch (Exception e) {
            // Any exception, such as a missing FinInstrmId, is logged and treated as false, so the
            // entry is then summed with the regular types.
            logger.info("Falha ao checar isAtivoSwap: {}", e);
            return false;
        }
    }

    /**
     * Each of these getters reads one fixed type key through newTotalVO, which inserts an empty
     * total when the key is absent, so a type missing from the report contributes zero.
     */
    private static TotalVO getAtivosCaixa(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "CASH");
        return result;
    }

    private static TotalVO getAtivosAcoes(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "EQUI");
        return result;
    }

    private static TotalVO getAtivosTitulosPublicos(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "GOVE");
        return result;
    }

    private static TotalVO getAtivosTitulosPrivados(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "CORP");
        return result;
    }

    private static TotalVO getAtivosOpcoes(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "OPTN");
        return result;
    }

    private static TotalVO getAtivosTermo(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "FWRD");
        return result;
    }

    private static TotalVO getAtivosCotasECotasExterior(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "SHAR");
        return result;
    }

    private static TotalVO getAtivosDebentures(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "DEBE");
        return result;
    }

    private static TotalVO getAtivosFuturos(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "FUTU");
        return result;
    }

    private static TotalVO getAtivosEmprestimos(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "LOAN");
        return result;
    }

    private static TotalVO getAtivosCompromissados(Map<String, TotalVO> map) {
        TotalVO result = newTotalVO(map, "REPO");
        return result;
    }

    // Específicos
    private static TotalVO getAtivosImoveis(Document doc, List<String> errors) {
        // Real-estate totals come from the book value in the Brazilian supplementary data, not
        // from the holding value used for the other types.
        BigDecimal soma = BigDecimal.ZERO;
        TotalVO result = new TotalVO();
        int quantidade = 0;

        if(doc != null && doc.getSctiesBalAcctgRpt() != null && doc.getSctiesBalAcctgRpt().getSubAcctDtls() != null) {
            for(SubAccountIdentification16 subAcctDtls : doc.getSctiesBalAcctgRpt().getSubAcctDtls()) {
                if(subAcctDtls.getBalForSubAcct() != null) {
                    for(AggregateBalanceInformation13 balForSubAcct : subAcctDtls.getBalForSubAcct()) {
                        // Reset per balance entry; it records whether this entry carried any
                        // real-estate book value and drives the consistency check below.
                        boolean temValores = false;
                        if(balForSubAcct.getSplmtryData() != null) {
                            for(SupplementaryData1 simp : balForSubAcct.getSplmtryData()) {
                                // Supplementary blocks whose envelope yields no data, or no book
                                // value, are skipped.
                                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                                if(data != null && data.getRealStatePrtfl() != null
                                    && data.getRealStatePrtfl().getBookVal() != null) {
                                    Double valor = data.getRealStatePrtfl().getBookVal();
                                    // BigDecimal.valueOf uses the double's shortest decimal
                                    // string, so 1234.56 becomes 1234.56 rather than its exact
                                    // binary expansion.
                                    BigDecimal aux = BigDecimal.valueOf(valor.doubleValue());
                                    soma = soma.add(aux);
                                    quantidade++;
                                    temValores = true;
                                }
                            }
                        }

                        // One message per entry that has real-estate values but no OthrId id equal
                        // to "REAL"; its values are still summed.
                        if(!isTipoAtivo(balForSubAcct, "REAL") && temValores) {
                            StringBuilder str = new StringBuilder(200);
                            str.append("Possui valores para o ativo Imoveis na tag ");
                            str.append("/ BsnsMsg / SctiesBalAcctgRpt / SubAcctDtls / BalforSubAcct");
                            str.append(" / SplmtryData / Envlp / BalForSubAcctBrData / RealStatePrtfl / ValtInf / TtlValAmt ");
                            str.append("mas não possui o tipo de ativo 'REAL' na tag ");
                            str.append("/ BsnsMsg / SctiesBalAcctgRpt / SubAcctDtls / BalforSubAcct");
                            str.append(" / FinInstrmId / OthrId / Id ");
                            errors.add(str.toString());
                        }

                    }
                }
            }
        }

        // The count is of supplementary blocks with a book value, so one entry with two such
        // blocks counts twice.
        result.setQuantidade(quantidade);
        result.setValor(soma);

        return result;
    }

    private static TotalVO getDireitosCredito(Document doc) {
        TotalVO result = new TotalVO();
        BigDecimal soma = BigDecimal.ZERO;
        int quantidade = 0;

        // Credit rights are read from the account-level BalForAcct list, not from the sub-account
        // entries used by the other totals.
        if(doc != null && doc.getSctiesBalAcctgRpt() != null && doc.getSctiesBalAcctgRpt().getBalForAcct() != null) {
            for(AggregateBalanceInformation13 balForAcct : doc.getSctiesBalAcctgRpt().getBalForAcct()) {
                if(balForAcct.getSplmtryData() != null) {
                    for(SupplementaryData1 simp : balForAcct.getSplmtryData()) {
                        BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                        if(data != null && data.getReceInvstmtFnd() != null
                            && data.getReceInvstmtFnd().getTtlBookValChng() != null
                            && data.getReceInvstmtFnd().getTtlBookValChng().getAmt() != null
                            && data.getReceInvstmtFnd().getTtlBookValChng().getAmt().getValue() != null) {

                            BigDecimal valor;
                            // The sign flag selects the direction: an amount of 1200 with the flag
                            // false is added as -1200.
                            if(data.getReceInvstmtFnd().getTtlBookValChng().isSgn())
                                valor = data.getReceInvstmtFnd().getTtlBookValChng().getAmt().getValue();
                            else
                                valor = data.getReceInvstmtFnd().getTtlBookValChng().getAmt().getValue().negate();

                            quantidade++;
                            soma = soma.add(valor);
                        }
                    }
                }
            }
        }

        result.setQuantidade(quantidade);
        result.setValor(soma);

        return result;
    }

    /**
     * Sums, per supplementary block, the long position balance minus the short position balance,
     * and flags entries with swap data but no "SWAP" type id.
     */
    private static TotalVO getAjusteSwap(Document doc, List<String> errors) {
        TotalVO result = new TotalVO();
        BigDecimal soma = BigDecimal.ZERO;
        int quantidade = 0;

        if(doc != null && doc.getSctiesBalAcctgRpt() != null && doc.getSctiesBalAcctgRpt().getSubAcctDtls() != null) {
            for(SubAccountIdentification16 subAcctDtls : doc.getSctiesBalAcctgRpt().getSubAcctDtls()) {
                if(subAcctDtls.getBalForSubAcct() != null) {
                    for(AggregateBalanceInformation13 balForSubAcct : subAcctDtls.getBalForSubAcct()) {
                        boolean temValores = false;
                        if(balForSubAcct.getSplmtryData() != null) {
                            for(SupplementaryData1 simp : balForSubAcct.getSplmtryData()) {
                                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                                if(data != null && data.getSwap() != null) {
                                    BalForSubAcctBrData.Swap swap = data.getSwap();


                                    BigDecimal vlMercAtv = swap.getLongPos() != null && swap.getLongPos().getBal() != null ?
                                            swap.getLongPos().getBal() :
                                            null;

                                    BigDecimal vlMercPas = swap.getShortPos() != null && swap.getShortPos().getBal() != null ?
                                            swap.getShortPos().getBal() :
                                            null;

                                    // Example: long balance 1000 and short balance 300 give 700;
                                    // if either balance is missing the block is skipped and
                                    // neither counted nor marked.
                                    BigDecimal valor = vlMercAtv != null && vlMercPas != null ?
                                            vlMercAtv.subtract(vlMercPas) :
                                            null;

                                    if(valor != null) {
                                        soma = soma.add(valor);
                                        quantidade++;
                                        temValores = true;
                                    }
                                }
                            }
                        }

                        // Raised per balance entry after all of its blocks are read; the swap
                        // values of that entry are still part of the sum.
                        if(!isTipoAtivo(balForSubAcct, "SWAP") && temValores) {
                            StringBuilder str = new StringBuilder(200);
                            str.append("Possui valores para o ativo Swap na tag ");
                            str.append("/ BsnsMsg / SctiesBalAcctgRpt / SubAcctDtls / BalforSubAcct");
                            str.append(" / SplmtryData / Envlp / BalForSubAcctBrData / Swap ");
                            str.append("mas não possui o tipo de ativo 'SWAP' na tag ");
                            str.append("/ BsnsMsg / SctiesBalAcctgRpt / SubAcctDtls / BalforSubAcct");
                            str.append(" / FinInstrmId / OthrId / Id ");
                            errors.add(str.toString());
                        }

                    }
                }
            }
        }

        result.setQuantidade(quantidade);
        result.setValor(soma);

        return result;
    }

    /**
     * Returns the total for the key, creating and storing an empty one on first use, so later
     * calls for the same key accumulate into the same object; a null key returns null and leaves
     * the map unchanged.
     */
    private static TotalVO newTotalVO(Map<String, TotalVO> map, String tipo) {
        TotalVO result = null;

        if (tipo != null) {
            if (!map.containsKey(tipo)) {
                map.put(tipo, new TotalVO());
            }

            result = map.get(tipo);
        }

        return result;
    }

    /**
     * Case-sensitive exact match of the given type against every OthrId id, ignoring the
     * identification type; a missing entry, FinInstrmId or OthrId list gives false.
     */
    private static boolean isTipoAtivo(AggregateBalanceInformation13 balForSubAcct, String tipo) {
        if (balForSubAcct == null
                || balForSubAcct.getFinInstrmId() == null
                || balForSubAcct.getFinInstrmId().getOthrId() == null) {
            return false;
        }

        List<OtherIdentification1> outros = balForSubAcct.getFinInstrmId().getOthrId();

        if (outros != null) {

            for (OtherIdentification1 othrId : outros) {
                String id = othrId.getId();

                if (id != null && id.equals(tipo)) {
                    return true;
                }
            }
        }

        return false;
    }

    // Returns the id of the first OthrId whose proprietary type is "TABELA NIVEL 1", or "????"
    private static String getTipoAtivo(AggregateBalanceInformation13 balForSubAcct) {
        String result = "????";

        if (balForSubAcct == null
                || balForSubAcct.getFinInstrmId() == null
                || balForSubAcct.getFinInstrmId().getOthrId() == null) {
            return result;
        }

        List<OtherIdentification1> outros = balForSubAcct.getFinInstrmId().getOthrId();

        if (outros != null) {

            for (OtherIdentification1 othrId : outros) {
                IdentificationSource3Choice tp = othrId.getTp();

                // Only a matching type with a non-null id ends the search; a matching type with a
                // null id is passed over so a later OthrId can still supply the key.
                if (tp != null && TABELA_NIVEL_1.equals(tp.getPrtry())) {

                    if (othrId.getId() != null) {
                        result = othrId.getId();
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Running total and count for one asset type; the value starts at zero so addValor can be
     * called on a fresh instance.
     */
    private static class TotalVO {

        private BigDecimal valor = BigDecimal.ZERO;
        private int quantidade;

        public BigDecimal getValor() {
            return this.valor;
        }

        public void setValor(BigDecimal valor) {
            this.valor = valor;
        }

        public int getQuantidade() {
            return this.quantidade;
        }

        public void setQuantidade(int quantidade) {
            this.quantidade = quantidade;
        }

        /**
         * Replaces the held value with the sum, since BigDecimal is immutable.
         */
        public void addValor(BigDecimal valor) {
            this.valor = this.valor.add(valor);
        }

        public void incrementaQuantidade() {
            this.quantidade++;
        }

        /**
         * Format used inside the mismatch message: value then count, each in brackets.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder(100);
            builder.append("[").append(this.valor).append("][").append(this.quantidade).append("]");
            return builder.toString();
        }
    }

    /**
     * Reads the holding value in account base currency and applies its sign flag; any missing
     * level of the path gives zero, so such entries still count but add nothing.
     */
    private static class ValorGenerico implements IValor {

        @Override
        public BigDecimal getValor(AggregateBalanceInformation13 balForSubAcct) {
            BigDecimal result = BigDecimal.ZERO;

            if (balForSubAcct != null
                    && balForSubAcct.getAcctBaseCcyAmts() != null
                    && balForSubAcct.getAcctBaseCcyAmts().getHldgVal() != null
                    && balForSubAcct.getAcctBaseCcyAmts().getHldgVal().getAmt() != null
                    && balForSubAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue() != null) {

                BigDecimal valor;
                // Sign flag true keeps the amount; false negates it, so 250 with false becomes
                // -250.
                if (balForSubAcct.getAcctBaseCcyAmts().getHldgVal().isSgn() == true){
                    valor = balForSubAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue();
                }else{
                    valor = balForSubAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue().negate();
                }

                result = valor;
            }

            return result;
        }
    }

    /**
     * Strategy for extracting the amount of one balance entry, letting getAtivosCarteira stay
     * independent of which field is summed.
     */
    private interface IValor {
        BigDecimal getValor(
                AggregateBalanceInformation13 balForSubAcct);
    }
}
