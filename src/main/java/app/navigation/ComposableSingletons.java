/*
 * Holds four content lambdas, each wrapped once by c_2.c with its own fixed key and false, so
 * callers share one instance per content type.
 */
package app.navigation;

import Z.c_2;

import d6.q_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * The fields are public static and not final; each getter returns the current field value, so
     * a reassignment is seen by later callers.
     */
    public static q_2 navigationBarContent = c_2.c(-906568480, false, NavigationBarContent.INSTANCE);

    public static q_2 emptyContent = c_2.c(-2109083299, false, EmptyContent.INSTANCE);

    public static q_2 navigationRailContent = c_2.c(1722048034, false, NavigationRailContent.INSTANCE);

    public static q_2 columnContent = c_2.c(-520205994, false, ColumnContent.INSTANCE);

    public final q_2 getNavigationBarContent() {
        return navigationBarContent;
    }

    public final q_2 getEmptyContent() {
        return emptyContent;
    }

    public final q_2 getNavigationRailContent() {
        return navigationRailContent;
    }

    public final q_2 getColumnContent() {
        return columnContent;
    }
}
