/*
 * Checks that the main window opens with the expected title, the Boletador and Validador tabs, and
 * its buttons and version label. The window is built, shown and walked on the Swing event thread,
 * and the assertions then run on the collected components. The window is disposed in a finally
 * block so a failed assertion does not leave it open.
 */
package br.com.quavetia.boletadorvalidador.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Roda com display (xvfb-run). */
public class BoletValidFramev3Test {

	/**
	 * Adds c and then every nested child depth-first, so the list holds the whole component tree
	 * including c itself.
	 */
	private static void junta(Component c, List<Component> todos) {
		todos.add(c);
		if (c instanceof Container) {
			for (Component filho : ((Container) c).getComponents()) {
				junta(filho, todos);
			}
		}
	}

	@Test
	public void abreAJanelaComAbasBotoesEVersao() throws Exception {
		List<Component> todos = new ArrayList<>();
		// A one-element array because the lambda can only capture effectively final variables but
		// must hand the window back to the test thread.
		BoletValidFramev3[] janela = new BoletValidFramev3[1];
		// invokeAndWait blocks until the event thread has finished, so the window and the filled
		// list are ready before the assertions read them.
		SwingUtilities.invokeAndWait(() -> {
			janela[0] = new BoletValidFramev3();
			janela[0].setVisible(true);
			junta(janela[0], todos);
		});
		try {
			assertEquals("Boletador / Validador de Posição de Ativos - XML 5.0", janela[0].getTitle());
			JTabbedPane abas = (JTabbedPane) todos.stream().filter(c -> c instanceof JTabbedPane).findFirst().get();
			assertEquals("Boletador", abas.getTitleAt(0));
			assertEquals("Validador", abas.getTitleAt(1));
			List<String> textos = new ArrayList<>();
			todos.stream().filter(c -> c instanceof AbstractButton).forEach(c -> textos.add(((AbstractButton) c).getText()));
			todos.stream().filter(c -> c instanceof JLabel).forEach(c -> textos.add(((JLabel) c).getText()));
			// Button and label texts are searched together; the list is the failure message, so a
			// miss shows every text that was found.
			assertTrue(textos.toString(), textos.contains("Gerar planilha modelo") && textos.contains("Selecionar planilha para gerar XML")
					&& textos.contains("Selecionar XML...") && textos.contains("app versão: 5.0"));
		} finally {
			SwingUtilities.invokeAndWait(janela[0]::dispose);
		}
	}
}
