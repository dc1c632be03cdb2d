/*
 * Checks a fund's net asset value (PL) in an ISO 20022 semt.003 balance report against values
 * derived from its balances, with a fixed tolerance of 500, and returns a readable message for
 * each mismatch. validate picks one of three paths from the first balance entry. When ClasseUtil
 * returns a class/subclass string, a report with several entries is treated as one class followed
 * by subclasses and compared through ResultadoVO, and a single entry is compared through ClasseVO.
 * Otherwise older single-fund checks run on raw fields through the private getters. All paths and
 * some getters append to the one errors list that validate returns, and the text helpers at the
 * end pad values into aligned columns.
 */
package br.com.quavetia.boletadorvalidador.validators;

import br.com.quavetia.boletadorvalidador.utils.ClasseUtil;
import br.com.quavetia.boletadorvalidador.utils.Identificador;
import br.com.quavetia.boletadorvalidador.utils.ParametrosValidador;
import br.com.quavetia.boletadorvalidador.utils.cvm175.ClasseEnum;
import br.com.quavetia.boletadorvalidador.utils.cvm175.ClasseVO;
import br.com.quavetia.boletadorvalidador.utils.cvm175.LinhaResultadoVO;
import br.com.quavetia.boletadorvalidador.utils.cvm175.ResultadoVO;
import br.com.quavetia.boletadorvalidador.utils.cvm175.SubClasseVO;

import com.google.common.collect.Lists;

import iso.std.iso._20022.tech.xsd.semt_003_001.AdditionalBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.AggregateBalanceInformation13;
import iso.std.iso._20022.tech.xsd.semt_003_001.Document;
import iso.std.iso._20022.tech.xsd.semt_003_001.PriceInformation5;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceAccountingReportV04;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecurityIdentification14;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceInformation6;
import iso.std.iso._20022.tech.xsd.semt_003_001.TypeOfPrice11Code;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validator registered through the ValidatorType annotation. Findings live in the instance's
 * errors list, so every validate call on one instance returns that same list object, and nothing
 * here clears it between calls.
 */
@ValidatorType
class PLFundo_011 implements Validator_ {

    private static final Logger log = LoggerFactory.getLogger(PLFundo_011.class);
    /**
     * Absolute tolerance for every PL comparison here. Each check uses a strict greater-than on
     * the absolute difference, taken as a double, so a gap of exactly 500 passes and 500.01 is
     * reported.
     */
    private static final double MARGEM_ERR = 500;
    /**
     * Placeholder the one-argument getTexto prints when an amount is null.
     */
    private static final String VAZIO = "VAZIO";
    /**
     * Cell text for a null value in the report table; getTamanhoMax also counts it when sizing
     * columns.
     */
    private static final String HIFEN = " - ";
    /**
     * Single dash that getLinhaSeparadora repeats to draw table rules.
     */
    private static final String HIFEN2 = "-";

    /**
     * Shared sink for messages. validate appends its reports, getQuantidadeCotas and getPL append
     * their own when a field is missing, and validate then returns this same list.
     */
    private final List<String> errors = Lists.newArrayList();

