/*
 * Builds the XML file name for a client-5 position message from a QuavetiaAssBalStmtComplexType,
 * and writes the values the name depends on back into that same object. getNomeTratadoXML runs the
 * steps in a fixed order. setObjetos caches the balance report and the fund identification list,
 * setCredDt stamps the header creation time, and setDt strips the timezone from the position date.
 * Then the pattern's placeholders are filled from the fund id, the position date and the creation
 * time. The finished name is also copied, shortened, into the header message identifier and
 * cached, so later calls neither rebuild it nor touch the object again.
 */
package br.com.quavetia.newboletador.parser.excel;

import br.com.quavetia.newboletador.constantes.Constantes;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.StringUtils;

import com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;

import java.text.ParseException;
import java.util.List;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TratarNomeArquivoPosicao5Quavetia {

    /**
     * Variável de Log
     */
    private static final Logger log = LoggerFactory.getLogger(TratarNomeArquivoPosicao5Quavetia.class);

    /**
     * Objeto de sociedade 5 da posicao
     */
    private QuavetiaAssBalStmtComplexType quavetiaAssBalStmtComplexType;

    /**
     * Lista de identificacoes do fundo
     */
    private List<OtherIdentification1> listOtherIdentification1;

    /**
     * Objeto SecuritiesBalanceAccountingReportV04
     */
    private SecuritiesBalanceAccountingReportV04 securitiesBalanceAccountingReportV04;

    /**
     * Nome tratado para o arquivo XML
     */
    private String nomeTratadoXML;

    /**
     * Protocolo do arquivo
     */
    private String nuProcotolo;

    /**
     * Construtor de Classe
     *
     * @param fundo5Posicao Objeto do Fundo 5 da Posição
     * @param protocolo     Numero do Protocolo
     */
    public TratarNomeArquivoPosicao5Quavetia(QuavetiaAssBalStmtComplexType fundo5Posicao, String protocolo) {
        // The object is kept by reference and changed in place by getNomeTratadoXML (CreDt, the
        // position date's timezone, BizMsgIdr), so the caller sees those changes.
        this.quavetiaAssBalStmtComplexType = fundo5Posicao;
        // Used only as the fallback for the {CNPJFUNDO} part when the fund id is empty.
        this.nuProcotolo = protocolo;
    }

    /**
     * Resgata o nome do arquivo XML tratado
     *
     * @return Nome tratado do XML
     * @throws BoletadorException
     */
    public String getNomeTratadoXML() throws BoletadorException {
        // The cache is filled only after every step succeeds; if any step throws
        // BoletadorException it stays null, and the next call repeats all steps, including
        // stamping a new CreDt.
        if (nomeTratadoXML == null) {
            // setObjetos must run first because getIdentificadorFundo and getDataPosicao read the
            // fields it fills, and setCredDt must run before getDataGeracao, which formats the
            // CreDt it sets.
            this.setObjetos();
            this.setCredDt();
            this.setDt();
            // Padrao do nome para os arquivos de posicao do cliente 5
            String nomeArquivo5 = Constantes.CONSTANTE_PADRAO_NOMENCLATURA_ARQUIVO5;

            log.debug("Constantes.CONSTANTE_PADRAO_NOMENCLATURA_ARQUIVO5: " + nomeArquivo5);

            // Each replace substitutes every occurrence of its placeholder. The fund id is
            // inserted after removeCaracterEspecial, the position date as 8 digits and the
            // generation time as 14 digits.
            nomeArquivo5 = nomeArquivo5.replace("{CNPJFUNDO}", this.getIdentificadorFundo());
            nomeArquivo5 = nomeArquivo5.replace("{DATAPOSICAO}", this.getDataPosicao());
            nomeArquivo5 = nomeArquivo5.replace("{DATAGERACAO}", this.getDataGeracao());

            log.debug("this.getDataGeracao()" + this.getDataGeracao());
            log.debug("nomeArquivo5" + nomeArquivo5);

            // BizMsgIdr receives at most the first 35 characters, while the returned and cached
            // name keeps its full length.
            setBizMsgIdr(nomeArquivo5);
            this.nomeTratadoXML = nomeArquivo5;
        }
        return this.nomeTratadoXML;
    }

    /**
     * Seta a data de criacao do header com a data atual
     */
    private void setCredDt() throws BoletadorException {
        // Both the object and the AppHdr of the first BsnsMsg must exist, otherwise the HEADER
        // error is raised; the time written is taken when this runs.
        if (!isNull(this.quavetiaAssBalStmtComplexType)) {
            if (!isNull(this.quavetiaAssBalStmtComplexType.getBsnsMsg().get(0).getAppHdr())) {

                XMLGregorianCalendar cal = DataUtils.getDataAtual();

                this.quavetiaAssBalStmtComplexType.getBsnsMsg().get(0).getAppHdr().setCreDt(cal);
            } else {
                throw new BoletadorException("A aba {HEADER} nao consta informacoes. Favor efetuar o preenchimento dos campos desta aba.");
            }
        } else {
            throw new BoletadorException("A aba {HEADER} nao consta informacoes. Favor efetuar o preenchimento dos campos desta aba.");
        }
    }

    /**
     * Remove o fuso horario da data da posicao
     */
    private void setDt() throws BoletadorException {
        // The check guards the object and the date value itself. The date is then changed in
        // place, so both the XML and getDataPosicao see it without an offset.
        if (isNull(this.quavetiaAssBalStmtComplexType)
                || isNull(this.quavetiaAssBalStmtComplexType.getBsnsMsg().get(0)
                .getDocument().getSctiesBalAcctgRpt()
                .getStmtGnlDtls().getStmtDtTm().getDt())) {
            throw new BoletadorException("A data base não foi preenchida no campo \"005 - Data da Posição\" na aba \"HEADER\" da planilha.");
        }
        XMLGregorianCalendar cal = quavetiaAssBalStmtComplexType.getBsnsMsg().get(0).getDocument()
                .getSctiesBalAcctgRpt().getStmtGnlDtls().getStmtDtTm().getDt();

        // FIELD_UNDEFINED drops the timezone, so the calendar serializes as a plain date with no
        // offset.
        cal.setTimezone(DatatypeConstants.FIELD_UNDEFINED);

    }

    /**
     * Atualiza o identificador da mensagem com o nome do arquivo XML,
     * limitado a 35 caracteres
     *
     * @param nmArquivo Nome XML
     * @throws BoletadorException
     */
    private void setBizMsgIdr(String nmArquivo) throws BoletadorException {
        String text = StringUtils.subString(nmArquivo, 0, 35);

        this.quavetiaAssBalStmtComplexType.getBsnsMsg().get(0).getAppHdr().setBizMsgIdr(text);
    }

    /**
     * Resgata o objeto de identificacao do fundo
     *
     * @return Identificador do Fundo
     * @throws BoletadorException
     */
    private String getIdentificadorFundo() throws BoletadorException {
        // Only the first identification entry is used. "".equals(null) is false, so a null id
        // reaches the second test, and both empty and null ids fall back to the protocol.
        if (!"".equals(this.listOtherIdentification1.get(0).getId())
                && !isNull(this.listOtherIdentification1.get(0).getId())) {
            return StringUtils.removeCaracterEspecial(this.listOtherIdentification1.get(0).getId());
        }
        return this.nuProcotolo;
    }

    private String getDataPosicao() throws BoletadorException {
        try {
            // This reads the same calendar setDt just modified; a ParseException is turned into a
            // BoletadorException pointing to the FUNDOS tab.
            return DataUtils.dateToString(this.securitiesBalanceAccountingReportV04.getStmtGnlDtls().getStmtDtTm().getDt(), "yyyyMMdd");
        } catch (ParseException e) {
            throw new BoletadorException("A data da posicao do fundo que consta na ABA {FUNDOS} esta invalido. Favor verificar seu preenchimento.");
        }
    }

    private String getDataGeracao() throws BoletadorException {
        try {
            // The pattern includes seconds, so names built in different seconds differ in
            // {DATAGERACAO}.
            return DataUtils.dateToString(this.quavetiaAssBalStmtComplexType.getBsnsMsg().get(0).getAppHdr().getCreDt(), "yyyyMMddHHmmss");
        } catch (ParseException e) {
            throw new BoletadorException("A data da posicao do fundo que consta na ABA {FUNDOS} esta invalido. Favor verificar seu preenchimento.");
        }
    }

    /**
     * Seta os objetos necessários para as propriedades desta classe
     *
     * @throws BoletadorException
     */
    private void setObjetos() throws BoletadorException {

        // Only the first BsnsMsg is examined; a missing report raises the FUNDOS error.
        if (!isNull(this.quavetiaAssBalStmtComplexType.getBsnsMsg().get(0).getDocument().getSctiesBalAcctgRpt())) {
            this.securitiesBalanceAccountingReportV04 = this.quavetiaAssBalStmtComplexType.getBsnsMsg().get(0)
                    .getDocument().getSctiesBalAcctgRpt();
        } else {
            throw new BoletadorException("A aba {FUNDOS} nao consta informacoes. Favor efetuar o preenchimento dos campos desta aba.");
        }

        // At least one balance entry is required, and its first entry must carry at least one
        // OthrId; later entries are ignored, and either gap raises the same FUNDOS error.
        if (!isNull(this.securitiesBalanceAccountingReportV04.getBalForAcct())
                && (this.securitiesBalanceAccountingReportV04.getBalForAcct().size() >= 1)) {

            AggregateBalanceInformation13 aggregateBalanceInformation13 = this.securitiesBalanceAccountingReportV04
                    .getBalForAcct().get(0);
            if (!isNull(aggregateBalanceInformation13.getFinInstrmId())
                    && !isNull(aggregateBalanceInformation13.getFinInstrmId().getOthrId())
                    && (aggregateBalanceInformation13.getFinInstrmId().getOthrId().size() >= 1)) {
                // The list is stored by reference; getIdentificadorFundo reads only its element 0.
                this.listOtherIdentification1 = aggregateBalanceInformation13.getFinInstrmId().getOthrId();
            } else {
                throw new BoletadorException("A aba {FUNDOS} nao consta informacoes. Favor efetuar o preenchimento dos campos desta aba.");
            }
        } else {
            throw new BoletadorException("A aba {FUNDOS} nao consta informacoes. Favor efetuar o preenchimento dos campos desta aba.");
        }
    }

    private static Boolean isNull(Object object) {
        return object == null;
    }
}
