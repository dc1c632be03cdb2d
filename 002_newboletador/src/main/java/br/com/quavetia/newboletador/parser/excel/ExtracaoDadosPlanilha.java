/*
 * Converts a workbook into a Quavetia asset-balance statement object tree and, from it, an XML
 * string plus a written finalizing XML file, collecting every problem as an ErroValidacao instead
 * of stopping. converterDadosPlanilhaParaXML first checks the protocol and the sheet names, then
 * builds a FabricaContexto holding the model maps, the factories and four fixed ancestor objects
 * (root, business message, document, report). Each sheet is read from row index 7 on; before each
 * row the context stack is reset according to the sheet name, and each non-empty cell is handed as
 * text to ObjetoMapperParserUtil.parserCelula under the path given by rows 0 and 3. Factory
 * messages reach the error list through the shared CallbackLog, and output is produced only when
 * no step left an error.
 */
package br.com.quavetia.newboletador.parser.excel;

import br.com.quavetia.newboletador.constantes.PlanilhaEnum;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.DadosClasseUtil;
import br.com.quavetia.newboletador.fabricas.DadosPathUtil;
import br.com.quavetia.newboletador.fabricas.FabricaContexto;
import br.com.quavetia.newboletador.fabricas.FabricaUtil;
import br.com.quavetia.newboletador.fabricas.MapDadosPlanilhaUtil;
import br.com.quavetia.newboletador.fabricas.ObjetoMapperParserUtil;
import br.com.quavetia.newboletador.fabricas.PathObjeto;
import br.com.quavetia.newboletador.fabricas.PathObjetoUtil;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.helper.ErroValidacaoHelper;
import br.com.quavetia.newboletador.parser.FileParser;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.GerarArquivoFinalizar;
import br.com.quavetia.newboletador.utils.ParserReflectionUtils;
import br.com.quavetia.newboletador.utils.commons.BoletadorResultado;
import br.com.quavetia.newboletador.utils.commons.Contador;
import br.com.quavetia.newboletador.utils.commons.DadosArquivoFinalizar;
import br.com.quavetia.newboletador.utils.commons.ErroValidacao;
import br.com.quavetia.newboletador.utils.commons.INotificacaoProgresso;
import br.com.quavetia.newboletador.utils.commons.PosicaoAtivosTO;
import br.com.quavetia.newboletador.utils.dados.impl.CallbackLog;
import br.com.quavetia.newboletador.utils.dados.impl.MapCache;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import com.sistemagalgo.schemaposicaoativos.BsnsMsgComplexType;
import com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType;

import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.NumberToTextConverter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance serves one conversion: the error list is only appended to, and the ancestor items,
 * callback and cache are fields filled by the run and read by every row.
 */
public class ExtracaoDadosPlanilha {

    /**
     * Root item; created once in definirContextoInicial and pushed first in every per-row stack,
     * so all rows of all sheets write into the same tree.
     */
    private FabricaContexto.ItemPilha<QuavetiaAssBalStmtComplexType> quavetiaObjItem;

    /**
     * Business-message item; its object is the one entry this class adds to the root's bsnsMsg
     * list.
     */
    private FabricaContexto.ItemPilha<BsnsMsgComplexType> bsnsMsgObjItem;

    /**
     * Document item, set as the business message's document; it is pushed for HEADER and the other
     * sheets, but not for BAL.
     */
    private FabricaContexto.ItemPilha<Document> documentItem;

    /**
     * Report item; the subaccount created for each row of a sheet other than BAL and HEADER is
     * appended to its object's list, and validaDadoAbaObrigatorioInformada may remove the last one
     * again.
     */
    private FabricaContexto.ItemPilha<SecuritiesBalanceAccountingReportV04> sctiesBalAcctgRptObjItem;

    /**
     * Errors of the whole run: pre-check, per-sheet and per-row failures, plus the callback
     * messages copied after each row.
     */
    private List<ErroValidacao> listErros = new ArrayList<ErroValidacao>();

    /* Callback para interceptar os logs e colocalos na lista de erros */
    private ICallbackLog callbackLog;

    /* Implementação de um map para ser o cache de memoria dos objetos substitutos */
    private IMapCache mapCache;

    /**
     * Text of the cell being read; adicionadoValorCelulaMap sets it and lerLinhaPlanilha passes it
     * to the parser right after, so it only has meaning within one column step.
     */
    private Object valorObjeto;

    /**
     * Sheet names with their own stack layout; any other name gets the subaccount layout of
     * preparaPilhaOutros.
     */
    private static final String ABA_BAL = "BAL";

    private static final String ABA_HEADER = "HEADER";

    private static final Logger log = LoggerFactory.getLogger(ExtracaoDadosPlanilha.class);

    private Workbook workBook;

    private String nmArquivoXml;

    private String nuProtocolo;

    private String nmArquivoProcessar;

    private String dsCaminhoSaidaXML;

    /**
     * Progress counter: converterDadosPlanilhaParaXML sets its range to the estimated cell count,
     * and lerLinhaPlanilha advances it once per column reached.
     */
    private Contador contador = new Contador();

    /**
     * Receives the counter's normalized value after each column, so progress is reported cell by
     * cell.
     */
    private INotificacaoProgresso notificacao;

