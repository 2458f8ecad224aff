/*
 * Checks the two TextPane constructors: the styled one, which takes a StyleConstants alignment,
 * and the HTML one, which sets the content type to text/html. Both must hold the given text and
 * place their container at the given bounds, and the last argument sets whether that container is
 * visible.
 */
package it.vallelio.easy.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.Test;

class TextPaneTest {

    @Test
    void styledTextTakesTheGivenAlignment() throws BadLocationException {
        for (int alignment : new int[] {StyleConstants.ALIGN_CENTER, StyleConstants.ALIGN_RIGHT}) {
            TextPane pane = new TextPane(alignment, "first line\nsecond line", Color.WHITE, Color.BLACK,
                    Font.DIALOG, Font.PLAIN, 12, Cursor.TEXT_CURSOR, false, 5, 6, 200, 100, true);
            StyledDocument document = pane.getStyledDocument();
            assertEquals("first line\nsecond line", document.getText(0, document.getLength()));
            // Offset 0 lies in the first paragraph and offset 15 in the second, so the alignment
            // must cover every paragraph, not only the first.
            for (int offset : new int[] {0, 15}) {
                assertEquals(alignment, StyleConstants.getAlignment(document.getParagraphElement(offset).getAttributes()));
            }
            // The caret stays at the start even though text has been inserted.
            assertEquals(0, pane.getCaretPosition());
            assertEquals(new Rectangle(5, 6, 200, 100), pane.getPaneContainer().getBounds());
            assertTrue(pane.getPaneContainer().isVisible());
        }
    }

    @Test
    void htmlTextIsRendered() throws BadLocationException {
        TextPane pane = new TextPane("<html><body><b>bold text</b></body></html>", Color.WHITE, Color.BLACK,
                Font.DIALOG, Font.PLAIN, 12, Cursor.TEXT_CURSOR, false, 0, 0, 200, 100, false);
        Document document = pane.getDocument();
        String text = document.getText(0, document.getLength());
        assertEquals("text/html", pane.getContentType());
        assertTrue(text.contains("bold text"));
        // The document holds the rendered text, so no tag characters remain in it.
        assertFalse(text.contains("<"));
        assertFalse(pane.getPaneContainer().isVisible());
    }
}
