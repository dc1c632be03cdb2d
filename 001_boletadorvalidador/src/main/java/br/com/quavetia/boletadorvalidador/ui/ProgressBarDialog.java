package br.com.quavetia.boletadorvalidador.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * Janela de progresso não modal: setVisible(true) volta logo e o trabalho continua na SwingWorker.
 * A barra vai de 0 a 100 (NotificacaoProgresso converte a fração recebida). Enquanto nenhum valor
 * chega (validação de XML) a barra fica indeterminada.
 */
public class ProgressBarDialog extends JDialog {

    private static final long serialVersionUID = -1730129427264817640L;

    private final JProgressBar barraProgresso;

    public ProgressBarDialog(Frame owner) {
        // false makes it non-modal, so setVisible(true) returns and the caller can start the
        // worker.
        super(owner, false);
        // Closing the window does nothing, so it cannot vanish while the work is still running.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);

        barraProgresso = new JProgressBar(0, 100);
        barraProgresso.setValue(0);
        barraProgresso.setStringPainted(false);
        barraProgresso.setIndeterminate(true);
        barraProgresso.setPreferredSize(new Dimension(320, 22));
        // O primeiro valor informado troca a barra indeterminada pela de porcentagem.
        barraProgresso.addChangeListener(e -> {
            // Only a value above 0 switches the mode, and only once. Once the bar is determinate
            // this branch never runs again.
            if (barraProgresso.isIndeterminate() && barraProgresso.getValue() > 0) {
                barraProgresso.setIndeterminate(false);
                barraProgresso.setStringPainted(true);
            }
        });

        JPanel painel = new JPanel(new BorderLayout());
        painel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        painel.add(barraProgresso, BorderLayout.CENTER);
        getContentPane().add(painel);

        pack();
        setLocationRelativeTo(owner);
    }

    public JProgressBar getBarraProgresso() {
        return barraProgresso;
    }
}
