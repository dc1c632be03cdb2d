/*
 * Checks the asset type codes of every BalForSubAcct against three configured code lists, one per
 * level. Only OthrId entries whose Tp has no Cd and whose Prtry equals the configured
 * identification table name take part. The first such entry is checked against level 1, the second
 * against level 2, and so on. An asset with no such entry gets its own message. Configuration is
 * read once at class initialisation, and a missing or empty property stops the class from loading
 * with a ValidatorException.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.BalanceForSubAccountUtils;
import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class TipoAtivo_005 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(TipoAtivo_005.class);

    private static final String TABELA_IDENTIFIC_ATIVOS = "tabela_identicacao_ativos";

    private static final String ATIVOS_IDENTIFIC_NIVEL_1 = "ativos_identificacao_nivel_1";

    private static final String ATIVOS_IDENTIFIC_NIVEL_2 = "ativos_identificacao_nivel_2";

    private static final String ATIVOS_IDENTIFIC_NIVEL_3 = "ativos_identificacao_nivel_3";

    /**
     * This is the Prtry value that marks an OthrId as a level code, and it must be read before the
     * static block below checks it.
     */
    private static final String prtryIdentificacaoAtivos =  Config.getString(TABELA_IDENTIFIC_ATIVOS);

    static {
        // A blank value aborts class initialisation, so the validator cannot be used without this
        // property.
        if (StringUtils.isBlank(prtryIdentificacaoAtivos)) {
            throw new ValidatorException(String.format(" Propriedade %1s não foi encontrada no arquivo de configuração do aplicativo",
                    TABELA_IDENTIFIC_ATIVOS));
        }
    }

    /**
     * Index 0 holds the level 1 codes, index 1 level 2 and index 2 level 3, which matches the
     * order of the matching OthrId entries.
     */
    private static final List<List<String>> tipos;

    static {
        tipos = new ArrayList<List<String>>();
        tipos.add(initializeANBIMACodeList(ATIVOS_IDENTIFIC_NIVEL_1));
        tipos.add(initializeANBIMACodeList(ATIVOS_IDENTIFIC_NIVEL_2));
        tipos.add(initializeANBIMACodeList(ATIVOS_IDENTIFIC_NIVEL_3));
    }

    private final List<String> errors = Lists.newArrayList();

    private List<OtherIdentification1> othrIdList;

    // lê a lista de códigos ANBIMA da propriedade de configuração informada
    private static List<String> initializeANBIMACodeList(String propName) {
        // A property that is missing or has no elements throws at class initialisation rather than
        // failing later during validation.
        String[] arrStr = Config.getStringList(propName);
        if (arrStr == null) {
            throw new ValidatorException(String.format("Propriedade %1s não foi encontrada no arquivo de configuração do aplicativo",
                    propName));
        }
        if (arrStr.length == 0) {
            throw new ValidatorException(String.format("Propriedade %1s não está definida corretamente", propName));
        }
        return Lists.newArrayList(arrStr);
    }

    @Override
    public List<String> validate(ParametrosValidador parametros) {

        log.debug("Início do teste de Tipo do Ativo");
        List<SubAccountIdentification16> subAcctDtls = parametros.getDocument().getSctiesBalAcctgRpt().getSubAcctDtls();

        for (SubAccountIdentification16 ativo : subAcctDtls) {
            List<AggregateBalanceInformation13> balForSubAcctList = ativo.getBalForSubAcct();
            // Numbering restarts for each SubAcctDtls, so the asset number in a message is its
            // position within its own sub-account.
            int counter = 0;

            for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctList) {
                counter++;

                try {
                    BalanceForSubAccountUtils balUtils = new BalanceForSubAccountUtils(balForSubAcct);

                    // cada OtherIdentification1 sem Cd e com Prtry igual à tabela de identificação
                    // corresponde, na ordem, a um nível da tabela ANBIMA
                    othrIdList = balForSubAcct.getFinInstrmId().getOthrId();

                    // i counts the matching entries seen so far, starting at -1 so the first match
                    // uses index 0. A fourth match would make tipos.get throw, and the catch below
                    // turns that into a ValidatorException.
                    int i = -1;
                    boolean isPrtryIdentificacaoAtivosDefined= false;
                    for (OtherIdentification1 othrId : othrIdList) {
                        String othrId_Id = othrId.getId();
                        String othrId_Tp_Prtry = othrId.getTp().getPrtry();
                        String othrId_Tp_Cd = othrId.getTp().getCd();

                        // StringUtils treats a null Cd as blank and compares Prtry null-safely, so
                        // entries with only a Prtry still qualify.
                        if (StringUtils.isNotBlank(othrId_Tp_Cd) 
                        || !StringUtils.equals(othrId_Tp_Prtry, prtryIdentificacaoAtivos)) {
                            continue;
                        }
                        isPrtryIdentificacaoAtivosDefined= true;
                        // For example, with entries [Prtry=table, Id=X], [Cd=Z] and [Prtry=table,
                        // Id=Y], X is checked at level 1 and Y at level 2, and the Cd entry is
                        // skipped.
                        i++;

                        // com base no nivel da identificação, valida o valor
                        if (tipos.get(i).contains(othrId_Id)) continue;

                        String err = String.format("Código %s não existe segundo a tabela de Tipos de Ativo ANBIMA - " +
                                        "Nível %s. Verificar ativo nr. %s: %s",
                                othrId_Id, i + 1, counter, balUtils.getIdAsString());

                        log.debug("Inclusão de erro: {}", err);
                        errors.add(err);
                    }
                    // This message is raised when no OthrId at all carries the configured Prtry,
                    // independently of any per-level messages.
                    if (! isPrtryIdentificacaoAtivosDefined) {
                        String err = String.format("Não foi encontrada uma identificação de ativo com tipo \"%s\". "
                                + " Verificar ativo nr. %s: %s",
                                prtryIdentificacaoAtivos, counter, balUtils.getIdAsString());

                        log.debug("Inclusão de erro: {}", err);
                        errors.add(err);
                    }

                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                    // Unlike the other validators, a failure here is rethrown and stops the whole
                    // run instead of being logged and skipped.
                    throw new ValidatorException("Erro no validador: " + e.toString());
                }
            }
        }
        return errors;
    }
}
