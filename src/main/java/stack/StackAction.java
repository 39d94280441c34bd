/*
 * Values that StackController stores as its state; entries wraps values() as Kotlin EnumEntries.
 */
package stack;

public enum StackAction {
    Push,
    Replace,
    Pop,
    Idle;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
