package br.com.quavetia.newboletador.utils.commons;

import java.io.Serializable;
import java.util.List;

/**
 * Result of building one XML file: the generated content, its name and location, and the
 * validation errors found along the way.
 */
public class BoletadorResultado implements Serializable
{
    private static final long serialVersionUID = 2796377205879296499L;

    /**
     * Lista de erros durante a montagem do XML
     */
    private List<ErroValidacao> erros;

    /**
     * String que representa o XML montado.
     */
    private String xml;

    /**
     * Nome do arquivo.
     */
    private String nome;

    /**
     * Diretório de saida destino do arquivo.
     */
    private String path;

    /**
     * Caminho completo do arquivo contendo o nome do arquivo.
     */
    private String pathCompletoArquivo;

    /**
     * @return the erros
     */
    public List<ErroValidacao> getErros()
    {
        return erros;
    }

    /**
     * @param erros the erros to set
     */
    public void setErros(List<ErroValidacao> erros)
    {
        this.erros = erros;
    }

    /**
     * @param erros the erros to set
     */
    public BoletadorResultado erros(List<ErroValidacao> erros)
    {
        // Fluent form of setErros, returning this so the fields can be chained in one expression.
        this.erros = erros;
        return this;
    }

    /**
     * @return the xml
     */
    public String getXml()
    {
        return xml;
    }

    /**
     * @param xml the xml to set
     */
    public void setXml(String xml)
    {
        this.xml = xml;
    }

    /**
     * @param xml the xml to set
     */
    public BoletadorResultado xml(String xml)
    {
        this.xml = xml;
        return this;
    }

    /**
     * @return the nome
     */
    public String getNome()
    {
        return nome;
    }

    /**
     * @param nome the nome to set
     */
    public void setNome(String nome)
    {
        this.nome = nome;
    }

    /**
     * @param nome the nome to set
     */
    public BoletadorResultado nome(String nome)
    {
        this.nome = nome;
        return this;
    }

    /**
     * @return the path
     */
    public String getPath()
    {
        return path;
    }

    /**
     * @param path the path to set
     */
    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * @param path the path to set
     */
    public BoletadorResultado path(String path)
    {
        this.path = path;
        return this;
    }

    /**
     * @return the pathCompletoArquivo
     */
    public String getPathCompletoArquivo()
    {
        return pathCompletoArquivo;
    }

    /**
     * @param pathCompletoArquivo the pathCompletoArquivo to set
     */
    public void setPathCompletoArquivo(String pathCompletoArquivo)
    {
        this.pathCompletoArquivo = pathCompletoArquivo;
    }

    /**
     * @param pathCompletoArquivo the pathCompletoArquivo to set
     */
    public BoletadorResultado pathCompletoArquivo(String pathCompletoArquivo)
    {
        this.pathCompletoArquivo = pathCompletoArquivo;
        return this;
    }

    /**
     * Valid needs the XML, the file name and the full path, plus no errors; path alone is not
     * checked, and a null error list counts as having none.
     */
    public boolean isValido()
    {
        // A null list and an empty list are treated the same way.
        return (xml != null && pathCompletoArquivo != null && nome != null
            && (erros == null || erros.isEmpty()));
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Only the XML length is printed, so large documents do not flood the logs.
        StringBuilder builder = new StringBuilder(300);
        builder.append("BoletadorResultado [erros=");
        builder.append(erros);
        builder.append(", xml(length)=");
        // When xml is null nothing follows the label, so the output reads "xml(length)=," instead
        // of showing a number.
        if (xml != null)
        {
            builder.append(xml.length());
        }
        builder.append(", nome=");
        builder.append(nome);
        builder.append(", path=");
        builder.append(path);
        builder.append(", pathCompletoArquivo=");
        builder.append(pathCompletoArquivo);
        builder.append("]");
        return builder.toString();
    }
}
