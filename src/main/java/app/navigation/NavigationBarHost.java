/*
 * Hosts the app's navigation. z remembers a bottom bar height state starting at 0 and reads the
 * system navigation bar height through density. It derives a bottom padding from both and provides
 * it through LocalBottomPadding. The start tab is chosen once from AppSettings, then m2.e_2.a
 * shows the screen content with either a navigation rail or a navigation bar, as
 * LayoutModeKt.useNavigationRail decides. Only the bar receives the bottom bar height state, and
 * after the body a restart lambda is registered so z can run again with the original flags.
 */
package app.navigation;

import Z.c_2;

import adaptive.LayoutModeKt;

import androidx.compose.foundation.layout.n_2;
import androidx.compose.ui.platform.w0_2;

import entries.AesKeyProvider;
import app.flows.RememberKt;
import app.groups.GroupsScreen;
import app.prefs.AppSettings;
import app.tabs.AppTab;

import Q5.J_2;

import R.H0_2;
import R.K0_2;
import R.U0_2;
import R.m1_2;
import R.m_2;
import R.q0_2;
import R.w1_2;
import R.w_2;

import d6.l_2;
import d6.p_2;
import d6.q_2;

import e6.s_2;

import m2.d_2;

import x.D_2;
import x.V_2;
import x.b0_2;

public final class NavigationBarHost implements h2.a_2 {
    public static final NavigationBarHost INSTANCE = new NavigationBarHost();

    private NavigationBarHost() {
    }

    @Override
    public String getKey() {
        // The key is delegated to h2.a_2.a_3.a with this instance.
        return h2.a_2.a_3.a(this);
    }

    /**
     * Returns m1_2.e of a lambda rather than a value; the lambda reads both height states and
     * density each time it runs, by way of calculateBottomPadding.
     */
    private static final w1_2 rememberNavigationBarHeight(q0_2 bottomBarHeight, w1_2 navigationBarHeight, Q0.e_2 density) {
        s_2.g(bottomBarHeight, "$bottomBarHeight");
        s_2.g(navigationBarHeight, "$navigationBarHeight");
        s_2.g(density, "$this$rememberBy");
        return m1_2.e(() -> calculateBottomPadding(density, bottomBarHeight, navigationBarHeight));
    }

    // Bottom padding is the bottom bar height minus the system navigation bar height.
    private static final D_2 calculateBottomPadding(Q0.e_2 density, q0_2 bottomBarHeight, w1_2 navigationBarHeight) {
        s_2.g(density, "$this_rememberBy");
        s_2.g(bottomBarHeight, "$bottomBarHeight");
        s_2.g(navigationBarHeight, "$navigationBarHeight");
        // Only the bottom side is set; the other three are 0. For example, a bar height of 200 and
        // a navigation bar height of 48 pass 152 to density.f0. A taller navigation bar (or no
        // bar yet) gives 0, as padding cannot be negative.
        return n_2.e(0.0f, 0.0f, 0.0f,
                density.f0(Math.max(0, ((Number) bottomBarHeight.getValue_2()).intValue()
                - ((Number) navigationBarHeight.getValue_2()).intValue())), 7, null);
    }

    private static final J_2 recompose(NavigationBarHost receiver, int changed, m_2 composer, int ignored) {
        s_2.g(receiver, "$tmp3_rcvr");
        // The original flags get bit 1 set before z is called again; the last argument is not
        // used.
        receiver.z(composer, K0_2.a(changed | 1));
        return J_2.a;
    }

