/*
 * Value type pairing a parent object name with an attribute name, filled through setters or parsed
 * from a "parent/attribute" string. equals and hashCode cover both fields with nulls allowed, and
 * compareTo orders by parent name and then attribute name, so instances can serve as keys in both
 * hash-based and sorted collections.
 */
package br.com.quavetia.newboletador.utils.dados.impl;

import br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo;

public class ObjetoPaiAtributo implements IObjetoPaiAtributo
{
    private String objetoPai;

    private String atributo;

    /**
     * Constructor
     */
    public ObjetoPaiAtributo()
    {

    }

    /**
     * Constructor
     * Recebe um String no formato <code>objetoPai/atributo</code>
     * 
     * @param path
     */
    public ObjetoPaiAtributo(String path)
    {
        // Only the first two parts are kept: "pai/campo/extra" gives objetoPai "pai" and atributo
        // "campo", while a string without "/" yields a single part and reading partes[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] partes = path.split("/");
        objetoPai = partes[0];
        atributo = partes[1];
    }

    /**
     * @see br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo#getObjetoPai()
     */
    @Override
    public String getObjetoPai()
    {
        return objetoPai;
    }

    /**
     * @see br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo#getAtributo()
     */
    @Override
    public String getAtributo()
    {
        return atributo;
    }

    /**
     * @see br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo#setObjetoPai(java.lang.String)
     */
    @Override
    public void setObjetoPai(String objetoPai)
    {
        this.objetoPai = objetoPai;
    }

    /**
     * @see br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo#setAtributo(java.lang.String)
     */
    @Override
    public void setAtributo(String atributo)
    {
        this.atributo = atributo;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder(100);
        builder.append("ObjetoPaiAtributo [objetoPai=");
        builder.append(objetoPai);
        builder.append(", atributo=");
        builder.append(atributo);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Combines both fields with multiplier 31, counting null as 0, so any two objects equal
        // under equals get the same hash.
        result = prime * result + ((atributo == null) ? 0 : atributo.hashCode());
        result = prime * result + ((objetoPai == null) ? 0 : objetoPai.hashCode());
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Exact class comparison rather than instanceof, so an instance of a subclass never equals
        // one of this class, even with the same field values.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ObjetoPaiAtributo other = (ObjetoPaiAtributo) obj;
        if (atributo == null)
        {
            if (other.atributo != null)
            {
                return false;
            }
        } else if (!atributo.equals(other.atributo))
        {
            return false;
        }
        if (objetoPai == null)
        {
            if (other.objetoPai != null)
            {
                return false;
            }
        } else if (!objetoPai.equals(other.objetoPai))
        {
            return false;
        }
        return true;
    }

    /**
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(IObjetoPaiAtributo o)
    {
        // Sorting is by objetoPai, with atributo only breaking ties, e.g. "A/z" comes before
        // "B/a"; values are read through the getters and compared with String.compareTo, so a null
        // on either side throws NullPointerException.
        int result = getObjetoPai().compareTo(o.getObjetoPai());
        if (result == 0)
        {
            result = getAtributo().compareTo(o.getAtributo());
        }
        return result;
    }
}