    /**
     * Chooses a path from the first balance entry, runs the matching PL comparison and returns
     * errors. An empty balance list leaves classesSubclasses null and falls into the older path:
     * its loop never runs, and the null handling there records one message showing null values.
     */
    @Override
    public List<String> validate(ParametrosValidador parametros) {
        log.debug("Início do teste de PL do Fundo");
        Document doc = parametros.getDocument();
        SecuritiesBalanceAccountingReportV04 mensagem = doc.getSctiesBalAcctgRpt();
        // Lista de Movimentos
        List<AggregateBalanceInformation13> balForAcctLst = mensagem.getBalForAcct();
        // Stays null when the list is empty or when ClasseUtil returns null for the first
        // instrument's identification; null selects the older validation further down.
        String classesSubclasses = null;
        if (!balForAcctLst.isEmpty()) {
            SecurityIdentification14 finInstrmId = balForAcctLst.get(0).getFinInstrmId();
            classesSubclasses = ClasseUtil.getClasseSubclasse(finInstrmId);
        }
        if (classesSubclasses != null) {
            // Several entries mean a multi-class fund: the first entry is read as the class and
            // each later one as a subclass.
            if (balForAcctLst.size() > 1) {
                // Percorre Lista de Movimentos
                Iterator<AggregateBalanceInformation13> iterator = balForAcctLst.iterator();

                // id is set from the class entry and then passed to every subclass, so subclasses
                // are built with the class's identifiers rather than their own.
                String[] id = null;
                ClasseVO classe;
                // Since size is above one on this path, this branch always takes the first entry
                // as the class and classe is not left null.
                if (iterator.hasNext()) {
                    AggregateBalanceInformation13 balForAcct = iterator.next();

                    Identificador identifica = new Identificador();
                    SecurityIdentification14 listaIdentificadoresAtivo = balForAcct.getFinInstrmId();
                    id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
                    classe = br.com.quavetia.boletadorvalidador.utils.cvm175.ClasseUtil.createClasse(balForAcct, id);
                    classe.calculaTudo();
                } else {
                    classe = null;
                }

                // Subclasses are kept in report order; this list and the class are all that
                // calculaPLFundoMulticlasses receives.
                List<SubClasseVO> subClasses = new ArrayList<>();

                // Percorre Lista de Movimentos
                while (iterator.hasNext()) {
                    AggregateBalanceInformation13 balForAcct = iterator.next();

                    // Each subclass is built with the class's id and computed with calculaTudo
                    // before it is collected.
                    SubClasseVO subClasse = br.com.quavetia.boletadorvalidador.utils.cvm175.ClasseUtil.createClasseSub(balForAcct, id);
                    subClasse.calculaTudo();
                    subClasses.add(subClasse);
                }

                // resultado carries two fund PL figures, the totals and one LinhaResultadoVO per
                // table row. The message below presents resultado1 as assets minus pending
                // subclass issues and redemptions minus payables plus receivables, and resultado2
                // as the sum of subclass quantity times unit value.
                ResultadoVO resultado = br.com.quavetia.boletadorvalidador.utils.cvm175.ClasseUtil.calculaPLFundoMulticlasses(classe, subClasses);

                // Signed gap. For example, resultado1 1000800.00 and resultado2 1000000.00 give
                // 800.00, which exceeds 500 and builds the report; a gap of 300.00 would not.
                BigDecimal diff1 = resultado.getResultado1().subtract(resultado.getResultado2());

                if (diff1.abs().doubleValue() > MARGEM_ERR) {
                    // prepara dados para o relatório
                    List<String> classesStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getClasseEnum()!=null ? linhaResultado.getClasseEnum().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    // Sized against "Total" because rows with no class enum are printed with that
                    // label, which is longer than the " - " a null enum maps to here.
                    int tamanhoMaxClasses = getTamanhoMax("Total", classesStr);
                    
                    List<String> indicesStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getIndice()!=null ? linhaResultado.getIndice().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxIndice = getTamanhoMax("Índice", indicesStr);
                    
                    List<String> totalAtivosStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getTotalAtivos()!=null ? linhaResultado.getTotalAtivos().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxTotalAtivos = getTamanhoMax("Total de Ativos", totalAtivosStr);
                    
                    List<String> quantidadeCotasStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getQuantidadeCotas()!=null ? linhaResultado.getQuantidadeCotas().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxQuantidadeCotas = getTamanhoMax("Quantidade de Cotas", quantidadeCotasStr);
                    
                    List<String> valorCotaStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getValorCota()!=null ? linhaResultado.getValorCota().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxValorCota = getTamanhoMax("Valor da Cota", valorCotaStr);
                    
                    List<String> patrimonioStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getPatrimonio()!=null ? linhaResultado.getPatrimonio().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxPatrimonio = getTamanhoMax("Patrimônio [1]", patrimonioStr);
                    
                    List<String> plStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getPl()!=null ? linhaResultado.getPl().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxPL = getTamanhoMax("PL [2]", plStr);
                    
                    List<String> cotasEmitirStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getCotasEmitir()!=null ? linhaResultado.getCotasEmitir().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxCotasEmitir = getTamanhoMax("Cotas Emitir [3]", cotasEmitirStr);
                    
                    List<String> cotasResgatarStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getCotasResgatar()!=null ? linhaResultado.getCotasResgatar().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxCotasResgatar = getTamanhoMax("Cotas Resgatar [4]", cotasResgatarStr);
                    
                    List<String> contasPagarStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getContasPagar()!=null ? linhaResultado.getContasPagar().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxContasPagar = getTamanhoMax("Contas a Pagar [5]", contasPagarStr);
                    
                    List<String> contasReceberStr = resultado.getLinhas().stream().map(linhaResultado -> {
                        return linhaResultado.getContasReceber()!=null ? linhaResultado.getContasReceber().toString(): HIFEN;
                    }).collect(Collectors.toList());
                    int tamanhoMaxContasReceber = getTamanhoMax("Contas a Receber [6]", contasReceberStr);
                    
                    // Fund totals for the summary block. They are sized together so the five lines
                    // of the formula align on the right.
                    List<String> resultadosList = Arrays.asList(resultado.getTotalAtivos()!=null ? resultado.getTotalAtivos().toString(): HIFEN,
                            resultado.getSomatorioCotasEmitir()!=null ? resultado.getSomatorioCotasEmitir().toString(): HIFEN,
                            resultado.getSomatorioCotasResgatar()!=null ? resultado.getSomatorioCotasResgatar().toString(): HIFEN,
                            resultado.getSomatorioContasPagar()!=null ? resultado.getSomatorioContasPagar().toString(): HIFEN,
                            resultado.getSomatorioContasReceber()!=null ? resultado.getSomatorioContasReceber().toString(): HIFEN);
                    
                    
                    // The empty title means only the values decide this width.
                    int tamanhoMaxResultados = getTamanhoMax("", resultadosList);

                    StringBuilder str = new StringBuilder(500);

                    // getTexto with one argument pads nothing and prints VAZIO for a null amount.
                    str.append("O Valor do PL Fundo:\n");
                    str.append(getTexto(resultado.getResultado1()));
                    str.append(" = {");
                    str.append("\n     + Total de ativos:                           ");
                    str.append(getTexto(resultado.getTotalAtivos(),tamanhoMaxResultados, HIFEN));
                    str.append("\n     - Somatório (Cotas a Emitir   [SUBCLASSE]):  ");
                    str.append(getTexto(resultado.getSomatorioCotasEmitir(),tamanhoMaxResultados, HIFEN));
                    str.append("\n     - Somatório (Cotas a Resgatar [SUBCLASSE]):  ");
                    str.append(getTexto(resultado.getSomatorioCotasResgatar(),tamanhoMaxResultados, HIFEN));
                    str.append("\n     - Somatório (Contas a Pagar):                ");
                    str.append(getTexto(resultado.getSomatorioContasPagar(),tamanhoMaxResultados, HIFEN));
                    str.append("\n     + Somatório (Contas a Receber):              ");
                    str.append(getTexto(resultado.getSomatorioContasReceber(),tamanhoMaxResultados, HIFEN));
                    str.append("\n  }");
                    // The second half shows the calculated figure as one line per subclass.
                    str.append("\n\nNão é compatível com o Valor Calculado:");
                    str.append("\n");
                    str.append(getTexto(resultado.getResultado2()));
                    str.append("\n = {");
                    str.append("\n    //Somatório (Quantidade de Cotas [SUBCLASSE] X Valor da Cota [SUBCLASSE])");

                    // Only SUBCLASSE rows contribute a quantity × value line; class and total rows
                    // are left out of this breakdown.
                    resultado.getLinhas().stream().filter(linhaResultado -> ClasseEnum.SUBCLASSE.equals(linhaResultado.getClasseEnum())).forEach(linhaResultado -> {
                        str.append("\n    ");
                        str.append(getTexto(linhaResultado.getQuantidadeCotas(), tamanhoMaxQuantidadeCotas, HIFEN));
                        str.append(" X ");
                        str.append(getTexto(linhaResultado.getValorCota(), tamanhoMaxValorCota, HIFEN));
                        str.append(" = ");
                        // The product is padded to the Patrimônio column's width; a longer product
                        // is printed unpadded because getEspacos floors at zero.
                        str.append(getTexto(linhaResultado.getMulQtdValorCota(), tamanhoMaxPatrimonio, HIFEN));
                    });
                    
                    str.append("\n  }");
                    // diff1 is printed with its sign, while the tolerance test used its absolute
                    // value.
                    str.append("\n\nDiferença (Patrimônio Gerencial da Classe - Valor Calculado):");
                    str.append("\n");
                    str.append(diff1);
                    str.append("\nAcima do valor de tolerância:");
                    str.append("\n");
                    str.append(MARGEM_ERR);
                    str.append("\n");
                    
                    // The header row is built on its own so its length can size the dashed rules
                    // under it and above the totals row.
                    StringBuilder linhaCabecalho = new StringBuilder(500);
                    linhaCabecalho.append(" ");
                    // Blank first header cell: a null value with an empty default pads to the
                    // class column width with spaces only.
                    linhaCabecalho.append(getTexto(null,tamanhoMaxClasses, ""));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxIndice, "Índice"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxTotalAtivos, "Total de Ativos"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxQuantidadeCotas, "Quantidade de Cotas"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxValorCota, "Valor da Cota"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxPatrimonio, "Patrimônio [1]"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxPL, "PL [2]"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxCotasEmitir, "Cotas Emitir [3]"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxCotasResgatar, "Cotas Resgatar [4]"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxContasPagar, "Contas a Pagar [5]"));
                    linhaCabecalho.append(" | ");
                    linhaCabecalho.append(getTexto(null,tamanhoMaxContasReceber, "Contas a Receber [6]"));
                    linhaCabecalho.append(" ");
                    
                    String linhaStr = linhaCabecalho.toString();
                    
                    str.append(linhaStr);
                    str.append("\n");
                    // The rule matches the header's length, since one dash is appended per header
                    // character.
                    str.append(getLinhaSeparadora(linhaStr.length(), HIFEN2));

                    // Rows follow the order ResultadoVO lists them. A row without a class enum is
                    // treated as the totals row: it gets a rule above it and the label "Total".
                    for (LinhaResultadoVO linha : resultado.getLinhas()) {
                        if (linha.getClasseEnum()==null) {
                            str.append("\n");
                            str.append(getLinhaSeparadora(linhaStr.length(), HIFEN2));
                        }
                        str.append("\n ");
                        if(linha.getClasseEnum()!=null) {
                            str.append(getTexto(linha.getClasseEnum(), tamanhoMaxClasses, HIFEN));
                        } else {
                            str.append(getTexto("Total", tamanhoMaxClasses, HIFEN));
                        }
                        str.append(" | ");
                        str.append(getTexto(linha.getIndice(), tamanhoMaxIndice, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getTotalAtivos(), tamanhoMaxTotalAtivos, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getQuantidadeCotas(), tamanhoMaxQuantidadeCotas, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getValorCota(), tamanhoMaxValorCota, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getPatrimonio(), tamanhoMaxPatrimonio, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getPl(), tamanhoMaxPL, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getCotasEmitir(), tamanhoMaxCotasEmitir, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getCotasResgatar(), tamanhoMaxCotasResgatar, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getContasPagar(), tamanhoMaxContasPagar, HIFEN));
                        str.append(" | ");
                        str.append(getTexto(linha.getContasReceber(), tamanhoMaxContasReceber, HIFEN));
                        str.append(" ");
                    }
                    
                    // Footnotes explain the header columns numbered [1] to [6].
                    str.append("\n");
                    str.append("\n[1] - Patrimônio [CLASSE]    = + Total de Ativos  [CLASSE]");
                    str.append("\n                               - Contas a Pagar   [CLASSE]");
                    str.append("\n                               + Contas a Receber [CLASSE]");
                    str.append("\n");
                    str.append("\n      Patrimônio [SUBCLASSE] = Quantidade de Cotas   [SUBCLASSE] X Valor Cota [SUBCLASSE]");
                    str.append("\n");
                    str.append("\n      Patrimônio Total       = Somatório (Patrimônio [SUBCLASSE])");
                    str.append("\n");
                    str.append("\n[2] - PL [CLASSE] = + Total de Ativos           [CLASSE] ");
                    str.append("\n                    - Somatório (Cotas Emitir   [SUBCLASSE])");
                    str.append("\n                    - Somatório (Cotas Resgatar [SUBCLASSE])");
                    str.append("\n                    - Somatório (Contas a Pagar)");
                    str.append("\n                    + Somatório (Contas a Receber)");
                    str.append("\n");
                    str.append("\n[3] - Cotas a Emitir   Total = Somatório (Cotas Emitir   [SUBCLASSE])");
                    str.append("\n");
                    str.append("\n[4] - Cotas a Resgatar Total = Somatório (Cotas Resgatar [SUBCLASSE])");
                    str.append("\n");
                    str.append("\n[5] - Contas a Pagar   Total = Somatório (Contas a Pagar)");
                    str.append("\n");
                    str.append("\n[6] - Contas a Receber Total = Somatório (Contas a Receber)");
                    
                    
                    String errMsg = str.toString();
                    log.debug(errMsg);
                    // The whole report becomes a single error entry and is also logged at debug
                    // level.
                    errors.add(errMsg);
                }
            } else {

                // vai pegar cada movimento
                Iterator<AggregateBalanceInformation13> iterator = balForAcctLst.iterator();

                // Single entry: the whole fund is one class, checked through ClasseVO.
                if (iterator.hasNext()) {
                    AggregateBalanceInformation13 balForAcct = iterator.next();
                    // retorna ID fundo = codFundo
                    Identificador identifica = new Identificador();
                    SecurityIdentification14 listaIdentificadoresAtivo = balForAcct.getFinInstrmId();
                    String[] id = identifica.retornaIdentificador(listaIdentificadoresAtivo);
                    ClasseVO classe = br.com.quavetia.boletadorvalidador.utils.cvm175.ClasseUtil.createClasse(balForAcct, id);

                    classe.calculaTudo();

                    // The message presents plClasse1 as the composed figure (assets plus
                    // receivables minus payables and pending quotas) and plClasse2 as unit value
                    // times quantity. For example, 5000000.00 against 4999600.00 gives 400.00 and
                    // no error.
                    BigDecimal plFundo = classe.getPlClasse1();
                    BigDecimal plFundoCalculado = classe.getPlClasse2();

                    BigDecimal diff = plFundo.subtract(plFundoCalculado);

                    // Same strict comparison on the absolute gap as the multi-class path.
                    if (diff.abs().doubleValue() > MARGEM_ERR) {

                        StringBuilder str = new StringBuilder(500);

                        // Unlike the multi-class report, null amounts here print as VAZIO without
                        // any padding.
                        str.append("O Valor do PL do fundo");
                        str.append("\n");
                        str.append(getTexto(plFundo));
                        str.append(" = {");
                        str.append("\n  + Ativos:                      ");
                        str.append(getTexto(classe.getTotalAtivos()));
                        str.append("\n  + Contas a Receber:            ");
                        str.append(getTexto(classe.getContasReceber()));
                        str.append("\n  - Contas a Pagar:              ");
                        str.append(getTexto(classe.getContasPagar()));
                        str.append("\n  - Cotas Gerenciais a Emitir:   ");
                        str.append(getTexto(classe.getCotasEmitir()));
                        str.append("\n  - Cotas Gerenciais a Resgatar: ");
                        str.append(getTexto(classe.getCotasResgatar()));
                        str.append("\n}");
                        str.append("\n\nNão é compatível com o Valor do PL calculado");
                        str.append("\n");
                        str.append(getTexto(plFundoCalculado));
                        str.append(" = {");
                        str.append("\n      Valor da Cota:       ");
                        str.append(getTexto(classe.getValorCota()));
                        str.append("\n    X Quantidade de Cotas: ");
                        str.append(getTexto(classe.getQuantidadeCotas()));
                        str.append("\n}");
                        str.append("\n\nDiferença (PL do Fundo - PL do Fundo Calculado):");
                        str.append("\n");
                        str.append(diff);
                        str.append("\nAcima do valor de tolerância:");
                        str.append("\n");
                        str.append(MARGEM_ERR);

                        String errMsg = str.toString();
                        log.debug(errMsg);
                        errors.add(errMsg);
                    }
                }
            }
        } else {
            // Older path, for reports whose first instrument gives no class/subclass result.
            // Quantity, unit value, PL and assets start null and stay null when the list is empty.
            // The four account and pending amounts start at zero but are replaced by helper
            // results, which may be null.
            BigDecimal valorCotas = null;
            BigDecimal quantidadeCotas = null;
            BigDecimal valorPL = null;
            BigDecimal valorFinTotalReceber = BigDecimal.ZERO;
            BigDecimal valorFinTotalPagar = BigDecimal.ZERO;
            BigDecimal valorCotaEmitir = BigDecimal.ZERO;
            BigDecimal valorCotaResgatar = BigDecimal.ZERO;
            BigDecimal valorAtivos = null;
            String[] id = null;

            // This path handles only a single entry; with more, it returns whatever errors already
            // holds without checking anything.
            if (balForAcctLst.size() > 1) {
                return errors;
            }

            // Runs at most once, because of the size check above.
            for (AggregateBalanceInformation13 balForAcct : balForAcctLst) {

                /* INICIO - RELACIONADO A CALCULAR COMPARAR PL DO FUNDO */

                Identificador identifica = new Identificador();
                SecurityIdentification14 listaIdentificadoresAtivo = balForAcct.getFinInstrmId();
                id = identifica.retornaIdentificador(listaIdentificadoresAtivo);

                // A missing quantity records its own message and yields zero, so the products
                // below still compute.
                quantidadeCotas = getQuantidadeCotas(balForAcct, id);

                valorCotas = getValorCotas(balForAcct, id);

                // Signed total holdings value of the whole statement; a missing amount records a
                // message and yields zero.
                BigDecimal patrimLiq = getPL(doc, id);
                // Truncated to PL's scale so both sides carry the same decimals. For example,
                // quantity 1000.5 × value 2.333 = 2334.1665 becomes 2334.16 when PL has scale 2.
                BigDecimal plCalculado = quantidadeCotas.multiply(valorCotas).setScale(patrimLiq.scale(),
                        RoundingMode.DOWN);
                // Back-calculated unit value and quantity, used only in the debug log. Each is
                // null when its divisor is zero, which avoids the ArithmeticException
                // BigDecimal.divide throws for a zero divisor.
                BigDecimal vlrCotaCalculado = quantidadeCotas.signum() == 0 ? null
                        : patrimLiq.divide(quantidadeCotas, valorCotas.scale(), RoundingMode.DOWN);
                BigDecimal qtdCotasCalculado = valorCotas.signum() == 0 ? null
                        : patrimLiq.divide(valorCotas, quantidadeCotas.scale(), RoundingMode.DOWN);
                // The same quotient kept to ten decimals, showing what truncation at the
                // quantity's scale drops.
                BigDecimal qtdCotasCalculadoSemTrunc = valorCotas.signum() == 0 ? null
                        : patrimLiq.divide(valorCotas, 10, RoundingMode.DOWN);
                log.debug("qtdCotasCalculadoSemTrunc={}", qtdCotasCalculadoSemTrunc);

                log.debug(String.format(
                        "\npl=%s; plCalc=%s\n" + "cota=%s; cotaCalc=%s\n" + "qtdCotas=%s; qtdCotasCalc=%s", patrimLiq,
                        plCalculado, valorCotas, vlrCotaCalculado, quantidadeCotas, qtdCotasCalculado));

                // Verifica se valor do PL é compatível com ValorCota x QuantCota, com
                // margem de erro de 500; a divergência aqui só é registrada em log
                if (patrimLiq.subtract(plCalculado).abs().doubleValue() > MARGEM_ERR) {
                    // id[0] and id[1] are read directly, so this relies on retornaIdentificador
                    // having returned an array of at least two elements.
                    StringBuilder str = new StringBuilder(500);
                    str.append("Valor do PL (");
                    str.append(patrimLiq);
                    str.append(") não é compatível com a ");
                    str.append("Quantidade de Cotas (");
                    str.append(quantidadeCotas);
                    str.append(") e o Valor das Cotas (");
                    str.append(valorCotas);
                    str.append("). Verificar fundo de código ");
                    str.append(id[1]);
                    str.append(" igual a ");
                    str.append(id[0]);
                    str.append(". ");
                    str.append("<BsnsMsg><SctiesBalAcctgRpt>");
                    str.append("<AcctBaseCcyTtlAmts><TtlHldgsValOfStmt>");
                    str.append("<Amt>");
                    String errMsg = str.toString();
                    log.debug(errMsg);
                }
                /* FIM - RELACIONADO A CALCULAR COMPARAR PL DO FUNDO */

                // Obtém dados para calcular comparar PL do fundo
                valorFinTotalReceber = getContasReceber(balForAcct);
                // These helpers return null when no matching breakdown entry exists, replacing the
                // zero defaults set above.
                valorFinTotalPagar = getContasPagar(balForAcct);
                valorCotaEmitir = getCotasAEmitir(balForAcct);
                valorCotaResgatar = getCotasAResgatar(balForAcct);
                valorAtivos = getValorAtivos(balForAcct);

                // Repeats the lookup; when the amount is missing, getPL again appends its message
                // and yields zero.
                valorPL = getPL(doc, id);

            }

            // Template with five %s slots, filled by String.format in order: quantity, unit value,
            // PL, id[1], id[0].
            StringBuilder str = new StringBuilder(500);
            str.append("Valor do PL deve ser igual à Quantidade de cotas * Valor das Cotas +/- 500. ");
            str.append("Foi informado Quantidade de cotas igual a %s, Valor da Cota: %s ");
            str.append("e Valor de PL igual a %s. Verificar ativo de código %s igual a %s. ");
            str.append("<BsnsMsg><SctiesBalAcctgRpt>");
            str.append("<AcctBaseCcyTtlAmts><TtlHldgsValOfStmt>");
            str.append("<Amt>");

            String err_template = str.toString();

            try {
                // Recorded check of PL against quantity × value, untruncated here. For example, PL
                // 10000.00 with quantity 1000 and value 9.40 gives 9400 and a gap of 600, which is
                // added to errors.
                if (valorPL.subtract(quantidadeCotas.multiply(valorCotas)).abs().doubleValue() > MARGEM_ERR) {
                    errors.add(String.format(err_template, quantidadeCotas, valorCotas, valorPL, id[1], id[0]));
                }
            } catch (NullPointerException e) {
                // Reached when a value or id is null, as with an empty list. The message is still
                // recorded, with String.format printing null for each missing argument, and id is
                // guarded so it cannot throw again.
                errors.add(String.format(err_template, quantidadeCotas, valorCotas, valorPL,
                        id != null ? id[1] : null, id != null ? id[0] : null));
            }

            // Composition check: PL should equal assets plus receivables minus payables minus
            // pending issues and redemptions, within 500.
            BigDecimal valorCompara = null;

            try {
                // A null from any helper makes add or subtract throw NullPointerException. The
                // catch below then skips this check with only a log entry and no error message.
                valorCompara = valorAtivos.add(valorFinTotalReceber);
                valorCompara = valorCompara.subtract(valorFinTotalPagar);
                valorCompara = valorCompara.subtract(valorCotaEmitir);
                valorCompara = valorCompara.subtract(valorCotaResgatar);

                log.debug("Valor de comparação igual a {}", valorCompara);
                // For example, assets 2000000 + receivables 10000 − payables 5000 − issues 0 −
                // redemptions 1000 = 2004000; a PL of 2003000 differs by 1000 and is reported.
                if (valorPL.subtract(valorCompara).abs().doubleValue() > MARGEM_ERR) {
                    StringBuilder strAux = new StringBuilder(500);
                    strAux.append("Valor de Pl do Fundo deve ser igual a : Valor dos Ativos + Valores a Receber");
                    strAux.append(" - Valores a Pagar - Cotas a Receber - Cotas a Emitir com margem de 500. ");
                    strAux.append("Foi informado PL do Fundo igual a ");
                    strAux.append(valorPL);
                    strAux.append(", valor dos Ativos igual a ");
                    strAux.append(valorAtivos);
                    strAux.append(", ");
                    strAux.append("Valores a Receber igual a ");
                    strAux.append(valorFinTotalReceber);
                    strAux.append(", Valores a Pagar");
                    strAux.append(" igual a ");
                    strAux.append(valorFinTotalPagar);
                    strAux.append(", Cotas a Emitir igual a ");
                    strAux.append(valorCotaEmitir);
                    strAux.append("");
                    strAux.append(", e Cotas a Resgatar igual a ");
                    strAux.append(valorCotaResgatar);
                    strAux.append(". ");
                    strAux.append("<AcctBaseCcyTtlAmts>");
                    strAux.append("<TtlHldgsValOfStmt>");
                    strAux.append("<Amt>");
                    errors.add(strAux.toString());
                }
            } catch (NullPointerException e) {
                // Logged at error level; nothing is added to errors.
                log.error("Dalha ao conferir valor PL: {}", e);
            }
        }
        return errors;
    }

    /**
     * Builds a rule by repeating texto length times. With the one-character "-" the result is
     * exactly length characters, and a length of zero gives an empty string.
     */
    private String getLinhaSeparadora(int length, String texto) {
        StringBuilder str = new StringBuilder(length);
        for(int i = 0; i < length;i++) {
            str.append(texto);
        }
        return str.toString();
    }

    /**
     * Reads the aggregate balance's unit quantity through a chain of nested fields. Any null link
     * records a message naming the asset by id[1] and id[0] and returns zero instead of null, so
     * callers can multiply without a check.
     */
    private BigDecimal getQuantidadeCotas(AggregateBalanceInformation13 balForAcct, String[] id) {
        if (balForAcct == null || balForAcct.getAggtBal() == null || balForAcct.getAggtBal().getQty() == null
                || balForAcct.getAggtBal().getQty().getQty() == null
                || balForAcct.getAggtBal().getQty().getQty().getQty() == null
                || balForAcct.getAggtBal().getQty().getQty().getQty().getUnit() == null) {
            String errMsg = String.format("Não foi informada a Quantidade de Cotas para"
                    + "ativo de código %s = %s", id[1], id[0]);
            log.debug(errMsg);
            errors.add(errMsg);
            return BigDecimal.ZERO;
        }
        return balForAcct.getAggtBal().getQty().getQty().getQty().getUnit();
    }

    /**
     * Returns the amount of the first price entry whose type code is NAVL, or zero when none
     * matches or the list is empty. Each entry's type and amount chain are read without null
     * checks.
     */
    private BigDecimal getValorCotas(AggregateBalanceInformation13 balForAcct, String[] id) {

        // Lista PrecoValorCota
        List<PriceInformation5> pricDtlsLst = balForAcct.getPricDtls();

        for (PriceInformation5 pricDtls : pricDtlsLst) {

            TypeOfPrice11Code code = pricDtls.getTp().getCd();

            // # Valor da cota #
            // Verifica se é do tipo NAVL
            if (TypeOfPrice11Code.NAVL.equals(code)) {

                // Recupera o valor do preço
                BigDecimal valorCotas = pricDtls.getVal().getAmt().getValue();

                return valorCotas;
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Takes the statement-level total holdings amount, not a per-balance figure, and applies its
     * sign flag: when isSgn is false the amount is negated, so 1500.00 becomes -1500.00. Any
     * missing link records a message with id[1] and id[0] and returns zero.
     */
    private BigDecimal getPL(Document doc, String[] id) {

        // Obtém dados para calcular comparar PL do fundo
        if (doc == null || doc.getSctiesBalAcctgRpt() == null
                || doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts() == null
                || doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt() == null
                || doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt() == null
                || doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt()
                        .getValue() == null) {
            StringBuilder str = new StringBuilder(300);
            str.append("PL do fundo não foi encontrado");
            str.append(" para ");
            str.append(id[1]);
            str.append(" igual a ");
            str.append(id[0]);
            str.append(". ");
            str.append("<BsnsMsg><SctiesBalAcctgRpt>");
            str.append("<AcctBaseCcyTtlAmts><TtlHldgsValOfStmt>");
            str.append("<Amt>");

            String errMsg = str.toString();
            log.debug(errMsg);
            errors.add(errMsg);
            return BigDecimal.ZERO;
        } else {
            BigDecimal result = doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().getAmt()
                    .getValue();
            if (!doc.getSctiesBalAcctgRpt().getAcctBaseCcyTtlAmts().getTtlHldgsValOfStmt().isSgn()) {
                return result.negate();
            }
            return result;
        }
    }

    /**
     * Returns the face amount of the first breakdown entry whose proprietary type id equals codigo
     * and whose quantity chain is complete, or null when none matches. An exception from one entry
     * is logged and the scan moves on to the next.
     */
    private BigDecimal getContasAux(AggregateBalanceInformation13 balForAcct, String codigo) {
        // Obtém dados para calcular comparar PL do fundo
        List<SubBalanceInformation6> balBrkdwnLst = balForAcct.getBalBrkdwn();
        for (SubBalanceInformation6 listaPatrimonioFundo : balBrkdwnLst) {
            try {
                // Entries typed by a standard code instead of a proprietary id are skipped here;
                // getCotasAAux reads those.
                if (listaPatrimonioFundo.getSubBalTp() != null && listaPatrimonioFundo.getSubBalTp().getPrtry() != null) {
                    String codigoTipo = listaPatrimonioFundo.getSubBalTp().getPrtry().getId();
                    if (codigo.equals(codigoTipo) && listaPatrimonioFundo.getQty() != null
                            && listaPatrimonioFundo.getQty().getQty() != null
                            && listaPatrimonioFundo.getQty().getQty().getFaceAmt() != null) {
                        return listaPatrimonioFundo.getQty().getQty().getFaceAmt();
                    }
                }
            } catch (Exception e) {
                log.error("Falha ao calcular PL: {}", e);
            }
        }
        return null;
    }

    /**
     * Receivables: the breakdown entry with proprietary code RECE, or null when absent.
     */
    private BigDecimal getContasReceber(AggregateBalanceInformation13 balForAcct) {
        return getContasAux(balForAcct, "RECE");
    }

    /**
     * Payables: the breakdown entry with proprietary code PAYA, or null when absent.
     */
    private BigDecimal getContasPagar(AggregateBalanceInformation13 balForAcct) {
        return getContasAux(balForAcct, "PAYA");
    }

    /**
     * Looks at breakdown entries whose standard type code, as text, equals codigo, and returns the
     * face amount from the first additional detail that has a quantity. Returns null if none
     * match. An entry with no additional details is never considered, because the inner loop does
     * not run.
     */
    private BigDecimal getCotasAAux(AggregateBalanceInformation13 balForAcct, String codigo) {
        // Obtém dados para calcular comparar PL do fundo
        List<SubBalanceInformation6> balBrkdwnLst = balForAcct.getBalBrkdwn();
        for (SubBalanceInformation6 listaPatrimonioFundo : balBrkdwnLst) {
            List<AdditionalBalanceInformation6> addtlBalBrkdwnDtlsLst = listaPatrimonioFundo.getAddtlBalBrkdwnDtls();
            for (AdditionalBalanceInformation6 listaInfAdic : addtlBalBrkdwnDtlsLst) {
                if (listaPatrimonioFundo.getSubBalTp() != null && listaPatrimonioFundo.getSubBalTp().getCd() != null) {
                    String codigoTipo = listaPatrimonioFundo.getSubBalTp().getCd().toString();
                    if (codigo.equals(codigoTipo) && listaInfAdic.getQty() != null
                            && listaInfAdic.getQty().getQty() != null) {
                        // The face amount itself is not null-checked, so a matching entry without
                        // one also yields null.
                        return listaInfAdic.getQty().getQty().getFaceAmt();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Pending issues (PEND); getCotasAResgatar reads pending redemptions (PENR).
     */
    private BigDecimal getCotasAEmitir(AggregateBalanceInformation13 balForAcct) {
        return getCotasAAux(balForAcct, "PEND");
    }

    private BigDecimal getCotasAResgatar(AggregateBalanceInformation13 balForAcct) {
        return getCotasAAux(balForAcct, "PENR");
    }

    /**
     * Holding value of the balance in account base currency, negated when its sign flag is false.
     * None of the nested fields are null-checked here.
     */
    private BigDecimal getValorAtivos(AggregateBalanceInformation13 balForAcct) {

        // Valor do PL = Valor dos Ativos + Valores a Receber - Valores a Pagar -
        // Cotas a Receber - Cotas a Emitir

        // Inicia variável para retorno
        BigDecimal valorAtivos = null;

        if (!balForAcct.getAcctBaseCcyAmts().getHldgVal().isSgn()) {
            valorAtivos = balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue().negate();
        } else {
            valorAtivos = balForAcct.getAcctBaseCcyAmts().getHldgVal().getAmt().getValue();
        }

        return valorAtivos;
    }
    
    /**
     * Unpadded form: width 0 means no spaces, and a null value prints as VAZIO.
     */
    private String getTexto(BigDecimal valor) {
        return getTexto(valor, 0, VAZIO);
    }
    
    /**
     * Right-aligns a value in a field of tamanhoMax characters, so "12.5" with width 6 becomes two
     * spaces then "12.5". A null value prints valorPadrao, and text longer than the width is
     * returned whole, never cut.
     */
    private String getTexto(Object valor, int tamanhoMax, String valorPadrao) {
        String parte;
        if (valor!=null) {
            parte = valor.toString();
        } else {
            parte = valorPadrao;
        }
        
        String espacos = getEspacos(parte, tamanhoMax);
        
        StringBuilder str = new StringBuilder(100);
        str.append(espacos);
        str.append(parte);
        return str.toString();
    }

    /**
     * Column width: the length of titulo or of the longest entry, whichever is greater. An empty
     * list returns the title's length.
     */
    private int getTamanhoMax(String titulo, List<String> subclassesStr) {
        int result = titulo.length();
        for (String subclasseStr : subclassesStr) {
            if(subclasseStr.length()>result) {
                result = subclasseStr.length();
            }
            
        }
        return result;
    }
    
    /**
     * Returns tamanhoMax minus the length of campo in spaces, floored at zero; for example, campo
     * "-" with width 5 gives four spaces.
     */
    private String getEspacos(String campo,int tamanhoMax) {
        int tamanho = campo.length();
        int espacosAux = tamanhoMax - tamanho;
        int espacos;
        if(espacosAux < 0) {
            espacos = 0;
        } else {
            espacos = espacosAux;
        }
        StringBuilder str = new StringBuilder(espacos);
        for(int i = 0; i < espacos; i++) {
            str.append(" ");
        }
        return str.toString();
    }

}
