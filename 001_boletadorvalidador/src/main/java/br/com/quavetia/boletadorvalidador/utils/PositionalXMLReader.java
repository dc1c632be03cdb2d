package br.com.quavetia.boletadorvalidador.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Lê um XML com SAX e monta um DOM que guarda, em cada elemento, as linhas em que ele começa e
 * termina: user data "lineNumber" = Integer[]{linhaInicial, linhaFinal}. A linha inicial é a do fim
 * da tag de abertura e a final a do fim da tag de fechamento, como o Locator as informa.
 *
 * Os textos só de espaços (a indentação) e os comentários são mantidos, porque CamposComEspaco_073
 * percorre os nós de texto e pula os comentários. Texto vazio nunca vira nó.
 */
public class PositionalXMLReader {

    public static final String LINE_NUMBER_KEY_NAME = "lineNumber";

    private static final String LEXICAL_HANDLER = "http://xml.org/sax/properties/lexical-handler";

    private PositionalXMLReader() {
    }

    public static DocumentoSAXAdapter readXML(InputStream is) throws IOException, SAXException {
        final Document doc;
        final SAXParser parser;
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newSAXParser();
            // O arquivo vem de fora: DTDs e entidades externos não são lidos.
            parser.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException("Não foi possível criar o parser SAX / DOM.", e);
        }

        Handler handler = new Handler(doc);
        parser.setProperty(LEXICAL_HANDLER, handler);
        parser.parse(is, handler);
        return new DocumentoSAXAdapter(doc);
    }

    /**
     * Monta o DOM evento a evento; os elementos abertos ficam numa pilha e o texto é acumulado
     * até o próximo evento estrutural (o SAX pode entregar um texto em vários pedaços).
     */
    private static final class Handler extends DefaultHandler2 {

        private final Document doc;

        private final Deque<Element> pilha = new ArrayDeque<>();

        private final StringBuilder texto = new StringBuilder();

        private Locator locator;

        Handler(Document doc) {
            this.doc = doc;
        }

        @Override
        public void setDocumentLocator(Locator locator) {
            this.locator = locator;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            adicionaTexto();
            Element el = doc.createElementNS(uri == null || uri.isEmpty() ? null : uri, qName);
            for (int i = 0; i < attributes.getLength(); i++) {
                String attUri = attributes.getURI(i);
                String attNome = attributes.getQName(i);
                if (attNome.equals(XMLConstants.XMLNS_ATTRIBUTE) || attNome.startsWith(XMLConstants.XMLNS_ATTRIBUTE + ":")) {
                    attUri = XMLConstants.XMLNS_ATTRIBUTE_NS_URI;
                }
                el.setAttributeNS(attUri == null || attUri.isEmpty() ? null : attUri, attNome, attributes.getValue(i));
            }
            int linha = linhaAtual();
            el.setUserData(LINE_NUMBER_KEY_NAME, new Integer[] {linha, linha}, null);
            pilha.push(el);
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            adicionaTexto();
            Element fechado = pilha.pop();
            Integer[] linhas = (Integer[]) fechado.getUserData(LINE_NUMBER_KEY_NAME);
            linhas[1] = linhaAtual();
            if (pilha.isEmpty()) {
                doc.appendChild(fechado);
            } else {
                pilha.peek().appendChild(fechado);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            texto.append(ch, start, length);
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) {
            // Espaços entre elementos também ficam no DOM.
            texto.append(ch, start, length);
        }

        @Override
        public void comment(char[] ch, int start, int length) {
            adicionaTexto();
            anexa(doc.createComment(new String(ch, start, length)));
        }

        private void adicionaTexto() {
            if (texto.length() > 0) {
                // Texto fora do elemento raiz (só espaços) não pertence a nenhum elemento.
                if (!pilha.isEmpty()) {
                    pilha.peek().appendChild(doc.createTextNode(texto.toString()));
                }
                texto.setLength(0);
            }
        }

        private void anexa(Node node) {
            if (!pilha.isEmpty()) {
                pilha.peek().appendChild(node);
            } else if (node.getNodeType() == Node.COMMENT_NODE) {
                doc.appendChild(node);
            }
        }

        private int linhaAtual() {
            return locator != null ? locator.getLineNumber() : -1;
        }
    }
}
