/*
 * Holds the composable lambdas for four button labels and the PIN screen body, each wrapping one
 * of the content singletons. The static block fills the static fields when the class initialises.
 * The INSTANCE getters only read those fields, so callers may use either route.
 */
package app.login;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LogInComposables {
	public static final LogInComposables INSTANCE = new LogInComposables();

	public static Function3 signInButtonLabel;
	public static Function3 registerButtonLabel;
	public static Function3 confirmButtonLabel;
	public static Function3 pinButtonLabel;
	public static Function2 pinScreenContent;

	public final Function3 getSignInButtonLabel() {
		return this.signInButtonLabel;
	}

	public final Function3 getRegisterButtonLabel() {
		return this.registerButtonLabel;
	}

	public final Function3 getConfirmButtonLabel() {
		return this.confirmButtonLabel;
	}

	public final Function3 getPinButtonLabel() {
		return this.pinButtonLabel;
	}

	public final Function2 getPinScreenContent() {
		return this.pinScreenContent;
	}

	static {
		// Each wrapper is created with its own integer key and false as the second argument. It
		// reuses the content singleton rather than a new object.
		signInButtonLabel = ComposableLambdaKt.composableLambdaInstance(928682566, false, SignInButtonContent.INSTANCE);
		registerButtonLabel = ComposableLambdaKt.composableLambdaInstance(282627901, false, RegisterButtonContent.INSTANCE);
		confirmButtonLabel = ComposableLambdaKt.composableLambdaInstance(-655376597, false, ConfirmButtonContent.INSTANCE);
		pinButtonLabel = ComposableLambdaKt.composableLambdaInstance(1745163655, false, PinButtonContent.INSTANCE);
		pinScreenContent = ComposableLambdaKt.composableLambdaInstance(1119582873, false, PinScreenContent.INSTANCE);
	}
}
