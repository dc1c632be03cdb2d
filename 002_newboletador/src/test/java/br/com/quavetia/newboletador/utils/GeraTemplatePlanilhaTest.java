/*
 * Generates the spreadsheet template twice in the same run and checks that each copy has one sheet
 * per tab with the right path and field name in every column. It then fills the second copy with
 * valid test data and converts it to XML. The field list comes from DadosPlanilhaUtil, and its
 * iteration order must match the order of the sheets and columns.
 */
package br.com.quavetia.newboletador.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.quavetia.newboletador.PlanilhaTeste;
import br.com.quavetia.newboletador.services.impl.BoletadorFacadeImpl;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeraTemplatePlanilhaTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void geraDoisTemplatesNaMesmaExecucaoEOPreenchidoConverte() throws Exception {
		List<IDadosPlanilha> campos = new ArrayList<>(DadosPlanilhaUtil.preencheMapTodasAbas().values());
		Workbook wb = null;
		// Two passes make sure a second template can be generated in the same run, not only the
		// first.
		for (int vez = 0; vez < 2; vez++) {
			File template = GeraTemplatePlanilha.geraTemplatePlanilha(pasta.getRoot().getPath());
			assertNotNull(template);
			assertTrue(template.getName().matches("template_boletador_\\d+\\.xlsx"));
			wb = WorkbookFactory.create(template);
			assertEquals(20, wb.getNumberOfSheets());
			int aba = -1;
			int coluna = 0;
			for (IDadosPlanilha campo : campos) {
				// A new tab name moves to the next sheet index and restarts at column 1 (column
				// B). For example, after the last BAL field, the first HEADER field must be sheet
				// 1.
				if (aba < 0 || !wb.getSheetName(aba).equals(campo.getAba())) {
					assertEquals(campo.getAba(), wb.getSheetName(++aba));
					coluna = 1;
				}
				Sheet sheet = wb.getSheetAt(aba);
				// Row 0 holds the field's path and row 3 its display name, in the same column.
				assertEquals(campo.getPath(), sheet.getRow(0).getCell(coluna).getStringCellValue());
				assertEquals(campo.getNomeCampo(), sheet.getRow(3).getCell(coluna++).getStringCellValue());
			}
			// The last sheet index reached is 19, so all 20 sheets were visited in order.
			assertEquals(19, aba);
		}

		// Preenchido como um usuário faria, o template converte.
		PlanilhaTeste.abaBAL(wb);
		PlanilhaTeste.abaHEADER(wb);
		PlanilhaTeste.abaCAIXA(wb);
		PlanilhaTeste.abaACOES(wb);
		File planilha = PlanilhaTeste.grava(wb, pasta.newFile("preenchido.xlsx"));
		// The progress callback does nothing; only the isValido result of the conversion is
		// checked.
		assertTrue(new BoletadorFacadeImpl().importXLStoXML(planilha, "1234-abcde-1a2b3c4d", pasta.getRoot().getPath(), v -> {
		}).isValido());
	}
}
