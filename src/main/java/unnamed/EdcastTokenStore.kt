/*
 * Keeps Edcast credentials in two places: a per-user host URL and JWT read from secure storage
 * under keys made by suffixing the user's unique key, and one JWT plus its save time written to a
 * private shared preferences file. Blank stored values are read back as null.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.zalnovik.learning.LearningApp

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EdcastTokenStore @Inject constructor(
    val storage: SecureStoragePreferences,
    context: LearningApp
) {

    companion object {
        private const val PREF_NAME = "GalaxyCSODPrefs"
        private const val KEY_EDCAST_JWT_TOKEN = "KEY_EDCAST_TOKEN"
        internal const val KEY_EDCAST_JWT_TOKEN_LAST_SUCCESSFUL_FETCH_TIME = "KEY_EDCAST_LAST_SUCCESSFUL_FETCH_TIME"
        /**
         * For user key "u42" the host key is "u42EDCAST_HOST_URL_KEY"; the JWT key is built the
         * same way.
         */
        @JvmStatic
        fun hostUrlKey(userUniqueKey: String): String = userUniqueKey + "EDCAST_HOST_URL_KEY"
        @JvmStatic
        fun jwtTokenKey(userUniqueKey: String): String = userUniqueKey + "EDCAST_JWT_TOKEN_KEY"
    }

    val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Returns stored (host, jwt) if present; null fields if absent.
     */
    fun getStoredCredentials(userUniqueKey: String): Pair<String?, String?> {
        val storedHost = storage.getValue(hostUrlKey(userUniqueKey))
            .takeIf { it.isNotBlank() }
        val storedJwt = storage.getValue(jwtTokenKey(userUniqueKey))
            .takeIf { it.isNotBlank() }
        return Pair(storedHost, storedJwt)
    }

    fun saveJwtToken(edcastJwtToken: String) {
        // Blank tokens are logged and dropped, so any earlier token and its fetch time stay in
        // place.
        if (edcastJwtToken.isBlank()) {
            Timber.v("Attempted to save empty JWT token")
            return
        }
        // Token and timestamp are written in one edit, which applies asynchronously by default.
        preferences.edit {
            putString(KEY_EDCAST_JWT_TOKEN, edcastJwtToken)
            putLong(KEY_EDCAST_JWT_TOKEN_LAST_SUCCESSFUL_FETCH_TIME, System.currentTimeMillis())
        }
    }
}
