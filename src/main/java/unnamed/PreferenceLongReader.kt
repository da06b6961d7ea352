/*
 * Reads long values from SharedPreferences, returning 0 when a key is absent.
 */
package unnamed

import android.content.SharedPreferences

class PreferenceLongReader(
    private val sharedPreferences: SharedPreferences
) {
    fun readLong(key: String): Long {
        return sharedPreferences.getLong(key, 0L)
    }
}
