/*
 * Holds three view resource ids, for title, subtitle and icon, in public static ints that are not
 * final and keep their literal values unless reassigned.
 */
package app.resources;

public abstract class ViewIds {
    public static int titleId = 2131230852; // 0x7f080084
    public static int subtitleId = 2131230878; // 0x7f08009e
    public static int iconId = 2131230879; // 0x7f08009f

}
