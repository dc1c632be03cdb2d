/*
 * Adapts CNPJ resolution to a list of SecurityIdentification14 with OtherIdentification1 keys, and
 * reports the underlying instrument's OthrId Id path instead of the inherited FinInstrmId one.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.List;

public interface CNPJUndrlygFinInstrmIdResolveTagAdapter
        extends
        CNPJResolveTagAdapter<List<SecurityIdentification14>, OtherIdentification1>
{

    @Override
    default String getNomeTag()
    {
        return "/BalForSubAcct/FinInstrmAttrbts/UndrlygFinInstrmId/OthrId/Id";
    }
}
