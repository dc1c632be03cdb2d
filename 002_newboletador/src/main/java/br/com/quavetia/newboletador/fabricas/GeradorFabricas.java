/*
 * Generates Java source files for object factories from spreadsheet metadata and writes them to
 * disk. main loads every tab through DadosPlanilhaUtil and derives the class lists and attribute
 * maps through MapDadosPlanilhaUtil. It then sends each class to one of three generators: simple
 * value types, listed enum types, or composite types whose setters are built from the
 * parent/attribute map. Each generator builds the source text in a StringBuilder and hands it to
 * gravaArquivo, which refuses to overwrite an existing file. The sorted factory names then feed
 * the FabricaUtil registry, and two lookup classes are written as static tables: DadosClasseUtil
 * holds the classes per tab path and DadosPathUtil holds the paths per tab order.
 */
package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;
import br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs as a standalone program; every method is static, and the only shared state is the logger
 * used to report files that are skipped.
 */
public class GeradorFabricas {

	private static final Logger log = LoggerFactory
			.getLogger(GeradorFabricas.class);

	/**
	 * Runs the whole generation in a fixed order: read the spreadsheet data, write one factory per
	 * class, then write the three utility classes. The utility classes come last because
	 * FabricaUtil needs the complete list of generated factory names.
	 */
	public static void main(String[] args) throws IOException {

		// Fully qualified names matched exactly against IClasse.getNomeCompleto(); a match sends
		// the class to geraClasseFabricaAtributosFinais.
		final List<String> atributosFinais = getAtributosFinais();

		// Enum types whose factories are built through fromValue(String) instead of a no-argument
		// constructor.
		final List<String> enums = getEnums();

		// Per-class factories are written here; the registry and the two lookup utilities go to
		// the separate folder below.
		final String diretorio = "C:\\Users\\usuario.exemplo\\geradas\\";
		
		final String diretorioFab = "C:\\Users\\usuario.exemplo\\geradas\\fab\\";
		
		final String pacoteImpl = "br.com.quavetia.newboletador.fabricas.impl";
		
		final String pacoteFabricaUtil = "br.com.quavetia.newboletador.fabricas";

		// Creates both folders before any write, because gravaArquivo opens a FileOutputStream,
		// and that needs the parent folder to exist.
		verificaDiretorio(diretorio);
		
		verificaDiretorio(diretorioFab);

		final Map<IAbaPathOrdem, IDadosPlanilha> mapDados = DadosPlanilhaUtil
				.preencheMapTodasAbas();

		// Keyed by tab path; the value lists the classes for that path and is later dumped into
		// DadosClasseUtil.
		final Map<String, List<IClasse>> abaPathObjetos = MapDadosPlanilhaUtil
				.getAbaPathClasses(mapDados);
		
		// Maps each tab-order key to its path, dumped unchanged into DadosPathUtil.
		final Map<String, String> abaOrdemToPath = MapDadosPlanilhaUtil
				.getPathsByAbaOrdem(mapDados);

		DadosPlanilhaUtil.printPathObjetos(abaPathObjetos);

		// The classes that each get a generated factory.
		final List<IClasse> classes = MapDadosPlanilhaUtil
				.getClassesToFabricaSemLista(abaPathObjetos);

		final List<String> result = new ArrayList<>();

		// Resolved parent/attribute pairs mapped to the attribute's class; geraClasseFabrica
		// filters this map by parent to find each class's fields.
		final Map<IObjetoPaiAtributo, IClasse> pathClasses = MapDadosPlanilhaUtil
				.objetosResolvidos();

		String nomeClasseFabrica = null;

		for (IClasse classe : classes) {

			// A class found in both lists is treated as a simple value type, because this test
			// runs before the enum test.
			if (isAtributoFinal(atributosFinais, classe)) {

				nomeClasseFabrica = geraClasseFabricaAtributosFinais(classe,
						diretorio, pacoteImpl);

				if (nomeClasseFabrica != null) {
					result.add(nomeClasseFabrica);
				}

			} else if (isEnum(enums, classe)) {

				nomeClasseFabrica = geraClasseFabricaEnums(classe, diretorio,
						pacoteImpl);

				if (nomeClasseFabrica != null) {
					result.add(nomeClasseFabrica);
				}
			} else {

				nomeClasseFabrica = geraClasseFabrica(classe, diretorio,
						pacoteImpl, pathClasses);

				if (nomeClasseFabrica != null) {
					result.add(nomeClasseFabrica);
				}
			}
		}

		// Sorting gives a stable order for the imports and the addFabrica calls in the generated
		// FabricaUtil.
		if(!result.isEmpty()) {
			
			Collections.sort(result);
		}
		
		// Receives fully qualified names such as pacoteImpl + ".XFactory"; FabricaUtil imports
		// each name and instantiates it by its simple name.
		geraClasseFabricaUtil(result, pacoteFabricaUtil, diretorioFab);
		
		geraClasseDadosClasseUtil(abaPathObjetos, pacoteFabricaUtil, diretorioFab);
		
		geraClasseDadosPathUtil(abaOrdemToPath, pacoteFabricaUtil, diretorioFab);
	}

	/**
	 * Types whose factory converts the incoming value with ParserReflectionUtils.castObject rather
	 * than building a bean with fields.
	 */
	private static List<String> getAtributosFinais() {

		List<String> result = new ArrayList<>();

		result.add("java.lang.String");
		result.add("java.lang.Double");
		result.add("java.lang.Boolean");
		result.add("java.math.BigDecimal");
		result.add("java.util.Date");
		result.add("javax.xml.datatype.XMLGregorianCalendar");

		return result;
	}

	/**
	 * Each entry is a fully qualified name compared by List.contains, so a type missing from this
	 * list falls through to the composite generator.
	 */
	private static List<String> getEnums() {

		List<String> result = new ArrayList<>();

		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.ShortLong1Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.PriceValueType1Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType12Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType7Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.MarketType5Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.PreferenceToIncome1Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.FormOfSecurity1Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle2Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.OptionType1Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.EventFrequency4Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.StatementUpdateType1Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.StatementBasis1Code");
		result.add("iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccountPurposeType1Code");

		return result;
	}

