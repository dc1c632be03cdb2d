/*
 * Describes the eight fields of the BAL tab, which hold the header data of a position message:
 * sender, recipient, message version and sender ID. For each field, addItensMap takes a fresh
 * object from the caller's factory. It fills the object through one chain of setters: tab, message
 * path, group, label, description, type, example, fill rule, characteristic, PREVIC validator and
 * order. It then passes the object, with the caller's map, to DadosPlanilhaUtil.addDadosMap. The
 * class keeps no state, so results live only in the caller's map.
 */
package br.com.quavetia.newboletador.utils.objetos.abas.impl;

import br.com.quavetia.newboletador.utils.CaracteristicaEnum;
import br.com.quavetia.newboletador.utils.DadosPlanilhaUtil;
import br.com.quavetia.newboletador.utils.PreenchimentoEnum;
import br.com.quavetia.newboletador.utils.ValidadorPrevic;
import br.com.quavetia.newboletador.utils.objetos.abas.inf.IBALAbaBoletadorDescriptor;
import br.com.quavetia.newboletador.utils.objetos.inf.IAbaPathOrdem;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilha;
import br.com.quavetia.newboletador.utils.objetos.inf.IDadosPlanilhaFactory;

import java.util.Map;

/**
 * Stateless, so one instance can serve any number of maps, because each call works only on its
 * arguments.
 */
public class BALAbaBoletadorDescriptorImpl implements IBALAbaBoletadorDescriptor {


    /**
     * The factory must be non-null, since getInstance is called on it once for each of the eight
     * fields; the map itself is never read here and goes as is to addDadosMap.
     */
    @Override
    public void addItensMap(Map<IAbaPathOrdem, IDadosPlanilha> map, IDadosPlanilhaFactory factory) {

        // Reading the name from getNome keeps the tag on all eight entries equal to what getNome
        // returns, so renaming the tab there reaches them too.
        String aba = getNome();

        // Fields 001 to 003 sit under appHdr.fr and describe the sender; ordem runs from 1 to 8 in
        // the same sequence as the numeric prefixes of nomeCampo.
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance()
                .aba(aba)
                .path("/bsnsMsg.appHdr.fr.orgId.nm")
                .grupo("Dados do Informante")
                .nomeCampo("001 - Informante")
                .descricao("Nome da Instituição Informante")
                .tipo("Descrição")
                .exemplo("Nome da Instuição Informante")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.INFORMANTE)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(1));
        // The CNPJ is the only BAL field validated as INSPECIONADO; its example is a 14-digit
        // string.
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance()
                .aba(aba)
                .path("/bsnsMsg.appHdr.fr.orgId.id.orgId.othr.id")
                .grupo("Dados do Informante")
                .nomeCampo("002 - CNPJ do Informante")
                .descricao("CNPJ da Instituição Informante do arquivo de posição")
                .tipo("CNPJ")
                .exemplo("12345678901234")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.INFORMANTE)
                .validadorPrevic(ValidadorPrevic.INSPECIONADO)
                .ordem(2));
        // A fixed field: tipo "FIXO" is paired with fixo(true), and both the example and the
        // description are "CNPJ", naming the scheme of the ID in field 002.
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance()
                .aba(aba)
                .path("/bsnsMsg.appHdr.fr.orgId.id.orgId.othr.schmeNm.cd")
                .grupo("Dados do Informante")
                .nomeCampo("003 - Código de Identificação")
                .descricao("CNPJ")
                .tipo("FIXO")
                .exemplo("CNPJ")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.INFORMANTE)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .ordem(3)
                .fixo(true));
        // Although it is grouped with the recipient, this name carries
        // CaracteristicaEnum.NAO_INFORMADO, while field 005 in the same group carries
        // DESTINATARIO.
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance()
                .aba(aba)
                .path("/bsnsMsg.appHdr.to.orgId.nm")
                .grupo("Dados do destinatario")
                .nomeCampo("004 - Destinatario")
                .descricao("Nome do Destinatario")
                .tipo("Descrição")
                .exemplo("PREVIC")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.NAO_INFORMADO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(4));
        // Takes an ISO 3166 country code, such as the example BR.
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance()
                .aba(aba)
                .path("/bsnsMsg.appHdr.to.orgId.ctryOfRes")
                .grupo("Dados do destinatario")
                .nomeCampo("005 - Pais do Destinatario")
                .descricao("Código ISO 3166 para paises")
                .tipo("Código")
                .exemplo("BR")
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.DESTINATARIO)
                .validadorPrevic(ValidadorPrevic.OPCIONAL)
                .ordem(5));
        // Fields 006 to 008 are all fixed identifiers: tipo FIXO, IDENTIFICADOR, validator
        // OBRIGATORIO and fixo(true).
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance()
                .aba(aba)
                .path("/bsnsMsg.appHdr.msgDefIdr")
                .grupo("Dados da versão do Arquivo")
                .nomeCampo("006 - Nome da Mensagem")
                .descricao("Nome da Mensagem ISO 20022")
                .tipo("FIXO")
                .exemplo("semt.003.001.04")
                .ordem(6)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .fixo(true));
        // A fixed service name whose example is the position-file service label "ARQUIVO DE
        // POSICAO 5.00".
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance()
                .aba(aba)
                .path("/bsnsMsg.appHdr.bizSvc")
                .grupo("Dados da versão do Arquivo")
                .nomeCampo("007 - Serviço")
                .descricao("Identifica o serviço de troca, neste caso a troca de posição de fundo ou carteira")
                .tipo("FIXO")
                .exemplo("ARQUIVO DE POSICAO 5.00")
                .ordem(7)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .fixo(true));
        // This path lives under quavetiaHdr rather than bsnsMsg.appHdr, so it belongs to a different
        // header block of the message.
        DadosPlanilhaUtil.addDadosMap(map, factory.getInstance()
                .aba(aba)
                .path("/quavetiaHdr.idMsgSender")
                .grupo("Código ID Msg Sender Quavetia")
                .nomeCampo("008 - Código ID de Envio de Mensagem")
                .descricao("Código ID de envio da mensagem")
                .tipo("FIXO")
                .exemplo("msgEnviar0001")
                .ordem(8)
                .preenchimento(PreenchimentoEnum.OBRIGATORIO)
                .caracteristica(CaracteristicaEnum.IDENTIFICADOR)
                .validadorPrevic(ValidadorPrevic.OBRIGATORIO)
                .fixo(true));

    }
    
    /**
     * Supplies the tab name that addItensMap puts on every BAL entry.
     */
    @Override
    public String getNome(){
    	return "BAL";
    }

}
