/*
 * Checks ISIN codes in a semt.003 securities balance report. The fund's ISIN comes from the first
 * account balance entry, and each asset ISIN comes from the entries under every sub-account. Each
 * of these must start with a two-letter code found in the list read from the configuration key
 * codigos_iso3166. Each asset with an ISIN must also carry a CFI classification. Every asset ISIN
 * seen is gathered so that repeats can be reported after the walk, and all messages are returned
 * in Portuguese with the XML path of the tag.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class CodigoIsin_001 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(CodigoIsin_001.class);

    private List<String> errors = Lists.newArrayList();

    /**
     * Loaded once, when the class is initialised, from the configuration list codigos_iso3166.
     * Both the fund check and the asset check compare the first two ISIN characters against it.
     */
    private static final List<String> iso3166 = Lists
            .newArrayList(Config.getStringList("codigos_iso3166"));

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste ISIN");

        // Reset so that messages from an earlier call are not returned again.
        errors = Lists.newArrayList();

        // Collects, in visit order, the ISIN of each asset that gets through the country check,
        // for use by the repeat check at the end.
        List<String> listaISIN = Lists.newArrayList();

        Document doc = parametros.getDocument();

        List<AggregateBalanceInformation13> balForAcctList = doc.getSctiesBalAcctgRpt()
                .getBalForAcct();

        try {

            // Only the first BalForAcct entry is treated as the fund. An empty list throws
            // IndexOutOfBoundsException, which is caught below together with NullPointerException.
            String isinFundo = balForAcctList.get(0).getFinInstrmId()
                    .getISIN();

            // An ISIN shorter than two characters throws StringIndexOutOfBoundsException here. The
            // catch below absorbs it too, so the fund gets no message.
            String codISO3166 = isinFundo.substring(0, 2);

            if (!iso3166.contains(codISO3166)) {
                StringBuilder mensagem = new StringBuilder(400);
                mensagem.append("Código ");
                mensagem.append(codISO3166);
                mensagem.append(" não existe na ISO 3166, referente ao Fundo de código ISIN = ");
                mensagem.append(isinFundo);
                mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><BalForAcct>");
                mensagem.append("<FinInstrmId> <ISIN>");
                errors.add(mensagem.toString());
            }

        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // ISIN do fundo pode ser null
        }

        List<SubAccountIdentification16> subAcstDtls = doc.getSctiesBalAcctgRpt()
                .getSubAcctDtls();

        for (SubAccountIdentification16 listaInfAtivos : subAcstDtls) {

            List<AggregateBalanceInformation13> balForSubAcctLst = listaInfAtivos
                    .getBalForSubAcct();

            String isinAtivo = null;

            for (AggregateBalanceInformation13 ativo : balForSubAcctLst) {

                // Assets with no instrument id or no ISIN are skipped entirely: no country check,
                // no CFI check and no entry in listaISIN.
                isinAtivo = ativo.getFinInstrmId() != null ? ativo.getFinInstrmId().getISIN() : null;
                if (null == isinAtivo) {
                    continue;
                }

                try {

                    isinAtivo = ativo
                            .getFinInstrmId()
                            .getISIN();

                    String codISO3166 = isinAtivo.substring(0, 2);

                    if (!iso3166.contains(codISO3166)) {
                        StringBuilder mensagem = new StringBuilder();
                        mensagem.append("Código ");
                        mensagem.append(codISO3166);
                        mensagem.append(" não existe na ISO 3166, referente ao Ativo de código ISIN = ");
                        mensagem.append(isinAtivo);
                        mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt><SubAcctDtls><BalForSubAcct>");
                        mensagem.append("<FinInstrmId><ISIN>");
                        errors.add(mensagem.toString());
                    }
                    // Every asset ISIN is collected here, so the repeat check below sees all of
                    // them.
                    listaISIN.add(isinAtivo);

                } catch (NullPointerException e) {
                    log.error(e.getMessage(), e);
                }

                // The CFI check is reached only for assets with an ISIN. It adds an error only
                // when a link in the getter chain throws; a null final value is just logged.
                if (isinAtivo != null) {
                    try {
                        String cfiAtivo = ativo
                                .getFinInstrmAttrbts()
                                .getClssfctnTp()
                                .getClssfctnFinInstrm();
                        log.debug("CFI do Ativo = " + cfiAtivo);
                    } catch (Exception e) {
                        StringBuilder mensagem = new StringBuilder(500);
                        mensagem.append("Não existe Código CFI para o Ativo de Código ISIN = ");
                        mensagem.append(isinAtivo);
                        mensagem.append(". <BsnsMsg><SctiesBalAcctgRpt>");
                        mensagem.append("<SubAcctDtls><BalForSubAcct><FinInstrmAttrbts> ");
                        mensagem.append("<ClssfctnTp><ClssfctnFinInstrm>");
                        String err = mensagem.toString();
                        log.debug("Inclusão de erro: {}", err);
                        errors.add(err);
                    }
                }

            }

        }

        // The copy lets each ISIN be removed once as the stream passes it; if it is still in the
        // copy afterwards, a later occurrence exists. For [A, B, A], the first A leaves one A, so
        // A is reported; B leaves none; the last A leaves none. An ISIN present n times gives n -
        // 1 messages.
        List<String> temp = new ArrayList<>(listaISIN);

        // Remove cada ISIN da cópia; se ainda restar, ele é repetido
        listaISIN.stream()
                .map((isinRepetido) -> {
                    // Removal must happen before the filter runs on the same element. The
                    // sequential stream passes each element through map and then filter before
                    // taking the next, which keeps this order.
                    temp.remove(isinRepetido);
                    return isinRepetido;
                })
                .filter((isinRepetido) -> (temp.contains(isinRepetido)))
                .map((isinRepetido) -> getMensagemIsin(isinRepetido))
                .map((err) -> {
                    log.debug("Inclusão de erro: {}", err);
                    return err;
                })
                .forEachOrdered((err) -> {
                    errors.add(err);
                });

        return errors;
    }

    /**
     * Builds the repeat message. It points only down to SubAcctDtls, not to a particular balance
     * entry.
     */
    private String getMensagemIsin(String isin) {
        StringBuilder mensagem = new StringBuilder(300);
        mensagem.append("Código ISIN é unico para cada ativo. O Código ISIN :");
        mensagem.append(isin);
        mensagem.append(" foi informado mais de uma vez. <BsnsMsg><SctiesBalAcctgRpt>");
        mensagem.append("<SubAcctDtls>");
        return mensagem.toString();
    }

    /**
     * Package-visible lookup against the same country list that validate uses.
     */
    boolean verificaISO3166(String cod) {
        return iso3166.contains(cod);
    }
}
