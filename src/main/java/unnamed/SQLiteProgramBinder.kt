/*
 * Wraps an Android SQLiteProgram so that each ProgramBinder call forwards straight to it; the
 * methods are final, so subclasses cannot alter the forwarding.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

internal open class SQLiteProgramBinder(val delegate: SQLiteProgram) : ProgramBinder {
    final override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    final override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    /**
     * This interface method takes the value before the index, so the arguments are swapped when
     * passed to the delegate.
     */
    final override fun bindBlob(value: ByteArray, index: Int) {
        delegate.bindBlob(index, value)
    }

    final override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    final override fun close() {
        delegate.close()
    }

    final override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }
}
