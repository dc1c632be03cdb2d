package br.com.quavetia.newboletador.utils.commons;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Possui Utilitários para carregamento de propriedades.
 * 
 */
public abstract class AnbimaProperties implements Serializable
{
    /**
     * Close failures in loadProperties are logged here rather than rethrown, so a load that read
     * its data still succeeds.
     */
    private static final Logger log = LoggerFactory.getLogger(AnbimaProperties.class);

    private static final long serialVersionUID = -5202447257861792110L;

    private static final String ERRO_ARQUIVO_PROPRIEDADES_INEXISTENTE = "Não foi possível encontrar o arquivo de propriedades: ";

    private static final String ERRO_RECURSO_PROPRIEDADES_INEXISTENTE = "Não foi possível encontrar o recurso de propriedades: ";

    private static final String ERRO_CARREGAMENTO_PROPRIEDADES = "Não foi possível carregar as propriedades";

    private static final String ERRO_VARIAVEL_AMBIENTE_INEXISTENTE = "Não foi possível encontrar a variavel de ambiente: ";

    private static final String ERRO_PROPRIEDADE_AMBIENTE_INEXISTENTE = "Não foi possível encontrar a propriedade de ambiente: ";

    /**
     * Every load method adds to this same instance, so later loads overwrite keys set by earlier
     * ones and nothing is ever cleared.
     */
    private Properties properties = new Properties();

    /**
     * Carrega as propriedades de um arquivo dado o path completo do arquivo de
     * propriedades.
     * 
     * @param filePath
     *            Path completo do arquivo.
     * @throws AnbimaFatalException
     *             Caso o arquivo não seja encontrado.
     */
    protected void loadFilePathProperties(String filePath)
    {
        // The stream is not closed here because loadProperties closes it in its finally block,
        // whether the load succeeds or fails.
        FileInputStream fis = null;
        try
        {
            // A relative filePath is resolved against the process working directory, not the
            // classpath.
            fis = new FileInputStream(new File(filePath));
        } catch (FileNotFoundException ex)
        {
            throw new AnbimaFatalException("N\u00c3\u00a3o foi poss\u00c3\u00advel encontrar o arquivo de propriedades: "
                + filePath, ex);
        }
        loadProperties(fis);
    }

    /**
     * Carrega as propriedades de um arquivo dado o nome do arquivo caso o
     * mesmo esteja no classpath.
     * 
     * @param resourceName
     *            Nome do arquivo.
     * @throws AnbimaFatalException
     *             Caso o arquivo não seja encontrado.
     */
    protected void loadClasspathProperties(String resourceName)
    {
        // The context class loader is used, so the resource is looked up from the calling thread's
        // class loader rather than this class's own.
        InputStream is =
            Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceName);
        // getResourceAsStream signals a missing resource with null instead of an exception, so the
        // absence has to be checked explicitly.
        if (is == null)
        {
            throw new AnbimaFatalException("N\u00c3\u00a3o foi poss\u00c3\u00advel encontrar o recurso de propriedades: "
                + resourceName);
        }
        loadProperties(is);
    }

    /**
     * Carrega as propriedades de acordo com o inputStream passado. O arquivo é
     * fechado ao final do carregamento; erros no fechamento são apenas logados.
     * 
     * @param inputStream
     *            Stream de onde as propriedades são lidas.
     * @throws AnbimaFatalException
     *             Caso ocorra algum erro durante o carregamento.
     */
    protected void loadProperties(InputStream inputStream)
    {
        try
        {
            // Properties.load reads the stream as ISO-8859-1, so non-Latin-1 characters in the
            // file need Unicode escapes.
            properties.load(inputStream);
        } catch (IOException ex)
        {
            throw new AnbimaFatalException("N\u00c3\u00a3o foi poss\u00c3\u00advel carregar as propriedades", ex);
        } finally
        {
            try
            {
                // The stream is closed even when load throws, so callers pass ownership of it to
                // this method.
                inputStream.close();
            } catch (Exception e)
            {
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Recupera o valor de uma variável de ambiente.
     * 
     * @param name
     *            Nome da variável de ambiente
     * @return Valor da variável de ambiente.
     * @throws AnbimaFatalException
     *             Caso a variável de ambiente não seja encontrada.
     */
    protected String getSystemEnvVar(String name)
    {
        String value = System.getenv(name);
        // Only an undefined variable is rejected; an empty value is returned as is.
        if (value == null)
        {
            throw new AnbimaFatalException("N\u00c3\u00a3o foi poss\u00c3\u00advel encontrar a vari\u00c3\u00a1vel de ambiente: "
                + name);
        }
        return value;
    }

    /**
     * Recupera o valor de uma determinada propriedade do sistema.
     * 
     * @param name
     *            Nome da propriedade.
     * @return Valor da propriedade.
     * @throws AnbimaFatalException
     *             Caso a propriedade não seja encontrada.
     */
    public String getSystemProperty(String name)
    {
        String value = System.getProperty(name);
        // As with environment variables, only an absent property fails; an empty string passes.
        if (value == null)
        {
            throw new AnbimaFatalException("N\u00c3\u00a3o foi poss\u00c3\u00advel encontrar a propriedade de ambiente: "
                + name);
        }
        return value;
    }

    /**
     * Returns the live instance, so changes made through it show up in getValor.
     */
    protected Properties getProperties()
    {
        return properties;
    }

    public String getValor(String property)
    {
        // Returns null for an unknown key instead of throwing, unlike the system lookups above.
        return getProperties().getProperty(property);
    }

    /**
     * Copies one system property into the loaded set, replacing any value with the same key; it
     * fails if the property is not defined.
     */
    public void loadSystemProperties(String key)
    {
        String value = getSystemProperty(key);
        getProperties().put(key, value);
    }
}