    /**
     * Only stores the arguments; the protocol and workbook are checked later by
     * converterDadosPlanilhaParaXML, which reports a null workbook as an error rather than failing
     * here.
     */
    public ExtracaoDadosPlanilha(Workbook workBook, String nuProtocolo, String nmArquivoProcessar,
            String dsCaminhoSaidaXML, INotificacaoProgresso notificacao) {
        this.workBook = workBook;
        this.nuProtocolo = nuProtocolo;
        this.nmArquivoProcessar = nmArquivoProcessar;
        this.dsCaminhoSaidaXML = dsCaminhoSaidaXML;
        this.notificacao = notificacao;
    }

    public String getNmArquivoXml() {
        return nmArquivoXml;
    }

    /**
     * Estimates the number of cells to read, for progress: per sheet, the data rows from index 7
     * to the last row times the header columns excluding column 0. For a sheet whose last row
     * index is 10 and whose row 0 has getLastCellNum 6, that is (10 - 7 + 1) * (6 - 1) = 20, the
     * same as the 20 addQuantidade calls lerLinhaPlanilha makes for those four rows when none
     * fails.
     */
    private Integer getQuantidadeMaximaCampos() {
        int soma = 0;
        int numeroPlanilha = this.workBook.getNumberOfSheets();
        for (int i = 0; i < numeroPlanilha; i++) {
            int linhaInicial = 7;
            Sheet abaPlanilha = this.workBook.getSheetAt(i);
            // Quantidade de linhas de dados a partir da linha inicial de cada aba
            int quantidadeLinhas = abaPlanilha.getLastRowNum() - linhaInicial + 1;
            Row hdrRow = abaPlanilha.getRow(0);
            // Sheets without a row 0 add nothing to the total.
            if (hdrRow == null) {
                continue;
            }
            short hdrLastCellNum = hdrRow.getLastCellNum();
            // getLastCellNum is one past the last cell index, so subtracting one counts columns 1
            // to the last, the range the column loop reads.
            int quantidadeColunas = hdrLastCellNum - 1;
            soma = soma + (quantidadeLinhas * quantidadeColunas);
        }
        return soma;
    }

    /**
     * Metodo para leitura da planilha complementar pela parte do Quavetia
     * 
     * @return resultado com o XML gerado ou a lista de erros
     */
    public BoletadorResultado converterDadosPlanilhaParaXML() {

        // When a pre-check fails, the result carries only the output path and the errors added so
        // far; no context is built and no sheet is read.
        if (!this.isPlanilhaProcessoLiberado()) {
            return new BoletadorResultado().path(dsCaminhoSaidaXML).erros(this.getListErros());
        }

        // The context and the four fixed ancestors must exist before any row is read, since every
        // stack reset pushes them.
        FabricaContexto contexto = definirContextoInicial();

        // Progress runs from 0 to the estimated cell count, with the current value starting at 0.
        this.contador.getCampos().setInicio(0);
        this.contador.getCampos().setFim(getQuantidadeMaximaCampos());
        this.contador.getCampos().setValor(0);

        int numeroPlanilha = this.workBook.getNumberOfSheets();
        log.info("Planilha possui {} aba(s)", numeroPlanilha);

        // Sheets are read in workbook order and all fill the same tree; a failing row or sheet
        // only adds errors and the loop goes on.
        for (int i = 0; i < numeroPlanilha; i++) {
            importarLinhaPlanilha(contexto, this.workBook.getSheetAt(i));
        }

        try {
            // Any error from any sheet, including one without data rows, suppresses all output,
            // and the method falls through to return only the errors.
            if (this.getListErros().size() < 1) {
                // Output is built only if ParserReflectionUtils does not report the root's
                // attributes as null; otherwise the workbook counts as empty and an error is
                // added.
                if (!ParserReflectionUtils.isAtributeObjectNull(getObjPrincipal())) {
                    // The output name is derived from the filled root object and the protocol.
                    TratarNomeArquivoPosicao5Quavetia tratarNome = new TratarNomeArquivoPosicao5Quavetia(getObjPrincipal(),
                            this.nuProtocolo);
                    String nome = tratarNome.getNomeTratadoXML();
                    String arquivoXML = FileParser.gerarXML(getObjPrincipal());

                    // A second, finalizing document is built from the same root: file data plus
                    // one asset position, passed as a one-element list.
                    DadosArquivoFinalizar dadosFinalizar =
                            GerarArquivoFinalizar.geraDadosArquivoFinalizar(getObjPrincipal());
                    PosicaoAtivosTO posicaoFinalizar = GerarArquivoFinalizar.geraPosicaoAtivosTO(getObjPrincipal());
                    String xmlFinalizar = GerarArquivoFinalizar.getXMLArquivoFinalizar(dadosFinalizar,
                            Arrays.asList(posicaoFinalizar));

                    // The finalizing file keeps the main name behind a fixed prefix: for a main
                    // name N it is written as ArquivoFinalizar_N in the output folder.
                    String nomeArquivoFinalizar = "ArquivoFinalizar_" + nome;
                    // Only the finalizing XML is written to disk here; the main XML goes back to
                    // the caller as a string together with the full path built for it.
                    FileParser.gravarArquivoXML(xmlFinalizar,
                            FileParser.gerarNomeArquivoXMLCompleto(dsCaminhoSaidaXML, nomeArquivoFinalizar));

                    String pathCompletoArquivo = FileParser.gerarNomeArquivoXMLCompleto(dsCaminhoSaidaXML, nome);

                    log.info("Processo finalizado, Arquivo gerado. Arquivo={}", nome);
                    return new BoletadorResultado().xml(arquivoXML).nome(nome).path(dsCaminhoSaidaXML)
                            .pathCompletoArquivo(pathCompletoArquivo).erros(this.getListErros());
                } else {
                    this.getListErros().add(
                            ErroValidacaoHelper
                                    .setErroValidacao("Arquivo",
                                            "Arquivo vazio. Favor clicar na opção para gerar template da planilha e preenche-lo."));
                }
            }
        } catch (Exception e) {
            // An exception from naming, generation or writing becomes one error tied to the
            // processed file name, and the error result below is returned.
            log.error(
                    "[ERRO] Rotina: PlanilhaParserXml.converterDadosPlanilhaParaXML. Problemas para processar o arquivo referente ao protocolo {"
                            + nuProtocolo + "}", "", e);
            this.getListErros().add(
                    ErroValidacaoHelper.setErroValidacao(this.nmArquivoProcessar, e.getMessage()));
        }

        log.info("Finalizado Processo de Importação. Quantidade de erros detectados: " + this.getListErros().size());

        return new BoletadorResultado().path(dsCaminhoSaidaXML).erros(this.getListErros());
    }

