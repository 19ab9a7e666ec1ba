import com.netbeans.developer.awt.AbsoluteConstraints;
import com.netbeans.developer.awt.AbsoluteLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Frame for setting or inserting one of a star's names.
 */
public class jifSetName extends JInternalFrame {
  /**
   * This is the star being edited. Only setNameFor sets it, so the frame must be opened through
   * that method before OK is pressed.
   */
  private Star star;

  public jifSetName() {
    super("Ventana de Nombres", false, true, true, true);
    initComponents();
    initFrame();
  }

  /**
   *  Sets the size and position of the frame.
   */
  private void initFrame() {
    int w = 270;
    int h = 160;
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(w, h);
    setLocation((screen.width - w) / 2, (screen.height - h) / 2);
    setDefaultCloseOperation(HIDE_ON_CLOSE);
    setVisible(false);
  }

  /**
   *  Shows the frame to edit the names of the given star.
   *
   * @param  s  the star to rename
   */
  public void setNameFor(Star s) {
    // The single frame is reused. Each call replaces the target star, while both text fields keep
    // whatever was typed last time.
    star = s;
    setVisible(true);
  }

  /**
   *  This method is called from within the constructor to initialize the form.
   */
  //GEN-BEGIN:initComponents
  private void initComponents() {
    jPanel1 = new JPanel();
    jLabel1 = new JLabel();
    jtfNewName = new JTextField();
    jLabel2 = new JLabel();
    jtfSlot = new JTextField();
    jbOK = new JButton();
    jbCancel = new JButton();
    jcbInsert = new JCheckBox();
    getContentPane().setLayout(new BorderLayout());

    jPanel1.setLayout(new AbsoluteLayout());

    jLabel1.setText("Nuevo nombre (11 chars):");
    jLabel1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jPanel1.add(jLabel1, new AbsoluteConstraints(10, 10, 130, 20));

    jPanel1.add(jtfNewName, new AbsoluteConstraints(150, 10, 110, 20));

    jLabel2.setText("N\u00famero nombre (1..5)");
    jLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jPanel1.add(jLabel2, new AbsoluteConstraints(10, 40, 110, 20));

    jPanel1.add(jtfSlot, new AbsoluteConstraints(150, 40, 60, 20));

    jbOK.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jbOK.setText("Si");
    jbOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jbOKActionPerformed(evt);
      }
    });

    jPanel1.add(jbOK, new AbsoluteConstraints(30, 100, 80, 20));

    jbCancel.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jbCancel.setText("Cancelar");
    jbCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jbCancelActionPerformed(evt);
      }
    });

    jPanel1.add(jbCancel, new AbsoluteConstraints(130, 100, 80, 20));

    jcbInsert.setFont(new Font("SansSerif", Font.PLAIN, 11));
    jcbInsert.setText("Insertar");
    jPanel1.add(jcbInsert, new AbsoluteConstraints(10, 70, 100, 20));

    getContentPane().add(jPanel1, BorderLayout.CENTER);

  }//GEN-END:initComponents


  /**
   *  ActionPerformed for jbOK: pads the new name to 11 characters and
   *  sets or inserts it at the chosen slot (1..5, defaulting to 1).
   *
   * @param  evt  the Action Event
   */
  private void jbOKActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbOKActionPerformed
    // The name is padded with eleven spaces and cut to eleven characters. "Sol" becomes "Sol" plus
    // eight spaces, empty text becomes eleven spaces, and longer names lose their tail.
    String newName = (jtfNewName.getText() + "           ").substring(0, 11);
    int slot;
    try {
      // Empty or non-numeric input falls back to slot 1, and so do numbers outside 1..5. For
      // example, "7" ends up as 1.
      slot = Integer.parseInt(jtfSlot.getText());
    } catch (NumberFormatException e) {
      slot = 1;
    }
    if (slot < 1 || slot > 5) {
      slot = 1;
    }
    // Slots 1..5 map to indices 0..4, so "3" targets index 2.
    if (jcbInsert.isSelected()) {
      star.insertName(newName, slot - 1);
    } else {
      star.setName(newName, slot - 1);
    }
    // The star is shown again in the info frame so the new name appears.
    starmap.info.addInfo(star);
    setVisible(false);
  }//GEN-LAST:event_jbOKActionPerformed


  /**
   *  ActionPerformed for jbCancel.
   *
   * @param  evt  the Action Event
   */
  private void jbCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jbCancelActionPerformed
    setVisible(false);
  }//GEN-LAST:event_jbCancelActionPerformed


  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JPanel jPanel1;
  private JLabel jLabel1;
  private JTextField jtfNewName;
  private JLabel jLabel2;
  private JTextField jtfSlot;
  private JButton jbOK;
  private JButton jbCancel;
  private JCheckBox jcbInsert;
  // End of variables declaration//GEN-END:variables

}
