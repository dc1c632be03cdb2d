/*
 * Populates head.001.001 OrganisationIdentification7 objects for a generic loader that addresses
 * fields by name strings. Its only mapped field, othr, is a repeating list of
 * GenericOrganisationIdentification1, so setAtributo appends rather than replaces, indexOf finds
 * positions in that list, and isDentroArray marks it as a list. Callers can read the field names
 * from getCampos and their classes from getClasseCampo before filling. setLog and setMapCache must
 * be called first, because setAtributo and getInstance use those fields without null checks.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.head_001_001.GenericOrganisationIdentification1;
import iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentification7;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrganisationIdentification7Factory implements IXmlObjetoFactory<OrganisationIdentification7> {

   private static final String ORGANISATIONIDENTIFICATION7 =
      "iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentification7";
   private static final String OTHR = "othr";
   private static final String OTHR_CLASSE =
      "iso.std.iso._20022.tech.xsd.head_001_001.GenericOrganisationIdentification1";
   private static final Logger log = LoggerFactory.getLogger(OrganisationIdentification7.class);
   private ICallbackLog callbackLog;
   private IMapCache mapCache;
   /**
    * Held weakly so the garbage collector may clear it; getCampos rebuilds the array when that
    * happens.
    */
   private Reference<String[]> campos = new WeakReference<>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      if (objetoPai instanceof OrganisationIdentification7) {
         OrganisationIdentification7 objetoPaiAux = (OrganisationIdentification7) objetoPai;
         switch (campo) {
            case OTHR: {
               if (valor instanceof GenericOrganisationIdentification1) {
                  GenericOrganisationIdentification1 valorAux = (GenericOrganisationIdentification1) valor;
                  // Duplicates are filtered with the list's contains, so a value already present
                  // is not added again, but logOK is still reported. The list returned by
                  // getOthr() is modified in place and never replaced.
                  if (!objetoPaiAux.getOthr().contains(valorAux))
                     objetoPaiAux.getOthr().add(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  // A null valor also fails the instanceof test and ends up here, and the list is
                  // left untouched.
                  String msg = geraLogValorCampoOutroTipo(valor, "GenericOrganisationIdentification1");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            default: {
               // Any name other than othr is reported as an error and the object is left
               // unchanged. A null campo throws NullPointerException in the switch, but only after
               // objetoPai has passed the type check.
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         // A parent of another type, or a null parent, is rejected before campo is examined.
         String msg = geraLogCampoDeOutroTipo(objetoPai, "OrganisationIdentification7");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return ORGANISATIONIDENTIFICATION7;
   }

   @Override
   public OrganisationIdentification7 getInstance(Integer linha,
                                      String aba,
                                      Object objetoPai,
                                      String campo,
                                      Object valor) {
      OrganisationIdentification7 newInstance = new OrganisationIdentification7();
      // The fresh instance and the linha, aba, objetoPai, campo and valor arguments are passed to
      // mapCache.getInstance, and the result is cast back to OrganisationIdentification7.
      return (OrganisationIdentification7) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getCampos() {
      // While the array is still referenced, every caller receives the same instance, so changing
      // its contents changes what later calls return.
      String[] resultado = campos.get();
      if (resultado == null) {
         resultado = getCamposAux();
         campos = new WeakReference<>(resultado);
      }

      return resultado;
   }

   private String[] getCamposAux() {
      return new String[] { OTHR };
   }

   @Override
   public String getClasseCampo(String campo) {
      switch (campo) {
         case OTHR:
            // This is the class of each list element, not a list type; isDentroArray is what marks
            // othr as repeating.
            return OTHR_CLASSE;
         default:
            return null;
      }
   }

   @Override
   public int indexOf(Object objetoPai, String campo, Object valor) {
      // The result stays -1 for a parent of the wrong type, an unknown field, a valor of the wrong
      // type, or a value that is not in the list. For example, if othr holds [a, b], passing b
      // returns 1.
      int result = -1;
      if (objetoPai instanceof OrganisationIdentification7) {
         OrganisationIdentification7 objetoPaiAux = (OrganisationIdentification7) objetoPai;
         switch (campo) {
            case OTHR: {
               if (valor instanceof GenericOrganisationIdentification1) {
                  GenericOrganisationIdentification1 valorAux = (GenericOrganisationIdentification1) valor;
                  result = objetoPaiAux.getOthr().indexOf(valorAux);
               }
               break;
            }
            default:

         }
      }
      return result;
   }

   @Override
   public boolean isDentroArray(String campo) {
      // Only othr is a list. A null campo throws NullPointerException here because the switch is
      // not guarded.
      boolean result = false;
      switch (campo) {
         case OTHR:
            result = true;
            break;
         default:
      }
      return result;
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
      return "OrganisationIdentification7Factory";
   }

}
