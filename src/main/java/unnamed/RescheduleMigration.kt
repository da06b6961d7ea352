/*
 * Database migration that flags work for rescheduling. When endVersion is 10 or higher it writes
 * reschedule_needed with value 1 into the Preference table; below 10 it sets the same flag in
 * shared preferences.
 */
package unnamed

import android.content.Context

class RescheduleMigration(val mContext: Context, startVersion: Int, endVersion: Int) :
    DatabaseMigration(startVersion, endVersion) {
    override fun migrate(db: SupportDatabase) {
        if (endVersion >= 10) {
            // INSERT OR REPLACE keeps a single row for the key, even if one already exists.
            db.execSQL(
                "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)",
                arrayOf<Any>("reschedule_needed", 1)
            )
        } else {
            val prefs = mContext.getSharedPreferences(
                "androidx.work.util.preferences",
                Context.MODE_PRIVATE
            )
            prefs.edit().putBoolean("reschedule_needed", true).apply()
        }
    }
}
