/*
 * Turns the IAbaPathOrdem keys of the input map into two lookup tables, each built on its first
 * request and reused afterwards. The first maps each "tab:path" to the ordered list of classes met
 * while walking that path. The walk starts at a parent class chosen per tab in getABASObjetos,
 * then looks up each "Parent/attribute" step in the fixed table built by objetosResolvidos, and
 * continues from the element type when a step yields a List. The second maps each "tab:order" key
 * to its path. Classes are registered once per package-qualified name, so paths that cross the
 * same type share one IClasse instance, and getClassesToFabricaSemLista renames those shared
 * instances in place.
 */
package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.PathCacheUtils;
import br.com.quavetia.newboletador.utils.dados.impl.Classe;
import br.com.quavetia.newboletador.utils.dados.impl.ObjetoPaiAtributo;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;
import br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every member is static, so all callers share the two cached tables below and the helper methods
 * keep no per-call state beyond their arguments.
 */
public class MapDadosPlanilhaUtil {
	/**
	 * Every diagnostic in this class is written at error level, including the final count of
	 * unresolved paths and failed class loads that do not stop the build, so an error line from
	 * this logger does not by itself mean the table was not produced.
	 */
	private static final Logger log = LoggerFactory.getLogger(MapDadosPlanilhaUtil.class);
	/**
	 * Cache filled by the first getPathsByAbaOrdem call: keys are "tab:order" strings kept in
	 * AbaOrdemComparator order, values are the paths those keys name.
	 */
	private static Map<String, String> abaNumeroToPath;
	/**
	 * Cache filled by the first getAbaPathClasses call: keys are "tab:path" strings plus
	 * "__OUTROS__:path" fallbacks, values are class lists with one element for each step that
	 * resolved.
	 */
	private static Map<String, List<IClasse>> abaPathObjetos;

	/**
	 * The map argument is read only while the cache is still null; later calls return the same map
	 * no matter what they pass, so a spreadsheet map changed after the first call is never seen.
	 * The returned object is the cache itself, so a caller that changes it changes what every
	 * later caller gets.
	 */
	public static Map<String, List<IClasse>> getAbaPathClasses(
			Map<IAbaPathOrdem, IDadosPlanilha> map) {
		if (abaPathObjetos == null) {
			abaPathObjetos = getAbaPathClassesAux(map);
		}
		return abaPathObjetos;
	}

	/**
	 * Follows the same lazy pattern as getAbaPathClasses but uses its own cache, so filling one
	 * table never fills the other, and the argument is only read on the first call.
	 */
	public static Map<String, String> getPathsByAbaOrdem(
			Map<IAbaPathOrdem, IDadosPlanilha> map) {
		if (abaNumeroToPath == null) {
			abaNumeroToPath = getPathsByAbaOrdemAux(map);
		}
		return abaNumeroToPath;
	}

	/**
	 * Builds the tab-to-paths table, adds the fixed root tabs, builds the attribute table and
	 * walks every path. It also stores the result in abaPathObjetos itself, so the field is
	 * already set when control returns to getAbaPathClasses.
	 */
	private static Map<String, List<IClasse>> getAbaPathClassesAux(
			Map<IAbaPathOrdem, IDadosPlanilha> map) {

		// agrupaPorAbas returns the input paths grouped by tab. The four puts that follow replace
		// any group the input produced under the same tab names, because Map.put swaps the value
		// stored for an existing key.
		Map<String, String[]> mapAbas = DadosPlanilhaUtil.agrupaPorAbas(map);
		// These fixed tabs make the chain from the root down to the report body resolvable no
		// matter what the input holds. QUAVETIA covers raiz and bsnsMsg, BNSMSG covers appHdr and
		// document, DOCUMENT covers sctiesBalAcctgRpt and ATIVO covers subAcctDtls. Each walk
		// starts from the parent that getABASObjetos assigns to that tab.
		mapAbas.put("QUAVETIA", new String[] { "/raiz", "/bsnsMsg" });
		mapAbas.put("BNSMSG", new String[] { "/appHdr", "/document" });
		mapAbas.put("DOCUMENT", new String[] { "/sctiesBalAcctgRpt" });
		mapAbas.put("ATIVO", new String[] { "/subAcctDtls" });
		// Registry keyed by package plus "." plus simple name. newClasse returns the instance
		// already stored under a key, so every later reference to a type gets the same object.
		Map<String, IClasse> classes = new TreeMap<String, IClasse>();

		// This must run before juntaPathObjetos, because the walk looks up every step in the table
		// returned here. That table is complete, and has been checked for duplicate keys, by the
		// time it returns.
		Map<IObjetoPaiAtributo, IClasse> mapClasses = objetosResolvidos(classes);
		abaPathObjetos = juntaPathObjetos(mapAbas, mapClasses, classes);
		return abaPathObjetos;

	}

	/**
	 * Maps each getAbaOrdem value to its getPath value. For example, keys "ATIVO:10" and "ATIVO:2"
	 * come out with ATIVO:2 first, because the comparator compares the numbers after the colon,
	 * whereas plain text order would put "ATIVO:10" first.
	 */
	private static Map<String, String> getPathsByAbaOrdemAux(
			Map<IAbaPathOrdem, IDadosPlanilha> map) {
		// The copy takes the input map's key-set order, and that order decides which of two
		// clashing keys is stored first.
		List<IAbaPathOrdem> array = new ArrayList<IAbaPathOrdem>(map.keySet());
		Map<String, String> result = new TreeMap<String, String>(
				new AbaOrdemComparator());

		for (IAbaPathOrdem pathCompleto : array) {
			String key = pathCompleto.getAbaOrdem();
			// On a clash the path already stored is kept and the later one is only logged. Keys
			// that differ as text but compare equal under AbaOrdemComparator also clash, for
			// example "ATIVO:2" and "ATIVO:02", since both numbers parse to 2.
			if (!result.containsKey(key)) {
				result.put(key, pathCompleto.getPath());
			} else {
				log.error("Já existe a ABA:ORDEM " + key
						+ " informada na planilha!");
			}
		}
		return result;

	}

	/**
	 * Builds the attribute table with a throwaway registry, so the IClasse instances it returns
	 * are separate from those held by the cache. Each call registers every class again and runs
	 * Class.forName on each one.
	 */
	public static Map<IObjetoPaiAtributo, IClasse> objetosResolvidos() {
		Map<String, IClasse> classes = new TreeMap<String, IClasse>();
		return objetosResolvidos(classes);
	}

