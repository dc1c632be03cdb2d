/*
 * ISIN adapter whose input and key types are both a single SecurityIdentification14, using the
 * inherited FinInstrmId ISIN path.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

public interface ISINFinInstrmIdResolveTagAdapter
        extends
        ISINResolveTagAdapter<SecurityIdentification14, SecurityIdentification14>
{
}
