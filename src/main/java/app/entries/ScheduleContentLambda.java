/*
 * Captures every argument of one item-options call (five flags, five d6.a_2 values, changed and
 * defaults) and replays them through PlannerScreen.renderItemOptionsEntry each time it is invoked
 * with a composer.
 */
package app.entries;

import R.m_2;

import d6.p_2;

public final class ScheduleContentLambda implements p_2 {
    public final boolean isEditing;
    public final boolean showDatePicker;
    public final boolean isScheduled;
    public final boolean isEncrypted;
    public final boolean canEncrypt;
    public final d6.a_2 onEdit;
    public final d6.a_2 onDelete;
    public final d6.a_2 onSchedule;
    public final d6.a_2 onEncrypt;
    public final d6.a_2 onDismiss;
    /**
     * changed and defaults are fixed at construction and passed on as they are, apart from the
     * changedFlags given to each invoke.
     */
    public final int changed;
    public final int defaults;

    public ScheduleContentLambda(boolean isEditing, boolean showDatePicker, boolean isScheduled, boolean isEncrypted, boolean canEncrypt, d6.a_2 onEdit, d6.a_2 onDelete, d6.a_2 onSchedule, d6.a_2 onEncrypt, d6.a_2 onDismiss, int changed, int defaults) {
        this.isEditing = isEditing;
        this.showDatePicker = showDatePicker;
        this.isScheduled = isScheduled;
        this.isEncrypted = isEncrypted;
        this.canEncrypt = canEncrypt;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSchedule = onSchedule;
        this.onEncrypt = onEncrypt;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The composer must be an m_2 and the flags an Integer, or a ClassCastException is thrown; the
     * callee's result is returned unchanged.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        return PlannerScreen.renderItemOptionsEntry(this.isEditing, this.showDatePicker, this.isScheduled, this.isEncrypted, this.canEncrypt, this.onEdit, this.onDelete, this.onSchedule, this.onEncrypt, this.onDismiss, this.changed, this.defaults, (m_2) composer, (Integer) changedFlags);
    }
}
