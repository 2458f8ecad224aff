/*
 * Drives FileSaver through its save dialogs and checks the files that land in a JUnit temporary
 * folder. Each save runs inside answering with a choose step naming the target. Press steps follow
 * for any confirmation or error dialog the save brings up. The tests cover the suffix added to
 * bare names, the overwrite question for existing text files, snapshots of a component, images
 * fetched from a local HTTP server, and objects serialized here and read back through FileOpener.
 */
package it.vallelio.easy.gui;

import static it.vallelio.easy.gui.Dialogs.answering;
import static it.vallelio.easy.gui.Dialogs.choose;
import static it.vallelio.easy.gui.Dialogs.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class FileSaverTest {

    @TempDir
    Path folder;

    private static String read(Path file) throws Exception {
        // Reads the whole file so the tests can compare exact contents, appended text included.
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    /**
     * Wraps saveTextOnFile with the same question and title every time; the steps answer the
     * chooser and then, when the target already exists, the overwrite question.
     */
    private static void saveText(String text, boolean append, Dialogs.Step... steps) throws Exception {
        answering(() -> {
            new FileSaver(null).saveTextOnFile(text, append, "Overwrite?", "Existing file");
            // The lambda returns null because answering takes an action that returns a value, as
            // the FileOpener construction in the other tests shows.
            return null;
        }, steps);
    }

    @Test
    void newTextFilesGetTheirExtension() throws Exception {
        saveText("some notes", false, choose(folder.resolve("notes").toFile()));
        // The chosen name had no suffix, so the text lands in notes.txt; the CSV save below adds
        // .csv in the same way.
        assertEquals("some notes", read(folder.resolve("notes.txt")));
        answering(() -> {
            new FileSaver(null).saveTextOnCsvFile("a;b\n1;2", false, "Overwrite?", "Existing file");
            return null;
        }, choose(folder.resolve("table").toFile()));
        assertEquals("a;b\n1;2", read(folder.resolve("table.csv")));
    }

    @Test
    void existingTextFileIsWrittenOnlyAfterOk() throws Exception {
        Path file = folder.resolve("log.txt");
        Files.write(file, "first".getBytes(StandardCharsets.UTF_8));
        // Button labels come from the look and feel defaults, so the press steps match the text
        // shown on the confirmation dialog whatever the locale.
        String ok = UIManager.getString("OptionPane.okButtonText");
        // With append true the new text follows the old, so "first" plus " second" gives "first
        // second"; with append false below the file holds only the new text.
        saveText(" second", true, choose(file.toFile()), press(ok));
        assertEquals("first second", read(file));
        saveText("third", false, choose(file.toFile()), press(ok));
        assertEquals("third", read(file));
        String cancel = UIManager.getString("OptionPane.cancelButtonText");
        // Cancel on the overwrite question leaves the earlier content untouched.
        saveText("fourth", false, choose(file.toFile()), press(cancel));
        assertEquals("third", read(file));
        // A name typed without the suffix reaches the existing log.txt, which is asked for too.
        saveText("fifth", false, choose(folder.resolve("log").toFile()), press(cancel));
        assertEquals("third", read(file));
    }

    @Test
    void componentIsSavedAsPngAndJpg() throws Exception {
        JPanel panel = new JPanel();
        panel.setBackground(Color.BLUE);
        // setSize gives the panel 120 by 80 bounds without any window, and the saved image size is
        // checked against those bounds.
        panel.setSize(120, 80);
        for (String format : new String[] {"png", "jpg"}) {
            answering(() -> {
                new FileSaver(null).saveComponentImageOnFile(panel, format);
                return null;
            }, choose(folder.resolve("panel").toFile()));
            BufferedImage image = ImageIO.read(folder.resolve("panel." + format).toFile());
            assertEquals(120, image.getWidth());
            assertEquals(80, image.getHeight());
            Color centre = new Color(image.getRGB(60, 40));
            // A tolerance of 8 per channel absorbs JPEG compression error; the PNG pass would
            // match exactly.
            assertEquals(Color.BLUE.getBlue(), centre.getBlue(), 8);
            assertEquals(0, centre.getRed(), 8);
        }
    }

    @Test
    void webImageIsSavedInTheGivenFormat() throws Exception {
        BufferedImage source = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        source.setRGB(3, 4, Color.GREEN.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(source, "png", png);
        ByteArrayOutputStream alphaPng = new ByteArrayOutputStream();
        // An all-transparent ARGB image is encoded so that the jpg save meets an alpha channel it
        // cannot store.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB), "png", alphaPng);
        Map<String, byte[]> bodies = new HashMap<>();
        bodies.put("/image.png", png.toByteArray());
        bodies.put("/alpha.png", alphaPng.toByteArray());
        bodies.put("/page.html", "<html></html>".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // The body is sent with its exact length; only the three registered paths are ever
            // requested.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            answering(() -> {
                // The PNG served at /image.png is re-encoded as BMP into web.bmp.
                new FileSaver(null).saveWebImageOnFile(url + "/image.png", "bmp");
                return null;
            }, choose(folder.resolve("web").toFile()));
            // Data that no reader knows, and an image with alpha that jpg cannot hold, are reported.
            for (String path : new String[] {"/page.html", "/alpha.png"}) {
                answering(() -> {
                    new FileSaver(null).saveWebImageOnFile(url + path, "jpg");
                    return null;
                }, choose(folder.resolve("failed").toFile()), press(UIManager.getString("OptionPane.okButtonText")));
                assertFalse(Files.exists(folder.resolve("failed.jpg")));
            }
        } finally {
            // stop(0) shuts the server at once; being in finally, it runs even when an assertion
            // fails, so the server is not left listening.
            server.stop(0);
        }
        BufferedImage image = ImageIO.read(folder.resolve("web.bmp").toFile());
        assertEquals(30, image.getWidth());
        assertEquals(20, image.getHeight());
        assertEquals(Color.GREEN.getRGB(), image.getRGB(3, 4));
    }

    @Test
    void serializedObjectsAreReadBackByFileOpener() throws Exception {
        // The third element is itself a list of doubles, so one nested object and a whole list go
        // through serialization, and equals compares them by content.
        List<Object> objects = new ArrayList<>(Arrays.asList("one", 2, Arrays.asList(3.0, 4.0)));
        answering(() -> {
            new FileSaver(null).serializeObject(objects.get(2), "Overwrite?", "Existing file");
            return null;
        }, choose(folder.resolve("object").toFile()));
        answering(() -> {
            new FileSaver(null).serializeObjects(objects, "Overwrite?", "Existing file");
            return null;
        }, choose(folder.resolve("objects").toFile()));
        // The saver gave both bare names the .dat suffix, which is why the opener uses a dat
        // filter and picks object.dat and objects.dat.
        FileOpener objectOpener = answering(() -> new FileOpener(null, "Data", "dat"),
                choose(folder.resolve("object.dat").toFile()));
        assertEquals(objects.get(2), objectOpener.deserializeObject());
        FileOpener listOpener = answering(() -> new FileOpener(null, "Data", "dat"),
                choose(folder.resolve("objects.dat").toFile()));
        assertEquals(objects, listOpener.deserializeObjects());
    }
}