	/**
	 * Builds the fixed table from "Parent/attribute" to the class that attribute holds. First
	 * every class is registered through newClasse, then addMapAux links the keys. The parent part
	 * of a key is a plain string compared with the simple name reached in a walk (with List<...>
	 * removed), so it needs no newClasse entry of its own. A repeated key throws and aborts the
	 * whole build.
	 */
	private static Map<IObjetoPaiAtributo, IClasse> objetosResolvidos(
			Map<String, IClasse> classes) {

		// A TreeMap with no comparator needs mutually comparable keys. Its lookups, containsKey
		// checks and duplicate detection all rely on the ordering of ObjetoPaiAtributo, not on
		// equals.
		Map<IObjetoPaiAtributo, IClasse> mapClasses = new TreeMap<IObjetoPaiAtributo, IClasse>();

		// Classes para Objetos
		IClasse QuavetiaAssBalStmtComplexType = newClasse(classes,
				"QuavetiaAssBalStmtComplexType",
				"com.sistemagalgo.schemaposicaoativos");
		// Each call registers the class under package plus name and returns the stored instance.
		// The local variable exists only to reference it in the addMapAux calls below.
		IClasse QuavetiaHdrComplexType = newClasse(classes, "QuavetiaHdrComplexType",
				"com.sistemagalgo.schemaposicaoativos");
		// A List type is registered under its element's package, for example
		// "List<BsnsMsgComplexType>" with the schema package. validaClasse removes List<...> and
		// loads the element class from that package.
		IClasse List_BsnsMsgComplexType = newClasse(classes,
				"List<BsnsMsgComplexType>",
				"com.sistemagalgo.schemaposicaoativos");
		IClasse Document = newClasse(classes, "Document",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse BusinessApplicationHeaderV01 = newClasse(classes,
				"BusinessApplicationHeaderV01",
				"iso.std.iso._20022.tech.xsd.head_001_001");
		IClasse SecuritiesBalanceAccountingReportV04 = newClasse(classes,
				"SecuritiesBalanceAccountingReportV04",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_SubAccountIdentification16 = newClasse(classes,
				"List<SubAccountIdentification16>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse BalanceAmounts1 = newClasse(classes, "BalanceAmounts1",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse BalanceAmounts2 = newClasse(classes, "BalanceAmounts2",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_Intermediary21 = newClasse(classes,
				"List<Intermediary21>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Role2Choice = newClasse(classes, "Role2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse InvestmentFundRole2Code = newClasse(classes,
				"InvestmentFundRole2Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Account11 = newClasse(classes, "Account11",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse NameAndAddress5 = newClasse(classes, "NameAndAddress5",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse AccountIdentification1 = newClasse(classes,
				"AccountIdentification1",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SimpleIdentificationInformation = newClasse(classes,
				"SimpleIdentificationInformation",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Number3Choice = newClasse(classes, "Number3Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PostalAddress1 = newClasse(classes, "PostalAddress1",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse FinancialInstrument21 = newClasse(classes,
				"FinancialInstrument21",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse TotalValueInPageAndStatement2 = newClasse(classes,
				"TotalValueInPageAndStatement2",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse AmountAndDirection6 = newClasse(classes,
				"AmountAndDirection6",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse ActiveOrHistoricCurrencyAndAmount = newClasse(classes,
				"ActiveOrHistoricCurrencyAndAmount",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_AggregateBalanceInformation13 = newClasse(classes,
				"List<AggregateBalanceInformation13>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse GenericIdentification19 = newClasse(classes,
				"GenericIdentification19",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PartyIdentification49Choice = newClasse(classes,
				"PartyIdentification49Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PartyIdentification36Choice = newClasse(classes,
				"PartyIdentification36Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse DistributionPolicy1Code = newClasse(classes,
				"DistributionPolicy1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		// A dotted name such as "BalForSubAcctBrData.RiskLv" is kept in dotted form as the class
		// name. That same dotted form is the parent part of keys like
		// "BalForSubAcctBrData.RiskLv/cd", so later steps match it exactly.
		IClasse BalForSubAcctBrData_RiskLv = newClasse(classes,
				"BalForSubAcctBrData.RiskLv",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_PensPlanPart = newClasse(classes,
				"BalForSubAcctBrData.PensPlanPart",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse ExpnType = newClasse(classes, "ExpnType",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BrkType = newClasse(classes, "BrkType",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse ReceInvstmtFndType = newClasse(classes, "ReceInvstmtFndType",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse Party9Choice = newClasse(classes, "Party9Choice",
				"iso.std.iso._20022.tech.xsd.head_001_001");
		IClasse PartyIdentification42 = newClasse(classes,
				"PartyIdentification42",
				"iso.std.iso._20022.tech.xsd.head_001_001");
		IClasse OrganisationIdentification7 = newClasse(classes,
				"OrganisationIdentification7",
				"iso.std.iso._20022.tech.xsd.head_001_001");
		IClasse OrganisationIdentificationSchemeName1Choice = newClasse(
				classes, "OrganisationIdentificationSchemeName1Choice",
				"iso.std.iso._20022.tech.xsd.head_001_001");
		IClasse Party10Choice = newClasse(classes, "Party10Choice",
				"iso.std.iso._20022.tech.xsd.head_001_001");
		IClasse List_GenericOrganisationIdentification1 = newClasse(classes,
				"List<GenericOrganisationIdentification1>",
				"iso.std.iso._20022.tech.xsd.head_001_001");
		IClasse ShHldgType = newClasse(classes, "ShHldgType",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_Guar = newClasse(classes,
				"BalForSubAcctBrData.Guar",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse PositionType = newClasse(classes, "PositionType",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_HedgTp = newClasse(classes,
				"BalForSubAcctBrData.HedgTp",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_Debe = newClasse(classes,
				"BalForSubAcctBrData.Debe",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_Corp = newClasse(classes,
				"BalForSubAcctBrData.Corp",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_Swap = newClasse(classes,
				"BalForSubAcctBrData.Swap",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl = newClasse(classes,
				"BalForSubAcctBrData.RealStatePrtfl",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_CcyOptn = newClasse(classes,
				"BalForSubAcctBrData.CcyOptn",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_CcyFwdOptn = newClasse(classes,
				"BalForSubAcctBrData.CcyFwdOptn",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse SecurityIdentification14 = newClasse(classes,
				"SecurityIdentification14",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse FinancialInstrumentAttributes20 = newClasse(classes,
				"FinancialInstrumentAttributes20",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse DerivativeBasicAttributes1 = newClasse(classes,
				"DerivativeBasicAttributes1",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Balance1 = newClasse(classes, "Balance1",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SafekeepingPlaceFormat3Choice = newClasse(classes,
				"SafekeepingPlaceFormat3Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_PriceInformation5 = newClasse(classes,
				"List<PriceInformation5>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_ForeignExchangeTerms14 = newClasse(classes,
				"List<ForeignExchangeTerms14>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_QuantityBreakdown4 = newClasse(classes,
				"List<QuantityBreakdown4>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_SubBalanceInformation6 = newClasse(classes,
				"List<SubBalanceInformation6>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_AdditionalBalanceInformation6 = newClasse(classes,
				"List<AdditionalBalanceInformation6>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_SupplementaryData1 = newClasse(classes,
				"List<SupplementaryData1>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SupplementaryDataEnvelope1 = newClasse(classes,
				"SupplementaryDataEnvelope1",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse BalForSubAcctBrData = newClasse(classes, "BalForSubAcctBrData",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse List_OtherIdentification1 = newClasse(classes,
				"List<OtherIdentification1>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse IdentificationSource3Choice = newClasse(classes,
				"IdentificationSource3Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse MarketIdentification5 = newClasse(classes,
				"MarketIdentification5",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse FormOfSecurity2Choice = newClasse(classes,
				"FormOfSecurity2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PreferenceToIncome2Choice = newClasse(classes,
				"PreferenceToIncome2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse ClassificationType2Choice = newClasse(classes,
				"ClassificationType2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse OptionStyle4Choice = newClasse(classes, "OptionStyle4Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse OptionType2Choice = newClasse(classes, "OptionType2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Number2Choice = newClasse(classes, "Number2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PriceType1Choice = newClasse(classes, "PriceType1Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Price2 = newClasse(classes, "Price2",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_SecurityIdentification14 = newClasse(classes,
				"List<SecurityIdentification14>",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse ShortLong1Code = newClasse(classes, "ShortLong1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse BalanceQuantity4Choice = newClasse(classes,
				"BalanceQuantity4Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Quantity6Choice = newClasse(classes, "Quantity6Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse GenericIdentification22 = newClasse(classes,
				"GenericIdentification22",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse FinancialInstrumentQuantity1Choice = newClasse(classes,
				"FinancialInstrumentQuantity1Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse YieldedOrValueType1Choice = newClasse(classes,
				"YieldedOrValueType1Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PriceRateOrAmountChoice = newClasse(classes,
				"PriceRateOrAmountChoice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PriceValueType1Code = newClasse(classes, "PriceValueType1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse ActiveOrHistoricCurrencyAnd13DecimalAmount = newClasse(classes,
				"ActiveOrHistoricCurrencyAnd13DecimalAmount",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SafekeepingPlaceTypeAndText3 = newClasse(classes,
				"SafekeepingPlaceTypeAndText3",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse GenericIdentification21 = newClasse(classes,
				"GenericIdentification21",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse GenericIdentification20 = newClasse(classes,
				"GenericIdentification20",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse TypeOfPrice4Choice = newClasse(classes, "TypeOfPrice4Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PriceRateOrAmountOrUnknownChoice = newClasse(classes,
				"PriceRateOrAmountOrUnknownChoice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse DateAndDateTimeChoice = newClasse(classes,
				"DateAndDateTimeChoice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse TypeOfPrice11Code = newClasse(classes, "TypeOfPrice11Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SubBalanceType5Choice = newClasse(classes,
				"SubBalanceType5Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SubBalanceQuantity3Choice = newClasse(classes,
				"SubBalanceQuantity3Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SecuritiesBalanceType12Code = newClasse(classes,
				"SecuritiesBalanceType12Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse QuantityAndAvailability1 = newClasse(classes,
				"QuantityAndAvailability1",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SubBalanceType6Choice = newClasse(classes,
				"SubBalanceType6Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SecuritiesBalanceType7Code = newClasse(classes,
				"SecuritiesBalanceType7Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse List_BrkType_BrkId = newClasse(classes,
				"List<BrkType.BrkId>",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BrkType_BrkId_BrkfSvcrTp = newClasse(classes,
				"BrkType.BrkId.BrkfSvcrTp",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse List_BrkrType = newClasse(classes, "List<BrkrType>",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse EqulFeeType = newClasse(classes, "EqulFeeType",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse List_EqulIndexType = newClasse(classes,
				"List<EqulIndexType>",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse EqulIndexType_Code = newClasse(classes, "EqulIndexType.Code",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse List_ShHldgIdType = newClasse(classes, "List<ShHldgIdType>",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse ShHldgIdType_TtlBookValChng = newClasse(classes,
				"ShHldgIdType.TtlBookValChng",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse GenericIdentification1 = newClasse(classes,
				"GenericIdentification1",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse MarketIdentification1Choice = newClasse(classes,
				"MarketIdentification1Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse MarketType2Choice = newClasse(classes, "MarketType2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse MarketType5Code = newClasse(classes, "MarketType5Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PreferenceToIncome1Code = newClasse(classes,
				"PreferenceToIncome1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse FormOfSecurity1Code = newClasse(classes, "FormOfSecurity1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse BrkrType_BrkrPdVl = newClasse(classes, "BrkrType.BrkrPdVl",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BrkrType_RebaVl = newClasse(classes, "BrkrType.RebaVl",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse OptionStyle2Code = newClasse(classes, "OptionStyle2Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse OptionType1Code = newClasse(classes, "OptionType1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse ReceInvstmtFndType_TtlBookValChng = newClasse(classes,
				"ReceInvstmtFndType.TtlBookValChng",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_Swap_Guar = newClasse(classes,
				"BalForSubAcctBrData.Swap.Guar",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_Swap_HedgTp = newClasse(classes,
				"BalForSubAcctBrData.Swap.HedgTp",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse PositionType_Indx = newClasse(classes, "PositionType.Indx",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse NameAndAdressType = newClasse(classes, "NameAndAdressType",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_RatBookVal = newClasse(
				classes, "BalForSubAcctBrData.RealStatePrtfl.RatBookVal",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_ValtInf = newClasse(classes,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse List_BalForSubAcctBrData_RealStatePrtfl_Lease = newClasse(
				classes, "List<BalForSubAcctBrData.RealStatePrtfl.Lease>",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_PropTp = newClasse(classes,
				"BalForSubAcctBrData.RealStatePrtfl.PropTp",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_LgObjtRsn = newClasse(
				classes, "BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_UseTp = newClasse(classes,
				"BalForSubAcctBrData.RealStatePrtfl.UseTp",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse List_BalForSubAcctBrData_RealStatePrtfl_Enterprise = newClasse(
				classes, "List<BalForSubAcctBrData.RealStatePrtfl.Enterprise>",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse AddressType = newClasse(classes, "AddressType",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_Debe_RiskLv = newClasse(classes,
				"BalForSubAcctBrData.Debe.RiskLv",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_Corp_RiskLv = newClasse(classes,
				"BalForSubAcctBrData.Corp.RiskLv",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_Enterprise_Prtry = newClasse(
				classes,
				"BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_Lease_Tp = newClasse(
				classes, "BalForSubAcctBrData.RealStatePrtfl.Lease.Tp",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_ValtInf_EvaTp = newClasse(
				classes,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_RealStatePrtfl_ValtInf_Prtry = newClasse(
				classes,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse List_BalForSubAcctBrData_PensPlanPart_Pens = newClasse(classes,
				"List<BalForSubAcctBrData.PensPlanPart.Pens>",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse BalForSubAcctBrData_PensPlanPart_Pens_Prtry = newClasse(classes,
				"BalForSubAcctBrData.PensPlanPart.Pens.Prtry",
				"br.com.anbima.balanceforsubaccountbrazil");
		IClasse Pagination = newClasse(classes, "Pagination",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Statement20 = newClasse(classes, "Statement20",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SecuritiesAccount11 = newClasse(classes,
				"SecuritiesAccount11",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PurposeCode2Choice = newClasse(classes, "PurposeCode2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse Frequency4Choice = newClasse(classes, "Frequency4Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse UpdateType2Choice = newClasse(classes, "UpdateType2Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse StatementBasis3Choice = newClasse(classes,
				"StatementBasis3Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse EventFrequency4Code = newClasse(classes, "EventFrequency4Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse StatementUpdateType1Code = newClasse(classes,
				"StatementUpdateType1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse StatementBasis1Code = newClasse(classes, "StatementBasis1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse PurposeCode1Choice = newClasse(classes, "PurposeCode1Choice",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SecuritiesAccountPurposeType1Code = newClasse(classes,
				"SecuritiesAccountPurposeType1Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse GenericIdentification13 = newClasse(classes,
				"GenericIdentification13",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse SecuritiesAccount14 = newClasse(classes,
				"SecuritiesAccount14",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		IClasse AddressType2Code = newClasse(classes, "AddressType2Code",
				"iso.std.iso._20022.tech.xsd.semt_003_001");
		
		// Classes primitivas
		IClasse String = newClasse(classes,"String", "java.lang");
		// Registered under java.lang, the package of its element, because validaClasse strips
		// List<...> and loads java.lang.String. Local variables here named String, Boolean, Double
		// and BigDecimal take priority over those type names wherever an expression could mean
		// either. So something like String.valueOf(...) inside this method would resolve against
		// the IClasse variable.
		IClasse List_String = newClasse(classes,"List<String>", "java.lang");
		IClasse BigDecimal = newClasse(classes,"BigDecimal", "java.math");
		IClasse Boolean = newClasse(classes,"Boolean", "java.lang");
		// Date attributes map to XMLGregorianCalendar from javax.xml.datatype, which validaClasse
		// loads like any other class.
		IClasse XMLGregorianCalendar = newClasse(classes,"XMLGregorianCalendar", "javax.xml.datatype");
		IClasse Double = newClasse(classes,	"Double", "java.lang");

		// The root is reached through the pseudo-parent "QuavetiaAssBalStmtComplexType" with
		// attribute "raiz". This matches the QUAVETIA entry, whose path starts with "/raiz".
		addMapAux(mapClasses, "QuavetiaAssBalStmtComplexType/raiz",
				QuavetiaAssBalStmtComplexType);
		// The list type is resolved by its element name, so the next step of a QUAVETIA path
		// continues from "BsnsMsgComplexType".
		addMapAux(mapClasses, "QuavetiaAssBalStmtComplexType/bsnsMsg",
				List_BsnsMsgComplexType);
		// Each key string may be registered only once, because addMapAux throws on a second
		// registration. A target class can still be shared by any number of keys, as
		// TotalValueInPageAndStatement2 is for acctBaseCcyTtlAmts and altrnRptgCcyTtlAmts.
		addMapAux(mapClasses, "QuavetiaAssBalStmtComplexType/quavetiaHdr",
				QuavetiaHdrComplexType);
		// A path ending here yields String as its last class. A further segment would be looked up
		// as "String/..." and, since no key has that parent, counts as unresolved.
		addMapAux(mapClasses, "QuavetiaHdrComplexType/idMsgSender", String);
		addMapAux(mapClasses, "BsnsMsgComplexType/document", Document);
		addMapAux(mapClasses, "BsnsMsgComplexType/appHdr",
				BusinessApplicationHeaderV01);
		addMapAux(mapClasses, "Document/sctiesBalAcctgRpt",
				SecuritiesBalanceAccountingReportV04);
		addMapAux(mapClasses,
				"AggregateBalancePerSafekeepingPlace12/acctBaseCcyAmts",
				BalanceAmounts1);
		addMapAux(mapClasses,
				"SecuritiesBalanceAccountingReportV04/acctBaseCcyTtlAmts",
				TotalValueInPageAndStatement2);
		addMapAux(mapClasses, "SecuritiesBalanceAccountingReportV04/pgntn",
				Pagination);
		addMapAux(mapClasses, "SecuritiesBalanceAccountingReportV04/stmtGnlDtls",
				Statement20);
		addMapAux(mapClasses,
				"SecuritiesBalanceAccountingReportV04/sfkpgAcct",
				SecuritiesAccount11);
		// Example of a step through a list: this key yields List<SubAccountIdentification16>, so
		// the next segment is looked up under "SubAccountIdentification16/...". For example,
		// balForSubAcct then yields List<AggregateBalanceInformation13>, and the walk continues
		// under "AggregateBalanceInformation13/...".
		addMapAux(mapClasses,
				"SecuritiesBalanceAccountingReportV04/subAcctDtls",
				List_SubAccountIdentification16);
		addMapAux(mapClasses,
				"SecuritiesBalanceAccountingReportV04/intrmyInf",
				List_Intermediary21);
		addMapAux(mapClasses,
				"SecuritiesBalanceAccountingReportV04/altrnRptgCcyTtlAmts",
				TotalValueInPageAndStatement2);

		// Reached after "SecuritiesBalanceAccountingReportV04/intrmyInf" yields
		// List<Intermediary21>; removeList drops the list wrapper so these keys match.
		addMapAux(mapClasses, "Intermediary21/id", PartyIdentification49Choice);
		addMapAux(mapClasses, "Intermediary21/role", Role2Choice);
		addMapAux(mapClasses, "Intermediary21/acct", Account11);

		addMapAux(mapClasses, "Role2Choice/cd", InvestmentFundRole2Code);
		addMapAux(mapClasses, "Role2Choice/prtry", GenericIdentification20);
		addMapAux(mapClasses, "Role2Choice/txt", String);
		addMapAux(mapClasses, "Account11/id", AccountIdentification1);
		addMapAux(mapClasses, "Account11/acctSvcr", PartyIdentification49Choice);
		addMapAux(mapClasses, "AccountIdentification1/prtry",
				SimpleIdentificationInformation);
		addMapAux(mapClasses, "SimpleIdentificationInformation/id", String);

		// Statement and pagination leaves: a path ending at any of these has a scalar class such
		// as String, Boolean or a choice type as its final list element.
		addMapAux(mapClasses, "Pagination/pgNb", String);
		addMapAux(mapClasses, "Pagination/lastPgInd", Boolean);
		addMapAux(mapClasses, "Statement20/stmtDtTm", DateAndDateTimeChoice);
		addMapAux(mapClasses, "Statement20/frqcy", Frequency4Choice);
		addMapAux(mapClasses, "Statement20/updTp", UpdateType2Choice);
		addMapAux(mapClasses, "Statement20/stmtBsis", StatementBasis3Choice);
		addMapAux(mapClasses, "Statement20/actvtyInd", Boolean);
		addMapAux(mapClasses, "Statement20/audtdInd", Boolean);
		addMapAux(mapClasses, "Statement20/subAcctInd", Boolean);
		addMapAux(mapClasses, "Statement20/taxLotInd", Boolean);
		addMapAux(mapClasses, "Statement20/qryRef", String);
		addMapAux(mapClasses, "Statement20/stmtId", String);
		addMapAux(mapClasses, "Statement20/rptNb", Number3Choice);
		addMapAux(mapClasses, "Number3Choice/shrt", String);
		addMapAux(mapClasses, "Number3Choice/lng", String);
		addMapAux(mapClasses, "Frequency4Choice/cd", EventFrequency4Code);
		addMapAux(mapClasses, "Frequency4Choice/prtry", GenericIdentification20);
		addMapAux(mapClasses, "UpdateType2Choice/cd", StatementUpdateType1Code);
		addMapAux(mapClasses, "UpdateType2Choice/prtry", GenericIdentification20);
		addMapAux(mapClasses, "StatementBasis3Choice/cd", StatementBasis1Code);
		addMapAux(mapClasses, "StatementBasis3Choice/prtry",
				GenericIdentification20);

		addMapAux(mapClasses, "SecuritiesAccount11/id", String);
		addMapAux(mapClasses, "SecuritiesAccount11/tp", PurposeCode1Choice);
		addMapAux(mapClasses, "SecuritiesAccount11/nm", String);
		addMapAux(mapClasses, "SecuritiesAccount11/dsgnt", String);
		addMapAux(mapClasses, "PurposeCode1Choice/cd",
				SecuritiesAccountPurposeType1Code);
		addMapAux(mapClasses, "PurposeCode1Choice/prtry",
				GenericIdentification13);
		addMapAux(mapClasses, "GenericIdentification13/id", String);
		addMapAux(mapClasses, "GenericIdentification13/schmeNm", String);
		addMapAux(mapClasses, "GenericIdentification13/issr", String);
		
		// Three attributes share AmountAndDirection6, so different paths hold the same IClasse
		// instance and the class flattening methods list it once.
		addMapAux(mapClasses, "TotalValueInPageAndStatement2/ttlHldgsValOfPg",
				AmountAndDirection6);
		addMapAux(mapClasses,
				"TotalValueInPageAndStatement2/ttlBookValOfStmt",
				AmountAndDirection6);
		addMapAux(mapClasses,
				"TotalValueInPageAndStatement2/ttlHldgsValOfStmt",
				AmountAndDirection6);
		addMapAux(mapClasses, "AmountAndDirection6/amt",
				ActiveOrHistoricCurrencyAndAmount);
		addMapAux(mapClasses, "AmountAndDirection6/sgn", Boolean);
		addMapAux(mapClasses, "ActiveOrHistoricCurrencyAndAmount/ccy", String);
		addMapAux(mapClasses, "ActiveOrHistoricCurrencyAndAmount/value",
				BigDecimal);
		// acctOwnr appears under both the report and SubAccountIdentification16. That is allowed
		// because only the full "Parent/attribute" string must be unique, not the attribute name.
		addMapAux(mapClasses, "SecuritiesBalanceAccountingReportV04/acctOwnr",
				PartyIdentification36Choice);
		addMapAux(mapClasses, "SubAccountIdentification16/acctOwnr",
				PartyIdentification36Choice);
		addMapAux(mapClasses, "SubAccountIdentification16/actvtyInd", Boolean);
		addMapAux(mapClasses, "SubAccountIdentification16/balForSubAcct",
				List_AggregateBalanceInformation13);
		addMapAux(mapClasses, "SubAccountIdentification16/sfkpgAcct",
				SecuritiesAccount14);
		addMapAux(mapClasses, "SecuritiesAccount14/id", String);
		addMapAux(mapClasses, "SecuritiesAccount14/tp", PurposeCode2Choice);
		addMapAux(mapClasses, "SecuritiesAccount14/nm", String);
		addMapAux(mapClasses, "PurposeCode2Choice/cd",
				SecuritiesAccountPurposeType1Code);
		addMapAux(mapClasses, "PurposeCode2Choice/prtry",
				GenericIdentification20);

		addMapAux(mapClasses, "SecuritiesBalanceAccountingReportV04/acctSvcr",
				PartyIdentification49Choice);
		addMapAux(mapClasses, "PartyIdentification49Choice/prtryId",
				GenericIdentification19);
		addMapAux(mapClasses, "PartyIdentification49Choice/nmAndAdr",
				NameAndAddress5);
		addMapAux(mapClasses, "PartyIdentification49Choice/anyBIC", String);
		addMapAux(mapClasses, "PartyIdentification36Choice/prtryId",
				GenericIdentification19);
		addMapAux(mapClasses, "PartyIdentification36Choice/anyBIC", String);
		addMapAux(mapClasses, "NameAndAddress5/nm", String);
		addMapAux(mapClasses, "NameAndAddress5/adr", PostalAddress1);
		addMapAux(mapClasses, "PostalAddress1/adrTp", AddressType2Code);
		addMapAux(mapClasses, "PostalAddress1/adrLine", List_String);
		addMapAux(mapClasses, "PostalAddress1/strtNm", String);
		addMapAux(mapClasses, "PostalAddress1/bldgNb", String);
		addMapAux(mapClasses, "PostalAddress1/pstCd", String);
		addMapAux(mapClasses, "PostalAddress1/twnNm", String);
		addMapAux(mapClasses, "PostalAddress1/ctrySubDvsn", String);
		addMapAux(mapClasses, "PostalAddress1/ctry", String);
		addMapAux(mapClasses, "GenericIdentification19/id", String);
		addMapAux(mapClasses, "GenericIdentification19/issr", String);
		addMapAux(mapClasses, "GenericIdentification19/schmeNm", String);
		// balForAcct here and balForSubAcct on SubAccountIdentification16 both lead to
		// List<AggregateBalanceInformation13>, so report-level paths and subaccount-tab paths meet
		// the same AggregateBalanceInformation13 entries below.
		addMapAux(mapClasses, "SecuritiesBalanceAccountingReportV04/balForAcct",
				List_AggregateBalanceInformation13);

		// Header branch, reached from the BNSMSG tab through "BsnsMsgComplexType/appHdr". Because
		// "to" and "fr" both give Party9Choice, the Party9Choice keys below serve both.
		addMapAux(mapClasses, "BusinessApplicationHeaderV01/to", Party9Choice);
		addMapAux(mapClasses, "BusinessApplicationHeaderV01/fr", Party9Choice);
		addMapAux(mapClasses, "BusinessApplicationHeaderV01/bizSvc", String);
		addMapAux(mapClasses, "BusinessApplicationHeaderV01/msgDefIdr", String);
		addMapAux(mapClasses, "Party9Choice/orgId", PartyIdentification42);
		addMapAux(mapClasses, "PartyIdentification42/nm", String);
		addMapAux(mapClasses, "PartyIdentification42/id", Party10Choice);
		addMapAux(mapClasses, "PartyIdentification42/ctryOfRes", String);
		addMapAux(mapClasses, "Party10Choice/orgId", OrganisationIdentification7);
		addMapAux(mapClasses, "OrganisationIdentification7/othr",
				List_GenericOrganisationIdentification1);
		addMapAux(mapClasses, "GenericOrganisationIdentification1/id", String);
		addMapAux(mapClasses, "GenericOrganisationIdentification1/schmeNm",
				OrganisationIdentificationSchemeName1Choice);
		addMapAux(mapClasses, "GenericOrganisationIdentification1/issr", String);
		addMapAux(mapClasses,
				"OrganisationIdentificationSchemeName1Choice/cd", String);
		addMapAux(mapClasses,
				"OrganisationIdentificationSchemeName1Choice/prtry", String);

		addMapAux(mapClasses, "BalForSubAcctBrData/riskLv",
				BalForSubAcctBrData_RiskLv);
		addMapAux(mapClasses, "BalForSubAcctBrData/pensPlanPart",
				BalForSubAcctBrData_PensPlanPart);
		addMapAux(mapClasses, "BalForSubAcctBrData/expn", ExpnType);
		addMapAux(mapClasses, "BalForSubAcctBrData/brk", BrkType);
		addMapAux(mapClasses, "BalForSubAcctBrData/shHldg", ShHldgType);
		addMapAux(mapClasses, "BalForSubAcctBrData/receInvstmtFnd",
				ReceInvstmtFndType);
		addMapAux(mapClasses, "BalForSubAcctBrData/guar",
				BalForSubAcctBrData_Guar);
		// longPos and shortPos share PositionType. The PositionType keys near the end of this
		// method also serve the swap legs registered under BalForSubAcctBrData.Swap.
		addMapAux(mapClasses, "BalForSubAcctBrData/longPos", PositionType);
		addMapAux(mapClasses, "BalForSubAcctBrData/shortPos", PositionType);
		addMapAux(mapClasses, "BalForSubAcctBrData/strtDt", XMLGregorianCalendar);
		addMapAux(mapClasses, "BalForSubAcctBrData/hedgTp",
				BalForSubAcctBrData_HedgTp);
		addMapAux(mapClasses, "BalForSubAcctBrData/debe", BalForSubAcctBrData_Debe);
		addMapAux(mapClasses, "BalForSubAcctBrData/corp", BalForSubAcctBrData_Corp);
		addMapAux(mapClasses, "BalForSubAcctBrData/undrlygSctiesMtrtyDt",
				XMLGregorianCalendar);
		addMapAux(mapClasses, "BalForSubAcctBrData/swap", BalForSubAcctBrData_Swap);
		addMapAux(mapClasses, "BalForSubAcctBrData/realStatePrtfl",
				BalForSubAcctBrData_RealStatePrtfl);
		addMapAux(mapClasses, "BalForSubAcctBrData/ccyOptn",
				BalForSubAcctBrData_CcyOptn);
		addMapAux(mapClasses, "BalForSubAcctBrData/ccyFwdOptn",
				BalForSubAcctBrData_CcyFwdOptn);
		// The parent here is the dotted nested name. It matches during a walk because removeList
		// returns non-list names unchanged, and BalForSubAcctBrData.CcyOptn was registered under
		// exactly that name.
		addMapAux(mapClasses, "BalForSubAcctBrData.CcyOptn/guar", Boolean);
		addMapAux(
				mapClasses,
				"AggregateBalanceInformation13/invstmtFndsFinInstrmAttrbts",
				FinancialInstrument21);
		addMapAux(mapClasses, "AggregateBalanceInformation13/finInstrmId",
				SecurityIdentification14);
		addMapAux(mapClasses,
				"AggregateBalanceInformation13/finInstrmAttrbts",
				FinancialInstrumentAttributes20);
		addMapAux(mapClasses,
				"AggregateBalanceInformation13/addtlDerivAttrbts",
				DerivativeBasicAttributes1);
		addMapAux(mapClasses, "AggregateBalanceInformation13/aggtBal",
				Balance1);
		addMapAux(mapClasses, "AggregateBalanceInformation13/sfkpgPlc",
				SafekeepingPlaceFormat3Choice);
		addMapAux(mapClasses, "AggregateBalanceInformation13/pricDtls",
				List_PriceInformation5);
		addMapAux(mapClasses, "AggregateBalanceInformation13/fxDtls",
				List_ForeignExchangeTerms14);
		addMapAux(mapClasses,
				"AggregateBalanceInformation13/acctBaseCcyAmts",
				BalanceAmounts1);
		addMapAux(mapClasses, "AggregateBalanceInformation13/instrmCcyAmts",
				BalanceAmounts1);
		addMapAux(mapClasses,
				"AggregateBalanceInformation13/altrnRptgCcyAmts",
				BalanceAmounts1);
		addMapAux(mapClasses, "AggregateBalanceInformation13/hldgAddtlDtls",
				String);
		addMapAux(mapClasses, "AggregateBalanceInformation13/qtyBrkdwn",
				List_QuantityBreakdown4);
		addMapAux(mapClasses, "AggregateBalanceInformation13/balBrkdwn",
				List_SubBalanceInformation6);
		addMapAux(mapClasses,
				"AggregateBalanceInformation13/addtlBalBrkdwn",
				List_AdditionalBalanceInformation6);
		addMapAux(mapClasses, "AggregateBalanceInformation13/splmtryData",
				List_SupplementaryData1);
		// Reached through invstmtFndsFinInstrmAttrbts. regdDstrbtnCtry yields List<String>, and
		// since no key starts with "String/", a path cannot resolve a step past it.
		addMapAux(mapClasses, "FinancialInstrument21/clssTp", String);
		addMapAux(mapClasses, "FinancialInstrument21/sctiesForm",
				FormOfSecurity1Code);
		addMapAux(mapClasses, "FinancialInstrument21/dstrbtnPlcy",
				DistributionPolicy1Code);
		addMapAux(mapClasses, "FinancialInstrument21/pdctGrp", String);
		addMapAux(mapClasses, "FinancialInstrument21/umbrllNm", String);
		addMapAux(mapClasses, "FinancialInstrument21/baseCcy", String);
		addMapAux(mapClasses, "FinancialInstrument21/dnmtnCcy", String);
		addMapAux(mapClasses, "FinancialInstrument21/dualFndInd", Boolean);
		addMapAux(mapClasses, "FinancialInstrument21/ctryOfDmcl", String);
		addMapAux(mapClasses, "FinancialInstrument21/regdDstrbtnCtry",
				List_String);

		addMapAux(mapClasses, "SecurityIdentification14/isin", String);
		addMapAux(mapClasses, "SecurityIdentification14/othrId",
				List_OtherIdentification1);
		addMapAux(mapClasses, "SecurityIdentification14/desc", String);
		addMapAux(mapClasses, "OtherIdentification1/id", String);
		addMapAux(mapClasses, "OtherIdentification1/sfx", String);
		addMapAux(mapClasses, "OtherIdentification1/tp",
				IdentificationSource3Choice);
		addMapAux(mapClasses, "IdentificationSource3Choice/cd", String);
		addMapAux(mapClasses, "IdentificationSource3Choice/prtry", String);

		addMapAux(mapClasses, "SupplementaryData1/envlp",
				SupplementaryDataEnvelope1);
		// Worked chain from a subaccount tab whose walk starts at SubAccountIdentification16. The
		// steps balForSubAcct, splmtryData, envlp, balForSubAcctBrData, riskLv, cd yield
		// List<AggregateBalanceInformation13>, List<SupplementaryData1>,
		// SupplementaryDataEnvelope1, BalForSubAcctBrData, BalForSubAcctBrData.RiskLv and String:
		// six classes for six steps.
		addMapAux(mapClasses,
				"SupplementaryDataEnvelope1/balForSubAcctBrData",
				BalForSubAcctBrData);

		addMapAux(mapClasses, "FinancialInstrumentAttributes20/plcOfListg",
				MarketIdentification5);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/regnForm",
				FormOfSecurity2Choice);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/prefToIncm",
				PreferenceToIncome2Choice);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/clssfctnTp",
				ClassificationType2Choice);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/optnStyle",
				OptionStyle4Choice);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/optnTp",
				OptionType2Choice);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/dnmtnCcy",
				String);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/mtrtyDt",
				XMLGregorianCalendar);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/isseDt",
				XMLGregorianCalendar);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/putblDt",
				XMLGregorianCalendar);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/intrstRate",
				BigDecimal);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/indxRateBsis",
				BigDecimal);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/cpnAttchdNb",
				Number2Choice);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/putblInd",
				Boolean);
		addMapAux(mapClasses,
				"FinancialInstrumentAttributes20/mktOrIndctvPric",
				PriceType1Choice);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/sbcptPric",
				Price2);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/convsPric",
				Price2);
		addMapAux(mapClasses, "FinancialInstrumentAttributes20/strkPric",
				Price2);
		addMapAux(mapClasses,
				"FinancialInstrumentAttributes20/undrlygFinInstrmId",
				List_SecurityIdentification14);

		addMapAux(mapClasses, "DerivativeBasicAttributes1/ntnlCcyAndAmt",
				ActiveOrHistoricCurrencyAndAmount);
		// The attribute name qty repeats at several levels, which is fine because each key carries
		// its parent. For example, aggtBal, qty, qty, qty, unit yield Balance1,
		// BalanceQuantity4Choice, Quantity6Choice, FinancialInstrumentQuantity1Choice and
		// BigDecimal.
		addMapAux(mapClasses, "Balance1/shrtLngInd", ShortLong1Code);
		addMapAux(mapClasses, "Balance1/qty", BalanceQuantity4Choice);
		addMapAux(mapClasses, "BalanceQuantity4Choice/qty", Quantity6Choice);
		addMapAux(mapClasses, "BalanceQuantity4Choice/prtry",
				GenericIdentification22);
		addMapAux(mapClasses, "Quantity6Choice/qty",
				FinancialInstrumentQuantity1Choice);
		addMapAux(mapClasses, "FinancialInstrumentQuantity1Choice/unit",
				BigDecimal);
		addMapAux(mapClasses, "FinancialInstrumentQuantity1Choice/faceAmt",
				BigDecimal);
		// Price2 is reached from sbcptPric, convsPric and strkPric, and also from the mkt and
		// indctv attributes of PriceType1Choice, so these two keys serve all five routes.
		addMapAux(mapClasses, "Price2/tp", YieldedOrValueType1Choice);
		addMapAux(mapClasses, "Price2/val", PriceRateOrAmountChoice);
		addMapAux(mapClasses, "YieldedOrValueType1Choice/valTp",
				PriceValueType1Code);
		addMapAux(mapClasses, "PriceRateOrAmountChoice/amt",
				ActiveOrHistoricCurrencyAnd13DecimalAmount);
		addMapAux(mapClasses,
				"ActiveOrHistoricCurrencyAnd13DecimalAmount/value",
				BigDecimal);
		addMapAux(mapClasses,
				"ActiveOrHistoricCurrencyAnd13DecimalAmount/ccy", String);
		addMapAux(mapClasses, "SafekeepingPlaceFormat3Choice/id",
				SafekeepingPlaceTypeAndText3);
		addMapAux(mapClasses, "SafekeepingPlaceFormat3Choice/ctry", String);
		addMapAux(mapClasses, "SafekeepingPlaceFormat3Choice/prtry",
				GenericIdentification21);
		addMapAux(mapClasses, "GenericIdentification21/tp",
				GenericIdentification20);
		addMapAux(mapClasses, "GenericIdentification21/id", String);
		addMapAux(mapClasses, "GenericIdentification20/id", String);
		addMapAux(mapClasses, "GenericIdentification20/issr", String);
		addMapAux(mapClasses, "GenericIdentification20/schmeNm", String);
		addMapAux(mapClasses, "PriceInformation5/tp", TypeOfPrice4Choice);
		addMapAux(mapClasses, "PriceInformation5/val",
				PriceRateOrAmountOrUnknownChoice);
		addMapAux(mapClasses, "PriceInformation5/valTp", YieldedOrValueType1Choice);
		addMapAux(mapClasses, "PriceInformation5/qtnDt", DateAndDateTimeChoice);
		addMapAux(mapClasses, "TypeOfPrice4Choice/cd", TypeOfPrice11Code);
		addMapAux(mapClasses, "TypeOfPrice4Choice/prtry",
				GenericIdentification20);
		addMapAux(mapClasses, "PriceRateOrAmountOrUnknownChoice/amt",
				ActiveOrHistoricCurrencyAnd13DecimalAmount);
		addMapAux(mapClasses, "DateAndDateTimeChoice/dt", XMLGregorianCalendar);
		addMapAux(mapClasses, "DateAndDateTimeChoice/dtTm", XMLGregorianCalendar);
		addMapAux(mapClasses, "ForeignExchangeTerms14/unitCcy", String);
		addMapAux(mapClasses, "ForeignExchangeTerms14/qtdCcy", String);
		addMapAux(mapClasses, "ForeignExchangeTerms14/xchgRate", BigDecimal);
		addMapAux(mapClasses, "ForeignExchangeTerms14/qtnDt",
				XMLGregorianCalendar);
		addMapAux(mapClasses, "ForeignExchangeTerms14/qtgInstn",
				PartyIdentification49Choice);
		addMapAux(mapClasses, "BalanceAmounts1/hldgVal", AmountAndDirection6);
		addMapAux(mapClasses, "BalanceAmounts1/bookVal", AmountAndDirection6);
		addMapAux(mapClasses, "BalanceAmounts1/urlsdGnLoss", AmountAndDirection6);
		addMapAux(mapClasses, "BalanceAmounts1/prvsHldgVal", AmountAndDirection6);
		addMapAux(mapClasses, "BalanceAmounts1/acrdIntrstAmt",
				AmountAndDirection6);
		// QuantityBreakdown4 entries are reached after qtyBrkdwn yields List<QuantityBreakdown4>.
		// acctBaseCcyAmts here leads to BalanceAmounts2, which is a separate registered class from
		// BalanceAmounts1.
		addMapAux(mapClasses, "QuantityBreakdown4/lotQty",
				FinancialInstrumentQuantity1Choice);
		addMapAux(mapClasses, "QuantityBreakdown4/acctBaseCcyAmts",
				BalanceAmounts2);
		addMapAux(mapClasses, "SubBalanceInformation6/subBalTp",
				SubBalanceType5Choice);
		addMapAux(mapClasses, "SubBalanceInformation6/qty",
				SubBalanceQuantity3Choice);
		addMapAux(mapClasses, "SubBalanceInformation6/subBalAddtlDtls", String);
		addMapAux(mapClasses, "SubBalanceInformation6/addtlBalBrkdwnDtls",
				List_AdditionalBalanceInformation6);
		addMapAux(mapClasses, "SubBalanceType5Choice/cd",
				SecuritiesBalanceType12Code);
		addMapAux(mapClasses, "SubBalanceType5Choice/prtry",
				GenericIdentification20);
		addMapAux(mapClasses, "SubBalanceQuantity3Choice/qty",
				FinancialInstrumentQuantity1Choice);
		addMapAux(mapClasses, "SubBalanceQuantity3Choice/prtry",
				GenericIdentification22);
		addMapAux(mapClasses, "SubBalanceQuantity3Choice/qtyAndAvlbty",
				QuantityAndAvailability1);
		addMapAux(mapClasses, "QuantityAndAvailability1/qty",
				FinancialInstrumentQuantity1Choice);
		addMapAux(mapClasses, "AdditionalBalanceInformation6/subBalTp",
				SubBalanceType6Choice);
		addMapAux(mapClasses, "AdditionalBalanceInformation6/qty",
				SubBalanceQuantity3Choice);
		addMapAux(mapClasses,
				"AdditionalBalanceInformation6/subBalAddtlDtls", String);
		addMapAux(mapClasses, "SubBalanceType6Choice/cd",
				SecuritiesBalanceType7Code);
		addMapAux(mapClasses, "SubBalanceType6Choice/prtry",
				GenericIdentification20);
		addMapAux(mapClasses, "ClassificationType2Choice/clssfctnFinInstrm",
				String);
		addMapAux(mapClasses, "ClassificationType2Choice/altrnClssfctn",
				GenericIdentification19);

		// Two lists in one chain: brk, brkId, brkr, brkrPdVl, amt yield BrkType,
		// List<BrkType.BrkId>, List<BrkrType>, BrkrType.BrkrPdVl and
		// ActiveOrHistoricCurrencyAnd13DecimalAmount. The parents looked up after each list are
		// "BrkType.BrkId" and "BrkrType".
		addMapAux(mapClasses, "BrkType/brkId", List_BrkType_BrkId);
		addMapAux(mapClasses, "BrkType.BrkId/id", String);
		addMapAux(mapClasses, "BrkType.BrkId/prtry", GenericIdentification20);
		addMapAux(mapClasses, "BrkType.BrkId/brkfSvcrTp",
				BrkType_BrkId_BrkfSvcrTp);
		addMapAux(mapClasses, "BrkType.BrkId/transactionNb", BigDecimal);
		addMapAux(mapClasses, "BrkType.BrkId/brkr", List_BrkrType);
		addMapAux(mapClasses, "BrkType.BrkId.BrkfSvcrTp/cd", String);
		addMapAux(mapClasses, "BrkrType/brkrPdVl", BrkrType_BrkrPdVl);
		addMapAux(mapClasses, "BrkrType/rebaVl", BrkrType_RebaVl);
		addMapAux(mapClasses, "BrkrType/mktIdrCd", String);
		addMapAux(mapClasses, "BrkrType.BrkrPdVl/amt",
				ActiveOrHistoricCurrencyAnd13DecimalAmount);

		addMapAux(mapClasses, "BrkrType.RebaVl/amt",
				ActiveOrHistoricCurrencyAnd13DecimalAmount);

		// The fee chain goes expn, equlFee, equlIndex, code, prtry; the list List<EqulIndexType>
		// continues under "EqulIndexType/...".
		addMapAux(mapClasses, "ExpnType/mgmtFeeRate", BigDecimal);
		addMapAux(mapClasses, "ExpnType/equlFee", EqulFeeType);
		addMapAux(mapClasses, "EqulFeeType/rate", BigDecimal);
		addMapAux(mapClasses, "EqulFeeType/equlIndex", List_EqulIndexType);
		addMapAux(mapClasses, "EqulIndexType/rate", BigDecimal);
		addMapAux(mapClasses, "EqulIndexType/code", EqulIndexType_Code);
		addMapAux(mapClasses, "EqulIndexType.Code/prtry",
				GenericIdentification1);

		addMapAux(mapClasses, "ShHldgType/shHldgId", List_ShHldgIdType);
		addMapAux(mapClasses, "ShHldgIdType/id", String);
		addMapAux(mapClasses, "ShHldgIdType/prtry", GenericIdentification20);
		addMapAux(mapClasses, "ShHldgIdType/ttlBookValChng",
				ShHldgIdType_TtlBookValChng);
		addMapAux(mapClasses, "ShHldgIdType.TtlBookValChng/amt",
				ActiveOrHistoricCurrencyAnd13DecimalAmount);
		addMapAux(mapClasses, "ShHldgIdType.TtlBookValChng/sgn", Boolean);
		addMapAux(mapClasses, "Number2Choice/shrt", String);
		addMapAux(mapClasses, "Number2Choice/lng", GenericIdentification1);
		addMapAux(mapClasses, "GenericIdentification1/id", String);
		addMapAux(mapClasses, "GenericIdentification1/schmeNm", String);
		addMapAux(mapClasses, "GenericIdentification1/issr", String);
		addMapAux(mapClasses, "PriceType1Choice/mkt", Price2);
		addMapAux(mapClasses, "PriceType1Choice/indctv", Price2);
		addMapAux(mapClasses, "MarketIdentification5/id",
				MarketIdentification1Choice);
		addMapAux(mapClasses, "MarketIdentification5/tp", MarketType2Choice);
		addMapAux(mapClasses, "MarketIdentification1Choice/mktIdrCd", String);
		addMapAux(mapClasses, "MarketIdentification1Choice/desc", String);
		addMapAux(mapClasses, "MarketType2Choice/cd", MarketType5Code);
		addMapAux(mapClasses, "MarketType2Choice/prtry", GenericIdentification20);
		addMapAux(mapClasses, "PreferenceToIncome2Choice/cd",
				PreferenceToIncome1Code);
		addMapAux(mapClasses, "PreferenceToIncome2Choice/prtry",
				GenericIdentification20);
		addMapAux(mapClasses, "FormOfSecurity2Choice/cd", FormOfSecurity1Code);
		addMapAux(mapClasses, "FormOfSecurity2Choice/prtry",
				GenericIdentification20);
		addMapAux(mapClasses, "OptionStyle4Choice/cd", OptionStyle2Code);
		addMapAux(mapClasses, "OptionStyle4Choice/prtry", GenericIdentification20);
		addMapAux(mapClasses, "OptionType2Choice/cd", OptionType1Code);
		addMapAux(mapClasses, "OptionType2Choice/prtry", GenericIdentification20);

		addMapAux(mapClasses, "ReceInvstmtFndType/ttlBookValChng",
				ReceInvstmtFndType_TtlBookValChng);
		addMapAux(mapClasses, "ReceInvstmtFndType.TtlBookValChng/amt",
				ActiveOrHistoricCurrencyAnd13DecimalAmount);
		addMapAux(mapClasses, "ReceInvstmtFndType.TtlBookValChng/sgn", Boolean);
		addMapAux(mapClasses, "BalForSubAcctBrData.Debe/convInd", Boolean);
		addMapAux(mapClasses, "BalForSubAcctBrData.Debe/profSharInd", Boolean);
		addMapAux(mapClasses, "BalForSubAcctBrData.Debe/speInd", Boolean);
		addMapAux(mapClasses, "BalForSubAcctBrData.Debe/riskLv",
				BalForSubAcctBrData_Debe_RiskLv);
		addMapAux(mapClasses, "BalForSubAcctBrData.Debe.RiskLv/cd", String);
		addMapAux(mapClasses, "BalForSubAcctBrData.HedgTp/cd", String);
		addMapAux(mapClasses, "BalForSubAcctBrData.Corp/riskLv",
				BalForSubAcctBrData_Corp_RiskLv);
		addMapAux(mapClasses, "BalForSubAcctBrData.Corp.RiskLv/cd", String);
		// RealStatePrtfl has list attributes lease and enterprise. Their element names, such as
		// "BalForSubAcctBrData.RealStatePrtfl.Lease", are the parents that removeList produces,
		// and the keys further down are registered under them.
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/nmAndAdr",
				NameAndAdressType);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl/fundPartProperty", Double);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/bookVal",
				Double);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/ratBookVal",
				BalForSubAcctBrData_RealStatePrtfl_RatBookVal);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/valtInf",
				BalForSubAcctBrData_RealStatePrtfl_ValtInf);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/lease",
				List_BalForSubAcctBrData_RealStatePrtfl_Lease);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/rpOptnInd",
				Boolean);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/rpOptnDt",
				XMLGregorianCalendar);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/propTp",
				BalForSubAcctBrData_RealStatePrtfl_PropTp);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/lgObjtInd",
				Boolean);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/lgObjtRsn",
				BalForSubAcctBrData_RealStatePrtfl_LgObjtRsn);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/useTp",
				BalForSubAcctBrData_RealStatePrtfl_UseTp);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl/enterprise",
				List_BalForSubAcctBrData_RealStatePrtfl_Enterprise);

		addMapAux(mapClasses, "NameAndAdressType/nm", String);
		addMapAux(mapClasses, "NameAndAdressType/adr", AddressType);
		addMapAux(mapClasses, "AddressType/strtNm", String);
		addMapAux(mapClasses, "AddressType/bldgNb", String);
		addMapAux(mapClasses, "AddressType/flr", String);
		addMapAux(mapClasses, "AddressType/pstCd", String);
		addMapAux(mapClasses, "AddressType/twnNm", String);
		addMapAux(mapClasses, "AddressType/ctrySubDvsn", String);
		addMapAux(mapClasses, "AddressType/ctry", String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.RatBookVal/code", String);

		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf/ttlValAmt", Double);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf/valDate",
				XMLGregorianCalendar);

		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf/evaTp",
				BalForSubAcctBrData_RealStatePrtfl_ValtInf_EvaTp);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf/id", String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf/prtry",
				BalForSubAcctBrData_RealStatePrtfl_ValtInf_Prtry);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp/cd",
				String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry/id",
				String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry/issr",
				String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry/schmeNm",
				String);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl.Lease/tp",
				BalForSubAcctBrData_RealStatePrtfl_Lease_Tp);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl.Lease/amt",
				BigDecimal);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.Lease.Tp/cd", String);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl.PropTp/cd",
				String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn/desc", String);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl.UseTp/cd",
				String);
		addMapAux(mapClasses, "BalForSubAcctBrData.RealStatePrtfl.UseTp/regnNb",
				String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.Enterprise/id", String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.Enterprise/prtry",
				BalForSubAcctBrData_RealStatePrtfl_Enterprise_Prtry);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry/id",
				String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry/issr",
				String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry/schmeNm",
				String);

		// Several nested types have only a cd attribute mapped to String, so their paths end one
		// step below the nested type.
		addMapAux(mapClasses, "BalForSubAcctBrData.RiskLv/cd", String);
		addMapAux(mapClasses, "BalForSubAcctBrData.Swap.HedgTp/cd", String);
		addMapAux(mapClasses, "BalForSubAcctBrData.PensPlanPart/pens",
				List_BalForSubAcctBrData_PensPlanPart_Pens);
		addMapAux(mapClasses, "BalForSubAcctBrData.PensPlanPart.Pens/id", String);
		addMapAux(mapClasses, "BalForSubAcctBrData.PensPlanPart.Pens/prtry",
				BalForSubAcctBrData_PensPlanPart_Pens_Prtry);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.PensPlanPart.Pens/percpart", BigDecimal);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.PensPlanPart.Pens.Prtry/id", String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.PensPlanPart.Pens.Prtry/issr", String);
		addMapAux(mapClasses,
				"BalForSubAcctBrData.PensPlanPart.Pens.Prtry/schmeNm", String);

		addMapAux(mapClasses, "BalForSubAcctBrData.Swap.Guar/cd", String);
		addMapAux(mapClasses, "BalForSubAcctBrData.Swap/guar",
				BalForSubAcctBrData_Swap_Guar);
		addMapAux(mapClasses, "BalForSubAcctBrData.Swap/longPos", PositionType);
		addMapAux(mapClasses, "BalForSubAcctBrData.Swap/shortPos", PositionType);
		addMapAux(mapClasses, "BalForSubAcctBrData.Swap/strtDt", XMLGregorianCalendar);
		addMapAux(mapClasses, "BalForSubAcctBrData.Swap/hedgTp",
				BalForSubAcctBrData_Swap_HedgTp);
		// These PositionType keys serve longPos and shortPos both directly under
		// BalForSubAcctBrData and under BalForSubAcctBrData.Swap.
		addMapAux(mapClasses, "PositionType/rt", BigDecimal);
		addMapAux(mapClasses, "PositionType/indx", PositionType_Indx);
		addMapAux(mapClasses, "PositionType/bal", BigDecimal);
		addMapAux(mapClasses, "PositionType.Indx/prtry", GenericIdentification19);
		addMapAux(mapClasses, "PositionType.Indx/rt", BigDecimal);
		// Reaching this line means no key was registered twice, since any repeat would already
		// have thrown.
		return mapClasses;
	}

	/**
	 * Registers or fetches a class. For example, name "BalanceAmounts1" with package
	 * "iso.std.iso._20022.tech.xsd.semt_003_001" is stored under
	 * "iso.std.iso._20022.tech.xsd.semt_003_001.BalanceAmounts1".
	 */
	private static IClasse newClasse(Map<String, IClasse> classes, String nome, String pacote) {
		String nomeCompleto = pacote + "." + nome;
		// Validation runs only on first registration. Later requests with the same name and
		// package skip Class.forName and get the first instance back unchanged.
		if (!classes.containsKey(nomeCompleto)) {
			IClasse cl = new Classe().nome(nome).pacote(pacote);
			validaClasse(cl);
			classes.put(nomeCompleto, cl);
		}
		return classes.get(nomeCompleto);
	}

	/**
	 * Throws for a name with surrounding whitespace, but only logs when the class cannot be
	 * loaded, so a misspelled class name never stops the table from being built.
	 */
	private static void validaClasse(IClasse classe) {
		String nome = classe.getNome();
		String pacote = classe.getPacote();
		// Only leading or trailing whitespace is caught here. "Price2 " throws, while "Price 2"
		// passes and is only logged later when Class.forName fails.
		String classeAux = nome.trim();
		if (!classeAux.equals(nome)) {
			throw new RuntimeException("Nome da classe com espaço");
		}
		String aux;
		// For "List<BrkType.BrkId>" the first "<" and first ">" bound "BrkType.BrkId". A List name
		// without a closing ">" makes indexOf return -1, and substring then throws.
		if (nome.startsWith("List<")) {
			int inicio = nome.indexOf("<");
			int fim = nome.indexOf(">");
			aux = nome.substring(inicio + 1, fim);
		} else {
			aux = nome;
		}
		// Classes internas usam '$' no nome binário
		String nomeCompleto = pacote + "." + aux.replace(".", "$");
		// Class.forName with one argument also initialises the class it loads, so static
		// initialisers of the schema classes run here during table building.
		try {
			Class.forName(nomeCompleto);
		} catch (ClassNotFoundException e) {
			log.error("Classe: " + nomeCompleto + " não carregada corretamente", e);
		}
	}

	/**
	 * Stores one "Parent/attribute" entry and refuses duplicates by throwing, so one mistyped copy
	 * of an existing key aborts the whole build.
	 */
	private static void addMapAux(Map<IObjetoPaiAtributo, IClasse> map,
			String tag, IClasse elemento) {
		IObjetoPaiAtributo key = new ObjetoPaiAtributo(tag);
		if (map.containsKey(key)) {
			throw new RuntimeException(
					"Não pode ter elementos como o mesmo nome");

		}
		map.put(key, elemento);
	}

	/**
	 * Walks each path of each tab one segment at a time. It starts from the tab's first class in
	 * getABASObjetos and looks up "parent/segment" in mapClasses. Each resolved class is appended
	 * to the "tab:path" list, and its simple name, with List<...> removed, becomes the next
	 * parent.
	 */
	private static Map<String, List<IClasse>> juntaPathObjetos(
			Map<String, String[]> mapAbas,
			Map<IObjetoPaiAtributo, IClasse> mapClasses,
			Map<String, IClasse> classes) {
		// Only the first element of each array is read here; it is the class name the walk starts
		// from.
		Map<String, String[]> abasObjetos = getABASObjetos();
		Map<String, List<IClasse>> mapResult = new TreeMap<String, List<IClasse>>();
		// Counts paths that stopped at a missing key. A tab with no start class is logged but not
		// added to this count.
		int naoResolvidos = 0;
		Set<Map.Entry<String, String[]>> entradas = mapAbas.entrySet();
		for (Map.Entry<String, String[]> entrada : entradas) {
			String aba = entrada.getKey();
			String paths[] = entrada.getValue();
			// The same path under two tabs is resolved separately from each tab's start class. A
			// path repeated within one tab appends to the same list again, which validaObjetos
			// then reports as a length mismatch.
			for (String path : paths) {
				String abaPath = aba + ":" + path;
				// A path that splits into nothing produces neither a "tab:path" list nor a
				// "__OUTROS__" entry.
				String meios[] = getPathArray(path);
				if (meios == null || meios.length == 0) {
					continue;
				}
				String pai = null;
				for (int i=0; i<meios.length; i++) {
					// The start class is taken only at the first segment. Every later segment uses
					// the parent set by the previous step.
					if (i == 0) {
						String[] array = abasObjetos.get(aba);
						// A tab missing from getABASObjetos stops this path before any class is
						// added. The outer loop then moves on, logging again for each remaining
						// path of that tab.
						if (array == null) {
							log.error("Aba: " + aba + " não existe classe para essa aba");
							break;
						}
						pai = array[0];
					}
					String atributo = meios[i];
					String key = pai + "/" + atributo;
					IObjetoPaiAtributo key2 = new ObjetoPaiAtributo(key);
					IClasse elemento = mapClasses.get(key2);
					// A missing key ends this path but keeps the steps already added. For example,
					// if getPathArray splits an ATIVO path into subAcctDtls and foo, the list
					// keeps List<SubAccountIdentification16> and logs key
					// "SubAccountIdentification16/foo".
					if (elemento == null) {
						log.error("Aba: " + aba + " Path: " + path + " não resolvido - key: " + key);
						naoResolvidos++;
						break;
					}
					// Only the element name carries on. List<SupplementaryData1> makes the next
					// lookup start with "SupplementaryData1/".
					pai = removeList(elemento.getNome());
					addMap(mapResult, abaPath, elemento);
				}
				// The fallback keyed without a tab takes the list of the first tab, in mapAbas
				// iteration order, that produced a list for this path, even a partial one. Later
				// tabs with the same path do not replace it, and the same list object is stored
				// under both keys.
				String abaPathGenerico = "__OUTROS__:" + path; 
				if (!mapResult.containsKey(abaPathGenerico)) {
					List<IClasse> dependencias = mapResult.get(abaPath);
					if (dependencias != null) {
						mapResult.put(abaPathGenerico, dependencias);
					}
				}
			}
		}
		// Runs once after every path has been walked; it only logs and never throws.
		validaObjetos(mapResult);
		log.error("Paths não resolvidos: " + naoResolvidos);
		return mapResult;
	}

	/**
	 * Delegates splitting to PathCacheUtils, so the walk and validaObjetos split paths the same
	 * way.
	 */
	public static String[] getPathArray(String path) {
		return PathCacheUtils.getPathArray(path);
	}

	/**
	 * Creates the list on first use for a key and appends after that, keeping the walk's step
	 * order.
	 */
	private static void addMap(Map<String, List<IClasse>> map, String path, IClasse elemento) {
		if (!map.containsKey(path)) {
			map.put(path, new ArrayList<IClasse>());
		}
		List<IClasse> list = map.get(path);
		list.add(elemento);
	}

	/**
	 * Removes one outer List<...> by dropping the five-character prefix and the last character.
	 * For example, "List<BrkType.BrkId>" becomes "BrkType.BrkId" and "List<List<X>>" becomes
	 * "List<X>". Names without the prefix come back unchanged, and null stays null.
	 */
	public static String removeList(String pai) {
		if (pai != null) {
			if (pai.startsWith("List<")) {
				int inicio = "List<".length();
				int fim = pai.length() - 1;
				String elemento = pai.substring(inicio, fim);
				return elemento;
			} else {
				return pai;
			}
		}
		return null;
	}

	/**
	 * Compares, for each key, the number of parts getPathArray gives for the whole key (tab or
	 * "__OUTROS__" prefix included) with the number of classes stored. Mismatches such as
	 * partially resolved paths are logged together with the class listing from
	 * DadosPlanilhaUtil.getClasses.
	 */
	private static void validaObjetos(Map<String, List<IClasse>> pathObjetos) {
		Set<Map.Entry<String, List<IClasse>>> entradas = pathObjetos.entrySet();
		for (Map.Entry<String, List<IClasse>> entrada : entradas) {
			String path = entrada.getKey();
			List<IClasse> classes = entrada.getValue();
			String[] partes = getPathArray(path);
			if (partes.length != classes.size()) {
				StringBuilder str = new StringBuilder(300);
				str.append(path);
				str.append(" - O número de objetos [");
				str.append(classes.size());
				str.append("] não é igual ao número de nós do path[");
				str.append(partes.length);
				str.append("]: ");
				str.append(DadosPlanilhaUtil.getClasses(classes));
				log.error(str.toString());
			}
		}
	}

	/**
	 * Flattens all lists into one sorted list and renames List<X> instances to X in place. Because
	 * instances are shared, every list in the cached table shows the stripped names afterwards,
	 * and a later getClassesToFabrica call sees them too. A renamed List<SecurityIdentification14>
	 * and the registered SecurityIdentification14 are separate instances, so whether both stay
	 * depends on IClasse equals.
	 */
	public static List<IClasse> getClassesToFabricaSemLista(
			Map<String, List<IClasse>> abaPathObjetos) {
		List<IClasse> result = new ArrayList<IClasse>();

		Set<Map.Entry<String, List<IClasse>>> entradas = abaPathObjetos
				.entrySet();
		for (Map.Entry<String, List<IClasse>> entrada : entradas) {
			List<IClasse> classes = entrada.getValue();
			for (IClasse classe : classes) {
				String nome = classe.getNome();
				String nomeAux = removeList(nome);
				// The rename is skipped when removeList returns the name unchanged, so names
				// already stripped by an earlier call stay as they are.
				if (!nome.equals(nomeAux)) {
					classe.setNome(nomeAux);
				}

				// Duplicates are dropped using the elements' equals. The same instance reached
				// through many paths is added once, at its first appearance in key order.
				if (!result.contains(classe)) {
					result.add(classe);
				}
			}
		}

		if (!result.isEmpty()) {
			Collections.sort(result, new ClasseComparador());
		}
		return result;
	}

	/**
	 * Same flattening without renaming: names keep their List<...> form unless
	 * getClassesToFabricaSemLista has already run on these shared instances.
	 */
	public static List<IClasse> getClassesToFabrica(
			Map<String, List<IClasse>> abaPathObjetos) {
		List<IClasse> result = new ArrayList<IClasse>();

		Set<Map.Entry<String, List<IClasse>>> entradas = abaPathObjetos
				.entrySet();
		for (Map.Entry<String, List<IClasse>> entrada : entradas) {
			List<IClasse> classes = entrada.getValue();
			for (IClasse classe : classes) {
				if (!result.contains(classe)) {
					result.add(classe);
				}
			}
		}

		if (!result.isEmpty()) {
			Collections.sort(result, new ClasseComparador());
		}
		return result;
	}

	/**
	 * Orders by package, then by simple name, using String.compareTo. Thus "java.lang"/"String"
	 * comes before "java.math"/"BigDecimal", and names starting "List<" sort among other names
	 * starting with "L".
	 */
	private static class ClasseComparador implements Comparator<IClasse> {
		@Override
		public int compare(IClasse o1, IClasse o2) {
			int result = o1.getPacote().compareTo(o2.getPacote());
			if (result == 0) {
				return o1.getNome().compareTo(o2.getNome());
			}
			return result;
		}
	}

	/**
	 * Builds a new map on each call. Each value holds the start class for the tab, and only that
	 * first element is read in this class.
	 */
	private static Map<String, String[]> getABASObjetos() {
		Map<String, String[]> map = new HashMap<String, String[]>();
		// The root of QUAVETIA is the pseudo-parent used by the "QuavetiaAssBalStmtComplexType/raiz"
		// entry.
		map.put("QUAVETIA", new String[] { "QuavetiaAssBalStmtComplexType", "/raiz" });
		map.put(
				"BNSMSG",
				new String[] { "BsnsMsgComplexType",
						"QuavetiaAssBalStmtComplexType" });
		map.put("DOCUMENT", new String[] { "Document", "BsnsMsgComplexType" });
		map.put("ATIVO", new String[] { "SecuritiesBalanceAccountingReportV04",
				"Document" });
		// BAL starts from the same root class as QUAVETIA, so its paths begin with attributes such
		// as raiz, bsnsMsg or quavetiaHdr.
		map.put("BAL", new String[] { "QuavetiaAssBalStmtComplexType", "/raiz" });
		map.put("HEADER", new String[] {
				"SecuritiesBalanceAccountingReportV04", "Document" });
		// Every asset tab from here down starts at SubAccountIdentification16. Their paths
		// therefore begin with attributes such as balForSubAcct, sfkpgAcct, acctOwnr or actvtyInd.
		map.put("CAIXA",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("SWAP",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("ACOESOPCOES",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("ACOESTERMOS",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("ACOESEMPRESTIMO",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("FUTURO",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("TITULOPUBLICO",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("TITULOPRIVADO",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("DEBENTURES",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("COMPROMISSADAS",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("TERMORF",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("ACOES",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("IMOVEIS",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("COTAS",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("COTASEXTERIOR",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("OPCOESDERIVATIVOS",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("MOEDASOPCAO",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });
		map.put("MOEDASFORWARD",
				new String[] { "SubAccountIdentification16",
						"SecuritiesBalanceAccountingReportV04" });

		return map;
	}

	/**
	 * Scans the whole table and copies into a new TreeMap the entries whose getObjetoPai equals
	 * nome exactly. With no match the result is empty, not null.
	 */
	public static Map<IObjetoPaiAtributo, IClasse> findObjetosPaiAtributoByObjetoPai(
			Map<IObjetoPaiAtributo, IClasse> mapClasses, String nome) {
		Set<Map.Entry<IObjetoPaiAtributo, IClasse>> keys = mapClasses
				.entrySet();
		Map<IObjetoPaiAtributo, IClasse> result = new TreeMap<IObjetoPaiAtributo, IClasse>();
		for (Map.Entry<IObjetoPaiAtributo, IClasse> entrada : keys) {
			if (entrada.getKey().getObjetoPai().equals(nome)) {
				result.put(entrada.getKey(), entrada.getValue());
			}
		}
		return result;
	}

	/**
	 * Reads the column number from the first three characters after trimming. " 012 Valor" gives
	 * "012", parsed as 12, and "5  Campo" gives "5" after trimming, parsed as 5. A non-numeric
	 * prefix makes parseInt throw NumberFormatException, and descricao must not be null.
	 */
	public static Integer getOrdemFromDescricao(String descricao) {
		String descricaoAux = descricao.trim();
		// At least four characters must remain after trimming. "012" alone has three, so it is
		// logged and gives null even though it is numeric.
		if (descricaoAux.length() > 3) {
			return Integer.parseInt(descricaoAux.substring(0, 3).trim());
		} else {
			log.error("Não foi possível obter número da coluna da descrição: "
					+ descricao);
			return null;
		}

	}

	/**
	 * Orders "tab:number" keys by tab text, then numerically. The keys must contain a colon, and
	 * when the tabs are equal the part after the colon must be an integer, because both numbers
	 * are compared directly.
	 */
	private static class AbaOrdemComparator implements Comparator<String> {
		@Override
		public int compare(String o1, String o2) {
			int result = o1.compareTo(o2);
			if (result == 0) {
				return result;
			}
			// The split happens only when the strings differ as text; equal strings return 0
			// straight away.
			String[] partes1 = o1.split(":");
			String[] partes2 = o2.split(":");

			// Tab names compare as text, so "ATIVO:9" comes before "CAIXA:1" whatever their
			// numbers.
			result = partes1[0].compareTo(partes2[0]);
			if (result == 0) {
				Integer numero1 = getNumero(partes1[1]);
				Integer numero2 = getNumero(partes2[1]);
				return numero1.compareTo(numero2);

			}
			return result;
		}
	}

	/**
	 * Returns null for any text parseInt rejects. parseInt does not trim, so " 7" gives null,
	 * while "07" gives 7.
	 */
	private static Integer getNumero(String str) {
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
			return null;
		}
	}
}
