/*
 * Specializes the CNPJ adapter for a list of Enterprise entries and reports the Enterprise Id path
 * under the real-estate portfolio supplementary data.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;

import java.util.List;

public interface CNPJEnterpriseListResolveTagAdapter
        extends
        CNPJResolveTagAdapter<List<BalForSubAcctBrData.RealStatePrtfl.Enterprise>, BalForSubAcctBrData.RealStatePrtfl.Enterprise>
{

    @Override
    default String getNomeTag()
    {
        return "/BalForSubAcct/SplmtryData/Envlp/BalForSubAcctBrData/RealStatePrtfl/Enterprise/Id";
    }
}
