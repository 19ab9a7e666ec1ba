/*
 * Shows HTML help pages inside an internal frame, with a page history kept in a combo box. The
 * constructor resolves a start page from the class path and loads it through setHTMLPage.
 * setHTMLPage records each new URL at index 0 of jcbURLList and then loads the editor pane. A
 * hyperlink click goes through two listeners: hyperlinkUpdate remembers the link under the pointer
 * in currentURL, and mouseClicked loads it. The arrow buttons and the combo move the selection
 * along the history and reload without adding entries, and Home reloads the start page the same
 * way.
 */
import java.awt.Cursor;
import java.net.URL;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * Internal Frame para mostrar la página HTML de ayuda.
 */

public class jifHelp extends JInternalFrame {
    /**
     * Start page resolved from the constructor's path. It is null when the resource is not found,
     * and then nothing is loaded at startup.
     */
    URL iniURL;
    /**
     * Link under the pointer, from the editor pane's last hyperlink event, or null once the pointer
     * has left it. A mouse click loads it and resets it to null.
     */
    URL currentURL;

    public jifHelp(String iniPath) {
        super("Ayuda",true,true,true,true);
        setSize(500,400);
        setLocation(20, 20);
        // Must run before the lines below, which use the editor pane and buttons it creates.
        initComponents ();
        // Closing only hides the frame, so the same instance, with its page history, can be shown
        // again.
        setDefaultCloseOperation(javax.swing.JInternalFrame.HIDE_ON_CLOSE);
        setVisible(false);

        // The pane must be read-only, because Swing only delivers hyperlink events to the listener
        // from a non-editable pane.
        jepHTMLPage.setEditable(false);

        iniURL = getClass().getResource(iniPath);
        if (iniURL != null) setHTMLPage(iniURL,true);

        URL urlNext = getClass().getResource("images/next.gif");
        URL urlPrev = getClass().getResource("images/previus.gif");
        jBNext.setIcon(new javax.swing.ImageIcon(urlNext));
        jBPrev.setIcon(new javax.swing.ImageIcon(urlPrev));
    }

    /**
     * Loads url into the editor pane. When setCombo is true, the URL is first put into the
     * history: it is inserted at index 0 if new, or its existing entry is selected, so revisiting
     * a page never duplicates it. Changing the selection can also reach jcbURLListActionPerformed,
     * which loads the selected URL as well. Any exception while loading is reported in a dialog.
     */
    private void setHTMLPage(URL url,boolean setCombo) {
        try {
            if (setCombo) {
                int inList=isURLInList(url);
                if (inList==-1) {
                    jcbURLList.insertItemAt(url,0);
                    jcbURLList.setSelectedIndex(0);
                }
                else jcbURLList.setSelectedIndex(inList);
            }
            jepHTMLPage.setPage(url);
            // Restores the arrow pointer, since the hand cursor set when a link was entered would
            // otherwise stay after the page changes.
            jepHTMLPage.setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,
                "Error leyendo página HTML. \nAyuda no disponible");
        }
    }

    /**
     * Returns the index of the first history entry equal to url by URL.equals, or -1 when there is
     * none. The cast assumes the combo only ever holds URL objects.
     */
    private int isURLInList(URL url) {
            int numItems = jcbURLList.getItemCount();
            for (int i=0;i<numItems;i++) {
                URL u=(URL)jcbURLList.getItemAt(i);
                if (url.equals(u)) return i;
            }
        return -1;
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        jepHTMLPage = new javax.swing.JEditorPane();
        jPanel1 = new javax.swing.JPanel();
        jBPrev = new javax.swing.JButton();
        jBNext = new javax.swing.JButton();
        jbHome = new javax.swing.JButton();
        jcbURLList = new javax.swing.JComboBox();

        getContentPane().setLayout(new java.awt.BorderLayout());

        jepHTMLPage.addHyperlinkListener(new javax.swing.event.HyperlinkListener() {
            public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
                jepHTMLPageHyperlinkUpdate(evt);
            }
        });
        jepHTMLPage.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jepHTMLPageMouseClicked(evt);
            }
        });

        jScrollPane1.setViewportView(jepHTMLPage);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.X_AXIS));

        jBPrev.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBPrevActionPerformed(evt);
            }
        });

        jPanel1.add(jBPrev);

        jBNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBNextActionPerformed(evt);
            }
        });

        jPanel1.add(jBNext);

        jbHome.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
        jbHome.setText("Inicio");
        jbHome.setMargin(new java.awt.Insets(2, 5, 2, 5));
        jbHome.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbHomeActionPerformed(evt);
            }
        });

        jPanel1.add(jbHome);

        jcbURLList.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        jcbURLList.setMaximumSize(new java.awt.Dimension(400, 28));
        jcbURLList.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcbURLListActionPerformed(evt);
            }
        });

        jPanel1.add(jcbURLList);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);
    }

    /**
     * Reloads the start page without changing the history or its selection.
     */
    private void jbHomeActionPerformed(java.awt.event.ActionEvent evt) {
        setHTMLPage(iniURL,false);
    }

    /**
     * The history is newest-first, so Next moves toward index 0. At index 0, or with no selection
     * (-1), nothing happens. Example: with 3 entries and index 2 selected, Next selects and loads
     * index 1.
     */
    private void jBNextActionPerformed(java.awt.event.ActionEvent evt) {
        int idx=jcbURLList.getSelectedIndex();
        if (idx>0) {
            jcbURLList.setSelectedIndex(--idx);
            setHTMLPage((URL)jcbURLList.getSelectedItem(),false);
        }
    }

    /**
     * Moves toward older entries at higher indexes and stops at the last one. Example: with 3
     * entries and index 0 selected, Prev selects and loads index 1; at index 2 it does nothing.
     */
    private void jBPrevActionPerformed(java.awt.event.ActionEvent evt) {
        int idx=jcbURLList.getSelectedIndex();
        if (idx<jcbURLList.getItemCount()-1) {
            jcbURLList.setSelectedIndex(++idx);
            setHTMLPage((URL)jcbURLList.getSelectedItem(),false);
        }
    }

    /**
     * Loads whichever entry is now selected, without reordering the history.
     */
    private void jcbURLListActionPerformed(java.awt.event.ActionEvent evt) {
        setHTMLPage((URL)jcbURLList.getSelectedItem(),false);
    }

    /**
     * A click only navigates when a link is under the pointer. currentURL is cleared afterwards,
     * so a later click on plain text does nothing.
     */
    private void jepHTMLPageMouseClicked(java.awt.event.MouseEvent evt) {
        if (currentURL!=null) {
            setHTMLPage(currentURL,true);
            currentURL=null;
        }
    }

    private void jepHTMLPageHyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
        // Stored for every event type, then cleared on EXITED, so it stays non-null only while the
        // pointer is over a link.
        currentURL=evt.getURL();
        if (evt.getEventType()==javax.swing.event.HyperlinkEvent.EventType.ENTERED)
            jepHTMLPage.setCursor(new Cursor (Cursor.HAND_CURSOR));
        if (evt.getEventType()==javax.swing.event.HyperlinkEvent.EventType.EXITED) {
            jepHTMLPage.setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
            currentURL=null;
        }

    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JEditorPane jepHTMLPage;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton jBPrev;
    private javax.swing.JButton jBNext;
    private javax.swing.JButton jbHome;
    /**
     * Page history of URL objects, newest first; every reader casts items back to URL.
     */
    private javax.swing.JComboBox jcbURLList;

}
