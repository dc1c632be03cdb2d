/*
 * Checks each balance entry of the semt.003 report that has both a level-1 OthrId of LOAN and a
 * level-2 OthrId of EQUI. For those entries, the level-3 OthrId identifier and the listing market
 * code must form one of two allowed pairs. getAcoesEmprestimos walks SubAcctDtls and BalForSubAcct
 * and records each match's indexes, level-3 Id and market in a value object. validate then sorts
 * each object into valid, wrong pair, or half filled, and builds messages for the last two. One
 * tag stack, built by getPilhaInicial, is shared by all branches: each branch pushes deeper tags
 * for XMLPosicoes.printLog and pops them again. Any exception is logged, and the errors gathered
 * up to that point are returned.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.TagIndice;
import br.com.quavetia.boletadorvalidador.utils.XMLPosicoes;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.OtherIdentification1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubAccountIdentification16;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * <pre>
 * Ações empréstimo – Identificação Tabela Nível 3.
 * Para ativos com <FinInstrmId><OthrId> "TABELA NIVEL 1" = "LOAN" e "TABELA NIVEL 2" = "EQUI",
 * a identificação "TABELA NIVEL 3" e o seu <FinInstrmId><OthrId><Id> devem ser preenchidos juntos.
 * Valores permitidos (Identificação, Tabela, Mercado):
 * (ELET, TABELA NIVEL 3, EXCH) ou (REGS, TABELA NIVEL 3, OTCO)
 * </pre>
 *
 */
@ValidatorType
public class AcoesEmprestimo_Tabela_Nivel_3_112 implements Validator_ {

	private static final Logger logger = LoggerFactory.getLogger(AcoesEmprestimo_Tabela_Nivel_3_112.class);

	/**
	 * Labels compared with OthrId Tp/Prtry to tell the three table levels apart.
	 */
	private static final String TABELA_NIVEL_1 = "TABELA NIVEL 1";

	private static final String TABELA_NIVEL_2 = "TABELA NIVEL 2";

	private static final String TABELA_NIVEL_3 = "TABELA NIVEL 3";

	/**
	 * Ids that levels 1 and 2 must carry for an entry to be checked at all.
	 */
	private static final String LOAN = "LOAN";

	private static final String EQUI = "EQUI";

	/**
	 * Allowed level-3 ids, each valid only with its own market code below: ELET with EXCH, REGS
	 * with OTCO.
	 */
	private static final String ELET = "ELET";

	private static final String REGS = "REGS";

	private static final String EXCH = "EXCH";

	private static final String OTCO = "OTCO";

