/*
 * Checks the ISIN and CNPJ data of a semt.003 securities balance report and collects error
 * messages in a list that validate returns. validate checks the report's safekeeping account
 * first. It then walks each SubAcctDtls entry and each of its BalForSubAcct entries, choosing a
 * nested IValidaDados handler by the asset code found in FinInstrmId/OthrId. The handlers share
 * one tag stack, the posicoes map and the errors list through ParametrosValidaClasse, and they
 * call back into the outer instance for field checks and for the ISIN/CNPJ rule taken from the
 * Spring context. Each handler pushes BalForSubAcct[j] before its own checks and pops it before
 * the custodian CNPJ check, which it always runs last.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.anbima.balanceforsubaccountbrazil.NameAndAdressType;
import br.com.quavetia.boletadorvalidador.utils.DerivativosUtil;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.SupplementaryDataEnvelope1Adapter;
import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.ISINCNPJRegraFacade;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJEnterpriseListResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJSecuritiesAccount11ResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJSecuritiesAccount14ResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJSecurityIdentification14ResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJUndrlygFinInstrmIdResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINFinInstrmIdResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINUndrlygFinInstrmIdResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINCNPJRegra;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;
import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryData1;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.AbstractApplicationContext;

/**
 * Apart from the static logger and constants, the only instance state is the context field, which
 * is set anew at the start of each validate call and read by every helper and nested handler.
 */
@ValidatorType
public class ISIN_CNPJ_Ativos_111 implements Validator_ {

    /**
     * Static, so the static nested handler classes log through this same logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(ISIN_CNPJ_Ativos_111.class);

    /**
     * UseTp code that makes validaMatriculaImovel require a numeric registration number; envelopes
     * with any other code, or no code, skip that check.
     */
    private static final String ENTE = "ENTE";

    /**
     * Derivative kinds returned by DerivativosUtil.getDerivativo that validaAtivosPrivados matches
     * to pick ISIN flags; ACOESOPCOES is the only kind that forces the derivative ISIN to be
     * valid.
     */
    private static final String DERIVATIVO_ACOESOPCOES = "ACOESOPCOES";

    /**
     * Matched like the other kinds, but it passes no flag at all, so the rule runs with every ISIN
     * flag left unset.
     */
    private static final String DERIVATIVO_OPCOESDERIVATIVOS = "OPCOESDERIVATIVOS";

    /**
     * MOEDASOPCAO, like MOEDASFORWARD, forces the ISIN mask check on both the derivative and its
     * underlying instrument.
     */
    private static final String DERIVATIVO_MOEDASOPCAO = "MOEDASOPCAO";

    /**
     * TERMORF passes all four flags as null, the same as OPCOESDERIVATIVOS and ACOESTERMOS.
     */
    private static final String DERIVATIVO_TERMORF = "TERMORF";

    private static final String DERIVATIVO_ACOESTERMOS = "ACOESTERMOS";

    /**
     * MOEDASFORWARD uses exactly the same flag combination as MOEDASOPCAO.
     */
    private static final String DERIVATIVO_MOEDASFORWARD = "MOEDASFORWARD";

    /**
     * Accepted values for AltrnClssfctn/Id; contains is case-sensitive, so "p" is rejected while
     * "P" is accepted.
     */
    private static final List<String> classificacaoAlternativaAtivos = Arrays
            .asList(new String[] { "D", "P", "N", "I", "J" });

    /**
     * Read by the nested handlers as utils.context, so none of them may run before validate has
     * assigned it.
     */
    private AbstractApplicationContext context;

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        logger.debug("Início do ISIN/CNPJ - Ativos");
        // The single accumulator for the whole run: every check below appends to this list, and it
        // is returned even when an exception stops the walk early.
        List<String> errors = Lists.newArrayList();
        // Stored in a field rather than passed along because the helper methods and the nested
        // handlers all look up their beans through it.
        context = parametros.getContext();
        try {
            // Passed unchanged to every check together with the tag stack so that messages can be
            // tied to positions in the XML.
            Map<String, Integer[]> posicoes = parametros.getPosicoesTags();
            // ArrayDeque used as a stack: push adds at the head, so the newest entry is the
            // innermost tag, and each push below is matched by a pop once that element is done.
            Deque<TagIndice> tags = new ArrayDeque<TagIndice>();
            // The root path depends on the envelope: QuavetiaAssBalStmt/BsnsMsg[n] when a business
            // message index is given, otherwise PosicaoAtivosCarteira.
            if (parametros.getBsnsMsgQuavetiaIndice() != null) {
                tags.push(new TagIndice("QuavetiaAssBalStmt", 0));
                tags.push(new TagIndice("BsnsMsg", parametros.getBsnsMsgQuavetiaIndice()));
            } else {
                tags.push(new TagIndice("PosicaoAtivosCarteira", 0));
            }
            // Document and SctiesBalAcctgRpt stay on the stack for the whole run; only deeper tags
            // are pushed and popped as the walk moves on.
            tags.push(new TagIndice("Document", 0));
            tags.push(new TagIndice("SctiesBalAcctgRpt", 0));
            // Each block checks doc and SctiesBalAcctgRpt for null on its own, so a report without
            // SfkpgAcct still goes on to the SubAcctDtls checks.
            Document doc = parametros.getDocument();
            if (doc != null && doc.getSctiesBalAcctgRpt() != null
                    && doc.getSctiesBalAcctgRpt().getSfkpgAcct() != null) {
                tags.push(new TagIndice("SfkpgAcct", 0));
                // The rule facade and the resolve adapter are fetched from the context on every
                // use, and the adapter receives its source object through setObjeto before the
                // rule reads it.
                ISINCNPJRegraFacade regra = context.getBean(ISINCNPJRegraFacade.class);
                CNPJSecuritiesAccount11ResolveTagAdapter cnpjResolve = context
                        .getBean(CNPJSecuritiesAccount11ResolveTagAdapter.class);
                cnpjResolve.setObjeto(doc.getSctiesBalAcctgRpt().getSfkpgAcct());
                IISINCNPJRegra regraAux = regra.getRegra();
                // Only a CNPJ adapter is given, so this call checks the account's CNPJ and no
                // ISIN; usuarioCNPJ is "custodiante" here, while the per-balance custodian checks
                // use "ativo".
                ISINParametros parametrosAux = new ISINParametros().cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes)
                        .tags(tags).errors(errors).usuarioCNPJ("custodiante").resultadoAnterior(new ISINResultados());
                // resultadoAnterior carries the obrigatorioCNPJ flag into the rule; TRUE makes the
                // report-level account CNPJ mandatory, while validaCNPJCustodianteAtivo takes the
                // flag from its caller.
                parametrosAux.getResultadoAnterior().setObrigatorioCNPJ(Boolean.TRUE);
                ISINResultados resultados = regraAux.valida(parametrosAux);
                logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
                // Popped so that each SubAcctDtls entry is pushed directly under
                // SctiesBalAcctgRpt.
                tags.pop();
            }

