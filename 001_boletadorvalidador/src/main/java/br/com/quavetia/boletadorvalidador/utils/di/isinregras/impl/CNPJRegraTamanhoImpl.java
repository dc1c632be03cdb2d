/*
 * Rejects a CNPJ whose length is not exactly 14 characters, reading it from the shared
 * ISINResultados. A wrong length produces an error naming the CNPJ, the tag, the asset type and
 * the ISIN. That error is passed to XMLPosicoes.printLog and added to the errors list, ending the
 * chain. A correct length moves on to the numeric rule.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraNumerico;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraTamanho;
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
public class CNPJRegraTamanhoImpl extends ISINCNPJRegraAbstract implements ICNPJRegraTamanho {

	private static final Logger logger = LoggerFactory.getLogger(CNPJRegraTamanhoImpl.class);

	@Inject
	private ICNPJRegraNumerico regra;

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultadoAnterior = findResultadoAnterior(parametros);

		// The CNPJ must be non-null here, since a null would throw on length().
		// CNPJRegraVazioNuloImpl only forwards non-empty values.
		String id = resultadoAnterior.getCnpj();

		// Length is checked before digits. A formatted value such as 12.345.678/0001-90 (18
		// characters) therefore fails here rather than in the numeric rule, while 14 characters
		// containing letters pass on.
		if (id.length() != 14) {

			CNPJResolveTagAdapter<?, ?> cnpjResolve = parametros.getCnpjResolveTagAdapter();
			String tagCNPJ = parametros.getCnpjResolveTagAdapter().getNomeTag();
			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();

			List<String> errors = parametros.getErrors();

			StringBuilder str = new StringBuilder(300);
			str.append("O CNPJ informado[");
			str.append(id);
			str.append("] na tag ");
			str.append(tagCNPJ);
			str.append(" possuí um tamanho inválido");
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
	public void setProximaRegra(ICNPJRegraNumerico regra) {
		this.regra = regra;
	}

}
