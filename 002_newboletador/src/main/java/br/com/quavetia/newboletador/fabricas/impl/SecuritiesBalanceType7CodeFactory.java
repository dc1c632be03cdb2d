/*
 * Produces SecuritiesBalanceType7Code values from raw input. getInstance looks the code up from
 * the value's string form with fromValue and passes it through the shared IMapCache, and the
 * caller receives whatever the cache returns. The factory holds no key list, only its name and the
 * log and cache it is given.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType7Code;

public class SecuritiesBalanceType7CodeFactory implements IXmlObjetoFactory<SecuritiesBalanceType7Code>
{

   private ICallbackLog callbackLog;

   private IMapCache mapCache;

   public SecuritiesBalanceType7CodeFactory()
   {
   }

   @Override
   public String getNome()
   {
      return "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType7Code";
   }

   @Override
   public SecuritiesBalanceType7Code getInstance(Integer linha, String aba, Object objetoPai, String campo,
         Object valor)
   {
      // valor must not be null because toString is called on it, and mapCache must be set first; a
      // Double 1.0, for example, is looked up as "1.0".
      SecuritiesBalanceType7Code newInstance = SecuritiesBalanceType7Code.fromValue(valor.toString());
      return (SecuritiesBalanceType7Code) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor,
            newInstance);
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
      return "SecuritiesBalanceType7CodeFactory";
   }

}
