/*
 * Spring component that exposes the injected IISINRegraTag bean as the starting IISINCNPJRegra
 * rule, returning that same instance on every getRegra call.
 */
package br.com.quavetia.boletadorvalidador.utils.di;

import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINCNPJRegra;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.inf.IISINRegraTag;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ISINCNPJRegraFacade {

    @Inject
    private IISINRegraTag regraInicial;

    public IISINCNPJRegra getRegra(){
        return regraInicial;
    }

}
