import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

public class StarCatalog {

    String fileName;
    Vector catalog = null;
    public boolean modified = false;

    public StarCatalog(String f) {
        fileName = f;
    }

    public Vector getCatalog() {
        return catalog;
    }
    
    public Vector openCatalog() throws Exception {
        // Lee el catalogo y devuelve un array con objetos Star

        // Carga en memoria
        URL url = this.getClass().getResource(fileName);
        // fileName is resolved against this class's location. If there is no such resource, url is
        // null and this line throws.
        BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
        String inLine;
        catalog = new Vector(4000);
        while ((inLine = in.readLine()) != null) {
            // The star at vector index i comes from line i, so the neighbour numbers stored in
            // each line index this vector.
            catalog.add(new Star(inLine));
        }
        in.close();
        return catalog;
    }

    public void saveCatalog() {
        // Graba el catalogo en el mismo fichero, despues de haber modificado algun campo

        if (this.modified == false) {
            return;
        }

        try {
            // Here fileName is opened as a path relative to the working directory, not as a class
            // resource.
            BufferedWriter out = new BufferedWriter(new FileWriter(fileName));
            String line;
            for (Enumeration e = catalog.elements(); e.hasMoreElements();) {
                Star s = (Star) e.nextElement();
                line = s.getStar();
                out.write(line, 0, line.length());
                out.newLine();
            }
            out.close();
        } catch (Exception e) {
            // Errors are only printed, and modified stays true.
            System.out.println("Error en saveCatalog" + e.getMessage());
        }

    }
}