    @Override
    public void z(m_2 composer, int i) {
        m_2 groupComposer = composer.p(-1434759715);
        // The body is skipped only when bit 1 of i is clear and composer.s() is true.
        if ((i & 1) == 0 && groupComposer.s()) {
            groupComposer.A();
        } else {
            groupComposer.e(-8434944);
            Object rememberedValue$iv = groupComposer.f();
            // A new state holding 0 is built only while the stored slot equals m_2.a.a(); later
            // passes cast and reuse the stored object.
            if (rememberedValue$iv == m_2.a.a()) {
                rememberedValue$iv = m1_2.j(0, null, 2, null);
                groupComposer.G(rememberedValue$iv);
            }
            final q0_2 bottomBarHeight = (q0_2) rememberedValue$iv;
            groupComposer.L();
            final w1_2 navigationBarHeight = m1_2.o(b0_2.b(V_2.a, groupComposer, 8).c((Q0.e_2) groupComposer.z(w0_2.e())), groupComposer, 0);
            Object density = groupComposer.z(w0_2.e());
            groupComposer.e(-8428353);
            boolean navigationBarHeightChanged = groupComposer.O(navigationBarHeight);
            Object rememberedValue$iv2 = groupComposer.f();
            // The padding factory is rebuilt when composer.O reports navigationBarHeight as
            // changed or when nothing is stored yet; otherwise the stored lambda is reused.
            if (navigationBarHeightChanged || rememberedValue$iv2 == m_2.a.a()) {
                rememberedValue$iv2 = (l_2) scope -> rememberNavigationBarHeight(bottomBarHeight, navigationBarHeight, (Q0.e_2) scope);
                groupComposer.G(rememberedValue$iv2);
            }
            l_2 paddingFactory = (l_2) rememberedValue$iv2;
            groupComposer.L();
            w1_2 bottomPadding = (w1_2) RememberKt.rememberBy(density, paddingFactory, groupComposer, 0);
            groupComposer.e(-8423431);
            Object rememberedValue$iv3 = groupComposer.f();
            // The setting is read only when no tab is stored yet: true starts on GroupsScreen and
            // false on AesKeyProvider, and later changes to the setting do not replace the stored
            // tab here.
            if (rememberedValue$iv3 == m_2.a.a()) {
                Object it$iv = ((AppSettings) N7.a_2.b(AppSettings.class, null, null, 6, null)).getOpenAppOnGroups().l().getValue();
                if (((Boolean)it$iv).booleanValue()) {
                    it$iv = GroupsScreen.instance;
                } else {
                    it$iv = AesKeyProvider.instance;
                }
                rememberedValue$iv3 = it$iv;
                groupComposer.G(rememberedValue$iv3);
            }
            final AppTab appTab = (AppTab) rememberedValue$iv3;
            groupComposer.L();
            // Everything composed inside this block can read bottomPadding through
            // NavigationBarHostKt.getLocalBottomPadding().
            w_2.a(NavigationBarHostKt.getLocalBottomPadding().c(bottomPadding), c_2.b(groupComposer, 1704313117, true, new p_2() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    compose((m_2)p1, ((Number)p2).intValue());
                    return J_2.a;
                }

                public final void compose(m_2 composer, int i) {
                    if ((i & 11) == 2 && composer.s()) {
                        composer.A();
                        return;
                    }

                    m2.e_2.a(appTab, false, null, null, c_2.b(composer, -1278433972, true, new q_2() {
                        @Override
                        public Object h(Object p1, Object p2, Object p3) {
                            compose((d_2)p1, (m_2)p2, ((Number)p3).intValue());
                            return J_2.a;
                        }

                        public final void compose(d_2 it, m_2 composer, int i) {
                            s_2.g(it, "it");
                            if ((i & 81) == 16 && composer.s()) {
                                composer.A();
                                return;
                            }

                            NavigationBarHostKt.screenContent(composer, 0);
                            // Each branch calls e(...) with its own key; the one L() after the if
                            // follows either branch.
                            if (LayoutModeKt.useNavigationRail(composer, 0)) {
                                composer.e(1096545928);
                                NavigationBarHostKt.navigationRail(composer, 0);
                            } else {
                                composer.e(1096609819);
                                // While bottomBarHeight holds its start value 0, the padding is
                                // max(0, 0 - h) = 0 for any navigation bar height h; only the bar
                                // branch is handed this state.
                                NavigationBarHostKt.navigationBar(bottomBarHeight, composer, 6);
                            }
                            composer.L();
                        }
                    }), composer, 24576, 14);
                }
            }), groupComposer, H0_2.d | 0x30);
        }
        // Registration happens only when x() returns non-null; the lambda captures this and the
        // original i for recompose.
        U0_2 endRestartGroup = groupComposer.x();
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, changedFlags) -> recompose(this, i, (m_2) restartComposer, (Integer) changedFlags));
        }
    }
}
