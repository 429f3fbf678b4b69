/*
 * Uses the page dialog titled "Page Setup" twice. Landscape with OK must turn the first page and
 * change the page count. Cancel afterwards must keep the body width and orientation.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Dialog;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;

import com.wildcrest.j2printerworks.J2Printer;

import org.junit.jupiter.api.Test;

class SimplePageSetupTest {

	@Test
	void landscapeTurnsThePagesAndCancelChangesNothing() throws Exception {
		AppDriver.start();
		J2Printer printer = J2FlowPrinterTestApplication.printer;
		int portraitPages = printer.getPageable().getNumberOfPages();

		AppDriver.press(J2FlowPrinterTestApplication.frame, "Simple Page Setup");
		Dialog dialog = AppDriver.dialog("Page Setup");
		AppDriver.press(dialog, "Landscape");
		AppDriver.press(dialog, "OK");
		AppDriver.awaitStatus("Page setup dialog OK");
		Pageable pages = printer.getPageable();
		assertEquals(PageFormat.LANDSCAPE, pages.getPageFormat(0).getOrientation());
		// The test relies on the landscape layout giving a different number of pages than
		// portrait.
		assertNotEquals(portraitPages, pages.getNumberOfPages());

		// The width is taken after the landscape change, so Cancel is measured against the changed
		// page.
		double bodyWidth = printer.getBodyWidth();
		AppDriver.press(J2FlowPrinterTestApplication.frame, "Simple Page Setup");
		AppDriver.press(AppDriver.dialog("Page Setup"), "Cancel");
		AppDriver.awaitStatus("Page setup dialog canceled");
		assertEquals(bodyWidth, printer.getBodyWidth());
		assertEquals(PageFormat.LANDSCAPE, printer.getOrientation());
	}
}
