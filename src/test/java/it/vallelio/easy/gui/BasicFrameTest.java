/*
 * Exercises BasicFrame through RecordingFrame, a subclass whose hooks log their own names into
 * hooks and whose listener callbacks log every event they receive into events. Each test builds
 * the frame on the event thread with invokeAndWait and then asserts on it, or drives widgets
 * inside a second invokeAndWait so that the listeners run before the assertions read the log. The
 * tests cover hook order, layout and title for three constructors, the widget factories and the
 * list each one records into, the stepped placement of check boxes and radio buttons, delivery of
 * events to the frame's listener methods, and menu building including the DimensionalException
 * cases. Windows left open by a test are disposed after it.
 */
package it.vallelio.easy.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BasicFrameTest {

    private static final String FONT = BasicInterface.FONT_DIALOG;

    /** A frame filled the way a program fills it, recording what reaches it. */
    static class RecordingFrame extends BasicFrame {
        // Set by the hooks, which run inside the super constructor: no initializers.
        List<String> hooks;
        /**
         * Each entry is a short tag followed by the event's detail, kept in arrival order, for
         * example "action Save" or "state 7".
         */
        List<String> events;
        /**
         * The arguments of frameSizeAdjustment, stored in parameter order: width, height, top,
         * bottom, left, right.
         */
        int[] adjustment;

        RecordingFrame(StringBuilder title, int width, int height, Color background) {
            super(title, width, height, null, CLOSE_DISPOSE, background, new Object[0]);
        }

        RecordingFrame(StringBuilder title, String iconPath, int width, int height) {
            super(title, iconPath, width, height, null, CLOSE_DISPOSE, null, new Object[0]);
        }

        /**
         * With no size given, the frame takes the full screen size, as
         * fullScreenAndIconConstructors checks.
         */
        RecordingFrame(StringBuilder title) {
            super(title, null, CLOSE_DISPOSE, null, new Object[0]);
        }

        @Override
        protected void frameInitialSettings(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
            // This hook runs before all the others, so the later hooks and the listener methods
            // can assume both lists exist.
            hooks = new ArrayList<>();
            events = new ArrayList<>();
            hooks.add("initial");
            // The title reads "Shell - ready" afterwards, which shows the frame reads the
            // StringBuilder only after this hook has run.
            frameTitle.append(" - ready");
        }

        @Override
        protected void beforeInstantiateComponentFrameSettings(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
            hooks.add("before");
        }

        @Override
        protected void addMenuBarFrameItem(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
            hooks.add("menu bar");
            // Both items get the same icon; menusAreBuiltFromTheArraysOrRefused checks it through
            // the first item.
            createOneDimensionalJMenu("File", new String[] {"Open", "Save"}, new String[] {"calendar.png", "calendar.png"}, Color.BLACK, FONT, 0, 12);
            frameMenus.forEach(frameMenuBar::add);
        }

        @Override
        protected void addToolBarFrameComponents(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
            hooks.add("toolbar");
            createToolBarJButton("Tool", 80, 25, null, Color.BLACK, FONT, 0, 12, 0, true, true);
            // Without this loop the recorded "Tool" button would never reach the toolbar, and the
            // check that "Tool" is toolbar component 0 would fail.
            toolBarComponents.forEach(frameToolbar::add);
        }

        @Override
        protected void addPanelFrameComponents(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args) {
            hooks.add("panel");
            // "Press" becomes panel component 0 and is the entry already present in
            // frameComponents when factoriesPlaceAndRecordTheirWidgets takes its starting count.
            createJButton("Press", 10, 10, 100, 25, null, Color.BLACK, FONT, 0, 12, 0, true, true);
            frameComponents.forEach(framePanel::add);
        }

        @Override
        protected void afterInstantiateComponentFrameSettings(StringBuilder frameTitle, JFrame parentFrame, Object... args) {
            hooks.add("after");
        }

        @Override
        protected void frameSizeAdjustment(int width, int height, int top, int bottom, int left, int right) {
            hooks.add("size");
            // Logged last in the hook order, this receives the requested size together with the
            // frame's insets.
            adjustment = new int[] {width, height, top, bottom, left, right};
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            events.add("action " + e.getActionCommand());
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            // The source is cast to JSpinner because the only spinners these tests create are
            // numeric ones.
            events.add("state " + ((JSpinner) e.getSource()).getValue());
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            events.add("item " + (e.getStateChange() == ItemEvent.SELECTED));
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            // Only labels are clicked in these tests, so the source is cast to JLabel.
            events.add("click " + ((JLabel) e.getSource()).getText());
        }
    }

    /**
     * Assigned inside invokeAndWait lambdas; because invokeAndWait blocks until the lambda
     * finishes, the test thread can read the field once the call returns.
     */
    private RecordingFrame frame;

    @AfterEach
    void closeWindows() {
        // Disposing every window keeps a frame or popup from one test from being found by the
        // next.
        Dialogs.closeWindows();
    }

    private RecordingFrame fixedFrame() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame = new RecordingFrame(new StringBuilder("Shell"), 400, 300, Color.PINK));
        return frame;
    }

    @Test
    void fixedSizeFrameRunsTheHooksInOrder() throws Exception {
        fixedFrame();
        // Seven hooks in a fixed order: settings first, then menu bar, toolbar and panel content,
        // then the after hook, and the size adjustment last.
        assertEquals(Arrays.asList("initial", "before", "menu bar", "toolbar", "panel", "after", "size"), frame.hooks);
        assertEquals("Shell - ready", frame.getTitle());
        assertEquals(new Dimension(400, 300), frame.getSize());
        // The fixed-size constructor produces a frame that cannot be resized.
        assertFalse(frame.isResizable());
        assertEquals(Color.PINK, frame.framePanel.getBackground());
        assertSame(frame.frameMenuBar, frame.getJMenuBar());
        assertEquals("File", frame.getJMenuBar().getMenu(0).getText());
        // The content pane uses a BorderLayout with the toolbar in the north and the panel in the
        // center.
        BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
        assertSame(frame.frameToolbar, layout.getLayoutComponent(BorderLayout.NORTH));
        assertSame(frame.framePanel, layout.getLayoutComponent(BorderLayout.CENTER));
        assertEquals("Tool", ((JButton) frame.frameToolbar.getComponent(0)).getText());
        assertEquals("Press", ((JButton) frame.framePanel.getComponent(0)).getText());
        Insets insets = frame.getInsets();
        // The insets are read from the finished frame, so the hook must have been called with the
        // frame's real insets rather than zeros.
        assertArrayEquals(new int[] {400, 300, insets.top, insets.bottom, insets.left, insets.right}, frame.adjustment);
    }

    @Test
    void fullScreenAndIconConstructors() throws Exception {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        SwingUtilities.invokeAndWait(() -> frame = new RecordingFrame(new StringBuilder("Full")));
        // Both the size and the minimum size equal the screen size, so the full-screen frame
        // cannot be shrunk below it.
        assertEquals(screen, frame.getSize());
        assertEquals(screen, frame.getMinimumSize());
        assertEquals(screen.width, frame.adjustment[0]);
        assertEquals(screen.height, frame.adjustment[1]);
        // All seven hooks also run for the full-screen constructor.
        assertEquals(7, frame.hooks.size());

        SwingUtilities.invokeAndWait(() -> frame = new RecordingFrame(new StringBuilder("Icon"), "calendar.png", 300, 200));
        // The image loaded from the given icon path becomes the frame's icon; its 16-pixel width
        // matches the menu item icon checked elsewhere.
        assertEquals(16, new ImageIcon(frame.getIconImage()).getIconWidth());
        assertEquals(new Dimension(300, 200), frame.getSize());
        assertEquals("Icon - ready", frame.getTitle());
    }

    /** One widget of each kind, made by the overloads that record into the given list. */
    private List<JComponent> createInto(List<JComponent> container) {
    // The list passed as the last argument receives the widget in place of frameComponents; with
    // null the widget is recorded nowhere, and it still gets its bounds in both cases.
    return Arrays.asList(
                frame.createJLabelText("label", 0, 10, 20, 100, 25, Color.BLACK, FONT, 0, 12, false, 0, true, container),
                frame.createJLabelImage("calendar.png", 10, 20, 100, 25, 0, true, container),
                frame.createJTextField("text", 0, 10, 20, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, true, container),
                frame.createJPasswordField("secret", 0, 10, 20, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, true, container),
                frame.createJComboBox(new Object[] {"a"}, 10, 20, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, container),
                frame.createNumericJSpinner(5, 0, 10, 2, 10, 20, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, container),
                frame.createJButton("button", 10, 20, 100, 25, null, Color.BLACK, FONT, 0, 12, 0, true, true, container),
                frame.createJButtonIcon("icon", "calendar.png", 10, 20, 100, 25, null, 0, true, true, container),
                frame.createJToggleButton("toggle", false, 10, 20, 100, 25, null, Color.BLACK, FONT, 0, 12, 0, true, container));
    }

    @Test
    void factoriesPlaceAndRecordTheirWidgets() throws Exception {
        fixedFrame();
        List<JComponent> given = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            // The count is taken first because the hook's "Press" button is already in
            // frameComponents.
            int before = frame.frameComponents.size();
            List<JComponent> panel = Arrays.asList(
                    frame.createJLabelText("label", 0, 10, 20, 100, 25, Color.BLACK, FONT, 0, 12, true, 0, true),
                    frame.createJLabelImage("calendar.png", 10, 20, 100, 25, 0, true),
                    frame.createJTextField("text", 0, 10, 20, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, true),
                    frame.createJPasswordField("secret", 0, 10, 20, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, true),
                    frame.createJComboBox(new Object[] {"a", "b"}, 10, 20, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true),
                    frame.createNumericJSpinner(5, 0, 10, 2, 10, 20, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true),
                    frame.createJButton("button", 10, 20, 100, 25, null, Color.BLACK, FONT, 0, 12, 0, true, true),
                    frame.createJButtonIcon("icon", "calendar.png", 10, 20, 100, 25, null, 0, true, true),
                    frame.createJToggleButton("toggle", false, 10, 20, 100, 25, null, Color.BLACK, FONT, 0, 12, 0, true));
            // Created after the panel widgets, so the subList check below can only pass if these
            // overloads added nothing to frameComponents.
            List<JComponent> intoGiven = createInto(given);
            List<JComponent> nowhere = createInto(null);
            // The hook's "Tool" button is already recorded, so only the entries after this count
            // belong to this test.
            int toolBefore = frame.toolBarComponents.size();
            List<JComponent> toolbar = Arrays.asList(
                    frame.createToolBarJLabelText("label", 0, 100, 25, Color.BLACK, FONT, 0, 12, false, 0, true),
                    frame.createToolBarJLabelImage("calendar.png", 100, 25, 0, true),
                    frame.createToolBarJTextField("text", 0, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, true),
                    frame.createToolBarJPasswordField("secret", 0, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, true),
                    frame.createToolBarJComboBox(new Object[] {"a"}, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true),
                    frame.createToolBarNumericJSpinner(5, 0, 10, 2, 100, 25, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true),
                    frame.createToolBarJButton("button", 100, 25, null, Color.BLACK, FONT, 0, 12, 0, true, true),
                    frame.createToolBarJButtonIcon("icon", "calendar.png", 100, 25, null, 0, true, true),
                    frame.createToolBarJToggleButton("toggle", false, 100, 25, null, Color.BLACK, FONT, 0, 12, 0, true));

            // The tail of frameComponents must equal exactly the nine panel widgets, which also
            // proves the overloads that take a list added nothing here.
            assertEquals(panel, frame.frameComponents.subList(before, frame.frameComponents.size()));
            assertEquals(intoGiven, given);
            assertEquals(toolbar, frame.toolBarComponents.subList(toolBefore, frame.toolBarComponents.size()));
            for (JComponent widget : nowhere) {
                assertFalse(frame.frameComponents.contains(widget) || frame.toolBarComponents.contains(widget));
            }
            List<JComponent> placed = new ArrayList<>(panel);
            placed.addAll(intoGiven);
            placed.addAll(nowhere);
            for (JComponent widget : placed) {
                // Every widget that has a position takes the x, y, width and height it was given;
                // the class name is the failure message, so a failure names the widget kind.
                assertEquals(new Rectangle(10, 20, 100, 25), widget.getBounds(), widget.getClass().getName());
            }
            for (JComponent widget : toolbar) {
                // Toolbar widgets get no position: their width and height become the maximum size,
                // so the toolbar cannot stretch them.
                assertEquals(new Dimension(100, 25), widget.getMaximumSize(), widget.getClass().getName());
            }
        });
    }

    @Test
    void checkBoxesAndRadioButtonsAdvanceByOneStep() throws Exception {
        fixedFrame();
        SwingUtilities.invokeAndWait(() -> {
            String[] items = {"A", "B", "C"};
            // With vertical set to true each box sits one height lower than the one before; for
            // i=2 that gives y = 20 + 25*2 = 70. With false, as for the radio buttons, each one
            // sits one width further right: x = 10 + 80*2 = 170.
            List<JCheckBox> vertical = frame.createJCheckBoxs(items, true, 10, 20, 80, 25, Color.BLACK, FONT, 0, 12, 0, true);
            ButtonGroup group = frame.createButtonGroup();
            List<JRadioButton> horizontal = frame.createJRadioButtons(items, false, 10, 20, 80, 25, Color.BLACK, FONT, 0, 12, 0, true, group);
            for (int i = 0; i < items.length; i++) {
                assertEquals(new Rectangle(10, 20 + 25 * i, 80, 25), vertical.get(i).getBounds());
                assertEquals(new Rectangle(10 + 80 * i, 20, 80, 25), horizontal.get(i).getBounds());
            }
            // The radio buttons are joined to the given group in item order.
            assertEquals(horizontal, Collections.list(group.getElements()));
            // These plural factories return their widgets without recording any of them in
            // frameComponents.
            assertFalse(frame.frameComponents.contains(vertical.get(0)) || frame.frameComponents.contains(horizontal.get(0)));
            horizontal.get(0).doClick();
            horizontal.get(2).doClick();
            // Clicking C deselects A because both belong to the same group.
            assertFalse(horizontal.get(0).isSelected());
            vertical.get(1).doClick();
            // Each click produces an action event whose command is the item text, logged in click
            // order.
            assertEquals(Arrays.asList("action A", "action C", "action B"), frame.events);
        });
    }

    @Test
    void widgetEventsReachTheFrameListeners() throws Exception {
        fixedFrame();
        SwingUtilities.invokeAndWait(() -> {
            // Each widget is created and fired in turn, so the order of the log follows the order
            // of these lines.
            frame.createJButton("Go", 0, 0, 50, 20, null, Color.BLACK, FONT, 0, 12, 0, true, true).doClick();
            frame.createJTextField("typed", 0, 0, 0, 50, 20, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true, true).postActionEvent();
            // JComboBox sends its default command, "comboBoxChanged", not the selected item.
            frame.createJComboBox(new Object[] {"x", "y"}, 0, 0, 50, 20, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true).setSelectedIndex(1);
            // Item 1 of the hook's File menu is "Save".
            frame.frameMenus.get(0).getItem(1).doClick();
            JPopupMenu popup = frame.createJPopupMenu(frame.framePanel, new String[] {"Copy", "Paste"}, null, Color.BLACK, FONT, 0, 12);
            // The popup is installed as the panel's component popup menu.
            assertSame(popup, frame.framePanel.getComponentPopupMenu());
            ((JMenuItem) popup.getComponent(1)).doClick();
            // Spinner changes reach stateChanged and not actionPerformed.
            frame.createNumericJSpinner(5, 0, 10, 2, 0, 0, 50, 20, Color.WHITE, Color.BLACK, FONT, 0, 12, 0, true).setValue(7);
            JToggleButton toggle = frame.createJToggleButton("T", false, 0, 0, 50, 20, null, Color.BLACK, FONT, 0, 12, 0, true);
            // A single toggle click is logged as "item true" followed by "action T", so the toggle
            // is wired to both listener methods.
            toggle.doClick();
            JLabel label = frame.createJLabelText("Hi", 0, 0, 0, 50, 20, Color.BLACK, FONT, 0, 12, false, 0, true);
            // The click is dispatched straight to the label, with no real mouse involved, and it
            // still reaches mouseClicked.
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        });
        // The log is checked after invokeAndWait returns, once every listener has run on the event
        // thread.
        assertEquals(Arrays.asList("action Go", "action typed", "action comboBoxChanged", "action Save", "action Paste",
                "state 7", "item true", "action T", "click Hi"), frame.events);
    }

    @Test
    void menusAreBuiltFromTheArraysOrRefused() throws Exception {
        fixedFrame();
        SwingUtilities.invokeAndWait(() -> {
            // The item text doubles as the action command, and the icon comes from the matching
            // entry of the icons array.
            JMenuItem open = frame.frameMenus.get(0).getItem(0);
            assertEquals("Open", open.getActionCommand());
            assertEquals(16, open.getIcon().getIconWidth());
            // "File" has two entries and so becomes a nested JMenu; "Exit" has an empty array and
            // becomes a plain item that fires its own command.
            frame.createTwoDimensionalJMenu("Main", new String[] {"File", "Exit"}, new String[][] {{"Open", "Save"}, {}}, null, Color.BLACK, FONT, 0, 12);
            JMenu main = frame.frameMenus.get(1);
            assertEquals(2, main.getItemCount());
            JMenu file = (JMenu) main.getItem(0);
            assertEquals("File", file.getText());
            assertEquals(2, file.getItemCount());
            assertFalse(main.getItem(1) instanceof JMenu);
            file.getItem(1).doClick();
            main.getItem(1).doClick();
            assertEquals(Arrays.asList("action Save", "action Exit"), frame.events);
        });
        // The two arrays do not match in length, two items against one icon, so the menu is
        // refused with this message.
        DimensionalException oneDimensional = assertThrows(DimensionalException.class, () -> frame.createOneDimensionalJMenu(
                "M", new String[] {"a", "b"}, new String[] {"calendar.png"}, Color.BLACK, FONT, 0, 12));
        assertEquals("Incorrect menu composition", oneDimensional.getMessage());
        // Two names but only one row of sub-items.
        assertThrows(DimensionalException.class, () -> frame.createTwoDimensionalJMenu(
                "M", new String[] {"a", "b"}, new String[][] {{}}, null, Color.BLACK, FONT, 0, 12));
        // The icons array has two rows for a single name.
        assertThrows(DimensionalException.class, () -> frame.createTwoDimensionalJMenu(
                "M", new String[] {"a"}, new String[][] {{}}, new String[][] {{"calendar.png"}, {}}, Color.BLACK, FONT, 0, 12));
        // The count is still 2, the hook's menu and "Main", so none of the refused calls left a
        // menu behind.
        assertEquals(2, frame.frameMenus.size());
    }
}
