/*
 * Measures distances by dragging on the map from one star to another with synthetic mouse events.
 * It then checks the distance window's list, its info buttons, and its delete and clear buttons.
 * Each drag paints first, so the stars' screen positions match the current view.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

/** Job 8: distances measured by dragging from star to star. */
public class DistanceTest {

    private static void drag(Star from, Star to) {
        StarmapUi.paint();
        StarmapUi.mouse(MouseEvent.MOUSE_PRESSED, from.getStarScreenPos());
        StarmapUi.mouse(MouseEvent.MOUSE_DRAGGED, to.getStarScreenPos());
        StarmapUi.mouse(MouseEvent.MOUSE_RELEASED, to.getStarScreenPos());
    }

    @Test
    public void draggingFromStarToStarListsTheirDistanceNewestFirst() throws Exception {
        StarmapUi.start();
        Star sun = StarmapUi.star("Sol");
        Star barnard = StarmapUi.star("Barnard");
        StarmapUi.onScreen(() -> {
            ListModel<?> list = ((JList<?>) StarmapUi.get(starmap.distance, "jList1")).getModel();
            // The first drag also opens the distance window. Later measures go on top of the list,
            // so Sol to Barnard ends up at index 0.
            drag(StarmapUi.star("Eps Eri"), StarmapUi.star("Tau Cet"));
            assertTrue(starmap.distance.isVisible());
            drag(sun, barnard);
            assertEquals("Sol ==> Barnard = 5.96", list.getElementAt(0).toString());
            assertEquals("Eps Eri ==> Tau Cet = 5.46", list.getElementAt(1).toString());

            // jbInfoO and jbInfoT bring the origin and then the target of the newest measure into
            // the info window.
            StarmapUi.click(starmap.distance, "jbInfoO");
            assertSame(sun, StarmapUi.shown());
            StarmapUi.click(starmap.distance, "jbInfoT");
            assertSame(barnard, StarmapUi.shown());

            // Delete removes the newest entry, leaving only Eps Eri to Tau Cet.
            StarmapUi.click(starmap.distance, "jbDelete");
            assertEquals(1, list.getSize());
            assertEquals("Eps Eri ==> Tau Cet = 5.46", list.getElementAt(0).toString());
            StarmapUi.click(starmap.distance, "jbClear");  // gives the list a new model
            // The model is fetched again here, because the one held in list is no longer the
            // list's model.
            assertEquals(0, ((JList<?>) StarmapUi.get(starmap.distance, "jList1")).getModel().getSize());
        });
    }
}
