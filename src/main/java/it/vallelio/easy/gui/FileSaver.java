package it.vallelio.easy.gui;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A save dialog that opens as soon as it is constructed; the chosen button is kept in RESULT and
 * every save method does nothing unless it was APPROVE, so a single instance serves one choice of
 * file.
 */
public class FileSaver extends JFileChooser
{
    /**
     * Represents the approve option button clicked.
     */
    public static final int APPROVE = JFileChooser.APPROVE_OPTION;
    private final JFrame       PARENT_FRAME;
    private final int          RESULT;

    /**
     * <p>This is the <code>FileSaver</code> constructor.</p>
     *
     * @param parentFrame The parent frame of the <code>FileSaver</code> class.
     */
    public FileSaver(JFrame parentFrame)
    {
        PARENT_FRAME = parentFrame;
        // The dialog is modal, so the constructor blocks until the user closes it; creating a
        // FileSaver is what asks for the file.
        RESULT       = showSaveDialog(PARENT_FRAME);
    }

    /**
     * <p>This method open a text orientated file using the frame dialog.
     * The application write some text inside the file.</p>
     * <table border = "0">
     * <tr>
     * <td>
     * <ul>
     * <li>If the file already exist, it writes the text into the file,
     * after what is on the file already when append is true.</li>
     * <li>In case that, the application shows a JOptionPane asking for overwriting the existing file.<br>
     * The parameter existingFileAlertMessage is used to inform the user that the application can overwrite
     * the file, this parameter is the text inside the <code>JOptionPane</code>, and the parameter existingFileAlertTitle
     * is the Title showed at the top of the <code>JOptionPane</code>.</li>
     * <li>If the file doesn't exist, it creates it, and the application saves the string value
     * in the file with the extension <code>".txt"</code></li>
     * <li>The user must choose the button "Save" into the frame dialog, otherwise nothing happen.</li>
     * </ul>
     * </td>
     * </tr>
     * </table>
     *
     * @param text The value that the application write inside the file.
     * @param append True for append, false otherwise.
     * @param existingFileAlertMessage <code>JOptionPane</code> message to inform about overwriting the existing file.
     * @param existingFileAlertTitle <code>JOptionPane</code> title to inform about overwriting the existing file.
     */
    @SuppressWarnings("squid:CallToDeprecatedMethod")
    public void saveTextOnFile(CharSequence text, boolean append, String existingFileAlertMessage, String existingFileAlertTitle)
    {
        // On Cancel, on closing the dialog or on an error RESULT differs from APPROVE and the
        // whole method is a no-op.
        if(RESULT == FileSaver.APPROVE)
        {
            // Only a name the user typed that does not yet exist and does not end in ".txt" gets
            // the ".txt" suffix; an existing file is written under its own name whatever its
            // extension, and a name that reaches an existing file with the suffix asks as well.
            File selectedFile = selectedFileWithExtension(".txt");

            String filePath = selectedFile.getAbsolutePath();

            if(selectedFile.exists())
            {
                // The dialog offers OK and Cancel; OK returns the same value as YES_OPTION, so the
                // comparison below accepts OK, while Cancel or closing the dialog leaves the file
                // untouched.
                int confirmResult = JOptionPane.showConfirmDialog(PARENT_FRAME, existingFileAlertMessage, existingFileAlertTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null);

                if(confirmResult == JOptionPane.YES_OPTION)
                {
                    // FileWriter with append true adds after the current content; with false the
                    // existing file is truncated before writing.
                    try (FileWriter fileWriter = new FileWriter(filePath, append))
                    {
                        // A null text fails here with a NullPointerException, which the
                        // IOException handler does not catch.
                        fileWriter.write(text.toString());
                        fileWriter.flush();
                    }
                    catch(IOException ex)
                    {
                        // Write failures are shown to the user and not rethrown, so the caller
                        // cannot tell whether the save succeeded.
                        JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
            else
            {
                try (FileWriter fileWriter = new FileWriter(filePath, append))
                {
                    fileWriter.write(text.toString());
                    fileWriter.flush();
                }
                catch(IOException ex)
                {
                    JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * <p>This method open a csv file using the frame dialog.<br>
     * The application write some text inside the file.</p>
     * <table border = "0">
     * <tr>
     * <td>
     * <ul>
     * <li>If the file already exist, it writes the text into the file,
     * after what is on the file already when append is true.</li>
     * <li>In case that, the application shows a JOptionPane asking for overwriting the existing file.<br>
     * The parameter existingFileAlertMessage is used to inform the user that the application can overwrite
     * the file, this parameter is the text inside the <code>JOptionPane</code>, and the parameter existingFileAlertTitle
     * is the Title showed at the top of the <code>JOptionPane</code>.</li>
     * <li>If the file doesn't exist, it creates it, and the application saves the string value
     * in the file with the extension <code>".csv"</code></li>
     * <li>The user must choose the button "Save" into the frame dialog, otherwise nothing happen.</li>
     * </ul>
     * </td>
     * </tr>
     * </table>
     *
     * @param text The value that the application write inside the file.
     * @param append True for append, false otherwise.
     * @param existingFileAlertMessage <code>JOptionPane</code> message to inform about overwriting the existing file.
     * @param existingFileAlertTitle <code>JOptionPane</code> title to inform about overwriting the existing file.
     */
    @SuppressWarnings("squid:CallToDeprecatedMethod")
    public void saveTextOnCsvFile(CharSequence text, boolean append, String existingFileAlertMessage, String existingFileAlertTitle)
    {
        if(RESULT == FileSaver.APPROVE)
        {
            // Same flow as saveTextOnFile, only the suffix added to a new file is ".csv".
            File selectedFile = selectedFileWithExtension(".csv");

            String filePath = selectedFile.getAbsolutePath();

            if(selectedFile.exists())
            {
                int confirmResult = JOptionPane.showConfirmDialog(PARENT_FRAME, existingFileAlertMessage, existingFileAlertTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null);

                if(confirmResult == JOptionPane.YES_OPTION)
                {
                    try (FileWriter fileWriter = new FileWriter(filePath, append))
                    {
                        fileWriter.write(text.toString());
                        fileWriter.flush();
                    }
                    catch(IOException ex)
                    {
                        JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
            else
            {
                try (FileWriter fileWriter = new FileWriter(filePath, append))
                {
                    fileWriter.write(text.toString());
                    fileWriter.flush();
                }
                catch(IOException ex)
                {
                    JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * <p>This method open a file using the frame dialog, this file will contain an image,
     * this is the image of the parameter component.</p>
     * <table border = "0">
     * <tr>
     * <td>
     * <ul>
     * <li>If the file doesn't exist, it creates it, and the application saves the component
     * in the <code>".fileExtension"</code> file.</li>
     * <li>The user must choose the button "Save" into the frame dialog, otherwise nothing happen.</li>
     * <li>The application can save the image using some of the formats supported by the
     * <code><a href="https://docs.oracle.com/javase/tutorial/2d/images/saveimage.html">class ImageIO</a></code>.</li>
     * </ul>
     * </td>
     * </tr>
     * </table>
     *
     * @param component The component to save into the file.
     * @param fileExtension format used to save the component,
     * for example: <br>
     * "jpg","jpeg","png","gif","bmp".
     */
    public void saveComponentImageOnFile(Component component, String fileExtension)
    {
        if(RESULT == FileSaver.APPROVE)
        {
            // An existing file keeps its name, with no overwrite prompt, and is replaced by the
            // image in the requested format.
            File selectedFile = selectedFileWithExtension("." + fileExtension);

            // A component of zero width or height makes this constructor throw an
            // IllegalArgumentException, which is not caught, so the component must already be laid
            // out.
            BufferedImage bufferedImage = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D    graphics2d    = bufferedImage.createGraphics();
            // print() renders the component and its children into the image.
            component.print(graphics2d);
            graphics2d.dispose();

            try
            {
                // ImageIO.write returns false without throwing when there is no writer for the
                // format name; that result is ignored, so an unknown extension silently writes
                // nothing.
                ImageIO.write(bufferedImage, fileExtension, selectedFile);
            }
            catch(IOException ex)
            {
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * <p>This method open a file using the frame dialog, this file will contain an image,
     * that the application take from one website.</p>
     * <table border = "0">
     * <tr>
     * <td>
     * <ul>
     * <li>If the file doesn't exist, it creates it, and the application saves the image
     * in the <code>".fileExtension"</code> file.</li>
     * <li>The user must choose the button "Save" into the frame dialog, otherwise nothing happen.</li>
     * <li>The application can save the image using some of the formats supported by the
     * <code><a href="https://docs.oracle.com/javase/tutorial/2d/images/saveimage.html">class ImageIO</a></code>.</li>
     * </ul>
     * </td>
     * </tr>
     * </table>
     *
     * @param imageUrl The url of the image to save.<br>
     * For example: http://images.example/wallpaper.jpg.
     * @param fileExtension format used to save the image,
     * for example: <br>
     * "jpg","jpeg","png","gif","bmp".
     */
    public void saveWebImageOnFile(String imageUrl, String fileExtension)
    {
        if(RESULT == FileSaver.APPROVE)
        {
            // As in saveComponentImageOnFile, an existing file is replaced without a prompt.
            File selectedFile = selectedFileWithExtension("." + fileExtension);

            try
            {
                URL           url           = new URL(imageUrl);
                // ImageIO.read returns null when no reader recognises the downloaded data, and
                // write returns false when no writer takes the image in that format (an image with
                // alpha as "jpg" or "bmp"); both are shown as errors.
                BufferedImage bufferedImage = ImageIO.read(url);
                if(bufferedImage == null || !ImageIO.write(bufferedImage, fileExtension, selectedFile))
                {
                    JOptionPane.showMessageDialog(PARENT_FRAME, "The image at " + imageUrl + " cannot be saved as " + fileExtension, "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                }

            }
            catch(MalformedURLException ex)
            {
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            }
            catch(IOException ex)
            {
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * <p>This method open a file using the frame dialog.</p>
     * <table border = "0">
     * <tr>
     * <td>
     * <ul>
     * <li>If the file already exist, it overwrites it.</li>
     * <li>In case that, the application shows a JOptionPane asking for overwriting the existing file.<br>
     * The parameter existingFileAlertMessage is used to inform the user that the application can overwrite
     * the file, this parameter is the text inside the <code>JOptionPane</code>, and the parameter existingFileAlertTitle
     * is the Title showed at the top of the <code>JOptionPane</code>.</li>
     * <li>If the file doesn't exist, it creates it, and the application saves the object
     * in the <code>".dat"</code> file.</li>
     * <li>The user must choose the button "Save" into the frame dialog, otherwise nothing happen.</li>
     * </ul>
     * </td>
     * </tr>
     * </table>
     *
     * @param object The object to save into the file.
     * @param existingFileAlertMessage <code>JOptionPane</code> message to inform about overwriting the existing file.
     * @param existingFileAlertTitle <code>JOptionPane</code> title to inform about overwriting the existing file.
     */
    public void serializeObject(Object object, String existingFileAlertMessage, String existingFileAlertTitle)
    {
        if(RESULT == FileSaver.APPROVE)
        {
            // Same choose, confirm and write flow as the text methods, with the ".dat" suffix, but
            // there is no append: FileOutputStream always truncates the file.
            File selectedFile = selectedFileWithExtension(".dat");

            String filePath = selectedFile.getAbsolutePath();

            if(selectedFile.exists())
            {
                int confirmResult = JOptionPane.showConfirmDialog(PARENT_FRAME, existingFileAlertMessage, existingFileAlertTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null);

                if(confirmResult == JOptionPane.YES_OPTION)
                {
                    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePath)))
                    {
                        // Java serialization: the object and everything it references must be
                        // Serializable, otherwise a NotSerializableException, which is an
                        // IOException, is reported in a dialog.
                        out.writeObject(object);
                    }
                    catch(FileNotFoundException ex)
                    {
                        JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                    }
                    catch(IOException ex)
                    {
                        JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
            else
            {
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePath)))
                {
                    out.writeObject(object);
                }
                catch(FileNotFoundException ex)
                {
                    JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                }
                catch(IOException ex)
                {
                    JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * <p>This method open a file using the frame dialog.</p>
     * <table border = "0">
     * <tr>
     * <td>
     * <ul>
     * <li>If the file already exist, it overwrites it.</li>
     * <li>In case that, the application shows a JOptionPane asking for overwriting the existing file.<br>
     * The parameter existingFileAlertMessage is used to inform the user that the application can overwrite
     * the file, this parameter is the text inside the <code>JOptionPane</code>, and the parameter existingFileAlertTitle
     * is the Title showed at the top of the <code>JOptionPane</code>.</li>
     * <li>If the file doesn't exist, it creates it, and the application saves the objects
     * in the <code>".dat"</code> file.</li>
     * <li>The user must choose the button "Save" into the frame dialog, otherwise nothing happen.</li>
     * </ul>
     * </td>
     * </tr>
     * </table>
     *
     * @param objects The collection of objects to save into the file.
     * @param existingFileAlertMessage <code>JOptionPane</code> message to inform about overwriting the existing file.
     * @param existingFileAlertTitle <code>JOptionPane</code> title to inform about overwriting the existing file.
     */
    public void serializeObjects(List<Object> objects, String existingFileAlertMessage, String existingFileAlertTitle)
    {
        if(RESULT == FileSaver.APPROVE)
        {
            File selectedFile = selectedFileWithExtension(".dat");

            String filePath = selectedFile.getAbsolutePath();

            if(selectedFile.exists())
            {
                int confirmResult = JOptionPane.showConfirmDialog(PARENT_FRAME, existingFileAlertMessage, existingFileAlertTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null);

                if(confirmResult == JOptionPane.YES_OPTION)
                {
                    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePath)))
                    {
                        // The list is written as one object, so a reader gets a single List back
                        // and every element must be Serializable.
                        out.writeObject(objects);
                    }
                    catch(FileNotFoundException ex)
                    {
                        JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                    }
                    catch(IOException ex)
                    {
                        JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
            else
            {
                try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(filePath)))
                {
                    out.writeObject(objects);
                }
                catch(FileNotFoundException ex)
                {
                    JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                }
                catch(IOException ex)
                {
                    JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(), "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }

    /**
     * The chosen file; a name that does not exist yet and does not already end in the extension
     * gets the extension added, so that name is then checked for an existing file.
     *
     * @param extension the extension with its dot, for example ".txt".
     * @return the file to write.
     */
    private File selectedFileWithExtension(String extension)
    {
        File selectedFile = this.getSelectedFile();

        if(!selectedFile.exists() && !selectedFile.getName().endsWith(extension))
        {
            selectedFile = new File(selectedFile.getAbsolutePath() + extension);
        }

        return selectedFile;
    }

    /**
     * Method used to get the button clicked from the <code>FileSaver</code> frame.
     *
     * @return the button clicked from the user.
     */
    public int getRESULT()
    {
        return RESULT;
    }
}
