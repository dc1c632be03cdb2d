/*
 * Opens a spreadsheet with the older-format or newer-format reader, chosen by detected file type,
 * then hands the workbook to ExtracaoDadosPlanilha for XML conversion. A result with the output
 * path and an empty error list is built first; an unopenable file, or any exception, adds one
 * corrupted-file error to it instead. Whenever a workbook was opened, it is closed in finally.
 */
package br.com.quavetia.newboletador.services.impl;

import br.com.quavetia.newboletador.helper.ErroValidacaoHelper;
import br.com.quavetia.newboletador.parser.excel.ArquivoExcel;
import br.com.quavetia.newboletador.parser.excel.ExtracaoDadosPlanilha;
import br.com.quavetia.newboletador.services.BoletadorFacade;
import br.com.quavetia.newboletador.utils.commons.BoletadorResultado;
import br.com.quavetia.newboletador.utils.commons.INotificacaoProgresso;

import java.io.File;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoletadorFacadeImpl implements BoletadorFacade {

    private static final long serialVersionUID = -6753300218963172777L;
    private static final Logger log = LoggerFactory.getLogger(BoletadorFacadeImpl.class);

    private ExtracaoDadosPlanilha extrato = null;
    private ArquivoExcel arquivoExcel;

    public BoletadorFacadeImpl() {

        // Sets a JVM-wide system property, visible to every part of the process, before
        // ArquivoExcel is built.
        System.setProperty("br.com.anbima.arquivo.xls.password", "<XLS_PASSWORD>");
        arquivoExcel = new ArquivoExcel();

    }


    @Override
    public BoletadorResultado importXLStoXML(File arquivo, String nuProtocolo, String dsCaminhoSaidaXML,
                                             INotificacaoProgresso notificador) throws Exception {

        log.info("Abrindo planilha. Planilha={}, Protocolo={}", arquivo.getCanonicalPath(), nuProtocolo);
        log.debug("Caminho de Saida do XML:" + dsCaminhoSaidaXML);

        BoletadorResultado resultado = new BoletadorResultado().path(dsCaminhoSaidaXML).erros(new ArrayList<>());

        Object workbook = null;

        try{

            // Enum compareTo compares declaration order, so any type declared at or before
            // HSSF_WORKBOOK takes the 2003 reader and every later type takes the other one.
            if(ArquivoExcel.fileType(arquivo).compareTo(ArquivoExcel.TYPE.HSSF_WORKBOOK) < 1){

                workbook = ArquivoExcel.validarArquivoExcelBloqueado2003(arquivo);

            }else{

                workbook = arquivoExcel.validarArquivoExcelBloqueado(arquivo);

            }

            // The list is new here, so this error is the only way it becomes non-empty before the
            // check below.
            if (workbook == null)
                resultado.getErros().add(ErroValidacaoHelper.setErroValidacaoArquivo(arquivo.getName(),
                        "Arquivo corrompido. Favor clicar na opção para gerar template da planilha"));


            if (resultado.getErros() == null || resultado.getErros().isEmpty()) {

                log.info("Acionando a conversao. Protocolo={}, DiretorioSaidaXML={}", nuProtocolo, dsCaminhoSaidaXML);
                extrato = new ExtracaoDadosPlanilha((Workbook) workbook, nuProtocolo, arquivo.getName(), dsCaminhoSaidaXML,
                        notificador);
                // This branch returns the converter's own result, not the one built at the start.
                resultado = extrato.converterDadosPlanilhaParaXML();
                log.info("Finalização do processamento. Arquivo={}, Protocolo={}", arquivo.getName(), nuProtocolo);
                log.debug("Nome do Arquivo: " + arquivo.getName());
                return resultado;
            }

            return resultado;


        }catch(Exception e){

            log.error("Problemas para processar o arquivo referente ao Protocolo", nuProtocolo, e);
            resultado.getErros().add(
                    ErroValidacaoHelper.setErroValidacaoArquivo(arquivo.getName(),
                            "Arquivo corrompido. Favor clicar na opção para gerar template da planilha"));
            // An exception from the extractor's constructor or converter leaves the initial result
            // in place, so the caller sees only the corrupted-file error.
            return resultado;

        }finally{

            if(workbook != null) {

                try {

                    ((Workbook) workbook).close();

                } catch (Exception e) {

                    // Close failures are only logged so they do not replace the value already
                    // returned.
                    log.error("Erro ao fechar a planilha.", e.getMessage(), e);

                }

            }

        }

    }

}
