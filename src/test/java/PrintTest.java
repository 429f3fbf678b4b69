/*
 * Opens the Print dialog twice. Cancel must post the canceled status and write no file. Print must
 * post done, leave one "%%Page:" line per laid-out page in the output, and report the last page.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class PrintTest {

	// the file that the PostScript stand-in for a printer writes
	Path output = Path.of("j2printer-output.ps");

	@Test
	void printWritesEveryPageAndCancelPrintsNone() throws Exception {
		// The file is deleted first so that a file from an earlier run can't pass the checks.
		Files.deleteIfExists(output);
		AppDriver.start();

		AppDriver.press(J2FlowPrinterTestApplication.frame, "Print");
		Dialog dialog = AppDriver.dialog("Print");
		AppDriver.press(dialog, "Cancel");
		AppDriver.awaitStatus("Printing canceled");
		assertFalse(Files.exists(output));

		AppDriver.press(J2FlowPrinterTestApplication.frame, "Print");
		Dialog again = AppDriver.dialog("Print");
		AppDriver.press(again, "Print");
		AppDriver.awaitStatus("Printing done");
		int count = J2FlowPrinterTestApplication.printer.getPageable().getNumberOfPages();
		// ISO-8859-1 maps every byte to a character, so binary data in the file can't make reading
		// fail.
		assertEquals(count, Files.readAllLines(output, StandardCharsets.ISO_8859_1).stream()
			.filter(line -> line.startsWith("%%Page:")).count());
		assertTrue(AppDriver.statuses.contains("Printing page " + count + " of " + count));
	}
}
