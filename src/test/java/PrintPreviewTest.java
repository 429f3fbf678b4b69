/*
 * Checks that the preview reopens where it was left. The test moves one page forward, zooms in
 * once and turns on two-page display, then closes the preview and reopens it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

class PrintPreviewTest {

	@Test
	void previewReopensOnThePageScaleAndDisplayItWasLeftWith() throws Exception {
		AppDriver.start();
		int count = J2FlowPrinterTestApplication.printer.getPageable().getNumberOfPages();

		AppDriver.press(J2FlowPrinterTestApplication.frame, "Print Preview");
		Dialog preview = AppDriver.dialog("Print Preview");
		AppDriver.await(() -> AppDriver.find(preview, "page 1 of " + count));
		AppDriver.press(preview, "Next");
		AppDriver.press(preview, "Zoom In");
		AppDriver.press(preview, "Two pages");
		// Presses run in order on the event thread, so this label means all three presses have
		// run.
		AppDriver.await(() -> AppDriver.find(preview, "page 2 of " + count));
		AppDriver.press(preview, "Close");
		AppDriver.await(() -> preview.isShowing() ? null : preview);

		AppDriver.press(J2FlowPrinterTestApplication.frame, "Print Preview");
		Dialog again = AppDriver.dialog("Print Preview");
		AppDriver.await(() -> AppDriver.find(again, "page 2 of " + count));
		assertTrue(((JCheckBox) AppDriver.find(again, "Two pages")).isSelected());
		AppDriver.press(again, "Close");
		AppDriver.await(() -> again.isShowing() ? null : again);
		// This equals one Zoom In of ×1.25 from 1.0.
		assertEquals(1.25, J2FlowPrinterTestApplication.printer.getCurrentPrintPreviewScale(), 1e-9);
	}
}