	/**
	 * Writes a factory for a composite type and returns its qualified name. The source has String
	 * constants for each attribute name and class, a setAtributo switch that casts and assigns the
	 * value, getInstance through the map cache, and helpers for listing fields and finding list
	 * members. Every section loops over the same attribute entry set, so the order of constants,
	 * switch cases and array entries all follow that set's iteration order.
	 */
	private static String geraClasseFabrica(final IClasse classe,
			final String diretorio, final String pacote,
			final Map<IObjetoPaiAtributo, IClasse> pathClasses) throws IOException {

		final StringBuilder codigo = new StringBuilder(1000);
		final List<String> nomesCompletos = new ArrayList<>();

		final String nome = classe.getNome();

		// Turns a nested name into a constant identifier, for example "Outer.Inner" becomes
		// "OUTER_INNER".
		final String nomeConstante = nome.replace(".", "_").toUpperCase();

		// "Outer.Inner" gives file and class name "OuterInnerFactory", because a dot is not
		// allowed in a class name.
		final String nomeArquivo = nome.replace(".", "") + "Factory";

		final String nomeCompletoClasse = classe.getNomeCompleto();

		codigo.append("package ");
		codigo.append(pacote);
		codigo.append(";\n\n");

		// nomesCompletos is shared by this call and the dependency loop below, so each type is
		// imported at most once per generated file.
		addImportsClasse(codigo, classe, nomesCompletos);

		final Map<IObjetoPaiAtributo, IClasse> pathObjetoAtual = MapDadosPlanilhaUtil
				.findObjetosPaiAtributoByObjetoPai(pathClasses, nome);

		// Only the attributes whose parent is this class; an empty set still yields a compilable
		// class with an empty switch and an empty field array.
		final Set<Entry<IObjetoPaiAtributo, IClasse>> atributos = pathObjetoAtual
				.entrySet();

		for (Entry<IObjetoPaiAtributo, IClasse> entrada : atributos) {

			final IClasse dependencia = entrada.getValue();

			addImportsClasse(codigo, dependencia, nomesCompletos);
		}

		// Fixed imports that every composite factory body below depends on.
		codigo.append("\n");

		codigo.append("import org.slf4j.Logger;\n");
		codigo.append("import org.slf4j.LoggerFactory;\n\n");
		codigo.append("import br.com.quavetia.newboletador.exception.BoletadorException;\n");
		codigo.append("import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;\n");
		codigo.append("import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;\n\n");
		codigo.append("import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;\n\n");
		codigo.append("import java.lang.ref.Reference;\n");
		codigo.append("import java.lang.ref.WeakReference;\n\n");

		// Places the generated Javadoc directly above the class declaration.
		geraToComentario(codigo);
		codigo.append("public class ");
		codigo.append(nomeArquivo);
		codigo.append(" implements");
		codigo.append(" IXmlObjetoFactory<");
		codigo.append(nome);
		codigo.append("> {\n\n");

		// The class name constant is referenced by the getNome() that geraGetNome2 emits, so this
		// constant must stay declared.
		codigo.append("\tprivate static final String ");
		codigo.append(nomeConstante);
		codigo.append(" = \"");
		codigo.append(nomeCompletoClasse);
		codigo.append("\";\n\n");

		// Pads both constant groups to a common column. With a longest attribute "amount" (6), the
		// width is 13: "AMOUNT" gets 7 spaces and "AMOUNT_CLASSE" gets none.
		final int tamanhoMaxAtributo = getTamanhoMaximoAux4(atributos);

		final int tamanhoMaxAtributoClasse = tamanhoMaxAtributo
				+ "_CLASSE".length();

		// The constant value is the raw attribute name and the identifier is its upper-case form.
		// Both switch statements below use these constants as case labels, which works because
		// they are compile-time String constants.
		for (Entry<IObjetoPaiAtributo, IClasse> entrada : atributos) {

			final String atributo = entrada.getKey().getAtributo();

			final String atributoDeclaracao = atributo.toUpperCase();

			codigo.append("\tprivate static final String ");
			codigo.append(atributoDeclaracao);
			codigo.append(getEspacos(tamanhoMaxAtributoClasse
					- atributoDeclaracao.length()));
			codigo.append(" = \"");
			codigo.append(atributo);
			codigo.append("\";\n");
		}

		codigo.append("\n");

		// Atributos classe
		for (Entry<IObjetoPaiAtributo, IClasse> entrada : atributos) {

			final String atributo = entrada.getKey().getAtributo();

			final String atributoDeclaracao = atributo.toUpperCase() + "_CLASSE";

			// Each *_CLASSE constant holds the attribute's qualified class name and is returned by
			// the generated getClasseCampo.
			final String nomeCompleto = entrada.getValue()
					.getNomeCompletoSemList();

			codigo.append("\tprivate static final String ");
			codigo.append(atributoDeclaracao);
			codigo.append(getEspacos(tamanhoMaxAtributoClasse
					- atributoDeclaracao.length()));
			codigo.append(" = \"");
			codigo.append(nomeCompleto);
			codigo.append("\";\n");
		}

		codigo.append("\n");

		// The generated logger is named after the target class, not after the factory.
		codigo.append("\tprivate static final Logger log = LoggerFactory.getLogger(");
		codigo.append(nome);
		codigo.append(".class);\n\n");

		codigo.append("\tprivate ICallbackLog callbackLog;\n\n");

		codigo.append("\tprivate IMapCache mapCache;\n\n");

		// Starts as an empty weak reference, so the first call to getCampos builds the array; it
		// is rebuilt whenever the collector clears it.
		codigo.append("\tprivate Reference<String[]> campos = new WeakReference<>(null);\n\n");

		codigo.append("\t@Override\n");
		// The generated method checks the parent type first, then selects a case by field name.
		// The value type is checked inside each case, and every outcome is reported through
		// callbackLog.
		codigo.append("\tpublic void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {\n");

		codigo.append("\t\tif(objetoPai instanceof ");
		codigo.append(nome);
		codigo.append(") {\n");

		codigo.append("\t\t\tfinal ");
		codigo.append(nome);
		codigo.append(" objetoPaiAux = (");
		codigo.append(nome);
		codigo.append(") objetoPai;\n\n");

		// One case per attribute; nomeAlvo is the type name after MapDadosPlanilhaUtil.removeList,
		// and it is used for both the instanceof check and the cast.
		codigo.append("\t\t\tswitch(campo) {\n");

		for (Entry<IObjetoPaiAtributo, IClasse> entrada : atributos) {

			final IClasse alvo = entrada.getValue();

			final String nomeAlvo = MapDadosPlanilhaUtil.removeList(alvo
					.getNome());

			final String atributo = entrada.getKey().getAtributo();

			final String atributoDeclaracao = atributo.toUpperCase();

			codigo.append("\t\t\t\tcase ");
			codigo.append(atributoDeclaracao);
			codigo.append(": {\n");
			codigo.append("\t\t\t\t\tif(valor instanceof ");
			codigo.append(nomeAlvo);
			codigo.append(") {\n");
			codigo.append("\t\t\t\t\t\tfinal ");
			codigo.append(nomeAlvo);
			codigo.append(" valorAux = (");
			codigo.append(nomeAlvo);
			codigo.append(") valor;\n");

			// Gera método set
			geraMetodoSet(codigo, alvo, nomeAlvo, atributo);

			// Success is logged only after the set or add emitted just above.
			codigo.append("\t\t\t\t\t\tthis.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);\n\n");
			codigo.append("\t\t\t\t\t} else {\n");
			// A value of the wrong type is not assigned; the error is logged with a
			// BoletadorException built from the message helper.
			codigo.append("\t\t\t\t\t\tfinal String msg = geraLogValorCampoOutroTipo(valor, \"");
			codigo.append(nomeAlvo);
			codigo.append("\");\n");
			codigo.append("\t\t\t\t\t\tthis.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));\n");
			codigo.append("\t\t\t\t\t}\n");
			codigo.append("\t\t\t\t} break;\n");
		}

		// An unknown field name reaches the default branch and is logged as an error instead of
		// throwing.
		codigo.append("\t\t\t\tdefault: {\n");
		codigo.append("\t\t\t\t\tfinal String msg = geraLogCampoNaoMapeado(campo);\n\n");
		codigo.append("\t\t\t\t\tthis.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));\n");
		codigo.append("\t\t\t\t}\n");

		codigo.append("\t\t\t}\n");

		codigo.append("\n");

		// A parent of a different class leaves it untouched and only logs an error.
		codigo.append("\t\t} else {\n");
		codigo.append("\t\t\tfinal String msg = geraLogCampoDeOutroTipo(objetoPai, \"");

		codigo.append(nome);
		codigo.append("\");\n");

		codigo.append("\t\t\tthis.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));\n");

		codigo.append("\t\t}\n");
		codigo.append("\t}\n\n");

		// Método getNome
		geraGetNome2(codigo, nomeConstante);

		// A fresh instance is always built, and the call returns whatever mapCache.getInstance
		// gives back for this row, tab, parent and field, cast to the target type.
		codigo.append("\t@Override\n");
		codigo.append("\tpublic ");
		codigo.append(nome);
		codigo.append(" getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {\n");

		codigo.append("\t\tfinal ");
		codigo.append(nome);
		codigo.append(" newInstance = new ");
		codigo.append(nome);
		codigo.append("();\n\n");

		codigo.append("\t\treturn (");
		codigo.append(nome);
		codigo.append(") this.mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);\n");
		
		codigo.append("\t}\n");
		codigo.append("\n");
		
		// Choice handling is emitted only when the class name ends in "Choice" and it has more
		// than one attribute; "Price1Choice" with two fields gets getAlternativas and isChoice()
		// returning true.
		if(atributos.size() > 1 && nomeArquivo.endsWith("ChoiceFactory")) {
			
			codigo.append("\t@Override\n");
			codigo.append("\tpublic String[] getAlternativas(String campo) {\n");
			codigo.append("\t\treturn getAlternativasAux(campo);\n");
			codigo.append("\t}\n");
			codigo.append("\n");
			codigo.append("\t@Override\n");
			codigo.append("\tpublic boolean isChoice() {\n");
			codigo.append("\t\treturn true;\n");
			codigo.append("\t}\n");
			codigo.append("\n");
		}
		
		codigo.append("\t@Override\n");
		codigo.append("\tpublic String[] getCampos() {\n");
		// Reads the weak reference first and rebuilds the array only when it has been cleared, so
		// repeated calls usually reuse one array.
		codigo.append("\t\tString[] resultado = this.campos.get();\n");
		codigo.append("\t\tif(resultado == null) {\n");
		codigo.append("\t\t\tresultado = getCamposAux();\n");
		codigo.append("\t\t\tthis.campos = new WeakReference<>(resultado);\n");
		codigo.append("\t\t}\n\n");
		codigo.append("\t\treturn resultado;\n");
		codigo.append("\t}\n");
		codigo.append("\n");
		
		codigo.append("\tprivate String[] getCamposAux() {\n");
		codigo.append("\t\treturn new String[] {\n");

		final Iterator<Entry<IObjetoPaiAtributo, IClasse>> iterator = atributos
				.iterator();

		// The first element is written without a leading comma and every later one is prefixed
		// with ",\n", so the list has no trailing comma; with no attributes the initializer stays
		// empty.
		if (iterator.hasNext()) {
			
			final Entry<IObjetoPaiAtributo, IClasse> entrada = iterator.next();
			final String atributo = entrada.getKey().getAtributo();
			final String atributoDeclaracao = atributo.toUpperCase();
			codigo.append("\t\t\t");
			codigo.append(atributoDeclaracao);
		}

		while (iterator.hasNext()) {

			final Entry<IObjetoPaiAtributo, IClasse> entrada = iterator.next();
			final String atributo = entrada.getKey().getAtributo();
			final String atributoDeclaracao = atributo.toUpperCase();
			codigo.append(",\n");
			codigo.append("\t\t\t");
			codigo.append(atributoDeclaracao);
		}

		codigo.append("\n");
		codigo.append("\t\t};\n");
		codigo.append("\t}\n");
		codigo.append("\n");

		// Maps a field name to its *_CLASSE constant; an unknown name returns null.
		codigo.append("\tpublic String getClasseCampo(String campo) {\n");
		codigo.append("\t\tswitch(campo) {\n");
		for (Entry<IObjetoPaiAtributo, IClasse> entrada : atributos) {

			final String atributo = entrada.getKey().getAtributo();

			final String atributoDeclaracao = atributo.toUpperCase();

			final String atributoDeclaracaoConstante = atributoDeclaracao
					+ "_CLASSE";

			codigo.append("\t\t\tcase ");
			codigo.append(atributoDeclaracao);
			codigo.append(": {\n");
			codigo.append("\t\t\t\treturn ");
			codigo.append(atributoDeclaracaoConstante);
			codigo.append(";\n");
			codigo.append("\t\t\t}\n");
		}
		codigo.append("\t\t\tdefault: {\n");
		codigo.append("\t\t\t\treturn null;\n");
		codigo.append("\t\t\t}\n");
		codigo.append("\t\t}\n");
		codigo.append("\t}\n");
		codigo.append("\n");

		// Método index of
		geraIndexOf(codigo, nome, atributos);

		// Método isDentroArray
		geraIsDentroArray(codigo, nome, atributos);

		// Método getLog/setLog
		geraGetSetCallbackLog(codigo);

		// Método getMapCache/setMapCache
		geraGetSetMapCache(codigo);

		// toString returns the factory's file name, for example "OuterInnerFactory".
		geraToString(codigo, nomeArquivo);

		codigo.append("}\n");

		// If the file already exists nothing is written, but the name is still returned and so
		// still registered in FabricaUtil.
		gravaArquivo(codigo.toString(), diretorio, nomeArquivo);

		return pacote + "." + nomeArquivo;
	}

