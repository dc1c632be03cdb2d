/*
 * ISIN adapter for a list of SecurityIdentification14 that reports the underlying instrument's
 * ISIN path in place of the inherited one.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.List;

public interface ISINUndrlygFinInstrmIdResolveTagAdapter
        extends
        ISINResolveTagAdapter<List<SecurityIdentification14>, SecurityIdentification14>
{
    @Override
    default String getNomeTag()
    {
        return "/BalForSubAcct/FinInstrmAttrbts/UndrlygFinInstrmId/ISIN";
    }
}
