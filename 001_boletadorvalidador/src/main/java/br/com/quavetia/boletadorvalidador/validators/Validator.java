package br.com.quavetia.boletadorvalidador.validators;

import br.com.anbima.schemaposicaoativos.AnbimaAssBalStmtComplexType;
import br.com.quavetia.boletadorvalidador.importers.XmlImporter;
import br.com.quavetia.boletadorvalidador.utils.AtivosUtil;
import br.com.quavetia.boletadorvalidador.utils.DocumentoSAXAdapter;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.PositionalXMLReader;
import br.com.quavetia.boletadorvalidador.utils.RespostaValidacao;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.reflect.ClassPath;
import com.sistemagalgo.schemaposicaoativos.BsnsMsgComplexType;
import com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType;

import iso.std.iso._20022.tech.xsd.semt_003_001.Document;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.AbstractApplicationContext;
import org.xml.sax.SAXException;

/**
 * Implements a business validation of an input XML file (specifically an object of type iso.std.iso._20022.tech.xsd.semt_003_001.Document) against
 * a set of predefined standards, formats, and constraints defined by the Sistema Quavetia Software.
 */
public class Validator {
    private static final Logger log = LoggerFactory.getLogger(Validator.class);
    /**
     * The list of <code>Class</code> objects which implements actual validation business rules.
     * This list is initialized by a call to initialize(), which is executed just when the class loaded in the Java VM.
     */
    private static List<Class<Validator_>> validatorClasses;
    /**
     * The list of <code>Class</code> objects which implements actual validation business rules in the Quavetia service.
     * This list is initialized by a call to initialize(), which is executed just when the class loaded in the Java VM.
     */
    private static List<Class<Validator_>> quavetiaValidatorClasses;
    private static final String BUS_PCKG = "br.com.quavetia.boletadorvalidador.validators";
    /**
     * The spring context for the validator.
     */
    private AbstractApplicationContext context;
    /**
     * The XML file which has to be validated.
     */
    private final File xmlFile;
    /**
     * A flag indicating whether the file contains ANBIMA plus Quavetia information or just ANBIMA
     */
    private final boolean validarQuavetia;
    /**
     * The error type. The same as of the last validation result.
     */
    private ErrorType errorType = null;
    /**
     * User has to access this object in order to know the errors found in the input XML file.
     */
    private RespostaValidacao resposta;

    public enum ErrorType {
        XSD,
        ANBIMA
    }

    static {
        // Scanning runs once when the class loads; an IOException there becomes a
        // RuntimeException, so the class fails to initialise.
        initialize();
    }

    /**
     * Constructs a new Validator to be used for validating the specified XML file.
     * The validation itself is executed by validate_(), or on demand by getResposta() and getErrorType().
     *
     * @param xmlFile XML file to be validated.
     */
    public Validator(File xmlFile, boolean validarQuavetia, AbstractApplicationContext context) {
        this.xmlFile = xmlFile;
        this.validarQuavetia = validarQuavetia;
        this.context = context;
    }

    public ErrorType getErrorType() {
    	// Lazy trigger: calling this before any validation runs the whole validation, which also
    	// replaces resposta.
    	if (errorType == null) {
    		log.debug("ErrorType nulo. Validando o arquivo XML.");
    		validate_();
    	}
    	return errorType;
    }

    /**
     * Retrieves the list of business validation errors found in the input file.
     * The returned list is a list of string, describing each problem which has been found.
     * @return List of natural language problem description.
     */
    public RespostaValidacao getResposta() {
    	// Same lazy trigger as getErrorType; a later explicit validate_() call rebuilds resposta
    	// from scratch.
    	if (resposta == null) {
    		log.debug("Lista de erros nula. Validando o arquivo XML.");
    		validate_();
    	}
        return resposta;
    }