	/**
	 * Writes a factory for a simple value type. It has no field constants or setters; getInstance
	 * converts the raw value through ParserReflectionUtils.castObject and passes the result to the
	 * map cache.
	 */
	private static String geraClasseFabricaAtributosFinais(final IClasse classe, final String diretorio, final String pacote) throws IOException {

		final StringBuilder codigo = new StringBuilder(1000);

		final String nome = classe.getNome();
		
		// No dot removal here, so "String" gives "StringFactory".
		final String nomeArquivo = nome + "Factory";

		final String nomeCompletoClasse = classe.getNomeCompleto();

		codigo.append("package ");
		codigo.append(pacote);
		codigo.append(";\n\n");

		// Imports
		codigo.append("import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;\n");
		codigo.append("import br.com.quavetia.newboletador.utils.ParserReflectionUtils;\n");
		codigo.append("import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;\n\n");
		codigo.append("import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;\n\n");

		// String, Double and Boolean are in java.lang and need no import; BigDecimal, Date and
		// XMLGregorianCalendar do.
		if (!nomeCompletoClasse.equals("java.lang.String")
				&& !nomeCompletoClasse.equals("java.lang.Double")
				&& !nomeCompletoClasse.equals("java.lang.Boolean")) {

			codigo.append("import ");
			codigo.append(nomeCompletoClasse);
			codigo.append(";\n\n");
		}

		geraToComentario(codigo);
		codigo.append("public class ");
		codigo.append(nomeArquivo);
		codigo.append(" implements");
		codigo.append(" IXmlObjetoFactory<");
		codigo.append(nome);
		codigo.append("> {\n\n");

		codigo.append("\tprivate ICallbackLog callbackLog;\n\n");

		codigo.append("\tprivate IMapCache mapCache;\n\n");

		// geraGetNome emits the qualified name as a string literal, which FabricaUtil uses as this
		// factory's registry key.
		geraGetNome(codigo, nomeCompletoClasse);

		codigo.append("\t@Override\n");
		codigo.append("\tpublic ");
		codigo.append(nome);
		codigo.append(" getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {\n");

		// castObject receives getLog(), so callbackLog must be set before getInstance is called.
		codigo.append("\t\tfinal Object newInstance = ");
		codigo.append("ParserReflectionUtils.castObject(");
		codigo.append("linha, aba, objetoPai, campo, valor, ");
		codigo.append(nome);
		codigo.append(".class, getLog());\n\n");

		codigo.append("\t\treturn (");
		codigo.append(nome);
		codigo.append(") ");
		codigo.append("this.mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);\n");
		
		codigo.append("\t}\n\n");


		geraGetSetCallbackLog(codigo);

		geraGetSetMapCache(codigo);

		geraToString(codigo, nomeArquivo);

		codigo.append("}\n");

		gravaArquivo(codigo.toString(), diretorio, nomeArquivo);

		return pacote + "." + nomeArquivo;
	}

