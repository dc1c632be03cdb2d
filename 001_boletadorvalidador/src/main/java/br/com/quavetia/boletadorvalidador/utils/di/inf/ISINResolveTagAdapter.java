/*
 * Base for ISIN adapters, supplying the FinInstrmId ISIN tag path by default.
 */
package br.com.quavetia.boletadorvalidador.utils.di.inf;

public interface ISINResolveTagAdapter<L, T> extends IResolveTagAdapter<L, T> {
	@Override
	default String getNomeTag() {
		return "/BalForSubAcct/FinInstrmId/ISIN";
	}
}
