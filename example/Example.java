/*
 * Builds a demo window on top of BasicFrame: its hooks fill in a File menu, an "Add row" toolbar
 * button, a date label and selector, a two-column table and a text pane, and one actionPerformed
 * dispatches every command by its action-command text. Open loads text into the pane, Save writes
 * the pane's text, Draw opens a drawing window, Print prints the table, and Add row appends a row
 * built from the selected date and the pane's first line. The three fields are filled during the
 * super constructor, so the handlers depend on construction having finished.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;

import it.vallelio.easy.gui.BasicFrame;
import it.vallelio.easy.gui.DateSelector;
import it.vallelio.easy.gui.FileOpener;
import it.vallelio.easy.gui.FileSaver;
import it.vallelio.easy.gui.HandWriter;
import it.vallelio.easy.gui.Printer;
import it.vallelio.easy.gui.Table;
import it.vallelio.easy.gui.TextPane;

/**
 * Example of the library at work: a window with a File menu (Open, Save, Draw, Print), an
 * "Add row" toolbar button, a date selector, a table and a text pane.
 * Run from the repository root after the build: java -cp target/classes example/Example.java
 */
public class Example extends BasicFrame {

    // Set by the hooks, which run inside the super constructor: no initializers.
    private DateSelector dateSelector;
    private Table table;
    private TextPane textPane;

    public Example() {
        // The title is a StringBuilder so that hooks can still append to it before it is shown, as
        // the test frame's first hook does; the arguments after it are the size, no parent frame,
        // the close mode, the panel background and no extra hook arguments.
        super(new StringBuilder("Easy GUI example"), 800, 600, null, CLOSE_END, Color.WHITE, new Object[0]);
    }

    public static void main(String[] args) {
        // Construction goes onto the event-dispatch thread because the hooks create Swing
        // components; the new instance is not stored anywhere here.
        SwingUtilities.invokeLater(Example::new);
    }

    @Override
    protected void frameInitialSettings(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
    }

    @Override
    protected void beforeInstantiateComponentFrameSettings(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
    }

    @Override
    protected void addMenuBarFrameItem(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
        // No icons are given, and each item's text also serves as its action command, which is why
        // the switch in actionPerformed matches on these exact strings.
        createOneDimensionalJMenu("File", new String[] {"Open", "Save", "Draw", "Print"}, null, Color.BLACK, FONT_DIALOG, FONT_STYLE_NORMAL, 12);
        // createOneDimensionalJMenu records the menu in frameMenus, and this loop hands the
        // recorded menus to the menu bar.
        frameMenus.forEach(frameMenuBar::add);
    }

    @Override
    protected void addToolBarFrameComponents(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
        // The button text "Add row" is also the command that actionPerformed matches.
        createToolBarJButton("Add row", 100, 25, null, Color.BLACK, FONT_DIALOG, FONT_STYLE_NORMAL, 12, CURSOR_HAND, true, true);
        toolBarComponents.forEach(frameToolbar::add);
    }

    @Override
    protected void addPanelFrameComponents(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
        createJLabelText("Date:", TEXT_LEFT, 20, 20, 60, 25, Color.BLACK, FONT_DIALOG, FONT_STYLE_BOLD, 12, false, CURSOR_DEFAULT, true);
        // At this point only the label has been recorded; the date selector, table and pane are
        // built directly rather than through the factories, so they are added to the panel by hand
        // below.
        frameComponents.forEach(framePanel::add);
        // Placed at x=80, just past the 60-wide label that starts at x=20; a null date makes the
        // selector start at today, and the format writes day-month-year joined by dashes.
        dateSelector = new DateSelector(this, null, DATE_FORMAT_IT, 80, 20, 150, 25, Color.WHITE, Color.BLACK, FONT_DIALOG, 12);
        // The column widths 120 + 620 add up to 740, the table's width, and y=60 leaves a gap
        // below the 25-high date row.
        table = new Table(new String[] {"Date", "Note"}, new int[] {120, 620}, new int[] {TEXT_CENTER, TEXT_LEFT}, 0, false,
                ListSelectionModel.SINGLE_SELECTION, 25, TEXT_CENTER, Color.LIGHT_GRAY, Color.BLACK, 20, Color.WHITE, Color.BLACK,
                FONT_DIALOG, FONT_STYLE_NORMAL, 12, 20, 60, 740, 200);
        // y=280 is the table's top (60) plus its height (200) plus a 20-pixel gap, and the width
        // matches the table's 740.
        textPane = new TextPane(StyleConstants.ALIGN_LEFT, "Write a note here.", Color.WHITE, Color.BLACK, FONT_DIALOG,
                FONT_STYLE_NORMAL, 12, CURSOR_TEXT, true, 20, 280, 740, 200, true);
        framePanel.add(dateSelector);
        // Table and TextPane go onto the panel through their containers, which are what carry the
        // bounds given above.
        framePanel.add(table.getTableContainer());
        framePanel.add(textPane.getPaneContainer());
    }

    @Override
    protected void afterInstantiateComponentFrameSettings(StringBuilder frameTitle, JFrame parentFrame, Object... args) {
    }

    @Override
    protected void frameSizeAdjustment(int width, int height, int top, int bottom, int left, int right) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // There is no default branch, so a command that matches none of the cases is ignored.
        switch (e.getActionCommand()) {
            case "Open":
                CharSequence text = new FileOpener(this, "Text", "txt").getTextFromFile();
                // A null result means no text came back, and the pane keeps its current contents.
                if (text != null) {
                    textPane.setText(text.toString());
                }
                break;
            case "Save":
                new FileSaver(this).saveTextOnFile(textPane.getText(), false, "The file exists: overwrite it?", "Save");
                break;
            case "Draw":
                HandWriter.showHandWriter("Draw", this, Color.BLUE, "drawing.jpg");
                break;
            case "Print":
                new Printer(table, this).printStart("Example table", PRINT_PORTRAIT);
                break;
            case "Add row":
                // Only the first line of the pane becomes the note: "Buy milk\nat noon" gives "Buy
                // milk", and empty text gives an empty note because split returns [""]. The date
                // text comes from the selector in its configured format.
                table.addRow(dateSelector.getUserSelectedStringDate(), textPane.getText().split("\n")[0]);
                break;
        }
    }
}
