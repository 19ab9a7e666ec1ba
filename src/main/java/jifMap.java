/*
 * Shows the star map panel in an internal frame with three scrollbars, one for each axis: X along
 * the bottom, Z on the left and Y on the right. Mouse events on the panel are passed back to the
 * panel's own handlers. A change to any bar recentres the panel, and the control frame when it
 * exists, on the three bar values. The Y bar holds the negated y coordinate. setCentre moves the
 * panel first and then the bars, so the bars' listeners end up setting the final centre.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.event.MouseInputAdapter;

/**
 * IFrame representing the star map.
 */
public class jifMap extends JInternalFrame {
  /** JPanel that represents a map. */
  public jPanelMap jPanelMap1;

  public final static int SCROLLBAR_X= 1;
  public final static int SCROLLBAR_Y= 2;
  public final static int SCROLLBAR_Z= 3;

  public jifMap() {
    // Arguments are resizable, not closable, maximizable and iconifiable.
    super("Ventana del Mapa", true, false, true, true);
    initComponents();
    initFrame();
    initPanelMap();
    // Runs after initPanelMap because setting bar values can fire the listeners, and they call
    // jPanelMap1.
    initScrollBars();
    show();
  }


  /**
  * Sets the size and position of the frame.
  */
  private void initFrame() {
    Dimension screenSize= Toolkit.getDefaultToolkit().getScreenSize();
    // Leaves a band at the right and bottom of the screen; a 1280x1024 screen gives a 950x959
    // frame.
    int w= screenSize.width - 330;
    int h= screenSize.height - 65;
    setSize(w, h);
    setLocation(0, 0);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
  }

  /**
  * Creates and adds the map panel and registers its event listeners.
  */
  private void initPanelMap() {
    jPanelMap1= new jPanelMap();
    getContentPane().add(jPanelMap1, BorderLayout.CENTER);

    // Only movement, drag, press and release are forwarded; clicks, enter and exit reach no panel
    // handler.
    jPanelMap1.addMouseMotionListener(new MouseInputAdapter() {
      public void mouseMoved(MouseEvent evt) {
        jPanelMap1.mouseMoved(evt);
      }
      public void mouseDragged(MouseEvent evt) {
        jPanelMap1.mouseDragged(evt);
      }
    });

    jPanelMap1.addMouseListener(new MouseInputAdapter() {
      public void mousePressed(MouseEvent evt) {
        jPanelMap1.mousePressed(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jPanelMap1.mouseReleased(evt);
      }
    });
  }


    /**
    * Sets the scrollbars' initial value.
    */
    private void initScrollBars() {
      // JScrollBar clamps setValue into its range, less the visible amount, which stays at its
      // default here. A centre outside that range therefore leaves the bar at its edge, and the
      // bar's listener recentres on that clamped value.
      jScrollBar1.setMinimum(-150);
      jScrollBar1.setMaximum(150);
      jScrollBar1.setUnitIncrement(1);
      jScrollBar1.setValue(0);
      jScrollBar2.setMinimum(-150);
      jScrollBar2.setMaximum(150);
      jScrollBar2.setUnitIncrement(1);
      jScrollBar2.setValue(0);
      jScrollBar3.setMinimum(-150);
      jScrollBar3.setMaximum(150);
      jScrollBar3.setUnitIncrement(1);
      jScrollBar3.setValue(0);
    }

    /**
    * Sets the specified value in the scrollbar fixed the values.
    * @param sb int.
    * @param value int.
    */
    public void setScrollBar(int sb, int value) {
      // Any sb other than the three constants changes nothing.
      switch (sb) {
        case SCROLLBAR_X:
          jScrollBar1.setValue(value);
        break;
        case SCROLLBAR_Y:
          jScrollBar2.setValue(value);
        break;
        case SCROLLBAR_Z:
          jScrollBar3.setValue(value);
      }
    }

    /**
    * Centers the given coordinates on the screen.
    * @param x,y,z double.
    */
    public void setCentre(double x, double y, double z) {
      // A setScrollBar call below that changes a bar's value fires that bar's listener, which
      // centres the panel and the control again from the bar values. The cast truncates toward
      // zero, so 12.7 becomes 12 and -12.7 becomes -12.
      jPanelMap1.setCentre(x, y, z);
      setScrollBar(SCROLLBAR_X, (int) x); 
      // Vertical bar values grow downward, so y = 20 sets the bar to -20, and valueChangedY turns
      // that back into 20.
      setScrollBar(SCROLLBAR_Y,-(int) y);
      setScrollBar(SCROLLBAR_Z, (int) z);
    }

  private void initComponents() {//GEN-BEGIN:initComponents
    jScrollBar1 = new JScrollBar();
    jPanel1 = new JPanel();
    jLabel1 = new JLabel();
    jScrollBar3 = new JScrollBar();
    jPanel3 = new JPanel();
    jLabel2 = new JLabel();
    jScrollBar2 = new JScrollBar();
    getContentPane().setLayout(new BorderLayout());

    // Only this bar is set horizontal; the Y and Z bars keep the default vertical orientation.
    jScrollBar1.setOrientation(JScrollBar.HORIZONTAL);
    jScrollBar1.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent evt) {
        valueChangedHoriz(evt);
      }
    });

    getContentPane().add(jScrollBar1, BorderLayout.SOUTH);

    jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

    jLabel1.setText("Z");
    jPanel1.add(jLabel1);

    jScrollBar3.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent evt) {
        valueChangedZ(evt);
      }
    });

    jPanel1.add(jScrollBar3);

    getContentPane().add(jPanel1, BorderLayout.WEST);

    jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.Y_AXIS));

    jLabel2.setText("Y");
    jPanel3.add(jLabel2);

    jScrollBar2.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent evt) {
        valueChangedY(evt);
      }
    });

    jPanel3.add(jScrollBar2);

    getContentPane().add(jPanel3, BorderLayout.EAST);

  }//GEN-END:initComponents

  private void valueChangedZ(AdjustmentEvent evt) {//GEN-FIRST:event_valueChangedZ
    jPanelMap1.setCentre(jScrollBar1.getValue(), -jScrollBar2.getValue(), evt.getValue());
    // The null check lets bar events run before the control frame has been created.
    if (starmap.control != null)
      starmap.control.setCentre(jScrollBar1.getValue(), -jScrollBar2.getValue(), evt.getValue());
  }//GEN-LAST:event_valueChangedZ

  private void valueChangedHoriz(AdjustmentEvent evt) {//GEN-FIRST:event_valueChangedHoriz
    jPanelMap1.setCentre(evt.getValue(), -jScrollBar2.getValue(), jScrollBar3.getValue());
    if (starmap.control != null)
      starmap.control.setCentre(evt.getValue(), -jScrollBar2.getValue(), jScrollBar3.getValue());
  }//GEN-LAST:event_valueChangedHoriz

  private void valueChangedY(AdjustmentEvent evt) {//GEN-FIRST:event_valueChangedY
    jPanelMap1.setCentre(jScrollBar1.getValue(), -evt.getValue(), jScrollBar3.getValue());
    if (starmap.control != null)
      starmap.control.setCentre(jScrollBar1.getValue(), -evt.getValue(), jScrollBar3.getValue());
  }//GEN-LAST:event_valueChangedY


  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JScrollBar jScrollBar1;
  private JPanel jPanel1;
  private JLabel jLabel1;
  private JScrollBar jScrollBar3;
  private JPanel jPanel3;
  private JLabel jLabel2;
  private JScrollBar jScrollBar2;
  // End of variables declaration//GEN-END:variables

}
