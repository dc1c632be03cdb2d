/*
 * Assembles the top-level SecuritiesBalanceAccountingReportV04 report one field per call, from
 * values built elsewhere. getInstance creates an empty report and passes it through the shared
 * IMapCache. getCampos, getClasseCampo and isDentroArray describe the ten keys, the class each
 * value must have and which three keys are lists. setAtributo type-checks each value and then
 * either sets a single field or appends to a list, skipping values already present. indexOf lets a
 * caller find where a value sits in one of those lists. Every attempt is reported through
 * ICallbackLog, so setLog and setMapCache must be set first.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Intermediary21;
import iso.std.iso._20022.tech.xsd.semt_003_001.Pagination;
import iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification36Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification49Choice;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount11;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.Statement20;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;
import iso.std.iso._20022.tech.xsd.semt_003_001.TotalValueInPageAndStatement2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecuritiesBalanceAccountingReportV04Factory implements IXmlObjetoFactory<SecuritiesBalanceAccountingReportV04>
{
   /**
    * Fully qualified name of the report class, which getNome returns as this factory's identifier.
    */
   private static final String SECURITIESBALANCEACCOUNTINGREPORTV04 = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04";
   private static final String ACCTBASECCYTTLAMTS = "acctBaseCcyTtlAmts";
   private static final String ACCTOWNR = "acctOwnr";
   private static final String ACCTSVCR = "acctSvcr";
   private static final String ALTRNRPTGCCYTTLAMTS = "altrnRptgCcyTtlAmts";
   private static final String BALFORACCT = "balForAcct";
   private static final String INTRMYINF = "intrmyInf";
   private static final String PGNTN = "pgntn";
   private static final String SFKPGACCT = "sfkpgAcct";
   private static final String STMTGNLDTLS = "stmtGnlDtls";
   private static final String SUBACCTDTLS = "subAcctDtls";

   /**
    * acctBaseCcyTtlAmts and altrnRptgCcyTtlAmts both map to TotalValueInPageAndStatement2, so only
    * the key, not the value's class, decides which field a value lands in.
    */
   private static final String ACCTBASECCYTTLAMTS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.TotalValueInPageAndStatement2";
   private static final String ACCTOWNR_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification36Choice";
   private static final String ACCTSVCR_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.PartyIdentification49Choice";
   private static final String ALTRNRPTGCCYTTLAMTS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.TotalValueInPageAndStatement2";
   private static final String BALFORACCT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13";
   private static final String INTRMYINF_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Intermediary21";
   private static final String PGNTN_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Pagination";
   private static final String SFKPGACCT_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesAccount11";
   private static final String STMTGNLDTLS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.Statement20";
   private static final String SUBACCTDTLS_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16";

   /**
    * The logger is named after the report class, not the factory, and every callback entry is
    * written through it.
    */
   private static final Logger log = LoggerFactory.getLogger(SecuritiesBalanceAccountingReportV04.class);

   private ICallbackLog callbackLog;

   private IMapCache mapCache;

   /**
    * The key list is held weakly, so it can be collected under memory pressure and getCampos then
    * rebuilds it.
    */
   private Reference<String[]> campos;

   public SecuritiesBalanceAccountingReportV04Factory()
   {
      // Because the reference starts out pointing at null, the first getCampos call builds the
      // ten-key array.
      this.campos = new WeakReference<String[]>(null);
   }

   @Override
   public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
   {
      // A parent that is not a report, null included, is never modified; only an error naming the
      // parent is logged.
      if (objetoPai instanceof SecuritiesBalanceAccountingReportV04)
      {
         SecuritiesBalanceAccountingReportV04 objetoPaiAux = (SecuritiesBalanceAccountingReportV04) objetoPai;

         // The cases use the same literals as the key constants; a null campo throws
         // NullPointerException here without any log entry.
         switch (campo)
         {
            case "acctBaseCcyTtlAmts":
            {
               // A null valor fails every instanceof check, so it is logged as a wrong-type error
               // instead of clearing a field.
               if (valor instanceof TotalValueInPageAndStatement2)
               {
                  TotalValueInPageAndStatement2 valorAux = (TotalValueInPageAndStatement2) valor;
                  // Single-valued fields use plain setters, so a second call for the same key
                  // replaces the earlier value.
                  objetoPaiAux.setAcctBaseCcyTtlAmts(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "TotalValueInPageAndStatement2");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "acctOwnr":
            {
               if (valor instanceof PartyIdentification36Choice)
               {
                  PartyIdentification36Choice valorAux = (PartyIdentification36Choice) valor;
                  objetoPaiAux.setAcctOwnr(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "PartyIdentification36Choice");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "acctSvcr":
            {
               if (valor instanceof PartyIdentification49Choice)
               {
                  PartyIdentification49Choice valorAux = (PartyIdentification49Choice) valor;
                  objetoPaiAux.setAcctSvcr(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "PartyIdentification49Choice");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "altrnRptgCcyTtlAmts":
            {
               if (valor instanceof TotalValueInPageAndStatement2)
               {
                  TotalValueInPageAndStatement2 valorAux = (TotalValueInPageAndStatement2) valor;
                  objetoPaiAux.setAltrnRptgCcyTtlAmts(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "TotalValueInPageAndStatement2");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "balForAcct":
            {
               if (valor instanceof AggregateBalanceInformation13)
               {
                  AggregateBalanceInformation13 valorAux = (AggregateBalanceInformation13) valor;
                  // balForAcct is a list. The value is checked against the getter's list with
                  // contains, which compares by equals, and is added only when absent. For
                  // example, two calls with equal balances leave one entry, yet both calls are
                  // logged OK.
                  if (!objetoPaiAux.getBalForAcct().contains(valorAux))
                  {
                     objetoPaiAux.getBalForAcct().add(valorAux);
                  }
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "AggregateBalanceInformation13");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "intrmyInf":
            {
               if (valor instanceof Intermediary21)
               {
                  Intermediary21 valorAux = (Intermediary21) valor;
                  // intrmyInf follows the same skip-if-present rule, so the list keeps each
                  // distinct intermediary in the order it first arrived.
                  if (!objetoPaiAux.getIntrmyInf().contains(valorAux))
                  {
                     objetoPaiAux.getIntrmyInf().add(valorAux);
                  }
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "Intermediary21");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "pgntn":
            {
               if (valor instanceof Pagination)
               {
                  Pagination valorAux = (Pagination) valor;
                  objetoPaiAux.setPgntn(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "Pagination");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "sfkpgAcct":
            {
               if (valor instanceof SecuritiesAccount11)
               {
                  SecuritiesAccount11 valorAux = (SecuritiesAccount11) valor;
                  objetoPaiAux.setSfkpgAcct(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "SecuritiesAccount11");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "stmtGnlDtls":
            {
               if (valor instanceof Statement20)
               {
                  Statement20 valorAux = (Statement20) valor;
                  objetoPaiAux.setStmtGnlDtls(valorAux);
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "Statement20");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            case "subAcctDtls":
            {
               if (valor instanceof SubAccountIdentification16)
               {
                  SubAccountIdentification16 valorAux = (SubAccountIdentification16) valor;
                  // subAcctDtls follows the same skip-if-present rule; a duplicate still produces
                  // an OK log entry even though nothing is added.
                  if (!objetoPaiAux.getSubAcctDtls().contains(valorAux))
                  {
                     objetoPaiAux.getSubAcctDtls().add(valorAux);
                  }
                  this.callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
               }
               else
               {
                  String msg = geraLogValorCampoOutroTipo(valor, "SubAccountIdentification16");
                  this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
               }
               break;
            }
            default:
               // Any key outside the ten listed by getCampos is logged as unmapped and the parent
               // is left unchanged.
               String msg = geraLogCampoNaoMapeado(campo);
               this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
         }
      }
      else
      {
         // The error names the expected class so the log shows what kind of parent this key
         // belongs to.
         String msg = geraLogCampoDeOutroTipo(objetoPai, "SecuritiesBalanceAccountingReportV04");
         this.callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
      }
   }

   @Override
   public String getNome()
   {
      return SECURITIESBALANCEACCOUNTINGREPORTV04;
   }

   @Override
   public SecuritiesBalanceAccountingReportV04 getInstance(Integer linha, String aba, Object objetoPai, String campo,
         Object valor)
   {
      // A new empty report is made on each call, and the caller receives whatever the map cache
      // returns for these row, sheet, parent, field and value arguments.
      SecuritiesBalanceAccountingReportV04 newInstance = new SecuritiesBalanceAccountingReportV04();
      return (SecuritiesBalanceAccountingReportV04) this.mapCache.getInstance(linha, aba, objetoPai, campo, valor,
            newInstance);
   }

   @Override
   public String[] getCampos()
   {
      // While the array stays reachable, every caller shares one instance, so changing its
      // elements would change later results; once it is collected, a fresh array is built and
      // cached weakly again.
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
      // The keys are in alphabetical order, the same order as the cases in setAtributo and
      // getClasseCampo.
      return new String[]
      {
            ACCTBASECCYTTLAMTS,
            ACCTOWNR,
            ACCTSVCR,
            ALTRNRPTGCCYTTLAMTS,
            BALFORACCT,
            INTRMYINF,
            PGNTN,
            SFKPGACCT,
            STMTGNLDTLS,
            SUBACCTDTLS
      };
   }

   @Override
   public String getClasseCampo(String campo)
   {
      // Returns the class name a value must have for the key, or null for an unknown key; a null
      // campo throws NullPointerException.
      switch (campo)
      {
         case "acctBaseCcyTtlAmts":
            return ACCTBASECCYTTLAMTS_CLASSE;
         case "acctOwnr":
            return ACCTOWNR_CLASSE;
         case "acctSvcr":
            return ACCTSVCR_CLASSE;
         case "altrnRptgCcyTtlAmts":
            return ALTRNRPTGCCYTTLAMTS_CLASSE;
         case "balForAcct":
            return BALFORACCT_CLASSE;
         case "intrmyInf":
            return INTRMYINF_CLASSE;
         case "pgntn":
            return PGNTN_CLASSE;
         case "sfkpgAcct":
            return SFKPGACCT_CLASSE;
         case "stmtGnlDtls":
            return STMTGNLDTLS_CLASSE;
         case "subAcctDtls":
            return SUBACCTDTLS_CLASSE;

         default:
            break;
      }
      return null;
   }

   @Override
   public int indexOf(Object objetoPai, String campo, Object valor)
   {
      // Every path that does not reach a list lookup keeps this default of -1.
      int result = -1;

      if (objetoPai instanceof SecuritiesBalanceAccountingReportV04)
      {
         SecuritiesBalanceAccountingReportV04 objetoPaiAux = (SecuritiesBalanceAccountingReportV04) objetoPai;

         switch (campo)
         {
            case "balForAcct":
               if (valor instanceof AggregateBalanceInformation13)
               {
                  AggregateBalanceInformation13 valorAux = (AggregateBalanceInformation13) valor;
                  result = objetoPaiAux.getBalForAcct().indexOf(valorAux);
               }
               break;
            case "intrmyInf":
               if (valor instanceof Intermediary21)
               {
                  Intermediary21 valorAux = (Intermediary21) valor;
                  result = objetoPaiAux.getIntrmyInf().indexOf(valorAux);
               }
               break;
            case "subAcctDtls":
               if (valor instanceof SubAccountIdentification16)
               {
                  SubAccountIdentification16 valorAux = (SubAccountIdentification16) valor;
                  result = objetoPaiAux.getSubAcctDtls().indexOf(valorAux);
               }
               break;
            default:
               break;
         }
      }
      return result;
   }

   @Override
   public boolean isDentroArray(String campo)
   {
      boolean result = false;

      // Returns true for exactly the keys that setAtributo appends to rather than sets
      // (balForAcct, intrmyInf and subAcctDtls), which are also the only keys indexOf searches.
      switch (campo)
      {
         case "balForAcct":
            result = true;
            break;
         case "intrmyInf":
            result = true;
            break;
         case "subAcctDtls":
            result = true;
            break;
         default:
            break;
      }
      return result;
   }

   @Override
   public ICallbackLog getLog()
   {
      return this.callbackLog;
   }

   @Override
   public void setLog(ICallbackLog callbackLog)
   {
      // setLog is needed before setAtributo, since every branch there calls logOK or logErro on
      // this reference.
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
      return "SecuritiesBalanceAccountingReportV04Factory";
   }

}
