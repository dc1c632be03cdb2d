/*
 * Checks the ISIN's check digit with ISINUtils.valida and records the outcome in the result's
 * isinValido flag. On failure the message is logged with its XML position and added to the errors
 * list in the parameters. The flag is then set to false and the result is returned without calling
 * further rules. On success the flag is set to true and the parameters go on to the Brazil country
 * rule. Only the alphanumeric rule hands off to this one, so a mask ISIN never reaches it and its
 * flag is not set here.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraDigitoVerificador;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraPaisBR;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINUtils;

import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Faz a validacao do digito verificador usando a funcao valida da classe
 * ISINUtils se o isin for invalido registra no log e interrompe a validacao
 * caso contrario chama o proximo validador
 */
@Component
public class ISINRegraDigitoVerificadorImpl extends ISINCNPJRegraAbstract implements IISINRegraDigitoVerificador {

	@Inject
	private IISINRegraPaisBR regra;
	private static final Logger logger = LoggerFactory.getLogger(ISINRegraDigitoVerificadorImpl.class);

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultado = findResultadoAnterior(parametros);
		String id = resultado.getIsin();

		if (!ISINUtils.valida(id)) {
			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();
			List<String> errors = parametros.getErrors();
			ISINResolveTagAdapter<?, ?> isinResolve = parametros.getIsinResolveTagAdapter();

			StringBuilder str = new StringBuilder(200);
			str.append("O código ISIN informado[").append(id).append("] não está em conformidade com a ISO 6166");
			if (tipoAtivo != null) {
				str.append(" para o ativo").append("[").append(tipoAtivo).append("]");
			}
			XMLPosicoes.printLog(posicoes, tags, str, isinResolve, logger);
			errors.add(str.toString());
			// The flag is written before returning, so the returned result records the failed
			// check digit even though the chain stops here.
			resultado.setIsinValido(Boolean.FALSE);
			return resultado;
		}

		// Set before handing off, so the flag already reads true while the Brazil rule and the
		// rules after it run.
		resultado.setIsinValido(Boolean.TRUE);
		return chamaProximo(parametros, this.regra);
	}

	@Override
	public void setProximaRegra(IISINRegraPaisBR regra) {
		this.regra = regra;
	}
}
