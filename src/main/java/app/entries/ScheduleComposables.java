/*
 * Holds five shared p_2 values, each made by Z.c_2.c from a fixed integer, false and one singleton
 * content: empty state, add, edit, delete and close. Each getter returns the matching static
 * field.
 */
package app.entries;

import d6.p_2;

public final class ScheduleComposables {
    public static final ScheduleComposables INSTANCE = new ScheduleComposables();
    /**
     * Each of the five fixed integers differs from the others.
     */
    public static p_2 lambda1 = Z.c_2.c(-1383230667, false, EmptyStateContent.INSTANCE);
    public static p_2 lambda2 = Z.c_2.c(2000458518, false, AddButtonContent.INSTANCE);
    public static p_2 lambda3 = Z.c_2.c(764251347, false, EditButtonContent.INSTANCE);
    public static p_2 lambda4 = Z.c_2.c(-1846380150, false, DeleteButtonContent.INSTANCE);
    public static p_2 lambda5 = Z.c_2.c(-1719027700, false, CloseButtonContent.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }

    public final p_2 getLambda3() {
        return lambda3;
    }

    public final p_2 getLambda4() {
        return lambda4;
    }

    public final p_2 getLambda5() {
        return lambda5;
    }
}
