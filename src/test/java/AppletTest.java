/*
 * Starts the program the way an applet host does, by constructing jaStarmap and calling init(),
 * and checks what follows. A normal start opens the windows with the names button hidden. When the
 * catalogue resource cannot be found, init returns without setting the static smap field. The
 * window checks run on the event thread through StarmapUi.onScreen.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;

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
            // Started as an applet, the info window hides the set-name button but keeps the
            // draw-lines button shown.
            assertFalse(((JButton) StarmapUi.get(starmap.info, "jbSetName")).isVisible());
            assertTrue(((JButton) StarmapUi.get(starmap.info, "jbDrawLines")).isVisible());
        });
    }

    @Test
    public void initStopsWhenTheCatalogueIsMissing() throws Exception {
        URL[] path = {jaStarmap.class.getProtectionDomain().getCodeSource().getLocation()};
        // The loader's parent is the platform loader, so jaStarmap and its classes are loaded
        // afresh from the classes folder with their own statics. Only the lookup of the catalogue
        // resource is made to return null.
        try (URLClassLoader noCatalogue = new URLClassLoader(path, ClassLoader.getPlatformClassLoader()) {
            @Override
            public URL getResource(String name) {
                return name.equals("data/Gliese3-starmap.dat") ? null : super.getResource(name);
            }
        }) {
            Class<?> applet = noCatalogue.loadClass("jaStarmap");
            applet.getMethod("init").invoke(applet.getConstructor().newInstance());
            // smap is read from the class this loader defined, not from the one the other tests
            // share.
            assertNull(applet.getField("smap").get(null));
        }
    }
}
