package br.com.quavetia.boletadorvalidador.validators;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Valida um XML contra os XSDs que o newboletador traz em /xsd/ (semt.003.001.04,
 * head.001.001.01, ANBIMA BalanceForSubAccountBrazil, ANBIMA SchemaPosicaoAtivos e o envelope
 * Quavetia), carregados do classpath por URL para que os imports relativos se resolvam.
 *
 * Todas as violações são juntadas por um ErrorHandler, cada uma como "Descrição: " + a mensagem do
 * parser + a linha e a coluna. Um arquivo válido dá uma lista vazia.
 */
public class SchemaValidator {

    private static final Logger log = LoggerFactory.getLogger(SchemaValidator.class);

    private static final String DIR_XSD = "/xsd/";

    private static final String XSD_QUAVETIA = "QuavetiaSchemaPosicaoAtivos.xsd";
    private static final String XSD_ANBIMA = "SchemaPosicaoAtivos.xsd";
    private static final String XSD_SEMT = "semt.003.001.04.xsd";
    private static final String XSD_HEAD = "head.001.001.01.xsd";
    private static final String XSD_BAL_SUB_ACCT_BR = "BalanceForSubAccountBrazil.xsd";

    private static final String PREFIXO = "Descrição: ";

    /** Os Schema compilados, um por modo. */
    private static Schema schemaQuavetia;
    private static Schema schemaAnbima;

    public SchemaValidator() {
    }

    /**
     * @param xml o arquivo a validar
     * @param validarQuavetia escolhe o XSD raiz: o envelope Quavetia ou o ANBIMA
     * @return as violações encontradas; vazia se o arquivo é válido
     * @throws IOException o arquivo não pôde ser lido
     * @throws SAXException os XSDs não puderam ser carregados
     */
    public List<String> validate(File xml, boolean validarQuavetia) throws IOException, SAXException {
        log.info("Validando {} contra o schema {}", xml.getName(), validarQuavetia ? XSD_QUAVETIA : XSD_ANBIMA);
        Schema schema = getSchema(validarQuavetia);
        Coletor coletor = new Coletor();
        SAXParser parser = newParser(schema);
        try {
            parser.parse(xml, coletor);
        } catch (SAXParseException e) {
            // Erro fatal (XML mal formado): o ErrorHandler já o registrou, a leitura para aqui.
            coletor.registra(e);
        }
        if (!coletor.erros.isEmpty()) {
            log.debug("{} erro(s) de schema em {}", coletor.erros.size(), xml.getName());
        }
        return coletor.erros;
    }

    private static SAXParser newParser(Schema schema) throws SAXException {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setSchema(schema);
            SAXParser parser = factory.newSAXParser();
            // O arquivo vem de fora: DTDs e entidades externos não são lidos.
            parser.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            return parser;
        } catch (ParserConfigurationException e) {
            throw new SAXException("Não foi possível criar o parser de validação.", e);
        }
    }

    private static synchronized Schema getSchema(boolean validarQuavetia) throws SAXException, IOException {
        if (validarQuavetia && schemaQuavetia == null) {
            schemaQuavetia = carregaSchema(XSD_QUAVETIA);
        } else if (!validarQuavetia && schemaAnbima == null) {
            schemaAnbima = carregaSchema(XSD_ANBIMA);
        }
        return validarQuavetia ? schemaQuavetia : schemaAnbima;
    }

    /**
     * Compila o XSD raiz junto com os outros quatro; cada um é lido pela URL do classpath
     * (arquivo ou jar), de modo que os schemaLocation relativos dos imports apontam para os mesmos
     * arquivos e cada namespace é carregado uma só vez.
     */
    private static Schema carregaSchema(String xsdRaiz) throws SAXException, IOException {
        String[] nomes = {xsdRaiz, XSD_SEMT, XSD_HEAD, XSD_BAL_SUB_ACCT_BR};
        Source[] fontes = new Source[nomes.length];
        for (int i = 0; i < nomes.length; i++) {
            URL url = SchemaValidator.class.getResource(DIR_XSD + nomes[i]);
            if (url == null) {
                throw new IOException("XSD não encontrado no classpath: " + DIR_XSD + nomes[i]);
            }
            fontes[i] = new StreamSource(url.toExternalForm());
        }
        SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        log.debug("Carregando o schema {}", xsdRaiz);
        return factory.newSchema(fontes);
    }

    /**
     * ErrorHandler que junta todas as violações.
     */
    private static final class Coletor extends DefaultHandler {

        private final List<String> erros = Lists.newArrayList();

        private SAXParseException ultimo;

        @Override
        public void warning(SAXParseException e) {
            log.debug("Aviso do parser: {}", e.getMessage());
        }

        @Override
        public void error(SAXParseException e) {
            registra(e);
        }

        @Override
        public void fatalError(SAXParseException e) throws SAXException {
            registra(e);
            throw e;
        }

        void registra(SAXParseException e) {
            // O erro fatal chega aqui duas vezes (fatalError e o catch em validate).
            if (e == ultimo) {
                return;
            }
            ultimo = e;
            StringBuilder str = new StringBuilder(300);
            str.append(PREFIXO);
            str.append(e.getMessage());
            if (e.getLineNumber() > 0) {
                str.append(" Linha: ");
                str.append(e.getLineNumber());
                if (e.getColumnNumber() > 0) {
                    str.append(", coluna: ");
                    str.append(e.getColumnNumber());
                }
                str.append(".");
            }
            erros.add(str.toString());
        }
    }
}
