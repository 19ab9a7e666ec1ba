/*
 * Keeps a newest-first list of star pairs and their distances in an internal frame that starts
 * hidden and is shown by addDistance. The list is backed by the model field, which initFrame
 * creates, so initComponents must run before it to provide jList1. The buttons below the list
 * remove the selected entry, empty the list, or pass one star of the selected pair to
 * starmap.info.addInfo.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class jifDistances extends JInternalFrame 
{
   
        // Modelo para la lista
    DefaultListModel model;
    private JPanel jPanel1;
    private JButton jbDelete;
    private JButton jbClear;
    private JButton jbInfoO;
    private JButton jbInfoT;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JList jList1;
        
    public jifDistances()
    {
        // Resizable, closable, maximizable and iconifiable; closing only hides the frame, as set
        // in initFrame, so its entries survive until cleared.
        super("Ventana de Distancias", true, true, true, true);
        initComponents();
        initFrame();
    }
    
    // Inicia posición/tamaño de la ventana
    public void initFrame()
    {
        // Fija posición/tamaño de la ventana 
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int width = 330; int height = 200;
        
        setSize(width, height);
        // Top right corner, 30 pixels down, e.g. x = 1024 - 330 = 694 on a 1024-pixel screen.
        setLocation(screenSize.width - width, 30);
            
        setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        // The frame starts hidden; the first pair added shows it.
        setVisible(false);
        
        // Asignamos el modelo a la lista
        model = new DefaultListModel();
        jList1.setModel(model);
        // Single selection keeps getSelectedIndex and getSelectedValue on one entry for the
        // buttons.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
    }
    
    // Añadimos un par de estrellas con su distancia a la lista
    public void addDistance(Star s1, Star s2)
    {
        // Pairs with an equal seq are skipped, so picking the same star twice adds nothing and
        // does not show the window.
        if (s1.seq == s2.seq) return;
        
        // Index 0 puts the newest pair on top; the constructor receives s2 before s1.
        model.add(0, new StarDistance(s2, s1, StarDistance.BOTH_NAMES));
        // Selecting the new row lets the delete and info buttons act on it at once.
        jList1.setSelectedIndex(0);
        show();
    }
    
    private void initComponents()
    {

        jPanel1 = new JPanel();
        jbDelete = new JButton();
        jbClear = new JButton();
        jbInfoO = new JButton();
        jbInfoT = new JButton();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList();

        getContentPane().setLayout(new BorderLayout());

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.X_AXIS));

        jbDelete.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jbDelete.setText("Borrar");
        jbDelete.setMargin(new Insets(2, 5, 2, 5));
        jbDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbDeleteClick(evt);
            }
        });
        jPanel1.add(jbDelete);

        jbClear.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jbClear.setText("Borrar todo");
        jbClear.setMargin(new Insets(2, 5, 2, 5));
        jbClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbClearClick(evt);
            }
        });
        jPanel1.add(jbClear);

        jbInfoO.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jbInfoO.setText("Info Origen");
        jbInfoO.setMargin(new Insets(2, 5, 2, 5));
        jbInfoO.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbInfoOActionPerformed(evt);
            }
        });
        jPanel1.add(jbInfoO);

        jbInfoT.setFont(new Font("SansSerif", Font.PLAIN, 11));
        jbInfoT.setText("Info Destino");
        jbInfoT.setMargin(new Insets(2, 5, 2, 5));
        jbInfoT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jbInfoTActionPerformed(evt);
            }
        });
        jPanel1.add(jbInfoT);

        getContentPane().add(jPanel1, BorderLayout.SOUTH);

        jLabel1.setText("Origen / Destino /Distancia (Años luz)");
        jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        jScrollPane1.setViewportView(jList1);

        getContentPane().add(jScrollPane1, BorderLayout.CENTER);

    }

    // Muestra datos del destino
    private void jbInfoTActionPerformed(ActionEvent evt) {
        // getSelectedValue returns null when nothing is selected, and then the click does nothing.
        StarDistance sd = (StarDistance) jList1.getSelectedValue();
        
        if (sd != null) starmap.info.addInfo(sd.getFrom());
    }

    // Muestra datos del origen
    private void jbInfoOActionPerformed(ActionEvent evt) {
        StarDistance sd = (StarDistance) jList1.getSelectedValue();
        
        if (sd != null) starmap.info.addInfo(sd.getTo());
    }

    // Borra la distancia seleccionada
    private void jbDeleteClick(ActionEvent evt) {
        int idx = jList1.getSelectedIndex();
        // -1 means no selection, so the click does nothing.
        if (idx > -1) model.remove(idx);
    }

    // Borra todo
    private void jbClearClick(ActionEvent evt) {
        // Swaps in a new empty model rather than emptying the old one, and updates the field too,
        // so later addDistance calls reach the list on screen.
        model = new DefaultListModel();
        jList1.setModel(model);
    }
    
}
