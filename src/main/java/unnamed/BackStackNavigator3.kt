/*
 * Keeps a navigation back stack and a set of entries in transition as two mutable state flows, and
 * exposes a read-only view of each. navigate marks the current top entry and the new entry as
 * transitioning, then push appends the new one. pop marks the target and the nearest entry below
 * it, then popUpTo cuts the list. onTransitionComplete removes an entry from the pending set. Only
 * popUpTo, push and replaceEntry write under stateLock; the pending set is updated without the
 * lock.
 */
package unnamed

import android.os.Bundle
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BackStackNavigator3 {
    @JvmField val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    @JvmField val pendingEntriesFlow = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())
    @JvmField var isPopping = false

    /**
     * A fair lock, so threads waiting for it acquire it in the order they arrived.
     */
    @JvmField val stateLock = ReentrantLock(true)

    @JvmField val backStack: StateFlow<List<NavBackStackEntry>> = backStackFlow.asStateFlow()
    @JvmField val transitionsInProgress: StateFlow<Set<NavBackStackEntry>> = pendingEntriesFlow.asStateFlow()

    abstract fun createEntry(destination: NavDestination, args: Bundle?): NavBackStackEntry

    open fun onTransitionComplete(entry: NavBackStackEntry) {
        // Removal uses equals, so any pending entry equal to the given one is dropped.
        pendingEntriesFlow.value = pendingEntriesFlow.value - entry
    }

    fun navigate(backStackEntry: NavBackStackEntry) {

        // Already transitioning and already on the back stack: nothing to do.
        if (transitionsInProgress.value.any { it === backStackEntry } &&
            backStack.value.any { it === backStackEntry }
        ) return

        // On an empty stack there is no previous entry, so only the incoming entry is marked.
        backStack.value.lastOrNull()?.let { previousEntry ->
            pendingEntriesFlow.value = pendingEntriesFlow.value + previousEntry
        }
        pendingEntriesFlow.value = pendingEntriesFlow.value + backStackEntry

        push(backStackEntry)
    }


    open fun pop(popUpTo: NavBackStackEntry, inclusive: Boolean) {

        // Already transitioning and no longer on the back stack: nothing to do.
        if (transitionsInProgress.value.any { it === popUpTo } &&
            backStack.value.none { it === popUpTo }
        ) {
            return
        }

        pendingEntriesFlow.value = pendingEntriesFlow.value + popUpTo

        // Nearest entry below popUpTo, searched from the top of the stack.
        val transitionInProgressEntry = backStack.value.lastOrNull { entry ->
            entry != popUpTo && backStack.value.lastIndexOf(entry) < backStack.value.lastIndexOf(popUpTo)
        }

        // Null when popUpTo is the bottom entry or is not on the stack, because lastIndexOf then
        // returns -1 and no index is below it; e.g. with [A,B,C], popping C marks B.
        if (transitionInProgressEntry != null) {
            pendingEntriesFlow.value = pendingEntriesFlow.value + transitionInProgressEntry
        }
        popUpTo(popUpTo, inclusive)
    }

    open fun popUpTo(popUpTo: NavBackStackEntry, inclusive: Boolean) {
        stateLock.withLock {
            val backStackList = backStack.value
            // Keeps only the entries before the first one equal to popUpTo, whatever inclusive is;
            // e.g. [A,B,C] popped to B becomes [A], and if popUpTo is absent the list is kept
            // whole.
            backStackFlow.value = backStackList.takeWhile { it != popUpTo }
        }
    }

    open fun markTransitionInProgress(entry: NavBackStackEntry) {
        pendingEntriesFlow.value = pendingEntriesFlow.value + entry
    }

    open fun push(backStackEntry: NavBackStackEntry) {

        stateLock.withLock {
            // The read and the write happen together under the lock, so two concurrent pushes
            // cannot overwrite each other's append.
            backStackFlow.value = backStack.value + backStackEntry
        }
    }

    fun replaceEntry(backStackEntry: NavBackStackEntry) {
        stateLock.withLock {
            val list = backStack.value.toMutableList()
            // An entry with the same id must already be on the stack; otherwise idx is -1 and the
            // assignment below throws IndexOutOfBoundsException.
            val idx = list.indexOfLast { it.id == backStackEntry.id }
            list[idx] = backStackEntry
            backStackFlow.value = list
        }
    }
}
