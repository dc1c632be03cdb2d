/*
 * Checks whether one SecuritiesAccount11 has a type whose proprietary Id is "CNPJ" and exposes
 * that type as a tag under the name "SfkpgAcct". setObjeto stores the account and clears the
 * cache; getTags builds the result lazily and reuses it until the next setObjeto. entraTag and
 * saiTag push and pop a single "Id" entry on the caller's deque and must be paired with the same
 * existe value. Prototype scope keeps the cached result private to each injected instance.
 */
package br.com.quavetia.boletadorvalidador.utils.di.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJSecuritiesAccount11ResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ChaveTag;

import iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode1Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount11;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class CNPJSecuritiesAccount11ResolveTagAdapterImpl implements CNPJSecuritiesAccount11ResolveTagAdapter {

    private SecuritiesAccount11 sfkpgAcct;
    private List<ChaveTag<PurposeCode1Choice>> result;

    @Override
    public List<ChaveTag<PurposeCode1Choice>> getTags() {
        if (result == null) {
            result = getTagsAux();
        }
        return result;
    }

    @Override
    public void entraTag(Deque<TagIndice> tags, Boolean existe, Integer...indices) {
        if (Boolean.TRUE.equals(existe)) {
            tags.push(new TagIndice("Id", 0));
        }
    }

    @Override
    public void saiTag(Deque<TagIndice> tags, Boolean existe) {
        if (Boolean.TRUE.equals(existe)) {
            tags.pop();
        }
    }

    private List<ChaveTag<PurposeCode1Choice>> getTagsAux() {
        // The stream has at most one element, so the counter only ever yields 0 and the result
        // holds zero or one tag.
        AtomicInteger indexAux = new AtomicInteger();
        if (sfkpgAcct != null && sfkpgAcct.getTp() != null) {
            List<SecuritiesAccount11> list = Arrays.asList(sfkpgAcct);
            // The wrapped object is the account's Tp, not the account, so the filter tests the
            // type's proprietary Id.
            Stream<ChaveTag<PurposeCode1Choice>>
                    result = list.stream()
                    .map(sf -> new ChaveTag<>("SfkpgAcct", sf.getId(), sf.getTp(), indexAux.getAndIncrement()))
                    .filter(sf -> sf.getObjeto() != null && sf.getObjeto().getPrtry() != null && "CNPJ".equals(sf.getObjeto().getPrtry().getId()));
            return result.collect(Collectors.toList());
        } else {
            // A null account or a null Tp gives an empty, modifiable list rather than null.
            List<SecuritiesAccount11> list = new ArrayList<>();
            return list.stream()
                    .map(sf -> new ChaveTag<>("SfkpgAcct", sf.getId(), sf.getTp(), indexAux.getAndIncrement()))
                    .collect(Collectors.toList());
        }
    }

    @Override
    public void setObjeto(SecuritiesAccount11 sfkpgAcct){
        this.sfkpgAcct = sfkpgAcct;
        // Resetting the cache forces getTags to evaluate the new account.
        this.result = null;
    }
}
