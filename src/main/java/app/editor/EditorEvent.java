/*
 * Event type for the editor; Close is its only case here, a singleton whose equality is by type.
 */
package app.editor;

public interface EditorEvent {
    public static final class Close implements EditorEvent {
        public static final Close INSTANCE = new Close();
        public boolean equals(Object object) {
            return object instanceof Close;
        }
        public int hashCode() {
            // A constant hash keeps hashCode consistent with equals, which treats every Close as
            // equal.
            return 852385812;
        }
        public String toString() {
            return "Close";
        }
        private Close() {
        }
    }
}
