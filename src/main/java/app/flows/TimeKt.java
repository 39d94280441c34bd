/*
 * Reads the current instant through A6.a_2.b_2.b. nowMillis returns its o() value, and generateId
 * builds a string from P6.c_2.b on each call.
 */
package app.flows;

public abstract class TimeKt {
    public static final A6.k_2 now() {
        return A6.a_2.b_2.b.a();
    }

    public static final long nowMillis() {
        return TimeKt.now().o();
    }

    public static final String generateId() {
        return P6.c_2.b(P6.f_2.Companion, null, 1, null).toString();
    }
}
