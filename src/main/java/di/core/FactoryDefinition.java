/*
 * Factory that keeps no instance of its own: each get call passes the context straight to create.
 */
package di.core;

import A7.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryDefinition extends Factory {
	public FactoryDefinition(a_2 beanDefinition) {
		super(beanDefinition);
		Intrinsics.checkNotNullParameter(beanDefinition, "beanDefinition");
	}

	@Override
	public Object get(InstanceContext context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return create(context);
	}
}
