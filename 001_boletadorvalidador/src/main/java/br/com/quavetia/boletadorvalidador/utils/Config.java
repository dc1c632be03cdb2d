package br.com.quavetia.boletadorvalidador.utils;

import br.com.quavetia.newboletador.constantes.Constantes;
import br.com.quavetia.newboletador.utils.commons.AnbimaProperties;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Configuração do aplicativo, lida uma vez do arquivo "boletador.properties" do classpath
 * (Constantes.BOLETADOR_PROPERTIES) com o AnbimaProperties do newboletador.
 * É usada cedo: no inicializador estático da janela e nos campos estáticos das regras e do bean
 * Spring ISINRegraCodigoPaisImpl. Arquivo ausente ou ilegível lança AnbimaFatalException.
 */
public final class Config {

    private static final Logger log = LoggerFactory.getLogger(Config.class);

    private static final String SEPARADOR_LISTA = ",";

    /**
     * Loaded once when Config is first initialized and shared by every caller after that.
     */
    private static final Propriedades PROPRIEDADES = new Propriedades(Constantes.BOLETADOR_PROPERTIES);

    private Config() {
    }

    /**
     * @return o valor da chave, sem espaços nas pontas, ou null se a chave não existe
     */
    public static String getString(String key) {
        String valor = PROPRIEDADES.getValor(key);
        if (valor == null) {
            log.debug("Propriedade {} não encontrada em {}", key, Constantes.BOLETADOR_PROPERTIES);
            return null;
        }
        // A key that is present but blank gives "", not null.
        return valor.trim();
    }

    /**
     * Lista separada por vírgulas; cada item sem espaços nas pontas, itens vazios ignorados.
     *
     * @return null se a chave não existe; um array vazio se o valor está vazio
     */
    public static String[] getStringList(String key) {
        String valor = getString(key);
        if (valor == null) {
            return null;
        }
        List<String> itens = new ArrayList<>();
        // Example: " a, ,b " gives ["a", "b"]. An empty value gives an empty array, not null.
        for (String item : valor.split(SEPARADOR_LISTA)) {
            String aux = item.trim();
            if (!aux.isEmpty()) {
                itens.add(aux);
            }
        }
        return itens.toArray(new String[itens.size()]);
    }

    private static final class Propriedades extends AnbimaProperties {

        private static final long serialVersionUID = 2748620925383373261L;

        Propriedades(String recurso) {
            // Loads at construction time, so the log line reports the count actually read.
            loadClasspathProperties(recurso);
            log.info("Configuração carregada de {}: {} propriedade(s)", recurso, getProperties().size());
        }
    }
}
