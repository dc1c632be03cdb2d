/*
 * Mutable holder for one idMsgSender string, with a getter, a setter and a toString used for
 * logging.
 */
package br.com.quavetia.newboletador.utils.commons;

public class DadosArquivoFinalizar
{
    /** idMsgSender */
    private String idMsgSender;
    /**
     * @return the idMsgSender
     */
    public String getIdMsgSender()
    {
        return idMsgSender;
    }
    /**
     * @param idMsgSender the idMsgSender to set
     */
    public void setIdMsgSender(String idMsgSender)
    {
        this.idMsgSender = idMsgSender;
    }
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The field is appended as is, so an unset value prints as "DadosArquivoFinalizar
        // [idMsgSender=null]".
        StringBuilder builder = new StringBuilder(300);
        builder.append("DadosArquivoFinalizar [idMsgSender=");
        builder.append(idMsgSender);
        builder.append("]");
        return builder.toString();
    }
    
    
}
