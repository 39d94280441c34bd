/*
 * Encoder that hands each element value to the writer callback together with its descriptor and
 * index, instead of building output itself. Values that need a serializer are first encoded into a
 * fresh ResultEncoder, and that encoder's result is passed on. b runs the end handler, and
 * encodePolymorphicType forwards the discriminator and type to polymorphicWriter. The second
 * constructor takes a bit mask that can swap the end and polymorphic handlers for no-ops, while
 * writer is always kept as given.
 */
package serialization;

import J6.f_2;

import Q5.J_2;

import d6.p_2;
import d6.q_2;

import e5.EncodeSettings;

import e6.j_2;
import e6.s_2;

public class ValueEncoder implements K6.d_2 {
    private final EncodeSettings settings;
    /**
     * Run once for each call to b, with no arguments.
     */
    private final d6.a_2 endHandler;
    private final p_2 polymorphicWriter;
    private final q_2 writer;
    private final O6.b_2 serializersModule;

    public ValueEncoder(EncodeSettings settings, d6.a_2 end, p_2 setPolymorphicType, q_2 set) {
        s_2.g(settings, "settings");
        s_2.g(end, "end");
        s_2.g(setPolymorphicType, "setPolymorphicType");
        s_2.g(set, "set");
        this.settings = settings;
        this.endHandler = end;
        this.polymorphicWriter = setPolymorphicType;
        this.writer = set;
        this.serializersModule = settings.getSerializersModule();
    }

    // Bits 2 and 4 of the mask replace the end and polymorphic-type handlers with no-ops
    public ValueEncoder(EncodeSettings settings, d6.a_2 function0, p_2 function2, q_2 function3, int mask, j_2 defaultsMarker) {
        // Example: mask 6 sets both bits, so end and polymorphic-type calls do nothing while
        // values still reach function3; mask 0 keeps every callback. Other bits have no effect,
        // and defaultsMarker is not read.
        this(
                settings,
                (mask & 2) != 0 ? () -> J_2.a : function0,
                (mask & 4) != 0 ? (s, s1) -> {
                    s_2.g(s, "<anonymous parameter 0>");
                    s_2.g(s1, "<anonymous parameter 1>");
                    return J_2.a;
                } : function2,
                function3
        );
    }

    @Override
    public void B(f_2 descriptor, int index, long value) {
        s_2.g(descriptor, "descriptor");
        // The value goes to writer unchanged. B, E, f, n, s, v, w, x and z all follow this
        // pattern, and s also checks that its string is not null.
        this.writer.h(descriptor, index, value);
    }

    @Override
    public void E(f_2 descriptor, int index, short value) {
        s_2.g(descriptor, "descriptor");
        this.writer.h(descriptor, index, value);
    }

    public final void encodePolymorphicType(String discriminator, String type) {
        s_2.g(discriminator, "discriminator");
        s_2.g(type, "type");
        this.polymorphicWriter.invoke(discriminator, type);
    }

    @Override
    public void b(f_2 descriptor) {
        s_2.g(descriptor, "descriptor");
        this.endHandler.e();
    }

    @Override
    public void f(f_2 descriptor, int index, double value) {
        s_2.g(descriptor, "descriptor");
        this.writer.h(descriptor, index, value);
    }

    @Override
    public K6.f_2 k(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        // Returns a new ResultEncoder with the same settings; descriptor and index are unused, and
        // nothing from it reaches writer here.
        return new ResultEncoder(this.settings);
    }

    @Override
    public boolean l(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        // Returns the encodeDefaults setting for every element, whatever the descriptor and index.
        return this.settings.getEncodeDefaults();
    }

    @Override
    public void m(f_2 descriptor, int index, H6.k_2 serializer, Object value) {
        s_2.g(descriptor, "descriptor");
        s_2.g(serializer, "serializer");
        q_2 setter = this.writer;
        Integer elementIndex = index;
        Object result;
        // A null value skips the serializer and is written as null; any other value is encoded
        // into a new ResultEncoder and its result is written. For example, m(d, 3, ser, null)
        // calls writer with (d, 3, null).
        if (value != null) {
            ResultEncoder encoder = new ResultEncoder(this.settings);
            encoder.q(serializer, value);
            result = encoder.getResult();
        } else {
            result = null;
        }

        setter.h(descriptor, elementIndex, result);
    }

    @Override
    public void n(f_2 descriptor, int index, byte value) {
        s_2.g(descriptor, "descriptor");
        this.writer.h(descriptor, index, value);
    }

    @Override
    public void s(f_2 descriptor, int index, String value) {
        s_2.g(descriptor, "descriptor");
        s_2.g(value, "value");
        this.writer.h(descriptor, index, value);
    }

    @Override
    public void v(f_2 descriptor, int index, int value) {
        s_2.g(descriptor, "descriptor");
        this.writer.h(descriptor, index, value);
    }

    @Override
    public void w(f_2 descriptor, int index, boolean value) {
        s_2.g(descriptor, "descriptor");
        this.writer.h(descriptor, index, value);
    }

    @Override
    public void x(f_2 descriptor, int index, float value) {
        s_2.g(descriptor, "descriptor");
        this.writer.h(descriptor, index, value);
    }

    @Override
    public void z(f_2 descriptor, int index, char value) {
        s_2.g(descriptor, "descriptor");
        this.writer.h(descriptor, index, value);
    }

    @Override
    public void p(f_2 descriptor, int index, H6.k_2 serializer, Object value) {
        s_2.g(descriptor, "descriptor");
        s_2.g(serializer, "serializer");
        q_2 setter = this.writer;
        Integer elementIndex = index;
        // Unlike m, the value goes through the serializer even when it is null.
        ResultEncoder encoder = new ResultEncoder(this.settings);
        encoder.q(serializer, value);

        setter.h(descriptor, elementIndex, encoder.getResult());
    }


}
