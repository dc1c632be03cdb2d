/*
 * Entry point of the CNPJ rule chain. It reads the CNPJ tag contents from the request's CNPJ
 * resolve adapter and copies the first tag's value into the shared ISINResultados, then passes
 * control to the empty/null rule. It adds an error message to the errors list and stops when the
 * first tag has no value. It does the same when no tag exists and the result marks the CNPJ as
 * mandatory. Without an adapter it returns the result untouched.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.CNPJResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraTag;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraVazioNulo;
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
public class CNPJRegraTagImpl extends ISINCNPJRegraAbstract implements ICNPJRegraTag {

	@Inject
	private ICNPJRegraVazioNulo regra;

	private static final Logger logger = LoggerFactory.getLogger(CNPJRegraTagImpl.class);

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		CNPJResolveTagAdapter<?, ?> cnpjResolve = parametros.getCnpjResolveTagAdapter();
		ISINResultados resultadoAnterior = findResultadoAnterior(parametros);

		// No adapter means no error is recorded and the later CNPJ rules never run. Those rules
		// call the adapter without checking it, so this early return is what protects them.
		if (cnpjResolve == null) {
			return resultadoAnterior;
		}

		List<?> conteudoTags = cnpjResolve.getTags();
		String tagCNPJ = cnpjResolve.getNomeTag();

		Deque<TagIndice> tags = parametros.getTags();
		String tipoAtivo = parametros.getTipoAtivo();
		Map<String, Integer[]> posicoes = parametros.getPosicoes();
		List<String> errors = parametros.getErrors();

		Boolean obrigaCNPJ = resultadoAnterior.getObrigatorioCNPJ();

		// Only the first entry is examined; a list of three tags is judged by index 0 alone.
		if (!conteudoTags.isEmpty()) {
			ChaveTag<?> primeiro = (ChaveTag<?>) conteudoTags.get(0);
			if (primeiro.getValor() != null) {
				// The value is stored before forwarding because every later CNPJ rule reads it
				// back from this shared result.
				resultadoAnterior.setCnpj(primeiro.getValor());
				return chamaProximo(parametros, regra);
			}

			StringBuilder str = new StringBuilder(200);
			str.append("O CNPJ não foi localizado em nenhuma tag ");
			str.append(tagCNPJ);
			if (tipoAtivo != null) {
				str.append(" para o ativo");
				str.append("[");
				str.append(tipoAtivo);
				str.append("]");
			}

			XMLPosicoes.printLog(posicoes, tags, str, cnpjResolve, logger);
			errors.add(str.toString());

			return resultadoAnterior;

		} else if (Boolean.TRUE.equals(obrigaCNPJ)) {
			StringBuilder str = new StringBuilder(300);
			str.append("Não existe a tag ");
			str.append(tagCNPJ);
			str.append(" para validar o CNPJ");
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

		}

		return resultadoAnterior;
	}

	@Override
	public void setProximaRegra(ICNPJRegraVazioNulo regra) {
		this.regra = regra;
	}

}
