package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.utils.dados.impl.Classe;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;

import java.util.Map;
import java.util.TreeMap;

public class DadosClasseUtil {
    private static Map<String, IClasse[]> result = null;

    /**
     * Builds a fresh map on every call, so callers each get their own instance and changes to one
     * do not reach another.
     */
    private static Map<String, IClasse> getClasses() {
        // This local map shadows the static field of the same name. Every addClasse call below
        // fills this map, never the field.
        Map<String, IClasse> result = new TreeMap<String, IClasse>();
        // Each entry pairs a type name with a package name. Names with dots, such as
        // "BalForSubAcctBrData.Corp", are passed to Classe exactly as written.
        addClasse(result, new Classe("AddressType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.CcyOptn", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.Corp", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.Corp.RiskLv", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.Debe", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.HedgTp", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.PensPlanPart", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.PensPlanPart.Pens",
                "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.PensPlanPart.Pens.Prtry",
                "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.RealStatePrtfl", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.RealStatePrtfl.Enterprise",
                "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.RealStatePrtfl.Enterprise.Prtry",
                "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.RealStatePrtfl.Lease", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.RealStatePrtfl.Lease.Tp", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.RealStatePrtfl.LgObjtRsn", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.RealStatePrtfl.PropTp", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.RealStatePrtfl.RatBookVal", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.RealStatePrtfl.UseTp", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BalForSubAcctBrData.RealStatePrtfl.ValtInf", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.RealStatePrtfl.ValtInf.EvaTp",
                "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.RealStatePrtfl.ValtInf.Prtry",
                "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.RiskLv", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.Swap", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.Swap.Guar", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BalForSubAcctBrData.Swap.HedgTp", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BrkType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BrkType.BrkId", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result,
                new Classe("BrkType.BrkId.BrkfSvcrTp", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BrkrType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BrkrType.BrkrPdVl", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("BrkrType.RebaVl", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("EqulFeeType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("EqulIndexType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("EqulIndexType.Code", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("ExpnType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("NameAndAdressType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("PositionType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("PositionType.Indx", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("ReceInvstmtFndType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("ReceInvstmtFndType.TtlBookValChng",
                "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("ShHldgIdType", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("ShHldgIdType.TtlBookValChng", "br.com.anbima.balanceforsubaccountbrazil"));
        addClasse(result, new Classe("ShHldgType", "br.com.anbima.balanceforsubaccountbrazil"));
        // Entries are grouped by package only for reading. The TreeMap orders them by key, so the
        // order of these calls has no effect on iteration.
        addClasse(result, new Classe("BsnsMsgComplexType", "com.sistemagalgo.schemaposicaoativos"));
        addClasse(result, new Classe("QuavetiaAssBalStmtComplexType", "com.sistemagalgo.schemaposicaoativos"));
        addClasse(result, new Classe("QuavetiaHdrComplexType", "com.sistemagalgo.schemaposicaoativos"));
        addClasse(result, new Classe("BusinessApplicationHeaderV01",
                "iso.std.iso._20022.tech.xsd.head_001_001"));
        addClasse(result, new Classe("GenericOrganisationIdentification1",
                "iso.std.iso._20022.tech.xsd.head_001_001"));
        addClasse(result, new Classe("OrganisationIdentification7",
                "iso.std.iso._20022.tech.xsd.head_001_001"));
        addClasse(result, new Classe("OrganisationIdentificationSchemeName1Choice",
                "iso.std.iso._20022.tech.xsd.head_001_001"));
        addClasse(result, new Classe("Party10Choice", "iso.std.iso._20022.tech.xsd.head_001_001"));
        addClasse(result, new Classe("Party9Choice", "iso.std.iso._20022.tech.xsd.head_001_001"));
        addClasse(result, new Classe("PartyIdentification42",
                "iso.std.iso._20022.tech.xsd.head_001_001"));
        addClasse(result, new Classe("ActiveOrHistoricCurrencyAnd13DecimalAmount",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("ActiveOrHistoricCurrencyAndAmount",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("AdditionalBalanceInformation6",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("AggregateBalanceInformation13",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("AmountAndDirection6", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("Balance1", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("BalanceAmounts1", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("BalanceQuantity4Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("ClassificationType2Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("DateAndDateTimeChoice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("DerivativeBasicAttributes1",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("Document", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("EventFrequency4Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("FinancialInstrumentAttributes20",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("FinancialInstrumentQuantity1Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("ForeignExchangeTerms14",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("FormOfSecurity1Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("FormOfSecurity2Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("Frequency4Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("GenericIdentification1",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("GenericIdentification13",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("GenericIdentification19",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("GenericIdentification20",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("GenericIdentification21",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("IdentificationSource3Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("MarketIdentification1Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("MarketIdentification5", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("MarketType2Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("MarketType5Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("Number2Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("OptionStyle2Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("OptionStyle4Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("OptionType1Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("OptionType2Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("OtherIdentification1", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("Pagination", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PartyIdentification36Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PartyIdentification49Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PreferenceToIncome1Code",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PreferenceToIncome2Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("Price2", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PriceInformation5", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PriceRateOrAmountChoice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PriceRateOrAmountOrUnknownChoice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PriceType1Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PriceValueType1Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PurposeCode1Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("PurposeCode2Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("Quantity6Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("QuantityAndAvailability1",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("QuantityBreakdown4", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SafekeepingPlaceFormat3Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SecuritiesAccount11", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SecuritiesAccount14", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SecuritiesBalanceAccountingReportV04",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SecuritiesBalanceType12Code",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SecuritiesBalanceType7Code",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SecurityIdentification14",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("ShortLong1Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("Statement20", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("StatementBasis1Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("StatementBasis3Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("StatementUpdateType1Code",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SubAccountIdentification16",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SubBalanceInformation6", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SubBalanceQuantity3Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SubBalanceType5Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SubBalanceType6Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SupplementaryData1", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("SupplementaryDataEnvelope1",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("TotalValueInPageAndStatement2",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("TypeOfPrice11Code", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("TypeOfPrice4Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("UpdateType2Choice", "iso.std.iso._20022.tech.xsd.semt_003_001"));
        addClasse(result, new Classe("YieldedOrValueType1Choice",
                "iso.std.iso._20022.tech.xsd.semt_003_001"));
        // The java.lang, java.math and javax.xml.datatype entries are registered the same way as
        // the message types, so lookups through geraLista treat them alike.
        addClasse(result, new Classe("Boolean", "java.lang"));
        addClasse(result, new Classe("Double", "java.lang"));
        addClasse(result, new Classe("String", "java.lang"));
        addClasse(result, new Classe("BigDecimal", "java.math"));
        addClasse(result, new Classe("XMLGregorianCalendar", "javax.xml.datatype"));
        // The returned map holds every entry added above. Two entries whose getNomeCompleto values
        // are equal would leave only the one added last.
        return result;
    }

    /**
     * The key is whatever getNomeCompleto returns, and Map.put replaces any earlier value under an
     * equal key. A duplicate therefore overwrites the earlier entry silently instead of failing.
     */
    private static void addClasse(Map<String, IClasse> map, IClasse classe) {
        // A TreeMap with natural ordering rejects a null key with NullPointerException, so
        // getNomeCompleto must not return null here.
        map.put(classe.getNomeCompleto(), classe);
    }

    // Looks up each name in order; names not in the map give null entries.
    private static IClasse[] geraLista(Map<String, IClasse> classes, String... args) {
        // The array always has exactly args.length slots, and slot i matches args[i]. With no
        // names passed, the result is an empty array, not null.
        IClasse[] result = new IClasse[args.length];
        // The result keeps the caller's order and keeps duplicates. For example, args {"Price2",
        // "Price2"} gives two slots holding the same instance.
        for (int i = 0; i < args.length; i++) {
            // Map.get returns null for a name that is not a key, so callers must expect null
            // slots. A null name makes TreeMap.get throw NullPointerException instead of returning
            // null.
            result[i] = classes.get(args[i]);
        }
        return result;
    }
}
