/*
 * Registers the column layout of the spreadsheet tab named HEADER as 195 descriptor entries,
 * numbered 001 to 195 through ordem, in a map that the caller owns. addItensMap asks getNome for
 * the tab name and takes one formatted current date for all date examples. For each column it then
 * starts a builder from the factory, sets path, group, label, description, type label, example,
 * order, fill rule, characteristic and validation level, and hands the result to
 * DadosPlanilhaUtil.addDadosMap. The class keeps no fields, so calls share no state beyond the map
 * passed in, and nothing is returned.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.DataUtils;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IHEADERAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Holds no state of its own, so every call to addItensMap rebuilds all entries from literals plus
 * the current date. Two calls made on different days therefore give entries 005, 111, 116, 133,
 * 138, 143, 148, 157 and 162 different example dates, and nothing else differs.
 */
public class HEADERAbaBoletadorDescriptorImpl implements IHEADERAbaBoletadorDescriptor {

    /**
     * Fills the caller's map in place. It never reads the map and only adds to it, one addDadosMap
     * call per entry. The factory is dereferenced for every entry, so it must not be null. Whether
     * adding an entry with an equal key replaces the existing one or is rejected is decided inside
     * DadosPlanilhaUtil.addDadosMap, because this method never checks the map itself.
     */
    @Override
    public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory dadosPlanilhaFactory) {

        // Read once so that all 195 entries carry the same tab name. getNome returns a fixed
        // literal, so editing that literal retags every entry at once, and the descriptors need no
        // other change.
        String nomeAba = getNome();
        // Computed a single time, before any entry is built. All nine date examples produced by
        // one call therefore show the same day, even if the call runs across midnight. The text
        // format is whatever DataUtils produces, and this method passes it through untouched.
        String dataAtualFormatada = DataUtils.getDataAtualFormatada();
        // Reused by every block. Each block assigns a fresh chain result to it and passes it
        // straight to addDadosMap. Moving a block's add call above its assignment would register
        // the previous block's entry a second time and leave the new column out.
        IDadosPlanilha dadosPlanilha;

        // Entry 001 is the current page number, with example 1. Its chain sets ordem(1) before the
        // fill, characteristic and validator calls and ends with fixo(true). Throughout this
        // method, an entry whose type label is the text FIXO is also an entry whose chain calls
        // fixo(true), and the other entries leave fixo unset. Keep the two in step when adding a
        // fixed column.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/pgntn.pgNb")
                .grupo("Paginação")
                .nomeCampo("001 - Página Atual")
                .descricao("Página Atual")
                .tipo("FIXO")
                .exemplo("1")
                .ordem(1)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // addDadosMap is the only way an entry reaches the map. A block that builds an entry but
        // drops this call leaves its column out of the tab without any error, and the ordem
        // sequence then shows a gap.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Pagina final
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/pgntn.lastPgInd")
                .grupo("Paginação")
                .nomeCampo("002 - Pagina Final")
                .descricao("Página Final")
                .tipo("FIXO")
                .exemplo("True")
                .ordem(2)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Entry 002 is the last-page flag. Its example is the text True rather than a boolean,
        // because exemplo takes a String for every entry, including flags and numbers. Entry 001's
        // example 1 is stored the same way.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // qryRef
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.qryRef")
                .grupo("Status da Informação")
                .nomeCampo("003 - Operação")
                .descricao("Operação sobre status da informação a ser enviada: "
                        + "1 - Enviada, 2 - Reenviada, 3 - Cancelada Manualmente, 4 - Cancelada Automaticamente")
                .tipo("Código")
                .exemplo("1")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(3);
        // Entry 003 is the operation code. The description lists four codes, 1 to 4, and the
        // example 1 picks the first. Unlike 001 and 002, the chain ends with ordem(3) instead of
        // fixo(true), so the column is not fixed and the user supplies the code.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // stmtId
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.stmtId")
                .grupo("Status da Informação")
                .nomeCampo("004 - Justificativa")
                .descricao("Justificativa obrigatória quando a operação informada for 2 - Reenviada.")
                .tipo("Descrição")
                .exemplo("Justificativa")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(4);
        // Entry 004 is the justification. Its fill rule and validator are both set to the
        // mandatory values with no condition. The rule that it applies only when operation 2 is
        // chosen exists only in the description text, and nothing in this method ties entry 004 to
        // entry 003's value.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 005 is the position date and the first user of dataAtualFormatada. Its fill rule
        // is OBRIGATORIO while its validator is INSPECIONADO. These are independent settings, and
        // a column can be mandatory to fill yet carry a different validation level.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.stmtDtTm.dt")
                .grupo("Detalhes Gerais do Extrato")
                .nomeCampo("005 - Data da Posição")
                .descricao("Data da Posição")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(5);
        // Adds entry 005, which opens the general statement details group. That group runs from
        // 005 to 011 and holds both IDENTIFICADOR and INDICADOR characteristics.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 006 is the frequency code, with example ADHO. Its type label is spelled Codigo
        // without the accent, while entry 003 uses Código. The type label is free text, so any
        // code that compares it must match the exact spelling of each entry.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.frqcy.cd")
                .grupo("Detalhes Gerais do Extrato")
                .nomeCampo("006 - Código da Frequência")
                .descricao("Código da Frequência")
                .tipo("Codigo")
                .exemplo("ADHO")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(6);
        // Adds entry 006. Its validator is OBRIGATORIO, like 003 and 004 but unlike the date in
        // 005, so of 003 to 008 only the date is inspected instead of required.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 007 is the update code, with example COMP. It shares the unaccented Codigo type
        // label with 006 and is set up just like it apart from path, labels, example and ordem.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.updTp.cd")
                .grupo("Detalhes Gerais do Extrato")
                .nomeCampo("007 - Codigo de Atualização")
                .descricao("Código de Atualização")
                .tipo("Codigo")
                .exemplo("COMP")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(7);
        // Adds entry 007, the last user-filled column before the fixed statement-basis entry that
        // follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 008 has the fixed example TRAD. It follows the same chain order as 001 and 002:
        // ordem first, then fill, characteristic and validator, and fixo(true) last.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.stmtBsis.cd")
                .grupo("Detalhes Gerais do Extrato")
                .nomeCampo("008 - Tipo de Informação do Arquivo")
                .descricao("Tipo de Informação do Arquivo")
                .tipo("FIXO")
                .exemplo("TRAD")
                .ordem(8)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 008, which closes the run 001 to 008 whose characteristic is IDENTIFICADOR.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 009 switches the characteristic to INDICADOR, which entries 009 to 011 share. Its
        // type label spells out the yes/no choice as True or False, and the example is True.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.actvtyInd")
                .grupo("Detalhes Gerais do Extrato")
                .nomeCampo("009 - Indicador de Atividade")
                .descricao("Indicador de Atividade")
                .tipo("SIM (True) OU NÃO (False)")
                .exemplo("True")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.INDICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(9);
        // Adds entry 009, the activity flag. It is mandatory both to fill and to validate.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 010 is the audit flag. Apart from path, labels and ordem it is identical to entry
        // 009, including the example True.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.audtdInd")
                .grupo("Detalhes Gerais do Extrato")
                .nomeCampo("010 - Indicador de Auditoria")
                .descricao("Indicador de Auditoria")
                .tipo("SIM (True) OU NÃO (False)")
                .exemplo("True")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.INDICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(10);
        // Adds entry 010. It sits between 009 and 011, and only its ordem of 10 keeps it apart in
        // order from them.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 011 is the custody sub-account flag. It is the only flag among 009 to 011 whose
        // example is False, which shows the expected negative form of these yes/no columns.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/stmtGnlDtls.subAcctInd")
                .grupo("Detalhes Gerais do Extrato")
                .nomeCampo("011 - Indicador de Subconta de Custódia")
                .descricao("Indicador de Subconta de Custódia")
                .tipo("SIM (True) OU NÃO (False)")
                .exemplo("False")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.INDICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(11);
        // Adds entry 011 and closes the INDICADOR run. The next block moves on to the
        // administrator's identification.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 012 is the administrator's CNPJ. The 14-digit example is held as text, so any
        // leading zeros would survive. Its validator is INSPECIONADO, the level also given to the
        // manager and custodian CNPJs in 015 and 018.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctOwnr.prtryId.id")
                .grupo("Dados do Administrador")
                .nomeCampo("012 - CNPJ do Administrador")
                .descricao("CNPJ do Administrador")
                .tipo("CNPJ")
                .exemplo("30000001000133")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.ADMINISTRADOR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(12);
        // Adds entry 012. The administrator block is a triple under /acctOwnr.prtryId: id in 012,
        // issr in 013 and schmeNm in 014.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 013 is the fixed issuer text of the administrator's code. Its ordem is set right
        // after the example, before the fill rule, as in the other fixed columns.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctOwnr.prtryId.issr")
                .grupo("Dados do Administrador")
                .nomeCampo("013 - Emissor do Código")
                .descricao("Emissor do Código")
                .tipo("FIXO")
                .exemplo("Receita Federal do Brasil")
                .ordem(13)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.ADMINISTRADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 013, the middle of the administrator triple.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 014 is the fixed code type, with example CNPJ, which completes the administrator
        // triple. The same id, issr and schmeNm shape is repeated for the manager under
        // /acctSvcr.prtryId.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctOwnr.prtryId.schmeNm")
                .grupo("Dados do Administrador")
                .nomeCampo("014 - Tipo de Codigo")
                .descricao("Tipo de Codigo")
                .tipo("FIXO")
                .exemplo("CNPJ")
                .ordem(14)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.ADMINISTRADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);

        // Adds entry 014, the last ADMINISTRADOR column. The next block opens the manager's data.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Gestor
        // =================================================================================================================

        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctSvcr.prtryId.id")
                .grupo("Dados do Gestor")
                .nomeCampo("015 - CNPJ do Gestor")
                .descricao("CNPJ do Gestor")
                .tipo("CNPJ")
                .exemplo("30000001000133")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.GESTOR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(15);

        // Adds entry 015, the manager's CNPJ. It reuses entry 012's example value, since examples
        // are never checked for uniqueness, and only path, group, labels, characteristic and ordem
        // tell the two apart.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 016 is the manager's fixed issuer column. It mirrors entry 013 with path
        // /acctSvcr.prtryId.issr and characteristic GESTOR.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctSvcr.prtryId.issr")
                .grupo("Dados do Gestor")
                .nomeCampo("016 - Emissor do Código")
                .descricao("Emissor do Código")
                .tipo("FIXO")
                .exemplo("Receita Federal do Brasil")
                .ordem(16)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.GESTOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);

        // Adds entry 016, the middle of the manager triple.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 017 is the manager's fixed code type, mirroring entry 014. Its label uses the
        // accented Código, while 014 uses Codigo, so the two labels are not identical strings.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctSvcr.prtryId.schmeNm")
                .grupo("Dados do Gestor")
                .nomeCampo("017 - Tipo de Código")
                .descricao("Tipo de Código")
                .tipo("FIXO")
                .exemplo("CNPJ")
                .ordem(17)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.GESTOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);

        // Adds entry 017 and closes the GESTOR run 015 to 017. The custodian that follows uses a
        // different path shape.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Custodiante
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/sfkpgAcct.id")
                .grupo("Dados do Custodiante")
                .nomeCampo("018 - CNPJ do Custodiante")
                .descricao("CNPJ do Custodiante")
                .tipo("CNPJ")
                .exemplo("30000001000133")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CUSTODIANTE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(18);
        // Adds entry 018, the custodian's CNPJ. Its path is the flat /sfkpgAcct.id rather than a
        // prtryId triple, and the code type and issuer for it sit under /sfkpgAcct.tp.prtry.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 019 is the custodian's fixed code type. Here the type comes before the issuer,
        // which is the reverse of the administrator and manager blocks, where the issuer entry
        // precedes the type entry.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/sfkpgAcct.tp.prtry.id")
                .grupo("Dados do Custodiante")
                .nomeCampo("019 - Tipo de Código")
                .descricao("Tipo de Código")
                .tipo("FIXO")
                .exemplo("CNPJ")
                .ordem(19)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CUSTODIANTE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 019, whose path is /sfkpgAcct.tp.prtry.id. Under the custodian the id segment
        // holds the code type, not the CNPJ itself.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 020 is the custodian's fixed issuer, with the same example text as entries 013 and
        // 016.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/sfkpgAcct.tp.prtry.issr")
                .grupo("Dados do Custodiante")
                .nomeCampo("020 - Emissor")
                .descricao("Emissor")
                .tipo("FIXO")
                .exemplo("Receita Federal do Brasil")
                .ordem(20)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CUSTODIANTE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 020, the last fixed column of the custodian group.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 021 is the custodian's trade name. Its type label is Descrição, and it is the only
        // custodian column that is neither a CNPJ nor fixed. It is mandatory to fill and to
        // validate.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/sfkpgAcct.nm")
                .grupo("Dados do Custodiante")
                .nomeCampo("021 - Fantasia do Custodiante")
                .descricao("Fantasia do Custodiante")
                .tipo("Descrição")
                .exemplo("Banco XYX S.A.")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CUSTODIANTE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(21);
        // Adds entry 021 and ends the CUSTODIANTE run 018 to 021. The next entries describe the
        // fund itself.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 022 is the fund's ISIN and the first entry to call obrigatorioFundoUmbrella(true).
        // In this method that flag is set on entries 022 to 051, 059 to 066 and 165 to 169, and
        // left unset everywhere else.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.isin")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("022 - ISIN do Fundo")
                .descricao("ISIN")
                .tipo("ISIN")
                .exemplo("BR1236CTF001")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(22);

        // Adds entry 022. Its validator is INSPECIONADO, the same level as the CNPJ entry that
        // follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // First of many entries on /balForAcct.finInstrmId.othrId.id. Each one holds a different
        // kind of identifier: CNPJ, Quavetia code, Anbima code, fund type, fund level, class CNPJ,
        // CVM subclass code, STI class and STI subclass. Which kind it is comes from the paired tp
        // entry that follows it. The columns differ only in ordem, so renumbering one without the
        // others can make two of them share a key.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("023 - CNPJ do Fundo")
                .descricao("CNPJ do Fundo")
                .tipo("CNPJ")
                .exemplo("30000001000133")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(23);

        // Adds entry 023. Its type partner, entry 024, uses the path ending tp.cd, while every
        // later partner from 026 to 040 uses tp.prtry.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 024 is the fixed code type CNPJ paired with 023. It is the only othrId type entry
        // written under the cd branch.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.cd")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("024 - Tipo de Código")
                .descricao("Tipo de Código")
                .tipo("FIXO")
                .exemplo("CNPJ")
                .obrigatorioFundoUmbrella(true)
                .ordem(24)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);

        // Adds entry 024. The following pairs 025 to 028 switch to optional columns.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Código Quavetia
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("025 - Codigo Quavetia")
                .descricao("Código de Fundo no Sistema Quavetia")
                .tipo("Código")
                .exemplo("14281")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(25);
        // Adds entry 025. Both its fill rule NAO_OBRIGATORIO and its validator OPCIONAL mark it
        // optional, yet it keeps the umbrella flag. Those settings are applied independently of
        // each other.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 026 is the fixed partner of 025. Its ordem is chained on the same line as the
        // umbrella flag, ahead of the fill rule. The position of ordem varies from chain to chain,
        // and each chain calls every setter once.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("026 - Código Quavetia")
                .descricao("Fixo ok quando informado o código Quavetia")
                .tipo("FIXO")
                .exemplo("SistemaQuavetia")
                .obrigatorioFundoUmbrella(true).ordem(26)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true);
        // Adds entry 026. Like 025 it is optional to fill and to validate, as is the 027 and 028
        // pair that follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Código Anbima
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("027 - Código Anbima")
                .descricao("Código de Fundo na Anbima")
                .tipo("Código")
                .exemplo("015658")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(27);
        // Adds entry 027. Its example keeps a leading zero, 015658, which is possible only because
        // exemplo takes text. A numeric example would drop that zero.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 028 is the fixed partner of 027, optional like it. Its label writes Codigo without
        // the accent while 027 uses Código.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("028 - Codigo Anbima")
                .descricao("Fixo ok quando informado o código Anbima")
                .tipo("FIXO")
                .exemplo("Codigo Anbima")
                .obrigatorioFundoUmbrella(true)
                .ordem(28)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true);
        // Adds entry 028, ending the optional pairs. From 029 to 040 the othrId columns are
        // mandatory again.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // Tipo de Fundo
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("029 - Tipo de Fundo")
                .descricao("Código do Tipo de fundos na Anbima")
                .tipo("Código")
                .exemplo("196")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(29);
        // Adds entry 029, the fund type code with example 196. Its fill rule and validator are
        // back to OBRIGATORIO.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 030 is the fixed partner of 029, with the example text Tipo de Fundo. It is
        // mandatory and uses the same tp.prtry path as the other partners.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("030 - ANBIMA")
                .descricao("Fixo ok quando informado o Código Anbima")
                .tipo("FIXO")
                .exemplo("Tipo de Fundo")
                .obrigatorioFundoUmbrella(true).ordem(30)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 030. Its ordem of 30 is all that sets its order apart from 026, 028 and the
        // later type entries, which share its path.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Nivel do Fundo
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("031 - Nivel de Fundo")
                .descricao("Código do Nivel de fundos na Anbima. \nValores aceitos: CLASSE ou SUBCLASSE")
                .tipo("Código")
                .exemplo("CLASSE")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(31);
        // Adds entry 031, the fund level. Its description embeds a newline before the accepted
        // values CLASSE and SUBCLASSE. Its fill rule is OBRIGATORIO but its validator is OPCIONAL,
        // and the two are configured separately.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 032 is the fixed partner of 031, with example Nivel de Fundo. Unlike 031 its
        // validator is OBRIGATORIO.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("032 - Nivel de Fundo")
                .descricao("Fixo ok quando informado o nivel de fundo.")
                .tipo("FIXO")
                .exemplo("Nivel de Fundo")
                .obrigatorioFundoUmbrella(true)
                .ordem(32)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 032 before the class CNPJ pair begins.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Código CNPJ da Classe
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("033 - CNPJ da Classe do Fundo")
                .descricao("Código do CNPJ da Classe do fundos")
                .tipo("Código")
                .exemplo("11223939293298")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(33);
        // Adds entry 033, the class CNPJ. Its type label is Código rather than CNPJ even though
        // its 14-digit example looks like one. Any check keyed on the type label would treat it as
        // a code.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 034 is the fixed partner of 033, with example CNPJCLASSE. Its chain packs several
        // calls on one line, which changes nothing about the values set.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("034 - CNPJ da Classe do Fundo")
                .descricao("Fixo ok quando informado o Código do CNPJ da classe")
                .tipo("FIXO")
                .exemplo("CNPJCLASSE").obrigatorioFundoUmbrella(true)
                .ordem(34).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica ( CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 034, closing the class CNPJ pair 033 and 034.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // Código CNPJ da Classe
        // =================================================================================================================

        // Código CVM da Subclasse
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("035 - Código CVM da subclasse")
                .descricao("Código CVM da subclasse de fundos")
                .tipo("Código")
                .exemplo("196")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(35);
        // Adds entry 035, the subclass code. Its example 196 is the same text as entry 029's, so
        // the examples alone cannot tell these columns apart.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 036 is the fixed partner of 035, with example Codigo CVM, mandatory like the other
        // partners from 030 on.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("036 - Código CVM da subclasse")
                .descricao("Fixo ok quando informado o Código CVM da subclasse")
                .tipo("FIXO")
                .exemplo("Codigo CVM").obrigatorioFundoUmbrella(true)
                .ordem(36).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 036, closing that pair. Two more pairs for class and subclass codes follow.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // Código CVM da Subclasse
        // =================================================================================================================

        // Código STI
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("037 - Código STI da Classe")
                .descricao("Código STI da Classe")
                .tipo("Código")
                .exemplo("0144332")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(37);
        // Adds entry 037, the class code. Its example 0144332 keeps a leading zero as text, as
        // entry 027 does.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 038 is the fixed partner of 037. Its example text is identical to entry 026's, so
        // the label and ordem must be used to tell these two fixed columns apart.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("038 - Código STI da Classe")
                .descricao("Fixo ok quando informado o Código STI da Classe.")
                .tipo("FIXO")
                .exemplo("SistemaQuavetia").obrigatorioFundoUmbrella(true)
                .ordem(38).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 038, the type partner for the class code.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 039 is the subclass code, with example 0199032. It is the ninth and last entry on
        // the shared othrId.id path.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.id")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("039 - Código STI da Subclasse")
                .descricao("Código STI da Subclasse")
                .tipo("Código")
                .exemplo("0199032")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(39);
        // Adds entry 039. With it the othrId.id path has been used by 023, 025, 027, 029, 031,
        // 033, 035, 037 and 039.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 040 is the fixed partner of 039 and reuses the example text of 026 and 038. It
        // closes the identifier pairs, whose ordem runs from 23 to 40.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.othrId.tp.prtry")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("040 - Código STI da Subclasse")
                .descricao("Fixo ok quando informado o Código STI da Subclasse.")
                .tipo("FIXO")
                .exemplo("SistemaQuavetia").obrigatorioFundoUmbrella(true)
                .ordem(40).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 040. The next column leaves the othrId paths for the fund's description.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // Nome da Classe e Subclasse
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmId.desc")
                .grupo("Dados de Identificação do Fundo")
                .nomeCampo("041 - Descrição - Composto Renda Fixa Fundo de Investimento.")
                .descricao("Descrição")
                .tipo("Descrição")
                .exemplo("Composto Renda Fixa Fundo de Investimento")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(41);
        // Adds entry 041, the fund description at /balForAcct.finInstrmId.desc. Its label quotes
        // the example name, so changing the example without the label would make them disagree.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // CFI
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.finInstrmAttrbts.clssfctnTp.clssfctnFinInstrm")
                .grupo("Classificação do Fundo")
                .nomeCampo("042 - Classificação do Instrumento Financeiro Código CFI - Codigo EUOGSR")
                .descricao("Classificação do Instrumento Financeiro - Código CFI")
                .tipo("Código")
                .exemplo("EUOGSR")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(42);
        // Adds entry 042, the instrument classification code, example EUOGSR. It is optional to
        // fill and to validate yet still carries the umbrella flag, which is set independently of
        // the fill rule.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // Saldo Total do Fundo
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.aggtBal.shrtLngInd")
                .grupo("Saldo Total do Fundo")
                .nomeCampo("043 - Indicador")
                .descricao("Indicador de comprado (LONG) ou vendido (SHORT)")
                .tipo("Código")
                .exemplo("LONG")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(43);
        // Adds entry 043, the long or short indicator, example LONG. It opens the total balance
        // group and is inspected rather than required.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.aggtBal.qty.qty.qty.unit")
                .grupo("Saldo Total do Fundo")
                .nomeCampo("044 - Quantidade de cotas")
                .descricao("Quantidade de cotas")
                .tipo("Valor")
                .exemplo("3580000")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(44);
        // Adds entry 044, the number of quotas, example 3580000. Multiplied by the quota value
        // example in 047, 3,580,000 × 5 = 17,900,000, which equals the example net worth in entry
        // 053.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.pricDtls.tp.cd")
                .grupo("Detalhes do Preço")
                .nomeCampo("045 - Tipo")
                .descricao("Tipo de Código")
                .tipo("FIXO")
                .exemplo("NAVL").obrigatorioFundoUmbrella(true)
                .ordem(45).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 045, the fixed price type NAVL. The price details group runs from 045 to 048.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.pricDtls.val.amt.ccy")
                .grupo("Detalhes do Preço")
                .nomeCampo("046 - Moeda")
                .descricao("Moeda da Cota")
                .tipo("FIXO")
                .exemplo("BRL")
                .obrigatorioFundoUmbrella(true)
                .ordem(46).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 046, the fixed currency BRL of the quota. Its validator is OBRIGATORIO, like
        // entry 049's.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.pricDtls.val.amt.value")
                .grupo("Detalhes do Preço")
                .nomeCampo("047 - Quantidade")
                .descricao("Valor da cota")
                .tipo("Valor")
                .exemplo("5")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(47);
        // Adds entry 047, whose label reads Quantidade while its description reads Valor da cota.
        // Its example 5 is the factor used in the worked product noted at entry 044.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.pricDtls.valTp.valTp")
                .grupo("Detalhes do Preço")
                .nomeCampo("048 - Tipo de Valor")
                .descricao("Tipo de Valor")
                .tipo("FIXO")
                .exemplo("PARV")
                .obrigatorioFundoUmbrella(true)
                .ordem(48).preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .fixo(true);
        // Adds entry 048, the fixed value type PARV. Its chain ends with validator and fixo on
        // separate lines, with the same effect as the one-line form.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // Valor Financeiro do Fundo
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.acctBaseCcyAmts.hldgVal.amt.ccy")
                .grupo("Valor Financeiro do Fundo")
                .nomeCampo("049 - Moeda do Total dos Ativos")
                .descricao("Moeda do Total dos Ativos")
                .tipo("FIXO").exemplo("BRL")
                .obrigatorioFundoUmbrella(true).ordem(49)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .fixo(true);

        // Adds entry 049, the fixed currency of total assets. Its type label and example share one
        // line in the chain.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.acctBaseCcyAmts.hldgVal.amt.value")
                .grupo("Valor Financeiro do Fundo")
                .nomeCampo("050 - Valor total dos ativos")
                .descricao("Valor total dos ativos")
                .tipo("Valor")
                .exemplo("18400000")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(50);
        // Adds entry 050, total assets, example 18400000. Subtracting the net worth example in 053
        // gives 18,400,000 − 17,900,000 = 500,000, the same figure as the examples of 110 and 161.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.acctBaseCcyAmts.hldgVal.sgn")
                .grupo("Valor Financeiro do Fundo")
                .nomeCampo("051 - Sinal")
                .descricao("Positivo(True) Negativo(False)")
                .tipo("Logico")
                .exemplo("True")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(51);
        // Adds entry 051, the sign of total assets. Its type label is Logico, and per its
        // description True means positive and False negative.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctBaseCcyTtlAmts.ttlHldgsValOfStmt.amt.ccy")
                .grupo("Pl do Fundo")
                .nomeCampo("052 - Pl do Fundo")
                .descricao("Moeda do PL")
                .tipo("FIXO")
                .exemplo("BRL")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(52)
                .fixo(true);
        // Adds entry 052, the net worth currency. It has no umbrella flag, and its validator is
        // INSPECIONADO while the other fixed BRL currencies 046 and 049 are OBRIGATORIO.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctBaseCcyTtlAmts.ttlHldgsValOfStmt.amt.value")
                .grupo("Pl do Fundo")
                .nomeCampo("053 - Pl do Fundo")
                .descricao("Valor do PL")
                .tipo("Valor")
                .exemplo("17900000")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(53);
        // Adds entry 053, the net worth value 17900000, which the examples of 044, 047 and 050
        // agree with through the products and differences worked above.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/acctBaseCcyTtlAmts.ttlHldgsValOfStmt.sgn")
                .grupo("Pl do Fundo")
                .nomeCampo("054 - Pl do Fundo")
                .descricao("Positivo(True) Negativo(False)")
                .tipo("Logico")
                .exemplo("True")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FUNDO_CLASSE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(54);
        // Adds entry 054, the sign of net worth. It closes the FUNDO_CLASSE run 022 to 054, and
        // the quantity breakdown starts next.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Informações sobre Quantidades - Disponivel
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.cd")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("055 - Tipo de Subsaldo")
                .descricao("Tipo de subsaldo dos ativos disponiveis (somatório awas dos ativos)")
                .tipo("FIXO")
                .exemplo("AWAS").ordem(55)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DISPONIVEL)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).fixo(true);
        // Adds entry 055, the fixed sub-balance code AWAS. It is the first of three entries on
        // /balForAcct.balBrkdwn.subBalTp.cd, with 059 and 063, and only their ordem, labels,
        // examples and characteristics differ.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================


        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.qty.qty.unit")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("056 - Unidades")
                .descricao("Unidades")
                .tipo("Valor")
                .exemplo("1790000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DISPONIVEL)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(56);
        // Adds entry 056, available units 1790000, which is half of entry 044's 3,580,000. Times
        // the quota value 5 it gives 8,950,000, the example of entry 058.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("057 - Divisão do saldo adicional")
                .descricao("DivisãoDoSaldoAdicional")
                .tipo("Código")
                .exemplo("DIRT")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DISPONIVEL)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(57);
        // Adds entry 057, code DIRT. The same code is used as the example in 061, 065 and 163, all
        // at the addtlBalBrkdwnDtls.subBalTp.cd path.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("058 - Valor financeiro total disponível")
                .descricao("Valor financeiro total disponível")
                .tipo("Valor")
                .exemplo("8950000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DISPONIVEL)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(58);
        // Adds entry 058, the total available amount 8950000, under faceAmt. Entry 056 reports
        // units at qty.qty.unit.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // ================================================================================================================
        // Cotas a emitir
        // =================================================================================================================

        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.cd")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("059 - Indicar Código de Cotas a receber")
                .descricao("Identificador Cotas a receber")
                .tipo("FIXO")
                .exemplo("PEND")
                .obrigatorioFundoUmbrella(true)
                .ordem(59)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.COTAS_A_EMITIR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .fixo(true);
        // Adds entry 059, the fixed code PEND for quotas to be issued. It starts the
        // COTAS_A_EMITIR run 059 to 062, all flagged for umbrella funds.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.qty.qty.faceAmt")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("060 - Indica o valor financeiro que está sendo informado como cotas à receber")
                .descricao("Indica a quantidade que está sendo informado como cotas à receber")
                .tipo("Valor")
                .exemplo("50000")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.COTAS_A_EMITIR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(60);
        // Adds entry 060. Its path ends qty.qty.faceAmt, not qty.qty.unit as in 056, even though
        // its description speaks of a quantity.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("061 - Subseção para indicar o valor financeiro total de cotas a receber")
                .descricao("Subseção para indicar o valor financeiro total de cotas a receber")
                .tipo("Código")
                .exemplo("DIRT")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.COTAS_A_EMITIR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(61);
        // Adds entry 061, the additional breakdown code for quotas to be issued, example DIRT,
        // optional to validate.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("062 - Subseção para indicar o valor financeiro total de cotas a receber")
                .descricao("Subseção para indicar o valor financeiro total de cotas a receber")
                .tipo("Valor")
                .exemplo("250000")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.COTAS_A_EMITIR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(62);
        // Adds entry 062, the additional amount 250000 for quotas to be issued. Its validator is
        // INSPECIONADO while 061's is OPCIONAL.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================

        // Cotas a Resgatar
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.cd")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("063 - Identificador Cotas a Resgatar")
                .descricao("Identificador Cotas a Resgatar")
                .tipo("FIXO")
                .exemplo("PENR")
                .obrigatorioFundoUmbrella(true)
                .ordem(63)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.COTAS_A_RESGATAR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .fixo(true);
        // Adds entry 063, the fixed code PENR for quotas to be redeemed. It starts the
        // COTAS_A_RESGATAR run that mirrors 059 to 062 path for path.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.qty.qty.faceAmt")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("064 - Indica a quantidade que está sendo informado como cotas à resgatar")
                .descricao("Indica a quantidade que está sendo informado como cotas à resgatar")
                .tipo("Valor")
                .exemplo("50000")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.COTAS_A_RESGATAR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(64);
        // Adds entry 064, the redemption quantity. Its path and example 50000 are identical to
        // entry 060's.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("065 - Subseção para indicar o valor financeiro total de cotas a resgatar")
                .descricao("Subseção para indicar o valor financeiro total de cotas a resgatar")
                .tipo("Código")
                .exemplo("DIRT")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.COTAS_A_RESGATAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(65);
        // Adds entry 065. It repeats 061's path and example DIRT under the redemption
        // characteristic.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Informações sobre Quantidades")
                .nomeCampo("066 - Subseção para indicar o valor financeiro total de cotas a resgatar")
                .descricao("Subseção para indicar o valor financeiro total de cotas a resgatar").tipo("Valor")
                .exemplo("250000")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.COTAS_A_RESGATAR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(66);
        // Adds entry 066, which repeats 062's path and example 250000. Paths and examples of 063
        // to 066 match 059 to 062, so label, characteristic, fixed code and ordem are what
        // distinguish them.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================

        // Despesas liquidadas
        // =================================================================================================================
        // Indicar Despesas Liquidadas
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("067 - Indicar Despesas Liquidadas")
                .descricao("Indicar Despesas Liquidadas")
                .tipo("FIXO")
                .exemplo("EXPN")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(67)
                .fixo(true);
        // Adds entry 067, the fixed code EXPN. It opens the settled expenses group with a triple
        // id, issr and schmeNm under /balForAcct.balBrkdwn.subBalTp.prtry, all optional.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 068 is the fixed issuer text ISO20022. The same example appears in the issr column
        // of every later expense and provision group.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas")
                .nomeCampo("068 - Indicar Despesas Liquidadas")
                .descricao("Indicar Despesas Liquidadas")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(68)
                .fixo(true);
        // Adds entry 068, the middle of the settled expenses header triple.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 069 is the fixed scheme name Expenses, which completes the triple started by 067.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("069 - Indicar despesas liquidadas")
                .descricao("Indicar Despesas Liquidadas")
                .tipo("FIXO")
                .exemplo("Expenses")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(69)
                .fixo(true);
        // Adds entry 069. The total amount for this group follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("070 - Valor Financeiro de Despesas Liquidadas")
                .descricao("Valor Financeiro de Despesas Liquidadas")
                .tipo("Valor")
                .exemplo("26600")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(70);
        // Adds entry 070, the settled expenses total, example 26600. It is optional to fill and to
        // validate, like the rest of 067 to 070.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        // Taxa de Administração
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("071 - Taxa de Administração")
                .descricao("Taxa de Administração")
                .tipo("FIXO")
                .exemplo("MANF")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(71)
                .fixo(true);
        // Adds entry 071, code MANF. It starts the four-entry pattern id, issr, schmeNm and
        // faceAmt under addtlBalBrkdwnDtls, which repeats per expense kind up to entry 102. In 071
        // to 094 the id and amount entries are inspected and the issr and schmeNm entries
        // optional.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 072 is the issuer ISO20022 for the management fee line. Like every issr entry in
        // this group it is optional to validate.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas")
                .nomeCampo("072 - Taxa de Administração")
                .descricao("Taxa de Administração")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(72)
                .fixo(true);
        // Adds entry 072. The quartet continues with the scheme name.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 073 is the scheme name Management Fee. It is optional to validate like 072.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("073 - Taxa de Administração")
                .descricao("Taxa de Administração")
                .tipo("FIXO")
                .exemplo("Management Fee")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(73)
                .fixo(true);
        // Adds entry 073, completing the code part of the management fee quartet.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 074 is the management fee amount, example 15000. Its validator is INSPECIONADO,
        // matching the id entry 071.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("074 - Taxa de Administração")
                .descricao("Taxa de Administração")
                .tipo("Valor")
                .exemplo("15000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(74);
        // Adds entry 074 and closes the first expense quartet 071 to 074.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // ===============================================================================================================
        // Taxa de Performance
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("075 - Taxa de Performance")
                .descricao("Taxa de Performance")
                .tipo("FIXO")
                .exemplo("EQUL")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(75)
                .fixo(true);
        // Adds entry 075, code EQUL, for the performance fee. Like 071 it is inspected while its
        // issuer and scheme partners are optional.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 076 is the issuer for the performance fee. Its type label and example share one
        // line, with no effect on the values.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas")
                .nomeCampo("076 - Taxa de Performance")
                .descricao("Taxa de Performance")
                .tipo("FIXO").exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(76)
                .fixo(true);
        // Adds entry 076, the middle of the performance fee quartet.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 077 is the scheme name Equalisation, paired with the code EQUL in 075.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("077 - Taxa de Performance")
                .descricao("Taxa de Performance")
                .tipo("FIXO")
                .exemplo("Equalisation")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(77)
                .fixo(true);
        // Adds entry 077. The performance fee amount follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 078 is the performance fee amount, example 300, inspected like the other expense
        // amounts from 074 to 094.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("078 - Taxa de Performance")
                .descricao("Taxa de Performance")
                .tipo("Valor")
                .exemplo("300")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(78);
        // Adds entry 078, closing the quartet 075 to 078.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // ===============================================================================================================
        // Taxa de Custodia
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("079 - Taxa de Custódia")
                .descricao("Taxa de Custódia")
                .tipo("FIXO")
                .exemplo("CUST")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(79).fixo(true);
        // Adds entry 079, code CUST, for the custody fee. Its ordem and fixo calls share one line,
        // with the same result as splitting them.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 080 is the custody fee issuer, ISO20022, and is optional.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas")
                .nomeCampo("080 - Taxa de Custódia")
                .descricao("Taxa de Custódia")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(80)
                .fixo(true);
        // Adds entry 080. The scheme name follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 081 is the scheme name Custody Fee, paired with code CUST.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("081 - Taxa de Custódia")
                .descricao("Taxa de Custódia")
                .tipo("FIXO")
                .exemplo("Custody Fee")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(81)
                .fixo(true);
        // Adds entry 081. The amount closes the custody fee quartet.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 082 is the custody fee amount, example 10000, the same example used by 086 and
        // 090.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("082 - Taxa de Custódia")
                .descricao("Taxa de Custódia")
                .tipo("Valor")
                .exemplo("10000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(82);
        // Adds entry 082, closing the quartet 079 to 082.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // ===============================================================================================================
        // Taxa de Gestão
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("083 - Taxa de Gestão")
                .descricao("Taxa de Gestão")
                .tipo("FIXO")
                .exemplo("GEST")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(83)
                .fixo(true);
        // Adds entry 083, code GEST, for the management fee kind labelled Gestão, distinct from
        // entry 071's MANF.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 084 is the issuer column. Its grupo and nomeCampo calls sit on one line, which
        // changes nothing about the values.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas").nomeCampo("084 - Taxa de Gestão")
                .descricao("Taxa de Gestão")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(84)
                .fixo(true);
        // Adds entry 084, the middle of the quartet 083 to 086.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 085 is the scheme name Gest Fee. It is optional like the other schmeNm entries.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("085 - Taxa de Gestão")
                .descricao("Taxa de Gestão")
                .tipo("FIXO")
                .exemplo("Gest Fee")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(85)
                .fixo(true);
        // Adds entry 085. The amount comes next.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 086 is the amount for this fee, example 10000, and is inspected.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("086 - Taxa de Gestão")
                .descricao("Taxa de Gestão")
                .tipo("Valor")
                .exemplo("10000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(86);
        // Adds entry 086, closing the quartet 083 to 086.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // ===============================================================================================================
        // Taxa de Distribuição
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("087 - Taxa de Distribuição")
                .descricao("Taxa de Distribuição")
                .tipo("FIXO")
                .exemplo("DIST")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(87).fixo(true);
        // Adds entry 087, code DIST, for the distribution fee. It follows the same pattern as the
        // quartets before it.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 088 is the issuer for the distribution fee, optional to validate.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas")
                .nomeCampo("088 - Taxa de Distribuição")
                .descricao("Taxa de Distribuição")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(88)
                .fixo(true);
        // Adds entry 088. The scheme name follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 089 is the scheme name Dist Fee.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("089 - Taxa de Distribuição")
                .descricao("Taxa de Distribuição")
                .tipo("FIXO")
                .exemplo("Dist Fee")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(89)
                .fixo(true);
        // Adds entry 089. The amount comes next.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 090 is the distribution fee amount, example 10000, inspected.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("090 - Taxa de Distribuição")
                .descricao("Taxa de Distribuição")
                .tipo("Valor")
                .exemplo("10000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(90);
        // Adds entry 090, closing the quartet 087 to 090.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // ===============================================================================================================
        // Outras Taxas
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("091 - Outras Taxas")
                .descricao("Outras Taxas")
                .tipo("FIXO")
                .exemplo("OTHR")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(91).fixo(true);
        // Adds entry 091, code OTHR, for other fees. It is the last id entry in this group with
        // validator INSPECIONADO.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 092 is the issuer for other fees.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas")
                .nomeCampo("092 - Outras Taxas")
                .descricao("Outras Taxas")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(92)
                .fixo(true);
        // Adds entry 092. The scheme name follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 093 is the scheme name Other. The same example appears in entry 155 for other
        // income.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("093 - Outras Taxas")
                .descricao("Outras Taxas")
                .tipo("FIXO")
                .exemplo("Other")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(93)
                .fixo(true);
        // Adds entry 093. The amount closes this quartet.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 094 is the other fees amount, example 1000, inspected, and it closes the run of
        // quartets that mix inspected and optional entries.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("094 - Outras Taxas")
                .descricao("Outras Taxas")
                .tipo("Valor")
                .exemplo("1000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(94);
        // Adds entry 094. From 095 to 102 every entry in the group is optional to validate.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // ===============================================================================================================
        // Net da corretagem (Bovespa, BM&F e Outras)
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("095 - Net da corretagem (Bovespa, BM&F e Outras)")
                .descricao("Net da corretagem (Bovespa, BM&F e Outras)")
                .tipo("FIXO")
                .exemplo("BRKF")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(95).fixo(true);
        // Adds entry 095, code BRKF, for brokerage. Its validator is OPCIONAL, unlike the id
        // entries 071 to 091, which are inspected.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 096 is the brokerage issuer, optional to validate like the rest of its quartet.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas")
                .nomeCampo("096 - Net da corretagem (Bovespa, BM&F e Outras)")
                .descricao("Net da corretagem (Bovespa, BM&F e Outras)")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(96)
                .fixo(true);
        // Adds entry 096. The scheme name follows.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("097 - Net da corretagem (Bovespa, BM&F e Outras)")
                .descricao("Net da corretagem (Bovespa, BM&F e Outras)")
                .tipo("FIXO")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(97).exemplo("Brokerage").fixo(true);
        // Adds entry 097, the scheme name Brokerage. Its chain sets exemplo last, after ordem, yet
        // it still receives an example like the other entries.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("098 - Net da corretagem (Bovespa, BM&F e Outras)")
                .descricao("Net da corretagem (Bovespa, BM&F e Outras)")
                .tipo("Valor")
                .exemplo("250")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(98);
        // Adds entry 098, the brokerage amount, example 250. Unlike the earlier expense amounts it
        // is optional to validate.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // ===============================================================================================================
        // Somatório total dos tributos pagos ao longo do mês na
        // "Data Posição" (IR, IOF, PIS, COFINS)
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Despesas Liquidadas")
                .nomeCampo("099 - Somatório total dos tributos pagos ao longo do mês na \"Data Posição\" (IR, IOF,PIS,COFINS)")
                .descricao("Somatório total dos tributos pagos ao longo do mês na \"Data Posição\" (IR, IOF,PIS,COFINS)")
                .tipo("FIXO")
                .exemplo("TAXS")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(99)
                .fixo(true);
        // Adds entry 099, code TAXS for taxes. Its label and description contain escaped double
        // quotes around Data Posição, which end up as literal quote marks in the text.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Despesas Liquidadas")
                .nomeCampo("100 - Somatório total dos tributos pagos ao longo do mês na \"Data Posição\" (IR, IOF,PIS,COFINS)")
                .descricao("Somatório total dos tributos pagos ao longo do mês na \"Data Posição\" (IR, IOF,PIS,COFINS)")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(100)
                .fixo(true);
        // Adds entry 100, the tax issuer, with the same quoted text in its label as entry 099.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Despesas Liquidadas")
                .nomeCampo("101 - Somatório total dos tributos pagos ao longo do mês na \"Data Posição\" (IR, IOF,PIS,COFINS)")
                .descricao("Somatório total dos tributos pagos ao longo do mês na \"Data Posição\" (IR, IOF,PIS,COFINS)")
                .tipo("FIXO")
                .exemplo("Taxes")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(101)
                .fixo(true);
        // Adds entry 101, scheme name Taxes. The quartet 099 to 102 is optional throughout.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Despesas Liquidadas")
                .nomeCampo("102 - Somatório total dos tributos pagos ao longo do mês na \"Data Posição\" (IR, IOF,PIS,COFINS)")
                .descricao("Somatório total dos tributos pagos ao longo do mês na \"Data Posição\" (IR, IOF,PIS,COFINS)")
                .tipo("Valor")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESPESAS)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(102);
        // Adds entry 102, the tax amount, example 50. It closes the DESPESAS run 067 to 102.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        // Indicar Provisões a Pagar
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("103 - Indicar Provisões a Pagar")
                .descricao("Indicar Provisões a Pagar")
                .tipo("FIXO")
                .exemplo("PAYA")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(103).fixo(true);
        // Adds entry 103, code PAYA, which opens the provisions group and the CONTAS_A_PAGAR run
        // 103 to 148. It sits at the same subBalTp.prtry.id path as entry 067.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("104 - Indicar Provisões a Pagar")
                .descricao("Indicar Provisões a Pagar")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(104)
                .fixo(true);
        // Adds entry 104, the payables issuer. Its fill rule is NAO_OBRIGATORIO yet its validator
        // is OBRIGATORIO. Entries 105, 150 and 151 combine the two the same way.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("105 - Indicar Provisões a Pagar")
                .descricao("Indicar Provisões a Pagar")
                .tipo("FIXO")
                .exemplo("Payables")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(105)
                .fixo(true);
        // Adds entry 105, scheme name Payables, with the same fill and validator combination as
        // 104.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("106 - Indicar Provisões a Pagar")
                .descricao("Valor")
                .tipo("Valor")
                .exemplo("500150")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(106);
        // Adds entry 106, the payables amount, example 500150. Its description is just Valor, the
        // same as entry 152's.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("107 - Operações a Liquidar")
                .descricao("Operações a Liquidar")
                .tipo("FIXO")
                .exemplo("FUTU")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(107)
                .fixo(true);
        // Adds entry 107, code FUTU for operations to settle. It starts a five-entry group ending
        // with a date in 111.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("108 - Operações a Liquidar")
                .descricao("Operações a Liquidar")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(108)
                .fixo(true);
        // Adds entry 108, the issuer for operations to settle, optional to fill and to validate.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("109 - Operações a Liquidar")
                .descricao("Operações a Liquidar")
                .tipo("FIXO")
                .exemplo("Awaiting Settlement Date")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(109)
                .fixo(true);
        // Adds entry 109, scheme name Awaiting Settlement Date. The same text appears in entry 160
        // under receivables.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("110 - Operações a Liquidar")
                .descricao("Operações a Liquidar")
                .tipo("Valor")
                .exemplo("500000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(110);
        // Adds entry 110, example 500000, equal to the difference between the total assets and net
        // worth examples worked at entry 050.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("111 - Data do Pagamento de Operações a Liquidar")
                .descricao("Data do Pagamento de Operações a Liquidar")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(111);
        // Adds entry 111, the payment date, at addtlBalBrkdwnDtls.subBalAddtlDtls, with example
        // dataAtualFormatada. Only some payables groups end with such a date: 111, 116, 133, 138,
        // 143 and 148.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        // Taxa de Administração
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("112 - Taxa de Administração")
                .descricao("Taxa de Administração")
                .tipo("FIXO")
                .exemplo("MANF")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(112)
                .fixo(true);
        // Adds entry 112, code MANF, the same code as 071 but under CONTAS_A_PAGAR. From here to
        // 148 every entry is optional to validate.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("113 - Taxa de Administração")
                .descricao("Taxa de Administração")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(113)
                .fixo(true);
        // Adds entry 113, the issuer for the management fee provision.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("114 - Taxa de Administração")
                .descricao("Taxa de Administração")
                .tipo("FIXO")
                .exemplo("Management Fee")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(114)
                .fixo(true);
        // Adds entry 114, scheme name Management Fee, which repeats entry 073's text under the
        // provisions group.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("115 - Taxa de Administração")
                .descricao("Taxa de Administração")
                .tipo("Valor")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(115);
        // Adds entry 115, the management fee provision amount, example 50.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("116 - Data do Pagamento da Taxa de Administração")
                .descricao("Data do Pagamento da Taxa de Administração")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(116);
        // Adds entry 116, the payment date of the management fee provision. It shares the date
        // example computed once per call.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // =================================================================================================================
        // Taxa de Gestão
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("117 - Taxa de Gestão")
                .descricao("Taxa de Gestão")
                .tipo("FIXO")
                .exemplo("GEST")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(117)
                .fixo(true);
        // Adds entry 117, code GEST. The group 117 to 120 has no date entry, unlike the management
        // fee group just before it.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("118 - Taxa de Gestão")
                .descricao("Taxa de Gestão")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(118)
                .fixo(true);
        // Adds entry 118, the issuer for the GEST provision.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("119 - Taxa de Gestão")
                .descricao("Taxa de Gestão")
                .tipo("FIXO")
                .exemplo("Gest Fee")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(119)
                .fixo(true);
        // Adds entry 119, scheme name Gest Fee, the same text as entry 085.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("120 - Taxa de Gestão")
                .descricao("Taxa de Gestão")
                .tipo("Valor")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(120);
        // Adds entry 120, the amount for the GEST provision, example 50, with no date following.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        // Taxa de Custodia
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("121 - Taxa de Custódia")
                .descricao("Taxa de Custódia")
                .tipo("FIXO")
                .exemplo("CUST")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(121)
                .fixo(true);
        // Adds entry 121, code CUST, the custody fee provision. Its group 121 to 124 has no date
        // entry either.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("122 - Taxa de Custódia")
                .descricao("Taxa de Custódia")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(122).fixo(true);
        // Adds entry 122. Its ordem and fixo calls share one line, as in several other chains.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("123 - Taxa de Custódia")
                .descricao("Taxa de Custódia")
                .tipo("FIXO")
                .exemplo("Custody Fee")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(123)
                .fixo(true);
        // Adds entry 123, scheme name Custody Fee, repeating entry 081's text.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("124 - Taxa de Custódia")
                .descricao("Taxa de Custódia")
                .tipo("Valor")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(124);
        // Adds entry 124, the custody fee provision amount, example 50.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        // Taxa de Distribuição
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("125 - Taxa de Distribuição")
                .descricao("Taxa de Distribuição")
                .tipo("FIXO")
                .exemplo("DIST")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(125)
                .fixo(true);
        // Adds entry 125, code DIST, the distribution fee provision, whose group 125 to 128 also
        // has no date.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("126 - Taxa de Distribuição")
                .descricao("Taxa de Distribuição")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(126).fixo(true);
        // Adds entry 126, the issuer for the distribution fee provision.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("127 - Taxa de Distribuição")
                .descricao("Taxa de Distribuição")
                .tipo("FIXO")
                .exemplo("Dist Fee")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(127)
                .fixo(true);
        // Adds entry 127, scheme name Dist Fee, repeating entry 089's text.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("128 - Taxa de Distribuição")
                .descricao("Taxa de Distribuição")
                .tipo("Valor")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(128);
        // Adds entry 128, the distribution fee provision amount, example 50.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        // Comissões
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("129 - Comissões")
                .descricao("Comissões")
                .tipo("FIXO")
                .exemplo("COMM")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(129).fixo(true);
        // Adds entry 129, code COMM for commissions. It starts a five-entry group with a date in
        // 133.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("130 - Comissões")
                .descricao("Comissões")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(130).fixo(true);
        // Adds entry 130, the commissions issuer.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("131 - Comissões")
                .descricao("Comissões")
                .tipo("FIXO")
                .exemplo("Commission")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(131)
                .fixo(true);
        // Adds entry 131, scheme name Commission.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("132 - Comissões")
                .descricao("Comissões")
                .tipo("Valor")
                .exemplo("25")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(132);
        // Adds entry 132, the commissions amount, example 25.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("133 - Data do Pagamento de Comissões")
                .descricao("Data do Pagamento de Comissões")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(133);
        // Adds entry 133, the commissions payment date, built from the shared date value.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        // Taxa de Performance
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("134 - Taxa de Performance")
                .descricao("Taxa de Performance")
                .tipo("FIXO")
                .exemplo("EQUL")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(134).fixo(true);
        // Adds entry 134, code EQUL, the performance fee provision, which repeats entry 075's code
        // under CONTAS_A_PAGAR.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("135 - Taxa de Performance")
                .descricao("Taxa de Performance")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(135).fixo(true);
        // Adds entry 135, the performance fee provision issuer.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("136 - Taxa de Performance")
                .descricao("Taxa de Performance")
                .tipo("FIXO")
                .exemplo("Equalisation")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(136)
                .fixo(true);
        // Adds entry 136, scheme name Equalisation, as in entry 077.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("137 - Taxa de Performance")
                .descricao("Taxa de Performance")
                .tipo("Valor")
                .exemplo("25")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(137);
        // Adds entry 137, the performance fee provision amount, example 25.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("138 - Data do Pagamento da Taxa de Performance")
                .descricao("Data do Pagamento da Taxa de Performance")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(138);
        // Adds entry 138, the payment date of the performance fee provision. Its chain puts ordem
        // on its own last line.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        // Taxa Paga ao Regulador (ex: Taxa CVM)
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("139 - Taxa Paga ao Regulador (ex: Taxa CVM)")
                .descricao("Taxa Paga ao Regulador (ex: Taxa CVM)")
                .tipo("Código")
                .exemplo("REGF")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(139);
        // Adds entry 139, code REGF. Its type label is Código rather than FIXO and its chain has
        // no fixo(true), so unlike the other provision codes this one is not a fixed column.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("140 - Taxa Paga ao Regulador (ex: Taxa CVM)")
                .descricao("Taxa Paga ao Regulador (ex: Taxa CVM)")
                .tipo("Código")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(140);
        // Adds entry 140, the issuer for 139, also labelled Código and not fixed.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("141 - Taxa Paga ao Regulador (ex: Taxa CVM)")
                .descricao("Taxa Paga ao Regulador (ex: Taxa CVM)")
                .tipo("Descrição")
                .exemplo("Regulatory Fee - CVM")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(141);
        // Adds entry 141, the scheme name. Its type label is Descrição, and it too is left without
        // fixo(true).
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("142 - Taxa Paga ao Regulador (ex: Taxa CVM)")
                .descricao("Taxa Paga ao Regulador (ex: Taxa CVM)")
                .tipo("Valor")
                .exemplo("42394")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(142);
        // Adds entry 142, the amount for 139, example 42394.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("143 - Data do Pagamento de Taxas Pagas ao Regulador")
                .descricao("Data do pagamento de taxas pagas ao Regulador")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(143);
        // Adds entry 143, the payment date for 139 to 142, built from the shared date value.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        // Despesa Referente a Títulos Públicos
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("144 - Despesa Referente a Títulos Públicos")
                .descricao("Despesa Referente a Títulos Públicos")
                .tipo("Código")
                .exemplo("SECU")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(144);
        // Adds entry 144, code SECU, again with type label Código and no fixo(true), like 139 to
        // 141.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

        // Entry 145 is the issuer for 144. Its description and type label share one line, which
        // has no effect on the values.
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("145 - Despesa Referente a Títulos Públicos")
                .descricao("Despesa Referente a Títulos Públicos").tipo("Código")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(145);
        // Adds entry 145, which is not fixed either.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("146 - Despesa Referente a Títulos Públicos")
                .descricao("Despesa Referente a Títulos Públicos").tipo("Código")
                .exemplo("Securities - GOVE")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(146);
        // Adds entry 146, scheme name Securities - GOVE, with type label Código.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("147 - Despesa Referente a Títulos Públicos")
                .descricao("Despesa Referente a Títulos Públicos")
                .tipo("Valor")
                .exemplo("25")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(147);
        // Adds entry 147, the amount for 144, example 25.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("148 - Data de Liquidação")
                .descricao("Informar Data Prevista para a efetivação do crédito ou Débito Provisionado")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_PAGAR)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(148);
        // Adds entry 148. Its description asks for the expected date of the provisioned credit or
        // debit, and it closes the CONTAS_A_PAGAR run.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("149 - Indicar Provisões a Receber")
                .descricao("Indicar Provisões a Receber")
                .tipo("FIXO")
                .exemplo("RECE")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(149)
                .fixo(true);
        // Adds entry 149, code RECE, which opens the CONTAS_A_RECEBER run 149 to 162 at the same
        // subBalTp.prtry.id path as 067 and 103.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("150 - Indicar Provisões a Receber")
                .descricao("Indicar Provisões a Receber")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(150).fixo(true);
        // Adds entry 150. Like 104 it is optional to fill but has validator OBRIGATORIO.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("151 - Indicar Provisões a Receber")
                .descricao("Indicar Provisões a Receber")
                .tipo("FIXO")
                .exemplo("Receivables")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(151).fixo(true);
        // Adds entry 151, scheme name Receivables, with the same fill and validator combination as
        // 150.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("152 - Indicar Provisões a Receber")
                .descricao("Valor")
                .tipo("Valor")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(152);
        // Adds entry 152, the receivables amount, example 50, inspected like entry 106.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("153 - Outras Receitas")
                .descricao("Outras Receitas")
                .tipo("FIXO")
                .exemplo("OTHR")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(153)
                .fixo(true);
        // Adds entry 153, code OTHR. It uses the same path and example as entry 091, so only
        // group, characteristic, labels and ordem tell it apart.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("154 - Outras Receitas")
                .descricao("Outras Receitas")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(154).fixo(true);
        // Adds entry 154, the issuer for other income, optional to validate.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("155 - Outras Receitas")
                .descricao("Outras Receitas")
                .tipo("FIXO")
                .exemplo("Other")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(155).fixo(true);
        // Adds entry 155, scheme name Other, the same text as 093.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("156 - Outras Receitas")
                .descricao("Valor Total de Outras Receitas")
                .tipo("Valor")
                .exemplo("1000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(156);
        // Adds entry 156, the total of other income, example 1000, inspected.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("157 - Data do Recebimento de Outras receitas")
                .descricao("Data do Recebimento das Outras receitas")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(157);
        // Adds entry 157, the receipt date of other income. Its validator is INSPECIONADO, whereas
        // the payables dates from 111 to 148 are all OPCIONAL.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.id")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("158 - Operações a Liquidar")
                .descricao("Operações a Liquidar")
                .tipo("FIXO")
                .exemplo("FUTU")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(158).fixo(true);
        // Adds entry 158, code FUTU, which repeats the 107 to 111 layout under receivables.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.issr")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("159 - Operações a Liquidar")
                .descricao("Operações a Liquidar")
                .tipo("FIXO")
                .exemplo("ISO20022")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(159).fixo(true);
        // Adds entry 159, the issuer for operations to settle on the receivable side.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.prtry.schmeNm")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("160 - Operações a Liquidar")
                .descricao("Operações a Liquidar")
                .tipo("FIXO")
                .exemplo("Awaiting Settlement Date")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(160).fixo(true);
        // Adds entry 160, scheme name Awaiting Settlement Date, as in 109.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("161 - Operações a Liquidar")
                .descricao("Operações a Liquidar")
                .tipo("Valor")
                .exemplo("500000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(161);
        // Adds entry 161, example 500000 like entry 110, but inspected rather than optional.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalAddtlDtls")
                .grupo("Provisões a Receber/Pagar")
                .nomeCampo("162 - Data do Pagamento de Operações a Liquidar")
                .descricao("Data do pagamento de operações a Liquidar")
                .tipo("Data")
                .exemplo(dataAtualFormatada)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CONTAS_A_RECEBER)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(162);
        // Adds entry 162, the payment date, inspected like 157. It closes the CONTAS_A_RECEBER
        // run.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.subBalTp.cd")
                .grupo("Impostos")
                .nomeCampo("163 - Tipo")
                .descricao("Tipo")
                .tipo("Código")
                .exemplo("DIRT")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IMPOSTO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(163);
        // Adds entry 163, code DIRT at addtlBalBrkdwnDtls.subBalTp.cd, the same path and example
        // as 057, 061 and 065, under the IMPOSTO characteristic.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.balBrkdwn.addtlBalBrkdwnDtls.qty.qty.faceAmt")
                .grupo("Impostos")
                .nomeCampo("164 - Imposto")
                .descricao("Imposto")
                .tipo("Código")
                .exemplo("50")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IMPOSTO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(164);
        // Adds entry 164, the tax amount, example 50. Its type label is Código even though the
        // example is numeric.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.riskLv.cd")
                .grupo("Nível de Risco")
                .nomeCampo("165 - Risco")
                .descricao("Tabela de Risco LOWW - Low (Baixo) MEDI - Medium (Médio) HIGH - High (Alto) MEHI - Medium High (Médio Alto)")
                .tipo("Código")
                .exemplo("MEDI")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(165);
        // Adds entry 165, the risk level, whose description lists four codes, with example MEDI.
        // Both fill rule and characteristic are DESCONTINUADO, yet the entry is still added, with
        // the umbrella flag.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.pensPlanPart.pens.id")
                .grupo("Participação de Planos de Previdência")
                .nomeCampo("166 - Codigo do Plano")
                .descricao("Código do Plano")
                .tipo("Código")
                .exemplo("32569724000145")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.PREVIDENCIA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(166);
        // Adds entry 166, the plan code, with a 14-digit example. It starts the PREVIDENCIA run
        // 166 to 169, which keeps the umbrella flag.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.pensPlanPart.pens.prtry.id")
                .grupo("Participação de Planos de Previdência")
                .nomeCampo("167 - Nome do Código")
                .descricao("Nome do Código")
                .tipo("FIXO")
                .exemplo("CNPB")
                .obrigatorioFundoUmbrella(true)
                .ordem(167)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.PREVIDENCIA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true);
        // Adds entry 167, the fixed code name CNPB. Its ordem is set before the fill rule, as in
        // most fixed chains.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.pensPlanPart.pens.prtry.issr")
                .grupo("Participação de Planos de Previdência")
                .nomeCampo("168 - Emissor")
                .descricao("Emissor")
                .tipo("FIXO")
                .exemplo("PREVIC")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.PREVIDENCIA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(168).fixo(true);
        // Adds entry 168, the fixed issuer PREVIC, optional to fill and to validate.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.pensPlanPart.pens.percpart")
                .grupo("Participação de Planos de Previdência")
                .nomeCampo("169 - Percentual do Plano")
                .descricao("Percentual Plano")
                .tipo("Valor")
                .exemplo("40")
                .obrigatorioFundoUmbrella(true)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.PREVIDENCIA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(169);
        // Adds entry 169, the plan percentage, example 40. The path segment spelling percpart is
        // kept exactly as written, since the path is matched as text.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.expn.mgmtFeeRate")
                .grupo("Dados sobre Taxas")
                .nomeCampo("170 - Taxa de Administração")
                .descricao("Valor Percentual Anual da Taxa de Administração paga pelo Fundo ou Carteira.")
                .tipo("Percentual")
                .exemplo("2")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.TAXAS_DO_FUNDO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(170);
        // Adds entry 170, the yearly management fee rate, with type label Percentual and example
        // 2. It opens TAXAS_DO_FUNDO, whose entries 170 to 174 are all mandatory to fill.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.expn.equlFee.rate")
                .grupo("Dados sobre Taxas")
                .nomeCampo("171 - Taxa de Performance")
                .descricao("Se houver taxa de performance, indicar o valor percentual da taxa anual paga pelo fundo ou carteira.")
                .tipo("Percentual")
                .exemplo("1")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.TAXAS_DO_FUNDO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(171);
        // Adds entry 171, the performance fee rate, example 1. Its description says to fill it
        // only when such a fee exists, but its fill rule is OBRIGATORIO with no condition
        // attached.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.expn.equlFee.equlIndex.rate")
                .grupo("Dados sobre Taxas")
                .nomeCampo("172 - Taxa de Performance")
                .descricao("Valor percentual do indexador a partir do qual irá incidir a taxa de performance (preencher se houver taxa de performance)")
                .tipo("Percentual")
                .exemplo("60")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.TAXAS_DO_FUNDO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(172);
        // Adds entry 172, the index percentage above which the performance fee applies, example
        // 60.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.expn.equlFee.equlIndex.code.prtry.id")
                .grupo("Dados sobre Taxas")
                .nomeCampo("173 - Taxa de Performance")
                .descricao("Código do indexador utilizado no cálculo da taxa de performance  (preencher se houver taxa de performance)")
                .tipo("Código")
                .exemplo("CDI")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.TAXAS_DO_FUNDO)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(173);
        // Adds entry 173, the index code, example CDI, inspected like 170 to 172.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.expn.equlFee.equlIndex.code.prtry.issr")
                .grupo("Dados sobre Taxas")
                .nomeCampo("174 - Taxa de Performance")
                .descricao("Codigo  (preencher se houver taxa de performance)")
                .tipo("Código")
                .exemplo("BVMF")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.TAXAS_DO_FUNDO)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(174);
        // Adds entry 174, the issuer of the index code, example BVMF. It is the only entry in its
        // group with validator OBRIGATORIO.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.id")
                .grupo("Dados da Corretora")
                .nomeCampo("175 - CNPJ da Corretora")
                .descricao("CNPJ da Corretora")
                .tipo("CNPJ")
                .exemplo("32569724000145")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(175);
        // Adds entry 175, the broker's CNPJ. Its fill rule is OBRIGATORIO while its validator is
        // OPCIONAL, as are all of 175 to 184.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.prtry.id")
                .grupo("Dados da Corretora")
                .nomeCampo("176 - Tipo de Código")
                .descricao("Tipo de Código")
                .tipo("FIXO")
                .exemplo("CNPJ")
                .ordem(176)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true);
        // Adds entry 176, the fixed code type CNPJ for the broker, mandatory to fill like 175.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.prtry.issr")
                .grupo("Dados da Corretora")
                .nomeCampo("177 - Receita Federal do Brasil")
                .descricao("Receita Federal do Brasil")
                .tipo("FIXO")
                .exemplo("Receita Federal do Brasil")
                .ordem(177)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true);
        // Adds entry 177, the fixed issuer, whose label and example are the same text. Its fill
        // rule is NAO_OBRIGATORIO, unlike the two broker entries before it.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.brkfSvcrTp.cd")
                .grupo("Dados da Corretora")
                .nomeCampo("178 - Research and Execution")
                .descricao("Este campo deverá ser preenchido com o código do tipo de serviço prestado (REEX ou EXEC) pela corretora.")
                .tipo("Tipo de Serviço da Corretora")
                .exemplo("REEX")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(178);
        // Adds entry 178, the broker service type. Its description names REEX and EXEC as the
        // allowed codes, with REEX as the example.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.transactionNb")
                .grupo("Dados da Corretora")
                .nomeCampo("179 - Número de Operações")
                .descricao("Quantidade de operações realizadas com a referida corretora no mês da \"Data Posição\".")
                .tipo("Valor")
                .exemplo("1000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(179);
        // Adds entry 179, the number of operations with the broker in the month of the position
        // date, example 1000.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.brkr.brkrPdVl.amt.ccy")
                .grupo("Dados da Corretora")
                .nomeCampo("180 - Moeda")
                .descricao("Moeda do Valor")
                .tipo("FIXO").exemplo("BRL")
                .ordem(180)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true);
        // Adds entry 180, the fixed currency BRL of the amount paid to the broker.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.brkr.brkrPdVl.amt.value")
                .grupo("Dados da Corretora")
                .nomeCampo("181 - Valor Pago Corretora")
                .descricao("Valor efetivamente pago a referida corretora no mês da \"Data Posição\"")
                .tipo("Valor")
                .exemplo("40000")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(181);
        // Adds entry 181, the amount paid to the broker, example 40000, under brkrPdVl.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.brkr.rebaVl.amt.ccy")
                .grupo("Dados da Corretora")
                .nomeCampo("182 - Moeda")
                .descricao("Moeda do Valor")
                .tipo("FIXO").exemplo("BRL")
                .ordem(182)
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true);
        // Adds entry 182, the fixed currency of the rebate, with the same setup as 180 but under
        // rebaVl.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.brkr.rebaVl.amt.value")
                .grupo("Dados da Corretora")
                .nomeCampo("183 - Valor do Rebate")
                .descricao("Valor do Rebate")
                .tipo("Valor do Rebate")
                .exemplo("60000").preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(183);
        // Adds entry 183, the rebate amount, example 60000. Its type label repeats the label text
        // instead of a generic type.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.brk.brkId.brkr.mktIdrCd")
                .grupo("Dados da Corretora")
                .nomeCampo("184 - Código MIC - MarketIdentifierCode")
                .descricao("Identifica o ambiente de negociação")
                .tipo("Mercado")
                .exemplo("BVMF")
                .preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.CORRETORA)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(184);
        // Adds entry 184, the market identifier code, example BVMF, the same example as entry 174.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.shHldg.shHldgId.id")
                .grupo("Informações de FIPs")
                .nomeCampo("185 - Informação de Participações")
                .descricao("CNPJ do FIP")
                .tipo("CNPJ")
                .exemplo("32569724000145")
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(185);
        // Adds entry 185, the FIP CNPJ. It opens a run, 185 to 192, whose fill rule and
        // characteristic are both DESCONTINUADO, yet every entry in it is still added to the map.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.shHldg.shHldgId.prtry.id")
                .grupo("Informações de FIPs")
                .nomeCampo("186 - Informação de Participações")
                .descricao("Tipo de Código")
                .tipo("FIXO")
                .exemplo("CNPJ")
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(186)
                .fixo(true);
        // Adds entry 186, the fixed code type CNPJ of a discontinued entry. It still ends with
        // fixo(true).
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.shHldg.shHldgId.prtry.issr")
                .grupo("Informações de FIPs")
                .nomeCampo("187 - Informação de Participações")
                .descricao("Emissor do Codigo")
                .tipo("FIXO")
                .exemplo("Receita Federal do Brasil")
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(187)
                .fixo(true);
        // Adds entry 187, the fixed issuer of a discontinued entry.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.shHldg.shHldgId.ttlBookValChng.amt.ccy")
                .grupo("Informações de FIPs")
                .nomeCampo("188 - Informação de Participações")
                .descricao("Moeda do Valor")
                .tipo("FIXO").exemplo("BRL")
                .ordem(188)
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true);
        // Adds entry 188, the fixed currency of the holding's book value change.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.shHldg.shHldgId.ttlBookValChng.amt.value")
                .grupo("Informações de FIPs")
                .nomeCampo("189 - Informação de Participações")
                .descricao("O valor contábil do fundo / carteira na \"Data Posição\" referente as participações acionárias")
                .tipo("Valor")
                .exemplo("1500000")
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(189);
        // Adds entry 189, the holding's book value, example 1500000.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.shHldg.shHldgId.ttlBookValChng.sgn")
                .grupo("Informações de FIPs")
                .nomeCampo("190 - Informação de Participações")
                .descricao("Positivo(True) Negativo (False)")
                .tipo("Logico")
                .exemplo("True")
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(190);
        // Adds entry 190, the sign of the book value change, with type label Logico.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.receInvstmtFnd.ttlBookValChng.amt.ccy")
                .grupo("Informações de FIPs")
                .nomeCampo("191 - Informação de Participações")
                .descricao("Moeda do Valor")
                .tipo("FIXO").exemplo("BRL")
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL).ordem(191)
                .fixo(true);
        // Adds entry 191. Its path, ending receInvstmtFnd.ttlBookValChng.amt.ccy, is identical to
        // entry 194's, though 191 is discontinued and 194 is FIDC.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.receInvstmtFnd.ttlBookValChng.amt.value")
                .grupo("Informações de FIPs")
                .nomeCampo("192 - Informações de Direito Creditório")
                .descricao("Soma dos valores contábeis dos direitos creditórios detidos pelo FIDC")
                .tipo("Valor")
                .exemplo("100000")
                .preenchimento(PreenchimentoEnum.DESCONTINUADO)
                .caracteristica(CaracteristicaEnum.DESCONTINUADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(192);
        // Adds entry 192, the credit rights book value, example 100000. It is still DESCONTINUADO,
        // and its path is the same as entry 195's.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.receInvstmtFnd.ttlBookValChng.sgn")
                .grupo("Informações de FIPs")
                .nomeCampo("193 - Informações de Direito Creditório")
                .descricao("Positivo(True) Negativo (False)")
                .tipo("Logico")
                .exemplo("True")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FIDC)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(193);
        // Adds entry 193, a sign column. It switches the characteristic to FIDC and the fill rule
        // back to OBRIGATORIO while keeping the group label of the discontinued entries before it.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.receInvstmtFnd.ttlBookValChng.amt.ccy")
                .grupo("Informações de FIPs")
                .nomeCampo("194 - Informações de Direito Creditório")
                .descricao("Moeda do Valor")
                .tipo("FIXO")
                .exemplo("BRL")
                .ordem(194)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FIDC)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO).fixo(true);
        // Adds entry 194, the fixed currency BRL for the credit rights value, with validator
        // OBRIGATORIO.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);
        // =================================================================================================================
        dadosPlanilha = dadosPlanilhaFactory.getInstance().aba(nomeAba)
                .path("/balForAcct.splmtryData.envlp.balForSubAcctBrData.receInvstmtFnd.ttlBookValChng.amt.value")
                .grupo("Informações de FIPs")
                .nomeCampo("195 - Informações de Direito Creditório")
                .descricao("Valor do Direito Creditório")
                .tipo("Valor")
                .exemplo("12000")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.FIDC)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(195);
        // Adds entry 195, the credit rights value, example 12000. It is the last entry and carries
        // the highest ordem, 195, so a new column appended here would take ordem 196 and prefix
        // 196.
        DadosPlanilhaUtil.addDadosMap(map, dadosPlanilha);

    }

    /**
     * Supplies the tab name that addItensMap reads once into nomeAba and stamps on every entry.
     */
    @Override
    public String getNome() {
        // Returns a fixed literal, so every call yields the same name and all 195 entries share
        // one tab.
        return "HEADER";
    }

}
