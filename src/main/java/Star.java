/*
 * Wraps one fixed-width catalog line and parses the position, sequence number, name, spectrum and
 * magnitude from fixed columns. Other values are cut from the stored line on demand. Name edits
 * rewrite the line itself and flag the catalog as modified, so saving writes the edited line back
 * unchanged otherwise. Near-star fields hold catalog indexes into starmap.catalog, and the screen
 * rectangle is filled in by the map panel when the star is drawn.
 */
import java.awt.Color;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.Properties;
import java.util.StringTokenizer;

/** Atributos de Una estrella:
 *  Se almacena en un vector del catalogo.
 *  Entre otros atributos se almacena la linea del catalogo original para hacer
 *   mas sencillo el trabajo de guardar el catalogo
 */
public class Star {

    /**
     * Keys accepted by getStringValue; any other key yields an empty string.
     */
    public static final int EARTH_COORD = 1;
    public static final int GALACTIC_COORD = 2;
    public static final int MAGNITUD = 3;
    public static final int SPECTRUM = 4;
    public static final int BINARY = 5;
    public static final int SPECTRUM_BINARY = 6;
    public static final int RA = 7;   // Ascension recta
    public static final int DEC = 8;  // Declinacion

    /**
     * The input line must be at least 195 characters long for setName; shorter lines make
     * substring throw before that, from column 150 onward.
     */
    public Star(String in) {
        starData = in;

        // The constellation table is static and is loaded by the first Star built. On failure it
        // stays an empty, non-null table, so the load is not retried and getBayerName then returns
        // "" for every star.
        if (constellations == null) {
            constellations = new Properties();
            try {
                URL url = getClass().getResource("data/Constel.dat");
                InputStream is = url.openStream();
                try {
                    constellations.load(is);
                } finally {
                    is.close();
                }
            } catch (Exception e) {
                System.out.println("Falta Constel.dat");
            }
        }

        // The position is read from columns 90–110 in three 7-character fields; blank or
        // non-numeric text throws NumberFormatException out of the constructor.
        Xg = Double.parseDouble(starData.substring(90, 97).trim());
        Yg = Double.parseDouble(starData.substring(97, 104).trim());
        Zg = Double.parseDouble(starData.substring(104, 111).trim());

        // Secuencial de la estrella
        seq = Integer.parseInt(starData.substring(0, 5).trim());

        // Nombre
        name = getAName();

        // Espectro
        sp = starData.substring(20, 21);

        // Magnitud
        Mv = Float.parseFloat(starData.substring(30, 35).trim());

        // DEBUG
        if (seq / 100 * 100 == seq) {
            System.out.println("***" + seq);
        }

        // Rectangulo en pantalla, se calcula al dibujar
        screenRect = new Rectangle2D.Double();
    }

    // Propiedades
    private static Properties constellations = null;
    /**
     * The raw catalog line, kept so that saving writes it back unchanged apart from name edits.
     */
    private String starData;
    public double Xg, Yg, Zg;	// Coord.Galacticas  (vc)
    public String name;
    public int seq;		// Posicion (empezando en 0) en vector de estrellas
    public float Mv;			// Magnitud V (Visual) (del espectro visible)
    public String sp;			// Espectro
    /**
     * Screen rectangle, set by the panel while drawing; before that it is all zeros, so
     * getStarScreenPos gives (0,0).
     */
    public Rectangle2D.Double screenRect;

    // Opers
    public String getStar() {
        return starData;
    }

    /**
     * Reads the first name slot (columns 35–45). This must run after seq is parsed, because an
     * empty slot yields a placeholder such as "**42**" for seq 42.
     */
    public String getAName() {
        String n = starData.substring(35, 46).trim();
        if (n.length() == 0) {
            n = "**" + seq + "**"; // No tiene nombre por defecto
        }
        return n;

    }

    /**
     * Returns name slot i (0–4) untrimmed, 11 characters starting at column 35 + 11·i, e.g. i = 4
     * covers columns 79–89.
     */
    public String getName(int i) {
        if (i < 0 || i > 4) {
            return null;
        }

        int pos = 36, l = 11;

        return starData.substring(i * l + pos - 1, pos + l * (i + 1) - 1);
    }

    public void setName(String n, int i) {
        if (i < 0 || i > 4) {
            return;
        }

        // Pads the name with spaces and cuts it to 11 characters, so longer names are truncated.
        String nm = (n + "           ").substring(0, 11);
        int posI = i * 11 + 35;
        int posF = posI + 11;

        StringBuffer buf = new StringBuffer(starData);
        buf.replace(posI, posF, nm);
        // The line is cut to 195 characters and a '*' is placed at column 195 to mark it as
        // edited.
        starData = buf.toString().substring(0, 195) + "*"; // Marcarla como modificada

        // Raising this flag is what makes saveCatalog write the file at all.
        starmap.starCatalog.modified = true;
        // Only slot 0 feeds name, so edits to other slots leave the displayed name as it is.
        name = getAName(); // Actualizar el nombre en la estrella
    }

    public void insertName(String n, int pos) {
        if (pos < 0 || pos > 4) {
            return;
        }

        if (pos == 4) {
            setName(n, pos);
        } else {
            // Slots are shifted down from 3 toward pos so each one is copied before it is
            // overwritten. Inserting at 1 moves 3→4, 2→3, 1→2, and the old slot 4 is lost.
            for (int j = 3; j >= pos; j--) {
                setName(getName(j), j + 1);
            }
            setName(n, pos);
        }
    }

