/*
 * For an umbrella-fund semt.003 document, computes the sum of quantity times unit price over every
 * BalForAcct entry and compares it with the net asset value from AtivosUtil. If the two differ by
 * more than the tolerance in either direction, it returns one error message. validate builds one
 * Cota per entry through getCotas, which reads the quantity and the price with the two getters,
 * then totals them with getSomatorio. Documents that are not umbrella, and runs that throw, yield
 * an empty list.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.AtivosUtil;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ValidatorType
public class SomatorioCotasUmbrella_108 implements Validator_
{

	/**
	 * An absolute amount in the document's currency units. The bounds are exclusive, so a
	 * difference of exactly 500 still passes.
	 */
	private static final double TOLERANCIA = 500d;
	private static final Logger logger = LoggerFactory.getLogger(SomatorioCotasUmbrella_108.class);
	
	@Override
	public List<String> validate(ParametrosValidador parametros)
	{
		logger.debug("Início do cálculo de somatório de cotas - umbrella");
		
			List<String> errors = Lists.newArrayList();
	
			Document doc = parametros.getDocument();
		
		try
		{		
			// For non-umbrella documents no check runs and the list stays empty.
			if (AtivosUtil.isUmbrella(doc))
			{				
				List<Cota> cotas = getCotas(doc);
				BigDecimal totalCotas = getSomatorio(cotas);
				BigDecimal patrimonioLiquido = AtivosUtil.getPatrimonioLiquido(doc);
				
				// Positive means the series total exceeds the net asset value. For example,
				// 1000400 - 1000000 = 400 passes, but against 998000 the difference is 2400 and an
				// error is reported.
				BigDecimal diferenca = totalCotas.subtract(patrimonioLiquido);
				
				// Converting to double only serves the comparison with the tolerance. The message
				// still prints the exact BigDecimal values.
				double diferencaAux = diferenca.doubleValue();
				if (diferencaAux > TOLERANCIA || diferencaAux < -TOLERANCIA)
				{
					StringBuilder str = new StringBuilder(500);
					str.append("O somatório (quantidade de cotas X valor da cota) das séries não corresponde ao valor mencionado em ");
					str.append("/ BsnsMsg / SctiesBalAcctgRpt / BalForAcct / AcctBaseCcyAmts / TtlHldgsValOfStmt / Amt / Value, patrimônio líquido: ");
					str.append(patrimonioLiquido);
					str.append(" e valor da soma (quantidade de cotas X valor da cota): ");
					str.append(totalCotas);

					errors.add(str.toString());
				}
			}
		}
		catch (Exception e) {
			// The exception itself is not logged. Because the only add comes after every
			// computation, a failure returns an empty list.
			logger.error("Erro ao validar a estrutura do xml.");
		}
		
		return errors;
	} 

	private List<Cota> getCotas(Document doc)
	{
		List<Cota> result = Lists.newArrayList();
		// A null document or a missing BalForAcct list gives an empty list, so the total becomes
		// zero.
		if (doc != null && doc.getSctiesBalAcctgRpt() != null && doc.getSctiesBalAcctgRpt().getBalForAcct() != null)
		{
			List<AggregateBalanceInformation13> balAcctList = doc.getSctiesBalAcctgRpt().getBalForAcct();
			for (AggregateBalanceInformation13 balAcct : balAcctList)
			{
				BigDecimal quantidadeCota = getQuantidadeCota(balAcct);
				BigDecimal valorCota = getValorCota(balAcct);
				
				// A Cota is added for every entry, even when its quantity or price is null.
				// getSomatorio filters those out.
				Cota cota = new Cota();
				cota.setQuantidade(quantidadeCota);
				cota.setValor(valorCota);
				
				result.add(cota);
			}
		}
		return result;
	}
	
	private BigDecimal getQuantidadeCota(AggregateBalanceInformation13 balAcct)
	{
		BigDecimal result;
		if (balAcct != null && 
				balAcct.getAggtBal() != null && 
				balAcct.getAggtBal().getQty() != null && 
				balAcct.getAggtBal().getQty().getQty() != null &&
				balAcct.getAggtBal().getQty().getQty().getQty() != null &&
				balAcct.getAggtBal().getQty().getQty().getQty().getUnit() != null)
		{
			result = balAcct.getAggtBal().getQty().getQty().getQty().getUnit();
		} else {
			// Null rather than zero, so the entry is skipped in the sum instead of counting as
			// zero.
			result = null;
			logger.info("Quantidade de cotas não informado em / BsnsMsg / SctiesBalAcctgRpt / BalForAcct / AggtBal / Qty / Qty / Qty / Unit. ");
		}
		
		return result;
	}
	
	private BigDecimal getValorCota(AggregateBalanceInformation13 balAcct)
	{
		BigDecimal result = null;
		if (balAcct != null && balAcct.getPricDtls() != null)
		{
			
			List<PriceInformation5> pricDtls = balAcct.getPricDtls();
			// Only the first price detail with a non-null amount is used. Later ones are ignored.
			for (PriceInformation5 pricDtl : pricDtls)
			{
				if (pricDtl.getVal() != null && 
						pricDtl.getVal().getAmt() != null && 
						pricDtl.getVal().getAmt().getValue() != null)
				{
					result = pricDtl.getVal().getAmt().getValue();
					break;
				}
			}
		} 
		
		if (result == null) {
			logger.info("Valor de cotas não informado em / BsnsMsg / SctiesBalAcctgRpt / BalForAcct / PricDtls / Val / Amt. ");
		}
		return result;
	}
	
	private BigDecimal getSomatorio(List<Cota> cotas)
	{
		BigDecimal total = BigDecimal.ZERO;
		
		if (cotas != null)
		{
			for (Cota cota : cotas)
			{
				// Entries missing either field add nothing. For example, 100 units at 12.5 add
				// 1250.
				if (cota.getQuantidade() != null && cota.getValor() != null)
				{
					BigDecimal subtotal = cota.getQuantidade().multiply(cota.getValor());
					total = total.add(subtotal);
				}
			}
		}
		
		return total;
	}
	
	/**
	 * Pairs one entry's quantity and price so getSomatorio can multiply them.
	 */
	private static class Cota {
		private BigDecimal valor;
		private BigDecimal quantidade;
		
		public BigDecimal getValor()
		{
			return valor;
		}
		public void setValor(BigDecimal valor)
		{
			this.valor = valor;
		}
		public BigDecimal getQuantidade()
		{
			return quantidade;
		}
		public void setQuantidade(BigDecimal quantidade)
		{
			this.quantidade = quantidade;
		}
		
		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder(300);
			builder.append("Cota [valor=");
			builder.append(valor);
			builder.append(", quantidade=");
			builder.append(quantidade);
			builder.append("]");
			return builder.toString();
		}
	} 
	
	
}
