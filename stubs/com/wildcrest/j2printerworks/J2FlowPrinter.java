/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints its Flowables back-to-back down the page in the order added; one goes on to the next
 * page only where it doesn't fit. Added to another J2FlowPrinter, it flows there as one piece.
 */
public class J2FlowPrinter extends J2Pageable {
	final List<Flowable> flowables = new ArrayList<>();

	public void addFlowable(Flowable flowable) {
		flowables.add(flowable);
	}

	public void flow(Flow flow) {
		for (Flowable flowable : flowables) flowable.flow(flow);
	}
}
