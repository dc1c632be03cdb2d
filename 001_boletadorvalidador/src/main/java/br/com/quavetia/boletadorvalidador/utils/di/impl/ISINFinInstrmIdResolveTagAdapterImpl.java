/*
 * Wraps one SecurityIdentification14 in an ISIN ChaveTag when its ISIN is present. setObjeto
 * stores the object and clears the cache. getTags builds the result lazily and reuses it until the
 * next setObjeto. entraTag and saiTag push and pop the FinInstrmId/ISIN path on a shared deque,
 * and the two calls must be paired with the same existe value.
 */
package br.com.quavetia.boletadorvalidador.utils.di.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINFinInstrmIdResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ChaveTag;

import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Implementacao da interface ISINFinInstrmIdResolveTagAdapter
 *
 */
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Component
public class ISINFinInstrmIdResolveTagAdapterImpl implements ISINFinInstrmIdResolveTagAdapter {

	/**
	 * Single input object.
	 */
	private SecurityIdentification14 objeto;

	/**
	 * Cached result, null until getTags first runs after setObjeto.
	 */
	private List<ChaveTag<SecurityIdentification14>> result;

	@Override
	public List<ChaveTag<SecurityIdentification14>> getTags() {
        // The key list is computed once and shared by later calls.
        if (result == null) {
		    result = this.getTagsAux();
        }

        return result;
	}

	@Override
	public void entraTag(Deque<TagIndice> tags, Boolean existe, Integer... indices) {
		if (Boolean.TRUE.equals(existe)) {
			// Both levels use index 0 because each element appears only once here.
			tags.push(new TagIndice("FinInstrmId" ,0));
			tags.push(new TagIndice("ISIN" ,0));
		} else {
			tags.push(new TagIndice("FinInstrmId" ,0));
		}
	}

	@Override
	public void saiTag(Deque<TagIndice> tags, Boolean existe) {
		if (Boolean.TRUE.equals(existe)) {
			// Two pops match the two pushes made for existe true, and one pop matches the one push
			// made otherwise.
			tags.pop();
			tags.pop();
		} else {
			tags.pop();
		}
	}

	private List<ChaveTag<SecurityIdentification14>> getTagsAux() {
		AtomicInteger indexAux = new AtomicInteger();

		if (objeto != null) {
			// Wrapping gives at most one key, with index 0. The filter removes it when the ISIN is
			// null, so the result has zero or one element.
			List<SecurityIdentification14> list = Arrays.asList(objeto);
			final Stream<ChaveTag<SecurityIdentification14>> result = list.stream().map(
					sf1 -> new ChaveTag<>("ISIN", sf1.getISIN(), sf1, indexAux.getAndIncrement()))
					.filter(sf2 -> sf2.getObjeto().getISIN() != null);
			return result.collect(Collectors.toList());
		} else {
			// A null object yields an empty list.
			List<SecurityIdentification14> list = new ArrayList<>();
			return list
					.stream()
					.map(sf1 -> new ChaveTag<>("ISIN", sf1.getISIN(), sf1, indexAux.getAndIncrement()))
					.collect(Collectors.toList());
		}
	}

	@Override
	public void setObjeto(SecurityIdentification14 objeto) {
		this.objeto = objeto;
		// Resetting the cache makes getTags rebuild from the new object.
		this.result = null;
	}
}
