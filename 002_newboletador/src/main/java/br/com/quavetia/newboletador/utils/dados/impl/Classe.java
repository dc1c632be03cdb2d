/*
 * A class name with its package, compared by both values. toString delegates to getNomeCompleto,
 * so the string form follows that method rather than the bare name.
 */
package br.com.quavetia.newboletador.utils.dados.impl;

import java.util.Objects;

import br.com.quavetia.newboletador.utils.dados.inf.IClasse;

/**
 * Nome simples e pacote de uma classe Java; classes aninhadas usam ponto
 * (<code>BalForSubAcctBrData.Corp</code>) e listas <code>List&lt;X&gt;</code>.
 */
public class Classe implements IClasse
{
    private String nome;

    private String pacote;

    /**
     * A no-argument constructor leaving both fields null; the setters fill them in later.
     */
    public Classe()
    {

    }

    public Classe(String nome, String pacote)
    {
        this.nome = nome;
        this.pacote = pacote;
    }

    @Override
    public String getNome()
    {
        return nome;
    }

    @Override
    public void setNome(String nome)
    {
        this.nome = nome;
    }

    @Override
    public String getPacote()
    {
        return pacote;
    }

    @Override
    public void setPacote(String pacote)
    {
        this.pacote = pacote;
    }

    /**
     * Built from the same two fields equals compares. Changing nome or pacote after the object is
     * used as a hash key changes its hash, and the map can no longer find it.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(nome, pacote);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance is never equal to a Classe.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        Classe other = (Classe) obj;
        return Objects.equals(nome, other.nome) && Objects.equals(pacote, other.pacote);
    }

    @Override
    public String toString()
    {
        return getNomeCompleto();
    }
}
