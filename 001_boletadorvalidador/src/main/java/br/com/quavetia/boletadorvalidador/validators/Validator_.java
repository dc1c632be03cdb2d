/*
 * Contract for a business rule: takes shared validator parameters and returns error messages.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import java.util.List;

interface Validator_ {

    List<String> validate(ParametrosValidador parametros);

}
