package br.com.quavetia.boletadorvalidador.utils;

import jodd.bean.BeanUtil;

/**
 * Leitura de propriedades por caminho com pontos ("subBalTp.prtry"), no lugar de uma cadeia de
 * getters. Usa a mesma busca silenciosa do jodd que PUPosicao_027 usa.
 */
public final class PropertyUtils {

    private PropertyUtils() {
    }

    /**
     * Devolve o valor no fim do caminho, ou null quando algum elo do caminho é nulo (ou a
     * propriedade não existe).
     *
     * @param bean objeto de partida; null devolve null
     * @param caminho nomes das propriedades separados por ponto, ex.: "subBalTp.prtry"
     */
    public static Object getPropertyDN(Object bean, String caminho) {
        // A null bean or a null path returns null without calling jodd.
        if (bean == null || caminho == null) {
            return null;
        }
        // A missing property or a null link anywhere along the path gives null instead of an
        // exception.
        return BeanUtil.getPropertySilently(bean, caminho);
    }
}
