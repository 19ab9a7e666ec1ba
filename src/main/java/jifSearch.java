/*
 * Small search window that is built hidden, centred on the screen, and reused each time it is
 * shown. Search walks the shared star vector in order and stops at the first star that equalsName
 * accepts for the typed text. Depending on the two checkboxes, it adds that star to the info
 * frame, recentres the map through the control frame, or both. When no star matches, it shows a
 * message instead.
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
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Frame for searching a star by name.
 */
public class jifSearch extends JInternalFrame {

  public jifSearch() {
    // Arguments are not resizable, closable, maximizable and iconifiable.
    super("Ventana de B\u00fasqueda", false, true, true, true);
    initComponents();
    initFrame();
  }

  /**
   *  Sets the size and position of the frame.
   */
  private void initFrame() {
    int w = 235;
    int h = 175;
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(w, h);
    // Centres the frame; on a 1024x768 screen it sits at (394, 296).
    setLocation((screen.width - w) / 2, (screen.height - h) / 2);
    // Closing only hides the frame, so the same instance and its field contents stay available.
    setDefaultCloseOperation(HIDE_ON_CLOSE);
    setVisible(false);
    // Both actions are on by default.
    jcbCenter.setSelected(true);
    jcbView.setSelected(true);
  }

  /**
   *  This method is called from within the constructor to initialize the form.
   */
  //GEN-BEGIN:initComponents
  private void initComponents() {
    jPanel1 = new JPanel();
    jLabel1 = new JLabel();
    jtfSearchName = new JTextField();
    jcbCenter = new JCheckBox();
    jcbView = new JCheckBox();
    jbSearch = new JButton();
    jbCancel = new JButton();
    getContentPane().setLayout(new BorderLayout());

    // AbsoluteConstraints give fixed x, y, width and height in pixels, laid out to fit the 235x175
    // frame.
    jPanel1.setLayout(new AbsoluteLayout());

    jLabel1.setText("Nombre:");
    jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jPanel1.add(jLabel1, new AbsoluteConstraints(10, 10, 70, 20));

    jPanel1.add(jtfSearchName, new AbsoluteConstraints(90, 10, 110, 20));

    jcbCenter.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jcbCenter.setText("Centrar en estrella");
    jPanel1.add(jcbCenter, new AbsoluteConstraints(10, 40, 140, 20));

    jcbView.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jcbView.setText("Ver Info");
    jPanel1.add(jcbView, new AbsoluteConstraints(10, 60, 100, 20));

    jbSearch.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jbSearch.setText("Buscar");
    jbSearch.setMargin(new Insets(2, 5, 2, 5));
    jbSearch.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jbSearchActionPerformed(evt);
      }
    });

    jPanel1.add(jbSearch, new AbsoluteConstraints(30, 100, 70, 20));

    jbCancel.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jbCancel.setText("Cancelar");
    jbCancel.setMargin(new Insets(2, 5, 2, 5));
    jbCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jbCancelActionPerformed(evt);
      }
    });

    jPanel1.add(jbCancel, new AbsoluteConstraints(130, 100, 70, 20));

    getContentPane().add(jPanel1, BorderLayout.CENTER);

  }//GEN-END:initComponents


  /**
   *  ActionPerformed for jbCancel.
   *
   * @param  evt  the Action Event
   */
  private void jbCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbCancelActionPerformed
    // Hides the frame without clearing the name or the checkboxes.
    setVisible(false);
  }//GEN-LAST:event_jbCancelActionPerformed


  /**
   *  ActionPerformed for jbSearch.
   *
   * @param  evt  the Action Event
   */
  private void jbSearchActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbSearchActionPerformed
    // Only the first matching star is used; later stars with a matching name are never reached.
    for (Enumeration e = starmap.catalog.elements(); e.hasMoreElements(); ) {
      Star s = (Star) e.nextElement();
      if (s.equalsName(jtfSearchName.getText())) {
        if (jcbView.isSelected()) {
          starmap.info.addInfo(s);
        }
        if (jcbCenter.isSelected()) {
          // The casts truncate toward zero, so Xg = 3.9 becomes 3 and -3.9 becomes -3.
          starmap.control.newCentre((int)s.Xg, (int)s.Yg, (int)s.Zg);
        }
        return;
      }
    }
    // Reached only when no star matches, which includes an empty catalog.
    JOptionPane.showMessageDialog(this, "Star not found.");
  }//GEN-LAST:event_jbSearchActionPerformed


  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JPanel jPanel1;
  private JLabel jLabel1;
  private JTextField jtfSearchName;
  private JCheckBox jcbCenter;
  private JCheckBox jcbView;
  private JButton jbSearch;
  private JButton jbCancel;
  // End of variables declaration//GEN-END:variables

}
