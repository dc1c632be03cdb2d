/*
 * Converts a raw value into a PriceValueType1Code constant by matching its text, then passes that
 * constant to the IMapCache, which decides what is returned. Unlike the other factories it has no
 * field list and no setAtributo of its own. setMapCache must be called before getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.PriceValueType1Code;

public class PriceValueType1CodeFactory
   implements IXmlObjetoFactory<PriceValueType1Code> {

   private ICallbackLog callbackLog;

   private IMapCache mapCache;

   @Override
   public String getNome() {
      return "iso.std.iso._20022.tech.xsd.semt_003_001.PriceValueType1Code";
   }

   @Override
   public PriceValueType1Code getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      // valor must not be null, because toString would throw NullPointerException. In
      // JAXB-generated enums, fromValue throws IllegalArgumentException when the text matches no
      // constant's value.
      PriceValueType1Code newInstance = PriceValueType1Code.fromValue(valor.toString());
      return (PriceValueType1Code)mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public ICallbackLog getLog() {
      return callbackLog;
   }

   @Override
   public void setLog(ICallbackLog callbackLog) {
      this.callbackLog = callbackLog;
   }

   @Override
   public IMapCache getMapCache() {
      return mapCache;
   }

   @Override
   public void setMapCache(IMapCache mapCache) {
      this.mapCache = mapCache;
   }

   @Override
   public String toString() {
      return "PriceValueType1CodeFactory";
   }

}
