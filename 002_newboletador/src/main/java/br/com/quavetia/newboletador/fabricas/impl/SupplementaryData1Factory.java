package br.com.quavetia.newboletador.fabricas.impl;

import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryData1;
import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryDataEnvelope1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for SupplementaryData1, with a single field, envlp. It does not override isChoice or
 * getAlternativas, so it relies on the interface defaults, which are not shown here.
 */
public class SupplementaryData1Factory implements IXmlObjetoFactory<SupplementaryData1>{	
	
	//Constantes que identificadores do objeto na composição da mensagem do ofício
	private static final String SUPPLEMENTARYDATA1 = "iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryData1";

	//Constantes de campos do objeto na composição da mensagem do ofício
	private static final String ENVLP = "envlp";

	//Constantes de classes dos campos do objeto na composição da mensagem do ofício
	private static final String ENVLP_CLASSE = "iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryDataEnvelope1";

	//Objeto para gerar log	       
    private static final Logger log = LoggerFactory.getLogger(SupplementaryData1.class);
    
    //Callback Log
    private ICallbackLog callbackLog;
    
    //Map Cache para caso ocorra objeto duplicado na mesma mensagem, ambos serão iguais
    private IMapCache mapCache;
      
    //Lista de campos por essa classe
    private Reference<String[]> campos = new WeakReference<String[]>(null);	
    
    /**
     * Requires callbackLog to be set. Every failure is logged rather than thrown, and the parent
     * is left unchanged.
     */
    @Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, 
			String campo, Object valor) {
		
		//Se objeto for da mesma classe permite atribuir valor, do contrário gera logo de erro.
		if(objetoPai instanceof SupplementaryData1){
		
			//Altera objeto Pai com Auxiliar para realizar casting apenas uma vez.
			SupplementaryData1 objetoPaiAux = (SupplementaryData1) objetoPai;
				
			//Verifica o campo
			switch(campo){
				/*
				 * Neste caso precisa tratar métodos que são de classes diferentes tanto o campo quando o
				 * objeto passado na chamada do método para validar se é do mesmo tipo que o método.
				 */	
				case ENVLP: {
					
					//Valida se valor é do mesmo tipo do campo
					if(valor instanceof SupplementaryDataEnvelope1){
						//Altera Objeto Auxiliar para realizar casting apenas uma vez
						SupplementaryDataEnvelope1 valorAux = (SupplementaryDataEnvelope1) valor;
						//Altera campo pela chamada do método
						objetoPaiAux.setEnvlp(valorAux);
						//Gera Log de Sucesso 
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					//Caso seja de tipo, oposto gera log de erro
					else{
						//Gera mensagem de erro e atribui ao escape para não efetuar a atribuição
						String msg = geraLogValorCampoOutroTipo(valor, "SupplementaryDataEnvelope1");
						//Salvar Log de Erro
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
					}
					
					// Keeps a successful envlp assignment from also reaching default and logging
					// it as unmapped.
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
			String msg = geraLogCampoDeOutroTipo(objetoPai, "SupplementaryData1");
			//Salvar Log de Erro
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
		}
	}	
    
    @Override
	public String getNome() {
		return SUPPLEMENTARYDATA1;
	}
    
    /**
     * Callers must use the returned object, because mapCache may replace the new instance with a
     * duplicate. Requires setMapCache first.
     */
    @Override
	public SupplementaryData1 getInstance(Integer linha, String aba, Object objetoPai, 
			String campo, Object valor) {
		
		//Cria nova instancia, que o mapCache pode trocar por uma já existente
		SupplementaryData1 newInstance = new SupplementaryData1();
		
		//Instancia o objeto utilizando o mapCache caso seja objeto duplicado
		return (SupplementaryData1) mapCache.getInstance(linha, aba, objetoPai, campo,
				valor, newInstance);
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
				ENVLP
		};
	}
    
    /**
     * Returns null for any field other than envlp.
     */
    @Override
	public String getClasseCampo(String campo){

		//Mediante campo verifica classe do mesmo em forma de String
		switch(campo){
			
			// Must stay equal to the type checked by the envlp case.
			case ENVLP:
				//Retorna classe do método
				return ENVLP_CLASSE;
				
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
        return "SupplementaryData1Factory";
    }
	
}
