package app.navigation;

import Q0.i_2;

import Q5.J_2;

import R.m_2;

import androidx.compose.ui.d_2;

import entries.AesKeyProvider;
import app.groups.GroupsScreen;
import settings.SettingsScreen;
import app.tabs.TabNavigationItemKt;

import d6.q_2;

import e6.s_2;

import x.P_2;
import x.j_2;

final class NavigationRailContent implements q_2 {
    public static final NavigationRailContent INSTANCE = new NavigationRailContent();

    NavigationRailContent() {
    }

    public final void compose(x.k_2 which, m_2 composer, int i) {
        s_2.g(which, "$this$NavigationRail");
        if ((i & 14) == 0) {
            i |= composer.O(which) ? 4 : 2;
        }
        if ((i & 91) == 18 && composer.s()) {
            composer.A();
            return;
        }

        // The same j_2.a call with 1.0f appears at both ends, so the three items are bracketed
        // symmetrically.
        P_2.a(j_2.a(which, d_2.a_5, 1.0f, false, 2, null), composer, 0);
        // globalTabNavigationItem takes no which argument, so no bits of i are forwarded. Each
        // call gets the constant 6.
        TabNavigationItemKt.globalTabNavigationItem(AesKeyProvider.instance, composer, 6);
        // Both gaps use identical P_2.a calls sized with i_2.o(10). Change them together to keep
        // the spacing even.
        P_2.a(androidx.compose.foundation.layout.q_2.p(d_2.a_5, i_2.o(10)), composer, 6);
        TabNavigationItemKt.globalTabNavigationItem(GroupsScreen.instance, composer, 6);
        P_2.a(androidx.compose.foundation.layout.q_2.p(d_2.a_5, i_2.o(10)), composer, 6);
        TabNavigationItemKt.globalTabNavigationItem(SettingsScreen.instance, composer, 6);
        P_2.a(j_2.a(which, d_2.a_5, 1.0f, false, 2, null), composer, 0);
    }

    @Override
    public Object h(Object obj, Object obj2, Object obj3) {
        compose((x.k_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }
}
