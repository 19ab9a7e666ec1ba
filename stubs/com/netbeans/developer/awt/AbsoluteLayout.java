// Stand-in for the old NetBeans layout package com.netbeans.developer.awt: hands on to the
// AbsoluteLayout that Maven Central serves as org.netbeans.external:AbsoluteLayout.
package com.netbeans.developer.awt;

public class AbsoluteLayout extends org.netbeans.lib.awtextra.AbsoluteLayout {
}
