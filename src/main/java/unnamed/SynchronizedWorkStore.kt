/*
 * Serializes access to a WorkTimerRegistry by running each call under one private lock. Whatever
 * their names say, getWorkSpec and getWorkSpecs remove entries from the delegate, and findWorkSpec
 * returns an existing token or creates one.
 */
package unnamed

class SynchronizedWorkStore(
    private val delegate: WorkTimerRegistry
) {
    private val lock: Any = Any()

    fun contains(id: WorkGenerationalId): Boolean {
        synchronized(this.lock) {
            val result = this.delegate.timers.containsKey(id)
            return result
        }
    }

    fun getWorkSpec(id: WorkGenerationalId): WorkToken? {
        synchronized(this.lock) {
            val result = this.delegate.remove(id)
            return result
        }
    }

    fun getWorkSpecs(workSpecId: String): List<WorkToken> {
        synchronized(this.lock) {
            val result = this.delegate.removeAllForWorkSpec(workSpecId)
            return result
        }
    }

    fun findWorkSpec(id: WorkGenerationalId): WorkToken {
        synchronized(this.lock) {
            val result = this.delegate.getOrCreateTimer(id)
            return result
        }
    }
}
