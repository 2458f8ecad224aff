package it.vallelio.easy.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.time.LocalDate;
import java.time.Month;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;

/**
 * L'oggetto è un componente che permette l'inserzione delle date
 * secondo il formato indicato alla costruzione.<br>
 * La richiesta avviene attraverso l'uso di un calendario con i controlli
 * di scorrimento del mese.
 * 
 */
public class DateSelector extends JComponent implements BasicInterface {
    
    /**
     * JFrame: riferimento al contenitore di frame rispetto al quale è
     * collocata la finestra calendario.<br>
     */
    private final JFrame CONTEXT;
    
    /**
     * LocalDate: riferimento alla data impostata come iniziale nella
     * costruzione dell'oggetto selettore di date.<br>
     * Se alla costruzione è indicato un valore null, riferimento qui come <i>now</i>.<br>
     * Il riferimento di oggetto è utilizzato per evidenziare nel calendario
     * la data di inizializzazione.
     */
    private final LocalDate START_DATE;
    
    /**
     * LocalDate: riferimento alla data con la quale vi è l'aggiornamento
     * del calendario di selezione.<br>
     */
    private LocalDate selectedDate;
    
    /**
     * LocalDate: riferimento alla data con la quale vi è l'inserzione di
     * aggiornamento del riquadro testuale di visualizzazione delle date.<br>
     */
    private LocalDate userSelectedDate;
    
    /**
     * String: riferimento alla stringa di definizione del tipo di formato
     * di data.<br>
     */
    private final String DATE_PATTERN;
    
    /**
     * Color: colore di sfondo della text area delle date.<br>
     */
    private final Color BACKGROUND;
    
    /**
     * Color: colore di elementi di testo della text area delle date.<br>
     */
    private final Color FOREGROUND;
    
    /**
     * boolean: indicatore di visibilità della finestra calendario.<br>
     */
    private boolean isOpened;
    
    /**
     * JPanel: riferimento al pannello contenente la text area per la
     * visualizzazione delle date.<br>
     */
    private JPanel componentPanel;
    
    /**
     * JTextField: riferimento alla text area per la visualizzazione delle
     * date.<br>
     */
    private JTextField dateViewer;
    
    /**
     * JButton: riferimento al pulsante per la richiesta da input di apertura
     * del calendario di selezione delle date.<br>
     */
    private JButton componentButton;
    
    /**
     * JWindow: riferimento al calendario di selezione delle date.<br>
     * La struttura JWindow non prevede caratteristiche di <i>chiusura</i>,
     * pertanto la finestra è chiusa e rilasciata solo in modo programmatico.
     */
    private JWindow calendarWindow;
    
    /**
     * JLabel: riferimento al controllo di scorrimento all'indietro del mese
     * di selezione delle date all'interno del calendario.<br>
     */
    private JLabel backwardLabel;
    
    /**
     * JLabel: riferimento all'etichetta di visualizzazione del mese
     * all'interno del calendario.<br>
     */
    private JLabel monthLabel;
    
    /**
     * JLabel: riferimento all'etichetta di visualizzazione dell'anno
     * all'interno del calendario.<br>
     */
    private JLabel yearLabel;
    
    /**
     * JLabel: riferimento al controllo di scorrimento in avanti del mese
     * di selezione delle date all'interno del calendario.<br>
     */
    private JLabel forwardLabel;
    
