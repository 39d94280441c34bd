/*
 * Looks up objects by Java class in the container returned by getKoin. resolve converts the class
 * with c6.a_2.c and hands it, with the qualifier and parameters, to that container.
 * resolveWithDefaults can blank out the qualifier and parameters through a bit mask before calling
 * resolve.
 */
package app.di;

import e6.s_2;

import l6.b_2;

/**
 * Resolves instances from the global dependency container.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    private ServiceLocator() {
    }

    public static final y7.a_2 getKoin() {
        return O7.b_2.a.a().get();
    }

    public static final Object resolve(Class clazz,
                                       I7.a_2 qualifier,
                                       d6.a_2 parameters) {
        s_2.g(clazz, "clazz");
        b_2 type = c6.a_2.c(clazz);
        return getKoin().b(type, qualifier, parameters);
    }

    // Kotlin default parameter overload wrapper: qualifier = null, parameters = null
    public static Object resolveWithDefaults(Class clazz,
                                             I7.a_2 qualifier,
                                             d6.a_2 parameters,
                                             int $defaultsMarker,
                                             Object marker) {
        // Bit 2 discards the qualifier and bit 4 discards the parameters. LocationPickerKt passes
        // mask 6, which clears both and gives resolve(clazz, null, null).
        return resolve(
                clazz,
                ($defaultsMarker & 2) != 0 ? null : qualifier,
                ($defaultsMarker & 4) != 0 ? null : parameters
        );
    }
}
