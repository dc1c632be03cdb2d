/*
 * Supplies the namespace prefixes JAXB uses when marshalling. The four URIs registered in the
 * constructor get their fixed prefixes, and any other URI keeps the prefix JAXB suggested, whether
 * or not a prefix is required.
 */
package br.com.quavetia.newboletador.utils;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.util.HashMap;
import java.util.Map;

public class DefaultNamespacePrefixMapper extends NamespacePrefixMapper {

	private Map<String, String> namespaceMap = new HashMap<String, String>();

	public DefaultNamespacePrefixMapper() {
		namespaceMap.put("urn:iso:std:iso:20022:tech:xsd:semt.003.001.04", "");
		namespaceMap.put("urn:iso:std:iso:20022:tech:xsd:head.001.001.01", "p");
		namespaceMap.put("http://www.anbima.com.br/SchemaPosicaoAtivos", "posat");
		namespaceMap.put("http://www.anbima.com.br/BalanceForSubAccountBrazil", "posatbr");
	}

	@Override
	public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
		return namespaceMap.getOrDefault(namespaceUri, suggestion);
	}
}
