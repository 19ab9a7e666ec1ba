/*
 * Renames a star through the set-name dialog, once replacing a name slot and once inserting before
 * one, then saves the catalogue and reads it back. Saving writes data/Gliese3-starmap.dat under
 * the working directory. The test first removes that folder to see the failure reported as an
 * IOException, then creates the folder and saves again. A fresh class loader that looks in the
 * working directory before the classes folder then opens the saved file, checking that the new
 * first name survived.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

/** Jobs 10 and 11: naming a star, and saving the catalogue. */
public class NamesTest {

    /**
     * Fills in the dialog opened from the info window, and toggles the insert box only when its
     * state differs from the one wanted.
     */
    private static void name(String name, String slot, boolean insert) throws Exception {
        StarmapUi.click(starmap.info, "jbSetName");
        assertTrue(starmap.setName.isVisible());
        StarmapUi.type(starmap.setName, "jtfNewName", name);
        StarmapUi.type(starmap.setName, "jtfSlot", slot);
        if (insert != ((JCheckBox) StarmapUi.get(starmap.setName, "jcbInsert")).isSelected()) {
            StarmapUi.click(starmap.setName, "jcbInsert");
        }
        StarmapUi.click(starmap.setName, "jbOK");
    }

    @Test
    public void namesAreSetOrInsertedAndTheSavedCatalogueIsReadBack() throws Exception {
        StarmapUi.start();
        Star teegarden = StarmapUi.star("Teegarden");
        StarmapUi.onScreen(() -> {
            StarmapUi.clickStar(teegarden);
            // Nueva replaces slot 2, then Primera is inserted at slot 1. This pushes Teegarden to
            // slot 2 and Nueva to slot 3.
            name("Nueva", "2", false);
            name("Primera", "1", true);
            ListModel<?> names = ((JList<?>) StarmapUi.get(starmap.info, "jlOtherNames")).getModel();
            assertEquals("Primera    ", names.getElementAt(0));
            assertEquals("Teegarden  ", names.getElementAt(1));
            assertEquals("Nueva      ", names.getElementAt(2));
            // Slot 1 is the map name, so the star now prints as Primera.
            assertEquals("Primera", StarmapUi.shown().toString());
        });

        // Without a data folder to write into, the save fails and says so.
        Files.deleteIfExists(Path.of("data/Gliese3-starmap.dat"));
        Files.deleteIfExists(Path.of("data"));
        try {
            starmap.starCatalog.saveCatalog();
            fail("the failed save is reported");
        } catch (IOException expected) {
        }
        new File("data").mkdirs();
        starmap.starCatalog.saveCatalog();
        List<String> lines = Files.readAllLines(Path.of("data/Gliese3-starmap.dat"));
        assertEquals(40, lines.size());
        assertEquals(195, lines.get(30).length());
        assertEquals(196, lines.get(31).length());
        assertTrue(lines.get(31).endsWith("*"));

        // The next start reads the catalogue from the working directory, which comes first.
        URL[] path = {new File(".").toURI().toURL(), Star.class.getProtectionDomain().getCodeSource().getLocation()};
        try (URLClassLoader next = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
            // StarCatalog is loaded again through this loader, so the working directory is
            // searched before the classes folder.
            Object catalog = next.loadClass("StarCatalog").getConstructor(String.class)
                    .newInstance("data/Gliese3-starmap.dat");
            Vector<?> stars = (Vector<?>) catalog.getClass().getMethod("openCatalog").invoke(catalog);
            assertEquals("Primera", stars.get(31).toString());
        }
    }
}
