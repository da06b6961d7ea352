/*
 * Runs the archived check-ins state collection each time the fragment reaches STARTED and cancels
 * it when the fragment drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ArchivedCheckInsStartedCollector(
    private val fragment: ArchivedCheckInsFragment
) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ArchivedCheckInsStateCollector(fragment).collect()
        }
    }
}
