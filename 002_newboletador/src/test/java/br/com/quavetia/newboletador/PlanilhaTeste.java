package br.com.quavetia.newboletador;

import br.com.quavetia.newboletador.fabricas.DadosPathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Monta planilhas de teste no leiaute do template (linha 1 com os paths, de DadosPathUtil, linha 4
 * com "NNN - titulo" e os dados a partir da linha 8, todos como texto) ou preenche um template.
 */
public final class PlanilhaTeste {

	public static final String CNPJ_FUNDO = "12345678000195";

	private PlanilhaTeste() {
	}

	/**
	 * @param ordens os NNN das colunas, a partir da coluna B
	 * @param linhas os valores de cada linha de dados; null deixa a célula vazia
	 */
	public static Sheet aba(Workbook wb, String aba, String[] ordens, String[]... linhas) {
		// A sheet that already exists, from a template or an earlier call, keeps its header rows,
		// and only new sheets get paths and titles.
		Sheet sheet = wb.getSheet(aba);
		if (sheet == null) {
			sheet = wb.createSheet(aba);
			Row paths = sheet.createRow(0);
			Row titulos = sheet.createRow(3);
			for (int c = 0; c < ordens.length; c++) {
				// The NNN is parsed as an integer, so "007" looks up the key "aba:7".
				paths.createCell(c + 1).setCellValue(DadosPathUtil.getPathsByAbaOrdem().get(aba + ":" + Integer.parseInt(ordens[c])));
				titulos.createCell(c + 1).setCellValue(ordens[c] + " - Campo");
			}
		}
		// As colunas são achadas pelo NNN da linha 4, como no template.
		Row titulos = sheet.getRow(3);
		for (int l = 0; l < linhas.length; l++) {
			// Existing rows are reused, so filling a template keeps its other cells.
			Row row = sheet.getRow(7 + l) != null ? sheet.getRow(7 + l) : sheet.createRow(7 + l);
			for (int c = 1; c < titulos.getLastCellNum(); c++) {
				// Each title's first three characters give its NNN, so a missing, non-text or
				// shorter title in row 4 throws here.
				int i = Arrays.asList(ordens).indexOf(titulos.getCell(c).getStringCellValue().substring(0, 3));
				// Columns whose NNN is not in ordens, and null values, leave the cell as it was.
				if (i >= 0 && linhas[l][i] != null) {
					row.createCell(c).setCellValue(linhas[l][i]);
				}
			}
		}
		return sheet;
	}

	public static void abaBAL(Workbook wb) {
		aba(wb, "BAL", new String[] {"001", "002", "003", "004", "005", "006", "007", "008"},
				new String[] {"Instituição Informante", "33333333000191", "CNPJ", "PREVIC", "BR", "semt.003.001.04",
						"ARQUIVO DE POSICAO 5.00", "msgEnviar0001"});
	}

	/**
	 * @param pares pares NNN, valor que trocam o valor de uma coluna ou acrescentam a coluna
	 */
	public static void abaHEADER(Workbook wb, String... pares) {
		List<String> ordens = new ArrayList<>(Arrays.asList("001", "002", "003", "004", "005", "006", "007", "008",
				"009", "010", "011", "012", "013", "014", "015", "016", "017", "018", "019", "020", "021", "022", "023",
				"024", "041", "043", "044", "045", "046", "047", "048", "049", "050", "051", "052", "053", "054"));
		List<String> valores = new ArrayList<>(Arrays.asList("1", "True", "1", "Posicao", "20/08/2019", "ADHO", "COMP",
				"TRAD", "True", "True", "False", CNPJ_FUNDO, "Receita Federal do Brasil", "CNPJ", "33333333000191",
				"Receita Federal do Brasil", "CNPJ", "33333333000191", "CNPJ", "Receita Federal do Brasil",
				"Banco XYZ S.A.", "BRFUNDCTF002", CNPJ_FUNDO, "CNPJ", "Fundo de teste", "LONG", "300", "NAVL", "BRL",
				"10", "PARV", "BRL", "3000", "True", "BRL", "3000", "True"));
		// pares must have even length, because an odd count throws on pares[i + 1].
		for (int i = 0; i < pares.length; i += 2) {
			// A known NNN replaces the default value, and a new NNN is appended as an extra
			// column.
			if (ordens.contains(pares[i])) {
				valores.set(ordens.indexOf(pares[i]), pares[i + 1]);
			} else {
				ordens.add(pares[i]);
				valores.add(pares[i + 1]);
			}
		}
		aba(wb, "HEADER", ordens.toArray(new String[0]), valores.toArray(new String[0]));
	}

	public static void abaCAIXA(Workbook wb) {
		aba(wb, "CAIXA",
				new String[] {"001", "002", "003", "004", "006", "007", "008", "009", "010", "011", "012", "013", "014",
						"015", "016", "017", "018", "019", "020", "021", "022"},
				new String[] {"33333333000191", "CNPJ", "Receita Federal do Brasil", "Banco XYZ S.A.", "BRZYTZ",
						"Instituição Financeira", "CASH", "TABELA NIVEL 1", "D", "ANBIMA", "Tipo de Conta", "BRL", "LONG",
						"1", "MRKT", "BRL", "1000", "PARV", "BRL", "1000", "True"});
	}

	/** Duas ações: 100 x 10 e 200 x 5. */
	public static void abaACOES(Workbook wb) {
		String[] ordens = {"001", "002", "003", "004", "006", "007", "008", "009", "010", "011", "012", "014", "015", "016", "017",
				"018", "019", "020", "021", "022", "023", "024", "025"};
		aba(wb, "ACOES", ordens,
				new String[] {"33333333000191", "CNPJ", "Receita Federal do Brasil", "Banco XYZ S.A.", "BRTSTEACNOR9",
						"22222222000191", "CNPJ", "EQUI", "TABELA NIVEL 1", "BVMF", "EXCH", "ORDN", "ESVUFR", "BRL", "LONG", "100",
						"MRKT", "BRL", "10", "PARV", "BRL", "1000", "True"},
				new String[] {"33333333000191", "CNPJ", "Receita Federal do Brasil", "Banco XYZ S.A.", "BRTSTBACNOR5",
						"11111111000191", "CNPJ", "EQUI", "TABELA NIVEL 1", "BVMF", "EXCH", "ORDN", "ESVUFR", "BRL", "LONG", "200",
						"MRKT", "BRL", "5", "PARV", "BRL", "1000", "True"});
	}

	/** BAL, HEADER (com os pares de abaHEADER), CAIXA e ACOES com duas linhas. */
	public static Workbook planilhaValida(String... paresHEADER) {
		// Sheets are created in the order BAL, HEADER, CAIXA, ACOES.
		return planilhaValida(new XSSFWorkbook(), paresHEADER);
	}

	/** As mesmas abas em wb, que pode ser um .xls (HSSFWorkbook). */
	public static Workbook planilhaValida(Workbook wb, String... paresHEADER) {
		abaBAL(wb);
		abaHEADER(wb, paresHEADER);
		abaCAIXA(wb);
		abaACOES(wb);
		return wb;
	}

	/**
	 * The stream is closed even when write fails, but the workbook itself is not closed.
	 */
	public static File grava(Workbook wb, File arquivo) throws IOException {
		try (OutputStream out = new FileOutputStream(arquivo)) {
			wb.write(out);
		}
		return arquivo;
	}
}
