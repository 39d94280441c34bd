/*
 * Gathers app-level helpers: a text block about the device, three links taken from a0_2, and two
 * methods that start an activity. openUrl and sendEmail take no Context. Each one looks a Context
 * up through N7.a_2.b at call time, so that lookup must be able to supply one before either method
 * is called.
 */
package app.flows;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import p6.H_2;
import p6.a0_2;

public abstract class AppInfoKt {
    public static final String deviceInfo() {
        // trimIndent drops the common leading indent and the blank first and last lines, so the
        // result is three lines: Android release, manufacturer and model.
        return StringsKt.trimIndent("\n        Android: " + Build.VERSION.RELEASE + "\n        Manufactorer: " + Build.MANUFACTURER + "\n        Model: " + Build.MODEL + "\n    ");
    }

    public static final boolean isAvailable() {
        // Returns true on every call, with no check at runtime.
        return true;
    }

    public static final H_2 privacyLink() {
        return a0_2.a();
    }

    public static final H_2 termsLink() {
        return a0_2.b();
    }

    public static final H_2 supportLink() {
        return a0_2.c();
    }

    public static final void openUrl(String url) {
        // Uri.parse does no validation, and startActivity throws ActivityNotFoundException when no
        // app handles the VIEW intent.
        Intrinsics.checkNotNullParameter(url, "url");
        ((Context)N7.a_2.b(Context.class, null, null, 6, null)).startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)url)).addFlags(0x10000000));
    }

    /**
     * The mailto: data carries no address. The address goes in the EMAIL extra as a one-element
     * array, and the subject and body go in the SUBJECT and TEXT extras.
     */
    public static final void sendEmail(String email, String title, String text) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        ((Context)N7.a_2.b(Context.class, null, null, 6, null)).startActivity(new Intent("android.intent.action.SENDTO").setData(Uri.parse((String)"mailto:")).putExtra("android.intent.extra.EMAIL", new String[]{email}).addFlags(0x10000000).putExtra("android.intent.extra.SUBJECT", title).putExtra("android.intent.extra.TEXT", text));
    }
}
