package unnamed

/**
 * Suspends the caller until the given repository's refresh call returns.
 */
suspend fun runSuspendWorker(worker: ScreenSyncRepository) {
    worker.refresh()
}
