/*
 * Base contract of every rule interface here: valida maps ISINParametros to ISINResultados, and
 * chamaProximo takes the same parameters together with the rule that follows.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf;

import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;

public interface IISINCNPJRegra {

	ISINResultados valida(ISINParametros parametros);

	ISINResultados chamaProximo(ISINParametros parametros,
			IISINCNPJRegra proximaRegra);

}
