/*
 * Button-row content that makes one L1_2.b call with the register label from StringResources,
 * passed through u_2.g with the composer. The single INSTANCE is shared, and the untyped invoke
 * only unboxes and forwards.
 */
package app.login;

import P.L1_2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.resources.strings.StringResources;
import app.resources.strings.Strings;

import k7.u_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

final class ConfirmButtonContent implements Function3 {
	public static final ConfirmButtonContent INSTANCE = new ConfirmButtonContent();

	public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
		Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
		// Skips only when the change bits match and the composer allows it. For example, $changed
		// 16 gives 16 & 81 = 16, while 17 gives 17 and the label call runs.
		if (($changed & 81) == 16 && $composer.getSkipping()) {
			$composer.skipToGroupEnd();
		} else {
			L1_2.b(
					u_2.g(StringResources.getRegisterLabel(Strings.StringsScope.INSTANCE), $composer, 0),
					null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
		}
	}

	@Override
	public Object invoke(Object scope, Object composer, Object changed) {
		this.invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}
}
