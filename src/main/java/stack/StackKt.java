/*
 * Receiver-style factory that wraps the StackController constructor, so the same minSize checks
 * apply.
 */
package stack;

import e6.s_2;

import java.util.List;

public abstract class StackKt {
    public static final StackController newStack(List list, int minSize) {
        s_2.g(list, "<this>");
        return new StackController(list, minSize);
    }
}
