/*
 * Provides a CNPJ issuer rule component whose valida ignores its parameters and returns null,
 * touching neither the shared result nor the errors list.
 */
package br.com.quavetia.boletadorvalidador.utils.di.isinregras.impl;

import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.ICNPJRegraEmissor;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINParametros;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ISINResultados;

import org.springframework.stereotype.Component;

@Component
public class CNPJRegraEmissorImpl extends ISINCNPJRegraAbstract implements ICNPJRegraEmissor {

	@Override
	public ISINResultados valida(ISINParametros parametros) {
		return null;
	}

}