	/**
	 * Writes a factory for an enum type; getInstance resolves the constant with the enum's static
	 * fromValue method.
	 */
	private static String geraClasseFabricaEnums(final IClasse classe,
			final String diretorio, final String pacote) throws IOException {

		final StringBuilder codigo = new StringBuilder(1000);

		final String nome = classe.getNome();
		
		// Same naming as the simple types, for example "OptionType1Code" gives
		// "OptionType1CodeFactory".
		final String nomeArquivo = nome + "Factory";
		
		final String nomeCompletoClasse = classe.getNomeCompleto();

		codigo.append("package ");
		codigo.append(pacote);
		codigo.append(";\n\n");

		// Imports
		codigo.append("import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;\n");
		codigo.append("import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;\n\n");
		codigo.append("import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;\n\n");

		// The enum always needs an import, because none of the listed enums is in java.lang.
		codigo.append("import ");
		codigo.append(nomeCompletoClasse);
		codigo.append(";\n\n");

		geraToComentario(codigo);
		codigo.append("public class ");
		codigo.append(nomeArquivo);
		codigo.append(" implements");
		codigo.append(" IXmlObjetoFactory<");
		codigo.append(nome);
		codigo.append("> {\n\n");

		codigo.append("\tprivate ICallbackLog callbackLog;\n\n");

		codigo.append("\tprivate IMapCache mapCache;\n\n");

		geraGetNome(codigo, nomeCompletoClasse);

		codigo.append("\t@Override\n");
		codigo.append("\tpublic ");
		codigo.append(nome);
		codigo.append(" getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {\n");

		// The generated code calls valor.toString(), so valor must be non-null when getInstance is
		// called.
		codigo.append("\t\tfinal ");
		codigo.append(nome);
		codigo.append(" newInstance = ");
		codigo.append(nome);
		codigo.append(".fromValue(valor.toString());\n\n");

		codigo.append("\t\treturn (");
		codigo.append(nome);
		codigo.append(") ");
		codigo.append("this.mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);\n");
		
		codigo.append("\t}\n\n");

		geraGetSetCallbackLog(codigo);

		geraGetSetMapCache(codigo);

		geraToString(codigo, nomeArquivo);

		codigo.append("}\n");

		gravaArquivo(codigo.toString(), diretorio, nomeArquivo);

		return pacote + "." + nomeArquivo;
	}

	/**
	 * mkdirs also creates any missing parent folders; an existing folder is left as it is.
	 */
	private static void verificaDiretorio(final String diretorio) {

		File file = new File(diretorio);
		
		if(!file.exists()) {
			
			file.mkdirs();
		}
	}

	/**
	 * Writes conteudo to diretorio + separator + nome + ".java" only when that path does not exist
	 * yet, so generated files are never replaced; an existing file is logged at error level and
	 * the method returns normally.
	 */
	private static void gravaArquivo(final String conteudo,
			final String diretorio, final String nome) throws IOException {

		final String path = diretorio + File.separator + nome + ".java";

		File file = new File(path);

		if (!file.exists()) {

			FileOutputStream output = null;

			try {

				output = new FileOutputStream(file);

				// String.getBytes() without an argument encodes with the platform default charset.
				output.write(conteudo.getBytes());

				output.flush();

			} finally {

				// The stream is closed in finally, so a failed write does not leave the file
				// handle open; the IOException still reaches the caller.
				if (output != null) {
					output.close();
				}
			}

		} else {

			log.error("Arquivo: " + path
					+ " já existente no Sistema de Arquivos");
		}
	}
	