    /**
     * Reads one sheet from row index 7 to the last row. Each row first resets the stack for this
     * sheet and is then parsed; the row's returned errors are appended, and an exception in a row
     * is recorded with the sheet name and row index while the loop moves on to the next row. An
     * exception outside the row loop records one error for the whole sheet.
     */
    private void importarLinhaPlanilha(FabricaContexto contexto, Sheet abaPlanilha) {
        try {
            log.info("Iniciando a importaçao da aba. Aba={}", abaPlanilha.getSheetName());
            String nomeAba = abaPlanilha.getSheetName();
            log.info("Quantidade de Linhas a serem importadas={}", abaPlanilha.getLastRowNum());

            // Nao encontrou registros
            if (abaPlanilha.getLastRowNum() < 7) {
                // A sheet whose last row index is below 7 has no data row; the error is recorded
                // and the loop below runs zero times.
                this.getListErros().add(
                        ErroValidacaoHelper.setErroValidacao(abaPlanilha.getSheetName(),
                                "sem registros a serem convertidos."));
            }

            // início da leitura dos dados: o conteúdo encontra-se a partir da linha de índice 7
            int linhaInicial = 7;

            // rows
            for (int row = linhaInicial; row <= abaPlanilha.getLastRowNum(); row++) {

                // Reset before each row so the row starts from the fixed ancestors only; for
                // sheets other than BAL and HEADER this also creates the row's subaccount object.
                definirPilhaInicialPorAba(contexto, nomeAba, row);

                try {
                    List<ErroValidacao> erros = lerLinhaPlanilha(contexto, nomeAba, row, abaPlanilha);
                    if (erros.size() > 0) {
                        // Copying here matters, because the list comes from the callback and is
                        // cleared when the next row starts.
                        this.getListErros().addAll(erros);
                    }
                } catch (Exception e) {
                    // The message carries the zero-based row index, so the first data row is
                    // reported as 7.
                    int linha = row;
                    this.getListErros().add(
                            ErroValidacaoHelper.setErroValidacao(abaPlanilha.getSheetName(), "Linha: " + linha++, e));
                    log.error("Problemas para processar registro da aba informada={}", abaPlanilha.getSheetName(), e);
                }
            }

            log.info("Finalizando a importacao da aba. Aba={}", abaPlanilha.getSheetName());
        } catch (Exception e) {
            this.getListErros().add(ErroValidacaoHelper.setErroValidacao(abaPlanilha.getSheetName(), e.getMessage()));
            log.error("[ERRO] Rotina: PlanilhaParserXml.importarLinhaPlanilha. Problemas na leitura da planilha={}",
                    abaPlanilha.getSheetName(), e);
        } finally {
            log.info("Termino da importacao da planilha {" + abaPlanilha.getSheetName() + "}");
        }
    }

