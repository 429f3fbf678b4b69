/*
 * Runs the detailed page setup dialog three times against the shared printer. An emptied margin
 * must be refused, with the dialog left open and the width unchanged. New margins must change the
 * body width, and choosing Landscape must reach the laid-out pages.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.print.PageFormat;

import javax.swing.SwingUtilities;

import com.wildcrest.j2printerworks.J2Printer;

import org.junit.jupiter.api.Test;

class DetailedPageSetupTest {

	@Test
	void okWritesMarginsAndOrientationAndRefusesAnEmptiedField() throws Exception {
		AppDriver.start();
		J2Printer printer = J2FlowPrinterTestApplication.printer;

		AppDriver.press(J2FlowPrinterTestApplication.frame, "Detailed Page Setup");
		J2FlowPrinterPageSetupDialog dialog = (J2FlowPrinterPageSetupDialog) AppDriver.dialog("Detailed Page Setup");
		// The dialog opens on the printer's values, so the application must start with
		// quarter-inch margins.
		assertEquals("0.25", dialog.leftField.getText());
		assertEquals("0.25", dialog.bottomField.getText());
		assertTrue(dialog.portraitButton.isSelected());

		SwingUtilities.invokeAndWait(() -> dialog.rightField.setText(""));
		AppDriver.press(dialog, "OK");
		Dialog message = AppDriver.dialog("Message");
		AppDriver.press(message, "OK");
		AppDriver.await(() -> message.isShowing() ? null : message);
		assertTrue(dialog.isShowing());
		// 576 points is 612 less two quarter-inch margins of 18 points each.
		assertEquals(576.0, printer.getBodyWidth());

		SwingUtilities.invokeAndWait(() -> {
			dialog.rightField.setText("0.25");
			dialog.leftField.setText("1.0");
		});
		AppDriver.press(dialog, "OK");
		AppDriver.await(() -> dialog.isShowing() ? null : dialog);
		// A left margin of 1 inch and a right margin of a quarter inch take 72 + 18 = 90 points
		// from 612.
		assertEquals(522.0, printer.getBodyWidth());

		AppDriver.press(J2FlowPrinterTestApplication.frame, "Detailed Page Setup");
		Dialog again = AppDriver.dialog("Detailed Page Setup");
		AppDriver.press(again, "Landscape");
		AppDriver.press(again, "OK");
		AppDriver.await(() -> again.isShowing() ? null : again);
		assertEquals(PageFormat.LANDSCAPE, printer.getPageable().getPageFormat(0).getOrientation());
	}
}