	/**
	 * Writes the FabricaUtil registry. Its static map is built lazily on first access and holds
	 * one instance of every generated factory, keyed by that factory's getNome().
	 */
	private static String geraClasseFabricaUtil(final List<String> pacoteNomesClasses, final String pacote, final String diretorio) throws IOException {
		
		final String nomeArquivo = "FabricaUtil";
		
		final StringBuilder codigo = new StringBuilder(1000);
		
		codigo.append("package ");
		codigo.append(pacote);
		codigo.append(";\n\n");
		
		//Imports
		codigo.append("import java.util.TreeMap;\n");
		codigo.append("import java.util.Map;\n\n");
		
		// One import per generated factory, which lets the instantiation below use simple names
		// only.
		for(String classe : pacoteNomesClasses) {
			
			codigo.append("import ");
			codigo.append(classe);
			codigo.append(";\n");
		}
		
		codigo.append("import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;\n\n");		
		
		geraToComentario(codigo);
		codigo.append("public class ");
		codigo.append(nomeArquivo);
		codigo.append("{\n\n");
		
		codigo.append("\tprivate static Map<String, IXmlObjetoFactory<?>> map;\n\n");
		
		// The generated getter fills the static map on its first call and returns the same map
		// afterwards.
		codigo.append("\tpublic static Map<String, IXmlObjetoFactory<?>> getFabricas() {\n");
		codigo.append("\t\tif(map == null) {\n");
		codigo.append("\t\t\tmap = getFabricasAux();\n");
		codigo.append("\t\t}\n\n");
		codigo.append("\t\treturn map;\n");
		codigo.append("\t}\n\n");
		
		codigo.append("\tprivate static Map<String, IXmlObjetoFactory<?>> getFabricasAux() {\n");
		codigo.append("\t\tfinal Map<String, IXmlObjetoFactory<?>> map = new TreeMap<>(");
		codigo.append(");\n");
		
		for(String classe : pacoteNomesClasses) {
			
			// "br.com.x.impl.StringFactory" gives "StringFactory" for the new expression.
			String nomeClasse = getNome(classe);
			
			codigo.append("\t\taddFabrica(map, new ");
			codigo.append(nomeClasse);
			codigo.append("());\n");
		}
		
		codigo.append("\n");
		
		codigo.append("\t\treturn map;\n");
		
		codigo.append("\t}\n\n");
		
		codigo.append("\tprivate static void addFabrica(");
		codigo.append("final Map<String, IXmlObjetoFactory<?>> map, ");
		codigo.append("final IXmlObjetoFactory<?> fabrica) {\n ");
		// The key is the factory's getNome(); in the TreeMap a later factory with the same key
		// replaces the earlier one.
		codigo.append("\t\tmap.put(fabrica.getNome(), fabrica);\n");
		codigo.append("\t}\n");
		
		codigo.append("}\n");
		
		gravaArquivo(codigo.toString(), diretorio, nomeArquivo);
		
		return nomeArquivo;
	}
	
	/**
	 * Writes DadosClasseUtil, which rebuilds the tab-path-to-classes map as static code.
	 * getClasses holds one Classe per qualified name, and geraLista turns name lists back into
	 * IClasse arrays by lookup.
	 */
	private static String geraClasseDadosClasseUtil(final Map<String, List<IClasse>> abaPathObjetos
			, final String pacote, final String diretorio) throws IOException{
		
		final String nomeArquivo = "DadosClasseUtil";
		
		final StringBuilder codigo = new StringBuilder(1000);
		
		//Cabeçalho
		codigo.append("package ");
		codigo.append(pacote);
		codigo.append(";\n\n");
		
		//Imports
		codigo.append("import java.util.TreeMap;\n");
		codigo.append("import java.util.Map;\n");
		
		codigo.append("import br.com.quavetia.newboletador.utils.dados.inf.IClasse;\n");
		codigo.append("import br.com.quavetia.newboletador.utils.dados.impl.Classe;\n\n");
		
		geraToComentario(codigo);
		codigo.append("public class ");
		codigo.append(nomeArquivo);
		codigo.append(" {\n\n");
		
		//Atributo
		codigo.append("\tprivate static Map<String, IClasse[]> result = null;\n\n");
		
		//Método público getAbaPathClasses
		codigo.append("\tpublic static Map<String, IClasse[]> getAbaPathClasses(){\n");
		// Lazy initialization as in FabricaUtil: the table is built on the first call and then
		// reused.
		codigo.append("\t\tif(result == null) {\n");
		codigo.append("\t\t\tresult = getAbaPathClassesAux();\n");
		codigo.append("\t\t}\n\n");
		
		codigo.append("\t\treturn result;\n");
		codigo.append("\t}\n\n");
		
		//Método privado getAbaPathClassesAux
		
		codigo.append("\tprivate static Map<String, IClasse[]> getAbaPathClassesAux(){\n");
		// The classes map is built before the put calls because each geraLista call looks names up
		// in it.
		codigo.append("\t\tfinal Map<String, IClasse> classes = getClasses();\n");
		codigo.append("\t\tfinal Map<String, IClasse[]> result = new TreeMap<>(");
		
		final Set<Entry<String, List<IClasse>>> entradas = abaPathObjetos.entrySet();
		
		codigo.append(");\n\n");
		
		// Pads after each quoted key to the longest key length; "ab" with a longest key of 5 gets
		// 3 spaces.
		final int tamanho = getTamanhoMaximoAux2(entradas);
		
		for(Entry<String, List<IClasse>> entrada : entradas) {
			
			codigo.append("\t\tresult.put(\"");
			codigo.append(entrada.getKey());
			codigo.append("\",");
			codigo.append(getEspacos(tamanho - entrada.getKey().length()));
			codigo.append("geraLista(classes, ");
			
			final List<IClasse> classes = entrada.getValue();
			
			final Iterator<IClasse> iteratorClasses = classes.iterator();
			
			// The first class name is written without a leading comma and the rest are
			// comma-prefixed, producing varargs such as "p.A","p.B"; an empty list produces a call
			// with no names.
			if(iteratorClasses.hasNext()) {
				
				final IClasse classe = iteratorClasses.next();
				codigo.append("\"");
				codigo.append(classe.getNomeCompleto());
				codigo.append("\"");
			}
			
			while(iteratorClasses.hasNext()) {
				
				final IClasse classe = iteratorClasses.next();
				codigo.append(",");
				codigo.append("\"");
				codigo.append(classe.getNomeCompleto());
				codigo.append("\"");
			}
			
			codigo.append("));\n");
		}
		
		codigo.append("\t\treturn result;\n");
		codigo.append("\t}\n\n");
		
		//Método getClasses
		final Map<String, IClasse> classes = getClasses(abaPathObjetos);
		
		// The table is built from the deduplicated map returned by the static getClasses helper,
		// so each qualified name appears once.
		codigo.append("\tprivate static Map<String, IClasse> getClasses(){\n");
		codigo.append("\t\tfinal Map<String, IClasse> result = new TreeMap<>(");
		codigo.append(");\n\n");
		
		final Set<Entry<String, IClasse>> entradas2 = classes.entrySet();
		
		// The width is the longest map key (a qualified name), while the padding below subtracts
		// the simple name's length.
		final int tamanho2 = getTamanhoMaximoAux3(entradas2);
		
		// Emits a Classe built from the simple name and package; in the generated addClasse the
		// map key becomes that object's getNomeCompleto().
		for(Entry<String, IClasse> classe : entradas2) {
			
			codigo.append("\t\taddClasse(result, ");
			codigo.append("new Classe(\"");
			codigo.append(classe.getValue().getNome());
			codigo.append("\",");
			codigo.append(getEspacos(tamanho2 - classe.getValue().getNome().length()));
			codigo.append("\"");
			codigo.append(classe.getValue().getPacote());
			codigo.append("\")");
			codigo.append(");\n");
		}
		
		codigo.append("\t\treturn result;\n");
		codigo.append("\t}\n\n");
		
		//Método addClasse
		codigo.append("\tprivate static void addClasse(");
		codigo.append("final Map<String, IClasse> map, ");
		codigo.append("final IClasse classe) {\n ");
		codigo.append("\t\tmap.put(classe.getNomeCompleto(), classe);\n");
		codigo.append("\t}\n\n");
		
		//Método geraLista
		codigo.append("\tprivate static IClasse[] geraLista(final Map<String, IClasse> classes, final String ... args) {\n");
		// In the generated code an unknown name leaves a null in the array, because Map.get
		// returns null for absent keys.
		codigo.append("\t\tfinal IClasse result[] = new IClasse[args.length];\n\n");
		
		codigo.append("\t\tfor(int i=0; i < args.length; i++) {\n");
		codigo.append("\t\t\tresult[i] = classes.get(args[i]);\n");
		codigo.append("\t\t}\n\n");
		
		codigo.append("\t\treturn result;\n");
		codigo.append("\t}\n");
		
		codigo.append("}\n");
		
		gravaArquivo(codigo.toString(), diretorio, nomeArquivo);
		
		return nomeArquivo;
	}
	
