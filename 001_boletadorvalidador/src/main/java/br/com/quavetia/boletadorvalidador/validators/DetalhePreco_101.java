/*
 * Reports PriceDetails types that occur more than once within the same BalForAcct entry of the
 * report. For each entry the price list is reduced to a count per type code. Every code counted
 * above one yields a message giving the code and its count.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * #101 – O objeto PriceDetails não pode ser duplicado, por tipo, dentro da mesma seção.
 */
@QuavetiaValidatorType
class DetalhePreco_101 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(DetalhePreco_101.class);

    /**
     * Replaced at each validate call; the returned list is this field itself.
     */
    private List<String> errors = Lists.newArrayList();

    @Override
    public List<String> validate(ParametrosValidador parametros) {

        log.debug("Início do teste Detalhe de Preço Duplicado");
        errors = Lists.newArrayList();

        List<AggregateBalanceInformation13> balForAcctList = parametros.getDocument()
                .getSctiesBalAcctgRpt().getBalForAcct();
        for (AggregateBalanceInformation13 balForAcct : balForAcctList) {
            List<PriceInformation5> prcInfList = balForAcct.getPricDtls();
            // Entries without Tp or without a code are filtered out, so they never count as
            // duplicates. Example: prices with codes A, A, B and one with no code give {A=2, B=1},
            // which yields one message for A with count 2.
            Map<TypeOfPrice11Code, Long> map = prcInfList.stream()
                    .filter(a -> a.getTp() != null && a.getTp().getCd() != null)
                    .map(a -> a.getTp().getCd())
                    .collect(Collectors.groupingBy(Function.identity(),
                            Collectors.counting()));

            // Message order follows the map's iteration order, which groupingBy does not
            // guarantee.
            for (Map.Entry<TypeOfPrice11Code, Long> entrada : map.entrySet()) {
                if (entrada.getValue() > 1) {
                    StringBuilder str = new StringBuilder(300);
                    str.append(
                            "Quantidade de PriceDetails duplicadas para o tipo: ");
                    str.append(entrada.getKey());
                    str.append(" - Quantidade encontrada: ");
                    str.append(entrada.getValue());
                    str.append(
                            ". Pois só deve existir um tipo por seção. ");
                    str.append(
                            "<BsnsMsg><SctiesBalAcctgRpt><BalForAcct><PricDtls>");
                    errors.add(str.toString());
                }
            }
        }

        return errors;
    }

}
