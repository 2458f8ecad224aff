package it.vallelio.easy.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/** This class, partially derived from Swing "JTextPane" Class, allows you to easily view, edit or customize text. */
@SuppressWarnings("serial") public class TextPane extends JTextPane{

    private final JScrollPane paneContainer;

    /** Creates a new TextPane instance with a formatted style
        @param textFormat - one of the following constants defined in the StyleConstants class: StyleConstants.ALIGN_LEFT,
               StyleConstants.ALIGN_RIGHT or StyleConstants.ALIGN_CENTER
        @param text - the text to be displayed
        @param Background - the background color of the text pane
        @param foreground - the color of the text
        @param fontType - one of the String constants defined in the Font class(eg. Font.DIALOG)
        @param fontStyle - one of the following three constants defined in the Font class: Font.PLAIN, Font.BOLD, Font.ITALIC
        @param fontSize - the size in points of the characters to be used in the text pane
        @param cursorType - one of the following three constants defined in the Cursor class: Cursor.TEXT_CURSOR,
               Cursor.HAND_CURSOR or Cursor.DEFAULT_CURSOR
        @param isEditable - true if the text pane is editable
        @param posX - the horizontal position of the text pane relative to the left of the parent container
        @param posY - the vertical position of the text pane relative to the top of the parent container
        @param width - text pane's width
        @param height - text pane's height
        @param isVisible - true if the text pane is visible */
    public TextPane(int textFormat, String text, Color Background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType,
                    boolean isEditable, int posX, int posY, int width, int height, boolean isVisible){
        // A private StyleContext is used so changing its default style alignment affects only this
        // pane's document.
        StyleContext context = new StyleContext();
        StyledDocument document = new DefaultStyledDocument(context);
        // The alignment goes on the default style, which the document created with this context
        // uses for its paragraphs.
        Style style = context.getStyle(StyleContext.DEFAULT_STYLE);
        StyleConstants.setAlignment(style, textFormat);
        // The document must be installed before setText, otherwise the text would go into the
        // default document and lose the alignment.
        setStyledDocument(document);
        setText(text);
        setBackground(Background);
        setForeground(foreground);
        setFont(new Font(fontType, fontStyle, fontSize));
        setCursor(new Cursor(cursorType));
        setEditable(isEditable);
        // Moves the caret back to the start after setText, so the pane opens scrolled to the top
        // instead of at the end of the text.
        setCaretPosition(0);
        // Callers add getPaneContainer to the parent; position, size and visibility are held by
        // the scroll pane, not by this component.
        paneContainer = new JScrollPane(this);
        paneContainer.setBounds(posX, posY, width, height);
        paneContainer.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        paneContainer.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Besides the NEVER policy the horizontal bar itself is removed, so long lines always wrap
        // to the pane width.
        paneContainer.setHorizontalScrollBar(null);
        // Visibility is set on the scroll pane, so isVisible hides the whole container with its
        // scroll bar.
        paneContainer.setVisible(isVisible);
    }

    /** Creates a new TextPane instance that viewing HTML page
        @param text - the html text to be displayed
        @param Background - the background color of the text pane
        @param foreground - the color of the text
        @param fontType - one of the String constants defined in the Font class(eg. Font.DIALOG)
        @param fontStyle - one of the following three constants defined in the Font class: Font.PLAIN, Font.BOLD, Font.ITALIC
        @param fontSize - the size in points of the characters to be used in the text pane
        @param cursorType - one of the following three constants defined in the Cursor class: Cursor.TEXT_CURSOR,
               Cursor.HAND_CURSOR or Cursor.DEFAULT_CURSOR
        @param isEditable - true if the text pane is editable
        @param posX - the horizontal position of the text pane relative to the left of the parent container
        @param posY - the vertical position of the text pane relative to the top of the parent container
        @param width - text pane's width
        @param height - text pane's height
        @param isVisible - true if the text pane is visible */
    public TextPane(String text, Color Background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isEditable,
                    int posX, int posY, int width, int height, boolean isVisible){
        // The content type must be set before setText so the string is parsed as HTML rather than
        // shown as plain markup.
        setContentType("text/html");
        setText(text);
        setBackground(Background);
        setForeground(foreground);
        // With HTML content the font may be overridden by styles in the page itself.
        setFont(new Font(fontType, fontStyle, fontSize));
        setCursor(new Cursor(cursorType));
        setEditable(isEditable);
        setCaretPosition(0);
        paneContainer = new JScrollPane(this);
        paneContainer.setBounds(posX, posY, width, height);
        paneContainer.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        paneContainer.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        paneContainer.setHorizontalScrollBar(null);
        paneContainer.setVisible(isVisible);
    }

    /** Returns the Text Pane Container instance, that is, a ScrollPane */
    public JScrollPane getPaneContainer(){
        return paneContainer;
    }
}
