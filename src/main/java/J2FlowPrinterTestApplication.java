/*
 * Builds one printable document from text panes, tables, a drawn panel, an image, a file tree and
 * a nested group of horizontal lines, wraps each in a J2PrinterWorks printer, and adds them in
 * order to one J2FlowPrinter, which becomes the only pageable of a shared static J2Printer. main
 * first shows a frame whose four buttons stay disabled until that document is fully assembled;
 * after that they run print, print preview and two kinds of page setup against the same printer.
 * Printing events reach the status label through MyPrintingEventHandler, which calls showProgress
 * and brieflyShowProgress. The tree is built by makeFileTree and buildTree and then opened by
 * expandAllRows before it is wrapped for printing.
 */
import com.wildcrest.j2printerworks.HorizontalLine;
import com.wildcrest.j2printerworks.J2FlowPrinter;
import com.wildcrest.j2printerworks.J2Label;
import com.wildcrest.j2printerworks.J2Pageable;
import com.wildcrest.j2printerworks.J2PanelPrinter;
import com.wildcrest.j2printerworks.J2Printer;
import com.wildcrest.j2printerworks.J2TablePrinter;
import com.wildcrest.j2printerworks.J2TextPrinter;
import com.wildcrest.j2printerworks.J2TreePrinter;
import com.wildcrest.j2printerworks.PrintingEventHandler;
import com.wildcrest.j2printerworks.VerticalGap;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 *  This example illustrates the use of a J2FlowPrinter instance to make a series
 *	of J2PrinterWorks printing components appear on the page in sequence, back-to-
 *	back, all packaged as a single J2Pageable & J2Printer.
 */

@SuppressWarnings("unchecked")
public class J2FlowPrinterTestApplication {

	/**
	 * Shared by main, the button listeners and MyPrintingEventHandler, so every setting made on it
	 * in main applies to whatever is later previewed or printed.
	 */
	static J2Printer printer = new J2Printer("");
	static JFrame frame;						// created to be the parentFrame of the dialogs
	/**
	 * Receives every progress message: the build steps written directly in main and the printing
	 * events passed through showProgress.
	 */
	static JLabel status;

