/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import javax.swing.JLabel;

/** A label of HTML text, for captions and footers. */
public class J2Label extends JLabel {
	public J2Label(String text) {
		super(text);
	}
}
