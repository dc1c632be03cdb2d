/*
 * Checks, for every fund balance in the semt.003 report, that its price details declare the cota
 * type as NAVL and that, among those NAVL entries, the value type is PARV. Each fund is checked on
 * its own and adds at most one message. The NAVL check runs first, and a failure there skips the
 * PARV check for that fund. Each message names the fund through the pair returned by Identificador
 * and ends with the tag path of the element at fault.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceValueType1Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ID regra: 30
 * Nome: Tipo de Cota
 */
@ValidatorType
class TipoCota_030 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(TipoCota_030.class);
    private List<String> errors = Lists.newArrayList();

    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste de Tipo de Cota");
        // Reset on each call, so a reused instance never returns messages from a previous
        // document.
        errors = Lists.newArrayList();
        SecuritiesBalanceAccountingReportV04 mensagem = parametros.getDocument().getSctiesBalAcctgRpt();
        List<AggregateBalanceInformation13> balForAcctList = mensagem.getBalForAcct();

        for (AggregateBalanceInformation13 listaFundos : balForAcctList) {
            List<PriceInformation5> prcInfList = listaFundos.getPricDtls();
            Identificador identifica = new Identificador();
            SecurityIdentification14 listaIdentificadoresAtivo = listaFundos.getFinInstrmId();
            // The messages print element 1 of this array before element 0.
            String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

            // A price entry qualifies only if it has a non-null type whose code is NAVL; entries
            // with no type are ignored rather than reported.
            List<PriceInformation5> itensValidos1oNivel = prcInfList.stream().filter(a -> a.getTp() != null
                    && TypeOfPrice11Code.NAVL.equals(a.getTp().getCd())).collect(Collectors.toList());

            if (itensValidos1oNivel.isEmpty()) {
                StringBuilder str = new StringBuilder(300);
                str.append("Para o mercado brasileiro é obrigatório informar o valor");
                str.append(" NAVL para o tipo de cota na tag <Cd>. ");
                str.append(" Verificar fundo de código ");
                str.append(id[1]);
                str.append(" igual a ");
                str.append(id[0]);
                str.append(". ");
                str.append("<BsnsMsg><SctiesBalAcctgRpt><BalForAcct><PricDtls><Tp><Cd>");
                errors.add(str.toString());
                // Skips the PARV check, which would always fail with no NAVL entries and repeat
                // the complaint. For example, prices [NAVL/PARV] pass, [NAVL/other] give only the
                // PARV message, and entries with no NAVL give only the NAVL message.
                continue;
            }
            // Only the NAVL subset is filtered, so a PARV value type on a non-NAVL entry does not
            // satisfy the rule.
            List<PriceInformation5> itensValidos2oNivel = itensValidos1oNivel.stream().filter(a -> a.getValTp() != null
                    && PriceValueType1Code.PARV.equals(a.getValTp().getValTp())).collect(Collectors.toList());
            if (itensValidos2oNivel.isEmpty()) {
                StringBuilder str = new StringBuilder(400);
                str.append("Para o mercado brasileiro é obrigatório informar o valor ");
                str.append("PARV para o tipo de valor da cota na tag <ValTp>. ");
                str.append("Verificar fundo de código ");
                str.append(id[1]);
                str.append(" igual a ");
                str.append(id[0]);
                str.append(". ");
                str.append("<BsnsMsg><SctiesBalAcctgRpt><BalForAcct><PricDtls><ValTp><ValTp>");
                errors.add(str.toString());
            }
        }
        return errors;
    }
}
