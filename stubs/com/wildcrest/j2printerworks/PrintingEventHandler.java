/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

/** Told what happens while printing; each method does nothing until overridden. */
public class PrintingEventHandler {
	public void printingStart() {}
	public void printDialogOK() {}
	public void printDialogCanceled() {}
	public void pageStart(int pageNumber) {}
	public void printingDone() {}
	public void pageSetupDialogOK() {}
	public void pageSetupDialogCanceled() {}
	public void exceptionThrown(Exception ex) {}
}
