/*
 * An in-memory JCA provider named "AndroidKeyStore" that supplies two services: a KeyStore type
 * and an AES KeyGenerator. Both share the companion's KEYS map. A key generated with a
 * KeyGenParameterSpec alias is stored there, so a KeyStore loaded from this provider returns it by
 * that alias. The map lives as long as this class's class loader and is never written out: load
 * and store do nothing. install() must run before app code asks for the provider by name.
 */
package com.zalnovik.learning.start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * STAND-IN for the device's "AndroidKeyStore" JCA provider, which the JVM under Robolectric lacks: keys the app
 * generates there (KeyGenerator "AES" with a KeyGenParameterSpec) are kept in memory for the run, and the
 * "AndroidKeyStore" KeyStore finds them by alias.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "In-memory stand-in of the Android keystore") {
    /**
     * The JCA creates each service from these class names, so both nested classes need public
     * no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", KeyStoreImpl::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    /**
     * Only key entries are kept. Certificate getters answer null, and certificate or raw-byte
     * entries throw.
     */
    class KeyStoreImpl : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = KEYS[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Every stored alias reports the same fixed creation date, epoch zero.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (KEYS.containsKey(alias)) Date(0) else null
        /**
         * The password and certificate chain are ignored, and a second key under the same alias
         * replaces the first.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            KEYS[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            throw UnsupportedOperationException()
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            throw UnsupportedOperationException()
        }
        override fun engineDeleteEntry(alias: String) {
            KEYS.remove(alias)
        }
        /**
         * Enumerates a snapshot of the aliases, so later changes to the map don't affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(KEYS.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = KEYS.containsKey(alias)
        override fun engineSize(): Int = KEYS.size
        override fun engineIsKeyEntry(alias: String): Boolean = KEYS.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Does nothing, but KeyStore.load must still be called before the store can be used.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * The key size in bits. It stays 256 unless an init call changes it.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit

        /**
         * Any spec other than KeyGenParameterSpec throws ClassCastException. A spec whose size is
         * not positive keeps the current size.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }

        override fun engineGenerateKey(): SecretKey {
            // The byte count is size / 8: 256 bits gives 32 random bytes, 128 gives 16.
            val bytes = ByteArray(size / 8).also { SecureRandom().nextBytes(it) }
            val key = SecretKeySpec(bytes, "AES")
            // The key is stored only when an alias was set by a spec init. Otherwise it is
            // returned without being stored.
            alias?.let { KEYS[it] = key }
            return key
        }
    }

    companion object {
        private val KEYS = ConcurrentHashMap<String, Key>()

        /**
         * Installs the stand-in; one of an earlier Robolectric sandbox (another class loader) is replaced.
         */
        @JvmStatic
        fun install() {
            // Security.addProvider does nothing if a provider with this name is already installed,
            // so any existing one is removed first.
            if (Security.getProvider("AndroidKeyStore") !is AndroidKeyStoreStandIn) {
                Security.removeProvider("AndroidKeyStore")
                Security.addProvider(AndroidKeyStoreStandIn())
            }
        }
    }
}
