/*
 * Four padding presets, each built once from WebPreviewKt's content padding and item spacing. Both
 * uses content padding everywhere through g_2.c. Top, Bottom and Nothing call g_2.d and put item
 * spacing in the fourth argument, the first argument, or both.
 */
package app.dropdown;

import D.g_2;

import j0.Q1_2;

import W5.a_2;
import W5.b_2;

public enum InsetSides {
    Both(g_2.c(WebPreviewKt.getContentPadding())),
    Top(g_2.d(WebPreviewKt.getContentPadding(), WebPreviewKt.getContentPadding(), WebPreviewKt.getContentPadding(), WebPreviewKt.getItemSpacing())),
    Bottom(g_2.d(WebPreviewKt.getItemSpacing(), WebPreviewKt.getContentPadding(), WebPreviewKt.getContentPadding(), WebPreviewKt.getContentPadding())),
    Nothing(g_2.d(WebPreviewKt.getItemSpacing(), WebPreviewKt.getContentPadding(), WebPreviewKt.getContentPadding(), WebPreviewKt.getItemSpacing()));

    private static final a_2 $ENTRIES = b_2.a(values());
    private final Q1_2 paddings;

    private InsetSides(Q1_2 paddings) {
        this.paddings = paddings;
    }

    public final Q1_2 getPaddings() {
        return this.paddings;
    }
}
