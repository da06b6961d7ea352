/*
 * Runs DatabaseRunnable for the given name inside one WorkDatabase transaction, then has
 * WorkConstants schedule work using the manager's configuration, database and trackers.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import kotlin.jvm.internal.Lambda

class WorkDatabaseTransactionLambda(
    private val workManager: WorkManagerInstance,
    private val name: String
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val workDatabase: WorkDatabase = workManager.workDatabase
        val runnable = DatabaseRunnable(
            workDatabase,
            name,
            workManager
        )
        // If run throws, setTransactionSuccessful is skipped, so endTransaction rolls back and the
        // exception propagates before any scheduling.
        workDatabase.beginTransaction()
        try {
            runnable.run()
            workDatabase.setTransactionSuccessful()
        } finally {
            workDatabase.endTransaction()
        }
        // Scheduling starts only after the transaction has ended, so it sees the committed
        // changes.
        WorkConstants.scheduleAll(
            workManager.configuration,
            workManager.workDatabase,
            workManager.trackers
        )
    }
}
