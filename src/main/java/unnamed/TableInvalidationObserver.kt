/*
 * Invalidation observer for tableNames that runs the database's invalidationRunnable on the main
 * thread whenever invalidation is reported. It runs the command inline when already on the main
 * thread and posts it otherwise.
 */
package unnamed

class TableInvalidationObserver(
    tableNames: Array<String>,
    val database: DatabaseHolder<Any>
) :
    InvalidationTracker.InvalidationObserver(
        tableNames
    ) {
    override fun onInvalidated(tables: Set<String>) {
        val arch = ArchTaskExecutor.getInstance()
        val command = database.invalidationRunnable
        // The same runnable runs no matter which tables appear in the set.
        if (arch.delegate.isMainThread()) {
            command.run()
        } else {
            arch.postToMainThread(command)
        }
    }
}