    /**
     * Builds the run's context: the classes per model path, the paths per sheet and order, all
     * factories, and the PathObjeto map linking them. It then creates the CallbackLog and MapCache
     * given to every factory, creates the root, business message, document and report objects,
     * links each to its parent and keeps them in fields as stack items. Each fixed key, such as
     * QUAVETIA:/raiz, must be present with at least one IClasse, whose first entry selects the
     * factory.
     */
    private FabricaContexto definirContextoInicial() {

        FabricaContexto contexto = new FabricaContexto();

        // Dados obtidos a partir dos modelos dos mapIds e do arquivo de Identificadores das celulas
        Map<String, IClasse[]> mapAbaPaths = DadosClasseUtil.getAbaPathClasses();
        contexto.setMapAbaPaths(mapAbaPaths);
        Map<String, String> abaOrdemToPath = DadosPathUtil.getPathsByAbaOrdem();
        contexto.setAbaOrdemToPath(abaOrdemToPath);

        // Obtem todas as factories
        Map<String, IXmlObjetoFactory<?>> fabricas = FabricaUtil.getFabricas();
        contexto.setFabricas(fabricas);

        // Obtem o objeto PathObjeto para uso no contexto da execucao
        // Associa as factories com o @IClasse
        Map<String, PathObjeto> mapAbaPathObjetos = PathObjetoUtil.getMapAbaPathObjetos(fabricas, mapAbaPaths);
        contexto.setMapAbaPathObjetos(mapAbaPathObjetos);

        // Instancia os servicos para interceptar as mensagens de log e compilar os erros de todo o processo
        callbackLog = new CallbackLog();
        mapCache = new MapCache();
        contexto.setCallbackLog(callbackLog);
        contexto.setMapCache(mapCache);

        // -----------------------------------------------------------------------------------------------------
        // Adiciona os tipos mais significantes na Pilha
        // Esses tipos significantes são aqueles determinados pelos path .. xpto/xpto/tipo/xpto
        // Cada path detalha que o objeto-XXX em foco é de um tipo especifico

        // objeto-QuavetiaAssBalStmtComplexType
        String raizAbaPath = "QUAVETIA:/raiz";
        IClasse[] dependenciasRaiz = mapAbaPaths.get(raizAbaPath);

        IClasse classeRaiz = dependenciasRaiz[0];
        // Factories are found under the getNomeCompletoSemList name of the first class registered
        // for the path.
        IXmlObjetoFactory<?> quavetiaFactory = fabricas.get(classeRaiz.getNomeCompletoSemList());
        // Each factory used here gets the run's callback and cache before its getInstance call.
        quavetiaFactory.setLog(this.callbackLog);
        quavetiaFactory.setMapCache(this.mapCache);
        QuavetiaAssBalStmtComplexType quavetiaObj =
                (QuavetiaAssBalStmtComplexType) quavetiaFactory.getInstance(null, null, null, null, null);
        // Adiciona na pilha inicial
        quavetiaObjItem = new FabricaContexto.ItemPilha(quavetiaFactory, quavetiaObj, "raiz");

        // objeto-BsnsMsgComplexType
        String bsnsMsgAbaPath = "QUAVETIA:/bsnsMsg";
        IClasse[] dependenciasBsnsMsg = mapAbaPaths.get(bsnsMsgAbaPath);

        IClasse classeBsnsMsg = dependenciasBsnsMsg[0];
        IXmlObjetoFactory<?> bsnsMsgFactory = fabricas.get(classeBsnsMsg.getNomeCompletoSemList());
        bsnsMsgFactory.setLog(this.callbackLog);
        bsnsMsgFactory.setMapCache(this.mapCache);
        // Unlike the other three, this object is created with row 0, the root object and the
        // attribute name bsnsMsg as arguments.
        BsnsMsgComplexType bsnsMsgObj = (BsnsMsgComplexType) bsnsMsgFactory.getInstance(0, null, quavetiaObj, "bsnsMsg",
                null);
        // Adiciona na pilha inicial
        this.bsnsMsgObjItem = new FabricaContexto.ItemPilha(bsnsMsgFactory, bsnsMsgObj, "bsnsMsg");
        // Links are made by hand: the business message goes into the root's list, and the document
        // and report are set below, so root, bsnsMsg, document and sctiesBalAcctgRpt are chained
        // before any row is read.
        quavetiaObj.getBsnsMsg().addAll(Arrays.asList(bsnsMsgObj));

        // objeto-Document
        String documentPath = "BNSMSG:/document";
        IClasse[] dependenciasDocumentPath = mapAbaPaths.get(documentPath);

        IClasse classeDocument = dependenciasDocumentPath[0];
        IXmlObjetoFactory<?> documentFactory = fabricas.get(classeDocument.getNomeCompletoSemList());
        documentFactory.setLog(this.callbackLog);
        documentFactory.setMapCache(this.mapCache);
        Document documentObj = (Document) documentFactory.getInstance(null, null, null, null, null);
        this.documentItem = new FabricaContexto.ItemPilha(documentFactory, documentObj, "document");
        bsnsMsgObj.setDocument(documentObj);

        // objeto-SecuritiesBalanceAccountingReportV04
        String sctiesBalAcctgRpt = "DOCUMENT:/sctiesBalAcctgRpt";
        IClasse[] dependenciasSctiesBalAcctgRptPath = mapAbaPaths.get(sctiesBalAcctgRpt);

        IClasse sctiesBalAcctgRptDocument = dependenciasSctiesBalAcctgRptPath[0];
        IXmlObjetoFactory<?> sctiesBalAcctgRptFactory =
                fabricas.get(sctiesBalAcctgRptDocument.getNomeCompletoSemList());
        sctiesBalAcctgRptFactory.setLog(this.callbackLog);
        sctiesBalAcctgRptFactory.setMapCache(this.mapCache);
        SecuritiesBalanceAccountingReportV04 sctiesBalAcctgRptObj =
                (SecuritiesBalanceAccountingReportV04) sctiesBalAcctgRptFactory.getInstance(null, null, null, null,
                        null);
        this.sctiesBalAcctgRptObjItem =
                new FabricaContexto.ItemPilha(sctiesBalAcctgRptFactory, sctiesBalAcctgRptObj, "sctiesBalAcctgRpt");
        documentObj.setSctiesBalAcctgRpt(sctiesBalAcctgRptObj);

        return contexto;
    }

