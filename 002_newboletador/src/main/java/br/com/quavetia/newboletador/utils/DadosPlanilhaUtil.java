/*
 * Builds and checks a catalogue of spreadsheet field descriptors keyed by IAbaPathOrdem, then
 * regroups those keys into views by tab, path, object and attribute and prints them to standard
 * output. Every entry goes through addDadosMap, which runs the field-format checks in validate and
 * then the run-contiguity check in validateGrupos before storing it; any broken rule throws
 * RuntimeException. The run check keeps its memory in the static estado, so results depend on the
 * order of insertion. The grouping methods' types let them chain: agrupaPorAbas feeds
 * agrupaPorPath and agrupaPorPathXML, whose paths feed agrupaPorObjetosCompletos and
 * agrupaPorAtributos, and object paths feed agrupaPorObjetos.
 */
package br.com.quavetia.newboletador.utils;

import br.com.quavetia.newboletador.utils.dados.inf.IClasse;
import br.com.quavetia.newboletador.utils.dados.inf.IObjetoPaiAtributo;
import br.com.quavetia.newboletador.utils.inf.IAbaGrupo;
import br.com.quavetia.newboletador.utils.inf.IEstado;
import br.com.quavetia.newboletador.utils.objetos.DadosPlanilhaComparator;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.ACOESAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.ACOESEMPRESTIMOAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.ACOESOPCOESAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.ACOESTERMOSAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.BALAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.CAIXAAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.COMPROMISSADASAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.COTASAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.COTASEXTERIORAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.DEBENTURESAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.FUTUROAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.HEADERAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.IMOVEISAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.MOEDASFORWARDAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.MOEDASOPCAOSAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.OPCOESDERIVATIVOSAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.SWAPAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.TERMORFAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.TITULOPRIVADOAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.impl.TITULOPUBLICOAbaBoletadorDescriptorImpl;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IACOESAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IACOESEMPRESTIMOAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IACOESOPCOESAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IACOESTERMOSAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IBALAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ICAIXAAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ICOMPROMISSADASAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ICOTASAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ICOTASEXTERIORAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IDEBENTURESAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IFUTUROAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IHEADERAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IIMOVEISAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IMOEDASFORWARDAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IMOEDASOPCAOSAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IOPCOESDERIVATIVOSAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ISWAPAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ITERMORFAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ITITULOPRIVADOAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.ITITULOPUBLICOAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.impl.DadosPlanilhaFactoryImpl;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DadosPlanilhaUtil {
	private static final Logger log = org.slf4j.LoggerFactory.getLogger(DadosPlanilhaUtil.class);

	/**
	 * Holds the current aba/grupo run and the interval seen for each pair, read and updated by
	 * validateGrupos on every addDadosMap call. preencheMapTodasAbas replaces it; calls made
	 * outside that method keep adding to whatever state is current, so an earlier catalogue's
	 * pairs can still trigger the contiguity exception.
	 */
	private static IEstado estado = new Estado();

	/**
	 * A null map or null item is silently ignored. Otherwise the item is validated before
	 * insertion, so a failing item throws and never reaches the map, but the checks run before it
	 * have already run.
	 */
	public static void addDadosMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilha dadosPlanilha) {
		if (map == null || dadosPlanilha == null)
			return;

		// Must come before put: validateGrupos updates estado as a side effect, so the run state
		// advances even for items whose key later replaces an existing map entry.
		validate(dadosPlanilha, estado);
		// put replaces any entry whose key compares equal under the map's own ordering, so a
		// repeated key keeps only the last item without error.
		map.put(dadosPlanilha.getAbaPathOrdem(), dadosPlanilha);
	}

	/**
	 * Builds the full catalogue from every tab descriptor in one map ordered by
	 * DadosPlanilhaComparator. The calls run in this sequence and all feed the same static
	 * group-run state, which starts afresh on each call, so reordering them can trip the
	 * contiguity check in validateGrupos.
	 */
	public static Map<IAbaPathOrdem, IDadosPlanilha> preencheMapTodasAbas() {
		estado = new Estado();
		// The comparator both orders the catalogue and decides key equality, so two descriptors it
		// ranks as equal collapse into one entry.
		Map<IAbaPathOrdem, IDadosPlanilha> map = new TreeMap<IAbaPathOrdem, IDadosPlanilha>(
				new DadosPlanilhaComparator());

		IDadosPlanilhaFactory dadosPlanilhaFactory = new DadosPlanilhaFactoryImpl();

		IBALAbaBoletadorDescriptor bal = new BALAbaBoletadorDescriptorImpl();
		bal.addItensMapValidate(map, dadosPlanilhaFactory);

		IHEADERAbaBoletadorDescriptor header = new HEADERAbaBoletadorDescriptorImpl();
		header.addItensMapValidate(map, dadosPlanilhaFactory);

		ICAIXAAbaBoletadorDescriptor caixa = new CAIXAAbaBoletadorDescriptorImpl();
		caixa.addItensMapValidate(map, dadosPlanilhaFactory);

		ITITULOPUBLICOAbaBoletadorDescriptor tituloPublico = new TITULOPUBLICOAbaBoletadorDescriptorImpl();
		tituloPublico.addItensMapValidate(map, dadosPlanilhaFactory);

		ITITULOPRIVADOAbaBoletadorDescriptor tituloPrivado = new TITULOPRIVADOAbaBoletadorDescriptorImpl();
		tituloPrivado.addItensMapValidate(map, dadosPlanilhaFactory);

		IDEBENTURESAbaBoletadorDescriptor debentures = new DEBENTURESAbaBoletadorDescriptorImpl();
		debentures.addItensMapValidate(map, dadosPlanilhaFactory);

		ICOMPROMISSADASAbaBoletadorDescriptor compromissadas = new COMPROMISSADASAbaBoletadorDescriptorImpl();
		compromissadas.addItensMapValidate(map, dadosPlanilhaFactory);

		ITERMORFAbaBoletadorDescriptor termoRF = new TERMORFAbaBoletadorDescriptorImpl();
		termoRF.addItensMapValidate(map, dadosPlanilhaFactory);

		IACOESAbaBoletadorDescriptor acoes = new ACOESAbaBoletadorDescriptorImpl();
		acoes.addItensMapValidate(map, dadosPlanilhaFactory);

		IACOESOPCOESAbaBoletadorDescriptor acoesOpcoes = new ACOESOPCOESAbaBoletadorDescriptorImpl();
		acoesOpcoes.addItensMapValidate(map, dadosPlanilhaFactory);

		IACOESTERMOSAbaBoletadorDescriptor acoesTermo = new ACOESTERMOSAbaBoletadorDescriptorImpl();
		acoesTermo.addItensMapValidate(map, dadosPlanilhaFactory);

		IACOESEMPRESTIMOAbaBoletadorDescriptor acoesEmprestimo = new ACOESEMPRESTIMOAbaBoletadorDescriptorImpl();
		acoesEmprestimo.addItensMapValidate(map, dadosPlanilhaFactory);

		IFUTUROAbaBoletadorDescriptor futuro = new FUTUROAbaBoletadorDescriptorImpl();
		futuro.addItensMapValidate(map, dadosPlanilhaFactory);

		ISWAPAbaBoletadorDescriptor swap = new SWAPAbaBoletadorDescriptorImpl();
		swap.addItensMapValidate(map, dadosPlanilhaFactory);

		IOPCOESDERIVATIVOSAbaBoletadorDescriptor opoesDerivativos = new OPCOESDERIVATIVOSAbaBoletadorDescriptorImpl();
		opoesDerivativos.addItensMapValidate(map, dadosPlanilhaFactory);

		IMOEDASOPCAOSAbaBoletadorDescriptor moedasOpcoes = new MOEDASOPCAOSAbaBoletadorDescriptorImpl();
		moedasOpcoes.addItensMapValidate(map, dadosPlanilhaFactory);

		IMOEDASFORWARDAbaBoletadorDescriptor moedasForward = new MOEDASFORWARDAbaBoletadorDescriptorImpl();
		moedasForward.addItensMapValidate(map, dadosPlanilhaFactory);

		IIMOVEISAbaBoletadorDescriptor imoveis = new IMOVEISAbaBoletadorDescriptorImpl();
		imoveis.addItensMapValidate(map, dadosPlanilhaFactory);

		ICOTASAbaBoletadorDescriptor cotas = new COTASAbaBoletadorDescriptorImpl();
		cotas.addItensMapValidate(map, dadosPlanilhaFactory);

		ICOTASEXTERIORAbaBoletadorDescriptor cotasExterior = new COTASEXTERIORAbaBoletadorDescriptorImpl();
		cotasExterior.addItensMapValidate(map, dadosPlanilhaFactory);

		// The map holds only the items that passed every check; a failure in any descriptor aborts
		// the whole build with its RuntimeException.
		return map;
	}

	/**
	 * Adds the four custodian fields (ordem 1 to 4) of one tab under one grupo, in ascending
	 * order, so they form a single contiguous run for validateGrupos. Each nomeCampo starts with
	 * its ordem in three digits, as validate requires.
	 */
	public static void addSecaoCustodiaAtivos(Map<IAbaPathOrdem, IDadosPlanilha> map,
			IDadosPlanilhaFactory dadosPlanilha, final String aba) {
		// tipo is CNPJ, not FIXO, so fixo must not be called here: validate throws when the fixo
		// flag is set with any other tipo.
		addDadosMap(map, dadosPlanilha.getInstance().aba(aba).path("/sfkpgAcct.id").grupo("Custódia dos Ativos")
				.nomeCampo("001 - Identificação do Custodiante").descricao("CNPJ Custodiante").tipo("CNPJ")
				.exemplo("30000001000133").preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CUSTODIANTE).validadorPrevic(ValidadorPrevic.INSPECIONADO).ordem(1));

		// tipo FIXO requires fixo(...) to be set, otherwise validate throws; the second and third
		// items follow that rule and the fourth, a Descrição, leaves it unset.
		addDadosMap(map, dadosPlanilha.getInstance().aba(aba).path("/sfkpgAcct.tp.prtry.id").grupo("Custódia dos Ativos")
				.nomeCampo("002 - Tipo de Identificador").descricao("CNPJ").tipo("FIXO").exemplo("CNPJ")
				.preenchimento(PreenchimentoEnum.OBRIGATORIO).caracteristica(CaracteristicaEnum.CUSTODIANTE)
				.validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(2).fixo(true));

		addDadosMap(map, dadosPlanilha.getInstance().aba(aba).path("/sfkpgAcct.tp.prtry.issr").grupo("Custódia dos Ativos")
				.nomeCampo("003 - Emissor do Código").descricao("Emissor do Código").tipo("FIXO")
				.exemplo("Receita Federal do Brasil").preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CUSTODIANTE).validadorPrevic(ValidadorPrevic.OBRIGATORIO).ordem(3)
				.fixo(true));

		addDadosMap(map, dadosPlanilha.getInstance().aba(aba).path("/sfkpgAcct.nm").grupo("Custódia dos Ativos")
				.nomeCampo("004 - Nome do Banco").descricao("Razão Social Custodiante").tipo("Descrição")
				.exemplo("Banco XYZ S.A.").preenchimento(PreenchimentoEnum.OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.CUSTODIANTE).validadorPrevic(ValidadorPrevic.OBRIGATORIO)
				.ordem(4));
	}

	public static void addSecaoIndicadorAtividade(Map<IAbaPathOrdem, IDadosPlanilha> map,
			IDadosPlanilhaFactory dadosPlanilha, final String aba) {
		// Field 005 opens a new grupo, so it starts a new run; adding it twice for the same tab,
		// with another grupo in between, throws in validateGrupos.
		addDadosMap(map, dadosPlanilha.getInstance().aba(aba).path("/actvtyInd").grupo("Indicador de Atividade")
				.nomeCampo("005 - Indicador de Atividade").descricao("Indicador de Atividade").tipo("FIXO")
				.exemplo("True").ordem(5).preenchimento(PreenchimentoEnum.NAO_OBRIGATORIO)
				.caracteristica(CaracteristicaEnum.IDENTIFICADOR).validadorPrevic(ValidadorPrevic.OPCIONAL).fixo(true));
	}

	/**
	 * Checks run in a fixed order and stop at the first failure: presence of each text field and
	 * ordem, the FIXO pairing, the numeric prefix of nomeCampo against ordem, absence of
	 * surrounding whitespace, the "NNN - X" layout, the three enums, and finally the group run.
	 */
	private static void validate(IDadosPlanilha dadosPlanilha, IEstado estado) {
		if (dadosPlanilha.getPath() == null || dadosPlanilha.getPath().isEmpty())
			throw new RuntimeException("Path nulo ou vazio " + dadosPlanilha);

		if (dadosPlanilha.getGrupo() == null || dadosPlanilha.getGrupo().isEmpty())
			throw new RuntimeException("Grupo nula ou vazia " + dadosPlanilha);

		if (dadosPlanilha.getNomeCampo() == null || dadosPlanilha.getNomeCampo().isEmpty())
			throw new RuntimeException("NomeCampo nula ou vazia " + dadosPlanilha);

		if (dadosPlanilha.getDescricao() == null || dadosPlanilha.getDescricao().isEmpty())
			throw new RuntimeException("Descricao nula ou vazia " + dadosPlanilha);

		if (dadosPlanilha.getTipo() == null || dadosPlanilha.getTipo().isEmpty())
			throw new RuntimeException("Tipo nula ou vazia " + dadosPlanilha);

		if (dadosPlanilha.getExemplo() == null || dadosPlanilha.getExemplo().isEmpty())
			throw new RuntimeException("Exemplo nula ou vazia " + dadosPlanilha);

		if (dadosPlanilha.getOrdem() == null)
			throw new RuntimeException("Ordem nula ou vazia " + dadosPlanilha);

		if (dadosPlanilha.getAba() == null || dadosPlanilha.getAba().isEmpty())
			throw new RuntimeException("Aba nula ou vazia " + dadosPlanilha);

		// A tipo matching FIXO in any case must be exactly upper-case "FIXO"; for example "Fixo"
		// passes equalsIgnoreCase but then throws.
		if (dadosPlanilha.getTipo().equalsIgnoreCase("FIXO")) {
			if (!dadosPlanilha.getTipo().equals("FIXO"))
				throw new RuntimeException("Tipo FIXO com valor inválido " + dadosPlanilha);

			if (dadosPlanilha.getFixo() == null)
				throw new RuntimeException("Tipo FIXO sem preencher Boolean FIXO. " + dadosPlanilha);
		}

		// The reverse rule: a fixo flag, true or false, is only allowed with tipo FIXO.
		if (dadosPlanilha.getFixo() != null && !dadosPlanilha.getTipo().equalsIgnoreCase("FIXO"))
			throw new RuntimeException("Boolean FIXO preenchido sem o Tipo FIXO. " + dadosPlanilha);

		// Takes the text before the first space as the field number; "001 - Identificação do
		// Custodiante" gives "001", parsed to 1, which must equal ordem 1. A non-numeric prefix
		// throws NumberFormatException here instead of a RuntimeException with a message.
		String[] partesNomes = dadosPlanilha.getNomeCampo().split(" ");
		if (partesNomes.length > 0) {
			Integer valor = Integer.parseInt(partesNomes[0]);
			if (valor.intValue() != dadosPlanilha.getOrdem().intValue())
				throw new RuntimeException("Ordem e começo do nomeCampo de número diferentes " + dadosPlanilha);
		}

		// Each of these rejects leading or trailing whitespace by comparing the value with its
		// trimmed form; "Banco " fails, "Banco XYZ S.A." passes.
		if (!dadosPlanilha.getPath().trim().equals(dadosPlanilha.getPath()))
			throw new RuntimeException("Path " + dadosPlanilha);

		if (!dadosPlanilha.getGrupo().trim().equals(dadosPlanilha.getGrupo()))
			throw new RuntimeException("Grupo com espaço " + dadosPlanilha);

		if (!dadosPlanilha.getNomeCampo().trim().equals(dadosPlanilha.getNomeCampo()))
			throw new RuntimeException("Nome de Campo com espaço " + dadosPlanilha);

		if (!dadosPlanilha.getDescricao().trim().equals(dadosPlanilha.getDescricao()))
			throw new RuntimeException("Descrição com espaço " + dadosPlanilha);

		if (!dadosPlanilha.getTipo().trim().equals(dadosPlanilha.getTipo()))
			throw new RuntimeException("Tipo com espaço " + dadosPlanilha);

		if (!dadosPlanilha.getExemplo().trim().equals(dadosPlanilha.getExemplo()))
			throw new RuntimeException("Exemplo com espaço " + dadosPlanilha);

		// Seven characters is the minimum for three digits, " - " and one letter. Because the
		// prefix check above runs first, "5 - X" passes it with ordem 5 and only fails here.
		if (dadosPlanilha.getNomeCampo().length() < 7)
			throw new RuntimeException("Nome do campo com tamanho inválido (XXXA-A) " + dadosPlanilha);

		// Positions 0 to 2 must be digits and 3 to 5 must be exactly " - "; for "004 - Nome do
		// Banco" these are "004" and " - ".
		String numero = dadosPlanilha.getNomeCampo().substring(0, 3);
		String outraParte = dadosPlanilha.getNomeCampo().substring(3, 6);

		// Parsed only to reject non-digits with NumberFormatException; the value itself is
		// discarded, as the ordem match was checked above.
		Integer.parseInt(numero);

		if (!outraParte.equals(" - "))
			throw new RuntimeException("Nome do campo sem hífen " + dadosPlanilha);

		// Index 6 is the first character after " - "; in "005 - Indicador de Atividade" it is 'I',
		// which passes.
		Character primeiraLetra = dadosPlanilha.getNomeCampo().charAt(6);
		if (!Character.isUpperCase(primeiraLetra.charValue()))
			throw new RuntimeException("Nome do campo sem a primeira letra maiúscula " + dadosPlanilha);

		// Unlike the checks above, these three messages omit the item itself.
		if (dadosPlanilha.getPreenchimento() == null)
			throw new RuntimeException("O preenchimento é obrigatório");

		if (dadosPlanilha.getCaracteristica() == null)
			throw new RuntimeException("A característica é obrigatória");

		if (dadosPlanilha.getValidadorPrevic() == null)
			throw new RuntimeException("O ValidadorPrevic é obrigatório");

		// Runs last, so estado only changes for items that passed every other check.
		validateGrupos(dadosPlanilha, estado);
	}

	/**
	 * Tracks contiguous runs of the same aba and grupo across successive calls through the shared
	 * static estado. Items of one aba and grupo must arrive consecutively: once another pair has
	 * been seen, a return to an earlier pair throws. estado is reset by preencheMapTodasAbas, so
	 * this rule holds per catalogue.
	 */
	private static void validateGrupos(IDadosPlanilha dadosPlanilha, IEstado estado) {
		final String aba = dadosPlanilha.getAba();
		final String grupo = dadosPlanilha.getGrupo();
		final Integer ordem = dadosPlanilha.getOrdem();

		List<IAbaGrupo> abasGrupos = estado.getGrupos();
		List<Integer> intervalos = estado.getIntervalos();
		Map<IAbaGrupo, Integer[]> map = estado.getMap();

		// Pairs are compared by AbaGrupo equality, both against the last pair seen and as keys of
		// the interval map.
		IAbaGrupo abaGrupo = new AbaGrupo().aba(aba).grupo(grupo);
		// First item since estado was created: start a run and record its interval with only the
		// start filled.
		if (abasGrupos.isEmpty()) {
			abasGrupos.add(abaGrupo);
			intervalos.add(ordem);
			Integer[] intervalo = new Integer[2];
			intervalo[0] = ordem;
			map.put(abaGrupo, intervalo);
		} else {
			// Only the most recent pair matters; the list is cleared on every change of pair, so
			// it holds just the current run.
			IAbaGrupo ultimo = estado.getGrupos().get(estado.getGrupos().size() - 1);
			if (ultimo.equals(abaGrupo)) { // se grupo do ultimo é igual ao grupo
											// atual
				abasGrupos.add(abaGrupo);
				intervalos.add(ordem);
				// Stretches the interval end to the latest ordem. Trace: (A,G1,1) then (A,G1,2)
				// gives [1,2]; a pair seen once keeps a null end.
				Integer[] intervalo = map.get(ultimo);
				intervalo[1] = ordem;
			} else { // se grupo do ultimo é diferente do grupo atual
				// A new pair begins. Continuing the trace, (A,G2,3) starts a new run with interval
				// [3,null], and a later (A,G1,4) finds G1 already in the map and throws, citing
				// its interval [1,2].
				abasGrupos.clear();
				intervalos.clear();
				abasGrupos.add(abaGrupo);
				intervalos.add(ordem);
				if (map.containsKey(abaGrupo)) {// Grupo já foi instanciado ==
												// exception
					Integer[] intervalo = map.get(abaGrupo);
					StringBuilder str = new StringBuilder(300);
					str.append("A Aba - Grupo - Ordem ");
					str.append(aba);
					str.append(" - ");
					str.append(grupo);
					str.append(" - ");
					str.append(ordem);
					str.append(" já está sendo utilizada no intervalo [");
					str.append(intervalo[0]);
					str.append(",");
					str.append(intervalo[1]);
					str.append("]");
					throw new RuntimeException(str.toString());
				} else {
					Integer[] intervalo = new Integer[2];
					intervalo[0] = ordem;
					map.put(abaGrupo, intervalo);
				}
			}
		}

	}

	/**
	 * Warns on standard output, without throwing, when two keys share both path and ordem. The key
	 * is the plain concatenation of path and ordem, so "/actvtyInd" with 5 becomes "/actvtyInd5";
	 * aba is not part of it, so the same field in two tabs also warns. The map is used only as a
	 * set, storing null values.
	 */
	public static void validade(Map<IAbaPathOrdem, IDadosPlanilha> map) {
		Set<Entry<IAbaPathOrdem, IDadosPlanilha>> pares = map.entrySet();
		Map<String, Integer> ordens = new HashMap<String, Integer>(pares.size());
		for (Entry<IAbaPathOrdem, IDadosPlanilha> par : pares) {
			String path = par.getKey().getPath();
			Integer ordem = par.getKey().getOrdem();
			String key = path + ordem;
			if (ordens.containsKey(key)) {
				System.out.println("WARNING: Chave com o mesmo prefixo e ordem repetidas: " + par.getValue());
			} else {
				ordens.put(key, null);
			}
		}
	}

	/**
	 * Throws at the first key whose aba differs from nome; an empty map passes. It reads every key
	 * in the map, so it is meant for a map holding a single tab.
	 */
	public static void validateMesmaABA(String nome, Map<IAbaPathOrdem, IDadosPlanilha> map) {
		if (!map.isEmpty()) {
			Set<IAbaPathOrdem> keys = map.keySet();

			for (IAbaPathOrdem key : keys) {
				String abaAux = key.getAba();

				if (!nome.equals(abaAux)) {
					StringBuilder str = new StringBuilder(300);
					str.append("Tem nomes diferentes de abas para a mesma aba (");
					str.append(nome);
					str.append(",");
					str.append(abaAux);
					str.append(")");
					throw new RuntimeException(str.toString());
				}
			}
		}
	}

	public static void print(Map<IAbaPathOrdem, IDadosPlanilha> map) {
		Set<IAbaPathOrdem> keys = map.keySet();

		for (IAbaPathOrdem key : keys) {
			System.out.println(key.toString());
		}
	}

	/**
	 * Inverts tab to paths into path to tabs. For {"CAIXA":["/a","/b"],"BAL":["/a"]} the result is
	 * {"/a":["BAL","CAIXA"],"/b":["CAIXA"]}: paths come out in natural order from the TreeMap and
	 * each tab list is de-duplicated and sorted.
	 */
	public static Map<String, String[]> agrupaPorPath(Map<String, String[]> mapAbasPaths) {
		// path --> abas
		Map<String, List<String>> mapPathsAbas = new TreeMap<String, List<String>>(); // agrupar
																						// por
																						// Paths

		Set<Entry<String, String[]>> entradas = mapAbasPaths.entrySet();
		for (Entry<String, String[]> entrada : entradas) {
			String aba = entrada.getKey();
			String[] paths = entrada.getValue();

			for (String path : paths) {
				// Creates the tab list the first time a path is met; a tab listing the same path
				// twice is only recorded once through the contains check.
				if (!mapPathsAbas.containsKey(path))
					mapPathsAbas.put(path, new ArrayList<String>());

				List<String> abas = mapPathsAbas.get(path);
				if (!abas.contains(aba))
					abas.add(aba);
			}
		}

		Map<String, String[]> mapPathsAbasResult = new TreeMap<String, String[]>();

		Set<Entry<String, List<String>>> entradasAux = mapPathsAbas.entrySet();
		for (Entry<String, List<String>> entrada : entradasAux) {
			String path = entrada.getKey();
			List<String> abas = entrada.getValue();

			if (!abas.isEmpty())
				Collections.sort(abas);

			// Copies the sorted list into an array sized exactly to it.
			mapPathsAbasResult.put(path, abas.toArray(new String[abas.size()]));
		}

		return mapPathsAbasResult;
	}

	/**
	 * Groups the catalogue keys into tab to distinct paths. Paths keep the iteration order of the
	 * input map, which for the catalogue is the comparator's order; tabs come out sorted because
	 * the result is a TreeMap.
	 */
	public static Map<String, String[]> agrupaPorAbas(Map<IAbaPathOrdem, IDadosPlanilha> map) {
		Map<String, List<String>> mapAux = new HashMap<>(); // agrupar por Abas

		Set<Entry<IAbaPathOrdem, IDadosPlanilha>> entradas = map.entrySet();
		for (Entry<IAbaPathOrdem, IDadosPlanilha> entrada : entradas) {
			IAbaPathOrdem pathCompleto = entrada.getKey();

			String aba = pathCompleto.getAba();
			String path = pathCompleto.getPath();

			// Fetches or creates the tab's list, so the first path of each tab needs no special
			// case.
			List<String> list = newListMap(mapAux, aba);
			if (!list.contains(path)) {
				list.add(path);
			} else {
				// The same path under one tab means two keys that differ only in ordem; the second
				// one is logged and left out, not thrown.
				log.error("Paths repetidos - ABA: " + aba + " - Path: " + path);
			}
		}

		Map<String, String[]> mapResult = new TreeMap<>();
		Set<Entry<String, List<String>>> entradas2 = mapAux.entrySet();
		for (Entry<String, List<String>> entrada : entradas2) {
			List<String> list = entrada.getValue();
			mapResult.put(entrada.getKey(), list.toArray(new String[list.size()]));
		}

		return mapResult;
	}

	private static List<String> newListMap(Map<String, List<String>> map, String aba) {
		if (!map.containsKey(aba))
			map.put(aba, new ArrayList<String>());
		return map.get(aba);
	}

	/**
	 * Flattens every path of every tab into one sorted array of distinct paths, ignoring which tab
	 * it came from. The contains check is linear, so the cost grows with the square of the path
	 * count.
	 */
	public static String[] agrupaPorPathXML(Map<String, String[]> map) {
		List<String> list = new ArrayList<>();

		Set<Entry<String, String[]>> entradas = map.entrySet();
		for (Entry<String, String[]> entrada : entradas) {
			String[] paths = entrada.getValue();

			for (String path : paths) {
				if (!list.contains(path)) {
					list.add(path);
				}
			}
		}

		if (!list.isEmpty())
			Collections.sort(list);

		return list.toArray(new String[list.size()]);
	}

	// /acctId.initrParty.Data --> acctId.initrParty
	public static String[] agrupaPorObjetosCompletos(String[] paths) {
		// Strips the leading character and the last dotted segment of each path to get the object
		// that owns the attribute. "/sfkpgAcct.tp.prtry.id" becomes "sfkpgAcct.tp.prtry"; a
		// single-segment path such as "/actvtyInd" keeps its only segment, "actvtyInd", since the
		// first part is always appended.
		List<String> list = new ArrayList<String>(paths.length);

		for (String path : paths) {
			// Paths of zero or one character, such as "/" alone, produce nothing and are skipped.
			if (path.length() > 1) {
				String[] partes = path.substring(1).split("\\.");

				StringBuilder str = new StringBuilder(500);
				if (partes.length > 0) {
					str.append(partes[0]);
				}

				// Stops before the last index, which drops the attribute segment; with one or two
				// segments the loop does not run.
				for (int i = 1; i < partes.length - 1; i++) {
					str.append(".");
					str.append(partes[i]);
				}

				String objeto = str.toString();

				if (!list.contains(objeto)) {
					list.add(objeto);
				}
			}
		}

		// Sorted by ObjetosComparator, so shallower objects come before deeper ones whatever their
		// names.
		if (!list.isEmpty())
			Collections.sort(list, new ObjetosComparator());

		return list.toArray(new String[list.size()]);
	}

	/**
	 * Splits each object path into its dotted segments and returns the distinct names, sorted;
	 * "sfkpgAcct.tp.prtry" contributes "prtry", "sfkpgAcct" and "tp".
	 */
	public static String[] agrupaPorObjetos(String[] objetosCompletos) {
		List<String> list = new ArrayList<String>(objetosCompletos.length);

		for (String objeto : objetosCompletos) {
			String[] partes = objeto.split("\\.");

			for (String parte : partes) {
				if (!list.contains(parte)) {
					list.add(parte);
				}
			}
		}

		if (!list.isEmpty())
			Collections.sort(list);

		return list.toArray(new String[list.size()]);
	}

	/**
	 * Returns the distinct last segment of each path, sorted: "/sfkpgAcct.nm" gives "nm". A path
	 * without a dot, such as "/actvtyInd", yields itself with its leading slash and is skipped by
	 * the startsWith check.
	 */
	public static String[] agrupaPorAtributos(String[] paths) {
		List<String> list = new ArrayList<String>(paths.length);

		for (String path : paths) {
			String[] partes = path.split("\\.");

			if (partes.length > 0) {
				String atributo = partes[partes.length - 1];
				if (!atributo.startsWith("/") && !list.contains(atributo)) {
					list.add(atributo);
				}
			}
		}

		if (!list.isEmpty())
			Collections.sort(list);

		return list.toArray(new String[list.size()]);
	}

	/**
	 * Prints one line per path: the path, padded with spaces to the longest path length plus one,
	 * then each tab preceded by a tab character. Paths of 10 and 14 characters get 5 and 1 spaces
	 * after them.
	 */
	public static void printPorPaths(Map<String, String[]> map) {
		Set<Entry<String, String[]>> entradas = map.entrySet();

		int tamanho = getTamanhoMaximo(entradas);

		for (Entry<String, String[]> entrada : entradas) {
			StringBuilder str = new StringBuilder(300);

			String path = entrada.getKey();

			str.append(path);

			str.append(" ");
			// The longest path gets zero padding, since getEspacos returns an empty string for
			// zero or negative counts.
			str.append(getEspacos(tamanho - path.length()));

			for (String aba : entrada.getValue()) {
				str.append("\t");
				str.append(aba);
			}

			System.out.println(str.toString());
		}
	}

	private static String getEspacos(int espaco) {
		StringBuilder str = new StringBuilder(200);
		for (int i = 0; i < espaco; i++) {
			str.append(" ");
		}
		return str.toString();
	}

	/**
	 * Returns the longest key length among the entries, or 0 for an empty set.
	 */
	private static int getTamanhoMaximo(Set<Entry<String, String[]>> entradas) {
		int result = 0;

		for (Entry<String, ?> entrada : entradas) {
			String nome = entrada.getKey();

			if (nome.length() > result)
				result = nome.length();
		}

		return result;
	}

	/**
	 * Prints a block per tab: a header line, then each path indented by a tab character, followed
	 * by the blank line that println adds after the trailing newline.
	 */
	public static void printPorAbas(Map<String, String[]> map) {
		Set<Entry<String, String[]>> entradas = map.entrySet();
		for (Entry<String, String[]> entrada : entradas) {
			StringBuilder str = new StringBuilder(300);

			str.append("ABA: ");
			str.append(entrada.getKey());
			str.append("\n");

			for (String path : entrada.getValue()) {
				str.append("\t");
				str.append(path);
				str.append("\n");
			}

			System.out.println(str.toString());
		}
	}

	public static void printPaths(String[] paths) {
		System.out.println("Quantidade de paths distintos: " + paths.length);
		for (String path : paths) {
			System.out.println("\t" + path);
		}
	}

	/**
	 * Shared by the three public printers below, which differ only in the label placed before the
	 * count.
	 */
	private static void printObjetosAux(String[] paths, String tipo) {
		System.out.println("Quantidade de " + tipo + ":" + paths.length);
		for (String path : paths) {
			System.out.println("\t" + path);
		}
	}

	public static void printObjetosCompletos(String[] objetosCompletos) {
		printObjetosAux(objetosCompletos, "objetos completos distintos");
	}

	public static void printObjetos(String[] objetos) {
		printObjetosAux(objetos, "objetos distintos");
	}

	public static void printAtributos(String[] atributos) {
		printObjetosAux(atributos, "atributos");
	}

	/**
	 * Orders dotted names first by segment count and only then segment by segment in natural
	 * String order, so "zeta" sorts before "alpha.beta". With equal counts the first differing
	 * segment decides; identical names return 0.
	 */
	private static class ObjetosComparator implements Comparator<String> {
		@Override
		public int compare(String o1, String o2) {
			String[] array1 = o1.split("\\.");
			String[] array2 = o2.split("\\.");

			// Comparing counts first guarantees both arrays have the same length in the loop
			// below.
			int result = Integer.valueOf(array1.length).compareTo(Integer.valueOf(array2.length));

			if (result == 0) {
				for (int i = 0; i < array1.length; i++) {
					result = array1[i].compareTo(array2[i]);
					if (result != 0)
						return result;
				}

				return result;
			} else
				return result;
		}
	}

	/**
	 * Joins the class names with commas and no trailing separator; an empty list gives an empty
	 * string, and one class gives its name alone.
	 */
	public static String getClasses(List<IClasse> classes) {
		StringBuilder str = new StringBuilder(500);

		Iterator<IClasse> iterator = classes.iterator();
		if (iterator.hasNext()) {
			IClasse classe = iterator.next();
			str.append(classe.getNome());
		}
		while (iterator.hasNext()) {
			IClasse classe = iterator.next();
			str.append(",");
			str.append(classe.getNome());
		}

		return str.toString();
	}

	/**
	 * Prints each path aligned to the longest path, followed by " ==> " and the comma-joined
	 * classes from getClasses.
	 */
	public static void printPathObjetos(Map<String, List<IClasse>> pathObjetos) {
		Set<Entry<String, List<IClasse>>> entradas = pathObjetos.entrySet();

		System.out.println("Paths - Atributos resolvidos: " + pathObjetos.size());

		int tamanho = getTamanhoMaximoAux(entradas);

		for (Entry<String, List<IClasse>> entrada : entradas) {
			String path = entrada.getKey();
			String tipo = getClasses(entrada.getValue());

			System.out.println(path + getEspacos(tamanho - path.length()) + " ==> " + tipo);
		}
	}

	private static int getTamanhoMaximoAux(Set<Entry<String, List<IClasse>>> entradas) {
		int result = 0;

		for (Entry<String, ?> entrada : entradas) {
			String nome = entrada.getKey();

			if (nome.length() > result)
				result = nome.length();
		}

		return result;
	}

	/**
	 * Same as getTamanhoMaximo, but measures the path held inside each key instead of the key
	 * itself.
	 */
	private static int getTamanhoMaximoAux2(Set<Entry<IObjetoPaiAtributo, IClasse>> entradas) {
		int result = 0;

		for (Entry<IObjetoPaiAtributo, ?> entrada : entradas) {
			IObjetoPaiAtributo key = entrada.getKey();
			String nome = key.getPath();

			if (nome.length() > result)
				result = nome.length();
		}

		return result;
	}

	private static int getTamanhoMaximoAux3(Set<Entry<String, String>> entradas) {
		int result = 0;

		for (Entry<String, ?> entrada : entradas) {
			String key = entrada.getKey();

			if (key.length() > result)
				result = key.length();
		}

		return result;
	}

	/**
	 * Aligns on the key's path, the same value getTamanhoMaximoAux2 measured, so every " ==> "
	 * lands in the same column.
	 */
	public static void printClasses(Map<IObjetoPaiAtributo, IClasse> map) {
		System.out.println("Quantidade de classes/atributo ==> classe alvo: " + map.size());

		Set<Entry<IObjetoPaiAtributo, IClasse>> entradas = map.entrySet();

		int tamanho = getTamanhoMaximoAux2(entradas);

		for (Entry<IObjetoPaiAtributo, IClasse> entrada : entradas) {
			IObjetoPaiAtributo key = entrada.getKey();

			String tipo = entrada.getValue().getNome();
			String path = key.getPath();
			System.out.println(path + getEspacos(tamanho - path.length()) + " ==> " + tipo);
		}
	}

	/**
	 * Aligns on the key text, measured by getTamanhoMaximoAux3, and prints the target path after "
	 * ==> ".
	 */
	public static void printAbaOrdemToPath(Map<String, String> map) {
		System.out.println("Quantidade de aba:orde => Path alvo " + map.size());

		Set<Entry<String, String>> entradas = map.entrySet();

		int tamanho = getTamanhoMaximoAux3(entradas);

		for (Entry<String, String> entrada : entradas) {
			String key = entrada.getKey();

			String path = entrada.getValue();
			System.out.println(key + getEspacos(tamanho - key.length()) + " ==> " + path);
		}
	}

}
