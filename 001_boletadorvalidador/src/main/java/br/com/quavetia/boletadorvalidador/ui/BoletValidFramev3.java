/*
 * Swing desktop window with two tabs: one turns a chosen Excel spreadsheet into an XML file
 * through the boletador facade and can write a blank template spreadsheet, the other validates one
 * or more XML files and writes a text report when errors are found. The constructor starts a
 * Spring annotation context before building the layout, and that context is handed to every
 * Validator. Slow work runs in SwingWorkers started from button handlers. The fields plan,
 * xmlValidado and textFieldDiretorio carry folders from one action to the next: they seed the
 * starting directory of later file choosers and link XML generation to validation.
 */
package br.com.quavetia.boletadorvalidador.ui;

import br.com.quavetia.boletadorvalidador.reports.ValidatorErrorsHandler;
import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.RespostaValidacao;
import br.com.quavetia.boletadorvalidador.utils.di.ISINCNPJRegraFacade;
import br.com.quavetia.boletadorvalidador.validators.Validator;
import br.com.quavetia.boletadorvalidador.validators.ValidatorException;
import br.com.quavetia.newboletador.parser.FileParser;
import br.com.quavetia.newboletador.services.BoletadorFacade;
import br.com.quavetia.newboletador.services.impl.BoletadorFacadeImpl;
import br.com.quavetia.newboletador.utils.GeraTemplatePlanilha;
import br.com.quavetia.newboletador.utils.commons.BoletadorResultado;
import br.com.quavetia.newboletador.utils.commons.INotificacaoProgresso;

import com.google.common.collect.Maps;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;

/**
 * Main frame; holds all widgets plus the shared folder state that lets one action reuse the folder
 * of the previous one.
 */
public class BoletValidFramev3 extends JFrame {

	private static final long serialVersionUID = 7727566863582267502L;

	private static final Logger log = LoggerFactory.getLogger(BoletValidFramev3.class);

	/**
	 * Read once when the class loads; shown in the startup log banner and, from the constructor,
	 * in the version label.
	 */
	private static final String VERSAO = Config.getString("app_versao");

	static {
		// Static initializers run in textual order, so VERSAO above is already set here; moving
		// its declaration below this block would log null in the banner.
		StringBuilder buff = new StringBuilder(200);
		buff.append("\n************************************************************************");
		buff.append("\n*******************   Início do Boletador_Validador   ******************");
		buff.append("\n*******************   Versão " + VERSAO + "     *********************************");
		buff.append("\n************************************************************************");
		log.info(buff.toString());
	}

	/**
	 * Created once in configSpring and passed to each Validator so validation code can reach
	 * Spring beans.
	 */
	private AbstractApplicationContext context;

	private JPanel abaBoletador;

	private JPanel abaValidador;

	private JButton adicionarPlanilhaXLSButton;

	private JButton buttonValidarXML;

	private JButton gerarTemplatePlanilha;

	private JPanel boletValidPanel;

	private JLabel lblBanner;

	private JPanel panelBoletador;

	private JLabel lblVersion;

	private JTabbedPane painelAbas;

	private JPanel pnlHeader;

	private ButtonGroup radioGroupValidarOpcoes;

	private JRadioButton radioButtonANBIMA;

	private JRadioButton radioButtonQUAVETIA;

	private JTextField textFieldDiretorio;

	/**
	 * Parent folder of the first XML chosen for validation, set by setDiretorio; it is the
	 * starting folder and the base for the suggested name of the error report.
	 */
	private File xmlValidado;

	/**
	 * Last spreadsheet generated or selected; its parent folder is where the spreadsheet and
	 * output choosers open, and it is reset to null when template generation fails.
	 */
	private File plan = null;

	/**
	 * Creates new form BoletValidFrame
	 */
	public BoletValidFramev3() {

		// configSpring must run before initComponents, and the version text is set last because
		// lblVersion only exists after initComponents and is first given a placeholder there.
		xmlValidado = null;
		configSpring();
		initComponents();
		lblVersion.setText("app versão: " + VERSAO);
	}

	private void configSpring() {
		// The scan base is the package of the facade class, so components in that package and its
		// subpackages are registered.
		String pacote = ISINCNPJRegraFacade.class.getPackage().getName();
		context = new AnnotationConfigApplicationContext(pacote);
	}

	/**
	 * main method
	 *
	 * @param args
	 */

