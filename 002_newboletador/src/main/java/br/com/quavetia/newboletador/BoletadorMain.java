/*
 * Runs one workbook-to-XML conversion from the command line. It settles the workbook path and
 * output directory, sets two system properties, and passes the file and a key to
 * BoletadorFacadeImpl.importXLStoXML together with a progress callback that prints to the console.
 * It then has FileParser write either an error file or the XML, depending on whether the result
 * holds validation errors.
 */
package br.com.quavetia.newboletador;

import br.com.quavetia.newboletador.parser.FileParser;
import br.com.quavetia.newboletador.services.impl.BoletadorFacadeImpl;
import br.com.quavetia.newboletador.utils.commons.BoletadorResultado;
import br.com.quavetia.newboletador.utils.commons.ErroValidacao;
import br.com.quavetia.newboletador.utils.commons.INotificacaoProgresso;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point that converts one workbook to XML: the workbook path and the output directory come
 * from the arguments, else from the hardcoded defaults.
 */
public class BoletadorMain {

	private final static Logger log = LoggerFactory.getLogger(BoletadorMain.class);
	
	
	public static void main(String[] args) throws Exception {

		String dir = "C:\\Users\\usuario.exemplo\\projetos\\boletador\\src\\main\\resources";
		String nome = "C:\\Users\\usuario.exemplo\\projetos\\boletador\\src\\main\\resources\\POSICAO_FUNDOS_MODELO_ANBIMA4.xlsx";
		String diretorioSaida = "C:\\Users\\usuario.exemplo\\projetos\\boletador\\src\\main\\resources\\xmls\\";
		String chave = "1234-abcde-1a2b3c4d";	
		// Argumentos opcionais: planilha e diretorio de saida.
		if (args.length > 0) {
			// args[0] replaces only the workbook path and args[1] replaces only the output
			// directory, so a single argument keeps the default output directory.
			nome = args[0];
		}
		if (args.length > 1) {
			diretorioSaida = args[1];
		}
		
		System.setProperty("jboss.server.config.dir", "C:/Projetos/");
		// This is the key that ExcelProperties.Propriedade.SENHA names, and it is set before the
		// import call so that it is already in place when the import runs.
		System.setProperty("br.com.anbima.arquivo.xls.password", "<SENHA_XLS>");
		
		File workbookFile = new File(nome);
		
		
		BoletadorFacadeImpl arquivoImpoterService = new BoletadorFacadeImpl();
		BoletadorResultado result = arquivoImpoterService.importXLStoXML(workbookFile, chave, diretorioSaida, new Notificador() );
		
		// A null or empty error list counts as success and only then is the XML written. Otherwise
		// each error is logged at debug level and an error file is written in place of the XML.
		if(result.getErros() != null && !result.getErros().isEmpty()){
			for (ErroValidacao erro : result.getErros()) {
				log.debug(erro.toString());
			}
			log.info("Arquivo de erros gerado: {}", FileParser.gravarArquivoErro(result));
		}else{
			
			log.info("XML gerado: {}", FileParser.gravarArquivoXML(result));
		}
		
		
	}
	
	
	/**
	 * Progress callback that prints each value it receives to standard output.
	 */
	private static class Notificador implements INotificacaoProgresso {
		

		@Override
		public void notifica(double valor) {
			System.out.println(valor);

		}

	}
	
	
}
