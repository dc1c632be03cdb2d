/*
 * Builds and caches one registry that maps a name string to an IXmlObjetoFactory instance, so
 * other code can look up a factory by name. getFabricas is the only public entry point. On its
 * first call it runs getFabricasAux, which creates one instance of each factory class imported
 * here and hands each to addFabrica. addFabrica files the instance under the key returned by its
 * getNome method. The finished map is stored in a static field, and every later call returns that
 * same map without building anything again.
 */
package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.fabricas.impl.ActiveOrHistoricCurrencyAnd13DecimalAmountFactory;
import br.com.quavetia.newboletador.fabricas.impl.ActiveOrHistoricCurrencyAndAmountFactory;
import br.com.quavetia.newboletador.fabricas.impl.AdditionalBalanceInformation6Factory;
import br.com.quavetia.newboletador.fabricas.impl.AddressTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.AggregateBalanceInformation13Factory;
import br.com.quavetia.newboletador.fabricas.impl.AmountAndDirection6Factory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataCcyOptnFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataCorpFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataCorpRiskLvFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataDebeFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataHedgTpFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataPensPlanPartFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataPensPlanPartPensFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataPensPlanPartPensPrtryFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflEnterpriseFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflEnterprisePrtryFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflLeaseFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflLeaseTpFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflLgObjtRsnFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflPropTpFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflRatBookValFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflUseTpFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflValtInfEvaTpFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflValtInfFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRealStatePrtflValtInfPrtryFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataRiskLvFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataSwapFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataSwapGuarFactory;
import br.com.quavetia.newboletador.fabricas.impl.BalForSubAcctBrDataSwapHedgTpFactory;
import br.com.quavetia.newboletador.fabricas.impl.Balance1Factory;
import br.com.quavetia.newboletador.fabricas.impl.BalanceAmounts1Factory;
import br.com.quavetia.newboletador.fabricas.impl.BalanceQuantity4ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.BigDecimalFactory;
import br.com.quavetia.newboletador.fabricas.impl.BooleanFactory;
import br.com.quavetia.newboletador.fabricas.impl.BrkTypeBrkIdBrkfSvcrTpFactory;
import br.com.quavetia.newboletador.fabricas.impl.BrkTypeBrkIdFactory;
import br.com.quavetia.newboletador.fabricas.impl.BrkTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.BrkrTypeBrkrPdVlFactory;
import br.com.quavetia.newboletador.fabricas.impl.BrkrTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.BrkrTypeRebaVlFactory;
import br.com.quavetia.newboletador.fabricas.impl.BsnsMsgComplexTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.BusinessApplicationHeaderV01Factory;
import br.com.quavetia.newboletador.fabricas.impl.ClassificationType2ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.DateAndDateTimeChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.DerivativeBasicAttributes1Factory;
import br.com.quavetia.newboletador.fabricas.impl.DocumentFactory;
import br.com.quavetia.newboletador.fabricas.impl.DoubleFactory;
import br.com.quavetia.newboletador.fabricas.impl.EqulFeeTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.EqulIndexTypeCodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.EqulIndexTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.EventFrequency4CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.ExpnTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.FinancialInstrumentAttributes20Factory;
import br.com.quavetia.newboletador.fabricas.impl.FinancialInstrumentQuantity1ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.ForeignExchangeTerms14Factory;
import br.com.quavetia.newboletador.fabricas.impl.FormOfSecurity1CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.FormOfSecurity2ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.Frequency4ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.QuavetiaAssBalStmtComplexTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.QuavetiaHdrComplexTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.GenericIdentification13Factory;
import br.com.quavetia.newboletador.fabricas.impl.GenericIdentification19Factory;
import br.com.quavetia.newboletador.fabricas.impl.GenericIdentification1Factory;
import br.com.quavetia.newboletador.fabricas.impl.GenericIdentification20Factory;
import br.com.quavetia.newboletador.fabricas.impl.GenericIdentification21Factory;
import br.com.quavetia.newboletador.fabricas.impl.GenericOrganisationIdentification1Factory;
import br.com.quavetia.newboletador.fabricas.impl.IdentificationSource3ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.MarketIdentification1ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.MarketIdentification5Factory;
import br.com.quavetia.newboletador.fabricas.impl.MarketType2ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.MarketType5CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.NameAndAdressTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.Number2ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.OptionStyle2CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.OptionStyle4ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.OptionType1CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.OptionType2ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.OrganisationIdentification7Factory;
import br.com.quavetia.newboletador.fabricas.impl.OrganisationIdentificationSchemeName1ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.OtherIdentification1Factory;
import br.com.quavetia.newboletador.fabricas.impl.PaginationFactory;
import br.com.quavetia.newboletador.fabricas.impl.Party10ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.Party9ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.PartyIdentification36ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.PartyIdentification42Factory;
import br.com.quavetia.newboletador.fabricas.impl.PartyIdentification49ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.PositionTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.PositionTypeIndxFactory;
import br.com.quavetia.newboletador.fabricas.impl.PreferenceToIncome1CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.PreferenceToIncome2ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.Price2Factory;
import br.com.quavetia.newboletador.fabricas.impl.PriceInformation5Factory;
import br.com.quavetia.newboletador.fabricas.impl.PriceRateOrAmountChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.PriceRateOrAmountOrUnknownChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.PriceType1ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.PriceValueType1CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.PurposeCode1ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.PurposeCode2ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.Quantity6ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.QuantityAndAvailability1Factory;
import br.com.quavetia.newboletador.fabricas.impl.QuantityBreakdown4Factory;
import br.com.quavetia.newboletador.fabricas.impl.ReceInvstmtFndTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.ReceInvstmtFndTypeTtlBookValChngFactory;
import br.com.quavetia.newboletador.fabricas.impl.SafekeepingPlaceFormat3ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.SecuritiesAccount11Factory;
import br.com.quavetia.newboletador.fabricas.impl.SecuritiesAccount14Factory;
import br.com.quavetia.newboletador.fabricas.impl.SecuritiesBalanceAccountingReportV04Factory;
import br.com.quavetia.newboletador.fabricas.impl.SecuritiesBalanceType12CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.SecuritiesBalanceType7CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.SecurityIdentification14Factory;
import br.com.quavetia.newboletador.fabricas.impl.ShHldgIdTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.ShHldgIdTypeTtlBookValChngFactory;
import br.com.quavetia.newboletador.fabricas.impl.ShHldgTypeFactory;
import br.com.quavetia.newboletador.fabricas.impl.ShortLong1CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.Statement20Factory;
import br.com.quavetia.newboletador.fabricas.impl.StatementBasis1CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.StatementBasis3ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.StatementUpdateType1CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.StringFactory;
import br.com.quavetia.newboletador.fabricas.impl.SubAccountIdentification16Factory;
import br.com.quavetia.newboletador.fabricas.impl.SubBalanceInformation6Factory;
import br.com.quavetia.newboletador.fabricas.impl.SubBalanceQuantity3ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.SubBalanceType5ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.SubBalanceType6ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.SupplementaryData1Factory;
import br.com.quavetia.newboletador.fabricas.impl.SupplementaryDataEnvelope1Factory;
import br.com.quavetia.newboletador.fabricas.impl.TotalValueInPageAndStatement2Factory;
import br.com.quavetia.newboletador.fabricas.impl.TypeOfPrice11CodeFactory;
import br.com.quavetia.newboletador.fabricas.impl.TypeOfPrice4ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.UpdateType2ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.impl.XMLGregorianCalendarFactory;
import br.com.quavetia.newboletador.fabricas.impl.YieldedOrValueType1ChoiceFactory;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;

