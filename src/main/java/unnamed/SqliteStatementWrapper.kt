/*
 * Adapts an SQLiteStatement to RecordWriter by passing update/delete and insert calls straight to
 * the wrapped statement; executeInsert returns the new row id, or -1 on failure.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

class SqliteStatementWrapper(delegate: SQLiteStatement) : SQLiteProgramBinder(delegate), RecordWriter {
    private val statement: SQLiteStatement = delegate

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }
}
