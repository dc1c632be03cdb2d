package br.com.quavetia.newboletador.fabricas.impl;

import br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData;
import br.com.quavetia.newboletador.exception.BoletadorException;
import br.com.quavetia.newboletador.fabricas.inf.IXmlObjetoFactory;
import br.com.quavetia.newboletador.utils.dados.inf.ICallbackLog;
import br.com.quavetia.newboletador.utils.dados.inf.IMapCache;

import iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryDataEnvelope1;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for the supplementary data envelope. Its only field carries BalForSubAcctBrData, a type
 * from outside the semt.003.001 package.
 */
public class SupplementaryDataEnvelope1Factory implements IXmlObjetoFactory<SupplementaryDataEnvelope1>{	
	
	//Constantes que identificadores do objeto na composição da mensagem do ofício
	private static final String SUPPLEMENTARYDATAENVELOPE1 = "iso.std.iso._20022.tech.xsd.semt_003_001.SupplementaryDataEnvelope1";

	//Constantes de campos do objeto na composição da mensagem do ofício
	private static final String BALFORSUBACCTBRDATA = "balForSubAcctBrData";

	//Constantes de classes dos campos do objeto na composição da mensagem do ofício
	private static final String BALFORSUBACCTBRDATA_CLASSE = "br.com.anbima.balanceforsubaccountbrazil.BalForSubAcctBrData";

	//Objeto para gerar log	       
    private static final Logger log = LoggerFactory.getLogger(SupplementaryDataEnvelope1.class);
    
    //Callback Log
    private ICallbackLog callbackLog;
    
    //Map Cache para caso ocorra objeto duplicado na mesma mensagem, ambos serão iguais
    private IMapCache mapCache;
      
    //Lista de campos por essa classe
    private Reference<String[]> campos = new WeakReference<String[]>(null);	
    
    /**
     * Requires callbackLog. A wrong parent, an unknown field or a value of the wrong type is
     * logged, not thrown, and nothing is assigned.
     */
    @Override
	public void setAtributo(Integer linha, String aba, Object objetoPai, 
			String campo, Object valor) {
		
		//Se objeto for da mesma classe permite atribuir valor, do contrário gera logo de erro.
		if(objetoPai instanceof SupplementaryDataEnvelope1){
		
			//Altera objeto Pai com Auxiliar para realizar casting apenas uma vez.
			SupplementaryDataEnvelope1 objetoPaiAux = (SupplementaryDataEnvelope1) objetoPai;
				
			//Verifica o campo
			switch(campo){
				/*
				 * Neste caso precisa tratar métodos que são de classes diferentes tanto o campo quando o
				 * objeto passado na chamada do método para validar se é do mesmo tipo que o método.
				 */	
				case BALFORSUBACCTBRDATA: {
					
					//Valida se valor é do mesmo tipo do campo
					if(valor instanceof BalForSubAcctBrData){
						//Altera Objeto Auxiliar para realizar casting apenas uma vez
						BalForSubAcctBrData valorAux = (BalForSubAcctBrData) valor;
						//Altera campo pela chamada do método
						objetoPaiAux.setBalForSubAcctBrData(valorAux);
						//Gera Log de Sucesso 
						callbackLog.logOK(log, linha, aba, objetoPai, campo, valor);
					}
					//Caso seja de tipo, oposto gera log de erro
					else{
						//Gera mensagem de erro e atribui ao escape para não efetuar a atribuição
						String msg = geraLogValorCampoOutroTipo(valor, "BalForSubAcctBrData");
						//Salvar Log de Erro
						callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
					}
					
					// Without this break, a successful assignment would fall into default and also
					// be logged as an unmapped-field error.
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
			String msg = geraLogCampoDeOutroTipo(objetoPai, "SupplementaryDataEnvelope1");
			//Salvar Log de Erro
			callbackLog.logErro(log, linha, aba, objetoPai, campo, valor, new BoletadorException(msg));						
		}
	}	
    
    @Override
	public String getNome() {
		return SUPPLEMENTARYDATAENVELOPE1;
	}
    
    /**
     * Requires mapCache. The returned object may be an existing duplicate rather than the new
     * instance, so callers must use the return value.
     */
    @Override
	public SupplementaryDataEnvelope1 getInstance(Integer linha, String aba, Object objetoPai, 
			String campo, Object valor) {
		
		//Cria nova instancia, que o mapCache pode trocar por uma já existente
		SupplementaryDataEnvelope1 newInstance = new SupplementaryDataEnvelope1();
		
		//Instancia o objeto utilizando o mapCache caso seja objeto duplicado
		return (SupplementaryDataEnvelope1) mapCache.getInstance(linha, aba, objetoPai, campo,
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
				BALFORSUBACCTBRDATA
		};
	}
    
    /**
     * Returns null for any field other than balForSubAcctBrData.
     */
    @Override
	public String getClasseCampo(String campo){

		//Mediante campo verifica classe do mesmo em forma de String
		switch(campo){
			
			// The field name keeps its camel case, "balForSubAcctBrData", so it must match the
			// case-sensitive string exactly.
			case BALFORSUBACCTBRDATA:
				//Retorna classe do método
				return BALFORSUBACCTBRDATA_CLASSE;
				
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
        return "SupplementaryDataEnvelope1Factory";
    }
	
}
