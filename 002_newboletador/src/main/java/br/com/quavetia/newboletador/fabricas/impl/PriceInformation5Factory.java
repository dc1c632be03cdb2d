/*
 * Populates a semt.003 PriceInformation5 object field by field. getInstance obtains the object
 * through the shared IMapCache. setAtributo is then called with one of the field keys that
 * getCampos lists; it checks the value's type before calling the matching setter. Every outcome
 * goes to the injected ICallbackLog: logOK on success, or logErro with a BoletadorException on
 * rejection, so a bad field or value is reported rather than thrown. setLog and setMapCache must
 * run before setAtributo or getInstance, because both fields start null.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.DateAndDateTimeChoice;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceRateOrAmountOrUnknownChoice;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice4Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.YieldedOrValueType1Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriceInformation5Factory
   implements IXmlObjetoFactory<PriceInformation5> {

   /**
    * getNome returns this fully qualified name, which is the same class that getInstance builds.
    */
   private static final String PRICEINFORMATION5 = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5";

   /**
    * Field keys accepted by setAtributo and listed by getCampos. They are matched exactly by the
    * switch, so a key such as "QtnDt" falls through to the unmapped branch.
    */
   private static final String QTNDT = "qtnDt";
   private static final String TP = "tp";
   private static final String VAL = "val";
   private static final String VALTP = "valTp";

   /**
    * Class names returned by getClasseCampo, one for each key above, in the same order.
    */
   private static final String QTNDT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.DateAndDateTimeChoice";
   private static final String TP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice4Choice";
   private static final String VAL_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PriceRateOrAmountOrUnknownChoice";
   private static final String VALTP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.YieldedOrValueType1Choice";

   /**
    * Every callbackLog call receives this logger, which is named after PriceInformation5 rather
    * than after this factory.
    */
   private static final Logger log = LoggerFactory.getLogger(PriceInformation5.class);

   private ICallbackLog callbackLog;

   private IMapCache mapCache;

   /**
    * Holds the getCampos array weakly, so the garbage collector may clear it. It starts with no
    * referent and is rebuilt when needed.
    */
   private Reference<String[]> campos = new WeakReference<String[]>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      // If the parent is null or of any other type, the call is reported through logErro and no
      // setter runs.
      if (objetoPai instanceof PriceInformation5) {
         PriceInformation5 objetoPaiAux = (PriceInformation5)objetoPai;
         // A null campo throws NullPointerException here, because a switch on a String
         // dereferences it.
         switch (campo) {
            case QTNDT: {
               // instanceof is false for null, so a null valor is logged as an error and the
               // existing qtnDt is kept, not cleared.
               if (valor instanceof DateAndDateTimeChoice) {
                  DateAndDateTimeChoice valorAux = (DateAndDateTimeChoice)valor;
                  objetoPaiAux.setQtnDt(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "DateAndDateTimeChoice");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case TP: {
               if (valor instanceof TypeOfPrice4Choice) {
                  TypeOfPrice4Choice valorAux = (TypeOfPrice4Choice)valor;
                  objetoPaiAux.setTp(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "TypeOfPrice4Choice");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case VAL: {
               if (valor instanceof PriceRateOrAmountOrUnknownChoice) {
                  PriceRateOrAmountOrUnknownChoice valorAux = (PriceRateOrAmountOrUnknownChoice)valor;
                  objetoPaiAux.setVal(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "PriceRateOrAmountOrUnknownChoice");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case VALTP: {
               if (valor instanceof YieldedOrValueType1Choice) {
                  YieldedOrValueType1Choice valorAux = (YieldedOrValueType1Choice)valor;
                  objetoPaiAux.setValTp(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "YieldedOrValueType1Choice");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            // Any key other than the four constants, for example "val2", is logged as unmapped and
            // the parent is left unchanged.
            default: {
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         String msg = geraLogCampoDeOutroTipo(objetoPai, "PriceInformation5");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return PRICEINFORMATION5;
   }

   @Override
   public PriceInformation5 getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      // A new object is created on every call, even when the cache returns a different one. The
      // cast requires the cache to return a PriceInformation5.
      PriceInformation5 newInstance = new PriceInformation5();
      return (PriceInformation5)mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getCampos() {
      // get() returns null both on first use and after the collector clears the referent. In
      // either case a new array of the four keys is built and cached again, and later callers
      // share that array until it is cleared.
      String[] resultado = campos.get();
      if (resultado == null) {
         resultado = getCamposAux();
         campos = new WeakReference<String[]>(resultado);
      }
      return resultado;
   }

   private String[] getCamposAux() {
      return new String[]{QTNDT,TP,VAL,VALTP};
   }

   @Override
   public String getClasseCampo(String campo) {
      // Returns null for an unknown key. A null campo throws NullPointerException from the switch,
      // as in setAtributo.
      switch (campo) {
         case QTNDT: return QTNDT_CLASSE;
         case TP: return TP_CLASSE;
         case VAL: return VAL_CLASSE;
         case VALTP: return VALTP_CLASSE;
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
      return "PriceInformation5Factory";
   }

}
