/*
 * Carries the logger, scope and optional parameters that get and create receive. The logger and
 * scope are checked non-null, while parameters may be null.
 */
package di.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InstanceContext {
	private final E7.c_2 logger;
	private final K7.a_2 scope;
	private final H7.a_2 parameters;

	public InstanceContext(E7.c_2 logger, K7.a_2 scope, H7.a_2 parameters) {
		Intrinsics.checkNotNullParameter(logger, "logger");
		Intrinsics.checkNotNullParameter(scope, "scope");
		this.logger = logger;
		this.scope = scope;
		this.parameters = parameters;
	}

	public final E7.c_2 getLogger() {
		return this.logger;
	}

	public final H7.a_2 getParameters() {
		return this.parameters;
	}

	public final K7.a_2 getScope() {
		return this.scope;
	}

	// Kotlin default-arguments constructor: bit 4 of mask makes parameters null.
	public InstanceContext(E7.c_2 logger, K7.a_2 scope, H7.a_2 parameters, int mask, DefaultConstructorMarker constructorMarker) {
		// Only the bit with value 4 is read: mask 4 or 5 gives null parameters, while mask 0 or 1
		// keeps the argument.
		this(logger, scope, (mask & 4) != 0 ? null : parameters);
	}
}
