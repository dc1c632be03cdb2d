/*
 * Builds a position XML document with one PosicaoAtivos element per PosicaoAtivosTO, each carrying
 * CNPJ, DtBase and Moeda. geraPosicaoAtivosTO reads those three values from the first business
 * message's securities balance report in a parsed QuavetiaAssBalStmtComplexType.
 * geraDadosArquivoFinalizar takes the sender id from its header. getXMLArquivoFinalizar turns a
 * list of positions into text by plain string appends, and main runs that step on one hand-built
 * position and writes the result through FileParser.gravarArquivoXML.
 */
package br.com.quavetia.newboletador.utils;

import br.com.quavetia.newboletador.parser.FileParser;
import br.com.quavetia.newboletador.utils.commons.DadosArquivoFinalizar;
import br.com.quavetia.newboletador.utils.commons.PosicaoAtivosTO;

import com.sistemagalgo.schemaposicaoativos.BsnsMsgComplexType;
import com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class GerarArquivoFinalizar {

    /**
     * Type code that marks, among an instrument's other identifications, the entry whose Id is
     * taken as the CNPJ.
     */
    private static final String CNPJ = "CNPJ";

    /**
     * Produces a one-position sample whose single PosicaoAtivos element holds CNPJ 30000001000133,
     * the fixed DtBase and Moeda BRL, and writes it to ArquivoFinalizar.xml.
     */
    public static void main(String[] args) throws IOException {
        String nomeCompleto = "ArquivoFinalizar.xml";
        DadosArquivoFinalizar dados = new DadosArquivoFinalizar();
        dados.setIdMsgSender("msgFin0001");
        PosicaoAtivosTO posicao = new PosicaoAtivosTO();
        posicao.setCnpj("30000001000133");
        posicao.setDataBase("2019-08-20");
        posicao.setMoeda("BRL");
        String xml = getXMLArquivoFinalizar(dados, Arrays.asList(posicao));
        FileParser.gravarArquivoXML(xml, nomeCompleto);
    }

    /**
     * Copies only the sender message id; a null object or header yields an empty
     * DadosArquivoFinalizar, never null.
     */
    public static DadosArquivoFinalizar geraDadosArquivoFinalizar(QuavetiaAssBalStmtComplexType obj) {
        DadosArquivoFinalizar dados = new DadosArquivoFinalizar();
        if (obj != null && obj.getQuavetiaHdr() != null) {
            dados.setIdMsgSender(obj.getQuavetiaHdr().getIdMsgSender());
        }
        return dados;
    }

    /**
     * Fills the three fields independently, so a report with a date but no currency still returns
     * a position with the date set. Only the first business message and the first
     * balance-for-account entry are read. A null link anywhere in a chain leaves that field unset,
     * and a null obj returns an empty position.
     */
    public static PosicaoAtivosTO geraPosicaoAtivosTO(QuavetiaAssBalStmtComplexType obj) {
        PosicaoAtivosTO posicao = new PosicaoAtivosTO();
        if (obj != null && obj.getBsnsMsg() != null && !obj.getBsnsMsg().isEmpty()) {
            BsnsMsgComplexType bsnsMsg = obj.getBsnsMsg().get(0);
            if (bsnsMsg != null && bsnsMsg.getDocument() != null &&
                    bsnsMsg.getDocument().getSctiesBalAcctgRpt() != null) {
                SecuritiesBalanceAccountingReportV04 report = bsnsMsg.getDocument().getSctiesBalAcctgRpt();
                if (report.getBalForAcct() != null && !report.getBalForAcct().isEmpty()) {
                    AggregateBalanceInformation13 balForAcct = report.getBalForAcct().get(0);
                    if (balForAcct != null && balForAcct.getFinInstrmId() != null &&
                            balForAcct.getFinInstrmId().getOthrId() != null) {
                        // The first identification whose type code equals CNPJ wins; the break
                        // skips any later match.
                        for (OtherIdentification1 other : balForAcct.getFinInstrmId().getOthrId()) {
                            if (other.getTp() != null && CNPJ.equals(other.getTp().getCd())) {
                                String cnpj = other.getId();
                                posicao.setCnpj(cnpj);
                                break;
                            }
                        }
                    }
                }
                if (report.getStmtGnlDtls() != null && report.getStmtGnlDtls().getStmtDtTm() != null &&
                        report.getStmtGnlDtls().getStmtDtTm().getDt() != null) {
                    XMLGregorianCalendar data = report.getStmtGnlDtls().getStmtDtTm().getDt();
                    // Renders the statement date as a zero-padded year-month-day text, the same
                    // shape main uses for DtBase.
                    String dataStr = DataUtils.dateToStringSemException(data, "yyyy-MM-dd");
                    posicao.setDataBase(dataStr);
                }
                if (report.getAcctBaseCcyTtlAmts() != null &&
                        report.getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt() != null &&
                        report.getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt() != null &&
                        report.getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt().getCcy() != null) {
                    String ccy = report.getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt().getCcy();
                    posicao.setMoeda(ccy);
                }
            }
        }
        return posicao;
    }

    /**
     * Appends one PosicaoAtivos block per entry, in list order; an empty list still yields the
     * declaration and an empty root element. Values are appended as they are, so a null CNPJ, date
     * or currency appears as the text null.
     */
    public static String getXMLArquivoFinalizar(DadosArquivoFinalizar dados, List<PosicaoAtivosTO> posicoes) {
        StringBuilder str = new StringBuilder(2000);
        str.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        str.append("<sch:PosicaoAtivosCarteira\n ");
        str.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n ");
        str.append("xmlns:com=\"http://www.stianbid.com.br/Common\"\n ");
        str.append("xmlns:sch=\"http://www.sistemagalgo.com/SchemaPosicaoAtivos\"\n ");
        str.append("xsi:schemaLocation=\"http://www.sistemagalgo.com/SchemaPosicaoAtivos SchemaPosicaoAtivos.xsd\">\n");
        for (PosicaoAtivosTO posicao : posicoes) {
            str.append("\t<sch:PosicaoAtivos>\n");
            str.append("\t\t<sch:CNPJ>");
            str.append(posicao.getCnpj());
            str.append("</sch:CNPJ>\n");
            str.append("\t\t<sch:DtBase>");
            str.append(posicao.getDataBase());
            str.append("</sch:DtBase>\n");
            str.append("\t\t<sch:Moeda>");
            str.append(posicao.getMoeda());
            str.append("</sch:Moeda>\n");
            str.append("\t</sch:PosicaoAtivos>\n");
        }
        str.append("</sch:PosicaoAtivosCarteira>\n");
        return str.toString();
    }
}
