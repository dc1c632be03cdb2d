/*
 * Finds the BsnsMsg at index getBsnsMsgQuavetiaIndice in the DOM from getDocSAX, then its first
 * AppHdr. It serializes that header's first Sgntr element to XML text. If the text is longer than
 * 16000 characters, it reports an error with the actual length.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

@QuavetiaValidatorType
class BAHTamanho_104 implements Validator_ {

	private static final Logger log = LoggerFactory.getLogger(BAHTamanho_104.class);

	private List<String> errors = Lists.newArrayList();

	@Override
	public List<String> validate(ParametrosValidador parametros) {

		log.debug("Início do teste Tamanho BAH");
		errors = Lists.newArrayList();
		// The comparison is strict: 16000 characters passes and 16001 fails.
		int tamanhoLimiteBAH = 16000;

		// The AppHdr of the message being checked, read from the file's document; its Sgntr is
		// measured as XML text.
		Element bsnsMsg = (Element) parametros.getDocSAX().getDocument()
				.getElementsByTagNameNS("*", "BsnsMsg").item(parametros.getBsnsMsgQuavetiaIndice());
		Element bah = (Element) bsnsMsg.getElementsByTagNameNS("*", "AppHdr").item(0);
		LSSerializer serializador = ((DOMImplementationLS) bah.getOwnerDocument().getImplementation()).createLSSerializer();
		// With the XML declaration turned off, the count covers only the Sgntr element's own
		// markup and content.
		serializador.getDomConfig().setParameter("xml-declaration", false);

		// Any NullPointerException from serializing or measuring is swallowed, so no error is
		// added.
		try {
			String stringBAH = serializador.writeToString(bah.getElementsByTagNameNS("*", "Sgntr").item(0));
			int tamanhoBAH = stringBAH.length();
			if (tamanhoBAH > tamanhoLimiteBAH) {
				StringBuilder str = new StringBuilder();
				str.append("O tamanho da assinatura, BAH, ultrapassa 16.000 ");
				str.append("caracteres, contém ");
				str.append(tamanhoBAH);
				str.append(". <QuavetiaAssBalStmt><BsnsMsg><AppHdr><Sgntr>");
				errors.add(str.toString());
			}
		} catch (NullPointerException e) {
			// Faz nada
		}

		return errors;

	}
}
