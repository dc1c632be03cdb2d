package br.com.quavetia.boletadorvalidador.reports;

import br.com.quavetia.boletadorvalidador.validators.Validator;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Junta os erros de cada XML validado e grava o relatório .txt escolhido pelo usuário.
 * Uma seção por arquivo, na ordem em que foram adicionados; cada seção diz o tipo de erro (XSD:
 * o arquivo não passou no schema e as regras não rodaram; ANBIMA: erros das regras de negócio;
 * não determinado quando a validação terminou numa falha de leitura). As mensagens são gravadas
 * como vieram (com as suas quebras de linha e tabulações), em UTF-8.
 */
public class ValidatorErrorsHandler {

    private static final Logger log = LoggerFactory.getLogger(ValidatorErrorsHandler.class);

    private static final String SEPARADOR =
            "================================================================================";

    private final File arquivoSaida;

    /**
     * Insertion order is kept, so the report lists files in the order they were first added.
     */
    private final Map<String, Secao> secoes = Maps.newLinkedHashMap();

    public ValidatorErrorsHandler(File arquivoSaida) {
        this.arquivoSaida = arquivoSaida;
    }

    /**
     * Registra os erros de um arquivo. Chamado de novo com o mesmo nome, junta os erros à seção
     * já existente.
     *
     * @param fileName nome do arquivo validado (título da seção)
     * @param errors mensagens de erro, copiadas como estão
     * @param type tipo de erro; pode ser null
     */
    public void addValidateErrors(String fileName, List<String> errors, Validator.ErrorType type) {
        // A second call with the same file name merges into the existing section instead of
        // creating another.
        Secao secao = secoes.get(fileName);
        if (secao == null) {
            secao = new Secao(type);
            secoes.put(fileName, secao);
        } else if (secao.tipo == null) {
            secao.tipo = type;
        }
        // With null errors the section is still created, so the file counts as having errors even
        // with zero messages.
        if (errors != null) {
            secao.erros.addAll(errors);
        }
    }

    /**
     * Grava todas as seções no arquivo de saída, substituindo o conteúdo anterior.
     */
    public void printFile() throws IOException {
        log.info("Gravando o relatório de erros em {}", arquivoSaida.getAbsolutePath());
        String nl = System.lineSeparator();
        // Creates the file or truncates it. An IOException here or while writing goes to the
        // caller.
        try (BufferedWriter out = Files.newBufferedWriter(arquivoSaida.toPath(), StandardCharsets.UTF_8)) {
            out.write("Relatório de erros da validação de XML");
            out.write(nl);
            // Counts sections, including those added with an empty or null error list.
            out.write("Arquivos com erro: " + secoes.size());
            out.write(nl);
            for (Map.Entry<String, Secao> entrada : secoes.entrySet()) {
                Secao secao = entrada.getValue();
                out.write(nl);
                out.write(SEPARADOR);
                out.write(nl);
                out.write("Arquivo: " + entrada.getKey());
                out.write(nl);
                out.write("Tipo de erro: " + descricaoTipo(secao.tipo));
                out.write(nl);
                out.write("Quantidade de erros: " + secao.erros.size());
                out.write(nl);
                out.write(SEPARADOR);
                out.write(nl);
                for (String erro : secao.erros) {
                    // A null message is written as the text "null".
                    out.write(String.valueOf(erro));
                    out.write(nl);
                }
            }
        }
    }

    private static String descricaoTipo(Validator.ErrorType tipo) {
        if (tipo == null) {
            return "não determinado (a validação não chegou ao fim)";
        }
        switch (tipo) {
        case XSD:
            return "XSD - o arquivo não está de acordo com o schema; as regras de negócio não foram verificadas";
        case ANBIMA:
            return "ANBIMA - regras de negócio";
        // Any other ErrorType constant is printed by its enum name.
        default:
            return tipo.name();
        }
    }

    private static final class Secao {

        private Validator.ErrorType tipo;

        private final List<String> erros = Lists.newArrayList();

        Secao(Validator.ErrorType tipo) {
            this.tipo = tipo;
        }
    }
}
