/**
 * Pairs two stars for list display and recomputes their rounded distance through Star.distance
 * each time toString runs. The format picks the labels: BOTH_NAMES prints the destination, then
 * the origin, then the distance; ONLY_TO prints the destination only. ONLY_FROM, any unknown
 * value, and the two-argument constructor's default all print the origin's name followed by " ==>
 * " and the distance.
 */
public class StarDistance {
    public static final int BOTH_NAMES = 1;
    public static final int ONLY_FROM = 2;
    public static final int ONLY_TO = 3;
    
    private Star starFrom;
    private Star starTo;
    private int stringFormat;
    
    public StarDistance(Star s1, Star s2) {
        starFrom = s1;
        starTo = s2;
        stringFormat = ONLY_FROM;
    }
    
    public StarDistance(Star s1, Star s2, int format) {
        starFrom = s1;
        starTo = s2;
        stringFormat = format;
    }
    
    public Star getFrom() {
        return starFrom;
    }
    
    public Star getTo() {
        return starTo;
    }
    
    public String toString() {
        String txt = "";
        String d = String.valueOf(starFrom.distance(starTo));
        
        switch (stringFormat) {
            case BOTH_NAMES:
                txt = starTo.name + " ==> " + starFrom.name + " = " + d;
                break;
            case ONLY_TO:
                txt = starTo.name + " ==> " + d;
                break;
            case ONLY_FROM:
            default:
                txt = starFrom.name + " ==> " + d;
                break;
        }
        
        return txt;
    }
    
    
    
}
