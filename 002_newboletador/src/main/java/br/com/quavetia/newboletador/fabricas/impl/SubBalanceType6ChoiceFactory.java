package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType7Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceType6Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for SubBalanceType6Choice. It matches the Type5 factory except that cd takes
 * SecuritiesBalanceType7Code, so the two classes cannot be merged by renaming alone.
 */
public class SubBalanceType6ChoiceFactory implements IXmlObjetoFactory<SubBalanceType6Choice>{	
	
	//Constantes que identificadores do objeto na composição da mensagem do ofício
	private static final String SUBBALANCETYPE6CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceType6Choice";

	//Constantes de campos do objeto na composição da mensagem do ofício
	private static final String CD = "cd";
	private static final String PRTRY = "prtry";

	//Constantes de classes dos campos do objeto na composição da mensagem do ofício
	private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType7Code";
	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";

	//Objeto para gerar log	       
    private static final Logger log = LoggerFactory.getLogger(SubBalanceType6Choice.class);
    
    //Callback Log
    private ICallbackLog callbackLog;
    
    //Map Cache para caso ocorra objeto duplicado na mesma mensagem, ambos serão iguais
    private IMapCache mapCache;
      
    //Lista de campos por essa classe
    private Reference<String[]> campos = new WeakReference<String[]>(null);	
    
    /**
     * Requires callbackLog to be set. A wrong parent, an unknown field or a value of the wrong
     * type is only logged, never thrown, and leaves the parent unchanged.
     */
    @Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, 
			String campo, Object valor) {
		
		//Se objeto for da mesma classe permite atribuir valor, do contrário gera logo de erro.
		if(objetoPai instanceof SubBalanceType6Choice){
		
			//Altera objeto Pai com Auxiliar para realizar casting apenas uma vez.
			SubBalanceType6Choice objetoPaiAux = (SubBalanceType6Choice) objetoPai;
				
			//Verifica o campo
			switch(campo){
				/*
				 * Neste caso precisa tratar métodos que são de classes diferentes tanto o campo quando o
				 * objeto passado na chamada do método para validar se é do mesmo tipo que o método.
				 */	
				case CD: {
					
					//Valida se valor é do mesmo tipo do campo
					if(valor instanceof SecuritiesBalanceType7Code){
						//Altera Objeto Auxiliar para realizar casting apenas uma vez
						SecuritiesBalanceType7Code valorAux = (SecuritiesBalanceType7Code) valor;
						//Altera campo pela chamada do método
						objetoPaiAux.setCd(valorAux);
						//Gera Log de Sucesso 
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					//Caso seja de tipo, oposto gera log de erro
					else{
						//Gera mensagem de erro e atribui ao escape para não efetuar a atribuição
						String msg = geraLogValorCampoOutroTipo(valor, "SecuritiesBalanceType7Code");
						//Salvar Log de Erro
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
					}
					
					// Without this break, a cd assignment would fall into prtry and log a second
					// result.
					break;
				}	
				
				/*
				 * Neste caso precisa tratar métodos que são de classes diferentes tanto o campo quando o
				 * objeto passado na chamada do método para validar se é do mesmo tipo que o método.
				 */	
				case PRTRY: {
					
					//Valida se valor é do mesmo tipo do campo
					if(valor instanceof GenericIdentification20){
						//Altera Objeto Auxiliar para realizar casting apenas uma vez
						GenericIdentification20 valorAux = (GenericIdentification20) valor;
						//Altera campo pela chamada do método
						objetoPaiAux.setPrtry(valorAux);
						//Gera Log de Sucesso 
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					//Caso seja de tipo, oposto gera log de erro
					else{
						//Gera mensagem de erro e atribui ao escape para não efetuar a atribuição
						String msg = geraLogValorCampoOutroTipo(valor, "GenericIdentification20");
						//Salvar Log de Erro
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
					}
					
					// This break stops prtry from falling into default and logging an
					// unmapped-field error.
					break;
				}	
								
				//Quando campo não mapeado pelo método
				default:
					//Gera mensagem de erro e atribui ao escape para não efetuar a atribuição
					String msg = geraLogCampoNaoMapeado(campo);
					//Salvar Log de Erro
					callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
			}	
		}
		//Se objeto não for da mesma classe, gera log de erro e não chama objeto Pai
		else{
			//Gera mensagem de erro e atribui ao escape para não efetuar a atribuição
			String msg = geraLogCampoDeOutroTipo(objetoPai, "SubBalanceType6Choice");
			//Salvar Log de Erro
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
		}
	}	
    
    @Override
	public String getNome() {
		// Identifier compared against the generated class name, so it must match that name
		// exactly.
		return SUBBALANCETYPE6CHOICE;
	}
    
    /**
     * The returned object may be an earlier instance taken from mapCache, so callers must use the
     * return value. Requires setMapCache first.
     */
    @Override
	public SubBalanceType6Choice getInstance(Integer linha, String aba, Object objetoPai, 
			String campo, Object valor) {
		
		//Cria nova instancia, que o mapCache pode trocar por uma já existente
		SubBalanceType6Choice newInstance = new SubBalanceType6Choice();
		
		//Instancia o objeto utilizando o mapCache caso seja objeto duplicado
		return (SubBalanceType6Choice) mapCache.getInstance(linha, aba, objetoPai, campo,
				valor, newInstance);
	}
    
    @Override
	public String[] getAlternativas(String choice){
		return getAlternativasAux(choice);
	}
    
    @Override
	public boolean isChoice(){
		// The cd and prtry fields are alternatives of one choice.
		return true;
	}
    
    @Override
	public String[] getCampos(){
		//Se não estiver em cache chama método para criar array
		String[] resultado = campos.get();
		if(resultado == null){
			resultado = getCamposAux();
			campos = new WeakReference<String[]>(resultado);
		}
		//Retorna campos do objeto
		return resultado;
	}
    
    private String[] getCamposAux(){
		return new String[]{
				CD,
				PRTRY
		};
	}
    
    /**
     * An unknown field gives null, and callers must handle that.
     */
    @Override
	public String getClasseCampo(String campo){

		//Mediante campo verifica classe do mesmo em forma de String
		switch(campo){
			
			// Must match SecuritiesBalanceType7Code, the type checked in setAtributo, and not the
			// Type12 code used by the Type5 factory.
			case CD:
				//Retorna classe do método
				return CD_CLASSE;
				
			case PRTRY:
				//Retorna classe do método
				return PRTRY_CLASSE;
				
			//Campo não mapeado
			default:
				//Retorna null para não haver erro, mas provavalmente retornará null pointer
				return null;
		}	
	}
    
    @Override
	public ICallbackLog getLog() {
		return callbackLog;
	}

	@Override
	public void setLog(ICallbackLog callbackLog) {
		this.callbackLog = callbackLog;
	}
	
	@Override
	public IMapCache getMapCache() {
		return mapCache;
	}

	@Override
	public void setMapCache(IMapCache mapCache) {
		this.mapCache = mapCache;
	}
		
	@Override
    public String toString() {
        return "SubBalanceType6ChoiceFactory";
    }
	
}
