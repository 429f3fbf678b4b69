/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

/** A line across the page between two Flowables, with a gap above and below it, in points. */
public class HorizontalLine implements Flowable {
	final double gap, height, width;	// a width below 0 is the body width less that much
	final Color color;

	/** 4 points high, inset 1 inch from the left and right margins, 16 points above and below, light grey. */
	public HorizontalLine() {
		this(16, 4, -144, Color.lightGray);
	}

	/** The line is width wide, centred. */
	public HorizontalLine(double gap, double height, double width, Color color) {
		this.gap = gap;
		this.height = height;
		this.width = width;
		this.color = color;
	}

	public void flow(Flow flow) {
		double w = width < 0 ? flow.width + width : width;
		flow.fit(gap + height + gap);
		flow.place((flow.width - w) / 2, gap + height + gap, g -> {
			g.setColor(color);
			g.fill(new Rectangle2D.Double(0, gap, w, height));
		});
	}
}
