/*
 * Keeps a stack, built by m1_2.r from the initial list, together with a holder for the last
 * StackAction. items, top, size, empty and canPop are derived views created through m1_2.e from
 * providers that read the stack, and getValue_2 reads them. pop changes the stack through R5.s_2.K
 * and records Pop, but only while the size is above minSize. replace leaves just the new item and
 * records Replace, and reset sets the state back to Idle. The constructor rejects a negative
 * minSize or a list shorter than minSize.
 */
package stack;

import R.m1_2;
import R.q0_2;
import R.w1_2;

import b0.v_2;

import e6.s_2;
import e6.t_2;

import java.util.Collection;
import java.util.List;

public final class StackController {

    private final w1_2 canPop;
    private final q0_2 state;
    private final v_2 stack;
    private final w1_2 items;
    private final w1_2 top;
    private final w1_2 size;
    private final w1_2 empty;

    /**
     * Example: two items with minSize 3 throws; three items with minSize 3 is accepted, but pop
     * returns false until the stack grows.
     */
    public StackController(List items, int minSize) {
        s_2.g(items, "items");
        if (minSize < 0) {
            String message = "Min size " + minSize + " is less than zero";
            throw new IllegalArgumentException(message.toString());
        }
        if (items.size() < minSize) {
            String message = "Stack size " + items.size() + " is less than the min size " + minSize;
            throw new IllegalArgumentException(message.toString());
        }
        stack = m1_2.r((Collection) items);
        // The state starts as Idle.
        state = m1_2.i(StackAction.Idle, m1_2.k());

        // Derived views of the stack, recomputed whenever the stack changes
        final class ItemsProvider extends t_2 implements d6.a_2 {
            ItemsProvider() {
                super(0);
            }

            @Override
            public final List e() {
                return StackController.this.getStack().F();
            }
        }

        this.items = m1_2.e(new ItemsProvider());

        final class TopProvider extends t_2 implements d6.a_2 {
            TopProvider() {
                super(0);
            }

            @Override
            public final Object e() {
                return R5.s_2.i0(StackController.this.getStack());
            }
        }

        this.top = m1_2.e(new TopProvider());

        final class SizeProvider extends t_2 implements d6.a_2 {
            SizeProvider() {
                super(0);
            }

            @Override
            public final Integer e() {
                return StackController.this.getStack().size();
            }
        }

        size = m1_2.e(new SizeProvider());

        final class EmptyProvider extends t_2 implements d6.a_2 {
            EmptyProvider() {
                super(0);
            }

            @Override
            public final Boolean e() {
                return StackController.this.getStack().isEmpty();
            }
        }

        empty = m1_2.e(new EmptyProvider());

        final class CanPopProvider extends t_2 implements d6.a_2 {
            CanPopProvider() {
                super(0);
            }

            @Override
            public final Boolean e() {
                // minSize is captured from the constructor argument; with minSize 1, canPop is
                // true for two items and false for one.
                return StackController.this.getStack().size() > minSize;
            }
        }

        canPop = m1_2.e(new CanPopProvider());
    }

    private void setState(StackAction stackAction) {
        state.setValue(stackAction);
    }

    /**
     * Changes only the state; the stack contents are left as they are.
     */
    public void reset() {
        setState(StackAction.Idle);
    }

    public boolean canPop() {
        return (Boolean) canPop.getValue_2();
    }

    public List getItems() {
        return (List) items.getValue_2();
    }

    public StackAction getState() {
        return (StackAction) state.getValue_2();
    }

    public Object getTop() {
        return top.getValue_2();
    }

    /**
     * Returns the stack held by this controller; changes made through it do not update the state
     * the way pop and replace do.
     */
    public final v_2 getStack() {
        return stack;
    }

    public boolean pop() {
        boolean popped = false;
        // When canPop is false, neither the stack nor the state changes and false is returned.
        if (canPop()) {
            R5.s_2.K(stack);
            setState(StackAction.Pop);
            popped = true;
        }
        return popped;
    }

    public void replace(Object item) {
        // Clearing and then adding leaves exactly one item whatever the earlier size, and minSize
        // is not checked.
        stack.clear();
        stack.add(item);
        setState(StackAction.Replace);
    }
}
