/*
 * Checks the issue date of each sub-account holding against its maturity date and the statement
 * date, and requires an issue date for configured asset types. validate walks SubAcctDtls and
 * BalForSubAcct while keeping a stack of TagIndice entries that mirrors the XML path of the
 * current holding. Each message is passed with that path to XMLPosicoes.printLog before it is
 * added to the result. The static helpers read dates with null checks and use the OthrId list and
 * two Config values to decide whether an issue date is mandatory. Pushes and pops must stay
 * balanced, because the loop-end pops expect the holding and sub-account entries on top.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.AtivosUtil;
import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.DerivativosUtil;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * #008 - Validar a Data de Emissão do Ativo (FinancialInstrumentAttributes - IssueDate).
 *
 * @seealso {@link Validator_}
 */
@ValidatorType
class DtEmissao_008 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(DtEmissao_008.class);

    /**
     * Replaced at each validate call, so lists returned by earlier calls are left untouched.
     */
    private List<String> errors = Lists.newArrayList();

    @Override
    public List<String> validate(ParametrosValidador parametros) {

        log.debug("Início do teste de Data da Emissão");

        errors = Lists.newArrayList();

        Map<String, Integer[]> posicoesTags = parametros.getPosicoesTags();
        // Used as a stack: push adds to the head, so the last tag pushed is the innermost element
        // of the path.
        Deque<TagIndice> tags = new ArrayDeque<>();
        // The root of the path depends on whether a BsnsMsg index was supplied. With one, it
        // starts with QuavetiaAssBalStmt and then BsnsMsg at that index; without one, with
        // PosicaoAtivosCarteira. Document and SctiesBalAcctgRpt follow in both cases.
        if (parametros.getBsnsMsgQuavetiaIndice() != null) {
            tags.push(new TagIndice("QuavetiaAssBalStmt", 0));
            tags.push(new TagIndice("BsnsMsg", parametros.getBsnsMsgQuavetiaIndice()));
        } else {
            tags.push(new TagIndice("PosicaoAtivosCarteira", 0));
        }
        tags.push(new TagIndice("Document", 0));
        tags.push(new TagIndice("SctiesBalAcctgRpt", 0));

        // Asset codes for which a missing issue date is an error, copied into a new list before
        // use.
        List<String> listaTpAtivosDtEmissaoObrigatorio = Lists.newArrayList(
                Config.getStringList("tp_ativo_dt_emissao_obrigatorio"));

        // Proprietary OthrId type whose entries are matched against the list above in
        // isDataEmissaoObrigatoria.
        String tabela_idenficacao_ativo = Config.getString("tabela_identicacao_ativos");

        Document doc = parametros.getDocument();
        List<SubAccountIdentification16> subAcctDtlsLst = doc.getSctiesBalAcctgRpt()
                .getSubAcctDtls();
        // Read once for the whole document; it is null when any link up to StmtDtTm is missing.
        XMLGregorianCalendar dataArquivo = getDataArquivo(doc);

        // Zero-based positions of the current SubAcctDtls and BalForSubAcct, recorded in the tag
        // path so that logged locations point to the right repeated element.
        int i_subDtls = 0;
        for (SubAccountIdentification16 listaDetalheAtivos : subAcctDtlsLst) {
            List<AggregateBalanceInformation13> balForSubAcctList = listaDetalheAtivos
                    .getBalForSubAcct();
            tags.push(new TagIndice("SubAcctDtls", i_subDtls));
            int j_balSub = 0;
            for (AggregateBalanceInformation13 balForSubAcct : balForSubAcctList) {
                List<OtherIdentification1> otherIdList = balForSubAcct.getFinInstrmId()
                        .getOthrId();
                tags.push(new TagIndice("BalForSubAcct", j_balSub));
                boolean verificaDataEmissao = isDataEmissaoObrigatoria(otherIdList,
                        listaTpAtivosDtEmissaoObrigatorio, tabela_idenficacao_ativo);
                String derivativo = DerivativosUtil.getDerivativo(otherIdList);
                String tipoAtivo = AtivosUtil.getTipoAtivo(otherIdList);
                XMLGregorianCalendar dataEmissaoAtivo = getDataEmissaoAtivo(balForSubAcct);
                XMLGregorianCalendar dataVencimentoAtivo = getDataVencimentoAtivo(
                        balForSubAcct);
                // A present issue date is always compared, whether or not the asset type is
                // listed; the mandatory check below applies only when the date is absent.
                if (dataEmissaoAtivo != null) {
                    // Validação de Data de Emissão deve ser anterior ou igual
                    // a data de vencimento
                    if (dataVencimentoAtivo != null) {
                        int compara = dataEmissaoAtivo.compare(dataVencimentoAtivo);
                        // Only a strictly later issue date fails; EQUAL, LESSER and INDETERMINATE
                        // all pass, the last when the two calendars cannot be ordered. Example: an
                        // issue date on the 10th against a maturity on the 1st of the same month
                        // gives GREATER and one message.
                        if (compara == DatatypeConstants.GREATER) {
                            StringBuilder str = new StringBuilder(500);
                            str.append("Data de Emissão do Ativo deve ser anterior ou igual a Data de ");
                            str.append("Vencimento. Foi informada Data de Emissao: ");
                            str.append(dataEmissaoAtivo);
                            str.append(" e Data de Vencimento: ");
                            str.append(dataVencimentoAtivo);
                            str.append(". Para o ativo: ");
                            str.append(tipoAtivo);
                            // FinInstrmAttrbts is pushed only for the log call and popped right
                            // after, leaving the holding entry on top.
                            tags.push(new TagIndice("FinInstrmAttrbts", 0));
                            XMLPosicoes.printLog(posicoesTags, tags, str, log);
                            tags.pop();
                            errors.add(str.toString());
                        }
                    } else {
                        StringBuilder str = new StringBuilder(500);
                        str.append("A Data de Vencimento do Ativo não foi informada para o ativo: ");
                        str.append(tipoAtivo);
                        tags.push(new TagIndice("FinInstrmAttrbts", 0));
                        XMLPosicoes.printLog(posicoesTags, tags, str, log);
                        tags.pop();
                        errors.add(str.toString());
                    }
                    // Validação de Data de Emissão do Ativo deve ser
                    // anterior ou igual a data do arquivo
                    if (dataArquivo != null) {
                        int compara = dataEmissaoAtivo.compare(dataArquivo);
                        if (compara == DatatypeConstants.GREATER) {
                            StringBuilder str = new StringBuilder(500);
                            str.append("Data de Emissão do Ativo deve ser anterior ou igual a Data do ");
                            str.append("Arquivo. Foi informada Data de Emissao: ");
                            str.append(dataEmissaoAtivo);
                            str.append(" e Data do Arquivo: ");
                            str.append(dataArquivo);
                            str.append(". Para o ativo: ");
                            str.append(tipoAtivo);
                            tags.push(new TagIndice("FinInstrmAttrbts", 0));
                            XMLPosicoes.printLog(posicoesTags, tags, str, log);
                            tags.pop();
                            errors.add(str.toString());
                        }
                    } else {
                        StringBuilder str = new StringBuilder(500);
                        str.append("A Data do Arquivo não foi informada - ativo: ");
                        str.append(tipoAtivo);

                        // The statement date lies outside the holding, so the holding and
                        // sub-account entries are popped and the StmtGnlDtls/StmtDtTm path is
                        // logged. The two entries are then pushed back with the same indices so
                        // the pops at the end of each loop still remove the right tags.
                        tags.pop();
                        tags.pop();
                        tags.push(new TagIndice("StmtGnlDtls", 0));
                        tags.push(new TagIndice("StmtDtTm", 0));
                        XMLPosicoes.printLog(posicoesTags, tags, str, log);
                        tags.pop();
                        tags.pop();
                        tags.push(new TagIndice("SubAcctDtls", i_subDtls));
                        tags.push(new TagIndice("BalForSubAcct", j_balSub));

                        errors.add(str.toString());
                    }
                } else if (verificaDataEmissao && derivativo == null) {
                    // Data de Emissão nula e o ativo não é derivativo
                    StringBuilder str = new StringBuilder(500);
                    str.append(
                            "A Data de Emissão do Ativo é obrigatória para o ativo: ");
                    str.append(tipoAtivo);
                    tags.push(new TagIndice("FinInstrmAttrbts", 0));
                    XMLPosicoes.printLog(posicoesTags, tags, str, log);
                    tags.pop();
                    errors.add(str.toString());
                }
                // Pops BalForSubAcct; the index advances only after the stack is restored.
                tags.pop();
                j_balSub++;
            }
            tags.pop();
            i_subDtls++;
        }

        return errors;
    }

    /**
     * Returns true at the first OthrId entry whose proprietary type equals the configured table
     * name and whose Id is in the configured list. A null OthrId list, or a null or empty
     * configured list, gives false without scanning; entries without Tp are skipped.
     */
    private static boolean isDataEmissaoObrigatoria(List<OtherIdentification1> otherId,
            List<String> listaTpAtivosDtEmissaoObrigatorio, String tabela_idenficacao_ativo) {
        boolean verificaDataEmissao = false;
        if ((otherId != null) && (listaTpAtivosDtEmissaoObrigatorio != null)
                && !listaTpAtivosDtEmissaoObrigatorio.isEmpty()) {
            for (OtherIdentification1 item : otherId) {
                if (item.getTp() != null && tabela_idenficacao_ativo.equals(item.getTp().getPrtry())) {
                    String ativo = item.getId();
                    if (listaTpAtivosDtEmissaoObrigatorio.contains(ativo)) {
                        verificaDataEmissao = true;
                        break;
                    }
                }
            }
        }
        return verificaDataEmissao;
    }

    /**
     * Follows Document, SctiesBalAcctgRpt, StmtGnlDtls and StmtDtTm, and returns null at the first
     * missing link instead of throwing.
     */
    private static XMLGregorianCalendar getDataArquivo(Document doc) {
        XMLGregorianCalendar dataArquivo;
        if (doc == null || doc.getSctiesBalAcctgRpt() == null
                || doc.getSctiesBalAcctgRpt().getStmtGnlDtls() == null || doc.getSctiesBalAcctgRpt()
                .getStmtGnlDtls().getStmtDtTm() == null) {
            dataArquivo = null;
        } else {
            dataArquivo = doc.getSctiesBalAcctgRpt().getStmtGnlDtls().getStmtDtTm().getDt();
        }
        return dataArquivo;
    }

    /**
     * Null when the holding or its FinInstrmAttrbts is missing; the maturity helper below follows
     * the same pattern for MtrtyDt.
     */
    private static XMLGregorianCalendar getDataEmissaoAtivo(
            AggregateBalanceInformation13 balForSubAcct) {
        XMLGregorianCalendar dataEmissaoAtivo;
        if ((balForSubAcct == null) || (balForSubAcct.getFinInstrmAttrbts() == null)) {
            dataEmissaoAtivo = null;
        } else {
            dataEmissaoAtivo = balForSubAcct.getFinInstrmAttrbts().getIsseDt();
        }
        return dataEmissaoAtivo;
    }

    private static XMLGregorianCalendar getDataVencimentoAtivo(
            AggregateBalanceInformation13 balForSubAcct) {
        XMLGregorianCalendar dataVencimentoAtivo;
        if ((balForSubAcct == null) || (balForSubAcct.getFinInstrmAttrbts() == null)) {
            dataVencimentoAtivo = null;
        } else {
            dataVencimentoAtivo = balForSubAcct.getFinInstrmAttrbts().getMtrtyDt();
        }
        return dataVencimentoAtivo;
    }

}
