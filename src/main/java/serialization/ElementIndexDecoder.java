/*
 * Extends ValueDecoder so that element indices are found one at a time instead of being reported
 * in one go by E. i walks the indices from nextIndex through the sequence m_2.q builds up to
 * descriptor.g(). Each index that descriptor.l marks is skipped when shouldDecode rejects that
 * element's name from descriptor.h. Because nextIndex remembers where the last scan stopped, calls
 * must be made in order, and -1 means no index remains.
 */
package serialization;

import J6.f_2;

import d6.l_2;
import d6.p_2;

import e5.Settings;

import e6.s_2;

import k6.m_2;

import java.util.Iterator;

public final class ElementIndexDecoder extends ValueDecoder {

    /**
     * Index just after the last one i returned; it starts at 0, so the first scan begins at the
     * first element.
     */
    private int nextIndex;
    private final l_2 shouldDecode;

    /**
     * length goes to the superclass; containsKey is kept to test element names during the scan.
     */
    public ElementIndexDecoder(int length, Settings settings, l_2 containsKey, p_2 get) {
        super(length, settings, get);
        s_2.g(settings, "settings");
        s_2.g(containsKey, "containsKey");
        s_2.g(get, "get");
        this.shouldDecode = containsKey;
    }

    @Override
    public boolean A() {
        return false;
    }

    @Override
    public int i(f_2 descriptor) {
        s_2.g(descriptor, "descriptor");
        Iterator iterator = m_2.q(this.nextIndex, descriptor.g()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            int index = ((Number) next).intValue();
            // Optional elements are only decoded when a value is present for their name
            if (!descriptor.l(index) || ((Boolean) this.shouldDecode.invoke(descriptor.h(index))).booleanValue()) {
                Integer num = (Integer)next;
                if (num != null) {
                    // Moving past the returned index stops the next call from yielding it again;
                    // for example, returning 2 makes the next scan start at 3.
                    this.nextIndex = num.intValue() + 1;
                    return num.intValue();
                }
                return -1;
            }
        }
        return -1;
    }

}
