/*
 * Plain mutable transfer object carrying three strings, cnpj, dataBase and moeda, with getters,
 * setters and a bracketed toString; no field is validated or converted.
 */
package br.com.quavetia.newboletador.utils.commons;

public class PosicaoAtivosTO
{
    private String cnpj;

    private String dataBase;

    private String moeda;

    public String getCnpj()
    {
        return cnpj;
    }

    public void setCnpj(String cnpj)
    {
        this.cnpj = cnpj;
    }

    public String getDataBase()
    {
        return dataBase;
    }

    public void setDataBase(String dataBase)
    {
        this.dataBase = dataBase;
    }

    public String getMoeda()
    {
        return moeda;
    }

    public void setMoeda(String moeda)
    {
        this.moeda = moeda;
    }

    @Override
    public String toString()
    {
        // Fields print in declaration order and unset ones appear as "null", e.g. "PosicaoAtivosTO
        // [cnpj=null, dataBase=null, moeda=null]".
        StringBuilder builder = new StringBuilder(300);
        builder.append("PosicaoAtivosTO [cnpj=");
        builder.append(cnpj);
        builder.append(", dataBase=");
        builder.append(dataBase);
        builder.append(", moeda=");
        builder.append(moeda);
        builder.append("]");
        return builder.toString();
    }
}