    /**
     * Stack for BAL: only the root item, so that sheet's paths are resolved from the root;
     * posicaoRaiz 0 is the root's index and posicao 1 the next slot.
     */
    private void preparaPilhaBAL(FabricaContexto contexto) {
        // Clearing both the stack and the path-object map leaves nothing from the previous row
        // when this row is parsed.
        contexto.getPilha().clear();
        contexto.getMapPathObjeto().clear();
        contexto.getPilha().add(quavetiaObjItem);
        contexto.setPosicaoRaiz(0);
        contexto.setPosicao(1);
    }

    /**
     * Stack for HEADER: the four fixed ancestors, with posicaoRaiz 3 at the report item and
     * posicao 4 after it, so header paths resolve below the report.
     */
    private void preparaPilhaHEADER(FabricaContexto contexto) {
        contexto.getPilha().clear();
        contexto.getMapPathObjeto().clear();
        contexto.getPilha().add(quavetiaObjItem);
        contexto.getPilha().add(bsnsMsgObjItem);
        contexto.getPilha().add(documentItem);
        contexto.getPilha().add(sctiesBalAcctgRptObjItem);
        contexto.setPosicaoRaiz(3);
        contexto.setPosicao(4);
    }

    /**
     * Stack for any other sheet: the four fixed ancestors plus a subaccount object created for
     * this row and sheet under the report, giving posicaoRaiz 4 and posicao 5. linhaInicial is the
     * row being read, as definirPilhaInicialPorAba passes it.
     */
    private void preparaPilhaOutros(FabricaContexto contexto, String aba, Integer linhaInicial) {

        contexto.getPilha().clear();
        contexto.getMapPathObjeto().clear();
        contexto.getPilha().add(quavetiaObjItem);
        contexto.getPilha().add(bsnsMsgObjItem);
        contexto.getPilha().add(documentItem);
        contexto.getPilha().add(sctiesBalAcctgRptObjItem);

        // Recuperado do contexto
        Map<String, IClasse[]> mapAbaPaths = contexto.getMapAbaPaths();
        Map<String, IXmlObjetoFactory<?>> fabricas = contexto.getFabricas();

        // Pilha INICIAL de cada classe
        // objeto-SubAccountIdentification16
        String subAcctDtlsPath = "ATIVO:/subAcctDtls";
        IClasse[] dependenciasSubAcctDtlsPath = mapAbaPaths.get(subAcctDtlsPath);

        IClasse classeSubAcctDtls = dependenciasSubAcctDtlsPath[0];
        IXmlObjetoFactory<?> subAcctDtlsFactory = fabricas.get(classeSubAcctDtls.getNomeCompletoSemList());
        subAcctDtlsFactory.setLog(this.callbackLog);
        subAcctDtlsFactory.setMapCache(this.mapCache);
        SubAccountIdentification16 subAcctDtlsObj =
                (SubAccountIdentification16) subAcctDtlsFactory.getInstance(linhaInicial, aba,
                        sctiesBalAcctgRptObjItem.getObjeto(), "subAcctDtls", null);
        // Adiciona na pilha inicial
        FabricaContexto.ItemPilha<SubAccountIdentification16> subAcctDtlsObjItem =
                new FabricaContexto.ItemPilha(subAcctDtlsFactory, subAcctDtlsObj, "subAcctDtls");
        // The contains check keeps the report list from holding the same object twice when the
        // factory returns one already listed.
        if (!sctiesBalAcctgRptObjItem.getObjeto().getSubAcctDtls().contains(subAcctDtlsObj)) {
            sctiesBalAcctgRptObjItem.getObjeto().getSubAcctDtls().add(subAcctDtlsObj);
        }
        contexto.getPilha().add(subAcctDtlsObjItem);
        contexto.setPosicaoRaiz(4);
        contexto.setPosicao(5);
    }

    /**
     * Returns the field itself, so callers see and can change the run's error list.
     */
    public List<ErroValidacao> getListErros() {
        return listErros;
    }

    /**
     * Usable only after definirContextoInicial has run, since the root item is null until then.
     */
    public QuavetiaAssBalStmtComplexType getObjPrincipal() {
        return this.quavetiaObjItem.getObjeto();
    }

    /**
     * Pre-checks in order: a non-null, non-empty protocol, a workbook, at least three sheets, then
     * valid sheet names. Each of the first three failures adds one error and returns false; the
     * name check may add several.
     */
    private boolean isPlanilhaProcessoLiberado() {
        if (this.nuProtocolo != null && !"".equals(this.nuProtocolo)) {
            if (this.workBook == null) {
                this.getListErros()
                        .add(
                                ErroValidacaoHelper
                                        .setErroValidacao(
                                                nuProtocolo,
                                                "Arquivo vazio. Favor clicar na opção para gerar template da planilha e preenche-lo."));
                return Boolean.FALSE;
            } else {
                int numeroPlanilha = this.workBook.getNumberOfSheets();
                // Three is the minimum sheet count; a workbook with two sheets stops here, and the
                // count is attached to the error.
                if (numeroPlanilha < 3) {
                    this.getListErros()
                            .add(
                                    ErroValidacaoHelper
                                            .setErroValidacao(
                                                    "Estrutura do Arquivo",
                                                    "Quantidade de abas declaradas",
                                                    "O arquivo nao consta as abas obrigatorias (HEADER/FUNDO/CAIXA). Favor clicar na opção para gerar template da planilha e preenche-lo.",
                                                    numeroPlanilha));
                    log.error("O arquivo nao consta as abas obrigatorias (HEADER/FUNDO/CAIXA). Favor clicar na opção para gerar template da planilha e preenche-lo.");
                    return Boolean.FALSE;
                }
                List<String> nmPlanilha = new ArrayList(numeroPlanilha);
                for (int i = 0; i < numeroPlanilha; i++) {
                    nmPlanilha.add(this.workBook.getSheetName(i));
                }

                if (!this.isPlanilhaValida(nmPlanilha)) {
                    nmPlanilha.clear();
                    return Boolean.FALSE;
                }

                nmPlanilha.clear();
                return Boolean.TRUE;
            }
        } else {
            this.getListErros()
                    .add(
                            ErroValidacaoHelper
                                    .setErroValidacao(
                                            "Protocolo",
                                            "Não foi possivel ler o protocolo. Favor solicitar uma nova conversão."));
            return Boolean.FALSE;
        }
    }

