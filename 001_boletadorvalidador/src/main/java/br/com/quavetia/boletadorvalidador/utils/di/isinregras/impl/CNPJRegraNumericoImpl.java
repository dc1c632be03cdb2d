/*
 * Checks that the CNPJ held in the shared ISINResultados contains only digits, using
 * StringUtils.isNumeric. A failing value gets an error message built from the user label, the
 * CNPJ, the asset type and the ISIN. That message is passed to XMLPosicoes.printLog and added to
 * the errors list, and the chain stops there. A passing value goes on to the injected check-digit
 * rule.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraDigitoVerificador;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraNumerico;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;

import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CNPJRegraNumericoImpl extends ISINCNPJRegraAbstract implements ICNPJRegraNumerico {

	private static final Logger logger = LoggerFactory.getLogger(CNPJRegraNumericoImpl.class);

	@Inject
	private ICNPJRegraDigitoVerificador regra;

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultadoAnterior = findResultadoAnterior(parametros);

		String id = resultadoAnterior.getCnpj();

		// isNumeric rejects any non-digit character, so a 14-character value like 12345678/00019
		// fails here. Null and empty values never arrive, because the empty/null rule stops them
		// earlier in the chain.
		if (!StringUtils.isNumeric(id)) {
			CNPJResolveTagAdapter<?, ?> cnpjResolve = parametros.getCnpjResolveTagAdapter();
			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();

			List<String> errors = parametros.getErrors();

			// Unlike the sibling messages, this one names the user from getUsuarioCNPJ instead of
			// the tag.
			String usuario = parametros.getUsuarioCNPJ();
			StringBuilder str = new StringBuilder(300);
			str.append("O CNPJ do ");
			str.append(usuario);
			str.append(" informado[");
			str.append(id);
			str.append("] deve conter apenas números!");
			if (tipoAtivo != null) {
				str.append(" Para o ativo");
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
			// Returning here keeps the check-digit rule from running, so cnpjValido stays unset
			// for non-numeric input.
			return resultadoAnterior;
		}

		// Only digit-only values reach the check-digit calculation.
		return chamaProximo(parametros, regra);
	}

	@Override
	public void setProximaRegra(ICNPJRegraDigitoVerificador regra) {
		this.regra = regra;
	}

}
