/*
 * Runs the attendees collection only while the fragment's view lifecycle is at least STARTED,
 * cancelling it on stop and relaunching it on each restart.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment

class AttendeesLifecycleCoroutine(private val fragment: LXPAttendeesFragment) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // with() supplies the receiver needed to call the CoroutineScope invoke extension.
            with(AttendeesCollectionLaunchCoroutine(fragment)) { invoke() }
        }
    }
}