	@Override
	public List<String> validate(ParametrosValidador parametros) {

		logger.debug("Início da verificação do terceiro nível de ações empréstimos");

		List<String> errors = Lists.newArrayList();

		Document doc = parametros.getDocument();

		try {

			// Retorna as posições das tags dentro do XML
			Map<String, Integer[]> posicoes = parametros.getPosicoesTags();

			// Pilha da estrutura do XML. Será usada para obter a posição das tags.
			Deque<TagIndice> tags = this.getPilhaInicial(parametros);

			// Only entries matching both level 1 and level 2 are returned, so every object here
			// needs the level-3 check.
			List<AcoesEmprestimoVO> acoesEmprestimos = this.getAcoesEmprestimos(doc, tags);
			for (AcoesEmprestimoVO acoesEmprestimo : acoesEmprestimos) {
				// A non-blank level-3 Id together with a recorded level-3 position means the table
				// was filled, so only the pair itself is left to check.
				if (acoesEmprestimo.getId() != null && acoesEmprestimo.getOtherIdPosicao() != null) {

					// Verifica os valores permitidos
					if (ELET.equals(acoesEmprestimo.getId()) && EXCH.equals(acoesEmprestimo.getMercado())) {
						logger.info(
								"Ações emprestimo ELET, TABELA NIVEL 3 e EXCH com preenchimento correto.");
					} else if (REGS.equals(acoesEmprestimo.getId()) && OTCO.equals(acoesEmprestimo.getMercado())) {
						logger.info(
								"Ações emprestimo REGS, TABELA NIVEL 3 e OTCO com preenchimento correto.");
					} else {

						StringBuilder str = new StringBuilder(200);
						str.append("O ativo Ações Empréstimos está com o preenchimento incorreto. ");
						str.append("\n\tValores permitidos (Identificação 1, Identificação 2, Mercado): ");
						str.append("\n\t(ELET, TABELA NIVEL 3, EXCH) ou (REGS, TABELA NIVEL 3, OTCO)");

						// FinInstrmId is pushed with index 0, while the other indexes come from
						// the scan, so the first logged location is the level-3 OthrId element.
						tags.push(new TagIndice("SubAcctDtls", acoesEmprestimo.getSubAcctDtlPosicao()));
						tags.push(new TagIndice("BalForSubAcct", acoesEmprestimo.getBalForSubAcctPosicao()));
						tags.push(new TagIndice("FinInstrmId", 0));
						tags.push(new TagIndice("OthrId", acoesEmprestimo.getOtherIdPosicao()));

						XMLPosicoes.printLog(posicoes, tags, str, logger);
						// Popping back to BalForSubAcct lets the second location branch off the
						// same entry, down to the listing market code.
						tags.pop(); // OthrId
						tags.pop(); // FinInstrmId

						str.append(" E também");
						tags.push(new TagIndice("FinInstrmAttrbts", 0));
						tags.push(new TagIndice("PlcOfListg", 0));
						tags.push(new TagIndice("Tp", 0));
						tags.push(new TagIndice("Cd", 0));

						XMLPosicoes.printLog(posicoes, tags, str, logger);

						tags.pop(); // Cd
						tags.pop(); // Tp
						tags.pop(); // PlcOfListg
						tags.pop(); // FinInstrmAttrbts
						// With these last two pops, the stack is back to its base depth before the
						// next entry.
						tags.pop(); // BalForSubAcct
						tags.pop(); // SubAcctDtls

						errors.add(str.toString());

					}
				} else if (acoesEmprestimo.getId() != null) {
					StringBuilder str = new StringBuilder(200);
					str.append("O ativo Ações Empréstimos possui a identificação preenchida na tag ");
					str.append("/ BalForSubAcct / finInstrmId / OthrId / Id");
					str.append(". Mas não possui preenchimento de tabela na tag ");
					str.append("/ BalForSubAcct / FinInstrmId / OthrId / Tp /Prtry");
					tags.push(new TagIndice("SubAcctDtls", acoesEmprestimo.getSubAcctDtlPosicao()));
					tags.push(new TagIndice("BalForSubAcct", acoesEmprestimo.getBalForSubAcctPosicao()));
					tags.push(new TagIndice("FinInstrmId", 0));
					XMLPosicoes.printLog(posicoes, tags, str, logger);

					tags.pop(); // FinInstrmId
					tags.pop(); // BalForSubAcct
					tags.pop(); // SubAcctDtls

					errors.add(str.toString());

				} else if (acoesEmprestimo.getOtherIdPosicao() != null) {
					StringBuilder str = new StringBuilder(200);
					str.append("O ativo Ações Empréstimos possui a tabela preenchida na tag ");
					str.append("/ BalForSubAcct / FinInstrmId / OthrId / Tp /Prtry");
					str.append(". Mas não possui preenchimento de identificação na tag ");
					str.append("/ BalForSubAcct / finInstrmId / OthrId / Id");
					tags.push(new TagIndice("SubAcctDtls", acoesEmprestimo.getSubAcctDtlPosicao()));
					tags.push(new TagIndice("BalForSubAcct", acoesEmprestimo.getBalForSubAcctPosicao()));
					tags.push(new TagIndice("FinInstrmId", 0));
					tags.push(new TagIndice("OthrId", acoesEmprestimo.getOtherIdPosicao()));

					XMLPosicoes.printLog(posicoes, tags, str, logger);
					tags.pop(); // OthrId
					tags.pop(); // FinInstrmId
					tags.pop(); // BalForSubAcct
					tags.pop(); // SubAcctDtls

					errors.add(str.toString());
				}
			}

		} catch (Exception e) {
			logger.error("Erro ao validar a estrutura do xml.");
		}

		logger.debug("Fim da verificação do terceiro nível de ações empréstimos");

		return errors;
	}