    /**
     * JPanel: riferimento al controllo per la collocazione dei giorni del
     * calendario della specifica finestra di selezione delle date.<br>
     */
    private JPanel calendarPanel;
    
    
    /**
     * Costruttore che prevede le definizioni per la collocazione libera
     * dell'oggetto sul contenitore padre a livello visivo utilizzando
     * gli attributi di posizione e dimensionamento.
     * @param context riferimento al contenitore di frame rispetto al quale
     *                è collocata la finestra calendario.
     * @param initialDate data che inizializza il componente con la quale
     *                    vi è impostato automaticamente il calendario di
     *                    selezione.
     * @param dateFormat riferimento alla stringa di definizione del tipo
     *                   di formato di data.
     * @param posX posizione sull'asse delle ascisse.
     * @param posY posizione sull'asse delle ordinate.
     * @param width dimensione di larghezza del componente espressa in pixel.
     * @param height dimensione di altezza del componente espressa in pixel.
     * @param background colore di sfondo della text area delle date.
     * @param foreground colore di elementi di testo della text area delle date.
     * @param fontType stringa di formattazione del nome del carattere utilizzato
     *                 per l'interfaccia grafica.
     * @param fontSize dimensione numerica del font.
     */
    public DateSelector (JFrame context, LocalDate initialDate, String dateFormat,
            int posX, int posY, int width, int height, Color background,
            Color foreground, String fontType, int fontSize) {
        
        CONTEXT  = context;
        
        if (initialDate == null) {
            START_DATE      = LocalDate.now();
            selectedDate    = LocalDate.now();
            userSelectedDate= LocalDate.now();
        } else {
            START_DATE      = initialDate;
            selectedDate    = initialDate;
            userSelectedDate= initialDate;
        }
        
        DATE_PATTERN = dateFormat;
        BACKGROUND   = background;
        FOREGROUND   = foreground;
        
        createComponent(width, height, fontType, fontSize);
        setBounds(posX, posY, width, height);
    }
    
