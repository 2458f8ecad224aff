/*
 * Exercises HandWriter.showHandWriter with real mouse input from java.awt.Robot. drawStroke opens
 * the window on the event thread and finds it among the visible frames by its title. It then drags
 * a horizontal line across the first content component and disposes the frame. The test reads the
 * JPEG the window wrote and checks for red along the stroke row and white 60 pixels below it. A
 * second window drawn at another height must not keep the first stroke. Windows still open are
 * closed after each test.
 */
package it.vallelio.easy.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HandWriterTest {

    private static boolean near(int rgb, Color color, int tolerance) {
        Color pixel = new Color(rgb);
        return Math.abs(pixel.getRed() - color.getRed()) <= tolerance
                && Math.abs(pixel.getGreen() - color.getGreen()) <= tolerance
                && Math.abs(pixel.getBlue() - color.getBlue()) <= tolerance;
    }

    @AfterEach
    void closeWindows() {
        Dialogs.closeWindows();
    }

    /** Opens a drawing window, drags a stroke across it at the given height and closes it. */
    private static void drawStroke(String title, File output, int y) throws Exception {
        // invokeAndWait returns only once the window has been built, so the search of
        // Frame.getFrames below can find it.
        SwingUtilities.invokeAndWait(() -> HandWriter.showHandWriter(title, null, Color.RED, output.getPath()));
        JFrame frame = null;
        for (Frame window : Frame.getFrames()) {
            // Requiring visibility as well as the title skips frames already disposed by an
            // earlier call.
            if (window.isVisible() && title.equals(window.getTitle())) {
                frame = (JFrame) window;
            }
        }
        assertEquals(700, frame.getWidth());
        Robot robot = new Robot();
        robot.waitForIdle();
        // Mouse positions are taken from the drawing component's screen origin, so a stroke at
        // height y is expected at row y of the saved image.
        Point origin = frame.getContentPane().getComponent(0).getLocationOnScreen();
        robot.mouseMove(origin.x + 100, origin.y + y);
        robot.delay(100);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // Moving in 10 pixel steps with a pause after each gives the component a series of drag
        // events from x 100 to x 400.
        for (int x = 110; x <= 400; x += 10) {
            robot.mouseMove(origin.x + x, origin.y + y);
            robot.delay(40);
        }
        robot.delay(300);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        // The pauses before and after the release give the drawing time to finish before the frame
        // is disposed.
        robot.delay(300);
        frame.dispose();
    }

    @Test
    void draggingDrawsTheStrokeIntoTheOutputImage(@TempDir Path folder) throws Exception {
        File output = folder.resolve("drawing.jpg").toFile();
        drawStroke("Draw", output, 200);
        BufferedImage image = ImageIO.read(output);
        assertEquals(700, image.getWidth());
        assertEquals(500, image.getHeight());
        for (int x = 120; x <= 380; x += 20) {
            // JPEG blurs colour along a thin stroke, so red is accepted within 120 per channel,
            // while plain background must stay within 10 of white.
            assertTrue(near(image.getRGB(x, 200), Color.RED, 120), "stroke at x " + x);
            assertTrue(near(image.getRGB(x, 260), Color.WHITE, 10), "background at x " + x);
        }

        // A second window starts from a blank page: the first window's stroke is not in its image.
        File second = folder.resolve("second.jpg").toFile();
        drawStroke("Draw again", second, 300);
        image = ImageIO.read(second);
        for (int x = 120; x <= 380; x += 20) {
            assertTrue(near(image.getRGB(x, 300), Color.RED, 120), "second stroke at x " + x);
            assertTrue(near(image.getRGB(x, 200), Color.WHITE, 10), "first stroke left out at x " + x);
        }
    }
}
