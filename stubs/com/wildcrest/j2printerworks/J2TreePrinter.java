/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTree;

/** Prints a JTree's rows as expanded, breaking between rows. */
public class J2TreePrinter extends J2Pageable {
	final JTree tree;

	public J2TreePrinter(JTree tree) {
		this.tree = tree;
	}

	public void flow(Flow flow) {
		tree.setSize(tree.getPreferredSize());
		List<Rectangle2D> rows = new ArrayList<>();
		for (int i = 0; i < tree.getRowCount(); i++) rows.add(tree.getRowBounds(i));
		flow.rows(tree, scale, rows, null, false);
	}
}
