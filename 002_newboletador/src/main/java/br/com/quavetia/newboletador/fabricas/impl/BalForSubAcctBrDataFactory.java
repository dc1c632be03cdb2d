/*
 * Turns field names and values read from a spreadsheet row into setter calls on a
 * BalForSubAcctBrData object. setAtributo checks the target object's type, picks the field by
 * name, checks the value's type, then calls the matching setter. Every outcome, success or
 * failure, is reported through callbackLog with the row number and sheet name. getCampos and
 * getClasseCampo use the same name constants to list the settable fields and the class each field
 * expects. getInstance hands a fresh object to mapCache, which decides what the caller gets back.
 * The two collaborators are injected through setLog and setMapCache, and both must be set before
 * use.
 */
package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.anbima.balanceforsubaccountbrazil.BrkType;
import br.com.anbima.balanceforsubaccountbrazil.ExpnType;
import br.com.anbima.balanceforsubaccountbrazil.PositionType;
import br.com.anbima.balanceforsubaccountbrazil.ReceInvstmtFndType;
import br.com.anbima.balanceforsubaccountbrazil.ShHldgType;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalForSubAcctBrDataFactory implements IXmlObjetoFactory<BalForSubAcctBrData>
{

	// Inicio Constantes
	private static final String BALFORSUBACCTBRDATA = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData";

	/**
	 * Field names accepted by setAtributo and getClasseCampo and listed by getCampos; they must
	 * stay compile-time constants because the switch statements use them as case labels.
	 */
	private static final String SHORTPOS = "shortPos";
	private static final String BRK = "brk";
	private static final String CCYFWDOPTN = "ccyFwdOptn";
	private static final String CCYOPTN = "ccyOptn";
	private static final String CORP = "corp";
	private static final String DEBE = "debe";
	private static final String EXPN = "expn";
	private static final String GUAR = "guar";
	private static final String HEDGTP = "hedgTp";
	private static final String LONGPOS = "longPos";
	private static final String PENSPLANPART = "pensPlanPart";
	private static final String REALSTATEPRTFL = "realStatePrtfl";
	private static final String RECEINVSTMTFND = "receInvstmtFnd";
	private static final String RISKLV = "riskLv";
	private static final String SHHLDG = "shHldg";
	private static final String STRTDT = "strtDt";
	private static final String SWAP = "swap";
	private static final String UNDRLYGSCTIESMTRTYDT = "undrlygSctiesMtrtyDt";

	/**
	 * Fully qualified class names returned by getClasseCampo, one per field name; shortPos and
	 * longPos share PositionType, and strtDt and undrlygSctiesMtrtyDt share XMLGregorianCalendar.
	 */
	private static final String SHORTPOS_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.PositionType";
	private static final String BRK_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BrkType";
	private static final String CCYFWDOPTN_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyFwdOptn";
	private static final String CCYOPTN_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.CcyOptn";
	private static final String CORP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Corp";
	private static final String DEBE_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Debe";
	private static final String EXPN_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.ExpnType";
	private static final String GUAR_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Guar";
	private static final String HEDGTP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.HedgTp";
	private static final String LONGPOS_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.PositionType";
	private static final String PENSPLANPART_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.PensPlanPart";
	private static final String REALSTATEPRTFL_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RealStatePrtfl";
	private static final String RECEINVSTMTFND_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.ReceInvstmtFndType";
	private static final String RISKLV_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.RiskLv";
	private static final String SHHLDG_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.ShHldgType";
	private static final String STRTDT_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";
	private static final String SWAP_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData.Swap";
	private static final String UNDRLYGSCTIESMTRTYDT_CLASSE = "javax.xml.datatype.XMLGregorianCalendar";
	// FIM Constantes

	// Inicio Atributos
	private static final Logger log = LoggerFactory.getLogger(BalForSubAcctBrData.class);

	/**
	 * Injected by setLog; every branch of setAtributo calls it, so a NullPointerException follows
	 * if setAtributo runs before setLog.
	 */
	private ICallbackLog callbackLog;

	/**
	 * Injected by setMapCache and used only by getInstance, which fails with a
	 * NullPointerException if it is still unset.
	 */
	private IMapCache mapCache;

	/**
	 * Starts with no referent, so the first getCampos call builds the array; the weak reference
	 * lets the array be collected and rebuilt later.
	 */
	private Reference<String[]> campos = new WeakReference<String[]>(null);
	// FIM Atributos

	@Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{

		// A null objetoPai fails this instanceof test, so it is logged as a wrong-type parent
		// rather than throwing.
		if (objetoPai instanceof BalForSubAcctBrData)
		{

			BalForSubAcctBrData objetoPaiAux = (BalForSubAcctBrData) objetoPai;

			// Switching on a null campo throws a NullPointerException before anything is logged,
			// so callers must pass a non-null name.
			switch (campo)
			{
				case SHORTPOS:
				{
					// A null valor also fails instanceof and is logged as an error, so a null can
					// never clear a field that is already set.
					if (valor instanceof PositionType)
					{
						PositionType valorAux = (PositionType) valor;
						// The setter runs before logOK, so the logged parent already holds the new
						// value.
						objetoPaiAux.setShortPos(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						// The expected type name is used only in the error message; a wrong-type
						// value leaves the parent unchanged.
						String msg = geraLogValorCampoOutroTipo(valor, "PositionType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case BRK:
				{
					if (valor instanceof BrkType)
					{
						BrkType valorAux = (BrkType) valor;
						objetoPaiAux.setBrk(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BrkType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case CCYFWDOPTN:
				{
					// Nested types of BalForSubAcctBrData are checked directly, so only an
					// instance of that exact nested class, or a subclass, is accepted.
					if (valor instanceof BalForSubAcctBrData.CcyFwdOptn)
					{
						BalForSubAcctBrData.CcyFwdOptn valorAux = (BalForSubAcctBrData.CcyFwdOptn) valor;
						objetoPaiAux.setCcyFwdOptn(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.CcyFwdOptn");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case CCYOPTN:
				{
					if (valor instanceof BalForSubAcctBrData.CcyOptn)
					{
						BalForSubAcctBrData.CcyOptn valorAux = (BalForSubAcctBrData.CcyOptn) valor;
						objetoPaiAux.setCcyOptn(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.CcyOptn");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case CORP:
				{
					if (valor instanceof BalForSubAcctBrData.Corp)
					{
						BalForSubAcctBrData.Corp valorAux = (BalForSubAcctBrData.Corp) valor;
						objetoPaiAux.setCorp(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.Corp");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case DEBE:
				{
					if (valor instanceof BalForSubAcctBrData.Debe)
					{
						BalForSubAcctBrData.Debe valorAux = (BalForSubAcctBrData.Debe) valor;
						objetoPaiAux.setDebe(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.Debe");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case EXPN:
				{
					if (valor instanceof ExpnType)
					{
						ExpnType valorAux = (ExpnType) valor;
						objetoPaiAux.setExpn(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "ExpnType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case GUAR:
				{
					if (valor instanceof BalForSubAcctBrData.Guar)
					{
						BalForSubAcctBrData.Guar valorAux = (BalForSubAcctBrData.Guar) valor;
						objetoPaiAux.setGuar(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.Guar");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case HEDGTP:
				{
					if (valor instanceof BalForSubAcctBrData.HedgTp)
					{
						BalForSubAcctBrData.HedgTp valorAux = (BalForSubAcctBrData.HedgTp) valor;
						objetoPaiAux.setHedgTp(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.HedgTp");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				// Takes the same PositionType as shortPos, so the field name alone decides which
				// of the two setters receives the value.
				case LONGPOS:
				{
					if (valor instanceof PositionType)
					{
						PositionType valorAux = (PositionType) valor;
						objetoPaiAux.setLongPos(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "PositionType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case PENSPLANPART:
				{
					if (valor instanceof BalForSubAcctBrData.PensPlanPart)
					{
						BalForSubAcctBrData.PensPlanPart valorAux = (BalForSubAcctBrData.PensPlanPart) valor;
						objetoPaiAux.setPensPlanPart(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.PensPlanPart");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case REALSTATEPRTFL:
				{
					if (valor instanceof BalForSubAcctBrData.RealStatePrtfl)
					{
						BalForSubAcctBrData.RealStatePrtfl valorAux = (BalForSubAcctBrData.RealStatePrtfl) valor;
						objetoPaiAux.setRealStatePrtfl(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RealStatePrtfl");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case RECEINVSTMTFND:
				{
					if (valor instanceof ReceInvstmtFndType)
					{
						ReceInvstmtFndType valorAux = (ReceInvstmtFndType) valor;
						objetoPaiAux.setReceInvstmtFnd(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "ReceInvstmtFndType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case RISKLV:
				{
					if (valor instanceof BalForSubAcctBrData.RiskLv)
					{
						BalForSubAcctBrData.RiskLv valorAux = (BalForSubAcctBrData.RiskLv) valor;
						objetoPaiAux.setRiskLv(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.RiskLv");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case SHHLDG:
				{
					if (valor instanceof ShHldgType)
					{
						ShHldgType valorAux = (ShHldgType) valor;
						objetoPaiAux.setShHldg(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "ShHldgType");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case STRTDT:
				{
					// Dates must already be XMLGregorianCalendar objects; a date string or
					// java.util.Date goes to the error branch, because nothing here converts it.
					if (valor instanceof XMLGregorianCalendar)
					{
						XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
						objetoPaiAux.setStrtDt(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case SWAP:
				{
					if (valor instanceof BalForSubAcctBrData.Swap)
					{
						BalForSubAcctBrData.Swap valorAux = (BalForSubAcctBrData.Swap) valor;
						objetoPaiAux.setSwap(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData.Swap");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				case UNDRLYGSCTIESMTRTYDT:
				{
					if (valor instanceof XMLGregorianCalendar)
					{
						XMLGregorianCalendar valorAux = (XMLGregorianCalendar) valor;
						objetoPaiAux.setUndrlygSctiesMtrtyDt(valorAux);
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					else
					{
						String msg = geraLogValorCampoOutroTipo(valor, "XMLGregorianCalendar");
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
					}
					break;
				}
				// An unrecognised field name is reported through logErro and the parent is left
				// unchanged; the BoletadorException is passed to the callback, not thrown here.
				default:
				{
					String msg = geraLogCampoNaoMapeado(campo);
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));

				}
			}
		}
		else
		{
			// Reached when objetoPai is not a BalForSubAcctBrData, including when it is null; the
			// field name is not checked in that case.
			String msg = geraLogCampoDeOutroTipo(objetoPai, "BalForSubAcctBrData");
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));
		}
	}

	@Override
	public String getNome()
	{
		// Returns the fully qualified class name of the object this factory builds, the same text
		// as the BALFORSUBACCTBRDATA constant.
		return BALFORSUBACCTBRDATA;
	}

	@Override
	public BalForSubAcctBrData getInstance(Integer linha, String aba, Object objetoPai, String campo, Object valor)
	{
		// A new object is built on every call, even when mapCache returns a different one instead.
		BalForSubAcctBrData newInstance = new BalForSubAcctBrData();
		// The cache's result is cast back; if it were not a BalForSubAcctBrData the cast would
		// throw ClassCastException.
		return (BalForSubAcctBrData) mapCache.getInstance(linha, aba, objetoPai, campo, valor, newInstance);
	}

	@Override
	public String[] getCampos()
	{
		// Reads the cached array, which is null both on the first call and after the collector has
		// cleared the weak reference.
		String[] resultado = campos.get();
		if (resultado == null)
		{
			resultado = getCamposAux();
			// Replaces the reference instead of setting it, because a WeakReference cannot be
			// pointed at a new referent.
			campos = new WeakReference<String[]>(resultado);
		}

		// While the array stays cached, every caller gets the same instance, so a change made to
		// it by one caller is seen by the others.
		return resultado;
	}

	private String[] getCamposAux()
	{
		// Lists the same eighteen names that setAtributo handles, in this order; a field added to
		// the switch must also be added here and in getClasseCampo.
		return new String[] { SHORTPOS, BRK, CCYFWDOPTN, CCYOPTN, CORP, DEBE, EXPN, GUAR, HEDGTP,
							LONGPOS, PENSPLANPART, REALSTATEPRTFL, RECEINVSTMTFND, RISKLV, SHHLDG, STRTDT, SWAP, UNDRLYGSCTIESMTRTYDT };
	}

	@Override
	public String getClasseCampo(String campo)
	{
		// Like setAtributo, this throws a NullPointerException for a null campo, because a switch
		// on a null String does.
		switch (campo)
		{
			case SHORTPOS:
			{
				return SHORTPOS_CLASSE;
			}
			case BRK:
			{
				return BRK_CLASSE;
			}
			case CCYFWDOPTN:
			{
				return CCYFWDOPTN_CLASSE;
			}
			case CCYOPTN:
			{
				return CCYOPTN_CLASSE;
			}
			case CORP:
			{
				return CORP_CLASSE;
			}
			case DEBE:
			{
				return DEBE_CLASSE;
			}
			case EXPN:
			{
				return EXPN_CLASSE;
			}
			case GUAR:
			{
				return GUAR_CLASSE;
			}
			case HEDGTP:
			{
				return HEDGTP_CLASSE;
			}
			case LONGPOS:
			{
				return LONGPOS_CLASSE;
			}
			case PENSPLANPART:
			{
				return PENSPLANPART_CLASSE;
			}
			case REALSTATEPRTFL:
			{
				return REALSTATEPRTFL_CLASSE;
			}
			case RECEINVSTMTFND:
			{
				return RECEINVSTMTFND_CLASSE;
			}
			case RISKLV:
			{
				return RISKLV_CLASSE;
			}
			case SHHLDG:
			{
				return SHHLDG_CLASSE;
			}
			case STRTDT:
			{
				return STRTDT_CLASSE;
			}
			case SWAP:
			{
				return SWAP_CLASSE;
			}
			case UNDRLYGSCTIESMTRTYDT:
			{
				return UNDRLYGSCTIESMTRTYDT_CLASSE;
			}
			default:
			{
				// Unknown names give null rather than an exception, so callers must check the
				// result before loading the class.
				return null;
			}
		}
	}

	@Override
	public ICallbackLog getLog()
	{
		return this.callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog)
	{
		// Replaces the callback used by every later setAtributo call.
		this.callbackLog = callbackLog;
	}

	@Override
	public IMapCache getMapCache()
	{
		return this.mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache)
	{
		// Replaces the cache used by every later getInstance call.
		this.mapCache = mapCache;
	}

	@Override
	public String toString()
	{
		return "BalForSubAcctBrDataFactory";
	}
}
