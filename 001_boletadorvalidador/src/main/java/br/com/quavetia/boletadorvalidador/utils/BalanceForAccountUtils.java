package br.com.quavetia.boletadorvalidador.utils;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Leitura segura (sem NullPointerException) dos dados de um fundo/classe, o BalForAcct.
 */
public class BalanceForAccountUtils {

    private static final String ISIN = "ISIN";
    private static final String SISTEMA_QUAVETIA = "SistemaQuavetia";
    private static final String CODIGO_STI = "Código STI";

    /**
     * Um identificador do fundo: o código do tipo (os mesmos de Identificador: "ISIN", "CNPJ",
     * "Código STI"; para os demais OthrId o Tp/Cd ou, na falta, o Tp/Prtry) e o valor.
     */
    public static class Id {

        public String code;

        public String value;

        public Id(String code, String value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public String toString() {
            return code + " = " + value;
        }
    }

    private final AggregateBalanceInformation13 balForAcct;

    public BalanceForAccountUtils(AggregateBalanceInformation13 balForAcct) {
        this.balForAcct = balForAcct;
    }

    /**
     * Todos os identificadores do fundo, na ordem do arquivo: o ISIN primeiro, depois cada OthrId.
     * O OthrId com Tp/Prtry "SistemaQuavetia" sai como "Código STI", como em Identificador.
     */
    public List<Id> getIdList() {
        List<Id> result = new ArrayList<>();
        // A null BalForAcct or a missing FinInstrmId gives an empty list, never null.
        SecurityIdentification14 finInstrmId = balForAcct != null ? balForAcct.getFinInstrmId() : null;
        if (finInstrmId == null) {
            return result;
        }
        if (finInstrmId.getISIN() != null) {
            result.add(new Id(ISIN, finInstrmId.getISIN()));
        }
        for (OtherIdentification1 othrId : finInstrmId.getOthrId()) {
            String code = null;
            // An OthrId without Tp is still listed, with a null code.
            if (othrId.getTp() != null) {
                // "SistemaQuavetia" is checked before Cd, so it becomes "Código STI" even when a
                // Cd is also present.
                if (SISTEMA_QUAVETIA.equals(othrId.getTp().getPrtry())) {
                    code = CODIGO_STI;
                } else if (othrId.getTp().getCd() != null) {
                    code = othrId.getTp().getCd();
                } else {
                    code = othrId.getTp().getPrtry();
                }
            }
            result.add(new Id(code, othrId.getId()));
        }
        return result;
    }

    /**
     * @return FinInstrmAttrbts/PlcOfListg/Id/MktIdrCd, ou null
     */
    public String getCodMIC() {
        return getCodMIC(balForAcct);
    }

    /**
     * O identificador escolhido por Identificador (ISIN, senão Código STI ou CNPJ), como
     * "CNPJ = 30000001000133"; "sem identificação" quando não há nenhum.
     */
    public String getIdAsString() {
        return getIdAsString(balForAcct);
    }

    /**
     * Valor da cota: PricDtls com Tp/Cd NAVL, Val/Amt. Mesma busca de PLFundo_011.getValorCotas e
     * cvm175.ClasseUtil.getValorCotas (o primeiro NAVL vale), mas devolve null em vez de zero
     * quando não há preço NAVL ou valor.
     */
    public BigDecimal getValorCota() {
        if (balForAcct == null) {
            return null;
        }
        // Only the first NAVL entry counts. If it has no Val/Amt the result is null, even if a
        // later NAVL entry has a value.
        for (PriceInformation5 pricDtls : balForAcct.getPricDtls()) {
            if (pricDtls != null && pricDtls.getTp() != null
                    && TypeOfPrice11Code.NAVL.equals(pricDtls.getTp().getCd())) {
                if (pricDtls.getVal() != null && pricDtls.getVal().getAmt() != null) {
                    return pricDtls.getVal().getAmt().getValue();
                }
                return null;
            }
        }
        return null;
    }

    static String getCodMIC(AggregateBalanceInformation13 bal) {
        if (bal != null && bal.getFinInstrmAttrbts() != null
                && bal.getFinInstrmAttrbts().getPlcOfListg() != null
                && bal.getFinInstrmAttrbts().getPlcOfListg().getId() != null) {
            return bal.getFinInstrmAttrbts().getPlcOfListg().getId().getMktIdrCd();
        }
        return null;
    }

    /**
     * Texto do identificador que Identificador escolhe; null quando não há nenhum.
     */
    static String getIdentificador(AggregateBalanceInformation13 bal) {
        if (bal == null) {
            return null;
        }
        try {
            // id[0] is the value and id[1] the type, joined as "type = value", e.g. "ISIN =
            // BRPETRACNOR9". A null value counts as no identifier.
            String[] id = new Identificador().retornaIdentificador(bal.getFinInstrmId());
            if (id != null && id[0] != null) {
                return id[1] + " = " + id[0];
            }
        } catch (RuntimeException e) {
            // OthrId sem Tp: Identificador não trata, segue sem identificador.
        }
        return null;
    }

    static String getIdAsString(AggregateBalanceInformation13 bal) {
        String id = getIdentificador(bal);
        return id != null ? id : "sem identificação";
    }
}
