/*
 * Base for CNPJ adapters. It holds the CNPJ type code and a default FinInstrmId OthrId Id tag
 * path.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

public interface CNPJResolveTagAdapter<L, T> extends IResolveTagAdapter<L, T> {
	public static final String CNPJ = "CNPJ";

	@Override
	default String getNomeTag() {
		return "/BalForSubAcct/FinInstrmId/OthrId/Id";
	}
}
