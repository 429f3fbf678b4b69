/*
 * Starts the application and checks its printed document as images. After the start-up checks,
 * each page of the pageable is printed into a white image at one pixel per point and kept in
 * pages. first scans a page's pixel rows for a colour. firstInDocument turns the first hit
 * anywhere into one number that orders by page, then by row.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class DocumentTest {

	List<BufferedImage> pages = new ArrayList<BufferedImage>();

	@Test
	void mainOpensTheWindowAndFlowsTheDocumentInOrderWithFooters() throws Exception {
		AppDriver.start();

		// the data file holds fewer rows than the table reads, and is closed all the same
		try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
			// On Linux, /proc/self/fd holds one link per open descriptor; a link that can't be
			// read counts as no match.
			assertTrue(fds.noneMatch(fd -> {
				try { return Files.readSymbolicLink(fd).endsWith("F100.txt"); } catch (IOException e) { return false; }
			}));
		}

		assertEquals("Ready", J2FlowPrinterTestApplication.status.getText());
		for (String name : new String[] {"Print Preview", "Print", "Simple Page Setup", "Detailed Page Setup"}) {
			assertTrue(AppDriver.find(J2FlowPrinterTestApplication.frame, name).isEnabled(), name);
		}

		Pageable pageable = J2FlowPrinterTestApplication.printer.getPageable();
		assertTrue(pageable.getNumberOfPages() > 2);
		for (int i = 0; i < pageable.getNumberOfPages(); i++) {
			PageFormat pf = pageable.getPageFormat(i);
			BufferedImage page = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = page.createGraphics();
			g.setColor(Color.white);
			// A new TYPE_INT_RGB image is all black, and first treats anything not white as
			// content.
			g.fillRect(0, 0, page.getWidth(), page.getHeight());
			pageable.getPrintable(i).print(g, pf, i);
			pages.add(page);

			// content at the top of the body; the centred title and the date at the foot
			int top = (int) pf.getImageableY(), foot = (int) (pf.getImageableY() + pf.getImageableHeight());
			int third = page.getWidth() / 3;
			// Content must show within 40 points below the top of the imageable area. Each footer
			// must show within 15 points above its bottom, in the middle or last third of the
			// width.
			assertTrue(first(i, top, top + 40, 0, page.getWidth(), -1) >= 0, "body of page " + (i + 1));
			assertTrue(first(i, foot - 15, foot, third, 2 * third, -1) >= 0, "centre footer of page " + (i + 1));
			assertTrue(first(i, foot - 15, foot, 2 * third, page.getWidth(), -1) >= 0, "right footer of page " + (i + 1));
		}

		// the drawing's yellow bar is added before the green HorizontalLine, and prints above it
		assertTrue(firstInDocument(0xffff00) < firstInDocument(0x00ff00));
	}

	// the first row from y0 to y1 of page i that holds that colour (-1: any but white) between x0 and x1, or -1
	int first(int i, int y0, int y1, int x0, int x1, int colour) {
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				// The mask drops the alpha byte that getRGB sets, leaving 0xRRGGBB.
				int rgb = pages.get(i).getRGB(x, y) & 0xffffff;
				if (colour < 0 ? rgb != 0xffffff : rgb == colour) return y;
			}
		}
		return -1;
	}

	long firstInDocument(int colour) {
		for (int i = 0; i < pages.size(); i++) {
			int y = first(i, 0, pages.get(i).getHeight(), 0, pages.get(i).getWidth(), colour);
			// Page 1, row 30 gives 10030, which sorts after anything on page 0 as long as pages
			// stay under 10000 pixels high.
			if (y >= 0) return i * 10000L + y;
		}
		// A colour that is not found sorts after every colour that is.
		return Long.MAX_VALUE;
	}
}