            if (doc != null && doc.getSctiesBalAcctgRpt() != null
                    && doc.getSctiesBalAcctgRpt().getSubAcctDtls() != null) {
                List<SubAccountIdentification16> subAcctDtls = doc.getSctiesBalAcctgRpt().getSubAcctDtls();
                // Counts every SubAcctDtls entry, including those without balances, so
                // SubAcctDtls[i] keeps the element's real position.
                int i = 0;
                for (SubAccountIdentification16 subAcctDtl : subAcctDtls) {
                    // Pushed for every entry and popped at the end of the loop body, even when the
                    // entry has no BalForSubAcct.
                    tags.push(new TagIndice("SubAcctDtls", i));
                    if (subAcctDtl.getBalForSubAcct() != null) {
                        // The handler map is rebuilt for each entry that has balances; a duplicate
                        // code makes configuraMap throw a RuntimeException, which the catch below
                        // turns into an early return.
                        Map<String, IValidaDados> map = getValidaDados();
                        Set<String> tipos = map.keySet();
                        List<AggregateBalanceInformation13> balForSubAccts = subAcctDtl.getBalForSubAcct();
                        int j = 0;
                        for (AggregateBalanceInformation13 balForSubAcct : balForSubAccts) {
                            // Example: OthrId ids "XYZ", "DEBE", "CORP" give "DEBE", so
                            // ValidaDebentures runs; when no id matches a code, test is null,
                            // HashMap.get(null) returns null, and the balance is skipped without
                            // any message.
                            String test = contemAlgumTipoAtivo(balForSubAcct, tipos);
                            IValidaDados validaDados = map.get(test);
                            if (validaDados != null) {
                                // The parameters hold the very same tags, posicoes and errors
                                // objects, so the handler's pushes, pops and messages act on
                                // validate's own state.
                                ParametrosValidaClasse parametrosValidaClasse = new ParametrosValidaClasse()
                                        .subAcctDtl(subAcctDtl).balForSubAcct(balForSubAcct).tags(tags)
                                        .posicoes(posicoes).errors(errors).balForSubAcctIndice(j);
                                validaDados.valida(parametrosValidaClasse);
                            }
                            // Incremented for every balance, matched or not, so BalForSubAcct[j]
                            // reflects the element's position in the list.
                            j++;
                        }
                    }
                    tags.pop();
                    i++;
                }
            }
        } catch (Exception e) {
            logger.error("Erro ao validar a estrutura do xml.");
        }
        return errors;
    }

    /**
     * Runs the ISIN/CNPJ rule over the SfkpgAcct of the current SubAcctDtls entry, with tipoAtivo
     * in the parameters and obrigaCNPJ as the obrigatorioCNPJ flag; every handler calls it last
     * with true, after popping BalForSubAcct[j], so SfkpgAcct is pushed directly under
     * SubAcctDtls[i].
     */
    private void validaCNPJCustodianteAtivo(String tipoAtivo, boolean obrigaCNPJ,
            ParametrosValidaClasse parametrosValidaClasse) {
        SubAccountIdentification16 subAcctDtl = parametrosValidaClasse.getSubAcctDtl();
        Deque<TagIndice> tags = parametrosValidaClasse.getTags();
        Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
        List<String> errors = parametrosValidaClasse.getErrors();
        // Popped again before returning so the caller's loop finds SubAcctDtls[i] at the top of
        // the stack.
        tags.push(new TagIndice("SfkpgAcct", 0));
        ISINCNPJRegraFacade regra = context.getBean(ISINCNPJRegraFacade.class);
        IISINCNPJRegra regraAux = regra.getRegra();
        // Uses the CNPJSecuritiesAccount14 adapter for the sub-account's SfkpgAcct, while validate
        // uses the CNPJSecuritiesAccount11 adapter for the report-level account.
        CNPJSecuritiesAccount14ResolveTagAdapter cnpjResolveCustodiante = context
                .getBean(CNPJSecuritiesAccount14ResolveTagAdapter.class);
        cnpjResolveCustodiante.setObjeto(subAcctDtl.getSfkpgAcct());
        ISINParametros parametrosCustodiante = new ISINParametros().cnpjResolveTagAdapter(cnpjResolveCustodiante)
                .posicoes(posicoes).tags(tags).errors(errors).tipoAtivo(tipoAtivo).usuarioCNPJ("ativo")
                .resultadoAnterior(new ISINResultados());
        parametrosCustodiante.getResultadoAnterior().setObrigatorioCNPJ(obrigaCNPJ);
        ISINResultados resultadosCustodiante = regraAux.valida(parametrosCustodiante);
        tags.pop();
        logger.info("CNPJ Custodiante - Ativos - CNPJ: " + resultadosCustodiante.getCnpj());
    }

    /**
     * Runs the CNPJ rule over the RealStatePrtfl enterprise list of each SplmtryData envelope and
     * returns false if any call added a message to errors; it returns true when there is no
     * SplmtryData or no envelope holds an enterprise list.
     */
    private boolean validaCNPJEmpreendimento(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo,
            Deque<TagIndice> tags, Map<String, Integer[]> posicoes, List<String> errors) {
        boolean result = true;
        if (balForSubAcct != null && balForSubAcct.getSplmtryData() != null) {
            // Counts every envelope, including those without enterprise data, so SplmtryData[i]
            // matches the envelope's position.
            int i = 0;
            for (SupplementaryData1 simp : balForSubAcct.getSplmtryData()) {
                tags.push(new TagIndice("SplmtryData", i));
                // getData can return null for an envelope, so the check below tests the result
                // before reading RealStatePrtfl.
                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                if (data != null && data.getRealStatePrtfl() != null && data.getRealStatePrtfl().getEnterprise() != null) {
                    // Three tags pushed together here are popped together after the rule call,
                    // leaving SplmtryData[i] on top for the pop at the end of the loop body.
                    tags.push(new TagIndice("Envlp", 0));
                    tags.push(new TagIndice("BalForSubAcctBrData", 0));
                    tags.push(new TagIndice("RealStatePrtfl", 0));
                    List<BalForSubAcctBrData.RealStatePrtfl.Enterprise> enterprises = data.getRealStatePrtfl()
                            .getEnterprise();
                    ISINCNPJRegraFacade regra = context.getBean(ISINCNPJRegraFacade.class);
                    CNPJEnterpriseListResolveTagAdapter cnpjResolve = context
                            .getBean(CNPJEnterpriseListResolveTagAdapter.class);
                    cnpjResolve.setObjeto(enterprises);
                    IISINCNPJRegra regraAux = regra.getRegra();
                    // Built without resultadoAnterior, so unlike the other calls in this class no
                    // obrigatorioCNPJ flag is passed for the enterprise CNPJ.
                    ISINParametros parametros = new ISINParametros().cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes)
                            .tags(tags).errors(errors).tipoAtivo(tipoAtivo).usuarioCNPJ("empreendimento");
                    // Example: errors holds 2 messages and the rule leaves 3, so result becomes
                    // false and stays false for the later envelopes; this only works if nothing
                    // else writes to the list during the call.
                    int errosAntes = errors.size();
                    ISINResultados resultados = regraAux.valida(parametros);
                    if (errors.size() > errosAntes) {
                        result = false;
                    }
                    logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
                    tags.pop();
                    tags.pop();
                    tags.pop();
                }
                // Matches the SplmtryData[i] push made at the top of the loop body, whether or not
                // the envelope had enterprise data.
                tags.pop();
                i++;
            }
        }
        return result;
    }

    /**
     * Checks the RegnNb of each envelope whose RealStatePrtfl/UseTp code is ENTE: it must be
     * present, non-empty and all digits. It returns false at the first failing envelope after
     * adding one message, and returns true when no envelope carries ENTE. Example: "12345" passes,
     * null and "" fail as missing, "12A45" fails as invalid.
     */
    private boolean validaMatriculaImovel(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo,
            Deque<TagIndice> tags, Map<String, Integer[]> posicoes, List<String> errors) {
        boolean result = true;
        if (balForSubAcct != null && balForSubAcct.getSplmtryData() != null) {
            // Fixed text used only inside messages; this method pushes no tags, so printLog sees
            // the caller's stack with BalForSubAcct[j] on top.
            String tag = "/BalForSubAcct/SplmtryData/Envlp/BalForSubAcctBrData/RealStatePrtfl/UseTp/RegnNb";
            for (SupplementaryData1 simpl : balForSubAcct.getSplmtryData()) {
                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simpl.getEnvlp());
                if (data != null && data.getRealStatePrtfl() != null && data.getRealStatePrtfl().getUseTp() != null
                        && ENTE.equals(data.getRealStatePrtfl().getUseTp().getCd())) {
                    String valor = data.getRealStatePrtfl().getUseTp().getRegnNb();
                    // The empty test must come first because commons-lang StringUtils.isNumeric
                    // returns true for "", so an empty number would otherwise pass the digit
                    // check.
                    if (valor == null || valor.isEmpty()) {
                        StringBuilder str = new StringBuilder(100);
                        str.append("O número da matrícula informado na tag ");
                        str.append(tag);
                        str.append(" está vazio ou não existe!");
                        if (tipoAtivo != null) {
                            str.append(" Ativo[");
                            str.append(tipoAtivo);
                            str.append("]");
                        }
                        XMLPosicoes.printLog(posicoes, tags, str, logger);
                        errors.add(str.toString());
                        result = false;
                        // Returns at the first failure, so later envelopes are not checked and at
                        // most one message is added per call.
                        return result;
                    } else {
                        if (!StringUtils.isNumeric(valor)) {
                            StringBuilder str = new StringBuilder(200);
                            str.append("O número da matrícula informado na tag ");
                            str.append(tag);
                            str.append(" possui valor inválido ");
                            str.append(valor);
                            str.append(" para o ativo");
                            if (tipoAtivo != null) {
                                str.append("[");
                                str.append(tipoAtivo);
                                str.append("]");
                            }
                            XMLPosicoes.printLog(posicoes, tags, str, logger);
                            errors.add(str.toString());
                            result = false;
                            return result;
                        }
                    }
                }

            }
        }
        return result;
    }

    private String getClassificacaoAtivoAlternativo(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo,
            Deque<TagIndice> tags, Map<String, Integer[]> posicoes, List<String> errors) {
        String result = null;
        if (balForSubAcct != null && balForSubAcct.getFinInstrmAttrbts() != null
                && balForSubAcct.getFinInstrmAttrbts().getClssfctnTp() != null
                && balForSubAcct.getFinInstrmAttrbts().getClssfctnTp().getAltrnClssfctn() != null) {
            // Reached only when the whole FinInstrmAttrbts/ClssfctnTp/AltrnClssfctn path exists;
            // the Id itself can still be null.
            result = balForSubAcct.getFinInstrmAttrbts().getClssfctnTp().getAltrnClssfctn().getId();
            if (result == null) {
                StringBuilder str = new StringBuilder(200);
                str.append("A classificação de ativo alternativo não está preenchida na tag ");
                str.append("/BalForSubAcct/FinInstrmAttrbs/ClssfctnTp/AltrnClssfctn/Id");
                str.append(" para o ativo");
                if (tipoAtivo != null) {
                    str.append("[");
                    str.append(tipoAtivo);
                    str.append("]");
                }
                XMLPosicoes.printLog(posicoes, tags, str, logger);
                errors.add(str.toString());
            } else {
                // Example: "N" is returned as is, while "X" adds the "não tem classificação"
                // message and falls through to the reset below.
                if (!classificacaoAlternativaAtivos.contains(result)) {
                    StringBuilder str = new StringBuilder(200);
                    str.append("A classificação de ativo alternativo informada[");
                    str.append(result);
                    str.append("] não tem classificação dentre as classificações existentes: 'D', 'P', 'N', 'I' e 'J'.");
                    if (tipoAtivo != null) {
                        str.append(" Para o ativo[");
                        str.append(tipoAtivo);
                        str.append("]");
                    }
                    XMLPosicoes.printLog(posicoes, tags, str, logger);
                    errors.add(str.toString());
                    // Reset so that callers get null for both a missing value and a rejected
                    // value.
                    result = null;
                }
            }
        } else {
            // Covers a null balance as well as any missing step in the attribute path.
            StringBuilder str = new StringBuilder(300);
            str.append("Não existe a tag ");
            str.append("/BalForSubAcct/FinInstrmAttrbs/ClssfctnTp/AltrnClssfctn/Id");
            str.append(" com dados referentes a classificação alternativa de ativo");
            if (tipoAtivo != null) {
                str.append("[");
                str.append(tipoAtivo);
                str.append("]");
            }
            XMLPosicoes.printLog(posicoes, tags, str, logger);
            errors.add(str.toString());
        }
        return result;
    }

    /**
     * Returns Swap/LongPos/Bal from the first envelope that has a LongPos. A null return means a
     * message was added, whether because no envelope had LongPos or because that first LongPos had
     * a null Bal; the break stops the search in both cases.
     */
    private BigDecimal validaValorAtualPontaAtiva(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo,
            Deque<TagIndice> tags, Map<String, Integer[]> posicoes, List<String> errors) {
        BigDecimal valor = null;
        if (balForSubAcct != null && balForSubAcct.getSplmtryData() != null) {
            List<SupplementaryData1> simpls = balForSubAcct.getSplmtryData();
            for (SupplementaryData1 simp : simpls) {
                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                // getData may return null for an envelope, which is skipped like an envelope
                // without Swap data.
                if (data != null && data.getSwap() != null && data.getSwap().getLongPos() != null) {
                    valor = data.getSwap().getLongPos().getBal();
                    break;
                }
            }
        }
        // Covers a null balance, no SplmtryData, no LongPos in any envelope, and a LongPos without
        // Bal.
        if (valor == null) {
            StringBuilder str = new StringBuilder(300);
            str.append("O valor atual da ponta ativa não foi preenchido na tag ");
            str.append(" /BalForSubAcct/SplmtryData/Envlp/BalForSubAcctBrData/Swap/LongPos/Bal");
            str.append(" para o ativo");
            if (tipoAtivo != null) {
                str.append("[");
                str.append(tipoAtivo);
                str.append("]");
            }
            XMLPosicoes.printLog(posicoes, tags, str, logger);
            errors.add(str.toString());
        }
        return valor;
    }

    /**
     * Mirror of validaValorAtualPontaAtiva for Swap/ShortPos/Bal, with the same first-match break
     * and the same single message when nothing is found.
     */
    private BigDecimal validaValorAtualPontaPassiva(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo,
            Deque<TagIndice> tags, Map<String, Integer[]> posicoes, List<String> errors) {
        BigDecimal valor = null;
        if (balForSubAcct != null && balForSubAcct.getSplmtryData() != null) {
            List<SupplementaryData1> simpls = balForSubAcct.getSplmtryData();
            for (SupplementaryData1 simp : simpls) {
                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                if (data != null && data.getSwap() != null && data.getSwap().getShortPos() != null) {
                    valor = data.getSwap().getShortPos().getBal();
                    break;
                }
            }
        }
        if (valor == null) {
            StringBuilder str = new StringBuilder(300);
            str.append("O valor atual da ponta passiva não foi preenchido na tag ");
            str.append(" /BalForSubAcct/SplmtryData/Envlp/BalForSubAcctBrData/Swap/ShortPos/Bal");
            str.append(" para o ativo");
            if (tipoAtivo != null) {
                str.append("[");
                str.append(tipoAtivo);
                str.append("]");
            }
            XMLPosicoes.printLog(posicoes, tags, str, logger);
            errors.add(str.toString());
        }
        return valor;
    }

    /**
     * Reads Debe/SpeInd from every envelope with no break, so the last envelope that carries Debe
     * decides the value; valor stays null when no envelope carries Debe, which adds the
     * mandatory-field message.
     */
    private Boolean validaDebentureSPE(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo,
            Deque<TagIndice> tags, Map<String, Integer[]> posicoes, List<String> errors) {
        Boolean valor = null;
        if (balForSubAcct != null && balForSubAcct.getSplmtryData() != null) {
            List<SupplementaryData1> simpls = balForSubAcct.getSplmtryData();
            for (SupplementaryData1 simp : simpls) {
                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                if (data != null && data.getDebe() != null) {
                    valor = data.getDebe().isSpeInd();
                }
            }
        }
        if (valor == null) {
            StringBuilder str = new StringBuilder(200);
            str.append("O campo DEBENTURE SPE na tag ");
            str.append("/BalForSubAcct/SplmtryData/Envlp/BalForSubAcctBrData.Debe.SpeInd");
            str.append(" é de preenchimento obrigatório. ");
            if (tipoAtivo != null) {
                str.append("Para o ativo[");
                str.append(tipoAtivo);
                str.append("]");
            }
            XMLPosicoes.printLog(posicoes, tags, str, logger);
            errors.add(str.toString());
        }
        return valor;
    }

    /**
     * Same scan as validaDebentureSPE but for Debe/ConvInd; the last envelope with Debe wins, and
     * a null result means a message was added.
     */
    private Boolean validaDebentureConversivel(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo,
            Deque<TagIndice> tags, Map<String, Integer[]> posicoes, List<String> errors) {
        Boolean valor = null;
        if (balForSubAcct != null && balForSubAcct.getSplmtryData() != null) {
            List<SupplementaryData1> simpls = balForSubAcct.getSplmtryData();
            for (SupplementaryData1 simp : simpls) {
                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                if (data != null && data.getDebe() != null) {
                    valor = data.getDebe().isConvInd();
                }
            }
        }
        if (valor == null) {
            StringBuilder str = new StringBuilder(200);
            str.append("O campo DEBENTURE CONVERSIVEL na tag ");
            str.append("/BalForSubAcct/SplmtryData/Envlp/BalForSubAcctBrData/Debe/ConvInd");
            str.append(" é de preenchimento obrigatório. ");
            if (tipoAtivo != null) {
                str.append("Para o ativo[");
                str.append(tipoAtivo);
                str.append("]");
            }
            XMLPosicoes.printLog(posicoes, tags, str, logger);
            errors.add(str.toString());
        }
        return valor;
    }

    /**
     * Same scan for Debe/ProfSharInd; callers ignore the returned value and rely on the message
     * that is added when it is null.
     */
    private Boolean validaDebentureParticipacaoLucros(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo,
            Deque<TagIndice> tags, Map<String, Integer[]> posicoes, List<String> errors) {
        Boolean valor = null;
        if (balForSubAcct != null && balForSubAcct.getSplmtryData() != null) {
            List<SupplementaryData1> simpls = balForSubAcct.getSplmtryData();
            for (SupplementaryData1 simp : simpls) {
                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                if (data != null && data.getDebe() != null) {
                    valor = data.getDebe().isProfSharInd();
                }
            }
        }
        if (valor == null) {
            StringBuilder str = new StringBuilder(200);
            str.append("O campo DEBENTURE PARTICIPACAO LUCRO na tag ");
            str.append("/BalForSubAcct/SplmtryData/Envlp/BalForSubAcctBrData/Debe/ProfSharInd");
            str.append(" é de preenchimento obrigatório. ");
            if (tipoAtivo != null) {
                str.append("Para o ativo[");
                str.append(tipoAtivo);
                str.append("]");
            }
            XMLPosicoes.printLog(posicoes, tags, str, logger);
            errors.add(str.toString());
        }
        return valor;
    }

    /**
     * Checks each envelope's RealStatePrtfl/NmAndAdr/Adr/PstCd against the 99999-999 pattern.
     * Envelopes without NmAndAdr or Adr are skipped, but an Adr without PstCd gets its own
     * message. Unlike validaMatriculaImovel it keeps looping, so it can add one message per
     * envelope, and it returns false if any envelope fails.
     */
    private boolean validaCEP(AggregateBalanceInformation13 balForSubAcct, String tipoAtivo, Deque<TagIndice> tags,
            Map<String, Integer[]> posicoes, List<String> errors) {
        boolean result = true;
        if (balForSubAcct != null && balForSubAcct.getSplmtryData() != null) {
            List<SupplementaryData1> splmtryData = balForSubAcct.getSplmtryData();
            for (SupplementaryData1 simp : splmtryData) {
                BalForSubAcctBrData data = SupplementaryDataEnvelope1Adapter.getData(simp.getEnvlp());
                if (data != null && data.getRealStatePrtfl() != null && data.getRealStatePrtfl().getNmAndAdr() != null) {
                    NameAndAdressType nmAndAdr = data.getRealStatePrtfl().getNmAndAdr();
                    if (nmAndAdr.getAdr() != null) {
                        if (nmAndAdr.getAdr().getPstCd() != null) {
                            String cep = nmAndAdr.getAdr().getPstCd();
                            // Formato esperado: 99999-999
                            if (cep.length() == 9) {
                                // Example: "01310-100" has "-" at index 5 and digit parts "01310"
                                // and "100", so it passes; "01310A100" fails the hyphen test, and
                                // "01310100" fails the length test with 8 characters.
                                String hifen = cep.substring(5, 6);
                                if (hifen.equals("-")) {
                                    String primeiraParte = cep.substring(0, 5);
                                    String segundaParte = cep.substring(6);
                                    // Both parts are never empty here because the length is fixed
                                    // at 9, so the isNumeric behaviour on "" does not come into
                                    // play.
                                    if (!(StringUtils.isNumeric(primeiraParte) && StringUtils.isNumeric(segundaParte))) {
                                        // getErroCEPInvalido logs the message and returns its
                                        // text; the error is added here by the caller.
                                        errors.add(getErroCEPInvalido(cep, tipoAtivo, tags, posicoes));
                                        result = false;
                                    }
                                } else {
                                    errors.add(getErroCEPInvalido(cep, tipoAtivo, tags, posicoes));
                                    result = false;
                                }
                            } else {
                                errors.add(getErroCEPInvalido(cep, tipoAtivo, tags, posicoes));
                                result = false;
                            }
                        } else {
                            // Uses a separate message from getErroCEPInvalido because there is no
                            // value to quote when PstCd is missing.
                            StringBuilder str = new StringBuilder(200);
                            str.append("A tag ");
                            str.append("/ SplmtryData / Envlp / BalForSubAcctBrData / RealStatePrfl / NmAndAdr / Adr ");
                            str.append("não possui a tag cep (PstCd). ");
                            if (tipoAtivo != null) {
                                str.append("Ativo[");
                                str.append(tipoAtivo);
                                str.append("]");
                            }
                            XMLPosicoes.printLog(posicoes, tags, str, logger);
                            errors.add(str.toString());
                            result = false;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Shared by the CORP, STRU, OPTN and FWRD handlers. When DerivativosUtil names a derivative
     * kind, each of the six known kinds maps to a set of flags for validaISINDerivativos;
     * otherwise the ISIN and CNPJ of FinInstrmId are checked together. It always ends with the
     * custodian CNPJ check.
     */
    private void validaAtivosPrivados(String tipoAtivo, ParametrosValidaClasse parametrosValidaClasse) {
        AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
        Deque<TagIndice> tags = parametrosValidaClasse.getTags();
        Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
        List<String> errors = parametrosValidaClasse.getErrors();
        // Unboxes the Integer index; validate always sets it before calling a handler.
        int j = parametrosValidaClasse.getBalForSubAcctIndice();
        tags.push(new TagIndice("BalForSubAcct", j));
        String derivativo = DerivativosUtil.getDerivativo(balForSubAcct);
        // A null kind means a plain asset; a non-null kind that matches none of the six constants
        // runs no ISIN or CNPJ check here and goes straight to the custodian check.
        if (derivativo != null) {
            if (DERIVATIVO_ACOESOPCOES.equals(derivativo)) {
                // Only the derivative's own ISIN is required to be valid; a flag left null is
                // passed unset into ISINParametros.
                Boolean obrigaISINMascaraDerivativo = null;
                Boolean obrigaISINValidoDerivativo = Boolean.TRUE;
                Boolean obrigaISINMascaraObjeto = null;
                Boolean obrigaISINValidoObjeto = null;
                validaISINDerivativos(tipoAtivo, obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            } else if (DERIVATIVO_OPCOESDERIVATIVOS.equals(derivativo)) {
                Boolean obrigaISINMascaraDerivativo = null;
                Boolean obrigaISINValidoDerivativo = null;
                Boolean obrigaISINMascaraObjeto = null;
                Boolean obrigaISINValidoObjeto = null;
                validaISINDerivativos(tipoAtivo, obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            } else if (DERIVATIVO_MOEDASOPCAO.equals(derivativo)) {
                // Both the derivative ISIN and the underlying ISIN must match the mask, and
                // validity is left unset for both.
                Boolean obrigaISINMascaraDerivativo = Boolean.TRUE;
                Boolean obrigaISINValidoDerivativo = null;
                Boolean obrigaISINMascaraObjeto = Boolean.TRUE;
                Boolean obrigaISINValidoObjeto = null;
                validaISINDerivativos(tipoAtivo, obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            } else if (DERIVATIVO_TERMORF.equals(derivativo)) {
                Boolean obrigaISINMascaraDerivativo = null;
                Boolean obrigaISINValidoDerivativo = null;
                Boolean obrigaISINMascaraObjeto = null;
                Boolean obrigaISINValidoObjeto = null;
                validaISINDerivativos(tipoAtivo, obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            } else if (DERIVATIVO_ACOESTERMOS.equals(derivativo)) {
                Boolean obrigaISINMascaraDerivativo = null;
                Boolean obrigaISINValidoDerivativo = null;
                Boolean obrigaISINMascaraObjeto = null;
                Boolean obrigaISINValidoObjeto = null;
                validaISINDerivativos(tipoAtivo, obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            } else if (DERIVATIVO_MOEDASFORWARD.equals(derivativo)) {
                Boolean obrigaISINMascaraDerivativo = Boolean.TRUE;
                Boolean obrigaISINValidoDerivativo = null;
                Boolean obrigaISINMascaraObjeto = Boolean.TRUE;
                Boolean obrigaISINValidoObjeto = null;
                validaISINDerivativos(tipoAtivo, obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            }
        } else {
            // ISIN/CNPJ do ativo
            ISINCNPJRegraFacade regra = context.getBean(ISINCNPJRegraFacade.class);
            // Both adapters read the same FinInstrmId, and no resultadoAnterior is given, so no
            // obrigatorioCNPJ flag is passed for the asset CNPJ.
            ISINFinInstrmIdResolveTagAdapter isinResolve = context.getBean(ISINFinInstrmIdResolveTagAdapter.class);
            isinResolve.setObjeto(balForSubAcct.getFinInstrmId());
            CNPJSecurityIdentification14ResolveTagAdapter cnpjResolve = context
                    .getBean(CNPJSecurityIdentification14ResolveTagAdapter.class);
            cnpjResolve.setObjeto(balForSubAcct.getFinInstrmId());
            IISINCNPJRegra regraAux = regra.getRegra();
            ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                    .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors).tipoAtivo(tipoAtivo)
                    .usuarioCNPJ("ativo");
            ISINResultados resultados = regraAux.valida(parametros);
            logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
        }
        // Popped before the custodian check so that SfkpgAcct is pushed under SubAcctDtls[i]
        // rather than under BalForSubAcct[j].
        tags.pop();
        validaCNPJCustodianteAtivo(tipoAtivo, true, parametrosValidaClasse);
    }

    /**
     * Runs the ISIN rule twice with the same regraAux: first on the derivative's FinInstrmId, then
     * on FinInstrmAttrbts/UndrlygFinInstrmId. Each run has its own mask and validity flags,
     * obrigaISINBR false and CNPJ not required. No CNPJ adapter is set on either call, and no tags
     * are pushed, so both checks report under the caller's BalForSubAcct[j].
     */
    private void validaISINDerivativos(String tipoAtivo, Boolean obrigaISINMascaraDerivativo,
            Boolean obrigaISINValidoDerivativo, Boolean obrigaISINMascaraObjeto, Boolean obrigaISINValidoObjeto,
            ParametrosValidaClasse parametrosValidaClasse) {
        AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
        Deque<TagIndice> tags = parametrosValidaClasse.getTags();
        Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
        List<String> errors = parametrosValidaClasse.getErrors();
        ISINCNPJRegraFacade regra = context.getBean(ISINCNPJRegraFacade.class);
        ISINFinInstrmIdResolveTagAdapter isinResolveDerivativo = context
                .getBean(ISINFinInstrmIdResolveTagAdapter.class);

        // The derivative adapter receives FinInstrmId only when FinInstrmAttrbts is present; with
        // no attributes, setObjeto is not called before the rule runs.
        if (balForSubAcct.getFinInstrmAttrbts() != null) {
            isinResolveDerivativo.setObjeto(balForSubAcct.getFinInstrmId());
        }

        ISINParametros parametrosDerivativo = new ISINParametros()
                .isinResolveTagAdapter(isinResolveDerivativo).posicoes(posicoes).tags(tags)
                .errors(errors).tipoAtivo(tipoAtivo)
                .usuarioCNPJ("ativo").obrigaISINMascara(obrigaISINMascaraDerivativo).obrigaISINBR(false)
                .obrigaISINValido(obrigaISINValidoDerivativo).resultadoAnterior(new ISINResultados());
        // Both calls get a fresh ISINResultados with obrigatorioCNPJ false, so the two results are
        // not linked through resultadoAnterior.
        parametrosDerivativo.getResultadoAnterior().setObrigatorioCNPJ(false);
        IISINCNPJRegra regraAux = regra.getRegra();
        ISINResultados resultadosDerivativo = regraAux.valida(parametrosDerivativo);
        logger.info("ISIN Derivativo - Ativos - ISIN: " + resultadosDerivativo.getIsin());
        // ISIN do objeto da operação
        ISINUndrlygFinInstrmIdResolveTagAdapter isinResolveObjeto = context
                .getBean(ISINUndrlygFinInstrmIdResolveTagAdapter.class);
        // The underlying instrument id lives inside FinInstrmAttrbts, so the same presence check
        // guards the second setObjeto.
        if (balForSubAcct.getFinInstrmAttrbts() != null) {
            isinResolveObjeto.setObjeto(balForSubAcct.getFinInstrmAttrbts().getUndrlygFinInstrmId());
        }
        ISINParametros parametrosObjeto = new ISINParametros().isinResolveTagAdapter(isinResolveObjeto)
                .posicoes(posicoes).tags(tags).errors(errors).tipoAtivo(tipoAtivo)
                .usuarioCNPJ("ativo").obrigaISINMascara(obrigaISINMascaraObjeto).obrigaISINBR(false)
                .obrigaISINValido(obrigaISINValidoObjeto).resultadoAnterior(new ISINResultados());
        parametrosObjeto.getResultadoAnterior().setObrigatorioCNPJ(false);
        ISINResultados resultadosObjeto = regraAux.valida(parametrosObjeto);
        logger.info("ISIN Derivativo Objeto - Ativos - ISIN: " + resultadosObjeto.getIsin());
    }

    /**
     * Builds the invalid-format message quoting the CEP and tipoAtivo, passes it to
     * XMLPosicoes.printLog with the current stack, and returns the text for the caller to add to
     * errors.
     */
    private String getErroCEPInvalido(String cep, String tipoAtivo, Deque<TagIndice> tags,
            Map<String, Integer[]> posicoes) {
        StringBuilder str = new StringBuilder(200);
        str.append("O CEP [");
        str.append(cep);
        str.append("] informado na tag ");
        str.append("/SplmtryData / Envlp / BalForSubAcctBrData / RealStatePrfl / NmAndAdr / Adr / PstCd ");
        str.append("está num formato inválido. ");
        if (tipoAtivo != null) {
            str.append("Ativo[");
            str.append(tipoAtivo);
            str.append("]");
        }
        XMLPosicoes.printLog(posicoes, tags, str, logger);
        return str.toString();
    }

    /*
     * Associa cada código de tipo de ativo (REAL, CASH, SWAP, SHAR, GOVE, DEBE, CORP, STRU, OPTN, FWRD, FUTU, EQUI,
     * REPO, LOAN) ao seu validador.
     */
    private Map<String, IValidaDados> getValidaDados() {

        // Each call builds new handler objects bound to this instance; a capacity of 32 keeps the
        // 14 entries below the resize threshold of 24 (32 × 0.75).
        Map<String, IValidaDados> map = new HashMap<>(32);

        configuraMap(map, new ValidaImovel(this));
        configuraMap(map, new ValidaCaixa(this));
        configuraMap(map, new ValidaSwap(this));
        configuraMap(map, new ValidaCotaFundos(this));
        configuraMap(map, new ValidaTituloPublico(this));
        configuraMap(map, new ValidaDebentures(this));
        configuraMap(map, new ValidaTituloPrivado(this));
        configuraMap(map, new ValidaProdutosEstruturados(this));
        configuraMap(map, new ValidaOpcoes(this));
        configuraMap(map, new ValidaTermo(this));
        configuraMap(map, new ValidaFuturo(this));
        configuraMap(map, new ValidaAcao(this));
        configuraMap(map, new ValidaCompromissada(this));
        configuraMap(map, new ValidaEmprestimos(this));

        return map;
    }

    /**
     * The key is the handler's getCodigo value; registering two handlers with the same code throws
     * instead of silently replacing the first one.
     */
    private void configuraMap(Map<String, IValidaDados> map, IValidaDados validaDados) {
        if (map.containsKey(validaDados.getCodigo())) {
            throw new RuntimeException("Valida Dados já cadastrado, precisa fornecer outro nome!");
        }
        map.put(validaDados.getCodigo(), validaDados);

    }

    // VALIDADORES DE CONTEÚDO. OBS: Cada ValidaDados tem a responsabilidade de
    // verificar um registro no
    // XML, mas não tem a responsabilidade de fazer o parsing dele.
    private static class ValidaImovel implements IValidaDados {

        /**
         * Outer instance that supplies the context and the shared helper methods; the nested class
         * is static, so it reaches them only through this reference.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaImovel(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Key that contemAlgumTipoAtivo must find among the FinInstrmId/OthrId ids for this
            // handler to run.
            return "REAL";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            // Real-estate balances: the CEP, registration number and enterprise CNPJ checks run
            // under BalForSubAcct[j], followed by the custodian CNPJ check.
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();

            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            // Holds the registration and enterprise messages apart from the main list; they are
            // copied into errors only when both checks fail. Example: a bad registration with a
            // valid enterprise CNPJ reports nothing.
            List<String> errorsAux = new ArrayList<>();
            // Given the main list, so CEP problems are always reported, whatever the outcome of
            // the two checks that follow.
            utils.validaCEP(balForSubAcct, getCodigo(), tags, posicoes, errors);
            // Validação do campo de matricula

            //Verifica se a matrícula está preenchida e é numérica.
            boolean matriculaImovel = utils.validaMatriculaImovel(balForSubAcct, getCodigo(), tags, posicoes, errorsAux);

            //Validação do campo do CNPJ do empreendimento
            boolean cnpjEmpreendimento = utils.validaCNPJEmpreendimento(balForSubAcct, getCodigo(), tags, posicoes, errorsAux);

            //Verificação do resultado das duas validações junto com seus erros
            if(!matriculaImovel && !cnpjEmpreendimento){
                // Copies both sets of messages together, so a report shows the registration and
                // enterprise errors side by side.
                errors.addAll(errorsAux);
            }

            // Popped before the custodian check so the stack shows SubAcctDtls[i] again.
            tags.pop();
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);

        }
    }

    private static class ValidaCaixa implements IValidaDados {

        /**
         * Outer instance used for the context lookup and for the classification helper.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaCaixa(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Cash balances: the alternative classification is checked and only the asset CNPJ,
            // with no ISIN, is resolved.
            return "CASH";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            // Classification messages go straight to errors; the returned value itself is used
            // only in the log line below.
            String classificacao = utils.getClassificacaoAtivoAlternativo(balForSubAcct, getCodigo(), tags, posicoes,
                    errors);
            // The cash asset's own CNPJ is optional, while the custodian check at the end still
            // passes true.
            boolean obrigaCNPJ = false;
            ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
            IISINCNPJRegra regraAux = regra.getRegra();
            CNPJSecurityIdentification14ResolveTagAdapter cnpjResolve = utils.context
                    .getBean(CNPJSecurityIdentification14ResolveTagAdapter.class);
            cnpjResolve.setObjeto(balForSubAcct.getFinInstrmId());
            ISINParametros parametros = new ISINParametros().cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes)
                    .tags(tags).errors(errors).tipoAtivo(getCodigo()).usuarioCNPJ("ativo")
                    .resultadoAnterior(new ISINResultados());
            parametros.getResultadoAnterior().setObrigatorioCNPJ(obrigaCNPJ);
            ISINResultados resultados = regraAux.valida(parametros);
            // Popped before logging and the custodian check, the same order the other handlers
            // follow.
            tags.pop();
            logger.info("CNPJ - Ativos - CNPJ: " + resultados.getCnpj() + " - Classificacao: " + classificacao);
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }
    }

    private static class ValidaSwap implements IValidaDados {

        /**
         * Outer instance used for the derivative ISIN helper and the swap value checks.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaSwap(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Swap balances: either the derivative ISIN pair or the FinInstrmId ISIN/CNPJ pair is
            // checked, and the two swap leg values are checked in both cases.
            return "SWAP";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            String derivativo = DerivativosUtil.getDerivativo(balForSubAcct);
            // For swaps every ISIN flag is left null for both the derivative and its underlying.
            if (derivativo != null) {
                Boolean obrigaISINMascaraDerivativo = null;
                Boolean obrigaISINValidoDerivativo = null;
                Boolean obrigaISINMascaraObjeto = null;
                Boolean obrigaISINValidoObjeto = null;
                utils.validaISINDerivativos(getCodigo(), obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            } else {
                ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
                IISINCNPJRegra regraAux = regra.getRegra();
                // ISIN
                ISINFinInstrmIdResolveTagAdapter isinResolve = utils.context
                        .getBean(ISINFinInstrmIdResolveTagAdapter.class);
                isinResolve.setObjeto(balForSubAcct.getFinInstrmId());
                // CNPJ
                CNPJSecurityIdentification14ResolveTagAdapter cnpjResolve = utils.context
                        .getBean(CNPJSecurityIdentification14ResolveTagAdapter.class);
                cnpjResolve.setObjeto(balForSubAcct.getFinInstrmId());
                ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                        .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors)
                        .tipoAtivo(getCodigo()).usuarioCNPJ("ativo");
                ISINResultados resultados = regraAux.valida(parametros);
                logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
            }
            // Run while BalForSubAcct[j] is still on the stack, so missing leg values are reported
            // against this balance; each leg adds its own message.
            utils.validaValorAtualPontaAtiva(balForSubAcct, getCodigo(), tags, posicoes, errors);
            utils.validaValorAtualPontaPassiva(balForSubAcct, getCodigo(), tags, posicoes, errors);
            tags.pop();
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }
    }

    private static class ValidaCotaFundos implements IValidaDados {

        /**
         * Outer instance used for the context lookup and the custodian check.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaCotaFundos(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Fund-share balances: the ISIN and CNPJ of FinInstrmId are checked together, with no
            // flags and no resultadoAnterior.
            return "SHAR";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
            IISINCNPJRegra regraAux = regra.getRegra();
            // ISIN
            ISINFinInstrmIdResolveTagAdapter isinResolve = utils.context.getBean(ISINFinInstrmIdResolveTagAdapter.class);
            isinResolve.setObjeto(balForSubAcct.getFinInstrmId());
            // CNPJ
            CNPJSecurityIdentification14ResolveTagAdapter cnpjResolve = utils.context
                    .getBean(CNPJSecurityIdentification14ResolveTagAdapter.class);
            cnpjResolve.setObjeto(balForSubAcct.getFinInstrmId());
            ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                    .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors)
                    .tipoAtivo(getCodigo()).usuarioCNPJ("ativo");
            ISINResultados resultados = regraAux.valida(parametros);
            // Popped right after the rule call; the log line needs no tag context.
            tags.pop();
            logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }

    }

    private static class ValidaTituloPublico implements IValidaDados {

        /**
         * Outer instance used for the context lookup and the custodian check.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaTituloPublico(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Government bonds follow the same ISIN/CNPJ-on-FinInstrmId path as fund shares,
            // differing only in the code passed as tipoAtivo.
            return "GOVE";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
            IISINCNPJRegra regraAux = regra.getRegra();
            // ISIN
            ISINFinInstrmIdResolveTagAdapter isinResolve = utils.context.getBean(ISINFinInstrmIdResolveTagAdapter.class);
            isinResolve.setObjeto(balForSubAcct.getFinInstrmId());
            // CNPJ
            CNPJSecurityIdentification14ResolveTagAdapter cnpjResolve = utils.context
                    .getBean(CNPJSecurityIdentification14ResolveTagAdapter.class);
            cnpjResolve.setObjeto(balForSubAcct.getFinInstrmId());
            ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                    .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors)
                    .tipoAtivo(getCodigo()).usuarioCNPJ("ativo");
            ISINResultados resultados = regraAux.valida(parametros);
            tags.pop();
            logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }

    }

    private static class ValidaDebentures implements IValidaDados {

        /**
         * Outer instance supplying the context and the three debenture flag checks.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaDebentures(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Debenture balances: ISIN/CNPJ on FinInstrmId, then the three mandatory Debe flags.
            return "DEBE";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
            IISINCNPJRegra regraAux = regra.getRegra();
            // ISIN
            ISINFinInstrmIdResolveTagAdapter isinResolve = utils.context.getBean(ISINFinInstrmIdResolveTagAdapter.class);
            isinResolve.setObjeto(balForSubAcct.getFinInstrmId());
            // CNPJ
            CNPJSecurityIdentification14ResolveTagAdapter cnpjResolve = utils.context
                    .getBean(CNPJSecurityIdentification14ResolveTagAdapter.class);
            cnpjResolve.setObjeto(balForSubAcct.getFinInstrmId());
            ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                    .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors)
                    .tipoAtivo(getCodigo()).usuarioCNPJ("ativo");
            ISINResultados resultados = regraAux.valida(parametros);
            logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
            // The three flag checks run after the ISIN/CNPJ rule, and each adds its own message
            // independently, so a balance without Debe data yields three messages.
            utils.validaDebentureSPE(balForSubAcct, getCodigo(), tags, posicoes, errors);
            utils.validaDebentureConversivel(balForSubAcct, getCodigo(), tags, posicoes, errors);
            utils.validaDebentureParticipacaoLucros(balForSubAcct, getCodigo(), tags, posicoes, errors);
            tags.pop();
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }

    }

    private static class ValidaTituloPrivado implements IValidaDados {

        /**
         * Outer instance whose validaAtivosPrivados does all the work.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaTituloPrivado(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Private credit balances share the derivative-aware path in validaAtivosPrivados with
            // STRU, OPTN and FWRD.
            return "CORP";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            // Delegates entirely; validaAtivosPrivados does its own push, pop and custodian check.
            utils.validaAtivosPrivados(getCodigo(), parametrosValidaClasse);
        }

    }

    private static class ValidaProdutosEstruturados implements IValidaDados {

        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaProdutosEstruturados(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Structured products use the same delegated path as CORP.
            return "STRU";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            utils.validaAtivosPrivados(getCodigo(), parametrosValidaClasse);

        }

    }

    private static class ValidaOpcoes implements IValidaDados {

        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaOpcoes(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Options use the same path, so an option whose kind DerivativosUtil does not report
            // gets the plain ISIN/CNPJ check on FinInstrmId.
            return "OPTN";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            utils.validaAtivosPrivados(getCodigo(), parametrosValidaClasse);
        }

    }

    private static class ValidaTermo implements IValidaDados {

        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaTermo(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Forwards use the same delegated path; derivative kinds such as TERMORF or
            // MOEDASFORWARD choose the ISIN flags.
            return "FWRD";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            utils.validaAtivosPrivados(getCodigo(), parametrosValidaClasse);
        }

    }

    private static class ValidaFuturo implements IValidaDados {

        /**
         * Outer instance used for the context lookup and the derivative ISIN helper.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaFuturo(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Futures are handled here rather than through validaAtivosPrivados, so the derivative
            // flags do not depend on the derivative kind.
            return "FUTU";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            String derivativo = DerivativosUtil.getDerivativo(balForSubAcct);
            // Any derivative kind requires the future's own ISIN to be valid; the underlying ISIN
            // flags stay unset.
            if (derivativo != null) {
                Boolean obrigaISINMascaraDerivativo = null;
                Boolean obrigaISINValidoDerivativo = Boolean.TRUE;
                Boolean obrigaISINMascaraObjeto = null;
                Boolean obrigaISINValidoObjeto = null;
                utils.validaISINDerivativos(getCodigo(), obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            }
            else {
                ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
                IISINCNPJRegra regraAux = regra.getRegra();
                // ISIN
                ISINFinInstrmIdResolveTagAdapter isinResolve = utils.context
                        .getBean(ISINFinInstrmIdResolveTagAdapter.class);
                isinResolve.setObjeto(balForSubAcct.getFinInstrmId());
                // CNPJ
                CNPJSecurityIdentification14ResolveTagAdapter cnpjResolve = utils.context
                        .getBean(CNPJSecurityIdentification14ResolveTagAdapter.class);
                cnpjResolve.setObjeto(balForSubAcct.getFinInstrmId());
                ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                        .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors)
                        .tipoAtivo(getCodigo()).usuarioCNPJ("ativo");
                ISINResultados resultados = regraAux.valida(parametros);
                logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
            }
            // Popped after either branch, so both paths leave the stack as they found it before
            // the custodian check.
            tags.pop();
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }

    }

    private static class ValidaAcao implements IValidaDados {

        /**
         * Outer instance used for the context lookup and the custodian check.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaAcao(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Equity balances check the ISIN and CNPJ of FinInstrmId, following the same steps as
            // fund shares.
            return "EQUI";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
            // ISIN
            ISINFinInstrmIdResolveTagAdapter isinResolve = utils.context.getBean(ISINFinInstrmIdResolveTagAdapter.class);
            isinResolve.setObjeto(balForSubAcct.getFinInstrmId());
            // CNPJ
            CNPJSecurityIdentification14ResolveTagAdapter cnpjResolve = utils.context
                    .getBean(CNPJSecurityIdentification14ResolveTagAdapter.class);
            cnpjResolve.setObjeto(balForSubAcct.getFinInstrmId());
            IISINCNPJRegra regraAux = regra.getRegra();
            ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                    .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors)
                    .tipoAtivo(getCodigo()).usuarioCNPJ("ativo");
            ISINResultados resultados = regraAux.valida(parametros);
            tags.pop();
            logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }

    }

    private static class ValidaCompromissada implements IValidaDados {

        /**
         * Outer instance used for the context lookup and the derivative ISIN helper.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaCompromissada(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Repo balances: the derivative path forces the derivative ISIN mask and a valid
            // underlying ISIN; otherwise the underlying instrument is checked instead of
            // FinInstrmId.
            return "REPO";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
            IISINCNPJRegra regraAux = regra.getRegra();
            String derivativo = DerivativosUtil.getDerivativo(balForSubAcct);
            if (derivativo != null) {
                Boolean obrigaISINMascaraDerivativo = Boolean.TRUE;
                Boolean obrigaISINValidoDerivativo = null;
                Boolean obrigaISINMascaraObjeto = null;
                Boolean obrigaISINValidoObjeto = Boolean.TRUE;
                utils.validaISINDerivativos(getCodigo(), obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            } else {
                // Without a derivative kind, both the ISIN and the CNPJ come from
                // UndrlygFinInstrmId rather than from the balance's own FinInstrmId.
                ISINUndrlygFinInstrmIdResolveTagAdapter isinResolve = utils.context
                        .getBean(ISINUndrlygFinInstrmIdResolveTagAdapter.class);
                CNPJUndrlygFinInstrmIdResolveTagAdapter cnpjResolve = utils.context
                        .getBean(CNPJUndrlygFinInstrmIdResolveTagAdapter.class);
                // Both adapters are set only when FinInstrmAttrbts is present, since the
                // underlying id lives inside it.
                if (balForSubAcct.getFinInstrmAttrbts() != null) {
                    isinResolve.setObjeto(balForSubAcct.getFinInstrmAttrbts().getUndrlygFinInstrmId());
                    cnpjResolve.setObjeto(balForSubAcct.getFinInstrmAttrbts().getUndrlygFinInstrmId());
                }
                ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                        .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors)
                        .tipoAtivo(getCodigo()).usuarioCNPJ("ativo");
                ISINResultados resultados = regraAux.valida(parametros);
                logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
            }
            tags.pop();
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }

    }

    private static class ValidaEmprestimos implements IValidaDados {

        /**
         * Outer instance used for the context lookup and the derivative ISIN helper.
         */
        private ISIN_CNPJ_Ativos_111 utils;

        public ValidaEmprestimos(ISIN_CNPJ_Ativos_111 utils) {
            this.utils = utils;
        }

        @Override
        public String getCodigo() {
            // Loan balances follow exactly the same logic and flags as REPO, differing only in the
            // code passed as tipoAtivo.
            return "LOAN";
        }

        @Override
        public void valida(ParametrosValidaClasse parametrosValidaClasse) {
            AggregateBalanceInformation13 balForSubAcct = parametrosValidaClasse.getBalForSubAcct();
            Deque<TagIndice> tags = parametrosValidaClasse.getTags();
            Map<String, Integer[]> posicoes = parametrosValidaClasse.getPosicoes();
            List<String> errors = parametrosValidaClasse.getErrors();
            int j = parametrosValidaClasse.getBalForSubAcctIndice();
            tags.push(new TagIndice("BalForSubAcct", j));
            ISINCNPJRegraFacade regra = utils.context.getBean(ISINCNPJRegraFacade.class);
            IISINCNPJRegra regraAux = regra.getRegra();
            String derivativo = DerivativosUtil.getDerivativo(balForSubAcct);
            if (derivativo != null) {
                Boolean obrigaISINMascaraDerivativo = Boolean.TRUE;
                Boolean obrigaISINValidoDerivativo = null;
                Boolean obrigaISINMascaraObjeto = null;
                Boolean obrigaISINValidoObjeto = Boolean.TRUE;
                utils.validaISINDerivativos(getCodigo(), obrigaISINMascaraDerivativo, obrigaISINValidoDerivativo,
                        obrigaISINMascaraObjeto, obrigaISINValidoObjeto, parametrosValidaClasse);
            } else {
                ISINUndrlygFinInstrmIdResolveTagAdapter isinResolve = utils.context
                        .getBean(ISINUndrlygFinInstrmIdResolveTagAdapter.class);
                CNPJUndrlygFinInstrmIdResolveTagAdapter cnpjResolve = utils.context
                        .getBean(CNPJUndrlygFinInstrmIdResolveTagAdapter.class);
                if (balForSubAcct.getFinInstrmAttrbts() != null) {
                    isinResolve.setObjeto(balForSubAcct.getFinInstrmAttrbts().getUndrlygFinInstrmId());
                    cnpjResolve.setObjeto(balForSubAcct.getFinInstrmAttrbts().getUndrlygFinInstrmId());
                }
                ISINParametros parametros = new ISINParametros().isinResolveTagAdapter(isinResolve)
                        .cnpjResolveTagAdapter(cnpjResolve).posicoes(posicoes).tags(tags).errors(errors)
                        .tipoAtivo(getCodigo()).usuarioCNPJ("ativo");
                ISINResultados resultados = regraAux.valida(parametros);
                logger.info("ISIN/CNPJ - Ativos - ISIN: " + resultados.getIsin() + " - CNPJ: " + resultados.getCnpj());
            }
            tags.pop();
            utils.validaCNPJCustodianteAtivo(getCodigo(), true, parametrosValidaClasse);
        }

    }

    /**
     * Returns the first OthrId Id, in list order, that is a registered code, or null when none
     * matches or the path is missing. Example: ids "CORP" then "EQUI" give "CORP", so the order in
     * the XML decides which handler runs.
     */
    private static String contemAlgumTipoAtivo(AggregateBalanceInformation13 balForSubAcct, Set<String> tipos) {
        if (balForSubAcct != null && balForSubAcct.getFinInstrmId() != null
                && balForSubAcct.getFinInstrmId().getOthrId() != null) {
            List<OtherIdentification1> outros = balForSubAcct.getFinInstrmId().getOthrId();
            if (outros != null) {
                for (OtherIdentification1 othrId : outros) {
                    String id = othrId.getId();
                    if (id != null && tipos.contains(id)) {
                        return id;
                    }
                }
            }
        }
        return null;
    }

    // Finalidade dessa classe é encapsular dados necessários para a validação. Dados
    // fornecidos pelos parâmetros.
    private static class ParametrosValidaClasse {
        /**
         * Read only by validaCNPJCustodianteAtivo, which takes its SfkpgAcct.
         */
        private SubAccountIdentification16 subAcctDtl;
        /**
         * The balance entry that each handler checks.
         */
        private AggregateBalanceInformation13 balForSubAcct;
        /**
         * An Integer that handlers unbox into int j; validate always sets it through the fluent
         * setter before valida runs.
         */
        private Integer balForSubAcctIndice;
        /**
         * tags, posicoes and errors are references to validate's own objects and are stored here
         * as given, so changes made through them are seen by validate.
         */
        private Deque<TagIndice> tags;
        private Map<String, Integer[]> posicoes;
        private List<String> errors;

        /**
         * @return the subAcctDtl
         */
        public SubAccountIdentification16 getSubAcctDtl() {
            return subAcctDtl;
        }

        /**
         * @param subAcctDtl the subAcctDtl to set
         */
        public void setSubAcctDtl(SubAccountIdentification16 subAcctDtl) {
            this.subAcctDtl = subAcctDtl;
        }

        /**
         * The fluent variants return this so validate can build the parameters in one chained
         * expression.
         */
        public ParametrosValidaClasse subAcctDtl(SubAccountIdentification16 subAcctDtl) {
            this.setSubAcctDtl(subAcctDtl);
            return this;
        }

        /**
         * @return the balForSubAcct
         */
        public AggregateBalanceInformation13 getBalForSubAcct() {
            return balForSubAcct;
        }

        /**
         * @param balForSubAcct the balForSubAcct to set
         */
        public void setBalForSubAcct(AggregateBalanceInformation13 balForSubAcct) {
            this.balForSubAcct = balForSubAcct;
        }

        public ParametrosValidaClasse balForSubAcct(AggregateBalanceInformation13 balForSubAcct) {
            this.setBalForSubAcct(balForSubAcct);
            return this;
        }

        /**
         * @return the balForSubAcctIndice
         */
        public Integer getBalForSubAcctIndice() {
            return balForSubAcctIndice;
        }

        /**
         * @param balForSubAcctIndice the balForSubAcctIndice to set
         */
        public void setBalForSubAcctIndice(Integer balForSubAcctIndice) {
            this.balForSubAcctIndice = balForSubAcctIndice;
        }

        public ParametrosValidaClasse balForSubAcctIndice(Integer balForSubAcctIndice) {
            this.setBalForSubAcctIndice(balForSubAcctIndice);
            return this;
        }

        public Deque<TagIndice> getTags() {
            return tags;
        }

        public void setTags(Deque<TagIndice> tags) {
            this.tags = tags;
        }

        public ParametrosValidaClasse tags(Deque<TagIndice> tags) {
            this.setTags(tags);
            return this;
        }

        /**
         * @return the posicoes
         */
        public Map<String, Integer[]> getPosicoes() {
            return posicoes;
        }

        /**
         * @param posicoes the posicoes to set
         */
        public void setPosicoes(Map<String, Integer[]> posicoes) {
            this.posicoes = posicoes;
        }

        public ParametrosValidaClasse posicoes(Map<String, Integer[]> posicoes) {
            this.setPosicoes(posicoes);
            return this;
        }

        public List<String> getErrors() {
            return errors;
        }

        public void setErrors(List<String> errors) {
            this.errors = errors;
        }

        public ParametrosValidaClasse errors(List<String> errors) {
            this.setErrors(errors);
            return this;
        }
    }

    /**
     * Contract for the per-asset handlers: getCodigo is the map key and must be unique across
     * handlers, and valida must leave the tag stack as it found it.
     */
    private interface IValidaDados {
        String getCodigo();

        void valida(ParametrosValidaClasse parametrosValidaClasse);
    }

}
