/*
 * Creates a reference tracker whose queued references a background daemon thread releases. It also
 * offers a helper that observes data forever with a callback.
 */
package unnamed

class MlKitCleanerFactory : ViewModelFactory2 {
    companion object {
        @JvmStatic
        fun observeWith(target: ObservableData, function: (Any?) -> Unit) {
            target.observeForever(
                TargetObserver(target, function)
            )
        }
    }

    override fun createCleaner(scope: DependencyScope): Any {
        val cleaner = ReferenceTracker()
        val cleanupObject = CleanerToken()
        val queue = cleaner.referenceQueue
        val references = cleaner.references
        // The tracker registers a reference to itself first, and the thread shares the tracker's
        // queue and list.
        references.add(CleanerRef(cleaner, queue, references, cleanupObject))

        // Daemon thread that releases tracked references once they are enqueued
        val thread = Thread(ReferenceCleanupTask(0, queue, references), "MlKitCleaner")
        // As a daemon, the thread does not keep the process alive.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }
}