    public Star getNearStar(int i) {
        if (i < 0 || i > 9) {
            return null;
        }

        int pos = 146, l = 5;
        // Ten 5-character index fields start at column 145; field i spans 145 + 5·i to 150 + 5·i.
        int starNum = Integer.parseInt(starData.substring(i * l + pos - 1, pos + l * (i + 1) - 1).trim());

        // The parsed number is used directly as an index into the loaded catalog vector.
        return (Star) starmap.catalog.elementAt(starNum);
    }

    public String getStringValue(int key) {

        String value = "";
        switch (key) {
            case Star.EARTH_COORD:
                value = "X: " + starData.substring(90, 97) + " / " +
                        "Y: " + starData.substring(97, 104) + " / " +
                        "Z: " + starData.substring(104, 111);
                break;
            case Star.GALACTIC_COORD:
                value = "Xg: " + starData.substring(111, 118) + " / " +
                        "Yg: " + starData.substring(118, 125) + " / " +
                        "Zg: " + starData.substring(125, 132);
                break;
            case Star.MAGNITUD:
                value = starData.substring(30, 35);
                break;
            case Star.SPECTRUM:
                value = starData.substring(18, 30);
                break;
            case Star.BINARY:
                // Column 132 holds "1" for a binary star; any other character reads as No.
                if (starData.substring(132, 133).equals("1")) {
                    value = "Si";
                } else {
                    value = "No";
                }
                break;
            case Star.SPECTRUM_BINARY:
                value = starData.substring(133, 145);
                break;
            case Star.RA:
                value = starData.substring(5, 7) + "h " +
                        starData.substring(7, 9) + "m " +
                        starData.substring(9, 11) + "s";
                break;
            case Star.DEC:
                value = starData.substring(11, 14) + "º " +
                        starData.substring(14, 18) + "'";
                break;
        }

        return value;
    }

    /**
     * The colour depends only on the spectral letter at column 20. F and G share yellow, and
     * unlisted letters get gray.
     */
    public Color getColor() {
        if (sp.equals("B")) {
            return Color.blue;
        }
        if (sp.equals("A")) {
            return Color.white;
        }
        if (sp.equals("F")) {
            return Color.yellow;
        }
        if (sp.equals("G")) {
            return Color.yellow;
        }
        if (sp.equals("K")) {
            return Color.orange;
        }
        if (sp.equals("M")) {
            return Color.red;
        }
        return Color.gray;
    }

    public int getSize() {
        // Brighter stars (lower Mv) get larger dots, clamped to 3–20 pixels and truncated: Mv 4
        // gives 8, Mv −1.5 gives 10.75 → 10, and Mv 16 gives 2 → 3.
        float i = 10 - Mv / 2;
        if (i < 3) {
            i = 3;
        }
        if (i > 20) {
            i = 20;
        }


        return (int) i;
    }

    public double distance(Star s) {
        // Calcula distancia entre 2 estrellas
        double d = Math.sqrt(
                Math.pow(Xg - s.Xg, 2) +
                Math.pow(Yg - s.Yg, 2) +
                Math.pow(Zg - s.Zg, 2));

        // The Euclidean distance is rounded half-up to two decimals, e.g. √2 = 1.41421… becomes
        // 1.41.
        BigDecimal d2 = (new BigDecimal(d)).setScale(2, BigDecimal.ROUND_HALF_UP);
        return d2.doubleValue();
    }

    public int[] getNears() {
        // Devuelve un array con los numeros de las estrellas cercanas
        int[] nears = new int[10];

        int n = 146;
        int s = 5;
        for (int i = 0; i < 10; i++) {
            // Parses the same ten index fields as getNearStar; a blank field throws
            // NumberFormatException.
            nears[i] = Integer.parseInt(starData.substring(n + i * s - 1, n + s * (i + 1) - 1).trim());
        }

        return nears;
    }

    public Point getStarScreenPos() {
        // Devuelve la posicion en la pantalla del centro de la estrella
        return new Point((int) (screenRect.x + screenRect.width / 2),
                (int) (screenRect.y + screenRect.height / 2));
    }

    public String toString() {
        // Muestra su nombre normal y Bayer
        return getAName() + getBayerName();
    }

    public boolean equalsName(String s) {
        // Comprueba si es alguno de sus nombres
        for (int i = 0; i < 5; i++) {
            // Each slot is trimmed but the argument is not, so a name with surrounding spaces
            // never matches.
            if (getName(i).trim().equalsIgnoreCase(s)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a suffix such as " ( L C )" from the first two words of name. The second word must be
     * a key in the constellation table (giving C). The first word is replaced by its table value L
     * if it has one, and kept as is otherwise. A single-word name, or an unknown second word,
     * gives "".
     */
    public String getBayerName() {
        StringTokenizer tokens = new StringTokenizer(name);

        if (tokens.countTokens() < 2) {
            return "";
        }

        String word1 = tokens.nextToken();
        String word2 = tokens.nextToken();
        String bayerName = constellations.getProperty(word2);

        // La segunda palabra debe ser una constelacion conocida; la primera se traduce si se conoce
        if (bayerName != null) {
            String letter = constellations.getProperty(word1);
            if (letter == null) {
                bayerName = " ( " + word1 + " " + bayerName + " )";
            } else {
                bayerName = " ( " + letter + " " + bayerName + " )";
            }
        } else {
            bayerName = "";
        }
        return bayerName;
    }
}
