package br.com.quavetia.boletadorvalidador.importers;

import br.com.anbima.schemaposicaoativos.AnbimaAssBalStmtComplexType;
import br.com.quavetia.boletadorvalidador.validators.ValidatorException;

import com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lê um XML já validado pelo schema para os objetos JAXB gerados dos XSDs.
 *
 * O JAXBContext conhece os cinco pacotes gerados; sem o pacote ANBIMA BalanceForSubAccountBrazil
 * o conteúdo de SplmtryData/Envlp não seria ligado e SupplementaryDataEnvelope1Adapter nunca o
 * acharia. A leitura é pelo tipo declarado (unmarshal(fonte, Tipo.class)), que não confere o nome
 * do elemento raiz: um arquivo com outra raiz resulta num objeto vazio, que o Validator trata.
 */
public class XmlImporter {

    private static final Logger log = LoggerFactory.getLogger(XmlImporter.class);

    /**
     * Os pacotes gerados por xjc a partir dos XSDs de /xsd/ do newboletador.
     */
    static final String PACOTES_JAXB = "iso.std.iso._20022.tech.xsd.semt_003_001"
            + ":iso.std.iso._20022.tech.xsd.head_001_001"
            + ":br.com.anbima.balanceforsubaccountbrazil"
            + ":br.com.anbima.schemaposicaoativos"
            + ":com.sistemagalgo.schemaposicaoativos";

    private static volatile JAXBContext jaxbContext;

    private final File xmlFile;

    public XmlImporter(File xmlFile) {
        this.xmlFile = xmlFile;
    }

    /**
     * @param validarQuavetia true: lê o envelope Quavetia (raiz QuavetiaAssBalStmt) e devolve um
     *            QuavetiaAssBalStmtComplexType; false: lê o arquivo ANBIMA (raiz
     *            PosicaoAtivosCarteira) e devolve um AnbimaAssBalStmtComplexType
     * @throws IOException falha de leitura do arquivo
     * @throws ValidatorException falha do JAXB (não deveria ocorrer num arquivo válido pelo schema)
     */
    public Object importXml(boolean validarQuavetia) throws IOException {
        Class<?> tipo = validarQuavetia ? QuavetiaAssBalStmtComplexType.class : AnbimaAssBalStmtComplexType.class;
        log.debug("Importando {} como {}", xmlFile, tipo.getSimpleName());
        XMLInputFactory xif = XMLInputFactory.newInstance();
        // Sem DTD nem entidades externas.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        try (InputStream in = new FileInputStream(xmlFile)) {
            XMLStreamReader reader = xif.createXMLStreamReader(in);
            try {
                Unmarshaller unmarshaller = getContext().createUnmarshaller();
                return unmarshaller.unmarshal(reader, tipo).getValue();
            } finally {
                reader.close();
            }
        } catch (XMLStreamException e) {
            throw new IOException("Não foi possível ler o arquivo " + xmlFile.getName() + ": " + e.getMessage(), e);
        } catch (JAXBException e) {
            log.error(e.getMessage(), e);
            Throwable causa = e.getLinkedException() != null ? e.getLinkedException() : e;
            throw new ValidatorException("Falha ao importar o arquivo " + xmlFile.getName() + ": " + causa, e);
        }
    }

    private static JAXBContext getContext() throws JAXBException {
        JAXBContext ctx = jaxbContext;
        if (ctx == null) {
            synchronized (XmlImporter.class) {
                ctx = jaxbContext;
                if (ctx == null) {
                    ctx = JAXBContext.newInstance(PACOTES_JAXB, XmlImporter.class.getClassLoader());
                    jaxbContext = ctx;
                }
            }
        }
        return ctx;
    }
}
