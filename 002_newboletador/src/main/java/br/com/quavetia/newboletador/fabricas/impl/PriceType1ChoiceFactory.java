/*
 * Builds and fills a PriceType1Choice, a choice type whose two alternatives, indctv and mkt, both
 * hold a Price2. isChoice reports it as a choice, and getAlternativas delegates to
 * getAlternativasAux. getInstance obtains the object through the IMapCache, and setAtributo
 * type-checks each Price2 before calling the setter for that key. Results go to the ICallbackLog,
 * with logOK on success and logErro with a BoletadorException on rejection. setLog and setMapCache
 * must be called before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.Price2;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceType1Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceType1ChoiceFactory
   implements IXmlObjetoFactory<PriceType1Choice> {

   private static final String PRICETYPE1CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceType1Choice";

   private static final String INDCTV = "indctv";
   private static final String MKT = "mkt";

   /**
    * The two alternatives share the same value class, so getClasseCampo gives the same answer for
    * "indctv" and "mkt".
    */
   private static final String INDCTV_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Price2";
   private static final String MKT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Price2";

   /**
    * The logger is named after PriceType1Choice and is passed to every callbackLog call.
    */
   private static final Logger log = LoggerFactory.getLogger(PriceType1Choice.class);

   private ICallbackLog callbackLog;

   private IMapCache mapCache;

   /**
    * Empty until getCampos fills it. It may be cleared by the garbage collector at any time.
    */
   private Reference<String[]> campos = new WeakReference<String[]>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      // A null parent or one of another type is logged as an error and left untouched.
      if (objetoPai instanceof PriceType1Choice) {
         PriceType1Choice objetoPaiAux = (PriceType1Choice)objetoPai;
         // setAtributo does not clear the other alternative, so calling it for "indctv" and then
         // for "mkt" leaves both set.
         switch (campo) {
            case INDCTV: {
               // For example, a Price2 is stored through setIndctv and logged as OK. A String, or
               // null, produces an error whose message names Price2, and indctv keeps its previous
               // value.
               if (valor instanceof Price2) {
                  Price2 valorAux = (Price2)valor;
                  objetoPaiAux.setIndctv(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "Price2");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case MKT: {
               if (valor instanceof Price2) {
                  Price2 valorAux = (Price2)valor;
                  objetoPaiAux.setMkt(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "Price2");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            // Any other key, such as "ntrl", is reported as unmapped.
            default: {
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         String msg = geraLogCampoDeOutroTipo(objetoPai, "PriceType1Choice");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return PRICETYPE1CHOICE;
   }

   @Override
   public PriceType1Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      // A new object is created each call and passed to the cache, whose result is cast back to
      // PriceType1Choice.
      PriceType1Choice newInstance = new PriceType1Choice();
      return (PriceType1Choice)mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getAlternativas(String campo) {
      return getAlternativasAux(campo);
   }

   @Override
   public boolean isChoice() {
      return true;
   }

   @Override
   public String[] getCampos() {
      // When the weak referent is absent, the two-key array {"indctv","mkt"} is rebuilt and cached
      // again.
      String[] resultado = campos.get();
      if (resultado == null) {
         resultado = getCamposAux();
         campos = new WeakReference<String[]>(resultado);
      }
      return resultado;
   }

   private String[] getCamposAux() {
      return new String[]{INDCTV,MKT};
   }

   @Override
   public String getClasseCampo(String campo) {
      // Returns null for unknown keys. A null key throws NullPointerException.
      switch (campo) {
         case INDCTV: return INDCTV_CLASSE;
         case MKT: return MKT_CLASSE;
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
      return "PriceType1ChoiceFactory";
   }

}
