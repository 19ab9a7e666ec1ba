/*
 * Searches stars by name through the search window. A known name, given in another slot and
 * another case, shows the star and centres the map on it. An unknown name raises a message dialog.
 * Because that dialog waits on the event thread, the second test clicks from a later event and
 * polls the open windows from the test thread instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 9: searching a star by name. */
public class SearchTest {

    @BeforeClass
    public static void start() throws Exception {
        StarmapUi.start();
    }

    @Test
    public void aNameInAnySlotAndAnyCaseIsShownAndCentredOn() throws Exception {
        StarmapUi.onScreen(() -> {
            StarmapUi.click(starmap.control, "jbSearch");
            assertTrue(starmap.search.isVisible());
            // "SIRIUS" in capitals still matches Alp CMa A through one of its other names.
            StarmapUi.type(starmap.search, "jtfSearchName", "SIRIUS");
            StarmapUi.click(starmap.search, "jbSearch");
            assertTrue(starmap.info.isVisible());
            assertEquals("Alp CMa A ( Alpha Canis Majoris )", StarmapUi.shown().toString());
            assertEquals(Arrays.asList(-1.0, 8.0, -2.0), StarmapUi.centre());
            StarmapUi.click(starmap.search, "jbCancel");
            assertFalse(starmap.search.isVisible());
        });
    }

    @Test
    public void anUnknownNameSaysStarNotFound() throws Exception {
        StarmapUi.onScreen(() -> StarmapUi.type(starmap.search, "jtfSearchName", "Vega"));
        JButton search = StarmapUi.get(starmap.search, "jbSearch");
        // invokeLater returns at once, so the test thread can look for the dialog while the click
        // is waiting on it.
        SwingUtilities.invokeLater(search::doClick);
        JOptionPane pane = null;
        // Tries up to 100 times, 50 ms apart. The first showing JDialog is taken to hold the
        // option pane as its first component.
        for (int i = 0; i < 100 && pane == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog) pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
            }
        }
        assertEquals("Star not found.", pane.getMessage());
        JOptionPane found = pane;
        // Closes the dialog on the event thread, which lets the pending click return.
        StarmapUi.onScreen(() -> SwingUtilities.getWindowAncestor(found).dispose());
    }
}