    /**
     * Checks sheet names against PlanilhaEnum and gathers the obligatory ones. A name unknown to
     * the enum makes valueOf throw, which adds an invalid-name error; an entry with an empty or
     * null getNmAtributo, or a name already seen, makes the result false without an error of its
     * own. Once the result is false, later names are neither checked nor gathered, so the
     * obligatory check below can also fail and add its error.
     */
    private boolean isPlanilhaValida(List<String> listNmPlanilha) {
        log.info("Iniciando processo de validação das abas {}", listNmPlanilha);
        // Both strings hold enum names each followed by two spaces, for example 'A  B  ' after
        // names A and B.
        String nmPlanilhaObrigatorio = "";
        String nmPlanilhaDuplicada = "";
        Boolean retorno = Boolean.TRUE;
        for (String nmPlanilha : listNmPlanilha) {

            if (retorno) {
                try {
                    if (!"".equals(PlanilhaEnum.valueOf(nmPlanilha).getNmAtributo())
                            && PlanilhaEnum.valueOf(nmPlanilha).getNmAtributo() != null) {
                        // Duplicates are found by whole-name search in a space-separated list.
                        if ((" " + nmPlanilhaDuplicada).indexOf(" " + PlanilhaEnum.valueOf(nmPlanilha).name() + " ") > -1) {
                            // With the list 'A  ', the search text ' A  ' contains ' A ', so a
                            // second A is a duplicate; the leading space lets the first entry
                            // match, and the spaces keep A from matching inside a longer name such
                            // as AB.
                            retorno = Boolean.FALSE;
                        } else {
                            nmPlanilhaDuplicada =
                                    nmPlanilhaDuplicada + PlanilhaEnum.valueOf(nmPlanilha).name() + "  ";
                        }

                    } else {
                        retorno = Boolean.FALSE;
                    }

                    // Obligatory names are gathered even for a duplicate or an entry without
                    // attribute name, as long as valueOf succeeds.
                    if (PlanilhaEnum.valueOf(nmPlanilha).isObrigatorio()) {
                        nmPlanilhaObrigatorio = nmPlanilhaObrigatorio + nmPlanilha + "  ";
                    }
                } catch (Exception e) {
                    log.warn("Planilha invalida. Planilha={" + nmPlanilha + "}", e);
                    this.getListErros()
                            .add(
                                    ErroValidacaoHelper.setErroValidacao("Aba " + nmPlanilha,
                                            "Nome da aba mencionada esta invalido."));
                    retorno = Boolean.FALSE;
                }
            }
        }

        // Runs even after a name has failed, so one bad name can yield two errors.
        if (!this.existePlanilhaObrigatoria(nmPlanilhaObrigatorio)) {
            this.getListErros()
                    .add(
                            ErroValidacaoHelper
                                    .setErroValidacao(
                                            "Arquivo " + nmArquivoProcessar,
                                            "O arquivo nao consta as abas obrigatorias (HEADER/FUNDO/CAIXA). Favor clicar na opção para gerar template da planilha e preenche-lo."));
            log.error("O arquivo nao consta as abas obrigatorias (HEADER/FUNDO/CAIXA). Favor clicar na opção para gerar template da planilha e preenche-lo.");
            retorno = Boolean.FALSE;
        }

        return retorno;
    }

