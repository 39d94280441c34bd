/*
 * Fetches instances from the Koin container of the default platform context and gives Java callers
 * static entry points. resolve converts the Java class to a Kotlin class and forwards the
 * qualifier and parameters. resolveWithDefaults reads a bitmask to decide which of those two
 * arguments are dropped before it calls resolve.
 */
package app.di

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatformTools

/**
 * Resolves instances from the global dependency container.
 */
object ServiceLocator {

    @JvmStatic
    fun getKoin(): Koin {
        // Looked up on every call, so nothing is cached in this class.
        return KoinPlatformTools.defaultContext().get()
    }

    /**
     * JvmOverloads gives Java callers shorter versions without the qualifier and parameters, which
     * are then null.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> resolve(clazz: Class<*>, qualifier: Qualifier? = null, parameters: ParametersDefinition? = null): T =
        getKoin().get(clazz.kotlin, qualifier, parameters)

    // Kotlin default parameter overload wrapper: qualifier = null, parameters = null
    @JvmStatic
    fun <T> resolveWithDefaults(
        clazz: Class<*>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
        defaultsMarker: Int,
        marker: Any?
    ): T {
        // Bit 2 nulls the qualifier and bit 4 nulls the parameters. The value 6 = 2|4 clears both,
        // as LocationPickerKt passes.
        return resolve(
            clazz,
            if (defaultsMarker and 2 != 0) null else qualifier,
            if (defaultsMarker and 4 != 0) null else parameters
        )
    }
}
