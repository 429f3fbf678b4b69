/*
 * A small replacement of the imported printing package, written from the app's calls, prose
 * and comments.
 */
package com.wildcrest.j2printerworks;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/** Prints a JTable's column header, then its rows, breaking between rows. */
public class J2TablePrinter extends J2Pageable {
	final JTable table;
	boolean headerOnEachPage = true, fitWidth;

	public J2TablePrinter(JTable table) {
		this.table = table;
	}

	/** 0: the header prints once, above the first row; otherwise, the default, at the top of each page. */
	public void setColumnHeaderPrinting(int rule) {
		headerOnEachPage = rule != 0;
	}

	/**
	 * 0: the table is scaled to exactly the body width, and its rows run over as many pages as they
	 * need; otherwise, the default, it prints at its own size.
	 */
	public void setHorizontalPageRule(int rule) {
		fitWidth = rule == 0;
	}

	public void flow(Flow flow) {
		JTableHeader header = table.getTableHeader();
		table.setSize(table.getPreferredSize());
		header.setSize(table.getWidth(), header.getPreferredSize().height);
		List<Rectangle2D> rows = new ArrayList<>();
		for (int i = 0; i < table.getRowCount(); i++) rows.add(table.getCellRect(i, 0, true));
		flow.rows(table, fitWidth ? flow.width / table.getWidth() : scale, rows, header, headerOnEachPage);
	}
}
