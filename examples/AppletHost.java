/**
 * Stand-in for the applet's host, doing what a browser's applet runtime does to start it: create
 * jaStarmap and call init(). Run it from target/classes with the program's classpath:
 * java -cp .:../lib/AbsoluteLayout.jar ../../examples/AppletHost.java
 */
public class AppletHost {
    public static void main(String[] args) {
        new jaStarmap().init();
    }
}
