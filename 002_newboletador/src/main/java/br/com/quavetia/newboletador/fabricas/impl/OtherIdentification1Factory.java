/*
 * Populates semt.003.001 OtherIdentification1 objects by field name for a generic loader. It maps
 * three fields: id and sfx as Strings, and tp as an IdentificationSource3Choice object.
 * setAtributo rejects a parent of the wrong type, then checks the value's type per field before
 * calling the matching setter, and reports every outcome through callbackLog. getInstance goes
 * through mapCache, and getCampos with getClasseCampo describe the fields to callers. setLog and
 * setMapCache must be set before filling.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.IdentificationSource3Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OtherIdentification1Factory implements IXmlObjetoFactory<OtherIdentification1> {

   private static final String OTHERIDENTIFICATION1 =
      "iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1";
   private static final String ID = "id";
   private static final String SFX = "sfx";
   private static final String TP = "tp";
   private static final String ID_CLASSE = "java.lang.String";
   private static final String SFX_CLASSE = "java.lang.String";
   private static final String TP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.IdentificationSource3Choice";
   private static final Logger log = LoggerFactory.getLogger(OtherIdentification1.class);
   private ICallbackLog callbackLog;
   private IMapCache mapCache;
   private Reference<String[]> campos = new WeakReference<>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      if (objetoPai instanceof OtherIdentification1) {
         OtherIdentification1 objetoPaiAux = (OtherIdentification1) objetoPai;
         switch (campo) {
            case ID: {
               if (valor instanceof String) {
                  String valorAux = (String) valor;
                  // The setter replaces any earlier id, so a second call for the same object
                  // overwrites the first value instead of collecting both.
                  objetoPaiAux.setId(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "String");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case SFX: {
               if (valor instanceof String) {
                  String valorAux = (String) valor;
                  objetoPaiAux.setSfx(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "String");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case TP: {
               // tp takes an already built IdentificationSource3Choice object, not a String. A
               // plain text value or null is reported as an error, and the current tp is kept.
               if (valor instanceof IdentificationSource3Choice) {
                  IdentificationSource3Choice valorAux = (IdentificationSource3Choice) valor;
                  objetoPaiAux.setTp(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "IdentificationSource3Choice");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            default: {
               // Names outside id, sfx and tp are reported as errors and leave the object
               // unchanged. A null campo throws NullPointerException here once the parent has
               // passed the type check.
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         // Reached for a null parent or a parent of any other class; campo is never examined on
         // this path.
         String msg = geraLogCampoDeOutroTipo(objetoPai, "OtherIdentification1");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return OTHERIDENTIFICATION1;
   }

   @Override
   public OtherIdentification1 getInstance(Integer linha,
                                String aba,
                                Object objetoPai,
                                String campo,
                                Object valor) {
      OtherIdentification1 newInstance = new OtherIdentification1();
      // The new object and the call arguments go to mapCache.getInstance, and the result is cast
      // to OtherIdentification1, so a different type coming back would raise ClassCastException.
      return (OtherIdentification1) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getCampos() {
      // A cleared weak reference returns null, which triggers rebuilding { id, sfx, tp }. While
      // the array stays reachable, callers share one instance and must not change its contents.
      String[] resultado = campos.get();
      if (resultado == null) {
         resultado = getCamposAux();
         campos = new WeakReference<>(resultado);
      }

      return resultado;
   }

   private String[] getCamposAux() {
      return new String[] { ID, SFX, TP };
   }

   @Override
   public String getClasseCampo(String campo) {
      // Returns fully qualified class names as strings, null for an unknown name. A null campo
      // throws NullPointerException.
      switch (campo) {
         case ID:
            return ID_CLASSE;
         case SFX:
            return SFX_CLASSE;
         case TP:
            return TP_CLASSE;
         default:
            return null;
      }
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
      return "OtherIdentification1Factory";
   }

}
