/*
 * Captures nine rendering inputs (a state, enabled, focused and read-only flags, the item,
 * single-line and line limits, keyboard options) at construction and, on each two-argument invoke,
 * forwards them unchanged to EditTextItemContentKt.EditTextItemContent together with the composer
 * and changed arguments, returning that call's result.
 */
package app.entries;

import R.m_2;
import d6.p_2;
import y.c_2;

public final class EditTextItemRenderer implements p_2 {
   public final c_2 state;
   public final boolean enabled;
   public final boolean focused;
   public final EditTextItem item;
   public final boolean readOnly;
   public final boolean singleLine;
   public final int maxLines;
   public final KeyboardOptions keyboardOptions;
   public final int minLines;

   public EditTextItemRenderer(c_2 state, boolean enabled, boolean focused, EditTextItem item, boolean readOnly, boolean singleLine, int maxLines, KeyboardOptions keyboardOptions, int minLines) {
      this.state = state;
      this.enabled = enabled;
      this.focused = focused;
      this.item = item;
      this.readOnly = readOnly;
      this.singleLine = singleLine;
      this.maxLines = maxLines;
      this.keyboardOptions = keyboardOptions;
      this.minLines = minLines;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Casting the two Object arguments to m_2 and Integer throws ClassCastException for other
      // types; a null changed passes the Integer cast.
      return EditTextItemContentKt.EditTextItemContent(this.state, this.enabled, this.focused, this.item, this.readOnly, this.singleLine, this.maxLines, this.keyboardOptions, this.minLines, (m_2) composer, (Integer) changed);
   }
}
