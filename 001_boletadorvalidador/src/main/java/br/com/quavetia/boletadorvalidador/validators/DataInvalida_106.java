/*
 * Reports an error when the statement date StmtDtTm.Dt is absent. The message tells the sender
 * that a DtTm tag was sent and that the information date must carry no time. A null at an earlier
 * step of the getter chain throws instead of producing the message.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@QuavetiaValidatorType
class DataInvalida_106 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(DataInvalida_106.class);

	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {
		log.debug("Início do teste Data Invalida");

		// A fresh list for each call, so the result holds at most this one message.
		errors = Lists.newArrayList();

		XMLGregorianCalendar dataArquivo = parametros.getDocument()
				.getSctiesBalAcctgRpt().getStmtGnlDtls().getStmtDtTm().getDt();

		if (dataArquivo == null) {

			StringBuilder str = new StringBuilder(400);

			str.append("Validação do Sistema Quavetia : PA.0076 - Foi enviada a tag ")
					.append("<BsnsMsg><SctiesBalAcctgRpt><StmtGnlDtls><StmtDtTm>")
					.append("<DtTm>. A Data da Informação não deve conter horas/minutos. ")
					.append("<BsnsMsg><SctiesBalAcctgRpt><StmtGnlDtls><StmtDtTm><Dt>");

			errors.add(str.toString());
		}

		return errors;
	}
}
