/*
 * Walks the entries of transitionGroup.c. For each entry whose operation's c has a non-null view,
 * it calls applyState with that view and the container.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

// Applies each operation's final state to its fragment's view inside the container.
class TransitionContainerRunnable(private val transitionGroup: androidx.fragment.app.c.g, private val container: ViewGroup) : Runnable {
    override fun run() {
        val iterator: Iterator<*> = transitionGroup.c.iterator()
        while (iterator.hasNext()) {
            val operation: androidx.fragment.app.t.c = (iterator.next() as androidx.fragment.app.c.h).a
            val matchingView: View? = operation.c.view
            // Entries whose view is null are skipped.
            if (matchingView != null) {
                operation.a.applyState(matchingView, container)
            }
        }
    }
}
