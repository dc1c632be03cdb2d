/*
 * Rejects any ISIN whose length is not exactly 12 characters and otherwise hands the parameters to
 * the country-code rule. The ISIN comes from findResultadoAnterior. A failure message names both
 * the value and the XML tag it came from. It is logged with its position, added to the errors list
 * in the parameters, and the result is returned without calling a further rule.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraCodigoPais;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraTamanho;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;

import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Faz a validacao do tamanho do codigo ISIN, o tamanho do isin informado
 * deve ser de 12 posicoes. Se o tamanho nao eh de 12 caracteres registra no
 * log e interrompe a validacao, caso contrario chama o proximo validador
 */
@Component
public class ISINRegraTamanhoImpl extends ISINCNPJRegraAbstract implements IISINRegraTamanho {

	private static final Logger logger = LoggerFactory.getLogger(ISINRegraTamanhoImpl.class);

	@Inject
	private IISINRegraCodigoPais regra;

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultado = findResultadoAnterior(parametros);
		String id = resultado.getIsin();

		// id is non-null only because the empty/null rule hands off to this one after its check;
		// if this rule were called directly with a null ISIN, length() would throw.
		int tamanho = id.length();
		// Example: "BR12345" has length 7 and stops here, while "BR1234567890" has 12 and
		// continues. Later rules take substrings at fixed positions and depend on this check.
		if (tamanho != 12) {
			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();
			List<String> errors = parametros.getErrors();
			// The tag name is looked up only on failure and put into the message, so the reader
			// sees which XML tag held the bad value.
			String tagISIN = parametros.getIsinResolveTagAdapter().getNomeTag();
			ISINResolveTagAdapter<?, ?> isinResolve = parametros.getIsinResolveTagAdapter();

			StringBuilder str = new StringBuilder(200);
			str.append("O código ISIN informado[").append(id).append("] na tag ").append(tagISIN)
					.append(" não possui um tamanho válido que é de 12 posições");
			if (tipoAtivo != null) {
				str.append(" para o ativo").append("[").append(tipoAtivo).append("]");
			}
			XMLPosicoes.printLog(posicoes, tags, str, isinResolve, logger);
			errors.add(str.toString());
			return resultado;
		}

		return chamaProximo(parametros, this.regra);
	}

	@Override
	public void setProximaRegra(IISINRegraCodigoPais regra) {
		this.regra = regra;
	}

}
