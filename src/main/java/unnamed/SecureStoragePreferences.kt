package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store for the session secrets (tokens, secrets, hashes, per-user flags), kept in the
 * app's private preferences. A missing text reads as "" and a missing flag as false.
 */
class SecureStoragePreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("secure_storage", Context.MODE_PRIVATE)

    fun getValue(key: String): String = preferences.getString(key, null) ?: ""

    fun putValue(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun contains(key: String): Boolean = preferences.contains(key)

    fun remove(vararg keys: String) {
        val editor = preferences.edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }
}
