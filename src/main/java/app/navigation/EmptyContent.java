/*
 * Content whose only output is the m2.c_2.a call; h unboxes the flags and forwards them to
 * compose.
 */
package app.navigation;

import Q5.J_2;

import R.m_2;

import d6.q_2;

import e6.s_2;

import m2.c_2;

import x.D_2;

final class EmptyContent implements q_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    EmptyContent() {
    }

    public final void compose(D_2 which, m_2 composer, int i) {
        s_2.g(which, "it");
        // With the masked flags at 16 and composer.s() true, composer.A() is called instead of
        // m2.c_2.a.
        if ((i & 81) == 16 && composer.s()) {
            composer.A();
            return;
        }
        c_2.a(composer, 0);
    }

    @Override
    public Object h(Object obj, Object obj2, Object obj3) {
        compose((D_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }
}