	public static void main(String args[]) {
		/* Set the Windows look and feel */

		try {
			// Uses the look and feel named "Windows" when installed; otherwise the default stays
			// in place, and a failure to switch is only logged.
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				if ("Windows".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

		/* Create and display the form */

		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				// The frame, including the Spring context, is built on the event dispatch thread
				// as Swing requires.
				new BoletValidFramev3().setVisible(true);
			}
		});
	}

	@Override
	public List<Image> getIconImages() {
		// Builds a new one-element list on each call, loading the tick icon from the classpath;
		// initComponents hands it to setIconImages.
		List<Image> imageList = new ArrayList<>();
		imageList.add(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/1358907287_tick.png")));
		return imageList;
	}

	/**
	 * Asks for a folder on the event thread, then in a worker writes the template spreadsheet
	 * there, reports its name and opens it with the desktop's default program; any exception is
	 * logged and clears plan.
	 */
	private void gerarTemplatePlanilhaActionPerformed(ActionEvent evt) {

		// Constroi a mensagem de informacao
		StringBuilder mensagem = new StringBuilder(500);
		mensagem.append("\n#####################################################");
		mensagem.append("\n######## Botão Gerar Planilha Modelo");
		mensagem.append("acionado #####");
		mensagem.append("\n#####################################################");
		// Loga a mensagem
		log.info(mensagem.toString());

		final JFileChooser dialogSelecionaPlanilha = new JFileChooser();
		dialogSelecionaPlanilha.setDialogTitle("Selecione o diretório para salvar a planilha modelo");
		dialogSelecionaPlanilha.setApproveButtonText("Gerar Planilha Modelo");

		FileFilter filter = new FileNameExtensionFilter("Planilhas Excel", "xlsx", "xls");

		dialogSelecionaPlanilha.setAcceptAllFileFilterUsed(false);
		dialogSelecionaPlanilha.setMultiSelectionEnabled(false);
		dialogSelecionaPlanilha.setFileFilter(filter);
		// Directory-only mode means just folders can be picked, even though an Excel filter is set
		// above.
		dialogSelecionaPlanilha.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		dialogSelecionaPlanilha.setPreferredSize(new Dimension(800, 500));

		// The "viewTypeDetails" action switches the chooser to its detail view; it is looked up by
		// name and may be absent in some look and feels, hence the null check.
		Action action = dialogSelecionaPlanilha.getActionMap().get("viewTypeDetails");
		if (action != null) {
			action.actionPerformed(null);
		}

		// The dialog blocks until closed; the worker only starts after the user approves a folder.
		if (dialogSelecionaPlanilha.showOpenDialog(BoletValidFramev3.this) == JFileChooser.APPROVE_OPTION) {

			SwingWorker<String, Void> worker = new SwingWorker<String, Void>() {

				@Override
				protected String doInBackground() throws Exception {
					try {

						File selectedFile = dialogSelecionaPlanilha.getSelectedFile();

						log.debug("Diretório selecionado {}", selectedFile);

						if (selectedFile == null) {
							JOptionPane.showMessageDialog(BoletValidFramev3.this,
									"Não foi selecionado um diretório válido para salvar o template de planilha gerado!");
							return "DiretorioInvalido";
						}

						String diretorio = selectedFile.getAbsolutePath();
						// Kept in plan so the next spreadsheet or output chooser opens in the
						// folder of the generated template.
						plan = GeraTemplatePlanilha.geraTemplatePlanilha(diretorio);

						JOptionPane.showMessageDialog(BoletValidFramev3.this,
								"O arquivo " + plan.getName() + " foi gerado com sucesso!");

						// Abre a planilha gerada
						Desktop dt = Desktop.getDesktop();

						// Opening is skipped silently on desktops that do not support the OPEN
						// action.
						if (dt.isSupported(Desktop.Action.OPEN)) {
							dt.open(plan);
						}

						// Fim da execução
						return "PlanilhaGerada";

					} catch (Exception e) {
						// Clearing plan keeps later choosers from opening in the folder of a
						// failed generation.
						plan = null;
						log.error(e.getMessage(), e);

						return e.getMessage();
					}
				}
			};

			worker.execute();
		}

	}

	/**
	 * Asks for the folder where the generated XML goes; returns null when the user cancels or no
	 * file is selected, and asks again when the choice is not an existing folder.
	 */
	private File getDiretorioSaidaXML() {
		JFileChooser dialogDiretorioSaidaXML = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("Arquivos XML (*.xml)", "xml");
		dialogDiretorioSaidaXML.setFileFilter(filter);
		dialogDiretorioSaidaXML.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		dialogDiretorioSaidaXML.setDialogTitle("Selecione o diretório para salvar o arquivo XML gerado");
		dialogDiretorioSaidaXML.setPreferredSize(new Dimension(800, 500));

		Action action = dialogDiretorioSaidaXML.getActionMap().get("viewTypeDetails");
		if (action != null) {
			action.actionPerformed(null);
		}

		// Opens in the folder of the spreadsheet just selected, since the caller stores it in plan
		// first.
		setDiretorioAtual(plan, dialogDiretorioSaidaXML);

		if (dialogDiretorioSaidaXML.showSaveDialog(dialogDiretorioSaidaXML) != JFileChooser.APPROVE_OPTION) {
			return null;
		}

		File diretorioSalvo = dialogDiretorioSaidaXML.getSelectedFile();

		if (diretorioSalvo == null) {
			return null;
		}

		if (!diretorioSalvo.isDirectory() || !diretorioSalvo.exists()) {

			JOptionPane.showMessageDialog(this,
					"Diretório de salvar XML está inválido! Por favor, escolha um diretório válido.");

			// Each invalid choice re-enters this method, so the user keeps being asked until a
			// valid folder is chosen or the dialog is cancelled.
			return getDiretorioSaidaXML();
		}

		return diretorioSalvo;
	}

	/**
	 * Leaves the chooser's own default folder when the file is null or has no parent, as with a
	 * bare relative name.
	 */
	private void setDiretorioAtual(File arquivo, JFileChooser dialogDiretorioSaidaXML) {
		if ((arquivo != null) && (arquivo.getParentFile() != null)) {
			dialogDiretorioSaidaXML.setCurrentDirectory(arquivo.getParentFile());
		}
	}

	/**
	 * Carrega a planilha selecionada e gera o XML.
	 *
	 * @param evt
	 */
	private void adicionarXLSButtonActionPerformed(ActionEvent evt) {

		// Constroi a mensagem de informacao
		StringBuilder mensagem = new StringBuilder(500);
		mensagem.append("\n#####################################################");
		mensagem.append("\n######## Botão Selecionar Planilha ");
		mensagem.append("acionado #########");
		mensagem.append("\n#####################################################");
		// Loga a mensagem
		log.info(mensagem.toString());

		// Flow: pick a spreadsheet, pick an output folder, then convert it in a worker while a
		// progress dialog is shown and report the result in done().
		final JFileChooser dialogSelecionaPlanilha = new JFileChooser();
		dialogSelecionaPlanilha.setDialogTitle("Selecione a planilha para gerar o XML");
		dialogSelecionaPlanilha.setApproveButtonText("Gerar XML");
		FileFilter filter = new FileNameExtensionFilter("Planilhas Excel", "xlsx", "xls");

		dialogSelecionaPlanilha.setAcceptAllFileFilterUsed(false);
		dialogSelecionaPlanilha.setMultiSelectionEnabled(false);
		dialogSelecionaPlanilha.setFileFilter(filter);
		dialogSelecionaPlanilha.setPreferredSize(new Dimension(800, 500));

		Action action = dialogSelecionaPlanilha.getActionMap().get("viewTypeDetails");
		if (action != null) {
			action.actionPerformed(null);
		}

		setDiretorioAtual(plan, dialogSelecionaPlanilha);

		if (dialogSelecionaPlanilha.showOpenDialog(BoletValidFramev3.this) == JFileChooser.APPROVE_OPTION) {

			final File selectedFile = dialogSelecionaPlanilha.getSelectedFile();
			log.debug("Importando arquivo {}", selectedFile);

			// Stored before asking for the output folder so getDiretorioSaidaXML opens in the
			// spreadsheet's folder.
			plan = selectedFile;

			final File arquivoSalvo = getDiretorioSaidaXML();

			// A cancelled output folder ends the action before any progress dialog or worker is
			// created.
			if (arquivoSalvo == null) {

				return;
			}

			// Ativa a barra de progresso
			final ProgressBarDialog progBar = new ProgressBarDialog(BoletValidFramev3.this);
			progBar.setTitle("Gerando o XML...");
			// Wraps the dialog's progress bar so the facade can report progress while it converts.
			final INotificacaoProgresso notificacao = new NotificacaoProgresso(progBar.getBarraProgresso());

			SwingWorker<String, Void> worker = new SwingWorker<String, Void>() {

				// Both fields are written in doInBackground and read in done(); SwingWorker runs
				// done() only after doInBackground has finished.
				private BoletadorResultado resultado;

				private File arquivoGerado;

				@Override
				protected String doInBackground() throws Exception {

					BoletadorFacade boletador = new BoletadorFacadeImpl();
					@SuppressWarnings("unused")
					String chave = "1234-abcde-1a2b3c4d";

					long time1 = System.currentTimeMillis();
					// Converts the selected spreadsheet into the chosen output folder, reporting
					// through notificacao; the elapsed time is logged in milliseconds.
					resultado = boletador.importXLStoXML(selectedFile, "1234-abcde-1a2b3c4d",
							arquivoSalvo.getAbsolutePath(), notificacao);
					long time2 = System.currentTimeMillis();
					log.info("Tempo (Boletador): " + (time2 - time1));

					// A valid result is written as the XML file, an invalid one as an error file;
					// either path is kept in arquivoGerado for done().
					if (resultado.isValido()) {
						arquivoGerado = FileParser.gravarArquivoXML(resultado);
					} else {
						arquivoGerado = FileParser.gravarArquivoErro(resultado);
					}

					return "Fim";
				}

				@Override
				protected void done() {
					// Desativa a barra de progresso
					progBar.setVisible(false);
					try {
						get();

						if (resultado.isValido()) {
							File xml = arquivoGerado;
							// Puts the XML's folder into the validator tab's directory field and
							// then selects tab 1, the Validador tab, so the new file can be
							// validated next.
							textFieldDiretorio.setText(xml.getParent());

							JOptionPane.showMessageDialog(BoletValidFramev3.this,
									"O arquivo " + resultado.getNome() + ".xml foi gerado com sucesso!");
							painelAbas.setSelectedIndex(1);

							// Abre o XML gerado
							Desktop dt = Desktop.getDesktop();

							if (dt.isSupported(Desktop.Action.OPEN)) {
								dt.open(xml);
							}

						} else {

							// For an invalid result arquivoGerado is the error file written by
							// gravarArquivoErro.
							File erros = arquivoGerado;

							JOptionPane.showMessageDialog(BoletValidFramev3.this,
									"Ocorreram erros na geração do XML! Clique em OK para visualizar os erros.");

							// Abre o arquivo de erros
							Desktop dt = Desktop.getDesktop();

							if (dt.isSupported(Desktop.Action.OPEN)) {
								dt.open(erros);
							}

						}

					} catch (Exception e) {
						log.warn(e.getMessage(), e);
						showErrMsg(e.getCause() != null ? e.getCause() : e);
					}
				}
			};

			worker.execute();
			// Shown after the worker starts; done() hides it when the conversion ends.
			progBar.setVisible(true);
		}
	}

	/**
	 * Returns the folder typed in the directory field after trimming, for example "  C:\dados  "
	 * becomes C:\dados, or null when that path is not an existing directory.
	 */
	private File getDiretorioPreenchido() {

		String pathAux = textFieldDiretorio.getText();

		if (pathAux != null) {
			String path = pathAux.trim();
			File diretorio = new File(path);
			if (diretorio.exists() && diretorio.isDirectory()) {
				return diretorio;
			}
		}

		return null;
	}

	/**
	 * Stores the parent folder of the first selected XML both in xmlValidado and in the directory
	 * field.
	 */
	private void setDiretorio(File[] selFiles) {
		File diretorio = null;

		if ((selFiles.length > 0) && (selFiles[0].getParentFile() != null)) {
			diretorio = selFiles[0].getParentFile();
		}
		if (diretorio != null) {
			for (int i = 1; i < selFiles.length; i++) {

				if (selFiles[0].getParentFile() != null) {
					diretorio = selFiles[0].getParentFile();
					break;
				}

			}

		}

		xmlValidado = diretorio;
		textFieldDiretorio.setText(diretorio.getAbsolutePath());
	}

	/**
	 *
	 * @param evt
	 * @see javax.swing.JFileChooser#setCurrentDirectory(java.io.File)
	 * @see java.io.File#getParentFile()
	 */

	private void adicionarXMLButtonActionPerformed(ActionEvent evt) {
		// Constroi a mensagem de informacao
		StringBuilder mensagem = new StringBuilder(500);
		mensagem.append(
				"\n#####################################################\n########### Botão Selecionar XML acionado ###########\n#####################################################");
		// Loga a mensagem
		log.info(mensagem.toString());

		JFileChooser selecionarXML = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("Arquivos (*.xml)", "xml");

		selecionarXML.setDialogTitle("Selecione os arquivos XML para validar");
		selecionarXML.setApproveButtonText("Importar");
		selecionarXML.setAcceptAllFileFilterUsed(false);
		selecionarXML.setMultiSelectionEnabled(true);
		selecionarXML.setApproveButtonToolTipText("Selecionar arquivo(s) XML");
		selecionarXML.setFileFilter(filter);
		selecionarXML.setFileView(null);
		selecionarXML.setPreferredSize(new Dimension(800, 500));

		Action action = selecionarXML.getActionMap().get("viewTypeDetails");
		if (action != null) {
			action.actionPerformed(null);
		}
		File diretorio = getDiretorioPreenchido();
		// A null folder makes JFileChooser fall back to the user's default directory.
		selecionarXML.setCurrentDirectory(getDiretorioPreenchido());
		if (diretorio == null) {
			int n = JOptionPane.showConfirmDialog(this,
					"O diretório informado é inválido, gostaria de abrir o diretório padrão do sistema?",
					"Diretório Inválido", JOptionPane.YES_NO_OPTION);
			// 1 is NO_OPTION; choosing Yes (0) or closing the dialog (-1) goes on with the default
			// folder.
			if (n == 1) {
				return;
			}

		}

		if (selecionarXML.showOpenDialog(BoletValidFramev3.this) == JFileChooser.APPROVE_OPTION) {

			SwingWorker<String, Void> worker = new SwingWorker<String, Void>() {

				@Override
				protected String doInBackground() throws Exception {

					// Linked maps keep the selection order, so report sections and warnings follow
					// the order of the files; keys are file names, so a repeated name replaces the
					// earlier entry.
					Map<String, Validator> errorsMap = Maps.newLinkedHashMap();
					Map<String, String> warningsMap = Maps.newLinkedHashMap();

					ProgressBarDialog progBar = new ProgressBarDialog(BoletValidFramev3.this);
					progBar.setTitle("Validando o XML...");

					try {

						progBar.setVisible(true);

						File[] selFiles = selecionarXML.getSelectedFiles();

						// Runs before the loop so xmlValidado is set when the report chooser is
						// prepared.
						setDiretorio(selFiles);

						for (File selFile : selFiles) {
							try {

								log.debug("selFile={}", selFile.getCanonicalPath());
								// The QUAVETIA radio button decides whether the Quavetia system rules
								// run as well as the ANBIMA rules; the Spring context is passed so
								// the validator can reach its beans.
								Validator validator = new Validator(selFile, radioButtonQUAVETIA.isSelected(), context);
								// A file with errors keeps its whole Validator, because the report
								// later reads both getResposta and getErrorType from it.
								RespostaValidacao resposta = validator.validate_();
								List<String> errors_ = resposta.getErros();
								List<String> avisos = resposta.getAvisos();

								if (!errors_.isEmpty()) {
									errorsMap.put(selFile.getName(), validator);
								}

								if (!avisos.isEmpty()) {
									for (String key : avisos) {
										// Each put replaces the previous value for the same file,
										// so the map keeps the last warning of each file.
										warningsMap.put(selFile.getName(), key);
									}

								}

							} catch (ExceptionInInitializerError e) {
								// For an initializer failure the cause carries the useful message,
								// so it is shown when present.
								log.error(e.getMessage(), e);
								if (e.getCause() != null) {
									showErrMsg(e.getCause());
								} else {
									showErrMsg(e);
								}
								// Any failure shows a message and rethrows, which stops validating
								// the remaining files; the finally block still hides the progress
								// dialog.
								throw new RuntimeException(e);
							} catch (ValidatorException e) {
								log.error(e.getMessage(), e);
								showErrMsg(e);
								throw new RuntimeException(e);
							} catch (Throwable e) {
								log.error(e.getMessage(), e);
								showErrMsg(e);
								throw new RuntimeException(e);
							}
						}

					} finally {
						progBar.setVisible(false);
					}

					// Após a execução
					if (errorsMap.isEmpty()) {

						if (warningsMap.isEmpty()) {
							log.info("Nao existem erros para se gerar um relatório");
							JOptionPane.showMessageDialog(BoletValidFramev3.this,
									"Validação concluída com sucesso. Nenhum erro encontrado.");
							log.debug("Saindo do SwingWorker");
							return "Nao existem erros para se gerar um relatório";
						} else {

							StringBuilder mensagem = new StringBuilder(200);
							mensagem.append("Validação concluída com sucesso. \n");
							mensagem.append("Nenhum erro encontrado. \n");
							for (String aviso : warningsMap.values()) {
								mensagem.append(aviso);
								mensagem.append("\n");
							}
							log.info("Nao existem erros para se gerar um relatório, mas possui avisos");
							JOptionPane.showMessageDialog(BoletValidFramev3.this, mensagem.toString());
							log.debug("Saindo do SwingWorker");
							return "Nao existem erros para se gerar um relatório";

						}
					}

					final JFileChooser salvaTXT = new JFileChooser();
					FileNameExtensionFilter filter = new FileNameExtensionFilter("Documentos de texto (*.txt)", "txt");
					salvaTXT.setFileFilter(filter);
					salvaTXT.setPreferredSize(new Dimension(800, 500));

					Action action = salvaTXT.getActionMap().get("viewTypeDetails");
					if (action != null) {
						action.actionPerformed(null);
					}

					// When a folder is known, the save dialog opens there and proposes the first
					// free errorsN.txt name.
					if (xmlValidado != null) {
						salvaTXT.setCurrentDirectory(xmlValidado);
						File arquivoSugeridoErros = getArquivoSugeridoErro(xmlValidado);
						if (arquivoSugeridoErros != null) {
							salvaTXT.setSelectedFile(arquivoSugeridoErros);
						}
					}

					// Cancelling the dialog ends here without writing any report.
					if (salvaTXT.showSaveDialog(salvaTXT) != JFileChooser.APPROVE_OPTION) {
						return "Fim sem salvar";
					}

					File aux = salvaTXT.getSelectedFile();
					// A name typed without an extension gets ".txt" added.
					aux = getArquivoErroAjustado(aux);
					File errOut = aux;
					ValidatorErrorsHandler valErrHandler = new ValidatorErrorsHandler(errOut);
					// One report section per file with errors, named after the file.
					for (String section : errorsMap.keySet()) {
						Validator validator = errorsMap.get(section);
						valErrHandler.addValidateErrors(section, validator.getResposta().getErros(),
								validator.getErrorType());
					}
					// The report is written before the message box so the path shown already
					// exists.
					valErrHandler.printFile();
					JOptionPane.showMessageDialog(BoletValidFramev3.this,
							"Foram encontrados erros no arquivo XML informado.\n" + "Verifique os erros no arquivo "
									+ "gerado em \"" + errOut.getCanonicalPath());
					// Abre o arquivo de erros gerado
					Desktop dt = Desktop.getDesktop();

					if (dt.isSupported(Desktop.Action.OPEN)) {
						dt.open(errOut);
					}
					return "Fim";
				}

			};

			worker.execute();
		}
	}

	/**
	 * Lists the plain files in the folder whose names start with "erros" and returns the first
	 * name erros1.txt, erros2.txt and so on that is not taken. Example: with erros1.txt and
	 * erros2.txt present the map holds 2 names, qtdMaxima is 4, 1 and 2 are taken and erros3.txt
	 * is returned. With n such files it checks up to 2n names of which at most n are taken, so a
	 * free name is always found; with none, erros1.txt is returned.
	 */
	private File getArquivoSugeridoErro(File diretorio) {

		try (Stream<Path> stream = Files.list(diretorio.toPath())) {

			Map<String, File> mapArquivos = stream.filter(caminho -> !Files.isDirectory(caminho))
					.map(caminho -> caminho.toFile()).filter(arquivo -> arquivo.getName().startsWith("erros"))
					.collect(Collectors.toMap(File::getName, Function.identity()));

			int qtdMaxima = mapArquivos.size() * 2;

			// Procura o primeiro nome "errosN.txt" ainda livre no diretorio
			int i = 1;
			boolean teste = true;
			while (teste) {
				teste = false;

				String nome = "erros" + i + ".txt";
				if (!mapArquivos.containsKey(nome)) {
					File arquivoSugerido = new File(diretorio, nome);
					return arquivoSugerido;
				}

				if (i < qtdMaxima) {
					teste = true;
				}
				i++;
			}
		} catch (Exception excecaoArquivos) {

			// Any error listing the folder gives null, and the caller then proposes no file name.
			return null;

		}

		return null;

	}

	/**
	 * Creates every widget, wires buttons to their handlers and lays out the two tabs under a
	 * header with the banner and version label.
	 */
	private void initComponents() {

		radioGroupValidarOpcoes = new ButtonGroup();

		pnlHeader = new JPanel();

		boletValidPanel = new JPanel();

		painelAbas = new JTabbedPane();

		abaValidador = new JPanel();

		radioButtonANBIMA = new JRadioButton();

		radioButtonQUAVETIA = new JRadioButton();

		buttonValidarXML = new JButton();

		abaBoletador = new JPanel();

		panelBoletador = new JPanel();

		adicionarPlanilhaXLSButton = new JButton();

		gerarTemplatePlanilha = new JButton();

		lblVersion = new JLabel();

		lblBanner = new JLabel();

		textFieldDiretorio = new JTextField(40);

		// The directory field starts at the user's home folder, or at C:\ when that property is
		// blank.
		String diretorioAtual = System.getProperty("user.home");

		if (StringUtils.isNotBlank(diretorioAtual)) {
			textFieldDiretorio.setText(diretorioAtual);
		} else {
			textFieldDiretorio.setText("C:\\");
		}

		// Closing the window ends the whole JVM.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle("Boletador / Validador de Posição de Ativos - XML 5.0");
		setIconImages(getIconImages());
		setResizable(false);
		pnlHeader.setBackground(new Color(20, 135, 216));

		// Both radio buttons share one group, so exactly one of them stays selected.
		radioGroupValidarOpcoes.add(radioButtonANBIMA);
		radioButtonANBIMA.setText("Validação de Regras do Manual ANBIMA");

		radioGroupValidarOpcoes.add(radioButtonQUAVETIA);
		// Quavetia plus ANBIMA validation is the default choice.
		radioButtonQUAVETIA.setSelected(true);
		radioButtonQUAVETIA.setText("Validação de Regras do Manual ANBIMA e do Sistema Quavetia");
		radioButtonQUAVETIA.setToolTipText("Aciona a validação de regras do sistema Quavetia");

		buttonValidarXML.setText("Selecionar XML...");
		buttonValidarXML.setToolTipText("Selecionar arquivo(s) XML para validação");
		buttonValidarXML.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				adicionarXMLButtonActionPerformed(evt);
			}
		});

		GroupLayout abaValidadorLayout = new GroupLayout(abaValidador);
		abaValidador.setLayout(abaValidadorLayout);
		abaValidadorLayout.setHorizontalGroup(
				abaValidadorLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						abaValidadorLayout.createSequentialGroup().addContainerGap()
								.addGroup(abaValidadorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(abaValidadorLayout.createSequentialGroup()
												.addComponent(radioButtonANBIMA)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 118, GroupLayout.PREFERRED_SIZE))
										.addGroup(abaValidadorLayout.createSequentialGroup()
												.addComponent(radioButtonQUAVETIA, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addGroup(abaValidadorLayout.createSequentialGroup()
												.addComponent(textFieldDiretorio).addGap(10).addComponent(buttonValidarXML)))
								.addGap(200, 200, 200)));
		abaValidadorLayout.setVerticalGroup(abaValidadorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(abaValidadorLayout.createSequentialGroup().addGap(21, 21, 21).addComponent(radioButtonANBIMA)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(radioButtonQUAVETIA, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(abaValidadorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(textFieldDiretorio).addComponent(buttonValidarXML))
						.addGap(41, 41, 41)));
		adicionarPlanilhaXLSButton.setMinimumSize(new java.awt.Dimension(180, 20));
		adicionarPlanilhaXLSButton.setToolTipText("Selecionar planilha(s) para gerar XML");
		adicionarPlanilhaXLSButton.setText("Selecionar planilha para gerar XML");
		adicionarPlanilhaXLSButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				adicionarXLSButtonActionPerformed(evt);
			}
		});

		gerarTemplatePlanilha.setMinimumSize(new java.awt.Dimension(180, 20));
		gerarTemplatePlanilha.setToolTipText("Clique para obter o modelo da planilha");
		gerarTemplatePlanilha.setText("Gerar planilha modelo");
		gerarTemplatePlanilha.addActionListener(new java.awt.event.ActionListener() {

			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				gerarTemplatePlanilhaActionPerformed(e);
			}
		});

		GroupLayout abaBoletadorLayout = new GroupLayout(abaBoletador);
		abaBoletador.setLayout(abaBoletadorLayout);

		abaBoletadorLayout.setHorizontalGroup(abaBoletadorLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panelBoletador, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(abaBoletadorLayout.createSequentialGroup().addContainerGap().addComponent(gerarTemplatePlanilha))
				.addGroup(abaBoletadorLayout.createSequentialGroup().addContainerGap().addComponent(adicionarPlanilhaXLSButton)
						.addContainerGap(405, Short.MAX_VALUE)));
		abaBoletadorLayout.setVerticalGroup(abaBoletadorLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				abaBoletadorLayout.createSequentialGroup().addComponent(panelBoletador, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
						.addComponent(gerarTemplatePlanilha).addContainerGap(10, 20).addComponent(adicionarPlanilhaXLSButton)));

		// Tab order matters: Boletador is index 0 and Validador index 1, the index selected after
		// XML generation succeeds.
		painelAbas.addTab("Boletador", abaBoletador);

		painelAbas.addTab("Validador", abaValidador);

		// Placeholder text; the constructor replaces it with the real version.
		lblVersion.setText("VERSÃO");

		GroupLayout boletValidPanelLayout = new GroupLayout(boletValidPanel);
		boletValidPanel.setLayout(boletValidPanelLayout);

		boletValidPanelLayout.setHorizontalGroup(boletValidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(painelAbas)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, boletValidPanelLayout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lblVersion).addContainerGap()));

		boletValidPanelLayout.setVerticalGroup(boletValidPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				boletValidPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(painelAbas, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblVersion).addGap(43, 43, 43)));
		lblBanner.setIcon(new ImageIcon(getClass().getResource("/images/quavetia_banner.png")));

		lblBanner.setText("trtrtrtrtrtrt");
		GroupLayout pnlHeaderLayout = new GroupLayout(pnlHeader);
		pnlHeader.setLayout(pnlHeaderLayout);
		pnlHeaderLayout.setHorizontalGroup(pnlHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(boletValidPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(pnlHeaderLayout.createSequentialGroup().addContainerGap().addComponent(lblBanner, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		pnlHeaderLayout.setVerticalGroup(pnlHeaderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING,
				pnlHeaderLayout.createSequentialGroup().addContainerGap().addComponent(lblBanner, GroupLayout.PREFERRED_SIZE, 79, Short.MAX_VALUE)
						.addGap(18, 18, 18).addComponent(boletValidPanel, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(pnlHeader, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pnlHeader, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE));
		// pack sizes the fixed-size frame to its layout, then a null reference centers it on
		// screen.
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Overload picked at compile time for a ValidatorException; it shows the same text as the
	 * Throwable version.
	 */
	private void showErrMsg(ValidatorException e) {
		JOptionPane.showMessageDialog(this, "Ocorreu um erro no aplicativo:\n" + "[" + e.getMessage()
				+ "]\nPor favor, entre em contato com o suporte.", "Erro", JOptionPane.ERROR_MESSAGE);
	}

	private void showErrMsg(Throwable e) {
		JOptionPane.showMessageDialog(this, "Ocorreu um erro no aplicativo:\n" + "[" + e.getMessage()
				+ "]\nPor favor, entre em contato com o suporte.", "Erro", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Adds ".txt" only when the name has no dot-separated part, for example "relatorio" becomes
	 * "relatorio.txt" in the same folder, while "relatorio.log" is returned as is.
	 */
	private File getArquivoErroAjustado(File arquivo) {
		String nomeOriginal = arquivo.getName();
		String[] partes = nomeOriginal.split("\\.");

		if (partes.length > 1) {
			return arquivo;
		}

		// Only the new name is trimmed; names that already have an extension keep their spaces.
		String nomeNovo = nomeOriginal.trim() + ".txt";

		File result = new File(arquivo.getParentFile(), nomeNovo);

		return result;

	}

}
