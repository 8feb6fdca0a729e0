// Stand-in for the Windows look and feel, which only the JDK's Windows builds hold:
// it is the stock Metal look and feel under the name Main asks for.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * getName gives Metal and support is reported everywhere, unlike the real class, which is
 * Windows-only.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel{
}
