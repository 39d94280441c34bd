/*
 * Defines actions with one variant, Close, a shared instance whose equality accepts any Close,
 * consistent with its constant hash.
 */
package app.keypad;

public interface Action {
    final class Close implements Action {
        public static final Close INSTANCE = new Close();

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof Close);
        }

        @Override
        public int hashCode() {
            return 387598977;
        }

        @Override
        public String toString() {
            return "Close";
        }

        /**
         * The private constructor makes INSTANCE the only way to obtain one.
         */
        private Close() {
        }
    }
}
