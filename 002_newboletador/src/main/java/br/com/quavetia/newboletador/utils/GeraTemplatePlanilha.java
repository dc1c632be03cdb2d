package br.com.quavetia.newboletador.utils;

import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.poi.ooxml.POIXMLProperties;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.IndexedColorMap;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A planilha template do Boletador possui basicamente o seguinte layout:
 * 
 * 1.1ª Linha -> path (fica oculta em condições normais) 2.2ª Linha -> Insere a imagem + uma mensagem de copyright 3.3ª Linha ->
 * Grupo 4.4ª Linha -> Título + nome do campo 5.5ª Linha -> Descrição do campo 6.6ª Linha -> Tipo de dado 7.7ª Linha -> Exemplo
 * 8.8ª Linha -> Linha de dados, e à esquerda, nome que será inserido na árvore (Tag XML ou Sheet)
 * 
 * Para o grupo, por exemplo, várias colunas contíguas na 3ª Linha são mescladas como o mesmo nome
 * 
 */
public class GeraTemplatePlanilha {

	private static final String SEM_GRUPO = "<SEM GRUPO>";

	private static final Logger log = LoggerFactory.getLogger(GeraTemplatePlanilha.class);

	public static File geraTemplatePlanilha(String diretorio) {
		// nanoTime in the name keeps repeated calls in the same directory from overwriting each
		// other's template.
		String nome = "template_boletador_" + System.nanoTime() + ".xlsx";
		String nomeCompleto = diretorio + File.separator + nome;
		File file = new File(nomeCompleto);

		log.info("Gerando o template da planilha: " + nomeCompleto);

		FileOutputStream out = null;
		XSSFWorkbook wb = null;
		try {
			out = new FileOutputStream(file);

			wb = createWorkbook();

			geraTemplatePlanilhaAux(out, wb);

		} catch (Throwable e) {
			log.error(e.getMessage(), e);
			file = null;
		} finally {
			// The workbook is closed before the stream; each close has its own try so a failure in
			// one does not stop the other.
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					log.error("Erro ao fechar a planilha.", e);
				}
				wb = null;
			}

			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					log.error("Erro ao fechar o arquivo.", e);
				}

				out = null;
			}

		}

		return file;

	}

	/**
	 * Forma um arquivo XLSX para gerar a planilha excel com as informações dinâmicas, lidas a partir das configurações dos campos.
	 * 
	 * @param out
	 * @param wb
	 * @throws IOException
	 */
	private static void geraTemplatePlanilhaAux(FileOutputStream out, XSSFWorkbook wb) throws IOException {

		Map<IAbaPathOrdem, IDadosPlanilha> mapDados = DadosPlanilhaUtil.preencheMapTodasAbas();
		Set<Entry<IAbaPathOrdem, IDadosPlanilha>> keys = mapDados.entrySet();

		// The picture is added to the workbook once and its index shared by every sheet's drawing.
		int indiceImageLogo = getIndiceImage(wb);

		CellStyle estiloCampos = getStyleCampos(wb);
		CellStyle estiloDados = getStyleDados(wb);
		CellStyle estiloFixo = getStyleFixo(wb);
		CellStyle estiloLogo = getStyleLogo(wb);
		CellStyle estiloPath = getStylePath(wb);
		CellStyle estiloPrimeiraColuna = getStylePrimeiraColuna(wb);
		CellStyle estiloExemploFundoUmbrella = getStyleExemploFundoUmbrella(wb);

		//
		// Para cada célula, contendo os dados vindos dos arquivos necessários para montar esta planilha, vai ser disponibilizado a
		// seguir
		// na imagem da planilha o caminho XML, o nome do campo, a descrição do mesmo, seu tipo, exemplos e também uma área de
		// 'dados' onde
		// o usuário vai inserir os dados modificados. E este "processo" deve ocorrer para cada aba da planilha.
		//
		XSSFSheet sAtual = null;
		XSSFRow linhaPath = null;
		XSSFRow linhaLogo = null;
		XSSFRow linhaGrupo = null;
		XSSFRow linhaNomeCampo = null;
		XSSFRow linhaDescricao = null;
		XSSFRow linhaTipo = null;
		XSSFRow linhaExemplo = null;
		XSSFRow linhaDados = null;

		//
		// Índice da coluna atual dentro da aba/sheet atual
		//
		int colunaAtual = -1;

		//
		// O mapa seguinte vai ser usado na hora de mesclar a linha do "logo", guardando a última coluna de cada aba.
		//
		Map<XSSFSheet, Integer> mapLinhas = new HashMap<XSSFSheet, Integer>(30);

		//
		// O mapa seguinte irá crescer de acordo com o número de aba e de grupos, aba por aba
		//
		Map<GrupoTO, Integer[]> mapGrupos = new HashMap<GrupoTO, Integer[]>(200);

		//
		// O laço pode ser entendido como a definição de colunas em uma mesma linha e planilha
		//
		for (Entry<IAbaPathOrdem, IDadosPlanilha> key : keys) {
			IAbaPathOrdem abaPathOrdem = key.getKey();

			String aba = abaPathOrdem.getAba();

			//
			// Cria a primeira coluna com os nomes dos blocos de dados que estarão abaixo
			//
			if (sAtual == null || !aba.equals(sAtual.getSheetName())) {
				// Column 0 of each sheet holds the row labels; data fields start at column 1.
				colunaAtual = 0;

				//
				// Para cada 'aba', vai vir a informação a seguir
				//
				sAtual = wb.createSheet(aba);
				// Column widths are in units of 1/256 of a character, so 10000 is about 39
				// characters and 16000 about 62.
				sAtual.setColumnWidth(colunaAtual, 10000);

				linhaPath = sAtual.createRow(0);
				linhaLogo = sAtual.createRow(1);
				linhaGrupo = sAtual.createRow(2);
				linhaNomeCampo = sAtual.createRow(3);
				linhaDescricao = sAtual.createRow(4);
				linhaTipo = sAtual.createRow(5);
				linhaExemplo = sAtual.createRow(6);
				linhaDados = sAtual.createRow(7);

				// Path
				Cell celPath = linhaPath.createCell(colunaAtual);
				celPath.setCellStyle(estiloPrimeiraColuna);
				celPath.setCellValue("Campo XML");

				// Logo
				Cell celLogo = linhaLogo.createCell(colunaAtual);
				celLogo.setCellStyle(estiloLogo);
				celLogo.setCellValue("* planilha criada e cedida pela Entidade Exemplo");
				// Row heights here are in twips (1/20 point), so 1500 is 75 points, enough room
				// for the logo above the text at the bottom.
				linhaLogo.setHeight((short) 1500);

				// Anchored at row 1, column 0; resize then sets the picture to its own size from
				// that corner, so the end cell set in the anchor does not limit it.
				insereLogoCelula(wb, sAtual, indiceImageLogo);

				// Grupo
				Cell celGrupo = linhaGrupo.createCell(colunaAtual);
				celGrupo.setCellStyle(estiloPrimeiraColuna);
				celGrupo.setCellValue("Grupo");

				// Nome do Campo / Atributo
				Cell celNomeCampo = linhaNomeCampo.createCell(colunaAtual);
				celNomeCampo.setCellStyle(estiloPrimeiraColuna);
				celNomeCampo.setCellValue("Nome do Campo");
				linhaNomeCampo.setHeight((short) 600);

				// Descrição
				Cell celDescricao = linhaDescricao.createCell(colunaAtual);
				celDescricao.setCellStyle(estiloPrimeiraColuna);
				celDescricao.setCellValue("Descrição");
				linhaDescricao.setHeight((short) 2000);

				// Tipo
				Cell celTipo = linhaTipo.createCell(colunaAtual);
				celTipo.setCellStyle(estiloPrimeiraColuna);
				celTipo.setCellValue("Tipo");

				// Exemplos
				Cell celExemplo = linhaExemplo.createCell(colunaAtual);
				celExemplo.setCellStyle(estiloPrimeiraColuna);
				celExemplo.setCellValue("Exemplo");

				// Dados
				Cell celDados = linhaDados.createCell(colunaAtual);
				celDados.setCellStyle(estiloPrimeiraColuna);
				celDados.setCellValue("Dados");

				colunaAtual++;
			}

			IDadosPlanilha dados = key.getValue();
			sAtual.setColumnWidth(colunaAtual, 16000);

			// Path
			Cell celPath = linhaPath.createCell(colunaAtual);
			celPath.setCellStyle(estiloPath);
			celPath.setCellValue(dados.getAbaPathOrdem().getPath());

			// Grupo
			String grupo = dados.getGrupo();
			Cell celGrupo = linhaGrupo.createCell(colunaAtual);
			celGrupo.setCellStyle(estiloPrimeiraColuna);
			// Fields marked as having no group leave the group cell empty and are never merged.
			if (!SEM_GRUPO.equals(grupo)) {
				celGrupo.setCellValue(grupo);
				addGrupo(mapGrupos, sAtual, grupo, colunaAtual);
			}

			CellStyle styleNomeCampo;
			CellStyle styleDescricao;
			CellStyle styleTipo;
			CellStyle styleExemplo;

			// Boolean.TRUE.equals treats a null flag as false.
			if (Boolean.TRUE.equals(dados.getFixo())) {
				styleNomeCampo = estiloFixo;
				styleDescricao = estiloFixo;
				styleTipo = estiloFixo;
				styleExemplo = estiloFixo;
			} else {
				styleNomeCampo = estiloPrimeiraColuna;
				styleDescricao = estiloCampos;
				styleTipo = estiloCampos;
				styleExemplo = estiloCampos;
			}

			// This is checked after the fixed-value choice, so the example cell uses this colour
			// even for fixed fields.
			if (Boolean.TRUE.equals(dados.getObrigatorioFundoUmbrella())) {
				styleExemplo = estiloExemploFundoUmbrella;
			}

			// Nome do Campo recebe outro estilo pois pode ser o estilo de valor fixo
			Cell celNomeCampo = linhaNomeCampo.createCell(colunaAtual);
			celNomeCampo.setCellStyle(styleNomeCampo);
			celNomeCampo.setCellValue(dados.getNomeCampo());

			// Descrição
			Cell celDescricao = linhaDescricao.createCell(colunaAtual);
			celDescricao.setCellStyle(styleDescricao);
			celDescricao.setCellValue(dados.getDescricao());

			// Tipo
			Cell celTipo = linhaTipo.createCell(colunaAtual);
			celTipo.setCellStyle(styleTipo);
			celTipo.setCellValue(dados.getTipo());

			// Exemplos
			Cell celExemplo = linhaExemplo.createCell(colunaAtual);
			celExemplo.setCellStyle(styleExemplo);
			celExemplo.setCellValue(dados.getExemplo());

			// Dados
			Cell celDados = linhaDados.createCell(colunaAtual);
			celDados.setCellStyle(estiloDados);

			//
			// Ao final de cada coluna, guarda a última coluna da aba
			//
			mapLinhas.put(sAtual, colunaAtual);

			colunaAtual++;
		}

		//
		// Para cada aba, mescla as células da linha do logo e oculta a linha de path
		//
		Set<Entry<XSSFSheet, Integer>> entradasLinhaLogo = mapLinhas.entrySet();
		for (Entry<XSSFSheet, Integer> entrada : entradasLinhaLogo) {
			XSSFSheet sheet = entrada.getKey();
			Integer colunas = entrada.getValue();
			sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, colunas));
			// The style is applied to cell 0 again after the merge because the merged region shows
			// the format of its top-left cell.
			sheet.getRow(1).getCell(0).setCellStyle(estiloLogo);

			//
			// Oculta a linha de path
			//
			sheet.getRow(0).setZeroHeight(true);
		}

		Set<Entry<GrupoTO, Integer[]>> entradasLinhaGrupo = mapGrupos.entrySet();

		//
		// Percorre as linhas de grupo, para preparar as fusões de células
		//
		for (Entry<GrupoTO, Integer[]> entrada : entradasLinhaGrupo) {
			Integer[] intervalo = entrada.getValue();

			// Only groups spanning two or more columns are merged; a one-column group has start
			// equal to end, and POI rejects a merged region of a single cell.
			if (intervalo[0] < intervalo[1]) {
				GrupoTO grupoTO = entrada.getKey();
				XSSFSheet sheet = grupoTO.getPlanilha();

				// A group whose columns are not contiguous on the same sheet, for example columns
				// 2 and 5 with a different group in between, gives an interval that overlaps
				// another group's merge; POI then throws, and the group and interval are logged
				// before rethrowing.
				try {
					sheet.addMergedRegion(new CellRangeAddress(2, 2, intervalo[0], intervalo[1]));
				} catch (Exception e) {
					log.error("Erro no grupo: " + grupoTO + " - Intervalo: [" + intervalo[0] + "," + intervalo[1] + "]");
					throw e;
				}
			}
		}

		// Writing happens only after all merges, since merges added after write would not appear
		// in the file.
		wb.write(out);
	}

	private static void insereLogoCelula(Workbook wb, XSSFSheet sheet, int pictureId) {
		Drawing drawing = sheet.createDrawingPatriarch();
		XSSFClientAnchor my_anchor = new XSSFClientAnchor();
		// set top-left corner for the image
		my_anchor.setCol1(0);
		my_anchor.setRow1(1);
		// set right-bottom corner for the image
		my_anchor.setCol2(0);
		my_anchor.setRow2(1);

		Picture my_picture = drawing.createPicture(my_anchor, pictureId);

		my_picture.resize();
	}

	/**
	 * Obtém o identificador desta imagem dentro do objeto Workbook
	 * 
	 * @param wb
	 * @return
	 * @throws IOException
	 */
	private static int getIndiceImage(Workbook wb) throws IOException {

		InputStream inputStream = null;

		try {
			inputStream = getImagem("/images/logo_planilha_boletador.png");

			// Retries without the leading slash because ClassLoader resource names are given
			// without one; the first attempt may find nothing.
			if (inputStream == null) {
				inputStream = getImagem("images/logo_planilha_boletador.png");
			}

			// If neither path finds the image, inputStream is still null here and reading it
			// fails, which aborts the whole template.
			byte[] bytes = IOUtils.toByteArray(inputStream);
			int pictureIdx = wb.addPicture(bytes, Workbook.PICTURE_TYPE_PNG);

			return pictureIdx;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					log.error("Erro ao fechar o input da figura.", e);
				}
			}
		}
	}

	/**
	 * Carrega a imagem do classpath pelo caminho informado; retorna null se não conseguir
	 * 
	 * @param path
	 * @return
	 */
	private static InputStream getImagem(String path) {

		InputStream input = null;

		try {
			// Reads through the system class loader, so the image must be on the application
			// classpath.
			input = ClassLoader.getSystemResourceAsStream(path);
		} catch (Exception e) {
			log.info("Erro ao buscar imagem, tentando sem a barra.", e);
		}

		return input;
	}

	/**
	 * Obtém o estilo para a linha do logo
	 * 
	 * @param wb
	 * @return
	 */
	private static CellStyle getStyleLogo(XSSFWorkbook wb) {
		Font f = wb.createFont();
		f.setBold(false);
		f.setFontHeightInPoints((short) 9);
		f.setFontName("Calibri");

		CellStyle cs = wb.createCellStyle();
		cs.setBorderBottom(BorderStyle.THIN);
		cs.setBorderLeft(BorderStyle.THIN);
		cs.setBorderRight(BorderStyle.THIN);
		cs.setBorderTop(BorderStyle.THIN);
		cs.setAlignment(HorizontalAlignment.LEFT);
		cs.setVerticalAlignment(VerticalAlignment.BOTTOM);
		cs.setFont(f);

		return cs;
	}

	/**
	 * Obtém o estilo para a coluna inicial da planilha
	 * 
	 * @param wb
	 * @return
	 */
	private static CellStyle getStylePrimeiraColuna(XSSFWorkbook wb) {
		return getStyleAux(wb, 196, 215, 155);
	}

	/**
	 * Obtém o estilo (azul claro) para o exemplo dos campos obrigatórios para fundo umbrella.
	 *
	 * @param wb
	 * @return
	 */
	private static CellStyle getStyleExemploFundoUmbrella(XSSFWorkbook wb) {
		return getStyleAux(wb, 0, 176, 240);
	}

	/**
	 * Método para criar o estilo base para o preenchimento de uma célula.
	 * 
	 * @param wb
	 * @param red
	 * @param green
	 * @param blue
	 * @return
	 */
	private static CellStyle getStyleAux(XSSFWorkbook wb, int red, int green, int blue) {
		// The workbook's indexed colour map is needed to build an XSSFColor from RGB values.
		IndexedColorMap colorMap = wb.getStylesSource().getIndexedColors();

		XSSFColor cor = new XSSFColor(new Color(red, green, blue), colorMap);

		XSSFCellStyle cs = wb.createCellStyle();

		Font f = wb.createFont();
		f.setBold(true);
		f.setFontHeightInPoints((short) 11);
		f.setFontName("Calibri");

		cs.setBorderBottom(BorderStyle.THIN);
		cs.setBorderLeft(BorderStyle.THIN);
		cs.setBorderRight(BorderStyle.THIN);
		cs.setBorderTop(BorderStyle.THIN);

		cs.setVerticalAlignment(VerticalAlignment.CENTER);
		cs.setAlignment(HorizontalAlignment.CENTER);

		cs.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cs.setFillForegroundColor(cor);

		cs.setFont(f);

		// Wrap text lets long descriptions fit within the fixed column width and the taller
		// description row.
		cs.setWrapText(true);

		return cs;
	}

	/**
	 * Obtém o estilo que sinaliza ao usuário que este preenchimento possui um valor fixo
	 * 
	 * @param wb
	 * @return
	 */
	private static CellStyle getStyleFixo(XSSFWorkbook wb) {
		return getStyleAux(wb, 255, 192, 0);
	}

	/**
	 * Obtém o estilo para o preenchimento dos campos gerais
	 * 
	 * @param wb
	 * @return
	 */
	private static CellStyle getStyleCampos(XSSFWorkbook wb) {
		return getStyleAux(wb, 216, 228, 188);
	}

	/**
	 * Obtém o estilo para o preenchimento dos dados, na última linha
	 * 
	 * @param wb
	 * @return
	 */
	private static CellStyle getStyleDados(XSSFWorkbook wb) {
		CellStyle cs = wb.createCellStyle();

		cs.setBorderBottom(BorderStyle.THIN);
		cs.setBorderLeft(BorderStyle.THIN);
		cs.setBorderRight(BorderStyle.THIN);
		cs.setBorderTop(BorderStyle.THIN);

		cs.setAlignment(HorizontalAlignment.CENTER);
		cs.setVerticalAlignment(VerticalAlignment.CENTER);

		return cs;
	}

	/**
	 * Obtém o estilo para o path do campo
	 * 
	 * @param wb
	 * @return
	 */
	private static CellStyle getStylePath(XSSFWorkbook wb) {
		CellStyle cs = wb.createCellStyle();

		cs.setBorderBottom(BorderStyle.THIN);
		cs.setBorderLeft(BorderStyle.THIN);
		cs.setBorderRight(BorderStyle.THIN);
		cs.setBorderTop(BorderStyle.THIN);

		cs.setAlignment(HorizontalAlignment.LEFT);
		cs.setVerticalAlignment(VerticalAlignment.TOP);

		return cs;
	}

	/**
	 * Adiciona um grupo a ser mesclado futuramente
	 * 
	 * @param map
	 * @param sheet
	 * @param grupo
	 * @param contagem
	 */
	private static void addGrupo(Map<GrupoTO, Integer[]> map, XSSFSheet sheet, String grupo, Integer contagem) {
		GrupoTO aux = new GrupoTO();
		aux.setAba(sheet.getSheetName());
		aux.setGrupo(grupo);
		aux.setPlanilha(sheet);

		// GrupoTO equality uses only sheet name and group name, so a fresh key built here finds
		// the entry created by an earlier column of the same group on the same sheet.
		if (!map.containsKey(aux)) {
			Integer intervalo[] = new Integer[2]; // 2 posições, início e término

			intervalo[0] = contagem; // inicio

			map.put(aux, intervalo);
		}

		// final
		Integer intervalo[] = map.get(aux);
		intervalo[1] = contagem;
	}

	/**
	 * Cria um objeto XSSFWorkbook, preparando algumas propriedades para ser usada futuramente.
	 * 
	 * @return
	 */
	private static XSSFWorkbook createWorkbook() {
		// Create a new empty workbook
		XSSFWorkbook wb = new XSSFWorkbook();

		// Workbook related properties (metadata)
		POIXMLProperties props = wb.getProperties();

		// Core related properties
		POIXMLProperties.CoreProperties coreProp = props.getCoreProperties();
		coreProp.setCreator("Validador/Boletador");
		coreProp.setDescription("Planilha Boletador para preenchimento e geração de xml - " + Calendar.getInstance().getTime());
		coreProp.setCategory("Financeiro");
		coreProp.setTitle("Planilha para preenchimento de dados para gerar XML");
		coreProp.setSubjectProperty("Planilha Boletador");
		coreProp.setKeywords("Planilha,Boletador,XML,Fundo,Ativo,Financeiro,Capitais");
		// The revision is the current time in milliseconds, so every generated file gets a
		// different revision.
		coreProp.setRevision(String.valueOf(Calendar.getInstance().getTimeInMillis()));
		coreProp.setIdentifier("Boletador");

		// Custom properties
		POIXMLProperties.CustomProperties custProp = props.getCustomProperties();
		// The author is the operating system user running the generator.
		custProp.addProperty("Author", System.getProperty("user.name"));
		custProp.addProperty("Year", Calendar.getInstance().get(Calendar.YEAR));
		custProp.addProperty("Published", true);

		return wb;
	}

	/**
	 * Chave que identifica um grupo dentro de uma aba.
	 */
	private static class GrupoTO {
		private XSSFSheet planilha;

		private String aba;

		private String grupo;

		public XSSFSheet getPlanilha() {
			return planilha;
		}

		public void setPlanilha(XSSFSheet planilha) {
			this.planilha = planilha;
		}

		public String getAba() {
			return aba;
		}

		public void setAba(String aba) {
			this.aba = aba;
		}

		public String getGrupo() {
			return grupo;
		}

		public void setGrupo(String grupo) {
			this.grupo = grupo;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((aba == null) ? 0 : aba.hashCode());
			result = prime * result + ((grupo == null) ? 0 : grupo.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}

			if (obj == null) {
				return false;
			}

			if (getClass() != obj.getClass()) {
				return false;
			}

			GrupoTO other = (GrupoTO) obj;

			if (aba == null) {
				if (other.aba != null) {
					return false;
				}
			} else if (!aba.equals(other.aba)) {
				return false;
			}

			if (grupo == null) {
				if (other.grupo != null) {
					return false;
				}
			} else if (!grupo.equals(other.grupo)) {
				return false;
			}

			return true;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder(300);
			builder.append("GrupoTO [aba=");
			builder.append(aba);
			builder.append(", grupo=");
			builder.append(grupo);
			builder.append("]");
			return builder.toString();
		}

	}
}