    /**
     * Checks that the gathered text names every obligatory enum entry and nothing else. Each
     * obligatory name found is removed with replaceAll, and one not found returns false at once.
     * What remains must be blank: with obligatory entries A and B, 'A  B  ' becomes four spaces,
     * trims to empty and gives true. Empty input gives false.
     */
    private Boolean existePlanilhaObrigatoria(String aux) {
        String nmPlanilhaInformadaObrigatorio = aux;
        if (!"".equals(nmPlanilhaInformadaObrigatorio)) {
            for (PlanilhaEnum p : PlanilhaEnum.values()) {
                if (p.isObrigatorio() && nmPlanilhaInformadaObrigatorio.indexOf(p.name()) > -1) {
                    nmPlanilhaInformadaObrigatorio = nmPlanilhaInformadaObrigatorio.replaceAll(p.name(), "");
                } else if (p.isObrigatorio() && nmPlanilhaInformadaObrigatorio.indexOf(p.name()) < 0) {
                    return Boolean.FALSE;
                }
            }

            if (!nmPlanilhaInformadaObrigatorio.trim().equals("")) {
                return Boolean.FALSE;
            }
        } else {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Parses one data row. Row 0 holds each column's path and row 3 its description; column 0 is
     * skipped. For each column the description yields an order number, 'sheet:order' yields the
     * model path, and a non-empty cell's text is parsed under that path, or under the row-0 path
     * when the two differ. Returns the callback's errors for this row and throws
     * BoletadorException for a missing row, a missing description or an unreadable cell.
     */
    private List<ErroValidacao> lerLinhaPlanilha(FabricaContexto contexto, String aba, Integer linha,
            Sheet planilha) throws BoletadorException {

        // Clearing the callback's list drops messages from earlier rows, so only those raised
        // while parsing this row are returned.
        List<ErroValidacao> erros = this.callbackLog.getErros();
        erros.clear();

        Map<String, String> abaOrdemToPath = contexto.getAbaOrdemToPath();

        // A linha 0 contem os identificadores (paths) de cada coluna
        Row hdrRow = planilha.getRow(0);
        short hdrLastCellNum = hdrRow.getLastCellNum();
        log.debug("Iniciando a rotina lerCelula. Planilha={}", planilha.getSheetName());
        // An index up to getLastRowNum can still have no Row object in POI, for example a row
        // never written; this becomes an error for the row.
        if (planilha.getRow(linha) == null) {
            log.error("Problema na leitura da linha. Linha vazia. Planilha={}, linha={}", planilha.getSheetName(),
                    linha);
            throw new BoletadorException("A linha está vazia");
        }

        Row dataRow = planilha.getRow(linha);
        short dataLastCellNum = dataRow.getLastCellNum();

        // Pega o header correspondente ao dado identificador (OBSERVACAO: devem possuir a mesma quantidade de info)
        // Tabela que possui os descritores do header
        Row hdrDescRow = planilha.getRow(3);

        log.debug("Planilha={}; hdrLastCellNum={};  dataLastCellNum={}", planilha.getSheetName(), hdrLastCellNum,
                dataLastCellNum);

        // Counts cells actually passed to the parser; zero marks the row as empty for
        // validaDadoAbaObrigatorioInformada.
        int quantidadeLida = 0;
        // H1 H2 H3 ...
        for (int col = 1; col < hdrLastCellNum; col++) {

            // RETURN_BLANK_AS_NULL turns blank cells into null, so a blank data cell is skipped
            // and a blank description aborts the row.
            Cell hdrCell = hdrRow.getCell(col, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
            Cell dataCell = dataRow.getCell(col, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
            Cell hdrDesCell = hdrDescRow.getCell(col, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);

            if (hdrDesCell != null) {

                String identificadoCelula = hdrCell.getStringCellValue();
                String descricaoCabecalho = hdrDesCell.getStringCellValue();

                // Obtem o identificador da ordem na aba correspondente por descrição dos cabeçalhos
                Integer ordem = MapDadosPlanilhaUtil.getOrdemFromDescricao(descricaoCabecalho);
                // For a description mapped to order 3 on sheet HEADER the key is HEADER:3.
                String abaOrdem = aba + ":" + ordem;
                // Obtem o path do modelo a partir da aba e da ordem
                String path = abaOrdemToPath.get(abaOrdem);

                // Validacao da celula na linha descritiva com o informado no identificador de celula
                String pathPesquisa;
                String pathPlanilha = identificadoCelula.trim();
                // A mismatch, or an order without model path, is only logged: parsing uses the
                // sheet's own identifier, while the model path, possibly null, is what
                // adicionadoValorCelulaMap receives for its log message.
                if (path != null && path.equals(pathPlanilha)) {
                    pathPesquisa = path;
                } else {
                    log.error("Path do modelo \"{}\" não igual ao da planilha fornecida \"{}\" - Ordem: {} ", path,
                            pathPlanilha, ordem);
                    pathPesquisa = pathPlanilha;
                }

                // The cell's text is stored in valorObjeto, which the parser call reads next; null
                // or blank cells are neither parsed nor counted.
                if (this.adicionadoValorCelulaMap(dataCell, path)) {
                    // Executa o parser do registro inserindo o dado lido na celula correspondente no path obtido
                    ObjetoMapperParserUtil.parserCelula(contexto, linha, aba, pathPesquisa, this.getValorObjeto());

                    quantidadeLida++;

                    log.debug("Objeto preenchido:\n\"{}\" {}", descricaoCabecalho, path);
                }
            } else {
                log.error("Problema na linha do cabecalho/descricaoCabecalho, campo vazio. Planilha={}",
                        planilha.getSheetName());

                StringBuilder str = new StringBuilder(200);
                str.append("Problema na leitura do registro. Favor deletar o registro pois o mesmo pode estar corrompido. ");
                str.append(" Linha = ");
                str.append(linha);
                str.append(", Coluna = ");
                str.append(col);

                // Throwing ends the row at this column, so later columns are neither parsed nor
                // counted in the progress.
                throw new BoletadorException(str.toString());
            }

            // The counter moves for every column reached, parsed or empty, matching the per-column
            // estimate of getQuantidadeMaximaCampos.
            contador.addQuantidade();
            // notificacao do progresso do contador atraves do percentual
            notificacao.notifica(contador.getValorNormalizado());
        }

        // The sheet name passed the PlanilhaEnum check earlier, so valueOf finds it; its
        // obligatory flag decides whether an empty row is an error.
        validaDadoAbaObrigatorioInformada(aba, linha,
                PlanilhaEnum.valueOf(planilha.getSheetName()).isObrigatorio(),
                quantidadeLida);

        log.debug("Finalizando a rotina lerCelula. Planilha={}", planilha.getSheetName());
        return erros;
    }

    /**
     * Applies the empty-row rules once all columns are read. On an obligatory sheet a row with no
     * parsed cell throws, which the caller records as a row error. On sheets other than BAL and
     * HEADER, an empty row's last subaccount in the report is removed when its balance list is
     * null or empty.
     */
    private void validaDadoAbaObrigatorioInformada(String aba, Integer linha, Boolean isDadosObrigatorio,
            Integer quantidadeLida)
            throws BoletadorException {

        if (isDadosObrigatorio && quantidadeLida == 0) {

            throw new BoletadorException("Aba sem registro. Preenchimento obrigatorio");
        }
        // Nas abas diferentes de BAL e HEADER, uma linha sem dados lidos nao deve deixar no XML
        // o ultimo subAcctDtls criado para ela sem saldos
        if (!ABA_BAL.equals(aba) && !ABA_HEADER.equals(aba)) {

            if (quantidadeLida == 0) {

                // Only the last element is inspected, which is the subaccount preparaPilhaOutros
                // appended for this row when the factory returned a new object.
                List<SubAccountIdentification16> list = sctiesBalAcctgRptObjItem.getObjeto().getSubAcctDtls();

                if (list.size() > 0) {

                    int indiceUltimoElemento = list.size() - 1;
                    SubAccountIdentification16 subAccountUltimo = list.get(indiceUltimoElemento);

                    // Nao possui saldos
                    if ((subAccountUltimo.getBalForSubAcct() == null)
                            || subAccountUltimo.getBalForSubAcct().isEmpty()) {
                        // remove o ultimo
                        list.remove(indiceUltimoElemento);
                    }
                }
            }
        }
    }

    /**
     * Turns a data cell into text in valorObjeto and tells whether it holds a value. A null cell,
     * or a text cell that is blank after trimming, returns false and leaves valorObjeto unchanged.
     * Any failure while reading the cell is rethrown as BoletadorException naming the cell.
     */
    private Boolean adicionadoValorCelulaMap(Cell dataCell, String cabecalho) throws BoletadorException {

        if (dataCell == null) {
            return false;
        }

        try {
            // Tratado para NUMERIC e STRING e demais passagens deve retornar STRING
            if (CellType.NUMERIC.equals(dataCell.getCellType())) {
                // A numeric cell is either a date, written through DataUtils with the pattern
                // yyyy-MM-dd, or a number, which NumberToTextConverter writes as Excel shows it,
                // so 10000000.0 becomes 10000000 and 0.1 stays 0.1.
                if (DateUtil.isCellDateFormatted(dataCell)) {
                    this.setValorObjeto(DataUtils.dateToString(dataCell.getDateCellValue(), "yyyy-MM-dd"));
                } else {
                    // converte o numero para texto sem notacao cientifica
                    this.setValorObjeto(NumberToTextConverter.toText(dataCell.getNumericCellValue()));
                }
            } else if (CellType.STRING.equals(dataCell.getCellType())) {
                if ("".equals(dataCell.getStringCellValue().trim())) {
                    // Considera como vazio
                    return false;
                }

                // Non-blank text is stored as read, surrounding spaces included; the trim only
                // serves the blank test.
                this.setValorObjeto(dataCell.getStringCellValue());
            } else {
                // Other types, such as FORMULA, also reach getStringCellValue: POI returns a
                // formula's cached text result but throws for cells without text, such as BOOLEAN,
                // and the catch below turns that into a BoletadorException.
                if ("".equals(dataCell.getStringCellValue().trim())) {
                    // Considera como vazio
                    return false;
                }
                this.setValorObjeto(dataCell.getStringCellValue());
            }
        } catch (Exception e) {
            log.error(
                    "Rotina.adicionadoValorCelulaMap - > Problema na Leitura da celula. cabecalho={}, "
                            + "dataCell.getCellType()={}, MensagemErro={}", cabecalho, dataCell.getCellType(), e);
            StringBuilder str = new StringBuilder(200);
            str.append("Problemas na Leitura do Registro. Coluna={");
            str.append(dataCell);
            str.append("}. Erro = {");
            str.append(e.getMessage());
            str.append("}");

            throw new BoletadorException(str.toString(), e);
        }

        return true;
    }

    /**
     * Returns the last cell text; lerLinhaPlanilha reads it right after adicionadoValorCelulaMap
     * returns true.
     */
    public Object getValorObjeto() {
        return valorObjeto;
    }

    public void setValorObjeto(Object valorObjeto) {
        this.valorObjeto = valorObjeto;
    }

    /**
     * Chooses the stack layout by sheet name: BAL starts at the root, HEADER below the report, and
     * any other sheet at a new subaccount under the report. It runs before every row, so each row
     * starts from a fresh stack.
     */
    private void definirPilhaInicialPorAba(FabricaContexto contexto, String aba, Integer linhaInicial) {
        if (ABA_BAL.equals(aba)) {
            preparaPilhaBAL(contexto);
        } else if (ABA_HEADER.equals(aba)) {
            preparaPilhaHEADER(contexto);
        } else {
            preparaPilhaOutros(contexto, aba, linhaInicial);
        }
    }

}
