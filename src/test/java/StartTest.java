/*
 * Starts the program through main and checks the result. All 40 catalogue stars are read, with the
 * Sun first, and the main frame has its title and an icon. The map and control windows are showing
 * and the names button is shown. The splash screen is hidden, after having shown the
 * catalogue-reading message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

/** Job 1: starting the program. */
public class StartTest {

    @Test
    public void mainReadsTheCatalogueAndOpensTheMapAndControlWindows() throws Exception {
        StarmapUi.start();
        StarmapUi.onScreen(() -> {
            assertEquals(40, starmap.catalog.size());
            assertEquals("Sol", ((Star) starmap.catalog.get(0)).name);
            assertEquals("Star Map v0.0", starmap.mainFrame.getTitle());
            assertTrue(starmap.mainFrame.isShowing());
            assertNotNull(starmap.mainFrame.getIconImage());
            assertTrue(starmap.mapa.isShowing());
            assertTrue(starmap.control.isShowing());
            assertEquals("Ventana del Mapa", starmap.mapa.getTitle());
            assertEquals("Ventana de Control", starmap.control.getTitle());
            assertEquals(16, starmap.mapa.getFrameIcon().getIconWidth());
            // Unlike an applet start, main leaves the set-name button visible.
            assertTrue(((JButton) StarmapUi.get(starmap.info, "jbSetName")).isVisible());
            // The splash is gone by now, but its labels still hold the message shown while the
            // catalogue was read.
            assertFalse(starmap.splash.isVisible());
            Component[] splash = starmap.splash.getContentPane().getComponents();
            assertTrue(Arrays.stream(splash).anyMatch(c -> ((JLabel) c).getText().startsWith("Leyendo catálogo...")));
        });
    }
}
