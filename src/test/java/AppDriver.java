/*
 * Helpers that start the application and then drive and watch its Swing windows from the test
 * thread. Every lookup, whether a status text, a showing dialog by title, or a button or label by
 * text, is a Supplier that await retries every 100 ms until it gives non-null. press clicks later
 * on the event thread, so a click that opens a modal dialog doesn't block the test, which then
 * awaits the dialog or status that follows.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 *  Starts the program as its main does, and drives its windows from the test thread.
 */
class AppDriver {

	// every text the status line has shown since start
	static List<String> statuses = new CopyOnWriteArrayList<String>();

	static void start() {
		J2FlowPrinterTestApplication.main(new String[0]);
		// The listener is added after main returns, so texts set during main are not recorded. It
		// runs on the event thread while tests read the list from their own thread, and the
		// copy-on-write list lets both do so without locking.
		J2FlowPrinterTestApplication.status.addPropertyChangeListener("text", e -> statuses.add((String) e.getNewValue()));
	}

	// waits up to 30 seconds for a value that is not null
	static <T> T await(Supplier<T> value) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			T t = value.get();
			if (t != null) return t;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	static void awaitStatus(String text) throws InterruptedException {
		await(() -> statuses.contains(text) ? text : null);
	}

	// the showing dialog of that title, once it is up
	static Dialog dialog(String title) throws InterruptedException {
		return await(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog d && d.isShowing() && title.equals(d.getTitle())) return d;
			}
			return null;
		});
	}

	// the button or label with that text in c, or null
	static Component find(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton b && text.equals(b.getText())) return child;
			if (child instanceof JLabel l && text.equals(l.getText())) return child;
			// The search is depth-first: a match inside an earlier child wins over later siblings.
			Component found = child instanceof Container inner ? find(inner, text) : null;
			if (found != null) return found;
		}
		return null;
	}

	// presses the button once it is there, on the event thread, without waiting for what it opens
	static void press(Container c, String text) throws InterruptedException {
		AbstractButton button = (AbstractButton) await(() -> find(c, text));
		SwingUtilities.invokeLater(button::doClick);
	}
}
