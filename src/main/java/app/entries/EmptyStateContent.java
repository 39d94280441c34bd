/*
 * Singleton function object that draws the element from N.b_2.a through v0_2.b;
 * ScheduleComposables wraps it as lambda1.
 */
package app.entries;

import P.v0_2;

import Q5.J_2;

import R.m_2;

import d6.p_2;

final class EmptyStateContent implements p_2 {
    public static final EmptyStateContent INSTANCE = new EmptyStateContent();

    /**
     * changed is a bit set: a value of 3 gives 3 & 0xB = 3, so the element is drawn.
     */
    public final void render(m_2 composer, int changed) {
        // Skip when the composer reports nothing changed.
        if ((changed & 0xB) == 2 && composer.s()) {
            composer.A();
        } else {
            v0_2.b(N.b_2.a(J.c_2.b_2.a), null, null, 0L, composer, 48, 12);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((m_2) composer, ((Number) changed).intValue());
        return J_2.a;
    }
}
