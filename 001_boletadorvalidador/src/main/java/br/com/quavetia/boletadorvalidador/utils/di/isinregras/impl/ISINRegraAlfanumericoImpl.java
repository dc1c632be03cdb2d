/*
 * Rejects an ISIN that contains anything other than letters and digits, and otherwise passes the
 * parameters on to the check-digit rule. The ISIN is read from the result returned by the
 * inherited findResultadoAnterior. On failure the message is logged with its XML position through
 * XMLPosicoes.printLog, added to the errors list carried by the parameters, and the same result is
 * returned without calling any further rule. Among the rules shown, only the mask rule hands off
 * to this one, and only for an ISIN that is not a mask.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraAlfanumerico;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraDigitoVerificador;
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

/**
 * Verifica se o codigo ISIN possui somente caracteres alfanumericos. Se o ID
 * for invalido registra no log e interrompe a validacao, caso contrario chama
 * o proximo validador
 */
@Component
public class ISINRegraAlfanumericoImpl extends ISINCNPJRegraAbstract implements IISINRegraAlfanumerico {

	/**
	 * Next rule in the chain, filled in by injection and replaceable through setProximaRegra.
	 */
	@Inject
	private IISINRegraDigitoVerificador regra;
	private static final Logger logger = LoggerFactory.getLogger(ISINRegraAlfanumericoImpl.class);

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultado = findResultadoAnterior(parametros);
		String id = resultado.getIsin();

		// StringUtils.isAlphanumeric tests each character with Character.isLetterOrDigit, so
		// "BR-123456789" fails on the hyphen, while Unicode letters and digits are accepted.
		if (!StringUtils.isAlphanumeric(id)) {
			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();
			List<String> errors = parametros.getErrors();
			ISINResolveTagAdapter<?, ?> isinResolve = parametros.getIsinResolveTagAdapter();

			StringBuilder str = new StringBuilder(300);
			str.append("O código ISIN informado[").append(id)
					.append("] deve possuir somente caracteres alfanuméricos");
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
	public void setProximaRegra(IISINRegraDigitoVerificador regra) {
		this.regra = regra;
	}
}
