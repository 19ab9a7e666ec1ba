/*
 * Follows links in the help window and walks its history with the previous, next and home buttons.
 * The pane loads its page in the background, so the test first waits for the text to appear. It
 * then works on the event thread, feeding hyperlink enter and exit events and mouse clicks
 * straight to the pane. A property listener on the pane's page records each page that is set, so
 * the effect of the home button can be checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

/** Job 12: the help window and its history. */
public class HelpTest {

    @Test
    public void followedLinksGoIntoTheHistoryThatTheButtonsMoveThrough() throws Exception {
        StarmapUi.start();
        JEditorPane pane = StarmapUi.get(starmap.help, "jepHTMLPage");
        // Polls up to 100 times, 50 ms apart, which is at most about five seconds, until the help
        // text has loaded.
        for (int i = 0; i < 100 && !pane.getText().contains("Ventana de Control"); i++) Thread.sleep(50);
        List<Object> shown = new ArrayList<>();  // the pages the pane is set to
        StarmapUi.onScreen(() -> {
            URL home = StarmapUi.get(starmap.help, "iniURL");
            assertTrue(home.getPath().endsWith("docs/ayuda.htm"));
            JComboBox<?> history = StarmapUi.get(starmap.help, "jcbURLList");
            pane.addPropertyChangeListener("page", e -> shown.add(e.getNewValue()));
            // Opening help from the control window puts only the home page in the history.
            StarmapUi.click(starmap.control, "jbHelp");
            assertTrue(starmap.help.isVisible());
            assertEquals(1, history.getItemCount());

            URL control = new URL(home, "#control");
            // A plain left click at 5,5, reused for both link checks below.
            MouseEvent click = new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1);
            // Entering the #control link and then clicking follows it, adding a second history
            // entry.
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ENTERED, control));
            pane.dispatchEvent(click);
            assertEquals(2, history.getItemCount());

            // A link the pointer has left is not followed by a click on the text.
            URL names = new URL(home, "#nombres");
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ENTERED, names));
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.EXITED, names));
            pane.dispatchEvent(click);
            assertEquals(2, history.getItemCount());
            // After the exited link, both the history selection and the shown page stay at
            // #control.
            assertEquals(control, history.getSelectedItem());
            assertEquals(control, pane.getPage());

            // Previous stops at the first entry, so a second press stays on home.
            StarmapUi.click(starmap.help, "jBPrev");
            assertEquals(home, history.getSelectedItem());
            StarmapUi.click(starmap.help, "jBPrev");
            assertEquals(home, history.getSelectedItem());
            StarmapUi.click(starmap.help, "jBNext");
            assertEquals(control, history.getSelectedItem());
            // Clears the record so that only what the home button sets is checked: the home page,
            // set once.
            shown.clear();
            StarmapUi.click(starmap.help, "jbHome");
            assertEquals(List.of(home), shown);
        });
    }
}
