/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

/** Prints a JTextPane wrapped to the body width, breaking between lines, never through one. */
public class J2TextPrinter extends J2Pageable {
	final JTextPane pane;

	public J2TextPrinter(JTextPane pane) {
		this.pane = pane;
	}

	public static JTextPane makeHTMLPane(String html) {
		JTextPane pane = new JTextPane();
		pane.setContentType("text/html");
		pane.setText(html);
		return pane;
	}

	/** The app turns it on only on Java 1.2; it changes nothing here. */
	public void setDirectPrint(boolean directPrint) {}

	public void flow(Flow flow) {
		pane.setSize((int) (flow.width / scale), Short.MAX_VALUE);
		pane.setSize(pane.getWidth(), pane.getPreferredSize().height);
		List<Rectangle2D> lines = new ArrayList<>();
		try {
			for (int p = 0; p <= pane.getDocument().getLength(); p++) lines.add(pane.modelToView2D(p));
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
		flow.rows(pane, scale, lines, null, false);
	}
}
