import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts the program as its users do and acts on its frames as a user would, on the event thread.
 */
class StarmapUi {

    interface Action {
        void run() throws Exception;
    }

    static void start() throws Exception {
        starmap.main(new String[0]);
        onScreen(StarmapUi::paint);
    }

    static void onScreen(Action a) throws Exception {
        Exception[] failure = new Exception[1];
        Error[] error = new Error[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                a.run();
            } catch (Exception e) {
                failure[0] = e;
            } catch (Error e) {
                error[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];
        if (error[0] != null) throw error[0];
    }

    /** A private field of one of the program's objects, as the frames hold them. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Types text into a field and presses Enter. */
    static void type(Object frame, String field, String text) throws Exception {
        JTextField f = get(frame, field);
        f.setText(text);
        f.postActionEvent();
    }

    static void click(Object frame, String button) throws Exception {
        ((AbstractButton) get(frame, button)).doClick();
    }

    /** The star selected in the info window. */
    static Star shown() throws Exception {
        return (Star) ((JComboBox<?>) get(starmap.info, "jcbMainName")).getSelectedItem();
    }

    static jPanelMap map() {
        return starmap.mapa.jPanelMap1;
    }

    /** The map's centre: x, y, z. */
    static List<Double> centre() {
        return Arrays.asList(map().getCentre().x, map().getCentre().y, map().getCentreZ());
    }

    /** Paints the map at once, as a repaint does, and returns what it drew. */
    static BufferedImage paint() {
        jPanelMap p = map();
        p.paintImmediately(0, 0, p.getWidth(), p.getHeight());
        BufferedImage img = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
        p.paint(img.getGraphics());
        return img;
    }

    /** The star whose map name (slot 1) is given. */
    static Star star(String name) {
        for (Object o : starmap.catalog) {
            if (((Star) o).name.equals(name)) return (Star) o;
        }
        throw new AssertionError(name);
    }

    static void mouse(int id, Point p) {
        map().dispatchEvent(new MouseEvent(map(), id, System.currentTimeMillis(), 0, p.x, p.y, 1, false,
                MouseEvent.BUTTON1));
    }

    /** Presses and releases the mouse on a star of the map. */
    static void clickStar(Star s) {
        paint();
        mouse(MouseEvent.MOUSE_PRESSED, s.getStarScreenPos());
        mouse(MouseEvent.MOUSE_RELEASED, s.getStarScreenPos());
    }
}
