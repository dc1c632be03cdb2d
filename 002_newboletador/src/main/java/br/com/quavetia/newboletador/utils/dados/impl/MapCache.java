/*
 * Keeps one shared instance for child objects created while building the balance report, so
 * repeated rows reuse them: the first balForAcct or subAcctDtls child offered for a given aba and
 * linha is stored and returned on every later request with that pair. The bsnsMsg child of the
 * statement is kept as a single instance for the whole cache. Every other request simply gets back
 * the instance it offered.
 */
package br.com.quavetia.newboletador.utils.dados.impl;

import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import com.sistemagalgo.schemaposicaoativos.BsnsMsgComplexType;
import com.sistemagalgo.schemaposicaoativos.QuavetiaAssBalStmtComplexType;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.Map;
import java.util.TreeMap;

public class MapCache implements IMapCache
{
    /** mapBalForAcct */
    private Map<String, AggregateBalanceInformation13> mapBalForAcct;
    /** mapSubAcctDtls */
    private Map<String, SubAccountIdentification16> mapSubAcctDtls;
    /** bsnsMsg */
    private BsnsMsgComplexType bsnsMsg;

    /**
     * Constructor
     */
    public MapCache()
    {
        // Both maps are sorted by string key, and their entries accumulate for as long as this
        // cache instance is used.
        mapBalForAcct = new TreeMap<String, AggregateBalanceInformation13>();
        mapSubAcctDtls = new TreeMap<String, SubAccountIdentification16>();
    }

    /**
     * @see br.com.quavetia.newboletador.utils.dados.inf.IMapCache#getInstance(java.lang.Integer,
     *      java.lang.String, java.lang.Object, java.lang.String, java.lang.Object,
     *      java.lang.Object)
     */
    @Override
    public Object getInstance(Integer linha, String aba, Object objetoPai,
            String campo, Object valor, Object newInstancia)
    {
        if (objetoPai instanceof SecuritiesBalanceAccountingReportV04
                && newInstancia instanceof AggregateBalanceInformation13
                && campo.equals("balForAcct"))
        {
            // Key is aba followed by linha, e.g. aba "Posicao" and linha 3 give "Posicao3"; a
            // later call with that pair returns the stored object and the newly offered
            // newInstancia is discarded.
            String key = getKey(aba, linha);
            if (!mapBalForAcct.containsKey(key))
            {
                AggregateBalanceInformation13 obj = (AggregateBalanceInformation13) newInstancia;
                mapBalForAcct.put(key, obj);
            }
            return mapBalForAcct.get(key);
        }

        if (objetoPai instanceof SecuritiesBalanceAccountingReportV04
                && newInstancia instanceof SubAccountIdentification16
                && campo.equals("subAcctDtls"))
        {
            String key = getKey(aba, linha);
            if (!mapSubAcctDtls.containsKey(key))
            {
                SubAccountIdentification16 obj = (SubAccountIdentification16) newInstancia;
                mapSubAcctDtls.put(key, obj);
            }
            return mapSubAcctDtls.get(key);
        }

        if (objetoPai instanceof QuavetiaAssBalStmtComplexType
                && newInstancia instanceof BsnsMsgComplexType
                && campo.equals("bsnsMsg"))
        {
            // Unlike the keyed cases, aba and linha are ignored here: the first bsnsMsg offered is
            // returned for every later request.
            if (bsnsMsg == null)
            {
                BsnsMsgComplexType obj = (BsnsMsgComplexType) newInstancia;
                bsnsMsg = obj;
            }
            return bsnsMsg;
        }

        // Requests that match none of the three parent type, child type and campo combinations are
        // not cached.
        return newInstancia;
    }

    /**
     * Faz a junção da aba e linha para garantir a unicidade dos objetos BalanceForAcct e SubAcctDtls
     * 
     * @param aba
     * @param linha
     * @return chave formada pela aba seguida da linha
     */
    private String getKey(String aba, Integer linha)
    {
        return aba + linha;
    }
}