	/**
	 * Writes DadosPathUtil, a lazily built static TreeMap that copies each tab-order key and path
	 * string from abaOrdemToPath.
	 */
	private static String geraClasseDadosPathUtil(final Map<String, String> abaOrdemToPath
			, final String pacote, final String diretorio) throws IOException{
		
		final String nomeArquivo = "DadosPathUtil";
		
		final StringBuilder codigo = new StringBuilder(1000);
		
		//Cabeçalho
		codigo.append("package ");
		codigo.append(pacote);
		codigo.append(";\n\n");
		
		//Imports
		codigo.append("import java.util.TreeMap;\n");
		codigo.append("import java.util.Map;\n\n");
		
		geraToComentario(codigo);
		codigo.append("public class ");
		codigo.append(nomeArquivo);
		codigo.append(" {\n\n");
		
		//Atributo
		codigo.append("\tprivate static Map<String, String> result = null;\n\n");
		
		//Método público getPathsByAbaOrdem
		codigo.append("\tpublic static Map<String, String> getPathsByAbaOrdem() {\n");
		codigo.append("\t\tif(result == null) {\n");
		codigo.append("\t\t\tresult = getPathsByAbaOrdemAux();\n");
		codigo.append("\t\t}\n\n");
		
		codigo.append("\t\treturn result;\n");
		codigo.append("\t}\n\n");
		
		//Método privado getPathsByAbaOrdemAux
		codigo.append("\tprivate static Map<String, String> getPathsByAbaOrdemAux() {\n");
		codigo.append("\t\tfinal Map<String, String> result = new TreeMap<>(");
		codigo.append(");\n\n");
		
		final Set<Entry<String, String>> entradas = abaOrdemToPath.entrySet();
		
		// The longest key sets the column where every quoted path starts.
		final int tamanho = getTamanhoMaximoAux(entradas);
		
		// Keys and values are pasted inside quotes without escaping, so they must contain no quote
		// or backslash.
		for(Entry<String, String> entrada : entradas) {
			
			final String abaOrdem = entrada.getKey();
			
			codigo.append("\t\tresult.put(\"");
			codigo.append(entrada.getKey());
			codigo.append("\",");
			codigo.append(getEspacos(tamanho - abaOrdem.length()));
			codigo.append("\"");
			codigo.append(entrada.getValue());
			codigo.append("\");\n");
		}
		
		codigo.append("\n");
		
		codigo.append("\t\treturn result;\n");
		codigo.append("\t}\n");
		
		codigo.append("}\n");
		
		gravaArquivo(codigo.toString(), diretorio, nomeArquivo);
		
		return nomeArquivo;
	}
	
	/**
	 * Returns the part after the last dot; a name without a dot is returned whole.
	 */
	private static String getNome(final String nomeCompleto) {
		
		final String[] partes = nomeCompleto.split("\\.");
		
		return partes[partes.length-1];
	}
	
	/**
	 * Exact match on the qualified name; a nested name must match the list entry character for
	 * character.
	 */
	private static boolean isAtributoFinal(final List<String> atributosFinais
			, final IClasse classe) {
		
		final String nomeCompleto = classe.getNomeCompleto();
		
		return atributosFinais.contains(nomeCompleto);
	}
	
	/**
	 * Uses the same exact matching as isAtributoFinal, against the enum list.
	 */
	private static boolean isEnum(final List<String> enums
			, final IClasse classe) {

		final String nomeCompleto = classe.getNomeCompleto();
		
		return enums.contains(nomeCompleto);
	}
	
	/**
	 * Adds one import for a class to the generated code, skipping names already in nomesCompletos
	 * and adding the new name to it.
	 */
	private static void addImportsClasse(final StringBuilder codigo, final IClasse classe
			, final List<String> nomesCompletos) {
		
		final String nome = MapDadosPlanilhaUtil.removeList(classe.getNome());
		
		final String pacote = classe.getPacote();
		
		// A dotted simple name means a nested type; importing its outer class is enough.
		// "Outer.Inner" in package "p" imports "p.Outer".
		final String[] partes = nome.split("\\.");
		
		if (partes.length > 1) {
			
			final String nomeCompletoDep = pacote + "." + partes[0];
			
			if (!nomesCompletos.contains(nomeCompletoDep)) {

				codigo.append("import ");
				codigo.append(nomeCompletoDep);
				codigo.append(";\n\n");
				nomesCompletos.add(nomeCompletoDep);
			}

		} else {
			
			// A top-level type is imported as pacote + "." + nome, except the three java.lang
			// types that need no import.
			final String pacoteAux = classe.getPacote();
			
			final String nomeCompletoDep = pacoteAux + "." + nome;
			
			if(!nomeCompletoDep.equals("java.lang.String")
					&& !nomeCompletoDep.equals("java.lang.Double")
					&& !nomeCompletoDep.equals("java.lang.Boolean")
					&& !nomesCompletos.contains(nomeCompletoDep)) {
				
				codigo.append("import ");
				codigo.append(nomeCompletoDep);
				codigo.append(";\n");
				nomesCompletos.add(nomeCompletoDep);
			}
		}
	}
	
