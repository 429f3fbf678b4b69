/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Consumer;

/** The pages that Flowables are laid on, down a body of the given size in points. */
class Flow {
	final double width, height;
	final List<List<Consumer<Graphics2D>>> pages = new ArrayList<>();
	double y;	// where the next piece starts on the last page

	Flow(double width, double height) {
		this.width = width;
		this.height = height;
		newPage();
	}

	void newPage() {
		pages.add(new ArrayList<>());
		y = 0;
	}

	double left() {
		return height - y;
	}

	/** Starts a new page where h doesn't fit the rest of this one, unless this one is still empty. */
	void fit(double h) {
		if (h > left() && y > 0) newPage();
	}

	/** Lays a piece h high at x, from the current y and clipped to its place, and moves y below it. */
	void place(double x, double h, Consumer<Graphics2D> painter) {
		double top = y;
		pages.get(pages.size() - 1).add(g -> {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.clip(new Rectangle2D.Double(0, top, width, h));
			g2.translate(x, top);
			painter.accept(g2);
			g2.dispose();
		});
		y += h;
	}

	/** Paints c at scale s, from its y = from at the top. */
	static void paint(Graphics2D g, Component c, double s, double from) {
		g.scale(s, s);
		g.translate(0, -from);
		c.print(g);
	}

	/**
	 * Lays c down at scale s, breaking it only between its rows (in c, unscaled), never through
	 * one. A header, where given, goes above the rows on the first page and, where repeat, on
	 * each page that they go on to.
	 */
	void rows(Component c, double s, List<Rectangle2D> rows, Component header, boolean repeat) {
		TreeSet<Double> cuts = new TreeSet<>();
		cuts.add((double) c.getHeight());
		for (Rectangle2D r : rows) cuts.add(r.getMaxY());
		for (Rectangle2D r : rows) cuts.subSet(r.getMinY(), false, r.getMaxY(), false).clear();
		double headerHeight = header == null ? 0 : header.getHeight() * s, from = 0;
		boolean first = true;
		while (!cuts.isEmpty()) {
			double top = first || repeat ? headerHeight : 0, start = from;
			Double end = cuts.floor(from + (left() - top) / s);
			if (end == null && y > 0) {
				newPage();
				continue;
			}
			if (end == null) end = cuts.first();	// a row higher than a page is cut
			if (top > 0) place(0, top, g -> paint(g, header, s, 0));
			place(0, (end - start) * s, g -> paint(g, c, s, start));
			cuts.headSet(end, true).clear();
			from = end;
			first = false;
			if (!cuts.isEmpty()) newPage();
		}
	}
}
