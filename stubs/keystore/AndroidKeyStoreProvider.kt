// Stand-in for the device's Android key store (its secure hardware, which Robolectric lacks): a JCA
// provider named "AndroidKeyStore" whose KeyStore loads with null and answers getKey by alias, and
// whose AES KeyGenerator takes a KeyGenParameterSpec and keeps the key it makes under the spec's
// alias, in memory for the life of the process. The keys are plain AES keys, so the platform's own
// AES-GCM cipher does the work. The app never registers it: the host does (the start and the tests
// call install()), as the Robolectric host stands in for the device.
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Registering under the name AndroidKeyStore makes KeyStore and KeyGenerator lookups return Store
 * and AesGenerator, which share the companion's key map.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "Stand-in for the device's Android key store") {
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    /** The key store: the kept keys by alias. Only what the app calls is answered. */
    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * Except for load and getKey, every entry call throws UnsupportedOperationException, where
         * the device's key store answers it.
         */
        override fun engineContainsAlias(alias: String) = unsupported()
        override fun engineIsKeyEntry(alias: String) = unsupported()
        override fun engineAliases(): Enumeration<String> = unsupported()
        override fun engineSize() = unsupported()
        override fun engineDeleteEntry(alias: String) = unsupported()
        override fun engineGetCreationDate(alias: String): Date = unsupported()
        override fun engineGetCertificateChain(alias: String): Array<Certificate> = unsupported()
        override fun engineGetCertificate(alias: String): Certificate = unsupported()
        override fun engineIsCertificateEntry(alias: String) = unsupported()
        override fun engineGetCertificateAlias(cert: Certificate): String = unsupported()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = unsupported()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = unsupported()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = unsupported()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = unsupported()
    }

    /** The AES key generator: a new random key, kept under the alias of the spec it was given. */
    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed")
            this.random = random
        }

        override fun engineInit(random: SecureRandom?) = unsupported()
        override fun engineInit(keysize: Int, random: SecureRandom?) = unsupported()

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialized" }
            val bytes = ByteArray((spec.keySize.takeIf { it > 0 } ?: DEFAULT_KEY_SIZE) / 8)
            (random ?: SecureRandom()).nextBytes(bytes)
            // Only the spec's alias and key size are used: unlike the device's key store, the key
            // can be exported, and its purposes, block modes, paddings and randomized-encryption
            // rule are never enforced when a cipher uses it.
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private const val DEFAULT_KEY_SIZE = 256
        private val keys = ConcurrentHashMap<String, SecretKey>()

        private fun unsupported(): Nothing = throw UnsupportedOperationException("not used by the app")

        /** Registers this key store with the JCA, in place of one registered from another class loader. */
        fun install() {
            if (Security.getProvider(NAME)?.javaClass == AndroidKeyStoreProvider::class.java) return
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
