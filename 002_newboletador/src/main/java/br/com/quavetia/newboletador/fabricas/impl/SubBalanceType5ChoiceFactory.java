package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20;
import iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType12Code;
import iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceType5Choice;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for SubBalanceType5Choice objects in the semt.003.001 message. Field values are accepted
 * only when they have the exact generated type, so a wrong type is logged and never assigned.
 */
public class SubBalanceType5ChoiceFactory implements IXmlObjetoFactory<SubBalanceType5Choice>{	
	
	//Constantes que identificadores do objeto na composição da mensagem do ofício
	private static final String SUBBALANCETYPE5CHOICE = "iso.std.iso._20022.tech.xsd.semt_003_001.SubBalanceType5Choice";

	//Constantes de campos do objeto na composição da mensagem do ofício
	private static final String CD = "cd";
	private static final String PRTRY = "prtry";

	//Constantes de classes dos campos do objeto na composição da mensagem do ofício
	private static final String CD_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SecuritiesBalanceType12Code";
	private static final String PRTRY_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.GenericIdentification20";

	//Objeto para gerar log	       
    private static final Logger log = LoggerFactory.getLogger(SubBalanceType5Choice.class);
    
    //Callback Log
    private ICallbackLog callbackLog;
    
    //Map Cache para caso ocorra objeto duplicado na mesma mensagem, ambos serão iguais
    private IMapCache mapCache;
      
    //Lista de campos por essa classe
    private Reference<String[]> campos = new WeakReference<String[]>(null);	
    
    /**
     * Requires setLog to have been called first, because every path ends in a callbackLog call.
     * Nothing is thrown for a wrong parent, field or value type; each case is reported to
     * callbackLog and the parent stays unchanged.
     */
    @Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, 
			String campo, Object valor) {
		
		//Se objeto for da mesma classe permite atribuir valor, do contrário gera logo de erro.
		if(objetoPai instanceof SubBalanceType5Choice){
		
			//Altera objeto Pai com Auxiliar para realizar casting apenas uma vez.
			SubBalanceType5Choice objetoPaiAux = (SubBalanceType5Choice) objetoPai;
				
			//Verifica o campo
			switch(campo){
				/*
				 * Neste caso precisa tratar métodos que são de classes diferentes tanto o campo quando o
				 * objeto passado na chamada do método para validar se é do mesmo tipo que o método.
				 */	
				case CD: {
					
					//Valida se valor é do mesmo tipo do campo
					if(valor instanceof SecuritiesBalanceType12Code){
						//Altera Objeto Auxiliar para realizar casting apenas uma vez
						SecuritiesBalanceType12Code valorAux = (SecuritiesBalanceType12Code) valor;
						//Altera campo pela chamada do método
						objetoPaiAux.setCd(valorAux);
						//Gera Log de Sucesso 
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					//Caso seja de tipo, oposto gera log de erro
					else{
						//Gera mensagem de erro e atribui ao escape para não efetuar a atribuição
						String msg = geraLogValorCampoOutroTipo(valor, "SecuritiesBalanceType12Code");
						//Salvar Log de Erro
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
					}
					
					// Without this break, a successful cd assignment would fall through into prtry
					// and log a second result.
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
					
					// This break keeps prtry from reaching default, which would log a successful
					// assignment as an unmapped field.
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
			String msg = geraLogCampoDeOutroTipo(objetoPai, "SubBalanceType5Choice");
			//Salvar Log de Erro
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
		}
	}	
    
    @Override
	public String getNome() {
		// Returns the fully qualified class name, so the string must match the generated class
		// exactly.
		return SUBBALANCETYPE5CHOICE;
	}
    
    /**
     * Requires setMapCache first. The fresh instance is handed to mapCache, which may return an
     * earlier object for a duplicate, so callers must use the returned object rather than a new
     * one.
     */
    @Override
	public SubBalanceType5Choice getInstance(Integer linha, String aba, Object objetoPai, 
			String campo, Object valor) {
		
		//Cria nova instancia, que o mapCache pode trocar por uma já existente
		SubBalanceType5Choice newInstance = new SubBalanceType5Choice();
		
		//Instancia o objeto utilizando o mapCache caso seja objeto duplicado
		return (SubBalanceType5Choice) mapCache.getInstance(linha, aba, objetoPai, campo,
				valor, newInstance);
	}
    
    @Override
	public String[] getAlternativas(String choice){
		return getAlternativasAux(choice);
	}
    
    @Override
	public boolean isChoice(){
		// Marks this type as a choice, meaning cd and prtry are alternatives and not fields to
		// fill together.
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
    
    /**
     * The order here is the field order reported by getCampos.
     */
    private String[] getCamposAux(){
		return new String[]{
				CD,
				PRTRY
		};
	}
    
    /**
     * Returns the class name for a field, or null for an unknown field, so callers must check for
     * null before loading the class.
     */
    @Override
	public String getClasseCampo(String campo){

		//Mediante campo verifica classe do mesmo em forma de String
		switch(campo){
			
			// Must stay in step with the type checked by the cd case in setAtributo.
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
        return "SubBalanceType5ChoiceFactory";
    }
	
}
