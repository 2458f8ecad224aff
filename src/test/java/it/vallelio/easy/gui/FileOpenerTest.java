/*
 * Checks FileOpener through its file dialog. Each opener is built inside answering with a choose
 * step, so the file picked decides what the getters return, and a null file stands for a cancelled
 * dialog. One test writes a text file and a PNG into a JUnit temporary folder and reads them back
 * three ways: as a whole string, as tokens and as an image. The other test checks that every
 * reader returns null after a cancel.
 */
package it.vallelio.easy.gui;

import static it.vallelio.easy.gui.Dialogs.answering;
import static it.vallelio.easy.gui.Dialogs.choose;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileOpenerTest {

    @TempDir
    Path folder;

    private static FileOpener open(File file) throws Exception {
        // Builds a new opener on each call, so every read in the tests gets its own dialog
        // answered with the given file, or cancelled when file is null.
        return answering(() -> new FileOpener(null, "Files", "txt", "png"), choose(file));
    }

    @Test
    void chosenFilesAreReadAsTextTokensAndImages() throws Exception {
        Path text = folder.resolve("list.txt");
        Files.write(text, "red,green;;blue\nwhite".getBytes(StandardCharsets.UTF_8));
        assertEquals("red,green;;blue\nwhite", open(text.toFile()).getTextFromFile().toString());
        // The delimiters are comma, semicolon and newline; the empty slot between the two
        // semicolons is not in the expected list, so a run of delimiters yields no empty token.
        assertEquals(Arrays.asList("red", "green", "blue", "white"), open(text.toFile()).getTextFromFile(",;\n"));

        File png = folder.resolve("dot.png").toFile();
        BufferedImage source = new BufferedImage(12, 9, BufferedImage.TYPE_INT_RGB);
        // One orange pixel at (5, 6) on an otherwise black 12 by 9 image lets the read-back check
        // both size and pixel data, and since PNG is lossless the colour must match exactly.
        source.setRGB(5, 6, Color.ORANGE.getRGB());
        ImageIO.write(source, "png", png);
        BufferedImage image = open(png).getImageFromFile();
        assertEquals(12, image.getWidth());
        assertEquals(Color.ORANGE.getRGB(), image.getRGB(5, 6));
    }

    @Test
    void cancelledDialogReadsNothing() throws Exception {
        FileOpener opener = open(null);
        // Any result other than APPROVE means no file was chosen.
        assertNotEquals(FileOpener.APPROVE, opener.getRESULT());
        assertNull(opener.getTextFromFile());
        assertNull(opener.getTextFromFile(","));
        assertNull(opener.getImageFromFile());
        assertNull(opener.deserializeObject());
        assertNull(opener.deserializeObjects());
    }
}
