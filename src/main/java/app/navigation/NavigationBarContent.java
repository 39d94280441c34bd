/*
 * Fills a navigation bar scope with three tab items, in order AesKeyProvider, GroupsScreen and
 * SettingsScreen, each added through TabNavigationItemKt.tabNavigationItem.
 */
package app.navigation;

import Q5.J_2;

import R.m_2;

import entries.AesKeyProvider;
import app.groups.GroupsScreen;
import settings.SettingsScreen;
import app.tabs.TabNavigationItemKt;

import d6.q_2;

import e6.s_2;

import x.M_2;

final class NavigationBarContent implements q_2 {
    public static final NavigationBarContent INSTANCE = new NavigationBarContent();

    NavigationBarContent() {
    }

    public final void compose(M_2 which, m_2 composer, int i) {
        s_2.g(which, "$this$NavigationBar");
        // If the caller left the receiver's bits (i & 14) at 0, they are set here from
        // composer.O(which): 4 when it reports a change, 2 otherwise.
        if ((i & 14) == 0) {
            i |= composer.O(which) ? 4 : 2;
        }
        if ((i & 91) == 18 && composer.s()) {
            composer.A();
            return;
        }

        // Each item gets the receiver bits (i & 14) together with the constant 48.
        TabNavigationItemKt.tabNavigationItem(which, AesKeyProvider.instance, composer, (i & 14) | 48);
        TabNavigationItemKt.tabNavigationItem(which, GroupsScreen.instance, composer, (i & 14) | 48);
        TabNavigationItemKt.tabNavigationItem(which, SettingsScreen.instance, composer, (i & 14) | 48);
    }

    @Override
    public Object h(Object obj, Object obj2, Object obj3) {
        compose((M_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }
}
