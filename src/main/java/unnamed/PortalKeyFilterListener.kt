package unnamed

import timber.log.Timber

import android.os.Bundle
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import io.objectbox.query.QueryFilter

class PortalKeyFilterListener (val target: Any) : QueryFilter<Any>, ResultListener2 {
    override fun onResult(key: String, result: Bundle) {
        val fragment = target as LXPJourneyDetailFragment
        val smartCard = fragment.listViewModel.journey.value.smartCard
        Timber.v("TRIGGERED REFRESH for LXP Detail------------")

        fragment.submitFeedback(smartCard?.language?.code)
    }

    /**
     * Keeps only configurations whose portalUserKey equals target. Here target must be a String,
     * while onResult requires it to be the fragment.
     */
    override fun keep(value: Any?): Boolean {
        return (value as CheckInsLandingPageConfiguration).portalUserKey == target as String
    }
}
