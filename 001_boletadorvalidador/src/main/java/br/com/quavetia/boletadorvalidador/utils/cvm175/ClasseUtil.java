/*
 * Reads one account's semt.003 aggregate balance into a ClasseVO or SubClasseVO and combines a
 * class with its subclasses into a ResultadoVO. The extractor fills in total assets from the
 * signed holding value and the pending issue and redemption amounts (codes PEND/PENR). It also
 * reads payables and receivables (proprietary ids PAYA/RECE), the unit quantity and the NAVL
 * price. calculaPLFundoMulticlasses builds one row for the class, one per subclass and a totals
 * row. It also computes two figures: resultado1 from assets and summed pending and account
 * amounts, and resultado2 as the sum of each subclass's quantity-times-price product.
 */
package br.com.quavetia.boletadorvalidador.utils.cvm175;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClasseUtil {
	
	private static final Logger log = LoggerFactory.getLogger(ClasseUtil.class);
	
	/**
	 * id is read only for the debug message written when the unit quantity is missing, and then
	 * needs at least two elements, printed as id[1] then id[0].
	 */
	public static ClasseVO createClasse(AggregateBalanceInformation13 balForAcct, String[] id){
		BigDecimal ativos = getValorAtivos(balForAcct);
		BigDecimal cotasEmitir = getCotasAEmitir(balForAcct);
		BigDecimal cotasResgatar = getCotasAResgatar(balForAcct);
		BigDecimal contasPagar = getContasPagar(balForAcct);
		BigDecimal contasReceber = getContasReceber(balForAcct);
		BigDecimal quantidadeCotas = getQuantidadeCotas(balForAcct, id);
		BigDecimal valorCota = getValorCotas(balForAcct, id);
		ClasseVO classe = new ClasseVO()
		.totalAtivos(ativos)
		.cotasEmitir(cotasEmitir)
		.cotasResgatar(cotasResgatar)
		.contasPagar(contasPagar)
		.contasReceber(contasReceber)
		.quantidadeCotas(quantidadeCotas)
		.valorCota(valorCota);
		return classe;
	}
	
	
	/**
	 * Same extraction as createClasse, into a SubClasseVO.
	 */
	public static SubClasseVO createClasseSub(AggregateBalanceInformation13 balForAcct, String[] id){
		BigDecimal ativos = getValorAtivos(balForAcct);
		BigDecimal cotasEmitir = getCotasAEmitir(balForAcct);
		BigDecimal cotasResgatar = getCotasAResgatar(balForAcct);
		BigDecimal contasAPagar = getContasPagar(balForAcct);
		BigDecimal contasAReceber = getContasReceber(balForAcct);
		BigDecimal quantidadeCotas = getQuantidadeCotas(balForAcct, id);
		BigDecimal valorCota = getValorCotas(balForAcct, id);
		SubClasseVO subClasseVO = new SubClasseVO()
		.totalAtivos(ativos)
		.cotasEmitir(cotasEmitir)
		.cotasResgatar(cotasResgatar)
		.contasPagar(contasAPagar)
		.contasReceber(contasAReceber)
		.quantidadeCotas(quantidadeCotas)
		.valorCota(valorCota);
		return subClasseVO;
	}

	public static ResultadoVO calculaPLFundoMulticlasses(ClasseVO classeVO, List<SubClasseVO> subclasses){
		List<LinhaResultadoVO> linhas = new ArrayList<>();
		List<BigDecimal> multiplicacoes = new ArrayList<>();
		
		// Missing class amounts count as zero in the sums and in resultado1.
		BigDecimal totalAtivosAux = classeVO.getTotalAtivos() != null ? classeVO.getTotalAtivos() : BigDecimal.ZERO;
		BigDecimal contasPagarClasse = classeVO.getContasPagar() != null ? classeVO.getContasPagar() : BigDecimal.ZERO;
		BigDecimal contasReceberClasse  = classeVO.getContasReceber() != null ? classeVO.getContasReceber() : BigDecimal.ZERO;
		
		int indice = 1;
		// The class row keeps the VO's raw payables and receivables, which may be null, while the
		// sums use the zero defaults above.
		LinhaResultadoVO linhaClasse = new LinhaResultadoVO()
		.indice(indice++)
		.classeEnum(ClasseEnum.CLASSE)
		.totalAtivos(totalAtivosAux)				
		.quantidadeCotas(classeVO.getQuantidadeCotas())
		.valorCota(classeVO.getValorCota())
		.mulQtdValorCota(classeVO.getMulQtdValorCotas())
		.patrimonio(classeVO.getPatrimonio())
		.pl(classeVO.getPlClasse1())
		.contasPagar(classeVO.getContasPagar())
		.contasReceber(classeVO.getContasReceber());
		linhas.add(linhaClasse);
		
		BigDecimal somatorioCotasEmitir;
		BigDecimal somatorioCotasResgatar;
		BigDecimal somatorioContasPagar;
		BigDecimal somatorioContasReceber;
		// With no subclasses, pending issue and redemption sum to zero, and payables and
		// receivables are just the class's own amounts.
		if(subclasses != null && !subclasses.isEmpty()){
			for (SubClasseVO subClasse : subclasses) {
				LinhaResultadoVO linhaSubclasse = new LinhaResultadoVO()
				.indice(indice++)
				.classeEnum(ClasseEnum.SUBCLASSE)
				.quantidadeCotas(subClasse.getQuantidadeCotas())
				.valorCota(subClasse.getValorCota())
				.patrimonio(subClasse.getPatrimonioSubclasse())
				.mulQtdValorCota(subClasse.getMulQtdValorCotas())
				.cotasEmitir(subClasse.getCotasEmitir())
				.cotasResgatar(subClasse.getCotasResgatar())
				.contasPagar(subClasse.getContasPagar())
				.contasReceber(subClasse.getContasReceber());
				linhas.add(linhaSubclasse);
				multiplicacoes.add(subClasse.getMulQtdValorCotas());
			}
			// Null subclass values are skipped. Only payables and receivables add the class's own
			// amount; the class's pending issue and redemption are not part of these sums.
			somatorioCotasEmitir = subclasses.stream().map(a -> a.getCotasEmitir()).filter(a -> a != null).reduce((a,b) -> a.add(b)).orElse(BigDecimal.ZERO);
			somatorioCotasResgatar = subclasses.stream().map(a -> a.getCotasResgatar()).filter(a -> a != null).reduce((a,b) -> a.add(b)).orElse(BigDecimal.ZERO);
			somatorioContasPagar = subclasses.stream().map(a -> a.getContasPagar()).filter(a -> a != null).reduce((a,b) -> a.add(b)).orElse(BigDecimal.ZERO).add(contasPagarClasse);
			somatorioContasReceber = subclasses.stream().map(a -> a.getContasReceber()).filter(a -> a != null).reduce((a,b) -> a.add(b)).orElse(BigDecimal.ZERO).add(contasReceberClasse);
		}else{
			somatorioCotasEmitir = BigDecimal.ZERO;
			somatorioCotasResgatar = BigDecimal.ZERO;
			somatorioContasPagar = contasPagarClasse;
			somatorioContasReceber = contasReceberClasse;
		}
		
		// resultado2 is the sum of the subclass products, or zero when there are none.
		BigDecimal plFundo2 = multiplicacoes.stream().reduce((a,b) -> a.add(b)).orElse(BigDecimal.ZERO);
		
		// The totals row has no indice or classeEnum, which sets it apart from the class and
		// subclass rows.
		LinhaResultadoVO linhaTotal = new LinhaResultadoVO()
				.patrimonio(plFundo2)
				.cotasEmitir(somatorioCotasEmitir)
				.cotasResgatar(somatorioCotasResgatar)
				.contasPagar(somatorioContasPagar)
				.contasReceber(somatorioContasReceber);
		linhas.add(linhaTotal);
		
		// For example, assets 1000, to issue 50, to redeem 30, payables 20 and receivables 10 give
		// 1000 − 50 − 30 − 20 + 10 = 910.
		BigDecimal plFundo1 = totalAtivosAux.subtract(somatorioCotasEmitir).subtract(somatorioCotasResgatar).subtract(somatorioContasPagar).add(somatorioContasReceber);
		
		ResultadoVO resultado = new ResultadoVO()
		.totalAtivos(totalAtivosAux)
		.somatorioCotasEmitir(somatorioCotasEmitir)
		.somatorioCotasResgatar(somatorioCotasResgatar)
		.somatorioContasPagar(somatorioContasPagar)
		.somatorioContasReceber(somatorioContasReceber)
		.resultado1(plFundo1)
		.resultado2(plFundo2)
		.linhas(linhas);
		return resultado;
	}
	
	private static BigDecimal getValorAtivos(AggregateBalanceInformation13 balForAcct) {
		BigDecimal valorAtivos;
		// A false sign flag means a negative holding, so amount 1000 becomes −1000. No link in
		// this chain is null-checked, so all must be present.
		if (!balForAcct.getAcctBaseCcyAmts().getHldgVal().isSgn()){
			valorAtivos = balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue().negate();
		}else{
			valorAtivos = balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue();
		}
		return valorAtivos;
	}

	private static BigDecimal getContasReceber(AggregateBalanceInformation13 balForAcct) {
		return getContasAux(balForAcct, "RECE");
	}

	private static BigDecimal getContasPagar(AggregateBalanceInformation13 balForAcct) {
		return getContasAux(balForAcct, "PAYA");
	}
	
	/**
	 * Returns the face amount of the first entry whose proprietary id equals codigo and that has a
	 * face amount. A match without one is passed over, and the result is null when nothing
	 * qualifies.
	 */
	private static BigDecimal getContasAux(AggregateBalanceInformation13 balForAcct, String codigo) {
		List<SubBalanceInformation6> balBrkdwnLst = balForAcct.getBalBrkdwn();
		for (SubBalanceInformation6 listaPatrimonioFundo : balBrkdwnLst) {
			try{
				if (listaPatrimonioFundo.getSubBalTp() != null && listaPatrimonioFundo.getSubBalTp().getPrtry() != null){
					String codigoTipo = listaPatrimonioFundo.getSubBalTp().getPrtry().getId();
					if (codigo.equals(codigoTipo)){
						if (listaPatrimonioFundo.getQty() != null && listaPatrimonioFundo.getQty().getQty() != null && listaPatrimonioFundo.getQty().getQty().getFaceAmt() != null){
							return listaPatrimonioFundo.getQty().getQty().getFaceAmt();
						}
					}
				}
			}catch(Exception e){
				// A failure on one entry is logged, and the scan continues with the next entry.
				log.error("Falha ao calcular PL: {}", e);
			}
			
		}
		return null;
	}

	private static BigDecimal getCotasAEmitir(AggregateBalanceInformation13 balForAcct) {
		return getCotasAAux(balForAcct, "PEND");
	}
	
	private static BigDecimal getCotasAResgatar(AggregateBalanceInformation13 balForAcct) {
		return getCotasAAux(balForAcct, "PENR");
	}
	
	/**
	 * Compares the code's toString() with codigo and returns at the first match that has a
	 * quantity, even if its face amount is null; null when nothing matches.
	 */
	private static BigDecimal getCotasAAux(AggregateBalanceInformation13 balForAcct, String codigo) {
		List<SubBalanceInformation6> balBrkdwnLst = balForAcct.getBalBrkdwn();
		for (SubBalanceInformation6 listaPatrimonioFundo2 : balBrkdwnLst) {
			if (listaPatrimonioFundo2.getSubBalTp() != null && listaPatrimonioFundo2.getSubBalTp().getCd() != null){
				String codigoTipo = listaPatrimonioFundo2.getSubBalTp().getCd().toString();
				if (codigo.equals(codigoTipo)){
					if (listaPatrimonioFundo2.getQty() != null && listaPatrimonioFundo2.getQty().getQty() != null){
						return listaPatrimonioFundo2.getQty().getQty().getFaceAmt();
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Falls back to zero after a debug log when any level of the aggregate quantity, down to the
	 * unit, is missing.
	 */
	private static BigDecimal getQuantidadeCotas(AggregateBalanceInformation13 balForAcct, String[] id){
		if (balForAcct != null && balForAcct.getAggtBal() != null && balForAcct.getAggtBal().getQty() != null && balForAcct.getAggtBal().getQty().getQty() != null
				&& balForAcct.getAggtBal().getQty().getQty().getQty() != null && balForAcct.getAggtBal().getQty().getQty().getQty().getUnit() != null){
			return balForAcct.getAggtBal().getQty().getQty().getQty().getUnit();
		}else{
			String errMsg = String.format("Não foi informada a Quantidade de Cotas para"
					+ "ativo de código %s = %s", 
					id[1],
					id[0]); 
			log.debug(errMsg);
		}
		return BigDecimal.ZERO;
	}
	
	/**
	 * Takes the amount of the first price entry typed NAVL and returns zero when there is none.
	 * Every entry must have a type.
	 */
	private static BigDecimal getValorCotas(AggregateBalanceInformation13 balForAcct, String[] id){
		List<PriceInformation5> pricDtlsLst = balForAcct.getPricDtls();
		
		for (PriceInformation5 pricDtls : pricDtlsLst) {
			TypeOfPrice11Code code = pricDtls.getTp().getCd();
			if(TypeOfPrice11Code.NAVL.equals(code)){
				BigDecimal valorCotas = pricDtls.getVal().getAmt().getValue();
				return valorCotas;
			}
		}
		return BigDecimal.ZERO;
	}
}
