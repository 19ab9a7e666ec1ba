import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * This is the main window. Frames reach each other through the static fields below, which hold the
 * single instances.
 */
public class starmap extends JFrame {
  /** Static reference to this screen. */
  public static starmap mainFrame;
  /** Static reference to the map. */
  public static jifMap mapa;
  /** Static reference to the control panel. */
  public static jifControl control;
  public static jifDistances distance;
  public static jifInfoStar info;
  public static jifSearch search;
  public static jifHelp help;
  public static jifSetName setName;
  /** Star catalog. */
  public static StarCatalog starCatalog;
  /** Star vector from catalog. */
  public static Vector catalog;
  /** Image shown during program loading. */
  public static SplashScreen splash;
  public static boolean isApplet;


  public starmap(boolean applet) throws Exception {
    super("Star Map v0.0");
    // The splash is created first so it shows while the catalog loads and the frames are built.
    // main hides it afterwards.
    splash= new SplashScreen();
    isApplet= applet;
    mainFrame= this;
    initComponents();
    // The catalog is loaded before any frame exists. An exception while opening it propagates out
    // of this constructor.
    initData();
    initFrames();
    pack();

    /*Initialize size and position of frame*/
    int inset= 0;
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds(inset, inset, screenSize.width  - inset*2, screenSize.height - inset*2);

    /*Initialize frame icon*/
    URL iconURL= this.getClass().getResource("images/starsIcon.gif");
    Toolkit kit = Toolkit.getDefaultToolkit();
    Image img = kit.getImage(iconURL);
    setIconImage(img);
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    jDesktopPane1 = new JDesktopPane();
    // exitForm closes the window itself, so one that can't save its catalog stays open.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });

    getContentPane().add(jDesktopPane1, BorderLayout.CENTER);

  }//GEN-END:initComponents


  private void initFrames() {
    ImageIcon iconStars= new ImageIcon(this.getClass().getResource("images/starsIcon.gif"));

    // The map is built before the control frame, so control is null during the map's setup. jifMap
    // checks for that.
    mapa= new jifMap();
    control= new jifControl();
    distance= new jifDistances();
    info= new jifInfoStar();
    search= new jifSearch();
    help= new jifHelp("docs/ayuda.htm");
    setName= new jifSetName();

    mapa.setFrameIcon(iconStars);
    control.setFrameIcon(iconStars);
    distance.setFrameIcon(iconStars);
    info.setFrameIcon(iconStars);
    search.setFrameIcon(iconStars);
    help.setFrameIcon(iconStars);
    setName.setFrameIcon(iconStars);

    jDesktopPane1.add(control);
    jDesktopPane1.add(mapa);
    jDesktopPane1.add(distance);
    jDesktopPane1.add(info);
    jDesktopPane1.add(search);
    jDesktopPane1.add(help);
    jDesktopPane1.add(setName);
  }

  /**
   * Inits (open) common data used by different frames.
   */
  private void initData() throws Exception {
  starCatalog= new StarCatalog("data/Gliese3-starmap.dat");
  catalog= starCatalog.openCatalog();
  }

  public void addFrame(JInternalFrame f) {
    jDesktopPane1.add(f);
    // A newly added frame is brought to the front.
    f.toFront();
  }

  /** Exit the Application */
  final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
    // The catalog is saved only when the window is closed this way, just before the process exits.
    // If saving fails, the user is told and the window stays open with the edits.
    try {
      starCatalog.saveCatalog();
    } catch (Exception e) {
      JOptionPane.showMessageDialog(this, "Error grabando catálogo. \n" + e.getMessage());
      return;
    }
    System.exit(0);
  }//GEN-LAST:event_exitForm



  /**
   * @param args the command line arguments
   */
  public static void main(String args[]) throws Exception {
    new starmap(false).show();
    splash.hide();
    splash.dispose();
  }


  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JDesktopPane jDesktopPane1;
  // End of variables declaration//GEN-END:variables
}