	/**
	 * Emits the assignment inside a setAtributo case. If removeList left the type name unchanged,
	 * the field is a single value and gets a setter. Otherwise it is treated as a collection: the
	 * value is appended with add(), only when contains() reports it absent, so duplicates are not
	 * stored.
	 */
	private static void geraMetodoSet(final StringBuilder codigo, final IClasse alvo
			, final String nomeAlvo, final String atributo) {
		
		// Capitalizes the first letter to form the accessor name, for example "amount" gives
		// setAmount or getAmount. An empty attribute name makes substring throw
		// StringIndexOutOfBoundsException.
		final String atributoAux = atributo.substring(0, 1).toUpperCase()
				+ atributo.substring(1);
		
		if (alvo.getNome().equals(nomeAlvo)) {

			codigo.append("\t\t\t\t\t\tobjetoPaiAux.set");
			codigo.append(atributoAux);
			codigo.append("(valorAux);\n");
			
		} else {
			
			codigo.append("\t\t\t\t\t\tif(!objetoPaiAux.get");
			codigo.append(atributoAux);
			codigo.append("().contains(valorAux)) {\n");
			codigo.append("\t\t\t\t\t\t\tobjetoPaiAux.get");
			codigo.append(atributoAux);
			codigo.append("().add(valorAux);\n");
			codigo.append("\t\t\t\t\t\t}\n");
		}
	}
	
	/**
	 * Adds an indexOf case only for collection attributes, detected the same way as in
	 * geraMetodoSet, and returns whether a case was written.
	 */
	private static boolean geraMetodoIndexOf(final StringBuilder codigo
			, final IClasse alvo, final String nomeAlvo, final String atributo
			, final String atributoDeclaracao) {
		
		final String atributoAux = atributo.substring(0, 1).toUpperCase()
				+ atributo.substring(1);
		
		boolean gerou = false;
		
		if (!alvo.getNome().equals(nomeAlvo)) {

			codigo.append("\t\t\t\tcase ");
			codigo.append(atributoDeclaracao);
			codigo.append(": {\n");
			codigo.append("\t\t\t\t\tif(valor instanceof ");
			codigo.append(nomeAlvo);
			codigo.append(") {\n");
			codigo.append("\t\t\t\t\t\tfinal ");
			codigo.append(nomeAlvo);
			codigo.append(" valorAux = (");
			codigo.append(nomeAlvo);
			codigo.append(") valor;\n");
			// The generated case sets result to the list's indexOf(value); a value of the wrong
			// type leaves result at -1.
			codigo.append("\t\t\t\t\t\tresult = objetoPaiAux.get");
			codigo.append(atributoAux);
			codigo.append("().indexOf(valorAux);\n");
			codigo.append("\t\t\t\t\t}\n");
			codigo.append("\t\t\t\t}; break;\n");
			
			gerou = true;
		}
		
		return gerou;
	}
	
	/**
	 * Adds an isDentroArray case returning true only for collection attributes; single-value
	 * fields fall to the method's default of false.
	 */
	private static boolean geraMetodoIsDentroArray(final StringBuilder codigo
			, final IClasse alvo, final String nomeAlvo, final String atributo
			, final String atributoDeclaracao) {
		
		boolean gerou = false;
		
		if (!alvo.getNome().equals(nomeAlvo)) {

			codigo.append("\t\t\tcase ");
			codigo.append(atributoDeclaracao);
			codigo.append(": {\n");
			codigo.append("\t\t\t\tresult = true;\n");
			codigo.append("\t\t\t}; break;\n");
			
			gerou = true;
		}
		
		return gerou;
	}
	
	/**
	 * Emits getNome() returning the name as a quoted literal; used by the simple-type and enum
	 * factories.
	 */
	private static void geraGetNome(final StringBuilder codigo, final String nomeCompletoClasse) {
		
		codigo.append("\t@Override\n");
		codigo.append("\tpublic String getNome() {\n");
		codigo.append("\t\treturn ");
		codigo.append("\"");
		codigo.append(nomeCompletoClasse);
		codigo.append("\";\n");
		codigo.append("\t}\n\n");
	}
	
	/**
	 * Emits getNome() returning an identifier, so the argument must be the name of a constant
	 * already declared in the generated class.
	 */
	private static void geraGetNome2(final StringBuilder codigo, final String nomeCompletoClasse) {
		
		codigo.append("\t@Override\n");
		codigo.append("\tpublic String getNome() {\n");
		codigo.append("\t\treturn ");
		codigo.append(nomeCompletoClasse);
		codigo.append(";\n");
		codigo.append("\t}\n\n");
	}
	
	/**
	 * Emits the accessors for callbackLog, which the generated setAtributo and the cast in
	 * simple-type factories rely on.
	 */
	private static void geraGetSetCallbackLog(final StringBuilder codigo) {
		
		codigo.append("\t@Override\n");
		codigo.append("\tpublic ICallbackLog getLog() {\n");
		codigo.append("\t\treturn this.callbackLog;\n");
		codigo.append("\t}\n\n");

		codigo.append("\t@Override\n");
		codigo.append("\tpublic void setLog(ICallbackLog callbackLog) {\n");
		codigo.append("\t\tthis.callbackLog = callbackLog;\n");
		codigo.append("\t}\n\n");
	}
	
	/**
	 * Emits the accessors for mapCache, which every generated getInstance calls without a null
	 * check, so it must be set before use.
	 */
	private static void geraGetSetMapCache(final StringBuilder codigo) {

		codigo.append("\t@Override\n");
		codigo.append("\tpublic IMapCache getMapCache() {\n");
		codigo.append("\t\treturn this.mapCache;\n");
		codigo.append("\t}\n\n");

		codigo.append("\t@Override\n");
		codigo.append("\tpublic void setMapCache(IMapCache mapCache) {\n");
		codigo.append("\t\tthis.mapCache = mapCache;\n");
		codigo.append("\t}\n\n");
	}
	
