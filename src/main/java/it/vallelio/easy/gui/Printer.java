/*
 * Prints a Swing component through the Java print API in one of two layouts, chosen by printMode.
 * The six-argument printStart builds a Paper of a named size with the component centred on it, and
 * lets the user adjust it in the page dialog. It then prints through a fresh Printer, which stays
 * in the single-page mode that stretches the component to fill the imageable area. The
 * two-argument printStart switches this instance to the multi-page mode, which scales the
 * component to the page width and slices its height into successive pages. The component's size is
 * read once, in the constructor.
 */
package it.vallelio.easy.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Printer implements Printable
{

    private final Component TO_PRINT;
    private final Dimension TO_PRINT_DIMENSION;
    private final JFrame PARENT_FRAME;
    private double paperWidth;
    private double paperHeight;
    /**
     * 0 means one stretched page and 1 means width-fitted pages; only the two-argument printStart
     * sets 1, and nothing sets it back to 0.
     */
    private int printMode;
    private int printOrientation;

    /**
     * This is the Printer constructor.
     *
     * @param ToPrint The component that you want to print
     * @param parentFrame The JFrame that you want to set the printer
     */
    public Printer(Component ToPrint, JFrame parentFrame)
    {
        printMode = 0;
        this.TO_PRINT = ToPrint;
        // The size is captured once, so a component resized after construction is still laid out
        // with its old size.
        TO_PRINT_DIMENSION = this.TO_PRINT.getSize();
        this.PARENT_FRAME = parentFrame;
    }

    /**
     * The method serves to print
     *
     * @return <code>Printable.PAGE_EXISTS</code> if the page was rendered,
     * <code>Printable.NO_SUCH_PAGE</code> otherwise
     */
    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException
    {
        if (this.printMode == 0)
        {
            // Mode 0 renders everything on page 0, and any later page index ends the job.
            if (pageIndex > 0)
            {
                return Printable.NO_SUCH_PAGE;
            }

            double printableWidth = pageFormat.getImageableWidth();
            double printableHeight = pageFormat.getImageableHeight();
            double printableStartX = pageFormat.getImageableX();
            double printableStartY = pageFormat.getImageableY();

            // The two ratios are independent, so the aspect ratio is not kept: a 200x100 component
            // on a 400x400 imageable area is scaled by 2 across and by 4 down.
            double xRatio = printableWidth / TO_PRINT_DIMENSION.getWidth();
            double yRatio = printableHeight / TO_PRINT_DIMENSION.getHeight();

            Graphics2D g = (Graphics2D) graphics;
            g.translate(printableStartX, printableStartY);
            g.scale(xRatio, yRatio);

            TO_PRINT.paint(g);

            return Printable.PAGE_EXISTS;
        }

        Graphics2D g = (Graphics2D) graphics;
        double componentWidth = TO_PRINT_DIMENSION.width;
        double componentHeight = TO_PRINT_DIMENSION.height;
        double printableHeight = pageFormat.getImageableHeight();
        double printableWidth = pageFormat.getImageableWidth();
        double printableStartX = pageFormat.getImageableX();
        double printableStartY = pageFormat.getImageableY();

        double scale = printableWidth / componentWidth;
        // For example, a 400x1200 component on a 500x700 imageable area gives scale 1.25 and a
        // scaled height of 1500, so ceil(1500/700) = 3 pages, indices 0 to 2.
        int totalpagesNum = (int) Math.ceil((scale * componentHeight) / printableHeight);

        int response;

        if (pageIndex >= totalpagesNum)
        {
            response = Printable.NO_SUCH_PAGE;
        }
        else
        {
            g.translate(printableStartX, printableStartY);
            // Shifting up by one imageable height per page brings the matching slice into view; in
            // the example above, page 1 starts 700 units down the scaled component.
            g.translate(0, -pageIndex * printableHeight);
            g.scale(scale, scale);

            TO_PRINT.paint(g);

            response = Printable.PAGE_EXISTS;
        }

        return response;
    }

    /**
     * Sets the start of the print mode sequences
     */
    public void printStart(String printName, int printOrientation, int paperFormat, double ratio, double marginLeft, double marginTop)
    {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(printName);

        PageFormat preFormat = job.defaultPage();
        preFormat.setOrientation(printOrientation);

        setPaperSize(paperFormat);

        Paper paper = new Paper();
        paper.setSize(this.paperWidth, this.paperHeight);

        // These offsets centre the scaled component on the paper: with paper 600 wide, a component
        // 400 wide and ratio 0.5, posX is (600 - 200) / 2 = 200.
        double posX = (paperWidth - (TO_PRINT_DIMENSION.getWidth() * ratio)) / 2;
        double posY = (paperHeight - (TO_PRINT_DIMENSION.getHeight() * ratio)) / 2;

        if (printOrientation == PageFormat.PORTRAIT)
        {
            paper.setImageableArea(posX + marginLeft, posY + marginTop, (TO_PRINT_DIMENSION.getWidth() * ratio) + marginLeft, TO_PRINT_DIMENSION.getHeight() * ratio);
        }
        else
        {
            // In landscape, the two margins swap roles, and the component's height and width
            // become the area's width and height.
            paper.setImageableArea(posX + marginTop, posY - marginLeft, TO_PRINT_DIMENSION.getHeight() * ratio, (TO_PRINT_DIMENSION.getWidth() * ratio) - marginLeft);
        }

        preFormat.setPaper(paper);
        PageFormat postFormat = job.pageDialog(preFormat);

        // PrinterJob.pageDialog returns the same object when the dialog is cancelled, so nothing
        // is printed in that case.
        if (preFormat != postFormat)
        {
            // A new Printer starts in mode 0, so this path prints one stretched page even if this
            // instance is in mode 1.
            job.setPrintable(new Printer(this.TO_PRINT, PARENT_FRAME), postFormat);

            if (job.printDialog())
            {
                try
                {
                    job.print();
                }
                catch (PrinterException ex)
                {
                    JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * Sets the start of the print mode sequences
     */
    public void printStart(String printName, int printOrientation)
    {
        this.printMode = 1;

        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(printName);

        PageFormat preFormat = job.defaultPage();
        this.printOrientation = printOrientation;
        preFormat.setOrientation(this.printOrientation);
        // This instance, now in mode 1, is the printable, so the default page format's imageable
        // area drives how the component is sliced into pages.
        job.setPrintable(this, preFormat);

        if (job.printDialog())
        {
            try
            {
                job.print();
            }
            catch (PrinterException ex)
            {
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void setPaperSize(int printFormat)
    {
        // An unlisted format leaves paperWidth and paperHeight as they were, which is 0.0 if they
        // were never set.
        switch (printFormat)
        {
            case BasicInterface.PRINT_FORMAT_A0:
                this.paperWidth = BasicInterface.PRINT_SIZE_A0_WIDTH;
                this.paperHeight = BasicInterface.PRINT_SIZE_A0_HEIGHT;
                break;
            case BasicInterface.PRINT_FORMAT_A1:
                this.paperWidth = BasicInterface.PRINT_SIZE_A1_WIDTH;
                this.paperHeight = BasicInterface.PRINT_SIZE_A1_HEIGHT;
                break;
            case BasicInterface.PRINT_FORMAT_A2:
                this.paperWidth = BasicInterface.PRINT_SIZE_A2_WIDTH;
                this.paperHeight = BasicInterface.PRINT_SIZE_A2_HEIGHT;
                break;
            case BasicInterface.PRINT_FORMAT_A3:
                this.paperWidth = BasicInterface.PRINT_SIZE_A3_WIDTH;
                this.paperHeight = BasicInterface.PRINT_SIZE_A3_HEIGHT;
                break;
            case BasicInterface.PRINT_FORMAT_A4:
                this.paperWidth = BasicInterface.PRINT_SIZE_A4_WIDTH;
                this.paperHeight = BasicInterface.PRINT_SIZE_A4_HEIGHT;
                break;
            case BasicInterface.PRINT_FORMAT_A5:
                this.paperWidth = BasicInterface.PRINT_SIZE_A5_WIDTH;
                this.paperHeight = BasicInterface.PRINT_SIZE_A5_HEIGHT;
                break;
        }
    }
}
