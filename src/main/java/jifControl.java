/*
 * Builds a fixed-size control panel of text fields, check boxes and buttons. It reads its starting
 * values from the shared map panel starmap.mapa.jPanelMap1 and writes each edit straight back to
 * it. The constructor must first create the widgets, then copy the map's current scale, centre,
 * flags, depth and magnitude into them, and only then size and place the frame. Each widget's
 * listener forwards to one private handler, which parses the field text and calls a setter on the
 * map panel. Centre edits also move the matching scroll bar of starmap.mapa. Depth and magnitude
 * follow the map panel's convention that -1 means the value is off and its check box is ticked.
 */
import com.netbeans.developer.awt.AbsoluteConstraints;
import com.netbeans.developer.awt.AbsoluteLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class jifControl extends JInternalFrame 
{

    private JPanel jPanel1;
    private JLabel jLabel1;
    private JTextField jtfScale;
    private JLabel jLabel2;
    private JTextField jtfXCentre;
    private JLabel jLabel3;
    private JTextField jtfYCentre;
    private JCheckBox jcbGrid;
    private JCheckBox jcbNames;
    private JCheckBox jcbRutas;
    private JLabel jLabel4;
    private JTextField jtfZCentre;
    private JCheckBox jcbInfo;
    private JLabel jLabel5;
    /**
     * Depth along Z in light years; it is disabled while jcbDeepAsX is ticked, which the map panel
     * stores as -1.
     */
    private JTextField jtfDeep;
    private JCheckBox jcbDeepAsX;
    private JLabel jLabel6;
    /**
     * Maximum magnitude; it is disabled while jcbAllStars is ticked, which the map panel stores as
     * -1.
     */
    private JTextField jtfMagnitud;
    private JCheckBox jcbAllStars;
    private JButton jbSearch;
    private JButton jbHelp;
    
    public jifControl()
    {
        // The flags make the frame not resizable and not closable, but it can be maximized and
        // iconified.
        super("Ventana de Control", false, false, true, true);
        // The order matters: initData writes into the widgets that initComponents creates, so
        // swapping these two calls would reach null fields.
        initComponents();
        initData();
        initFrame();
        show();
    }
    
    // Inicia posición/tamaño de la ventana
    private void initFrame()
    {
        // Tamaño de la ventana
        int width = 330;
        // 330 by 200 fits the absolute layout, whose furthest widget, jbSearch or jbHelp, ends at
        // x = 230 + 70 = 300 and y = 130 + 20 = 150.
        int height = 200;
        
        // Fija posición/tamaño de la ventana de control según resolución
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(width, height);
        // Anchors the frame at the top right using the full screen width, e.g. x = 1280 - 330 =
        // 950 on a 1280-pixel screen; the position is relative to the desktop pane that holds this
        // internal frame.
        setLocation(screenSize.width - width, 0);
        // Close requests leave the frame as it is, matching the non-closable flag given to the
        // constructor.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
    }

    // Inicia datos de la ventana
    private void initData()
    {
        // Escala (Pixels/LY)
        jtfScale.setText(String.valueOf(starmap.mapa.jPanelMap1.getScale()));
        
        // Centro del mapa
        Point2D.Double centre = starmap.mapa.jPanelMap1.getCentre();
        jtfXCentre.setText(String.valueOf(centre.x));
        jtfYCentre.setText(String.valueOf(centre.y));
        jtfZCentre.setText(String.valueOf(starmap.mapa.jPanelMap1.getCentreZ()));
        
        // Chequea flags
        jcbGrid.setSelected(starmap.mapa.jPanelMap1.getGrid());
        jcbNames.setSelected(starmap.mapa.jPanelMap1.getStarNames());
        jcbRutas.setSelected(starmap.mapa.jPanelMap1.getDrawNearLines());
        jcbInfo.setSelected(starmap.mapa.jPanelMap1.getAutoInfo());
        
        // Profundidad
        double deep = starmap.mapa.jPanelMap1.getDeepZ();
        // -1 is the map panel's marker for depth equal to X, so the box is ticked and the field is
        // disabled and left without text.
        if (deep == -1)
        {
           jcbDeepAsX.setSelected(true); 
           jtfDeep.setEnabled(false);
        }
        else
        {
            jcbDeepAsX.setSelected(false); 
            jtfDeep.setEnabled(true);
            jtfDeep.setText(String.valueOf(deep));
        }
        
        // Magnitud
        float magnitud = starmap.mapa.jPanelMap1.getMagnitud();
        // The same -1 marker stands for all stars: the Todas box is ticked and the magnitude field
        // is disabled and left empty.
        if (magnitud == -1)
        {
           jcbAllStars.setSelected(true); 
           jtfMagnitud.setEnabled(false);
        }
        else
        {
            jcbAllStars.setSelected(false); 
            jtfMagnitud.setEnabled(true);
            jtfMagnitud.setText(String.valueOf(magnitud));
        }
       
    }
    
    // Cambia el centro
    public void newCentre(double X0, double Y0, double Z0)
    {
        // Updates the three fields first, then moves the map itself; setCentre alone would only
        // change what is displayed.
        setCentre(X0, Y0, Z0);
        starmap.mapa.setCentre(X0, Y0, Z0);
    }
    
    // (Pone en pantalla los valores del centro)
    public void setCentre(double X0, double Y0, double Z0)
    {
        // Only rewrites the fields and never notifies the map; setText does not fire a
        // JTextField's ActionListener, so the centre handlers do not run.
        jtfXCentre.setText(String.valueOf(X0));
        jtfYCentre.setText(String.valueOf(Y0));    
        jtfZCentre.setText(String.valueOf(Z0));    
    }
    
    // (Pone en pantalla el valor de la profundidad)
    public void setDeep(double d)
    {
        // Display only: the map is not told, and the text stays in jtfDeep even while the field is
        // disabled.
        jtfDeep.setText(String.valueOf(d));
    }
    
    private void initComponents()
    {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jtfScale = new JTextField();
        jLabel2 = new JLabel();
        jtfXCentre = new JTextField();
        jLabel3 = new JLabel();
        jtfYCentre = new JTextField();
        jcbGrid = new JCheckBox();
        jcbNames = new JCheckBox();
        jcbRutas = new JCheckBox();
        jLabel4 = new JLabel();
        jtfZCentre = new JTextField();
        jcbInfo = new JCheckBox();
        jLabel5 = new JLabel();
        jtfDeep = new JTextField();
        jcbDeepAsX = new JCheckBox();
        jLabel6 = new JLabel();
        jtfMagnitud = new JTextField();
        jcbAllStars = new JCheckBox();
        jbSearch = new JButton();
        jbHelp = new JButton();

        // In the CENTER region, the single absolute-layout panel fills the whole frame.
        getContentPane().setLayout(new BorderLayout());

        // Panel principal
        jPanel1.setLayout(new AbsoluteLayout());

        // Escala (Pixels/LY)
        jLabel1.setText("Escala X-Y (Pixels/Año luz):");
        jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        // AbsoluteConstraints take x, y, width and height in pixels; the rows sit at y = 0
        // (scale), 30 (depth), 60 (centre), 90 (magnitude) and 110 to 130 (flags and buttons).
        jPanel1.add(jLabel1, new AbsoluteConstraints(20, 0, 160, 20));
        // A text field fires its ActionListener when the user presses Enter, so typed values reach
        // the map only then.
        jtfScale.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jtfScaleChanged(evt);
            }
        });
        jPanel1.add(jtfScale, new AbsoluteConstraints(200, 0, 50, 20));

        
        // Centro del mapa
        jLabel2.setText("Centro en: X:");
        jLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        // A width and height of -1 let AbsoluteLayout use the label's preferred size.
        jPanel1.add(jLabel2, new AbsoluteConstraints(20, 60, -1, -1));
        jtfXCentre.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jtfXCentreChanged(evt);
            }
        });
        jPanel1.add(jtfXCentre, new AbsoluteConstraints(100, 60, 40, 20));
        jLabel3.setText("Y:");
        jLabel3.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jPanel1.add(jLabel3, new AbsoluteConstraints(150, 60, -1, -1));
        jtfYCentre.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jtfYCentreChanged(evt);
            }
        });
        jPanel1.add(jtfYCentre, new AbsoluteConstraints(170, 60, 40, 20));

        // Chequeo "Rejilla"
        jcbGrid.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jcbGrid.setText("Rejilla");
        // A check box fires after its selected state has changed, so the handlers read the new
        // value with isSelected.
        jcbGrid.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jcbGridChanged(evt);
            }
        });
        jPanel1.add(jcbGrid, new AbsoluteConstraints(100, 130, -1, -1));

        // Chequeo "Nombres"
        jcbNames.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jcbNames.setText("Nombres");
        jcbNames.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jcbNamesChanged(evt);
            }
        });
        jPanel1.add(jcbNames, new AbsoluteConstraints(20, 110, -1, -1));

        // Chequeo "Líneas"
        jcbRutas.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jcbRutas.setText("Líneas");
        jcbRutas.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jcbRutasChanged(evt);
            }
        });
        jPanel1.add(jcbRutas, new AbsoluteConstraints(20, 130, -1, -1));
 
        // Centro del mapa eje Z
        jLabel4.setText("Z:");
        jLabel4.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jPanel1.add(jLabel4, new AbsoluteConstraints(220, 60, -1, -1));
        jtfZCentre.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jtfZCentreChanged(evt);
            }
        });
        jPanel1.add(jtfZCentre, new AbsoluteConstraints(240, 60, 40, 20));

        // Chequeo "Info automática"
        jcbInfo.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jcbInfo.setText("Info automática");
        jcbInfo.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jcbInfoChanged(evt);
            }
        });
        jPanel1.add(jcbInfo, new AbsoluteConstraints(100, 110, 120, 20));

        // Profundidad
        jLabel5.setText("Profundidad (Años luz eje Z)");
        jLabel5.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jPanel1.add(jLabel5, new AbsoluteConstraints(20, 30, 150, 20));
        jtfDeep.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jtfDeepChanged(evt);
            }
        });
        jPanel1.add(jtfDeep, new AbsoluteConstraints(170, 30, 50, 20));
        
        // Chequeo igual a X
        jcbDeepAsX.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jcbDeepAsX.setText("Igual a X");
        jcbDeepAsX.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jcbDeepAsXChanged(evt);
            }
        });
        jPanel1.add(jcbDeepAsX, new AbsoluteConstraints(230, 30, 90, 20));

        // Magnitud máxima
        jLabel6.setText("Max. Magnitud:");
        jLabel6.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jPanel1.add(jLabel6, new AbsoluteConstraints(20, 90, 90, 20));
        jtfMagnitud.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jtfMagnitudActionPerformed(evt);
            }
        });
        jPanel1.add(jtfMagnitud, new AbsoluteConstraints(100, 90, 40, 20));
 
        // Todas las estrellas
        jcbAllStars.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jcbAllStars.setText("Todas");
        jcbAllStars.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jcbAllStarsActionPerformed(evt);
            }
        });
        jPanel1.add(jcbAllStars, new AbsoluteConstraints(160, 90, 70, 20));
        
        // Búsqueda (opciones)
        jbSearch.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jbSearch.setText("Búsqueda");
        jbSearch.setMargin(new Insets(2, 5, 2, 5));
        jbSearch.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jbSearchActionPerformed(evt);
            }
        });
        jPanel1.add(jbSearch, new AbsoluteConstraints(230, 110, 70, 20));
        
        // Ayuda
        jbHelp.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jbHelp.setText("Ayuda");
        jbHelp.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jbHelpActionPerformed(evt);
            }
        });
        jPanel1.add(jbHelp, new AbsoluteConstraints(230, 130, 70, 20));

        // Panel del jInternalFrame
        getContentPane().add(jPanel1, BorderLayout.CENTER);

    }

    // Cambio a todas las estrellas
    private void jcbAllStarsActionPerformed(ActionEvent evt) 
    {
        // Ticking sends the -1 marker. Unticking re-reads the field, which must parse as a float,
        // e.g. "6.5" sets the limit to 6.5; otherwise parseFloat throws NumberFormatException
        // before setMagnitud runs, and the map keeps -1.
        if (jcbAllStars.isSelected())
        {
            jtfMagnitud.setEnabled(false);
            starmap.mapa.jPanelMap1.setMagnitud(-1);
        }
        else
        {
            jtfMagnitud.setEnabled(true);
            starmap.mapa.jPanelMap1.setMagnitud(Float.parseFloat(jtfMagnitud.getText()));
        }
    }

    // Cambio en la máxima magnitud
    private void jtfMagnitudActionPerformed(ActionEvent evt) {
        // A non-numeric entry throws NumberFormatException before setMagnitud runs, so the map's
        // limit stays unchanged.
        starmap.mapa.jPanelMap1.setMagnitud(Float.parseFloat(jtfMagnitud.getText()));
    }

    // Muestra la ventana de ayuda
    private void jbHelpActionPerformed(ActionEvent evt) {
        // Both buttons only make shared windows held by starmap visible again; no data is passed
        // to them.
        starmap.help.show();
    }

    // Muestra la ventana de búsquedas
    private void jbSearchActionPerformed(ActionEvent evt) {
        starmap.search.show();
    }

    // Cambio en la profundidad
    private void jtfDeepChanged(ActionEvent evt) {
        starmap.mapa.jPanelMap1.setDeepZ(Double.parseDouble(jtfDeep.getText()));
    }

    // Igualar profundidad a X
    private void jcbDeepAsXChanged(ActionEvent evt) {
        // Mirrors the magnitude toggle: ticked sends -1, while unticked sends the parsed field
        // text, which must be numeric.
        if (jcbDeepAsX.isSelected())
        {
            jtfDeep.setEnabled(false);
            starmap.mapa.jPanelMap1.setDeepZ(-1);
        }
        else
        {
            jtfDeep.setEnabled(true);
            starmap.mapa.jPanelMap1.setDeepZ(Double.parseDouble(jtfDeep.getText()));
        }
    }

    // Chequeo de auto-info
    private void jcbInfoChanged(ActionEvent evt) {
        starmap.mapa.jPanelMap1.setAutoInfo(jcbInfo.isSelected());
    }

    // Nuevo centro (eje Z)
    private void jtfZCentreChanged(ActionEvent evt) {
        // Sets the map's Z centre and then its Z scroll bar; the int cast truncates toward zero,
        // e.g. 4.8 gives 4 and -4.8 gives -4.
        double Z = Double.parseDouble(jtfZCentre.getText());
        starmap.mapa.jPanelMap1.setCentreZ(Z);
        starmap.mapa.setScrollBar(jifMap.SCROLLBAR_Z, (int) Z);
    }

    // Chequeo de distancias más cercanas
    private void jcbRutasChanged(ActionEvent evt) {
        starmap.mapa.jPanelMap1.setDrawNearLines(jcbRutas.isSelected());
    }

    // Chequeo de nombres de estrellas
    private void jcbNamesChanged(ActionEvent evt) {
        starmap.mapa.jPanelMap1.setStarNames(jcbNames.isSelected());
    }

    // Chequeo de rejilla
    private void jcbGridChanged(ActionEvent evt) {
        starmap.mapa.jPanelMap1.setGrid(jcbGrid.isSelected());
    }

    // Nuevo centro (eje Y)
    private void jtfYCentreChanged(ActionEvent evt) 
    {
        double Y = Double.parseDouble(jtfYCentre.getText());
        starmap.mapa.jPanelMap1.setCentreY(Y);
        // The Y bar holds -y, as in jifMap.setCentre, truncated as in the Z handler.
        starmap.mapa.setScrollBar(jifMap.SCROLLBAR_Y, -(int) Y);
    }

    // Nuevo centro (eje X)
    private void jtfXCentreChanged(ActionEvent evt) 
    {
        double X = Double.parseDouble(jtfXCentre.getText());
        starmap.mapa.jPanelMap1.setCentreX(X);
        // Unlike Y, the X bar gets the truncated value without negation, e.g. 12.7 becomes 12.
        starmap.mapa.setScrollBar(jifMap.SCROLLBAR_X, (int) X);
    }

    // Cambio en la escala del mapa
    private void jtfScaleChanged(ActionEvent evt)
    {
        // The text must parse as a double; there is no range check here, so zero or negative
        // values reach setScale unchanged.
        starmap.mapa.jPanelMap1.setScale(Double.parseDouble(jtfScale.getText()));
    }

}
