/*
 * Maps a path key for each element of a DOM document to its line range, then turns a tag path into
 * a " na linha"/" entre as linhas" message fragment. buildXmlPosicoes walks the tree recursively,
 * naming each element without its namespace prefix and followed by its zero-based index among
 * same-named siblings, as in "/Doc0/Pos1". The line pairs are read from the "lineNumber" user
 * data, which must already be attached to the nodes. printLog rebuilds a key from a Deque of
 * TagIndice with buildKey. When that key has no entry, it drops the innermost segment and retries
 * toward the root.
 */
package br.com.quavetia.boletadorvalidador.utils;

import br.com.quavetia.boletadorvalidador.utils.di.inf.IResolveTagAdapter;
import br.com.quavetia.boletadorvalidador.utils.di.isinregras.objetos.ChaveTag;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLPosicoes {
	
	/**
	 * Keys are rooted at the document element with index 0, so a root named ns:Doc produces keys
	 * that start with "/Doc0".
	 */
	public static Map<String,Integer[]> buildXmlPosicoes(Document root) {
		Node element = root.getDocumentElement();
		String nome = eliminaComeco(element.getNodeName());
		int tamanho = getNumeroNodos(element);
		Map<String,Integer[]> xmlPosicoes = new HashMap<>(tamanho);
		
		preencheDadosNodo(element, "", nome, 0, xmlPosicoes);

		return xmlPosicoes;
	}
	
	/**
	 * Counts every descendant node breadth-first, one level per pass, text nodes included, and
	 * adds 10. The total only sets the map's initial capacity.
	 */
	private static int getNumeroNodos(Node element) {
		int result = 10;
		List<NodeList> list = new ArrayList<>();
		addNodeList(list, element);
		while(!list.isEmpty()){
			List<NodeList> listAux = new ArrayList<>(list);
			list.clear();
			for (NodeList nodeList : listAux) {
				result += nodeList.getLength();
				for(int i = 0; i < nodeList.getLength(); i++){
					Node filho = nodeList.item(i);
					addNodeList(list, filho);
				}
			}
		}
		return result;
	}
	
	private static void addNodeList(List<NodeList> list, Node element){
		if(element != null && element.getChildNodes() != null){
			list.add(element.getChildNodes());
		}
	}
	
	/**
	 * Strips a namespace prefix: "ns:Tag" becomes "Tag", an unprefixed name is returned as is, and
	 * "a:b:c" yields "b".
	 */
	private static String eliminaComeco(String nome){
		String[] array = nome.split(":");
		if (array.length > 1){
			return array[1];
		}
		return nome;
	}

	// Registra as linhas de cada tag; a chave é o caminho com a posição de cada tag entre as irmãs de mesmo nome
	private static void preencheDadosNodo(Node element, String pai, String filho, int posicaoFilho, Map<String,Integer[]> xmlPosicoes) {
		String nome = filho;
		
		// Stores null when the node has no "lineNumber" user data; printLog then treats that key
		// the same as a missing one.
		Integer[] linhasArray = (Integer[]) element.getUserData("lineNumber");
		String paiAux = pai + "/" + nome + posicaoFilho;
		xmlPosicoes.put(paiAux, linhasArray);
		
		NodeList nodeList = element.getChildNodes();
		// Sibling counters belong to each parent, so indices restart at 0 under every element.
		// Only element children are counted because text and comment nodes are skipped, so
		// <A/><B/><A/> become A0, B0 and A1.
		Map<String,Integer> map = new HashMap<String, Integer>();
		for(int i = 0; i < nodeList.getLength(); i++){
			Node filhoAux = nodeList.item(i);
			if (filhoAux.getNodeType() == Node.ELEMENT_NODE){
				String nomeFilhoAux = filhoAux.getNodeName();
				String nomeFilho = eliminaComeco(nomeFilhoAux);
				if (!map.containsKey(nomeFilho)){
					map.put(nomeFilho, 0);
				}
				Integer valor = map.get(nomeFilho);
				map.put(nomeFilho, valor + 1);
				
				preencheDadosNodo(filhoAux, paiAux, nomeFilho, valor, xmlPosicoes);
			}
		}
	}
	
	/**
	 * Keys are sorted as strings, so "/x10" comes before "/x2".
	 */
	public static void print(Map<String,Integer[]> xmlPosicoes){
		System.out.println("Quantidade de tags com linhas: " + xmlPosicoes.size());
		List<String> keys = new ArrayList<>(xmlPosicoes.keySet());
		if (!keys.isEmpty()) {
			Collections.sort(keys);
		}
		for (String key : keys) {
			Integer[] linhas = xmlPosicoes.get(key);
			String linhasStr = print(linhas);
			System.out.println(key + ": " + linhasStr);
		}
	}
	
	/**
	 * Expects at least two elements; anything that is not an Integer[], including a null entry,
	 * prints as null.
	 */
	private static String print(Object obj) {
		if (obj instanceof Integer[]) {
			Integer[] array = (Integer[])obj;
			StringBuilder str = new StringBuilder();
			str.append("[");
			str.append(array[0]);
			str.append(",");
			str.append(array[1]);
			str.append("]");
			return str.toString();
		}
		return null;
	}
	
	/**
	 * Builds a key in the buildXmlPosicoes format from parallel arrays, e.g. {"Doc","Pos"} with
	 * {0,1} gives "/Doc0/Pos1". Mismatched lengths yield null, and the first tag must be the root
	 * element for a match.
	 */
	public static String buildKey(String[] tags, Integer[] ordemTags){
		String result;
		if(tags.length == ordemTags.length){
			StringBuilder str = new StringBuilder(200);
			for(int i = 0; i < tags.length; i++){
				str.append("/");
				str.append(tags[i]);
				str.append(ordemTags[i]);
			}
			result = str.toString();
		}else{
			result = null;
		}
		return result;
	}
	
	/**
	 * Iterates from tail to head, so the element at the head of the deque is written last as the
	 * innermost segment.
	 */
	public static String buildKey(Deque<TagIndice> tags){
		StringBuilder str = new StringBuilder(200);
		Iterator<TagIndice> tagsReverse = tags.descendingIterator();
		while(tagsReverse.hasNext()){
			TagIndice tag = tagsReverse.next();
			str.append("/");
			str.append(tag.getTag());
			str.append(tag.getIndice());
		}
		return str.toString();
	}
	
	
	/**
	 * When the adapter has tags, the first ChaveTag's indices go to entraTag. An entraTag and
	 * saiTag pair using the same flag brackets the lookup on the shared deque.
	 */
	public static void printLog(Map<String,Integer[]> posicoes, Deque<TagIndice> tags, StringBuilder str, IResolveTagAdapter<?,?> resolve, Logger logger){
		if(!resolve.getTags().isEmpty()){
			Integer[] indices = ((ChaveTag) resolve.getTags().get(0)).getIndices();
			resolve.entraTag(tags, true, indices);
			printLog(posicoes, tags, str, logger);
			resolve.saiTag(tags, true);
		}else{
			resolve.entraTag(tags, false);
			printLog(posicoes, tags, str, logger);
			resolve.saiTag(tags, false);
		}
	}
	
	public static void printLog(Map<String,Integer[]> posicoes, Deque<TagIndice> tags, StringBuilder str, Logger logger){
		String key = XMLPosicoes.buildKey(tags);
		Integer[] linhas = posicoes.get(key);
		if (linhas != null){
			// Equal start and end give " na linha 12."; otherwise the fragment reads " entre as
			// linhas 12 e 18.".
			if (linhas[0].intValue() == linhas[1].intValue()){
				str.append(" na linha ");
				str.append(linhas[0]);
			}else{
				str.append(" entre as linhas ");
				str.append(linhas[0]);
				str.append(" e ");
				str.append(linhas[1]);
			}
			str.append(".");
		}else{
			// On a miss, retries with the innermost segment removed. Each step drops one element,
			// so the recursion ends, and only when the deque is exhausted does it append nothing
			// and log an info message.
			Deque<TagIndice> result = cloneTagSub1(tags);
			if (result != null){
				XMLPosicoes.printLog(posicoes, result, str, logger);
			}else{
				logger.info("Linhas não localizadas para a tag: " + key);
			}
		}
	}
	
	/**
	 * Copies the deque head to tail and pops the head, the segment buildKey writes last, leaving
	 * the caller's deque unchanged. Returns null for an empty deque, which stops the fallback.
	 */
	private static Deque<TagIndice> cloneTagSub1(Deque<TagIndice> tags) {
		if(!tags.isEmpty()){
			Deque<TagIndice> result = new ArrayDeque<TagIndice>();
			for(TagIndice a : tags){
				result.add(a);
			}
			result.pop();
			return result;
		}
		return null;
	}
	
}
