/*
 * Composes a row that holds the navigation rail content from ComposableSingletons, followed by a
 * box whose only content is m2.c_2.a. Both layouts are built inline the same way. A measure
 * policy, the composite key hash and the local map are written into the node through the updater.
 * Then the materialized modifier is applied before any children are emitted.
 */
package app.navigation;

import P.G0_2;
import P.V0_2;

import Q5.J_2;

import R.B1_2;
import R.W0_2;
import R.f_2;
import R.j_2;
import R.m_2;
import R.x_2;

import androidx.compose.ui.d_2;

import d0.c_2;

import d6.p_2;
import d6.q_2;

import e6.s_2;

import v0.G_2;
import v0.w_2;

import x.D_2;
import x.K_2;
import x.N_2;
import x.Z_2;
import x.b_2;

import x0.g_2;

final class ColumnContent implements q_2 {
    public static final ColumnContent INSTANCE = new ColumnContent();

    ColumnContent() {
    }

    public final void compose(D_2 it, m_2 composer, int i) {
        s_2.g(it, "it");
        // When the masked flags equal 16 and composer.s() is true, composer.A() is called and
        // neither the row nor the box below is built on this pass.
        if ((i & 81) == 16 && composer.s()) {
            composer.A();
            return;
        }

        d_2.a_2 innerModifier$iv = d_2.a_5;
        composer.e(693286680);
        G_2 rowMeasurePolicy$iv = K_2.a(b_2.a.f(), c_2.a.l(), composer, 0);
        composer.e(-1323940314);
        int compositeKeyHash$iv = j_2.a(composer, 0);
        x_2 localMap$iv = composer.D();
        g_2.a_2 companion$iv = g_2.t;
        d6.a_2 factory$iv = companion$iv.a();
        q_2 materializerOf$iv = w_2.a(androidx.compose.foundation.layout.q_2.f(innerModifier$iv, 0.0f, 1, null));
        // j_2.c() is called whenever composer.v() is not an f_2, and the node is still built
        // afterwards.
        if (!(composer.v() instanceof f_2)) {
            j_2.c();
        }
        composer.r();
        if (composer.m()) {
            composer.Q(factory$iv);
        } else {
            composer.F();
        }
        m_2 updater$iv = B1_2.a(composer);
        B1_2.b(updater$iv, rowMeasurePolicy$iv, companion$iv.c());
        B1_2.b(updater$iv, localMap$iv, companion$iv.e());
        p_2 setImpl$iv = companion$iv.b();
        // The hash is written, and setImpl is run with it, only if updater.m() is true or the
        // stored value differs, so an unchanged key hash does no work on later passes.
        if (updater$iv.m() || !s_2.b(updater$iv.f(), Integer.valueOf(compositeKeyHash$iv))) {
            updater$iv.G(Integer.valueOf(compositeKeyHash$iv));
            updater$iv.l(Integer.valueOf(compositeKeyHash$iv), setImpl$iv);
        }
        materializerOf$iv.h(W0_2.a(W0_2.b(composer)), composer, 0);
        composer.e(2058660585);
        N_2 rowScope = N_2.a;
        V0_2.a(Z_2.b(innerModifier$iv), G0_2.a.a(composer, G0_2.b).Q(), 0L, null, null, ComposableSingletons.INSTANCE.getNavigationRailContent(), composer, 196608, 28);
        // The box gets the same q_2.f(..., 0.0f, 1, null) modifier as the row, built from the same
        // base modifier.
        d_2 innerModifier = androidx.compose.foundation.layout.q_2.f(innerModifier$iv, 0.0f, 1, null);
        composer.e(733328855);
        G_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.g(c_2.a.n(), false, composer, 0);
        composer.e(-1323940314);
        int compositeKeyHash$iv2 = j_2.a(composer, 0);
        x_2 localMap$iv2 = composer.D();
        d6.a_2 factory$iv2 = companion$iv.a();
        q_2 materializerOf$iv2 = w_2.a(innerModifier);
        if (!(composer.v() instanceof f_2)) {
            j_2.c();
        }
        composer.r();
        if (composer.m()) {
            composer.Q(factory$iv2);
        } else {
            composer.F();
        }
        m_2 updater$iv2 = B1_2.a(composer);
        B1_2.b(updater$iv2, boxMeasurePolicy, companion$iv.c());
        B1_2.b(updater$iv2, localMap$iv2, companion$iv.e());
        p_2 setImpl$iv2 = companion$iv.b();
        if (updater$iv2.m() || !s_2.b(updater$iv2.f(), Integer.valueOf(compositeKeyHash$iv2))) {
            updater$iv2.G(Integer.valueOf(compositeKeyHash$iv2));
            updater$iv2.l(Integer.valueOf(compositeKeyHash$iv2), setImpl$iv2);
        }
        materializerOf$iv2.h(W0_2.a(W0_2.b(composer)), composer, 0);
        composer.e(2058660585);
        androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
        m2.c_2.a(composer, 0);
        // These eight calls pair with the eight e(...) and r() calls opened above, in reverse
        // order, box first and then row; adding or removing an opening call needs a matching
        // change here.
        composer.L();
        composer.M();
        composer.L();
        composer.L();
        composer.L();
        composer.M();
        composer.L();
        composer.L();
    }

    @Override
    public Object h(Object obj, Object obj2, Object obj3) {
        compose((D_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }
}
