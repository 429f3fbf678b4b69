/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Prints a component at its preferred size, or an image at one pixel a point. Until setScale it
 * shrinks to fit: one that doesn't fit the rest of the page is scaled down to fit either the rest
 * of this page or the whole next page, whichever needs the least scaling. After setScale(s) it
 * prints at exactly s times its size, on the next page where it doesn't fit here.
 */
public class J2PanelPrinter extends J2Pageable {
	final Component component;

	public J2PanelPrinter(Component component) {
		this.component = component;
	}

	public J2PanelPrinter(Image image) {
		this(new JLabel(new ImageIcon(image)));
	}

	public void flow(Flow flow) {
		Dimension d = component.getPreferredSize();
		component.setSize(d);
		double s = scale;
		if (!scaled) {
			double wide = Math.min(1, flow.width / d.width), next = Math.min(wide, flow.height / d.height);
			s = Math.min(wide, flow.left() / d.height);
			if (next > s) {
				flow.newPage();
				s = next;
			}
		} else flow.fit(d.height * s);
		double at = s;
		flow.place(0, d.height * s, g -> Flow.paint(g, component, at, 0));
	}
}
