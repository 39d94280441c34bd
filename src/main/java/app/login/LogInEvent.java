/*
 * One-shot events for the login screen: Close is a stateless singleton, and ShowMessage carries
 * one non-null message string.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

public interface LogInEvent {

	 final class Close implements LogInEvent {
		public static final Close INSTANCE = new Close();

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (!(object instanceof Close)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// A constant hash fits equals, which treats every Close as equal.
			return 1121738633;
		}

		@Override
		public String toString() {
			return "Close";
		}

		private Close() {
		}
	}

	final class ShowMessage implements LogInEvent {
		private final String message;

		public ShowMessage(String message) {
			// A null message throws here, so getMessage never returns null.
			Intrinsics.checkNotNullParameter(message, "message");
			this.message = message;
		}

		public final String getMessage() {
			return this.message;
		}
	}
}
