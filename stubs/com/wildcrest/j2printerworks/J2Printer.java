/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.DialogOwner;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Prints its J2Pageables one after another, previews them and sets up their page. */
public class J2Printer {
	// Where the machine has no printer, the JDK's PostScript stream service stands in for it and
	// the pages go to this file in the working directory.
	static final String POSTSCRIPT_FILE = "j2printer-output.ps";

	final String key;	// kept as given; nothing checks it
	final List<J2Pageable> pageables = new ArrayList<>();
	PageFormat page = PrinterJob.getPrinterJob().defaultPage();	// the paper and orientation
	double left, right, top, bottom;	// the margins of the page as it is turned, in inches
	JFrame parentFrame;
	PrintingEventHandler handler = new PrintingEventHandler();
	int previewPage = 1, currentPreviewPage;
	double previewScale = 1, currentPreviewScale;
	boolean previewTwoPage, currentPreviewTwoPage;

	public J2Printer(String key) {
		this.key = key;
	}

	public void setLeftMargin(double inches) {
		left = inches;
	}

	public void setRightMargin(double inches) {
		right = inches;
	}

	public void setTopMargin(double inches) {
		top = inches;
	}

	public void setBottomMargin(double inches) {
		bottom = inches;
	}

	public double getLeftMargin() {
		return left;
	}

	public double getRightMargin() {
		return right;
	}

	public double getTopMargin() {
		return top;
	}

	public double getBottomMargin() {
		return bottom;
	}

	/** PageFormat.PORTRAIT or LANDSCAPE. */
	public int getOrientation() {
		return page.getOrientation();
	}

	public void setOrientation(int orientation) {
		page.setOrientation(orientation);
	}

	public void setParentFrame(JFrame frame) {
		parentFrame = frame;
	}

	public static void setBusyCursor(JFrame frame, boolean busy) {
		frame.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	public void setPrintingEventHandler(PrintingEventHandler handler) {
		this.handler = handler;
	}

	public void addPageable(J2Pageable pageable) {
		pageables.add(pageable);
	}

	/** The page as set, its imageable area inside the margins. */
	PageFormat pageFormat() {
		PageFormat format = (PageFormat) page.clone();
		Paper paper = format.getPaper();
		// On a landscape page the paper's left side is the page's top, its top the page's right.
		double[] m = format.getOrientation() == PageFormat.PORTRAIT
			? new double[] {left, top, right, bottom} : new double[] {top, right, bottom, left};
		paper.setImageableArea(72 * m[0], 72 * m[1],
			paper.getWidth() - 72 * (m[0] + m[2]), paper.getHeight() - 72 * (m[1] + m[3]));
		format.setPaper(paper);
		return format;
	}

	/** The width inside the margins, in points. */
	public double getBodyWidth() {
		return pageFormat().getImageableWidth();
	}

	/** All that was added, laid out on the page as it is set now. */
	public Pageable getPageable() {
		Book book = new Book();
		PageFormat format = pageFormat();
		for (J2Pageable pageable : pageables) pageable.addPages(book, format);
		return book;
	}

	/** A job on the machine's printer or, where it has none, on the PostScript stand-in writing to out. */
	static PrinterJob printerJob(OutputStream out) throws PrinterException {
		PrinterJob job = PrinterJob.getPrinterJob();
		if (job.getPrintService() == null) job.setPrintService(StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
			DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(out));
		return job;
	}

	/** Shows the print dialog; on OK prints every page, off the event thread. */
	public void print() {
		handler.printingStart();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			PrinterJob job = printerJob(out);
			PrintService service = job.getPrintService();
			Pageable pages = getPageable();
			Book book = new Book();
			int[] started = {0};
			for (int i = 0; i < pages.getNumberOfPages(); i++) {
				Printable printable = pages.getPrintable(i);
				book.append((g, pf, index) -> {
					// the job may ask for a page more than once; pageStart fires on the first
					if (index >= started[0]) handler.pageStart(started[0] = index + 1);
					return printable.print(g, pf, index);
				}, pages.getPageFormat(i));
			}
			job.setPageable(book);
			PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
			attributes.add(new DialogOwner(parentFrame));
			if (!job.printDialog(attributes)) {
				handler.printDialogCanceled();
				return;
			}
			// the dialog offers stream services of its own that write nowhere: the stand-in stays
			if (service instanceof StreamPrintService) job.setPrintService(service);
			handler.printDialogOK();
			new Thread(() -> {
				try {
					job.print(attributes);
					if (service instanceof StreamPrintService) Files.write(Path.of(POSTSCRIPT_FILE), out.toByteArray());
					handler.printingDone();
				} catch (Exception e) {
					handler.exceptionThrown(e);
				}
			}).start();
		} catch (Exception e) {
			handler.exceptionThrown(e);
		}
	}

