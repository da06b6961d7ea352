/*
 * Runs the team-member list collectors each time the fragment reaches STARTED and cancels them
 * when it falls below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class RepeatOnLifecycleCollector(private val fragment: TeamGoalMemberListFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LaunchStateCollectors(fragment).collect(this)
        }
    }
}
