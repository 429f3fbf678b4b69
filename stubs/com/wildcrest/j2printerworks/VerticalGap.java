/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

/** A blank gap between two Flowables. */
public class VerticalGap implements Flowable {
	final double testGap, gap;

	public VerticalGap() {
		this(0, 0.1);
	}

	/**
	 * In inches: where less than testGap is left on the page, the next piece starts at the top of
	 * the next page; otherwise a blank gap of gap follows.
	 */
	public VerticalGap(double testGap, double gap) {
		this.testGap = testGap;
		this.gap = gap;
	}

	public void flow(Flow flow) {
		if (flow.left() < testGap * 72) flow.newPage();
		else flow.y += gap * 72;
	}
}
