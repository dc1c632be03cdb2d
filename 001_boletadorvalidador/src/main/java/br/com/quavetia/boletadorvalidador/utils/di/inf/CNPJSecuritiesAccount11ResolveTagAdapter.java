/*
 * Binds CNPJ resolution to a SecuritiesAccount11 input with PurposeCode1Choice keys, and replaces
 * the inherited path with the SfkpgAcct Id path.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

import iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount11;

public interface CNPJSecuritiesAccount11ResolveTagAdapter extends
        CNPJResolveTagAdapter<SecuritiesAccount11, PurposeCode1Choice> {
	@Override
	default String getNomeTag() {
		return "/ SfkpgAcct / Id";
	}
}
