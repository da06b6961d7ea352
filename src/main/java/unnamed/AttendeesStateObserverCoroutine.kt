/*
 * Collects the attendees view model's resultStateFlow, passing each value to
 * AttendeesStateEmitter, and suspends until collection ends or is cancelled.
 */
package unnamed

import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment

class AttendeesStateObserverCoroutine(private val fragment: LXPAttendeesFragment) {
    suspend operator fun invoke() {
        val vm = fragment.attendeesState.value
        vm.resultStateFlow.collect(AttendeesStateEmitter(fragment))
    }
}
