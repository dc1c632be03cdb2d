/*
 * Builds and fills a PriceRateOrAmountChoice whose only field handled here is amt, which takes an
 * ActiveOrHistoricCurrencyAnd13DecimalAmount. getInstance gets the object through the IMapCache,
 * and setAtributo type-checks the amount before storing it. Success and failure are both reported
 * to the ICallbackLog rather than thrown, so the log and cache must be injected through their
 * setters first.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceRateOrAmountChoice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceRateOrAmountChoiceFactory
   implements IXmlObjetoFactory<PriceRateOrAmountChoice> {

   private static final String PRICERATEORAMOUNTCHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceRateOrAmountChoice";

   private static final String AMT = "amt";

   private static final String AMT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.ActiveOrHistoricCurrencyAnd13DecimalAmount";

   /**
    * Passed to each callbackLog call. It is named after the built type, not the factory.
    */
   private static final Logger log = LoggerFactory.getLogger(PriceRateOrAmountChoice.class);

   private ICallbackLog callbackLog;

   private IMapCache mapCache;

   /**
    * Weakly held copy of the field-key array. It is empty until getCampos first runs, and it can
    * be cleared by the garbage collector at any later time.
    */
   private Reference<String[]> campos = new WeakReference<String[]>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      // A parent that is null or of another type is rejected through logErro, with the expected
      // type named in the message.
      if (objetoPai instanceof PriceRateOrAmountChoice) {
         PriceRateOrAmountChoice objetoPaiAux = (PriceRateOrAmountChoice)objetoPai;
         switch (campo) {
            case AMT: {
               // A null valor, or a value of another class such as a plain BigDecimal, fails this
               // test. It is logged as an error and the current amt stays as it was.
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
            // Keys other than "amt", for example "rate", are reported as unmapped and nothing is
            // set.
            default: {
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         String msg = geraLogCampoDeOutroTipo(objetoPai, "PriceRateOrAmountChoice");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return PRICERATEORAMOUNTCHOICE;
   }

   @Override
   public PriceRateOrAmountChoice getInstance(Integer linha, String aba, Object objetoPai, String campo,
      Object valor) {
      // A fresh instance is built on each call and handed to the cache, which decides what is
      // returned. The cast assumes the cache returns this type.
      PriceRateOrAmountChoice newInstance = new PriceRateOrAmountChoice();
      return (PriceRateOrAmountChoice)mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getCampos() {
      // When the weak referent is missing, a new one-element array {"amt"} is built and cached
      // again.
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
      // Returns null for every key other than "amt". A null key throws NullPointerException.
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
      return "PriceRateOrAmountChoiceFactory";
   }

}
