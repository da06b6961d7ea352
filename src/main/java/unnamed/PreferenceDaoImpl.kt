/*
 * Reads and writes Preference rows in the work database. getLongValue queries a key's long_value,
 * and insertPreference writes an entry through an insertion adapter inside a transaction. Both
 * methods first assert that they are not running inside a suspending transaction.
 */
package unnamed

import android.database.Cursor
import androidx.work.impl.WorkDatabase_Impl

class PreferenceDaoImpl(
    private val database: WorkDatabase_Impl
) : PreferenceDao {

    private val insertionAdapter = InsertionAdapter(database)

    override fun getLongValue(key: String): Long? {
        // Acquires a statement with one bind slot for the single key placeholder, and the finally
        // block releases it.
        val statement = SqlStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        val room = database
        room.assertNotSuspendingTransaction()
        val cursor: Cursor = CursorUtil.query(room, statement, false)
        return try {
            if (cursor.moveToFirst()) {
                // Null is returned both when no row matches and when the stored long_value is SQL
                // NULL.
                cursor.isNull(0).takeIf { !it }?.let { cursor.getLong(0) }
            } else null
        } finally {
            // Closing the cursor and then releasing the statement frees both even if reading
            // throws.
            cursor.close()
            statement.release()
        }
    }

    override fun insertPreference(preference: PreferenceEntry) {
        val room = database
        room.assertNotSuspendingTransaction()
        room.beginTransaction()
        try {
            insertionAdapter.insert(preference)
            // Without this mark, endTransaction rolls the insert back.
            room.setTransactionSuccessful()
        } finally {
            room.endTransaction()
        }
    }
}
