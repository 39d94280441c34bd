/*
 * Adds only a protected constructor on top of AbstractPartial's behaviour.
 */
package base;

public abstract class BasePartial extends AbstractPartial {

    protected BasePartial() {
        super();
    }

}
