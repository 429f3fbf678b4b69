/*
 * Lets the user set the printer's four margins as numbers and choose portrait or landscape. The
 * constructor copies the J2Printer's current margins and orientation into four text fields and an
 * exclusive pair of radio buttons. OK calls ok(), which parses all four fields and only then
 * writes them and the orientation back to the same printer object and closes. Cancel just
 * disposes.
 */
import com.wildcrest.j2printerworks.J2Printer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 *  A modal dialog that sets the printer's page in detail: its four margins in inches and
 *	its orientation. OK writes them to the printer; Cancel leaves the printer as it was.
 */
public class J2FlowPrinterPageSetupDialog extends JDialog {

	J2Printer printer;
	JTextField leftField, rightField, topField, bottomField;
	JRadioButton portraitButton = new JRadioButton("Portrait");
	JRadioButton landscapeButton = new JRadioButton("Landscape");

	public J2FlowPrinterPageSetupDialog(JFrame frame, J2Printer printer) {
		super(frame, "Detailed Page Setup", true);
		this.printer = printer;

		// the fields open on the printer's values
		leftField = new JTextField("" + printer.getLeftMargin(), 6);
		// Concatenating with "" gives Double.toString, so 0.25 shows as "0.25" and 1 shows as
		// "1.0". The 6 is a width in columns, not a limit on length.
		rightField = new JTextField("" + printer.getRightMargin(), 6);
		topField = new JTextField("" + printer.getTopMargin(), 6);
		bottomField = new JTextField("" + printer.getBottomMargin(), 6);
		ButtonGroup orientation = new ButtonGroup();
		orientation.add(portraitButton);
		orientation.add(landscapeButton);
		// Any orientation but PORTRAIT, REVERSE_LANDSCAPE included, selects Landscape, and ok()
		// then writes LANDSCAPE.
		if (printer.getOrientation() == PageFormat.PORTRAIT) portraitButton.setSelected(true);
		else landscapeButton.setSelected(true);

		JPanel fields = new JPanel();
		// GridLayout fills row by row in add order, so each label lands beside its field and the
		// last row holds both orientation buttons.
		fields.setLayout(new GridLayout(5,2));
		fields.add(new JLabel("Left margin (inches)"));
		fields.add(leftField);
		fields.add(new JLabel("Right margin (inches)"));
		fields.add(rightField);
		fields.add(new JLabel("Top margin (inches)"));
		fields.add(topField);
		fields.add(new JLabel("Bottom margin (inches)"));
		fields.add(bottomField);
		fields.add(portraitButton);
		fields.add(landscapeButton);

		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				ok();
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(okButton);
		buttons.add(cancelButton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// pack runs first because setLocationRelativeTo centres the dialog by its current size.
		pack();
		setLocationRelativeTo(frame);
	}

	// All four margins are read before anything is written, so a margin that is not a number
	// leaves the printer as it was and the dialog open.
	void ok() {
		double left, right, top, bottom;
		try {
			// No range is checked: a negative number or "NaN" parses and is written as it is,
			// while an empty field throws.
			left = Double.parseDouble(leftField.getText().trim());
			right = Double.parseDouble(rightField.getText().trim());
			top = Double.parseDouble(topField.getText().trim());
			bottom = Double.parseDouble(bottomField.getText().trim());
		} catch (NumberFormatException ex) {
			// The box is modal, owned by this dialog and titled "Message", and the method returns
			// only once it is closed.
			JOptionPane.showMessageDialog(this, "Each margin must be a number of inches.");
			return;
		}
		printer.setLeftMargin(left);
		printer.setRightMargin(right);
		printer.setTopMargin(top);
		printer.setBottomMargin(bottom);
		printer.setOrientation(landscapeButton.isSelected() ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
		dispose();
	}
}
