/*
 * Chooses the root factory from which a tab's paths are resolved. Each of the three helpers reads
 * the first class mapped under a fixed tab:path key and returns the fabricas entry for that
 * class's getNomeCompletoSemList. The public method picks among them by tab name.
 */
package br.com.quavetia.newboletador.fabricas;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.IClasse;

import java.util.Map;

public class XMLFactoryUtil {

	/**
	 * Roots every tab other than BAL and HEADER; the key must be mapped to at least one class,
	 * since element 0 is read directly.
	 */
	private static IXmlObjetoFactory<?> getClasseOUTROS(Map<String, IClasse[]> mapAbaPaths,
			Map<String, IXmlObjetoFactory<?>> fabricas) {
		String subAcctDtlsPath = "ATIVO:/subAcctDtls";
		IClasse[] dependenciasSubAcctDtlsPath = mapAbaPaths.get("ATIVO:/subAcctDtls");
		IClasse classeSubAcctDtls = dependenciasSubAcctDtlsPath[0];
		IXmlObjetoFactory<?> subAcctDtlsFactory = fabricas.get(classeSubAcctDtls.getNomeCompletoSemList());
		return subAcctDtlsFactory;
	}

	/**
	 * Root for the HEADER tab, taken from the first class mapped under the document path.
	 */
	private static IXmlObjetoFactory<?> getClasseHEADER(Map<String, IClasse[]> mapAbaPaths,
			Map<String, IXmlObjetoFactory<?>> fabricas) {
		String sctiesBalAcctgRpt = "DOCUMENT:/sctiesBalAcctgRpt";
		IClasse[] dependenciasSctiesBalAcctgRptPath = mapAbaPaths.get("DOCUMENT:/sctiesBalAcctgRpt");
		IClasse sctiesBalAcctgRptDocument = dependenciasSctiesBalAcctgRptPath[0];
		IXmlObjetoFactory<?> sctiesBalAcctgRptFactory = fabricas.get(sctiesBalAcctgRptDocument.getNomeCompletoSemList());
		return sctiesBalAcctgRptFactory;
	}

	/**
	 * Root for the BAL tab, from the first class mapped under QUAVETIA:/raiz.
	 */
	private static IXmlObjetoFactory<?> getClasseBAL(Map<String, IClasse[]> mapAbaPaths,
			Map<String, IXmlObjetoFactory<?>> fabricas) {
		String raizAbaPath = "QUAVETIA:/raiz";
		IClasse[] dependenciasRaiz = mapAbaPaths.get("QUAVETIA:/raiz");
		IClasse classeRaiz = dependenciasRaiz[0];
		IXmlObjetoFactory<?> quavetiaFactory = fabricas.get(classeRaiz.getNomeCompletoSemList());
		return quavetiaFactory;
	}

	/**
	 * All three roots are resolved on every call, so each of QUAVETIA:/raiz,
	 * DOCUMENT:/sctiesBalAcctgRpt and ATIVO:/subAcctDtls must be mapped even when only one is
	 * used.
	 */
	public static IXmlObjetoFactory<?> getDependenciaRoot(
			String aba, 
			Map<String, IClasse[]> mapAbaPaths,
			Map<String, IXmlObjetoFactory<?>> fabricas) {
		IXmlObjetoFactory<?> bal = getClasseBAL(mapAbaPaths, fabricas);
		IXmlObjetoFactory<?> header = getClasseHEADER(mapAbaPaths, fabricas);
		IXmlObjetoFactory<?> outros = getClasseOUTROS(mapAbaPaths, fabricas);
		
		return getDependenciaRoot(aba, bal, header, outros);
	}

	/**
	 * BAL uses the QUAVETIA root, HEADER the document root, and any other tab the subAcctDtls
	 * factory.
	 */
	private static IXmlObjetoFactory<?> getDependenciaRoot(String aba, IXmlObjetoFactory<?> bal, IXmlObjetoFactory<?> header, IXmlObjetoFactory<?> outros) {
		// The tab name is compared exactly and case-sensitively, so a null or differently cased
		// name falls through to the outros factory.
		IXmlObjetoFactory<?> result = null;
		if ("BAL".equals(aba)) {
			result = bal;
		} else if ("HEADER".equals(aba)) {
			result = header;
		} else {
			result = outros;
		}
		return result;
	}

}
