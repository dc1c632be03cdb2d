/*
 * Opens Excel workbooks from disk and checks their sheet protection, or reads a file's header to
 * tell which POI workbook model should read it. fileType works on its own: it returns a TYPE that
 * can be used to choose between validarArquivoExcelBloqueado for XSSF files and
 * validarArquivoExcelBloqueado2003 for HSSF files. The public methods each open and close their
 * own FileInputStream. The validators return the loaded workbook, still open, or null when a sheet
 * breaks their protection rule.
 */
package br.com.quavetia.newboletador.parser.excel;

import br.com.quavetia.newboletador.commons.ExcelProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArquivoExcel {

	/**
	 * Variavel de log
	 */
	private final static Logger log = LoggerFactory.getLogger(ArquivoExcel.class);
	
	
	/**
	 * Source of the sheet password; it is created only in the constructor, which is why the XSSF
	 * validator is an instance method while the others are static.
	 */
	private ExcelProperties excelProperties;

	public ArquivoExcel() {
		this.excelProperties = new ExcelProperties();
	}

	public XSSFWorkbook validarArquivoExcelBloqueado(File nmArquivo) throws Exception {
		InputStream inp = null;
		try {
			inp = new FileInputStream(nmArquivo);

			// WorkbookFactory yields an HSSFWorkbook for a legacy .xls file, and this cast would
			// reject it with a ClassCastException, so only .xlsx files belong here.
			XSSFWorkbook workbook = (XSSFWorkbook) WorkbookFactory.create(inp);

			log.info("Iniciando rotina de validacao do Arquivo fisico.");

			String senha = excelProperties.getValor(ExcelProperties.Propriedade.SENHA.getChave());

			int qtdeSheet = workbook.getNumberOfSheets();

			// Efetua a validacao do arquivo. ou seja, verifica se as planilhas
			// possuem Bloqueio
			log.info("Validando se o arquivo consta Bloqueio");

			// Unprotected sheets pass, and a protected sheet must accept the configured password;
			// one mismatch rejects the whole file. For example, with three sheets where only the
			// second is protected under another password, the workbook is closed and null
			// returned.
			for (int i = 0; i < qtdeSheet; i++) {
				workbook.getSheetAt(i).getSheetName();
				if (workbook.getSheetAt(i).getProtect()) {
					if (!workbook.getSheetAt(i).validateSheetPassword(senha)) {
						log.error("Planilha com a senha de Bloqueio inválida, recusando o processo do arquivo. Planilha={}",
								workbook.getSheetAt(i).getSheetName());
						// The caller receives null and cannot close this workbook, so it is closed
						// here.
						workbook.close();
						return null;
					}
				}
			}

			log.info("Finalizando rotina de validação do Arquivo fisico.");

			return workbook;
		} finally {
			if (inp != null) {
				try {
					inp.close();
				} catch (Exception e) {
					log.error("Erro ao fechar o arquivo.", e.getMessage(), e);
				}
			}
		}

	}

	/**
	 * This applies the opposite rule to the XSSF validator: every sheet must be protected, and the
	 * password itself is never checked.
	 */
	public static HSSFWorkbook validarArquivoExcelBloqueado2003(File nmArquivo) throws Exception {
		InputStream inp = null;
		try {
			inp = new FileInputStream(nmArquivo);
			HSSFWorkbook hs = (HSSFWorkbook) WorkbookFactory.create(inp);

			log.info("Validando se o arquivo consta Bloqueio - anteriores a 2003");

			int qtdeSheet = hs.getNumberOfSheets();

			for (int i = 0; i < qtdeSheet; i++) {
				if (!hs.getSheetAt(i).getProtect()) {
					String nomePlanilha = hs.getSheetAt(i).getSheetName();
					log.error("Planilha sem Bloqueio da ANBIMA, recusando o processo do arquivo. Planilha={}",
							nomePlanilha);
					return null;
				}
			}

			return hs;
		} finally {
			if (inp != null) {
				try {
					inp.close();
				} catch (Exception e) {
					log.error("Erro ao fechar o input.", e.getMessage(), e);
				}
			}
		}

	}

	/**
	 * Returns INVALID only when opening or reading raises IOException; other exceptions from POI
	 * propagate to the caller.
	 */
	public static TYPE fileType(File file) {
		TYPE retorno = TYPE.INVALID;
		InputStream inp = null;

		try {
			inp = new FileInputStream(file);

			// FileInputStream does not support mark/reset, so regular files take this branch; the
			// first stream is closed in finally and a second one is opened.
			if (!inp.markSupported()) {
				return getNotMarkSupportFileType(file);
			}

			retorno = getType(inp);

		} catch (IOException e) {
			log.warn("Arquivo Invalido.", e.getMessage(), e);
		} finally {
			if (inp != null) {
				try {
					inp.close();
				} catch (Exception e) {
					log.error("Erro ao fechar o input.", e.getMessage(), e);
				}
			}
		}

		return retorno;
	}

	private static TYPE getNotMarkSupportFileType(File file) throws IOException {
		InputStream inp = null;
		try {
			// The 8-byte pushback buffer matches the length of the OLE2 header signature that
			// FileMagic inspects.
			inp = new PushbackInputStream(new FileInputStream(file), 8);

			return getType(inp);
		} finally {
			if (inp != null) {
				try {
					inp.close();
				} catch (Exception e) {
					log.error("Erro ao fechar o input.", e.getMessage(), e);
				}
			}
		}
	}

	private static TYPE getType(InputStream inp) throws IOException {
		// The prepared stream lets FileMagic peek at the header and rewind, so POIFSFileSystem
		// still reads from byte zero.
		InputStream inAux = FileMagic.prepareToCheckMagic(inp);

		if (FileMagic.valueOf(inAux) == FileMagic.OLE2) {
			POIFSFileSystem fs = new POIFSFileSystem(inAux);
			return fileType(fs);
		}

		// Any signature other than OLE2 yields XSSF_WORKBOOK; the content is not checked further.
		return TYPE.XSSF_WORKBOOK;
	}

	private static TYPE fileType(POIFSFileSystem fs) {
		DirectoryNode root = fs.getRoot();
		// A password-encrypted .xlsx is stored inside an OLE2 container holding an
		// EncryptedPackage stream, so it counts as XSSF despite its OLE2 header. Every other OLE2
		// file is treated as a legacy .xls.
		if (root.hasEntry("EncryptedPackage")) {
			return TYPE.XSSF_WORKBOOK;
		}

		return TYPE.HSSF_WORKBOOK;
	}

	public enum TYPE {
		HSSF_WORKBOOK, XSSF_WORKBOOK, INVALID;
	}

}
