package unnamed

import timber.log.Timber

import android.content.Context
import com.zalnovik.learning.LearningApp

/**
 * Stores the portal/username/jwtToken for future launches.
 *
 */
class LoginInfoManager(context: LearningApp) {

    val prefs = context.getSharedPreferences("CSODPrefs", Context.MODE_PRIVATE)
    val crypto = KeyStoreCipher()

    fun getAwsHost() = prefs.getString("awsHost", "") ?: ""

    fun getSessionTimeout(): Long = prefs.getLong("timeout",0)

    fun getUsername() = prefs.getString("username", "") ?: ""

    /**
     * The JWT of the AWS host saved with the login info; null before the first login.
     */
    fun getAwsJwtToken(): String? = prefs.getString("jwtToken", null)

    /**
     * The portal saved with the login info; null before the first login.
     */
    fun getPortalDetails(): String? = prefs.getString("portal", null)

    fun saveLoginInfo(
        sessionTimeout: Long,
        portal: String,
        username: String,
        jwtToken: String,
        awsHost: String
    ) {
        // A stored username containing "]" is taken as already in the current format and is not
        // re-encrypted.
        if (!getUsername().contains("]")) {
            // A stored username without "]" is re-encrypted in the current format.
            if (crypto.keyStore.containsAlias("_csod_security_secret_key_")) {
                migrateUsername(getUsername())
            }
        }

        // The write is skipped when portal, decrypted username, timeout, jwtToken and awsHost all match.
        if (portal == (prefs.getString("portal", "") ?: "")
            && username == crypto.decrypt(getUsername())
            && sessionTimeout == getSessionTimeout()
            && jwtToken == getAwsJwtToken() && awsHost == getAwsHost()
        ) {
            return
        }
        Timber.w("Saving shared preferences. sessionTimeout=$sessionTimeout")

        val editor = prefs.edit()
        editor.putString("portal", portal)

        editor.putString("username", crypto.encrypt(username))
        editor.putLong("timeout", sessionTimeout)

        editor.putString("jwtToken", jwtToken)

        if (jwtToken.isNotEmpty()) {
            // A non-empty token counts as a successful fetch now.
            editor.putLong("lastSuccessfulFetchTime", System.currentTimeMillis())
        } else {
            // -1 records that no token was fetched.
            editor.putLong("lastSuccessfulFetchTime", -1)
        }

        editor.putString("awsHost", awsHost)
        // apply() writes to disk asynchronously; reads through prefs right after already see the
        // new values.
        editor.apply()
    }

    /**
     * Encrypts the given username with the current cipher and stores it.
     */
    fun migrateUsername(userName: String) {
        val editor = prefs.edit()
        editor.putString("username", crypto.encrypt(userName))
        editor.apply()
        Timber.v("LoginInfoManager:: username migrated")
    }
}
