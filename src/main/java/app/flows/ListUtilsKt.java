/*
 * Appends every element of the receiver to target, in order, through addAll. target must accept
 * additions, and the receiver is not changed.
 */
package app.flows;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListUtilsKt {
    public static final void addAllTo(List list, List target) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(target, "target");
        target.addAll(list);
    }
}
