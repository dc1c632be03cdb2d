/*
 * Runs the Validator end to end. A Spring context is built once over the package of
 * ISINCNPJRegraFacade, and a valid workbook from PlanilhaTeste is converted to XML once in setup.
 * Each test then writes a variant of that XML, or of a workbook, to a temporary file and checks
 * the messages the Validator returns. The two erros helpers share one path: write or convert the
 * file, run validate_(), then read getResposta().getErros(). Every test relies on iniciaContexto
 * having filled both static fields first.
 */
package br.com.quavetia.boletadorvalidador.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.quavetia.boletadorvalidador.reports.ValidatorErrorsHandler;
import br.com.quavetia.boletadorvalidador.utils.di.ISINCNPJRegraFacade;
import br.com.quavetia.newboletador.PlanilhaTeste;
import br.com.quavetia.newboletador.parser.FileParser;
import br.com.quavetia.newboletador.services.impl.BoletadorFacadeImpl;
import br.com.quavetia.newboletador.utils.commons.BoletadorResultado;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ValidatorTest {

	@ClassRule
	public static TemporaryFolder pasta = new TemporaryFolder();

	private static AnnotationConfigApplicationContext context;

	/** O XML que a conversão grava a partir de PlanilhaTeste.planilhaValida(). */
	private static String xml;

	@BeforeClass
	public static void iniciaContexto() throws Exception {
		// Como a janela faz.
		context = new AnnotationConfigApplicationContext(ISINCNPJRegraFacade.class.getPackage().getName());
		// The tests modify copies of this string with replace, so each one depends on exact
		// substrings of the generated output such as "<ns3:Cd>ADHO</ns3:Cd>". If the output
		// changes, replace finds nothing, the text stays the same and the check loses its meaning.
		xml = new String(Files.readAllBytes(converte(PlanilhaTeste.planilhaValida()).toPath()), StandardCharsets.UTF_8);
	}

	@AfterClass
	public static void fechaContexto() {
		context.close();
	}

	/**
	 * Saves the workbook, converts it into a new folder and writes the XML through FileParser. The
	 * progress callback does nothing here.
	 */
	private static File converte(Workbook wb) throws Exception {
		File planilha = PlanilhaTeste.grava(wb, pasta.newFile());
		File saida = pasta.newFolder();
		BoletadorResultado resultado = new BoletadorFacadeImpl().importXLStoXML(planilha, "1234-abcde-1a2b3c4d",
				saida.getPath(), v -> {
				});
		// The message is the conversion error list, so a failed conversion shows its cause before
		// any validation runs.
		assertTrue(resultado.getErros().toString(), resultado.isValido());
		return FileParser.gravarArquivoXML(resultado);
	}

	/**
	 * Returns the Validator itself, so callers can read both getErrorType() and the response.
	 */
	private static Validator valida(File arquivo, boolean quavetia) {
		Validator validator = new Validator(arquivo, quavetia, context);
		validator.validate_();
		return validator;
	}

	private static List<String> erros(String texto, boolean quavetia) throws Exception {
		File arquivo = pasta.newFile();
		Files.write(arquivo.toPath(), texto.getBytes(StandardCharsets.UTF_8));
		return valida(arquivo, quavetia).getResposta().getErros();
	}

	private static List<String> erros(Workbook wb) throws Exception {
		return valida(converte(wb), true).getResposta().getErros();
	}

	/** O Document do XML convertido como PosicaoAtivosCarteira. */
	private static String anbima(String quavetia) {
		// Keeps the text from "<QuavetiaAssBalStmt" up to its first '>', which is the root start
		// tag with its namespace declarations, but without the '>'. Then it cuts the ns3:Document
		// element out, closing tag included; 15 is the length of "</ns3:Document>". If the root
		// does not start with the replaced text, replace changes nothing and the copy keeps the
		// Quavetia root.
		String raiz = quavetia.substring(quavetia.indexOf("<QuavetiaAssBalStmt"), quavetia.indexOf('>', quavetia.indexOf("<QuavetiaAssBalStmt")));
		String documento = quavetia.substring(quavetia.indexOf("<ns3:Document>"), quavetia.indexOf("</ns3:Document>") + 15);
		return raiz.replace("<QuavetiaAssBalStmt xmlns=\"http://www.sistemagalgo.com/", "<PosicaoAtivosCarteira xmlns=\"http://www.anbima.com.br/")
				+ ">" + documento + "</PosicaoAtivosCarteira>";
	}

	/**
	 * Matches substrings, because the messages carry variable parts such as values and line
	 * numbers.
	 */
	private static boolean contem(List<String> erros, String texto) {
		return erros.stream().anyMatch(e -> e.contains(texto));
	}

	@Test
	public void xmlDaConversaoPassaNosDoisModos() throws Exception {
		// The converted file must give no messages in the Quavetia mode or, after rewrapping, in
		// the ANBIMA mode.
		assertEquals(0, erros(xml, true).size());
		assertEquals(0, erros(anbima(xml), false).size());
	}

	@Test
	public void arquivoForaDoSchemaDaErroXSD() throws Exception {
		File arquivo = pasta.newFile();
		// Code XXXX must make the Validator report ErrorType.XSD. Every message must start with
		// the prefix that SchemaValidator adds.
		Files.write(arquivo.toPath(), xml.replace("<ns3:Cd>ADHO</ns3:Cd>", "<ns3:Cd>XXXX</ns3:Cd>").getBytes(StandardCharsets.UTF_8));
		Validator validator = valida(arquivo, true);
		assertEquals(Validator.ErrorType.XSD, validator.getErrorType());
		List<String> erros = validator.getResposta().getErros();
		assertFalse(erros.isEmpty());
		assertTrue(erros.toString(), erros.stream().allMatch(e -> e.startsWith("Descrição: ")));
		// O arquivo do modo Quavetia não é um PosicaoAtivosCarteira.
		assertTrue(contem(erros(xml, false), "Descrição: cvc-elt.1"));
	}

	@Test
	public void somasDoPLEDosValoresAPagar() throws Exception {
		// Cotas a resgatar (PENR) entram no PL: 3000 - 1000 = 200 x 10.
		List<String> erros = erros(PlanilhaTeste.planilhaValida("044", "200", "053", "2000", "059", "PEND", "060", "0",
				"061", "DIRT", "062", "0", "063", "PENR", "064", "100", "065", "DIRT", "066", "1000", "103", "PAYA", "104", "ISO20022", "105", "Payables", "106", "0", "149", "RECE",
				"150", "ISO20022", "151", "Receivables", "152", "0"));
		// Either wording of the PL message counts as a failure, so both are checked.
		assertFalse(erros.toString(), contem(erros, "Valor de Pl do Fundo") || contem(erros, "Valor do PL"));

		// Valores a pagar de 1000 com detalhes de 100.
		erros = erros(PlanilhaTeste.planilhaValida("059", "PEND", "060", "0", "061", "DIRT", "062", "0",
				"063", "PENR", "064", "0", "065", "DIRT", "066", "0", "103", "PAYA",
				"104", "ISO20022", "105", "Payables", "106", "1000", "107", "FUTU", "108", "ISO20022", "109", "Awaiting Settlement Date",
				"110", "100", "149", "RECE", "150", "ISO20022", "151", "Receivables", "152", "0"));
		assertTrue(erros.toString(), contem(erros, "Valor Financeiro Total a Pagar informado igual a 1000"));
		assertTrue(erros.toString(), contem(erros, "Valor de Pl do Fundo deve ser igual a"));

		// Sem preço NAVL o valor da cota é zero e o PL não confere.
		erros = erros(PlanilhaTeste.planilhaValida("045", "MRKT"));
		// The trailing space keeps the match from also accepting a quota value such as "0.5".
		assertTrue(erros.toString(), contem(erros, "Valor da Cota: 0 "));
	}

	@Test
	public void cnpjIsinETipoDeAtualizacao() throws Exception {
		// getRow(7) is the eighth sheet row. Four separate problems go into one file, and all four
		// messages must appear, so validation has to keep going past the first rule that fails.
		Workbook wb = PlanilhaTeste.planilhaValida("012", "1234567800019A", "007", "DELT");
		wb.getSheet("ACOES").getRow(7).getCell(5).setCellValue("ZZTSTEACNOR9");
		wb.getSheet("ACOES").getRow(8).getCell(6).setCellValue("11111111000192");
		List<String> erros = erros(wb);
		assertTrue(erros.toString(), contem(erros, "1234567800019A"));
		assertTrue(erros.toString(), contem(erros, "Código ZZ não existe na ISO 3166"));
		assertTrue(erros.toString(), contem(erros, "11111111000192"));
		assertTrue(erros.toString(), contem(erros, "Tipo de Atualização deve conter o valor 'COMP', foi informado DELT"));

		// ISIN repetido; ISIN do Brasil sem o CNPJ do emissor.
		wb = PlanilhaTeste.planilhaValida();
		// Row 7 gets an ISIN that the valid workbook already uses, which gives the repeated-ISIN
		// message. Row 8 loses cells 6 and 7, where the first case put the issuer CNPJ in cell 6.
		wb.getSheet("ACOES").getRow(7).getCell(5).setCellValue("BRTSTBACNOR5");
		wb.getSheet("ACOES").getRow(8).removeCell(wb.getSheet("ACOES").getRow(8).getCell(6));
		wb.getSheet("ACOES").getRow(8).removeCell(wb.getSheet("ACOES").getRow(8).getCell(7));
		erros = erros(wb);
		assertTrue(erros.toString(), contem(erros, "BRTSTBACNOR5 foi informado mais de uma vez"));
		assertTrue(erros.toString(), contem(erros, "com o ISIN[BRTSTBACNOR5] informado"));
	}

	@Test
	public void cfiDoTipoCvm197EAsRegrasQuavetia() throws Exception {
		// The OthrId block with Id 197 and its proprietary type goes right after the ISIN of the
		// BRTSTEACNOR9 asset.
		String cvm197 = xml.replace("<ns3:ISIN>BRTSTEACNOR9</ns3:ISIN>", "<ns3:ISIN>BRTSTEACNOR9</ns3:ISIN><ns3:OthrId><ns3:Id>197</ns3:Id>"
				+ "<ns3:Tp><ns3:Prtry>CVM CDA 3.0 Tabela B</ns3:Prtry></ns3:Tp></ns3:OthrId>");
		// ESVUFR: o quarto caracter é U.
		assertEquals(0, erros(cvm197, true).size());
		assertTrue(contem(erros(cvm197.replace("ESVUFR</", "ESVXFR</"), true), "quarto caracter do código CFI igual a U. Foi informado X"));

		// Swapping Dt for DtTm must raise PA.0076 only in the Quavetia mode. The rewrapped ANBIMA
		// copy of the same content must not report it.
		String dataHora = xml.replace("<ns3:Dt>2019-08-20</ns3:Dt>", "<ns3:DtTm>2019-08-20T10:00:00</ns3:DtTm>");
		assertTrue(contem(erros(dataHora, true), "PA.0076"));
		assertFalse(contem(erros(anbima(dataHora), false), "PA.0076"));

		// Uma assinatura de mais de 16000 caracteres no AppHdr.
		String assinatura = xml.replace("</p:AppHdr>", "<p:Sgntr><Assinatura>" + String.join("", Collections.nCopies(16000, "A"))
				+ "</Assinatura></p:Sgntr></p:AppHdr>");
		// The Sgntr element goes in just before the AppHdr closing tag, so the rest of the header
		// stays as converted.
		assertTrue(contem(erros(assinatura, true), "O tamanho da assinatura, BAH, ultrapassa 16.000 caracteres"));
	}

	@Test
	public void relatorioTemUmaSecaoPorArquivo() throws Exception {
		File relatorio = pasta.newFile("erros1.txt");
		ValidatorErrorsHandler handler = new ValidatorErrorsHandler(relatorio);
		handler.addValidateErrors("a.xml", java.util.Arrays.asList("Descrição: erro 1", "Descrição: erro 2"), Validator.ErrorType.XSD);
		handler.addValidateErrors("b.xml", java.util.Arrays.asList("Regra\n\tdetalhe"), Validator.ErrorType.ANBIMA);
		handler.printFile();
		String texto = new String(Files.readAllBytes(relatorio.toPath()), StandardCharsets.UTF_8);
		// The order a.xml, then its last error, then b.xml shows that each file's messages are
		// printed under its own name. The next check shows that multi-line messages are written as
		// given.
		assertTrue(texto, texto.indexOf("a.xml") < texto.indexOf("Descrição: erro 2") && texto.indexOf("Descrição: erro 2") < texto.indexOf("b.xml"));
		assertTrue(texto, texto.contains("Regra\n\tdetalhe"));
	}
}
