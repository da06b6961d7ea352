package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shares one compiled statement between callers and hands out fresh ones while it is busy.
 */
abstract class SharedSqliteStatement(@JvmField val database: RoomDatabase) {

    /**
     * Gets a [RecordWriter], it needs to be released by
     * calling [release] on the statement.
     *
     *
     * A new [RecordWriter] is returned when this one is in use and a new one was
     * created using [createNewStatement].
     *
     * @return A [RecordWriter] that can be used.
     */
    fun acquire(): RecordWriter {
        database.assertNotMainThread()
        // Only the first caller to flip inUse gets the shared statement. Concurrent callers each
        // get their own uncached statement.
        if (inUse.compareAndSet(false, true)) {
            return defaultStatement
        }
        return createNewStatement()
    }

    /**
     * Compiled lazily on the first successful acquire, so no statement is built until one is
     * needed.
     */
    private val defaultStatement: RecordWriter by lazy {
        createNewStatement()
    }

    /**
     * Creates a new [RecordWriter] to run a needed query.
     *
     * @return A new [RecordWriter] that can be used
     */
    fun createNewStatement(): RecordWriter {
        val query = createQuery()
        // The query is built before the thread checks, so createQuery must not rely on the
        // database thread.
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(query)
    }

    /**
     * Creates the query string for the statement.
     *
     * @return A new query string.
     */
    abstract fun createQuery(): String

    /**
     * Marks the given [RecordWriter] as not in use if it is the shared statement.
     *
     * @param statement The statement
     */
    fun release(statement: RecordWriter) {
        // Only the shared statement clears inUse. Releasing a statement from createNewStatement
        // changes nothing.
        if (statement === defaultStatement) {
            inUse.set(false)
        }
    }
    @JvmField
    val inUse: AtomicBoolean = AtomicBoolean(false)
}
