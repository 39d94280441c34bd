/*
 * A one-argument function object whose shared INSTANCE maps every non-null string to the constant
 * f2.c_2.a_5; the argument is checked for null and otherwise not read.
 */
package app.flows;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringToEnumMapper extends Lambda implements Function1 {
    public static final StringToEnumMapper INSTANCE = new StringToEnumMapper();

    public StringToEnumMapper() {
        super(1);
    }

    public final f2.c_2 mapToEnum(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return f2.c_2.a_5;
    }

    @Override
    public Object invoke(Object object) {
        // The cast makes a non-String argument throw ClassCastException before mapToEnum runs.
        return this.mapToEnum((String)object);
    }
}
