/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

/** A piece of a document that can begin and end in the middle of a page. */
public interface Flowable {
	/** Lays this piece down the flow, from where the flow stands. */
	void flow(Flow flow);
}
