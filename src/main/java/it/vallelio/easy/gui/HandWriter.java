/*
 * Opens a fixed-size drawing window where dragging the mouse draws freehand lines, and copies the
 * strokes onto a background picture that is saved as a JPEG after each drawing step.
 * showHandWriter loads the picture and stores the colour, parent frame and output path in static
 * fields, then shows a panel whose mouse handlers track the last two pointer positions. Dragging
 * adds a segment to the shared segment list and repaints. Painting draws the newest line on
 * screen, replays every listed segment onto the picture and writes the picture out.
 */
package it.vallelio.easy.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class HandWriter extends JPanel implements MouseListener, MouseMotionListener
{
    private int               startX;
    private int               endX;
    private int               startY;
    private int               endY;
    /**
     * Set by a mouse press and cleared by the release; paintComponent draws only while it is true.
     */
    private boolean           isPainting;
    /**
     * Becomes true after the first paint during a press has wiped the panel, and is never reset,
     * so every later paint while pressing draws.
     */
    private boolean           isCleared;
    /**
     * These fields are static, so opening a second window replaces the frame, colour, path and
     * picture used by any window still open.
     */
    private static JFrame     PARENT_FRAME;
    private static Color      PAINT_COLOR;
    private static String     OUTPUT_PATH;
    private static BufferedImage backgroundImage;

    private HandWriter()
    {
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
    }

    public static void showHandWriter(String title, JFrame parentFrame, Color paintColor, String outputImagePath)
    {
        // A relative path, resolved against the working directory; if reading fails, an error
        // dialog is shown and no window opens.
        File backgroundFile = new File("Easy_Gui_Library/res/backgroundImage.jpg");

        try
        {
            backgroundImage = ImageIO.read(backgroundFile);
        }
        catch (IOException ex)
        {
            JOptionPane.showMessageDialog(parentFrame, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            return;
        }

        PARENT_FRAME = parentFrame;
        PAINT_COLOR  = paintColor;
        OUTPUT_PATH  = outputImagePath;
        // The new window starts from the blank page just read, so no earlier segment is redrawn.
        Segment.getSegmentList().clear();

        HandWriter handWriter = new HandWriter();

        JFrame frameContainer = new JFrame(title);
        frameContainer.setSize(700, 500);
        frameContainer.setResizable(false);
        frameContainer.setLocationRelativeTo(parentFrame);
        frameContainer.add(handWriter);
        frameContainer.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frameContainer.setVisible(true);
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        isPainting = true;
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        isPainting = false;
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        startX = endX;
        startY = endY;
        endX   = e.getX();
        endY   = e.getY();

        // Each segment goes into a static list shared by all HandWriter instances, which
        // showHandWriter clears when it opens a window.
        new Segment(startX, startY, endX, endY).addToList();

        repaint();
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        // Tracking plain moves keeps endX and endY at the last pointer position, so the first
        // segment of a drag starts where the pointer was just before the press rather than at the
        // previous stroke's end.
        startX = endX;
        startY = endY;
        endX   = e.getX();
        endY   = e.getY();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        g.setColor(PAINT_COLOR);

        if(isPainting && isCleared)
        {
            this.draw(g);
        }
        else if(isPainting && !isCleared)
        {
            g.clearRect(0, 0, 700, 500);

            isCleared = true;
        }
    }

    private void draw(Graphics g)
    {
        g.drawLine(startX, startY, endX, endY);

        repaint();

        // Segments are drawn onto the loaded picture itself, so strokes accumulate in it across
        // saves.
        Graphics2D graphics2DImage = backgroundImage.createGraphics();
        graphics2DImage.setColor(PAINT_COLOR);

        Segment.getSegmentList().forEach(segment -> graphics2DImage.drawLine(segment.getStartX(), segment.getStartY(), segment.getEndX(), segment.getEndY()));
        graphics2DImage.dispose();

        this.saveOutputImage();
    }

    private void saveOutputImage()
    {
        File outputImage = new File(OUTPUT_PATH);

        try
        {
            // The picture is always written as JPEG, whatever extension OUTPUT_PATH has.
            ImageIO.write(backgroundImage, "jpg", outputImage);
        }
        catch (IOException ex)
        {
            JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
        }
    }
}