	/** Java's own page dialog: OK applies its paper, orientation and margins; Cancel changes nothing. */
	public void showPageSetupDialog() {
		try {
			PageFormat old = pageFormat(), chosen = printerJob(OutputStream.nullOutputStream()).pageDialog(old);
			if (chosen == old) {
				handler.pageSetupDialogCanceled();
				return;
			}
			page = chosen;
			left = chosen.getImageableX() / 72;
			top = chosen.getImageableY() / 72;
			right = (chosen.getWidth() - chosen.getImageableX() - chosen.getImageableWidth()) / 72;
			bottom = (chosen.getHeight() - chosen.getImageableY() - chosen.getImageableHeight()) / 72;
			handler.pageSetupDialogOK();
		} catch (PrinterException e) {
			handler.exceptionThrown(e);
		}
	}

	public void setPrintPreviewPageNumber(int pageNumber) {
		previewPage = pageNumber;
	}

	/** 1.0 is actual size, at 72 pixels an inch. */
	public void setPrintPreviewScale(double scale) {
		previewScale = scale;
	}

	public void setPrintPreviewTwoPageDisplay(boolean twoPage) {
		previewTwoPage = twoPage;
	}

	public int getCurrentPrintPreviewPageNumber() {
		return currentPreviewPage;
	}

	public double getCurrentPrintPreviewScale() {
		return currentPreviewScale;
	}

	public boolean isCurrentPrintPreviewTwoPageDisplay() {
		return currentPreviewTwoPage;
	}

	/** A modal preview of the pages as they print; it returns when closed. */
	public void showPrintPreviewDialog(JFrame owner) {
		Pageable pages = getPageable();
		int count = pages.getNumberOfPages();
		currentPreviewPage = Math.max(1, Math.min(previewPage, count));
		currentPreviewScale = previewScale;
		currentPreviewTwoPage = previewTwoPage;
		JDialog dialog = new JDialog(owner, "Print Preview", true);
		JPanel view = new JPanel() {
			int shown() {
				return currentPreviewTwoPage && currentPreviewPage < count ? 2 : 1;
			}

			public Dimension getPreferredSize() {
				PageFormat pf = pages.getPageFormat(currentPreviewPage - 1);
				return new Dimension((int) (shown() * (pf.getWidth() * currentPreviewScale + 10) + 10),
					(int) (pf.getHeight() * currentPreviewScale + 20));
			}

			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				for (int i = 0; i < shown(); i++) {
					int index = currentPreviewPage - 1 + i;
					PageFormat pf = pages.getPageFormat(index);
					Graphics2D g2 = (Graphics2D) g.create();
					g2.translate(10 + i * (pf.getWidth() * currentPreviewScale + 10), 10);
					g2.scale(currentPreviewScale, currentPreviewScale);
					Rectangle2D sheet = new Rectangle2D.Double(0, 0, pf.getWidth(), pf.getHeight());
					g2.setColor(Color.white);
					g2.fill(sheet);
					g2.clip(sheet);
					try {
						pages.getPrintable(index).print(g2, pf, index);
					} catch (PrinterException e) {
						handler.exceptionThrown(e);
					}
					g2.dispose();
				}
			}
		};
		view.setBackground(Color.gray);
		JLabel label = new JLabel();
		JCheckBox twoPage = new JCheckBox("Two pages", currentPreviewTwoPage);
		ActionListener action = e -> {
			switch (e.getActionCommand()) {
				case "Previous" -> currentPreviewPage = Math.max(1, currentPreviewPage - 1);
				case "Next" -> currentPreviewPage = Math.min(count, currentPreviewPage + 1);
				case "Zoom In" -> currentPreviewScale *= 1.25;
				case "Zoom Out" -> currentPreviewScale /= 1.25;
				case "Close" -> dialog.dispose();
				default -> currentPreviewTwoPage = twoPage.isSelected();
			}
			label.setText("page " + currentPreviewPage + " of " + count);
			view.revalidate();
			view.repaint();
		};
		JPanel bar = new JPanel();
		for (String name : new String[] {"Previous", "Next", "Zoom In", "Zoom Out"}) {
			JButton button = new JButton(name);
			button.addActionListener(action);
			bar.add(button);
		}
		twoPage.addActionListener(action);
		bar.add(twoPage);
		bar.add(label);
		JButton close = new JButton("Close");
		close.addActionListener(action);
		bar.add(close);
		action.actionPerformed(new ActionEvent(label, 0, ""));	// fills in the page label
		dialog.getContentPane().add(bar, BorderLayout.NORTH);
		dialog.getContentPane().add(new JScrollPane(view), BorderLayout.CENTER);
		dialog.setSize(760, 800);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}
}
