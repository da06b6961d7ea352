/*
 * Serves two roles over one untyped target: as a fragment result listener it treats target as a
 * journey detail fragment, and as a query filter it treats target as a portal user key string.
 */
package unnamed

import timber.log.Timber

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import io.objectbox.query.QueryFilter

class PortalKeyFilterListener (val target: Any) : QueryFilter<Any>, FragmentResultListener {
    /**
     * Any result resubmits feedback with the current smart card's language code, which is null
     * when there is no card.
     */
    override fun onFragmentResult(key: String, result: Bundle) {
        val fragment = target as LXPJourneyDetailFragment
        val smartCard = fragment.listViewModel.smartCard.value.smartCard
        Timber.v("TRIGGERED REFRESH for LXP Detail------------")

        fragment.submitFeedback(smartCard?.language?.code)
    }

    /**
     * Keeps only configurations whose portalUserKey equals target.
     */
    override fun keep(value: Any?): Boolean {
        return (value as CheckInsLandingPageConfiguration).portalUserKey == target as String
    }
}
