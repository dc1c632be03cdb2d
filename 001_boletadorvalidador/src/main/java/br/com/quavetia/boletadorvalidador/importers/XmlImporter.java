package br.com.quavetia.boletadorvalidador.importers;

import br.com.anbima.schemaposicaoativos.AnbimaAssBalStmtComplexType;
import br.com.quavetia.boletadorvalidador.validators.ValidatorException;

import com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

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

    /**
     * Logs only at debug level on every import, and at error level before a JAXB failure is
     * rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(XmlImporter.class);

    /**
     * Os pacotes gerados por xjc a partir dos XSDs de /xsd/ do newboletador.
     */
    private static final String PACOTES_JAXB = "iso.std.iso._20022.tech.xsd.semt_003_001"
            + ":iso.std.iso._20022.tech.xsd.head_001_001"
            + ":br.com.anbima.balanceforsubaccountbrazil"
            + ":br.com.anbima.schemaposicaoativos"
            + ":com.sistemagalgo.schemaposicaoativos";

    private final File xmlFile;

    public XmlImporter(File xmlFile) {
        this.xmlFile = xmlFile;
    }

    /**
     * @param validarQuavetia true: lê o envelope Quavetia (raiz QuavetiaAssBalStmt) e devolve um
     *            QuavetiaAssBalStmtComplexType; false: lê o arquivo ANBIMA (raiz
     *            PosicaoAtivosCarteira) e devolve um AnbimaAssBalStmtComplexType
     * @throws ValidatorException falha do JAXB (não deveria ocorrer num arquivo válido pelo schema)
     */
    public Object importXml(boolean validarQuavetia) {
        // The flag decides only the declared type. Both roots are read through the same
        // JAXBContext, so passing the wrong flag does not fail here.
        Class<?> tipo = validarQuavetia ? QuavetiaAssBalStmtComplexType.class : AnbimaAssBalStmtComplexType.class;
        log.debug("Importando {} como {}", xmlFile, tipo.getSimpleName());
        try {
            // A new context is built on each call, using this class's loader so the five generated
            // packages are found. getValue() unwraps the JAXBElement into the bound object.
            return JAXBContext.newInstance(PACOTES_JAXB, XmlImporter.class.getClassLoader()).createUnmarshaller()
                    .unmarshal(new StreamSource(xmlFile), tipo).getValue();
        } catch (JAXBException e) {
            log.error(e.getMessage(), e);
            // The JAXBException is logged with its stack trace, but only its message reaches the
            // ValidatorException.
            throw new ValidatorException("Falha ao importar o arquivo " + xmlFile.getName() + ": " + e.getMessage());
        }
    }
}
