package stack;

public enum StackAction {
    Push,
    Replace,
    Pop,
    Idle;

    /**
     * Holds values() once, in declaration order: Push, Replace, Pop, Idle.
     */
    private static final W5.a_2 entries = W5.b_2.a(values());
}
