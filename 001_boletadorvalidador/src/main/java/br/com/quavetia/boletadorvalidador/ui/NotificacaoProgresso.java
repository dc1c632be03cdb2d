/*
 * Adapts a Swing progress bar to the progress-notification interface, so background work can move
 * the bar.
 */
package br.com.quavetia.boletadorvalidador.ui;

import br.com.quavetia.newboletador.utils.commons.INotificacaoProgresso;

import javax.swing.JProgressBar;

public class NotificacaoProgresso implements INotificacaoProgresso {

	private JProgressBar barra;
	
	public NotificacaoProgresso(JProgressBar barra) {
		this.barra = barra;
	}
	@Override
	public void notifica(double valor) {
		// Scales a 0-to-1 fraction to percent and truncates it: 0.425 becomes 42.
		barra.setValue((int) (valor * 100));
	}

}
