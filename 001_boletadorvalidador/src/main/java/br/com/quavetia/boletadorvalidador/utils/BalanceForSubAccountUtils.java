package br.com.quavetia.boletadorvalidador.utils;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;

import java.util.Collections;
import java.util.List;

/**
 * Leitura segura (sem exceção em nó ausente) dos dados de um ativo, o BalForSubAcct.
 * TipoAtivo_005 transforma qualquer exceção daqui numa ValidatorException que encerra a validação.
 */
public class BalanceForSubAccountUtils {

    private static final String TABELA_NIVEL_1 = "TABELA NIVEL 1";

    private final AggregateBalanceInformation13 balForSubAcct;

    public BalanceForSubAccountUtils(AggregateBalanceInformation13 balForSubAcct) {
        this.balForSubAcct = balForSubAcct;
    }

    /**
     * @return FinInstrmAttrbts/PlcOfListg/Id/MktIdrCd, ou null
     */
    public String getCodMIC() {
        return BalanceForAccountUtils.getCodMIC(balForSubAcct);
    }

    /**
     * O tipo ANBIMA do ativo: o Id do OthrId com Tp/Prtry "TABELA NIVEL 1" (AtivosUtil.getTipoAtivo),
     * ex.: GOVE, EQUI, OPTN; null se não houver.
     */
    public String getCodIdentAtivo() {
        return AtivosUtil.getTipoAtivo(getOthrIdList());
    }

    /**
     * Texto para as mensagens: o identificador de Identificador (ex.: "ISIN = BRPETRACNOR9"), senão
     * a descrição do ativo, senão o tipo ANBIMA; e "sem identificação" quando não há nada.
     */
    public String getIdAsString() {
        // Fallback order: Identificador's choice, then Desc, then the TABELA NIVEL 1 code, e.g.
        // "TABELA NIVEL 1 = GOVE".
        String id = BalanceForAccountUtils.getIdentificador(balForSubAcct);
        if (id != null) {
            return id;
        }
        if (balForSubAcct != null && balForSubAcct.getFinInstrmId() != null
                && balForSubAcct.getFinInstrmId().getDesc() != null) {
            return "Desc = " + balForSubAcct.getFinInstrmId().getDesc();
        }
        String tipo = getCodIdentAtivo();
        if (tipo != null) {
            return TABELA_NIVEL_1 + " = " + tipo;
        }
        return "sem identificação";
    }

    private List<OtherIdentification1> getOthrIdList() {
        // An empty list lets AtivosUtil.getTipoAtivo run without a null check and return null.
        if (balForSubAcct == null || balForSubAcct.getFinInstrmId() == null) {
            return Collections.emptyList();
        }
        return balForSubAcct.getFinInstrmId().getOthrId();
    }
}
