/*
 * Populates head.001.001 OrganisationIdentificationSchemeName1Choice objects by field name for a
 * generic loader. It exposes two String alternatives, cd and prtry, and isChoice reports the type
 * as a choice. setAtributo checks the parent type, then the value type, and reports each outcome
 * through callbackLog. getInstance passes a new object to mapCache, and getCampos and
 * getClasseCampo describe the fields to callers. setLog must run before setAtributo, and
 * setMapCache before getInstance.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentificationSchemeName1Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrganisationIdentificationSchemeName1ChoiceFactory
   implements
   IXmlObjetoFactory<OrganisationIdentificationSchemeName1Choice> {

   private static final String ORGANISATIONIDENTIFICATIONSCHEMENAME1CHOICE =
      "iso.std.iso._20022.tech.xsd.head_001_001.OrganisationIdentificationSchemeName1Choice";
   private static final String CD = "cd";
   private static final String PRTRY = "prtry";
   private static final String CD_CLASSE = "java.lang.String";
   private static final String PRTRY_CLASSE = "java.lang.String";
   private static final Logger log = LoggerFactory.getLogger(OrganisationIdentificationSchemeName1Choice.class);
   private ICallbackLog callbackLog;
   private IMapCache mapCache;
   /**
    * Weakly held and rebuilt on demand by getCampos once the garbage collector clears it.
    */
   private Reference<String[]> campos = new WeakReference<>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      if (objetoPai instanceof OrganisationIdentificationSchemeName1Choice) {
         OrganisationIdentificationSchemeName1Choice objetoPaiAux = (OrganisationIdentificationSchemeName1Choice) objetoPai;
         switch (campo) {
            case CD: {
               if (valor instanceof String) {
                  String valorAux = (String) valor;
                  // Setting one alternative here does not itself clear the other one, so a caller
                  // that sets both cd and prtry leaves both values in place on the object.
                  objetoPaiAux.setCd(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  // Only a String is accepted. An Integer code or a null valor is logged as an
                  // error, and the field keeps its previous value.
                  String msg = geraLogValorCampoOutroTipo(valor, "String");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case PRTRY: {
               if (valor instanceof String) {
                  String valorAux = (String) valor;
                  objetoPaiAux.setPrtry(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "String");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            default: {
               // An unknown name is reported as an error and nothing is set. If the parent has the
               // right type, a null campo throws NullPointerException in the switch.
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         // The type of the parent is checked before campo, so a wrong parent is reported even when
         // the field name is also invalid.
         String msg = geraLogCampoDeOutroTipo(objetoPai, "OrganisationIdentificationSchemeName1Choice");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return ORGANISATIONIDENTIFICATIONSCHEMENAME1CHOICE;
   }

   @Override
   public OrganisationIdentificationSchemeName1Choice getInstance(Integer linha,
                                                                  String aba,
                                                                  Object objetoPai,
                                                                  String campo,
                                                                  Object valor) {
      OrganisationIdentificationSchemeName1Choice newInstance = new OrganisationIdentificationSchemeName1Choice();
      // mapCache receives the fresh instance with all call arguments, and its result is cast back
      // to this type.
      return (OrganisationIdentificationSchemeName1Choice) mapCache.getInstance(linha, aba, objetoPai, campo, valor,
                                                                                newInstance);
   }

   @Override
   public String[] getAlternativas(String campo) {
      // Delegates to getAlternativasAux with the field name unchanged.
      return getAlternativasAux(campo);
   }

   @Override
   public boolean isChoice() {
      return true;
   }

   @Override
   public String[] getCampos() {
      // A cleared reference yields null, and a new { cd, prtry } array is built and cached. Until
      // it is collected, every caller shares that one array.
      String[] resultado = campos.get();
      if (resultado == null) {
         resultado = getCamposAux();
         campos = new WeakReference<>(resultado);
      }

      return resultado;
   }

   private String[] getCamposAux() {
      return new String[] { CD, PRTRY };
   }

   @Override
   public String getClasseCampo(String campo) {
      // Both alternatives map to java.lang.String. Any other name returns null, and a null campo
      // throws NullPointerException.
      switch (campo) {
         case CD:
            return CD_CLASSE;
         case PRTRY:
            return PRTRY_CLASSE;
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
      return "OrganisationIdentificationSchemeName1ChoiceFactory";
   }

}
