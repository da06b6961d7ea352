package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment

class ToastCoroutine(private val toastManager: SingleFlightLock, private val fragment: LXPJourneyDetailFragment) {

    suspend fun show() {
        // This is a suspending call, so it must run inside a coroutine.
        toastManager.show(fragment.getString(R.string.private_tag_toast), ToastDuration.Short, 6)
    }
}
