/*
 * Builds the shared shell of a Swing window. Subclasses fill in a menu bar, a toolbar docked at
 * the top and a centre panel with no layout manager, through abstract hooks that every constructor
 * calls in the same fixed order. The four constructors differ only in whether an icon is loaded
 * and whether the window covers the whole screen or has a fixed size centred on a parent. The
 * protected create methods build labels, fields, spinners, buttons, menus and popups, register the
 * frame itself as their listener, and record them in one of the shared lists. The listener methods
 * are empty, so widget events do nothing until a subclass overrides them.
 */
package it.vallelio.easy.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * The frame is the single listener for every widget it creates: each create method passes this, so
 * all action, change, item and mouse events from those widgets arrive at the empty methods at the
 * end of the class.
 */
public abstract class BasicFrame extends JFrame implements BasicInterface {
	
    /*
     * Barra Menu.
     */
    protected JMenuBar frameMenuBar; 
 
    /*
     * Barra Strumenti.
     */
    protected JToolBar frameToolbar; 
   
    /*
     * Pannello.
     */
    protected JPanel framePanel; 
    
    /*
     * Lista dei Menu della Frame.
     */
    protected List<JMenu> frameMenus; 
    
    /*
     * Lista dei Componenti della Barra Strumenti della Frame.
     */
    protected List<JComponent> toolBarComponents;
    
    /*
     * Lista dei Componenti del Pannello della Frame.
     */
    protected List<JComponent> frameComponents;   
 
    
    /**
     * Full-screen constructor with an icon. The hooks are called from inside this constructor,
     * before any field initializer of the subclass has run, so a hook cannot rely on subclass
     * fields that are set by initializers.
     */
    @SuppressWarnings("LeakingThisInConstructor")
    public BasicFrame(StringBuilder frameTitle, String frameIconPath, JFrame parentFrame, int closeOperation, Color frameBackground, Object[] args) {
    	    // The bar, toolbar, panel and lists are created before any hook runs, because the
    	    // hooks and the create methods add to them. Moving these lines below a hook would make
    	    // that hook hit null fields.
    	    this.frameMenuBar = new JMenuBar();
    	    this.frameToolbar = new JToolBar();
    	    // The null layout means panel children are placed only by the setBounds calls in the
    	    // create methods.
    	    this.framePanel = new JPanel(null);
    	    this.frameMenus = new ArrayList<>();
    	    this.toolBarComponents = new ArrayList<>();
            this.frameComponents = new ArrayList<>();    
    	    
    	    // This hook runs before setTitle reads frameTitle. Because the title is a mutable
    	    // StringBuilder, any text the hook appends or replaces shows up in the window title.
    	    frameInitialSettings(frameTitle, parentFrame, frameBackground, args);
        
    	    setTitle(frameTitle.toString());
        
    	    // getResource resolves frameIconPath against the runtime subclass, so a relative path
    	    // is looked up in that subclass's package and a path starting with a slash is looked
    	    // up from the classpath root.
    	    Image frameIcon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(frameIconPath));
    	    setIconImage(frameIcon);
        
    	    // With a 1920x1080 screen the frame is sized 1920x1080 and placed at 0,0. That same
    	    // size becomes its minimum below.
    	    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    	    setSize(dimension.width, dimension.height);
    	    setLocation(0, 0);        // Nord Ovest.
        
