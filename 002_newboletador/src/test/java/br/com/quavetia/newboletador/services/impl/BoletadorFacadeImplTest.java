/*
 * Converts PlanilhaTeste workbooks through BoletadorFacadeImpl into the per-test temporary folder.
 * Each test then checks either the XML written by FileParser, meaning its name, content, companion
 * ArquivoFinalizar file and XSD validity, or the error file from gravarArquivoErro. Every
 * conversion also checks that each progress value reported lies between 0 and 1.
 */
package br.com.quavetia.newboletador.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.quavetia.newboletador.PlanilhaTeste;
import br.com.quavetia.newboletador.parser.FileParser;
import br.com.quavetia.newboletador.utils.commons.BoletadorResultado;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BoletadorFacadeImplTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private BoletadorResultado converte(Workbook wb, String nome) throws Exception {
		File planilha = PlanilhaTeste.grava(wb, pasta.newFile(nome));
		// The output path is the folder root, so the XML, the ArquivoFinalizar file and the error
		// file end up side by side there.
		return new BoletadorFacadeImpl().importXLStoXML(planilha, "1234-abcde-1a2b3c4d", pasta.getRoot().getPath(),
				valor -> assertTrue(valor >= 0 && valor <= 1));
	}

	private String erros(BoletadorResultado resultado) throws Exception {
		File arquivo = FileParser.gravarArquivoErro(resultado);
		// The error file name must be "erros_" followed only by digits and ".txt".
		assertTrue(arquivo.getName().matches("erros_\\d+\\.txt"));
		return new String(Files.readAllBytes(arquivo.toPath()), Charset.defaultCharset());
	}

	@Test
	public void converteAPlanilhaNumXMLValidoPelosSchemas() throws Exception {
		BoletadorResultado resultado = converte(PlanilhaTeste.planilhaValida(), "posicao.xlsx");

		assertTrue(resultado.getErros().toString(), resultado.isValido());
		File xml = FileParser.gravarArquivoXML(resultado);
		// The name is "FD", the fund CNPJ, the position date from the valid workbook, then 14 more
		// digits.
		assertTrue(xml.getName(), xml.getName().matches("FD12345678000195_20190820_\\d{14}\\.xml"));
		String texto = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
		assertTrue(texto.contains("QuavetiaAssBalStmt"));
		assertTrue(texto.contains("<p:Nm>Instituicao Informante</p:Nm>"));
		assertTrue(texto.contains("BRTSTEACNOR9"));
		assertTrue(texto.contains("BRTSTBACNOR5"));
		// Each SubAcctDtls element has an opening and a closing tag, so n elements split the text
		// into 2n+1 pieces. For example, 3 elements give 7 pieces, and 7/2 = 3.
		assertEquals(3, texto.split("SubAcctDtls>").length / 2);
		String finalizar = new String(Files.readAllBytes(new File(pasta.getRoot(), "ArquivoFinalizar_" + xml.getName()).toPath()), "UTF-8");
		assertTrue(finalizar, finalizar.contains("<sch:CNPJ>12345678000195</sch:CNPJ>"));

		// Loaded by URL so the XSD's relative imports resolve. validate throws on the first
		// violation, which fails the test.
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(new StreamSource(getClass().getResource("/xsd/QuavetiaSchemaPosicaoAtivos.xsd").toExternalForm()))
				.newValidator().validate(new StreamSource(xml));
	}

	@Test
	public void planilhaXlsProtegidaEAbaComNomeContidoEmOutraConvertem() throws Exception {
		// Protecting every sheet of an HSSF workbook must not stop it from converting.
		Workbook xls = PlanilhaTeste.planilhaValida(new HSSFWorkbook());
		for (Sheet aba : xls) {
			aba.protectSheet("senha");
		}
		BoletadorResultado resultado = converte(xls, "posicao.xls");
		assertTrue(resultado.getErros().toString(), resultado.isValido());

		// ACOESOPCOES antes de ACOES: não é aba repetida.
		Workbook wb = new XSSFWorkbook();
		PlanilhaTeste.abaBAL(wb);
		PlanilhaTeste.abaHEADER(wb);
		PlanilhaTeste.abaCAIXA(wb);
		// A sheet whose name contains "ACOES" comes first, so matching sheet names by prefix or
		// containment would wrongly flag ACOES.
		PlanilhaTeste.aba(wb, "ACOESOPCOES", new String[] {"001"}, new String[] {null});
		PlanilhaTeste.abaACOES(wb);
		resultado = converte(wb, "opcoes.xlsx");
		assertTrue(resultado.getErros().toString(), resultado.isValido());
	}

	@Test
	public void abaObrigatoriaAusenteEValorInvalidoVaoParaOArquivoDeErros() throws Exception {
		Workbook wb = new XSSFWorkbook();
		// There is no CAIXA sheet, so the mandatory-sheets message is expected. The result must
		// still point at the output folder.
		PlanilhaTeste.abaBAL(wb);
		PlanilhaTeste.abaHEADER(wb);
		PlanilhaTeste.abaACOES(wb);
		BoletadorResultado resultado = converte(wb, "semcaixa.xlsx");
		assertFalse(resultado.isValido());
		assertEquals(pasta.getRoot().getPath(), resultado.getPath());
		assertTrue(erros(resultado).contains("O arquivo nao consta as abas obrigatorias"));

		wb = PlanilhaTeste.planilhaValida();
		// Text in a numeric cell. The error line gives the sheet, the field "unit" and the same
		// row index 8 used for getRow.
		wb.getSheet("ACOES").getRow(8).getCell(16).setCellValue("cem");
		resultado = converte(wb, "valor.xlsx");
		assertFalse(resultado.isValido());
		String texto = erros(resultado);
		assertTrue(texto, texto.startsWith("ACOES - Campo: unit - Linha: 8 ") && texto.contains("Valor: cem Erro: "));

		// Uma aba de nome válido, mas em branco, é só uma aba sem registros.
		wb = PlanilhaTeste.planilhaValida();
		wb.createSheet("TITULOPUBLICO");
		resultado = converte(wb, "embranco.xlsx");
		// A blank sheet with a valid name is enough to make the whole result invalid.
		assertFalse(resultado.isValido());
		assertTrue(erros(resultado).contains("TITULOPUBLICO - sem registros a serem convertidos."));
	}

	@Test
	public void valorComPontoDeMilharEVirgulaDecimal() throws Exception {
		Workbook wb = PlanilhaTeste.planilhaValida();
		// The dot is read as a thousands separator and the comma as the decimal mark, so the XML
		// must hold 1234.5.
		wb.getSheet("ACOES").getRow(8).getCell(16).setCellValue("1.234,5");
		BoletadorResultado resultado = converte(wb, "milhar.xlsx");
		assertTrue(resultado.getErros().toString(), resultado.isValido());
		assertTrue(resultado.getXml().contains(">1234.5<"));
	}
}
