/*
 * Creates and populates PriceRateOrAmountOrUnknownChoice objects. It handles only the amt field,
 * whose value must be an ActiveOrHistoricCurrencyAnd13DecimalAmount. Objects come from getInstance
 * through the IMapCache, and setAtributo stores values after an instanceof check. Each attempt is
 * reported to the ICallbackLog with logOK or logErro, and no exception leaves the method. The
 * callback log and the cache are plain fields with setters, so both must be set before the first
 * setAtributo or getInstance call.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceRateOrAmountOrUnknownChoice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceRateOrAmountOrUnknownChoiceFactory
   implements IXmlObjetoFactory<PriceRateOrAmountOrUnknownChoice> {

   private static final String PRICERATEORAMOUNTORUNKNOWNCHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceRateOrAmountOrUnknownChoice";

   private static final String AMT = "amt";

   private static final String AMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount";

   /**
    * The logger category is the built type, not this factory.
    */
   private static final Logger log = LoggerFactory.getLogger(PriceRateOrAmountOrUnknownChoice.class);

   private ICallbackLog callbackLog;

   private IMapCache mapCache;

   /**
    * Starts with no referent. getCampos fills it, and the garbage collector may clear it again.
    */
   private Reference<String[]> campos = new WeakReference<String[]>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      // A parent of the wrong type, or null, is reported with the expected type name and nothing
      // is modified.
      if (objetoPai instanceof PriceRateOrAmountOrUnknownChoice) {
         PriceRateOrAmountOrUnknownChoice objetoPaiAux = (PriceRateOrAmountOrUnknownChoice)objetoPai;
         switch (campo) {
            case AMT: {
               // null or any other class fails this check, so the call is logged as an error and
               // the stored amt is not replaced or cleared.
               if (valor instanceof ActiveOrHistoricCurrencyAnd13DecimalAmount) {
                  ActiveOrHistoricCurrencyAnd13DecimalAmount valorAux = (ActiveOrHistoricCurrencyAnd13DecimalAmount)valor;
                  objetoPaiAux.setAmt(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "ActiveOrHistoricCurrencyAnd13DecimalAmount");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            // An unrecognised key, for instance "unknown", is logged as unmapped.
            default: {
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         String msg = geraLogCampoDeOutroTipo(objetoPai, "PriceRateOrAmountOrUnknownChoice");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return PRICERATEORAMOUNTORUNKNOWNCHOICE;
   }

   @Override
   public PriceRateOrAmountOrUnknownChoice getInstance(Integer linha, String aba, Object objetoPai, String campo,
      Object valor) {
      // The new object is passed to the cache, and the cast requires the cache's result to be of
      // this type.
      PriceRateOrAmountOrUnknownChoice newInstance = new PriceRateOrAmountOrUnknownChoice();
      return (PriceRateOrAmountOrUnknownChoice)mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getCampos() {
      // Rebuilds {"amt"} whenever the weak reference is empty, either on the first call or after
      // collection, and then caches it again.
      String[] resultado = campos.get();
      if (resultado == null) {
         resultado = getCamposAux();
         campos = new WeakReference<String[]>(resultado);
      }
      return resultado;
   }

   private String[] getCamposAux() {
      return new String[]{AMT};
   }

   @Override
   public String getClasseCampo(String campo) {
      // Returns null for any key except "amt". Passing null throws NullPointerException.
      switch (campo) {
         case AMT: return AMT_CLASSE;
      }
      return null;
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
      return "PriceRateOrAmountOrUnknownChoiceFactory";
   }

}
