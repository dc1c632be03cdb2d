package br.com.quavetia.newboletador.parser;

import br.com.quavetia.newboletador.constantes.TipoArquivoEnum;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.utils.DefaultNamespacePrefixMapper;
import br.com.quavetia.newboletador.utils.commons.BoletadorResultado;
import br.com.quavetia.newboletador.utils.commons.ErroValidacao;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileParser {

	private static final Logger log = LoggerFactory.getLogger(FileParser.class);

	/**
	 * Gera o conteudo XML, do quavetia xml, com base no objeto passado. </p>
	 * 
	 * @param objPrincipalXML
	 *            - Objeto usado para gerar o xml
	 * @return String - XML gerado
	 * @throws BoletadorException
	 */

	public static String gerarXML(Object objPrincipalXML) throws BoletadorException {
		// Cria o qualified name. Ele define o namespace e o nome do elemento raiz
		final QName qName = new QName("http://www.sistemagalgo.com/SchemaPosicaoAtivos", "QuavetiaAssBalStmt");

		// The default root is QuavetiaAssBalStmt in the SchemaPosicaoAtivos namespace.
		return gerarXML(objPrincipalXML, qName);
	}

	/**
	 * Gera o conteudo XML, do quavetia xml, com base no objeto passado. </p>
	 * 
	 * @param objPrincipalXML
	 *            - Objeto usado para gerar o xml
	 * @param qName
	 *            - Nome qualificado do elemento raiz
	 * @return String - XML gerado
	 * @throws BoletadorException
	 */

	private static String gerarXML(Object objPrincipalXML, QName qName) throws BoletadorException {

		log.info("Iniciando o processo de geracao do XML.");

		try {

			// Cria o contexto para a classe do objeto
			JAXBContext jaxbContext = JAXBContext.newInstance(objPrincipalXML.getClass());

			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

			// Formata o XML
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			// Atribui os prefixos que serão utilizados, ao retirar isso, o XML passa a usar apenas ns1 e ns2
			jaxbMarshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new DefaultNamespacePrefixMapper());

			// Objeto usado para gerar o XML.
			JAXBElement<?> root = new JAXBElement<>(qName, (Class<Object>) objPrincipalXML.getClass(), objPrincipalXML);

			// Cria o resultado
			DOMResult domResult = new DOMResult();

			// Nao salva o resultado em um arquivo, salva em um DomResult.
			jaxbMarshaller.marshal(root, domResult);

			// retorna a String usando o XML gerado, com 4 espacos para indentação
			String xmlGeradoAux = transformIndentacaoPasso1(domResult, 4);

			// Troca a indentação de espacos por tabulacao (cada 4 espacos viram 1 tab)
			String xmlGerado = FileParser.transformIndentacaoPasso2(xmlGeradoAux, 4);

			log.info("Finalizando o processo de gera\u00e7\u00e3o do XML. Arquivo Gerado.");

			return xmlGerado;

		} catch (Exception e) {
			String msg = "[ERRO] Rotina:  FileParser.gerarXML. MensagemErro{}";
			// The original exception is passed as the last argument so its stack trace is logged.
			log.error("[ERRO] Rotina:  FileParser.gerarXML. MensagemErro{}", e.getMessage(), e);
			throw new BoletadorException("[ERRO] Rotina:  FileParser.gerarXML. MensagemErro{}", e);
		}
	}

	public static File gravarArquivoXML(BoletadorResultado resultado) throws IOException {
		return gravarArquivoXML(resultado.getXml(), resultado.getPathCompletoArquivo());
	}

	/**
	 * Grava o conteudo XML no arquivo informado. </p>
	 * 
	 * @return o arquivo gravado
	 * @throws IOException
	 */
	public static File gravarArquivoXML(String xml, String nomeCompleto) throws IOException {
		final File xmlGeradoFile = new File(nomeCompleto);
		return gravarArquivoAux(xmlGeradoFile, xml);
	}

	private static File gravarArquivoAux(File xmlGeradoFile, String xml) throws IOException {
		// Grava o arquivo
		FileOutputStream saida = null;
		try {
			saida = new FileOutputStream(xmlGeradoFile);
			// Encoded as UTF-8, the encoding declared in the XML header.
			saida.write(xml.getBytes(StandardCharsets.UTF_8));
			return xmlGeradoFile;
		} catch (Exception e) {
			log.error("Erro ao salvar o arquivo: " + xmlGeradoFile.getAbsolutePath(), e.getMessage(), e);
			// The failure is logged and rethrown; the finally block still closes the stream.
			throw e;
		} finally {
			if (saida != null) {
				// Fechar o canal.
				try {
					saida.close();
				} catch (Exception e) {
					log.error(e.getMessage(), e);
				}
			}
		}
	}

	public static File gravarArquivoErro(BoletadorResultado resultado) throws IOException {
		File arquivo = geraArquivoErro(resultado.getPath());

		String erros = geraTxtErros(resultado.getErros());

		return gravarArquivoAux(arquivo, erros);
	}

	private static String geraTxtErros(List<ErroValidacao> erros) {
		final StringBuilder sb = new StringBuilder(1000);
		if (erros != null) {
			for (ErroValidacao erro : erros) {
				sb.append(erro);
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	private static File geraArquivoErro(String diretorioDestino) {
		// nanoTime gives each error file a distinct name within the same directory.
		final String nome = "erros_" + System.nanoTime() + ".txt";
		final String nomeCompleto = diretorioDestino + File.separator + nome;
		final File arquivo = new File(nomeCompleto);
		return arquivo;
	}

	public static String gerarNomeArquivoXMLCompleto(String diretorio, String nome) {
		// nome must be given without an extension; the XML extension is always appended.
		String nmArquivo = diretorio.concat(File.separator).concat(nome)
				.concat(TipoArquivoEnum.XML.getNmExtensao());
		return nmArquivo;
	}

	/**
	 * Serializa o DOM gerado em uma String indentada com espaços.
	 * 
	 * @param domResult
	 *            - resultado DOM do marshal
	 * @param numeroEspacos
	 *            - quantidade de espaços usada em cada nível de indentação
	 * @return o XML indentado
	 * @throws TransformerFactoryConfigurationError
	 * @throws TransformerException
	 */
	private static String transformIndentacaoPasso1(final DOMResult domResult, final int numeroEspacos)
			throws TransformerFactoryConfigurationError, TransformerException {

		// Obter o objeto transformer, ao injetar esse outputKeys, ele ira formatar a saida
		final Transformer transformer = TransformerFactory.newInstance().newTransformer();

		// Colocar a propriedade como indentação
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");

		// Define a quantidade de espaços de cada nível de indentação
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(numeroEspacos)
				);

		ByteArrayOutputStream output = new ByteArrayOutputStream();

		// Obter o XML formatado.
		transformer.transform(new DOMSource(domResult.getNode()), new StreamResult(output));

		// Decoded as UTF-8, the transformer's output encoding, matching how gravarArquivoAux encodes the
		// string again.
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	// Substitui cada grupo de numeroEspacos espaços do início da linha por uma tabulação
	private static String transformIndentacaoPasso2(String xml, final int numeroEspacos) throws IOException {

		StringReader stringReader = new StringReader(xml);

		BufferedReader buffReader = new BufferedReader(stringReader);

		StringWriter stringWriter = new StringWriter();

		BufferedWriter buffWriter = new BufferedWriter(stringWriter);

		String linha = null;

		while ((linha = buffReader.readLine()) != null) {

			char[] caracteres = linha.toCharArray();

			int espacos = 0;

			// Only leading characters for which isSpaceChar is true are converted. A tab is not
			// one of them, so an existing tab ends the indentation. Example with numeroEspacos 4:
			// 8 spaces become 2 tabs; 6 spaces become 1 tab, and the other 2 spaces are dropped. A
			// line that is all spaces becomes tabs only.
			for (int i = 0; i < caracteres.length; i++) {
				char c = caracteres[i];
				if (!Character.isSpaceChar(c)) {
					buffWriter.write(caracteres, i, caracteres.length - i);
					break;
				}
				espacos++;
				if (espacos % numeroEspacos == 0) {
					buffWriter.write('\t');
				}
			}
			// Lines are rejoined with the system line separator, whatever separator the
			// transformer produced.
			buffWriter.newLine();
		}
		// Closing the writer flushes its buffer into stringWriter, so it must happen before
		// toString().
		buffWriter.close();
		buffReader.close();

		String result = stringWriter.toString();
		return result;
	}

}
