/*
 * Shows a borderless window with a wait cursor, a loading message, a credit line and an optional
 * image, centred on the screen. It becomes visible as soon as it is constructed. The applet later
 * hides and disposes it through starmap.splash.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

public class SplashScreen extends JWindow {

    public SplashScreen() {
        // Cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        JPanel splash = new JPanel(new BorderLayout());
        URL url = getClass().getResource("images/m50c.gif");
        // The image is looked up relative to this class; if it is missing, the window shows only
        // the two text labels.
        if (url != null) {
            splash.add(new JLabel(new ImageIcon(url)), BorderLayout.CENTER);
        }
        splash.add(BorderLayout.NORTH, new JLabel("Leyendo catálogo... ", SwingConstants.CENTER));
        splash.add(BorderLayout.SOUTH, new JLabel("StarMap v.0.0. Programado por Luis Prado.", SwingConstants.LEFT));
        splash.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        setContentPane(splash);

        Dimension screen = getToolkit().getScreenSize();

        // pack() must run first because the centring below uses the packed size, e.g. a 1920-wide
        // screen and a 400-wide window give x = 760.
        pack();
        setLocation((screen.width - getSize().width) / 2, (screen.height - getSize().height) / 2);
        this.show();
    }
}
