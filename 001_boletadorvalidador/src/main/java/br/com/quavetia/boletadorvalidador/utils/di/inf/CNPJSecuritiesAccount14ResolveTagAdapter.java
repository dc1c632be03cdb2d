/*
 * Binds CNPJ resolution to a SecuritiesAccount14 input with PurposeCode2Choice keys, and reports
 * the SfkpgAcct Id path as its tag.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

import iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount14;

public interface CNPJSecuritiesAccount14ResolveTagAdapter extends
		CNPJResolveTagAdapter<SecuritiesAccount14, PurposeCode2Choice> {
	@Override
	default String getNomeTag() {
		return "/ SfkpgAcct / Id";
	}

}
