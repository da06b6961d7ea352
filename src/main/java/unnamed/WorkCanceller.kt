/*
 * Cancels a work item and everything that depends on it, marking each spec in the tree cancelled
 * unless it is already SUCCEEDED or FAILED. For the root id only, it then records the cancellation
 * in the processor under its lock and removes the work. It also cancels the related notification
 * and tells every scheduler to cancel the id.
 */
package unnamed

object WorkCanceller {
    @JvmStatic
    fun cancelWorkTree(workManagerImpl: WorkManagerInstance, workSpecId: String) {
        val workDatabase = workManagerImpl.workDatabase
        val workSpecDao = workDatabase.workSpecDao()

        val dependencyDao = workDatabase.dependencyDao()
        // Cancel the work and all work depending on it, leaving finished work alone.
        val mutableList = mutableListOf<String>()
        mutableList.add(workSpecId)
        // Depth-first walk that uses the list as a stack. The dependents of finished work are
        // still visited and cancelled.
        while (mutableList.isNotEmpty()) {
            val currentId = mutableList.removeLast()
            when(workSpecDao.getState(currentId)) {
                WorkState.SUCCEEDED,
                WorkState.FAILED -> Unit
                else -> workSpecDao.markCancelled(currentId)
            }
            mutableList.addAll(dependencyDao.getDependents(currentId))
        }

        val processor = workManagerImpl.processor
        val workerWrapper = synchronized(processor.lock) {
            Logger.getInstance()
            processor.cancelledWorkIds.add(workSpecId)
            processor.removeWork(workSpecId)
        }
        WorkProcessor.cancelNotification(workerWrapper, 1)

        for (it in workManagerImpl.schedulers) {
            it.cancel(workSpecId)
        }
    }
}
