/*
 * Turns a list of SecurityIdentification14 objects into ChaveTag keys for their OthrId entries
 * whose type code is CNPJ. The caller sets the list with setObjeto, and getTags builds the keys on
 * first use and caches them. Each key holds the OthrId object, its position inside its parent's
 * OthrId list and the parent's position in the input list. entraTag and saiTag push and pop the
 * matching TagIndice path on a shared deque. Both calls must use the same existe value.
 */
package br.com.quavetia.boletadorvalidador.utils.di.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJUndrlygFinInstrmIdResolveTagAdapter;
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

/**
 * Implementacao da interface CNPJUndrlygFinInstrmIdResolveTagAdapter
 *
 */
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Component
public class CNPJUndrlygFinInstrmIdResolveTagAdapterImpl implements
        CNPJUndrlygFinInstrmIdResolveTagAdapter
{

    /**
     * Input list. Each element's OthrId entries become candidate keys.
     */
    private List<SecurityIdentification14> objetos;

    /**
     * Cached keys. Null means not yet built, and setObjeto clears it.
     */
    private List<ChaveTag<OtherIdentification1>> result;

    @Override
    public List<ChaveTag<OtherIdentification1>> getTags()
    {
        // Keys are built once per setObjeto, so later calls return the same list instance.
        if (result == null)
        {
            result = this.getTagsAux();
        }

        return result;
    }

    @Override
    public void entraTag(Deque<TagIndice> tags, Boolean existe, Integer... indices)
    {
        if (Boolean.TRUE.equals(existe))
        {
            tags.push(new TagIndice("FinInstrmAttrbts", 0));
            tags.push(new TagIndice("UndrlygFinInstrmId", 0));
            // When existe is true, indices[0] must hold the OthrId position. Calling with no
            // indices throws ArrayIndexOutOfBoundsException.
            tags.push(new TagIndice("OthrId", indices[0]));
            tags.push(new TagIndice("Id", 0));
        }
        else
        {
            tags.push(new TagIndice("FinInstrmAttrbts", 0));
            tags.push(new TagIndice("UndrlygFinInstrmId", 0));
        }
    }

    @Override
    public void saiTag(Deque<TagIndice> tags, Boolean existe)
    {
        if (Boolean.TRUE.equals(existe))
        {
            // Four pops undo the four pushes entraTag makes for existe true. A mismatched existe
            // leaves the deque unbalanced.
            tags.pop();
            tags.pop();
            tags.pop();
            tags.pop();
        }
        else
        {
            tags.pop();
            tags.pop();
        }

    }

    private List<ChaveTag<OtherIdentification1>> getTagsAux()
    {
        AtomicInteger indexAux = new AtomicInteger();

        // A null input falls through to the else branch and yields an empty list.
        if (objetos != null)
        {
            // Mantem apenas as identificacoes cujo tipo e CNPJ
            final Stream<ChaveTag<OtherIdentification1>> result = objetos
                    .stream()
                    .flatMap(s1 -> getStreamChave(s1.getOthrId().stream(), indexAux
                            .getAndIncrement()))
                    .filter(s3 -> s3.getObjeto() != null
                            && s3.getObjeto().getTp() != null
                            && "CNPJ".equals(s3.getObjeto().getTp().getCd()));

            // Indices are assigned before the CNPJ filter, so kept keys retain original positions.
            // For example, with A having OthrId [x, y] and B having [z], the indices are x(0,0),
            // y(1,0) and z(0,1), even if x is then dropped.
            return result.collect(Collectors.toList());
        }
        else
        {
            // Streaming a fresh empty list produces an empty result.
            List<OtherIdentification1> list = new ArrayList<>();
            return list
                    .stream()
                    .map(s1 -> new ChaveTag<OtherIdentification1>("UndrlygFinInstrmId",
                            s1.getId(), s1, indexAux.getAndIncrement())).collect(
                            Collectors.toList());
        }
    }

    private Stream<ChaveTag<OtherIdentification1>> getStreamChave(
            Stream<OtherIdentification1> st, Integer indicePai)
    {
        // The counter restarts for each parent, so the child index is local to that parent's
        // OthrId list.
        AtomicInteger indexAux = new AtomicInteger();
        return st.map(oth1 -> new ChaveTag<>("UndrlygFinInstrmId", oth1.getId(),
                oth1, indexAux.getAndIncrement(), indicePai));
    }

    @Override
    public void setObjeto(List<SecurityIdentification14> objetos)
    {
        this.objetos = objetos;
        // Clearing the cache forces getTags to rebuild from the new input.
        this.result = null;
    }

}
