/*
 * Last CNPJ check in the chain. It takes the CNPJ that earlier rules stored in the shared
 * ISINResultados and asks CNPJUtils.validaCNPJDigitoVerificador whether its check digits match,
 * then records the outcome in the cnpjValido flag. On a mismatch it also builds a Portuguese error
 * message naming the CNPJ, the tag, the asset type and the ISIN, passes it to XMLPosicoes.printLog
 * and appends it to the shared errors list. Unlike the earlier CNPJ rules it calls no further rule
 * and returns the same result object.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraDigitoVerificador;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraEmissor;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.CNPJUtils;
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
public class CNPJRegraDigitoVerificadorImpl extends ISINCNPJRegraAbstract implements ICNPJRegraDigitoVerificador {

	private static final Logger logger = LoggerFactory.getLogger(CNPJRegraDigitoVerificadorImpl.class);

	@Inject
	private ICNPJRegraEmissor regra;

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		// Reuses the result object that earlier rules filled. When this rule is reached through
		// CNPJRegraNumericoImpl, the CNPJ here has already passed the empty, length and
		// digits-only checks.
		ISINResultados resultadoAnterior = findResultadoAnterior(parametros);

		String id = resultadoAnterior.getCnpj();
		boolean result = CNPJUtils.validaCNPJDigitoVerificador(id);
		if (!result) {
			CNPJResolveTagAdapter<?, ?> cnpjResolve = parametros.getCnpjResolveTagAdapter();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();

			Deque<TagIndice> tags = parametros.getTags();
			List<String> errors = parametros.getErrors();

			// The adapter is not null-checked here because CNPJRegraTagImpl returns before the
			// chain starts when no adapter is present.
			String tagCNPJ = parametros.getCnpjResolveTagAdapter().getNomeTag();
			StringBuilder str = new StringBuilder(300);
			str.append("Os digitos verificadores do ");
			str.append("CNPJ informado[");
			str.append(id);
			str.append("] na tag ");
			str.append(tagCNPJ);

			str.append(" não correspondem aos dígitos calculados sobre o cnpj ");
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

			// The error is stored after printLog has had the builder, so anything that call writes
			// into it becomes part of the stored message.
			XMLPosicoes.printLog(posicoes, tags, str, cnpjResolve, logger);
			errors.add(str.toString());

			// The flag is set on both branches, so callers can read cnpjValido after a run that
			// reached this rule.
			resultadoAnterior.setCnpjValido(false);
		} else {
			resultadoAnterior.setCnpjValido(true);
		}

		return resultadoAnterior;
	}

	@Override
	public void setProximaRegra(ICNPJRegraEmissor regra) {
		this.regra = regra;
	}

}
