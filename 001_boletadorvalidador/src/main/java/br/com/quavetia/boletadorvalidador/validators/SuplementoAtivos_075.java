/*
 * Requires a SupplementaryData section for each BalForSubAcct whose instrument carries an OthrId
 * of SWAP or REAL. The section must hold swap data or real estate portfolio data respectively.
 * validate walks every SubAcctDtls and every BalForSubAcct in document order and hands each one to
 * validaAtivoSwapImoveis. That method appends to the shared errors field, which validate then
 * returns.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.SupplementaryDataEnvelope1Adapter;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;
import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryData1;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
public class SuplementoAtivos_075 implements Validator_ {

    private static final Logger logger = LoggerFactory.getLogger(SuplementoAtivos_075.class);
    /**
     * Holds the messages appended by validaAtivoSwapImoveis; validate returns this same list
     * object.
     */
    private final List<String> errors = Lists.newArrayList();

    @Override
    public List<String> validate(ParametrosValidador parametros) {

        logger.debug("Início da validação de seções SupplementaryData dos ativos tipo Imóvel e Swap");

        Document doc = parametros.getDocument();
        // This access and the stream below sit outside any try, so a missing report or sub-account
        // list makes validate itself throw.
        final List<SubAccountIdentification16> subAcctDtlsLst = doc.getSctiesBalAcctgRpt().getSubAcctDtls();

        //anda nas linhas de Saldo por Cotista / seção BalForSubAcct
        subAcctDtlsLst.stream()
                .map(subAcctDtls -> subAcctDtls.getBalForSubAcct())
                .forEachOrdered(balForSubAcctList -> {

                    //anda em cada Saldo por Cotista / seção BalForSubAcct
                    balForSubAcctList.forEach(balForSubAcct -> validaAtivoSwapImoveis(balForSubAcct));

                });

        return errors;
    }

    //método que verifica se tem a seção SupplementaryData de acordo com o ativo declarado
    private void validaAtivoSwapImoveis(AggregateBalanceInformation13 balForSubAcct) {
        // Any exception for one BalForSubAcct, such as a missing FinInstrmId, is logged at info
        // level and that entry is skipped without a message.
        try {
            List<OtherIdentification1> othrIdList = balForSubAcct.getFinInstrmId().getOthrId();
            // An instrument with no OthrId entries is never checked.
            if (othrIdList.size() > 0) {
                OtherIdentification1 swap = othrIdList.stream().filter(o -> o.getId().equals("SWAP")).findAny().orElse(null);
                OtherIdentification1 imovel = othrIdList.stream().filter(o -> o.getId().equals("REAL")).findAny().orElse(null);
                // The ISIN, when present, is appended to the message so the offending asset can be
                // found; otherwise the message ends at the comma.
                String isin = "";
                if(balForSubAcct.getFinInstrmId().getISIN() != null) {
                    isin = " ISIN:" + balForSubAcct.getFinInstrmId().getISIN();
                }
                // SWAP and REAL are checked independently, so an instrument tagged with both can
                // produce two messages.
                if (swap != null) {
                    boolean isSwap = getSupplementaryData(balForSubAcct.getSplmtryData(), "SWAP");
                    if (!isSwap) {
                        errors.add("É obrigatório a declaração de seção SupplementaryData caso apresente ativo SWAP em BalForSubAcct / FinInstrmId / OthrId," + isin);
                    }
                }
                if (imovel != null) {
                    boolean isImovel = getSupplementaryData(balForSubAcct.getSplmtryData(), "REAL");
                    if (!isImovel) {
                        errors.add("É obrigatório a declaração de seção SupplementaryData caso apresente ativo REAL em BalForSubAcct / FinInstrmId / OthrId," + isin);
                    }
                }
            }
        } catch (Exception e) {
            logger.info("Falha ao capturar ativos de swap e imóvel: {}", e);
        }
    }

    //método que verifica se tem a seção SupplementaryData conforme cada tipo de ativo
    private boolean getSupplementaryData(List<SupplementaryData1> splmtryDataList, String ativo) {
        // A null list throws inside this try, so it is logged and treated as absent. For a SWAP or
        // REAL instrument that means an error message is added.
        try {
            // An empty list, or any asset type other than SWAP and REAL, falls through to false.
            if (splmtryDataList.size() > 0) {
                if (ativo != null && ativo.equals("SWAP")) {
                    // A match needs only one SupplementaryData entry whose envelope data, as read
                    // by the adapter, has a non-null swap part.
                    SupplementaryData1 listaSwaps = splmtryDataList.stream().filter(s -> SupplementaryDataEnvelope1Adapter.getData(s.getEnvlp()) != null && SupplementaryDataEnvelope1Adapter.getData(s.getEnvlp()).getSwap() != null).findAny().orElse(null);
                    return listaSwaps != null;
                } else if (ativo != null && ativo.equals("REAL")) {
                    // For REAL, the entry's envelope data must have a non-null real estate
                    // portfolio part.
                    SupplementaryData1 listaImoveis = splmtryDataList.stream().filter(s -> SupplementaryDataEnvelope1Adapter.getData(s.getEnvlp()) != null &&  SupplementaryDataEnvelope1Adapter.getData(s.getEnvlp()).getRealStatePrtfl() != null).findAny().orElse(null);
                    return listaImoveis != null;
                }
            }
        } catch (Exception e) {
            logger.error("Falha ao verificar existência de bloco SuplementaryData: {}", e);
        }
        return false;
    }
}
