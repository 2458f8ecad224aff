/*
 * Tests DateSelector by putting it in a null-layout frame, opening its calendar popup through its
 * button, and clicking the popup's labels with synthetic mouse events. The helpers read the
 * selector's text field, find the visible JWindow popup, and split the popup's labels into the
 * month and year texts (indexes 1 and 2) and the day cells. The checks cover moving between
 * months, picking a day, the default of today, setDate, disabling, and the layout and highlight of
 * the day grid.
 */
package it.vallelio.easy.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.time.LocalDate;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DateSelectorTest {

    /**
     * The texts of the command labels that move forward and back by one month; clicking FORWARD
     * moves the popup from a December to the following January.
     */
    private static final String FORWARD = String.valueOf((char) 187);
    private static final String BACKWARD = String.valueOf((char) 171);

    private JFrame frame;
    private DateSelector selector;

    @AfterEach
    void closeWindows() {
        Dialogs.closeWindows();
    }

    /**
     * A null initial date makes the selector start at today, which dateCanBeDefaultedSetAndLocked
     * relies on.
     */
    private void show(LocalDate initialDate) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame("DateSelector");
            frame.setLayout(null);
            frame.setSize(400, 300);
            selector = new DateSelector(frame, initialDate, BasicInterface.DATE_FORMAT_IT, 10, 10, 150, 25,
                    Color.WHITE, Color.BLACK, "Dialog", 12);
            frame.add(selector);
            frame.setVisible(true);
        });
    }

    private String field() {
        return Dialogs.components(selector, JTextField.class).get(0).getText();
    }

    private JWindow openCalendar() throws Exception {
        SwingUtilities.invokeAndWait(() -> Dialogs.components(selector, JButton.class).get(0).doClick());
        // Once the button click has returned, the popup is located as the first visible JWindow
        // among all windows, which is why closeWindows runs after every test.
        for (Window window : Window.getWindows()) {
            if (window instanceof JWindow && window.isVisible()) {
                return (JWindow) window;
            }
        }
        throw new AssertionError("no calendar window");
    }

    private static List<JLabel> labels(JWindow calendar) {
        return Dialogs.components(calendar.getContentPane(), JLabel.class);
    }

    /** The 42 day cells, after the 4 command labels and the 7 weekday initials. */
    private static List<JLabel> days(JWindow calendar) {
        List<JLabel> labels = labels(calendar);
        return labels.subList(11, labels.size());
    }

    private static void click(JWindow calendar, String text) throws Exception {
        // The match is exact, so "5" does not hit "15" or "25", and the "0" shown in blank cells
        // never matches a day number.
        JLabel label = labels(calendar).stream().filter(l -> l.getText().equals(text)).findFirst().get();
        // The click is dispatched straight to the label on the event thread, so the calendar's
        // mouse listener runs without a real mouse.
        SwingUtilities.invokeAndWait(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    private static String monthAndYear(JWindow calendar) {
        // Label 1 holds the month name and label 2 the year.
        return labels(calendar).get(1).getText() + " " + labels(calendar).get(2).getText();
    }

    @Test
    void pickingADayInTheCalendarSetsTheDate() throws Exception {
        show(LocalDate.of(2026, 12, 18));
        assertEquals("18-12-2026", field());
        JWindow calendar = openCalendar();
        assertEquals("DECEMBER 2026", monthAndYear(calendar));
        click(calendar, FORWARD);
        assertEquals("JANUARY 2027", monthAndYear(calendar));
        click(calendar, BACKWARD);
        assertEquals("DECEMBER 2026", monthAndYear(calendar));
        click(calendar, FORWARD);
        // Picking a day writes the date into the field and hides the popup.
        click(calendar, "5");
        assertEquals("05-01-2027", field());
        assertFalse(calendar.isVisible());
        assertEquals(LocalDate.of(2027, 1, 5), selector.getUserSelectedDate());
        assertEquals(5, selector.getUserSelectedDay());
        assertEquals(Month.JANUARY, selector.getUserSelectedMonth());
        assertEquals(1, selector.getUserSelectedMonthValue());
        assertEquals(2027, selector.getUserSelectedYear());
        assertEquals("05-01-2027", selector.getUserSelectedStringDate());
    }

    @Test
    void dateCanBeDefaultedSetAndLocked() throws Exception {
        show(null);
        LocalDate today = LocalDate.now();
        // The field shows today in the same pattern the selector uses.
        assertEquals(today.format(DateTimeFormatter.ofPattern(BasicInterface.DATE_FORMAT_IT)), field());
        assertEquals(today, selector.getUserSelectedDate());
        SwingUtilities.invokeAndWait(() -> selector.setDate(LocalDate.of(2025, 3, 9)));
        assertEquals("09-03-2025", field());
        assertEquals(LocalDate.of(2025, 3, 9), selector.getUserSelectedDate());
        assertEquals("09-03-2025", selector.getUserSelectedStringDate());
        assertEquals("MARCH 2025", monthAndYear(openCalendar()));
        SwingUtilities.invokeAndWait(() -> selector.setEnabled(false));
        // Disabling the selector also disables its calendar button.
        assertFalse(Dialogs.components(selector, JButton.class).get(0).isEnabled());
    }

    @Test
    void dayGridStartsOnMondayAndHighlightsOnlyTheInitialDate() throws Exception {
        // February 2026 starts on a Sunday.
        show(LocalDate.of(2026, 2, 10));
        JWindow calendar = openCalendar();
        List<JLabel> days = days(calendar);
        assertEquals(42, days.size());
        // The grid starts on Monday and this month starts on the seventh column, so the six cells
        // before day 1 show "0".
        for (int i = 0; i < 6; i++) {
            assertEquals("0", days.get(i).getText());
        }
        for (int day = 1; day <= 28; day++) {
            // Day d sits at index 5 + d: day 1 at 6, day 10 at 15.
            JLabel label = days.get(5 + day);
            assertEquals(String.valueOf(day), label.getText());
            assertEquals(day == 10 ? Color.BLUE : Color.BLACK, label.getForeground());
        }
        // Index 34 = 5 + 29 is the first cell after day 28 and shows "0" again.
        assertEquals("0", days.get(34).getText());
        // Index 15 is day 10, the initial date, and it is the one cell drawn underlined.
        Font highlighted = days.get(15).getFont();
        assertEquals(TextAttribute.UNDERLINE_ON, highlighted.getAttributes().get(TextAttribute.UNDERLINE));
        click(calendar, FORWARD);
        assertEquals("MARCH 2026", monthAndYear(calendar));
        // After moving to the next month no cell is blue, so the highlight belongs to the initial
        // date's month and not just to its day number.
        assertTrue(days(calendar).stream().noneMatch(l -> Color.BLUE.equals(l.getForeground())));
    }
}
