/*
 * Launches a child coroutine in the receiving scope that collects the fragment's attendees result
 * state.
 */
package unnamed

import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttendeesCollectionLaunchCoroutine(private val fragment: LXPAttendeesFragment) {
    operator fun CoroutineScope.invoke() {
        launch { AttendeesStateObserverCoroutine(fragment).invoke() }
    }
}
