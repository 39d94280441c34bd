package app.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Any constant added here also needs a branch in LogInState.computeValid, or construction throws.
 */
public enum LogInMode {
	Unknown,
	Authorize,
	Register,
	CreatePin,
	ConfirmPin;


	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
