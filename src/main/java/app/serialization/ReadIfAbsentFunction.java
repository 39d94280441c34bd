/*
 * A two-argument function object bound to an AbsentFieldReader. invoke unboxes the index and
 * forwards it, with the reader held in b_4, to readIfAbsent, so every call updates that reader's
 * absent flag.
 */
package app.serialization;

import e6.s_2;

import J6.f_2;

// Bound reference to AbsentFieldReader's readIfAbsent, passed to the element marker
final class ReadIfAbsentFunction extends e6.p_2 implements d6.p_2 {
    ReadIfAbsentFunction(Object receiver) {
        super(2, receiver, AbsentFieldReader.class, "readIfAbsent",
                "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a Number, and its int value is used as the element index.
        return readAbsent((f_2) p1, ((Number) p2).intValue());
    }

    public final Boolean readAbsent(f_2 descriptor, int i) {
        s_2.g(descriptor, "p0");
        return AbsentFieldReader.readIfAbsent(
                (AbsentFieldReader) b_4, descriptor, i);
    }
}
