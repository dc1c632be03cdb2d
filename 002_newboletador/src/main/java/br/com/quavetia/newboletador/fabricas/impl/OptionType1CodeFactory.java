/*
 * Converts a cell value into an OptionType1Code enum constant by its text and passes it through
 * the injected map cache. setMapCache must be set before getInstance is called, and the stored
 * callback log is only returned by getLog.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.OptionType1Code;

public class OptionType1CodeFactory implements IXmlObjetoFactory<OptionType1Code>
{
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	@Override
	public String getNome()
	{
		return "iso.std.iso._20022.tech.xsd.semt_003_001.OptionType1Code";
	}

	@Override
	public OptionType1Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		// valor.toString() throws NullPointerException for a null value. For any other value, its
		// text is handed to fromValue to select the constant.
		OptionType1Code newInstance = OptionType1Code.fromValue(valor.toString());
		
		// mapCache receives the converted constant along with the row, sheet, parent and field,
		// and its return value is cast to the enum.
		return (OptionType1Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}
		
	@Override
	public ICallbackLog getLog()
	{
		return callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog)
	{
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache()
	{
		return mapCache;
	}
	
	@Override
	public void setMapCache(IMapCache mapCache)
	{
		this.mapCache = mapCache;
	}

	@Override
	public String toString()
	{
		return "OptionType1CodeFactory";
	}
}