	/**
	 * Retorna os dados a respeito das ações empréstimo no demonstrativo.
	 *
	 * @param doc Documento.
	 * @return Lista de ações empréstimos.
	 */
	private List<AcoesEmprestimoVO> getAcoesEmprestimos(Document doc, Deque<TagIndice> tags) {
		List<AcoesEmprestimoVO> result = new ArrayList<>();
		if (doc != null && doc.getSctiesBalAcctgRpt() != null && doc.getSctiesBalAcctgRpt().getSubAcctDtls() != null) {
			List<SubAccountIdentification16> subAcctDtls = doc.getSctiesBalAcctgRpt().getSubAcctDtls();
			// i, and j and k below, go up for every list element, including null ones that are
			// skipped. Each recorded index therefore stays the element's position in its list.
			int i = 0;
			for (SubAccountIdentification16 subAcctDtl : subAcctDtls) {
				if (subAcctDtl != null && subAcctDtl.getBalForSubAcct() != null) {
					List<AggregateBalanceInformation13> balForSubAccts = subAcctDtl.getBalForSubAcct();
					int j = 0;
					for (AggregateBalanceInformation13 balForSubAcct : balForSubAccts) {
						if (balForSubAcct != null && balForSubAcct.getFinInstrmId() != null
								&& balForSubAcct.getFinInstrmId().getOthrId() != null) {
							List<OtherIdentification1> others = balForSubAcct.getFinInstrmId().getOthrId();
							Integer posicaoTabela1 = null;
							Integer posicaoTabela2 = null;
							Integer posicaoTabela3 = null;
							String identificacao = null;
							int k = 0;
							for (OtherIdentification1 other : others) {
								if (other != null && other.getTp() != null) {
									// Both the label and the Id must match; an OthrId labelled
									// TABELA NIVEL 1 with Id EQUI counts for neither level. When a
									// level repeats, the last match wins.
									if (TABELA_NIVEL_1.equals(other.getTp().getPrtry()) && LOAN.equals(other.getId())) {
										posicaoTabela1 = k;
									} else if (TABELA_NIVEL_2.equals(other.getTp().getPrtry())
											&& EQUI.equals(other.getId())) {
										posicaoTabela2 = k;
									} else if (TABELA_NIVEL_3.equals(other.getTp().getPrtry())) {
										// The position is kept even if the Id is blank, which lets
										// validate report a table that has no identification.
										posicaoTabela3 = k;
										// Ids made of spaces only leave identificacao null, and a
										// kept Id is stored trimmed, so " ELET " compares equal to
										// ELET.
										if (other.getId() != null && other.getId().trim().length() > 0) {
											identificacao = other.getId().trim();
										}
									}
								}
								k++;
							}

							// Entries without both level 1 and level 2 are ignored, even if they
							// carry a level-3 OthrId.
							if (posicaoTabela1 != null && posicaoTabela2 != null) {
								String mercado = this.getMercado(balForSubAcct);

								AcoesEmprestimoVO vo = new AcoesEmprestimoVO();
								vo.setSubAcctDtlPosicao(i);
								vo.setBalForSubAcctPosicao(j);
								vo.setOtherIdPosicao(posicaoTabela3);
								vo.setId(identificacao);
								vo.setMercado(mercado);
								result.add(vo);
							}

						}
						j++;
					}
				}
				i++;
			}
		}
		return result;
	}

