import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Draws the X/Y plane around the centre (X0,Y0). Only stars inside a Z slab of depth deepZ centred
 * on Z0 are shown.
 */
public class jPanelMap extends JPanel {
    
    //Propiedades
    
    // Para las lineas acentrales y de conexion entre estrellas
    private float[] dash1 = {4.0f};
    private java.awt.BasicStroke dashed =
            new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10.0f,dash1,0.0f);
    private BasicStroke normal = new BasicStroke(1.0f);     
    /**
     * Widest character of the current font, refreshed on every paint and used to shift the Y grid
     * labels left.
     */
    private int advance;
    
    // Escala unidades de pantalla por unidad Y
    private double scale=35;
    private double deepZ=20;
    private boolean deepAsWidth=true;
    // Posicion
    private double X0=0;
    private double Y0=0;
    private double Z0=0;
    private double Xc,Yc; // Centro pantalla
    
    // Propiedad Visibles
    private boolean grid=true;
    private boolean starNames=true;
    private boolean drawNearLines=true;
    /**
     * Only the first numNearLines of each star's 10 neighbours are drawn.
     */
    private int numNearLines=2; // Hay 10, pero se supone que las 2 primeras son las más cercanas
    private boolean infoWOClick=false;
    private boolean allStars=true;
    private float magnitud=20;
    private Star starNearLines=null; // Dibujar las lineas de conexion de esta estrella
    
    // Array de estrellas que se estan mostrando en pantalla en este momento (para accesos rapidos)
    private Vector starsScreen;
    
    // G2 -> Para pasarlo entre funciones y disponer de la escala en lineas
    private Graphics2D g2;
    
    // Para los drag&drop con el raton
    private boolean mousePressed=false;
    private boolean drawMouseDrag=false;
    private Point mousePressOrigin=null;
    private Point mousePressDestin=null;
    
    public jPanelMap() {
        this.setBackground(Color.black);
    }
    
    public void setDeepZ(double deep) {
        if (getDeepZ()==deep) return;
        // -1 switches to automatic depth, where drawStars sets deepZ to the visible width on every
        // paint.
        if (deep==-1) { // Poner Z automatico (cubo)
            deepAsWidth=true;
            this.repaint();
        } else {
            deepZ=deep;
            deepAsWidth=false;
            this.repaint();
        }
    }
    
    public double getDeepZ() {
        if (deepAsWidth) {
            return -1;
        }
        return deepZ;

    }
    
    public void setMagnitud(float m) {
        if (getMagnitud()==m) return;
        
        // -1 shows every star; otherwise only stars with Mv <= m are shown, since a larger Mv
        // means a fainter star.
        if (m==-1) { // Todas las magnitudes
             allStars=true;
             this.repaint();
        } else {
             magnitud=m;
             allStars=false;
             this.repaint();    
        }
    }
    
    public float getMagnitud() {
        if (allStars) {
            return -1;
        }
        return magnitud;
    }
    
    public void setAutoInfo(boolean auto) {
        if (auto==infoWOClick) return;
        infoWOClick=auto;
        this.repaint();
    }
    
    public boolean getAutoInfo() {
        return infoWOClick;
    }
    
    
    public void setScale(double n) {
        // Each setter repaints only when the value actually changes.
        if (n==scale) return;
        scale=n;
        this.repaint();
    }
    
    public double getScale() {
        return scale;
    }
    
    public void setGrid(boolean g) {
        if (g==grid) return;
        grid=g;
        this.repaint();
    }
    
    public boolean getGrid() {
        return grid;
    }
    
    public void setStarNames(boolean n) {
        if (n==starNames) return;
        starNames=n;
        this.repaint();
    }
    
    public boolean getStarNames() {
        return starNames;
    }
    
    public void setDrawNearLines(boolean n) {
        if (n==drawNearLines) return;
        drawNearLines=n;
        this.repaint();
    }
    
    public boolean getDrawNearLines() {
        return drawNearLines;
    }
    
    public void setCentre(double x, double y, double z) {
        boolean repaint=false;
        
        if (x!=X0) {X0=x;repaint=true;}
        if (y!=Y0) {Y0=y; repaint=true;}
        if (z!=Z0) {Z0=z; repaint=true;}
        
        if (repaint) repaint();
    }
    
    public void setCentreX(double x) {
        if (x!=X0) {X0=x;this.repaint();}
    }
    
    public void setCentreY(double y) {
        if (y!=Y0) {Y0=y;this.repaint();}
    }
    
    public void setCentreZ(double z) {
        if (z!=Z0) {Z0=z;this.repaint();}
    }
    
    /**
     * Returns only X and Y; Z is read through getCentreZ.
     */
    public Point2D.Double getCentre() {
        return new Point2D.Double(X0,Y0);
    }
    
    public double getCentreZ() {
        return Z0;
    }

    // X -> Xc+ScaleX(X)      Xc=spacePanel/2  Xc = X centre
    // Y -> Yc+ScaleY(-Y)     Yc=spacePanel/2  Yc = Y centre
    
    public Point2D.Double screenPoint(double x, double y) {
        // Si cx=cy=0  ->   X0,Y0 es el centro de la pantalla
        
        return new Point2D.Double(+(scale*(x-X0))+Xc,
                                 Yc-(scale*(y-Y0)));
    }

    
    public double screenX(double x) {
        return scale*(x-X0)+Xc;
    }
    
    public double screenY(double y) {
        return Yc-(scale*(y-Y0));
    }
    
    
    
    private void drawGrid() {
        g2.setStroke(dashed);
        g2.setPaint(Color.white);
        
        
        
        // Numero de cuadrados caben en pantalla
        // El v. representado en la pantalla son:
        // coord. X -> (scale*(x-X0))+Xc   para (X0-Xc/scale) <= X  <= (X0+Xc/scale)
        // coord. Y -> Yc-(scale*(y-Y0))   para (Y0-Yc/scale) >= y >= (Y0+Yc/scale)
        int gridY=(int)(Yc/scale)+1;
        int gridX=(int)(Xc/scale)+1;
        
        // Wider spacing when zoomed out keeps lines apart: 1 unit at scale 60 and above, 2 from 23
        // up to 60, and 5 below 23.
        int gridInterval=1;
        if (scale<60) {gridInterval=2;}
        if (scale<23) {gridInterval=5;}
        
        
        // Corners are snapped to the integer part of the centre.
        Point2D.Double top=new Point2D.Double(-gridX+(int)X0 , gridY+(int)Y0);
        Point2D.Double bot=new Point2D.Double( gridX+(int)X0 ,-gridY+(int)Y0);
        
        for (double y=top.y; y>=bot.y; y-=1) {
            // Keeps only the lines whose offset from the integer centre is a whole multiple of
            // gridInterval.
            if (((int)((y-(int)Y0)/gridInterval))==((y-(int)Y0)/gridInterval))    // Solo si numero entero
            {  
                g2.draw(new Line2D.Double(screenPoint(top.x,y), screenPoint(bot.x,y)));
                // Labels sit along the axes through the integer centre. Y labels are moved left by
                // one character width.
                g2.drawString(String.valueOf(y),(float)screenX(((int)X0))-advance,(float)screenY(y));
            }
        }
        
        for (double x=top.x; x<=bot.x; x+=1) {
            if (((int)((x-(int)X0)/gridInterval))==((x-(int)X0)/gridInterval)) // Solo si numero entero
            {
                g2.draw(new Line2D.Double(screenPoint(x,top.y), screenPoint(x,bot.y)));
                g2.drawString(String.valueOf(x),(float)screenX(x),(float)screenY(((int)Y0)));
            }
        }
        
    }
    
    
    
    
    
    
    private void drawStars() {
        starsScreen=new Vector();
        g2.setStroke(normal);
        g2.setPaint(Color.yellow);
        
        // Numero de cuadrados caben en pantalla
        int gridY=(int)(Yc/scale)+1;
        int gridX=(int)(Xc/scale)+1;
        // In automatic mode the slab is as deep as the view is wide, giving a cube, and the
        // control receives the new depth on every paint.
        if (deepAsWidth) {
            deepZ=2*gridX;
            starmap.control.setDeep(deepZ);
        }
        
        // The slab is centred on Z0: Z0=0 and deepZ=18 give -9 to 9.
        double minZ=Z0-deepZ/2;
        double maxZ=Z0+deepZ/2;
        
        Point2D.Double top=new Point2D.Double(-gridX+(int)X0 , gridY+(int)Y0);
        Point2D.Double bot=new Point2D.Double( gridX+(int)X0 ,-gridY+(int)Y0);

        // Puntos dentro del cuadro
        for(Enumeration e=starmap.catalog.elements();e.hasMoreElements();){
            Star s = (Star)e.nextElement();
            // All bounds are strict, so a star lying exactly on an edge is hidden.
            if ((allStars || s.Mv<=magnitud) &&
                (s.Xg>top.x) &&
                (s.Xg<bot.x) &&
                (s.Yg<top.y) &&
                (s.Yg>bot.y) &&
                (s.Zg>minZ) &&
                (s.Zg<maxZ))
            {
                g2.setPaint(s.getColor());
                double size = s.getSize();

                double Xstar=screenX(s.Xg)-size/2;
                double Ystar=screenY(s.Yg)-size/2;
                
                // The rectangle is kept for hit-testing. Stars that are not drawn keep their old
                // rectangle, which is why lookups go through starsScreen.
                s.screenRect.setRect(Xstar,Ystar, size,size);
                starsScreen.add(s);
                
                g2.fill(new Ellipse2D.Double(screenX(s.Xg)-size/2,screenY(s.Yg)-size/2,size,size));
                // Nombres
                if (starNames) {
                     g2.drawString(s.name, ((int)screenX(s.Xg)+8),(int)screenY(s.Yg)+8);
                }
            }
        }

    }
    
    /**
     * Must run after drawStars in the same paint, since it reads starsScreen and the screen
     * rectangles.
     */
    private void drawNearLines() {
        g2.setStroke(normal);
        g2.setPaint(Color.white);
        
        for(Enumeration e=starsScreen.elements();e.hasMoreElements();){
             Star s = (Star)e.nextElement();
             int []nears = s.getNears();
             
             for(int i=0;i<numNearLines;i++) {
                Star s2 = (Star)starmap.catalog.elementAt(nears[i]);
                // Dibuja la linea entre las estrellas si la 2 esta en la pantalla actual
                if (isStarInScreen(s2)) {
                    g2.draw(new Line2D.Double(s.getStarScreenPos(), s2.getStarScreenPos()));
                }
             }
        }
    }
    
    
    
    public void setNearLinesForStar(Star s) {
        starNearLines=s;
        this.repaint();
    }
    
    /**
     * Draws all 10 neighbours in green. Unless drawNearLines is on, it is one-shot: the star is
     * cleared after this draw.
     */
    private void drawNearLinesForStar() {
        g2.setStroke(normal);
        g2.setPaint(Color.green);
        
        Star s=starNearLines;
        int []nears = s.getNears();
        for(int i=0;i<10;i++) {
               Star s2 = (Star)starmap.catalog.elementAt(nears[i]);
                // Dibuja la linea entre las estrellas si las 2 estan en la pantalla actual
                if (isStarInScreen(s) && isStarInScreen(s2)) {
                    g2.draw(new Line2D.Double(s.getStarScreenPos(), s2.getStarScreenPos()));
                }
        }
        
        // Si no esta la propiedad para dibujarlas siempre, se desactiva
        if (!drawNearLines) {
            starNearLines=null;
        }
        
    }
    
    
    
    /**
     * Layers are painted in order: grid, stars, drag line, then neighbour lines. The neighbour
     * lines depend on starsScreen from drawStars.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g); //Que limpie...
        g2 = (Graphics2D)g;
        
        advance=g2.getFontMetrics().getMaxAdvance();
                
        // Las coordenadas del centro (X0,Y0)
        Insets insets = this.getInsets();
        // Half of the area inside the insets, for example a 600-pixel width with no insets gives
        // 300.
        Xc=(getWidth()-insets.left-insets.right)/2;
        Yc=(getHeight()-insets.top-insets.bottom)/2;
        
        if (grid) {
            drawGrid();
        }
        
        drawStars();
        
        g2.setStroke(normal);
        g2.setPaint(Color.white);
        if (drawMouseDrag) {
            g2.draw(new Line2D.Double(mousePressOrigin.x, mousePressOrigin.y,
                    mousePressDestin.x, mousePressDestin.y));
        }
        
        if (drawNearLines) {
            drawNearLines();
        }
        
        if (starNearLines!=null) {
            drawNearLinesForStar();
        }
    }
    
    public void mouseMoved(java.awt.event.MouseEvent evt) {
        // Pone el cursor del raton como HAND si encima hay una estrella
        int x=evt.getX();
        int y=evt.getY();
        
        // Resets to the default cursor on every move, so the hand cursor shows only while the
        // pointer is over a star.
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        
        Star s;
        if ( (s = findStarInScreen(x,y)) != null) {
            this.setCursor(new Cursor(Cursor.HAND_CURSOR));
            
            if (infoWOClick) {
                starmap.info.addInfo(s);
            }
        }
    }
    
    public void mouseDragged(java.awt.event.MouseEvent evt) {
        int x = evt.getX();
        int y = evt.getY();
        // Si el raton se mueve sin presionar el boton, no se dibuja nada
        // Si se presiona un boton en un sitio donde no hay estrella, no se dibuja nada
        if (!mousePressed) return;
        // Dragging draws a line only if the press began on a star.
        if (mousePressOrigin==null) return;
        
        mousePressDestin = new Point(x,y);
        drawMouseDrag=true;
        this.repaint();
    }
    
    /**
     * Each press clears the previous drag. The origin is set only when pressing on a star, snapped
     * to that star's centre.
     */
    public void mousePressed(java.awt.event.MouseEvent evt) {
        mousePressed=true;
        drawMouseDrag=false;
        mousePressOrigin=null;
        mousePressDestin=null;
        Star s;
        int x=evt.getX();
        int y=evt.getY();
        if ( (s = findStarInScreen(x,y)) != null) {
            mousePressOrigin = s.getStarScreenPos();
            return;
        }
        
        
    }
    
    /**
     * Releasing on the same star, or after a press elsewhere, shows info. Releasing on a different
     * star opens the distance between the two.
     */
    public void mouseReleased(java.awt.event.MouseEvent evt) {
        mousePressed=false;
        drawMouseDrag=false;
        int x=evt.getX();
        int y=evt.getY();
        Star s;
        if ( (s = findStarInScreen(x,y)) != null) {
            mousePressDestin = s.getStarScreenPos();
            
            // Ha presionado in una estrella y soltado en otra
            if (mousePressOrigin==null || mousePressOrigin.equals(mousePressDestin)) {  // Se presiono y soltó sobre la misma
                // Pedir info
                starmap.info.addInfo(s);
            } else {
                // Calcular distancia entre las 2
                this.openDistanceFrame(mousePressOrigin,mousePressDestin);
            }
            mousePressOrigin=null;
            mousePressDestin=null;
            this.repaint();
            return;
        }
        // A release away from any star also clears the drag and repaints to erase the line.
        mousePressOrigin=null;
        mousePressDestin=null;
        this.repaint();
    }
    
    /**
     * Both points are star centres, looked up again through the screen rectangles, so both stars
     * must still be on screen.
     */
    public void openDistanceFrame(Point origin, Point destination) {
        Star s1 = findStarInScreen(origin.x,origin.y);
        Star s2 = findStarInScreen(destination.x,destination.y);
        if (s1!=null && s2!=null) {
            starmap.distance.addDistance(s1,s2);
        }
    }
    
    
    /**
     * Where rectangles overlap, the first star drawn wins.
     */
    public Star findStarInScreen(int x, int y) {
        // Localiza la estrella cuyo rectangulo en pantalla contiene X,Y
        // starsScreen -> Array con cuantas estrellas se han dibujado en la ultima repaint()
        if (starsScreen==null) return null;
        
        for(Enumeration e=starsScreen.elements();e.hasMoreElements();) {
            Star s = (Star)e.nextElement();
            if (s.screenRect.contains(x,y))
                return s;
        }
        
        return null;
    }
    
    
    /**
     * Matches by seq, not by object reference. Only valid after drawStars has filled starsScreen.
     */
    public boolean isStarInScreen(Star s) {
        for(Enumeration e=starsScreen.elements();e.hasMoreElements();){
            Star s2 = (Star)e.nextElement();
            if (s.seq == s2.seq) return true;
        }
        return false;
    }
    
}