    /**
     * Executes the schema and business rule validation phases over the input file.
     * An IOException is put inside the list of errors.
     */
    public RespostaValidacao validate_() {
    	// A new response per run, so errors and warnings never accumulate across calls on the same
    	// Validator.
    	resposta = new RespostaValidacao();
    	List<String> errors = resposta.getErros();
    	List<String> avisos = resposta.getAvisos();
        InputStream input = null;
        try {
            errors.addAll(new SchemaValidator().validate(xmlFile, validarQuavetia));
            // Schema errors stop here: the business rules assume a schema-valid document and are
            // not run.
            if (!errors.isEmpty()) {
                errorType = ErrorType.XSD;
                return resposta;
            }
            // Systematically call each one of the classes with annotation <code>ValidatorType</code> inside the <code>BUS_PCKG</code> package
            // and validates all business rules.
            log.info("Executando as validações de negócio...");
            XmlImporter xmlImporter = new XmlImporter(xmlFile);
            input = new FileInputStream(xmlFile);
            DocumentoSAXAdapter docSAX = PositionalXMLReader.readXML(input);
            Map<String, Integer[]> posicoesTags = XMLPosicoes.buildXmlPosicoes(docSAX.getDocument());
            ParametrosValidador parametrosValidador = ParametrosValidador
                .getInstance()
                .docSAX(docSAX)
                .posicoesTags(posicoesTags)
                .context(context);
            // This check receives the parsed document directly and is not run through the
            // annotation scan.
            errors.addAll(CamposComEspaco_073.validate(docSAX));
			QuavetiaAssBalStmtComplexType quavetiaAssBalStmt = null;
			AnbimaAssBalStmtComplexType anbimaAssBalStmt = null;
			if (validarQuavetia) {
			    quavetiaAssBalStmt = (QuavetiaAssBalStmtComplexType) xmlImporter
                    .importXml(validarQuavetia);
			    List<BsnsMsgComplexType> bsnsMsgList = quavetiaAssBalStmt
					.getBsnsMsg();
				// i is the position of the business message inside the Quavetia file and is passed to
				// the rules via bsnsMsgQuavetiaIndice, so it must advance for every message.
				int i = 0;
                for (BsnsMsgComplexType bsnsMsg : bsnsMsgList) {
                    parametrosValidador.document(bsnsMsg.getDocument())
                        .bsnsMsgQuavetiaIndice(i);
                    // Verifica fundos umbrella (várias classes/series) e cria um aviso para um ambiente Quavetia ainda não suportado.
                    validaFundosUmbrella(bsnsMsg.getDocument(), avisos);
                    // Executa as validações de neǵocio de acordo com o padrão do documento importado
                    busValidate(parametrosValidador, errors);
                    i++;
                }
                // JAXB accepts an empty message list, so the schema error message is reproduced by
                // hand here.
                if (bsnsMsgList.isEmpty()) {
                    // Errado, mas Jaxb só possibilita via schema.
                    errors.add("Descrição: cvc-complex-type.2.4.a: Invalid content was found starting with element 'QuavetiaAssBalStmt'. One of 'http://www.sistemagalgo.com/SchemaPosicaoAtivos:QuavetiaAssBalStmt' is expected.");
                }
            } else {
                anbimaAssBalStmt = (AnbimaAssBalStmtComplexType) xmlImporter
                    .importXml(validarQuavetia);
                if (anbimaAssBalStmt.getDocument() != null) {
                    // A null index marks an ANBIMA-only file with a single document rather than a
                    // Quavetia message list.
                    parametrosValidador.document(anbimaAssBalStmt.getDocument())
                        .bsnsMsgQuavetiaIndice(null);
                    // Verifica fundos umbrella (várias classes/series) e cria um aviso para um ambiente Quavetia ainda não suportado.
                    validaFundosUmbrella(anbimaAssBalStmt.getDocument(), avisos);
                    busValidate(parametrosValidador, errors);
                } else {
                    // Errado, mas Jaxb só possibilita via schema.
                    errors.add("Descrição: cvc-complex-type.2.4.a: Invalid content was found starting with element 'PosicaoAtivosCarteira'. One of 'http://www.anbima.com.br/SchemaPosicaoAtivos:PosicaoAtivosCarteira' is expected.");
                }
			}

			// Quavetia rules run in a second pass after all standard rules, so each message is
			// checked for umbrella structure twice and may add its warning twice.
			if (validarQuavetia) {
				log.info("Executando as validações Quavetia no arquivo");
				if (validarQuavetia) {
                    List<BsnsMsgComplexType> bsnsMsgList = quavetiaAssBalStmt
                        .getBsnsMsg();
                    int i = 0;
                    for (BsnsMsgComplexType bsnsMsg : bsnsMsgList) {
                        // Unlike the first pass, messages without a document are skipped here, yet
                        // i still advances to keep indices aligned with message positions.
                        if (bsnsMsg.getDocument() != null) {
                            parametrosValidador.document(
                                bsnsMsg.getDocument()).bsnsMsgQuavetiaIndice(i);
                            // Verifica fundos umbrella (várias classes/series) e cria um aviso para um ambiente Quavetia ainda não suportado.
                            validaFundosUmbrella(bsnsMsg.getDocument(), avisos);
                            busValidateQuavetia(parametrosValidador, errors);
                        }
                        i++;
                    }
                } else {
                    if (anbimaAssBalStmt.getDocument() != null) {
                        parametrosValidador.document(
                            anbimaAssBalStmt.getDocument()).bsnsMsgQuavetiaIndice(
                            null);
                        // Verifica fundos umbrella (várias classes/series) e cria um aviso para um ambiente Quavetia ainda não suportado.
                        validaFundosUmbrella(anbimaAssBalStmt.getDocument(), avisos);
                        busValidate(parametrosValidador, errors);
                    }
                }
            }

            log.info("Fim das validações");
            // ANBIMA is recorded only after a full run; after an IOException or SAXException
            // errorType is left unchanged, so it can stay null.
            errorType = ErrorType.ANBIMA;
            return resposta;
        } catch (IOException e) {
            // I/O failures are reported to the caller as an ordinary error string.
            errors.add(e.getMessage());
            return resposta;
        } catch (SAXException e) {
            // A SAX parse failure is logged and reported to the caller as an ordinary error string.
            errors.add(e.getMessage());
            log.error("{}", e);
            return resposta;
        } finally {
            // input is opened only after schema validation passes, so it can still be null here.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
    }

    public static RespostaValidacao validate(File xmlFile,
        boolean validarQuavetia, AbstractApplicationContext context) {
        return new Validator(xmlFile, validarQuavetia, context).validate_();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> busValidate(ParametrosValidador parametros, List<String> errors) {
        // Each rule gets a new instance, so per-instance state such as an errors field starts
        // empty for every document.
        for (Class validator : validatorClasses) {
            try {
                errors.addAll(((Validator_)validator.newInstance()).validate(parametros));
            } catch (IllegalAccessException | InstantiationException e) {
                errors.add(e.getMessage());
                log.error(e.getMessage(), e);
                // One rule that cannot be instantiated stops the remaining rules for this
                // document.
                break;
            }
        }
        return errors;
    }

    @SuppressWarnings("rawtypes")
    private static List<String> busValidateQuavetia(ParametrosValidador parametros, List<String> errors) {
        for (Class validator : quavetiaValidatorClasses) {
            try {
                errors.addAll(((Validator_)validator.newInstance()).validate(parametros));
            } catch (IllegalAccessException | InstantiationException e) {
                errors.add(e.getMessage());
                log.error(e.getMessage(), e);
                break;
            }
        }
        return errors;
    }

    // Read all classes with annotation @ValidatorType or @QuavetiaValidatorType inside package BUS_PCKG
    @SuppressWarnings("unchecked")
    private static void initialize() {
        try {
            log.info("Inicializando a classe Validator");
            ClassPath cp = ClassPath.from(Validator.class.getClassLoader());
            ImmutableSet<ClassPath.ClassInfo> busClasses = cp.getTopLevelClasses(BUS_PCKG);
            validatorClasses = Lists.newArrayList();

            for (ClassPath.ClassInfo busClass : busClasses) {
                // Every top-level class in the package is loaded, not only annotated ones, so any
                // class there must load without error.
                Class<Validator_> clazz = (Class<Validator_>) busClass.load();
                if (clazz.getAnnotation(ValidatorType.class) != null) {
                    validatorClasses.add(clazz);
                }
            }
            quavetiaValidatorClasses = Lists.newArrayList();

            // Both lists come from one scan; a class carrying both annotations runs in both
            // passes.
            for (ClassPath.ClassInfo busClass : busClasses) {
                Class<Validator_> clazz = (Class<Validator_>) busClass.load();
                if (clazz.getAnnotation(QuavetiaValidatorType.class) != null) {
                    quavetiaValidatorClasses.add(clazz);
                }
            }
            log.debug(validatorClasses.size()
                    + " classe(s) encontrada(s) com anotação ValidatorType");
            for (Class<?> validatorClass : validatorClasses) {
                log.debug(validatorClass.getName());
            }
            log.info("Classes Validator inicializadas com sucesso");
        } catch (IOException ex) {
            log.error(ex.getMessage(), ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Verifica se o fundo tem estrutura umbrella (i.e. mais de uma classe).
     * Caso possua, será emitido um aviso que o modo XML não é suportado no ambiente Quavetia.
     *
     * @param doc - objeto de origem da mensagem
     * @param avisos - lista de mensagens de aviso, onde o aviso é adicionado
     */
    private void validaFundosUmbrella(Document doc, List<String> avisos) {
        // Umbrella structure produces only a warning, never an error, so it does not change
        // errorType.
        boolean test = AtivosUtil.isUmbrella(doc);
        if (test) {
            StringBuilder str = new StringBuilder(500);
            str.append("Atenção! O fundo validado neste arquivo apresenta a estrutura umbrella (com mais de uma classe/serie).\n");
            str.append("Atualmente, o Sistema Quavetia não suporta a transferência de informações (envio/consulta) do XML 5.0 para fundos com essa estrutura.\n");
            str.append("Neste caso, o envio deste arquivo deverá ser realizado por outro meio de transmissão.\n");
            avisos.add(str.toString());
        }
    }
}
