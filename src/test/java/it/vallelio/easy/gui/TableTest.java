/*
 * Builds a two-column Table from its long argument list and checks row handling and column
 * settings. Rows are read back as string arrays, with null for empty cells. The column widths,
 * alignments, editable flag and container bounds are checked against the values passed in.
 */
package it.vallelio.easy.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.jupiter.api.Test;

class TableTest {

    private static Table table(boolean isEditable) {
        // The 2 gives two empty starting rows, and the last four numbers are the container's
        // bounds: x 10, y 10, 300 wide and 200 high.
        return new Table(new String[] {"Name", "Value"}, new int[] {120, 80},
                new int[] {SwingConstants.LEFT, SwingConstants.RIGHT}, 2, isEditable,
                ListSelectionModel.SINGLE_SELECTION, 25, SwingConstants.CENTER, Color.GRAY, Color.WHITE,
                20, Color.WHITE, Color.BLACK, Font.DIALOG, Font.PLAIN, 12, 10, 10, 300, 200);
    }

    @Test
    void rowsAreAddedInsertedRemovedAndReadBackInOrder() {
        Table table = table(false);
        table.addRow("a", "1");
        table.insertRow(0, "b", "2");
        // insertRow at 0 put b before the two empty starting rows, and addRow had appended a after
        // them, giving four rows.
        assertArrayEquals(new String[][] {{"b", "2"}, {null, null}, {null, null}, {"a", "1"}}, table.getTableContent());
        table.removeRow(1);
        // Removing row 1 left three rows; raising the count to 4 appends an empty row at the end,
        // and lowering it to 1 below drops rows from the end.
        table.setRowCount(4);
        assertEquals(4, table.getRowCount());
        assertEquals("2", table.getValueAtCell(0, 1));
        assertArrayEquals(new String[] {"a", "1"}, table.getRowContent(2));
        assertArrayEquals(new String[][] {{"b", "2"}, {null, null}, {"a", "1"}, {null, null}}, table.getTableContent());
        table.setRowCount(1);
        assertArrayEquals(new String[][] {{"b", "2"}}, table.getTableContent());
        // An empty cell in a fresh table reads as null, not as an empty string.
        assertNull(table(false).getValueAtCell(1, 0));
    }

    @Test
    void columnSettingsAndEditableFlagComeFromTheArguments() {
        Table table = table(true);
        assertTrue(table.isCellEditable(0, 0));
        assertFalse(table(false).isCellEditable(0, 1));
        int[] alignments = {SwingConstants.LEFT, SwingConstants.RIGHT};
        int[] widths = {120, 80};
        for (int i = 0; i < 2; i++) {
            // The width argument is checked as each column's maximum width.
            assertEquals(widths[i], table.getColumnModel().getColumn(i).getMaxWidth());
            // Each column's renderer is a DefaultTableCellRenderer set to that column's alignment.
            DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) table.getColumnModel().getColumn(i).getCellRenderer();
            assertEquals(alignments[i], renderer.getHorizontalAlignment());
        }
        assertEquals(new Rectangle(10, 10, 300, 200), table.getTableContainer().getBounds());
    }
}
