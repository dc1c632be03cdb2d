/*
 * Populates head.001.001 Party10Choice objects by field name for a generic loader. Its single
 * mapped field, orgId, holds an OrganisationIdentification7 object. setAtributo rejects a wrong
 * parent, then a wrong value type, and reports each outcome through callbackLog. getInstance goes
 * through mapCache, and getCampos and getClasseCampo describe the field. setLog and setMapCache
 * must be set before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentification7;
import iso.std.iso._20022.tech.xsd.head_001_001.Party10Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Party10ChoiceFactory implements IXmlObjetoFactory<Party10Choice> {

   private static final String PARTY10CHOICE = "iso.std.iso._20022.tech.xsd.head_001_001.Party10Choice";
   private static final String ORGID = "orgId";
   private static final String ORGID_CLASSE = "iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentification7";
   private static final Logger log = LoggerFactory.getLogger(Party10Choice.class);
   private ICallbackLog callbackLog;
   private IMapCache mapCache;
   private Reference<String[]> campos = new WeakReference<>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      if (objetoPai instanceof Party10Choice) {
         Party10Choice objetoPaiAux = (Party10Choice) objetoPai;
         switch (campo) {
            case ORGID: {
               // orgId takes a whole OrganisationIdentification7 object. A null or differently
               // typed value is logged as an error and the current orgId is kept; a valid value
               // replaces any earlier one.
               if (valor instanceof OrganisationIdentification7) {
                  OrganisationIdentification7 valorAux = (OrganisationIdentification7) valor;
                  objetoPaiAux.setOrgId(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "OrganisationIdentification7");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            default: {
               // Every name other than orgId ends here as an error, and the object is unchanged. A
               // null campo throws NullPointerException once the parent type matches.
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         // A null parent also fails instanceof and is reported here.
         String msg = geraLogCampoDeOutroTipo(objetoPai, "Party10Choice");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return PARTY10CHOICE;
   }

   @Override
   public Party10Choice getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      Party10Choice newInstance = new Party10Choice();
      // mapCache receives the fresh Party10Choice and all call arguments, and the result is cast
      // back to Party10Choice.
      return (Party10Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getCampos() {
      String[] resultado = campos.get();
      // Rebuilds { orgId } after the collector clears the weak reference. Until then, callers
      // share the same array.
      if (resultado == null) {
         resultado = getCamposAux();
         campos = new WeakReference<>(resultado);
      }

      return resultado;
   }

   private String[] getCamposAux() {
      return new String[] { ORGID };
   }

   @Override
   public String getClasseCampo(String campo) {
      // Unknown names return null, and a null campo throws NullPointerException.
      switch (campo) {
         case ORGID:
            return ORGID_CLASSE;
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
      return "Party10ChoiceFactory";
   }

}
