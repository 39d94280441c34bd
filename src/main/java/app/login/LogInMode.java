package app.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Any constant added here also needs a branch in LogInState.isValid.
 */
public enum LogInMode {
	Unknown,
	Authorize,
	Register,
	CreatePin,
	ConfirmPin;


	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
