package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraTag;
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
 * Verifica se o codigo do pais do ISIN pertence ao Brasil (BR). Se nao
 * pertencer e obrigaISINBR for verdadeiro registra o erro e interrompe a
 * validacao, caso contrario chama o proximo validador
 */
@Component
public class ISINRegraPaisBRImpl extends ISINCNPJRegraAbstract implements IISINRegraPaisBR {

	@Inject
	private ICNPJRegraTag regra;
	private static final Logger logger = LoggerFactory.getLogger(ISINRegraPaisBRImpl.class);

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultado = findResultadoAnterior(parametros);
		String id = resultado.getIsin();
		// Safe because the size rule has already required 12 characters.
		String codigo = id.substring(0, 2);

		// Compara o pais (BR)
		if (!"BR".equals(codigo)) {

			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();
			Boolean obrigaISINBR = parametros.getObrigaISINBR();
			ISINResolveTagAdapter<?, ?> isinResolve = parametros.getIsinResolveTagAdapter();

			StringBuilder str = new StringBuilder(200);
			str.append("O ISIN informado[").append(id).append("] não é do Brasil");
			if (tipoAtivo != null) {
				str.append(" para o ativo").append("[").append(tipoAtivo).append("]");
			}
			// This is logged for every non-BR ISIN, even when obrigaISINBR does not make it an
			// error.
			XMLPosicoes.printLog(posicoes, tags, str, isinResolve, logger);

			// ISIN nao eh do Brasil entao nao faz validacao de CNPJ
			resultado.setObrigatorioCNPJ(Boolean.FALSE);
			// A null flag counts as false: a foreign ISIN is then logged but not recorded as an
			// error, and the chain goes on to the CNPJ tag rule.
			if (Boolean.TRUE.equals(obrigaISINBR)) {
				// Se obriga ISIN do Brasil entao o ISIN informado esta
				// invalido
				List<String> errors = parametros.getErrors();
				errors.add(str.toString());
				return resultado;
			}
			return chamaProximo(parametros, this.regra);
		}
		resultado.setObrigatorioCNPJ(Boolean.TRUE);

		return chamaProximo(parametros, this.regra);
	}

	@Override
	public void setProximaRegra(ICNPJRegraTag regra) {
		this.regra = regra;
	}
}
