/*
 * Decides whether the ISIN is the placeholder mask, which is two country letters followed by ten
 * zeros. It records that in the result's mascaraISIN flag and branches the chain on it. A mask is
 * rejected when obrigaISINValido is true and otherwise goes straight to the Brazil country rule,
 * skipping the alphanumeric and check-digit rules. A non-mask is rejected when obrigaISINMascara
 * is true and otherwise goes to the alphanumeric rule. Each rejection logs the message with its
 * XML position, adds it to the parameters' errors list and returns the result without calling a
 * further rule.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraAlfanumerico;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraMascara;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraPaisBR;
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
 * Faz a validacao do ISIN. Verifica se o ISIN informado eh mascara (formato
 * XX0000000000) e faz a validacao de acordo com os booleans obrigaISINMascara e
 * obrigaISINValido:
 * 
 * Se a variavel obrigaISINMascara estiver configurada como verdadeira e o ISIN
 * nao for a mascara entao o ISIN esta invalido. Se a variavel obrigaISINValido
 * estiver configurada como verdadeira e o ISIN for uma mascara eh obrigatorio
 * o preenchimento correto do ISIN.
 */
@Component
public class ISINRegraMascaraImpl extends ISINCNPJRegraAbstract implements IISINRegraMascara {

	/**
	 * Successor for a mask ISIN; the rule has two injectable successors, each replaceable through
	 * its own setter, because the next step depends on the mask test.
	 */
	@Inject
	private IISINRegraPaisBR regraBR;

	@Inject
	private IISINRegraAlfanumerico regraAlfanumerico;

	private static final Logger logger = LoggerFactory.getLogger(ISINRegraMascaraImpl.class);

	/**
	 * Compared with everything after the country code, so "BR0000000000" is a mask and
	 * "BR0000000001" is not.
	 */
	private static final String MASCARA = "0000000000";

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultado = findResultadoAnterior(parametros);
		Boolean obrigaISINMascara = parametros.getObrigaISINMascara();
		Boolean obrigaISINValido = parametros.getObrigaISINValido();
		Deque<TagIndice> tags = parametros.getTags();
		String tipoAtivo = parametros.getTipoAtivo();
		Map<String, Integer[]> posicoes = parametros.getPosicoes();
		List<String> errors = parametros.getErrors();
		ISINResolveTagAdapter<?, ?> isinResolve = parametros.getIsinResolveTagAdapter();

		String id = resultado.getIsin();
		// Relies on the earlier length check: with 12 characters this leaves the 10 characters
		// after the country code, and a shorter id would make substring throw.
		String id_restante = id.substring(2);

		if (MASCARA.equals(id_restante)) {

			resultado.setMascaraISIN(Boolean.TRUE);
			// Boolean.TRUE.equals treats a null flag as false, so an unset obrigaISINValido lets
			// the mask through.
			if (Boolean.TRUE.equals(obrigaISINValido)) {

				StringBuilder str = new StringBuilder(200);
				str.append("O ISIN informado[").append(id).append("] não pode estar no formato de mascara XX0000000000");
				if (tipoAtivo != null) {
					str.append(" para o ativo").append("[").append(tipoAtivo).append("]");
				}
				XMLPosicoes.printLog(posicoes, tags, str, isinResolve, logger);
				errors.add(str.toString());
				return resultado;
			} else {

				// Bypasses the alphanumeric and check-digit rules, so isinValido is never set by
				// the check-digit rule on this path.
				return chamaProximo(parametros, this.regraBR);
			}
		}

		resultado.setMascaraISIN(Boolean.FALSE);
		// A null obrigaISINMascara also counts as false, so a non-mask ISIN continues when the
		// flag is unset.
		if (Boolean.TRUE.equals(obrigaISINMascara)) {

			StringBuilder str = new StringBuilder(200);
			str.append("O ISIN informado[").append(id).append("] deve estar no formato de mascara XX0000000000");
			if (tipoAtivo != null) {
				str.append(" para o ativo").append("[").append(tipoAtivo).append("]");
			}
			XMLPosicoes.printLog(posicoes, tags, str, isinResolve, logger);
			errors.add(str.toString());
			return resultado;
		}

		return chamaProximo(parametros, this.regraAlfanumerico);
	}

	@Override
	public void setProximaRegraPaisBR(IISINRegraPaisBR regraBR) {
		this.regraBR = regraBR;
	}

	@Override
	public void setProximaRegraAlfanumerico(IISINRegraAlfanumerico regraAlfanumerico) {
		this.regraAlfanumerico = regraAlfanumerico;
	}

}
