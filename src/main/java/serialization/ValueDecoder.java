/*
 * Decoder over values that are fetched by position. Each element read calls readFunction with the
 * descriptor and index, then passes the raw value through a DecodeValues converter or into a
 * nested InlineDecoder. decodeElement is the one path every element read takes, and it wraps any
 * exception. E reports the length given at construction and A returns true, while i always throws;
 * ElementIndexDecoder overrides A and i to scan indices instead. The serializers module is read
 * from settings once and held.
 */
package serialization;

import Q5.q_2;

import J6.f_2;

import d6.l_2;
import d6.p_2;

import e5.Settings;

import e6.s_2;
import e6.t_2;

public class ValueDecoder implements K6.c_2 {
    /**
     * Holds the constructor's length argument; E returns it unchanged for any descriptor.
     */
    private final int startIndex;
    private final O6.b_2 serializersModule;
    private final Settings settings;
    private final p_2 readFunction;

    public ValueDecoder(int length, Settings settings, p_2 get) {
        s_2.g(settings, "settings");
        s_2.g(get, "get");
        this.startIndex = length;
        this.settings = settings;
        this.readFunction = get;
        this.serializersModule = settings.getSerializersModule();
    }

    /**
     * Fetching the raw value and converting it both sit inside the try, so a failure in either
     * step is rethrown as H6.j_2 with the cause kept. The message is built from descriptor.a() and
     * the element name descriptor.h(index).
     */
    private final Object decodeElement(f_2 descriptor, int index, l_2 decode) {
        try {
            return decode.invoke(this.readFunction.invoke(descriptor, index));
        } catch (Exception e) {
            throw new H6.j_2("Exception during decoding " + descriptor.a() + " " + descriptor.h(index), e);
        }
    }

    @Override
    public boolean A() {
        return true;
    }

    @Override
    public int E(f_2 descriptor) {
        s_2.g(descriptor, "descriptor");
        return this.startIndex;
    }

    @Override
    public int G(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        // Primitive reads share one pattern: convert with a DecodeValues method, then unbox
        // through Number into the return type. n, p, q, u and x below work the same way.
        return ((Number)decodeElement(descriptor, index, DecodeValues::decodeInt)).intValue();
    }

    @Override
    public O6.b_2 a() {
        return this.serializersModule;
    }

    @Override
    public void b(f_2 descriptor) {
        // Only checks the descriptor; nothing else happens.
        s_2.g(descriptor, "descriptor");
    }

    @Override
    public Object e(f_2 descriptor, int index, H6.a_2 deserializer, Object previousValue) {
        s_2.g(descriptor, "descriptor");
        s_2.g(deserializer, "deserializer");
        // When deserializer.a().c() is true the read goes straight to s. Otherwise the element is
        // first read with decodeNotNullMark: true leads to s, and false reads the element again
        // with decodeNull. On this second path the same index is fetched through readFunction
        // twice.
        return (deserializer.a().c() || ((Boolean)this.decodeElement(descriptor, index, DecodeValues::decodeNotNullMark)).booleanValue()) ?
                this.s(descriptor, index, deserializer, previousValue) : this.decodeElement(descriptor, index, DecodeValues::decodeNull);
    }

    public final Settings getSettings() {
        return this.settings;
    }

    @Override
    public int i(f_2 descriptor) {
        s_2.g(descriptor, "descriptor");
        // Always throws q_2, so any caller needing element indices must use a subclass that
        // overrides i, such as ElementIndexDecoder.
        throw new q_2(null, 1, null);
    }

    @Override
    public long n(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        return ((Number)this.decodeElement(descriptor, index, DecodeValues::decodeLong)).longValue();
    }

    @Override
    public double p(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        return ((Number)this.decodeElement(descriptor, index, DecodeValues::decodeDouble)).doubleValue();
    }

    @Override
    public short q(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        return ((Number)this.decodeElement(descriptor, index, DecodeValues::decodeShort)).shortValue();
    }

    @Override
    public char r(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        // The converter's result is cast to Character and unboxed; y does the same with Boolean,
        // and v casts to String.
        return ((Character)this.decodeElement(descriptor, index, DecodeValues::decodeChar));
    }

    @Override
    public Object s(f_2 descriptor, int index, final H6.a_2 deserializer, Object previousValue) {
        s_2.g(descriptor, "descriptor");
        s_2.g(deserializer, "deserializer");
        // Wraps the raw value in an InlineDecoder that shares this decoder's settings and lets
        // deserializer read from it; previousValue is not used.
        return this.decodeElement(descriptor, index, new l_2() {
            @Override
            public final Object invoke(Object object) {
                Object obj = deserializer.c(new InlineDecoder(object, ValueDecoder.this.getSettings()));
                return obj;
            }
        });
    }

    @Override
    public byte u(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        return ((Number)this.decodeElement(descriptor, index, DecodeValues::decodeByte)).byteValue();
    }

    @Override
    public String v(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        return ((String)this.decodeElement(descriptor, index, DecodeValues::decodeString));
    }

    @Override
    public float x(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        return ((Number)this.decodeElement(descriptor, index, DecodeValues::decodeFloat)).floatValue();
    }

    @Override
    public boolean y(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        return ((Boolean)this.decodeElement(descriptor, index, DecodeValues::decodeBoolean));
    }

    @Override
    public K6.e_2 z(f_2 descriptor, int index) {
        s_2.g(descriptor, "descriptor");
        final class InlineDecoderFactory extends t_2 implements l_2 {
            InlineDecoderFactory() {
                super(1);
            }

            @Override
            public final InlineDecoder invoke(Object decoded) {
                return new InlineDecoder(decoded, ValueDecoder.this.getSettings());
            }
        }
        // Returns an InlineDecoder over the raw element instead of a decoded value. Because it is
        // created inside decodeElement, a failing read is reported with the element's name.
        return (K6.e_2)this.decodeElement(descriptor, index, new InlineDecoderFactory());
    }
}
