/*
 * Binds CNPJ resolution to one SecurityIdentification14 with OtherIdentification1 keys, and keeps
 * the inherited FinInstrmId OthrId Id path.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

public interface CNPJSecurityIdentification14ResolveTagAdapter
		extends
		CNPJResolveTagAdapter<SecurityIdentification14, OtherIdentification1> {

}