    /**
     * Costruttore che prevede le definizioni per la collocazione dell'oggetto
     * su un contenitore libero del lavoro a livello visivo.<br>
     * @param context riferimento al contenitore di frame rispetto al quale
     *                è collocata la finestra calendario.
     * @param initialDate data che inizializza il componente con la quale
     *                    vi è impostato automaticamente il calendario di
     *                    selezione.
     * @param dateFormat riferimento alla stringa di definizione del tipo
     *                   di formato di data.
     * @param width dimensione di larghezza del componente espressa in pixel.
     * @param height dimensione di altezza del componente espressa in pixel.
     * @param background colore di sfondo della text area delle date.
     * @param foreground colore di elementi di testo della text area delle date.
     * @param fontType stringa di formattazione del nome del carattere utilizzato
     *                 per l'interfaccia grafica.
     * @param fontSize dimensione numerica del font.
     */
    public DateSelector (JFrame context, LocalDate initialDate, String dateFormat,
            int width, int height, Color background, Color foreground,
            String fontType, int fontSize) {
        
        CONTEXT  = context;
        
        if (initialDate == null) {
            START_DATE      = LocalDate.now();
            selectedDate    = LocalDate.now();
            userSelectedDate= LocalDate.now();
        } else {
            START_DATE      = initialDate;
            selectedDate    = initialDate;
            userSelectedDate= initialDate;
        }
        
        DATE_PATTERN = dateFormat;
        BACKGROUND   = background;
        FOREGROUND   = foreground;
        
        createComponent(width, height, fontType, fontSize);
        setMaximumSize(new Dimension(width, height));
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di selezione delle date.<br>
     * @param width dimensione di larghezza del componente espressa in pixel.
     * @param height dimensione di altezza del componente espressa in pixel.
     * @param fontType stringa di formattazione del nome del carattere utilizzato
     *                 per l'interfaccia grafica.
     * @param fontSize dimensione numerica del font.
     */
    private void createComponent (int width, int height, String fontType, int fontSize) {
        dateViewer = new JTextField(START_DATE.format(DateTimeFormatter.ofPattern(DATE_PATTERN)));
        dateViewer.setPreferredSize(new Dimension(width - 20, height));
        dateViewer.setBackground(BACKGROUND);
        dateViewer.setForeground(FOREGROUND);
        dateViewer.setHorizontalAlignment(TEXT_CENTER);
        dateViewer.setFont(new Font(fontType, FONT_STYLE_NORMAL, fontSize));
        dateViewer.setEditable(false);
        componentButton = new JButton(new ImageIcon(Toolkit.getDefaultToolkit()
                .getImage(getClass().getResource("calendar.png"))));
        componentButton.setPreferredSize(new Dimension(20, height));
        componentButton.setBackground(BACKGROUND);
        componentButton.setCursor(new Cursor(CURSOR_HAND));
        componentButton.addActionListener(this);
        componentPanel = new JPanel();
        componentPanel.setSize(new Dimension(width, height));
        componentPanel.setBackground(BACKGROUND);
        componentPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        componentPanel.add(dateViewer);
        componentPanel.add(componentButton);
        add(componentPanel);
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di richiesta per l'inserimento della data.<br>
     */
    private void createCalendarWindow () {
        calendarWindow = new JWindow();
        calendarWindow.setSize(180, 205);
        calendarWindow.setLocationRelativeTo(CONTEXT);
        JPanel panel = new JPanel();
        panel.setBackground(BACKGROUND);
        panel.setBorder(new LineBorder(Color.LIGHT_GRAY));
        panel.setLayout(new BorderLayout());
        panel.add(createCalendarCommandPanel(), BorderLayout.NORTH);
        panel.add(createCalendarColumnPanel(), BorderLayout.CENTER);
        panel.add(calendarPanelInstantiate(), BorderLayout.SOUTH);
        calendarWindow.add(panel);
        calendarWindow.setVisible(true);
        isOpened = true;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di control-panel per la gestione dei dati del calendario
     * per la visualizzazione.<br>
     * @return pannello di controllo del calendario per la richiesta di selezione
     *         delle date.
     */
    private JPanel createCalendarCommandPanel () {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setSize(new Dimension(180, 80));
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.ipadx = 6;
        constraints.ipady = 2;
        panel.add(backwardArrowLabelInstantiate(), constraints);
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.ipadx = 10;
        constraints.ipady = 2;
        panel.add(monthLabelInstantiate(), constraints);
        constraints.gridx = 2;
        constraints.gridy = 0;
        constraints.ipadx = 10;
        constraints.ipady = 3;
        panel.add(yearLabelInstantiate(), constraints);
        constraints.gridx = 3;
        constraints.gridy = 0;
        constraints.ipadx = 6;
        constraints.ipady = 2;
        panel.add(forwardArrowLabelInstantiate(), constraints);
        return panel;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo che agisce con la finestra di calendario in modalità
     * di scorrimento all'indietro del mese corrente.<br>
     * Il clic sull'etichetta aggiorna la struttura di calendario.
     * @return riferimento costruito.
     */
    private JLabel backwardArrowLabelInstantiate () {
        backwardLabel = new JLabel(String.valueOf((char) 171), TEXT_LEFT);
        backwardLabel.setForeground(FOREGROUND);
        backwardLabel.setFont(new Font(FONT_SANS_SERIF, FONT_STYLE_BOLD, 18));
        backwardLabel.setCursor(new Cursor(CURSOR_HAND));
        backwardLabel.addMouseListener(this);
        return backwardLabel;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo che agisce come label per la definizione del mese
     * selezionato nella finestra di calendario nella selezione delle date.<br>
     * @return riferimento costruito.
     */
    private JLabel monthLabelInstantiate () {
        monthLabel = new JLabel(selectedDate.getMonth().toString(), TEXT_CENTER);
        monthLabel.setSize(new Dimension(80, 20));
        monthLabel.setMinimumSize(new Dimension(80, 20));
        monthLabel.setMaximumSize(new Dimension(80, 20));
        monthLabel.setPreferredSize(new Dimension(80, 20));
        monthLabel.setForeground(FOREGROUND);
        monthLabel.setFont(new Font(FONT_SANS_SERIF, FONT_STYLE_NORMAL, 14));
        return monthLabel;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo che agisce come label per la definizione dell'anno
     * selezionato nella finestra di calendario nella selezione delle date.<br>
     * @return riferimento costruito.
     */
    private JLabel yearLabelInstantiate () {
        yearLabel = new JLabel(String.valueOf(selectedDate.getYear()), TEXT_CENTER);
        yearLabel.setForeground(FOREGROUND);
        yearLabel.setFont(new Font(FONT_SANS_SERIF, FONT_STYLE_NORMAL, 14));
        return yearLabel;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo che agisce con la finestra di calendario in modalità
     * di <i>forward</i> del mese corrente.<br>
     * Il clic sull'etichetta aggiorna la struttura di calendario.
     * @return riferimento costruito.
     */
    private JLabel forwardArrowLabelInstantiate () {
        forwardLabel = new JLabel(String.valueOf((char) 187), TEXT_RIGHT);
        forwardLabel.setForeground(FOREGROUND);
        forwardLabel.setFont(new Font(FONT_SANS_SERIF, FONT_STYLE_BOLD, 18));
        forwardLabel.setCursor(new Cursor(CURSOR_HAND));
        forwardLabel.addMouseListener(this);
        return forwardLabel;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di testata per la finestra di calendario per la richiesta
     * di selezione delle date.<br>
     * È la riga con le iniziali dei giorni della settimana.<br>
     * @return riferimento costruito.
     */
    private JPanel createCalendarColumnPanel () {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setSize(new Dimension(180, 20));
        panel.setPreferredSize(new Dimension(180, 20));
        panel.setMinimumSize(new Dimension(180, 20));
        panel.setMaximumSize(new Dimension(180, 20));
        panel.setBackground(BACKGROUND);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.insets = new Insets(2, 9, 0, 9);
        panel.add(createCalendarColumnLabel("M"), constraints);
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.insets = new Insets(2, 9, 0, 9);
        panel.add(createCalendarColumnLabel("T"), constraints);
        constraints.gridx = 2;
        constraints.gridy = 0;
        constraints.insets = new Insets(2, 9, 0, 9);
        panel.add(createCalendarColumnLabel("W"), constraints);
        constraints.gridx = 3;
        constraints.gridy = 0;
        constraints.insets = new Insets(2, 9, 0, 9);
        panel.add(createCalendarColumnLabel("T"), constraints);
        constraints.gridx = 4;
        constraints.gridy = 0;
        constraints.insets = new Insets(2, 9, 0, 9);
        panel.add(createCalendarColumnLabel("F"), constraints);
        constraints.gridx = 5;
        constraints.gridy = 0;
        constraints.insets = new Insets(2, 9, 0, 9);
        panel.add(createCalendarColumnLabel("S"), constraints);
        constraints.gridx = 6;
        constraints.gridy = 0;
        constraints.insets = new Insets(2, 9, 0, 9);
        panel.add(createCalendarColumnLabel("S"), constraints);
        return panel;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di label utilizzato nella collocazione di testi che
     * indicano i giorni della settimana all'interno del calendario.<br>
     * @param text riferimento al testo costruito utilizzato nella collocazione
     *             all'interno del riquadro di riferimento visivo.
     * @return etichetta costruita a supporto del calendario.
     */
    private JLabel createCalendarColumnLabel (String text) {
        JLabel label = new JLabel(text, TEXT_CENTER);
        label.setForeground(FOREGROUND);
        label.setFont(new Font(FONT_SANS_SERIF, FONT_STYLE_NORMAL, 12));
        return label;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di aree per la visualizzazione dei giorni del mese.<br>
     * @return pannello contenente la griglia di giorni per la scelta dei singoli
     *         giorni per composizione della data.
     */
    private JPanel calendarPanelInstantiate () {
        calendarPanel = new JPanel(new GridBagLayout());
        calendarPanel.setSize(new Dimension(180, 140));
        calendarPanel.setBackground(BACKGROUND);
        GridBagConstraints constraints = new GridBagConstraints();
        calendarSetting(constraints);
        return calendarPanel;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione della
     * griglia di etichette per la posizione dei giorni del mese all'interno
     * del calendario.<br>
     * Le celle esterne al mese sono etichette con testo "0".
     * @param constraints vincoli di griglia utilizzati per la collocazione
     *                    delle etichette.
     */
    private void calendarSetting (GridBagConstraints constraints) {
        JLabel[][] cells = new JLabel[6][7];
        int monthFirstWeekDay = LocalDate.of(selectedDate.getYear(), selectedDate.getMonth(), 1).getDayOfWeek().getValue();
        int scrollIndex  = 1;
        int monthFirstDay= 1;
        for (int i = 0; i < cells.length; i ++) {
            for(int j = 0; j < cells[i].length; j ++) {
                if (scrollIndex < monthFirstWeekDay) {
                    cells[i][j] = createCalendarDayLabel("0");
                    scrollIndex ++;
                } else {
                    if (monthFirstDay > selectedDate.lengthOfMonth())
                        cells[i][j] = createCalendarDayLabel("0");
                    else
                        cells[i][j] = createCalendarDayLabel(String.valueOf(monthFirstDay));
                    monthFirstDay ++;
                }
            }
        }
        for (int i = 0; i < cells.length; i ++) {
            for(int j = 0; j < cells[i].length; j ++) {
                constraints.gridx = j;
                constraints.gridy = i;
                constraints.insets = new Insets(10, 6, 0, 6);
                constraints.anchor = GridBagConstraints.CENTER;
                calendarPanel.add(cells[i][j], constraints);
            }
        }
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di etichette per la identificazione dei giorni del mese
     * all'interno del calendario da fungere da controllo della selezione dei
     * giorni.<br>
     * Le etichette con testo "0" restano invisibili e non selezionabili.
     * @param text riferimento al testo costruito utilizzato nella collocazione
     *             all'interno del riquadro di riferimento visivo.
     * @return JLabel confezionata e pronta per l'utilizzo nella finestra di
     *         calendario.
     */
    private JLabel createCalendarDayLabel (String text) {
        JLabel label = new JLabel(text, TEXT_CENTER);
        label.setForeground(BACKGROUND);
        label.setFont(new Font(FONT_SANS_SERIF, FONT_STYLE_NORMAL, 12));
        if (!label.getText().equals("0")) {
            if (Integer.parseInt(label.getText()) == START_DATE.getDayOfMonth()
                    && selectedDate.getMonth() == START_DATE.getMonth()
                    && selectedDate.getYear() == START_DATE.getYear()) {
                label.setForeground(Color.BLUE);
                Font font = label.getFont();
                Map attributes = font.getAttributes();
                attributes.put(TextAttribute.UNDERLINE,
                                TextAttribute.UNDERLINE_ON);
                label.setFont(font.deriveFont(attributes));
            } else {
                label.setForeground(FOREGROUND);
            }
            label.setCursor(new Cursor(CURSOR_HAND));
            label.addMouseListener(this);
        }
        return label;
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di gestione della richiesta delle date in funzione
     * dell'aggiornamento del mese in direzione incrementale.<br>
     * Il metodo è richiamato per la definizione a calendario del mese successivo
     * a quello al momento recato a vista.<br>
     * @see #monthBackwardScroll()
     */
    private void monthForwardScroll () {
        selectedDate = selectedDate.plus(Period.ofMonths(1));
        monthLabel.setText(selectedDate.getMonth().toString());
        yearLabel.setText(String.valueOf(selectedDate.getYear()));
        calendarPanel.removeAll();
        calendarPanel.repaint();
        GridBagConstraints constraints = new GridBagConstraints();
        calendarSetting(constraints);
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di gestione della richiesta delle date in funzione
     * dell'aggiornamento del mese in direzione decrementale.<br>
     * Il metodo è richiamato per la definizione a calendario del mese precedente
     * a quello al momento recato a vista.<br>
     * @see #monthForwardScroll()
     */
    private void monthBackwardScroll () {
        selectedDate = selectedDate.minus(Period.ofMonths(1));
        monthLabel.setText(selectedDate.getMonth().toString());
        yearLabel.setText(String.valueOf(selectedDate.getYear()));
        calendarPanel.removeAll();
        calendarPanel.repaint();
        GridBagConstraints constraints = new GridBagConstraints();
        calendarSetting(constraints);
    }
    
    /**
     * Si tratta della modalità di default per la gestione e la costruzione del
     * componente visivo di gestione della richiesta delle date in funzione
     * dell'aggiornamento della data selezionata da indicare nella text area
     * utilizzata per la visualizzazione della data.<br>
     * @param selectedDay testo del giorno selezionato nel calendario.
     */
    private void dateSelection (String selectedDay) {
        userSelectedDate = LocalDate.of(selectedDate.getYear(), selectedDate.getMonth(), Integer.parseInt(selectedDay));
        dateViewer.setText(userSelectedDate.format(DateTimeFormatter.ofPattern(DATE_PATTERN)));
        calendarWindow.dispose();
        isOpened = false;
    }
    
    
    /**
     * Abilita o disabilita il pulsante di apertura del calendario.
     * @param isEnabled indicazione dello stato di modalità dell'oggetto.
     */
    @Override
    public void setEnabled (boolean isEnabled) {
        componentButton.setEnabled(isEnabled);
    }
    
    /**
     * Metodo di utilità.<br>
     * Metodo per la impostazione automatica della data al valore fornito
     * come argomento.
     * @param date data da impostare.
     */
    public void setDate (LocalDate date) {
        dateViewer.setText(date.format(DateTimeFormatter.ofPattern(DATE_PATTERN)));
        selectedDate    = date;
        userSelectedDate= date;
    }
    
    /**
     * Metodo di utilità.<br>
     * Metodo per l'adempimento della restituzione della data da utilizzarsi
     * a parte del programma.
     * @return data costruita e rappresentativa della inserzione da utilizzare.
     */
    public LocalDate getUserSelectedDate () {
        return userSelectedDate;
    }
    
    /**
     * Metodo di utilità.<br>
     * Metodo per la restituzione del valore della data nella forma stringa
     * della inserzione eseguita attraverso l'uso del controllo disponibile.
     * @return valore della data espressa in stringa con il formato predefinito
     *         del riquadro di testo.
     */
    public String getUserSelectedStringDate () {
        return dateViewer.getText();
    }
    
    /**
     * Metodo di utilità.<br>
     * Metodo per l'adempimento della restituzione del numero intero rappresentativo
     * del valore giorno della inserzione effettuata dall'interfaccia utente.
     * @return valore intero rappresentativo del valore del giorno.
     */
    public int getUserSelectedDay () {
        return userSelectedDate.getDayOfMonth();
    }
    
    /**
     * Metodo di utilità.<br>
     * Metodo per l'adempimento della restituzione del mese della data
     * impostata a cura dell'utente.<br>
     * Il valore è espresso con l'oggetto {@code Month}.
     * @return mese della data.
     */
    public Month getUserSelectedMonth () {
        return userSelectedDate.getMonth();
    }
    
    /**
     * Metodo di utilità.<br>
     * Metodo per l'adempimento della restituzione del numero intero
     * relativo al mese della data impostata a cura dell'utente.<br>
     * @return valore intero rappresentativo del mese della data.
     */
    public int getUserSelectedMonthValue () {
        return userSelectedDate.getMonthValue();
    }
    
    /**
     * Metodo di utilità.<br>
     * Metodo per l'adempimento della restituzione dell'anno impostato a cura
     * dell'utente.<br>
     * @return valore numerico rappresentativo dell'anno della data.
     */
    public int getUserSelectedYear () {
        return userSelectedDate.getYear();
    }
    
    /**
     * Viene richiamato all'evento di pressione del pulsante di richiesta
     * da parte dell'utente: apre o nasconde la finestra calendario.
     * @param e evento del controllo che ha originato il segnale.
     */
    @Override
    public void actionPerformed (ActionEvent e) {
        if (e.getSource() == componentButton)
            if (isOpened) {
                calendarWindow.dispose();
                isOpened = false;
            } else {
                createCalendarWindow();
                isOpened = true;
            }
    }
    
    /**
     * Gestisce il clic del mouse sulla finestra calendario: scorrimento
     * del mese oppure selezione del giorno.
     * @param e evento contenente le informazioni sull'oggetto cliccato.
     */
    @Override
    public void mouseClicked (MouseEvent e) {
        if (e.getSource() == forwardLabel)
            monthForwardScroll();
        else if (e.getSource() == backwardLabel)
            monthBackwardScroll();
        else
            dateSelection(((JLabel) e.getComponent()).getText());
    }
    
    @Override
    public void mousePressed (MouseEvent e) {}
    
    @Override
    public void mouseReleased (MouseEvent e) {}
    
    @Override
    public void mouseEntered (MouseEvent e) {}
    
    @Override
    public void mouseExited (MouseEvent e) {}
    
    @Override
    public void itemStateChanged (ItemEvent e) {}

    @Override
    public void stateChanged (ChangeEvent e) {}
    
}
