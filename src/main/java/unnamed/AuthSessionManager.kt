/*
 * Manages a per-user backup PIN session. registerPinSession sends the SHA-256 hex of a random
 * five-digit PIN to the PIN service. It stores the returned token and secret, plus that hash, in
 * secure storage under keys built from the user's uniqueKey, and can also store a PBKDF2 record of
 * the user's credential password. authenticateWithSession points the HTTP client at the user's
 * portal and installs the session token, secret and stored PIN hash as credentials. It then turns
 * the outcome of a user refresh into an AuthenticationState. getPinSession and verifyPassword read
 * back what registration wrote.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.PinRegisterSession
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IPermissionsRepository
import com.zalnovik.learning.repositories.IThemeRepository
import com.zalnovik.learning.repositories.IUserRepository
import com.zalnovik.learning.services.CorpInfoService
import com.zalnovik.learning.services.IPinService
import com.zalnovik.learning.services.InvalidResponseException
import com.zalnovik.learning.services.PinService
import com.zalnovik.learning.services.TokenAuthenticationFailedException
import com.zalnovik.learning.services.UnsuccessfulRequestException
import kotlinx.coroutines.CompletableDeferred
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.random.asKotlinRandom

class AuthSessionManager(
    val storage: SecureStoragePreferences,
    val httpClientManager: NetworkClient,
    loginInfoManager: LoginInfoManager,
    corpInfoService: CorpInfoService,
    val permissionsRepository: IPermissionsRepository,
    val themeRepository: IThemeRepository,
    val userRepository: IUserRepository,
    val pinService: IPinService,
    val userUtil: MfaUserRepository
) {
    /**
     * Suffixes appended to user.uniqueKey so that each user's entries sit under separate storage
     * keys.
     */
    private companion object {
        const val HASHED_PIN_KEY = "_BASE_SESSION_PREF_KEY_HASHEDPIN"
        const val TOKEN_KEY = "_BASE_SESSION_PREF_KEY_TOKEN"
        const val SECRET_KEY = "_BASE_SESSION_PREF_KEY_SECRET"
        const val HASHED_PASSWORD_KEY = "_BASE_SESSION_PREF_KEY_HASHED_PSWD"
        const val LAST_SESSION_TOKEN_KEY = "_BASE_SESSION_PREF_LAST_SESSION_TOKEN"
    }


    /**
     * The deferred is completed before it is returned, so the only suspension is task.await(). A
     * caller awaiting it gets the result at once: null when the service returned null, otherwise
     * the registered session.
     */
    suspend fun registerPinSession(user: User): CompletableDeferred<PinRegisterSession?> {
        val completableDeferred = CompletableDeferred<PinRegisterSession?>()

        //create the random sha pin string to send to the PIN service
        val pinString = SecureRandom().asKotlinRandom().nextInt(10000, 100000).toString()
        val bytes: ByteArray = pinString.toByteArray()
        val md: MessageDigest = MessageDigest.getInstance("SHA-256")
        val digest: ByteArray = md.digest(bytes)
        var sha = ""
        // Each digest byte becomes two lowercase hex digits, so the 32-byte SHA-256 digest gives a
        // 64-character string.
        for (i in digest.indices) {
            sha += String.format("%02x", digest[i])
        }
        val payload = PinService.PinParams(sha, "mobile_backupsession")
        val task = pinService.registerSession(payload)

        val result = task.await()

        // A null result stores nothing, so getPinSession keeps returning whatever was there
        // before.
        if (result == null) {
            Timber.v("PIN service register call was not successful")
            completableDeferred.complete(null)
        } else {
            // The token, secret and PIN hash are written before the password branch, so a session
            // exists even when credentialPassword is null.
            storage.putValue(tokenKey(user), result.token)
            storage.putValue(secretKey(user), result.secret)
            storage.putValue(user.uniqueKey + HASHED_PIN_KEY, sha)

            val password = user.credentialPassword
            if (password != null) {
                val hashedPasswordKey = hashedPasswordKey(user)
                val iterations = 1300000
                val keyLength = 512

                val saltBytes = ByteArray(16).let {
                    SecureRandom.getInstance("SHA1PRNG").nextBytes(it)
                    it
                }
                // keyLength is in bits, so the encoded key is 64 bytes.
                val pswdKeyBytes =
                    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                        PBEKeySpec(
                            password.toCharArray(),
                            saltBytes,
                            iterations,
                            keyLength,
                        ),
                    ).encoded
                val saltHex = saltBytes.toHexString()
                val keyBytesHex = pswdKeyBytes.toHexString()
                // verifyPassword parses this "iterations:saltHex:keyHex" layout positionally. A
                // 16-byte salt and a 512-bit key give "1300000:" + 32 hex + ":" + 128 hex.
                storage.putValue(hashedPasswordKey, "$iterations:${saltHex}:${keyBytesHex}") // Store the iterations, salt and pbkdf2 key.
            }

            completableDeferred.complete(result)
        }
        return completableDeferred
    }

    fun hashedPasswordKey(user: User) = user.uniqueKey + HASHED_PASSWORD_KEY

    fun tokenKey(user: User) = user.uniqueKey + TOKEN_KEY

    fun secretKey(user: User) = user.uniqueKey + SECRET_KEY

    fun lastSessionTokenKey(user: User) = user.uniqueKey + LAST_SESSION_TOKEN_KEY

    suspend fun authenticateWithSession(
        user: User,
        session: PinRegisterSession
    ): AuthenticationState {
        // The base URL is set and the previous authentication cleared before the session
        // credentials go in, so the refresh in updateUser uses this user's portal and these
        // credentials.
        httpClientManager.setBaseUrl(user.portal.baseUrl.toString().toHttpUrl())
        httpClientManager.clearAuthentication(true)
        val sessionToken = session.token
        val sessionSecret = session.secret
        // The third value is the PIN hash that registerPinSession stored under the same key.
        httpClientManager.setAuthentication(
            sessionToken,
            sessionSecret,
            storage.getValue(user.uniqueKey + HASHED_PIN_KEY)
        )

        // Only these three exception types become states: a token failure means expired, a failed
        // request or bad response means invalid. Any other exception propagates to the caller.
        return try {
            val updatedUser = userUtil.updateUser(user)
            AuthenticationState.Authenticated(updatedUser)
        } catch (e: TokenAuthenticationFailedException) {
            AuthenticationState.AuthenticationExpired(
                e.message.toString()
            )
        } catch (e: UnsuccessfulRequestException) {
            AuthenticationState.InvalidAuthentication(
                e.message.toString()
            )
        } catch (e: InvalidResponseException) {
            AuthenticationState.InvalidAuthentication(
                e.message.toString()
            )
        }
    }


    /**
     * Both stored values must be non-empty. An empty token or secret yields null instead of a
     * partial session.
     */
    fun getPinSession(user: User): PinRegisterSession? {
        val token = storage.getValue(tokenKey(user))
        val secret = storage.getValue(secretKey(user))
        return if (token.isNotEmpty() && secret.isNotEmpty()) {
            PinRegisterSession(token, secret)
        } else null
    }

    /**
     * Only the last-session-token, token and secret entries are removed. The hashed PIN and hashed
     * password entries stay in storage.
     */
    fun clearPinSession(user: User) {
        storage.remove(lastSessionTokenKey(user))
        storage.remove(tokenKey(user))
        storage.remove(secretKey(user))
    }

    /**
     * Returns false when there is no stored record, the stored record is blank or the given
     * password is blank.
     */
    fun verifyPassword(user: User, password: String): Boolean {
        if (!storage.contains(hashedPasswordKey(user))) {
            return false
        }
        val pbkdf2EncodedHashedPassword = storage.getValue(hashedPasswordKey(user))

        if (pbkdf2EncodedHashedPassword.isBlank() || password.isBlank()) {
            return false
        }

        // Splits the "iterations:saltHex:keyHex" record written at registration, dropping trailing
        // empty pieces. For example, "1300000:<32 hex>:<128 hex>" gives iterations 1300000, a
        // 16-byte salt and a 64-byte key.
        val storedPasswordPbkdf2Paramters =
            pbkdf2EncodedHashedPassword.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val iterations = storedPasswordPbkdf2Paramters[0].toInt()
        val salt = HexCodec.hexToBytes(storedPasswordPbkdf2Paramters[1])
        val encryptedPassword: ByteArray = HexCodec.hexToBytes(storedPasswordPbkdf2Paramters[2])
        // The key length comes from the stored key, 64 bytes × 8 = 512 bits, so the recomputed key
        // has the same size as the stored one.
        val keySpec = PBEKeySpec(
            password.toCharArray(),
            salt,
            iterations,
            encryptedPassword.size * 8
        )
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val passwordHashToCheck = factory.generateSecret(keySpec).encoded

        //Use a secure method of comparing byte arrays to prevent timing attacks.
        var difference: Int = encryptedPassword.size xor passwordHashToCheck.size

        for (i in encryptedPassword.indices) {
            if (i < passwordHashToCheck.size) {
                difference = difference or (encryptedPassword[i].toInt() xor passwordHashToCheck[i].toInt())
            } else {
                break
            }
        }
        // True only when the lengths are equal and every byte matches.
        return difference == 0
    }
}
