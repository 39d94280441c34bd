/*
 * Immutable snapshot of the login form: mode, the three O_2 inputs, the current ValidationError,
 * loading and PIN data. The isValid flag is derived once in the constructor from the mode and the
 * inputs. Every change therefore goes through copy or copy$default, which build a fresh instance
 * and recompute it. The mask constructor supplies the empty starting state. equals, hashCode and
 * toString cover the nine constructor fields but not the derived flag.
 */
package app.login;

import J0.O_2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogInState {
	private final boolean isLoading;
	/**
	 * Set from computeValid at construction and never changed afterwards; it takes no part in
	 * equals or hashCode.
	 */
	private final boolean isValid;
	private final LogInMode logInMode;
	private final O_2 email;
	private final O_2 pwd;
	private final O_2 pwdConfirm;
	private final ValidationError validationError;
	private final String pin;
	private final String pinConfirm;
	private final boolean isPinError;

	public LogInState(LogInMode logInMode, O_2 email, O_2 pwd, O_2 pwdConfirm, ValidationError validationError, boolean isLoading, String pin, String pinConfirm, boolean isPinError) {
		// Checks every reference argument for null; isLoading and isPinError are primitives and
		// need none.
		Intrinsics.checkNotNullParameter(logInMode, "logInMode");
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(pwd, "pwd");
		Intrinsics.checkNotNullParameter(pwdConfirm, "pwdConfirm");
		Intrinsics.checkNotNullParameter(validationError, "validationError");
		Intrinsics.checkNotNullParameter(pin, "pin");
		Intrinsics.checkNotNullParameter(pinConfirm, "pinConfirm");
		this.logInMode = logInMode;
		this.email = email;
		this.pwd = pwd;
		this.pwdConfirm = pwdConfirm;
		this.validationError = validationError;
		this.isLoading = isLoading;
		this.pin = pin;
		this.pinConfirm = pinConfirm;
		this.isPinError = isPinError;
		// Must run last: computeValid reads logInMode, email, pwd and pwdConfirm, which stay null
		// until assigned above. Moving this up would throw NullPointerException.
		this.isValid = computeValid();
	}

	// Kotlin copy with defaults: each set bit in mask keeps the current value of that field.
	public static LogInState copy$default(LogInState logInState, LogInMode logInMode, O_2 email, O_2 pwd, O_2 pwdConfirm, ValidationError validationError, boolean isLoading, String pin, String pinConfirm, boolean isPinError, int mask, Object obj) {
		// Example: mask 1 | 64 = 65 keeps the current mode and pin and takes every other field
		// from the arguments.
		LogInMode newLogInMode = (mask & 1) != 0 ? logInState.logInMode : logInMode;
		O_2 newEmail = (mask & 2) != 0 ? logInState.email : email;
		O_2 newPwd = (mask & 4) != 0 ? logInState.pwd : pwd;
		O_2 newPwdConfirm = (mask & 8) != 0 ? logInState.pwdConfirm : pwdConfirm;
		ValidationError newValidationError = (mask & 16) != 0 ? logInState.validationError : validationError;
		boolean newIsLoading = (mask & 32) != 0 ? logInState.isLoading : isLoading;
		String newPin = (mask & 64) != 0 ? logInState.pin : pin;
		String newPinConfirm = (mask & 128) != 0 ? logInState.pinConfirm : pinConfirm;
		boolean newIsPinError = (mask & 256) != 0 ? logInState.isPinError : isPinError;
		// Goes through copy so the null checks and the isValid computation run on the result.
		return logInState.copy(newLogInMode, newEmail, newPwd, newPwdConfirm, newValidationError, newIsLoading, newPin, newPinConfirm, newIsPinError);
	}

	// The form is valid when every field required by the current mode is filled in.
	private final boolean computeValid() {
		boolean valid;
		// Unknown and the two PIN modes are valid whatever the inputs hold. Authorize needs a
		// non-empty g() for email and pwd, and Register also for pwdConfirm. For example, Register
		// with lengths 3, 5 and 0 gives false.
		switch (this.logInMode) {
			case Unknown:
			case CreatePin:
			case ConfirmPin:
				valid = true;
				break;
			case Authorize:
				valid = this.email.g().length() > 0 && this.pwd.g().length() > 0;
				break;
			case Register:
				valid = this.email.g().length() > 0 && this.pwd.g().length() > 0 && this.pwdConfirm.g().length() > 0;
				break;
			default:
				// Reached only by a LogInMode constant with no case above, and it makes the
				// constructor throw.
				throw new NoWhenBranchMatchedException();
		}

		return valid;
	}

	public final LogInState copy(LogInMode logInMode, O_2 email, O_2 pwd, O_2 pwdConfirm, ValidationError validationError, boolean isLoading, String pin, String pinConfirm, boolean isPinError) {
		Intrinsics.checkNotNullParameter(logInMode, "logInMode");
		Intrinsics.checkNotNullParameter(email, "email");
		Intrinsics.checkNotNullParameter(pwd, "pwd");
		Intrinsics.checkNotNullParameter(pwdConfirm, "pwdConfirm");
		Intrinsics.checkNotNullParameter(validationError, "validationError");
		Intrinsics.checkNotNullParameter(pin, "pin");
		Intrinsics.checkNotNullParameter(pinConfirm, "pinConfirm");
		// Always builds a new object rather than returning this, so isValid reflects the new
		// arguments.
		return new LogInState(logInMode, email, pwd, pwdConfirm, validationError, isLoading, pin, pinConfirm, isPinError);
	}

	public final boolean isValid() {
		return this.isValid;
	}

	public final O_2 getEmail() {
		return this.email;
	}

	public final LogInMode getLogInMode() {
		return this.logInMode;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof LogInState)) {
			return false;
		}
		LogInState other = (LogInState) object;
		// Enums compare by identity; the O_2 fields and strings go through Intrinsics.areEqual,
		// which uses their equals.
		if (this.logInMode != other.logInMode) {
			return false;
		}
		if (!Intrinsics.areEqual(this.email, other.email)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.pwd, other.pwd)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.pwdConfirm, other.pwdConfirm)) {
			return false;
		}
		if (this.validationError != other.validationError) {
			return false;
		}
		if (this.isLoading != other.isLoading) {
			return false;
		}
		if (!Intrinsics.areEqual(this.pin, other.pin)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.pinConfirm, other.pinConfirm)) {
			return false;
		}
		return this.isPinError == other.isPinError;
	}

	public final String getPin() {
		return this.pin;
	}

	public final String getPinConfirm() {
		return this.pinConfirm;
	}

	public final O_2 getPwd() {
		return this.pwd;
	}

	public final O_2 getPwdConfirm() {
		return this.pwdConfirm;
	}

	@Override
	public int hashCode() {
		// Folds the fields that equals compares, in constructor order with factor 31, so equal
		// states hash alike.
		return (((((((this.logInMode.hashCode() * 31 + this.email.hashCode()) * 31 + this.pwd.hashCode()) * 31 + this.pwdConfirm.hashCode()) * 31 + this.validationError.hashCode()) * 31 + Boolean.hashCode(this.isLoading)) * 31 + this.pin.hashCode()) * 31 + this.pinConfirm.hashCode()) * 31 + Boolean.hashCode(this.isPinError);
	}

	public final ValidationError getValidationError() {
		return this.validationError;
	}

	public final boolean isLoading() {
		return this.isLoading;
	}

	public final boolean isPinError() {
		return this.isPinError;
	}

	@Override
	public String toString() {
		LogInMode logInMode = this.logInMode;
		O_2 email = this.email;
		O_2 pwd = this.pwd;
		O_2 pwdConfirm = this.pwdConfirm;
		ValidationError validationError = this.validationError;
		boolean isLoading = this.isLoading;
		String pin = this.pin;
		String pinConfirm = this.pinConfirm;
		boolean isPinError = this.isPinError;
		// The O_2 values appear through their own toString.
		return "LogInState(logInMode=" + logInMode + ", email=" + email + ", pwd=" + pwd + ", pwdConfirm=" + pwdConfirm + ", validationError=" + validationError + ", isLoading=" + isLoading + ", pin=" + pin + ", pinConfirm=" + pinConfirm + ", isPinError=" + isPinError + ")";
	}

	// Kotlin default-arguments constructor: each set bit in mask replaces that argument with its default.
	public LogInState(LogInMode logInMode, O_2 email, O_2 pwd, O_2 pwdConfirm, ValidationError validationError, boolean isLoading, String pin, String pinConfirm, boolean isPinError, int mask, DefaultConstructorMarker marker) {
		// Defaults give Unknown mode, a fresh O_2 built from an empty string for each input, None,
		// false and empty PINs. With mask 511 every bit is set, so all defaults apply, and isValid
		// comes out true because the mode is Unknown.
		this((mask & 1) != 0 ? LogInMode.Unknown : logInMode,
				(mask & 2) != 0 ? new O_2("", 0L, null, 6, null) : email,
				(mask & 4) != 0 ? new O_2("", 0L, null, 6, null) : pwd,
				(mask & 8) != 0 ? new O_2("", 0L, null, 6, null) : pwdConfirm,
				(mask & 16) != 0 ? ValidationError.None : validationError,
				(mask & 32) != 0 ? false : isLoading,
				(mask & 64) != 0 ? "" : pin,
				(mask & 128) != 0 ? "" : pinConfirm,
				(mask & 256) != 0 ? false : isPinError);
	}
}
