/*
 * Drives the control window and the map window's scroll bars through StarmapUi, and checks that
 * each change reaches the map panel and the other widgets. Typed values and checkbox clicks go
 * through the frames' own listeners on the event thread. The tests then read the map's getters,
 * the bars' values and the text fields. The program is started once for the class, so the tests
 * share its windows and one test can see state another left behind, such as the centre, which the
 * bar test resets first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.swing.JScrollBar;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 4 and 5: the map window's scroll bars and the control window. */
public class ControlTest {

    @BeforeClass
    public static void start() throws Exception {
        StarmapUi.start();
    }

    /**
     * Reads a text field of the control window by the name of its private field.
     */
    private static String field(String name) throws Exception {
        return ((JTextField) StarmapUi.get(starmap.control, name)).getText();
    }

    private static JScrollBar bar(String name) throws Exception {
        return StarmapUi.get(starmap.mapa, name);
    }

    @Test
    public void typedValuesReachTheMapAndItsBarsWithTheirSign() throws Exception {
        StarmapUi.onScreen(() -> {
            StarmapUi.type(starmap.control, "jtfScale", "50");
            assertEquals(50, StarmapUi.map().getScale(), 0);
            StarmapUi.type(starmap.control, "jtfXCentre", "3");
            StarmapUi.type(starmap.control, "jtfYCentre", "5");
            StarmapUi.type(starmap.control, "jtfZCentre", "-2");
            assertEquals(Arrays.asList(3.0, 5.0, -2.0), StarmapUi.centre());
            // The Y bar holds the negated Y centre: typing 5 puts -5 on jScrollBar2, while the X
            // and Z bars take their values as they are.
            assertEquals(Arrays.asList(3, -5, -2), Arrays.asList(bar("jScrollBar1").getValue(),
                    bar("jScrollBar2").getValue(), bar("jScrollBar3").getValue()));
            assertEquals("5.0", field("jtfYCentre"));

            // Setting the same centre twice must still leave the map and the Y field at 4.
            starmap.control.newCentre(3, 4, 0);
            starmap.control.newCentre(3, 4, 0);
            assertEquals(Arrays.asList(3.0, 4.0, 0.0), StarmapUi.centre());
            assertEquals("4.0", field("jtfYCentre"));

            // From the starting state, these four clicks turn off the grid, the star names and the
            // near-star lines, and turn on automatic info.
            StarmapUi.click(starmap.control, "jcbGrid");
            StarmapUi.click(starmap.control, "jcbNames");
            StarmapUi.click(starmap.control, "jcbRutas");
            StarmapUi.click(starmap.control, "jcbInfo");
            assertFalse(StarmapUi.map().getGrid() || StarmapUi.map().getStarNames()
                    || StarmapUi.map().getDrawNearLines());
            assertTrue(StarmapUi.map().getAutoInfo());
        });
    }

    @Test
    public void allStarsAndDepthAsXGoOffOnAndOffAgain() throws Exception {
        StarmapUi.onScreen(() -> {
            // The depth shown after a paint is the value the first click on depth-as-X applies.
            // The second click sets -1, and the third brings the same depth back.
            StarmapUi.paint();
            String autoDepth = field("jtfDeep");
            StarmapUi.click(starmap.control, "jcbDeepAsX");
            assertEquals(Double.parseDouble(autoDepth), StarmapUi.map().getDeepZ(), 0);
            StarmapUi.click(starmap.control, "jcbDeepAsX");
            assertEquals(-1, StarmapUi.map().getDeepZ(), 0);
            StarmapUi.click(starmap.control, "jcbDeepAsX");
            assertEquals(Double.parseDouble(autoDepth), StarmapUi.map().getDeepZ(), 0);

            // With the magnitude field still empty, ticking all-stars parses it and throws
            // NumberFormatException, and the map's magnitude stays at -1.
            try {
                StarmapUi.click(starmap.control, "jcbAllStars");
                fail("the empty magnitude field is parsed");
            } catch (NumberFormatException e) {
                assertEquals(-1, StarmapUi.map().getMagnitud(), 0);
            }
            // Once 5 is entered, the all-stars box switches the limit to -1 and then back to 5.
            StarmapUi.type(starmap.control, "jtfMagnitud", "5");
            assertEquals(5, StarmapUi.map().getMagnitud(), 0);
            StarmapUi.click(starmap.control, "jcbAllStars");
            assertEquals(-1, StarmapUi.map().getMagnitud(), 0);
            StarmapUi.click(starmap.control, "jcbAllStars");
            assertEquals(5, StarmapUi.map().getMagnitud(), 0);
        });
    }

    @Test
    public void movingABarMovesTheMapCentreAndTheFields() throws Exception {
        StarmapUi.onScreen(() -> {
            // Resets the centre so the three bar values below make up the whole new centre.
            starmap.control.newCentre(0, 0, 0);
            bar("jScrollBar1").setValue(7);
            // Setting -6 on the Y bar gives a Y centre of 6.0, the same negation as when typing.
            bar("jScrollBar2").setValue(-6);
            bar("jScrollBar3").setValue(2);
            assertEquals(Arrays.asList(7.0, 6.0, 2.0), StarmapUi.centre());
            assertEquals(Arrays.asList("7.0", "6.0", "2.0"),
                    Arrays.asList(field("jtfXCentre"), field("jtfYCentre"), field("jtfZCentre")));
        });
    }
}
