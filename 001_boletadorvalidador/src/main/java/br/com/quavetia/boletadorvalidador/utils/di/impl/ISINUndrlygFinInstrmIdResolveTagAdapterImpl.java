/*
 * Converts a list of SecurityIdentification14 objects into ChaveTag keys, one per element that has
 * an ISIN. setObjeto stores the list and clears the cache. getTags builds the keys once and
 * returns the cached list afterwards. entraTag and saiTag push and pop the
 * FinInstrmAttrbts/UndrlygFinInstrmId/ISIN path on a shared deque, and they must be called in
 * pairs with the same existe value.
 */
package br.com.quavetia.boletadorvalidador.utils.di.impl;

import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.di.inf.ISINUndrlygFinInstrmIdResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ChaveTag;

import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Implementacao da interface ISINUndrlygFinInstrmIdResolveTagAdapter
 *
 */
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Component
public class ISINUndrlygFinInstrmIdResolveTagAdapterImpl implements
        ISINUndrlygFinInstrmIdResolveTagAdapter {

	/**
	 * Input list, one key per element at most.
	 */
	private List<SecurityIdentification14> objetos;

	/**
	 * Cached keys, reset to null by setObjeto.
	 */
	private List<ChaveTag<SecurityIdentification14>> result;

	@Override
	public List<ChaveTag<SecurityIdentification14>> getTags() {
		if (result == null) {
			// Built lazily, so repeated calls do not re-index the list.
			result = this.getTagsAux();
		}

		return result;
	}

	@Override
	public void entraTag(Deque<TagIndice> tags, Boolean existe, Integer... indices) {
		if (Boolean.TRUE.equals(existe)) {
			tags.push(new TagIndice("FinInstrmAttrbts" ,0));
			tags.push(new TagIndice("UndrlygFinInstrmId" ,0));
			// Index 0 for every level, since this path does not carry the element position.
			tags.push(new TagIndice("ISIN" ,0));
		} else {
			tags.push(new TagIndice("FinInstrmAttrbts" ,0));
			tags.push(new TagIndice("UndrlygFinInstrmId" ,0));
		}
	}

	@Override
	public void saiTag(Deque<TagIndice> tags, Boolean existe) {
		if (Boolean.TRUE.equals(existe)) {
			// Three pops balance the three pushes made for existe true, and two balance the pushes
			// made otherwise.
			tags.pop();
			tags.pop();
			tags.pop();
		} else {
			tags.pop();
			tags.pop();
		}
	}

	private List<ChaveTag<SecurityIdentification14>> getTagsAux() {
		AtomicInteger indexAux = new AtomicInteger();

		if (objetos != null) {
			final Stream<ChaveTag<SecurityIdentification14>> result = objetos
									.stream()
									.map(sf1 -> new ChaveTag<>("UndrlygFinInstrmId", sf1.getISIN(), sf1, indexAux
											.getAndIncrement()))
									.filter(sf2 -> sf2.getObjeto().getISIN() != null);
			return result.collect(Collectors.toList());
		} else {
			// A null list produces an empty result.
			List<SecurityIdentification14> list = new ArrayList<>();
			return list
					.stream()
					.map(s1 -> new ChaveTag<SecurityIdentification14>("UndrlygFinInstrmId",
							s1.getISIN(), s1, indexAux.getAndIncrement())).collect(Collectors.toList());
		}
	}

	@Override
	public void setObjeto(List<SecurityIdentification14> objetos) {
		this.objetos = objetos;
		// Clearing the cache forces the next getTags to rebuild.
		this.result = null;
	}

}
