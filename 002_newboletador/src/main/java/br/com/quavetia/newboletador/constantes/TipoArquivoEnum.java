/*
 * Lists the supported file kinds, each with its extension and a property key; XLS and XLSX share
 * the key endereco.arquivo.xls.
 */
package br.com.quavetia.newboletador.constantes;

public enum TipoArquivoEnum {
	
	XLS(".xls","endereco.arquivo.xls"), 
	XLSX(".xlsx","endereco.arquivo.xls"),
	XML(".xml","endereco.arquivo.xml"), 
	TXT(".txt","endereco.arquivo.txt"); 
	
	private final String nmExtensao;
	
	private final String keyPropeties;

	TipoArquivoEnum(String nmExtensao, String keyPropeties) {
		this.nmExtensao = nmExtensao;
		this.keyPropeties = keyPropeties;
	}

	public String getNmExtensao() {
		return nmExtensao;
	}
	
	public String getKeyPropeties() {
		return keyPropeties;
	}

}
