/*
 * Turns a cell value into an OptionStyle2Code enum constant by its text and passes it through the
 * injected map cache. setMapCache must be called before getInstance. The callback log is only
 * stored and returned here.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle2Code;

public class OptionStyle2CodeFactory implements IXmlObjetoFactory<OptionStyle2Code>
{
	private ICallbackLog callbackLog;
	private IMapCache mapCache;
	
	@Override
	public String getNome()
	{
		return "iso.std.iso._20022.tech.xsd.semt_003_001.OptionStyle2Code";
	}

	@Override
	public OptionStyle2Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		// valor must be non-null, since toString is called on it directly. Its text goes to
		// fromValue, and objetoPai and campo are only forwarded to mapCache.
		OptionStyle2Code newInstance = OptionStyle2Code.fromValue(valor.toString());
		
		// The result is the object mapCache returns, cast back to OptionStyle2Code.
		return (OptionStyle2Code) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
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
		return "OptionStyle2CodeFactory";
	}
}
