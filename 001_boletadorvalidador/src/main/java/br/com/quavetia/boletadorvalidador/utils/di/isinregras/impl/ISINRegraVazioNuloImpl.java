/*
 * Stops the chain when the ISIN is missing or empty and otherwise hands the parameters on to the
 * length rule. The ISIN is read from the result given by findResultadoAnterior. On failure the
 * message names the XML tag and, when known, the asset type. It is logged with its XML position,
 * added to the shared errors list, and the result is returned unchanged.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraTamanho;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraVazioNulo;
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
 * Faz a validacao do id se ele eh nulo ou vazio. Se o ID for invalido registra
 * no log e interrompe a validacao, caso contrario chama o proximo validador
 */
@Component
public class ISINRegraVazioNuloImpl extends ISINCNPJRegraAbstract implements IISINRegraVazioNulo {

	@Inject
	private IISINRegraTamanho regra;
	
	private static final Logger logger = LoggerFactory.getLogger(ISINRegraVazioNuloImpl.class);

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultado = findResultadoAnterior(parametros);
		String id = resultado.getIsin();

		// Only null and the empty string are caught here. A blank value such as "   " passes and
		// is then rejected by the length rule, because its length is 3.
		if (id == null || id.equals("")) {
			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo(); 
			Map<String, Integer[]> posicoes = parametros.getPosicoes();
			List<String> errors = parametros.getErrors();
			String tagISIN = parametros.getIsinResolveTagAdapter().getNomeTag();
			ISINResolveTagAdapter<?, ?> isinResolve = parametros.getIsinResolveTagAdapter();
			
			StringBuilder str = new StringBuilder(300);
			// The message names the tag instead of the value, since there is no value to show.
			str.append("Não existe conteúdo na tag ").append(tagISIN).append(" para validar o ISIN"); 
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
	public void setProximaRegra(IISINRegraTamanho regra) {
		this.regra = regra;
	}
}