	public static void main(String[] argv) {
		
		// Equal 0.25 margins on all four sides and a preview scale of 1.0 are set before anything
		// is added, so later size calculations such as getBodyWidth see these margins.
		printer.setLeftMargin(0.25);
		printer.setRightMargin(0.25);
		printer.setTopMargin(0.25);
		printer.setBottomMargin(0.25);
		printer.setPrintPreviewScale(1.0);

		frame = new JFrame("J2FlowPrinterTestApplication");
		// Dialogs the printer opens are parented to frame, and the handler is installed before any
		// button can start printing, so every printing event reaches the status label.
		printer.setParentFrame(frame);
		printer.setPrintingEventHandler(new MyPrintingEventHandler());
		// The busy cursor stays on while the whole document is built and is switched off only at
		// the end of main.
		J2Printer.setBusyCursor(frame, true);
		frame.getContentPane().setLayout(new BorderLayout());
		frame.setSize(350, 125);
		
		// add an event listener for closing
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		
		JPanel panel = new JPanel();
		
		JButton previewButton = new JButton("Print Preview");
		// All four buttons start disabled; main enables them only after flowPrinter has been added
		// to printer, so no preview, print or page setup can run on a half-built document.
		previewButton.setEnabled(false);
		
		JButton printButton = new JButton("Print");
		printButton.setEnabled(false);
		
		JButton simplePageSetupButton = new JButton("Simple Page Setup");
		simplePageSetupButton.setEnabled(false);
		
		JButton pageSetupButton = new JButton("Detailed Page Setup");
		pageSetupButton.setEnabled(false);
		
		// A 2x2 grid puts preview and print on the top row and the two page setup buttons on the
		// bottom row, in the order they are added.
		panel.setLayout(new GridLayout(2,2));
		panel.add(previewButton);
		panel.add(printButton);
		panel.add(simplePageSetupButton);
		panel.add(pageSetupButton);
		/* printing progress status */

		frame.getContentPane().add(panel, BorderLayout.NORTH);
		// Placed at the south edge below the button grid; it is opaque, so it paints its own
		// background behind each message.
		status = new JLabel();
		status.setHorizontalAlignment(SwingConstants.CENTER);
		status.setFont(new Font("SansSerif", Font.BOLD, 14));
		status.setForeground(Color.blue.darker().darker());
		status.setOpaque(true);
		frame.getContentPane().add(status, BorderLayout.SOUTH);
		
		/* actions for the buttons */

		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Prints every pageable the printer holds, which here is the single flowPrinter.
				printer.print();
			}
		});
		simplePageSetupButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// After the simple dialog closes, windowToFront raises the frame again.
				printer.showPageSetupDialog();
				windowToFront();
			}
		});
		previewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				printer.showPrintPreviewDialog(frame);
				// Copies the preview's page number, scale and two-page setting back into the
				// printer's preview settings, so a later preview starts from where this one was
				// left.
				printer.setPrintPreviewPageNumber(
					printer.getCurrentPrintPreviewPageNumber()
				);
				printer.setPrintPreviewScale(
					printer.getCurrentPrintPreviewScale()
				);
				printer.setPrintPreviewTwoPageDisplay(
					printer.isCurrentPrintPreviewTwoPageDisplay()
				);
			}
		});
		pageSetupButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// A new detailed page setup dialog is built on every click, parented to frame and
				// working on the same shared printer.
				new J2FlowPrinterPageSetupDialog(
					frame, printer
				).setVisible(true);
			}
		});

		// center the frame
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centering uses the 350x125 size set above; on a 1920x1080 screen the frame goes to
		// (1570/2, 955/2) = (785, 477), with integer division dropping the half pixel.
		Rectangle frameBounds = frame.getBounds();
		frame.setLocation(
			(screenSize.width - frameBounds.width) / 2,
			(screenSize.height - frameBounds.height) / 2
		);

		// show the frame
		frame.setVisible(true);
		
		/* Create the document to be printed: */
		
		// 1. Create an HTML-defined JTextPane to be converted to a J2Pageable,
		// then converted to a J2Flowable.
		
		status.setText("Begin document creation...");
		
		status.setText("make flowPrinter 1 (multiple Flowables)");

		// The outer container: every piece built below is added to it later, and the order of
		// those addFlowable calls is the printed order.
		J2FlowPrinter flowPrinter = new J2FlowPrinter();
		
		// makeHTMLPane turns this HTML string into a JTextPane, so the fonts, sizes and list
		// markup in the string define how the first Flowable lays out on the page.
		JTextPane textPane = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<center><b>" +
			"<font face=Serif size=+1>J2FlowPrinter Test</font>" +
			"<br>" +
			"<font face=Serif size=+0>Bluefield Software</font>" +
			"</b><br>" +
			"<font face=Monospaced size=-1>http://www.bluefield.example</font>" +
			"</tt>" +
			"<br>" +
			"<font face=SansSerif size=-1>" + 
			"January 6, 2009" +
			"<font face=SansSerif size=-3>" + 
			"<br>&nbsp;</font>" +
			"<hr align=center width=50%>" +
			"<font face=SansSerif size=-3>" + 
			"<br>&nbsp;</font>" +
			"<i>Abstract</i></center>" +
			"<font size=-2>" +
			"This document demonstrates the use of the J2FlowPrinter printing component " +
			"from Bluefield Software.  It makes one Pageable from a series of " +
			"J2PrinterWorks printing components: J2TextPrinter, J2TablePrinter, " +
			"J2TreePrinter, J2ListPrinter, J2PanelPrinter, J2ComponentPrinter, " +
			"J2FlowPrinter itself, " +
			"VerticalGap, HorizontalLine, and PageEject, all printed back-to-back " +
			"down the page.<br>" +
			"</font><br>" +
			"<font face=Serif size=+0><b>Flowables</b></font><br>" + 
			"<font face=Serif size=-1>" +
			"In addition to supporting Pageables, J2PrinterWorks introduces a new printing interface " +
			"called Flowable.  Like Pageables, Flowables are printable components that may span " +
			"multiple pages, but unlike Pageables, they can also begin and end in the middle of any " +
			"page.  A J2FlowPrinter instance can group together any number of Flowable instances, " +
			"one immediately following after " +
			"another back-to-back down the page.  " +
			"The resulting J2FlowPrinter instance is a Pageable (i.e., beginning and ending " +
			"on page boundaries) which represents a packed-together series of Flowables." +
			"<p>" + 
			"The following Flowables are provided by J2PrinterWorks:" +
			"<ul compact type=circle>" +
			"<li><b>J2TextPrinter</b> - a Flowable (as well as a Pageable) for JTextPane, JEditorPane, and JTextArea</li>" +
			"<li><b>J2TablePrinter</b> - a Flowable (as well as a Pageable) for JTable</li>" +
			"<li><b>J2TreePrinter</b> - a Flowable (as well as a Pageable) for JTree</li>" +
			"<li><b>J2ListPrinter</b> - a Flowable (as well as a Pageable) for JList</li>" +
			"<li><b>J2PanelPrinter</b> - a Flowable (as well as a Pageable) for JPanel</li>" +
			"<li><b>J2ComponentPrinter</b> - a Flowable (as well as a Pageable) for any Component</li>" +
			"<li><b>J2FlowPrinter</b> - is itself a Flowable as well as a Pageable (i.e., J2FlowPrinters are nestable)</li>" +
			"<li><b>HorizontalLine</b> - a Flowable for drawing a horizontal line between successive Flowables</li>" +
			"<li><b>VerticalGap</b> - a Flowable for leaving a gap between successive Flowables</li>" +
			"<li><b>PageEject</b> - a Flowable for starting the next Flowable at the top of a new page</li>" +
			"</ul>" + 
			"In addition you can create and intermix your own custom com.wildcrest.j2printerworks.Flowable instances.  " + 
			"By stringing together a series of Flowables, you can do things like include a JTable, a JTree, " +
			"a JList, a Component, a Graphics drawing, an Image, or the content pane of a program window within an overall " +
			"text document made up of JTextPane instances, placing titles above and captions below " +
			"any of these components.  Each Flowable can be horizontally justified left, right, or " +
			"center within the page, and vertically justified top, bottom, or center within the remaining " + 
			"space in the page." +
			"<br><br>" +
			"Up to this point, the first Flowable in our J2FlowPrinter instance is a single J2TextPrinter instance " +
			"specified using HTML.  " +
			"Next, we will add a VerticalGap instance with a \"test gap\" of 1 inch to ensure that our subsequent " +
			"J2FlowPrinter Examples section doesn't start with a single line at the bottom of the first page." +
			"</font>" +
			"</html>"
		);
			status.setText("make textPrinter A");
		J2TextPrinter textPrinterA = new J2TextPrinter(textPane);
		// Direct printing is switched on only when the java.version string begins with "1.2";
		// every J2TextPrinter in main repeats the same check.
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterA.setDirectPrint(true);
		
		// 2. Create an HTML-defined JTextPane to be converted to a J2Pageable,
		// then converted to a J2Flowable.
		
		JTextPane textPane2 = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<font face=Serif size=+0>" +
			"<b>J2FlowPrinter Examples</b>" +
			"</font>" +
			"<br>" +
			"<font face=Serif size=-1>" +
			"After that PageEject, this is our third Flowable, another " +
			"J2TextPrinter instance specified using HTML." +
			"  In order to leave a little space between this text and the " +
			"following J2TablePrinter instance, our fourth flowable will be a " +
			"VerticalGap instance, then we will use a J2TablePrinter instance as our fifth Flowable." +
			"</font>" +
			"</html>"
		);
			status.setText("make textPrinter B");
		J2TextPrinter textPrinterB = new J2TextPrinter(textPane2);
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterB.setDirectPrint(true);
		
		// 3. Create a JTablePane to be converted to a J2Flowable

		String[] headings = {
			"Company Name", "Symbol", "99 Rank", "97 Rank", "Revenues"
		};

		// Ten rows of five cells, one per heading; every cell is a String, including the rank and
		// revenue values.
		Object[][] data = {
			{"General Motors",	"GM",	"1",	"1",	"$161,315" },
			{"Ford Motor",		"F",	"2",	"2",	"$144,416" },
			{"Wal-Mart",		"WMT",	"3",	"4",	"$139,208" },
			{"ExxonMobil",		"XOM",	"4",	"3",	"$100,697" },
			{"General Electric","GE",	"5",	"5",	"$100,469" },
			{"IBM",				"IBM",	"6",	"6",	"$81,667" },
			{"Citigroup",		"C",	"7",	"40",	"$76,431" },
			{"Philip Morris",	"MO",	"8",	"10",	"$57,813" },
			{"Boeing",			"BA",	"9",	"36",	"$56,154" },
			{"AT&T",			"T",	"10",	"7",	"$53,587" }
		};
		
		JTable table = new JTable(data, headings);
		// The preferred widths add up to 125+75+65+65+100 = 430. With auto-resize turned off
		// below, the table keeps these widths instead of stretching the columns to fill its
		// container.
		table.getColumnModel().getColumn(0).setPreferredWidth(125);
		table.getColumnModel().getColumn(1).setPreferredWidth(75);
		table.getColumnModel().getColumn(2).setPreferredWidth(65);
		table.getColumnModel().getColumn(3).setPreferredWidth(65);
		table.getColumnModel().getColumn(4).setPreferredWidth(100);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
			status.setText("make tablePrinter A");
		J2TablePrinter tablePrinter = new J2TablePrinter(table);
		// Column header printing is set to 0 for this table only; the second table keeps its
		// default.
		tablePrinter.setColumnHeaderPrinting(0);

		// 4. Create a text caption corresponding to the above table

		J2Label caption1 = new J2Label(
			"<html><p>" +
			"<font face=SansSerif size=-2>" +
			"This caption is the sixth Flowable, a J2PanelPrinter instance used to print<br>" + 
			"a J2Label <i>defined using HTML</i>.  Such a caption could also be done using a<br>" +
			"<b>JTextPane in a J2PanelPrinter instance</b> or using a <b>J2TextPrinter instance</b>."	+
			"</font>" +
			"</html>"
		);
			status.setText("make panelPrinter A");
		// Wrapping the J2Label in a J2PanelPrinter lets the caption print as its own Flowable,
		// directly after the table.
		J2PanelPrinter captionPrinter = new J2PanelPrinter(caption1);
		
		// 5. Add a second text frame

		JTextPane textPane3 = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<font face=Serif size=-1>" +
			"Right before this text was our seventh Flowable, another " +
			"VerticalGap.  This text is our eighth Flowable, another " +
			"J2TextPrinter instance defined using HTML.  We will now " +
			"show how a drawing might be inserted in our document.  " +
			"The figure is drawn using the paint method of a JPanel using " +
			"standard Java Graphics or Graphics2D drawing methods.  The " +
			"resulting JPanel is printed using a J2PanelPrinter, giving " +
			"us our ninth Flowable." +
			"</font>" +
			"</html>"
		);
			status.setText("make textPrinter C");
		J2TextPrinter textPrinterC = new J2TextPrinter(textPane3);
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterC.setDirectPrint(true);
		
		// 6. Create some artifical Graphics to print in another frame
		
		JPanel panelD = new JPanel() {
			// The panel is never placed in a visible window, so this fixed 180x150 is the only
			// size it reports.
			public Dimension getPreferredSize() {
				return new Dimension(180,150);
			}
			// Draws a small bar chart: a white background, two axes, three bars each filled in
			// colour and then outlined in black, and a label above each bar.
			public void paint(Graphics g) {
				g.setColor(Color.white);
				Rectangle rectangle = getBounds();
				g.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
				g.setColor(Color.black);
				// The vertical axis runs at x=25 from y=135 up to y=25, and the horizontal axis
				// runs at y=125 from x=15 to x=175, so both cross at (25,125) and each extends 10
				// past the crossing.
				g.drawLine(25,135,25,25);
				g.drawLine(15,125,175,125);
				g.setColor(Color.yellow);
				// Each bar's top plus its height comes to 125 (100+25, 75+50, 50+75), so all three
				// bars rest on the horizontal axis.
				g.fillRect( 50, 100, 25, 25);
				g.setColor(Color.black);
				g.drawRect( 50, 100, 25, 25);
				g.setColor(Color.pink);
				g.fillRect( 85, 75, 25, 50);
				g.setColor(Color.black);
				g.drawRect( 85, 75, 25, 50);
				g.setColor(Color.orange);
				g.fillRect( 120, 50, 25, 75);
				g.setColor(Color.black);
				g.drawRect( 120, 50, 25, 75);
				g.setFont(new Font("SansSerif", Font.PLAIN, 10));
				// Each label's baseline is 5 above the top of its bar: 95 over 100, 70 over 75 and
				// 45 over 50.
				g.drawString("Graphics", 40,95);
				g.drawString("in a", 90,70);
				g.drawString("JPanel",115,45);
			}
		};
		
			status.setText("make panelPrinter B");
		J2PanelPrinter panelPrinterD = new J2PanelPrinter(panelD);

		// 7. Add another text frame
		
		JTextPane textPane4 = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<font face=Serif size=-1>" +
			"This text is our tenth Flowable, another J2TextPrinter " +
			"instance defined using HTML.  We will next show how an Image " +
			"might be inserted in our document.  The Image will be drawn " +
			"using the Image constructor of J2PanelPrinter." + 
			"This will be our eleventh Flowable.  If the Image is big, it will jump " +
			"to the top of the next page if it doesn't fit here.  This J2PanelPrinter " +
			"is in \"shrink-to-fit\"" +
			"mode and will choose between the remainder of this page or the " +
			"next full page based on which requires the least scaling.  " +
			"Alternatively, you could print this J2PanelPrinter instance using \"tile\"" +
			"mode which would keep the Image unscaled and break it as " +
			"necessary across multiple pages horizontally and vertically." +
			"</font>" +
			"</html>"
		);
			status.setText("make textPrinter D");
		J2TextPrinter textPrinterD = new J2TextPrinter(textPane4);
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterD.setDirectPrint(true);

		// 8. Load an Image to print in another frame
			status.setText("make panelPrinter C");
		// The image path is relative to the working directory, in an images folder beside it.
		J2PanelPrinter panelPrinterE = new J2PanelPrinter(
			new ImageIcon("images" + File.separator + "CraterLake.jpg").getImage()
		);
		
		// 9. Add another text frame
		
		JTextPane textPane5 = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<font face=Serif size=-1>" +
			"This text is our twelfth Flowable, another J2TextPrinter " +
			"instance defined using HTML.  We will now create a small " +
			"JTree file directory and print it as a Flowable using a J2TreePrinter instance which " +
			"will be our thirteenth Flowable." +
			"</font>" +
			"</html>"
		);
		
			status.setText("make textPrinter E");
		J2TextPrinter textPrinterF = new J2TextPrinter(textPane5);
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterF.setDirectPrint(true);
		
		// 10. Create a JTree and a J2TreePrinter to print it.

		JTree fileTree = makeFileTree("." + File.separator + "images");
		
		// Expands folders level by level until the tree shows at least 75 rows or nothing more
		// opens.
		expandAllRows(fileTree, 75);

			status.setText("make treePrinter A");
		// The tree is already built and expanded at this point, so the rows visible now are the
		// ones handed to the printer.
		J2TreePrinter treePrinterA = new J2TreePrinter(fileTree);

		// 11. Create some HorizontalLine instances
		JTextPane textPane6 = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<font face=Serif size=-1>" +
			"This text is our fourteenth Flowable, another J2TextPrinter instance " +
			"defined using HTML. " + 
			" We will now show a series of HorizontalLine instances, which may be " +
			"used to separate sections of a document.  We can specify horizontal " +
			"line heights, the gap above and below the horizontal line, the " +
			"color of the horizontal line, and the width of the horizontal line, " +
			"either as a absolute width or a distance in from the page margins." +
			"The following are some examples:" +
			"</font>" +
			"</html>"
		);
			status.setText("make textPrinter F");
		J2TextPrinter textPrinterG = new J2TextPrinter(textPane6);
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterG.setDirectPrint(true);

		// A second J2FlowPrinter that collects the caption and line pairs; it is added whole to
		// flowPrinter later, and each addFlowable here gets a new instance, so no Flowable is
		// added twice.
		J2FlowPrinter horizontalLinesDocument = new J2FlowPrinter();
		
		horizontalLinesDocument.addFlowable(
			new J2PanelPrinter(new J2Label(
				"<html>" +
				"<p><font size=-2>" +
				"This is the default HorizontalLine, which is 4 pixels high and inset 1 inch from<br>" +
				"left & right margins, has 16 pixels above and below, and is light gray:" +
				"</font>" +
				"</html>"
			))
		);
		// No-argument constructor; its caption above gives the default size, gap and colour.
		horizontalLinesDocument.addFlowable(new HorizontalLine());
		horizontalLinesDocument.addFlowable(
			new J2PanelPrinter(new J2Label(
				"<html>" +
				"<p><font size=-2>" +
				"This HorizontalLine is 1 pixel high and 100 pixels wide,<br>" +
				"has 0 pixels above and below, and is blue:" +
				"</font>" +
				"</html>"
			))
		);
		// Going by the captions, the four arguments are the gap above and below, the line height,
		// the width and the colour: 0 gap, 1 high, 100 wide, blue.
		horizontalLinesDocument.addFlowable(new HorizontalLine(0, 1, 100, Color.blue));
		horizontalLinesDocument.addFlowable(
			new J2PanelPrinter(new J2Label(
				"<html>" +
				"<p><font size=-2>" +
				"This HorizontalLine is 10 pixels high and 375 pixels wide,<br>" +
				"has 5 pixels above and below, and is green:" +
				"</font>" +
				"</html>"
			))
		);
		horizontalLinesDocument.addFlowable(new HorizontalLine(5, 10, 375, Color.green));
		horizontalLinesDocument.addFlowable(
			new J2PanelPrinter(new J2Label(
				"<html>" +
				"<p><font size=-2>" +
				"This HorizontalLine is 5 pixels high and 5 pixels wide,<br>" +
				"has 10 pixels above and below, and is red:" +
				"</font>" +
				"</html>"
			))
		);
		horizontalLinesDocument.addFlowable(new HorizontalLine(10, 5, 5, Color.red));
		horizontalLinesDocument.addFlowable(
			new J2PanelPrinter(new J2Label(
				"<html>" +
				"<p><font size=-2>" +
				"This HorizontalLine is 20 pixels high and 200 pixels wide,<br>" +
				"has 5 pixels above and below, and is orange:" +
				"</font>" +
				"</html>"
			))
		);
		horizontalLinesDocument.addFlowable(new HorizontalLine(5, 20, 200, Color.orange));
		horizontalLinesDocument.addFlowable(
			new J2PanelPrinter(new J2Label(
				"<html>" +
				"<p><font size=-2>" +
				"This HorizontalLine is 50 pixels high and 1 pixel wide,<br>" +
				"has 0 pixels above and below, and is dark gray:" +
				"</font>" +
				"</html>"
			))
		);
		horizontalLinesDocument.addFlowable(new HorizontalLine(0,50,1,Color.darkGray));
		
		JTextPane textPane7 = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<font face=Serif size=-1>" +
			"This J2TextPrinter is our sixteenth Flowable.  However, the HorizontalLine " +
			"examples above were done with 6 HorizontalLine instances alternating with 6 " +
			"J2PanelPrinter instances (printing J2Labels).  All 12 of these Flowables " +
			"were placed inside their own J2FlowPrinter instance.  Since " +
			"J2FlowPrinter is itself a Flowable, this J2FlowPrinter was simply added " +
			"to our overall J2FlowPrinter, showing that J2FlowPrinter instances " +
			"can be nested.  The only restriction is that no Flowable instance can " +
			"appear twice in the same overall J2FlowPrinter instance." +
			"<br><br>" +
			"It is also possible to scale Flowables individually within a J2FlowPrinter.  " +
			"This can be particularly useful in getting tables or images to fit nicely as " +
			"figures within an overall text document.  For examples, here is an image " +
			"we've seen earlier.  The actual image is much wider than one page.  " +
			"The previous time we saw this image scaled to exactly one landscape page wide " +
			"and printed on its own page.  This time we will scale it down to half the width " +
			"of a portrait page, as we might do for a image or graphic representing a " +
			"figure in a paper." +
			"</font>" +
			"</html>"
		);
			status.setText("make textPrinter G");
		J2TextPrinter textPrinterH = new J2TextPrinter(textPane7);
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterH.setDirectPrint(true);

		// The same image file is loaded again into its own Image, so the J2PanelPrinter built from
		// it below can take its own scale without changing panelPrinterE.
		Image img = new ImageIcon("images" + File.separator + "CraterLake.jpg").getImage();

			status.setText("make panelPrinter H");
		J2Pageable imagePageable = new J2PanelPrinter(img);
		
		
		// The scale is the body width divided by the image's width, then halved, so the image
		// prints at half the body width whatever its pixel width. getWidth needs the image to have
		// loaded.
		imagePageable.setScale(
			printer.getBodyWidth() /
			img.getWidth(frame) / 2.0
		);
		
		// 12. Add another text frame
		JTextPane textPane8 = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<font face=Serif size=-1>" +
			"Or, here is a JTable we've seen before.  " +
			"Previously, this was printed as a Pageable on its own landscape page " +
			"and scaled to fit within exactly one page high and one page wide." +
			"  This time we will print " +
			"it on a portrait page and scale it to exactly one page wide with no " +
			"scaling to control the length so that the whole table can span vertically " +
			"across more than one page as necessary.  This is appropriate since this " +
			"time we are including it as a Flowable so that it prints back-to-back " +
			"with our other Flowable instances." +
			"</font>" +
			"</html>"
		);
		status.setText("make textPrinter I");
		J2TextPrinter textPrinterI = new J2TextPrinter(textPane8);
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterI.setDirectPrint(true);
		
		// 13. Print a JTable as a Flowable

		Vector cols = new Vector();
		// Thirteen column names; each row read below takes exactly cols.size() tab-separated
		// tokens, and the width settings below use column indices 0 to 12.
		cols.addElement("Rank");
		cols.addElement("Symbol");
		cols.addElement("Company");
		cols.addElement("Price");
		cols.addElement("Shares");
		cols.addElement("Market Cap");
		cols.addElement("Revenue");
		cols.addElement("F500 rank");
		cols.addElement("MarketCap/Rev");
		cols.addElement("MarketCap/Rev rank");
		cols.addElement("Employees");
		cols.addElement("Rev/Emp");
		cols.addElement("Rev/Emp rank");
		
		Vector rows = new Vector();
		
		// Caps the table at 50 data rows after the header line.
		int maxRow = 50;
		// The reader is closed on every exit. Any exception ends reading: a missing file leaves
		// rows empty; a short file makes readLine return null and the tokenizer throw; a line with
		// fewer than 13 tokens throws from nextToken. Rows finished before that stay, and a row
		// cut short is dropped, because it is added only after all 13 tokens are read.
		try (BufferedReader in = new BufferedReader(new FileReader("F100.txt"))) {
			
			in.readLine();	// skip the header line
			
			for (int row=0; row<maxRow; row++) {
				StringTokenizer st = new StringTokenizer(in.readLine(),"\t");
				
				int colNumber = cols.size();
				
				Vector rowData = new Vector();
				for (int colNo = 0; colNo < colNumber; colNo++) {
					rowData.addElement(st.nextToken());
				}
				rows.addElement(rowData);
			}
		} catch (Exception ex) { /* do nothing for now */ }

		// Each element of rows is itself a Vector of 13 strings, which is the row format the
		// JTable(Vector, Vector) constructor takes.
		JTable fortune500Table = new JTable(rows, cols);
		// These preferred widths add up to 1105, and auto-resize is turned off below so the table
		// keeps them.
		fortune500Table.getColumnModel().getColumn(0).setPreferredWidth(45);    //Rank
		fortune500Table.getColumnModel().getColumn(1).setPreferredWidth(55);    //Symbol
		fortune500Table.getColumnModel().getColumn(2).setPreferredWidth(205);   //Company
		fortune500Table.getColumnModel().getColumn(3).setPreferredWidth(45);    //Price
		fortune500Table.getColumnModel().getColumn(4).setPreferredWidth(55);    //Shares
		fortune500Table.getColumnModel().getColumn(5).setPreferredWidth(80);    //Market Cap
		fortune500Table.getColumnModel().getColumn(6).setPreferredWidth(70);    //Revenue
		fortune500Table.getColumnModel().getColumn(7).setPreferredWidth(75);    //F500 rank
		fortune500Table.getColumnModel().getColumn(8).setPreferredWidth(105);   //MarketCap/Rev
		fortune500Table.getColumnModel().getColumn(9).setPreferredWidth(130);   //MarketCap/Rev rank
		fortune500Table.getColumnModel().getColumn(10).setPreferredWidth(80);   //Employees
		fortune500Table.getColumnModel().getColumn(11).setPreferredWidth(70);   //Rev/Emp
		fortune500Table.getColumnModel().getColumn(12).setPreferredWidth(90);   //Rev/Emp rank

		fortune500Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		status.setText("make tablePrinter J");
		J2TablePrinter fortune500TablePrinter = new J2TablePrinter(
			fortune500Table
		);
		
		// The horizontal page rule is set to 0 for this table only.
		fortune500TablePrinter.setHorizontalPageRule(0);
		
		// 14. Add another text frame
		JTextPane textPane9 = J2TextPrinter.makeHTMLPane(
			"<html>" +
			"<font face=Serif size=-1>" +
			" This J2TextPrinter is now Flowable number twenty." +
			"  We could now append any other Flowables and they would " +
			"continue to print back-to-back down the page.  In this manner, " +
			"documents and reports made up of many different kinds of content " +
			"can be formed." +
			"</font>" +
			"</html>"
		);
		status.setText("make textPrinter K");
		J2TextPrinter textPrinterJ = new J2TextPrinter(textPane9);
		if (System.getProperty("java.version").startsWith("1.2")) textPrinterJ.setDirectPrint(true);

		/* add the document pieces */
		
		status.setText("add Flowables");
		// Calls run in print order. The existing numbers count only the content pieces;
		// VerticalGaps and the HorizontalLine group sit between them unnumbered.
		flowPrinter.addFlowable(textPrinterA);									// 1.
		// The first text pane describes this gap as a 1-inch "test gap" meant to keep the next
		// section from starting with a single line at the bottom of the first page.
		flowPrinter.addFlowable(new VerticalGap(1.0, 0.15));
		flowPrinter.addFlowable(textPrinterB);									// 2.
		flowPrinter.addFlowable(new VerticalGap());
		flowPrinter.addFlowable(tablePrinter);									// 3.
		flowPrinter.addFlowable(captionPrinter);								// 4.	(unaligned)
		flowPrinter.addFlowable(new VerticalGap());
		flowPrinter.addFlowable(textPrinterC);									// 5.
		flowPrinter.addFlowable(panelPrinterD);									// 6.
		flowPrinter.addFlowable(textPrinterD);									// 7.
		flowPrinter.addFlowable(panelPrinterE);									// 8.
		flowPrinter.addFlowable(textPrinterF);									// 9.
		flowPrinter.addFlowable(treePrinterA);									// 10.
		flowPrinter.addFlowable(textPrinterG);									// 11.
		// A J2FlowPrinter is accepted here like any other Flowable, so all twelve caption and line
		// pieces print in sequence at this point.
		flowPrinter.addFlowable(horizontalLinesDocument);						// 12.	(a J2FlowPrinter nested in another J2FlowPrinter)
		flowPrinter.addFlowable(textPrinterH);									// 13.
		flowPrinter.addFlowable(imagePageable);									// 14.	(scaled to 1/2 width of a portrait page to show as a figure in this report)
		flowPrinter.addFlowable(textPrinterI);									// 15.
		flowPrinter.addFlowable(fortune500TablePrinter);						// 16.
		flowPrinter.addFlowable(textPrinterJ);									// 17.

		/* add footers */
		
		String imagePath = new File("images").getAbsolutePath();
		
		flowPrinter.setLeftFooter(
			1,
			new J2Label(
				"<html><img src=\"file:///" +
				imagePath +
				"/J2PrinterWorksC32.gif\"></html>"
			)
		);
		flowPrinter.setCenterFooter(
			1,
			new J2Label(
				"<html><div align=center><font size=+1>J2FlowPrinterTestApplication</html>"
			)
		);
		// The text between each pair of ||| markers is written in SimpleDateFormat pattern syntax,
		// one pattern for the date and one for the time.
		flowPrinter.setRightFooter(
			1,
			new J2Label(
				"<html><div align=right><font size=-1>|||EEE, MMM d, yyyy|||<br>|||hh:mm:ss a zzz|||</html>"
			)
		);
		// The footer style is set to 0 for footer 1, the same footer the three calls above fill.
		flowPrinter.setFooterStyle(1, 0);
		
			status.setText("add Pageables");
		// flowPrinter is the only pageable given to printer, so previewing or printing always
		// covers the whole assembled document.
		printer.addPageable(flowPrinter);
		
		previewButton.setEnabled(true);
		printButton.setEnabled(true);
		simplePageSetupButton.setEnabled(true);
		pageSetupButton.setEnabled(true);

		frame.toFront();
		// Ends the busy state that main started before building the document.
		J2Printer.setBusyCursor(frame, false);
		
		status.setText("Ready");
	}
	
	/*
	 * treeFunctions - for getting the sample JTree for this example
	 */
	static JTree makeFileTree(String dirname) {
		// A temporary holder node: buildTree attaches the directory node under it, and the holder
		// is dropped later in makeFileTree.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		File f = new File(dirname);
		// For ".", the first entry in the current directory is made absolute and its parent is
		// taken, which gives the current directory as an absolute path, so f has a real parent and
		// name for the call below.
		if (dirname.equals(".")) {
			File candidate = new File(new File(new File(dirname).list()[0]).getAbsolutePath());
			f = new File(candidate.getParent());
		}
		// For "./images" this calls buildTree(root, ".", "images"), so the directory node is
		// labelled "images".
		buildTree(root, f.getParent(), f.getName());
		// The holder's only child, the directory node, becomes the JTree root, so the tree shows
		// no "root" node.
		root = (DefaultMutableTreeNode)root.getFirstChild();
		return new JTree(root);
	}
	static void buildTree(DefaultMutableTreeNode root, String path, String candidate) {
		// Joins parent path and entry name, for example "." and "images" give "./images" on a
		// system that uses "/".
		String longPath = path + File.separator + candidate;
		File f = new File(longPath);
		if (f.isDirectory()) {
			DefaultMutableTreeNode subroot = new DefaultMutableTreeNode(candidate);
			// Directories recurse over their entries in the order list() returns; a directory with
			// no entries becomes a node with no children.
			String candidates[] = f.list();
			for (int ii=0; ii<candidates.length; ii++) {
				buildTree(subroot, longPath, candidates[ii]);
			}
			// A subtree is attached to its parent only after all of its entries have been added.
			// Files become nodes that do not allow children.
			root.add(subroot);
		} else root.add(new DefaultMutableTreeNode(candidate, false));
	}
	
	/**
	 * Each pass expands the first N rows, where N is the row count before the pass, and then stops
	 * once the count reaches maxRows or a pass adds no rows. For example, counts of 1, then 6,
	 * then 40, then 90 stop at 90. The cap is checked before a pass, so the result can go past
	 * maxRows.
	 */
	static void expandAllRows(JTree jt, int maxRows) {
		for (;;) {
			int rowsExpanded = jt.getRowCount();
			if (rowsExpanded >= maxRows) return;
			for (int ii=0; ii<rowsExpanded; ii++) jt.expandRow(ii);
			if (rowsExpanded == jt.getRowCount()) return;
		}
	}
	
	/**
	 * The fixed seed 12345 makes randomTable produce the same cell values on every run.
	 */
	static Random rand = new Random(12345);
	static int tableNo = 0;
	
	/**
	 * Builds a rows x cols table of strings: headers Col1 to ColN, first column Row1 to RowN,
	 * other cells "Table<n> <random int>", where n counts the calls. It needs at least one row and
	 * one column, because it always writes the first cell.
	 */
	static JTable randomTable(int rows, int cols) {
		tableNo++;
		
		String colHeader[] = new String[cols];
		for (int ii=0; ii<cols; ii++) {
			colHeader[ii] = new String("Col" + (ii+1));
		}
		Object data[][] = new Object[rows][cols];
		for (int jj=0; jj<rows; jj++) {
			data[jj][0] = new String("Row" + (jj+1));
			for (int kk=1; kk<cols; kk++) {
				data[jj][kk] = new String("Table" + tableNo + " " + rand.nextInt());
			}
		}
		// The top-left cell is overwritten with the table's size, for example "10 X 4".
		data[0][0] = new String(rows + " X " + cols);

		JTable table = new JTable(data, colHeader);

		// A frame that is never shown holds the table in a scroll pane and is packed. The width is
		// 100 plus 75 per column and the height is 16 per row, so 4 columns and 10 rows give 400
		// by 160.
		JFrame frame = new JFrame();
		frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		int width = 100 + cols*75;
		table.setPreferredSize(new Dimension(width, rows*16));
		table.setBounds(0,0,width, rows*16);
		frame.pack();
		frame.setBounds(0,0,width, rows*16);
		return table;
	}

	/*
	 * MyPrintingEventHandler
	 *
	 * This simple test app just prints a little text in the progress indicator
	 * to convey the user's interactions and progress regarding printing.
	 */
	static class MyPrintingEventHandler extends PrintingEventHandler {
		/**
		 * Set in printingStart and read by pageStart, so page messages show a real total only
		 * after printingStart has run.
		 */
		int totalPages;
		
		public void printingStart() {
			showProgress("About to print...");
			// The page count is read once, when printing starts, from the pageable the printer
			// holds.
			totalPages = printer.getPageable().getNumberOfPages();
		}

		public void printingDone() {
			windowToFront();
			brieflyShowProgress("Printing done");
		}

		public void printDialogOK() {
			windowToFront();
			showProgress("Start printing...");
		}

		public void printDialogCanceled() {
			windowToFront();
			brieflyShowProgress("Printing canceled");
		}

		public void pageStart(int pageNumber) {
			// Produces messages such as "Printing page 3 of 12".
			showProgress("Printing page " + pageNumber + " of " + totalPages);
		}

		public void pageSetupDialogOK() {
			brieflyShowProgress("Page setup dialog OK");
		}

		public void pageSetupDialogCanceled() {
			brieflyShowProgress("Page setup dialog canceled");
			
		}

		public void exceptionThrown(Exception ex) {
			// Uses showProgress rather than brieflyShowProgress, so the exception text stays until
			// the next message replaces it.
			showProgress("Got an exception: " + ex);
		}
	}
	
	/* Support functions for the MyPrintingEventHandler */
	
	private static void showProgress(String msg) {
		status.setText(msg);
	}

	/**
	 * Shows the message right away; a separate thread waits 1.5 seconds and then sets the label to
	 * a single space, with the label update run on the Swing thread.
	 */
	private static void brieflyShowProgress(String msg) {
		showProgress(msg);
		new Thread() {
			public void run() {
				// if anything goes wrong, just keep going
				try { Thread.sleep(1500); } catch (Exception ex) {}
				// switch to the Swing thread for the label update
				SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							showProgress(" ");
						}
					}
				);
			}
		}.start();
	}
	
	// A method to bring up the window, used
	// when dialogs may otherwise obscure it 
	static void windowToFront() {
		// Uses the static frame, which main assigns before any button or printing event can call
		// this.
		frame.toFront();
	}
}
