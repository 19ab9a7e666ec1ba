// Stand-in for the old NetBeans layout package com.netbeans.developer.awt: hands on to the
// AbsoluteConstraints that Maven Central serves as org.netbeans.external:AbsoluteLayout.
package com.netbeans.developer.awt;

public class AbsoluteConstraints extends org.netbeans.lib.awtextra.AbsoluteConstraints {

    /** A width or height of -1 means the component's preferred size. */
    public AbsoluteConstraints(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
