/*
 * Holds the shared working state for factory-driven object building. A stack of ItemPilha entries
 * pairs each factory with the object it fills, a field name and a list index, and the last entry
 * is the current one. Lookup maps, a cache, a log callback and two positions are supplied from
 * outside through setters. A TreeMap indexes stack entries by PathObjeto. Only the stack and that
 * TreeMap are created here; every other field is null until its setter runs.
 */
package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FabricaContexto
{
    /**
     * Final and created once, so everything that obtains it through getPilha pushes and pops on
     * this same live list; its last element is what getTopo returns.
     */
    private final List<ItemPilha<?>> pilha = new ArrayList<ItemPilha<?>>();

    private IMapCache mapCache;

    private ICallbackLog callbackLog;

    /**
     * This and the next three maps are held by reference, never created or copied here, so a
     * change made by the supplier is visible through the getter.
     */
    private Map<String, IClasse[]> mapAbaPaths;

    private Map<String, IXmlObjetoFactory<?>> fabricas;

    private Map<String, PathObjeto> mapAbaPathObjetos;

    private Map<String, String> abaOrdemToPath;

    private Integer posicao;

    private Integer posicaoRaiz;

    /**
     * No comparator is given, so PathObjeto keys are ordered by their natural ordering: they must
     * be mutually Comparable or put throws ClassCastException, and a null key throws
     * NullPointerException.
     */
    private final Map<PathObjeto, ItemPilha<?>> mapPathObjeto = new TreeMap<PathObjeto, FabricaContexto.ItemPilha<?>>();

    public ItemPilha<ItemPilha<?>> getTopo()
    {
        // The cast is unchecked, so a wrong assumption about the entry's type fails only later,
        // where its object is used. On an empty stack, get(-1) throws IndexOutOfBoundsException.
        return (ItemPilha<ItemPilha<?>>)pilha.get(pilha.size() - 1);
    }

    public Integer getPosicaoRaiz()
    {
        return posicaoRaiz;
    }

    public void setPosicaoRaiz(final Integer posicaoRaiz)
    {
        this.posicaoRaiz = posicaoRaiz;
    }

    public Integer getPosicao()
    {
        return posicao;
    }

    public void setPosicao(final Integer posicao)
    {
        this.posicao = posicao;
    }

    public Map<String, IClasse[]> getMapAbaPaths()
    {
        return mapAbaPaths;
    }

    public void setMapAbaPaths(final Map<String, IClasse[]> mapAbaPaths)
    {
        this.mapAbaPaths = mapAbaPaths;
    }

    public Map<String, IXmlObjetoFactory<?>> getFabricas()
    {
        return fabricas;
    }

    public void setFabricas(final Map<String, IXmlObjetoFactory<?>> fabricas)
    {
        this.fabricas = fabricas;
    }

    public Map<String, String> getAbaOrdemToPath()
    {
        return abaOrdemToPath;
    }

    public void setAbaOrdemToPath(final Map<String, String> abaOrdemToPath)
    {
        this.abaOrdemToPath = abaOrdemToPath;
    }

    public IMapCache getMapCache()
    {
        return mapCache;
    }

    public void setMapCache(final IMapCache mapCache)
    {
        this.mapCache = mapCache;
    }

    public ICallbackLog getCallbackLog()
    {
        return callbackLog;
    }

    public void setCallbackLog(final ICallbackLog callbackLog)
    {
        this.callbackLog = callbackLog;
    }

    public List<ItemPilha<?>> getPilha()
    {
        return pilha;
    }

    public Map<PathObjeto, ItemPilha<?>> getMapPathObjeto()
    {
        return mapPathObjeto;
    }

    public Map<String, PathObjeto> getMapAbaPathObjetos()
    {
        return mapAbaPathObjetos;
    }

    public void setMapAbaPathObjetos(final Map<String, PathObjeto> mapAbaPathObjetos)
    {
        this.mapAbaPathObjetos = mapAbaPathObjetos;
    }

    /**
     * One stack entry; the no-argument constructor leaves factory, objeto and campo null, to be
     * filled through setters.
     */
    public static class ItemPilha<T>
    {
        private IXmlObjetoFactory<?> factory;

        private T objeto;

        private String campo;

        /**
         * Starts at -1 so an entry with no list position stays distinct from one set to index 0.
         */
        private int indiceLista = -1;

        public ItemPilha()
        {
        }

        public ItemPilha(final IXmlObjetoFactory<?> appHdrFactory, final T objeto, final String campo)
        {
            this.factory = appHdrFactory;
            this.objeto = objeto;
            this.campo = campo;
        }

        public T getObjeto()
        {
            return objeto;
        }

        public void setObjeto(final T objeto)
        {
            this.objeto = objeto;
        }

        public IXmlObjetoFactory<T> getFactory()
        {
            // Unchecked cast from the wildcard field, so the caller's T is trusted rather than
            // verified.
            return (IXmlObjetoFactory<T>)factory;
        }

        public void setFactory(final IXmlObjetoFactory<T> factory)
        {
            this.factory = factory;
        }

        public String getCampo()
        {
            return campo;
        }

        public void setCampo(final String campo)
        {
            this.campo = campo;
        }

        public int getIndiceLista()
        {
            return indiceLista;
        }

        public void setIndiceLista(final int indiceLista)
        {
            this.indiceLista = indiceLista;
        }

        @Override
        public String toString()
        {
            StringBuilder builder = new StringBuilder(300);
            builder.append("ItemPilha [factory=");
            builder.append(factory);
            builder.append(", objeto=");
            builder.append(objeto);
            builder.append(", indiceLista=");
            builder.append(indiceLista);
            builder.append(", campo=");
            builder.append(campo);
            builder.append("]");
            return builder.toString();
        }
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder(100);
        builder.append("FabricaContexto [pilha=");
        builder.append(pilha);
        builder.append(", topo=");
        // The value labelled topo is posicao, not the last stack entry; the stack itself is
        // printed through each ItemPilha's toString.
        builder.append(posicao);
        builder.append("]");
        return builder.toString();
    }

}
