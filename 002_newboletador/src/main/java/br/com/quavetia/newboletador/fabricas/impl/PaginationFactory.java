/*
 * Populates semt.003.001 Pagination objects by field name for a generic loader. It maps lastPgInd
 * as a Boolean and pgNb as a String. setAtributo checks the parent type, then the value type, and
 * calls the matching setter, reporting success or failure through callbackLog. getInstance
 * delegates to mapCache, and getCampos and getClasseCampo describe the two fields. setLog and
 * setMapCache must be set before use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.Pagination;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaginationFactory implements IXmlObjetoFactory<Pagination> {

   private static final String PAGINATION = "iso.std.iso._20022.tech.xsd.semt_003_001.Pagination";
   private static final String LASTPGIND = "lastPgInd";
   private static final String PGNB = "pgNb";
   private static final String LASTPGIND_CLASSE = "java.lang.Boolean";
   private static final String PGNB_CLASSE = "java.lang.String";
   private static final Logger log = LoggerFactory.getLogger(Pagination.class);
   private ICallbackLog callbackLog;
   private IMapCache mapCache;
   private Reference<String[]> campos = new WeakReference<>(null);

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      if (objetoPai instanceof Pagination) {
         Pagination objetoPaiAux = (Pagination) objetoPai;
         switch (campo) {
            case LASTPGIND: {
               // Only a Boolean passes this check, so the text "true" or a null valor is logged as
               // an error and lastPgInd keeps its previous value.
               if (valor instanceof Boolean) {
                  Boolean valorAux = (Boolean) valor;
                  objetoPaiAux.setLastPgInd(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "Boolean");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case PGNB: {
               // pgNb is kept as text, so an Integer page number such as 3 fails this check; the
               // caller must pass "3".
               if (valor instanceof String) {
                  String valorAux = (String) valor;
                  objetoPaiAux.setPgNb(valorAux);
                  callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               } else {
                  String msg = geraLogValorCampoOutroTipo(valor, "String");
                  callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            default: {
               // Any other name is reported as an error and nothing is set. A null campo throws
               // NullPointerException here when the parent type matches.
               String msg = geraLogCampoNaoMapeado(campo);
               callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
            }
         }
      } else {
         String msg = geraLogCampoDeOutroTipo(objetoPai, "Pagination");
         callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome() {
      return PAGINATION;
   }

   @Override
   public Pagination getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor) {
      Pagination newInstance = new Pagination();
      // The new Pagination and the call arguments are passed to mapCache, and the returned object
      // is cast back.
      return (Pagination) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getCampos() {
      // Rebuilt as { lastPgInd, pgNb } after the weak reference is cleared. Otherwise callers
      // share the cached array.
      String[] resultado = campos.get();
      if (resultado == null) {
         resultado = getCamposAux();
         campos = new WeakReference<>(resultado);
      }

      return resultado;
   }

   private String[] getCamposAux() {
      return new String[] { LASTPGIND, PGNB };
   }

   @Override
   public String getClasseCampo(String campo) {
      // Unknown names give null, and a null campo throws NullPointerException.
      switch (campo) {
         case LASTPGIND:
            return LASTPGIND_CLASSE;
         case PGNB:
            return PGNB_CLASSE;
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
      return "PaginationFactory";
   }

}
