package unnamed

/**
 * Any exception from refresh propagates to the caller unchanged.
 */
suspend fun runSuspendWorker(worker: SyncRepository2) {
    worker.refresh()
}
