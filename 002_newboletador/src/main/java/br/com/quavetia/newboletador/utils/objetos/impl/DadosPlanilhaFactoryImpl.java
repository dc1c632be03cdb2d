/*
 * Creates a new, empty DadosPlanilhaImpl on each getInstance call, with no caching.
 */
package br.com.quavetia.newboletador.utils.objetos.impl;

import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

public class DadosPlanilhaFactoryImpl implements IDadosPlanilhaFactory {

	/** {@inheritDoc} */
	@Override
	public IDadosPlanilha getInstance() {

		// A fresh instance per call, so callers share nothing.
		return new DadosPlanilhaImpl();
	}

}
