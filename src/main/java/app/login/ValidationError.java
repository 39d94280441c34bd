/*
 * Kinds of login validation failure, each carrying three fixed flags read by showsEmailError,
 * showsPasswordError and showsConfirmationError. None sets no flag, and InvalidCredentials sets
 * all three.
 */
package app.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidationError {
	None(false, false, false),
	Email(true, false, false),
	Password(false, true, false),
	/**
	 * Confirmation sets the password flag as well as the confirmation flag.
	 */
	Confirmation(false, true, true),
	InvalidCredentials(true, true, true);

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

	private final boolean showsEmailError;
	private final boolean showsPasswordError;
	private final boolean showsConfirmationError;

	/**
	 * The flags are fixed per constant and read only through the getters.
	 */
	ValidationError(boolean showsEmailError, boolean showsPasswordError, boolean showsConfirmationError) {
		this.showsEmailError = showsEmailError;
		this.showsPasswordError = showsPasswordError;
		this.showsConfirmationError = showsConfirmationError;
	}

	public final boolean showsEmailError() {
		return this.showsEmailError;
	}

	public final boolean showsConfirmationError() {
		return this.showsConfirmationError;
	}

	public final boolean showsPasswordError() {
		return this.showsPasswordError;
	}
}
