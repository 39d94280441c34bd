/*
 * Wraps a v_2 built from the descriptor and a callback bound to this object. Each time the
 * callback runs, computeAbsent stores its answer in absent, which getAbsent then returns. readAt
 * and getSize delegate to the v_2.
 */
package app.serialization;

import e6.s_2;

import J6.f_2;

import L6.v_2;

public final class AbsentFieldReader {
    private final v_2 reader;
    private boolean absent;

    public AbsentFieldReader(f_2 descriptor) {
        s_2.g(descriptor, "descriptor");
        this.reader = new v_2(descriptor, new ReadIfAbsentFunction(this));
    }

    public static final boolean readIfAbsent(AbsentFieldReader reader, f_2 descriptor, int index) {
        return reader.computeAbsent(descriptor, index);
    }

    // Records and returns whether the element at index is to be treated as absent
    private boolean computeAbsent(f_2 descriptor, int index) {
        // True only when descriptor.l(index) is false and descriptor.k(index).c() is true. Because
        // && short-circuits, k is never called when l returns true.
        boolean result = !descriptor.l(index) && descriptor.k(index).c();
        this.absent = result;
        return result;
    }

    public final boolean getAbsent() {
        return this.absent;
    }

    public final void readAt(int i) {
        this.reader.a(i);
    }

    public final int getSize() {
        return this.reader.d();
    }
}
