/*
 * Holds the user-facing validation messages, in Portuguese. They cover missing mandatory sheets,
 * an empty HEADER or FUNDOS sheet, an invalid position date, a corrupt or empty file, an
 * unreadable protocol, empty or unreadable rows and a missing base date.
 */
package br.com.quavetia.newboletador.constantes;

public final class MensagemConstantes {
	
	public static final String MENSAGEM_NMCAMPOARQUIVO_ERRO_XLS = "Estrutura do Arquivo";
	
	/**
	 * The text names HEADER/FUNDO/CAIXA as the required sheets. In PlanilhaEnum, the entries
	 * flagged mandatory are BAL, HEADER and CAIXA.
	 */
	public static final String MENSAGEM_PLANILHA = 
			"O arquivo nao consta as abas obrigatorias (HEADER/FUNDO/CAIXA). Favor clicar na opção para gerar template da planilha e preenche-lo.";
	
	public static final String MENSAGEM_NOMEABA = 
			"Nome da aba mencionada esta invalido.";
	
	public static final String MENSAGEM_ARQUIVO5_HEADER = 
			"A aba {HEADER} nao consta informacoes. Favor efetuar o preenchimento dos campos desta aba.";
	
	public static final String MENSAGEM_ARQUIVO5_FUNDOS = 
			"A aba {FUNDOS} nao consta informacoes. Favor efetuar o preenchimento dos campos desta aba.";
	
	public static final String MENSAGEM_ARQUIVO5_FUNDOS_DATAPOSICAO = 
			"A data da posicao do fundo que consta na ABA {FUNDOS} esta invalido. Favor verificar seu preenchimento.";
	
	public static final String MENSAGEM_ARQUIVO5_EXCEL = 
			"Arquivo corrompido. Favor clicar na opção para gerar template da planilha";
	
	public static final String MENSAGEM_ARQUIVO5_EXCEL_VAZIA = 
			"Arquivo vazio. Favor clicar na opção para gerar template da planilha e preenche-lo.";
	
	public static final String MENSAGEM_ARQUIVO5_EXCEL_PROTOCOLO = 
			"Não foi possivel ler o protocolo. Favor solicitar uma nova conversão.";
	
	public static final String MENSAGEM_LINHA_VAZIA = "A linha está vazia";
	
	public static final String MENSAGEM_LINHA_INVALIDA = "Problema na leitura do registro. Favor deletar o registro pois o mesmo pode estar corrompido. ";
	
	/**
	 * This constant and MENSAGEM_CAMPO_ARQUIVO both end in a space, so a name appended right after
	 * them is already separated from the label.
	 */
	public static final String MENSAGEM_CAMPO_ABA = "Aba ";
	
	public static final String MENSAGEM_CAMPO_ARQUIVO = "Arquivo ";
	
	public static final String MENSAGEM_DATA_BASE_NULA = "A data base não foi preenchida no campo \"005 - Data da Posição\" na aba \"HEADER\" da planilha.";

}
