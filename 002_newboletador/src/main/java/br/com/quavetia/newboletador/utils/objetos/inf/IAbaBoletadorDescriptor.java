package br.com.quavetia.newboletador.utils.objetos.inf;

import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Describes one spreadsheet tab; implementations add that tab's items keyed by aba, path and
 * ordem.
 */
public interface IAbaBoletadorDescriptor {

    void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> mapResult, IDadosPlanilhaFactory dadosPlanilhaFactory);

    String getNome();

    // Collects this tab's items separately, validates them against the tab name, then merges them into the result
    default void addItensMapValidate(Map<IAbaPathOrdem, IDadosPlanilha> mapResult,
            IDadosPlanilhaFactory dadosPlanilhaFactory) {
        // A separate TreeMap keeps items already in mapResult out of the check, so only this tab's
        // entries are validated before merging.
        Map<IAbaPathOrdem, IDadosPlanilha> map = new TreeMap<>();
        addItensMap(map, dadosPlanilhaFactory);
        DadosPlanilhaUtil.validateMesmaABA(getNome(), map);
        // Runs only if validation returns normally; equal keys overwrite entries already in
        // mapResult.
        mapResult.putAll(map);
    }
}
