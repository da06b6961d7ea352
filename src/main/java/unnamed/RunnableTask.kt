/*
 * A Runnable whose work depends on the constructor used: a ManagedSurface waits for its
 * termination, an OpenedCaptureSession is closed, or a ProgressNotifier reports to its listeners.
 * kind records which constructor ran, and run casts target back to that type.
 */
package unnamed

class RunnableTask private constructor(private val kind: Int, private val target: Any) : Runnable {
    constructor(surface: ManagedSurface, tag: String) : this(0, surface)
    constructor(session: OpenedCaptureSession) : this(1, session)
    constructor(notifier: ProgressNotifier, progress: Float) : this(2, notifier)

    override fun run() {
        when (kind) {
            0 -> {
                val surface = target as ManagedSurface
                try {
                    // Blocks until the surface's termination future completes; only after that is
                    // the shared totalCount decremented.
                    surface.terminationFuture.get()
                    ManagedSurface.totalCount.decrementAndGet()
                    ManagedSurface.usedCount.get()
                    surface.toString()
                } catch (e: Exception) {
                    surface.toString()
                    synchronized(surface.lock) {
                        // A failed termination is rethrown as IllegalArgumentException carrying
                        // the surface's closed flag and use count, read while holding its lock.
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface,
                                surface.closed,
                                surface.useCount
                            ),
                            e
                        )
                    }
                }
            }
            1 -> {
                val session: BaseCaptureSession = target as OpenedCaptureSession
                Checks.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.")
                val registry = session.registry
                synchronized(registry.lock) {
                    // The session is registered as closing before the underlying session is
                    // closed, and SessionFinishedTask is queued on its executor afterwards.
                    registry.closingSessions.add(session)
                }
                session.sessionCompat.impl.session.close()
                session.executor.execute(SessionFinishedTask(session))
            }
            else -> {
                val notifier = target as ProgressNotifier
                val holder = notifier.holder
                for (listener in holder.listeners) {
                    listener.onUpdate(holder.instance)
                }
            }
        }
    }
}
