/*
 * Body for the PIN screen as a two-argument composable. It makes one L1_2.b call with the string
 * from StringResources.getColorCyanFrom, passed through u_2.g with the composer.
 */
package app.login;

import P.L1_2;

import androidx.compose.runtime.Composer;

import app.resources.strings.StringResources;
import app.resources.strings.Strings;

import k7.u_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class PinScreenContent implements Function2 {
	public static final PinScreenContent INSTANCE = new PinScreenContent();

	public final void invoke(Composer $composer, int $changed) {
		// Uses mask 11 here: $changed 2 gives 2 & 11 = 2 and may skip, while 3 gives 3 and L1_2.b
		// runs.
		if (($changed & 11) == 2 && $composer.getSkipping()) {
			$composer.skipToGroupEnd();
		} else {
			L1_2.b(u_2.g(StringResources.getColorCyanFrom(Strings.StringsScope.INSTANCE), $composer, 0),
					null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
		}
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		this.invoke((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}
}
