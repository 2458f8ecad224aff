/*
 * Prints a tall text area through Printer and counts the pages of the PDF each job produces. A 300
 * by 1200 area of 80 lines is printed twice. The two-argument printStart is expected to scale the
 * area to the page width and split it over several pages. The six-argument form first shows a page
 * setup dialog and fits everything on one page. Each job name carries the current time, so the PDF
 * of one run is not mistaken for that of another.
 */
package it.vallelio.easy.gui;

import static it.vallelio.easy.gui.Dialogs.answering;
import static it.vallelio.easy.gui.Dialogs.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

/** Prints to the stand-in printer of stubs/pdf-printer.sh, which writes each job to $HOME/PDF. */
class PrinterTest {

    /**
     * Matches each page object; the negative lookahead skips /Type /Pages, the page tree node.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private static JTextArea tallArea() {
        StringBuilder lines = new StringBuilder();
        for (int i = 1; i <= 80; i++) {
            lines.append("Line ").append(i).append('\n');
        }
        JTextArea area = new JTextArea(lines.toString());
        // The fixed size lets the expected page count be computed from the 300 by 1200 bounds.
        area.setSize(300, 1200);
        return area;
    }

    /** Waits up to 30 s for the finished PDF of the job and returns its page count. */
    private static int printedPages(String jobName) throws Exception {
        File folder = new File(System.getProperty("user.home"), "PDF");
        for (int wait = 0; wait < 300; wait++) {
            File[] found = folder.listFiles((dir, name) -> name.startsWith(jobName) && name.endsWith(".pdf"));
            // A PDF is counted only when exactly one file matches and it ends with the %%EOF
            // trailer; a file still being written is retried after 100 ms, up to 300 times.
            if (found != null && found.length == 1) {
                String pdf = new String(Files.readAllBytes(found[0].toPath()), StandardCharsets.ISO_8859_1);
                if (pdf.trim().endsWith("%%EOF")) {
                    int pages = 0;
                    for (Matcher matcher = PAGE.matcher(pdf); matcher.find(); ) {
                        pages++;
                    }
                    return pages;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no PDF for " + jobName);
    }

    @Test
    void twoArgumentFormPrintsAcrossPagesAtPageWidth() throws Exception {
        String jobName = "Across" + System.currentTimeMillis();
        Printer printer = new Printer(tallArea(), null);
        answering(() -> {
            printer.printStart(jobName, BasicInterface.PRINT_PORTRAIT);
            return null;
        }, press("Print"));
        PageFormat page = PrinterJob.getPrinterJob().defaultPage();
        page.setOrientation(BasicInterface.PRINT_PORTRAIT);
        // Scaling the 300 width up to the imageable width stretches the 1200 height by the same
        // ratio; for example, a 468 point wide area gives 1872 points, which over a 648 point tall
        // area needs 3 pages.
        double scaledHeight = page.getImageableWidth() / 300 * 1200;
        int expected = (int) Math.ceil(scaledHeight / page.getImageableHeight());
        assertTrue(expected > 1);
        assertEquals(expected, printedPages(jobName));
    }

    @Test
    void sixArgumentFormPrintsOnOnePageAfterPageSetup() throws Exception {
        String jobName = "OnePage" + System.currentTimeMillis();
        Printer printer = new Printer(tallArea(), null);
        answering(() -> {
            printer.printStart(jobName, BasicInterface.PRINT_PORTRAIT, BasicInterface.PRINT_FORMAT_A4, 0.5, 10, 10);
            return null;
        }, press("OK"), press("Print"));
        assertEquals(1, printedPages(jobName));
    }
}
