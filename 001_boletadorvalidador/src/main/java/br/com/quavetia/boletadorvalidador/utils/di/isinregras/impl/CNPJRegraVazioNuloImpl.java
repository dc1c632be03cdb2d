/*
 * Stops the chain when the CNPJ copied into the shared ISINResultados is null or empty. In that
 * case it passes an error message with the tag name, asset type and ISIN to XMLPosicoes.printLog
 * and adds it to the errors list. Any other value is forwarded to the length rule.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraTamanho;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraVazioNulo;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;

import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CNPJRegraVazioNuloImpl extends ISINCNPJRegraAbstract implements ICNPJRegraVazioNulo {

	private static final Logger logger = LoggerFactory.getLogger(CNPJRegraVazioNuloImpl.class);

	@Inject
	private ICNPJRegraTamanho regra;

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultadoAnterior = findResultadoAnterior(parametros);

		String id = resultadoAnterior.getCnpj();
		// Whitespace is not trimmed: a value of three spaces is not empty and is left to the
		// length and numeric rules.
		if (id == null || "".equals(id)) {

			CNPJResolveTagAdapter<?, ?> cnpjResolve = parametros.getCnpjResolveTagAdapter();
			// The adapter is not null-checked here; this rule is reached through CNPJRegraTagImpl,
			// which returns early when the adapter is missing.
			String tagCNPJ = parametros.getCnpjResolveTagAdapter().getNomeTag();
			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();

			List<String> errors = parametros.getErrors();

			StringBuilder str = new StringBuilder(300);
			str.append("O CNPJ informado[");
			// For a null CNPJ, StringBuilder.append writes the text null, giving "O CNPJ
			// informado[null] na tag ..."; an empty one gives "[]".
			str.append(id);
			str.append("] na tag ");
			str.append(tagCNPJ);
			str.append(" não foi preenchido");
			if (tipoAtivo != null) {
				str.append(" para o ativo");
				str.append("[");
				str.append(tipoAtivo);
				str.append("]");
			}
			if (resultadoAnterior.getIsin() != null) {
				str.append(" com o ISIN");
				str.append("[");
				str.append(resultadoAnterior.getIsin());
				str.append("]");
				str.append(" informado");
			}

			XMLPosicoes.printLog(posicoes, tags, str, cnpjResolve, logger);
			errors.add(str.toString());
			return resultadoAnterior;
		}

		return chamaProximo(parametros, regra);
	}

	@Override
	public void setProximaRegra(ICNPJRegraTamanho regra) {
		this.regra = regra;
	}

}
