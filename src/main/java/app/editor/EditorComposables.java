/*
 * Builds three composable lambdas once at class load from the icon-slot singletons, each with its
 * own fixed key and tracking off, and exposes them through getters on INSTANCE.
 */
package app.editor;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class EditorComposables {
    public static final EditorComposables INSTANCE = new EditorComposables();

    /**
     * These fields are public and non-final, so each getter returns whatever was last assigned
     * rather than necessarily the lambda created here.
     */
    public static Function2 leadingIconSlot = ComposableLambdaKt.composableLambdaInstance(570912188, false, LeadingIconSlot.INSTANCE);

    public static Function2 trailingIconSlot = ComposableLambdaKt.composableLambdaInstance(-1612131017, false, TrailingIconSlot.INSTANCE);

    public static Function2 actionIconSlot = ComposableLambdaKt.composableLambdaInstance(1307699849, false, ActionIconSlot.INSTANCE);

    public final Function2 getActionIconSlot() {
        return actionIconSlot;
    }

    public final Function2 getLeadingIconSlot() {
        return leadingIconSlot;
    }

    public final Function2 getTrailingIconSlot() {
        return trailingIconSlot;
    }
}
