/*
 * Lists three move modes, each carrying a fixed pair of flags: OnlyUp allows only upward moves,
 * OnlyDown only downward, and Both allows both.
 */
package app.entries;

public enum MoveMode {
   OnlyUp(true, false),
   OnlyDown(false, true),
   Both(true, true);

   private static final W5.a_2 entries = W5.b_2.a(values());
   private final boolean allowsUp;
   private final boolean allowsDown;

   private MoveMode(boolean allowsUp, boolean allowsDown) {
      this.allowsUp = allowsUp;
      this.allowsDown = allowsDown;
   }

   public final boolean allowsUp() {
      return this.allowsUp;
   }

   public final boolean allowsDown() {
      return this.allowsDown;
   }
}
