/*
 * Shows details of stars in an internal frame, and keeps each star asked about in a combo box with
 * the latest at the top. addInfo inserts or selects a Star. The combo's action listener then
 * either fills the fields through setData, which also shows the frame, or clears them with
 * blankFields when nothing is selected. Buttons act on the selected star, or on the selected entry
 * of its near-star list, through the shared starmap fields: they recentre the map via
 * starmap.control, draw lines on starmap.mapa, or open starmap.setName. initComponents must run
 * before initFrame, which configures components that initComponents creates.
 */
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.DefaultListModel;
import javax.swing.JInternalFrame;

/**
 * Internal Frame que muestra la información relativa a una estrella.
 */

public class jifInfoStar extends JInternalFrame {

    public jifInfoStar() {
        // Not resizable, but closable, maximizable and iconifiable; every child component sits at
        // a fixed pixel position.
        super("Ventana de Información",false,true,true,true);
        initComponents ();
        initFrame();
    }

    private void initFrame() {
        // Places the 330x480 frame at the bottom-right of the screen, 45 pixels above the bottom
        // edge. Example: on a 1024x768 screen the location is (1024-330, 768-480-45) = (694, 243).
        int width=330;
        int height=480;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(width,height);
        setLocation(screenSize.width-width,screenSize.height-height-45);
        setDefaultCloseOperation(javax.swing.JInternalFrame.HIDE_ON_CLOSE);
        setVisible(false);
        // A fresh DefaultComboBoxModel is needed because isStarInInfo casts the combo's model to
        // that class.
        jcbMainName.setModel(new javax.swing.DefaultComboBoxModel ());
        // The naming button is hidden when starmap.isApplet is set and shown otherwise.
        if (starmap.isApplet) jbSetName.setVisible(false);
        else jbSetName.setVisible(true);
    }

    /**
     * Añade una estrella al combo de estrellas y muestra la información.
     * @param s Estrella de la que se quiere información.
     */
    public void addInfo(Star s) {
        // A star already listed is selected rather than inserted again, so each seq appears at
        // most once. Either way the selection goes through the combo, whose action listener fills
        // the fields and shows the frame.
        int idx=isStarInInfo(s);
        if (idx==-1) {
            jcbMainName.insertItemAt(s,0);
            jcbMainName.setSelectedIndex(0);
        }
        else jcbMainName.setSelectedIndex(idx);
    }

    /**
     * Linear scan that returns the index of the first entry whose seq equals s1.seq by ==, or -1
     * when none does. The Star objects themselves are not compared. Example: with entries of seq 7
     * and 3, a different Star object with seq 3 returns index 1.
     */
    private int isStarInInfo(Star s1) {
        javax.swing.DefaultComboBoxModel combo = (javax.swing.DefaultComboBoxModel)jcbMainName.getModel();
        for (int i=0;i<combo.getSize();i++) {
            Star s2=(Star)combo.getElementAt(i);
            if (s1.seq==s2.seq) return i;
        }
        return -1;
    }


    /**
     * Fills every field from s and shows the frame.
     */
    private void setData(Star s) {
        // Fills the other-names list with getName(0) to getName(4), five entries in all, whatever
        // they hold.
        DefaultListModel lm = new DefaultListModel();
        for (int i=0;i<5;i++) lm.addElement(s.getName(i));
        jlOtherNames.setModel(lm);
        jtfCoord.setText(s.getStringValue(Star.EARTH_COORD));
        jtfRA.setText(s.getStringValue(Star.RA));
        jtfDec.setText(s.getStringValue(Star.DEC));
        jtfMagnitud.setText(s.getStringValue(Star.MAGNITUD));
        jtfSpectrum.setText(s.getStringValue(Star.SPECTRUM));
        jtfBinary.setText(s.getStringValue(Star.BINARY));
        jtfSpectrumBinary.setText(s.getStringValue(Star.SPECTRUM_BINARY));

        DefaultListModel lm2 = new DefaultListModel();
        // Wraps each of the ten near stars from getNearStar(0..9) in a StarDistance paired with s.
        // jbViewInfo and jbCenterNear read these entries back.
        for (int i=0;i<10;i++) lm2.addElement(new StarDistance(s.getNearStar(i),s));
        jlNearStars.setModel(lm2);
        // Shows the frame, so selecting a star makes a hidden frame visible.
        show();
    }

