/*
 * Selects, from the other identifications of a financial instrument, those whose type code is
 * "CNPJ", and wraps each as a tag named "OthrId" with its position. setObjeto stores the
 * instrument identification and clears the cached result; getTags computes it lazily and reuses
 * it. entraTag always pushes the FinInstrmId level and, when existe is TRUE, also OthrId at the
 * given index and Id, so the deque grows by one or three entries. saiTag removes the same number,
 * so each pair must use the same existe value. Prototype scope keeps each cache per instance.
 */
package br.com.quavetia.boletadorvalidador.utils.di.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJSecurityIdentification14ResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ChaveTag;

import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.ArrayList;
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
public class CNPJSecurityIdentification14ResolveTagAdapterImpl implements CNPJSecurityIdentification14ResolveTagAdapter {

    private SecurityIdentification14 finInstrmId;
    private List<ChaveTag<OtherIdentification1>> result;

    @Override
    public List<ChaveTag<OtherIdentification1>> getTags() {
        if (result == null) {
            result = getTagsAux();
        }
        return result;
    }

    @Override
    public void entraTag(Deque<TagIndice> tags, Boolean existe, Integer...indices) {
        if (Boolean.TRUE.equals(existe)) {
            tags.push(new TagIndice("FinInstrmId", 0));
            tags.push(new TagIndice("OthrId", indices[0]));
            tags.push(new TagIndice("Id", 0));
        } else {
            tags.push(new TagIndice("FinInstrmId", 0));
        }
    }

    @Override
    public void saiTag(Deque<TagIndice> tags, Boolean existe) {
        if (Boolean.TRUE.equals(existe)) {
            tags.pop();
            tags.pop();
            tags.pop();
        } else {
            tags.pop();
        }
    }

    private List<ChaveTag<OtherIdentification1>> getTagsAux() {
        // The counter advances before the filter, so each index is the position in the full OthrId
        // list. Example: codes [other, CNPJ, CNPJ] yield tags with indices 1 and 2.
        AtomicInteger indexAux = new AtomicInteger();
        if (finInstrmId != null && finInstrmId.getOthrId() != null) {
            Stream<ChaveTag<OtherIdentification1>>
                    result = finInstrmId.getOthrId().stream()
                    .map(oth -> new ChaveTag<>("OthrId", oth.getId(), oth, indexAux.getAndIncrement()))
                    .filter(oth -> oth.getObjeto() != null && oth.getObjeto().getTp() != null && "CNPJ".equals(oth.getObjeto().getTp().getCd()));
            return result.collect(Collectors.toList());
        } else {
            // A null identification or a null OthrId list gives an empty, modifiable list.
            List<OtherIdentification1> list = new ArrayList<>();
            return list.stream()
                    .map(oth -> new ChaveTag<>("OthrId", oth.getId(), oth, indexAux.getAndIncrement()))
                    .collect(Collectors.toList());
        }
    }

    @Override
    public void setObjeto(SecurityIdentification14 finInstrmId){
        this.finInstrmId = finInstrmId;
        // The next getTags call rebuilds from the newly stored identification.
        this.result = null;
    }
}