    	    /*
    	     * Stato della Frame a tutto schermo ma non eliminare.
               */
    	    setExtendedState(MAXIMIZED_BOTH);   
    	    // Using the screen size as the minimum keeps the user from shrinking the window below
    	    // full screen, even though it stays resizable.
    	    setMinimumSize(dimension);  
    	    setDefaultCloseOperation(closeOperation);   
    	    // At this point size, location, icon and close operation are set, but no menu, toolbar
    	    // or panel has been attached yet.
    	    beforeInstantiateComponentFrameSettings(frameTitle, parentFrame, frameBackground, args);   
    	    // The hook fills frameMenuBar before it is installed on the frame on the next line.
    	    addMenuBarFrameItem(frameTitle, parentFrame, frameBackground, args); 
    	    setJMenuBar(frameMenuBar);
    	    // On a JFrame this layout goes to the content pane, which then holds the toolbar in
    	    // the north slot and the panel in the centre slot.
    	    setLayout(new BorderLayout());   
    	    addToolBarFrameComponents(frameTitle, parentFrame, frameBackground, args);
    	    add(frameToolbar, BorderLayout.NORTH);
    	    // The panel background is applied after the panel hook has run, and only when a colour
    	    // is given. A null colour leaves the look-and-feel default.
    	    addPanelFrameComponents(frameTitle, parentFrame, frameBackground, args);
    	    if (frameBackground != null) {
           	framePanel.setBackground(frameBackground);
    	    }
    	    add(framePanel, BorderLayout.CENTER);
    	    // Unlike the other hooks, this one gets no background colour.
    	    afterInstantiateComponentFrameSettings(frameTitle, parentFrame, args);
    	    // The frame is shown before the size hook because getInsets reports the real border
    	    // and title bar sizes only once the window is displayable. Before that they are zero.
    	    setVisible(true);
    	    // Gets the outer size plus the four insets. For example, a 1080 height with top 31 and
    	    // bottom 8 leaves 1041 pixels for the subclass to lay out.
    	    frameSizeAdjustment(dimension.width, dimension.height, getInsets().top, getInsets().bottom, getInsets().left, getInsets().right);
    }

    /**
     * Same full-screen sequence as the first constructor, but no icon is loaded, so the platform
     * default icon stays.
     */
    public BasicFrame(StringBuilder frameTitle, JFrame parentFrame, int closeOperation, Color frameBackground, Object[] args) {
    	    this.frameMenuBar = new JMenuBar();
    	    this.frameToolbar = new JToolBar();
    	    this.framePanel = new JPanel(null);
    	    this.frameMenus = new ArrayList<>();
    	    this.toolBarComponents = new ArrayList<>();
    	    this.frameComponents = new ArrayList<>(); 
    	    
    	    // As in the other constructors, this hook may still change the StringBuilder before
    	    // setTitle copies it.
    	    frameInitialSettings(frameTitle, parentFrame, frameBackground, args);
        
    	    setTitle(frameTitle.toString());
        
    	    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    	    setSize(dimension.width, dimension.height);
    	    setLocation(0, 0);        // Nord Ovest.
        
    	    /*
    	     * Stato della Frame a tutto schermo ma non eliminare.
               */
    	    setExtendedState(MAXIMIZED_BOTH);   
    	    // The window can be resized, but it cannot be made smaller than the screen.
    	    setMinimumSize(dimension);  
    	    setDefaultCloseOperation(closeOperation);   
    	    beforeInstantiateComponentFrameSettings(frameTitle, parentFrame, frameBackground, args);   
    	    addMenuBarFrameItem(frameTitle, parentFrame, frameBackground, args); 
    	    setJMenuBar(frameMenuBar);
    	    setLayout(new BorderLayout());   
    	    addToolBarFrameComponents(frameTitle, parentFrame, frameBackground, args);
    	    add(frameToolbar, BorderLayout.NORTH);
    	    // The panel hook runs after the toolbar has been placed, so toolbar components are
    	    // already on screen-side layout when the panel is filled.
    	    addPanelFrameComponents(frameTitle, parentFrame, frameBackground, args);
    	    if (frameBackground != null) {
           	  framePanel.setBackground(frameBackground);
    	    }
    	    add(framePanel, BorderLayout.CENTER);
    	    afterInstantiateComponentFrameSettings(frameTitle, parentFrame, args);
    	    setVisible(true);
    	    // The insets are read after setVisible, so they are non-zero on decorated frames.
    	    frameSizeAdjustment(dimension.width, dimension.height, getInsets().top, getInsets().bottom, getInsets().left, getInsets().right);
    }

    /**
     * Fixed-size constructor with an icon. The window has the given width and height, is centred
     * on parentFrame and cannot be resized.
     */
    @SuppressWarnings("LeakingThisInConstructor")
    public BasicFrame(StringBuilder frameTitle, String frameIconPath, int width, int height, JFrame parentFrame, int closeOperation, Color frameBackground, Object[] args) {
    	    this.frameMenuBar = new JMenuBar();
    	    this.frameToolbar = new JToolBar();
    	    this.framePanel = new JPanel(null);
    	    this.frameMenus = new ArrayList<>();
    	    this.toolBarComponents = new ArrayList<>();
    	    this.frameComponents = new ArrayList<>(); 
    	    
    	    frameInitialSettings(frameTitle, parentFrame, frameBackground, args);
        
    	    setTitle(frameTitle.toString());
        
    	    // Same icon lookup as the full-screen constructor, relative to the runtime subclass.
    	    Image frameIcon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(frameIconPath));
    	    setIconImage(frameIcon);
        
    	    // The size is set before setLocationRelativeTo, because centring uses the current
    	    // size. With a null parentFrame the window is centred on the screen.
    	    setSize(width, height);
    	    // Frame centrata rispetto a parentComponent.
    	    setLocationRelativeTo(parentFrame); 
    	    // Turning off resizing keeps the width and height passed to frameSizeAdjustment equal
    	    // to the real outer size.
    	    setResizable(false);
    	    setDefaultCloseOperation(closeOperation);     
    	    beforeInstantiateComponentFrameSettings(frameTitle, parentFrame, frameBackground, args);   
    	    addMenuBarFrameItem(frameTitle, parentFrame, frameBackground, args);
    	    setJMenuBar(frameMenuBar);
    	    setLayout(new BorderLayout());   
    	    addToolBarFrameComponents(frameTitle, parentFrame, frameBackground, args);
    	    add(frameToolbar, BorderLayout.NORTH);
    	    addPanelFrameComponents(frameTitle, parentFrame, frameBackground, args);
    	    if (frameBackground != null) {
    	   	 framePanel.setBackground(frameBackground);
    	    }
    	    add(framePanel, BorderLayout.CENTER);
    	    afterInstantiateComponentFrameSettings(frameTitle, parentFrame, args);  
    	    setVisible(true);
    	    // The hook gets the requested width and height, not the screen size. For example,
    	    // 800x600 with insets top 31, bottom 8, left 8, right 8 leaves an inner area of
    	    // 784x561.
    	    frameSizeAdjustment(width, height, getInsets().top, getInsets().bottom, getInsets().left, getInsets().right);
    }

    /**
     * Same fixed-size sequence as the constructor above, without loading an icon.
     */
    public BasicFrame(StringBuilder frameTitle, int width, int height, JFrame parentFrame, int closeOperation, Color frameBackground, Object[] args) {
    	    this.frameMenuBar = new JMenuBar();
    	    this.frameToolbar = new JToolBar();
    	    this.framePanel = new JPanel(null);
    	    this.frameMenus = new ArrayList<>();
    	    this.toolBarComponents = new ArrayList<>();
    	    this.frameComponents = new ArrayList<>(); 
    	    
    	    // Runs before the title, the size and the position are applied.
    	    frameInitialSettings(frameTitle, parentFrame, frameBackground, args);        
    	    setTitle(frameTitle.toString());  
        
    	    setSize(width, height);
    	    // Frame centrata rispetto a parentComponent.
    	    setLocationRelativeTo(parentFrame); 
    	    setResizable(false);
    	    setDefaultCloseOperation(closeOperation);     
    	    beforeInstantiateComponentFrameSettings(frameTitle, parentFrame, frameBackground, args);   
    	    addMenuBarFrameItem(frameTitle, parentFrame, frameBackground, args);
    	    setJMenuBar(frameMenuBar);
    	    setLayout(new BorderLayout());   
    	    addToolBarFrameComponents(frameTitle, parentFrame, frameBackground, args);
    	    add(frameToolbar, BorderLayout.NORTH);
    	    addPanelFrameComponents(frameTitle, parentFrame, frameBackground, args);
    	    if (frameBackground != null) {
    	  	  framePanel.setBackground(frameBackground);
    	    }
    	    add(framePanel, BorderLayout.CENTER);
    	    afterInstantiateComponentFrameSettings(frameTitle, parentFrame, args);  
    	    setVisible(true);
    	    // Insets are read after the window is shown.
    	    frameSizeAdjustment(width, height, getInsets().top, getInsets().bottom, getInsets().left, getInsets().right);
    }
    
    /*
     * Manage Components.
     */
    
    protected JLabel createJLabelText(String text, int textAlign, int posX, int posY, int width, int height, Color foreground, String fontType, int fontStyle, int fontSize, boolean isUnderline, int cursorType, boolean isVisible) {
    	  // Places a text label at an absolute position on the panel and returns it. The label is
    	  // only recorded in frameComponents. Nothing here adds it to framePanel; that step is
    	  // left to the code that works from the list.
    	  JLabel label = new JLabel(text, textAlign);
    	  label.setBounds(posX, posY, width, height);
    	  label.setForeground(foreground);
    	  label.setFont(new Font(fontType, fontStyle, fontSize));
    	  
    	  // getAttributes returns a map of the current font's attributes. The underline entry is
    	  // put into it, and deriveFont builds a new Font from it, so the label ends up with a new
    	  // font object rather than an edited one.
    	  if (isUnderline) { 
    		   Font font = label.getFont();
             Map attributes = font.getAttributes();
             attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
             label.setFont(font.deriveFont(attributes));
    	   }
    	  
    	   // cursorType must be one of the Cursor type constants; the Cursor constructor throws
    	   // IllegalArgumentException for any other value.
    	   label.setCursor(new Cursor(cursorType));
        label.setVisible(isVisible);
        // Labels get a mouse listener rather than an action listener, because a JLabel fires no
        // action events. Clicks reach mouseClicked and the other mouse methods.
        label.addMouseListener(this);
        frameComponents.add(label);
        return label;
    }  
    
    /**
     * Same as the overload above, except that the label goes into the list the caller passes
     * instead of frameComponents. With a null list the label is returned but recorded nowhere.
     */
    protected JLabel createJLabelText(String text, int textAlign, int posX, int posY, int width, int height, Color foreground, String fontType, int fontStyle, int fontSize, boolean isUnderline, int cursorType, boolean isVisible, List<JComponent> container) {
    	  JLabel label = new JLabel(text, textAlign);
    	  label.setBounds(posX, posY, width, height);
    	  label.setForeground(foreground);
    	  label.setFont(new Font(fontType, fontStyle, fontSize));
    	  
    	  if (isUnderline) { 
    		   Font font = label.getFont();
             Map attributes = font.getAttributes();
             attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
             label.setFont(font.deriveFont(attributes));
    	   }
    	  
    	   label.setCursor(new Cursor(cursorType));
    	   label.setVisible(isVisible);
    	   label.addMouseListener(this);
    	   // A null container is allowed and simply skips recording.
    	   if (container != null) {
    		   container.add(label);
    	   }
    	   return label;
    }  
    
    /**
     * Toolbar variant: there is no position, because the toolbar arranges its own children. The
     * width and height only cap the size through setMaximumSize. The label is recorded in
     * toolBarComponents.
     */
    protected JLabel createToolBarJLabelText(String text, int textAlign, int width, int height, Color foreground, String fontType, int fontStyle, int fontSize, boolean isUnderline, int cursorType, boolean isVisible) {
    	  JLabel label = new JLabel(text, textAlign);
    	  label.setMaximumSize(new Dimension(width, height));
    	  label.setForeground(foreground);
    	  label.setFont(new Font(fontType, fontStyle, fontSize));
    	  
    	  if (isUnderline) { 
    	     Font font = label.getFont();
             Map attributes = font.getAttributes();
             attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
             label.setFont(font.deriveFont(attributes));
    	  }
    	  
        label.setCursor(new Cursor(cursorType));
        label.setVisible(isVisible);
        label.addMouseListener(this);
        toolBarComponents.add(label);
        return label;
    } 
    
    protected JLabel createJLabelImage(String imagePath, int posX, int posY, int width, int height, int cursorType, boolean isVisible) {
    	  // The image is resolved with getResource relative to the runtime subclass, the same way
    	  // as the frame icon.
    	  JLabel label = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(imagePath))));
        label.setBounds(posX, posY, width, height);
        label.setCursor(new Cursor(cursorType));
        label.setVisible(isVisible);
        label.addMouseListener(this);
        // Image labels placed on the panel are recorded with the other panel components.
        frameComponents.add(label);
        return label;
    }  

    /**
     * The container overload follows the same rule: with null the label is not recorded anywhere.
     */
    protected JLabel createJLabelImage(String imagePath, int posX, int posY, int width, int height, int cursorType, boolean isVisible, List<JComponent> container) {
    	  JLabel label = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(imagePath))));
    	  label.setBounds(posX, posY, width, height);
    	  label.setCursor(new Cursor(cursorType));
    	  label.setVisible(isVisible);
    	  label.addMouseListener(this);
    	  if (container != null) {
    		   container.add(label);
    	   }
    	  return label;
    }  

    /**
     * Toolbar image label, size-capped and recorded in toolBarComponents.
     */
    protected JLabel createToolBarJLabelImage(String imagePath, int width, int height, int cursorType, boolean isVisible) {
    	  JLabel label = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(imagePath))));
    	  label.setMaximumSize(new Dimension(width, height));
    	  label.setCursor(new Cursor(cursorType));
    	  label.setVisible(isVisible);
    	  label.addMouseListener(this);
    	  toolBarComponents.add(label);
    	  return label;
    }
    
    /**
     * Text field for the panel. Its action listener fires when the user presses Enter in the
     * field, so actionPerformed sees Enter presses, not every keystroke.
     */
    protected JTextField createJTextField(String text, int textAlign, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isEditable, boolean isVisible) {
    	  JTextField field = new JTextField(text);
    	  field.setHorizontalAlignment(textAlign);
    	  field.setBounds(posX, posY, width, height);
    	  field.setBackground(background);
    	  field.setForeground(foreground);
    	  field.setFont(new Font(fontType, fontStyle, fontSize));
    	  field.setCursor(new Cursor(cursorType));
    	  // A field that is not editable still shows its text and still fires on Enter.
    	  field.setEditable(isEditable);
    	  field.setVisible(isVisible);
    	  field.addActionListener(this);
    	  frameComponents.add(field);
    	  return field;
    }  
    
    /**
     * Same as above, recorded in the given list. A null list records nothing.
     */
    protected JTextField createJTextField(String text, int textAlign, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isEditable, boolean isVisible, List<JComponent> container) {
    	  JTextField field = new JTextField(text);
    	  field.setHorizontalAlignment(textAlign);
    	  field.setBounds(posX, posY, width, height);
    	  field.setBackground(background);
    	  field.setForeground(foreground);
    	  field.setFont(new Font(fontType, fontStyle, fontSize));
    	  field.setCursor(new Cursor(cursorType));
    	  field.setEditable(isEditable);
    	  field.setVisible(isVisible);
    	  field.addActionListener(this);
    	  if (container != null) {
    		   container.add(field);
    	   }
    	  return field;
    }  
    
    /**
     * Toolbar text field, capped by a maximum size and recorded in toolBarComponents.
     */
    protected JTextField createToolBarJTextField(String text, int textAlign, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isEditable, boolean isVisible) {
    	  JTextField field = new JTextField(text);
    	  field.setHorizontalAlignment(textAlign);
    	  field.setMaximumSize(new Dimension(width, height));
    	  field.setBackground(background);
    	  field.setForeground(foreground);
    	  field.setFont(new Font(fontType, fontStyle, fontSize));
    	  field.setCursor(new Cursor(cursorType));
        field.setEditable(isEditable);
        field.setVisible(isVisible);
        field.addActionListener(this);
        toolBarComponents.add(field);
        return field;
    }

    /**
     * Password field. It is set up exactly like the text field and has the same Enter-driven
     * action listener.
     */
    protected JPasswordField createJPasswordField(String text, int textAlign, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isEditable, boolean isVisible) {
    	  JPasswordField field = new JPasswordField(text);
        field.setHorizontalAlignment(textAlign);
        field.setBounds(posX, posY, width, height);
        field.setBackground(background);
        field.setForeground(foreground);
        field.setFont(new Font(fontType, fontStyle, fontSize));
        field.setCursor(new Cursor(cursorType));
        field.setEditable(isEditable);
        field.setVisible(isVisible);
        field.addActionListener(this);
        frameComponents.add(field);
        return field;
    }  
    
    /**
     * Container overload of the password field. A null list skips recording.
     */
    protected JPasswordField createJPasswordField(String text, int textAlign, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isEditable, boolean isVisible, List<JComponent> container) {
    	  JPasswordField field = new JPasswordField(text);
        field.setHorizontalAlignment(textAlign);
        field.setBounds(posX, posY, width, height);
        field.setBackground(background);
        field.setForeground(foreground);
        field.setFont(new Font(fontType, fontStyle, fontSize));
        field.setCursor(new Cursor(cursorType));
        field.setEditable(isEditable);
        field.setVisible(isVisible);
        field.addActionListener(this);
        if (container != null) {
    		   container.add(field);
    	   }
        return field;
    }  

    /**
     * Toolbar password field, recorded in toolBarComponents.
     */
    protected JPasswordField createToolBarJPasswordField(String text, int textAlign, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isEditable, boolean isVisible) {
    	  JPasswordField field = new JPasswordField(text);
    	  field.setHorizontalAlignment(textAlign);
    	  field.setMaximumSize(new Dimension(width, height));
    	  field.setBackground(background);
    	  field.setForeground(foreground);
    	  field.setFont(new Font(fontType, fontStyle, fontSize));
    	  field.setCursor(new Cursor(cursorType));
    	  field.setEditable(isEditable);
    	  field.setVisible(isVisible);
    	  field.addActionListener(this);
    	  toolBarComponents.add(field);
    	  return field;
    }
    
    /**
     * Builds one checkbox per string, each shifted from the last by one height or one width. For
     * example, with posY 20, height 25 and vertical set, three items land at y 20, 45 and 70. The
     * boxes go only into the returned list, not into frameComponents.
     */
    protected List<JCheckBox> createJCheckBoxs(String[] items, boolean isVertical, int posX, int posY, int width, int height, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible) {
    	  List<JCheckBox> list = new ArrayList<>();
    	  JCheckBox check;
    	  for (String s : items) {
              check = new JCheckBox(s);
              // The label text doubles as the action command, so actionPerformed can tell the
              // boxes apart by their text.
              check.setActionCommand(s);
              check.setBounds(posX, posY, width, height);
              if (isVertical) {
                  // posY and posX are the parameter copies, so advancing them affects only the
                  // following items in this loop.
                  posY += height;
              } else {
                  posX += width;
              }
              check.setForeground(foreground);
              check.setFont(new Font(fontType, fontStyle, fontSize));
              check.setCursor(new Cursor(cursorType));
              check.setVisible(isVisible);
              check.addActionListener(this);
              list.add(check);
          }
          return list;
    }
    
    /**
     * Returns an empty group for createJRadioButtons to fill.
     */
    protected ButtonGroup createButtonGroup() {
    	  return new ButtonGroup();
    }
    
    /**
     * Lays out radio buttons just like the checkboxes and adds each one to group, which must not
     * be null. The group makes the buttons mutually exclusive. As with the checkboxes, the buttons
     * go only into the returned list.
     */
    protected List<JRadioButton> createJRadioButtons(String[] items, boolean isVertical, int posX, int posY, int width, int height, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible, ButtonGroup group) {
    	  List<JRadioButton> list = new ArrayList<>();
    	  JRadioButton radio;
    	  for (String s : items) {
              radio = new JRadioButton(s);
              // The text is the action command, so a selection can be identified in
              // actionPerformed.
              radio.setActionCommand(s);
              radio.setBounds(posX, posY, width, height);
              if (isVertical) {
                  posY += height;
              } else {
                  posX += width;
              }
              radio.setForeground(foreground);
              radio.setFont(new Font(fontType, fontStyle, fontSize));
              radio.setCursor(new Cursor(cursorType));
              radio.setVisible(isVisible);
              radio.addActionListener(this);
              // Adding to the group means selecting one button deselects the one selected before.
              group.add(radio);
              list.add(radio);
          }
          return list;
    }
    
    protected JComboBox createJComboBox(Object[] items, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible) {
    	  // Raw JComboBox over the given items, which are shown through their toString values.
    	  JComboBox combo = new JComboBox(items);
    	  combo.setBounds(posX, posY, width, height);
    	  combo.setBackground(background);
    	  combo.setForeground(foreground);
    	  combo.setFont(new Font(fontType, fontStyle, fontSize));
    	  combo.setCursor(new Cursor(cursorType));
    	  combo.setVisible(isVisible);
    	  // A combo box fires an action event when its selection changes, so selections are routed
    	  // to actionPerformed.
    	  combo.addActionListener(this); 
    	  frameComponents.add(combo);
    	  return combo;
    }
      
    /**
     * Combo box overload that records into the caller's list, or nowhere if that list is null.
     */
    protected JComboBox createJComboBox(Object[] items, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible, List<JComponent> container) {
    	  JComboBox combo = new JComboBox(items);
        combo.setBounds(posX, posY, width, height);
        combo.setBackground(background);
        combo.setForeground(foreground);
        combo.setFont(new Font(fontType, fontStyle, fontSize));
        combo.setCursor(new Cursor(cursorType));
        combo.setVisible(isVisible);
        combo.addActionListener(this); 
        if (container != null) {
    		   container.add(combo);
    	   }
        return combo;
    }
    
    /**
     * Toolbar combo box, size-capped and recorded in toolBarComponents.
     */
    protected JComboBox createToolBarJComboBox(Object[] items, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible) {
    	  JComboBox combo = new JComboBox(items);
        combo.setMaximumSize(new Dimension(width, height));
        combo.setBackground(background);
        combo.setForeground(foreground);
        combo.setFont(new Font(fontType, fontStyle, fontSize));
        combo.setCursor(new Cursor(cursorType));
        combo.setVisible(isVisible);
        combo.addActionListener(this); 
        toolBarComponents.add(combo);
        return combo;
    }

    protected JSpinner createNumericJSpinner(int startValue, int minValue, int maxValue, int step, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible) {
        // SpinnerNumberModel throws IllegalArgumentException unless minValue <= startValue <=
        // maxValue. For example, start 5, min 0, max 10, step 2 lets the value move through 5, 7,
        // 9 upward and 3, 1 downward.
        SpinnerNumberModel model = new SpinnerNumberModel(startValue, minValue, maxValue, step);
        JSpinner spinner = new JSpinner(model);
        spinner.setBounds(posX, posY, width, height);
        spinner.setBackground(background);
        spinner.setForeground(foreground);
        spinner.setFont(new Font(fontType, fontStyle, fontSize));
        spinner.setCursor(new Cursor(cursorType));
        spinner.setVisible(isVisible);
        // Spinner changes come through stateChanged, not actionPerformed.
        spinner.addChangeListener(this);
        frameComponents.add(spinner);
        return spinner;
    }
    
    /**
     * Spinner overload that records into the caller's list. A null list records nothing.
     */
    protected JSpinner createNumericJSpinner(int startValue, int minValue, int maxValue, int step, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible, List<JComponent> container) {
        SpinnerNumberModel model = new SpinnerNumberModel(startValue, minValue, maxValue, step);
        JSpinner spinner = new JSpinner(model);
        spinner.setBounds(posX, posY, width, height);
        spinner.setBackground(background);
        spinner.setForeground(foreground);
        spinner.setFont(new Font(fontType, fontStyle, fontSize));
        spinner.setCursor(new Cursor(cursorType));
        spinner.setVisible(isVisible);
        spinner.addChangeListener(this);
        if (container != null) {
    		   container.add(spinner);
    	   }
        return spinner;
    }
    
    /**
     * Toolbar spinner with the same model rules, recorded in toolBarComponents.
     */
    protected JSpinner createToolBarNumericJSpinner(int startValue, int minValue, int maxValue, int step, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible) {
        SpinnerNumberModel model = new SpinnerNumberModel(startValue, minValue, maxValue, step);
        JSpinner spinner = new JSpinner(model);
        spinner.setMaximumSize(new Dimension(width, height));
        spinner.setBackground(background);
        spinner.setForeground(foreground);
        spinner.setFont(new Font(fontType, fontStyle, fontSize));
        spinner.setCursor(new Cursor(cursorType));
        spinner.setVisible(isVisible);
        spinner.addChangeListener(this);
        toolBarComponents.add(spinner);
        return spinner;
    }

    /**
     * The button's text is also its action command, so two buttons with the same text cannot be
     * told apart in actionPerformed.
     */
    protected JButton createJButton(String text, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible, boolean isEnabled) {
    	  JButton button = new JButton(text);
        button.setBounds(posX, posY, width, height);
        // A null background keeps the look-and-feel button colour instead of clearing it.
        if (background != null) {
       	   button.setBackground(background);
    	   }
        button.setForeground(foreground);
        button.setFont(new Font(fontType, fontStyle, fontSize));
        button.setCursor(new Cursor(cursorType));
        button.setVisible(isVisible);
        // A disabled button is still created, placed and recorded, but it fires no actions until
        // it is enabled.
        button.setEnabled(isEnabled);
        button.setActionCommand(text);
        button.addActionListener(this);
        frameComponents.add(button);
        return button;
    }

    /**
     * Button overload that records into the caller's list, or nowhere if that list is null.
     */
    protected JButton createJButton(String text, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible, boolean isEnabled, List<JComponent> container) {
    	  JButton button = new JButton(text);
    	  button.setBounds(posX, posY, width, height);
    	  if (background != null) {
    		   button.setBackground(background);
            }
    	  button.setForeground(foreground);
    	  button.setFont(new Font(fontType, fontStyle, fontSize));
    	  button.setCursor(new Cursor(cursorType));
    	  button.setVisible(isVisible);
    	  button.setEnabled(isEnabled);
    	  button.setActionCommand(text);
    	  button.addActionListener(this);
    	  if (container != null) {
    		   container.add(button);
    	   }
    	  return button;
    }
    
    /**
     * Toolbar button, capped by a maximum size and recorded in toolBarComponents.
     */
    protected JButton createToolBarJButton(String text, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible, boolean isEnabled) {
    	  JButton button = new JButton(text);
        button.setMaximumSize(new Dimension(width, height));
        if (background != null) {
       	  button.setBackground(background);
    	  }
        button.setForeground(foreground);
        button.setFont(new Font(fontType, fontStyle, fontSize));
        button.setCursor(new Cursor(cursorType));
        button.setVisible(isVisible);
        button.setEnabled(isEnabled);
        button.setActionCommand(text);
        button.addActionListener(this);
        toolBarComponents.add(button);
        return button;
    }
    
    /**
     * Icon-only button: text is shown only as the tooltip, but it is still the action command that
     * actionPerformed receives.
     */
    protected JButton createJButtonIcon(String text, String iconPath, int posX, int posY, int width, int height, Color background, int cursorType, boolean isVisible, boolean isEnabled) {
    	  JButton button = new JButton(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(iconPath))));
        button.setBounds(posX, posY, width, height);
        button.setToolTipText(text);
        if (background != null) {
            button.setBackground(background);
    	  }
        button.setCursor(new Cursor(cursorType));
        button.setVisible(isVisible);
        button.setEnabled(isEnabled);
        button.setActionCommand(text);
        button.addActionListener(this);
        frameComponents.add(button);
        return button;
    }

    /**
     * Icon button overload that records into the caller's list. A null list records nothing.
     */
    protected JButton createJButtonIcon(String text, String iconPath, int posX, int posY, int width, int height, Color background, int cursorType, boolean isVisible, boolean isEnabled, List<JComponent> container) {
    	  JButton button = new JButton(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(iconPath))));
    	  button.setBounds(posX, posY, width, height);
    	  button.setToolTipText(text);
    	  if (background != null) {
    		   button.setBackground(background);
           }
    	  button.setCursor(new Cursor(cursorType));
    	  button.setVisible(isVisible);
    	  button.setEnabled(isEnabled);
    	  button.setActionCommand(text);
    	  button.addActionListener(this);
    	  if (container != null) {
    		   container.add(button);
    	   }
    	  return button;
    }
    
    /**
     * Toolbar icon button. The tooltip and action command rules are the same as above.
     */
    protected JButton createToolBarJButtonIcon(String text, String iconPath, int width, int height, Color background, int cursorType, boolean isVisible, boolean isEnabled) {
    	  JButton button = new JButton(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(iconPath))));
        button.setMaximumSize(new Dimension(width, height));
        button.setToolTipText(text);
        if (background != null) {
            button.setBackground(background);
        }
        button.setCursor(new Cursor(cursorType));
        button.setVisible(isVisible);
        button.setEnabled(isEnabled);
        button.setActionCommand(text);
        button.addActionListener(this);
        toolBarComponents.add(button);
        return button;
    }
    
    /**
     * Toggle button starting in the given selected state. No action command is set, so
     * AbstractButton reports the button text as the command.
     */
    protected JToggleButton createJToggleButton(String text, boolean isSelected, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible) {
    	  JToggleButton button = new JToggleButton(text, isSelected);
        button.setBounds(posX, posY, width, height);
        if (background != null) {
            button.setBackground(background);
        }
        button.setForeground(foreground);
        button.setFont(new Font(fontType, fontStyle, fontSize));
        button.setCursor(new Cursor(cursorType));
        button.setVisible(isVisible);
        // Both listeners are added, so one click reaches actionPerformed and also
        // itemStateChanged, which reports whether the button became selected or deselected.
        button.addActionListener(this);
        button.addItemListener(this);
        frameComponents.add(button);
        return button;
    }
    
    /**
     * Toggle button overload that records into the caller's list. A null list records nothing.
     */
    protected JToggleButton createJToggleButton(String text, boolean isSelected, int posX, int posY, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible, List<JComponent> container) {
    	  JToggleButton button = new JToggleButton(text, isSelected);
    	  button.setBounds(posX, posY, width, height);
    	  if (background != null) {
    		   button.setBackground(background);
           }
    	  button.setForeground(foreground);
    	  button.setFont(new Font(fontType, fontStyle, fontSize));
    	  button.setCursor(new Cursor(cursorType));
    	  button.setVisible(isVisible);
    	  button.addActionListener(this);
    	  button.addItemListener(this);
    	  if (container != null) {
    		   container.add(button);
    	   }
    	  return button;
    }    
    
    /**
     * Toolbar toggle button with both listeners, recorded in toolBarComponents.
     */
    protected JToggleButton createToolBarJToggleButton(String text, boolean isSelected, int width, int height, Color background, Color foreground, String fontType, int fontStyle, int fontSize, int cursorType, boolean isVisible) {
    	  JToggleButton button = new JToggleButton(text, isSelected);
    	  button.setMaximumSize(new Dimension(width, height));
    	  if (background != null) {
       	   button.setBackground(background);
    	  }
    	  button.setForeground(foreground);
    	  button.setFont(new Font(fontType, fontStyle, fontSize));
    	  button.setCursor(new Cursor(cursorType));
    	  button.setVisible(isVisible);
    	  button.addActionListener(this);
    	  button.addItemListener(this);
    	  toolBarComponents.add(button);
    	  return button;
    }

    protected void createOneDimensionalJMenu(String name, String[] items, String[] itemIcons, Color foreground, String fontType, int fontStyle, int fontSize) {
    	  // When icons are given, there must be exactly one per item. A length mismatch throws
    	  // DimensionalException before anything is built. A null icon array means no icons at
    	  // all.
    	  if ((itemIcons != null) && items.length != itemIcons.length) { 
            throw new DimensionalException();
        }
    	  JMenu menu = new JMenu(name);
        menu.setFont(new Font(fontType, fontStyle, fontSize));
        menu.setForeground(foreground);
        JMenuItem item;
        // Each item name serves as its label, tooltip and action command.
        for (int i = 0; i < items.length; i++) {
            item = new JMenuItem(items[i]);
            item.setToolTipText(items[i]);
            item.setActionCommand(items[i]);
            item.setForeground(foreground);
            item.setFont(new Font(fontType, fontStyle, fontSize));
            if (itemIcons != null) {	
                // Icon paths are resolved with getResource relative to the runtime subclass, like
                // every other image in this class.
                item.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(itemIcons[i]))));
            }
            item.addActionListener(this);
            menu.add(item);
        }
        // The menu is only appended to frameMenus. Nothing here puts it on frameMenuBar.
        frameMenus.add(menu);
    }
    
    /**
     * Each row i of items becomes a submenu named itemNames[i], or a plain item named itemNames[i]
     * when the row is empty. For example, names {"File","Exit"} with items {{"Open","Save"},{}}
     * give a File submenu holding Open and Save, followed by a plain Exit item.
     */
    protected void createTwoDimensionalJMenu(String name, String[] itemNames, String[][] items, String[][] itemIcons, Color foreground, String fontType, int fontStyle, int fontSize) {
    	  if (itemNames.length != items.length) { 
            throw new DimensionalException();
        }
    	  // Only the outer length of itemIcons is checked. Each icon row must also have one path
    	  // per submenu item, or at least one path for a plain item, otherwise indexing fails.
    	  if ((itemIcons != null) && itemNames.length != itemIcons.length) { 
              throw new DimensionalException();
        }
    	  JMenu menu = new JMenu(name);
        menu.setFont(new Font(fontType, fontStyle, fontSize));
        menu.setForeground(foreground);
        JMenu subMenu;
        JMenuItem item;
        for (int i = 0; i < itemNames.length; i++) {
            // An empty row is what selects the plain-item branch below.
            if (items[i].length > 0) {
                subMenu = new JMenu(itemNames[i]);
                subMenu.setFont(new Font(fontType, fontStyle, fontSize));
                subMenu.setForeground(foreground);
                for (int j = 0; j < items[i].length; j++) {
                    item = new JMenuItem(items[i][j]);
                    item.setToolTipText(items[i][j]);
                    if (itemIcons != null) {
                        item.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(itemIcons[i][j]))));
                    }
                    // The commands are the inner item texts, so a submenu name itself never
                    // reaches actionPerformed.
                    item.setActionCommand(items[i][j]);
                    item.setForeground(foreground);
                    item.setFont(new Font(fontType, fontStyle, fontSize));
                    item.addActionListener(this);
                    subMenu.add(item);
                }
                menu.add(subMenu);
            } else {
                item = new JMenuItem(itemNames[i]);
                item.setToolTipText(itemNames[i]);
                if (itemIcons != null) {
                    // A plain item takes its icon from the first entry of its icon row.
                    item.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(itemIcons[i][0]))));
                }
                // For a plain item, the row name is the action command.
                item.setActionCommand(itemNames[i]);
                item.setForeground(foreground);
                item.setFont(new Font(fontType, fontStyle, fontSize));
                item.addActionListener(this);
                menu.add(item);
            }
        }
        // As with the one-dimensional menu, the result goes only into frameMenus.
        frameMenus.add(menu);
    }    
    
    /**
     * Builds a popup menu whose items share this frame as action listener and attaches it to
     * component. The popup is returned as well, but it is not recorded in any list.
     */
    protected JPopupMenu createJPopupMenu(JComponent component, String[] items, Color background, Color foreground, String fontType, int fontStyle, int fontSize) {
    	   JPopupMenu menu = new JPopupMenu();
    	   // The popup's own background is set even when it is null, while each item below keeps
    	   // its default when no colour is given.
    	   menu.setBackground(background);
        JMenuItem item;
        for (String s : items) {
             item = new JMenuItem(s);
             // The item text is the action command, just as for the menu bar items.
             item.setActionCommand(s);
             if (background != null) {
                  item.setBackground(background);
             }
             item.setForeground(foreground);
             item.setFont(new Font(fontType, fontStyle, fontSize));
             item.addActionListener(this);
             menu.add(item);
        }
        // Once attached, Swing shows the popup on the platform's popup trigger, usually a right
        // click on the component.
        component.setComponentPopupMenu(menu);
        return menu;
    }
    
    /*
     * Abstract Methods.
     */    
    
    protected abstract void frameInitialSettings(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args); 
    /**
     * Second hook. It runs after title, size, position, icon and close operation are set, and
     * before any menu, toolbar or panel content exists.
     */
    protected abstract void beforeInstantiateComponentFrameSettings(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args); 
    /**
     * Should fill frameMenuBar; the constructor installs the bar right after this returns.
     */
    protected abstract void addMenuBarFrameItem(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args); 
    /**
     * Runs before frameToolbar is added to the north slot, so components added here appear in the
     * toolbar when it is placed.
     */
    protected abstract void addToolBarFrameComponents(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args); 
    /**
     * Runs after the toolbar is placed and before the panel gets its background and is added to
     * the centre slot.
     */
    protected abstract void addPanelFrameComponents(StringBuilder frameTitle, JFrame parentFrame, Color frameBackground, Object... args); 
    /**
     * Runs after every area is attached but before the frame is shown, so a change made here is
     * visible on first display.
     */
    protected abstract void afterInstantiateComponentFrameSettings(StringBuilder frameTitle, JFrame parentFrame, Object... args); 
    /**
     * Last hook, run after setVisible. The width and height are the screen size or the fixed size,
     * and the four insets are the real frame borders.
     */
    protected abstract void frameSizeAdjustment(int width, int height, int top, int bottom, int left, int right);

    /*
     * Implementa l'Interface BasicInterface.
     */
    @Override
    public void actionPerformed(ActionEvent e) {    
    }

    /**
     * Receives spinner changes, because each spinner registers this frame as a change listener.
     */
    @Override
    public void stateChanged(ChangeEvent e) {   
    }

    /**
     * Receives selection changes from the toggle buttons. Each toggle click also produces an
     * action event.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {    
    }

    /**
     * Receives clicks on the text and image labels, which register this frame as their mouse
     * listener.
     */
    @Override
    public void mouseClicked(MouseEvent e) { 
    }

    /**
     * Called when a mouse button goes down over a label, before mouseReleased and mouseClicked.
     */
    @Override
    public void mousePressed(MouseEvent e) {  
    }

    /**
     * Called when the mouse button is let go, after mousePressed for the same label.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Called when the pointer moves onto a label.
     */
    @Override
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * Called when the pointer leaves a label.
     */
    @Override
    public void mouseExited(MouseEvent e) {
    }
}
