/*
 * Starts ISIN validation. When the request carries an ISIN resolve adapter, the first tag's value
 * is stored as the ISIN in the shared ISINResultados and control passes to the ISIN empty/null
 * rule. When it carries none, control goes straight to the CNPJ tag rule. The ISIN stored here is
 * what the CNPJ rules later quote in their error messages. A first tag without a value, or an
 * empty tag list, adds an error to the errors list and ends the chain.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraTag;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraTag;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraVazioNulo;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ChaveTag;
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
public class IISINRegraTagImpl extends ISINCNPJRegraAbstract implements IISINRegraTag {

	private static final Logger logger = LoggerFactory.getLogger(IISINRegraTagImpl.class);

	@Inject
	private IISINRegraVazioNulo regraVazioNulo;
	@Inject
	private ICNPJRegraTag regraCNPJTag;

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResolveTagAdapter<?, ?> isinResolve = parametros.getIsinResolveTagAdapter();
		// This is checked before the result object is fetched; the CNPJ tag rule then creates or
		// reuses that object through findResultadoAnterior.
		if (isinResolve == null) {
			return chamaProximo(parametros, regraCNPJTag);
		}

		List<?> conteudoTags = isinResolve.getTags();
		String tagISIN = isinResolve.getNomeTag();

		Deque<TagIndice> tags = parametros.getTags();
		String tipoAtivo = parametros.getTipoAtivo();
		Map<String, Integer[]> posicoes = parametros.getPosicoes();
		List<String> errors = parametros.getErrors();

		ISINResultados resultadoAnterior = findResultadoAnterior(parametros);

		// Fixed at TRUE, so an empty tag list always yields the missing-tag error below.
		Boolean obrigaISIN = Boolean.TRUE;

		if (!conteudoTags.isEmpty()) {
			ChaveTag<?> primeiro = (ChaveTag<?>) conteudoTags.get(0);
			// Only the first entry counts. A present value moves on without any error, whatever
			// later entries hold.
			if (primeiro.getValor() != null) {
				resultadoAnterior.setIsin(primeiro.getValor());
				return chamaProximo(parametros, regraVazioNulo);
			}

			StringBuilder str = new StringBuilder(200);
			str.append("O ISIN não foi localizado em nenhuma tag ");
			str.append(tagISIN);
			if (tipoAtivo != null) {
				str.append(" para o ativo");
				str.append("[");
				str.append(tipoAtivo);
				str.append("]");
			}

			XMLPosicoes.printLog(posicoes, tags, str, isinResolve, logger);
			errors.add(str.toString());

			// Returning here skips both the ISIN empty/null rule and the CNPJ rules for this
			// request.
			return resultadoAnterior;
		}

		if (Boolean.TRUE.equals(obrigaISIN)) {
			StringBuilder str = new StringBuilder(300);
			str.append("Não existe a tag ");
			str.append(tagISIN);
			str.append(" para validar o ISIN para o ativo");
			if (tipoAtivo != null) {
				str.append("[");
				str.append(tipoAtivo);
				str.append("]");
			}
			XMLPosicoes.printLog(posicoes, tags, str, isinResolve, logger);
			errors.add(str.toString());
			return resultadoAnterior;
		}

		return chamaProximo(parametros, regraVazioNulo);
	}

	/**
	 * Either setter replaces the injected successor, changing which rule runs next on that branch.
	 */
	@Override
	public void setProximaRegraVazioNulo(IISINRegraVazioNulo regraVazioNulo) {
		this.regraVazioNulo = regraVazioNulo;
	}

	@Override
	public void setProximaRegraCNPJTag(ICNPJRegraTag regraCNPJTag) {
		this.regraCNPJTag = regraCNPJTag;
	}

}