    /**
     * Empties both lists and every text field, including the coordinate field's initial
     * placeholder. Used when no star is selected.
     */
    public void blankFields() {
        DefaultListModel lm = new DefaultListModel();
        jlOtherNames.setModel(lm);
        jtfCoord.setText("");
        jtfRA.setText("");
        jtfDec.setText("");
        jtfMagnitud.setText("");
        jtfSpectrum.setText("");
        jtfBinary.setText("");
        jtfSpectrumBinary.setText("");

        DefaultListModel lm2 = new DefaultListModel();
        jlNearStars.setModel(lm2);
    }

    private void initComponents () {
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jcbMainName = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jbCenterNear = new javax.swing.JButton();
        jbViewInfo = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jlNearStars = new javax.swing.JList();
        jLabel11 = new javax.swing.JLabel();
        jbRemove = new javax.swing.JButton();
        jbRemoveAll = new javax.swing.JButton();
        jbCenter = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jlOtherNames = new javax.swing.JList();
        jbDrawLines = new javax.swing.JButton();
        jbSetName = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jtfCoord = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jtfMagnitud = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jtfSpectrum = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jtfBinary = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jtfSpectrumBinary = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jtfRA = new javax.swing.JTextField();
        jtfDec = new javax.swing.JTextField();

        // Every layout here uses absolute constraints (x, y, width, height) in pixels, so moving a
        // component means editing its numbers in this method.
        getContentPane().setLayout(new com.netbeans.developer.awt.AbsoluteLayout());

        jPanel1.setLayout(new com.netbeans.developer.awt.AbsoluteLayout());

        jLabel1.setText("Nombre::");
        jLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel1.add(jLabel1, new com.netbeans.developer.awt.AbsoluteConstraints(10, 0, 70, 20));

        jcbMainName.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jcbMainName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbMainNameActionPerformed(evt);
            }
        });

        jPanel1.add(jcbMainName, new com.netbeans.developer.awt.AbsoluteConstraints(90, 0, 210, 20));

        jLabel2.setText("Otros nombres:");
        jLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel1.add(jLabel2, new com.netbeans.developer.awt.AbsoluteConstraints(10, 20, 80, 20));

        jPanel2.setLayout(new com.netbeans.developer.awt.AbsoluteLayout());

        jPanel2.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
        jLabel10.setText("Estrellas");
        jLabel10.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel2.add(jLabel10, new com.netbeans.developer.awt.AbsoluteConstraints(10, 10, 60, 20));

        jbCenterNear.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jbCenterNear.setText("Centrar");
        jbCenterNear.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jbCenterNear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbCenterNearActionPerformed(evt);
            }
        });

        jPanel2.add(jbCenterNear, new com.netbeans.developer.awt.AbsoluteConstraints(80, 130, 70, 20));

        jbViewInfo.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jbViewInfo.setText("Ver Info");
        jbViewInfo.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jbViewInfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbViewInfoActionPerformed(evt);
            }
        });

        jPanel2.add(jbViewInfo, new com.netbeans.developer.awt.AbsoluteConstraints(170, 130, 90, 20));

        jScrollPane2.setViewportView(jlNearStars);

        jPanel2.add(jScrollPane2, new com.netbeans.developer.awt.AbsoluteConstraints(80, 10, 180, 110));

        jLabel11.setText("cercanas:");
        jLabel11.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel2.add(jLabel11, new com.netbeans.developer.awt.AbsoluteConstraints(10, 20, 60, 20));

        jPanel1.add(jPanel2, new com.netbeans.developer.awt.AbsoluteConstraints(10, 200, 290, 170));

        jbRemove.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jbRemove.setText("Borrar");
        jbRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbRemoveActionPerformed(evt);
            }
        });

        jPanel1.add(jbRemove, new com.netbeans.developer.awt.AbsoluteConstraints(10, 380, 90, 20));

        jbRemoveAll.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jbRemoveAll.setText("Borrar todas");
        jbRemoveAll.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jbRemoveAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbRemoveAllActionPerformed(evt);
            }
        });

        jPanel1.add(jbRemoveAll, new com.netbeans.developer.awt.AbsoluteConstraints(10, 410, 90, 20));

        jbCenter.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jbCenter.setText("Centrar");
        jbCenter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbCenterActionPerformed(evt);
            }
        });

        jPanel1.add(jbCenter, new com.netbeans.developer.awt.AbsoluteConstraints(210, 380, 90, 20));

        jScrollPane1.setViewportView(jlOtherNames);

        jPanel1.add(jScrollPane1, new com.netbeans.developer.awt.AbsoluteConstraints(90, 20, 210, 60));

        jbDrawLines.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jbDrawLines.setText("Ver líneas");
        jbDrawLines.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jbDrawLines.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbDrawLinesActionPerformed(evt);
            }
        });

        jPanel1.add(jbDrawLines, new com.netbeans.developer.awt.AbsoluteConstraints(110, 380, 90, 20));

        jbSetName.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jbSetName.setText("Nombres");
        jbSetName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbSetNameActionPerformed(evt);
            }
        });

        jPanel1.add(jbSetName, new com.netbeans.developer.awt.AbsoluteConstraints(110, 410, 90, 20));

        jPanel3.setLayout(new com.netbeans.developer.awt.AbsoluteLayout());

        jtfCoord.setEditable(false);
        // Placeholder text, later replaced by setData or cleared by blankFields.
        jtfCoord.setText("X - 00.00 / Y -00.00 / Z - 00.00");
        jPanel3.add(jtfCoord, new com.netbeans.developer.awt.AbsoluteConstraints(90, 0, 200, 20));

        jLabel3.setText("Coordenadas:");
        jLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel3.add(jLabel3, new com.netbeans.developer.awt.AbsoluteConstraints(0, 0, 80, 20));

        jLabel5.setText("Magnitud:");
        jLabel5.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel3.add(jLabel5, new com.netbeans.developer.awt.AbsoluteConstraints(0, 40, 100, 20));

        jtfMagnitud.setEditable(false);
        jPanel3.add(jtfMagnitud, new com.netbeans.developer.awt.AbsoluteConstraints(110, 40, 50, 20));

        jLabel6.setText("Clase espectral:");
        jLabel6.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel3.add(jLabel6, new com.netbeans.developer.awt.AbsoluteConstraints(0, 60, 90, 20));

        jtfSpectrum.setEditable(false);
        jPanel3.add(jtfSpectrum, new com.netbeans.developer.awt.AbsoluteConstraints(110, 60, 120, 20));

        jLabel7.setText("Binaria:");
        jLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel3.add(jLabel7, new com.netbeans.developer.awt.AbsoluteConstraints(0, 80, 50, 20));

        jtfBinary.setEditable(false);
        jPanel3.add(jtfBinary, new com.netbeans.developer.awt.AbsoluteConstraints(60, 80, 30, 20));

        jLabel8.setText("Clase espectral:");
        jLabel8.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel3.add(jLabel8, new com.netbeans.developer.awt.AbsoluteConstraints(100, 80, 80, 20));

        jtfSpectrumBinary.setEditable(false);
        jPanel3.add(jtfSpectrumBinary, new com.netbeans.developer.awt.AbsoluteConstraints(180, 80, 110, 20));

        jLabel4.setText("RA:");
        jLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel3.add(jLabel4, new com.netbeans.developer.awt.AbsoluteConstraints(0, 20, 40, 20));

        jLabel9.setText("Dec.:");
        jLabel9.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jPanel3.add(jLabel9, new com.netbeans.developer.awt.AbsoluteConstraints(150, 20, 40, 20));

        jtfRA.setEditable(false);
        jPanel3.add(jtfRA, new com.netbeans.developer.awt.AbsoluteConstraints(40, 20, 100, 20));

        jtfDec.setEditable(false);
        jPanel3.add(jtfDec, new com.netbeans.developer.awt.AbsoluteConstraints(190, 20, 100, 20));

        jPanel1.add(jPanel3, new com.netbeans.developer.awt.AbsoluteConstraints(10, 90, 290, 120));

        // The content panel is 330x460 at the origin, inside the 330x480 frame size set by
        // initFrame.
        getContentPane().add(jPanel1, new com.netbeans.developer.awt.AbsoluteConstraints(0, 0, 330, 460));
    }

    private void jbSetNameActionPerformed(java.awt.event.ActionEvent evt) {
        // Passes the selected star to the shared naming dialog, or null when the combo is empty,
        // and then shows the dialog.
        starmap.setName.setNameFor((Star)jcbMainName.getSelectedItem());
        starmap.setName.show();
    }

    /**
     * Runs when the combo's selection changes, whether through addInfo, the remove buttons or the
     * user. A null selection, as when the combo becomes empty, blanks the fields instead.
     */
    private void jcbMainNameActionPerformed(java.awt.event.ActionEvent evt) {
        Star s = (Star)jcbMainName.getSelectedItem();
        if (s!=null) setData(s);
        else blankFields();
    }

    private void jbCenterActionPerformed(java.awt.event.ActionEvent evt) {
        Star s = (Star)jcbMainName.getSelectedItem();
        // Casting to int drops any fraction toward zero: 12.7 becomes 12 and -3.9 becomes -3. An
        // empty combo does nothing.
        if (s!=null) starmap.control.newCentre((int)s.Xg,(int)s.Yg,(int)s.Zg);
    }

    private void jbRemoveAllActionPerformed(java.awt.event.ActionEvent evt) {
        // Clears the whole history. Once nothing is selected, the action listener blanks the
        // fields when it runs with a null selection.
        jcbMainName.removeAllItems();
    }

    private void jbRemoveActionPerformed(java.awt.event.ActionEvent evt) {
        // Removes only the selected entry; -1 means nothing is selected, so nothing is removed.
        // Any resulting selection change reaches jcbMainNameActionPerformed.
        int idx = jcbMainName.getSelectedIndex();
        if (idx!=-1) jcbMainName.removeItemAt(idx);
    }

    private void jbViewInfoActionPerformed(java.awt.event.ActionEvent evt) {
        // Adds the star returned by getFrom of the selected near-star entry through addInfo, which
        // makes it the star shown. Nothing happens with no selection.
        StarDistance sd = (StarDistance)jlNearStars.getSelectedValue();
        if (sd!=null) addInfo(sd.getFrom());
    }

    private void jbCenterNearActionPerformed(java.awt.event.ActionEvent evt) {
        // Recentres on the star returned by getFrom of the selected near-star entry, with its
        // coordinates cast to int as in jbCenterActionPerformed.
        StarDistance sd = (StarDistance)jlNearStars.getSelectedValue();
        if (sd!=null) {
            Star s = sd.getFrom();
            starmap.control.newCentre((int)s.Xg,(int)s.Yg,(int)s.Zg);
        }
    }

    private void jbDrawLinesActionPerformed(java.awt.event.ActionEvent evt) {
        Star s = (Star)jcbMainName.getSelectedItem();
        // Asks the shared map panel to draw near-star lines for the selected star; an empty combo
        // does nothing.
        if (s!=null) starmap.mapa.jPanelMap1.setNearLinesForStar(s);
    }

    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel jLabel1;
    /**
     * Holds Star objects, newest first and one per seq; its model must stay a
     * DefaultComboBoxModel.
     */
    private javax.swing.JComboBox jcbMainName;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JButton jbCenterNear;
    private javax.swing.JButton jbViewInfo;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Holds the ten StarDistance entries built by setData, or nothing after blankFields.
     */
    private javax.swing.JList jlNearStars;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JButton jbRemove;
    private javax.swing.JButton jbRemoveAll;
    private javax.swing.JButton jbCenter;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList jlOtherNames;
    private javax.swing.JButton jbDrawLines;
    private javax.swing.JButton jbSetName;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JTextField jtfCoord;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField jtfMagnitud;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField jtfSpectrum;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JTextField jtfBinary;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JTextField jtfSpectrumBinary;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JTextField jtfRA;
    private javax.swing.JTextField jtfDec;

}
