package it.vallelio.easy.gui;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * È il file-chooser che permette di selezionare un file da cui leggere
 * testo, immagini oppure oggetti serializzati.<br>
 * 
 */
public class FileOpener extends JFileChooser {

    /**
     * il riferimento al componente genitore di file-opener.<br>
     */
    private final JFrame PARENT_FRAME;

    /**
     * esito della finestra di dialogo di apertura.
     */
    private final int RESULT;

    public static final int APPROVE = JFileChooser.APPROVE_OPTION;

    /**
     * Costruttore che prevede la definizione dell'ambiente di action per la
     * collocazione della finestra di dialogo, oltre al filtro delle estensioni
     * dei file accettati.<br>
     * La finestra di dialogo di apertura è mostrata alla costruzione.
     *
     * @param context riferimento alla finestra di pertinenza per il
     * posizionamento visivo del componente.
     * @param fileExtension descrizione del filtro delle estensioni.
     * @param fileExtensions estensioni dei file da accettare in fase di
     * selezione del file aperto.
     */
    public FileOpener(JFrame context, String fileExtension,
            String... fileExtensions) {
        PARENT_FRAME = context;
        setAcceptAllFileFilterUsed(false);
        FileNameExtensionFilter fileNameExtensionFilter
                = new FileNameExtensionFilter(fileExtension, fileExtensions);
        addChoosableFileFilter(fileNameExtensionFilter);
        RESULT = showOpenDialog(PARENT_FRAME);
    }

    /**
     * Metodo di utilità.<br>
     * Legge il testo del file selezionato.
     *
     * @return il testo del file, oppure null in caso di errore o di
     * annullamento.
     */
    public CharSequence getTextFromFile() {
        CharSequence text = null;
        if (RESULT == JFileChooser.APPROVE_OPTION) {
            File file = getSelectedFile();
            int data;
            StringBuilder builder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                while ((data = reader.read()) != -1) {
                    builder.append((char) data);
                }
                text = builder;
            } catch (FileNotFoundException ex) {
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            } catch (IOException ex) {
                text = null;
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            }
        }
        return text;
    }

    /**
     * Metodo di utilità.<br>
     * Legge il testo del file selezionato e lo suddivide in elementi.<br>
     * I divisori sono indicati come argomento del metodo e sono costituiti
     * semplicemente dalla successione di caratteri divisori, senza ricorso
     * alcuno alla modalità <code>[regex]</code>.
     *
     * @param separators i caratteri divisori per la tokenizzazione del testo.
     * @return elenco degli elementi letti, oppure null in caso di errore o
     * di annullamento.
     */
    public List<CharSequence> getTextFromFile(String separators) {
        if (RESULT == JFileChooser.APPROVE_OPTION) {
            File file = getSelectedFile();
            int data;
            StringBuilder builder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                while ((data = reader.read()) != -1) {
                    builder.append((char) data);
                }
            } catch (FileNotFoundException ex) {
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                return null;
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
                return null;
            }
            List<CharSequence> tokens = new ArrayList<>();
            StringTokenizer tokenizer = new StringTokenizer(builder.toString(),
                    separators);
            while (tokenizer.hasMoreTokens()) {
                tokens.add(tokenizer.nextToken());
            }
            return tokens;
        }
        return null;
    }

    /**
     * Metodo di utilità.<br>
     * Legge il file di immagine selezionato.
     *
     * @return immagine letta.
     */
    public BufferedImage getImageFromFile() {
        BufferedImage image = null;
        if (RESULT == JFileChooser.APPROVE_OPTION) {
            File file = getSelectedFile();
            try {
                image = ImageIO.read(file);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(PARENT_FRAME, ex.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            }
        }
        return image;
    }

    /**
     * Metodo di utilità.<br>
     * Esegue la deserializzazione dell'oggetto contenuto nel file
     * selezionato.<br>
     * Il cast al tipo specifico è a carico del chiamante.
     *
     * @return l'oggetto deserializzato, oppure null in caso di errore o di
     * annullamento.
     * @see #deserializeObjects()
     */
    public Object deserializeObject() {
        Object object = null;
        if (RESULT == JFileChooser.APPROVE_OPTION) {
            File file = getSelectedFile();
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                object = ois.readObject();
            } catch (FileNotFoundException e) {
                JOptionPane.showMessageDialog(PARENT_FRAME, e.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            } catch (IOException | ClassNotFoundException e) {
                object = null;
                JOptionPane.showMessageDialog(PARENT_FRAME, e.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            }
        }
        return object;
    }

    /**
     * Metodo di utilità.<br>
     * Esegue la deserializzazione della lista di oggetti contenuta nel file
     * selezionato.
     *
     * @return la lista deserializzata, oppure null in caso di errore o di
     * annullamento.
     * @see #deserializeObject()
     */
    public List<?> deserializeObjects() {
        List<?> listOfObjects = null;
        if (RESULT == JFileChooser.APPROVE_OPTION) {
            File file = getSelectedFile();
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                listOfObjects = (List<?>) ois.readObject();
            } catch (FileNotFoundException e) {
                JOptionPane.showMessageDialog(PARENT_FRAME, e.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                listOfObjects = null;
                JOptionPane.showMessageDialog(PARENT_FRAME, e.getMessage(),
                        "EXCEPTION", JOptionPane.ERROR_MESSAGE);
            }
        }
        return listOfObjects;
    }

    /**
     * Metodo di utilità.<br>
     * Restituisce l'esito della finestra di dialogo di apertura.<br>
     * Se l'esito ha il valore di approvazione, è stato selezionato un file.
     *
     * @return l'esito della finestra di dialogo: approvazione oppure
     * chiusura/annullamento da parte dell'utente.
     */
    public int getRESULT() {
        return RESULT;
    }

}
