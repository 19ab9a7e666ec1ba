/*
 * Builds the star map when the applet starts and shows it, then hides and disposes the splash
 * window. If construction fails, it prints the message and stops.
 */
import javax.swing.JApplet;

public class jaStarmap extends JApplet {
    public static starmap smap;

public jaStarmap() {
	super();
	initComponents();
}

public void init() {
	try{
		smap = new starmap(true);
	} catch (Exception e) {
		System.out.println(e.getMessage());
		return;
	}
	
	smap.show();
	starmap.splash.hide();
	starmap.splash.dispose();
}

private void initComponents() {
}
}
