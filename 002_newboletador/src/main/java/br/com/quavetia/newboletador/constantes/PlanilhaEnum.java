/*
 * Each constant pairs the fully qualified name of a generated XML type with the name of the type
 * that holds it, the property name it takes inside that holder, and a mandatory flag. Taken
 * together, the entries form a tree. ANBIMA is the root, DOCUMENT and BAL sit under it, HEADER
 * sits under DOCUMENT, and every remaining entry sits under SecuritiesBalanceAccountingReportV04
 * as subAcctDtls. getPlanilhaEnumForNmMapeamento finds an entry by its type name.
 */
package br.com.quavetia.newboletador.constantes;

public enum PlanilhaEnum {

	/**
	 * ANBIMA is the only entry whose holder type is its own type, which marks it as the top of the
	 * tree.
	 */
	ANBIMA(
			"br.com.anbima.service.boletador.xsd.AnbimaAssBalStmtComplexType",
			"br.com.anbima.service.boletador.xsd.AnbimaAssBalStmtComplexType",
			"anbima",
			false), 
	/**
	 * DOCUMENT and BAL both sit directly under the root type. BAL is mandatory and DOCUMENT is
	 * not.
	 */
	DOCUMENT(
			"br.com.anbima.service.boletador.xsd.DocumentType",
			"br.com.anbima.service.boletador.xsd.AnbimaAssBalStmtComplexType",
			"document",
			false),
	BAL(
			"br.com.anbima.service.boletador.xsd.BusinessApplicationHeaderV01",
			"br.com.anbima.service.boletador.xsd.AnbimaAssBalStmtComplexType",
			"appHdr", 
			true),
	/**
	 * HEADER is the only entry whose holder is DocumentType, and it is mandatory.
	 */
	HEADER(
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"br.com.anbima.service.boletador.xsd.DocumentType",
			"sctiesBalAcctgRpt",
			true),
	/**
	 * CAIXA and all the entries after it share the same type, holder and property name, so they
	 * differ only in the constant itself and its flag. CAIXA is the only one of them marked
	 * mandatory.
	 */
	CAIXA(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			true), 
    SWAP(
    		"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
    		"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
    		"subAcctDtls",
    		false),
	ACOESOPCOES(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	ACOESTERMOS(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	ACOESEMPRESTIMO(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	FUTURO(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	TITULOPUBLICO(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	TITULOPRIVADO(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	DEBENTURES(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16", 
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	COMPROMISSADAS(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	TERMORF(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	ACOES(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	IMOVEIS(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	COTAS(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	COTASEXTERIOR(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	OPCOESDERIVATIVOS(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	MOEDASOPCAO(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false),
	MOEDASFORWARD(
			"br.com.anbima.service.boletador.xsd.SubAccountIdentification16",
			"br.com.anbima.service.boletador.xsd.SecuritiesBalanceAccountingReportV04",
			"subAcctDtls",
			false);
	
	/**
	 * Fully qualified class name this entry maps to; it is the key that
	 * getPlanilhaEnumForNmMapeamento compares against.
	 */
	private final String nmMapeamento;

	/**
	 * Fully qualified class name of the type that contains this entry's type.
	 */
	private final String nmMapeamentoSuperior;

	/**
	 * Property name under which this entry appears in its holder, for example subAcctDtls for
	 * CAIXA inside SecuritiesBalanceAccountingReportV04.
	 */
	private final String nmAtributo;

	/**
	 * True only for BAL, HEADER and CAIXA.
	 */
	private final boolean obrigatorio;

	/**
	 * The Boolean parameter is unboxed into the primitive field, and every constant passes a
	 * literal true or false.
	 */
	PlanilhaEnum(String nmMapeamento, String nmMapeamentoSuperior, String nmAtributo, Boolean obrigatorio) {
		this.nmMapeamento = nmMapeamento;
		this.nmMapeamentoSuperior = nmMapeamentoSuperior;
		this.nmAtributo = nmAtributo;
		this.obrigatorio = obrigatorio;

	}

	public String getNmMapeamento() {
		return nmMapeamento;
	}

	public String getNmMapeamentoSuperior() {
		return nmMapeamentoSuperior;
	}

	public String getNmAtributo() {
		return nmAtributo;
	}

	public boolean isObrigatorio() {
		return obrigatorio;
	}

	/**
	 * Returns the first match in declaration order. Because 18 constants share
	 * SubAccountIdentification16, looking up that name returns CAIXA, while
	 * AnbimaAssBalStmtComplexType returns ANBIMA. An unknown name returns null, and a null
	 * argument throws NullPointerException because equals is called on it.
	 */
	public static PlanilhaEnum getPlanilhaEnumForNmMapeamento(String nmMapeamento) {
		for (PlanilhaEnum p : values()) {
			if (nmMapeamento.equals(p.nmMapeamento))
				return p;
		}
		return null;
	}
	

}
