package it.vallelio.easy.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/** This class, partially derived from Swing "JTable" Class,  <br>
 * allows to easily view and customize data in tabular form. */
@SuppressWarnings("serial") public class Table extends JTable{

    private final DefaultTableModel tableModel;
	private final boolean isEditable;
	private final int columnsNumber;
    private final JScrollPane tableContainer;

    /** Creates a new Table instance
        @param columnItems - String Array, the columns headings
        @param columnWidths - Integer Array, the maximum width of each column
        @param columnsAlignment - Integer Array, the alignment type of each column
        @param rowsNumber - the number of rows in the table
        @param isEditable - true if the table is interactively editable
        @param selectionMode - one of ListSelectionModel.SINGLE_SELECTION, ListSelectionModel.SINGLE_INTERVAL_SELECTION <br>
               or ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
        @param headerHeight - the height of the table heading
        @param headerAlignment - the alignment type of the headings
        @param headerBackground - the color of the table heading background
        @param headerForeground - the color of the table heading font
        @param rowHeight - the height of each row
        @param tableBackground - table's background color
        @param tableForeground - table's font color
        @param fontType - one of the String constants defined in the Font class(eg. Font.DIALOG)
        @param fontStyle - one of the following three constants defined in the Font class: Font.PLAIN, Font.BOLD, Font.ITALIC
        @param fontSize - the size in points of the characters to be used in the table
        @param posX - the horizontal position of the table's upper left corner relative to the left of the parent container
        @param posY - the vertical position of the table's upper left corner relative to the top of the parent container
        @param tableWidth - table's width
        @param tableHeight - table's height */
    public Table(String[] columnItems, int[] columnWidths, int[] columnsAlignment, int rowsNumber, boolean isEditable, int selectionMode, int headerHeight, int headerAlignment,
                 Color headerBackground, Color headerForeground, int rowHeight, Color tableBackground, Color tableForeground, String fontType, int fontStyle, int fontSize,
                 int posX, int posY, int tableWidth, int tableHeight){
        // The model is created with rowsNumber empty rows, every cell null, so getValueAtCell
        // returns null until a row is filled.
        tableModel = new DefaultTableModel(columnItems, rowsNumber);
        setModel(tableModel);
        this.isEditable = isEditable;
        // Fixed at construction from the headings; getRowContent and getTableContent rely on it,
        // so columns added later to the model are not read back.
        columnsNumber = columnItems.length;
        setSelectionMode(selectionMode);
        // The header width is the whole table width, so only headerHeight really shapes it; the
        // columns still split the width by themselves.
        getTableHeader().setPreferredSize(new Dimension(tableWidth, headerHeight));
        setRowHeight(rowHeight);
        setFont(new Font(fontType, fontStyle, fontSize));
        DefaultTableCellRenderer header = new DefaultTableCellRenderer();
        header.setBackground(headerBackground);
        header.setForeground(headerForeground);
        header.setHorizontalAlignment(headerAlignment);
        getTableHeader().setDefaultRenderer(header);
        // Loops over columnWidths, not over the headings: each array must be no longer than
        // columnItems or getColumn throws, and shorter arrays leave the remaining columns with the
        // default renderer and no width limit.
        for (int i = 0; i < columnWidths.length; i++){
            // Only a maximum is set, so a column can still shrink below it when the table is
            // narrower than the sum of the widths.
            getColumnModel().getColumn(i).setMaxWidth(columnWidths[i]);
            // A separate renderer per column is needed because the alignment differs per column
            // while the colours are shared.
            DefaultTableCellRenderer rows = new DefaultTableCellRenderer();
            rows.setBackground(tableBackground);
            rows.setForeground(tableForeground);
            rows.setHorizontalAlignment(columnsAlignment[i]);
            getColumnModel().getColumn(i).setCellRenderer(rows);
        }
        // The table places itself in its own scroll pane; callers add getTableContainer to the
        // parent, not the table, since the bounds are set on the pane.
        tableContainer = new JScrollPane(this);
        tableContainer.setBounds(posX, posY, tableWidth, tableHeight);
        tableContainer.setBackground(headerBackground);
        tableContainer.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        // With horizontal scrolling disabled, columns wider than tableWidth are squeezed rather
        // than scrolled.
        tableContainer.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    }

    /**
     * One flag for every cell: either the whole table is editable or none of it is.
     */
    @Override public boolean isCellEditable(int row, int column){
        return isEditable;
    }

    /**
     * Reads the count straight from the model, which this table always wraps.
     */
    @Override public int getRowCount(){
        return tableModel.getRowCount();
    }

    @Override public int getSelectedRowCount(){
        return super.getSelectedRowCount();
    }

    @Override public int getSelectedRow(){
        return super.getSelectedRow();
    }

    /** Returns the Table TableModel instance */
    public DefaultTableModel getTableModel(){
        return tableModel;
    }

    /** Returns the Table Container instance, that is, a ScrollPane */
    public JScrollPane getTableContainer(){
        return tableContainer;
    }

    /** Adds a row to the end of the table, populating it with the items specified */
    public void addRow(String... row){
        tableModel.addRow(row);
    }

    /** Inserts a row at the index position in this table, populating it with the items specified */
    public void insertRow(int position, String... row){
        tableModel.insertRow(position, row);
    }

    /** Removes the line at the index position from this table */
    public void removeRow(int position){
        tableModel.removeRow(position);
    }

    /** Changes the number of rows in this table.
     *  Newly added lines will contain null values; if the number of rows is reduced, excess lines are discarded. */
    public void setRowCount(int rowNumber){
        tableModel.setRowCount(rowNumber);
    }

    /** Returns the value of the specified cell.
     * @param row - row index to locate cell (first row is at index 0)
     * @param column - column index to locate cell (first column is at index 0)
     * @return cell content */
    public String getValueAtCell(int row, int column){
        // The cast assumes every cell holds a String or null; a cell set through the model to
        // another type throws ClassCastException here.
        return (String)tableModel.getValueAt(row, column);
    }

    /** Returns the value of the specified row.
     * @param row - index of line to get content (first line is at index 0)
     * @return the row content */
    public String[] getRowContent(int row){
        String[] rowContent = new String[columnsNumber];
        for (int i = 0; i < columnsNumber; i++){
            rowContent[i] = getValueAtCell(row, i);
        }
        return rowContent;
    }

    /** Returns the contents of this table as a bidimensional array.
     * @return table contents */
    public String[][] getTableContent(){
        // Rows are sized once from getRowCount, so the model must not change rows while this runs
        // or the indices go out of range.
        String[][] tableContent = new String[getRowCount()][columnsNumber];
        for (int i = 0; i < getRowCount(); i++){
            for (int j = 0; j < columnsNumber; j++){
                tableContent[i][j] = getValueAtCell(i, j);
            }
        }
        return tableContent;
    }
}
