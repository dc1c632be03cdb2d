/*
 * Shared base for the ISIN and CNPJ rules. chamaProximo hands the same parameters to the next
 * rule. findResultadoAnterior creates an ISINResultados on first use and stores it in the
 * parameters, so every later rule reads and fills that same object.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINCNPJRegra;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;

public abstract class ISINCNPJRegraAbstract implements IISINCNPJRegra {

	@Override
	public final ISINResultados chamaProximo(ISINParametros parametros, IISINCNPJRegra regra) {
		return regra.valida(parametros);
	}

	protected ISINResultados findResultadoAnterior(ISINParametros parametros) {
		ISINResultados result;
		if (parametros.getResultadoAnterior() != null) {
			result = parametros.getResultadoAnterior();
		} else {
			result = new ISINResultados();
			parametros.setResultadoAnterior(result);
		}
		return result;
	}

}
