/*
 * Holds one layout resource id in a public static field that is not final, so any code can
 * reassign it.
 */
package app.resources;

public abstract class LayoutIds {
    public static int layoutId = 2131492892; // 0x7f0c001c

}
