/*
 * Checks the info window as it is filled by clicking stars on the map. It also covers the window's
 * buttons for drawing lines, viewing and centring on neighbours, and removing stars, and the
 * automatic info shown when the pointer moves over a star. The program starts once for the class,
 * and the tests read private widgets through StarmapUi.get on the event thread. The expected
 * texts, such as Alp Cen A's coordinates and its ten nearest stars, come from the catalogue's
 * data.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 6: star info. */
public class InfoTest {

    @BeforeClass
    public static void start() throws Exception {
        StarmapUi.start();
    }

    private static String text(String field) throws Exception {
        return ((JTextField) StarmapUi.get(starmap.info, field)).getText();
    }

    private static ListModel<?> list(String field) throws Exception {
        return ((JList<?>) StarmapUi.get(starmap.info, field)).getModel();
    }

    @Test
    public void clickingAStarShowsItsValuesAndNearestStars() throws Exception {
        StarmapUi.onScreen(() -> {
            StarmapUi.clickStar(StarmapUi.star("Alp Cen A"));
            assertTrue(starmap.info.isVisible());
            assertEquals("Alp Cen A ( Alpha Centauri )", StarmapUi.shown().toString());
            // Names are padded with spaces to a fixed width of 11 characters, so the trailing
            // spaces are part of the expected text.
            assertEquals("Alp Cen A  ", list("jlOtherNames").getElementAt(0));
            assertEquals("Rigil Kent ", list("jlOtherNames").getElementAt(1));
            assertEquals(5, list("jlOtherNames").getSize());
            // Each coordinate takes an eight-wide field with two decimals: three spaces and -1.63
            // make eight.
            assertEquals("X:   -1.63 / Y:   -1.37 / Z:   -3.82", text("jtfCoord"));
            assertEquals("14h 39m 36s", text("jtfRA"));
            assertEquals("-60º 50.0'", text("jtfDec"));
            assertEquals(" 4.38", text("jtfMagnitud"));
            assertEquals("G2 V", text("jtfSpectrum").trim());
            // "Si" marks a binary star, and the companion's spectrum has its own field.
            assertEquals("Si", text("jtfBinary"));
            assertEquals("K1 V", text("jtfSpectrumBinary").trim());
            ListModel<?> near = list("jlNearStars");
            // Ten nearest stars, nearest first: Alp Cen B at 0.0, Alp Cen C at 0.21, then the Sun
            // at 4.37.
            assertEquals(10, near.getSize());
            assertEquals("Alp Cen B ==> 0.0", near.getElementAt(0).toString());
            assertEquals("Alp Cen C ==> 0.21", near.getElementAt(1).toString());
            assertEquals("Sol ==> 4.37", near.getElementAt(2).toString());
        });
    }

    /**
     * Counts the pixels of a fresh paint that are exactly Color.green. Before jbDrawLines is
     * pressed the test expects none.
     */
    private static int greenPixels() {
        BufferedImage img = StarmapUi.paint();
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                if (img.getRGB(x, y) == Color.green.getRGB()) n++;
            }
        }
        return n;
    }

    @Test
    public void theInfoButtonsActOnTheSelectedStarAndItsNeighbours() throws Exception {
        Star epsEri = StarmapUi.star("Eps Eri");
        StarmapUi.onScreen(() -> {
            JComboBox<?> stars = StarmapUi.get(starmap.info, "jcbMainName");
            JList<?> near = StarmapUi.get(starmap.info, "jlNearStars");
            // Empties the star list first, since earlier tests may have left stars in it, so only
            // the stars clicked here are listed.
            StarmapUi.click(starmap.info, "jbRemoveAll");
            StarmapUi.clickStar(StarmapUi.star("Tau Cet"));
            StarmapUi.clickStar(epsEri);
            assertSame(epsEri, StarmapUi.shown());
            assertEquals(0, greenPixels());
            StarmapUi.click(starmap.info, "jbDrawLines");
            assertTrue(greenPixels() > 0);

            // Index 0 is selected before each button, because jbViewInfo and jbCenterNear act on
            // the selected near star.
            near.setSelectedIndex(0);
            StarmapUi.click(starmap.info, "jbViewInfo");
            assertEquals("BL Cet", StarmapUi.shown().name);
            near.setSelectedIndex(0);
            StarmapUi.click(starmap.info, "jbCenterNear");
            assertEquals(Arrays.asList(7.0, 3.0, -2.0), StarmapUi.centre());

            // Selecting Eps Eri in the combo box makes jbCenter centre the map on that star.
            stars.setSelectedItem(epsEri);
            StarmapUi.click(starmap.info, "jbCenter");
            assertEquals(Arrays.asList(6.0, 8.0, -1.0), StarmapUi.centre());

            // jbRemove drops only the selected star from the list, leaving the stars shown before
            // it.
            StarmapUi.click(starmap.info, "jbRemove");
            assertEquals(2, stars.getItemCount());  // Tau Cet and BL Cet
            assertFalse(Arrays.asList(stars.getItemAt(0), stars.getItemAt(1)).contains(epsEri));
            // Removing all also clears the coordinate field and the near-star list.
            StarmapUi.click(starmap.info, "jbRemoveAll");
            assertEquals(0, stars.getItemCount());
            assertEquals("", text("jtfCoord"));
            assertEquals(0, list("jlNearStars").getSize());
        });
    }

    /** Job 7: automatic info. */
    @Test
    public void withAutomaticInfoOnMovingOverAStarShowsIt() throws Exception {
        Star tauCet = StarmapUi.star("Tau Cet");
        StarmapUi.onScreen(() -> {
            // Turns automatic info on; the click at the end turns it off again, so the other tests
            // see the same setting as before.
            StarmapUi.click(starmap.control, "jcbInfo");
            StarmapUi.paint();
            // A pointer move with no button pressed over Tau Cet's screen position is enough to
            // show its info.
            StarmapUi.mouse(MouseEvent.MOUSE_MOVED, tauCet.getStarScreenPos());
            assertTrue(starmap.info.isVisible());
            assertSame(tauCet, StarmapUi.shown());
            StarmapUi.click(starmap.control, "jcbInfo");
        });
    }
}
