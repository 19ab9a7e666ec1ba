import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Test;

/** Job 2: starting as an applet, the way a host does it. */
public class AppletTest {

    @Test
    public void initOpensTheMainWindowWithoutTheNamesButton() throws Exception {
        new jaStarmap().init();
        StarmapUi.onScreen(() -> {
            assertTrue(starmap.isApplet);
            assertTrue(jaStarmap.smap.isShowing());
            assertTrue(starmap.mapa.isShowing());
            assertTrue(starmap.control.isShowing());
            assertFalse(((JButton) StarmapUi.get(starmap.info, "jbSetName")).isVisible());
            assertTrue(((JButton) StarmapUi.get(starmap.info, "jbDrawLines")).isVisible());
        });
    }
}
