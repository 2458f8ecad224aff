package it.vallelio.easy.gui;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.event.ChangeListener;

/**
 * Interfaccia per la definizione di metodi di astrazione funzionali
 * alla gestione dell'interfaccia grafica minima.<br>
 * Riunisce gli ascoltatori di eventi Swing e le costanti comuni ai
 * componenti grafici.
 * 
 */
public interface BasicInterface extends ActionListener, ItemListener,
        ChangeListener, MouseListener {
    
    /**
     * int: costante di estensione del frame.<br>
     */
    public static final int FRAME_EXTENDED = 6;
    
    
    // attributi per le opzioni di default per la chiusura del frame di
    // una funzione di visualizzazione.
    
    /**
     * int: il dispositivo di controllo non impartirà alcun tipo di azione.<br>
     */
    public static final int CLOSE_DO_NOTHING = 0;
    
    /**
     * int: il dispositivo di controllo attiva l'invisibilità del pannello.<br>
     */
    public static final int CLOSE_HIDE = 1;
    
    /**
     * int: il dispositivo di controllo attiva la distruzione del pannello,
     * ma non di tutto il processo.<br>
     */
    public static final int CLOSE_DISPOSE = 2;
    
    /**
     * int: il dispositivo di controllo attiva la fine del processo.<br>
     */
    public static final int CLOSE_END = 3;
    
    // attributi per l'allineamento orizzontale predefinito di testi.
    
    /**
     * int: attributo di allineamento in centro.<br>
     */
    public static final int TEXT_CENTER = 0;
    
    /**
     * int: attributo di allineamento a sinistra.<br>
     */
    public static final int TEXT_LEFT = 2;
    
    /**
     * int: attributo di allineamento a destra.<br>
     */
    public static final int TEXT_RIGHT = 4;
    
    // attributi predefiniti per la formattazione del testo all'interno di
    // un text area.
    
    /**
     * int: definizione di allineamento a sinistra per il testo di una text area.<br>
     */
    public static final int FORMAT_TEXT_LEFT = 0;
    
    /**
     * int: definizione di allineamento in centro per il testo di una text area.<br>
     */
    public static final int FORMAT_TEXT_CENTER = 1;
    
    /**
     * int: definizione di allineamento a destra per il testo di una text area.<br>
     */
    public static final int FORMAT_TEXT_RIGHT = 2;
    
    /**
     * int: definizione di allineamento giustificato per il testo di una text area.<br>
     */
    public static final int FORMAT_TEXT_JUSTIFIED = 3;
    
    // attributi per la specifica del tipo di carattere da utilizzare
    // nella formattazione del testo per l'interfaccia grafica.
    
    /**
     * String: nome predefinito del carattere tipografico di testo.<br>
     */
    public static final String FONT_SANS_SERIF = "SansSerif";
    
    /**
     * String: nome predefinito del carattere tipografico di testo.<br>
     */
    public static final String FONT_SERIF = "Serif";
    
    /**
     * String: nome predefinito del carattere tipografico di testo.<br>
     */
    public static final String FONT_DIALOG = "Dialog";
    
    /**
     * String: nome predefinito del carattere tipografico di testo.<br>
     */
    public static final String FONT_DIALOG_INPUT = "DialogInput";
    
    /**
     * String: nome predefinito del carattere tipografico di testo.<br>
     */
    public static final String FONT_MONOSPACED = "Monospaced";
    
    // attributi per la specifica dello stile del carattere da utilizzare
    // nella formattazione del testo per l'interfaccia grafica.
    
    /**
     * int: definizione di stile normale per l'interfaccia grafica.<br>
     */
    public static final int FONT_STYLE_NORMAL = 0;
    
    /**
     * int: definizione di stile grassetto per l'interfaccia grafica.<br>
     */
    public static final int FONT_STYLE_BOLD = 1;
    
    /**
     * int: definizione di stile corsivo per l'interfaccia grafica.<br>
     */
    public static final int FONT_STYLE_ITALIC = 2;
    
    
    // attributi per la forma del cursore.
    
    /**
     * int: assetto del cursore di default.<br>
     */
    public static final int CURSOR_DEFAULT = 0;
    
    /**
     * int: assetto del cursore a croce.<br>
     */
    public static final int CURSOR_CROSSHAIR = 1;
    
    /**
     * int: assetto del cursore di testo.<br>
     */
    public static final int CURSOR_TEXT = 2;
    
    /**
     * int: assetto del cursore di attesa.<br>
     */
    public static final int CURSOR_WAIT = 3;
    
    /**
     * int: assetto del cursore a mano.<br>
     */
    public static final int CURSOR_HAND = 12;
    
    /**
     * int: assetto del cursore di spostamento.<br>
     */
    public static final int CURSOR_MOVE = 13;
    
    
    // attributi riferibili alla selezione del tipo di funzione.
    
    /**
     * int: selezione funzionale mono.<br>
     */
    public static final int SELECTION_MONO = 0;
    
    /**
     * int: selezione funzionale multipla.<br>
     */
    public static final int SELECTION_MULTI = 1;
    
    
    // assegnazione degli attributi di dimensione della stampa.
    
    /**
     * int: costante equivalente alla dichiarazione di <i>portrait</i> per la stampa.<br>
     */
    public static final int PRINT_PORTRAIT = 1;
    
    /**
     * int: costante equivalente alla dichiarazione di <i>landscape</i> per la stampa.<br>
     */
    public static final int PRINT_LANDSCAPE = 0;
    
    /**
     * int: dimensione per il formato A0 di stampa convertito in una costante intera.<br>
     */
    public static final int PRINT_FORMAT_A0 = 0;
    
    /**
     * int: dimensione per il formato A1 di stampa convertito in una costante intera.<br>
     */
    public static final int PRINT_FORMAT_A1 = 1;
    
    /**
     * int: dimensione per il formato A2 di stampa convertito in una costante intera.<br>
     */
    public static final int PRINT_FORMAT_A2 = 2;
    
    /**
     * int: dimensione per il formato A3 di stampa convertito in una costante intera.<br>
     */
    public static final int PRINT_FORMAT_A3 = 3;
    
    /**
     * int: dimensione per il formato A4 di stampa convertito in una costante intera.<br>
     */
    public static final int PRINT_FORMAT_A4 = 4;
    
    /**
     * int: dimensione per il formato A5 di stampa convertito in una costante intera.<br>
     */
    public static final int PRINT_FORMAT_A5 = 5;
    
    /**
     * double: larghezza del foglio di stampa per il formato A0.<br>
     */
    public static final double PRINT_SIZE_A0_WIDTH = 2383.2000000000003d;
    
    /**
     * double: altezza del foglio di stampa per il formato A0.<br>
     */
    public static final double PRINT_SIZE_A0_HEIGHT = 3369.6d;
    
    /**
     * double: larghezza del foglio di stampa per il formato A1.<br>
     */
    public static final double PRINT_SIZE_A1_WIDTH = 1684.8d;
    
    /**
     * double: altezza del foglio di stampa per il formato A1.<br>
     */
    public static final double PRINT_SIZE_A1_HEIGHT = 2383.2000000000003d;
    
    /**
     * double: larghezza del foglio di stampa per il formato A2.<br>
     */
    public static final double PRINT_SIZE_A2_WIDTH = 1188d;
    
    /**
     * double: altezza del foglio di stampa per il formato A2.<br>
     */
    public static final double PRINT_SIZE_A2_HEIGHT = 1684.8d;
    
    /**
     * double: larghezza del foglio di stampa per il formato A3.<br>
     */
    public static final double PRINT_SIZE_A3_WIDTH = 842.4d;
    
    /**
     * double: altezza del foglio di stampa per il formato A3.<br>
     */
    public static final double PRINT_SIZE_A3_HEIGHT = 1188d;
    
    /**
     * double: larghezza del foglio di stampa per il formato A4.<br>
     */
    public static final double PRINT_SIZE_A4_WIDTH = 597.6d;
    
    /**
     * double: altezza del foglio di stampa per il formato A4.<br>
     */
    public static final double PRINT_SIZE_A4_HEIGHT = 842.4d;
    
    /**
     * double: larghezza del foglio di stampa per il formato A5.<br>
     */
    public static final double PRINT_SIZE_A5_WIDTH = 417.59999999999997d;
    
    /**
     * double: altezza del foglio di stampa per il formato A5.<br>
     */
    public static final double PRINT_SIZE_A5_HEIGHT = 597.6d;
    
    
    // attributi costanti per la definizione del formato di data.
    
    /**
     * String: costante di tipo carattere per la definizione del formato
     * di modalità data.<br>
     * Il suo valore si riferisce al format di data <i>italiano</i>.
     */
    public static final String DATE_FORMAT_IT = "dd-MM-yyyy";
    
    /**
     * String: costante di tipo carattere per la definizione del formato
     * di modalità data.<br>
     * Il suo valore si riferisce al format di data <i>americano</i>.
     */
    public static final String DATE_FORMAT_US = "MM-dd-yyyy";
    
    /**
     * String: costante di tipo carattere per la definizione del formato
     * di modalità data.<br>
     * Il suo valore si riferisce al format di data <i>database</i>.
     */
    public static final String DATE_FORMAT_DB = "yyyy-MM-dd";
    
}
