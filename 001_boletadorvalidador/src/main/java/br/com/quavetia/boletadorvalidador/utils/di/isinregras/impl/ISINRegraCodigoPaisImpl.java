/*
 * Checks that the first two characters of the ISIN are one of the country codes configured under
 * codigos_iso3166, and rejects the ISIN otherwise. The result comes from findResultadoAnterior. A
 * failure builds a message, logs it with its XML position, adds it to the errors list in the
 * parameters and ends the chain by returning the result. A match hands off to the mask rule. The
 * length rule calls this one only after confirming 12 characters, which is what makes the
 * two-character substring safe.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.Config;
import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraCodigoPais;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraMascara;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;

import com.google.common.collect.Lists;

import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Faz a validacao do codigo do pais, compara os dois primeiros caracteres do
 * codigo ISIN com a lista de codigos configurada em codigos_iso3166. Se o ID
 * for invalido registra no log e interrompe a validacao caso contrario chama o
 * proximo validador
 */
@Component
public class ISINRegraCodigoPaisImpl extends ISINCNPJRegraAbstract implements IISINRegraCodigoPais {

	@Inject
	private IISINRegraMascara regra;
	/**
	 * Read once, when the class is initialised, and shared by every call, so later changes to the
	 * configured list are not seen by this field.
	 */
	private static final List<String> iso3166List = Lists.newArrayList(Config.getStringList("codigos_iso3166"));
	private static final Logger logger = LoggerFactory.getLogger(ISINRegraCodigoPaisImpl.class);

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		ISINResultados resultado = findResultadoAnterior(parametros);
		String id = resultado.getIsin();
		// Needs at least two characters, or substring throws StringIndexOutOfBoundsException; for
		// "BR1234567890" pais is "BR".
		String pais = id.substring(0, 2);

		// contains compares with String.equals, so the match is case-sensitive: "br" is rejected
		// unless the list holds it in lower case.
		if (!iso3166List.contains(pais)) {
			Deque<TagIndice> tags = parametros.getTags();
			String tipoAtivo = parametros.getTipoAtivo();
			Map<String, Integer[]> posicoes = parametros.getPosicoes();
			List<String> errors = parametros.getErrors();
			ISINResolveTagAdapter<?, ?> isinResolve = parametros.getIsinResolveTagAdapter();

			StringBuilder str = new StringBuilder(200);
			str.append("Código ISIN informado[").append(id).append("] não existe na ISO 3166");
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
	public void setProximaRegra(IISINRegraMascara regra) {
		this.regra = regra;
	}

}
