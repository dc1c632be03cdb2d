/*
 * Picks out, from a list of Enterprise entries, those whose proprietary identification Id is
 * "CNPJ", and keeps track of the tag path for each. setObjeto stores the list and clears the
 * cache; getTags builds the filtered ChaveTag list lazily and reuses it until the next setObjeto.
 * entraTag and saiTag push and pop the matching path entries on a caller's deque and must be
 * called in pairs with the same existe value. Prototype scope gives each injection point its own
 * instance, so the cached list is not shared between users.
 */
package br.com.quavetia.boletadorvalidador.utils.di.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl.Enterprise;
import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJEnterpriseListResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ChaveTag;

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
public class CNPJEnterpriseListResolveTagAdapterImpl implements CNPJEnterpriseListResolveTagAdapter {


    private List<Enterprise> objetos;
    private List<ChaveTag<Enterprise>> result;

    /**
     * Builds the list on first use only; later calls return the same list object until setObjeto
     * resets it.
     */
    @Override
    public List<ChaveTag<Enterprise>> getTags() {
        if (result == null) {
            result = getTagsAux();
        }
        return result;
    }

    @Override
    public void entraTag(Deque<TagIndice> tags, Boolean existe, Integer...indices) {
        if (Boolean.TRUE.equals(existe)) {
            tags.push(new TagIndice("Enterprise", indices[0]));
            tags.push(new TagIndice("Id", 0));
        }
    }

    @Override
    public void saiTag(Deque<TagIndice> tags, Boolean existe) {
        if (Boolean.TRUE.equals(existe)) {
            tags.pop();
            tags.pop();
        }
    }

    private List<ChaveTag<Enterprise>> getTagsAux() {
        // The counter is read in map, before filter, so each kept tag carries its position in the
        // full list. Example: three entries where only the third is CNPJ yield one tag with index
        // 2.
        AtomicInteger indexAux = new AtomicInteger();
        if (objetos != null) {
            Stream<ChaveTag<Enterprise>>
                    result = objetos.stream()
                    .map(e -> new ChaveTag<>("Enterprise", e.getId(), e, indexAux.getAndIncrement()))
                    .filter(e -> e.getObjeto() != null && e.getObjeto().getPrtry() != null && e.getObjeto().getPrtry().getId() != null && "CNPJ".equals(e.getObjeto().getPrtry().getId()));
            return result.collect(Collectors.toList());
        } else {
            // A null list yields an empty, modifiable list instead of null.
            List<Enterprise> list = new ArrayList<>();
            return list.stream()
                    .map(e -> new ChaveTag<>("Enterprise", e.getId(), e, indexAux.getAndIncrement()))
                    .collect(Collectors.toList());
        }
    }

    @Override
    public void setObjeto(List<Enterprise> objetos){
        this.objetos = objetos;
        // Clearing the cache makes the next getTags rebuild from the new list.
        this.result = null;
    }
}
