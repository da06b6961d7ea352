/*
 * Stops one piece of work in a WorkProcessor. When forced, it removes the work unconditionally;
 * otherwise it removes the work only if it is not in the foreground and its requests still contain
 * this token. Removal happens under processor.lock, and the notification is cancelled outside that
 * lock.
 */
package unnamed

class StopWorkRunnable(
        private val processor: WorkProcessor,
        private val token: PlayerEvent,
        private val forced: Boolean,
        private val startId: Int
): Runnable {

    override fun run() {
        run stop@{
            if (forced) {
                val workId = token.workSpec.id
                val worker = synchronized (processor.lock) {
                    processor.removeWork(workId)
                }
                WorkProcessor.cancelNotification(worker, startId)
            } else {
                val workId = token.workSpec.id
                val worker = synchronized (processor.lock) {
                    // Work running in the foreground is left alone
                    if (processor.foregroundWorks[workId] != null) {
                        WorkLogger.get()
                        // return@stop leaves only the inner block, so the logging after it still
                        // runs on every path.
                        return@stop
                    }
                    val requests = processor.workIdToRequests[workId]
                    if (requests == null || !requests.contains(token)) {
                        return@stop
                    }
                    processor.removeWork(workId)
                }
                WorkProcessor.cancelNotification(worker, startId)
            }
        }
        WorkLogger.get()
        WorkLogger.tag("StopWorkRunnable")
    }
}
