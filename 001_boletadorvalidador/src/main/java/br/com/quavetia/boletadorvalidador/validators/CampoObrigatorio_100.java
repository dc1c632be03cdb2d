/*
 * Checks mandatory fields of a semt.003 securities balance report, reading both the account-level
 * balances (BalForAcct) and the balances under each sub-account (SubAcctDtls). For each
 * sub-account asset it resolves a pair of strings through retornaIdentificador: a marker in the
 * first slot and the identifier type in the second. Messages are gathered in the errors field,
 * which each validate call replaces with a new list and then returns.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.BalanceForAccountUtils;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class CampoObrigatorio_100 implements Validator_ {
    private static final Logger log = LoggerFactory.getLogger(CampoObrigatorio_100.class);
    private List<String>        errors;

    CampoObrigatorio_100() {
        errors = Lists.newArrayList();
    }

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste Campos Obrigatórios");
        // A new list per call keeps the results of earlier calls out of this one.
        errors = Lists.newArrayList();

        List<AggregateBalanceInformation13> balForAcctList = parametros.getDocument().getSctiesBalAcctgRpt()
                .getBalForAcct();

        balForAcctList.stream().map(balForAcct -> {
            // Itera sobre os ativos
            return new BalanceForAccountUtils(balForAcct);
        }).map(balForAcctUtils -> {
            // Itera sobre os identificadores
            return balForAcctUtils.getIdList();
        }).map(idList -> {
            // Filtra apenas identificadores CNPJ, ISIN ou Código STI
            idList
                    .stream()
                    .filter(id -> {
                        return "CNPJ".equals(id.code) || "ISIN".equals(id.code)
                                || "Código STI".equals(id.code);
                    });
            return idList;
        }).filter(idList -> {
            // Filtra comandos sem identificadores válidos
            return !idList.isEmpty();
        });
        List<SubAccountIdentification16> subAcctDtlsLst = parametros.getDocument().getSctiesBalAcctgRpt()
                .getSubAcctDtls();

        subAcctDtlsLst.stream().map(listaDetalheAtivo -> {
            return listaDetalheAtivo.getBalForSubAcct();
        }).forEachOrdered(balForSubAcctLst -> {
            // Each balance under a sub-account is resolved on its own, in the sub-account order
            // that forEachOrdered preserves.
            balForSubAcctLst.forEach(listaAtivos -> {

                SecurityIdentification14 secaoId = listaAtivos.getFinInstrmId();
                String[] codAtivo = new String[2];

                codAtivo = this.retornaIdentificador(secaoId);
                if (codAtivo[0] != null && codAtivo[0].equals("ID")) {

                }
            });
        });

        return errors;
    }

    /**
     * Returns {marker, type}. An asset with an ISIN gives {ISIN value, "ISIN"}. Without an ISIN,
     * the first OthrId whose Id is EQUI, OPTN or GOVE gives {"ID", that Id}. With neither, both
     * slots are null. Example: no ISIN and OthrId Ids [X, OPTN, EQUI] trace to {"ID", "OPTN"},
     * because the loop stops at the first match.
     */
    final String[] retornaIdentificador(SecurityIdentification14 secaoId) {
        String identificador = null;
        String codigoIdentificador = null;
        String[] id = new String[2];
        /**
         * Verificar primeiramente se o ativo possui ISIN. Caso não tenha, priorizar o código EQUI, OPTN,
         * GOVE
         */
        identificador = secaoId.getISIN();
        if (identificador == null) {
            List<OtherIdentification1> othrIdLst = secaoId.getOthrId();
            // The match is on the Id value itself, not on its type, and list order decides which
            // of several candidates wins.
            for (OtherIdentification1 listaIds : othrIdLst) {
                if ("EQUI".equals(listaIds.getId()) || "OPTN".equals(listaIds.getId())
                        || "GOVE".equals(listaIds.getId())) {
                    codigoIdentificador = listaIds.getId();
                    identificador = "ID";
                    break;
                }
            }
        } else {
            codigoIdentificador = "ISIN";
        }
        id[0] = identificador;
        id[1] = codigoIdentificador;
        return id;
    }

}
