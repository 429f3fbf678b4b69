/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JLabel;

/**
 * A document that prints on whole pages with its footers, and flows as one piece in a
 * J2FlowPrinter. In the footer calls the first int names the pages that carry the footer: 1,
 * the only value kept, is every page; setFooterStyle(pages, style) knows style 0, plain footers.
 */
public abstract class J2Pageable implements Flowable {
	double scale = 1;
	boolean scaled;	// whether setScale was called
	final Object[] footers = new Object[3];	// left, centre, right

	public void setScale(double scale) {
		this.scale = scale;
		scaled = true;
	}

	public void setLeftFooter(int pages, Object footer) {
		footers[0] = footer;
	}

	public void setCenterFooter(int pages, Object footer) {
		footers[1] = footer;
	}

	public void setRightFooter(int pages, Object footer) {
		footers[2] = footer;
	}

	public void setFooterStyle(int pages, int style) {}

	/** Footer i as it prints now: text between ||| pairs is the time in that SimpleDateFormat pattern. */
	Component footer(int i) {
		String text = footers[i] instanceof JLabel ? ((JLabel) footers[i]).getText() : String.valueOf(footers[i]);
		J2Label label = new J2Label(Pattern.compile("\\|\\|\\|(.*?)\\|\\|\\|").matcher(text).replaceAll(
			m -> Matcher.quoteReplacement(new SimpleDateFormat(m.group(1)).format(new Date()))));
		label.setSize(label.getPreferredSize());
		return label;
	}

	/** Lays this out on pages of that format, the body above the footers, and adds them to the book. */
	void addPages(Book book, PageFormat format) {
		double footerHeight = 0;
		for (int i = 0; i < 3; i++) if (footers[i] != null) footerHeight = Math.max(footerHeight, footer(i).getHeight());
		Flow flow = new Flow(format.getImageableWidth(), format.getImageableHeight() - footerHeight);
		flow(flow);
		for (List<Consumer<Graphics2D>> page : flow.pages) book.append((g, pf, index) -> {
			Graphics2D g2 = (Graphics2D) g;
			g2.translate(pf.getImageableX(), pf.getImageableY());
			for (Consumer<Graphics2D> piece : page) piece.accept(g2);
			for (int i = 0; i < 3; i++) if (footers[i] != null) {
				Component footer = footer(i);
				Graphics2D fg = (Graphics2D) g2.create();
				fg.translate(i * (pf.getImageableWidth() - footer.getWidth()) / 2, pf.getImageableHeight() - footer.getHeight());
				footer.print(fg);
				fg.dispose();
			}
			return Printable.PAGE_EXISTS;
		}, format);
	}
}