	/**
	 * Builds indexOf in a separate buffer and appends it only if at least one collection case was
	 * written; a class with only single-value fields gets no indexOf method.
	 */
	private static void geraIndexOf(final StringBuilder codigo, final String nome,
			final Set<Entry<IObjetoPaiAtributo, IClasse>> atributos) {
		StringBuilder codigoAux = new StringBuilder(500);
		codigoAux.append("\t@Override\n");
		codigoAux.append("\tpublic int indexOf(Object objetoPai, String campo, Object valor) {\n");
		codigoAux.append("\t\tint result = -1;\n\n");
		codigoAux.append("\t\tif(objetoPai instanceof ");
		codigoAux.append(nome);
		codigoAux.append(") {\n");
		codigoAux.append("\t\t\tfinal ");
		codigoAux.append(nome);
		codigoAux.append(" objetoPaiAux = (");
		codigoAux.append(nome);
		codigoAux.append(") objetoPai;\n\n");
		codigoAux.append("\t\t\tswitch(campo) {\n");
		// The |= keeps gerou true once any attribute produced a case.
		boolean gerou = false;
		for (Entry<IObjetoPaiAtributo, IClasse> entrada : atributos) {
			final IClasse alvo = entrada.getValue();

			final String nomeAlvo = MapDadosPlanilhaUtil.removeList(alvo
					.getNome());

			final String atributo = entrada.getKey().getAtributo();

			final String atributoDeclaracao = atributo.toUpperCase();
			// Gera método index of
			gerou |= geraMetodoIndexOf(codigoAux, alvo, nomeAlvo, atributo,
					atributoDeclaracao);
		}
		codigoAux.append("\t\t\t}\n");
		codigoAux.append("\t\t}\n\n");
		codigoAux.append("\t\treturn result;\n");
		codigoAux.append("\t}\n\n");
		if (gerou) {

			codigo.append(codigoAux);
		}
	}
	
	/**
	 * Same pattern as geraIndexOf: isDentroArray is emitted only when at least one attribute is a
	 * collection.
	 */
	private static void geraIsDentroArray(final StringBuilder codigo, final String nome,
			final Set<Entry<IObjetoPaiAtributo, IClasse>> atributos) {
		
		StringBuilder codigoAux = new StringBuilder(500);
		codigoAux.append("\t@Override\n");
		codigoAux.append("\tpublic boolean isDentroArray(String campo) {\n");
		codigoAux.append("\t\tboolean result = false;\n\n");
		codigoAux.append("\t\tswitch(campo) {\n");
		boolean gerou = false;
		
		for (Entry<IObjetoPaiAtributo, IClasse> entrada : atributos) {
			final IClasse alvo = entrada.getValue();

			final String nomeAlvo = MapDadosPlanilhaUtil.removeList(alvo.getNome());

			final String atributo = entrada.getKey().getAtributo();

			final String atributoDeclaracao = atributo.toUpperCase();
			
			// Gera case do isDentroArray para atributos do tipo lista
			gerou |= geraMetodoIsDentroArray(codigoAux, alvo, nomeAlvo, atributo, atributoDeclaracao);
		}
		
		codigoAux.append("\t\t}\n\n");
		codigoAux.append("\t\treturn result;\n");
		codigoAux.append("\t}\n\n");
		
		if (gerou) {

			codigo.append(codigoAux);
		}
	}
	
	private static void geraToString(final StringBuilder codigo, final String nomeFabrica) {
		
		codigo.append("\t@Override\n");
		codigo.append("\tpublic String toString() {\n");
		codigo.append("\t\treturn ");
		codigo.append("\"");
		codigo.append(nomeFabrica);
		codigo.append("\";\n");
		codigo.append("\t}\n\n");
	}
	
	/**
	 * Javadoc naming this generator's class, placed above each generated class.
	 */
	private static void geraToComentario(final StringBuilder codigo) {
		
		codigo.append("/**\n");
		codigo.append(" * Gerada automaticamente pelo @see " + GeradorFabricas.class.getName() + "\n");
		codigo.append(" */\n");
	}
	
	/**
	 * Collects every class in all tab paths under its qualified name; the containsKey check keeps
	 * the first occurrence when the same name appears under several paths.
	 */
	private static Map<String, IClasse> getClasses(final Map<String, List<IClasse>> abaPathObjetos) {
		
		Map<String, IClasse> result = new TreeMap<>();
		
		final Set<Entry<String, List<IClasse>>> entradas = abaPathObjetos.entrySet();
		
		for(Entry<String, List<IClasse>> entrada : entradas) {
			
			final List<IClasse> classes = entrada.getValue();
			
			for(IClasse classe : classes) {
				
				if(!result.containsKey(classe.getNomeCompleto())) {
					
					result.put(classe.getNomeCompleto(), classe);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Longest key length, used as the padding width; an empty set gives 0.
	 */
	private static int getTamanhoMaximoAux(final Set<Entry<String, String>> entradas) {
		
		int result = 0;
		
		for(Entry<String, ?> entrada : entradas) {
			
			final String key = entrada.getKey();
			
			if(key.length() > result) {
				
				result = key.length();
			}
		}
		
		return result;
	}
	
	/**
	 * Same key-length maximum as getTamanhoMaximoAux, for entries whose values are class lists.
	 */
	private static int getTamanhoMaximoAux2(final Set<Entry<String, List<IClasse>>> entradas) {
		
		int result = 0;
		
		for(Entry<String, ?> entrada : entradas) {
			
			final String key = entrada.getKey();
			
			if(key.length() > result) {
				
				result = key.length();
			}
		}
		
		return result;
	}
	
	/**
	 * Same key-length maximum, for entries keyed by qualified class name.
	 */
	private static int getTamanhoMaximoAux3(final Set<Entry<String, IClasse>> entradas) {
		
		int result = 0;
		
		for(Entry<String, ?> entrada : entradas) {
			
			final String key = entrada.getKey();
			
			if(key.length() > result) {
				
				result = key.length();
			}
		}
		
		return result;
	}
	
	/**
	 * Measures the attribute names from the keys rather than the keys themselves; with attributes
	 * "id" and "amount" it returns 6.
	 */
	public static int getTamanhoMaximoAux4(final Set<Entry<IObjetoPaiAtributo, IClasse>> entradas) {
		
		int result = 0;
		
		for(Entry<IObjetoPaiAtributo, ?> entrada : entradas) {
			
			final String key = entrada.getKey().getAtributo();
			
			if(key.length() > result) {
				
				result = key.length();
			}
		}
		
		return result;
	}
	
	/**
	 * Returns espaco spaces; zero or a negative count gives an empty string, so an overlong name
	 * simply gets no padding.
	 */
	private static String getEspacos(final int espaco) {
		
		final StringBuilder codigo = new StringBuilder(200);
		
		for(int i=0; i<espaco; i++) {
			
			codigo.append(" ");
		}
		
		return codigo.toString();
	}
}
