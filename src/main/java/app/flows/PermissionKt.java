/*
 * Reports whether the context's app holds the permission, by comparing
 * ContextCompat.checkSelfPermission with 0, Android's value for a granted permission.
 */
package app.flows;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionKt {
    public static final boolean hasPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(permission, "permission");
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
