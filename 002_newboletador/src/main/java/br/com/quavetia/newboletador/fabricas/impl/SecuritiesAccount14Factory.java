/*
 * Builds SecuritiesAccount14 objects and fills them one field per call through the
 * IXmlObjetoFactory contract. getInstance creates an empty account and passes it through the
 * shared IMapCache. getCampos and getClasseCampo tell the caller which keys exist (id, nm and tp)
 * and which class each value must have. setAtributo type-checks a value and stores it on the
 * parent. Each attempt, good or bad, is reported through ICallbackLog with its row and sheet, so
 * setLog and setMapCache must be called before the factory is used.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode2Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount14;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecuritiesAccount14Factory implements IXmlObjetoFactory<SecuritiesAccount14>
{
   /**
    * Fully qualified name of the built class, which getNome returns as this factory's identifier.
    */
   private static final String SECURITIESACCOUNT14 = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount14";
   private static final String ID = "id";
   private static final String NM = "nm";
   private static final String TP = "tp";

   /**
    * Class names that getClasseCampo reports; each matches the instanceof check for the same key
    * in setAtributo, so a value of the advertised class is accepted.
    */
   private static final String ID_CLASSE = "java.lang.String";
   private static final String NM_CLASSE = "java.lang.String";
   private static final String TP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PurposeCode2Choice";

   /**
    * The logger is named after the message class rather than the factory, and it is passed to
    * every logOK and logErro call.
    */
   private static final Logger log = LoggerFactory.getLogger(SecuritiesAccount14.class);

   private ICallbackLog callbackLog;

   private IMapCache mapCache;

   /**
    * The key list is held weakly, so it can be collected and getCampos then rebuilds it.
    */
   private Reference<String[]> campos;

   public SecuritiesAccount14Factory()
   {
      // Because the reference starts out pointing at null, the first getCampos call builds the
      // array.
      this.campos = new WeakReference<String[]>(null);
   }

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
   {
      // A parent of any other class, null included, is left untouched and the mismatch is only
      // logged as an error.
      if (objetoPai instanceof SecuritiesAccount14)
      {
         SecuritiesAccount14 objetoPaiAux = (SecuritiesAccount14) objetoPai;

         // The cases use the same literals as ID, NM and TP; a null campo makes this switch throw
         // NullPointerException before anything is logged.
         switch (campo)
         {
            case "id":
            {
               // A null valor fails instanceof and is logged as a wrong-type error, so this method
               // cannot clear a field to null.
               if (valor instanceof java.lang.String)
               {
                  String valorAux = (String) valor;
                  objetoPaiAux.setId(valorAux);
                  // logOK runs only after the setter, so an OK entry means the parent now holds
                  // valor.
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "String");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "nm":
            {
               if (valor instanceof java.lang.String)
               {
                  String valorAux = (String) valor;
                  objetoPaiAux.setNm(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "String");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "tp":
            {
               if (valor instanceof PurposeCode2Choice)
               {
                  PurposeCode2Choice valorAux = (PurposeCode2Choice) valor;
                  objetoPaiAux.setTp(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "PurposeCode2Choice");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            default:
               // Any key other than id, nm or tp is reported as unmapped instead of being ignored.
               String msg = geraLogCampoNaoMapeado(campo);
               this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
         }
      }
      else
      {
         String msg = geraLogCampoDeOutroTipo(objetoPai, "SecuritiesAccount14");
         this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome()
   {
      return SECURITIESACCOUNT14;
   }

   @Override
   public SecuritiesAccount14 getInstance(Integer linha, String aba, Object objetoPai, String campo,
         Object valor)
   {
      SecuritiesAccount14 newInstance = new SecuritiesAccount14();
      // A new empty account is made on every call, and the caller receives the object the map
      // cache hands back for these arguments.
      return (SecuritiesAccount14) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
   }

   @Override
   public String[] getCampos()
   {
      // While the array is still reachable, every caller gets the same instance, so changing its
      // elements changes what later callers see.
      String[] resultado = campos.get();
      if (resultado == null)
      {
         resultado = getCamposAux();
         campos = new WeakReference<String[]>(resultado);
      }
      return resultado;
   }

   private String[] getCamposAux()
   {
      return new String[]
      {
            ID,
            NM,
            TP
      };
   }

   @Override
   public String getClasseCampo(String campo)
   {
      // An unknown key such as "name" returns null instead of throwing.
      switch (campo)
      {
         case "id":
            return ID_CLASSE;
         case "nm":
            return NM_CLASSE;
         case "tp":
            return TP_CLASSE;

         default:
            break;
      }
      return null;
   }

   @Override
   public ICallbackLog getLog()
   {
      return this.callbackLog;
   }

   @Override
   public void setLog(ICallbackLog callbackLog)
   {
      this.callbackLog = callbackLog;
   }

   @Override
   public IMapCache getMapCache()
   {
      return mapCache;
   }

   @Override
   public void setMapCache(IMapCache mapCache)
   {
      // setMapCache is needed before getInstance, which uses this reference with no null check.
      this.mapCache = mapCache;
   }

   @Override
   public String toString()
   {
      return "SecuritiesAccount14Factory";
   }

}
