package br.com.quavetia.boletadorvalidador.utils.di.inf;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ChaveTag;

import java.util.Deque;
import java.util.List;

/**
 * Interface resolve tag adapter.
 *
 * @param <L> the type of the object set on the adapter
 * @param <T> the type of the objects held by the resolved tags
 */
public interface IResolveTagAdapter<L, T>
{
    /**
     * Keys resolved from the object given to setObjeto.
     */
    List<ChaveTag<T>> getTags();

    /**
     * Sets objeto.
     *
     * @param objeto the objeto
     */
    void setObjeto(L objeto);

    /**
     * Gets nome tag.
     *
     * @return the nome tag
     */
    String getNomeTag();

    /**
     * Entra tag.
     *
     * @param tags    the tags
     * @param existe  the existe
     * @param indices the indices
     */
    default void entraTag(Deque<TagIndice> tags, Boolean existe, final Integer... indices)
    {
    }

    /**
     * Sai tag.
     *
     * @param tags   the tags
     * @param existe the existe
     */
    default void saiTag(Deque<TagIndice> tags, Boolean existe)
    {
    }
}