import java.util.Map;
import java.util.TreeMap;

/**
 * Static-only holder for the factory registry. Nothing here depends on an instance, so callers
 * reach the registry through FabricaUtil.getFabricas() and no object of this class is needed. The
 * shared state is the single static map, which is filled once and then read by every caller in the
 * JVM that loaded this class.
 */
public class FabricaUtil {

	/**
	 * Holds null until the first successful getFabricas call and the complete registry after that.
	 * It is assigned only after getFabricasAux has returned a fully populated map, so it never
	 * refers to a half-filled registry. The local variable with the same name in getFabricasAux
	 * shadows this field and is a separate map until it is returned.
	 */
	private static Map<String, IXmlObjetoFactory<?>> map = null;
	
	/**
	 * Returns the registry, building it on first use. The caller gets the same Map object on every
	 * call, not a copy. Any put, remove or clear done through the returned reference therefore
	 * changes what every later caller sees. Each value in it is one shared factory instance, so
	 * any state a factory keeps is shared by all lookups of its name.
	 */
	public static Map<String, IXmlObjetoFactory<?>> getFabricas() {
		// The null check is the only thing that decides whether to build. If a factory constructor
		// or getNome throws during the first build, the exception leaves this method before the
		// assignment. The field stays null, and the next call tries the whole build again from the
		// start.
		if (map == null) {
			// The field is assigned once, and only to the map that getFabricasAux has already
			// filled and returned. Code that reads the field inside this class sees either null or
			// the complete registry, never the map part-way through filling.
			map = getFabricasAux();			
		}
		// After the first build this line returns the cached reference directly. No factory is
		// constructed again and getNome is not called again, so the keys stay the ones reported at
		// build time.
		return map;
	}