	/**
	 * Obtém o mercado para verificar se tem valor permitido.
	 *
	 * @param balForSubAcct Balanço de sub conta.
	 * @return Mercado.
	 */
	private String getMercado(AggregateBalanceInformation13 balForSubAcct) {
		// Follows FinInstrmAttrbts, PlcOfListg, Tp and Cd. It returns the trimmed value() of the
		// code, or null if any link is missing or the text is blank, and validate rejects a null
		// market.
		String result = null;

		if (balForSubAcct != null && balForSubAcct.getFinInstrmAttrbts() != null
				&& balForSubAcct.getFinInstrmAttrbts().getPlcOfListg() != null
				&& balForSubAcct.getFinInstrmAttrbts().getPlcOfListg().getTp() != null
				&& balForSubAcct.getFinInstrmAttrbts().getPlcOfListg().getTp().getCd() != null) {
			String mercado = balForSubAcct.getFinInstrmAttrbts().getPlcOfListg().getTp().getCd().value();
			if (mercado != null && mercado.trim().length() > 0) {
				result = mercado.trim();
			}
		}
		return result;
	}

	/**
	 * Builds the path down to SctiesBalAcctgRpt with the outermost tag pushed first, so the
	 * deepest tag sits on top. Example: with a BsnsMsg index of 2, the stack reads
	 * QuavetiaAssBalStmt[0] > BsnsMsg[2] > Document[0] > SctiesBalAcctgRpt[0].
	 */
	private Deque<TagIndice> getPilhaInicial(ParametrosValidador parametros) {
		Deque<TagIndice> tags = new ArrayDeque<>();

		// A BsnsMsg index means the report is inside the QuavetiaAssBalStmt wrapper. Otherwise the
		// root is PosicaoAtivosCarteira.
		if (parametros.getBsnsMsgQuavetiaIndice() != null) {
			tags.push(new TagIndice("QuavetiaAssBalStmt", 0));
			tags.push(new TagIndice("BsnsMsg", parametros.getBsnsMsgQuavetiaIndice()));
		} else {
			tags.push(new TagIndice("PosicaoAtivosCarteira", 0));
		}

		tags.push(new TagIndice("Document", 0));
		tags.push(new TagIndice("SctiesBalAcctgRpt", 0));
		return tags;
	}

	/**
	 * One matched balance entry. Holds its SubAcctDtls and BalForSubAcct indexes, the level-3
	 * OthrId index (null when there is no level-3 entry), the trimmed level-3 Id, and the trimmed
	 * market code.
	 */
	static private class AcoesEmprestimoVO {
		private String id;
		private String mercado;
		private Integer subAcctDtlPosicao;
		private Integer balForSubAcctPosicao;
		private Integer otherIdPosicao;

		public String getId() {
			return this.id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getMercado() {
			return this.mercado;
		}

		public void setMercado(String mercado) {
			this.mercado = mercado;
		}

		public Integer getSubAcctDtlPosicao() {
			return this.subAcctDtlPosicao;
		}

		public void setSubAcctDtlPosicao(Integer subAcctDtlPosicao) {
			this.subAcctDtlPosicao = subAcctDtlPosicao;
		}

		public Integer getBalForSubAcctPosicao() {
			return this.balForSubAcctPosicao;
		}

		public void setBalForSubAcctPosicao(Integer balForSubAcctPosicao) {
			this.balForSubAcctPosicao = balForSubAcctPosicao;
		}

		public Integer getOtherIdPosicao() {
			return this.otherIdPosicao;
		}

		public void setOtherIdPosicao(Integer otherIdPosicao) {
			this.otherIdPosicao = otherIdPosicao;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder(400);
			builder.append("AcoesEmpreVO [id=");
			builder.append(this.id);
			builder.append(", mercado=");
			builder.append(this.mercado);
			builder.append(", subAcctDtlPosicao=");
			builder.append(this.subAcctDtlPosicao);
			builder.append(", balForSubAcctPosicao=");
			builder.append(this.balForSubAcctPosicao);
			builder.append(", otherIdPosicao=");
			builder.append(this.otherIdPosicao);
			builder.append("]");
			return builder.toString();
		}
	}
}
