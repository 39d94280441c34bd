/*
 * Factory that stores the first non-null value it creates and then hands back that object. get
 * runs CreateInstanceAction through b_2.a.f, which calls create only while nothing is stored, and
 * then reads the value back with requireInstance.
 */
package di.core;

import A7.a_2;

import O7.b_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleInstanceFactory extends Factory {
	/**
	 * Null until the first non-null creation; a null result leaves it null, so a later get tries
	 * again.
	 */
	private Object instance;

	public SingleInstanceFactory(a_2 beanDefinition) {
		super(beanDefinition);
		Intrinsics.checkNotNullParameter(beanDefinition, "beanDefinition");
	}

	public static final void setInstance(SingleInstanceFactory factory, Object object) {
		factory.instance = object;
	}

	private final Object requireInstance() {
		final Object object = this.instance;
		if (object == null) {
			throw new IllegalStateException("Single instance created couldn't return value".toString());
		}
		return object;
	}

	@Override
	public Object create(InstanceContext context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Once a value is stored, create returns it without calling super.create.
		return this.instance == null ? super.create(context) : requireInstance();
	}

	public boolean isCreated(InstanceContext context) {
		return this.instance != null;
	}

	@Override
	public Object get(InstanceContext context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Creates the instance once, run under the platform lock below.
		class CreateInstanceAction extends Lambda implements Function0 {
			CreateInstanceAction() {
				super(0);
			}

			public final void createInstance() {
				if (!SingleInstanceFactory.this.isCreated(context)) {
					SingleInstanceFactory factory = SingleInstanceFactory.this;
					// Goes through this.create, which with nothing stored reaches super.create,
					// and saves the result through the static setter.
					setInstance(factory, factory.create(context));
				}
			}

			@Override
			public Object invoke() {
				createInstance();
				return Unit.INSTANCE;
			}
		}
		b_2.a.f(this, new CreateInstanceAction());
		// Throws IllegalStateException if creation produced null.
		return requireInstance();
	}
}