	/**
	 * Creates every factory and collects them in a fresh map. Each call to this method builds new
	 * factory instances. That is why getFabricas calls it only while the field is null. Calling it
	 * again would create a second, independent registry instead of reusing the cached one.
	 */
	private static Map<String, IXmlObjetoFactory<?>> getFabricasAux() {		
		// TreeMap keeps keys in String natural order, which compares UTF-16 code units, so
		// uppercase letters sort before lowercase ones. Iteration order therefore depends on the
		// names returned by getNome and not on the order of the addFabrica calls below. A lookup
		// by name costs a logarithmic number of comparisons.
		Map<String, IXmlObjetoFactory<?>> map = new TreeMap<String, IXmlObjetoFactory<?>>();
		// Registration happens in source order. Because addFabrica uses put, the order matters
		// only when two factories report the same name. In that case the one registered further
		// down replaces the earlier one. For example, if the factories at the first and last calls
		// shared a key, the map would keep only the last.
		addFabrica(map, new ActiveOrHistoricCurrencyAnd13DecimalAmountFactory());
		addFabrica(map, new ActiveOrHistoricCurrencyAndAmountFactory());
		addFabrica(map, new AdditionalBalanceInformation6Factory());
		addFabrica(map, new AddressTypeFactory());
		addFabrica(map, new AggregateBalanceInformation13Factory());
		addFabrica(map, new AmountAndDirection6Factory());
		addFabrica(map, new BalForSubAcctBrDataCcyOptnFactory());
		addFabrica(map, new BalForSubAcctBrDataCorpFactory());
		addFabrica(map, new BalForSubAcctBrDataCorpRiskLvFactory());
		addFabrica(map, new BalForSubAcctBrDataDebeFactory());
		addFabrica(map, new BalForSubAcctBrDataFactory());
		addFabrica(map, new BalForSubAcctBrDataHedgTpFactory());
		addFabrica(map, new BalForSubAcctBrDataPensPlanPartFactory());
		addFabrica(map, new BalForSubAcctBrDataPensPlanPartPensFactory());
		addFabrica(map, new BalForSubAcctBrDataPensPlanPartPensPrtryFactory());
		addFabrica(map,
				new BalForSubAcctBrDataRealStatePrtflEnterpriseFactory());
		addFabrica(map,
				new BalForSubAcctBrDataRealStatePrtflEnterprisePrtryFactory());
		addFabrica(map, new BalForSubAcctBrDataRealStatePrtflFactory());
		addFabrica(map, new BalForSubAcctBrDataRealStatePrtflLeaseFactory());
		addFabrica(map, new BalForSubAcctBrDataRealStatePrtflLeaseTpFactory());
		addFabrica(map, new BalForSubAcctBrDataRealStatePrtflLgObjtRsnFactory());
		addFabrica(map, new BalForSubAcctBrDataRealStatePrtflPropTpFactory());
		addFabrica(map,
				new BalForSubAcctBrDataRealStatePrtflRatBookValFactory());
		addFabrica(map, new BalForSubAcctBrDataRealStatePrtflUseTpFactory());
		addFabrica(map,
				new BalForSubAcctBrDataRealStatePrtflValtInfEvaTpFactory());
		addFabrica(map, new BalForSubAcctBrDataRealStatePrtflValtInfFactory());
		addFabrica(map,
				new BalForSubAcctBrDataRealStatePrtflValtInfPrtryFactory());
		addFabrica(map, new BalForSubAcctBrDataRiskLvFactory());
		addFabrica(map, new BalForSubAcctBrDataSwapFactory());
		addFabrica(map, new BalForSubAcctBrDataSwapGuarFactory());
		addFabrica(map, new BalForSubAcctBrDataSwapHedgTpFactory());
		addFabrica(map, new Balance1Factory());
		addFabrica(map, new BalanceAmounts1Factory());
		addFabrica(map, new BalanceQuantity4ChoiceFactory());
		// The factories from BigDecimalFactory to BooleanFactory sit in the same map as all the
		// others and share its single space of names. Their getNome results must therefore differ
		// from those of every other factory, or one entry silently replaces another.
		addFabrica(map, new BigDecimalFactory());
		addFabrica(map, new BooleanFactory());
		addFabrica(map, new BrkTypeBrkIdBrkfSvcrTpFactory());
		addFabrica(map, new BrkTypeBrkIdFactory());
		addFabrica(map, new BrkTypeFactory());
		addFabrica(map, new BrkrTypeBrkrPdVlFactory());
		addFabrica(map, new BrkrTypeFactory());
		addFabrica(map, new BrkrTypeRebaVlFactory());
		addFabrica(map, new BsnsMsgComplexTypeFactory());
		addFabrica(map, new BusinessApplicationHeaderV01Factory());
		addFabrica(map, new ClassificationType2ChoiceFactory());
		addFabrica(map, new DateAndDateTimeChoiceFactory());
		addFabrica(map, new DerivativeBasicAttributes1Factory());
		// Registered like any other entry. The map holds no notion of a root or entry factory, so
		// a caller needs the exact key string that DocumentFactory reports through getNome to
		// reach it.
		addFabrica(map, new DocumentFactory());
		addFabrica(map, new DoubleFactory());
		addFabrica(map, new EqulFeeTypeFactory());
		addFabrica(map, new EqulIndexTypeCodeFactory());
		addFabrica(map, new EqulIndexTypeFactory());
		addFabrica(map, new EventFrequency4CodeFactory());
		addFabrica(map, new ExpnTypeFactory());
		addFabrica(map, new FinancialInstrumentAttributes20Factory());
		addFabrica(map, new FinancialInstrumentQuantity1ChoiceFactory());
		addFabrica(map, new ForeignExchangeTerms14Factory());
		addFabrica(map, new FormOfSecurity1CodeFactory());
		addFabrica(map, new FormOfSecurity2ChoiceFactory());
		addFabrica(map, new Frequency4ChoiceFactory());
		// These two registrations sit out of alphabetical order among the G entries, but that
		// changes nothing in the map, because TreeMap orders by key. Their position matters only
		// when a name clash decides which factory survives.
		addFabrica(map, new QuavetiaAssBalStmtComplexTypeFactory());
		addFabrica(map, new QuavetiaHdrComplexTypeFactory());
		addFabrica(map, new GenericIdentification13Factory());
		addFabrica(map, new GenericIdentification19Factory());
		addFabrica(map, new GenericIdentification1Factory());
		addFabrica(map, new GenericIdentification20Factory());
		addFabrica(map, new GenericIdentification21Factory());
		addFabrica(map, new GenericOrganisationIdentification1Factory());
		addFabrica(map, new IdentificationSource3ChoiceFactory());
		addFabrica(map, new MarketIdentification1ChoiceFactory());
		addFabrica(map, new MarketIdentification5Factory());
		addFabrica(map, new MarketType2ChoiceFactory());
		addFabrica(map, new MarketType5CodeFactory());
		addFabrica(map, new NameAndAdressTypeFactory());
		addFabrica(map, new Number2ChoiceFactory());
		addFabrica(map, new OptionStyle2CodeFactory());
		addFabrica(map, new OptionStyle4ChoiceFactory());
		addFabrica(map, new OptionType1CodeFactory());
		addFabrica(map, new OptionType2ChoiceFactory());
		addFabrica(map, new OrganisationIdentification7Factory());
		addFabrica(map,
				new OrganisationIdentificationSchemeName1ChoiceFactory());
		addFabrica(map, new OtherIdentification1Factory());
		addFabrica(map, new PaginationFactory());
		addFabrica(map, new Party10ChoiceFactory());
		addFabrica(map, new Party9ChoiceFactory());
		addFabrica(map, new PartyIdentification36ChoiceFactory());
		addFabrica(map, new PartyIdentification42Factory());
		addFabrica(map, new PartyIdentification49ChoiceFactory());
		addFabrica(map, new PositionTypeFactory());
		addFabrica(map, new PositionTypeIndxFactory());
		addFabrica(map, new PreferenceToIncome1CodeFactory());
		addFabrica(map, new PreferenceToIncome2ChoiceFactory());
		addFabrica(map, new Price2Factory());
		addFabrica(map, new PriceInformation5Factory());
		addFabrica(map, new PriceRateOrAmountChoiceFactory());
		addFabrica(map, new PriceRateOrAmountOrUnknownChoiceFactory());
		addFabrica(map, new PriceType1ChoiceFactory());
		addFabrica(map, new PriceValueType1CodeFactory());
		addFabrica(map, new PurposeCode1ChoiceFactory());
		addFabrica(map, new PurposeCode2ChoiceFactory());
		addFabrica(map, new Quantity6ChoiceFactory());
		addFabrica(map, new QuantityAndAvailability1Factory());
		addFabrica(map, new QuantityBreakdown4Factory());
		addFabrica(map, new ReceInvstmtFndTypeFactory());
		addFabrica(map, new ReceInvstmtFndTypeTtlBookValChngFactory());
		addFabrica(map, new SafekeepingPlaceFormat3ChoiceFactory());
		addFabrica(map, new SecuritiesAccount11Factory());
		addFabrica(map, new SecuritiesAccount14Factory());
		addFabrica(map, new SecuritiesBalanceAccountingReportV04Factory());
		addFabrica(map, new SecuritiesBalanceType12CodeFactory());
		addFabrica(map, new SecuritiesBalanceType7CodeFactory());
		addFabrica(map, new SecurityIdentification14Factory());
		addFabrica(map, new ShHldgIdTypeFactory());
		addFabrica(map, new ShHldgIdTypeTtlBookValChngFactory());
		addFabrica(map, new ShHldgTypeFactory());
		addFabrica(map, new ShortLong1CodeFactory());
		addFabrica(map, new Statement20Factory());
		addFabrica(map, new StatementBasis1CodeFactory());
		addFabrica(map, new StatementBasis3ChoiceFactory());
		addFabrica(map, new StatementUpdateType1CodeFactory());
		// StringFactory, and XMLGregorianCalendarFactory further down, follow the same rule as
		// every entry: the key is whatever getNome returns. It is not derived from the class name,
		// so renaming the class leaves lookups unchanged unless getNome changes too.
		addFabrica(map, new StringFactory());
		addFabrica(map, new SubAccountIdentification16Factory());
		addFabrica(map, new SubBalanceInformation6Factory());
		addFabrica(map, new SubBalanceQuantity3ChoiceFactory());
		addFabrica(map, new SubBalanceType5ChoiceFactory());
		addFabrica(map, new SubBalanceType6ChoiceFactory());
		addFabrica(map, new SupplementaryData1Factory());
		addFabrica(map, new SupplementaryDataEnvelope1Factory());
		addFabrica(map, new TotalValueInPageAndStatement2Factory());
		addFabrica(map, new TypeOfPrice11CodeFactory());
		addFabrica(map, new TypeOfPrice4ChoiceFactory());
		addFabrica(map, new UpdateType2ChoiceFactory());
		addFabrica(map, new XMLGregorianCalendarFactory());
		// Last registration. If a new factory is added to the registry, it needs both an import
		// and an addFabrica call here. A factory class that is imported but never passed to
		// addFabrica cannot be found through getFabricas.
		addFabrica(map, new YieldedOrValueType1ChoiceFactory());
		// Returns the local map, which getFabricas then caches. The map is not wrapped or copied,
		// so the registry stays mutable after it is handed out.
		return map;
	}

	/**
	 * Files one factory under the name the factory reports. The target map must be non-null.
	 * Keeping the key lookup in one place means every factory is keyed the same way, by calling
	 * getNome on the instance itself.
	 */
	private static void addFabrica(Map<String, IXmlObjetoFactory<?>> map,
			IXmlObjetoFactory<?> fabrica) {
		// put replaces any factory already stored under the same name, so a duplicate name keeps
		// the later factory and the earlier one is lost without any error. A TreeMap with natural
		// ordering rejects null keys: if getNome returned null, this put would throw a
		// NullPointerException and abort the whole build.
		map.put(fabrica.getNome(), fabrica);
	}
}
