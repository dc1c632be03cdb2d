/*
 * Requires the report's statement update type code to be COMP and adds one message showing the
 * value found otherwise.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.StatementUpdateType1Code;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
class TipoAtualizacao_072 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(TipoAtualizacao_072.class);

    /**
     * Cleared at the start of each validate call, so repeated calls on the same object return only
     * that call's messages.
     */
    private final List<String> errors = Lists.newArrayList();


	@Override
	public List<String> validate(ParametrosValidador parametros) {

		log.debug("Início do teste de Tipo de Atualização");
        errors.clear();
        // The chain up to getCd runs outside the try, so a missing report, general details or
        // UpdTp throws out of validate.
        StatementUpdateType1Code stmtUpdTpCd = parametros.getDocument().getSctiesBalAcctgRpt()
                .getStmtGnlDtls().getUpdTp().getCd();

        try {
            // compareTo on the enum is zero only for the same constant, so any code other than
            // COMP is reported, using its XML value from value().
            if (stmtUpdTpCd.compareTo(StatementUpdateType1Code.COMP) != 0) {
                StringBuilder str = new StringBuilder(300);
                str.append("Tipo de Atualização deve conter o valor 'COMP', foi informado ");
                str.append(stmtUpdTpCd.value());
                str.append(". <SctiesBalAcctgRpt><StmtGnlDtls><UpdTp>");
                errors.add(str.toString());
            }
        } catch (NullPointerException e){
            // A null code reaches here through compareTo. It is logged at debug level and produces
            // no message.
            log.debug("Tipo de Atualização nulo", e);
        }
		return errors;
	}
}
