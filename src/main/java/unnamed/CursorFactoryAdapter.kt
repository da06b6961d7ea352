/*
 * Adapts a CursorFactoryCallback function to SQLiteDatabase.CursorFactory: newCursor hands its
 * four arguments unchanged to the callback and returns the cursor it produces.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class CursorFactoryAdapter(
    @JvmField val callback: CursorFactoryCallback
) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        sqLiteDatabase: SQLiteDatabase?,
        sqLiteCursorDriver: SQLiteCursorDriver?,
        s: String?,
        sqLiteQuery: SQLiteQuery?
    ): Cursor = callback(sqLiteDatabase, sqLiteCursorDriver, s, sqLiteQuery)
}
