/*
 * Keeps the current user identity behind a fair read-write lock. When a new identity is set that
 * differs from the previous one, it calls every listener in a snapshot of the registered set.
 */
package unnamed

import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class IdentityStore {
    private val lock = ReentrantReadWriteLock(true)
    private var identity: UserIdentity = UserIdentity()

    private val listenersLock = Any()
    private val listeners = LinkedHashSet<(UserIdentity) -> Unit>()

    fun setIdentity(identity: UserIdentity) {
        val previous = lock.read { this.identity }
        lock.write {
            this.identity = identity
        }
        // Setting an identity equal to the stored one notifies no listener.
        if (identity != previous) {
            val callbacks = synchronized(listenersLock) {
                listeners.toSet() // snapshot so the callbacks run outside the lock
            }
            callbacks.forEach { it(identity) }
        }
    }
}
