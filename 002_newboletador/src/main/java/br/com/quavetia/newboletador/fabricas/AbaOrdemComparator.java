/*
 * Sorts "name:number" strings by name first and then by the number after the colon, so "A:9" comes
 * before "A:10", where a plain string sort would put "A:10" first.
 */
package br.com.quavetia.newboletador.fabricas;

import java.util.Comparator;

public class AbaOrdemComparator implements Comparator<String>
{
	@Override
	public int compare(String o1, String o2)
	{
		int result = 0;
		String[] partes1 = o1.split(":");
		String[] partes2 = o2.split(":");
		
		result = partes1[0].compareTo(partes2[0]);
		
		if (result == 0)
		{
			// Runs only when the names match; a string with no colon or a non-numeric second part
			// then throws.
			Integer valor1 = Integer.parseInt(partes1[1]);
			Integer valor2 = Integer.parseInt(partes2[1]);
			
			result = valor1.compareTo(valor2);
		}
		
		return result;
	}
}
