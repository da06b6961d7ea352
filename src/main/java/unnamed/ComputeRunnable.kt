package unnamed

/**
 * Recomputes the owner's value while it is marked invalid, and posts only the latest result.
 */
class ComputeRunnable(private val owner: DatabaseHolder<Any?>) : Runnable {
    override fun run() {
        // The observer is added once, on the first run, even when several threads run at the same
        // time.
        if (owner.registered.compareAndSet(false, true)) {
            val tracker = owner.database.tracker
            tracker.addObserver(ObserverWrapper(tracker, owner.observer))
        }
        do {
            var computed = false
            // compute can happen only in 1 thread but no reason to lock others.
            if (owner.computing.compareAndSet(false, true)) {
                try {
                    var value: Any? = null
                    // Repeats if an invalidation arrives during a compute; only the last value is
                    // posted.
                    while (owner.invalid.compareAndSet(true, false)) {
                        try {
                            value = owner.computer.call()
                            computed = true
                        } catch (ex: Exception) {
                            // The finally block still releases the compute lock after this
                            // rethrow.
                            throw RuntimeException("Exception while computing database live data.", ex)
                        }
                    }
                    // Nothing is posted when invalid was already false on entry.
                    if (computed) {
                        owner.postValue(value)
                    }
                } finally {
                    // release compute lock
                    owner.computing.set(false)
                }
            }
            // check invalid after releasing compute lock to avoid the following scenario.
            // Thread A runs compute()
            // Thread A checks invalid, it is false
            // Main thread sets invalid to true
            // Thread B runs, fails to acquire compute lock and skips
            // Thread A releases compute lock
            // We've left invalid in set state. The check below recovers.
        } while (computed && owner.invalid.get())
    }
}
