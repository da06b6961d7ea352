package unnamed

import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment

class AttendeesLifecycleCoroutine(private val fragment: LXPAttendeesFragment) {
    suspend operator fun invoke() {
        // The STARTED state is passed along with the block that launches attendee state
        // collection.
        XF2.b(fragment, xD1.b.STARTED) {
            with(AttendeesCollectionLaunchCoroutine(fragment)) { invoke() }
        }
    }
}
