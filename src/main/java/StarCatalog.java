import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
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
        try {
            while ((inLine = in.readLine()) != null) {
                // The star at vector index i comes from line i, so the neighbour numbers stored in
                // each line index this vector.
                catalog.add(new Star(inLine));
            }
        } finally {
            in.close();
        }
        return catalog;
    }

    public void saveCatalog() throws Exception {
        // Graba el catalogo en el mismo fichero, despues de haber modificado algun campo

        if (this.modified == false) {
            return;
        }

        BufferedWriter out = null;
        try {
            // Here fileName is opened as a path relative to the working directory, not as a class
            // resource. The lines go to a temporary file that replaces it only once complete, so a
            // failed save leaves the old file whole.
            out = new BufferedWriter(new FileWriter(fileName + ".tmp"));
            String line;
            for (Enumeration e = catalog.elements(); e.hasMoreElements();) {
                Star s = (Star) e.nextElement();
                line = s.getStar();
                out.write(line, 0, line.length());
                out.newLine();
            }
            out.close();
            Files.move(Paths.get(fileName + ".tmp"), Paths.get(fileName), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            // Errors are printed and passed on to the caller, and modified stays true.
            System.out.println("Error en saveCatalog" + e.getMessage());
            throw e;
        } finally {
            if (out != null) out.close();
        }

    }
}
