/*
 * Paints the map into an image and checks where stars land, and their colour and size. It also
 * checks that the grid follows a centre that is not a whole number, and that magnitude and depth
 * limits hide stars. Expected positions use the starting scale and centre, with screen y growing
 * downward. Each check paints first, so the stars' screen rectangles come from the current view.
 * The program starts once for the class, and the grid test puts the centre back to 0,0 for the
 * others.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 3: the map view. */
public class MapTest {

    @BeforeClass
    public static void start() throws Exception {
        StarmapUi.start();
    }

    /** Where a star must be drawn at the starting scale of 35 pixels a light year, centred on 0,0,0. */
    private static Point expected(Star s) {
        jPanelMap map = StarmapUi.map();
        // Y is subtracted because screen rows grow downward. For example, a star at Xg 1, Yg 2 on
        // an 800 by 600 panel lands at 400+35 = 435 and 300-70 = 230.
        return new Point((int) (map.getWidth() / 2 + 35 * s.Xg), (int) (map.getHeight() / 2 - 35 * s.Yg));
    }

    private static boolean colourIn(BufferedImage img, Star s) {
        // Scans every pixel inside the star's screen rectangle for the star's exact colour.
        for (int x = (int) s.screenRect.x; x < s.screenRect.getMaxX(); x++) {
            for (int y = (int) s.screenRect.y; y < s.screenRect.getMaxY(); y++) {
                if (img.getRGB(x, y) == s.getColor().getRGB()) return true;
            }
        }
        return false;
    }

    @Test
    public void starsAreDrawnWhereTheyAreFoundInTheirColourAndSize() throws Exception {
        StarmapUi.onScreen(() -> {
            BufferedImage img = StarmapUi.paint();
            for (String name : new String[] {"Eps Eri", "Tau Cet", "Barnard", "Alp CMa A"}) {
                Star s = StarmapUi.star(name);
                Point p = expected(s);
                assertSame(s, StarmapUi.map().findStarInScreen(p.x, p.y));
                // The drawn rectangle is as wide as the star's size in pixels.
                assertEquals(s.getSize(), (int) s.screenRect.width);
                assertTrue(colourIn(img, s));
            }
            assertEquals(java.awt.Color.orange, StarmapUi.star("Eps Eri").getColor());
            assertEquals(9, StarmapUi.star("Alp CMa A").getSize());
            assertEquals(3, StarmapUi.star("Barnard").getSize());
        });
    }

    /** White pixels within a pixel of the given row (or column, when across is false). */
    private static int whiteNear(BufferedImage img, int line, boolean across) {
        int white = 0;
        for (int i = 0; i < (across ? img.getWidth() : img.getHeight()); i++) {
            for (int j = line - 1; j <= line + 1; j++) {
                if ((across ? img.getRGB(i, j) : img.getRGB(j, i)) == java.awt.Color.white.getRGB()) white++;
            }
        }
        return white;
    }

    @Test
    public void theGridStaysAroundACentreThatIsNotWhole() throws Exception {
        StarmapUi.onScreen(() -> {
            StarmapUi.type(starmap.control, "jtfXCentre", "0.5");
            StarmapUi.type(starmap.control, "jtfYCentre", "0.5");
            BufferedImage img = StarmapUi.paint();
            // The grid line for coordinate 2 is looked for where the map puts 2 under the
            // half-unit centre.
            int across = whiteNear(img, (int) StarmapUi.map().screenY(2), true);
            int down = whiteNear(img, (int) StarmapUi.map().screenX(2), false);
            // The centre is reset before the assert, so even a failing check leaves 0,0 for the
            // other tests.
            StarmapUi.type(starmap.control, "jtfXCentre", "0");
            StarmapUi.type(starmap.control, "jtfYCentre", "0");
            // White covering more than a quarter of the width and of the height means a whole grid
            // line runs across the map there.
            assertTrue(across > img.getWidth() / 4 && down > img.getHeight() / 4);
        });
    }

    @Test
    public void magnitudeAndDepthLimitsHideStars() throws Exception {
        Star epsEri = StarmapUi.star("Eps Eri");     // Mv 6.19, Z -1.72
        Star sirius = StarmapUi.star("Alp CMa A");   // Mv 1.42, Z -2.47
        Star sun = StarmapUi.star("Sol");
        StarmapUi.onScreen(() -> {
            // A magnitude limit of 5 hides Eps Eri at Mv 6.19 but keeps Sirius at 1.42.
            StarmapUi.map().setMagnitud(5);
            StarmapUi.paint();
            Point p = expected(epsEri);
            assertNull(StarmapUi.map().findStarInScreen(p.x, p.y));
            p = expected(sirius);
            assertSame(sirius, StarmapUi.map().findStarInScreen(p.x, p.y));

            // Depth 4 hides Sirius at Z -2.47 but keeps the Sun, while the magnitude limit stays
            // set.
            StarmapUi.map().setDeepZ(4);
            StarmapUi.paint();
            assertNull(StarmapUi.map().findStarInScreen(p.x, p.y));
            p = expected(sun);
            assertSame(sun, StarmapUi.map().findStarInScreen(p.x, p.y));
        });
    }
}
