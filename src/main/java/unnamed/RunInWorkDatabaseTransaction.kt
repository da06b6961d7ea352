/*
 * Runs DispatchRunnable2 mode 0 for the UUID inside one work database transaction, then calls
 * WorkConstants.schedule with the manager's configuration, database and schedulers.
 */
package unnamed

import java.util.UUID

class RunInWorkDatabaseTransaction(private val manager: WorkManagerInstance, private val shareViewModel: UUID) :
    Function0<Unit> {
    override fun invoke() {
        val mainDispatcher = manager
        val mainImmediateDispatcher = mainDispatcher.workDatabase
        val mainTestDispatcher = DispatchRunnable2(0, mainDispatcher, shareViewModel)
        mainImmediateDispatcher.beginTransaction()
        try {
            mainTestDispatcher.run()
            mainImmediateDispatcher.setTransactionSuccessful()
        } finally {
            // If run throws, setTransactionSuccessful is skipped, endTransaction still runs and
            // the exception propagates before scheduling.
            mainImmediateDispatcher.endTransaction()
        }
        WorkConstants.schedule(mainDispatcher.configuration, mainDispatcher.workDatabase, mainDispatcher.schedulers)
    }
}
